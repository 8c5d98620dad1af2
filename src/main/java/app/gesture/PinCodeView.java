/*
 * A PIN keypad built from a style's list of key labels. Inflation creates one text key per label,
 * each key click becomes a handler message, and the handler feeds appendNumber, which grows or
 * shrinks the typed digits. When a non-NORMAL mode reaches the PIN length limit, the input is
 * checked against the saved PIN: a mismatch reports an error and a match posts ApplyPinRunnable.
 * Outside unlock mode with no saved PIN, the first entry is stored and ClearPinRunnable is posted,
 * so the next entry is compared with it. setCurrentMode reads the saved PIN from the gesture
 * manager, so the manager must be set before the mode.
 */
package app.gesture;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import veldaren.calculatorvault.photovault.hider.R;

import com.talvelor.gesture.core.GestureViewManager;
import com.talvelor.gesture.view.pincode.PinNumberIndicatorView;


import app.animation.GalleryUtils;

import gesture.PatternView;
import gesture.PatternViewListener;



import keylistener.PinKeyListener;

import lockmode.GestureMode;

public class PinCodeView extends app.pincode.PinCodeView implements Destroyable {
    /**
     * PIN to compare against. It comes from the manager in unlock mode, or from the first complete
     * entry otherwise; null or empty means none yet.
     */
    public String savedPin;
    /**
     * Receives messages, errors and status changes; it is cast to GestureViewManager wherever it
     * is used and set to null on destroy or detach.
     */
    public PatternViewListener gestureManager;
    public GestureMode mode;
    public PinNumberIndicatorView pinIndicator;
    /**
     * Delay in milliseconds before ApplyPinRunnable or ClearPinRunnable runs after a full-length
     * entry.
     */
    public int delayMillis = 10;
    public int maxLength = 1024;

    /**
     * Bound to the main looper, so key input is appended on the UI thread in the order clicks were
     * posted; msg.obj carries the key text.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            PinCodeView.appendNumber(PinCodeView.this, (String) msg.obj);
        }
    };

    /**
     * Digits typed so far; appendNumber never lets it grow beyond pinCodeLimit.
     */
    public final StringBuilder input = new StringBuilder();
    public final PinKeyListener longClickListener = new PinKeyListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returns false so a long press is not consumed.
            return false;
        }

        // A digit key sends its label and the delete key "", which appendNumber treats as
        // removing the last digit; the empty key sends nothing.
        @Override
        public void onClick(View v) {
            int index = indexOfChild(v);
            // The "null" label adds no child, so keys after that gap sit one label further on.
            if (index >= 0 && gapStartIndex >= 0 && index >= gapStartIndex) {
                index++;
            }
            // A view that is not a child, the slot of the null key, or a missing style makes the
            // click do nothing. For instance, with labels 1 to 9, null, 0, del and gapStartIndex
            // 9, child 9 (the 0 key) maps to label index 10.
            if (style == null || index < 0 || index == style.nullKeyIndex) {
                return;
            }
            String key = index == style.deleteKeyIndex ? "" : ((android.widget.TextView) v).getText().toString();
            handler.obtainMessage(0, key).sendToTarget();
        }
    };

    public PinCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // An empty text removes the last digit, any other text is appended
    public static void appendNumber(PinCodeView view, String text) {
        int currentLen = view.input.length();
        if (!TextUtils.isEmpty(text)) {
            // Digits typed past pinCodeLimit are dropped without any notice.
            if (currentLen < view.pinCodeLimit) {
                view.input.append(text);
                if (view.pinIndicator != null) {
                    view.pinIndicator.setCurrentIndex(view.input.length());
                }
                // The check runs only at the moment the entry reaches the limit, and never in
                // NORMAL mode. After a mismatch the input stays full, so more digits are ignored
                // until a delete or clearInput.
                if (GestureMode.NORMAL != view.mode && view.input.length() == view.pinCodeLimit) {
                    boolean unlock = view.isUnlockMode();
                    // Unlock mode compares even when savedPin is null, and TextUtils.equals(null,
                    // code) is false, so that case always reports an error.
                    if (unlock || !TextUtils.isEmpty(view.savedPin)) {
                        String code = view.input.toString();
                        if (!TextUtils.equals(view.savedPin, code)) {
                            PatternViewListener m = view.gestureManager;
                            if (m != null) {
                                boolean unlock2 = view.isUnlockMode();
                                ((GestureViewManager) m).onError(2, unlock2);
                            }
                        } else {
                            view.postDelayed(new ApplyPinRunnable(view, view.savedPin), view.delayMillis);
                        }
                    } else {
                        // The first complete entry outside unlock mode becomes the saved PIN;
                        // ClearPinRunnable then empties the typed digits without touching it.
                        view.savedPin = view.input.toString();
                        view.postDelayed(new ClearPinRunnable(view), view.delayMillis);
                    }
                }
            }
        } else {
            // Deleting with no digits leaves the input unchanged but still updates the lock type
            // below.
            if (currentLen > 0) {
                view.input.deleteCharAt(currentLen - 1);
                if (view.pinIndicator != null) {
                    Log.e(" dev.log", new StringBuilder("PinNumberViewComponent.appendNumber.").append(view.input.length()).toString());
                    view.pinIndicator.setCurrentIndex(view.input.length());
                }
            }
            // In unlock mode, each delete passes the new input length to the manager's pattern
            // view through setLockType.
            if (view.isUnlockMode()) {
                PatternViewListener m = view.gestureManager;
                if (m != null) {
                    int len = view.input.length();
                    PatternView pv = ((GestureViewManager) m).state.listener;
                    if (pv != null) {
                        pv.setLockType(len);
                    }
                }
            }
        }
    }

    public final boolean isUnlockMode() {
        return GestureMode.UNLOCK == this.mode;
    }

    /**
     * Clears the typed digits and resets the indicator to no digits, no error and the filled
     * color; clearSaved also forgets the saved PIN. Digits are cleared only when an indicator is
     * attached, so without one the input stays.
     */
    public void clearInput(boolean clearSaved) {
        if (clearSaved) this.savedPin = null;
        if (this.pinIndicator != null && this.input.length() > 0) {
            if (this.input.length() > 0) {
                this.input.delete(0, this.input.length());
            }
            PinNumberIndicatorView iv = this.pinIndicator;
            iv.errorState = false;
            iv.paint.setColor(iv.filledColor);
            iv.setCurrentIndex(-1);
        }
    }

    /**
     * Returns the live builder itself, so any edit a caller makes changes the input.
     */
    public StringBuilder getTextContainer() {
        return this.input;
    }

    @Override
    public void onDestroy() {
        // Drops queued key messages so no digit arrives after teardown. With the references null,
        // any later appendNumber call skips the indicator and manager work.
        this.handler.removeCallbacksAndMessages(null);
        this.pinIndicator = null;
        this.gestureManager = null;
    }

    @Override
    public void onDetachedFromWindow() {
        // Same teardown as onDestroy, done before the superclass detach, so a view removed without
        // onDestroy still drops its queued key messages.
        this.handler.removeCallbacksAndMessages(null);
        this.pinIndicator = null;
        this.gestureManager = null;
        super.onDetachedFromWindow();
    }

    /**
     * Adds one key view per style label once inflation ends, so backgroundFactory, which must be a
     * GradientKeyBackgroundFactory, and its style must be ready by then. The loop ends when idx
     * reaches the number of labels.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        PinKeyListener listener = this.longClickListener;
        int idx = 0;
        while (true) {
            GradientKeyBackgroundFactory f = (GradientKeyBackgroundFactory) this.backgroundFactory;
            PinCodeStyle style = f.style;
            if (idx >= style.labels.length) {
                return;
            }
            Context context = f.context;
            AppCompatTextView key = null;
            if (context != null && style != null) {
                AppCompatTextView keyView = new AppCompatTextView(f.context, null);
                String label = f.style.labels[idx];
                // A "null" label produces no view and records its index in gapStartIndex, which
                // onClick uses to map child positions back to labels.
                boolean isNull = "null".equalsIgnoreCase(label);
                if (!isNull) {
                    boolean isDel = "del".equalsIgnoreCase(label);
                    // The delete key shows only an icon, sized to 0.556 of keySize: keySize 90
                    // gives (int) 50.04 = 50 for both sides. With no key size, the icon bounds are
                    // 0 by 0.
                    if (isDel) {
                        int keySize = f.style.keySize;
                        int iconSize = 0;
                        if (keySize > 0) {
                            iconSize = (int) (keySize * 0.556);
                        }
                        Drawable icon = null;
                        if (iconSize > 0) {
                            icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(f.context, R.drawable.gesture_ic_pin_delete);
                            if (icon != null) {
                                icon = GalleryUtils.setDrawableBounds(icon, iconSize, iconSize);
                            }
                        } else {
                            icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(f.context, R.drawable.gesture_ic_pin_delete);
                            if (icon != null) {
                                icon = GalleryUtils.setDrawableBounds(icon, 0, 0);
                            }
                        }
                        if (icon != null) {
                            keyView.setCompoundDrawables(icon, null, null, null);
                        }
                    } else {
                        keyView.setText(label);
                    }
                    // 17 is Gravity.CENTER.
                    keyView.setGravity(17);
                    keyView.setIncludeFontPadding(false);
                    int styleId = f.style.styleId;
                    if (styleId != 0) {
                        keyView.setTextAppearance(styleId);
                    }
                    PinCodeStyle s = f.style;
                    // The style's icon is the base background. Without one, a nonzero textColor
                    // gives createKeyDrawable(textColor, 0); otherwise the base stays null.
                    Drawable bg = s.icon;
                    boolean hasIcon = bg != null;
                    if (!hasIcon) {
                        int textColor = s.textColor;
                        if (textColor != 0) {
                            bg = f.createKeyDrawable(textColor, 0);
                        }
                    }
                    PinCodeStyle s2 = f.style;
                    int bgColor = s2.backgroundColor;
                    // A nonzero backgroundColor wraps the base: focusedColor 1 picks a ripple in
                    // that color, and any other value a pressed-state drawable made from
                    // backgroundColor and pressedColor.
                    if (bgColor != 0) {
                        int focusedColor = s2.focusedColor;
                        if (focusedColor == 1) {
                            ColorStateList colorList = ColorStateList.valueOf(f.style.backgroundColor);
                            bg = new RippleDrawable(colorList, bg, null);
                        } else {
                            Drawable pressedDrawable = f.createKeyDrawable(bgColor, s2.pressedColor);
                            bg = createPressedDrawable(pressedDrawable, bg);
                        }
                    }
                    keyView.setBackground(bg);
                    key = keyView;
                }
            }
            if (key == null) {
                gapStartIndex = idx;
            } else {
                String text = key.getText().toString();
                // A key with empty text, such as the icon-only delete key, sets drawableIndex to
                // its child position. That is its label index, minus one once a null label has
                // been skipped.
                if (TextUtils.isEmpty(text)) {
                    if (gapStartIndex >= 0) {
                        this.drawableIndex = idx - 1;
                    } else {
                        this.drawableIndex = idx;
                    }
                }
                // The same listener handles click and long click on every key.
                key.setOnClickListener(listener);
                key.setOnLongClickListener(listener);
                addView(key);
            }
            idx = idx + 1;
        }
    }

    /**
     * Only unlock mode loads the saved PIN, taken from the gesture manager's text content.
     * gestureManager is cast without a null check, so it must be attached first. Other modes keep
     * any savedPin already set.
     */
    public void setCurrentMode(GestureMode mode) {
        this.mode = mode;
        if (isUnlockMode()) {
            String text = ((GestureViewManager) this.gestureManager).getTextContent();
            boolean empty = TextUtils.isEmpty(text);
            this.savedPin = text;
        }
    }

    public void setIndicator(PinNumberIndicatorView indicator) {
        this.pinIndicator = indicator;
    }

    @Override
    public String toString() {
        // Returns the digits typed so far.
        return this.input.toString();
    }
}
