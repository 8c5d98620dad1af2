/*
 * Horizontal title bar holding a back icon and an optional single-line white title. The
 * constructor reads the title from the styled attributes, and onFinishInflate appends the back
 * icon as child 0 and, if a title was given, the title view as child 1. setTitle later updates or
 * creates that title view. The child order matters because addTitleView finds the title by its
 * index.
 */
package com.lorvizo.bases.widge;

import styles.DeviceInfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;

import app.common.ViewStyles;

public class AppCommonTitleBar extends LinearLayout {
    public String title;

    public ImageView leftBackView;

    public AppCommonTitleBar( Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = getContext().
                obtainStyledAttributes(attrs, DeviceInfo.appCommonTitleBarAttrs);
        try {
            // Index 0 is the first entry of the styled attribute array; the title stays null when
            // the attribute is not set.
            title = a.getString(0);
        }finally {
            a.recycle();
        }
    }

    public final void addTitleView() {
        // The back icon is child 0 after inflation, so more than one child means a title view
        // already exists. It takes the new title, and no second one is added.
        if (getChildCount() > 1) {
            ((TextView) getChildAt(1)).setText(title);
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setTypeface(ViewStyles.getTypeface(0));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceUtils.getDimension(R.dimen.sp_18));
        textView.setText(title);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        leftBackView = new ImageView(context);
        leftBackView.setPadding(
                ResourceUtils.getDimension(R.dimen.dp_24),
                0, ResourceUtils.getDimension(R.dimen.dp_8), 0);
        leftBackView.setImageResource(R.drawable.base_ic_left_back);
        leftBackView.setId(R.id.title_bar_left);
        addView(leftBackView);

        /* 设置标题 */
        if (!TextUtils.isEmpty(title)) {
            addTitleView();
        }

        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setLeftBack( OnClickListener listener ) {
        // The icon is null until onFinishInflate runs, so a listener passed earlier is dropped.
        if (leftBackView != null) {
            leftBackView.setOnClickListener(listener);
        }
    }

    public void setLeftBackIcon( boolean rtl ) {
        if (leftBackView != null) {
            // Only the icon view's layout direction changes, not the whole bar's.
            leftBackView.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        }
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, so an existing title cannot be cleared through this
        // method.
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
            addTitleView();
        }
    }

    public void setTitle(@StringRes int strRes) {
        // Zero means no resource, so it is skipped instead of being looked up.
        if (strRes != 0) {
            setTitle(getContext().getResources().getString(strRes));
        }
    }
}
