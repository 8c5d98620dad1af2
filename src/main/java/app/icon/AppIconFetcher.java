/*
 * Supplies an app's launcher icon as a Drawable to Glide's data-fetching pipeline. loadData first
 * looks in a map shared by every fetcher and keyed by package name. On a miss it asks the model's
 * PackageManager, wraps large icons in SizedDrawable and stores the result in the map. Any
 * exception instead yields a plain ColorDrawable in the model's placeholder colour. The callback
 * is called synchronously, inside loadData, on both paths.
 */
package app.icon;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.concurrent.ConcurrentHashMap;

public class AppIconFetcher implements DataFetcher<Drawable> {
    public AppIconModel model;

    /**
     * Static, so one cache serves every fetcher instance; the concurrent map lets loads on several
     * threads read and write it.
     */
    public static final ConcurrentHashMap<String, Drawable> iconCache = new ConcurrentHashMap<String, Drawable>();

    public AppIconFetcher(AppIconModel model) {
        this.model = model;
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super Drawable> callback) {
        Drawable drawable = null;
        try {
            drawable = iconCache.get(model.packageName);
            if (drawable == null) {
                drawable = model.packageManager.getApplicationIcon(model.packageName);
                // Large icons are scaled down to 250x250 before caching
                if (drawable.getIntrinsicWidth() > 250 || drawable.getIntrinsicHeight() > 250) {
                    // Both sides are tested, so an icon 200 wide and 400 tall is scaled as well.
                    drawable = new SizedDrawable(drawable, 250, 250);
                }
                iconCache.put(model.packageName, drawable);
            }
        } catch (Exception e) {
            // The placeholder is not cached, so a later request for the same package tries the
            // lookup again.
            drawable = new ColorDrawable(model.placeholderColor);
        }
        callback.onDataReady(drawable);

    }




    @Override
    public void cancel() {

    }

    @Override
    public Class<Drawable> getDataClass() {
        return Drawable.class;
    }

    @Override
    public com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }
}
