/*
 * Saves the binding of the inflated pattern view into the owning controller's patternBinding, so
 * that field is only set once the ViewStub has inflated.
 */
package lock.screen;

import android.view.View;
import android.view.ViewStub;

import com.lorvizo.lock.databinding.LockViewPatternBinding;

public class PatternBindingListener implements ViewStub.OnInflateListener {
    public final LockScreenController owner;

    public PatternBindingListener( LockScreenController owner) {
        this.owner = owner;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        owner.patternBinding = LockViewPatternBinding.bind(inflated);
    }
}
