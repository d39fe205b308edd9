/*
 * A Room insertion adapter for WorkManager's Preference table: it supplies an insert-or-replace
 * statement and binds a row's key and optional long value to its two placeholders. The kind byte
 * is stored as given.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

/** Kind 1: inserts or replaces a WorkManager Preference row. */
public final class EntityAdapter extends EntityInsertionAdapter<Preference> {
    public final byte kind;

    public EntityAdapter(RoomDatabase database, byte kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that clashes on a unique key replaces the old row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, Preference entry) {
        statement.bindString(1, entry.getKey());
        // A null value binds SQL NULL, because bindLong takes a primitive and unboxing null would
        // throw.
        if (entry.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entry.getValue());
        }
    }
}
