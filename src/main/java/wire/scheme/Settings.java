package wire.scheme;

import java.util.HashMap;

/** Named string settings, such as "ua". */
public final class Settings {
    public static final HashMap<String, String> values = new HashMap<>();

    public static String get(String key) {
        return values.get(key);
    }
}
