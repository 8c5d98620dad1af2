// Library class R8 merged under app.crash: androidx.sqlite/Room query-interceptor bind arguments; no app code reaches it.
// Moved here unchanged from src/pending/java/app/crash/ListHolder.java; this folder is not compiled, the real library is used.
package app.crash;

import java.util.List;

/**
 * Plain mutable holder; the item list is a public field with no copying or checks.
 */
public final class ListHolder implements x1.d_2 {
    public List<Object> items;
}
