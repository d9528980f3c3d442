/*
 * Serializes and deserializes seven record types field by field over a Protocol, choosing the
 * record type from the kind number given at construction. Writers emit a struct begin, then each
 * present field as a field header plus value, then a stop marker and struct end. Readers loop over
 * field headers until one has type 0, match each by id and expected type code, and skip anything
 * else with skipField. After the loop they enforce required fields through bits in the record's
 * setFields. Map and list elements recurse through the scheme registered under
 * ProtocolScheme.class in the element class's schemeFactories. Static helpers handle reflective
 * property lookup, version parameters, quiet closing and reflective event forwarding.
 */
package wire.scheme;

import android.content.Context;
import android.text.TextUtils;

import app.identity.IdSnapshot;
import app.identity.IdTracking;
import identity.IdMigration;
import identity.ImprintResponse;
import identity.ImprintSet;
import app.identity.ImprintValue;
import versions.VersionInfo;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ProtocolScheme implements Scheme {
    /**
     * Selects the record type for both read and write: 0 EventRecord, 1 ImprintResponse, 2
     * IdMigration, 3 IdSnapshot, 4 IdTracking, 5 ImprintSet, and any other value, including
     * negatives, ImprintValue.
     */
    public final int kind;

    public ProtocolScheme(int kind) {
        this.kind = kind;
    }

    /**
     * Fills a struct the caller has already created, starting at the protocol's current position.
     */
    @Override
    public final void read(Protocol protocol, Struct struct) throws SkipDepthException {
        // The struct must match the kind; otherwise the cast throws ClassCastException before
        // anything is read.
        switch (this.kind) {
            case 0:
                readEventRecord(protocol, (EventRecord) struct);
                return;
            case 1:
                readImprintResponse(protocol, (ImprintResponse) struct);
                return;
            case 2:
                readIdMigration(protocol, (IdMigration) struct);
                return;
            case 3:
                readIdSnapshot(protocol, (IdSnapshot) struct);
                return;
            case 4:
                readIdTracking(protocol, (IdTracking) struct);
                return;
            case 5:
                readImprintSet(protocol, (ImprintSet) struct);
                return;
            default:
                readImprintValue(protocol, (ImprintValue) struct);
                return;
        }
    }

    @Override
    public final void write(Protocol protocol, Struct struct) throws SkipDepthException {
        // Uses the same kind mapping as read, so one instance handles both directions for one
        // record type.
        switch (this.kind) {
            case 0:
                writeEventRecord(protocol, (EventRecord) struct);
                return;
            case 1:
                writeImprintResponse(protocol, (ImprintResponse) struct);
                return;
            case 2:
                writeIdMigration(protocol, (IdMigration) struct);
                return;
            case 3:
                writeIdSnapshot(protocol, (IdSnapshot) struct);
                return;
            case 4:
                writeIdTracking(protocol, (IdTracking) struct);
                return;
            case 5:
                writeImprintSet(protocol, (ImprintSet) struct);
                return;
            default:
                writeImprintValue(protocol, (ImprintValue) struct);
                return;
        }
    }

    /**
     * validate() runs first, so an invalid record throws before any bytes reach the protocol.
     * serialNum, tsSecs and length are written unconditionally because the reader rejects data
     * that lacks any of them. The object fields are written only when non-null.
     */
    private void writeEventRecord(Protocol protocol, EventRecord eventRecord) throws SkipDepthException {
        eventRecord.validate();
        protocol.writeStructBegin();
        if (eventRecord.tag != null) {
            protocol.writeFieldBegin(EventRecord.tagField);
            protocol.writeString(eventRecord.tag);
        }
        if (eventRecord.label != null) {
            protocol.writeFieldBegin(EventRecord.labelField);
            protocol.writeString(eventRecord.label);
        }
        if (eventRecord.content != null) {
            protocol.writeFieldBegin(EventRecord.contentField);
            protocol.writeString(eventRecord.content);
        }
        protocol.writeFieldBegin(EventRecord.serialNumField);
        protocol.writeI32(eventRecord.serialNum);
        protocol.writeFieldBegin(EventRecord.tsSecsField);
        protocol.writeI32(eventRecord.tsSecs);
        protocol.writeFieldBegin(EventRecord.lengthField);
        protocol.writeI32(eventRecord.length);
        if (eventRecord.extra != null) {
            protocol.writeFieldBegin(EventRecord.extraField);
            protocol.writeBinary(eventRecord.extra);
        }
        if (eventRecord.hash != null) {
            protocol.writeFieldBegin(EventRecord.hashField);
            protocol.writeString(eventRecord.hash);
        }
        if (eventRecord.note != null) {
            protocol.writeFieldBegin(EventRecord.noteField);
            protocol.writeString(eventRecord.note);
        }
        // flags is optional; it is written only when bit 3 of setFields records that it was set,
        // so a flags value of zero that was never set stays off the wire.
        if (Requester.isBitSet(eventRecord.setFields, 3)) {
            protocol.writeFieldBegin(EventRecord.flagsField);
            protocol.writeI32(eventRecord.flags);
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Ids handled here are 1 tag, 2 label and 3 content (type 11, strings), 4 serialNum, 5 tsSecs
     * and 6 length (type 8, i32), 7 extra, 8 hash, 9 note (type 11) and 10 flags (type 8). A known
     * id arriving with the wrong type code is skipped, not rejected, so that field keeps its prior
     * value.
     */
    private void readEventRecord(Protocol protocol, EventRecord eventRecord) throws SkipDepthException {
        byte b2;
        protocol.readStructBegin();
        while (true) {
            FieldDesc readFieldBegin = protocol.readFieldBegin();
            b2 = readFieldBegin.type;
            // Type 0 is the stop marker that ends the field list; it carries no id or value.
            if (b2 == 0) {
                break;
            }
            short s = readFieldBegin.id;
            // Id 10 is tested before the switch, and every other id goes through it.
            if (s != 10) {
                switch (s) {
                    case 1:
                        if (b2 != 11) {
                            skipField(protocol, b2);
                            break;
                        } else {
                            eventRecord.tag = protocol.readString();
                            break;
                        }
                    case 2:
                        if (b2 != 11) {
                            skipField(protocol, b2);
                            break;
                        } else {
                            eventRecord.label = protocol.readString();
                            break;
                        }
                    case 3:
                        if (b2 != 11) {
                            skipField(protocol, b2);
                            break;
                        } else {
                            eventRecord.content = protocol.readString();
                            break;
                        }
                    case 4:
                        if (b2 != 8) {
                            skipField(protocol, b2);
                            break;
                        } else {
                            eventRecord.serialNum = protocol.readI32();
                            // Bits 0 to 3 of setFields record serialNum, tsSecs, length and flags.
                            // They are the only way to tell a read zero from an absent field.
                            eventRecord.setFields = Requester.setBit(eventRecord.setFields, 0, true);
                            break;
                        }
                    case 5:
                        if (b2 != 8) {
                            skipField(protocol, b2);
                            break;
                        } else {
                            eventRecord.tsSecs = protocol.readI32();
                            eventRecord.setFields = Requester.setBit(eventRecord.setFields, 1, true);
                            break;
                        }
                    case 6:
                        if (b2 != 8) {
                            skipField(protocol, b2);
                            break;
                        } else {
                            eventRecord.length = protocol.readI32();
                            eventRecord.setFields = Requester.setBit(eventRecord.setFields, 2, true);
                            break;
                        }
                    case 7:
                        if (b2 != 11) {
                            skipField(protocol, b2);
                            break;
                        } else {
                            // extra is read as binary, while the other type-11 fields are read as
                            // strings.
                            eventRecord.extra = protocol.readBinary();
                            break;
                        }
                    case 8:
                        if (b2 != 11) {
                            skipField(protocol, b2);
                            break;
                        } else {
                            eventRecord.hash = protocol.readString();
                            break;
                        }
                    case 9:
                        if (b2 != 11) {
                            skipField(protocol, b2);
                            break;
                        } else {
                            eventRecord.note = protocol.readString();
                            break;
                        }
                    default:
                        skipField(protocol, b2);
                        break;
                }
            } else if (b2 != 8) {
                skipField(protocol, b2);
            } else {
                // Setting bit 3 here lets the writer emit flags again when the record is
                // re-serialized.
                eventRecord.flags = protocol.readI32();
                eventRecord.setFields = Requester.setBit(eventRecord.setFields, 3, true);
            }
        }
        protocol.readStructEnd();
        // Required fields are checked in bit order, so only the first missing one is reported. For
        // example, data that carries only tsSecs fails on serial_num. validate() runs only once
        // all three are present.
        if (!Requester.isBitSet(eventRecord.setFields, 0)) {
            throw new ProtocolException("Required field 'serial_num' was not found in serialized data! Struct: " + eventRecord.toString());
        } else if (!Requester.isBitSet(eventRecord.setFields, 1)) {
            throw new ProtocolException("Required field 'ts_secs' was not found in serialized data! Struct: " + eventRecord.toString());
        } else if (!Requester.isBitSet(eventRecord.setFields, 2)) {
            throw new ProtocolException("Required field 'length' was not found in serialized data! Struct: " + eventRecord.toString());
        } else {
            eventRecord.validate();
        }
    }

    /**
     * Only the nested imprint is validated before writing. respCode is always written, while msg
     * and imprint are written only when non-null.
     */
    private void writeImprintResponse(Protocol protocol, ImprintResponse imprintResponse) throws SkipDepthException {
        ImprintSet imprintSet = imprintResponse.imprint;
        if (imprintSet != null) {
            imprintSet.validate();
        }
        protocol.writeStructBegin();
        protocol.writeFieldBegin(ImprintResponse.respCodeField);
        protocol.writeI32(imprintResponse.respCode);
        String str = imprintResponse.msg;
        if (!(str == null || str == null)) {
            protocol.writeFieldBegin(ImprintResponse.msgField);
            protocol.writeString(imprintResponse.msg);
        }
        ImprintSet imprintSet2 = imprintResponse.imprint;
        if (!(imprintSet2 == null || imprintSet2 == null)) {
            protocol.writeFieldBegin(ImprintResponse.imprintField);
            // The nested ImprintSet serializes itself inside this field through its own write
            // method.
            imprintResponse.imprint.write(protocol);
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Ids are 1 respCode (type 8), 2 msg (type 11) and 3 imprint (type 12, a nested struct). Only
     * respCode is required, and it is checked through bit 0 of setFields after the loop.
     */
    private void readImprintResponse(Protocol protocol, ImprintResponse imprintResponse) throws SkipDepthException {
        byte b2;
        protocol.readStructBegin();
        while (true) {
            FieldDesc readFieldBegin = protocol.readFieldBegin();
            b2 = readFieldBegin.type;
            if (b2 == 0) {
                break;
            }
            short s = readFieldBegin.id;
            if (s != 1) {
                if (s != 2) {
                    if (s != 3) {
                        skipField(protocol, b2);
                    } else if (b2 == 12) {
                        ImprintSet imprintSet = new ImprintSet();
                        imprintResponse.imprint = imprintSet;
                        // A repeated id 3 replaces any earlier set with a freshly read one.
                        imprintSet.read(protocol);
                        imprintResponse.setImprintIsSet(true);
                    } else {
                        skipField(protocol, b2);
                    }
                } else if (b2 == 11) {
                    imprintResponse.msg = protocol.readString();
                    imprintResponse.setMsgIsSet(true);
                } else {
                    skipField(protocol, b2);
                }
            } else if (b2 == 8) {
                imprintResponse.respCode = protocol.readI32();
                imprintResponse.setResp_codeIsSet(true);
            } else {
                skipField(protocol, b2);
            }
        }
        protocol.readStructEnd();
        if (!Requester.isBitSet(imprintResponse.setFields, 0)) {
            throw new ProtocolException("Required field 'resp_code' was not found in serialized data! Struct: " + imprintResponse.toString());
        }
        // The nested set is validated once the whole response has been read and the required code
        // is confirmed.
        ImprintSet imprintSet = imprintResponse.imprint;
        if (imprintSet != null) {
            imprintSet.validate();
        }
    }

    /**
     * ts is always written as an i64; domain, oldId and newId are written only when non-null,
     * after validate() has passed.
     */
    private void writeIdMigration(Protocol protocol, IdMigration idMigration) throws SkipDepthException {
        idMigration.validate();
        protocol.writeStructBegin();
        if (idMigration.domain != null) {
            protocol.writeFieldBegin(IdMigration.domainField);
            protocol.writeString(idMigration.domain);
        }
        String oldId = idMigration.oldId;
        if (oldId != null && oldId != null) {
            protocol.writeFieldBegin(IdMigration.oldIdField);
            protocol.writeString(idMigration.oldId);
        }
        if (idMigration.newId != null) {
            protocol.writeFieldBegin(IdMigration.newIdField);
            protocol.writeString(idMigration.newId);
        }
        protocol.writeFieldBegin(IdMigration.tsField);
        protocol.writeI64(idMigration.ts);
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Ids are 1 domain, 2 oldId and 3 newId (type 11), and 4 ts (type 10, i64, bit 0). ts is the
     * only field this reader requires; the three strings may stay null.
     */
    private void readIdMigration(Protocol protocol, IdMigration idMigration) throws SkipDepthException {
        byte b2;
        protocol.readStructBegin();
        while (true) {
            FieldDesc readFieldBegin = protocol.readFieldBegin();
            b2 = readFieldBegin.type;
            if (b2 == 0) {
                break;
            }
            short s = readFieldBegin.id;
            if (s != 1) {
                if (s != 2) {
                    if (s != 3) {
                        if (s != 4) {
                            skipField(protocol, b2);
                        } else if (b2 == 10) {
                            idMigration.ts = protocol.readI64();
                            idMigration.setFields = Requester.setBit(idMigration.setFields, 0, true);
                        } else {
                            skipField(protocol, b2);
                        }
                    } else if (b2 == 11) {
                        idMigration.newId = protocol.readString();
                    } else {
                        skipField(protocol, b2);
                    }
                } else if (b2 == 11) {
                    idMigration.oldId = protocol.readString();
                } else {
                    skipField(protocol, b2);
                }
            } else if (b2 == 11) {
                idMigration.domain = protocol.readString();
            } else {
                skipField(protocol, b2);
            }
        }
        protocol.readStructEnd();
        // validate() runs only once ts is known to be present; otherwise the exception names the
        // missing field.
        if (Requester.isBitSet(idMigration.setFields, 0)) {
            idMigration.validate();
            return;
        }
        throw new ProtocolException("Required field 'ts' was not found in serialized data! Struct: " + idMigration.toString());
    }

    /**
     * identity is checked before anything is written, so a null identity throws without leaving a
     * partial struct on the protocol. ts and version are written whatever their setFields bits
     * say.
     */
    private void writeIdSnapshot(Protocol protocol, IdSnapshot idSnapshot) throws SkipDepthException {
        if (idSnapshot.identity != null) {
            protocol.writeStructBegin();
            if (idSnapshot.identity != null) {
                protocol.writeFieldBegin(IdSnapshot.identityField);
                protocol.writeString(idSnapshot.identity);
            }
            protocol.writeFieldBegin(IdSnapshot.tsField);
            protocol.writeI64(idSnapshot.ts);
            protocol.writeFieldBegin(IdSnapshot.versionField);
            protocol.writeI32(idSnapshot.version);
            protocol.writeFieldStop();
            protocol.writeStructEnd();
            return;
        }
        throw new ProtocolException("Required field 'identity' was not present! Struct: " + idSnapshot.toString());
    }

    /**
     * Ids are 1 identity (type 11), 2 ts (type 10, bit 0) and 3 version (type 8, bit 1). The
     * checks after the loop run in the order ts, version, identity, so a struct missing both ts
     * and identity reports ts.
     */
    private void readIdSnapshot(Protocol protocol, IdSnapshot idSnapshot) throws SkipDepthException {
        byte b2;
        protocol.readStructBegin();
        while (true) {
            FieldDesc readFieldBegin = protocol.readFieldBegin();
            b2 = readFieldBegin.type;
            if (b2 == 0) {
                break;
            }
            short s = readFieldBegin.id;
            if (s != 1) {
                if (s != 2) {
                    if (s != 3) {
                        skipField(protocol, b2);
                    } else if (b2 == 8) {
                        idSnapshot.version = protocol.readI32();
                        idSnapshot.setFields = Requester.setBit(idSnapshot.setFields, 1, true);
                    } else {
                        skipField(protocol, b2);
                    }
                } else if (b2 == 10) {
                    idSnapshot.ts = protocol.readI64();
                    idSnapshot.setFields = Requester.setBit(idSnapshot.setFields, 0, true);
                } else {
                    skipField(protocol, b2);
                }
            } else if (b2 == 11) {
                idSnapshot.identity = protocol.readString();
            } else {
                skipField(protocol, b2);
            }
        }
        protocol.readStructEnd();
        if (!Requester.isBitSet(idSnapshot.setFields, 0)) {
            throw new ProtocolException("Required field 'ts' was not found in serialized data! Struct: " + idSnapshot.toString());
        } else if (!Requester.isBitSet(idSnapshot.setFields, 1)) {
            throw new ProtocolException("Required field 'version' was not found in serialized data! Struct: " + idSnapshot.toString());
        } else if (idSnapshot.identity == null) {
            throw new ProtocolException("Required field 'identity' was not present! Struct: " + idSnapshot.toString());
        }
    }

    /**
     * snapshots is required; when it is null the method throws before writing anything. journals
     * and checksum are optional.
     */
    private void writeIdTracking(Protocol protocol, IdTracking idTracking) throws SkipDepthException {
        if (idTracking.snapshots != null) {
            protocol.writeStructBegin();
            if (idTracking.snapshots != null) {
                protocol.writeFieldBegin(IdTracking.snapshotsField);
                // The map header declares string keys (11), struct values (12) and the entry
                // count. Each entry is then a key string followed by the snapshot written by
                // IdSnapshot's registered scheme.
                protocol.writeMapBegin(new MapHeader((byte) 11, (byte) 12, idTracking.snapshots.size()));
                for (Map.Entry<String, IdSnapshot> next : idTracking.snapshots.entrySet()) {
                    protocol.writeString(next.getKey());
                    IdSnapshot value = next.getValue();
                    ((SchemeFactory) IdSnapshot.schemeFactories.get(ProtocolScheme.class)).getScheme().write(protocol, value);
                }
            }
            ArrayList<IdMigration> journals = idTracking.journals;
            if (journals != null && journals != null) {
                protocol.writeFieldBegin(IdTracking.journalsField);
                // The list header gives element type 12 and the count, and each IdMigration
                // follows as a full struct in list order.
                protocol.writeListBegin(new ListHeader((byte) 12, idTracking.journals.size()));
                for (IdMigration idMigration : idTracking.journals) {
                    ((SchemeFactory) IdMigration.schemeFactories.get(ProtocolScheme.class)).getScheme().write(protocol, idMigration);
                }
            }
            String checksum = idTracking.checksum;
            if (checksum != null && checksum != null) {
                protocol.writeFieldBegin(IdTracking.checksumField);
                protocol.writeString(idTracking.checksum);
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
            return;
        }
        throw new ProtocolException("Required field 'snapshots' was not present! Struct: " + idTracking.toString());
    }

    /**
     * Ids are 1 snapshots (type 13, map), 2 journals (type 15, list) and 3 checksum (type 11). The
     * key, value and element types in the headers are not checked, so entries are always read as
     * string keys and struct values.
     */
    private void readIdTracking(Protocol protocol, IdTracking idTracking) throws SkipDepthException {
        byte b2;
        protocol.readStructBegin();
        while (true) {
            FieldDesc readFieldBegin = protocol.readFieldBegin();
            b2 = readFieldBegin.type;
            if (b2 == 0) {
                break;
            }
            short s = readFieldBegin.id;
            if (s != 1) {
                if (s != 2) {
                    if (s != 3) {
                        skipField(protocol, b2);
                    } else if (b2 == 11) {
                        idTracking.checksum = protocol.readString();
                    } else {
                        skipField(protocol, b2);
                    }
                } else if (b2 == 15) {
                    ListHeader readListBegin = protocol.readListBegin();
                    int size = readListBegin.size;
                    // The list is presized from the header count and filled in stream order.
                    idTracking.journals = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        IdMigration idMigration = new IdMigration();
                        ((SchemeFactory) IdMigration.schemeFactories.get(ProtocolScheme.class)).getScheme().read(protocol, idMigration);
                        idTracking.journals.add(idMigration);
                    }
                } else {
                    skipField(protocol, b2);
                }
            } else if (b2 == 13) {
                MapHeader readMapBegin = protocol.readMapBegin();
                int size = readMapBegin.size;
                // The capacity requested is twice the declared count; for example, 3 entries
                // request 6. A repeated key overwrites the earlier snapshot, so the map can end up
                // smaller than the header count.
                idTracking.snapshots = new HashMap<>(size * 2);
                for (int i2 = 0; i2 < size; i2++) {
                    String readString = protocol.readString();
                    IdSnapshot idSnapshot = new IdSnapshot();
                    ((SchemeFactory) IdSnapshot.schemeFactories.get(ProtocolScheme.class)).getScheme().read(protocol, idSnapshot);
                    idTracking.snapshots.put(readString, idSnapshot);
                }
            } else {
                skipField(protocol, b2);
            }
        }
        protocol.readStructEnd();
        // An empty map with size 0 still counts as present. Only a missing or wrongly typed id 1
        // field fails here.
        if (idTracking.snapshots == null) {
            throw new ProtocolException("Required field 'snapshots' was not present! Struct: " + idTracking.toString());
        }
    }

    /**
     * Validates first. version is always written as field 2 because the reader requires it; values
     * and checksum only when non-null.
     */
    private void writeImprintSet(Protocol protocol, ImprintSet imprintSet) throws SkipDepthException {
        imprintSet.validate();
        protocol.writeStructBegin();
        if (imprintSet.values != null) {
            protocol.writeFieldBegin(ImprintSet.valuesField);
            // Entries use string keys and struct values, and each value is written by the scheme
            // registered for ImprintValue.
            protocol.writeMapBegin(new MapHeader((byte) 11, (byte) 12, imprintSet.values.size()));
            for (Map.Entry<String, ImprintValue> next : imprintSet.values.entrySet()) {
                protocol.writeString(next.getKey());
                ImprintValue value = next.getValue();
                ((SchemeFactory) ImprintValue.schemeFactories.get(ProtocolScheme.class)).getScheme().write(protocol, value);
            }
        }
        protocol.writeFieldBegin(ImprintSet.versionField);
        protocol.writeI32(imprintSet.version);
        if (imprintSet.checksum != null) {
            protocol.writeFieldBegin(ImprintSet.checksumField);
            protocol.writeString(imprintSet.checksum);
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Field 1 is the values map (13), 2 is version (i32, required, bit 0), 3 is the checksum string.
     */
    private void readImprintSet(Protocol protocol, ImprintSet imprintSet) throws SkipDepthException {
        byte b2;
        protocol.readStructBegin();
        while (true) {
            FieldDesc readFieldBegin = protocol.readFieldBegin();
            b2 = readFieldBegin.type;
            if (b2 == 0) {
                break;
            }
            short s = readFieldBegin.id;
            if (s != 1) {
                if (s != 2) {
                    if (s != 3) {
                        skipField(protocol, b2);
                    } else if (b2 == 11) {
                        imprintSet.checksum = protocol.readString();
                    } else {
                        skipField(protocol, b2);
                    }
                } else if (b2 == 8) {
                    imprintSet.version = protocol.readI32();
                    imprintSet.setFields = Requester.setBit(imprintSet.setFields, 0, true);
                } else {
                    skipField(protocol, b2);
                }
            } else if (b2 == 13) {
                // As with the snapshots map, a duplicate key keeps only the last value, and the
                // capacity requested is twice the header count.
                MapHeader readMapBegin = protocol.readMapBegin();
                int size = readMapBegin.size;
                imprintSet.values = new HashMap<>(size * 2);
                for (int i = 0; i < size; i++) {
                    String readString = protocol.readString();
                    ImprintValue imprintValue = new ImprintValue();
                    ((SchemeFactory) ImprintValue.schemeFactories.get(ProtocolScheme.class)).getScheme().read(protocol, imprintValue);
                    imprintSet.values.put(readString, imprintValue);
                }
            } else {
                skipField(protocol, b2);
            }
        }
        protocol.readStructEnd();
        // validate() runs only after version is confirmed; the values map and checksum may still
        // be absent.
        if (Requester.isBitSet(imprintSet.setFields, 0)) {
            imprintSet.validate();
            return;
        }
        throw new ProtocolException("Required field 'version' was not found in serialized data! Struct: " + imprintSet.toString());
    }

    /**
     * No field is required. value needs both a non-null string and hasValue(), ts is written only
     * when bit 0 of setFields is set, and guid only when non-null. An ImprintValue with nothing
     * set writes just the stop marker and struct end.
     */
    private void writeImprintValue(Protocol protocol, ImprintValue imprintValue) throws SkipDepthException {
        protocol.writeStructBegin();
        if (imprintValue.value != null && imprintValue.hasValue()) {
            protocol.writeFieldBegin(ImprintValue.valueField);
            protocol.writeString(imprintValue.value);
        }
        if (Requester.isBitSet(imprintValue.setFields, 0)) {
            protocol.writeFieldBegin(ImprintValue.tsField);
            protocol.writeI64(imprintValue.ts);
        }
        String guid = imprintValue.guid;
        if (guid != null && guid != null) {
            protocol.writeFieldBegin(ImprintValue.guidField);
            protocol.writeString(imprintValue.guid);
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Ids are 1 value (type 11), 2 ts (type 10, bit 0) and 3 guid (type 11). Unlike the other
     * readers, this one has no required-field check.
     */
    private void readImprintValue(Protocol protocol, ImprintValue imprintValue) throws SkipDepthException {
        byte b2;
        protocol.readStructBegin();
        while (true) {
            FieldDesc readFieldBegin = protocol.readFieldBegin();
            b2 = readFieldBegin.type;
            if (b2 == 0) {
                // readStructEnd is called here inside the loop because this reader returns
                // directly instead of falling through to checks after the loop.
                protocol.readStructEnd();
                return;
            }
            short s = readFieldBegin.id;
            if (s != 1) {
                if (s != 2) {
                    if (s != 3) {
                        skipField(protocol, b2);
                    } else if (b2 == 11) {
                        imprintValue.guid = protocol.readString();
                    } else {
                        skipField(protocol, b2);
                    }
                } else if (b2 == 10) {
                    imprintValue.ts = protocol.readI64();
                    imprintValue.setFields = Requester.setBit(imprintValue.setFields, 0, true);
                } else {
                    skipField(protocol, b2);
                }
            } else if (b2 == 11) {
                imprintValue.value = protocol.readString();
            } else {
                skipField(protocol, b2);
            }
        }
    }

    /**
     * Starts the skip with depth Integer.MAX_VALUE, so nesting would have to reach about two
     * billion levels before the depth check fires.
     */
    public static void skipField(Protocol protocol, byte b) throws ProtocolException, SkipDepthException {
        skipField(protocol, b, Integer.MAX_VALUE);
    }

    /**
     * Consumes one value of type code b without storing it, recursing into structs, maps, sets and
     * lists with i reduced by one per level. i is checked on entry. So skipField(p, 12, 1) passes
     * over an empty struct but throws on the first field of a non-empty one, because that field is
     * skipped at depth 0. Type codes not listed here consume nothing.
     */
    public static void skipField(Protocol protocol, byte b, int i) throws ProtocolException, SkipDepthException {
        if (i <= 0) {
            throw new SkipDepthException("Maximum skip depth exceeded");
        }
        switch (b) {
            case 2:
                protocol.readBool();
                return;
            case 3:
                protocol.readByte();
                return;
            case 4:
                protocol.readDouble();
                return;
            case 6:
                protocol.readI16();
                return;
            case 8:
                protocol.readI32();
                return;
            case 10:
                protocol.readI64();
                return;
            case 11:
                protocol.readBinary();
                return;
            // Reads field headers until the stop type 0 and skips each field's value one level
            // deeper; field ids are ignored.
            case 12:
                protocol.readStructBegin();
                while (true) {
                    byte b2 = protocol.readFieldBegin().type;
                    if (b2 == 0) {
                        protocol.readStructEnd();
                        return;
                    }
                    skipField(protocol, b2, i - 1);
                }
            case 13:
                MapHeader readMapBegin = protocol.readMapBegin();
                for (int i2 = 0; i2 < readMapBegin.size; i2++) {
                    // The key and value of each entry are skipped at the same depth, one below the
                    // map.
                    int i3 = i - 1;
                    skipField(protocol, readMapBegin.keyType, i3);
                    skipField(protocol, readMapBegin.valueType, i3);
                }
                return;
            case 14:
                // Sets and lists share the ListHeader shape, and each element is skipped one level
                // deeper.
                ListHeader readSetBegin = protocol.readSetBegin();
                for (int i4 = 0; i4 < readSetBegin.size; i4++) {
                    skipField(protocol, readSetBegin.elemType, i - 1);
                }
                return;
            case 15:
                ListHeader readListBegin = protocol.readListBegin();
                for (int i5 = 0; i5 < readListBegin.size; i5++) {
                    skipField(protocol, readListBegin.elemType, i - 1);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Looks up android.os.SystemProperties.get(String) by reflection on every call and invokes it
     * with a null receiver. Any failure, such as the class or method not being found, returns an
     * empty string instead of throwing.
     */
    public static String getSystemProperty(String str) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class}).invoke(null, new Object[]{str});
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Returns a new mutable map on each call. i_ver is always present, and every other key is
     * added only when its VersionInfo value is neither null nor empty, since TextUtils.isEmpty
     * treats both alike.
     */
    public static HashMap buildDeviceParams() {
        // Collections.singletonMap is immutable, so it is copied into a HashMap before the puts
        // below.
        HashMap of = new HashMap(java.util.Collections.singletonMap("i_ver", "1.2.0"));
        if (!TextUtils.isEmpty(VersionInfo.aVer)) {
            of.put("a_ver", VersionInfo.aVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.gVer)) {
            of.put("g_ver", VersionInfo.gVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.pVer)) {
            of.put("p_ver", VersionInfo.pVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.sVer)) {
            of.put("s_ver", VersionInfo.sVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.cVer)) {
            of.put("c_ver", VersionInfo.cVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.nVer)) {
            of.put("n_ver", VersionInfo.nVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.mVer)) {
            of.put("m_ver", VersionInfo.mVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.uVer)) {
            of.put("u_ver", VersionInfo.uVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.vVer)) {
            of.put("v_ver", VersionInfo.vVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.zVer)) {
            of.put("z_ver", VersionInfo.zVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.lVer)) {
            of.put("l_ver", VersionInfo.lVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.tVer)) {
            of.put("t_ver", VersionInfo.tVer);
        }
        if (!TextUtils.isEmpty(VersionInfo.rVer)) {
            of.put("r_ver", VersionInfo.rVer);
        }
        return of;
    }

    /**
     * A null argument is ignored, and any Throwable from close, including Errors, is swallowed, so
     * callers get no sign that closing failed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Forwards the context and string to a processEvent(Context, String) method on a class found
     * by name at run time, passing the class object as the invoke receiver. Every failure inside
     * the try, including a missing class or an exception thrown by the method, is swallowed, so
     * this call never throws.
     */
    public static void reportEvent(Context context, String str) {
        try {
            Class<?> cls = Class.forName("com.uyumao.sdk.UYMManager");
            Method declaredMethod = cls.getDeclaredMethod("processEvent", new Class[]{Context.class, String.class});
            if (declaredMethod != null) {
                declaredMethod.invoke(cls, new Object[]{context, str});
            }
        } catch (Throwable unused) {
        }
    }
}
