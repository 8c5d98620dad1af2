package app.global;

import android.app.Application;
import android.content.Context;

/**
 * The application's base: holds the app context that the static helpers read.
 */
public class MainApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        initAppComponents();
    }

    public void initAppComponents() {
        appContext = this;
    }
}
