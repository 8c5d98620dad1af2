/*
 * A PinCodeView whose two-argument constructor, which XML inflation uses, applies the PinNumber
 * style.
 */
package com.lorvizo.lock.widge;

import android.content.Context;
import android.util.AttributeSet;

import veldaren.calculatorvault.photovault.hider.R;

import app.gesture.PinCodeView;

public class LockPinCodeView extends PinCodeView {
    public LockPinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs, R.style.PinNumber);
    }
}
