/*
 * Fallback object encoder that rejects every value by throwing an EncodingException naming its
 * class.
 */
package app.encoding;

import app.descriptor.EncodingException;
import app.descriptor.ObjectEncoder;
import app.descriptor.ObjectEncoderContext;

public final class UnknownTypeEncoder implements ObjectEncoder<Object> {

  public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

  @Override
  public final void encode(Object value, ObjectEncoderContext ctx) {
    // A null value throws a NullPointerException here instead, from getClass.
    throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
  }
}
