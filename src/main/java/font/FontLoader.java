package font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the bundled fonts (res/font) by resource id.
 */
public class FontLoader {

    /**
     * The font with id fontRes, or null when it cannot be loaded.
     */
    public static Typeface getFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
