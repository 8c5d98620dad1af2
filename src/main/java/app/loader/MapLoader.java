package app.loader;

import java.util.Map;

/**
 * A route module: puts its route entries ("path" → "className&routeType", or a provider's simple
 * name → its class name) into the shared route table.
 */
public interface MapLoader {

    void load(Map<String, String> map);
}
