/*
 * Resolves the default data-collection flag at construction. A value saved in the named shared
 * preferences wins, then the manifest meta-data entry with the same key, then true. The context,
 * preferences and eventSource are kept in fields.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import be.c_2;

public class CollectionPreferences {

  public final Context applicationContext;
  public final SharedPreferences sharedPreferences;
  public boolean dataCollectionDefaultEnabled;
  public final c_2 eventSource;

  public CollectionPreferences(Context context, String str, c_2 eventSource) {
    if (Build.VERSION.SDK_INT >= 24) {
      // Use a device protected storage context so the preferences are readable before unlock.
      context = j0.a_2.e_2.a(context);
    }
    this.applicationContext = context;
    // Opens one preferences file per str suffix, in private mode (0).
    this.sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
    this.eventSource = eventSource;
    boolean enabled = true;
    if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
          // Looks up this package's own ApplicationInfo to read its manifest meta-data bundle.
          ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
          if (applicationInfo != null) {
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
              enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException unused) {
      }
    }
    // This field is not final, so the flag can be reassigned after construction.
    this.dataCollectionDefaultEnabled = enabled;
  }

}
