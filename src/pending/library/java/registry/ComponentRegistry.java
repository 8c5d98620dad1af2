/*
 * Holds a context, a provider and a map of components keyed by string that starts empty.
 */
package registry;

import android.content.Context;

import bd.c_2;

import de.b_2;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    public final b_2<ed.a_2> provider;
    public final Context context;
    public final Map<String, c_2> components = new HashMap<>();

    public ComponentRegistry(Context context, b_2<ed.a_2> provider) {
        this.context = context;
        this.provider = provider;
    }
}
