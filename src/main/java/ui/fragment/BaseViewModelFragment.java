/*
 * Adds a ViewModel to the binding base. During onCreateView, createViewModel fetches the ViewModel
 * of the subclass's second type argument. The ViewModel is given the async task when asked, and is
 * registered as a lifecycle observer if it is one. Creation succeeds only if the ViewModel exists
 * as well.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

import java.lang.reflect.Type;

/**
 * @Description Fragment基类
 */
public abstract class BaseViewModelFragment<VB extends androidx.viewbinding.ViewBinding, VM extends ViewModel> extends BaseFragment<VB> {

    //ViewModel
    public VM viewModel;
    //ViewModel提供者
    public ViewModelProvider viewModelProvider;

    /**
     * 创建View相关对象
     */
    @Override
    public void createViewModel(Type[] type) {
        //创建ViewModel
        viewModel = obtainViewModel((Class<VM>) type[1]);
        // useAsyncTask is false unless a subclass overrides it, so the task is only attached on
        // request, and only to a BaseLifeCycleViewModel.
        if (useAsyncTask()) {
            if (viewModel instanceof BaseLifeCycleViewModel) {
                ((BaseLifeCycleViewModel) viewModel).asyncTask = bindAsyncTask();
            }
        }

    }

    /**
     * 初始化viewModel对象
     *
     * @param modelClass ViewModel类型
     * @return ViewModel
     */
    public <T extends ViewModel> T obtainViewModel(@NonNull Class<T> modelClass) {
        //懒加载创建ViewModelProvider
        if (viewModelProvider == null) {
            // NewInstanceFactory builds the class through its no-argument constructor, so each
            // ViewModel used here needs a public one. The provider is scoped to this fragment, so
            // repeat calls with the same class return the same instance.
            viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        }
        return viewModelProvider.get(modelClass);
    }

    @Override
    public boolean ensureCreateSuccess() {
        return super.ensureCreateSuccess() && viewModel != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // This runs after super.onCreateView, so the ViewModel already exists when it is checked.
        if (viewModel instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) viewModel);
        }
        return root;
    }

}
