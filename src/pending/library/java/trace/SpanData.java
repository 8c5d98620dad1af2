/*
 * Span record that exposes attributes and a status. The default variant always reports Status2.OK
 * and keeps one attributes object per instance, created with a null argument.
 */
package trace;

import attributes.Attributes;

public abstract class SpanData {

    public static final class DefaultSpanData extends SpanData {
        public final Attributes attributes = new Attributes.DefaultAttributes(null);

        @Override
        public Status2 getStatus() {
            return Status2.OK;
        }


        @Override
        public Attributes getAttributes() {
            return this.attributes;
        }


    }

    public abstract Attributes getAttributes();

    public abstract Status2 getStatus();
}
