/*
 * Carries a value string, a long ts and a guid string as a Struct. It also holds static field
 * descriptors, scheme factories keyed by scheme class, and an unmodifiable ImprintValueKey
 * metadata map registered with SchemeRegistry during class initialization. hasValue tests whether
 * value is set, and toString uses it to decide whether value is printed.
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

public final class ImprintValue implements Struct, java.io.Serializable, Cloneable {
    public byte setFields = 0x0;
    public static final FieldDesc valueField = new FieldDesc ("value", (byte) 11, (short) 1);
    public String value;
    public static final FieldDesc tsField = new FieldDesc ("ts", (byte) 10, (short) 2);
    public long ts;
    public static final FieldDesc guidField = new FieldDesc ("guid", (byte) 11, (short) 3);
    public String guid;

    public static final HashMap schemeFactories = new HashMap ();
    static {
        schemeFactories.put (ProtocolScheme.class, new SchemeFactory (12));
        schemeFactories.put (TupleScheme.class, new SchemeFactory (13));
    }

    public static final Map fieldMetadata;
    static {
        Map map = new EnumMap (ImprintValueKey.class);
        map.put (ImprintValueKey.VALUE, new SchemeRegistry ());
        map.put (ImprintValueKey.TS, new SchemeRegistry ());
        map.put (ImprintValueKey.GUID, new SchemeRegistry ());
        fieldMetadata = Collections.unmodifiableMap (map);
        SchemeRegistry.register (ImprintValue.class, fieldMetadata);
    }

    public boolean hasValue () {
        // Only null counts as unset; any non-null string, whatever its content, makes this true.
        return this.value != null;
    }
    @Override
    public String toString () {
        StringBuilder sb = new StringBuilder ("ImprintValue");
        sb.append ("(");
        // first tracks whether anything has been printed, so ", " goes before ts only when value
        // was printed; ts and guid always print. With value null, ts 5 and guid g the result is
        // ImprintValue(ts:5, guid:g); with value v it becomes ImprintValue(value:v, ts:5, guid:g).
        boolean first = true;
        if (hasValue ()) {
            sb.append ("value:");
            if (this.value == null) {
                sb.append ("null");
            } else {
                sb.append (value);
            }
            first = false;
        }
        if (!first) sb.append (", ");
        sb.append ("ts:");
        sb.append (this.ts);
        first = false;
        if (!first) sb.append (", ");
        sb.append ("guid:");
        if (this.guid == null) {
            sb.append ("null");
        } else {
            sb.append (guid);
        }
        sb.append (")");
        return sb.toString ();
    }
 
}
