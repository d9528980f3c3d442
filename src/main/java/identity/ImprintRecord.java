package identity;

import wire.scheme.FieldDesc;
import wire.scheme.ProtocolException;
import wire.scheme.ProtocolScheme;
import wire.scheme.SchemeFactory;
import wire.scheme.Struct;
import wire.scheme.TupleScheme;

import java.util.HashMap;

/** One id migration (keys in IdMigrationKey): identity and extra are required, source optional. */
public final class ImprintRecord implements Struct {
    public static final FieldDesc identityField = new FieldDesc("domain", (byte) 11, (short) 1);
    public static final FieldDesc sourceField = new FieldDesc("old_id", (byte) 11, (short) 2);
    public static final FieldDesc extraField = new FieldDesc("new_id", (byte) 11, (short) 3);
    public static final FieldDesc tsField = new FieldDesc("ts", (byte) 10, (short) 4);
    public String identity, source, extra;
    public long ts;
    /** Bit 0: ts arrived. */
    public byte setFields;

    public static final HashMap metadataMap = new HashMap();
    static {
        metadataMap.put(ProtocolScheme.class, new SchemeFactory(4));
        metadataMap.put(TupleScheme.class, new SchemeFactory(5));
    }

    public void validate() throws ProtocolException {
        if (identity == null) {
            throw new ProtocolException("Required field 'domain' was not present! Struct: " + this);
        }
        if (extra == null) {
            throw new ProtocolException("Required field 'new_id' was not present! Struct: " + this);
        }
    }
}
