// Library parts R8 merged into app.assets.DiagnosticsHelper: reached only by library internals (Kotlin stdlib/coroutines internals, Crashlytics Logger and AnalyticsEventLogger, Glide transcoder, Pigeon error wrapping, Play-services ads LogSink).
// Moved here unchanged from src/pending/java/app/assets/DiagnosticsHelper.java; this folder is not compiled, the real library is used.
package app.assets;

import android.content.res.AssetManager;
import com.dordanix.decode.Decoder;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.internal.measurement.zzoj;
import fp.Segment;
import fp.SystemProps;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import pa.AdsRuntimeConfig;
import pa.AdsSettingsHolder;
import pa.LogSink;

public class DiagnosticsHelper implements l4.LoggerCallback, ld.AnalyticsListener, LogSink {
    /**
     * The low 32 bits become the first seed and the high 32 bits the second, e.g.
     * 0x0000000200000001 gives (1, 2).
     */
    public static final uo.RandomSource toLongPair(long encoded) {
        return new uo.SeededRandom((int) encoded, (int) (encoded >> 32));
    }

    public static final List describeThrowable(Throwable error) {
        List list;
        // A SilentException contributes only its message, with null in the name and detail slots.
        // Any other throwable yields its simple name, toString, and its cause followed by the full
        // stack trace.
        if (error instanceof app.ads.bridge.SilentException) {
            list = jp.SafeIntRange.listOf(new Object[]{
                    null,
                    error.getMessage(),
                    null});
            String text = (String) null + " " + error.getMessage();
            Log.e(hooks.ErrorHooks.decode("EGgVbhxlBV8LchVvcg==", "testflag"), text);
        } else {
            list = jp.SafeIntRange.listOf(new String[]{
                    error.getClass().getSimpleName(),
                    error.toString(),
                    hooks.ErrorHooks.decode("MGEBcxc6IA==", "testflag") +
                            error.getCause() +
                            hooks.ErrorHooks.decode("XyAndBNjAnQcYQRlXCA=", "testflag") +
                            Log.getStackTraceString(error)});
            String text = error.getClass().getSimpleName() + " " + error;
            Log.e(hooks.ErrorHooks.decode("EGgVbhxlBV8LchVvcg==", "testflag"), text);
        }
        return list;
    }

    @Override
    public void logEvent(String event, Bundle params) {
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public z3.ResultHolder transform(z3.ResultHolder holder, config.Options options) {
        ByteBuffer buffer = ((k4.Envelope) holder.get()).message.payload.source.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = t4.ByteBufferUtils.bufferRef;
        t4.ByteBufferUtils.BackingArray backing;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            backing = new t4.ByteBufferUtils.BackingArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            backing = null;
        }
        byte[] bytes;
        // The backing array is used directly only when it starts at offset 0 and the limit spans
        // the whole array. Otherwise exactly limit bytes are copied.
        if (backing == null || backing.offset != 0 || backing.limit != backing.array.length) {
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            // Copying starts at position 0 whatever the current position is, so bytes before the
            // position are included.
            Buffer rewound = copy.position(0);
            copy.get(bytes);
        } else {
            bytes = buffer.array();
        }

        return new buffer.ByteArrayResource(bytes);
    }

    public static final DiagnosticsHelper defaultLogger = new DiagnosticsHelper();
    public static final DiagnosticsHelper crashlyticsLogger = new DiagnosticsHelper("FirebaseCrashlytics");
    public DiagnosticsHelper() {
    }

    public DiagnosticsHelper(String ts) {
    }

    public boolean isLoggable(int level) {
        // INFO (4) and above are always loggable. DEBUG and VERBOSE depend on the platform tag
        // setting.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logError(String message) {
        if (isLoggable(6)) {
            Log.e("FirebaseCrashlytics", message, (Throwable) null);
        }
    }

    public void startShape(float x, float y, float ferment, PathBuilder path) {
        path.lineTo(x, 0F);
    }

    public static final String randomRangeMessage(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * Zero and negative values are rejected.
     */
    public static final void checkParallelism(int parallelism) {
        boolean ok = parallelism >= 1;
        if (!ok) {
            String message = "Expected positive parallelism level, but got " + parallelism;
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final Segment castSegment(Object value) {
        Segment segment;
        // The marker is compared by identity, and any other value is cast to Segment.
        if (isEmptyMarker(value)) {
            String message = "Does not contain segment";
            throw new IllegalStateException(message.toString());
        } else {
            segment = (Segment) value;
        }

        return segment;
    }

    public static final boolean isEmptyMarker(Object value) {
        return value == a6.SegmentMarkers.NO_SEGMENT;
    }

    public static final int nextIntInRange(uo.RandomSource random, ranges.IntegerRange range) {
        if (range.isEmpty()) {
            String message = "Cannot get random in empty range: " + range;
            throw new IllegalArgumentException(message.toString());
        } else {
            int result;
            // range.last is inclusive but nextInt's upper bound is exclusive, so last + 1 is used
            // only when it cannot overflow.
            if (range.last < Integer.MAX_VALUE) {
                result = random.nextInt(range.start, range.last + 1);
            } else if (range.start > Integer.MIN_VALUE) {
                // When last is Integer.MAX_VALUE, the range is shifted down by one and back up.
                // For example, [5, MAX] draws from [4, MAX) and adds 1.
                result = random.nextInt(range.start - 1, range.last) + 1;
            } else {
                // This branch covers the full int range, where every int is a valid result.
                result = random.nextInt();
            }

            return result;
        }
    }

    /**
     * This method never returns normally. The return type lets callers write "throw
     * rethrowUnchecked(e)".
     */
    public static RuntimeException rethrowUnchecked(Throwable throwable) {
        Object support = uc.ErrorSupport.INSTANCE;
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        } else if (throwable instanceof Error) {
            throw (Error) throwable;
        } else {
            throw new RuntimeException(throwable);
        }
    }

    public static String readFileText(File file, Charset charset, int flags) {
        try {
            Charset resolved;
            // Bit 1 of flags selects UTF-8.
            if ((flags & 1) != 0) {
                resolved = zo.TextCharsets.UTF_8;
            } else {
                resolved = charset;
            }

            Reader reader = new InputStreamReader(new FileInputStream(file), resolved);
            String text;
            try {
                StringWriter writer = new StringWriter();
                char[] chunk = new char[8192];

                for (int read = reader.read(chunk); read >= 0; read = reader.read(chunk)) {
                    writer.write(chunk, 0, read);
                }

                text = writer.toString();
            } catch (Throwable error) {
                // The reader is closed on the failure path as well, and the original error is
                // rethrown.
                try {
                    throw error;
                } finally {
                    ub.ViewBindings.closeFinally(reader, error);
                }
            }

            ub.ViewBindings.closeFinally(reader, null);
            return text;

        } catch (Throwable thrown) {
            // Checked exceptions such as IOException propagate unchanged, without being declared
            // or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final long getLongProperty(String key, long defaultValue, long minValue, long maxValue) {
        String value = getSystemProperty(key);
        if (value == null) {
            return defaultValue;
        } else {
            if (!new ranges.IntegerRange(2, 36).contains(10)) {
                throw new IllegalArgumentException(com.google.android.gms.internal.measurement.a_2.d("radix ", 10,
                        " was not in valid range ").append(new ranges.IntegerRange(2, 36)).toString());
            }
            // Base-10 parse that accumulates negatively so Long.MIN_VALUE fits; null when invalid or overflowing
            int length = value.length();
            int index = 0;
            Long parsed;
            parsing: {
                invalid: {
                    if (length != 0) {
                        char firstChar = value.charAt(0);
                        // Digits are accumulated as a negative number so that Long.MIN_VALUE can
                        // be reached. Positive input is bounded by -Long.MAX_VALUE.
                        long limit = -Long.MAX_VALUE;
                        boolean negative;
                        // '+' and '-' sort below '0'. A lone sign, or any other leading character
                        // below '0', is invalid.
                        if (firstChar < '0') {
                            if (length == 1) {
                                break invalid;
                            }
                            if (firstChar == '-') {
                                limit = Long.MIN_VALUE;
                                index = 1;
                                negative = true;
                            } else if (firstChar == '+') {
                                index = 1;
                                negative = false;
                            } else {
                                break invalid;
                            }
                        } else {
                            negative = false;
                        }
                        long result = 0L;
                        long limitBeforeMul = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                // result is negative here, so it is negated unless the input began
                                // with '-'.
                                parsed = negative ? result : -result;
                                break parsing;
                            }
                            int digit = Character.digit((int) value.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (result < limitBeforeMul) {
                                if (limitBeforeMul != -256204778801521550L) {
                                    break;
                                }
                                // The preset threshold is replaced once by limit / 10, so result *
                                // 10 below cannot overflow.
                                limitBeforeMul = limit / 10;
                                if (result < limitBeforeMul) {
                                    break;
                                }
                            }
                            long multiplied = result * 10;
                            // result * 10 - digit must not fall below limit. "9223372036854775808"
                            // breaks here, while "-9223372036854775808" lands exactly on
                            // Long.MIN_VALUE.
                            if (multiplied < limit + digit) {
                                break;
                            }
                            result = multiplied - digit;
                            index++;
                        }
                    }
                }
                // This is reached for an empty string, a lone sign, a non-digit, or overflow.
                parsed = null;
            }
            if (parsed == null) {
                String message = "System property '" + key + "' has unrecognized value '" + value + '\'';
                throw new IllegalStateException(message.toString());
            } else {
                long parsedValue = parsed;
                // Both bounds are inclusive. An out-of-range value throws rather than being
                // clamped.
                if (minValue > parsedValue || parsedValue > maxValue) {
                    String message = "System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + parsedValue + '\'';
                    throw new IllegalStateException(message.toString());
                } else {
                    return parsedValue;
                }
            }
        }
    }

    public static final String getSystemProperty(String key) {
        int bufferSize = SystemProps.DEFAULT_BUFFER_SIZE;
        String value = null;
        try {
            // A SecurityException is treated as an unset property, so callers fall back to their
            // default.
            value = System.getProperty(key);
        } catch (SecurityException ignored) {
        }

        return value;
    }

    public static final boolean getBooleanProperty(String key, boolean defaultValue) {
        String v = getSystemProperty(key);
        // Only "true", ignoring case, parses as true. Any other set value gives false.
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public static int getIntPropertyDefaulted(
            String key,
            int defaultValue,
            int minValue,
            int maxValue,
            int flags,
            Object trailer
    ) {
        // Flag 4 forces a minimum of 1, and flag 8 raises the maximum to Integer.MAX_VALUE. The
        // result stays within int bounds, so the cast keeps the value.
        return (int) getLongProperty(
                key,
                defaultValue,
                (flags & 4) != 0 ? 1 : minValue,
                (flags & 8) != 0 ? Integer.MAX_VALUE : maxValue
        );
    }

    public static long getLongPropertyDefaulted(
            String key,
            long defaultValue,
            long minValue,
            long maxValue,
            int flags,
            Object trailer
    ) {
        return getLongProperty(
                key,
                defaultValue,
                (flags & 4) == 0 ? minValue : 1L,
                (flags & 8) == 0 ? maxValue : Long.MAX_VALUE
        );
    }

    @Override
    public Object zza() {
        AdsSettingsHolder settingsHolder = AdsRuntimeConfig.settingsHolder;
        return zzoj.zzr();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable is thrown as-is.
        throw (T) thrown;
    }
}
