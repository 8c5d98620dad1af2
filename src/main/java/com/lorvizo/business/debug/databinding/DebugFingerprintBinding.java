/*
 * Binds the debug_fingerprint layout, whose root FrameLayout is also exposed a second time as
 * layout. Both inflate overloads create the tree and hand it to bind, which needs no id lookups.
 */
package com.lorvizo.business.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBinding;

public final class DebugFingerprintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  public DebugFingerprintBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the flag below so a parent can be passed only for layout params.
    View root = inflater.inflate(R.layout.debug_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugFingerprintBinding bind(@NonNull View rootView) {
    // Explicit check, since the annotation does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as layout, so after bind, rootView and layout hold the same object
    // and the root must be a FrameLayout.
    FrameLayout layout = (FrameLayout) rootView;

    return new DebugFingerprintBinding((FrameLayout) rootView, layout);
  }
}
