/*
 * Binds the gallery_item_home_recommend layout, a LinearLayout root holding a RecyclerView, and
 * exposes the root under two fields. bind needs only the recommend_list lookup to succeed;
 * otherwise it throws naming that ID.
 */
package com.lorvizo.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemHomeRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recommendList;

  /**
   * Refers to the same LinearLayout object as root; bind assigns it from rootView directly rather
   * than by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public GalleryItemHomeRecommendBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recommendList, @NonNull LinearLayout rootContainer) {
    this.root = root;
    this.recommendList = recommendList;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GalleryItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.gallery_item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_list;
      RecyclerView recommendList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // Taken by a cast, since findChildViewById searches only descendants and could never return
      // the root. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new GalleryItemHomeRecommendBinding((LinearLayout) rootView, recommendList,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
