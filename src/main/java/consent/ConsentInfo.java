/*
 * Consent state holding whether a form is available and its options, both read from a mutable
 * ConsentInfoBuilder in the constructor; reassigning the builder's fields later leaves this object
 * unchanged.
 */
package consent;

public class ConsentInfo {
    public final boolean formAvailable;
    public final ConsentOptions options;

    public ConsentInfo(ConsentInfoBuilder consentInfoBuilder) {
        boolean available;
        available = consentInfoBuilder.formAvailable;
        this.formAvailable = available;
        this.options = consentInfoBuilder.options;
    }

    public static final class ConsentInfoBuilder {
        public boolean formAvailable;
        public ConsentOptions options;
    }
}
