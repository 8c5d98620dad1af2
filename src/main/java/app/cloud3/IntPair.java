/*
 * Holds two mutable public ints, with no behaviour of its own.
 */
package app.cloud3;

public class IntPair {
    public int first;
    public int second;
}
