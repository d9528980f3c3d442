// Stand-in for LitePal's LitePalSupport (org.litepal.crud): a row that saves itself.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.Collections;

public class LitePalSupport {
    /** The row id once the object is stored or read; 0 for a new object. */
    public long baseObjId;

    /** Inserts a new object (its id field gets the row id) or updates a stored one. */
    public boolean save() {
        return LitePal.saveAll(Collections.singletonList(this));
    }
}
