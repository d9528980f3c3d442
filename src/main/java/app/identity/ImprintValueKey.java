/*
 * Keys for ImprintValue's value, ts and guid fields; byKey, filled when the enum loads, finds each
 * constant by its string.
 */
package app.identity;

import java.util.EnumSet;
import java.util.HashMap;

public enum ImprintValueKey {
	VALUE("value"),
	TS("ts"),
	GUID("guid");
	public final String key;
	public static final HashMap byKey=new HashMap();
	static {
	    for(ImprintValueKey k:EnumSet.allOf(ImprintValueKey.class)) {
	        byKey.put(k.key,k);
	    }
	}
	private ImprintValueKey(String key) {
	    this.key=key;
	}
}
