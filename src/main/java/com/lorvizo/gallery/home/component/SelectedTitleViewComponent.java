/*
 * A title-bar frame that finds its children by id after inflation and switches between a count
 * line and an action row. One DebouncedClickListener serves the back view and either the
 * select-all check or, when that check is absent, the action text and icon; setClickListener
 * stores and attaches it, attach reapplies it and detach removes it from the same views. After the
 * first layout, a posted task widens the check's touch area and gives the action row side margins
 * based on the select-all view's measured width.
 */
package com.lorvizo.gallery.home.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;

import ui.listener.DebouncedClickListener;

public class SelectedTitleViewComponent extends FrameLayout {

    /**
     * findViewById returns null for an id the inflated layout lacks, so each of these may be null
     * and every method checks before use.
     */
    public View backView, selectAllView, iconView, actionLayout   ,selectAllCheck;
    public TextView actionView, countView;
    public DebouncedClickListener clickListener;
    /**
     * Pixels added to every side of the select-all check's hit rectangle, read from dp_20 during
     * inflation.
     */
    public int touchSlop;

    public SelectedTitleViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        if (countView != null) {
            countView.setText(ResourceUtils.getString(R.string.copyHide_s_Selected, String.valueOf(count)));
        }
    }

    public void setAllChecked(boolean checked) {
        if (selectAllCheck != null) {
            selectAllCheck.setSelected(checked);
        }
    }

    /**
     * The select-all controls become INVISIBLE rather than GONE, so they keep their space and the
     * action row's margins computed from them stay valid.
     */
    public void setSelectMode(boolean isSelect) {
        if (countView != null) {
            countView.setVisibility(isSelect?GONE:VISIBLE);
        }
        if (actionLayout != null) {
            actionLayout.setVisibility(isSelect?VISIBLE:GONE);
        }
        setCheckVisibility(!isSelect);
    }

    public void setCheckVisibility(boolean visibility) {
        if (selectAllView != null && selectAllCheck != null) {
                selectAllCheck.setVisibility(visibility?VISIBLE:INVISIBLE);
                selectAllView.setVisibility(visibility?VISIBLE:INVISIBLE);
        }
    }

    public void setActionText(String text) {
        if (actionView != null) {
            actionView.setText(text);
        }
    }

    /**
     * Marks the folder title as showing a chosen folder (true) or the default list (false); the
     * title's text colour follows the selected state.
     */
    public void setFolderSelected(boolean selected) {
        if (actionView != null) {
            actionView.setSelected(selected);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The stored listener is attached again, because onDetachedFromWindow cleared it from the
        // views.
        setClickListener(clickListener);
    }

    @Override
    public void onDetachedFromWindow() {
        if (backView != null) {
            backView.setOnClickListener(null);
        }
        // Uses the same branch as setClickListener, so only the views that received the listener
        // are cleared.
        if (selectAllCheck != null) {
            selectAllCheck.setOnClickListener(null);
        }else {
            if (actionView != null) {
                actionView.setOnClickListener(null);
            }
            if (iconView != null) {
                iconView.setOnClickListener(null);
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        backView = findViewById(R.id.selected_back);
        actionView = findViewById(R.id.selected_action);
        iconView = findViewById(R.id.selected_icon);
        countView = findViewById(R.id.selected_count);
        selectAllView = findViewById(R.id.selected_all);
        actionLayout = findViewById(R.id.ll_selected_action);
        selectAllCheck = findViewById(R.id.selected_all_check);
        touchSlop = ResourceUtils.getDimensionPixelSize(R.dimen.dp_20);
        // Starts with the count text for zero items.
        setCount(0);
        if (selectAllCheck!= null && actionLayout!= null) {
            // Posted so it runs after layout; during inflation getHitRect and getMeasuredWidth
            // would still report zero sizes.
            post(new Runnable() {
                @Override
                public void run() {
                    View check = selectAllCheck;
                    int slop = touchSlop;
                    Rect hitRect = new Rect();
                    check.getHitRect(hitRect);
                    // With a slop of 40 px, a 48 by 48 px check yields a 128 by 128 px touch area.
                    hitRect.left -= slop;
                    hitRect.right += slop;
                    hitRect.top -= slop;
                    hitRect.bottom += slop;
                    TouchDelegate touchDelegate = new TouchDelegate(hitRect, check);
                    // A view holds only one TouchDelegate, so this replaces any delegate set
                    // earlier on this frame.
                    setTouchDelegate(touchDelegate); // ضع الـ TouchDelegate للوالد
                    int measuredWidth = selectAllView.getMeasuredWidth();
                    // Both margins are equal, so the row keeps clear of the select-all view on
                    // either side; a 120 px select-all view and a 150 px dp_54 give 270 px each.
                    int marginLeftRight = ResourceUtils.getDimensionPixelSize(R.dimen.dp_54) + measuredWidth;
                    // The cast requires actionLayout's parent to supply FrameLayout layout params.
                    LayoutParams layoutParams = (LayoutParams) actionLayout.getLayoutParams();
                    layoutParams.rightMargin = marginLeftRight;
                    layoutParams.leftMargin = marginLeftRight;
                    actionLayout.setLayoutParams(layoutParams);
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes the event, so touches do not reach views beneath the bar and the frame
        // keeps getting the whole gesture, which its TouchDelegate needs.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Passing null stores null but leaves any earlier listener on the views in place.
     */
    public void setClickListener(DebouncedClickListener clickListener) {
        this.clickListener = clickListener;
        if (clickListener != null) {
            if (backView != null) {
                backView.setOnClickListener(clickListener);
            }
            if (selectAllCheck != null) {
                selectAllCheck.setOnClickListener(clickListener);
            }else {
                if (actionView != null) {
                    actionView.setOnClickListener(clickListener);
                }
                if (iconView != null) {
                    iconView.setOnClickListener(clickListener);
                }
            }
        }
    }
}
