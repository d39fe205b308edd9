// Stand-in for the ad SDK's store of buffered pings in its own database.
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class RecordStore {
    private RecordStore() {
    }

    public static void insertRecord(SQLiteDatabase db, StoredRecord record) {
        ContentValues values = new ContentValues();
        values.put("timestamp", record.timestamp);
        values.put("serialized_proto_data", record.data);
        db.insert("offline_buffered_pings", null, values);
    }
}
