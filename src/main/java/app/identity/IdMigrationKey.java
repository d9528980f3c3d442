/*
 * Maps the domain, old_id, new_id and ts keys to constants; byKey, filled when the enum loads,
 * looks up each constant by its key string.
 */
package app.identity;

import java.util.EnumSet;
import java.util.HashMap;

public enum IdMigrationKey {
	DOMAIN("domain"),
	OLD_ID("old_id"),
	NEW_ID("new_id"),
	TS("ts");
	public final String key;
	public static final HashMap byKey=new HashMap();
	static {
	    for(IdMigrationKey k:EnumSet.allOf(IdMigrationKey.class)) {
	        byKey.put(k.key,k);
	    }
	}
	private IdMigrationKey(String key) {
	    this.key=key;
	}
}
