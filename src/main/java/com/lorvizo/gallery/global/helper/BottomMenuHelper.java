/*
 * Builds Android views in code for a bottom action area: a horizontal bar of five equally weighted
 * icon-and-label items, a full-width gradient action button, and a list popup anchored to a view.
 * createBottomBar builds each item with createIconTextItem and then passes the container to
 * setChildClickListeners, so a click on any item reports that item's index to a single
 * OnChildClickListener. Sizes come from dimension resources in pixels. The bar and button carry
 * FrameLayout params with bottom gravity, so they expect a FrameLayout parent.
 */
package com.lorvizo.gallery.global.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.popup.ListPopupWindow;

import font.FontLoader;

import java.util.List;

import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;

import locale.LocaleHelper;

import popup.ListItem;

import res.ResourceUtils;

public class BottomMenuHelper {

    /**
     * Receives the clicked child view and its zero-based index among the container's children.
     */
    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }

    /**
     * The order of addView calls fixes the positions reported to the listener: 0 delete, 1
     * open-with, 2 unlock, 3 file-move, 4 other. Inserting or reordering an item shifts every
     * later index that callers switch on.
     */
    public static View createBottomBar(Context context, OnChildClickListener listener) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(createIconTextItem(context, R.drawable.base_ic_delete, 2131755163));
        View openWithItem = createIconTextItem(context, R.drawable.gallery_ic_open_with, 2131755596);
        // Only the open-with item gets an id, so it is the only item a caller can look up by id,
        // for example to hide it.
        openWithItem.setId(R.id.bottomOpenWith);
        container.addView(openWithItem);
        container.addView(createIconTextItem(context, R.drawable.gallery_ic_unlock, 2131755907));
        container.addView(createIconTextItem(context, R.drawable.gallery_ic_file_move, 2131755515));
        container.addView(createIconTextItem(context, R.drawable.gallery_ic_other, 2131755513));
        // Must run after every item is added, because it only walks the children present at call
        // time; a child added later gets no click listener.
        setChildClickListeners(container, listener);
        int padding10 = ResourceUtils.getDimensionPixelSize(R.dimen.dp_10);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        container.setLayoutParams(layoutParams);
        // Padding is vertical only; horizontal spacing comes from each item's equal weight.
        container.setPadding(0, padding10, 0, padding10);
        return container;
    }

    public static TextView createActionButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTypeface(FontLoader.getFont(context, R.font.lato_black));
        button.setText(2131755410);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R.dimen.sp_16));
        button.setTextColor(Color.WHITE);
        button.setAllCaps(true);
        float cornerRadius = ResourceUtils.getDimensionPixelSize(R.dimen.dp_12);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(cornerRadius);
        bg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        bg.setColors(new int[]{Color.parseColor("#6A3FF5"), Color.parseColor("#3B39E2")});
        button.setBackground(bg);
        // The foreground overlay follows the enabled state: transparent while enabled, a rounded
        // tinted layer while disabled, so setEnabled(false) dims the button over the unchanged
        // gradient. Both layers reuse cornerRadius so the overlay matches the background's rounded
        // shape.
        StateListDrawable fg = new StateListDrawable();
        GradientDrawable enabledDrawable = new GradientDrawable();
        enabledDrawable.setShape(GradientDrawable.RECTANGLE);
        enabledDrawable.setCornerRadius(cornerRadius);
        enabledDrawable.setColor(0x00000000);
        GradientDrawable disabledDrawable = new GradientDrawable();
        disabledDrawable.setShape(GradientDrawable.RECTANGLE);
        disabledDrawable.setCornerRadius(cornerRadius);
        disabledDrawable.setColor(ResourceUtils.getColor(R.color.c66000000));
        fg.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
        // The negated attribute matches the not-enabled state, so exactly one of the two entries
        // applies at any time.
        fg.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
        button.setForeground(fg);
        int btnHeight = ResourceUtils.getDimensionPixelSize(R.dimen.dp_52);
        int sideMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_20);
        int bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp_8);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, btnHeight);
        params.setMargins(sideMargin, bottomMargin, sideMargin, 0);
        params.gravity = Gravity.BOTTOM;
        button.setLayoutParams(params);
        return button;
    }

    /**
     * A zero width with weight 1 makes a horizontal LinearLayout split its width equally, so each
     * of the bar's five items gets a fifth. The icon is a fixed dp_24 square and FIT_XY stretches
     * the drawable to fill it.
     */
    public static View createIconTextItem(Context context, int iconRes, int textRes) {
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        root.setLayoutParams(params);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.dp_24);
        root.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView text = new TextView(context);
        text.setText(textRes);
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_10);
        Typeface boldTypeface = FontLoader.getFont(context, R.font.lato_bold);
        text.setTypeface(boldTypeface);
        // The size is passed as raw pixels because getDimensionPixelSize already converted the sp
        // dimension; passing it as sp would scale it a second time.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin2dp = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        textParams.topMargin = margin2dp;
        root.addView(text, textParams);
        return root;
    }

    /**
     * Each child gets its own debounced listener. The index is copied into a final local so each
     * listener keeps its own position rather than the loop's last value. A parent with no children
     * gets no listeners.
     */
    public static void setChildClickListeners(ViewGroup parent, OnChildClickListener listener) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final int position = i;
            parent.getChildAt(i).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    listener.onChildClick(v, position);
                }
            });
        }
    }

    public static void showPopupMenu(Context context, View anchor, List<ListItem> items, ItemClickListener<ListItem> listener) {
        int padding8 = ResourceUtils.getDimensionPixelSize(R.dimen.dp_8);
        int xOff = ResourceUtils.getDimensionPixelSize(R.dimen.dp_37);
        int itemH44 = ResourceUtils.getDimensionPixelSize(R.dimen.dp_44);
        // Height is one dp_44 row per item plus dp_8 padding, for example 3 items give 3 × dp_44 +
        // dp_8; an empty list yields only the padding.
        int height = items.size() * itemH44 + padding8;
        ListPopupWindow popupWindow = new ListPopupWindow();
        popupWindow.items = items;
        popupWindow.context = context;
        popupWindow.contentView = null;
        popupWindow.height = height;
        popupWindow.anchorView = anchor;
        popupWindow.itemClickListener = listener;
        popupWindow.iconMode = 1;
        popupWindow.create();
        // The right-to-left branch uses a different edge argument and a positive x offset,
        // mirroring the left-to-right placement. Both branches pass the same negative vertical
        // offset.
        if (LocaleHelper.isRightToLeft()) {
            popupWindow.showAtLocation(anchor, 1, 3, xOff, -padding8);
        } else {
            popupWindow.showAtLocation(anchor, 1, 4, -xOff, -padding8);
        }
    }
}
