package dao;

/**
 * Room DAO of the sticky_post table. AppDatabase has no accessor for it and nothing calls it;
 * AppDatabase_Impl only lists it among the DAOs that need no type converters.
 */
public interface AppDao {
}
