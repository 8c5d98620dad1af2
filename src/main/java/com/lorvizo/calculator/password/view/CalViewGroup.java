/*
 * Builds and lays out a 17-key calculator keypad and forwards each key press to a lazily created
 * CalculatorController. onFinishInflate makes one Button per label, uses the label index as the
 * view id and attaches the click listeners. onMeasure then sizes each key exactly, and onLayout
 * places it by child index. The first 16 children form a 4-by-4 grid with operators in the right
 * column, and the last child, plus, goes below that column. The result is five operator rows
 * beside four rows of other keys. CalculationComponent reaches the same controller through
 * getTextProgressing.
 */
package com.lorvizo.calculator.password.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import veldaren.calculatorvault.photovault.hider.R;

import calc.CalculatorController;
import res.ResourceUtils;
import ui.listener.DebouncedClickListener;

public class CalViewGroup extends ViewGroup {
    /**
     * Created on first use by getTextProgressing; the listeners do nothing while it is still null.
     */
    public CalculatorController textProgressing;
    public ViewFactory factory;
    public int widthSize;
    public boolean needScaleLayout = false;
    /**
     * Used for every key except equals. It is built with 40, a far shorter debounce value than the
     * 350 used for equals.
     */
    public final DebouncedClickListener singleClickListener = new DebouncedClickListener(40) {
        @Override
        public void onDebouncedClick(View v) {
            if (CalViewGroup.this.textProgressing != null) {
                // Sends the view id, which equals the key's label index, together with the trimmed
                // label.
                CalViewGroup.this.textProgressing.handleKey(v.getId(), ((TextView) v).getText().toString().trim());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (CalViewGroup.this.textProgressing == null) {
                return true;
            }
            // A long press on DEL sends code 64 with empty text instead of its own id and label.
            // The method returns true in both branches, so the long press is consumed.
            CalViewGroup.this.textProgressing.handleKey(64, "");
            return true;
        }
    };
    public final DebouncedClickListener slowClickListener = new DebouncedClickListener(350) {
        @Override
        public void onDebouncedClick(View v) {
            if (CalViewGroup.this.textProgressing != null) {
                CalViewGroup.this.textProgressing.handleKey(v.getId(), ((TextView) v).getText().toString().trim());
            }
        }
    };

    public interface ViewFactory {
    }

    public CalViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public CalculatorController getTextProgressing() {
        if (this.textProgressing == null) {
            this.textProgressing = new CalculatorController();
        }
        return this.textProgressing;
    }

    public static final class ButtonFactory implements ViewFactory {
        /**
         * The order matches the grid: four labels per row, the right column at indices 3, 7, 11
         * and 15, and the last entry placed below it.
         */
        public final String[] labels = {"7", "8", "9", "DEL", "4", "5", "6", "÷", "1", "2", "3", "×", "0", ".", "=", "−", "+"};
        public final Context context;

        public ButtonFactory(Context context) {
            this.context = context;
        }

        public final void applyBackground(TextView textView, @ColorInt int color) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(color);
            // Shape 0 is a rectangle; the ripple is drawn over this fill with no mask.
            gradientDrawable.setShape(0);
            textView.setBackground(new RippleDrawable(ColorStateList.valueOf(ResourceUtils.getColor(R.color.c465270)), gradientDrawable, null));
        }
    }

    @Override
    public void onFinishInflate() {
        View view;
        super.onFinishInflate();
        // The default factory is created only when none was set before inflation.
        if (this.factory == null) {
            this.factory = new ButtonFactory(getContext());
        }
        int i = 0;
        while (true) {
            ViewFactory viewFactory = this.factory;
            if (i >= ((ButtonFactory) viewFactory).labels.length) {
                break;
            }
            ButtonFactory buttonFactory = (ButtonFactory) viewFactory;
            if (buttonFactory.context == null) {
                // The context is the same for every index, so without it no key is created and the
                // keypad stays empty.
                view = null;
            } else if (i % 4 == 3 || i == buttonFactory.labels.length - 1) {
                // Right column and the last key are operators
                Button button = new Button(buttonFactory.context);
                button.setText(buttonFactory.labels[i]);
                button.setGravity(17);
                // Index 3 is DEL and gets its own text style; the other operators share one style.
                if (i == 3) {
                    button.setTextAppearance(button.getContext(), R.style.AppTheme_CalculateButton_del);
                } else {
                    button.setTextAppearance(button.getContext(), R.style.AppTheme_CalculateButton_op);
                }
                buttonFactory.applyBackground(button, ResourceUtils.getColor(R.color.c161C2F));
                view = button;
            } else if (i == 14) {
                Button equalsButton = new Button(buttonFactory.context);
                equalsButton.setText(buttonFactory.labels[i]);
                equalsButton.setGravity(17);
                equalsButton.setTextAppearance(equalsButton.getContext(), R.style.AppTheme_CalculateButton_eq);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColors(new int[]{ResourceUtils.getColor(R.color.c6A3FF5F), ResourceUtils.getColor(R.color.c3B39E2)});
                gradientDrawable.setShape(0);
                equalsButton.setBackground(new RippleDrawable(ColorStateList.valueOf(ResourceUtils.getColor(R.color.c465270)), gradientDrawable, null));
                view = equalsButton;
            } else {
                Button digitButton = new Button(buttonFactory.context);
                digitButton.setText(buttonFactory.labels[i]);
                digitButton.setGravity(17);
                digitButton.setTextAppearance(digitButton.getContext(), R.style.AppTheme_CalculateButton);
                buttonFactory.applyBackground(digitButton, ResourceUtils.getColor(R.color.c151927));
                view = digitButton;
            }
            if (view != null) {
                if (i == 14) {
                    // Equals gets the listener with the longer debounce value.
                    view.setOnClickListener(this.slowClickListener);
                } else {
                    view.setOnClickListener(this.singleClickListener);
                    if (i == 3) {
                        view.setOnLongClickListener(this.singleClickListener);
                    }
                }
                view.setId(i);
                addView(view);
            }
            i++;
        }
        setBackgroundColor(-1);
        setPadding(0, 0, 0, 0);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (childAt != null && childAt.getVisibility() != 8) {
                int column = index % 4;
                int row = index / 4;
                // The last key sits below the right column
                if (index == childCount - 1) {
                    column = 3;
                    row = 4;
                }
                // Each child is positioned at its own size times its cell, so operators step by
                // operatorHeight and the other keys by digitHeight.
                int x = childAt.getMeasuredWidth() * column;
                int y = childAt.getMeasuredHeight() * row;
                childAt.layout(x, y, childAt.getMeasuredWidth() + x, childAt.getMeasuredHeight() + y);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight;
        float cellWidth;
        float scaledCellHeight;
        int wantedHeight;
        if (this.needScaleLayout) {
            // Scaled mode caps the height at 64% of the offered height and makes keys 1.064 times
            // as tall as they are wide, four rows high.
            totalHeight = (int) Math.ceil(View.MeasureSpec.getSize(heightMeasureSpec) * 0.64f);
            cellWidth = this.widthSize / 4.0f;
            scaledCellHeight = 1.064f * cellWidth;
            wantedHeight = Math.round(scaledCellHeight * 4.0f);
        } else {
            // Default mode caps the height at 73% and asks for five key-widths of height, one per
            // operator row.
            totalHeight = (int) Math.ceil(View.MeasureSpec.getSize(heightMeasureSpec) * 0.73d);
            cellWidth = this.widthSize / 4.0f;
            wantedHeight = Math.round(cellWidth * 5.0f);
            scaledCellHeight = 0.0f;
        }
        int buttonWidth = (int) cellWidth;
        int digitHeight;
        int operatorHeight;
        // If the wanted height exceeds the cap, the cap is split into four rows for the other keys
        // and five for operators. A 1200 px cap, for example, gives 300 and 240.
        if (wantedHeight > totalHeight) {
            float available = totalHeight;
            digitHeight = (int) Math.ceil(available / 4.0f);
            operatorHeight = (int) Math.ceil(available / 5.0f);
        } else if (this.needScaleLayout) {
            digitHeight = (int) Math.ceil(scaledCellHeight);
            operatorHeight = (int) Math.ceil(wantedHeight / 5.0f);
            totalHeight = wantedHeight;
        } else {
            // With a 1080 px width: the cell is 270, the wanted height is 1350, other keys are
            // round(337.5) = 338 tall and operators 270. Four rows and five rows then both fill
            // about 1350.
            digitHeight = Math.round(cellWidth * 5.0f / 4.0f);
            totalHeight = wantedHeight;
            operatorHeight = buttonWidth;
        }
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (childAt != null && childAt.getVisibility() != 8) {
                // This test must match the ones in onFinishInflate and onLayout, so the right
                // column and the last key get operator height.
                boolean isOperator = index % 4 == 3 || index == childCount - 1;
                // 1073741824 is MeasureSpec.EXACTLY, which forces each key to the computed cell
                // size.
                childAt.measure(View.MeasureSpec.makeMeasureSpec(buttonWidth, 1073741824),
                        View.MeasureSpec.makeMeasureSpec(isOperator ? operatorHeight : digitHeight, 1073741824));
            }
        }
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), totalHeight);
    }

    public void setNeedScaleLayout(boolean needScaleLayout) {
        // Read only in onMeasure, so the change takes effect on the next measure pass.
        this.needScaleLayout = needScaleLayout;
    }

    public void setViewFactory(ViewFactory viewFactory) {
        this.factory = viewFactory;
    }
}
