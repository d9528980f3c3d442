/*
 * Holds an identity string, a long ts and an int version as a Struct. Alongside them sit static
 * field descriptors, two scheme factories keyed by scheme class, and an unmodifiable per-field
 * metadata map keyed by SnapshotKey. The metadata map is built and passed to
 * SchemeRegistry.register once, when the class is initialized. toString is the only instance
 * method and renders every field.
 */
package app.identity;

import wire.scheme.TupleScheme;
import wire.scheme.ProtocolScheme;
import wire.scheme.SchemeFactory;
import wire.scheme.Struct;
import wire.scheme.SchemeRegistry;
import wire.scheme.FieldDesc;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class IdSnapshot implements Struct, java.io.Serializable, Cloneable {
    public byte setFields = 0x0;
    public static final FieldDesc identityField = new FieldDesc ("identity", (byte) 11, (short) 1);
    public String identity;
    public static final FieldDesc tsField = new FieldDesc ("ts", (byte) 10, (short) 2);
    public long ts;
    public static final FieldDesc versionField = new FieldDesc ("version", (byte) 8, (short) 3);
    public int version;

    public static final HashMap schemeFactories = new HashMap ();
    static {
        schemeFactories.put (ProtocolScheme.class, new SchemeFactory (6));
        schemeFactories.put (TupleScheme.class, new SchemeFactory (7));
    }

    public static final Map fieldMetadata;
    static {
        // Puts one SchemeRegistry under each SnapshotKey constant. The map is wrapped unmodifiable
        // before registration, so any later put on fieldMetadata throws
        // UnsupportedOperationException.
        Map map = new EnumMap (SnapshotKey.class);
        map.put (SnapshotKey.IDENTITY, new SchemeRegistry ());
        map.put (SnapshotKey.TS, new SchemeRegistry ());
        map.put (SnapshotKey.VERSION, new SchemeRegistry ());
        fieldMetadata = Collections.unmodifiableMap (map);
        SchemeRegistry.register (IdSnapshot.class, fieldMetadata);
    }

    @Override
    public String toString () {
        StringBuilder sb = new StringBuilder ("IdSnapshot");
        sb.append ("(");
        sb.append ("identity:");
        if (this.identity == null) {
            sb.append ("null");
        } else {
            sb.append (identity);
        }
        sb.append (", ");
        sb.append ("ts:");
        sb.append (this.ts);
        sb.append (", ");
        sb.append ("version:");
        sb.append (this.version);
        sb.append (")");
        return sb.toString ();
    }
 
}
