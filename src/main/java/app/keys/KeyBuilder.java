package app.keys;

/**
 * Builds settings keys kept per space: the space's encoded password followed by the key's name,
 * the same form as the keys other code writes as password + "createDefaultFolder".
 */
public final class KeyBuilder {

    private KeyBuilder() {
    }

    /**
     * For example ("1234&", "createDefaultFolder") gives "1234&createDefaultFolder".
     */
    public static String buildKey(String spaceKey, String name) {
        return spaceKey + name;
    }
}
