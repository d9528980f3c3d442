package wire.scheme;

import java.util.HashMap;
import java.util.Map;

/** Per-struct field metadata: each struct registers its key-to-registry map once. */
public final class SchemeRegistry {
    public static final HashMap<Class<?>, Map> maps = new HashMap<>();

    public static void register(Class<?> cls, Map map) {
        maps.put(cls, map);
    }
}
