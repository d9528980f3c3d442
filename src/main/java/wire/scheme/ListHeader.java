/*
 * An immutable list or set header: element type code and element count.
 */
package wire.scheme;

public final class ListHeader {
    public final byte elemType;
    public final int size;

    public ListHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
