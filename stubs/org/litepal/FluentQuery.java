// Stand-in for LitePal's FluentQuery (org.litepal): the rows matching LitePal.where's conditions.
package org.litepal;

import android.database.DatabaseUtils;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String... conditions) {
        this.conditions = conditions;
    }

    /**
     * Unlike LitePal, whose find is lazy, associated list fields are filled here too.
     */
    public <T> List<T> find(Class<T> type) {
        return LitePal.query(type, conditions);
    }

    public int count(Class<?> type) {
        String[] args = new String[Math.max(conditions.length - 1, 0)];
        System.arraycopy(conditions, conditions.length - args.length, args, 0, args.length);
        return (int) DatabaseUtils.queryNumEntries(LitePal.db(type), LitePal.table(type), conditions.length == 0 ? null : conditions[0], args);
    }
}
