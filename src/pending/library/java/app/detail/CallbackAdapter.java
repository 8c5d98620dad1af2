// Library parts R8 merged into app.detail.CallbackAdapter: reached only by library internals (Firebase Remote Config activate continuation and ExoPlayer listener-set dispatch).
// Moved here unchanged from src/pending/java/app/detail/CallbackAdapter.java; this folder is not compiled, the real library is used.
package app.detail;

import android.content.Context;
import android.view.View;
import com.lorvizo.bases.global.helper.CheckStoragePermissionHelper;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;
import com.lorvizo.gallery.home.dialog.ShowFileAttributeDialog;
import com.lorvizo.lock.ui.setting.LockSettingActivity;
import app.cloud3.MediaIndexer;
import app.ads.bridge.AdLoader;
import app.dialog4.DialogFactory;
import app.media.bean.ImageBean;
import detail.support.StateListener;
import ui.listener.ItemClickListener;
import batch.BatchCallback;
import com.lorvizo.gallery.home.dialog.ResultCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import popup.ListItem;
import com.google.android.gms.tasks.OnSuccessListener;
import api.ApiRequest;
import app.dialog.DialogClickCallback;
import appstate.LaunchState;
import filedetails.SetCoverTask;
import flags.GlobalFlags;
import app.update2.HomeUpgradeChecker;
import homeupgrade.UpgradeConfigs;
import prefs.UserPrefs;
import settings.AppSettings;
import storage.PrefStore;
import upgrade.BaseUpgradeChecker;
import tasksupport.TaskSupport;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import configstore.ConfigSnapshot;
import playback.PlaybackState;
import playback.PlayerCore;
import playback.PlayerEvents;
import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfigClient;

public final class CallbackAdapter implements ItemClickListener, BatchCallback, ResultCallback, TaskSupport.SupportCallback, SuccessContinuation, DialogClickCallback, OnSuccessListener, ApiRequest.EventEmitter {
    public final int kind;
    public final Object owner;

    public CallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Task then(Object result) {
        RemoteConfigClient this_$receiver = (RemoteConfigClient) owner;
        Void it = (Void) result;
        // Both cache tasks are taken once and passed to the continuation, so it reads the same
        // tasks whenAll waited on, on the receiver's executor.
        Task<ConfigSnapshot> listTask1 = this_$receiver.fetchedCache.get();
        Task<ConfigSnapshot> listTask2 = this_$receiver.activatedCache.get();
        return Tasks.whenAll(listTask1, listTask2).continueWithTask(this_$receiver.executor, new ActivateContinuation(this_$receiver, listTask1, listTask2));
    }

    @Override
    public void invoke(Object result) {
        PlaybackState this_$receiver = (PlaybackState) owner;
        PlayerEvents.Listener it = (PlayerEvents.Listener) result;
        int i = PlayerCore.initialState;
        // Each listener receives the current player state.
        it.onStateChanged(this_$receiver.playerState);
    }
}
