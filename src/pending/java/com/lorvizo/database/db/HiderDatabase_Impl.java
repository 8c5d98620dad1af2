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

import app.crash.e0_2;
import app.crash.f0;
import app.crash.k_2;
import app.crash.s_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HiderDatabase_Impl extends HiderDatabase {
  public volatile HiderRecordDao _intruderInfoDao;

  public volatile FileCoverDao _fileCoverInfoDao;

  public volatile IntruderDao _fakeSpaceInfoDao;

  public volatile FakeSpaceDao _lockAppInfoDao;

  @Override
  public x1.c_2 e(k_2 configuration) {
    // The first hash passed here must equal the one inserted into room_master_table in a(); change
    // both together.
    final f0 _openCallback = new f0(configuration, new f0.a_2(1) {
          @Override
          public void a(x1.b_2 db) {
            // These statements and the column maps in g() must describe the same schema, or g()
            // reports a mismatch. Text columns are nullable and integer columns are NOT NULL.
            db.E("CREATE TABLE IF NOT EXISTS `hide_lock_app_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)");
            db.E("CREATE TABLE IF NOT EXISTS `hider_file_cover` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT, `belongTo` TEXT, `coverFilePath` TEXT, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)");
            db.E("CREATE TABLE IF NOT EXISTS `hider_intruder_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `filePath` TEXT, `checked` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)");
            db.E("CREATE TABLE IF NOT EXISTS `hider_fake_space` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `spacePassword` TEXT, `extendStr1` TEXT, `extendStr2` TEXT, `extendStr3` TEXT, `extendInt1` INTEGER NOT NULL, `extendInt2` INTEGER NOT NULL, `extendInt3` INTEGER NOT NULL)");
            // The master table holds a single row, id 42, carrying the schema hash. INSERT OR
            // REPLACE keeps it at one row on repeated runs.
            db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f3f7bd421aae705e6ff088169f4c9ed')");
          }

          @Override
          public void b(x1.b_2 db) {
            // Drops only the four data tables; room_master_table is left in place.
            db.E("DROP TABLE IF EXISTS `hide_lock_app_info`");
            db.E("DROP TABLE IF EXISTS `hider_file_cover`");
            db.E("DROP TABLE IF EXISTS `hider_intruder_info`");
            db.E("DROP TABLE IF EXISTS `hider_fake_space`");
            final List<e0_2.b_2> _callbacks = HiderDatabase_Impl.this.g;
            if (_callbacks != null) {
              for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                Objects.requireNonNull(HiderDatabase_Impl.this.g.get(_i));
              }
            }
          }

          @Override
          public void c(x1.b_2 db) {
            // Passes db to each registered callback in list order.
            final List<e0_2.b_2> _callbacks = HiderDatabase_Impl.this.g;
            if (_callbacks != null) {
              for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                HiderDatabase_Impl.this.g.get(_i).a(db);
              }
            }
          }

          @Override
          public void d(x1.b_2 db) {
            // The database field and l(db) are set before any callback runs, so callbacks see the
            // opened instance.
            HiderDatabase_Impl.this.a_5 = db;
            HiderDatabase_Impl.this.l(db);
            final List<e0_2.b_2> _callbacks = HiderDatabase_Impl.this.g;
            if (_callbacks != null) {
              for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                HiderDatabase_Impl.this.g.get(_i).b(db);
              }
            }
          }

          @Override
          public void f(x1.b_2 db) {
            w1.c_2.a(db);
          }

          @Override
          public void e(x1.b_2 db) {
          }

          @Override
          public f0.b_2 g(x1.b_2 db) {
            // Each table check builds the expected columns, with capacity equal to the column
            // count and no foreign keys or indices. It then reads the real table and compares. The
            // first mismatch returns false with the table, entity class, expected and found text.
            // Only id carries primary key position 1.
            final HashMap<String, w1.d_2.a_2> _columnsHideLockAppInfo = new HashMap<String, w1.d_2.a_2>(8);
            _columnsHideLockAppInfo.put("id", new w1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
            _columnsHideLockAppInfo.put("packageName", new w1.d_2.a_2("packageName", "TEXT", false, 0, null, 1));
            _columnsHideLockAppInfo.put("extendStr1", new w1.d_2.a_2("extendStr1", "TEXT", false, 0, null, 1));
            _columnsHideLockAppInfo.put("extendStr2", new w1.d_2.a_2("extendStr2", "TEXT", false, 0, null, 1));
            _columnsHideLockAppInfo.put("extendStr3", new w1.d_2.a_2("extendStr3", "TEXT", false, 0, null, 1));
            _columnsHideLockAppInfo.put("extendInt1", new w1.d_2.a_2("extendInt1", "INTEGER", true, 0, null, 1));
            _columnsHideLockAppInfo.put("extendInt2", new w1.d_2.a_2("extendInt2", "INTEGER", true, 0, null, 1));
            _columnsHideLockAppInfo.put("extendInt3", new w1.d_2.a_2("extendInt3", "INTEGER", true, 0, null, 1));
            final HashSet<w1.d_2.b_2> _foreignKeysHideLockAppInfo = new HashSet<w1.d_2.b_2>(0);
            final HashSet<w1.d_2.d_3> _indicesHideLockAppInfo = new HashSet<w1.d_2.d_3>(0);
            final w1.d_2 _infoHideLockAppInfo = new w1.d_2("hide_lock_app_info", _columnsHideLockAppInfo, _foreignKeysHideLockAppInfo, _indicesHideLockAppInfo);
            final w1.d_2 _existingHideLockAppInfo = w1.d_2.a(db, "hide_lock_app_info");
            if (!_infoHideLockAppInfo.equals(_existingHideLockAppInfo)) {
              return new f0.b_2(false, "hide_lock_app_info(com.lorvizo.database.entitys.LockAppInfo).\n"
                      + " Expected:\n" + _infoHideLockAppInfo + "\n"
                      + " Found:\n" + _existingHideLockAppInfo);
            }
            final HashMap<String, w1.d_2.a_2> _columnsHiderFileCover = new HashMap<String, w1.d_2.a_2>(10);
            _columnsHiderFileCover.put("id", new w1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
            _columnsHiderFileCover.put("folderName", new w1.d_2.a_2("folderName", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("belongTo", new w1.d_2.a_2("belongTo", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("coverFilePath", new w1.d_2.a_2("coverFilePath", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("extendStr1", new w1.d_2.a_2("extendStr1", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("extendStr2", new w1.d_2.a_2("extendStr2", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("extendStr3", new w1.d_2.a_2("extendStr3", "TEXT", false, 0, null, 1));
            _columnsHiderFileCover.put("extendInt1", new w1.d_2.a_2("extendInt1", "INTEGER", true, 0, null, 1));
            _columnsHiderFileCover.put("extendInt2", new w1.d_2.a_2("extendInt2", "INTEGER", true, 0, null, 1));
            _columnsHiderFileCover.put("extendInt3", new w1.d_2.a_2("extendInt3", "INTEGER", true, 0, null, 1));
            final HashSet<w1.d_2.b_2> _foreignKeysHiderFileCover = new HashSet<w1.d_2.b_2>(0);
            final HashSet<w1.d_2.d_3> _indicesHiderFileCover = new HashSet<w1.d_2.d_3>(0);
            final w1.d_2 _infoHiderFileCover = new w1.d_2("hider_file_cover", _columnsHiderFileCover, _foreignKeysHiderFileCover, _indicesHiderFileCover);
            final w1.d_2 _existingHiderFileCover = w1.d_2.a(db, "hider_file_cover");
            if (!_infoHiderFileCover.equals(_existingHiderFileCover)) {
              return new f0.b_2(false, "hider_file_cover(com.lorvizo.database.entitys.FileCoverInfo).\n"
                      + " Expected:\n" + _infoHiderFileCover + "\n"
                      + " Found:\n" + _existingHiderFileCover);
            }
            final HashMap<String, w1.d_2.a_2> _columnsHiderIntruderInfo = new HashMap<String, w1.d_2.a_2>(11);
            _columnsHiderIntruderInfo.put("id", new w1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
            _columnsHiderIntruderInfo.put("packageName", new w1.d_2.a_2("packageName", "TEXT", false, 0, null, 1));
            _columnsHiderIntruderInfo.put("filePath", new w1.d_2.a_2("filePath", "TEXT", false, 0, null, 1));
            _columnsHiderIntruderInfo.put("checked", new w1.d_2.a_2("checked", "INTEGER", true, 0, null, 1));
            _columnsHiderIntruderInfo.put("timestamp", new w1.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendStr1", new w1.d_2.a_2("extendStr1", "TEXT", false, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendStr2", new w1.d_2.a_2("extendStr2", "TEXT", false, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendStr3", new w1.d_2.a_2("extendStr3", "TEXT", false, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendInt1", new w1.d_2.a_2("extendInt1", "INTEGER", true, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendInt2", new w1.d_2.a_2("extendInt2", "INTEGER", true, 0, null, 1));
            _columnsHiderIntruderInfo.put("extendInt3", new w1.d_2.a_2("extendInt3", "INTEGER", true, 0, null, 1));
            final HashSet<w1.d_2.b_2> _foreignKeysHiderIntruderInfo = new HashSet<w1.d_2.b_2>(0);
            final HashSet<w1.d_2.d_3> _indicesHiderIntruderInfo = new HashSet<w1.d_2.d_3>(0);
            final w1.d_2 _infoHiderIntruderInfo = new w1.d_2("hider_intruder_info", _columnsHiderIntruderInfo, _foreignKeysHiderIntruderInfo, _indicesHiderIntruderInfo);
            final w1.d_2 _existingHiderIntruderInfo = w1.d_2.a(db, "hider_intruder_info");
            if (!_infoHiderIntruderInfo.equals(_existingHiderIntruderInfo)) {
              return new f0.b_2(false, "hider_intruder_info(com.lorvizo.database.entitys.IntruderInfo).\n"
                      + " Expected:\n" + _infoHiderIntruderInfo + "\n"
                      + " Found:\n" + _existingHiderIntruderInfo);
            }
            final HashMap<String, w1.d_2.a_2> _columnsHiderFakeSpace = new HashMap<String, w1.d_2.a_2>(8);
            _columnsHiderFakeSpace.put("id", new w1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
            _columnsHiderFakeSpace.put("spacePassword", new w1.d_2.a_2("spacePassword", "TEXT", false, 0, null, 1));
            _columnsHiderFakeSpace.put("extendStr1", new w1.d_2.a_2("extendStr1", "TEXT", false, 0, null, 1));
            _columnsHiderFakeSpace.put("extendStr2", new w1.d_2.a_2("extendStr2", "TEXT", false, 0, null, 1));
            _columnsHiderFakeSpace.put("extendStr3", new w1.d_2.a_2("extendStr3", "TEXT", false, 0, null, 1));
            _columnsHiderFakeSpace.put("extendInt1", new w1.d_2.a_2("extendInt1", "INTEGER", true, 0, null, 1));
            _columnsHiderFakeSpace.put("extendInt2", new w1.d_2.a_2("extendInt2", "INTEGER", true, 0, null, 1));
            _columnsHiderFakeSpace.put("extendInt3", new w1.d_2.a_2("extendInt3", "INTEGER", true, 0, null, 1));
            final HashSet<w1.d_2.b_2> _foreignKeysHiderFakeSpace = new HashSet<w1.d_2.b_2>(0);
            final HashSet<w1.d_2.d_3> _indicesHiderFakeSpace = new HashSet<w1.d_2.d_3>(0);
            final w1.d_2 _infoHiderFakeSpace = new w1.d_2("hider_fake_space", _columnsHiderFakeSpace, _foreignKeysHiderFakeSpace, _indicesHiderFakeSpace);
            final w1.d_2 _existingHiderFakeSpace = w1.d_2.a(db, "hider_fake_space");
            if (!_infoHiderFakeSpace.equals(_existingHiderFakeSpace)) {
              return new f0.b_2(false, "hider_fake_space(com.lorvizo.database.entitys.FakeSpaceInfo).\n"
                      + " Expected:\n" + _infoHiderFakeSpace + "\n"
                      + " Found:\n" + _existingHiderFakeSpace);
            }
            // Reached only when all four tables match.
            return new f0.b_2(true, null);
          }
        }, "6f3f7bd421aae705e6ff088169f4c9ed", "4c1af0c1c8b6747a33837c2aea02facb");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails here, before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final x1.c_2.b_2 _openConfig = new x1.c_2.b_2(_context, _name, _openCallback, false);
    return configuration.a.a(_openConfig);
  }

  @Override
  public s_2 d() {
    // No shadow tables or views. The four names must match the tables created in a().
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new s_2(this, _shadowTablesMap, _viewTables, "hide_lock_app_info","hider_file_cover","hider_intruder_info","hider_fake_space");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    // Each DAO maps to an empty list, so no converters are registered for any of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HiderRecordDao.class, Collections.emptyList());
    _typeConvertersMap.put(FileCoverDao.class, Collections.emptyList());
    _typeConvertersMap.put(IntruderDao.class, Collections.emptyList());
    _typeConvertersMap.put(FakeSpaceDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends v1.a_2>> g() {
    // No auto-migration specs are defined, and f() correspondingly returns an empty list.
    final HashSet<Class<? extends v1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends v1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<v1.b_2> f(final Map<Class<? extends v1.a_2>, v1.a_2> autoMigrationSpecs) {
    return Arrays.asList(new v1.b_2[0]);
  }

  @Override
  public HiderRecordDao intruderInfoDao() {
    // Double-checked lazy init: the volatile field lets the unlocked read return a fully built
    // instance, and the locked recheck keeps two threads from each creating one. This method hands
    // out HideLockDaoImpl.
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
    // Same lazy pattern, with one FileCoverDaoImpl per database.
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
    // Same lazy pattern; fakeSpaceInfoDao hands out IntruderDaoImpl.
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
    // Same lazy pattern; lockAppInfoDao hands out FakeSpaceDaoImpl.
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
