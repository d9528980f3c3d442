/*
 * A wire struct with three string fields and one long, each paired with a FieldDesc carrying its
 * wire name. ts is a primitive and cannot be null, so its presence is kept in setFields instead.
 * The string fields show absence as null, which validate checks. schemeFactories maps the two
 * scheme classes to their factories.
 */
package identity;

import wire.scheme.FieldDesc;
import wire.scheme.ProtocolException;
import wire.scheme.ProtocolScheme;
import wire.scheme.SchemeFactory;
import wire.scheme.Struct;
import wire.scheme.TupleScheme;

import java.util.HashMap;

/** One id migration (keys in IdMigrationKey): domain and newId are required, oldId optional. */
public final class IdMigration implements Struct {
    public static final FieldDesc domainField = new FieldDesc("domain", (byte) 11, (short) 1);
    public static final FieldDesc oldIdField = new FieldDesc("old_id", (byte) 11, (short) 2);
    public static final FieldDesc newIdField = new FieldDesc("new_id", (byte) 11, (short) 3);
    public static final FieldDesc tsField = new FieldDesc("ts", (byte) 10, (short) 4);
    public String domain, oldId, newId;
    public long ts;
    /** Bit 0: ts arrived. */
    public byte setFields;

    /**
     * Keyed by scheme class: the ProtocolScheme and TupleScheme factories, built with 4 and 5.
     */
    public static final HashMap schemeFactories = new HashMap();
    static {
        schemeFactories.put(ProtocolScheme.class, new SchemeFactory(4));
        schemeFactories.put(TupleScheme.class, new SchemeFactory(5));
    }

    /**
     * Checks domain first, so a struct missing both reports only domain.
     */
    public void validate() throws ProtocolException {
        if (domain == null) {
            throw new ProtocolException("Required field 'domain' was not present! Struct: " + this);
        }
        if (newId == null) {
            throw new ProtocolException("Required field 'new_id' was not present! Struct: " + this);
        }
    }
}
