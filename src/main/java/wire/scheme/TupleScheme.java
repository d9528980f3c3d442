/*
 * Reads and writes seven struct kinds in a compact positional layout chosen by the kind number
 * given at construction: 0 EventRecord, 1 ImprintResponse, 2 IdMigration, 3 IdSnapshot, 4
 * IdTracking, 5 ImprintSet, and any other value ImprintValue. write and read must handle fields in
 * exactly the same order, because nothing on the wire names them. Nested structs and collection
 * elements go through a fresh TupleScheme of the child kind, through in() when reading. Presence
 * of primitive fields lives in each struct's setFields bitmask, which write consults and read
 * sets.
 */
package wire.scheme;

import app.identity.IdSnapshot;
import app.identity.IdTracking;
import app.identity.ImprintValue;
import identity.IdMigration;
import identity.ImprintResponse;
import identity.ImprintSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Compact form of ProtocolScheme's seven structs, same kinds: no field headers or stop marker.
 * Required fields go in id order, then a byte whose bit i marks that optional field i follows.
 * Maps and lists are an i32 count then the entries; nested structs are tuple-encoded too.
 */
public final class TupleScheme implements Scheme {
    /**
     * Picks the branch in both write and read; any value outside 0 to 5 falls to the ImprintValue
     * branch.
     */
    public final int kind;

    public TupleScheme(int kind) {
        this.kind = kind;
    }

    /**
     * Argument i goes into bit i, so bits(true, false, true) gives 1 | 4 = 5. A byte holds eight
     * flags, and callers here pass at most three.
     */
    private static byte bits(boolean... set) {
        int b = 0;
        for (int i = 0; i < set.length; i++) {
            if (set[i]) b |= 1 << i;
        }
        return (byte) b;
    }

    /**
     * Fills s with the given kind's layout and returns that same instance, so a nested struct can
     * be read inline into a map or list.
     */
    private static <T extends Struct> T in(Protocol p, int kind, T s) throws SkipDepthException {
        new TupleScheme(kind).read(p, s);
        return s;
    }

    @Override
    public void write(Protocol p, Struct struct) throws SkipDepthException {
        switch (kind) {
            // Nine required fields come first, then a one-bit presence byte for flags, which
            // counts as present when bit 3 of setFields is set; validate runs before any bytes are
            // written.
            case 0: {
                EventRecord r = (EventRecord) struct;
                r.validate();
                p.writeString(r.tag);
                p.writeString(r.label);
                p.writeString(r.content);
                p.writeI32(r.serialNum);
                p.writeI32(r.tsSecs);
                p.writeI32(r.length);
                p.writeBinary(r.extra);
                p.writeString(r.hash);
                p.writeString(r.note);
                boolean flags = Requester.isBitSet(r.setFields, 3);
                p.writeByte(bits(flags));
                if (flags) p.writeI32(r.flags);
                return;
            }
            // respCode is the only required field; bit 0 marks msg and bit 1 marks a nested
            // ImprintSet written as kind 5. Only that nested set is validated here, and only when
            // present.
            case 1: {
                ImprintResponse r = (ImprintResponse) struct;
                if (r.imprint != null) r.imprint.validate();
                p.writeI32(r.respCode);
                p.writeByte(bits(r.msg != null, r.imprint != null));
                if (r.msg != null) p.writeString(r.msg);
                if (r.imprint != null) new TupleScheme(5).write(p, r.imprint);
                return;
            }
            // domain, newId and ts are required; bit 0 of the trailing byte marks oldId.
            case 2: {
                IdMigration r = (IdMigration) struct;
                r.validate();
                p.writeString(r.domain);
                p.writeString(r.newId);
                p.writeI64(r.ts);
                p.writeByte(bits(r.oldId != null));
                if (r.oldId != null) p.writeString(r.oldId);
                return;
            }
            // identity is checked directly instead of through validate, and there is no presence
            // byte, so ts and version are always written.
            case 3: {
                IdSnapshot r = (IdSnapshot) struct;
                if (r.identity == null)
                    throw new ProtocolException("Required field 'identity' was not present! Struct: " + r);
                p.writeString(r.identity);
                p.writeI64(r.ts);
                p.writeI32(r.version);
                return;
            }
            // The snapshots map is required: its count, then each key followed by a kind-3
            // snapshot. Bit 0 marks journals (count, then kind-2 entries) and bit 1 marks
            // checksum. Map iteration order sets entry order on the wire, and read accepts any
            // order.
            case 4: {
                IdTracking r = (IdTracking) struct;
                if (r.snapshots == null)
                    throw new ProtocolException("Required field 'snapshots' was not present! Struct: " + r);
                p.writeI32(r.snapshots.size());
                for (Map.Entry<String, IdSnapshot> e : r.snapshots.entrySet()) {
                    p.writeString(e.getKey());
                    new TupleScheme(3).write(p, e.getValue());
                }
                p.writeByte(bits(r.journals != null, r.checksum != null));
                if (r.journals != null) {
                    p.writeI32(r.journals.size());
                    for (IdMigration j : r.journals) new TupleScheme(2).write(p, j);
                }
                if (r.checksum != null) p.writeString(r.checksum);
                return;
            }
            // The entries map has kind-6 values; version and checksum follow with no presence bit,
            // so checksum is always written.
            case 5: {
                ImprintSet r = (ImprintSet) struct;
                r.validate();
                p.writeI32(r.values.size());
                for (Map.Entry<String, ImprintValue> e : r.values.entrySet()) {
                    p.writeString(e.getKey());
                    new TupleScheme(6).write(p, e.getValue());
                }
                p.writeI32(r.version);
                p.writeString(r.checksum);
                return;
            }
            // All three fields are optional: bit 0 value, bit 1 ts (present when setFields bit 0
            // is set), bit 2 guid. With value and guid set and ts unset, the byte is 5 and value
            // precedes guid.
            default: {
                ImprintValue r = (ImprintValue) struct;
                boolean ts = Requester.isBitSet(r.setFields, 0);
                p.writeByte(bits(r.value != null, ts, r.guid != null));
                if (r.value != null) p.writeString(r.value);
                if (ts) p.writeI64(r.ts);
                if (r.guid != null) p.writeString(r.guid);
            }
        }
    }

    /**
     * Mirrors write branch by branch, assigning into the struct passed in; a field whose presence
     * bit is clear is left as it was, not reset.
     */
    @Override
    public void read(Protocol p, Struct struct) throws SkipDepthException {
        switch (kind) {
            case 0: {
                EventRecord r = (EventRecord) struct;
                r.tag = p.readString();
                r.label = p.readString();
                r.content = p.readString();
                r.serialNum = p.readI32();
                r.tsSecs = p.readI32();
                r.length = p.readI32();
                r.extra = p.readBinary();
                r.hash = p.readString();
                r.note = p.readString();
                // Bits 0 to 2 of setFields mark the three required ints as present. The flags byte
                // is tested as a whole, so any nonzero value means flags follows.
                r.setFields |= 7;
                if (p.readByte() != 0) {
                    r.flags = p.readI32();
                    r.setFields |= 8;
                }
                return;
            }
            case 1: {
                ImprintResponse r = (ImprintResponse) struct;
                r.respCode = p.readI32();
                // respCode has no presence bit on the wire, so it is marked set unconditionally.
                r.setResp_codeIsSet(true);
                byte b = p.readByte();
                if ((b & 1) != 0) r.msg = p.readString();
                if ((b & 2) != 0) r.imprint = in(p, 5, new ImprintSet());
                return;
            }
            case 2: {
                IdMigration r = (IdMigration) struct;
                r.domain = p.readString();
                r.newId = p.readString();
                r.ts = p.readI64();
                // Bit 0 records ts as present; the presence byte is then tested as a whole for
                // oldId.
                r.setFields |= 1;
                if (p.readByte() != 0) r.oldId = p.readString();
                return;
            }
            case 3: {
                IdSnapshot r = (IdSnapshot) struct;
                r.identity = p.readString();
                r.ts = p.readI64();
                r.version = p.readI32();
                // Bits 0 and 1 mark ts and version as present.
                r.setFields |= 3;
                return;
            }
            case 4: {
                IdTracking r = (IdTracking) struct;
                int n = p.readI32();
                // Capacity n * 2 holds n entries under the default 0.75 load factor without
                // rehashing; a negative count makes the HashMap constructor throw
                // IllegalArgumentException.
                r.snapshots = new HashMap<>(n * 2);
                for (int i = 0; i < n; i++) r.snapshots.put(p.readString(), in(p, 3, new IdSnapshot()));
                byte b = p.readByte();
                if ((b & 1) != 0) {
                    n = p.readI32();
                    r.journals = new ArrayList<>(n);
                    for (int i = 0; i < n; i++) r.journals.add(in(p, 2, new IdMigration()));
                }
                if ((b & 2) != 0) r.checksum = p.readString();
                return;
            }
            case 5: {
                ImprintSet r = (ImprintSet) struct;
                int n = p.readI32();
                r.values = new HashMap<>(n * 2);
                for (int i = 0; i < n; i++) r.values.put(p.readString(), in(p, 6, new ImprintValue()));
                r.version = p.readI32();
                // Marks version present; checksum is read after it, matching write's order.
                r.setFields |= 1;
                r.checksum = p.readString();
                return;
            }
            default: {
                ImprintValue r = (ImprintValue) struct;
                byte b = p.readByte();
                // Each bit is tested on its own, and the fields are read in the fixed order value,
                // ts, guid.
                if ((b & 1) != 0) r.value = p.readString();
                if ((b & 2) != 0) {
                    r.ts = p.readI64();
                    r.setFields |= 1;
                }
                if ((b & 4) != 0) r.guid = p.readString();
            }
        }
    }
}
