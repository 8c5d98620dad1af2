/*
 * Implements HiderDatabase on Room. It supplies the open helper that creates, drops and validates
 * four tables, the invalidation tracker over those tables, a clear-all routine, and four lazily
 * built DAOs. Room calls createOpenHelper and createInvalidationTracker while building the
 * database. The delegate's createAllTables builds a fresh file, dropAllTables runs during
 * destructive migration, and onValidateSchema compares the actual tables with the expected ones.
 * Table names, columns and the identity hash recur across these methods and must agree everywhere.
 * DAO accessors use double-checked locking on volatile fields, so each DAO is created at most once
 * per database instance.
 */
package com.lorvizo.database.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.hider.dao.FakeSpaceDao;
import app.hider.dao.FakeSpaceDaoImpl;
import app.hider.dao.FileCoverDao;
import app.hider.dao.FileCoverDaoImpl;
import app.hider.dao.HideLockDaoImpl;
import app.hider.dao.HiderRecordDao;
import app.hider.dao.IntruderDao;
import app.hider.dao.IntruderDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HiderDatabase_Impl extends HiderDatabase {
  // Each volatile field caches the DAO built by its accessor. Volatile lets the unlocked first
  // read in the accessor see a fully constructed object.
  public volatile HiderRecordDao _intruderInfoDao;

  public volatile FileCoverDao _fileCoverInfoDao;

  public volatile IntruderDao _fakeSpaceInfoDao;

  public volatile FakeSpaceDao _lockAppInfoDao;

  // The delegate is built for schema version 1. Any other stored version without a migration falls
  // back to dropAllTables and createAllTables, per the builder in HiderDatabase.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed here must equal the one inserted into room_master_table in createAllTables(); change
    // both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
          @Override
          public void createAllTables(SupportSQLiteDatabase db) {
            // These statements and the column maps in onValidateSchema() must describe the same schema, or it
            // reports a mismatch. Text columns are nullable and integer columns are NOT NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `hide_lock_app_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)");
            // Like the others, this table has only its id as primary key, with no foreign keys or
            // indices, matching the empty sets built in onValidateSchema.
            db.execSQL("CREATE TABLE IF NOT EXISTS `hider_file_cover` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT, `belongTo` TEXT, `coverFilePath` TEXT, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `hider_intruder_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `filePath` TEXT, `checked` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `hider_fake_space` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spacePassword` TEXT, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)");
            // Room keeps the schema identity hash in this table and compares it on open.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The fixed id with INSERT OR REPLACE keeps the table to a single row that is
            // overwritten on each creation.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f3f7bd421aae705e6ff088169f4c9ed')");
          }

          @Override
          public void dropAllTables(SupportSQLiteDatabase db) {
            // Drop order does not matter because no table declares foreign keys.
            db.execSQL("DROP TABLE IF EXISTS `hide_lock_app_info`");
            db.execSQL("DROP TABLE IF EXISTS `hider_file_cover`");
            db.execSQL("DROP TABLE IF EXISTS `hider_intruder_info`");
            db.execSQL("DROP TABLE IF EXISTS `hider_fake_space`");
            // Registered callbacks hear about the destructive migration only after all four tables
            // are gone.
            final List<RoomDatabase.Callback> _callbacks = HiderDatabase_Impl.this.mCallbacks;
            if (_callbacks != null) {
              for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                HiderDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
              }
            }
          }

          @Override
          public void onCreate(SupportSQLiteDatabase db) {
            final List<RoomDatabase.Callback> _callbacks = HiderDatabase_Impl.this.mCallbacks;
            if (_callbacks != null) {
              for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                HiderDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
              }
            }
          }

          @Override
          public void onOpen(SupportSQLiteDatabase db) {
            // The database is stored and invalidation tracking is set up before user callbacks
            // run, so those callbacks see a usable database.
            HiderDatabase_Impl.this.mDatabase = db;
            HiderDatabase_Impl.this.internalInitInvalidationTracker(db);
            final List<RoomDatabase.Callback> _callbacks = HiderDatabase_Impl.this.mCallbacks;
            if (_callbacks != null) {
              for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                HiderDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
              }
            }
          }

          @Override
          public void onPostMigrate(SupportSQLiteDatabase db) {
            // Removes any Room FTS content-sync triggers. No FTS table is defined in this schema.
            DBUtil.dropFtsSyncTriggers(db);
          }

          // Nothing needs to happen before a migration.
          @Override
          public void onPreMigrate(SupportSQLiteDatabase db) {
          }

          @Override
          public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // The Column arguments are name, type, not-null flag, primary-key position, default
            // value and origin. Only id has position 1, and every other column has 0. The map
            // capacity equals the column count, 8 here.
            final HashMap<String, TableInfo.Column> _columnsHideLockAppInfo = new HashMap<String, TableInfo.Column>(8);
            _columnsHideLockAppInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsHideLockAppInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
            _columnsHideLockAppInfo.put("extendStr1", new TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1));
            _columnsHideLockAppInfo.put("extendStr2", new TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1));
            _columnsHideLockAppInfo.put("extendStr3", new TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1));
            _columnsHideLockAppInfo.put("extendInt1", new TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1));
            _columnsHideLockAppInfo.put("extendInt2", new TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1));
            _columnsHideLockAppInfo.put("extendInt3", new TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysHideLockAppInfo = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesHideLockAppInfo = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoHideLockAppInfo = new TableInfo("hide_lock_app_info", _columnsHideLockAppInfo, _foreignKeysHideLockAppInfo, _indicesHideLockAppInfo);
            // TableInfo.read loads the table's actual columns, keys and indices from the open
            // database, and equals compares them with the expected description.
            final TableInfo _existingHideLockAppInfo = TableInfo.read(db, "hide_lock_app_info");
            // The first mismatching table ends validation with a failure. Tables after it are not
            // checked.
            if (!_infoHideLockAppInfo.equals(_existingHideLockAppInfo)) {
              // The failure message names the table and entity class and prints both descriptions
              // so the differing column can be found.
              return new RoomOpenHelper.ValidationResult(false, "hide_lock_app_info(com.lorvizo.database.entitys.LockAppInfo).\n"
                      + " Expected:\n" + _infoHideLockAppInfo + "\n"
                      + " Found:\n" + _existingHideLockAppInfo);
            }
            // Capacity 10 matches this table's ten columns.
            final HashMap<String, TableInfo.Column> _columnsHiderFileCover = new HashMap<String, TableInfo.Column>(10);
            _columnsHiderFileCover.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsHiderFileCover.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("belongTo", new TableInfo.Column("belongTo", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("coverFilePath", new TableInfo.Column("coverFilePath", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("extendStr1", new TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("extendStr2", new TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("extendStr3", new TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("extendInt1", new TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1));
            _columnsHiderFileCover.put("extendInt2", new TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1));
            _columnsHiderFileCover.put("extendInt3", new TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysHiderFileCover = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesHiderFileCover = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoHiderFileCover = new TableInfo("hider_file_cover", _columnsHiderFileCover, _foreignKeysHiderFileCover, _indicesHiderFileCover);
            final TableInfo _existingHiderFileCover = TableInfo.read(db, "hider_file_cover");
            if (!_infoHiderFileCover.equals(_existingHiderFileCover)) {
              return new RoomOpenHelper.ValidationResult(false, "hider_file_cover(com.lorvizo.database.entitys.FileCoverInfo).\n"
                      + " Expected:\n" + _infoHiderFileCover + "\n"
                      + " Found:\n" + _existingHiderFileCover);
            }
            // This table adds two NOT NULL integer columns, checked and timestamp, for eleven
            // columns in all.
            final HashMap<String, TableInfo.Column> _columnsHiderIntruderInfo = new HashMap<String, TableInfo.Column>(11);
            _columnsHiderIntruderInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsHiderIntruderInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
            _columnsHiderIntruderInfo.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
            _columnsHiderIntruderInfo.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
            _columnsHiderIntruderInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendStr1", new TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendStr2", new TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendStr3", new TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendInt1", new TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendInt2", new TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendInt3", new TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysHiderIntruderInfo = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesHiderIntruderInfo = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoHiderIntruderInfo = new TableInfo("hider_intruder_info", _columnsHiderIntruderInfo, _foreignKeysHiderIntruderInfo, _indicesHiderIntruderInfo);
            final TableInfo _existingHiderIntruderInfo = TableInfo.read(db, "hider_intruder_info");
            if (!_infoHiderIntruderInfo.equals(_existingHiderIntruderInfo)) {
              return new RoomOpenHelper.ValidationResult(false, "hider_intruder_info(com.lorvizo.database.entitys.IntruderInfo).\n"
                      + " Expected:\n" + _infoHiderIntruderInfo + "\n"
                      + " Found:\n" + _existingHiderIntruderInfo);
            }
            // This table has a single nullable text column, spacePassword, beyond the shared
            // extend columns.
            final HashMap<String, TableInfo.Column> _columnsHiderFakeSpace = new HashMap<String, TableInfo.Column>(8);
            _columnsHiderFakeSpace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsHiderFakeSpace.put("spacePassword", new TableInfo.Column("spacePassword", "TEXT", false, 0, null, 1));
            _columnsHiderFakeSpace.put("extendStr1", new TableInfo.Column("extendStr1", "TEXT", false, 0, null, 1));
            _columnsHiderFakeSpace.put("extendStr2", new TableInfo.Column("extendStr2", "TEXT", false, 0, null, 1));
            _columnsHiderFakeSpace.put("extendStr3", new TableInfo.Column("extendStr3", "TEXT", false, 0, null, 1));
            _columnsHiderFakeSpace.put("extendInt1", new TableInfo.Column("extendInt1", "INTEGER", true, 0, null, 1));
            _columnsHiderFakeSpace.put("extendInt2", new TableInfo.Column("extendInt2", "INTEGER", true, 0, null, 1));
            _columnsHiderFakeSpace.put("extendInt3", new TableInfo.Column("extendInt3", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysHiderFakeSpace = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesHiderFakeSpace = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoHiderFakeSpace = new TableInfo("hider_fake_space", _columnsHiderFakeSpace, _foreignKeysHiderFakeSpace, _indicesHiderFakeSpace);
            final TableInfo _existingHiderFakeSpace = TableInfo.read(db, "hider_fake_space");
            if (!_infoHiderFakeSpace.equals(_existingHiderFakeSpace)) {
              return new RoomOpenHelper.ValidationResult(false, "hider_fake_space(com.lorvizo.database.entitys.FakeSpaceInfo).\n"
                      + " Expected:\n" + _infoHiderFakeSpace + "\n"
                      + " Found:\n" + _existingHiderFakeSpace);
            }
            // Reached only when all four tables match their expected descriptions.
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "6f3f7bd421aae705e6ff088169f4c9ed", "4c1af0c1c8b6747a33837c2aea02facb");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The framework open helper needs a context, so a missing one fails here before any file is
    // opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The file name comes from the configuration, which is "hider_app.db" via
    // HiderDatabase.getInstance, and the delegate above handles the create, upgrade and open
    // callbacks.
    final SupportSQLiteOpenHelper.Configuration _openConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_openConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views. The four names must match the tables created in createAllTables().
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Change notifications cover exactly these four tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hide_lock_app_info","hider_file_cover","hider_intruder_info","hider_fake_space");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list because none of them requires a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HiderRecordDao.class, Collections.emptyList());
    _typeConvertersMap.put(FileCoverDao.class, Collections.emptyList());
    _typeConvertersMap.put(IntruderDao.class, Collections.emptyList());
    _typeConvertersMap.put(FakeSpaceDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Room checks this against the builder's main-thread setting, which HiderDatabase turns on.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction. If any of them throws, endTransaction rolls back
      // without setTransactionSuccessful, and no table is left half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `hide_lock_app_info`");
      _db.execSQL("DELETE FROM `hider_file_cover`");
      _db.execSQL("DELETE FROM `hider_intruder_info`");
      _db.execSQL("DELETE FROM `hider_fake_space`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint writes the WAL contents back into the main file before VACUUM. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HiderRecordDao intruderInfoDao() {
    // The fast path reads the volatile field without locking. The second check under the lock
    // ensures that two threads racing past the first check create only one HideLockDaoImpl.
    if (_intruderInfoDao != null) {
      return _intruderInfoDao;
    } else {
      synchronized(this) {
        if(_intruderInfoDao == null) {
          _intruderInfoDao = new HideLockDaoImpl(this);
        }
        return _intruderInfoDao;
      }
    }
  }

  @Override
  public FileCoverDao fileCoverInfoDao() {
    // Uses the same double-checked pattern as intruderInfoDao(), building a FileCoverDaoImpl once.
    if (_fileCoverInfoDao != null) {
      return _fileCoverInfoDao;
    } else {
      synchronized(this) {
        if(_fileCoverInfoDao == null) {
          _fileCoverInfoDao = new FileCoverDaoImpl(this);
        }
        return _fileCoverInfoDao;
      }
    }
  }

  @Override
  public IntruderDao fakeSpaceInfoDao() {
    // Uses the same double-checked pattern, building an IntruderDaoImpl once.
    if (_fakeSpaceInfoDao != null) {
      return _fakeSpaceInfoDao;
    } else {
      synchronized(this) {
        if(_fakeSpaceInfoDao == null) {
          _fakeSpaceInfoDao = new IntruderDaoImpl(this);
        }
        return _fakeSpaceInfoDao;
      }
    }
  }

  @Override
  public FakeSpaceDao lockAppInfoDao() {
    // Uses the same double-checked pattern, building a FakeSpaceDaoImpl once.
    if (_lockAppInfoDao != null) {
      return _lockAppInfoDao;
    } else {
      synchronized(this) {
        if(_lockAppInfoDao == null) {
          _lockAppInfoDao = new FakeSpaceDaoImpl(this);
        }
        return _lockAppInfoDao;
      }
    }
  }
}
