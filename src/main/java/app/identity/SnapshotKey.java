/*
 * Keys for IdSnapshot's identity, ts and version metadata; byKey, filled when the enum loads,
 * finds each constant by its string.
 */
package app.identity;

import java.util.EnumSet;
import java.util.HashMap;

public enum SnapshotKey {
	IDENTITY("identity"),
	TS("ts"),
	VERSION("version");
	public final String key;
	public static final HashMap byKey=new HashMap();
	static {
	    for(SnapshotKey k:EnumSet.allOf(SnapshotKey.class)) {
	        byKey.put(k.key,k);
	    }
	}
	private SnapshotKey(String key) {
	    this.key=key;
	}
}
