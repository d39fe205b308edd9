// Stand-in for the event-log transport's SQLite store: its database, its clock, and queries run in it.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class LogStore {
    public interface WallClock {
        long nowMillis();
    }

    public final WallClock clock = System::currentTimeMillis;
    public SQLiteDatabase database;

    public SQLiteDatabase openDatabase() {
        if (database == null) {
            // Creates an in-memory database, so nothing persists, unlike the transport's store,
            // which opens a database file.
            database = SQLiteDatabase.create(null);
        }
        return database;
    }

    /** No events are stored here, so a query yields no records. */
    public Iterable query(QueryCallback callback) {
        return new ArrayList();
    }
}
