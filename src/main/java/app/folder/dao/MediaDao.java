/*
 * Carries out each AppStyle call as SQL on the media table of the RoomDatabase it is built with.
 * The constructor prepares two entity adapters, one for whole-row inserts and one for whole-row
 * updates, and seven shared statements; the other writes compile their statement per call, and
 * methods taking a list build their IN (...) text with one placeholder per element. Every write
 * runs between beginTransaction and endTransaction, so a failure rolls back the whole call. Reads
 * go through DBUtil.query and close the cursor and release the query in finally; most map rows by
 * column name, leaving absent columns at the field defaults.
 */
package app.folder.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.cloud2.CloudUploadRequest;
import app.cloud3.CloudState;
import app.media.bean.DirectoryBean;
import app.media.bean.MediumBean;
import app.media.bean.VideoBean;

/**
 * Implementation of AppStyle, the DAO of the media table, in the form Room generates
 * (AppDatabase_Impl.fileDao() builds it). A media row travels in a VideoBean: id is dateTaken,
 * filename album, belongTo title, path genre, parentPath bitrate, lastModified modifiedTime,
 * lastModifiedDay language, takenTime startTime, size endTime, type channels, parentName
 * container, videoDuration trackStart, deleteTS trackEnd, originalPath subtitle, folderId
 * bookmark, folderName cover, typeName lyrics, lngValue volume, hasLocation rotation, has_address
 * frameRate, latValue ratio, addressCity codec, addressCityId durationMs, isPrivate favorite,
 * extendValue artist, otherValueStr, otherValueStr1 and otherValueStr2 otherValue, otherValue1 and
 * otherValue2; the otherValueInt and otherValueLong columns keep their names.
 */
public final class MediaDao implements AppStyle {
    /**
     * Media types as FileUtils.getMediaType gives them; only video and audio rows have a duration.
     */
    public static final int TYPE_VIDEO = 2;

    /**
     * Bound by getVideosWithoutMediaDuration, as TYPE_VIDEO is by getVideosWithoutVideoDuration;
     * both are values of the type column.
     */
    public static final int TYPE_AUDIO = 32;

    /**
     * The database every statement here is compiled on and every transaction is begun on; the
     * adapters and shared statements built in the constructor belong to it and to no other.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole beans with the INSERT OR REPLACE text of its createQuery, 32 columns per row;
     * insert and saveAll both go through it.
     */
    public final EntityInsertionAdapter<VideoBean> __insertionAdapterOfVideoBean;

    /**
     * Rewrites all 32 columns of the row whose id equals the bean's id; in this class only
     * updateMediaList uses it.
     */
    public final EntityDeletionOrUpdateAdapter<VideoBean> __updateAdapterOfVideoBean;

    /**
     * Each SharedSQLiteStatement field holds one fixed statement that acquire hands out and
     * release takes back, so repeated calls reuse the compiled text; every method that acquires
     * one releases it in finally, even when the update throws.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByFolder;

    public final SharedSQLiteStatement __preparedStmtOfUpdateVideoInfo;

    public final SharedSQLiteStatement __preparedStmtOfUpdateDuration;

    public final SharedSQLiteStatement __preparedStmtOfUpdateModifiedTime;

    public final SharedSQLiteStatement __preparedStmtOfUpdateBelongTo;

    public final SharedSQLiteStatement __preparedStmtOfReplacePathPrefix;

    public MediaDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoBean = new EntityInsertionAdapter<VideoBean>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row with the same id or the same (unique) path is overwritten.
                return "INSERT OR REPLACE INTO `media` (`id`,`filename`,`belongTo`,`path`,`parentPath`,`lastModified`,`lastModifiedDay`,`takenTime`,`size`,`type`,`parentName`,`videoDuration`,`deleteTS`,`originalPath`,`folderId`,`folderName`,`typeName`,`lngValue`,`hasLocation`,`has_address`,`latValue`,`addressCity`,`addressCityId`,`isPrivate`,`extendValue`,`otherValueStr`,`otherValueStr1`,`otherValueStr2`,`otherValueInt`,`otherValueInt1`,`otherValueInt2`,`otherValueLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final VideoBean entity) {
                // Positions 1 to 32 follow the column list of createQuery in order, so adding or
                // moving a column means changing both the text and these binds. Nullable fields
                // (Long and String) go through bindNull, primitive ones are bound as they are.
                if (entity.dateTaken == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.dateTaken);
                }
                if (entity.album == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.album);
                }
                if (entity.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.title);
                }
                if (entity.genre == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.genre);
                }
                if (entity.bitrate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.bitrate);
                }
                // Primitive fields take no null check: lastModified, takenTime, size, type and the
                // other number columns always receive the field's value.
                statement.bindLong(6, entity.modifiedTime);
                if (entity.language == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.language);
                }
                statement.bindLong(8, entity.startTime);
                statement.bindLong(9, entity.endTime);
                statement.bindLong(10, entity.channels);
                if (entity.container == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.container);
                }
                statement.bindLong(12, entity.trackStart);
                statement.bindLong(13, entity.trackEnd);
                if (entity.subtitle == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.subtitle);
                }
                statement.bindLong(15, entity.bookmark);
                if (entity.cover == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.cover);
                }
                if (entity.lyrics == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.lyrics);
                }
                // lngValue (18) and latValue (21) take bindDouble, the only non-integer number
                // binds of the row.
                statement.bindDouble(18, entity.volume);
                statement.bindLong(19, entity.rotation);
                statement.bindLong(20, entity.frameRate);
                statement.bindDouble(21, entity.ratio);
                if (entity.codec == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.codec);
                }
                statement.bindLong(23, entity.durationMs);
                // isPrivate is stored as 1 or 0; the cursor converter turns any non-zero value
                // back into true.
                statement.bindLong(24, entity.favorite ? 1 : 0);
                if (entity.artist == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.artist);
                }
                if (entity.otherValue == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.otherValue);
                }
                if (entity.otherValue1 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.otherValue1);
                }
                if (entity.otherValue2 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.otherValue2);
                }
                statement.bindLong(29, entity.otherValueInt);
                statement.bindLong(30, entity.otherValueInt1);
                statement.bindLong(31, entity.otherValueInt2);
                statement.bindLong(32, entity.otherValueLong);
            }
        };
        this.__updateAdapterOfVideoBean = new EntityDeletionOrUpdateAdapter<VideoBean>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: a constraint failure, such as setting a path another row already has
                // if path is unique, makes the statement throw; since updateMediaList runs all
                // beans in one transaction, the whole list is then rolled back.
                return "UPDATE OR ABORT `media` SET `id` = ?,`filename` = ?,`belongTo` = ?,`path` = ?,`parentPath` = ?,`lastModified` = ?,`lastModifiedDay` = ?,`takenTime` = ?,`size` = ?,`type` = ?,`parentName` = ?,`videoDuration` = ?,`deleteTS` = ?,`originalPath` = ?,`folderId` = ?,`folderName` = ?,`typeName` = ?,`lngValue` = ?,`hasLocation` = ?,`has_address` = ?,`latValue` = ?,`addressCity` = ?,`addressCityId` = ?,`isPrivate` = ?,`extendValue` = ?,`otherValueStr` = ?,`otherValueStr1` = ?,`otherValueStr2` = ?,`otherValueInt` = ?,`otherValueInt1` = ?,`otherValueInt2` = ?,`otherValueLong` = ? WHERE `id` = ?";
            }

            // Binds the same 32 values as the insert adapter, in the same positions, then the id
            // once more for the WHERE.
            @Override
            public void bind(final SupportSQLiteStatement statement, final VideoBean entity) {
                if (entity.dateTaken == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.dateTaken);
                }
                if (entity.album == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.album);
                }
                if (entity.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.title);
                }
                if (entity.genre == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.genre);
                }
                if (entity.bitrate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.bitrate);
                }
                statement.bindLong(6, entity.modifiedTime);
                if (entity.language == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.language);
                }
                statement.bindLong(8, entity.startTime);
                statement.bindLong(9, entity.endTime);
                statement.bindLong(10, entity.channels);
                if (entity.container == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.container);
                }
                statement.bindLong(12, entity.trackStart);
                statement.bindLong(13, entity.trackEnd);
                if (entity.subtitle == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.subtitle);
                }
                statement.bindLong(15, entity.bookmark);
                if (entity.cover == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.cover);
                }
                if (entity.lyrics == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.lyrics);
                }
                statement.bindDouble(18, entity.volume);
                statement.bindLong(19, entity.rotation);
                statement.bindLong(20, entity.frameRate);
                statement.bindDouble(21, entity.ratio);
                if (entity.codec == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, entity.codec);
                }
                statement.bindLong(23, entity.durationMs);
                statement.bindLong(24, entity.favorite ? 1 : 0);
                if (entity.artist == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entity.artist);
                }
                if (entity.otherValue == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.otherValue);
                }
                if (entity.otherValue1 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entity.otherValue1);
                }
                if (entity.otherValue2 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entity.otherValue2);
                }
                statement.bindLong(29, entity.otherValueInt);
                statement.bindLong(30, entity.otherValueInt1);
                statement.bindLong(31, entity.otherValueInt2);
                statement.bindLong(32, entity.otherValueLong);
                // Placeholder 33 is the WHERE id: a bean whose id is null binds NULL there, and id
                // = NULL is never true, so that bean changes no row.
                if (entity.dateTaken == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, entity.dateTaken);
                }
            }
        };
        // Shared statement of deleteByPath: path is its only argument, and an exact match removes
        // only rows with that path.
        this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM media WHERE path = ?";
            }
        };
        // Shared statement of deleteByFolder: it removes every row of one space, vault, device and
        // recycle-bin rows alike.
        this.__preparedStmtOfDeleteByFolder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM media WHERE belongTo = ?";
            }
        };
        // Shared statement of updateVideoInfo: three new values and then the id, bound in that
        // order.
        this.__preparedStmtOfUpdateVideoInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE media SET filename = ?, parentName = ?, originalPath = ? WHERE id = ?";
            }
        };
        // Shared statement of updateDuration: the duration first, the id second.
        this.__preparedStmtOfUpdateDuration = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE media SET videoDuration = ? WHERE id = ?";
            }
        };
        // Shared statement of updateModifiedTime; updateLastModified compiles its own statement
        // because it sets takenTime as well.
        this.__preparedStmtOfUpdateModifiedTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE media SET lastModified = ?, lastModifiedDay = ? WHERE path = ?";
            }
        };
        this.__preparedStmtOfUpdateBelongTo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Moves rows by exact match of the old belongTo; placeholder 1 is the new value
                // and 2 the old one.
                return "UPDATE media SET belongTo = ? WHERE belongTo = ?";
            }
        };
        // Shared statement of replacePathPrefix: one new value, then two old ones.
        this.__preparedStmtOfReplacePathPrefix = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE media SET belongTo = ? WHERE belongTo = ? OR belongTo = ?";
            }
        };
    }

    @Override
    public void insert(final VideoBean bean) {
        // Room throws here when the call comes from a coroutine context that inherited a
        // suspending transaction this thread is not part of; every method here runs this check
        // before its query or write.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVideoBean.insert(bean);
            // Marks the transaction for commit; if the insert throws first, this line is skipped
            // and endTransaction in finally rolls the work back. Every write below follows the
            // same begin, mark, end order.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All rows in one transaction: either every bean is stored or none is.
     */
    @Override
    public void saveAll(final List<VideoBean> beans) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list overload binds and runs the statement once per bean inside the transaction
            // opened above; an empty list inserts nothing and commits an empty transaction.
            __insertionAdapterOfVideoBean.insert(beans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites every column of each row, matched by id; beans without an id change nothing.
     */
    @Override
    public void updateMediaList(final List<VideoBean> beans) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per bean, matched by id alone, so path and
            // belongTo are overwritten with whatever the bean holds; the count of changed rows it
            // returns is dropped here, so a caller cannot tell which beans matched.
            __updateAdapterOfVideoBean.handleMultiple(beans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs a statement the caller has built; it takes no arguments.
     */
    @Override
    public void execSql(final String sql) {
        // Room rejects this call on the main thread unless the database was built to allow
        // main-thread queries.
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The text goes straight to execSQL on the writable database with nothing bound, so
            // any value in it must already be written into the SQL; execSQL takes one statement
            // that returns no rows.
            __db.getOpenHelper().getWritableDatabase().execSQL(sql);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByPath(final String path) {
        __db.assertNotSuspendingTransaction();
        // Hands out the statement prepared in the constructor; every placeholder is bound again
        // below, so values from an earlier call cannot carry into this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
        // A null path is bound as NULL, and path = NULL is never true in SQL, so the call deletes
        // nothing.
        if (path == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, path);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which this method does not
            // pass on.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Given back only after the transaction has ended, whether it committed or rolled
            // back, so the next deleteByPath can take the same statement.
            __preparedStmtOfDeleteByPath.release(_stmt);
        }
    }

    @Override
    public void deleteByFolder(final String belongTo) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFolder.acquire();
        // belongTo = NULL matches no row either, so rows whose belongTo column is NULL are out of
        // reach of this method.
        if (belongTo == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, belongTo);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByFolder.release(_stmt);
        }
    }

    /**
     * Writes back filename, parentName and originalPath of the row with the bean's id.
     */
    @Override
    public void updateVideoInfo(final VideoBean bean) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoInfo.acquire();
        // The three new values come first and the id last, matching the SET and WHERE order; a
        // bean with a null id updates nothing, and a null value sets that column to NULL.
        if (bean.album == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, bean.album);
        }
        if (bean.container == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, bean.container);
        }
        if (bean.subtitle == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, bean.subtitle);
        }
        if (bean.dateTaken == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindLong(4, bean.dateTaken);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateVideoInfo.release(_stmt);
        }
    }

    /**
     * Writes back videoDuration of the row with the bean's id.
     */
    @Override
    public void updateDuration(final VideoBean bean) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDuration.acquire();
        // videoDuration is set from trackStart; for example a bean with trackStart 5000 and id 7
        // runs UPDATE media SET videoDuration = 5000 WHERE id = 7.
        _stmt.bindLong(1, bean.trackStart);
        if (bean.dateTaken == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindLong(2, bean.dateTaken);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateDuration.release(_stmt);
        }
    }

    @Override
    public void updateModifiedTime(final String path, final long lastModified, final String lastModifiedDay) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateModifiedTime.acquire();
        // Matched by path, where updateVideoInfo and updateDuration match by id; takenTime is left
        // as it was.
        _stmt.bindLong(1, lastModified);
        if (lastModifiedDay == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, lastModifiedDay);
        }
        if (path == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, path);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateModifiedTime.release(_stmt);
        }
    }

    /**
     * Moves every row of one space (belongTo) to another.
     */
    @Override
    public void updateBelongTo(final String belongTo, final String newBelongTo) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBelongTo.acquire();
        // The SQL takes the new value first and the old one second, the reverse of the method's
        // arguments, and the binds follow the SQL: updateBelongTo("a", "b") moves every row of "a"
        // to "b".
        if (newBelongTo == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, newBelongTo);
        }
        if (belongTo == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, belongTo);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateBelongTo.release(_stmt);
        }
    }

    /**
     * Moves the rows whose belongTo is either of the first two values to newBelongTo.
     */
    @Override
    public void replacePathPrefix(final String belongTo, final String otherBelongTo, final String newBelongTo) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfReplacePathPrefix.acquire();
        // Placeholder 1 is newBelongTo and 2 and 3 the two old values, so replacePathPrefix("a",
        // "b", "c") moves the rows of both "a" and "b" to "c"; a null old value matches nothing
        // for its half of the OR.
        if (newBelongTo == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, newBelongTo);
        }
        if (belongTo == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, belongTo);
        }
        if (otherBelongTo == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, otherBelongTo);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfReplacePathPrefix.release(_stmt);
        }
    }

    /**
     * One statement for the whole list, so callers keep it under SQLite's bound-argument limit
     * (MediaIndexer cuts it into batches of 900).
     */
    @Override
    public void deleteByPaths(final List<String> paths) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM media WHERE path IN (");
        // One ? per path, comma-separated: three paths give DELETE FROM media WHERE path IN
        // (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, paths.size());
        _stringBuilder.append(")");
        // Compiled on each call, because the text depends on the list's size and so cannot be
        // prepared once like the statements built in the constructor.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        // Placeholders count from 1 in list order; a null entry is bound as NULL and matches no
        // row.
        int _argIndex = 1;
        for (String _item : paths) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // All listed paths go in one statement inside one transaction, so either every
            // matching row is deleted or, on failure, none is.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Takes files of one space out of the recycle bin (deleteTS back to 0). The caller keeps the
     * list under SQLite's bound-argument limit.
     */
    @Override
    public void restoreFromTrash(final List<String> paths, final String belongTo) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only rows of the given space are restored; a listed path that belongs to another space
        // stays in the bin.
        _stringBuilder.append("UPDATE media SET deleteTS = 0 WHERE belongTo = ? AND path IN (");
        StringUtil.appendPlaceholders(_stringBuilder, paths.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        if (belongTo == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, belongTo);
        }
        // belongTo takes placeholder 1, so the paths start at 2: paths "x" and "y" with belongTo
        // "s" give belongTo = ? AND path IN (?,?), bound as 1 = "s", 2 = "x", 3 = "y".
        int _argIndex = 2;
        for (String _item : paths) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<VideoBean> queryByPaths(final List<String> paths) {
        // Reads go through a pooled RoomSQLiteQuery rather than a compiled statement, because the
        // result is a cursor of rows.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM media WHERE path IN (");
        final int _inputSize = paths.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The pooled query is sized for one argument per path; queryVideos releases it after
        // reading, so it is not used again here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : paths) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return queryVideos(_statement);
    }

    @Override
    public List<VideoBean> getAllVideos() {
        // No filter: every row comes back, vault, device and recycle-bin alike, read with SELECT *
        // so every VideoBean field is filled.
        return queryVideos(RoomSQLiteQuery.acquire("SELECT * FROM media", 0));
    }

    @Override
    public List<VideoBean> findByFolder(final String belongTo) {
        // Every row of one space whatever its isPrivate or deleteTS; a null belongTo returns an
        // empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE belongTo = ?", 1);
        if (belongTo == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, belongTo);
        }
        return queryVideos(_statement);
    }

    /**
     * Rows whose filename, parentName or originalPath is NULL or empty.
     */
    @Override
    public List<VideoBean> getVideosMissingInfo() {
        // These are the three columns updateVideoInfo writes, so a row completed that way drops
        // out of this list on the next call.
        return queryVideos(RoomSQLiteQuery.acquire("SELECT * FROM media WHERE ifnull(filename, '') = '' OR ifnull(parentName, '') = '' OR ifnull(originalPath, '') = ''", 0));
    }

    /**
     * Video rows with no duration yet.
     */
    @Override
    public List<VideoBean> getVideosWithoutVideoDuration() {
        // videoDuration <= 0 catches 0 and any negative value: a video row stored with
        // videoDuration 0 is listed, one at 1 is not. updateDuration is the method that writes
        // this column by id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE type = ? AND videoDuration <= 0", 1);
        _statement.bindLong(1, TYPE_VIDEO);
        return queryVideos(_statement);
    }

    /**
     * Audio rows with no duration yet.
     */
    @Override
    public List<VideoBean> getVideosWithoutMediaDuration() {
        // The same select as getVideosWithoutVideoDuration with TYPE_AUDIO bound instead; audio
        // rows keep their duration in videoDuration too.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE type = ? AND videoDuration <= 0", 1);
        _statement.bindLong(1, TYPE_AUDIO);
        return queryVideos(_statement);
    }

    /**
     * Null when no row has this path (path is unique).
     */
    @Override
    public VideoBean findVideoByPath(final String path) {
        // LIMIT 1 keeps the list to one element at most; queryFile and getLatestVideo turn their
        // lists into a single bean the same way.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE path = ? LIMIT 1", 1);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        final List<VideoBean> _result = queryVideos(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * The row of one space whose file name is filename, or null.
     */
    @Override
    public VideoBean queryFile(final String filename, final String belongTo) {
        // If several rows of the space share the filename, LIMIT 1 with no ORDER BY returns one of
        // them, and which one is not fixed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE filename = ? AND belongTo = ? LIMIT 1", 2);
        if (filename == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, filename);
        }
        if (belongTo == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, belongTo);
        }
        final List<VideoBean> _result = queryVideos(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * The rows of one vault folder of one space.
     */
    @Override
    public List<VideoBean> queryFolderFiles(final String folderName, final String belongTo) {
        // Matches the folderName column exactly, and unlike countMedia keeps non-vault and
        // recycle-bin rows of that folder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE folderName = ? AND belongTo = ?", 2);
        if (folderName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, folderName);
        }
        if (belongTo == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, belongTo);
        }
        return queryVideos(_statement);
    }

    /**
     * A renamed file: the row at oldPath gets its new path, file name and modification time.
     */
    @Override
    public void updateFile(final String path, final long lastModified, final String lastModifiedDay, final String oldPath, final String filename) {
        __db.assertNotSuspendingTransaction();
        // Binds the new path, lastModified, lastModifiedDay and filename, then the old path of the
        // WHERE: renaming /a/x.jpg to /a/y.jpg is updateFile("/a/y.jpg", time, day, "/a/x.jpg",
        // "y.jpg").
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE media SET path = ?, lastModified = ?, lastModifiedDay = ?, filename = ? WHERE path = ?");
        if (path == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, path);
        }
        _stmt.bindLong(2, lastModified);
        if (lastModifiedDay == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, lastModifiedDay);
        }
        if (filename == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, filename);
        }
        if (oldPath == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, oldPath);
        }
        __db.beginTransaction();
        try {
            // When no row has oldPath nothing changes and no error is raised; when the new values
            // break a constraint the statement throws and the transaction rolls back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<String> getAllFilePaths() {
        // Selects only path, so the loop reads column 0 by position; a NULL path becomes a null
        // element rather than being skipped.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT path FROM media", 0);
        __db.assertNotSuspendingTransaction();
        // maySort is false and no cancellation signal is passed, so the query runs as written to
        // its end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * True when some row's belongTo equals either value.
     */
    @Override
    public boolean hasPathPrefix(final String belongTo, final String otherBelongTo) {
        // COUNT(*) always yields one row, so the test is on the number: two rows of the first
        // value and none of the second give 2 > 0, true; null for both values gives 0, false.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM media WHERE belongTo = ? OR belongTo = ?", 2);
        if (belongTo == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, belongTo);
        }
        if (otherBelongTo == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, otherBelongTo);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && _cursor.getInt(0) > 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Device media (not hidden, not in the recycle bin) of one type.
     */
    @Override
    public int countByDirectory(final int type) {
        // isPrivate = 0 AND deleteTS = 0 is the device-media filter that countByDirectories,
        // countAll and getLatestVideo share.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM media WHERE isPrivate = 0 AND deleteTS = 0 AND type = ?", 1);
        _statement.bindLong(1, type);
        return queryCount(_statement);
    }

    /**
     * Device media of any of the given types.
     */
    @Override
    public int countByDirectories(final int[] types) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(*) FROM media WHERE isPrivate = 0 AND deleteTS = 0 AND type IN (");
        final int _inputSize = types.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // One placeholder per type: TYPE_VIDEO and TYPE_AUDIO give type IN (?,?) with 2 bound at 1
        // and 32 at 2, and a type listed twice does not count a row twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (int _item : types) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        return queryCount(_statement);
    }

    /**
     * All device media.
     */
    @Override
    public int countAll() {
        return queryCount(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM media WHERE isPrivate = 0 AND deleteTS = 0", 0));
    }

    /**
     * The most recently modified device media row, or null.
     */
    @Override
    public VideoBean getLatestVideo() {
        // ORDER BY lastModified DESC picks the row with the largest lastModified; between rows
        // with equal values the choice is not fixed.
        final List<VideoBean> _result = queryVideos(RoomSQLiteQuery.acquire("SELECT * FROM media WHERE isPrivate = 0 AND deleteTS = 0 ORDER BY lastModified DESC LIMIT 1", 0));
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * Shared reader of the single-number counts: a result with no row gives 0, and the query is
     * released here, so each caller passes a freshly acquired one.
     */
    public int queryCount(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Vault files whose cloud state (otherValueInt1: 0 not uploaded, 1 uploaded, 2 uploading) is
     * not "uploaded", as upload requests; the remark carries the file's space (belongTo).
     */
    @Override
    public List<CloudUploadRequest> getAllNeedUploadFiles() {
        // otherValueInt1 != 1 keeps both 0 and 2, so a file left at 2 by an upload that stopped is
        // listed again. The five columns come in a fixed order and are read by position below, in
        // the order CloudUploadRequest takes them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT path, folderName, filename, lastModified, belongTo FROM media WHERE isPrivate = 1 AND deleteTS = 0 AND otherValueInt1 != 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<CloudUploadRequest> _result = new ArrayList<CloudUploadRequest>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CloudUploadRequest _item = new CloudUploadRequest(_cursor.isNull(0) ? null : _cursor.getString(0),
                        _cursor.isNull(1) ? null : _cursor.getString(1), _cursor.isNull(2) ? null : _cursor.getString(2),
                        _cursor.getLong(3), _cursor.isNull(4) ? null : _cursor.getString(4));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets the cloud state of the file at path; returns the number of rows changed.
     */
    @Override
    public int updateCloudUploadFileState(final int state, final String path) {
        __db.assertNotSuspendingTransaction();
        // Compiled per call; state fills placeholder 1 and path placeholder 2. A path that no row
        // has gives 0.
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE media SET otherValueInt1 = ? WHERE path = ?");
        _stmt.bindLong(1, state);
        if (path == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, path);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returned from inside try; finally still ends the transaction, and it commits because
            // setTransactionSuccessful has already run.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets the cloud state of every vault file.
     */
    @Override
    public void refreshPrivateFileState(final int state) {
        __db.assertNotSuspendingTransaction();
        // Touches only vault rows, recycle-bin ones included, since deleteTS is not tested.
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE media SET otherValueInt1 = ? WHERE isPrivate = 1");
        _stmt.bindLong(1, state);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Files left "uploading" (an upload that was cut off) go back to "not uploaded".
     */
    @Override
    public void resetUploadingPrivateFileState() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE media SET otherValueInt1 = ? WHERE otherValueInt1 = ?");
        // With 0 and 2 bound the statement is UPDATE media SET otherValueInt1 = 0 WHERE
        // otherValueInt1 = 2; it tests no isPrivate, so any row at 2 is reset.
        _stmt.bindLong(1, 0);
        _stmt.bindLong(2, 2);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Like updateModifiedTime, and also sets takenTime, the time the lists show and sort by.
     */
    @Override
    public void updateLastModified(final String path, final long lastModified, final String lastModifiedDay, final long takenTime) {
        __db.assertNotSuspendingTransaction();
        // Compiled per call; binds lastModified, lastModifiedDay and takenTime, then the path of
        // the WHERE.
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE media SET lastModified = ?, lastModifiedDay = ?, takenTime = ? WHERE path = ?");
        _stmt.bindLong(1, lastModified);
        if (lastModifiedDay == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, lastModifiedDay);
        }
        _stmt.bindLong(3, takenTime);
        if (path == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, path);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Number of files in one vault folder of one space, recycle bin excluded.
     */
    @Override
    public int countMedia(final String folderName, final String belongTo) {
        // Both folder and space must match and only vault rows outside the bin count; a null for
        // either argument gives 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM media WHERE isPrivate = 1 AND deleteTS = 0 AND folderName = ? AND belongTo = ?", 2);
        if (folderName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, folderName);
        }
        if (belongTo == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, belongTo);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Raw query of per-folder upload counts: columns folderName, uploadCount and uploadingCount.
     */
    @Override
    public List<CloudState> queryCloudStates(final String sql) {
        // The text runs with no arguments. Columns are found by name once, before the loop, and a
        // missing one (-1) leaves that field unset on every row: SELECT folderName, COUNT(*) AS
        // uploadCount ... GROUP BY folderName fills folderName and uploadCount and leaves
        // uploadingCount at its default.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(_cursor, "folderName");
            final int _cursorIndexOfUploadCount = CursorUtil.getColumnIndex(_cursor, "uploadCount");
            final int _cursorIndexOfUploadingCount = CursorUtil.getColumnIndex(_cursor, "uploadingCount");
            final List<CloudState> _result = new ArrayList<CloudState>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CloudState _item = new CloudState();
                if (_cursorIndexOfFolderName != -1) {
                    _item.folderName = _cursor.isNull(_cursorIndexOfFolderName) ? null : _cursor.getString(_cursorIndexOfFolderName);
                }
                if (_cursorIndexOfUploadCount != -1) {
                    _item.uploadCount = _cursor.getInt(_cursorIndexOfUploadCount);
                }
                if (_cursorIndexOfUploadingCount != -1) {
                    _item.uploadingCount = _cursor.getInt(_cursorIndexOfUploadingCount);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a grouped select the caller has built (no arguments) and maps the columns it names
     * onto DirectoryBean: parentName, parentPath, originalPath, path, folderName, size and
     * lastModified by name, num (the row count) to count. A select without a lastModified column
     * gives its max(...) as time column to lastModified. Columns the select leaves out keep the
     * field's default.
     */
    @Override
    public List<DirectoryBean> queryDirectories(final String sql) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once for the whole cursor, as every row has the same columns.
            final int _cursorIndexOfParentName = CursorUtil.getColumnIndex(_cursor, "parentName");
            final int _cursorIndexOfParentPath = CursorUtil.getColumnIndex(_cursor, "parentPath");
            final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndex(_cursor, "originalPath");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndex(_cursor, "path");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(_cursor, "folderName");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "size");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(_cursor, "lastModified");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
            // Example: SELECT parentPath, COUNT(*) AS num, max(lastModified) AS time FROM media
            // GROUP BY parentPath fills parentPath, count and lastModified and leaves the other
            // fields at their defaults.
            final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
            final List<DirectoryBean> _result = new ArrayList<DirectoryBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A new DirectoryBean per row, so fields of one group never carry over to the
                // next.
                final DirectoryBean _item = new DirectoryBean();
                if (_cursorIndexOfParentName != -1) {
                    _item.parentName = _cursor.isNull(_cursorIndexOfParentName) ? null : _cursor.getString(_cursorIndexOfParentName);
                }
                if (_cursorIndexOfParentPath != -1) {
                    _item.parentPath = _cursor.isNull(_cursorIndexOfParentPath) ? null : _cursor.getString(_cursorIndexOfParentPath);
                }
                if (_cursorIndexOfOriginalPath != -1) {
                    _item.originalPath = _cursor.isNull(_cursorIndexOfOriginalPath) ? null : _cursor.getString(_cursorIndexOfOriginalPath);
                }
                if (_cursorIndexOfPath != -1) {
                    _item.path = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursorIndexOfFolderName != -1) {
                    _item.folderName = _cursor.isNull(_cursorIndexOfFolderName) ? null : _cursor.getString(_cursorIndexOfFolderName);
                }
                if (_cursorIndexOfSize != -1) {
                    _item.size = _cursor.getLong(_cursorIndexOfSize);
                }
                if (_cursorIndexOfLastModified != -1) {
                    _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                } else if (_cursorIndexOfTime != -1) {
                    _item.lastModified = _cursor.getLong(_cursorIndexOfTime);
                }
                if (_cursorIndexOfNum != -1) {
                    _item.count = _cursor.getInt(_cursorIndexOfNum);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a select the caller has built (no arguments) and maps the columns it names onto
     * MediumBean: path, parentPath, folderName, lastModified, lastModifiedDay, size, type and
     * deleteTS by name, videoDuration to createdTime, originalPath to extra, otherValueInt1 (the
     * upload state) to mediaType, filename (the display name) to mimeType and takenTime to
     * duration. Columns the select leaves out keep the field's default.
     */
    @Override
    public List<MediumBean> query(final String sql) {
        // The caller names the columns it wants; SELECT path, filename, takenTime FROM media fills
        // path, mimeType and duration and leaves the rest at their defaults.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<MediumBean> _result = new ArrayList<MediumBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_MediumBean(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Common reader of the VideoBean selects: it owns the query it is given and releases it in
     * finally, and an empty result is an empty list, never null.
     */
    public List<VideoBean> queryVideos(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<VideoBean> _result = new ArrayList<VideoBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_VideoBean(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks each column up by name on every row, so a select returning only some columns still
     * maps. Each column lands in the same field the insert adapter binds it from, so the mapping
     * in the class comment holds in both directions.
     */
    public VideoBean __entityCursorConverter_VideoBean(final Cursor _cursor) {
        final VideoBean _entity = new VideoBean();
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
        if (_cursorIndexOfId != -1) {
            // id is held in a Long, so a NULL id stays null instead of becoming 0.
            _entity.dateTaken = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        }
        final int _cursorIndexOfFilename = CursorUtil.getColumnIndex(_cursor, "filename");
        if (_cursorIndexOfFilename != -1) {
            _entity.album = _cursor.isNull(_cursorIndexOfFilename) ? null : _cursor.getString(_cursorIndexOfFilename);
        }
        final int _cursorIndexOfBelongTo = CursorUtil.getColumnIndex(_cursor, "belongTo");
        if (_cursorIndexOfBelongTo != -1) {
            _entity.title = _cursor.isNull(_cursorIndexOfBelongTo) ? null : _cursor.getString(_cursorIndexOfBelongTo);
        }
        final int _cursorIndexOfPath = CursorUtil.getColumnIndex(_cursor, "path");
        if (_cursorIndexOfPath != -1) {
            _entity.genre = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
        }
        final int _cursorIndexOfParentPath = CursorUtil.getColumnIndex(_cursor, "parentPath");
        if (_cursorIndexOfParentPath != -1) {
            _entity.bitrate = _cursor.isNull(_cursorIndexOfParentPath) ? null : _cursor.getString(_cursorIndexOfParentPath);
        }
        // Number columns such as lastModified, takenTime and size are read with getLong and no
        // isNull check, since their fields are primitives.
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(_cursor, "lastModified");
        if (_cursorIndexOfLastModified != -1) {
            _entity.modifiedTime = _cursor.getLong(_cursorIndexOfLastModified);
        }
        final int _cursorIndexOfLastModifiedDay = CursorUtil.getColumnIndex(_cursor, "lastModifiedDay");
        if (_cursorIndexOfLastModifiedDay != -1) {
            _entity.language = _cursor.isNull(_cursorIndexOfLastModifiedDay) ? null : _cursor.getString(_cursorIndexOfLastModifiedDay);
        }
        final int _cursorIndexOfTakenTime = CursorUtil.getColumnIndex(_cursor, "takenTime");
        if (_cursorIndexOfTakenTime != -1) {
            _entity.startTime = _cursor.getLong(_cursorIndexOfTakenTime);
        }
        final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "size");
        if (_cursorIndexOfSize != -1) {
            _entity.endTime = _cursor.getLong(_cursorIndexOfSize);
        }
        final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
        if (_cursorIndexOfType != -1) {
            _entity.channels = _cursor.getInt(_cursorIndexOfType);
        }
        final int _cursorIndexOfParentName = CursorUtil.getColumnIndex(_cursor, "parentName");
        if (_cursorIndexOfParentName != -1) {
            _entity.container = _cursor.isNull(_cursorIndexOfParentName) ? null : _cursor.getString(_cursorIndexOfParentName);
        }
        final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndex(_cursor, "videoDuration");
        if (_cursorIndexOfVideoDuration != -1) {
            _entity.trackStart = _cursor.getLong(_cursorIndexOfVideoDuration);
        }
        final int _cursorIndexOfDeleteTS = CursorUtil.getColumnIndex(_cursor, "deleteTS");
        if (_cursorIndexOfDeleteTS != -1) {
            _entity.trackEnd = _cursor.getLong(_cursorIndexOfDeleteTS);
        }
        final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndex(_cursor, "originalPath");
        if (_cursorIndexOfOriginalPath != -1) {
            _entity.subtitle = _cursor.isNull(_cursorIndexOfOriginalPath) ? null : _cursor.getString(_cursorIndexOfOriginalPath);
        }
        final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(_cursor, "folderId");
        if (_cursorIndexOfFolderId != -1) {
            _entity.bookmark = _cursor.getLong(_cursorIndexOfFolderId);
        }
        final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(_cursor, "folderName");
        if (_cursorIndexOfFolderName != -1) {
            _entity.cover = _cursor.isNull(_cursorIndexOfFolderName) ? null : _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _cursorIndexOfTypeName = CursorUtil.getColumnIndex(_cursor, "typeName");
        if (_cursorIndexOfTypeName != -1) {
            _entity.lyrics = _cursor.isNull(_cursorIndexOfTypeName) ? null : _cursor.getString(_cursorIndexOfTypeName);
        }
        final int _cursorIndexOfLngValue = CursorUtil.getColumnIndex(_cursor, "lngValue");
        if (_cursorIndexOfLngValue != -1) {
            _entity.volume = _cursor.getFloat(_cursorIndexOfLngValue);
        }
        final int _cursorIndexOfHasLocation = CursorUtil.getColumnIndex(_cursor, "hasLocation");
        if (_cursorIndexOfHasLocation != -1) {
            _entity.rotation = _cursor.getInt(_cursorIndexOfHasLocation);
        }
        final int _cursorIndexOfHasaddress = CursorUtil.getColumnIndex(_cursor, "has_address");
        if (_cursorIndexOfHasaddress != -1) {
            _entity.frameRate = _cursor.getInt(_cursorIndexOfHasaddress);
        }
        final int _cursorIndexOfLatValue = CursorUtil.getColumnIndex(_cursor, "latValue");
        if (_cursorIndexOfLatValue != -1) {
            _entity.ratio = _cursor.getFloat(_cursorIndexOfLatValue);
        }
        final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndex(_cursor, "addressCity");
        if (_cursorIndexOfAddressCity != -1) {
            _entity.codec = _cursor.isNull(_cursorIndexOfAddressCity) ? null : _cursor.getString(_cursorIndexOfAddressCity);
        }
        final int _cursorIndexOfAddressCityId = CursorUtil.getColumnIndex(_cursor, "addressCityId");
        if (_cursorIndexOfAddressCityId != -1) {
            _entity.durationMs = _cursor.getLong(_cursorIndexOfAddressCityId);
        }
        final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndex(_cursor, "isPrivate");
        if (_cursorIndexOfIsPrivate != -1) {
            // Any non-zero isPrivate reads as true, matching the 1 or 0 the adapters write.
            _entity.favorite = _cursor.getInt(_cursorIndexOfIsPrivate) != 0;
        }
        final int _cursorIndexOfExtendValue = CursorUtil.getColumnIndex(_cursor, "extendValue");
        if (_cursorIndexOfExtendValue != -1) {
            _entity.artist = _cursor.isNull(_cursorIndexOfExtendValue) ? null : _cursor.getString(_cursorIndexOfExtendValue);
        }
        final int _cursorIndexOfOtherValueStr = CursorUtil.getColumnIndex(_cursor, "otherValueStr");
        if (_cursorIndexOfOtherValueStr != -1) {
            _entity.otherValue = _cursor.isNull(_cursorIndexOfOtherValueStr) ? null : _cursor.getString(_cursorIndexOfOtherValueStr);
        }
        final int _cursorIndexOfOtherValueStr1 = CursorUtil.getColumnIndex(_cursor, "otherValueStr1");
        if (_cursorIndexOfOtherValueStr1 != -1) {
            _entity.otherValue1 = _cursor.isNull(_cursorIndexOfOtherValueStr1) ? null : _cursor.getString(_cursorIndexOfOtherValueStr1);
        }
        final int _cursorIndexOfOtherValueStr2 = CursorUtil.getColumnIndex(_cursor, "otherValueStr2");
        if (_cursorIndexOfOtherValueStr2 != -1) {
            _entity.otherValue2 = _cursor.isNull(_cursorIndexOfOtherValueStr2) ? null : _cursor.getString(_cursorIndexOfOtherValueStr2);
        }
        final int _cursorIndexOfOtherValueInt = CursorUtil.getColumnIndex(_cursor, "otherValueInt");
        if (_cursorIndexOfOtherValueInt != -1) {
            _entity.otherValueInt = _cursor.getInt(_cursorIndexOfOtherValueInt);
        }
        final int _cursorIndexOfOtherValueInt1 = CursorUtil.getColumnIndex(_cursor, "otherValueInt1");
        if (_cursorIndexOfOtherValueInt1 != -1) {
            _entity.otherValueInt1 = _cursor.getInt(_cursorIndexOfOtherValueInt1);
        }
        final int _cursorIndexOfOtherValueInt2 = CursorUtil.getColumnIndex(_cursor, "otherValueInt2");
        if (_cursorIndexOfOtherValueInt2 != -1) {
            _entity.otherValueInt2 = _cursor.getInt(_cursorIndexOfOtherValueInt2);
        }
        final int _cursorIndexOfOtherValueLong = CursorUtil.getColumnIndex(_cursor, "otherValueLong");
        if (_cursorIndexOfOtherValueLong != -1) {
            _entity.otherValueLong = _cursor.getLong(_cursorIndexOfOtherValueLong);
        }
        return _entity;
    }

    /**
     * Narrower mapping used by query(sql) only, with the same by-name lookup per row; a select
     * that names none of these columns yields beans holding only defaults.
     */
    public MediumBean __entityCursorConverter_MediumBean(final Cursor _cursor) {
        final MediumBean _entity = new MediumBean();
        final int _cursorIndexOfPath = CursorUtil.getColumnIndex(_cursor, "path");
        if (_cursorIndexOfPath != -1) {
            _entity.path = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
        }
        final int _cursorIndexOfParentPath = CursorUtil.getColumnIndex(_cursor, "parentPath");
        if (_cursorIndexOfParentPath != -1) {
            _entity.parentPath = _cursor.isNull(_cursorIndexOfParentPath) ? null : _cursor.getString(_cursorIndexOfParentPath);
        }
        final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(_cursor, "folderName");
        if (_cursorIndexOfFolderName != -1) {
            _entity.folderName = _cursor.isNull(_cursorIndexOfFolderName) ? null : _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(_cursor, "lastModified");
        if (_cursorIndexOfLastModified != -1) {
            _entity.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        final int _cursorIndexOfLastModifiedDay = CursorUtil.getColumnIndex(_cursor, "lastModifiedDay");
        if (_cursorIndexOfLastModifiedDay != -1) {
            _entity.lastModifiedDay = _cursor.isNull(_cursorIndexOfLastModifiedDay) ? null : _cursor.getString(_cursorIndexOfLastModifiedDay);
        }
        final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "size");
        if (_cursorIndexOfSize != -1) {
            _entity.size = _cursor.getLong(_cursorIndexOfSize);
        }
        final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
        if (_cursorIndexOfType != -1) {
            _entity.type = _cursor.getInt(_cursorIndexOfType);
        }
        final int _cursorIndexOfDeleteTS = CursorUtil.getColumnIndex(_cursor, "deleteTS");
        if (_cursorIndexOfDeleteTS != -1) {
            _entity.deleteTS = _cursor.getLong(_cursorIndexOfDeleteTS);
        }
        final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndex(_cursor, "videoDuration");
        if (_cursorIndexOfVideoDuration != -1) {
            _entity.createdTime = _cursor.getLong(_cursorIndexOfVideoDuration);
        }
        final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndex(_cursor, "originalPath");
        if (_cursorIndexOfOriginalPath != -1) {
            _entity.extra = _cursor.isNull(_cursorIndexOfOriginalPath) ? null : _cursor.getString(_cursorIndexOfOriginalPath);
        }
        // parentName is mapped by name as well.
        final int _cursorIndexOfParentName = CursorUtil.getColumnIndex(_cursor, "parentName");
        if (_cursorIndexOfParentName != -1) {
            _entity.parentName = _cursor.isNull(_cursorIndexOfParentName) ? null : _cursor.getString(_cursorIndexOfParentName);
        }
        final int _cursorIndexOfOtherValueInt1 = CursorUtil.getColumnIndex(_cursor, "otherValueInt1");
        if (_cursorIndexOfOtherValueInt1 != -1) {
            _entity.mediaType = _cursor.getInt(_cursorIndexOfOtherValueInt1);
        }
        final int _cursorIndexOfFilename = CursorUtil.getColumnIndex(_cursor, "filename");
        if (_cursorIndexOfFilename != -1) {
            _entity.mimeType = _cursor.isNull(_cursorIndexOfFilename) ? null : _cursor.getString(_cursorIndexOfFilename);
        }
        final int _cursorIndexOfTakenTime = CursorUtil.getColumnIndex(_cursor, "takenTime");
        if (_cursorIndexOfTakenTime != -1) {
            _entity.duration = _cursor.getLong(_cursorIndexOfTakenTime);
        }
        return _entity;
    }
}
