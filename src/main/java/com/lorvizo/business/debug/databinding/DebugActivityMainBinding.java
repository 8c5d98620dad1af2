/*
 * Wraps the debug main screen layout, a FrameLayout root holding a container frame, an included
 * title bar and a RecyclerView, and exposes each as a typed final field. Both inflate overloads
 * end in bind, which looks up each child by id, stops at the first one absent and throws naming
 * it. The constructor only stores what it is given and checks nothing.
 */
package com.lorvizo.business.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseIncludeTitlebarBinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DebugActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BaseIncludeTitlebarBinding debugTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public DebugActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull BaseIncludeTitlebarBinding debugTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.debugTitle = debugTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches; a non-null parent still supplies layout
    // params for the root, and attaching is left to the flag below. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.debug_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the
    // view that was missing. Lookups run in field order, so if both debug_title and recycler_view
    // are absent the message names debug_title.
    missingId: {
      id = R.id.container;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches; the cast assumes the layout gives this id a FrameLayout.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.debug_title;
      View debugTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugTitle == null) {
        break missingId;
      }
      // The included title bar gets its own binding, so its inner views are reached through
      // debugTitle.
      BaseIncludeTitlebarBinding binding_debugTitle = BaseIncludeTitlebarBinding.bind(debugTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DebugActivityMainBinding((FrameLayout) rootView, container, binding_debugTitle,
          recyclerView);
    }
    // Turns the numeric id into its resource name so the exception text points at the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
