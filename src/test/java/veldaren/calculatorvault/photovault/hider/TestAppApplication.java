package veldaren.calculatorvault.photovault.hider;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/**
 * AppApplication as Robolectric creates it for a test that takes the manifest's application (it
 * looks for "Test" + the application's name): on a device the manifest's androidx-startup provider
 * sets WorkManager up before the application's onCreate, and Robolectric installs no content
 * providers, so that is done here first.
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        super.onCreate();
    }
}
