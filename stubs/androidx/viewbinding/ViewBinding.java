/*
 * Stand-in for androidx.viewbinding:viewbinding's ViewBinding (the AAR is not served): the type
 * every generated binding class implements.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
