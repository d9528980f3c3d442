/*
 * Constants for the property, version and checksum keys; byKey, filled when the enum loads, finds
 * each constant by its string.
 */
package app.identity;

import java.util.EnumSet;
import java.util.HashMap;

public enum ImprintKey {
	PROPERTY("property"),
	VERSION("version"),
	CHECKSUM("checksum");
	public final String key;
	public static final HashMap byKey=new HashMap();
	static {
	    for(ImprintKey k:EnumSet.allOf(ImprintKey.class)) {
	        byKey.put(k.key,k);
	    }
	}
	private ImprintKey(String key) {
	    this.key=key;
	}
}
