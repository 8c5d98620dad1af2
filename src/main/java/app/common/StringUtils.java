/*
 * Small text helpers: concatenating varargs, turning HTML into styled text across API levels, and
 * reading an edit field's text without risking a null.
 */
package app.common;

import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.appcompat.widget.AppCompatEditText;

public class StringUtils {

    /**
     * A null element is appended as the text "null", the same as StringBuilder.append does.
     */
    public static String joinObjects(Object... objects) {
        StringBuilder str = new StringBuilder();
        for (Object obj : objects) {
            str.append(obj);
        }
        return str.toString();
    }

    public static String joinStrings(String... strings) {
        StringBuilder str = new StringBuilder();
        for (String s : strings) {
            str.append(s);
        }
        return str.toString();
    }

    /**
     * Null gives an empty span. From API 24, flag 0 is FROM_HTML_MODE_LEGACY, which keeps the same
     * result as the older one-argument call.
     */
    public static Spanned toSpanned(String source) {
        if (source == null) {
            return new SpannableString("");
        }
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(source, 0);
        }
        return Html.fromHtml(source);
    }


    public static String getTextString(AppCompatEditText editText) {
        Editable text = editText.getText();
        //if getText is null, empty "" is returned instead!
        return (text != null) ? text.toString() : "";
    }
}
