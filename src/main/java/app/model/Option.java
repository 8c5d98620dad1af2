/*
 * Holds one selectable entry with a name, value, priority and checked flag. The constructor's
 * first argument is stored in name.
 */
package app.model;

public class Option {

    public String name;
    public String value;
    public int priority;
    public boolean checked;

    public Option(String value, String name, int priority) {
        this.name = value;
        this.value = name;
        this.priority = priority;
    }

}
