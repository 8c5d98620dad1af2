package styles;

import veldaren.calculatorvault.photovault.hider.R;

/**
 * Attribute sets of the app's custom views, read with obtainStyledAttributes.
 */
public class DeviceInfo {
    public static final int[] shapeFrameLayoutAttrs = R.styleable.ShapeFrameLayout;
    public static final int[] shapeLinearLayoutAttrs = R.styleable.ShapeLinearLayout;
    public static final int[] shapeConstraintLayoutAttrs = R.styleable.ShapeConstraintLayout;
    public static final int[] shapeTextViewAttrs = R.styleable.ShapeTextView;
    public static final int[] appCommonTitleBarAttrs = R.styleable.AppCommonTitleBar;
    public static final int[] hiderSwitchButtonAttrs = R.styleable.HiderSwitchButton;
    public static final int[] autoSizeTextView = R.styleable.AutoSizeTextView;
    public static final int[] autoSizeGestureTextView = R.styleable.AutoSizeTextView;
}
