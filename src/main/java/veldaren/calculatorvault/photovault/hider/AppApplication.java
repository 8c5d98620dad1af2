/*
 * Sets up the application: names it, runs the base initialization, then lets the gallery service
 * react to startup and, only when a Google account is signed in, the cloud service too.
 */
package veldaren.calculatorvault.photovault.hider;

import app.auth.GoogleAuthFacade;
import app.global.MainApplication;

import app.registry.ServiceRegistry;

import com.lorvizo.bases.router.provider.CloudProvider;
import com.lorvizo.bases.router.provider.GalleryProvider;

import util.log.LogHelper;

public class AppApplication extends MainApplication {
    @Override
    public void initAppComponents() {
        // The label is assigned before the base initialization runs.
        MainApplication.label = "veldaren.calculatorvault.photovault.hider";
        super.initAppComponents();
        LogHelper.logMessage("Application  onCreate");
        GalleryProvider galleryProvider = ServiceRegistry.get(GalleryProvider.class);
        // Either service may be absent from ServiceRegistry, so each is null-checked before use.
        if (galleryProvider != null) {
            galleryProvider.onApplicationCreate();
        }
        // Reconnects Drive for an account signed in before, so automatic backup runs again.
        CloudProvider cloudProvider = ServiceRegistry.get(CloudProvider.class);
        if (cloudProvider != null && GoogleAuthFacade.instance.googleIsLogin(this)) {
            cloudProvider.onApplicionCreate(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
