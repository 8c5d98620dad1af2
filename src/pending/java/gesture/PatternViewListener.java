package gesture;

/**
 * Adds no methods; it is PatternView under a listener name.
 */
public interface PatternViewListener extends PatternView{

}
