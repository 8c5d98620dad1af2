/*
 * Launches an Intent from the stored context. RouteRequest.navigate posts it to the main handler
 * when navigation starts off the main thread. A non-negative request code with an Activity context
 * uses startActivityForResult; any other case uses startActivity.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityStarter implements Runnable {

    public final Router router;
    public final Context context;
    public final Intent intent;
    public final int requestCode;
    public final RouteRequest routeRequest;

    public ActivityStarter(Router router, Context context, Intent intent, int requestCode, RouteRequest routeRequest) {
        this.router = router;
        this.context = context;
        this.intent = intent;
        this.requestCode = requestCode;
        this.routeRequest = routeRequest;
    }

    @Override
	public void run() {
        if (requestCode >= 0 && context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
