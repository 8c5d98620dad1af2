/*
 * Declares one startup hook that receives the Application instance.
 */
package com.lorvizo.bases.router.provider;

import android.app.Application;

public interface MonitorProvider {

    void onApplicationCreate(Application application);

}
