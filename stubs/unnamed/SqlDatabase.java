// Stand-in for Room's database with its open helper: one SQLite database behind a close lock.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SqlDatabase {
    public final SQLiteDatabase db;
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public SqlDatabase getOpenHelper() {
        return this;
    }

    public SqlDatabase getWritableDatabase() {
        return this;
    }

    public Cursor query(PrefixVariant query) {
        // The query's prefix runs as raw SQL with no bound arguments, whereas Room binds a query's
        // arguments first.
        return db.rawQuery(query.prefix, null);
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
