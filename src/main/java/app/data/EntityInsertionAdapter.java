package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * The key names a JSON reader matches object keys against; its selectName gives the position of
 * the matched name in this list (the animation parsers in app.lottie.parser build one per key set).
 * OnSkinDatabase uses the same name twice more (R8 merged the classes): as one of its DAOs (built over the
 * database) and as an upsert pair of an insert and an update adapter (Room's EntityUpsertionAdapter).
 */
public final class EntityInsertionAdapter {
    public final String[] strings;

    /** The database, in the DAO form. */
    public final RoomDatabase database;

    /** Room's upsert over the pair, in the upsert form. */
    public final EntityUpsertionAdapter<Object> upsertionAdapter;

    private EntityInsertionAdapter(String[] strings) {
        this.strings = strings;
        this.database = null;
        this.upsertionAdapter = null;
    }

    public EntityInsertionAdapter(RoomDatabase database) {
        this.strings = null;
        this.database = database;
        this.upsertionAdapter = null;
    }

    public EntityInsertionAdapter(androidx.room.EntityInsertionAdapter<Object> insertionAdapter,
            EntityDeletionOrUpdateAdapter<Object> updateAdapter) {
        this.strings = null;
        this.database = null;
        this.upsertionAdapter = new EntityUpsertionAdapter<>(insertionAdapter, updateAdapter);
    }

    public static EntityInsertionAdapter of(String... strings) {
        return new EntityInsertionAdapter(strings.clone());
    }

    /** Inserts the entity, or updates its row when the insert meets its primary key. */
    public void upsert(Object entity) {
        upsertionAdapter.upsert(entity);
    }

    /** Inserts the entities, updating the rows whose primary key is already stored (the upsert form's batch call). */
    public void n(Iterable<?> entities) {
        for (Object entity : entities) {
            upsertionAdapter.upsert(entity);
        }
    }
}
