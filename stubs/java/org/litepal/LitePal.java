/* Stand-in for LitePal 3.x (org.litepal, not served by any registry): only the members the app calls. */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

/**
 * Entry points of the small ORM: tables per model class in one SQLite database (named by
 * assets/litepal.xml when present).
 */
public class LitePal {

    public static void initialize(Context context) {
        LitePalStore.init(context);
    }

    /**
     * Sets the listed columns on every row, or on the rows matching conditions[0] with the
     * parameters conditions[1..].
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePalStore.updateAll(modelClass, values, conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /**
     * All rows of the model's table, or only those with the given ids.
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return LitePalStore.query(modelClass, null, null, null, null);
        }
        StringBuilder where = new StringBuilder(LitePalStore.quote(LitePalStore.ID)).append(" in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i > 0 ? ", ?" : "?");
            args[i] = String.valueOf(ids[i]);
        }
        where.append(')');
        return LitePalStore.query(modelClass, where.toString(), args, null, null);
    }
}
