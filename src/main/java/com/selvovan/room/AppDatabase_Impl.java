/*
 * Implements the app's Room database over four SQLite tables: media, directories, private_folders
 * and sticky_post. RoomOpenHelper drives the schema lifecycle through the delegate built in
 * createOpenHelper. A new file gets createAllTables and then onCreate. A migration is checked
 * afterwards with onValidateSchema. A destructive migration runs dropAllTables before the tables
 * are recreated. The invalidation tracker watches the same four table names, and two DAO accessors
 * each build their object once per database instance and hand that one object to every later
 * caller.
 */
package com.selvovan.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import dao.AppDao;
import app.folder.dao.AppStyle;
import app.folder.dao.FolderDao;
import app.folder.dao.MediaDao;
import app.folder.dao.PrivateFolderDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO behind fileDao(); it is volatile so the unlocked null check there sees an instance
   * that another thread has fully built and assigned.
   */
  public volatile AppStyle fileDao;

  /**
   * Cached DAO behind tagDao(), published the same way as fileDao.
   */
  public volatile FolderDao tagDao;

  /**
   * Both maps are empty because no table has FTS shadow tables and no view reads from these
   * tables. Each listed name must match a CREATE TABLE name exactly, or writes to that table would
   * not reach observers.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "media","directories","private_folders","sticky_post");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration cfg) {
    // The 1 given to the Delegate is this schema's version, which the open helper compares with
    // the version stored in the file to choose between creating, migrating or recreating.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(cfg, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. The id has no NOT NULL,
        // and the validation below expects exactly that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filename` TEXT, `belongTo` TEXT, `path` TEXT, `parentPath` TEXT, `lastModified` INTEGER NOT NULL, `lastModifiedDay` TEXT, `takenTime` INTEGER NOT NULL, `size` INTEGER NOT NULL, `type` INTEGER NOT NULL, `parentName` TEXT, `videoDuration` INTEGER NOT NULL, `deleteTS` INTEGER NOT NULL, `originalPath` TEXT, `folderId` INTEGER NOT NULL, `folderName` TEXT, `typeName` TEXT, `lngValue` REAL NOT NULL, `hasLocation` INTEGER NOT NULL, `has_address` INTEGER NOT NULL, `latValue` REAL NOT NULL, `addressCity` TEXT, `addressCityId` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `extendValue` TEXT, `otherValueStr` TEXT, `otherValueStr1` TEXT, `otherValueStr2` TEXT, `otherValueInt` INTEGER NOT NULL, `otherValueInt1` INTEGER NOT NULL, `otherValueInt2` INTEGER NOT NULL, `otherValueLong` INTEGER NOT NULL)");
        // A second media row with a path already stored breaks this unique index, so each insert
        // must replace, ignore or fail on it. SQLite treats NULLs as distinct here, so several
        // rows with a null path can coexist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_path` ON `media` (`path`)");
        // Of the four tables, only directories declares its id NOT NULL, which is why its id
        // column is validated with notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `directories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `directoryPath` TEXT, `thumbnail` TEXT, `directoryName` TEXT, `mediaCount` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `takenTime` INTEGER NOT NULL, `isLocationDirectory` INTEGER NOT NULL, `size` INTEGER NOT NULL, `locationType` INTEGER NOT NULL, `extendValue` TEXT, `otherValueStr` TEXT, `otherValueStr1` TEXT, `otherValueStr2` TEXT, `otherValueInt` INTEGER NOT NULL, `otherValueInt1` INTEGER NOT NULL, `otherValueInt2` INTEGER NOT NULL, `otherValueLong` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_directories_directoryPath` ON `directories` (`directoryPath`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `private_folders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `name` TEXT, `belongTo` TEXT, `mediaCount` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isToDelete` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, `otherValueStr` TEXT, `otherValueStr1` TEXT, `otherValueStr2` TEXT, `otherValueInt` INTEGER NOT NULL, `otherValueInt1` INTEGER NOT NULL, `otherValueInt2` INTEGER NOT NULL, `otherValueLong` INTEGER NOT NULL)");
        // The pair must be unique, not each column alone: ("A","x") and ("A","y") can coexist, a
        // second ("A","x") is rejected, and two ("A", null) rows are both allowed because NULLs
        // never compare equal.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_private_folders_name_belongTo` ON `private_folders` (`name`, `belongTo`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticky_post` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentPath` TEXT, `is_top` INTEGER NOT NULL, `time` INTEGER NOT NULL, `otherValueStr` TEXT, `otherValueStr1` TEXT, `otherValueStr2` TEXT, `otherValueInt` INTEGER NOT NULL, `otherValueInt1` INTEGER NOT NULL, `otherValueInt2` INTEGER NOT NULL, `otherValueLong` INTEGER NOT NULL)");
        // At most one sticky_post row can exist for any non-null parentPath.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sticky_post_parentPath` ON `sticky_post` (`parentPath`)");
        // The master table is created apart from the entity tables and is not dropped by
        // dropAllTables, so it survives a destructive rebuild.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the first hash passed to RoomOpenHelper below, or opening the
        // file is rejected. OR REPLACE makes rewriting the single row with id 42 succeed when this
        // method runs again after dropAllTables.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6dd5562c446ee80abfa998497c9696a2')");
      }

      // Runs during a destructive migration. It drops only the four entity tables, and
      // createAllTables then rebuilds them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `media`");
        _db.execSQL("DROP TABLE IF EXISTS `directories`");
        _db.execSQL("DROP TABLE IF EXISTS `private_folders`");
        _db.execSQL("DROP TABLE IF EXISTS `sticky_post`");
        // mCallbacks can be null when no callback was registered, so every loop over it is
        // guarded. Callbacks run in list order, each on the same database handle.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables and after writing the identity hash, so
      // user callbacks already find every table in place.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is set up, so the tracker and every later onOpen
        // callback work on this same connection.
        AppDatabase_Impl.this.mDatabase = _db;
        // Setting up the tracker before the user callbacks lets it be ready on this connection
        // before any callback writes to it.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No preparation is needed before migrations for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any leftover Room FTS content-sync triggers after migrations. None of the four
        // tables here creates such triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table and compares it with what is actually in the file.
      // Tables are checked in the order media, directories, private_folders, sticky_post, and the
      // first mismatch returns at once, so later tables go unchecked. An invalid result makes the
      // open fail with the returned message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, notNull, primary-key position (1 for id, 0
        // otherwise), default value and origin. For example, "lastModified INTEGER NOT NULL" gives
        // notNull true, while "filename TEXT" gives false. Capacity 32 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(32);
        _columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("belongTo", new TableInfo.Column("belongTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("parentPath", new TableInfo.Column("parentPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("lastModifiedDay", new TableInfo.Column("lastModifiedDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("takenTime", new TableInfo.Column("takenTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("deleteTS", new TableInfo.Column("deleteTS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("originalPath", new TableInfo.Column("originalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("lngValue", new TableInfo.Column("lngValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("hasLocation", new TableInfo.Column("hasLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("has_address", new TableInfo.Column("has_address", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("latValue", new TableInfo.Column("latValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("addressCity", new TableInfo.Column("addressCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("addressCityId", new TableInfo.Column("addressCityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("extendValue", new TableInfo.Column("extendValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("otherValueStr", new TableInfo.Column("otherValueStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("otherValueStr1", new TableInfo.Column("otherValueStr1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("otherValueStr2", new TableInfo.Column("otherValueStr2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("otherValueInt", new TableInfo.Column("otherValueInt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("otherValueInt1", new TableInfo.Column("otherValueInt1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("otherValueInt2", new TableInfo.Column("otherValueInt2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("otherValueLong", new TableInfo.Column("otherValueLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // media has no foreign keys, and the file must have none either for the comparison to
        // pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(1);
        // This must mirror the CREATE INDEX statement: same name, unique flag and column
        // list. Any difference is reported as a schema mismatch.
        _indicesMedia.add(new TableInfo.Index("index_media_path", true, Arrays.asList("path")));
        // equals compares the table name, every column, the foreign keys and the indices. Adding a
        // column to CREATE TABLE without adding it here, or the reverse, makes validation fail.
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        // Reads the live table definition from the database file so it can be compared against the
        // expected one.
        final TableInfo _existingMedia = TableInfo.read(_db, "media");
        if (! _infoMedia.equals(_existingMedia)) {
          // The message names the table and its entity class and dumps both definitions, so a
          // mismatch can be diagnosed from the exception text.
          return new RoomOpenHelper.ValidationResult(false, "media(com.selvovan.room.bean.Medium).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // Capacity 18 equals the directories column count.
        final HashMap<String, TableInfo.Column> _columnsDirectories = new HashMap<String, TableInfo.Column>(18);
        // notNull is true here, and only here among the four id columns, matching the NOT NULL in
        // its CREATE TABLE.
        _columnsDirectories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("directoryPath", new TableInfo.Column("directoryPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("directoryName", new TableInfo.Column("directoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("mediaCount", new TableInfo.Column("mediaCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("takenTime", new TableInfo.Column("takenTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("isLocationDirectory", new TableInfo.Column("isLocationDirectory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("locationType", new TableInfo.Column("locationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("extendValue", new TableInfo.Column("extendValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("otherValueStr", new TableInfo.Column("otherValueStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("otherValueStr1", new TableInfo.Column("otherValueStr1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("otherValueStr2", new TableInfo.Column("otherValueStr2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("otherValueInt", new TableInfo.Column("otherValueInt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("otherValueInt1", new TableInfo.Column("otherValueInt1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("otherValueInt2", new TableInfo.Column("otherValueInt2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDirectories.put("otherValueLong", new TableInfo.Column("otherValueLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDirectories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDirectories = new HashSet<TableInfo.Index>(1);
        // Must match the CREATE INDEX for directories in name, unique flag and column, just like
        // the media index.
        _indicesDirectories.add(new TableInfo.Index("index_directories_directoryPath", true, Arrays.asList("directoryPath")));
        final TableInfo _infoDirectories = new TableInfo("directories", _columnsDirectories, _foreignKeysDirectories, _indicesDirectories);
        final TableInfo _existingDirectories = TableInfo.read(_db, "directories");
        if (! _infoDirectories.equals(_existingDirectories)) {
          return new RoomOpenHelper.ValidationResult(false, "directories(com.selvovan.room.bean.Directory).\n"
                  + " Expected:\n" + _infoDirectories + "\n"
                  + " Found:\n" + _existingDirectories);
        }
        // Capacity 16 equals the private_folders column count.
        final HashMap<String, TableInfo.Column> _columnsPrivateFolders = new HashMap<String, TableInfo.Column>(16);
        _columnsPrivateFolders.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("belongTo", new TableInfo.Column("belongTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("mediaCount", new TableInfo.Column("mediaCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("isToDelete", new TableInfo.Column("isToDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("otherValueStr", new TableInfo.Column("otherValueStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("otherValueStr1", new TableInfo.Column("otherValueStr1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("otherValueStr2", new TableInfo.Column("otherValueStr2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("otherValueInt", new TableInfo.Column("otherValueInt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("otherValueInt1", new TableInfo.Column("otherValueInt1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("otherValueInt2", new TableInfo.Column("otherValueInt2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateFolders.put("otherValueLong", new TableInfo.Column("otherValueLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivateFolders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivateFolders = new HashSet<TableInfo.Index>(1);
        // The column order name, belongTo must match the CREATE INDEX order. The same two columns
        // listed the other way round would count as a different index.
        _indicesPrivateFolders.add(new TableInfo.Index("index_private_folders_name_belongTo", true, Arrays.asList("name","belongTo")));
        final TableInfo _infoPrivateFolders = new TableInfo("private_folders", _columnsPrivateFolders, _foreignKeysPrivateFolders, _indicesPrivateFolders);
        final TableInfo _existingPrivateFolders = TableInfo.read(_db, "private_folders");
        if (! _infoPrivateFolders.equals(_existingPrivateFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "private_folders(com.selvovan.room.bean.PrivateFolder).\n"
                  + " Expected:\n" + _infoPrivateFolders + "\n"
                  + " Found:\n" + _existingPrivateFolders);
        }
        // Capacity 11 equals the sticky_post column count.
        final HashMap<String, TableInfo.Column> _columnsStickyPost = new HashMap<String, TableInfo.Column>(11);
        _columnsStickyPost.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickyPost.put("parentPath", new TableInfo.Column("parentPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table spells the column is_top, while private_folders uses isTop. Each table must
        // be validated with its own spelling.
        _columnsStickyPost.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickyPost.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickyPost.put("otherValueStr", new TableInfo.Column("otherValueStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickyPost.put("otherValueStr1", new TableInfo.Column("otherValueStr1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickyPost.put("otherValueStr2", new TableInfo.Column("otherValueStr2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickyPost.put("otherValueInt", new TableInfo.Column("otherValueInt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickyPost.put("otherValueInt1", new TableInfo.Column("otherValueInt1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickyPost.put("otherValueInt2", new TableInfo.Column("otherValueInt2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickyPost.put("otherValueLong", new TableInfo.Column("otherValueLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickyPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickyPost = new HashSet<TableInfo.Index>(1);
        _indicesStickyPost.add(new TableInfo.Index("index_sticky_post_parentPath", true, Arrays.asList("parentPath")));
        final TableInfo _infoStickyPost = new TableInfo("sticky_post", _columnsStickyPost, _foreignKeysStickyPost, _indicesStickyPost);
        final TableInfo _existingStickyPost = TableInfo.read(_db, "sticky_post");
        if (! _infoStickyPost.equals(_existingStickyPost)) {
          return new RoomOpenHelper.ValidationResult(false, "sticky_post(com.selvovan.room.bean.StickyPost).\n"
                  + " Expected:\n" + _infoStickyPost + "\n"
                  + " Found:\n" + _existingStickyPost);
        }
        // Reached only when all four tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6dd5562c446ee80abfa998497c9696a2", "512ee608dae945dcac27c4d567928965");
    final Context _context = cfg.context;
    final String _name = cfg.name;
    // The context is needed by the configuration builder below, so a missing one fails fast with
    // IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The name picks the database file. With the framework open-helper factory, a null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    // The factory from the configuration builds the helper. No file is opened yet; the delegate
    // callbacks run when a database is first requested from this helper.
    final SupportSQLiteOpenHelper _helper = cfg.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built, because the deletes and VACUUM can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `media`");
      _db.execSQL("DELETE FROM `directories`");
      _db.execSQL("DELETE FROM `private_folders`");
      _db.execSQL("DELETE FROM `sticky_post`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends. Without setTransactionSuccessful having run,
      // ending it rolls the deletes back.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file first, so the following
      // VACUUM can shrink the file. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so if the caller still holds an outer
      // transaction, the shrink step is skipped and the deletes alone take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each listed class to the type converters it needs. Every list here is empty, so none of
    // them requires a converter from the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppStyle.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FolderDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: the fast path returns the cached DAO without locking, and only
   * the first callers take the lock on this database. tagDao locks the same monitor, so first-time
   * creation of one accessor briefly waits for the other.
   */
  @Override
  public AppStyle fileDao() {
    if (fileDao != null) {
      return fileDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked check and acquiring the lock. Without it, two instances could be built.
        if(fileDao == null) {
          fileDao = new MediaDao(this);
        }
        return fileDao;
      }
    }
  }

  @Override
  public FolderDao tagDao() {
    // Same double-checked pattern as fileDao. The cached instance is shared by all callers for the
    // life of this database object.
    if (tagDao != null) {
      return tagDao;
    } else {
      synchronized(this) {
        // The second check inside the lock ensures at most one PrivateFolderDaoImpl is created
        // even when several threads race past the first check.
        if(tagDao == null) {
          tagDao = new PrivateFolderDaoImpl(this);
        }
        return tagDao;
      }
    }
  }
}
