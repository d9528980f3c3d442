/*
 * A wire struct of a response code, a message and a nested ImprintSet. setResp_codeIsSet updates
 * setFields through Requester.setBit. For msg and imprint, presence means being non-null, so
 * clearing sets them to null and setting true leaves them unchanged.
 */
package identity;

import wire.scheme.FieldDesc;
import wire.scheme.Requester;
import wire.scheme.Struct;

/** Keys in ResponseKey; only respCode is required. */
public final class ImprintResponse implements Struct {
    public static final FieldDesc respCodeField = new FieldDesc("resp_code", (byte) 8, (short) 1);
    public static final FieldDesc msgField = new FieldDesc("msg", (byte) 11, (short) 2);
    public static final FieldDesc imprintField = new FieldDesc("imprint", (byte) 12, (short) 3);
    public int respCode;
    public String msg;
    public ImprintSet imprint;
    /** Bit 0: respCode arrived. */
    public byte setFields;

    public void setResp_codeIsSet(boolean set) {
        setFields = Requester.setBit(setFields, 0, set);
    }

    public void setMsgIsSet(boolean set) {
        if (!set) msg = null;
    }

    public void setImprintIsSet(boolean set) {
        if (!set) imprint = null;
    }
}
