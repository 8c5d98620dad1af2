package resources;

import veldaren.calculatorvault.photovault.hider.R;

/**
 * Attribute sets of the PIN keypad, read with obtainStyledAttributes.
 */
public class ResourceUtils {
    public static final int[] pinCodeViewAttrs = R.styleable.PinCodeView;
}
