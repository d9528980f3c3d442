/*
 * Implements Protocol over a growable output buffer and a ByteBuffer over fixed input. Writers
 * emit bytes at once; readers consume from the current position and advance it. Reads must
 * therefore follow exactly the order in which the data was written.
 */
package wire.scheme;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Big-endian bytes: a field is its type code and i16 id, the stop marker a lone 0; maps and lists
 * lead with their type codes and an i32 count, strings and binary with an i32 length. Writes go to
 * out, reads come from the bytes given.
 */
public final class BinaryProtocol implements Protocol {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ByteBuffer in;

    public BinaryProtocol() {
        this(new byte[0]);
    }

    public BinaryProtocol(byte[] data) {
        in = ByteBuffer.wrap(data);
    }

    private void put(ByteBuffer b) {
        // Each writer allocates exactly its size, so the bytes up to position are the whole
        // buffer.
        out.write(b.array(), 0, b.position());
    }

    public void writeStructBegin() {}
    public void writeStructEnd() {}
    /**
     * Three bytes, the type code and then the big-endian id: type 8, id 4 gives 08 00 04.
     */
    public void writeFieldBegin(FieldDesc f) { put(ByteBuffer.allocate(3).put(f.type).putShort(f.id)); }
    public void writeFieldStop() { out.write(0); }
    public void writeMapBegin(MapHeader m) { put(ByteBuffer.allocate(6).put(m.keyType).put(m.valueType).putInt(m.size)); }
    public void writeListBegin(ListHeader l) { put(ByteBuffer.allocate(5).put(l.elemType).putInt(l.size)); }
    public void writeByte(byte b) { out.write(b); }
    public void writeI32(int i) { put(ByteBuffer.allocate(4).putInt(i)); }
    public void writeI64(long l) { put(ByteBuffer.allocate(8).putLong(l)); }
    /**
     * Prefixed by the UTF-8 byte count, not the character count: "é" writes length 2.
     */
    public void writeString(String s) { writeBinary(s.getBytes(StandardCharsets.UTF_8)); }
    public void writeBinary(byte[] b) { writeI32(b.length); out.write(b, 0, b.length); }
    public void readStructBegin() {}
    public void readStructEnd() {}

    public FieldDesc readFieldBegin() {
        byte t = in.get();
        // A type of 0 is the stop marker, which carries no id, so no short is read after it.
        return new FieldDesc("", t, t == 0 ? 0 : in.getShort());
    }

    public MapHeader readMapBegin() { return new MapHeader(in.get(), in.get(), in.getInt()); }
    public ListHeader readListBegin() { return new ListHeader(in.get(), in.getInt()); }
    public ListHeader readSetBegin() { return readListBegin(); }
    public boolean readBool() { return in.get() != 0; }
    public byte readByte() { return in.get(); }
    public short readI16() { return in.getShort(); }
    public int readI32() { return in.getInt(); }
    public long readI64() { return in.getLong(); }
    public double readDouble() { return in.getDouble(); }
    public String readString() { return new String(readBinary(), StandardCharsets.UTF_8); }

    public byte[] readBinary() {
        // The length prefix sizes the array; a negative length throws NegativeArraySizeException,
        // and too few remaining bytes throw BufferUnderflowException.
        byte[] b = new byte[in.getInt()];
        in.get(b);
        return b;
    }
}
