/* Stand-in for LitePal 3.x (org.litepal, not served by any registry): only the members the app calls. */
package org.litepal;

import java.util.List;

/**
 * A query being put together; find runs it against a model's table.
 */
public class FluentQuery {

    private String orderBy;

    FluentQuery() {
    }

    /**
     * @param column an ORDER BY clause, e.g. "id desc"
     */
    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.query(modelClass, null, null, orderBy, null);
    }
}
