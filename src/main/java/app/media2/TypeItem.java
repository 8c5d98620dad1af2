/*
 * Mutable holder for a title, flags and kind; the constructor sets only kind.
 */
package app.media2;

public class TypeItem {
    public String title;
    public int flags;
    public int kind;

    public TypeItem(int kind){
        this.kind = kind;
    }
}
