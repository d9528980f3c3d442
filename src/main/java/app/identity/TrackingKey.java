/*
 * Keys for IdTracking's snapshots, journals and checksum metadata; byKey, filled when the enum
 * loads, finds each constant by its string.
 */
package app.identity;

import java.util.EnumSet;
import java.util.HashMap;

public enum TrackingKey {
	SNAPSHOTS("snapshots"),
	JOURNALS("journals"),
	CHECKSUM("checksum");
	public final String key;
	public static final HashMap byKey=new HashMap();
	static {
	    for(TrackingKey k:EnumSet.allOf(TrackingKey.class)) {
	        byKey.put(k.key,k);
	    }
	}
	private TrackingKey(String key) {
	    this.key=key;
	}
}
