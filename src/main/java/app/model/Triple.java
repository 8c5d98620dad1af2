/*
 * A mutable holder for three public ints: step, start and end.
 */
package app.model;

public class Triple {
    public int step;
    public int start;
    public int end;

    public Triple() {}
}
