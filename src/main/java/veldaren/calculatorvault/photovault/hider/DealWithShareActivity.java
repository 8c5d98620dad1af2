/*
 * Receives content shared from other apps. It first runs two signature checks that end the process
 * on any mismatch or error, and only then reads the intent. Local file paths from the shared Uri
 * or Uris go into ShareQueue, and ShareQueue.pending is raised for any non-null intent so later
 * code knows to look at the queue. If other activities are already tracked, it brings up the
 * unlock screen when a password is set; otherwise it starts an activity whose class name is built
 * from a fixed name and the fake icon label. It then finishes itself.
 */
package veldaren.calculatorvault.photovault.hider;

import app.detail.GalleryUtils;

import app.cloud3.UriPathResolver;

import app.common.AppIconManager;

import app.global.AppStateManager;

import app.helper.AppHelper;

import app.hider.HiderConfig;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.pinyin.PinyinHelper;

import com.lorvizo.calculator.password.ac.SelfUnlockActivity;

import hooks.ErrorHooks;

import app.share.ShareQueue;

import app.security2.IntegrityChecker;

import kotlin.jvm.internal.Intrinsics;

import app.security2.IntegrityChecker;

import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class DealWithShareActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntegrityChecker keyGuard = IntegrityChecker.INSTANCE;
        try {
            IntegrityChecker checkGuard = IntegrityChecker.INSTANCE;
            // Takes characters 957 to 987 of the signature text. A shorter text throws here, and
            // the catch below halts the process, so an error ends the same way as a mismatch.
            String substring = IntegrityChecker.readSignature(this).substring(957, 988);
            Intrinsics.checkNotNull(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNull(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "4059bc9737dc94a003cc7f273bf1174".getBytes(charset);
            Intrinsics.checkNotNull(expected, "this as java.lang.String).getBytes(charset)");
            // either a random-length prefix or the whole value is compared
            if (System.currentTimeMillis() % 2 == 0) {
                // For the 31-byte value, bytes.length / 2 is 15, and the loop compares indices 0
                // through bound inclusive.
                int bound = IntegrityChecker.random.nextInt(0, bytes.length / 2);
                int index = 0;
                int result;
                while (true) {
                    // Passing bound means every compared byte matched. 134217728 equals 0x8000000,
                    // so the XOR below gives 0 and the check passes; for example, with bound 3 and
                    // four matching bytes, index reaches 4 and the check passes.
                    if (index > bound) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != expected[index]) {
                        // A mismatch sets 16, and 16 ^ 0x8000000 is nonzero, so the process is
                        // halted.
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker failGuard = IntegrityChecker.INSTANCE;
                    IntegrityChecker.haltProcess();
                    // throw null raises a NullPointerException if haltProcess returns; inside the
                    // try, the catch below takes it and halts again.
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityChecker.haltProcess();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker catchGuard = IntegrityChecker.INSTANCE;
            IntegrityChecker.haltProcess();
            throw null;
        }
        IntegrityChecker keyGuardTwo = IntegrityChecker.INSTANCE;
        try {
            IntegrityChecker checkGuard = IntegrityChecker.INSTANCE;
            // The second check uses the same scheme on characters 1489 to 1519, compared against a
            // second expected value.
            String substring = IntegrityChecker.readSignature(this).substring(1489, 1520);
            Intrinsics.checkNotNull(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNull(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "19b912d913e04b590472698155a0c88".getBytes(charset);
            Intrinsics.checkNotNull(expected, "this as java.lang.String).getBytes(charset)");
            // either a random-length prefix or the whole value is compared
            if (System.currentTimeMillis() % 2 == 0) {
                int bound = IntegrityChecker.random.nextInt(0, bytes.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > bound) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker failGuard = IntegrityChecker.INSTANCE;
                    IntegrityChecker.haltProcess();
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityChecker.haltProcess();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker catchGuard = IntegrityChecker.INSTANCE;
            IntegrityChecker.haltProcess();
            throw null;
        }
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            String type = intent.getType();
            // The single-item branch runs only when a MIME type is present and the action equals
            // the first decoded constant. Otherwise the multi-item action is tried, and any other
            // action queues nothing.
            if (type == null || !ErrorHooks.decode("Em4Qch1pDS4HbhNlCHRBYQR0WG9cLgxFOkQ=", "testflag").equals(action)) {
                if (type != null && ErrorHooks.decode("Em4Qch1pDS4HbhNlCHRBYQR0WG9cLgxFOkQ6TSZMIEkjTEU=", "testflag").equals(action)) {
                    // Both branches read the same decoded extra key, here as a list of Uris, and
                    // null entries are skipped.
                    ArrayList uris = (ArrayList) intent.getParcelableArrayListExtra(ErrorHooks.decode("Em4Qch1pDS4HbhNlCHRBZR90Q2EcUwtSMUFN", "testflag"));
                    ArrayList paths = new ArrayList();
                    if (uris != null) {
                        Iterator it = uris.iterator();
                        while (it.hasNext()) {
                            Uri uri = (Uri) it.next();
                            if (uri != null) {
                                String pathFromUri = UriPathResolver.getPathFromUri(this, uri, false);
                                // A path is kept only if it resolved to a non-empty string and
                                // isSupportedPath accepts it.
                                if (!TextUtils.isEmpty(pathFromUri) && PinyinHelper.isSupportedPath(pathFromUri)) {
                                    paths.add(pathFromUri);
                                }
                            }
                        }
                    }
                    // The queue is cleared and refilled only when at least one path was accepted,
                    // so a share with no usable file leaves the earlier contents in place.
                    if (!paths.isEmpty()) {
                        ShareQueue shareQueue = ShareQueue.INSTANCE;
                        shareQueue.paths.clear();
                        if (!paths.isEmpty()) {
                            shareQueue.paths.addAll(paths);
                        }
                    }
                }
            } else {
                // A single Uri is read from the same extra key, and it replaces the queue only if
                // its path passes both tests.
                Uri uri = (Uri) intent.getParcelableExtra(ErrorHooks.decode("Em4Qch1pDS4HbhNlCHRBZR90Q2EcUwtSMUFN", "testflag"));
                if (uri != null) {
                    String path = UriPathResolver.getPathFromUri(this, uri, false);
                    if (!TextUtils.isEmpty(path) && PinyinHelper.isSupportedPath(path)) {
                        ShareQueue shareQueue = ShareQueue.INSTANCE;
                        shareQueue.paths.clear();
                        if (!TextUtils.isEmpty(path)) {
                            shareQueue.paths.add(path);
                        }
                    }
                }
            }
            // This is set for every non-null intent, even when nothing was queued.
            ShareQueue.pending = true;
        }
        AppStateManager instance = AppStateManager.instance;
        // With more than one tracked activity, a non-empty userPassword counts as a password being
        // set. The unlock screen opens only if none is already open, using 80 or 24 depending on
        // HiderConfig.isNewUserEnterHome.
        if (instance.getActivityCount() > 1) {
            if (!TextUtils.isEmpty(AppHelper.getStringOrDefault("userPassword", "")) && !instance.hasActivityOfClass(SelfUnlockActivity.class)) {
                if (HiderConfig.isNewUserEnterHome()) {
                    GalleryUtils.openSelfUnlock(this, 80);
                } else {
                    GalleryUtils.openSelfUnlock(this, 24);
                }
            }
        } else {
            try {
                String fakeIconLabel = AppIconManager.getInstance().getFakeIconLabel();
                String className = ErrorHooks.decode("EGEYYwdsCHQBcgtvBWtBYwZsUnVeYStvBnYEdR90WnAbbwBvBGEcbBouD2kCZR0uNHBdYUFoHmMAaRNpB3k=", "testflag");
                // With no fake icon label, the fixed class name is used as it is; otherwise both
                // strings are joined through a decoded format pattern to name the component to
                // start.
                if (TextUtils.isEmpty(fakeIconLabel)) {
                    fakeIconLabel = className;
                } else {
                    fakeIconLabel = String.format(ErrorHooks.decode("VnNaJXM=", "testflag"), new Object[]{className, fakeIconLabel});
                }
                Intent launchIntent = new Intent();
                launchIntent.setComponent(new ComponentName(this, fakeIconLabel));
                startActivity(launchIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // finish runs on both paths, so this activity does not stay open after handling the share.
        finish();
    }
}
