/*
 * Constants for the resp_code, msg and imprint keys; byKey, filled when the enum loads, finds each
 * constant by its string key.
 */
package app.identity;

import java.util.EnumSet;
import java.util.HashMap;

public enum ResponseKey {
	RESP_CODE("resp_code"),
	MSG("msg"),
	IMPRINT("imprint");
	public final String key;
	public static final HashMap byKey=new HashMap();
	static {
	    for(ResponseKey k:EnumSet.allOf(ResponseKey.class)) {
	        byKey.put(k.key,k);
	    }
	}
	private ResponseKey(String key) {
	    this.key=key;
	}
}
