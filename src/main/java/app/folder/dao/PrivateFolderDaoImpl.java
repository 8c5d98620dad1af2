/*
 * Stores and reads folder rows in the private_folders SQLite table through Room, mapping each row
 * onto a MediaFileBean whose fields are reused to hold the table's columns. Fixed-shape writes go
 * through five shared statements built once in the constructor; each call acquires one, binds it,
 * runs it in a transaction and releases it. List-based writes build their SQL at call time with
 * one placeholder per list entry. Reads acquire a pooled RoomSQLiteQuery, copy the cursor into
 * strings or beans, then close the cursor and release the query in a finally block.
 */
package app.folder.dao;

import android.database.Cursor;

import app.media.bean.MediaFileBean;
import com.selvovan.room.AppDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room DAO implementation of FolderDao for private_folders; every method starts with
 * assertNotMainThread, so by default each must be called off the main thread.
 */
public final class PrivateFolderDaoImpl implements FolderDao {
   /**
    * Owning database, used for thread checks, transactions, statement compilation and queries.
    */
   public final AppDatabase database;
   /**
    * Writes a whole MediaFileBean as one row, replacing any row with a clashing key.
    */
   public final EntityInsertionAdapter<MediaFileBean> insertAdapter;

   /**
    * Shared DELETE of all rows whose belongTo equals one value, used by deleteFolder.
    */
   public final SharedSQLiteStatement deleteByBelongToStatement;
   /**
    * Shared UPDATE that moves rows from one belongTo value to another, used by updateBelongTo.
    */
   public final SharedSQLiteStatement updateBelongToStatement;
   /**
    * Shared UPDATE of name for one name and belongTo pair, used by renameFolder.
    */
   public final SharedSQLiteStatement updateNameStatement;
   /**
    * Shared UPDATE of isToDelete for one name and belongTo pair, used by updateHiddenState.
    */
   public final SharedSQLiteStatement updateToDeleteStatement;
   /**
    * Shared UPDATE that moves rows matching either of two belongTo values to a new one, used by
    * replacePathPrefix.
    */
   public final SharedSQLiteStatement updateBelongToOrStatement;

   public PrivateFolderDaoImpl(AppDatabase appDatabase) {

      this.database = appDatabase;
      // The adapter compiles createQuery once and calls bind for each bean it inserts.
      this.insertAdapter = new EntityInsertionAdapter<MediaFileBean>(appDatabase) {

         @Override
         public String createQuery() {
            // The sixteen placeholders are bound by position in bind, so column order here and
            // bind indices must change together.
            return "INSERT OR REPLACE INTO `private_folders` (`id`,`path`,`name`,`belongTo`,`mediaCount`,`lastModified`,`isDefault`,`isToDelete`,`isTop`,`otherValueStr`,`otherValueStr1`,`otherValueStr2`,`otherValueInt`,`otherValueInt1`,`otherValueInt2`,`otherValueLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement supportSQLiteStatement, MediaFileBean privateFolder) {
            // Bean fields map to columns by position: dateTaken to id, album to path, title to
            // name, genre to belongTo, then bitrate, duration, frameCount, rotation and channels
            // to mediaCount through isTop.
            if (privateFolder.dateTaken == null) {
               supportSQLiteStatement.bindNull(1);
            } else {
               supportSQLiteStatement.bindLong(1, privateFolder.dateTaken.longValue());
            }
            if (privateFolder.album == null) {
               supportSQLiteStatement.bindNull(2);
            } else {
               supportSQLiteStatement.bindString(2, privateFolder.album);
            }
            if (privateFolder.title == null) {
               supportSQLiteStatement.bindNull(3);
            } else {
               supportSQLiteStatement.bindString(3, privateFolder.title);
            }
            if (privateFolder.genre == null) {
               supportSQLiteStatement.bindNull(4);
            } else {
               supportSQLiteStatement.bindString(4, privateFolder.genre);
            }
            // The primitive columns from here on have no null branch; int fields are widened to
            // long for bindLong.
            supportSQLiteStatement.bindLong(5, (long) privateFolder.bitrate);
            supportSQLiteStatement.bindLong(6, privateFolder.duration);
            supportSQLiteStatement.bindLong(7, (long) privateFolder.frameCount);
            supportSQLiteStatement.bindLong(8, (long) privateFolder.rotation);
            supportSQLiteStatement.bindLong(9, (long) privateFolder.channels);
            if (privateFolder.otherValueStr == null) {
               supportSQLiteStatement.bindNull(10);
            } else {
               supportSQLiteStatement.bindString(10, privateFolder.otherValueStr);
            }
            if (privateFolder.otherValueStr1 == null) {
               supportSQLiteStatement.bindNull(11);
            } else {
               supportSQLiteStatement.bindString(11, privateFolder.otherValueStr1);
            }
            if (privateFolder.otherValueStr2 == null) {
               supportSQLiteStatement.bindNull(12);
            } else {
               supportSQLiteStatement.bindString(12, privateFolder.otherValueStr2);
            }
            supportSQLiteStatement.bindLong(13, (long) privateFolder.otherValueInt);
            supportSQLiteStatement.bindLong(14, (long) privateFolder.otherValueInt1);
            supportSQLiteStatement.bindLong(15, (long) privateFolder.otherValueInt2);
            supportSQLiteStatement.bindLong(16, privateFolder.otherValueLong);
         }
      };

      new AtomicBoolean(false);
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      // In the WHERE clause, COLLATE NOCASE attaches only to the belongTo comparison, so name
      // still matches case-sensitively.
      this.updateNameStatement = new SharedSQLiteStatement(appDatabase) {
         @Override
         public String createQuery() {
            return "UPDATE private_folders SET name=? WHERE name = ? and belongTo=?  COLLATE NOCASE";
         }
      };
      this.updateToDeleteStatement = new SharedSQLiteStatement(appDatabase) {
         @Override
         public String createQuery() {
            // Same shape as the rename statement, with isToDelete as the first parameter and the
            // same case rules.
            return "UPDATE private_folders SET isToDelete=? WHERE name= ? and belongTo=? COLLATE NOCASE";
         }
      };
      new AtomicBoolean(false);
      new AtomicBoolean(false);
      this.deleteByBelongToStatement = new SharedSQLiteStatement(appDatabase) {
         @Override
         public String createQuery() {
            // Plain equality with no collation, so belongTo must match case exactly.
            return "DELETE FROM private_folders WHERE belongTo ==?";
         }
      };
      new AtomicBoolean(false);
      this.updateBelongToStatement = new SharedSQLiteStatement(appDatabase) {
         @Override
         public String createQuery() {
            // Parameter 1 is the new belongTo and parameter 2 the old one; the match ignores case.
            return "UPDATE private_folders SET belongTo =? WHERE belongTo =? COLLATE NOCASE";
         }
      };
      this.updateBelongToOrStatement = new SharedSQLiteStatement(appDatabase) {
         @Override
         public String createQuery() {
            // Under SQLite rules COLLATE NOCASE applies only to the second comparison, so the
            // first old value must match exactly while the second ignores case.
            return "UPDATE private_folders SET belongTo =? WHERE belongTo =? OR belongTo =? COLLATE NOCASE";
         }
      };

      new AtomicBoolean(false);
   }

   /**
    * Removes every row whose belongTo equals str; null binds as NULL, which no row matches under
    * =.
    */
   @Override
   public void deleteFolder(String str) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement acquire = this.deleteByBelongToStatement.acquire();
      if (str == null) {
         acquire.bindNull(1);
      } else {
         acquire.bindString(1, str);
      }
      // Room rejects starting a blocking transaction while a suspending transaction is active on
      // this thread.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         acquire.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } catch (Throwable t) {
         this.database.endTransaction();
         this.deleteByBelongToStatement.release(acquire);
         throw t;
      }
      // Reached only after setTransactionSuccessful, so this commits.
      this.database.endTransaction();
      // Hand the cached statement back for reuse
      SharedSQLiteStatement sharedStatement = this.deleteByBelongToStatement;
      sharedStatement.release(acquire);
   }

   /**
    * Returns the stored name of the first row whose name is str and belongTo is str2, or null when
    * there is no match or that name is NULL.
    */
   @Override
   public String queryFolder(String str, String str2) {
      // Both comparisons use plain = here, so matching is case-sensitive, unlike the rename and
      // hide statements.
      RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select name FROM private_folders where name=? and belongTo=?", 2);
      if (str == null) {
         sqlQuery.bindNull(1);
      } else {
         sqlQuery.bindString(1, str);
      }
      if (str2 == null) {
         sqlQuery.bindNull(2);
      } else {
         sqlQuery.bindString(2, str2);
      }
      this.database.assertNotMainThread();
      Cursor query = DBUtil.query(this.database, sqlQuery, false, null);
      try {
         // An empty cursor makes moveToFirst false, giving null rather than an exception.
         return (!query.moveToFirst() || query.isNull(0)) ? null : query.getString(0);
      } finally {
         query.close();
         sqlQuery.release();
      }
   }

   /**
    * Names of every row in table order, with a NULL name kept as a null entry.
    */
   @Override
   public List<String> getAllNames() {
      RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select name FROM private_folders", 0);
      this.database.assertNotMainThread();
      Cursor query = DBUtil.query(this.database, sqlQuery, false, null);
      try {
         // getCount only presizes the list; the loop still walks every row.
         ArrayList<String> arrayList = new ArrayList<>(query.getCount());
         while (query.moveToNext()) {
            arrayList.add((query.isNull(0) ? null : query.getString(0)));
         }
         return arrayList;
      } finally {
         query.close();
         sqlQuery.release();
      }
   }

   /**
    * Deletes the rows under belongTo str whose name is in list and returns how many were removed.
    */
   @Override
   public int deleteNamesForBelongTo(List<String> list, String str) {
      this.database.assertNotMainThread();
      StringBuilder builder = new StringBuilder();
      builder.append("DELETE FROM private_folders WHERE belongTo=");
      builder.append("?");
      builder.append(" and name IN (");
      // One placeholder per list entry; with two names the SQL reads belongTo=? and name IN (?,?),
      // so str binds at 1 and the names at 2 and 3.
      androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
      builder.append(")");
      // Compiled fresh on each call because the placeholder count depends on the list size.
      SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.toString());
      if (str == null) {
         compileStatement.bindNull(1);
      } else {
         compileStatement.bindString(1, str);
      }
      // Names bind from index 2 on, since index 1 holds belongTo.
      int i = 2;
      for (String next : list) {
         if (next == null) {
            compileStatement.bindNull(i);
         } else {
            compileStatement.bindString(i, next);
         }
         i++;
      }
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         // The affected-row count is read before setTransactionSuccessful, so it is returned only
         // once the delete is marked to commit.
         int executeUpdateDelete = compileStatement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
         return executeUpdateDelete;
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * Renames the row with name str under belongTo str3 to str2.
    */
   @Override
   public void renameFolder(String str, String str2, String str3) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement acquire = this.updateNameStatement.acquire();
      // The new name goes first because SET name=? is the statement's first placeholder, ahead of
      // the old name and belongTo.
      if (str2 == null) {
         acquire.bindNull(1);
      } else {
         acquire.bindString(1, str2);
      }
      if (str == null) {
         acquire.bindNull(2);
      } else {
         acquire.bindString(2, str);
      }
      if (str3 == null) {
         acquire.bindNull(3);
      } else {
         acquire.bindString(3, str3);
      }
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         acquire.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } catch (Throwable t) {
         this.database.endTransaction();
         this.updateNameStatement.release(acquire);
         throw t;
      }
      this.database.endTransaction();
      SharedSQLiteStatement sharedStatement = this.updateNameStatement;
      sharedStatement.release(acquire);
   }

   /**
    * Sets isToDelete to i on the row with name str and belongTo str2.
    */
   @Override
   public void updateHiddenState(String str, int i, String str2) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement acquire = this.updateToDeleteStatement.acquire();
      // The int flag is widened to long for binding.
      acquire.bindLong(1, (long) i);
      if (str == null) {
         acquire.bindNull(2);
      } else {
         acquire.bindString(2, str);
      }
      if (str2 == null) {
         acquire.bindNull(3);
      } else {
         acquire.bindString(3, str2);
      }
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         acquire.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         SharedSQLiteStatement sharedStatement = this.updateToDeleteStatement;
         sharedStatement.release(acquire);
      }
   }

   /**
    * Returns the first row whose name is str and belongTo is str2 as a MediaFileBean, or null when
    * nothing matches.
    */
   @Override
   public MediaFileBean findFile(String str, String str2) {
      RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select * FROM private_folders where name=? and belongTo=?", 2);
      if (str == null) {
         sqlQuery.bindNull(1);
      } else {
         sqlQuery.bindString(1, str);
      }
      if (str2 == null) {
         sqlQuery.bindNull(2);
      } else {
         sqlQuery.bindString(2, str2);
      }
      this.database.assertNotMainThread();
      Cursor query = DBUtil.query(this.database, sqlQuery, false, null);
      try {
         // Column indices are looked up by name, so the SELECT * column order doesn't matter; a
         // missing column throws IllegalArgumentException.
         int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
         int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "path");
         int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "name");
         int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "belongTo");
         int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "mediaCount");
         int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
         int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "isDefault");
         int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "isToDelete");
         int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "isTop");
         int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr");
         int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr1");
         int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr2");
         int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt");
         int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt1");
         int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt2");
         int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "otherValueLong");
         MediaFileBean privateFolder = null;
         // Only the first matching row is read; any further matches are ignored.
         if (query.moveToFirst()) {
            privateFolder = new MediaFileBean();
            // The id column is nullable in this mapping, so a NULL id becomes a null Long rather
            // than 0.
            privateFolder.dateTaken = query.isNull(columnIndex) ? null : Long.valueOf(query.getLong(columnIndex));
            privateFolder.album = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
            privateFolder.title = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
            privateFolder.genre = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
            // Primitive fields have no null check; in SQLite a NULL read through getInt or getLong
            // comes back as 0.
            privateFolder.bitrate = query.getInt(columnIndex5);
            privateFolder.duration = query.getLong(columnIndex6);
            privateFolder.frameCount = query.getInt(columnIndex7);
            privateFolder.rotation = query.getInt(columnIndex8);
            privateFolder.channels = query.getInt(columnIndex9);
            privateFolder.otherValueStr = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
            privateFolder.otherValueStr1 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
            privateFolder.otherValueStr2 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
            privateFolder.otherValueInt = query.getInt(columnIndex13);
            privateFolder.otherValueInt1 = query.getInt(columnIndex14);
            privateFolder.otherValueInt2 = query.getInt(columnIndex15);
            privateFolder.otherValueLong = query.getLong(columnIndex16);
         }
         return privateFolder;
      } finally {
         query.close();
         sqlQuery.release();
      }
   }

   /**
    * Every row with a non-null name, in ascending id order, each mapped to a new MediaFileBean.
    */
   @Override
   public List<MediaFileBean> getAll() {
      // Rows with a NULL name are skipped here, though getAllNames still returns them.
      RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM private_folders where name is not null order by id asc", 0);
      this.database.assertNotMainThread();
      Cursor query = DBUtil.query(this.database, sqlQuery, false, null);
      try {
         int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
         int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "path");
         int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "name");
         int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "belongTo");
         int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "mediaCount");
         int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
         int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "isDefault");
         int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "isToDelete");
         int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "isTop");
         int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr");
         int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr1");
         int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "otherValueStr2");
         int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt");
         int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt1");
         int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "otherValueInt2");
         int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "otherValueLong");
         // The list is presized from the cursor count and filled with the same column mapping as
         // findFile.
         ArrayList<MediaFileBean> arrayList = new ArrayList<>(query.getCount());
         while (query.moveToNext()) {
            MediaFileBean privateFolder = new MediaFileBean();
            privateFolder.dateTaken = query.isNull(columnIndex) ? null : Long.valueOf(query.getLong(columnIndex));
            privateFolder.album = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
            privateFolder.title = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
            privateFolder.genre = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
            privateFolder.bitrate = query.getInt(columnIndex5);
            privateFolder.duration = query.getLong(columnIndex6);
            privateFolder.frameCount = query.getInt(columnIndex7);
            privateFolder.rotation = query.getInt(columnIndex8);
            privateFolder.channels = query.getInt(columnIndex9);
            privateFolder.otherValueStr = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
            privateFolder.otherValueStr1 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
            privateFolder.otherValueStr2 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
            privateFolder.otherValueInt = query.getInt(columnIndex13);
            privateFolder.otherValueInt1 = query.getInt(columnIndex14);
            privateFolder.otherValueInt2 = query.getInt(columnIndex15);
            privateFolder.otherValueLong = query.getLong(columnIndex16);
            arrayList.add(privateFolder);
         }
         return arrayList;
      } finally {
         query.close();
         sqlQuery.release();
      }
   }

   /**
    * Inserts all beans in one transaction, so if any insert throws, none of them is kept.
    */
   @Override
   public void insertFolders(List<MediaFileBean> list) {
      this.database.assertNotMainThread();
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         // Each bean goes through the adapter's INSERT OR REPLACE, so a clashing row is
         // overwritten instead of failing.
         this.insertAdapter.insert(list);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * Looks up rows whose belongTo equals str or str2 and reports on the first one found.
    */
   @Override
   public boolean hasPathPrefix(String str, String str2) {
      // Both comparisons are case-sensitive here, with no COLLATE clause.
      RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM private_folders where belongTo =? Or belongTo =?", 2);
      if (str == null) {
         sqlQuery.bindNull(1);
      } else {
         sqlQuery.bindString(1, str);
      }
      sqlQuery.bindString(2, str2);
      this.database.assertNotMainThread();
      boolean z = false;
      Cursor query = DBUtil.query(this.database, sqlQuery, false, null);
      try {
         // Checks the first column of the first matching row
         if (query.moveToFirst()) {
            // Column 0 of SELECT * is the first table column, so the result is true only when the
            // first matching row holds a non-zero value there; no match gives false.
            if (query.getInt(0) != 0) {
               z = true;
            }
            return z;
         }
         return false;
      } finally {
         query.close();
         sqlQuery.release();
      }
   }

   /**
    * Moves every row with belongTo str to belongTo str2, ignoring case when matching str.
    */
   @Override
   public void updateBelongTo(String str, String str2) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement acquire = this.updateBelongToStatement.acquire();
      // str2 binds first because it fills the SET clause, and str fills the WHERE clause.
      if (str2 == null) {
         acquire.bindNull(1);
      } else {
         acquire.bindString(1, str2);
      }
      if (str == null) {
         acquire.bindNull(2);
      } else {
         acquire.bindString(2, str);
      }
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         acquire.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } catch (Throwable t) {
         this.database.endTransaction();
         this.updateBelongToStatement.release(acquire);
         throw t;
      }
      this.database.endTransaction();
      SharedSQLiteStatement sharedStatement = this.updateBelongToStatement;
      sharedStatement.release(acquire);
   }

   /**
    * Same SQL and binding as deleteNamesForBelongTo: deletes the named rows under belongTo str and
    * returns the count removed.
    */
   @Override
   public int deleteFolders(List<String> list, String str) {
      this.database.assertNotMainThread();
      StringBuilder builder = new StringBuilder();
      builder.append("DELETE FROM private_folders WHERE belongTo=");
      builder.append("?");
      builder.append(" and name IN (");
      androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
      builder.append(")");
      SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.toString());
      if (str == null) {
         compileStatement.bindNull(1);
      } else {
         compileStatement.bindString(1, str);
      }
      int i = 2;
      for (String next : list) {
         if (next == null) {
            compileStatement.bindNull(i);
         } else {
            compileStatement.bindString(i, next);
         }
         i++;
      }
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         int executeUpdateDelete = compileStatement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
         return executeUpdateDelete;
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * Inserts or replaces a single bean inside its own transaction.
    */
   @Override
   public void insertFolder(MediaFileBean privateFolder) {
      this.database.assertNotMainThread();
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         // Uses the same adapter as insertFolders, so the column mapping in bind applies here too.
         this.insertAdapter.insert(privateFolder);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * Sets isToDelete to i on every row whose name is in list and whose belongTo equals str,
    * ignoring case for belongTo.
    */
   @Override
   public void updateToDeleteByNames(List<String> list, int i, String str) {
      this.database.assertNotMainThread();
      StringBuilder builder = new StringBuilder();
      builder.append("UPDATE private_folders SET isToDelete=");
      builder.append("?");
      builder.append(" WHERE name IN (");
      // The list size is kept because belongTo's index depends on it.
      int size = list.size();
      androidx.room.util.StringUtil.appendPlaceholders(builder, size);
      builder.append(") and belongTo=");
      builder.append("?");
      builder.append(" COLLATE NOCASE");
      SupportSQLiteStatement compileStatement = this.database.compileStatement(builder.toString());
      compileStatement.bindLong(1, (long) i);
      // i2 starts at 2 because index 1 holds the isToDelete value.
      int i2 = 2;
      for (String next : list) {
         if (next == null) {
            compileStatement.bindNull(i2);
         } else {
            compileStatement.bindString(i2, next);
         }
         i2++;
      }
      // belongTo follows the last name; with three names the flag binds at 1, the names at 2 to 4,
      // and belongTo at 3 + 2 = 5.
      int i3 = size + 2;
      if (str == null) {
         compileStatement.bindNull(i3);
      } else {
         compileStatement.bindString(i3, str);
      }
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         compileStatement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * Rewrites belongTo to str3 on rows whose belongTo equals str or str2.
    */
   @Override
   public void replacePathPrefix(String str, String str2, String str3) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement acquire = this.updateBelongToOrStatement.acquire();
      // Binding order follows the SQL: the new value str3 at 1, then the two old values.
      if (str3 == null) {
         acquire.bindNull(1);
      } else {
         acquire.bindString(1, str3);
      }
      if (str == null) {
         acquire.bindNull(2);
      } else {
         acquire.bindString(2, str);
      }
      // str2 is bound with bindString and no null branch, unlike the other parameters.
      acquire.bindString(3, str2);
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         acquire.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } catch (Throwable t) {
         this.database.endTransaction();
         this.updateBelongToOrStatement.release(acquire);
         throw t;
      }
      this.database.endTransaction();
      SharedSQLiteStatement sharedStatement = this.updateBelongToOrStatement;
      sharedStatement.release(acquire);
   }

   /**
    * Paths of all folder rows, in table order; a NULL path comes back as a null entry.
    */
   @Override
   public List<String> getAllPaths() {
      // The path column is read by position 0, since it is the only selected column.
      RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select path FROM private_folders", 0);
      this.database.assertNotMainThread();
      Cursor query = DBUtil.query(this.database, sqlQuery, false, null);
      try {
         ArrayList<String> arrayList = new ArrayList<>(query.getCount());
         while (query.moveToNext()) {
            arrayList.add((query.isNull(0) ? null : query.getString(0)));
         }
         return arrayList;
      } finally {
         query.close();
         sqlQuery.release();
      }
   }
}
