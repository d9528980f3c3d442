/*
 * Maps a kind number to a new serialization scheme: even kinds 0 to 12 give ProtocolScheme(kind /
 * 2), and odd kinds give TupleScheme((kind - 1) / 2).
 */
package wire.scheme;

public final class SchemeFactory {
    public final int kind;

    public SchemeFactory(int kind) {
        this.kind = kind;
    }

    public final Scheme getScheme() {
        // Each call allocates a new scheme; for example, kind 5 yields TupleScheme(2).
        switch (this.kind) {
            case 0:
                return new ProtocolScheme(0);
            case 1:
                return new TupleScheme(0);
            case 2:
                return new ProtocolScheme(1);
            case 3:
                return new TupleScheme(1);
            case 4:
                return new ProtocolScheme(2);
            case 5:
                return new TupleScheme(2);
            case 6:
                return new ProtocolScheme(3);
            case 7:
                return new TupleScheme(3);
            case 8:
                return new ProtocolScheme(4);
            case 9:
                return new TupleScheme(4);
            case 10:
                return new ProtocolScheme(5);
            case 11:
                return new TupleScheme(5);
            case 12:
                return new ProtocolScheme(6);
            // Every other kind, meaning 13, anything larger or any negative value, yields
            // TupleScheme(6).
            default:
                return new TupleScheme(6);
        }
    }
}
