/* Stand-in for LitePal 3.x (org.litepal, not served by any registry): only the members the app calls. */
package org.litepal.crud;

import android.util.Log;

import org.litepal.LitePalStore;
import org.litepal.crud.async.SaveExecutor;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the models stored in the database. The row id is kept here (and mirrored into a model
 * field named "id" when the model has one).
 */
public class LitePalSupport {

    private static final String TAG = "LitePal";
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor();

    private long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts the model, or updates its row when it was saved or read before.
     *
     * @return false when the database refused it
     */
    public boolean save() {
        synchronized (LitePalSupport.class) {
            try {
                if (baseObjId > 0 && LitePalStore.update(this, baseObjId) > 0) {
                    return true;
                }
                long id = LitePalStore.insert(this);
                if (id <= 0) {
                    return false;
                }
                baseObjId = id;
                Field idField = LitePalStore.idField(getClass());
                if (idField != null) {
                    if (idField.getType() == int.class || idField.getType() == Integer.class) {
                        idField.set(this, (int) id);
                    } else {
                        idField.set(this, id);
                    }
                }
                return true;
            } catch (Exception e) {
                Log.e(TAG, "save failed: " + getClass().getName(), e);
                return false;
            }
        }
    }

    /**
     * Removes the model's row.
     *
     * @return the number of rows removed (0 when it was never saved)
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        synchronized (LitePalSupport.class) {
            int rows = LitePalStore.delete(getClass(), baseObjId);
            baseObjId = 0;
            return rows;
        }
    }

    /**
     * Saves on a background thread; the returned executor tells its listener the result.
     */
    public SaveExecutor saveAsync() {
        final SaveExecutor executor = new SaveExecutor();
        ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                executor.finish(save());
            }
        });
        return executor;
    }
}
