/*
 * Value type pairing a name with a map of properties keyed by class, both held in final fields.
 * Equality and hashing use the name and the map. withName gives a descriptor with an empty,
 * unmodifiable property map.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

import app.util.IntentUtils;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String str, Map<Class<?>, Object> map) {
        this.name = str;
        this.properties = map;
    }

    public static FieldDescriptor withName(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // Two descriptors are equal only when their names and full property maps are equal.
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public int hashCode() {
        // Combines the name hash times 31 with the properties hash, so descriptors that are equal
        // get equal hashes.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    /**
     * Prints only the property values, not their class keys, so distinct descriptors can print
     * alike.
     */
    @Override
    public String toString() {
        StringBuilder sb = IntentUtils.newBuilder("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        sb.append(this.properties.values());
        sb.append("}");
        return sb.toString();
    }
}
