/*
 * An immutable map header: key type code, value type code and entry count, written in that order.
 */
package wire.scheme;

public final class MapHeader {
    public final byte keyType;
    public final byte valueType;
    public final int size;

    public MapHeader(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
