package wire.scheme;

/** Bit flags in a struct's setFields byte. */
public final class Requester {
    public static boolean isBitSet(byte b, int i) {
        return (b & (1 << i)) != 0;
    }

    public static byte setBit(byte b, int i, boolean on) {
        return (byte) (on ? b | (1 << i) : b & ~(1 << i));
    }
}
