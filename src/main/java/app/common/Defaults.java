/*
 * Holds the constant DEFAULT_FLAG, which the static initializer sets to 0.
 */
package app.common;

public class Defaults {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        System.currentTimeMillis();
    }
}
