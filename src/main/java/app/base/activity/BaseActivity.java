/*
 * Gives activities a shared setup in which the layout is a view binding inferred from the
 * subclass's generic type argument. onCreate runs in a fixed order: window flags and bar styling,
 * then super.onCreate, then binding inflation by reflection. Only if ensureCreateSuccess passes do
 * the subclass hooks initCreate, initEvent, initListener and initData run. Public boolean methods
 * act as override points for status bar colour, immersive mode and navigation bar visibility.
 * FLAG_SECURE follows a stored setting and is re-checked on a bus event, and the saved locale is
 * applied on attach and on configuration change.
 */
package app.base.activity;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.LoadingDialog;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.helper.AppHelper;
import app.recents.BarHeightUtils;
import locale.LocaleHelper;
import res.ResourceUtils;
import androidx.viewbinding.ViewBinding;
import executor.AsyncTaskProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Locale;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements AsyncTaskProvider {
    public VB mViewBinding;
    /**
     * True when onCreate received a saved state bundle, meaning the activity is being recreated
     * rather than started fresh.
     */
    public boolean mIsRetryCreate;
    public Dialog mLoadingDialog;
    public boolean mSwitchFromBackendToFrontend;
    private boolean isImmersiveStatusBar = false;
    public int mExtraInt;
    public boolean mHaveWindowFocus = false;
    /**
     * Starts true and is cleared in onWindowFocusChanged, so it is true only before the window has
     * ever reported a focus change.
     */
    public boolean mFirstWindowFocus = true;
    public boolean mInBackground;
    private SmartAsyncTask mSmartAsyncTask;
    /**
     * Lets a subclass skip the root-view status bar height adjustment in adapterStatusBarG; it
     * must be set before that runs inside onCreate to take effect.
     */
    public boolean autoAdapterStatusBarG = true;

    public abstract void initCreate(Bundle savedInstanceState);

    public boolean needLockByCal(){
        return false;
    }

    public boolean needLoadOpenAd() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView so they are in place
        // before any content is attached.
        checkScreenShort();
        if (changeStatusBarColor()) {
            int colorRes = getStatusBarColorId();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ResourceUtils.getColor(colorRes));
            int colorNavRes = getNavigationBarColorId();
            getWindow().setNavigationBarColor(ResourceUtils.getColor(colorNavRes));
            // ORs in the light status bar flag, which asks for dark status bar icons, while
            // keeping any visibility flags already set on the decor view.
            int flag = getWindow().getDecorView().getSystemUiVisibility();
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flag);
        }

        if (useImmersiveStatusBar()) {
            isImmersiveStatusBar = true;
            BarHeightUtils.setImmersive(this, null);
        }
        if (!isNavVisible()) {
            setNavaBarVisible(false);
        }
        super.onCreate(savedInstanceState);
        // If inflation leaves the binding null, no content view is set and ensureCreateSuccess
        // below skips the rest of setup.
        createViewBinding();
        if (mViewBinding != null) {
            setContentView(mViewBinding.getRoot());
        }
        // With a null binding, or a null view model in BaseViewModelActivity, none of initCreate,
        // initEvent, initListener or initData runs.
        if (ensureCreateSuccess()) {
            if (!isNavVisible()) {
                adapterStatusBarG();
            }
            mIsRetryCreate = savedInstanceState != null;

            initCreate(savedInstanceState);
            if (registerDefaultEvent()) {
                addDefaultEvent();
            }
            initGlobalEvent();
            initEvent();
            initListener();
            initData();
        }
    }

    public boolean resetLoadState() {
        return true;
    }

    public void setNavaBarVisible(boolean visible) {
        BarHeightUtils.setNavBarVisible(this, visible);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved locale before any resources are read, so strings
        // and layout direction follow the app setting.
        super.attachBaseContext(LocaleHelper.applySavedLocale(newBase));
    }

    public boolean isNavVisible() {
        return false;
    }

    public void adapterStatusBarG(){
       if(mViewBinding != null && autoAdapterStatusBarG){
           BarHeightUtils.adaptStatusBarHeight(mViewBinding.getRoot());
       }
    }
    public boolean changeStatusBarColor() {

        return true;
    }

    public int getNavigationBarColorId() {
        return R.color.page_main;
    }
    public int getStatusBarColorId() {
        return R.color.page_main;
    }
    public boolean useImmersiveStatusBar() {
        return false;
    }

    public boolean needAutoScanSystemFile() {

        return true;
    }

    public boolean useAsyncTask(){
        return false;
    }


    public void initListener() {

    }

    private void initGlobalEvent() {
        // Observation is bound to this activity as lifecycle owner, and each update re-reads the
        // stored screenshot setting.
        LiveEventBus.get("screen_short_change", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                checkScreenShort();
            }
        });
    }

    public void initEvent() {

    }

    private void addDefaultEvent() {
    }

    public boolean registerDefaultEvent() {
        return false;
    }


    public void initData() {

    }

    public boolean loadingIsShow() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    /**
     * Posts to the view's message queue so the dismissal runs after work already queued on that
     * view.
     */
    public void delayHiddenLoadingDialog(View delayView) {
        delayView.post(new Runnable() {
            @Override
            public void run() {
                hiddenLoadingDialog();
            }
        });
    }

    /**
     * Repeated calls do not stack dialogs while one is showing; otherwise a new LoadingDialog
     * replaces the field, and none is shown once the activity is finishing or destroyed.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.show();
        }
    }

    public void hiddenLoadingDialog() {
        if (!isDestroyed()) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Reads the type arguments of the runtime class's direct generic superclass: for extends
     * BaseActivity<FooBinding> index 0 is FooBinding, and for extends
     * BaseViewModelActivity<FooBinding, FooVm> index 1 is FooVm, which reflectViewModel receives.
     */
    private void createViewBinding() {
        Type superClass = getClass().getGenericSuperclass();
        Type[] actualTypeArguments = null;
        if (superClass != null) {
            actualTypeArguments = ((ParameterizedType) superClass).getActualTypeArguments();
        }
        if (actualTypeArguments != null) {
            Type type0 = actualTypeArguments[0];
            mViewBinding = (VB) GalleryUtils.inflateBinding((Class<VB>) type0, getLayoutInflater(), null, false);
            // Runs after mViewBinding is assigned but before setContentView.
            reflectViewModel(actualTypeArguments);
        }
    }

    public void reflectViewModel(Type[] actualTypeArguments) {

    }

    public boolean ensureCreateSuccess() {
        return mViewBinding != null;
    }

    /**
     * With screenshot_switch on, the default when unset, FLAG_SECURE keeps window content out of
     * screenshots and non-secure displays; off clears it.
     */
    public void checkScreenShort() {
        boolean switchOn = AppHelper.getBoolean("screenshot_switch", true);
        if (switchOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Dropping the fragment state before the framework saves it means fragments are not
        // restored automatically when the activity is recreated.
        outState.remove("android:fragments");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mInBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mInBackground = false;
    }

    @Override
    public void onDestroy() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
        isImmersiveStatusBar = false;
    }

    public Activity thisActivity() {
        return this;
    }


    public int getExtraInt() {
        return mExtraInt;
    }

    public void switchFromBackendToFrontend(boolean fromBackendToFrontend) {
        mSwitchFromBackendToFrontend = fromBackendToFrontend;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mHaveWindowFocus = hasFocus;
        if (!isNavVisible()) {
            setNavaBarVisible(false);
        }
        // Cleared before handleWindowFocusChanged, so that hook always sees false; code needing
        // the first-focus case must read it before calling super.
        mFirstWindowFocus = false;
        handleWindowFocusChanged(hasFocus);
    }

    public void handleWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the saved locale after a configuration change, which would otherwise bring the
        // system locale into the resources; exceptions are printed and ignored.
        Locale locale = LocaleHelper.getSavedLocale();
        try {
            Configuration config = getResources().getConfiguration();
            config.locale = locale;
            config.setLayoutDirection(locale);
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SmartAsyncTask bindAsyncTask() {
        if(mSmartAsyncTask==null){
            mSmartAsyncTask = SmartAsyncTask.create();
            getLifecycle().addObserver(mSmartAsyncTask);
        }
        return mSmartAsyncTask;
    }

    public View getNeedOffsetView(){
        return null;
    }
}
