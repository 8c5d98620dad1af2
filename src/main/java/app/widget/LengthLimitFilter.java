/*
 * Limits an EditText to maxLen characters. It rejects input that is only whitespace, truncates
 * pastes to the room left, and shows the tag text as a toast when input is cut.
 */
package app.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import hider.toast.ToastUtils;

public class LengthLimitFilter implements InputFilter {
    public String tag;
    private final int maxLen;

    public LengthLimitFilter(int maxLen, String tag) {
        this.maxLen = maxLen;
        this.tag = tag;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Empty or all-whitespace insertions are dropped silently, with no toast.
        if (TextUtils.isEmpty(source.toString().trim())) {
            return "";
        }
        // Room left once the replaced span is removed. For example, with a limit of 30, 28 chars with 3
        // selected gives 30 - 25 = 5.
        int maxLen = this.maxLen - (dest.length() - (dend - dstart));
        if (maxLen <= 0) {
            ToastUtils.showToast(tag);
            return "";
        }

        // Returning null keeps the input unchanged when it fits.
        if (maxLen >= end - start) {
            return null;
        }
        // Example: limit 30 and 28 chars give room 2. Pasting "hello" keeps "he" and shows the
        // toast.
        if (source.toString().trim().length() > maxLen) {
            ToastUtils.showToast(tag);
        }
        return source.subSequence(start, maxLen + start);
    }
}
