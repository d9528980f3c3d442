/*
 * Round-trips one sample of each struct type through the schemes from SchemeFactory into
 * BinaryProtocol bytes and back, comparing field by field through reflection. Further tests build
 * raw bytes by hand to check that reading skips an unknown field and a field of the wrong type,
 * that a missing required field throws a ProtocolException naming it, and that writing refuses an
 * incomplete struct before emitting any byte.
 */
package wire.scheme;

import static org.junit.Assert.*;

import app.identity.IdSnapshot;
import app.identity.IdTracking;
import app.identity.ImprintValue;
import identity.IdMigration;
import identity.ImprintResponse;
import identity.ImprintSet;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class SchemeRoundTripTest {
    private static IdMigration record(String oldId, long ts) {
        IdMigration r = new IdMigration();
        r.domain = "dom";
        r.oldId = oldId;
        r.newId = "new";
        r.ts = ts;
        r.setFields = 1;
        return r;
    }

    /**
     * Seven samples in a fixed order, since the tests pick one by kind / 2. They carry edge
     * values: an empty note, a negative tsSecs, bytes 0 and -1, and multi-byte characters in
     * content.
     */
    private static Struct[] samples() {
        EventRecord e = new EventRecord();
        e.tag = "t";
        e.label = "l";
        e.content = "内容";
        e.hash = "h";
        e.note = "";
        e.serialNum = 1;
        e.tsSecs = -2;
        e.length = 3;
        e.flags = 4;
        e.extra = new byte[] {0, -1, 5};
        e.setFields = 15;
        ImprintValue full = new ImprintValue();
        full.value = "v";
        full.ts = 7;
        full.setFields = 1;
        full.guid = "g";
        // bare sets only guid, so unset optional fields must also come back unset.
        ImprintValue bare = new ImprintValue();
        bare.guid = "only";
        ImprintSet set = new ImprintSet();
        set.values = new HashMap<>();
        set.values.put("a", full);
        set.values.put("b", bare);
        set.version = 3;
        set.setFields = 1;
        set.checksum = "sum";
        ImprintResponse resp = new ImprintResponse();
        resp.respCode = 200;
        resp.setFields = 1;
        resp.msg = "ok";
        resp.imprint = set;
        IdSnapshot snap = new IdSnapshot();
        snap.identity = "id";
        // 1L << 40 needs more than 32 bits, so ts must round-trip as a full long.
        snap.ts = 1L << 40;
        snap.version = 2;
        snap.setFields = 3;
        IdTracking track = new IdTracking();
        track.snapshots = new HashMap<>();
        track.snapshots.put("imei", snap);
        track.journals = new ArrayList<>();
        track.journals.add(record("old", 9));
        track.journals.add(record(null, -1));
        track.checksum = "c";
        return new Struct[] {e, resp, record("old", 5), snap, track, set, full};
    }

    /**
     * Recurses by shape: structs by their public non-static fields, maps by key set and then each
     * value, lists by size and then each element, byte arrays by content, and anything else by
     * equals. Static fields such as the field descriptors are skipped.
     */
    private static void same(Object a, Object b) throws Exception {
        if (a instanceof Struct) {
            assertEquals(a.getClass(), b.getClass());
            for (Field f : a.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) same(f.get(a), f.get(b));
            }
        } else if (a instanceof Map) {
            assertEquals(((Map) a).keySet(), ((Map) b).keySet());
            for (Object k : ((Map) a).keySet()) same(((Map) a).get(k), ((Map) b).get(k));
        } else if (a instanceof List) {
            assertEquals(((List) a).size(), ((List) b).size());
            for (int i = 0; i < ((List) a).size(); i++) same(((List) a).get(i), ((List) b).get(i));
        } else if (a instanceof byte[]) {
            assertArrayEquals((byte[]) a, (byte[]) b);
        } else {
            assertEquals(a, b);
        }
    }

    @Test
    public void everyStructRoundTripsThroughBothSchemes() throws Exception {
        Struct[] samples = samples();
        // Kinds 0 to 13 test each sample with two consecutive kinds; for example, kinds 4 and 5
        // both use the IdMigration sample at index 2.
        for (int kind = 0; kind < 14; kind++) {
            Struct in = samples[kind / 2];
            Scheme scheme = new SchemeFactory(kind).getScheme();
            BinaryProtocol out = new BinaryProtocol();
            scheme.write(out, in);
            // Reading fills a new instance built by the no-arg constructor, so nothing is left
            // over from the input.
            Struct back = in.getClass().newInstance();
            scheme.read(new BinaryProtocol(out.out.toByteArray()), back);
            same(in, back);
        }
    }

    @Test
    public void unknownAndMistypedFieldsAreSkipped() throws Exception {
        BinaryProtocol p = new BinaryProtocol();
        // Field 9 is not read into IdMigration, so the reader must skip all of it, including the
        // one-element list that holds a whole nested IdSnapshot.
        p.writeFieldBegin(new FieldDesc("x", (byte) 15, (short) 9));
        p.writeListBegin(new ListHeader((byte) 12, 1));
        new ProtocolScheme(3).write(p, samples()[3]);
        // "old_id" is written with field type 8 and an int value, and the reader is expected to
        // skip it, leaving oldId null.
        p.writeFieldBegin(new FieldDesc("old_id", (byte) 8, (short) 2));
        p.writeI32(5);
        p.writeFieldBegin(IdMigration.domainField);
        p.writeString("d");
        p.writeFieldBegin(IdMigration.newIdField);
        p.writeString("n");
        p.writeFieldBegin(IdMigration.tsField);
        p.writeI64(1);
        p.writeFieldStop();
        IdMigration r = new IdMigration();
        new ProtocolScheme(2).read(new BinaryProtocol(p.out.toByteArray()), r);
        assertEquals("d", r.domain);
        assertNull(r.oldId);
        assertEquals(1, r.ts);
    }

    @Test
    public void missingRequiredFieldsThrow() throws Exception {
        BinaryProtocol p = new BinaryProtocol();
        // Only tsSecs is present, so the required serial_num is missing.
        p.writeFieldBegin(EventRecord.tsSecsField);
        p.writeI32(1);
        p.writeFieldStop();
        try {
            new ProtocolScheme(0).read(new BinaryProtocol(p.out.toByteArray()), new EventRecord());
            fail();
        } catch (ProtocolException e) {
            assertTrue(e.getMessage().contains("'serial_num'"));
        }
    }

    @Test
    public void bothSchemesRefuseAStructMissingARequiredFieldBeforeWriting() throws Exception {
        Struct[] broken = samples();
        ((EventRecord) broken[0]).note = null;
        ((ImprintSet) broken[5]).checksum = null;
        ((IdMigration) broken[2]).newId = null;
        ((IdSnapshot) broken[3]).identity = null;
        ((IdTracking) broken[4]).snapshots = null;
        // resp holds the same ImprintSet object as index 5, so nulling that set's checksum breaks
        // both, which is why "'checksum'" appears twice. Kinds 0 to 11 leave the ImprintValue
        // sample out.
        String[] refused = {"'note'", "'checksum'", "'new_id'", "'identity'", "'snapshots'", "'checksum'"};
        for (int kind = 0; kind < 12; kind++) {
            BinaryProtocol out = new BinaryProtocol();
            try {
                new SchemeFactory(kind).getScheme().write(out, broken[kind / 2]);
                fail("kind " + kind);
            } catch (ProtocolException ex) {
                assertTrue(ex.getMessage(), ex.getMessage().contains(refused[kind / 2]));
            }
            // Nothing reaches the output, so the check runs before any field is written.
            assertEquals(0, out.out.size());
        }
    }
}
