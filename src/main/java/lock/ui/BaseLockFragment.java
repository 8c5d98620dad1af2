/*
 * Base for the lock-setup fragments: initCreate fetches the LockPasswordViewModel from the host
 * activity's ViewModelStore, so all fragments of that activity share one instance and its events.
 * mViewModel stays null when mContext is not a ViewModelStoreOwner, which includes when mContext
 * is null, so subclasses check it before use.
 */
package lock.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lorvizo.lock.ui.password.vm.LockPasswordViewModel;

import androidx.viewbinding.ViewBinding;
import ui.fragment.BaseFragment;

public class BaseLockFragment<VB extends ViewBinding> extends BaseFragment<VB> {
    public LockPasswordViewModel mViewModel;

    private void initHostActivityViewModel() {
        FragmentActivity mContext = this.mContext;
        if (mContext instanceof ViewModelStoreOwner)
            mViewModel = new ViewModelProvider(mContext, new ViewModelProvider.NewInstanceFactory())
                    .get(LockPasswordViewModel.class);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        initHostActivityViewModel();
    }
}
