/*
 * Process-wide singleton that binds and unbinds Android services and tracks connections other than
 * LocalServiceConnection in a concurrent map. bindInternal refuses explicit targets whose
 * installed package carries the stopped flag, then binds through bindServiceCompat.
 * LocalServiceConnection instances bypass the map. Other connections are recorded before binding
 * and removed again if binding throws or returns false. unbind mirrors this: it unbinds the stored
 * connection, drops its entry, and swallows the exceptions unbindService raises for unknown or
 * dead bindings.
 */
package bindings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import internal.LocalServiceConnection;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import wrapper.LockParams;

public class ServiceBinder {
    /**
     * Volatile, so the double-checked locking in getInstance only ever publishes a fully
     * constructed instance.
     */
    public static volatile ServiceBinder instance;
    public static final Object lock = new Object();
    /**
     * Each connection maps to itself; an entry exists while a bind made through this class is in
     * progress or has succeeded.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        return Objects.requireNonNull(instance, "null reference");
    }

    /**
     * The executor overload exists only on API 29+; with a null executor or an older API, the
     * plain bindService overload is used.
     */
    public static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        if (Build.VERSION.SDK_INT >= 29) {
            if (executor != null) {
                return context.bindService(intent, flags, executor, serviceConnection);
            }
        }
        return context.bindService(intent, serviceConnection, flags);
    }

    /**
     * Intents without an explicit component skip the stopped-package check, and a package that is
     * not installed (NameNotFoundException) does not block binding either.
     */
    public final boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, boolean flag, Executor executor) {
        boolean bindServiceCompat;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000: the target package is in the stopped state
                if ((LockParams.get(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (serviceConnection instanceof LocalServiceConnection) {
            bindServiceCompat = bindServiceCompat(context, intent, serviceConnection, flags, executor);
            if (!bindServiceCompat) {
                return false;
            }
        } else {
            // The connection is registered before bindService, so the map already holds it when
            // binding starts; the entry is rolled back below if binding fails.
            ServiceConnection existing = (ServiceConnection) this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction());
            }
            try {
                bindServiceCompat = bindServiceCompat(context, intent, serviceConnection, flags, executor);
            } catch (Throwable t) {
                // The two-argument remove deletes the entry only while it still maps to this
                // connection; the throwable is then rethrown to the caller.
                this.connections.remove(serviceConnection, serviceConnection);
                throw t;
            }
            if (!bindServiceCompat) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
        }
        return bindServiceCompat;
    }

    @ResultIgnorabilityUnspecified
    public boolean bind(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags, true, null);
    }

    /**
     * A LocalServiceConnection is unbound directly. A tracked connection is unbound through its
     * stored value, and an untracked one still gets an unbindService attempt. In every path,
     * unbind exceptions are ignored.
     */
    public void unbind(Context context, ServiceConnection serviceConnection) {
        if (serviceConnection instanceof LocalServiceConnection) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                return;
            }
        }
        if (this.connections.containsKey(serviceConnection)) {
            try {
                context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                return;
            } finally {
                // Runs after either return, so the entry is removed whether unbindService succeeds
                // or throws.
                this.connections.remove(serviceConnection);
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }
}
