/*
 * A wire struct holding a map from names to ImprintValue, a version and a checksum. read and write
 * both delegate to a new ProtocolScheme built with 5 on each call, passing this struct, so the
 * scheme does the field-by-field work. validate throws ProtocolException naming the wire field
 * when the map or checksum is null.
 */
package identity;

import app.identity.ImprintValue;
import wire.scheme.FieldDesc;
import wire.scheme.Protocol;
import wire.scheme.ProtocolException;
import wire.scheme.ProtocolScheme;
import wire.scheme.SkipDepthException;
import wire.scheme.Struct;

import java.util.HashMap;

/** The imprint (keys in ImprintKey): values and checksum are required, as is version. */
public final class ImprintSet implements Struct {
    /**
     * values goes on the wire as "property", which validate's message also uses.
     */
    public static final FieldDesc valuesField = new FieldDesc("property", (byte) 13, (short) 1);
    public static final FieldDesc versionField = new FieldDesc("version", (byte) 8, (short) 2);
    public static final FieldDesc checksumField = new FieldDesc("checksum", (byte) 11, (short) 3);
    public HashMap<String, ImprintValue> values;
    public int version;
    public String checksum;
    /** Bit 0: version arrived. */
    public byte setFields;

    public void validate() throws ProtocolException {
        if (values == null) {
            throw new ProtocolException("Required field 'property' was not present! Struct: " + this);
        }
        if (checksum == null) {
            throw new ProtocolException("Required field 'checksum' was not present! Struct: " + this);
        }
    }

    /**
     * Each call builds a fresh scheme; read and write may throw SkipDepthException.
     */
    public void read(Protocol protocol) throws SkipDepthException {
        new ProtocolScheme(5).read(protocol, this);
    }

    public void write(Protocol protocol) throws SkipDepthException {
        new ProtocolScheme(5).write(protocol, this);
    }
}
