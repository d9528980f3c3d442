/*
 * The read and write calls a struct codec makes. Values must be read back in the same order and
 * kind as they were written, since BinaryProtocol tags only fields, not individual values.
 */
package wire.scheme;

public interface Protocol {
    void writeStructBegin();
    void writeStructEnd();
    void writeFieldBegin(FieldDesc f);
    void writeFieldStop();
    void writeMapBegin(MapHeader m);
    void writeListBegin(ListHeader l);
    void writeByte(byte b);
    void writeI32(int i);
    void writeI64(long l);
    void writeString(String s);
    void writeBinary(byte[] b);
    void readStructBegin();
    void readStructEnd();
    FieldDesc readFieldBegin();
    MapHeader readMapBegin();
    ListHeader readListBegin();
    ListHeader readSetBegin();
    boolean readBool();
    byte readByte();
    short readI16();
    int readI32();
    long readI64();
    double readDouble();
    String readString();
    byte[] readBinary();
}
