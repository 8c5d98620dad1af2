/*
 * Declares one hook that takes the resumed home Activity and returns a boolean.
 */
package com.lorvizo.bases.router.provider;

import android.app.Activity;

public interface LockPermissionProvider {

    boolean onHomeActivityResume(Activity activity);

}
