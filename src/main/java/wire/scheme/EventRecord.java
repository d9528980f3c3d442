/*
 * A record of ten numbered fields, each described by a FieldDesc with its type code and id.
 * validate checks the six string or binary fields for null. The four int fields cannot be null, so
 * their presence is tracked in the setFields bits instead.
 */
package wire.scheme;

public final class EventRecord implements Struct {
    public static final FieldDesc tagField = new FieldDesc("tag", (byte) 11, (short) 1);
    public static final FieldDesc labelField = new FieldDesc("label", (byte) 11, (short) 2);
    public static final FieldDesc contentField = new FieldDesc("content", (byte) 11, (short) 3);
    public static final FieldDesc serialNumField = new FieldDesc("serial_num", (byte) 8, (short) 4);
    public static final FieldDesc tsSecsField = new FieldDesc("ts_secs", (byte) 8, (short) 5);
    public static final FieldDesc lengthField = new FieldDesc("length", (byte) 8, (short) 6);
    public static final FieldDesc extraField = new FieldDesc("extra", (byte) 11, (short) 7);
    public static final FieldDesc hashField = new FieldDesc("hash", (byte) 11, (short) 8);
    public static final FieldDesc noteField = new FieldDesc("note", (byte) 11, (short) 9);
    public static final FieldDesc flagsField = new FieldDesc("flags", (byte) 8, (short) 10);
    public String tag, label, content, hash, note;
    public int serialNum, tsSecs, length, flags;
    public byte[] extra;
    /** Bits 0-2: serialNum, tsSecs, length arrived; bit 3: flags is set. */
    public byte setFields;

    /** The string and binary fields are required. */
    public void validate() throws ProtocolException {
        // names and values must stay in the same order, since index i pairs them.
        String[] names = {"tag", "label", "content", "extra", "hash", "note"};
        Object[] values = {tag, label, content, extra, hash, note};
        for (int i = 0; i < values.length; i++) {
            // Stops at the first null in declaration order, so only that field is named: with
            // label and note both null, the message names label.
            if (values[i] == null) {
                throw new ProtocolException("Required field '" + names[i] + "' was not present! Struct: " + this);
            }
        }
    }
}
