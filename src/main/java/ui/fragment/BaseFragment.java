/*
 * Base fragment that builds its ViewBinding by reflection from the subclass's first type argument.
 * After the binding, it calls the createViewModel hook. onAttach stores the activity, and
 * onCreateView inflates the binding or falls back to a blank view. onViewCreated runs initCreate,
 * initEvent and initListener in that order, but only when ensureCreateSuccess passes. The class
 * also manages a loading dialog, gives out a lifecycle-bound SmartAsyncTask, and can finish the
 * host activity.
 */
package ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.detail.GalleryUtils;

import com.lorvizo.bases.component.dialog.LoadingDialog;
import com.lorvizo.bases.utils.task.SmartAsyncTask;

import executor.AsyncTaskProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description Fragment基类
 */
public abstract class BaseFragment<VB extends androidx.viewbinding.ViewBinding> extends Fragment implements AsyncTaskProvider {

    //上下文
    public FragmentActivity mContext;
    //ViewBinding
    public VB mViewBinding;
    //异常UI
    public View mErrorView;
    //加载的dialog
    public Dialog mLoadingDialog;
    //该Fragment是否处于活动状态
    public boolean mIsActive;
    /**
     * Created lazily by bindAsyncTask, and only used when the host activity does not supply its
     * own task.
     */
    private SmartAsyncTask mSmartAsyncTask;

    /**
     * 是否可以使用异步
     */
    public boolean useAsyncTask() {
        return false;
    }

    public Fragment thisFragment() {
        return this;
    }

    /**
     * 获取XML布局Id
     *
     * @return XML布局Id
     */
    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    /**
     * 创建View相关对象
     */
    private void createViewBinding() {
        // The cast needs the concrete fragment class to extend this class directly with type
        // arguments. A class two levels down has a plain Class as its superclass, and the cast
        // would fail.
        Type superclass = this.getClass().getGenericSuperclass();
        if (superclass != null) {
            Type[] type = ((ParameterizedType) superclass).getActualTypeArguments();
            //实例化ViewBinding
            mViewBinding = (VB) GalleryUtils.inflateBinding((Class) type[0], getLayoutInflater(), null, false);

            //创建需要关联View的对象
            createViewModel(type);
        }
    }

    /**
     * 该Fragment创建ViewModel
     *
     * @param type dataBinding和viewModel的对象类型数组
     */
    public void createViewModel(Type[] type) {

    }


    /**
     * 是否初始化成功
     */
    public boolean ensureCreateSuccess() {
        return mContext != null && mViewBinding != null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getLayoutId();
        createViewBinding();
        if (mViewBinding != null) {
            //返回绑定的根视图
            return mViewBinding.getRoot();
        }
        // The blank fallback view is created once and returned again on later calls.
        if (mErrorView == null) {
            mErrorView = new View(mContext);
        }
        return mErrorView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity or a binding, the init hooks never run and mIsActive stays false.
        if (!ensureCreateSuccess()) {
            return;
        }
        // mIsActive stays true until onDetach resets it.
        mIsActive = true;
        initCreate(savedInstanceState);
        initEvent();
        initListener();
    }

    /**
     * 初始化参数
     */
    public abstract void initCreate(Bundle savedInstanceState);

    /**
     * 初始化事件
     */
    public void initEvent() {

    }

    /**
     * 初始化监听
     */
    public void initListener() {

    }

    /**
     * 显示等待对话框
     */
    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(boolean cancelable) {
        // Before attach or after detach the dialog is skipped. If a dialog is already showing, no
        // second one is stacked on it. A dismissed one is replaced with a new instance.
        if (mContext == null) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog = new LoadingDialog(mContext, cancelable);
        mLoadingDialog.show();
    }

    /**
     * 隐藏等待对话框
     */
    public void hiddenLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onDetach() {
        mIsActive = false;
        super.onDetach();
    }

    @Override
    public SmartAsyncTask bindAsyncTask() {
        FragmentActivity activity = getActivity();
        // An activity that provides tasks is used first, so the fragment shares the activity's
        // task.
        if (activity instanceof AsyncTaskProvider) {
            return ((AsyncTaskProvider) activity).bindAsyncTask();
        }
        // The fragment's own task is created once and added as an observer of this fragment's
        // lifecycle.
        if (mSmartAsyncTask == null) {
            mSmartAsyncTask = SmartAsyncTask.create();
            getLifecycle().addObserver(mSmartAsyncTask);
        }
        return mSmartAsyncTask;
    }

    /**
     * 关闭此Fragment所属的Activity
     */
    public void selfFinishHostActivity() {
        // finish is skipped if the activity is already finishing, so repeat calls are harmless.
        if (mContext != null && !mContext.isFinishing()) {
            mContext.finish();
        }
    }

}
