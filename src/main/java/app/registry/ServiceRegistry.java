/*
 * Looks up service objects by a class's simple name. The name is mapped to a class path through
 * RouterLoader.routeTable, the class is created by reflection, and the result is cast to the
 * requested type. get and getService share one cached instance per name in the lazily created
 * singleton, while getOrCreate builds a new object on each call. A missing route, a failed
 * creation or a wrong type yields null instead of an exception.
 */
package app.registry;

import android.text.TextUtils;

import app.router.RouterLoader;

import java.util.HashMap;

public class ServiceRegistry {

    public final HashMap<String, Object> instances = new HashMap<>();

    /**
     * Synchronized, so two threads cannot both miss the cache and create two instances for the
     * same name. getOrCreate is not synchronized and does not use the cache.
     */
    public static synchronized <T> T get(Class<T> cls) {
        Object target = null;
        ServiceRegistry serviceRegistry = InstanceHolder.INSTANCE;
        String className = cls.getSimpleName();
        Object obj = serviceRegistry.createInstance(className, true);
        try {
            // If the route points to an unrelated class, the cast throws. The exception is logged
            // and the result becomes null.
            target = cls.cast(obj);
        } catch (ClassCastException e) {
            e.printStackTrace();
            target = null;
        }
        return (T) target;
    }

    /**
     * The same as get(cls).
     */
    public static <T> T getService(Class<T> cls) {
        return get(cls);
    }

    public static <T> T getOrCreate(Class<T> cls) {
        Object target = null;
        ServiceRegistry serviceRegistry = InstanceHolder.INSTANCE;
        String className = cls.getSimpleName();
        Object obj = serviceRegistry.createInstance(className, false);
        try {
            target = cls.cast(obj);
        } catch (ClassCastException e) {
            e.printStackTrace();
            target = null;
        }
        return (T) target;
    }

    public final Object createInstance(String className, boolean single) {
        String classPath = RouterLoader.routeTable.get(className);
        // Keys are simple names, so classes in different packages that share a simple name resolve
        // to the same route entry.
        if (TextUtils.isEmpty(classPath)) return null;

        Object instance = null;

        if (single) {
            instance = instances.get(className);
        }

        if (instance == null) {
            try {
                Class<?> cls = Class.forName(classPath);
                // newInstance needs an accessible no-arg constructor. On any failure the exception
                // is logged, null is returned and nothing is cached, so a later get tries again.
                instance = cls.newInstance();
                if (single) {// 是单例的
                    instances.put(className, instance);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Holder idiom: INSTANCE is built on the first access to this nested class.
     */
    public static class InstanceHolder {
        public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    }
}
