/*
 * Empty FrameLayout that only forwards its context and XML attributes to the parent constructor.
 */
package com.lorvizo.calculator.language;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LanguageFloatGuideComponent extends FrameLayout {
    public LanguageFloatGuideComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

}
