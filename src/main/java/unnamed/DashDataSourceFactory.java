/*
 * Each constructor fills only the fields its role uses and leaves the rest null, so a method works
 * only on an instance built for it: query needs the ApiClient constructor, getDependents the
 * database one, onEnd the dialog one. The methods do not branch on kind, so the caller must pair
 * them correctly.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import lantevik.streambox.interfaces.AppAccessListener;

/**
 * One name for three helpers, chosen by kind: 27 reads one Gservices value (query); 14 takes the
 * unlock dialog's access check result; the work dependency table's reader (getDependents). The
 * entries map holds pending cache loads by key.
 */
public final class DashDataSourceFactory implements AppAccessListener {
    public final byte kind;
    public final Object owner;
    public final Object arg;
    public final SQLiteDatabase database;
    public final HashMap entries = new HashMap();

    public DashDataSourceFactory(ApiClient client, String key, byte kind) {
        this.kind = kind;
        this.owner = client;
        this.arg = key;
        this.database = null;
    }

    public DashDataSourceFactory(byte kind, UnlockDialog dialog, Runnable onCancel, boolean unused) {
        this.kind = kind;
        this.owner = dialog;
        this.arg = onCancel;
        this.database = null;
    }

    public DashDataSourceFactory(SQLiteDatabase database, byte kind) {
        this.kind = kind;
        this.owner = null;
        this.arg = null;
        this.database = database;
    }

    /** Kind 27: the Gservices value of the key, or null when there is none. */
    public Object query() {
        // The ApiClient's primary field must hold a Context. Its content resolver runs the query
        // with the key as the only selection argument.
        Context context = (Context) ((ApiClient) owner).primary;
        // try-with-resources accepts a null cursor and skips closing it, so a provider that
        // returns null gives a null result.
        try (Cursor cursor = context.getContentResolver().query(GservicesUris.CONTENT_URI, null, null, new String[]{(String) arg}, null)) {
            // Only the first row is read, and its column 1 is returned; no rows gives null.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(1) : null;
        }
    }

    /** The ids of the work that waits on the given work. */
    public ArrayList<String> getDependents(String workId) {
        ArrayList<String> ids = new ArrayList<>();
        // The cursor is closed even if reading throws. Each matching row adds its column 0, so
        // work with no dependents gives an empty list, not null.
        try (Cursor cursor = database.rawQuery("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", new String[]{workId})) {
            while (cursor.moveToNext()) ids.add(cursor.getString(0));
        }
        return ids;
    }

    /**
     * Nothing is shown when the check starts.
     */
    @Override
    public void onStart() {
    }

    /** Kind 14: a completed check closes the dialog unless access is still expired; otherwise the cancel task runs. */
    @Override
    public void onEnd(String success, String verifyStatus, String state, String expiresOn, String daysLeft,
                      String trialMessage, String title, String message, String subscribeUrl,
                      String subscribeLabel, String requestEnabled, String requestStatus) {
        UnlockDialog dialog = (UnlockDialog) owner;
        // Only the exact string "1" counts as success; null or any other value runs the cancel
        // task.
        if ("1".equals(success)) {
            // On success only the message reaches the dialog; the other ten reply fields are not
            // read.
            dialog.handleAccessFailure(message);
        } else {
            ((Runnable) arg).run();
        }
    }
}
