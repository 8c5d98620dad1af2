/*
 * Binds the setting_view_language_guide layout, whose root is a QuestionFloatGuideComponent. bind
 * requires a ShapeTextView with id guide_text under that root and throws a NullPointerException
 * naming guide_text when it is absent. The binding keeps the root, reachable through rootView and
 * getRoot.
 */
package com.lorvizo.business.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;
import com.lorvizo.business.setting.question.QuestionFloatGuideComponent;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SettingViewLanguageGuideBinding implements ViewBinding {
  public final QuestionFloatGuideComponent rootView;

  public SettingViewLanguageGuideBinding(QuestionFloatGuideComponent rootView,
      ShapeTextView guideText) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingViewLanguageGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingViewLanguageGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; addView below attaches the view when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_view_language_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingViewLanguageGuideBinding bind(View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    // With one lookup, a break always leaves id at R.id.guide_text.
    missingId: {
      id = R.id.guide_text;
      ShapeTextView guideText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // The root is cast to QuestionFloatGuideComponent only after guide_text is found; a root of
      // another type fails here with ClassCastException.
      return new SettingViewLanguageGuideBinding((QuestionFloatGuideComponent) rootView, guideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
