/*
 * Describes one navigation request: a route path, its argument Bundle and optional intent flags.
 * navigate looks the path up in RouterLoader's table and splits the entry into a class name and a
 * numeric route type. It then loads the class and either starts it as an Activity (type 1) or
 * builds and returns an instance (types 2 and 5). Activity launches run directly on the main
 * thread, or are posted to the Router's handler from other threads.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.errors.RouterNavigateException;

public class RouteRequest {

    public String path;
    public Bundle arguments;

    public int routeType;
    public Class<?> targetClass;
    public int intentFlags;

    public RouteRequest(String str) {
        // The field has no initializer, so this stores a new empty Bundle.
        Bundle bundle = this.arguments;
        this.arguments = bundle == null ? new Bundle() : bundle;
        this.path = str;
    }

    public Object navigate(Context context, int i) {
        Router router = Router.InstanceHolder.INSTANCE;
        String str = RouterLoader.routeTable.get(this.path);
        if (str != null) {
            // Route entries have the form "className&routeType"
            if (str.lastIndexOf("&") > 0) {
                String[] split = str.split("&");
                if (split.length > 1) {
                    try {
                        this.routeType = Integer.parseInt(split[1]);
                    } catch (NumberFormatException e) {
                        throw new RouterNavigateException("Router:g执行时崩溃，崩溃详情" + e.getMessage());
                    }
                }
                str = split[0];
            }

            Class<?> clazz = null;
            if (str != null) {
                try {
                    // A failed class lookup is only printed, which leaves targetClass null, so
                    // navigate returns null.
                    clazz = Class.forName(str);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            this.targetClass = clazz;
        }

        Object obj = null;
        if (this.targetClass != null) {
            int i2 = this.routeType;
            // routeType starts at 0, so a route whose entry never set a type does nothing and
            // returns null.
            if (i2 > 0) {
                if (context == null) {
                    context = router.appContext;
                }
                if (i2 == 1) {
                    Intent intent = new Intent(context, this.targetClass);
                    boolean activity = context instanceof Activity;
                    // A context that is not an Activity gets an extra launch flag before starting.
                    if (!activity) {
                        intent.addFlags(268435456);
                    }

                    Bundle bundle = this.arguments;
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    int i3 = this.intentFlags;
                    // intentFlags defaults to 0, so adding it changes nothing unless a caller set
                    // flags.
                    if (i3 >= 0) {
                        intent.addFlags(i3);
                    }
                    // Off the main thread, the launch is posted and navigate returns right away.
                    // For activity routes the result is null either way.
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        if (i >= 0 && activity) {
                            ((Activity) context).startActivityForResult(intent, i);
                        } else {
                            context.startActivity(intent);
                        }
                    } else {
                        router.mainHandler.post(
                                new ActivityStarter(
                                        router,
                                        context,
                                        intent,
                                        i,
                                        this));
                    }
                } else if (i2 == 2 || i2 == 5) {
                    // Needs a public no-argument constructor. Arguments are attached to either
                    // kind of Fragment, and any other type is returned as built.
                    try {
                        Object newInstance = this.targetClass.getConstructor().newInstance();
                        obj = newInstance;
                        if (newInstance instanceof Fragment) {
                            ((Fragment) newInstance).setArguments(this.arguments);
                        } else if (newInstance instanceof android.app.Fragment) {
                            ((android.app.Fragment) newInstance).setArguments(this.arguments);
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
            }
        }
        return obj;
    }

    /**
     * The same as navigate(context, i).
     */
    public Object start(Context context, int i) {
        return navigate(context, i);
    }

    /**
     * The same as navigate(context, i); the name Kotlin callers use.
     */
    public Object navigation(Context context, int i) {
        return navigate(context, i);
    }
}
