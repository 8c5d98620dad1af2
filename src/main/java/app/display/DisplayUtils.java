/*
 * Converts dp to whole pixels by multiplying by screen density and truncating, so 10 dp at density
 * 2.75 gives 27.
 */
package app.display;

import android.content.res.Resources;

public class DisplayUtils {

    public static int dpToPx(Resources resources, float f){
        float density = resources.getDisplayMetrics().density;
        return (int) (f * density);
    }
}
