package app.callback;

/**
 * The calculator's display: CalculatorController holds it under this type and casts it back to
 * CalEditText to show the typed input.
 */
public interface CalInputCallback {
}
