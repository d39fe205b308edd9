// Stand-in for a pooled SQLite connection of Room: released when its reference count allows.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseConnection {
    public final SQLiteDatabase db;
    public long refCount;

    public DatabaseConnection(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean isClosed() {
        return !db.isOpen();
    }

    /** Checkpoints the write-ahead log into the main file. */
    public void release() {
        db.rawQuery("PRAGMA wal_checkpoint(PASSIVE)", null).close();
    }
}
