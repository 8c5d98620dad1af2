package bralavio;

/** Wraps a context. */
public class ContextScope {
    /**
     * Set once in the constructor; changes produce a new scope instead.
     */
    public final zn.b_2 context;

    public ContextScope(zn.b_2 context) {
        this.context = context;
    }
}
