package styles;

import veldaren.calculatorvault.photovault.hider.R;

/**
 * Attribute sets of the app's custom views, read with obtainStyledAttributes.
 */
public class DeviceInfo {
    public static final int[] shapeFrameLayoutAttrs = R.styleable.ShapeFrameLayout;
}
