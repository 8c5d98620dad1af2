package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks whose names and messages come as hidden strings. The texts are PASSED THROUGH as
 * given (nothing is decoded) into the exception messages; the key arguments are not used.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /**
     * Throws NullPointerException when the parameter value is null.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Checks the parameter first, then the argument, each as the matching single check.
     */
    public static void checkArguments(String parameterName, String parameterKey, Object parameter,
            String message, String messageKey, Object argument) {
        Intrinsics.checkNotNullParameter(parameter, parameterName);
        Intrinsics.checkNotNull(argument, message);
    }
}
