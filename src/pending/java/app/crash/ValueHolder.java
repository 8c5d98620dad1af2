package app.crash;

import java.util.List;

/**
 * Plain mutable holder; every field is public, unchecked and null until assigned.
 */
public final class ValueHolder implements x1.f_2 {
    public String name;
    public List<Object> entries;
    public StatementHost.Callback type;
}
