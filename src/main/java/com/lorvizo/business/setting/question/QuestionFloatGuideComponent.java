/*
 * A FrameLayout subclass with no behavior of its own; its only constructor is the two-argument one
 * that layout inflation calls with the XML attributes.
 */
package com.lorvizo.business.setting.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QuestionFloatGuideComponent extends FrameLayout {

    public QuestionFloatGuideComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
