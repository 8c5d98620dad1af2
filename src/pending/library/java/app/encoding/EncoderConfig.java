/*
 * Holds the encoder tables a serializer reads: object encoders and value encoders keyed by class,
 * a fallback for any other type, and a flag for skipping nulls. The constructor preloads value
 * encoders for String, Boolean and Date. Putting a type into one map through these paths removes
 * it from the other.
 */
package app.encoding;

import app.config.ConfigBuilder;
import app.descriptor.ObjectEncoder;
import app.descriptor.ValueEncoder;
import app.descriptor.ValueEncoderContext;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class EncoderConfig implements ConfigBuilder {
  public static final IsoDateEncoder ISO_DATE_ENCODER = new IsoDateEncoder();

  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<Class<?>, ObjectEncoder<?>>();
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<Class<?>, ValueEncoder<?>>();

  /**
   * Types with no registered encoder fail with an EncodingException unless this is replaced.
   */
  public ObjectEncoder<Object> fallbackEncoder = UnknownTypeEncoder.INSTANCE;
  public boolean ignoreNulls = false;

  public EncoderConfig() {
    // Value encoders replace any object encoder registered for the same type.
    valueEncoders.put(String.class, StringEncoder.INSTANCE);
    objectEncoders.remove(String.class);
    valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
    objectEncoders.remove(Boolean.class);
    valueEncoders.put(Date.class, ISO_DATE_ENCODER);
    objectEncoders.remove(Date.class);
  }

  @Override
  public ConfigBuilder registerEncoder(Class type, ObjectEncoder encoder) {
    objectEncoders.put(type, encoder);
    // Dropping the value encoder lets the new object encoder take over even String, Boolean or
    // Date.
    valueEncoders.remove(type);
    return this;
  }

  public static final class IsoDateEncoder implements ValueEncoder<Date> {
    public static final DateFormat isoFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      // UTC makes the literal Z suffix correct; for example, epoch 0 encodes as
      // 1970-01-01T00:00:00.000Z.
      isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Date value, ValueEncoderContext ctx) throws IOException {
      final String jsonValue;
      // SimpleDateFormat is not thread-safe, so the shared instance is locked while it formats.
      synchronized (isoFormat) {
        jsonValue = isoFormat.format(value);
      }
      ctx.add(jsonValue);
    }
  }
}
