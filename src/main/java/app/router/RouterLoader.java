/*
 * Fills the shared route table, which maps path to entry string. It instantiates a named class
 * and, if that class is a MapLoader, lets it add entries. Any failure is rethrown as
 * RouterLoadException.
 */
package app.router;

import java.util.HashMap;

import app.loader.MapLoader;

import app.router.errors.RouterLoadException;

public class RouterLoader {

    public static final HashMap<String, String> routeTable = new HashMap<>();

    public static void registerModule(String packageName) {
        try {
            Class<?> clazz = Class.forName(packageName);

            Object receiver = clazz.newInstance();

            if (receiver instanceof MapLoader) {
                ((MapLoader) receiver).load(routeTable);
            }
        } catch (Exception e) {
            throw new RouterLoadException("Router:r执行时崩溃，崩溃详情：" + e);
        }
    }
}
