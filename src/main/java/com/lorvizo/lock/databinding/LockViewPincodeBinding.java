/*
 * Gives typed access to the views of the PIN code layout. inflate loads the layout and passes its
 * root to bind. bind looks up the one required child by ID and either builds the binding or throws
 * with the missing ID's resource name. The root FrameLayout is stored under two names, rootView
 * and rootLayout.
 */
package com.lorvizo.lock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.lock.widge.LockPinCodeView;

public final class LockViewPincodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LockPinCodeView pinCodeView;

  public LockViewPincodeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull LockPinCodeView pinCodeView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.pinCodeView = pinCodeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LockViewPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockViewPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated straight into parent; it is added afterwards only when asked,
    // so bind always gets the layout's own root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lock_view_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockViewPincodeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was not found, and
    // the code below turns it into the error message.
    missingId: {
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.pin_code_view;
      LockPinCodeView pinCodeView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeView == null) {
        break missingId;
      }

      return new LockViewPincodeBinding((FrameLayout) rootView, rootLayout, pinCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
