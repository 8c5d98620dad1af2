/*
 * Robolectric tests that the two database singletons, HiderDatabase and AppDatabase, store and
 * return rows through their DAOs and create their files in the app's database directory. Each test
 * opens one singleton with getInstance, writes, reads back and checks the values, and tearDown
 * closes and clears both static instances.
 */
package com.lorvizo.database.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selvovan.room.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.folder.dao.MediaDao;
import app.global.MainApplication;
import app.media.bean.MediaFileBean;
import app.media.bean.VideoBean;
import app.storage2.HiddenFolderInfo;
import app.storage2.IntruderInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class DatabaseTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Each test gets a fresh data directory, so the singletons must not outlive it.
        if (HiderDatabase.instance != null) {
            HiderDatabase.instance.close();
            HiderDatabase.instance = null;
        }
        // The same reset for the second database, so no test reuses a connection opened over an
        // earlier data directory.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    @Test
    public void hiderDatabaseKeepsLockedAppsAndIntruderPhotos() {
        HiderDatabase db = HiderDatabase.getInstance(context);

        HiddenFolderInfo lockedApp = new HiddenFolderInfo();
        lockedApp.folderName = "com.example.mail";
        db.intruderInfoDao().insert(lockedApp);
        List<HiddenFolderInfo> locked = db.intruderInfoDao().getAll();
        assertEquals(1, locked.size());
        assertEquals("com.example.mail", locked.get(0).folderName);
        // Deleting by the same value that was stored in folderName leaves the table empty.
        db.intruderInfoDao().deleteByPackage("com.example.mail");
        assertTrue(db.intruderInfoDao().getAll().isEmpty());

        IntruderInfo photo = new IntruderInfo("com.example.mail", "Mail", "/intruder/1.jpg");
        // 1700000000000 is larger than Integer.MAX_VALUE (2147483647), so reading it back intact
        // shows the column keeps a long.
        photo.timestamp = 1700000000000L;
        db.fakeSpaceInfoDao().insert(photo);
        // updateChecked looks the row up by its file path; the value 1 reads back as isChecked
        // true.
        db.fakeSpaceInfoDao().updateChecked("/intruder/1.jpg", 1);
        List<IntruderInfo> photos = db.fakeSpaceInfoDao().getAll();
        assertEquals(1, photos.size());
        assertEquals("/intruder/1.jpg", photos.get(0).filePath);
        assertEquals(1700000000000L, photos.get(0).timestamp);
        assertTrue(photos.get(0).isChecked);

        // The database file exists under the app's database path once a row has been written.
        assertTrue(context.getDatabasePath("hider_app.db").exists());
    }

    @Test
    public void appDatabaseKeepsFoldersAndMedia() {
        AppDatabase db = AppDatabase.getInstance(context);

        MediaFileBean folder = new MediaFileBean();
        folder.title = "Trips";
        // The folder is stored with "&" as its genre; queryFolder and findFile both match on title
        // and genre.
        folder.genre = "&";
        folder.duration = 1000L;
        db.tagDao().insertFolder(folder);
        assertEquals("Trips", db.tagDao().queryFolder("Trips", "&"));
        MediaFileBean storedFolder = db.tagDao().findFile("Trips", "&");
        // dateTaken was never set on the bean, yet the stored row has one, so it is filled during
        // the insert.
        assertNotNull(storedFolder.dateTaken);
        assertEquals(1000L, storedFolder.duration);

        VideoBean media = new VideoBean();
        media.genre = "/vault/Trips/a.mp4";
        media.title = "&";
        media.cover = "Trips";
        media.channels = MediaDao.TYPE_VIDEO;
        media.favorite = true;
        db.fileDao().insert(media);
        VideoBean storedMedia = db.fileDao().findVideoByPath("/vault/Trips/a.mp4");
        assertEquals("Trips", storedMedia.cover);
        assertTrue(storedMedia.favorite);
        // The stored video has no trackStart yet and is counted as lacking a duration; once
        // updateDuration writes 5000, it drops out of that list.
        assertEquals(1, db.fileDao().getVideosWithoutVideoDuration().size());
        storedMedia.trackStart = 5000L;
        db.fileDao().updateDuration(storedMedia);
        assertEquals(5000L, db.fileDao().findVideoByPath("/vault/Trips/a.mp4").trackStart);
        assertTrue(db.fileDao().getVideosWithoutVideoDuration().isEmpty());

        assertTrue(context.getDatabasePath("app_database.db").exists());
    }
}
