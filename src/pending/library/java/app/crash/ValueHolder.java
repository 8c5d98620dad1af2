// Library class R8 merged under app.crash: androidx.sqlite/Room query-interceptor statement state; no app code reaches it.
// Moved here unchanged from src/pending/java/app/crash/ValueHolder.java; this folder is not compiled, the real library is used.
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
