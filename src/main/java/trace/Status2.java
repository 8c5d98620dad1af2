/*
 * Status base type with a single shared OK instance of its only subclass.
 */
package trace;

public abstract class Status2 {
    public static final StatusImpl OK = new StatusImpl();

    public static final class StatusImpl extends Status2 {
    }
}
