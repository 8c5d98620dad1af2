/*
 * Saves the binding of the inflated PIN view into the owning controller's pincodeBinding, so that
 * field is only set once the ViewStub has inflated.
 */
package lock.screen;

import android.view.View;
import android.view.ViewStub;

import com.lorvizo.lock.databinding.LockViewPincodeBinding;

public class PincodeBindingListener implements ViewStub.OnInflateListener {
    public final LockScreenController owner;

    public PincodeBindingListener(LockScreenController owner) {
        this.owner = owner;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        owner.pincodeBinding = LockViewPincodeBinding.bind(inflated);
    }
}
