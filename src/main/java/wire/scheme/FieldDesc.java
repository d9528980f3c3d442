/*
 * An immutable field descriptor: a name, plus the one-byte type code and 16-bit id that
 * BinaryProtocol writes before each field.
 */
package wire.scheme;

public final class FieldDesc {
    public final String name;
    public final byte type;
    public final short id;

    public FieldDesc(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }
}
