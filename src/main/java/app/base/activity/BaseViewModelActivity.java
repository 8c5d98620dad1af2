/*
 * Extends the binding base with a view model whose class is the second type argument of the
 * subclass's generic superclass. BaseActivity calls reflectViewModel right after inflating the
 * binding. The model comes from a provider scoped to this activity, is registered as a lifecycle
 * observer when it is one, and may be given the activity's async task. Creation succeeds only when
 * both binding and model exist.
 */
package app.base.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Type;

public abstract class BaseViewModelActivity<VB extends ViewBinding, VM extends ViewModel> extends BaseActivity<VB> {

    public VM mViewModel;
    private ViewModelProvider mViewModelProvider;

    @Override
    public void reflectViewModel(Type[] actualTypeArguments) {
        // 默认模式下 Vm就是泛型里获取类型的第二个参数
        this.mViewModel = (VM) createViewModel((Class<VM>) actualTypeArguments[1]);
        addVmToLifeCycle();
        if(useAsyncTask()){
            if(mViewModel instanceof BaseLifeCycleViewModel){
                ((BaseLifeCycleViewModel)mViewModel).asyncTask = bindAsyncTask();
            }
        }
    }


    private void entreCreateViewModelProvider(){
        if (mViewModelProvider == null) {
            // NewInstanceFactory builds models through their no-argument constructor, and the
            // provider returns the same instance per class for this activity.
            mViewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        }
    }

    public <T extends ViewModel> T createViewModel( Class<T> modelClass) {
        entreCreateViewModelProvider();
        return mViewModelProvider.get(modelClass);
    }

    private void addVmToLifeCycle() {
        if (mViewModel instanceof LifecycleObserver) {
            Lifecycle lifecycle = getLifecycle();
            lifecycle.addObserver(((LifecycleObserver) mViewModel));
        }
    }

    @Override
    public boolean ensureCreateSuccess() {
        return super.ensureCreateSuccess() && mViewModel != null;
    }
}
