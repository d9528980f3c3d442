/*
 * Groups a map of IdSnapshot values keyed by string, a list of IdMigration journals and a checksum
 * string into a Struct. It also holds static field descriptors, scheme factories keyed by scheme
 * class, and an unmodifiable TrackingKey metadata map registered with SchemeRegistry at class
 * initialization. Serialization goes through write, which depends on the ProtocolScheme entry the
 * static block puts into schemeFactories; toString gives a readable form.
 */
package app.identity;

import wire.scheme.TupleScheme;
import wire.scheme.ProtocolScheme;
import wire.scheme.SchemeFactory;
import wire.scheme.Struct;
import wire.scheme.SchemeException;
import wire.scheme.SchemeRegistry;
import wire.scheme.FieldDesc;
import wire.scheme.Protocol;
import identity.IdMigration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class IdTracking implements Struct, java.io.Serializable, Cloneable {
    public static final FieldDesc snapshotsField = new FieldDesc ("snapshots", (byte) 13, (short) 1);
    public HashMap<String, IdSnapshot> snapshots;
    public static final FieldDesc journalsField = new FieldDesc ("journals", (byte) 15, (short) 2);
    public ArrayList<IdMigration> journals;
    public static final FieldDesc checksumField = new FieldDesc ("checksum", (byte) 11, (short) 3);
    public String checksum;

    public static final HashMap schemeFactories = new HashMap ();
    static {
        schemeFactories.put (ProtocolScheme.class, new SchemeFactory (8));
        schemeFactories.put (TupleScheme.class, new SchemeFactory (9));
    }

    public static final Map fieldMetadata;
    static {
        // Puts one SchemeRegistry under each TrackingKey constant, then freezes the map before
        // handing it to SchemeRegistry.register with this class.
        Map map = new EnumMap (TrackingKey.class);
        map.put (TrackingKey.SNAPSHOTS, new SchemeRegistry ());
        map.put (TrackingKey.JOURNALS, new SchemeRegistry ());
        map.put (TrackingKey.CHECKSUM, new SchemeRegistry ());
        fieldMetadata = Collections.unmodifiableMap (map);
        SchemeRegistry.register (IdTracking.class, fieldMetadata);
    }

    public IdTracking () {
    }
 
    public void write(Protocol x) throws SchemeException {
        // Looks up the factory stored under ProtocolScheme.class and hands the protocol and this
        // object to its scheme; any SchemeException from the scheme propagates to the caller.
        SchemeFactory f = (SchemeFactory) schemeFactories.get (ProtocolScheme.class);
        f.getScheme ().write (x, this);
    }

    @Override
    public String toString () {
        StringBuilder sb = new StringBuilder ("IdTracking");
        sb.append ("(");
        sb.append ("snapshots:");
        if (this.snapshots == null) {
            sb.append ("null");
        } else {
            sb.append (snapshots);
        }
        // first starts false and is never changed, so every field printed after snapshots is
        // preceded by ", ". Snapshots always prints, while journals and checksum print only when
        // non-null. For example, null snapshots and journals with checksum abc give
        // IdTracking(snapshots:null, checksum:abc).
        boolean first = false;
        if (this.journals != null) {
            if (!first) sb.append (", ");
            sb.append ("journals:");
            if (this.journals == null) {
                sb.append ("null");
            } else {
                sb.append (journals);
            }
        }
        if (this.checksum != null) {
            if (!first) sb.append (", ");
            sb.append ("checksum:");
            if (this.checksum == null) {
                sb.append ("null");
            } else {
                sb.append (checksum);
            }
        }
        sb.append (")");
        return sb.toString ();
    }
 
}
