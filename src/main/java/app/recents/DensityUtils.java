package app.recents;

import android.content.res.Resources;

/**
 * dp 转换为 px 的工具类
 */
public final class DensityUtils {

    public static int dpToPx(float dpValue) {
        // 利用系统屏幕密度实现 dp 转 px
        float pixel = dpValue * Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds half up for positive values. For example, 1.5 dp at density 3 gives 5
        // px.
        return (int) (pixel + 0.5f);
    }
}
