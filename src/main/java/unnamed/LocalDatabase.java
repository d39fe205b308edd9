/*
 * Keeps the app's local SQLite data: account profiles, single URLs, DNS lists, favorites and
 * recents for live, movie and series items, resume positions, downloads, filters, search history,
 * watched marks, live watch time and a sync queue. Most rows are scoped to the id returned by
 * session.getUserId(), and names, URLs and icons pass through crypto.encryptString on write and
 * crypto.decryptString on read. Local edits to synced kinds call enqueueSync, which writes
 * z4_sync_queue and schedules a delayed push through SyncManager. Remote changes come in through
 * applyRemote and importSyncedResumes, which reuse the same add and remove methods, with the
 * syncSuppressed ThreadLocal stopping those writes from being queued again. Extra tables and
 * columns are created lazily, guarded by static volatile ready flags.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemContinueWatching;
import lantevik.streambox.item.ItemDns;
import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;
import lantevik.streambox.item.ItemSingleURL;
import lantevik.streambox.item.ItemUsersDB;
import lantevik.streambox.item.ItemVideoDownload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opens one writable handle in the constructor and keeps it in database, so every method below
 * shares that connection rather than calling getWritableDatabase again.
 */
public final class LocalDatabase extends SQLiteOpenHelper {

    // Set while remote changes are applied locally, so they are not pushed back
    public static final ThreadLocal<Boolean> syncSuppressed = new ThreadLocal<>();
    public static volatile boolean seekColumnsReady = false;

    public final Context context;
    public final SettingsSession session;
    public final SQLiteDatabase database;
    /**
     * Every encrypted column is written through encryptString and read back through decryptString
     * on this same object, so both ends of each column must keep using it.
     */
    public final DispatchHolder crypto;
    /**
     * Projections passed to query; reads look columns up by name with getColumnIndex, so each
     * array must only name columns that exist in the matching table created in onCreate.
     */
    public final String[] filterColumns = {"id", "user_id", "filter_id"};
    public final String[] liveColumns = {"id", "user_id", "name", "stream_id", "stream_icon"};
    public final String[] movieColumns = {"id", "user_id", "name", "stream_id", "stream_icon", "rating"};
    public final String[] seriesColumns = {"id", "user_id", "name", "series_id", "cover", "rating"};
    public final String[] singleUrlColumns = {"id", "any_name", "single_url"};
    public final String[] seekColumns = {"id", "user_id", "stream_id", "title", "seek", "seek_full"};
    public final String[] dnsColumns = {"id", "dns_title", "dns_base"};
    public final String[] downloadColumns = {"id", "user_id", "name", "stream_id", "stream_icon", "video_url", "container", "temp_name"};
    public final String[] userColumns = {"user_id", "any_name", "user_name", "user_pass", "user_url", "user_type"};
    public final String[] selectPageColumns = {"id", "select_page_id", "title", "redirect_type", "page_data"};

    /**
     * Debounce state shared by every instance, holding the last stream id passed to triggerSync
     * and when it arrived; it is only read or changed while synchronized on itself.
     */
    public static final SessionInfo debounceState;
    static {
        // Starts with no key and a zero timestamp, so the first triggerSync call has no earlier
        // entry recorded.
        SessionInfo info = new SessionInfo(0);
        info.key = null;
        info.timestamp = 0L;
        debounceState = info;
    }

    /**
     * One worker thread, so tasks posted by triggerSync run one at a time in the order they were
     * submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Debounces recent-live activity: a null context, null id or empty id does nothing; otherwise
     * the new stream id becomes the pending entry and whatever takeIfExpired hands back from the
     * earlier state is sent to the executor.
     */
    public static void triggerSync(Context context, String streamId) {
        if (context == null || streamId == null || streamId.isEmpty()) return;
        Context appCtx = context.getApplicationContext();
        SessionInfo debounce = debounceState;
        long now = System.currentTimeMillis();

        SessionInfo ready;
        // The check and the replacement happen under one lock, so two threads can't both take the
        // same earlier entry or lose each other's key.
        synchronized (debounce) {
            // The value taken here comes from the state as it was before this call; the stream id
            // passed in now is only recorded below and waits for a later call.
            ready = debounce.takeIfExpired(now);
            debounce.key = streamId;
            debounce.timestamp = now;
        }

        if (ready != null) {
            // The application context is passed instead of the caller's context, so the background
            // task does not hold on to an activity.
            executor.execute(new PostAction(appCtx, ready, (byte) 23));
        }
    }

    public LocalDatabase(Context context) {
        super(context, "APPLICATION_ID_localstore.db", null, 2);
        crypto = new DispatchHolder(context);
        this.context = context;
        session = new SettingsSession(context, (byte) 1);
        // Opening the writable database last runs onCreate on a new file, or onUpgrade or
        // onDowngrade when the stored version differs from 2.
        database = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            String createTableQuery = "CREATE TABLE IF NOT EXISTS single (id INTEGER PRIMARY KEY AUTOINCREMENT, any_name TEXT,single_url TEXT)";
            sqLiteDatabase.execSQL(createTableQuery);

            String createTableQuery1 = "CREATE TABLE IF NOT EXISTS fav_live (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT)";
            sqLiteDatabase.execSQL(createTableQuery1);
            String createTableQuery1r = "CREATE TABLE IF NOT EXISTS recent_live (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT)";
            sqLiteDatabase.execSQL(createTableQuery1r);

            String createTableQuery2 = "CREATE TABLE IF NOT EXISTS movie_seek (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,stream_id TEXT,title TEXT,seek TEXT,seek_full TEXT)";
            sqLiteDatabase.execSQL(createTableQuery2);
            String createTableQuery24 = "CREATE TABLE IF NOT EXISTS fav_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT,rating TEXT)";
            sqLiteDatabase.execSQL(createTableQuery24);
            String createTableQuery25 = "CREATE TABLE IF NOT EXISTS recent_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT,rating TEXT)";
            sqLiteDatabase.execSQL(createTableQuery25);
            String createTableQuery251 = "CREATE TABLE IF NOT EXISTS fav_series (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,series_id TEXT,cover TEXT,rating TEXT)";
            sqLiteDatabase.execSQL(createTableQuery251);
            String createTableQuery252 = "CREATE TABLE IF NOT EXISTS recent_series (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,series_id TEXT,cover TEXT,rating TEXT)";
            sqLiteDatabase.execSQL(createTableQuery252);
            String createTableQuery26 = "CREATE TABLE IF NOT EXISTS epi_seek (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,stream_id TEXT,title TEXT,seek TEXT,seek_full TEXT)";
            sqLiteDatabase.execSQL(createTableQuery26);

            String createTableQuery3 = "CREATE TABLE IF NOT EXISTS tbl_dns_xui (id INTEGER PRIMARY KEY AUTOINCREMENT, dns_title TEXT,dns_base TEXT)";
            sqLiteDatabase.execSQL(createTableQuery3);
            String createTableQuery4 = "CREATE TABLE IF NOT EXISTS tbl_dns_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, dns_title TEXT,dns_base TEXT)";
            sqLiteDatabase.execSQL(createTableQuery4);

            // users is the only table whose user_id is an INTEGER autoincrement key; every other
            // table stores the profile id as TEXT.
            String createTableQuery5 = "CREATE TABLE IF NOT EXISTS users (user_id INTEGER PRIMARY KEY AUTOINCREMENT, any_name TEXT,user_name TEXT,user_pass TEXT,user_url TEXT,user_type TEXT)";
            sqLiteDatabase.execSQL(createTableQuery5);

            String createTableQuery5a = "CREATE TABLE IF NOT EXISTS download_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT,video_url TEXT,container TEXT,temp_name TEXT)";
            sqLiteDatabase.execSQL(createTableQuery5a);
            String createTableQuery5b = "CREATE TABLE IF NOT EXISTS download_episode (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,name TEXT,stream_id TEXT,stream_icon TEXT,video_url TEXT,container TEXT,temp_name TEXT)";
            sqLiteDatabase.execSQL(createTableQuery5b);

            String createTableQuery6 = "CREATE TABLE IF NOT EXISTS filter_live (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)";
            sqLiteDatabase.execSQL(createTableQuery6);
            String createTableQuery7 = "CREATE TABLE IF NOT EXISTS filter_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)";
            sqLiteDatabase.execSQL(createTableQuery7);
            String createTableQuery8 = "CREATE TABLE IF NOT EXISTS filter_series (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)";
            sqLiteDatabase.execSQL(createTableQuery8);
            String createTableQuery9 = "CREATE TABLE IF NOT EXISTS hidden_live (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)";
            sqLiteDatabase.execSQL(createTableQuery9);
            String createTableQuery10 = "CREATE TABLE IF NOT EXISTS hidden_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)";
            sqLiteDatabase.execSQL(createTableQuery10);
            String createTableQuery11 = "CREATE TABLE IF NOT EXISTS hidden_series (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)";
            sqLiteDatabase.execSQL(createTableQuery11);

            String createTableQuery13 = "CREATE TABLE IF NOT EXISTS select_page (id INTEGER PRIMARY KEY AUTOINCREMENT, select_page_id TEXT,title TEXT,redirect_type TEXT,page_data TEXT);";
            sqLiteDatabase.execSQL(createTableQuery13);

            String createTableQuery14 = "CREATE TABLE IF NOT EXISTS search_history (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,search_query TEXT,search_type TEXT,search_time TEXT)";
            sqLiteDatabase.execSQL(createTableQuery14);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(db == null){
            return;
        }
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(db == null){
            return;
        }
        onCreate(db);
    }

    @Override
    public synchronized void close() {
        if(database != null && database.isOpen()) {
            database.close();
            super.close();
        }
    }

//__________________________ Single Dns ___________________________________________//

    public void addSingleUrl(ItemSingleURL itemSingleDns) {
        // Spaces in the URL become %20 before encryption; any exception, including a null name or
        // URL, drops the row silently.
        try{
            String any_name = crypto.encryptString(itemSingleDns.getAnyName());
            String single_url = crypto.encryptString(itemSingleDns.getSingleURL().replace(" ", "%20"));
            ContentValues values = new ContentValues();
            values.put("any_name", any_name);
            values.put("single_url", single_url);
            database.insert("single", null, values);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns every stored single URL in insertion order with name and URL decrypted; an error
     * returns the rows read so far or an empty list.
     */
    public ArrayList<ItemSingleURL> getSingleUrls() {
        ArrayList<ItemSingleURL> arrayList = new ArrayList<>();
        try {
            Cursor cur = database.query("single", singleUrlColumns, null, null, null, null, "id ASC");
            try {
                if (cur.moveToFirst()) {
                    do {
                        String id = cur.getString(cur.getColumnIndex("id"));
                        String any_name = cur.getString(cur.getColumnIndex("any_name"));
                        String single_url = cur.getString(cur.getColumnIndex("single_url"));

                        any_name = crypto.decryptString(any_name);
                        single_url = crypto.decryptString(single_url);

                        arrayList.add(new ItemSingleURL(id, any_name, single_url));
                    } while (cur.moveToNext());
                }
            } finally {
                cur.close();
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }

//__________________________ Users Dns ___________________________________________//

    public String insertUser(ItemUsersDB usersDB) {
        // Starts at "0", which is returned when the id lookup below fails or the table is empty.
        String user_id = "0";
        try{
            String any_name = crypto.encryptString(usersDB.getAnyName());
            String user_name = crypto.encryptString(usersDB.getUseName());
            String user_pass = crypto.encryptString(usersDB.getUserPass());
            String user_url = crypto.encryptString(usersDB.getUserURL().replace(" ", "%20"));
            ContentValues values = new ContentValues();

            values.put("any_name", any_name);
            values.put("user_name", user_name);
            values.put("user_pass", user_pass);
            values.put("user_url", user_url);
            // user_type is stored in plain text, unlike the other fields, and getUsers reads it
            // back without decrypting.
            values.put("user_type", usersDB.getUserType());

            database.insert("users", null, values);
        } catch (Exception ignored) {
        }

        // The new id is read back as the highest user_id rather than taken from insert; with
        // AUTOINCREMENT and existing ids 1 and 2 a successful insert gets 3, so "3" is returned,
        // and if the insert failed the highest older id comes back.
        try {
            Cursor cursor = database.query("users", new String[]{"user_id"},
                    null, null, null, null, "user_id DESC", "1");
            try {
                if (cursor.moveToFirst()) {
                    user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                }
            } finally {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return user_id;
    }

    /**
     * Returns all profiles ordered by user_id with the four encrypted fields decrypted; errors
     * yield whatever was read before the failure.
     */
    public ArrayList<ItemUsersDB> getUsers() {
        ArrayList<ItemUsersDB> arrayList = new ArrayList<>();
        try {
            Cursor cur = database.query("users", userColumns, null, null, null, null, "user_id ASC");
            try {
                if (cur.moveToFirst()) {
                    do {
                        String user_id = cur.getString(cur.getColumnIndex("user_id"));
                        String any_name = cur.getString(cur.getColumnIndex("any_name"));
                        String user_name = cur.getString(cur.getColumnIndex("user_name"));
                        String user_pass = cur.getString(cur.getColumnIndex("user_pass"));
                        String user_url = cur.getString(cur.getColumnIndex("user_url"));
                        String user_type = cur.getString(cur.getColumnIndex("user_type"));

                        any_name = crypto.decryptString(any_name);
                        user_name = crypto.decryptString(user_name);
                        user_pass = crypto.decryptString(user_pass);
                        user_url = crypto.decryptString(user_url);

                        arrayList.add(new ItemUsersDB(user_id, any_name,
                                user_name, user_pass, user_url, user_type));
                    } while (cur.moveToNext());
                }
            } finally {
                cur.close();
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }

    public void deleteUserData(String userId) {
        // Removes the profile row together with its recents, favorites and seek rows; filter,
        // hidden, download, search, watched and sync-queue rows are not deleted here.
        if(userId == null) {
            return;
        }
        try {
            database.delete("recent_live", "user_id=" + userId, null);
            database.delete("fav_live", "user_id=" + userId, null);

            database.delete("recent_movie", "user_id=" + userId, null);
            database.delete("fav_movie", "user_id=" + userId, null);
            database.delete("recent_series", "user_id=" + userId, null);
            database.delete("fav_series", "user_id=" + userId, null);

            database.delete("epi_seek", "user_id=" + userId, null);
            database.delete("movie_seek", "user_id=" + userId, null);

            database.delete("users", "user_id=" + userId, null);


            // The z4_ tables are created lazily, so they are ensured first; without this a fresh
            // install would throw on the delete and the catch would skip it.
            ensureSyncTables();
            database.delete("z4_live_watch", "user_id=?", new String[]{userId});
            database.delete("z4_sync_remote", "user_id=?", new String[]{userId});
        } catch (Exception ignored) {
        }
    }

//__________________________ Seek table ___________________________________________//

    public void saveSeekPosition(String table, String seek, String seek_full, String stream_id, String title) {
        // Null stream id or title leaves storage unchanged; otherwise the row for this user,
        // stream and title is replaced by delete then insert, and the change is queued for sync as
        // a resume item.
        if (stream_id == null) {
            return;
        }
        if (title == null) {
            return;
        }
        try {
            // Titles are stored with apostrophes as %27, and hasSeekEntry applies the same
            // replacement, so both sides of the comparison match.
            if (hasSeekEntry(table, stream_id, title)) {
                database.delete(table,
                        "user_id=? AND stream_id=? AND title=?",
                        new String[]{session.getUserId(), stream_id, title.replace("'", "%27")});
            }
            ContentValues values = new ContentValues();
            values.put("user_id", session.getUserId());
            values.put("stream_id", stream_id);
            values.put("title", title.replace("'", "%27"));
            values.put("seek", seek);
            values.put("seek_full", seek_full);
            String seekChangeKey = null;
            // For episodes, ChannelLookup supplies series, season and episode; these columns are
            // only written when ensureSeekColumns confirms they exist, but the sync key is built
            // whenever the record is found.
            if("epi_seek".equals(table)) {
                ChannelRecord epi = ChannelLookup.findEntry(context, stream_id);
                if(epi != null && ensureSeekColumns()) {
                    values.put("series_id", epi.seriesId);
                    values.put("season", epi.season);
                    // The episode number falls back to the list position when it is not positive:
                    // episodeNum 0 with position 4 stores 4, the same rule getEpisodeKey uses.
                    values.put("episode", epi.episodeNum > 0 ? epi.episodeNum : epi.position);
                }
                if(epi != null) {
                    seekChangeKey = ChangeFactory.episodeKey(epi.seriesId,
                            epi.episodeNum > 0 ? epi.episodeNum : epi.position, epi.season);
                }
            } else if("movie_seek".equals(table)) {
                seekChangeKey = ChangeFactory.movieKey(stream_id);
            }
            database.insert(table, null, values);
            // A null key, from an unknown episode or a table other than the two seek tables, makes
            // enqueueSync return at once; seek_full is parsed as long and then narrowed to int.
            enqueueSync("resume", seekChangeKey,
                    ChangeBuilder.seekPayload(title, parseLong(seek), (int) parseLong(seek_full)));
        } catch (Exception ignored) {
        }
    }
    
    /**
     * Deletes the matching seek row and queues a resume removal with a null payload; null stream
     * id or title does nothing.
     */
    public void removeSeek(String table, String streamID, String titles) {
        if (streamID == null) {
            return;
        }
        if (titles == null) {
            return;
        }
        try {
            if(hasSeekEntry(table, streamID, titles)) {
                database.delete(table,
                        "user_id=? AND stream_id=? AND title=?",
                        new String[]{session.getUserId(), streamID, titles.replace("'", "%27")});
            }
            try {
                // For movies under login types "one_ui" or "stream" with an all-digit id of 1 to
                // 20 digits, every row for that stream is also deleted whatever its title,
                // matching the title-free lookup in getSeekPair.
                if("movie_seek".equals(table)) {
                    String type = session.getLoginType();
                    boolean isXui = "one_ui".equals(type) || "stream".equals(type);
                    if (isXui && streamID.matches("\\d{1,20}")) {
                        database.delete(table,
                                "user_id=? AND stream_id=?",
                                new String[]{session.getUserId(), streamID});
                    }
                }
            } catch (Exception ignored) {
            }
            String seekChangeKey = null;
            if("movie_seek".equals(table)) {
                seekChangeKey = ChangeFactory.movieKey(streamID);
            } else if("epi_seek".equals(table)) {
                // An episode without a ChannelLookup record gives a null key, so no removal is
                // queued.
                seekChangeKey = getEpisodeKey(streamID);
            }
            enqueueSync("resume", seekChangeKey, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * True only when a row exists for the current user, stream and encoded title; null input or a
     * query error gives false.
     */
    public boolean hasSeekEntry(String table, String streamID, String title) {
        boolean check = false;
        if (streamID == null || title == null) {
            return false;
        }
        try {
            Cursor cursor = database.query(table, seekColumns,
                    "user_id=? AND stream_id=? AND title=?",
                    new String[]{session.getUserId(), streamID, title.replace("'", "%27")},
                    null, null, null);
            try {
                check = cursor.moveToFirst();
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            return false;
        }
        return check;
    }

    /**
     * Reads seek from the exact user, stream and title row; without one it falls back to
     * getSeekPair; an absent, empty or non-numeric value gives 0.
     */
    public int getSeekPosition(String table, String stream_id, String title) {
        String seek = "0";
        if (stream_id == null || title == null) {
            return 0;
        }
        try {
            Cursor cursor = database.query(table, seekColumns,
                    "user_id=? AND stream_id=? AND title=?",
                    new String[]{session.getUserId(), stream_id, title.replace("'", "%27")},
                    null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    int col = cursor.getColumnIndex("seek");
                    if (col != -1) {
                        String val = cursor.getString(col);
                        if (val != null && !val.isEmpty()) seek = val;
                    }
                } else {
                    long[] api = getSeekPair(table, stream_id);
                    // The fallback value is a long turned into text and parsed as int, so a value
                    // above Integer.MAX_VALUE fails the parse below and 0 is returned.
                    if (api != null) seek = String.valueOf(api[0]);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception ignored) {
        }

        try {
            return Integer.parseInt(seek);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Mirrors getSeekPosition for seek_full, taking element 1 of the fallback pair instead of
     * element 0.
     */
    public int getSeekFull(String table, String stream_id, String title) {
        String seek_full = "0";
        if (stream_id == null || title == null) {
            return 0;
        }
        try {
            Cursor cursor = database.query(table, seekColumns,
                    "user_id=? AND stream_id=? AND title=?",
                    new String[]{session.getUserId(), stream_id, title.replace("'", "%27")},
                    null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    int col = cursor.getColumnIndex("seek_full");
                    if (col != -1) {
                        String val = cursor.getString(col);
                        if (val != null && !val.isEmpty()) seek_full = val;
                    }
                } else {
                    long[] api = getSeekPair(table, stream_id);
                    if (api != null) seek_full = String.valueOf(api[1]);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception ignored) {
        }

        try {
            return Integer.parseInt(seek_full);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Trims before parsing, so " 42 " gives 42; null or unparseable text gives 0.
     */
    public static long parseLong(String s) {
        if (s == null) return 0L;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    // Adds the series_id / season / episode columns to epi_seek when missing
    public synchronized boolean ensureSeekColumns() {
        if (seekColumnsReady) return true;
        try {
            List<String> cols = new ArrayList<>();
            Cursor ci = database.rawQuery("PRAGMA table_info(epi_seek)", null);
            try {
                int nameIdx = ci.getColumnIndex("name");
                while (ci.moveToNext()) {
                    if (nameIdx >= 0) cols.add(ci.getString(nameIdx));
                }
            } finally {
                ci.close();
            }
            String[][] adds = {
                    {"series_id", "TEXT DEFAULT ''"},
                    {"season", "TEXT DEFAULT ''"},
                    {"episode", "INTEGER DEFAULT 0"}
            };
            for (String[] a : adds) {
                boolean has = false;
                for (String c : cols) {
                    // Compared ignoring case because SQLite treats column names
                    // case-insensitively, so an existing "Season" counts as present.
                    if (c != null && c.equalsIgnoreCase(a[0])) {
                        has = true;
                        break;
                    }
                }
                if (!has) {
                    database.execSQL("ALTER TABLE epi_seek ADD COLUMN " + a[0] + " " + a[1]);
                }
            }
            // Set only after every needed ALTER ran; a failure leaves it false, so this call
            // returns false and the next call retries.
            seekColumnsReady = true;
        } catch (Exception ignored) {
        }
        return seekColumnsReady;
    }

    /**
     * Returns {seek, seekFull} from a fallback source, or null when there is none, the id is null
     * or empty, or a lookup fails.
     */
    public long[] getSeekPair(String table, String streamId) {
        SettingsSession ss = session;
        if (streamId == null || streamId.isEmpty()) return null;

        try {
            if ("movie_seek".equals(table)) {
                String type = ss.getLoginType();
                boolean isXui = "one_ui".equals(type) || "stream".equals(type);
                // Movie rows under these login types are matched by stream id alone, taking the
                // newest by id, so a position saved under a different title is still found.
                if (isXui && streamId.matches("\\d{1,20}")) {
                    Cursor cursor = database.query(table, seekColumns,
                            "user_id=? AND stream_id=?",
                            new String[]{ss.getUserId(), streamId},
                            null, null, "id DESC", "1");
                    try {
                        if (cursor.moveToFirst()) {
                            return new long[]{parseLong(cursor.getString(cursor.getColumnIndexOrThrow("seek"))),
                                    parseLong(cursor.getString(cursor.getColumnIndexOrThrow("seek_full")))};
                        }
                    } finally {
                        cursor.close();
                    }
                    return null;
                }
            }

            // Episodes fall back to a remote resume payload held in z4_sync_remote under the
            // episode's sync key; it is used only when it converts to action 5, the value
            // applyRemote treats as saving a position.
            if ("epi_seek".equals(table)) {
                String key = getEpisodeKey(streamId);
                JsonObject payload = (key == null) ? null : loadSyncPayload("resume", key);
                if (payload != null) {
                    RemoteChange change = ChangeBuilder.toChange("resume", key, payload, null);
                    if (change.action == 5) {
                        return new long[]{change.seek, change.seekFull};
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public boolean checkFav(String table, String id) {
        // Dispatches on the table name: any name containing "series" is checked by series_id, any
        // other name by stream_id through hasMovieEntry.
        return table.contains("series") ? hasSeriesEntry(table, id) : hasMovieEntry(table, id);
    }

    public Boolean checkDownload(String table, String streamID, String containerExtension) {
        return isDownloaded(table, streamID, containerExtension);
    }

    /**
     * True when at least one row in the table matches the current user and stream id; null id or a
     * query error gives false.
     */
    public boolean hasMovieEntry(String table, String streamID) {
        boolean check = false;
        if (streamID == null) {
            return false;
        }
        try {
            Cursor cursor = database.query(table, movieColumns, "user_id=" + session.getUserId()
                            + " AND stream_id=?",
                    new String[]{streamID}, null, null, null);
            try {
                check = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            return false;
        }
        return check;
    }

    /**
     * Builds the continue-watching list, newest row first, from movie_seek or epi_seek for the
     * current user.
     */
    public ArrayList<ItemContinueWatching> getContinueWatching(boolean isEpisode) {
        SettingsSession ss = session;
        ArrayList<ItemContinueWatching> out = new ArrayList<>();
        String table = isEpisode ? "epi_seek" : "movie_seek";
        boolean marksOn;
        // If reading the "watched_marks" override throws, watched items are still filtered out, as
        // if the override were on.
        try { marksOn =
                ss.getOverrides().isEnabled("watched_marks"); } catch (Exception ignored) { marksOn = true; }
        Set<String> watched = marksOn ? getWatchedIds(isEpisode ? "episode" : "movie") : null;

        try {
            Cursor ce = database.query(table, seekColumns, "user_id=?",
                    new String[]{ss.getUserId()}, null, null, "id DESC");
            try {
                if (ce.moveToFirst()) {
                    do {
                        String sId = ce.getString(ce.getColumnIndex("stream_id"));
                        String title = ce.getString(ce.getColumnIndex("title"));
                        // Undoes the %27 encoding applied when titles were saved.
                        if (title != null) title = title.replace("%27", "'");
                        int pos;
                        int tot;
                        try {
                            String sk = ce.getString(ce.getColumnIndex("seek"));
                            String skf = ce.getString(ce.getColumnIndex("seek_full"));
                            pos = (sk != null && !sk.isEmpty()) ? Integer.parseInt(sk) : 0;
                            tot = (skf != null && !skf.isEmpty()) ? Integer.parseInt(skf) : 0;
                        } catch (NumberFormatException nf) {
                            // continue inside a do-while jumps to the while condition, so the
                            // cursor still advances past the unparseable row.
                            continue;
                        }
                        // Rows are kept only when both values are positive and seek_full is below
                        // 95: seek 300 with seek_full 40 is listed, seek_full 95 is not.
                        if (pos <= 0 || tot <= 0 || tot >= 95) continue;
                        if (watched != null && watched.contains(sId)) continue;
                        out.add(new ItemContinueWatching(sId, title, "", pos, tot, isEpisode));
                    } while (ce.moveToNext());
                }
            } finally {
                ce.close();
            }
        } catch (Exception ignored) {
        }
        return out;
    }

//__________________________ Filters table ___________________________________________//

    public Boolean hasFilter(String table, String filter_id) {
        // Returns false for a null id; this query has no catch, so a missing table or SQL error
        // propagates to the caller.
        if (filter_id == null) {
            return false;
        }
        Cursor cursor = database.query(table, filterColumns,
                "filter_id=? AND user_id=" + session.getUserId(), new String[]{filter_id},
                null, null, null);
        boolean check;
        try {
            check = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
        return check;
    }

    public void addFilter(String valueTbl, String filter_id) {
        // Hidden tables are ensured before the null check, so they are created even when nothing
        // is inserted.
        createHiddenTables();
        if (filter_id == null) {
            return;
        }
        // No existence check: repeating a call adds another row, and removeFilter then deletes
        // every matching row at once.
        ContentValues values = new ContentValues();
        values.put("filter_id", filter_id);
        values.put("user_id", session.getUserId());
        database.insert(valueTbl, null, values);
    }

    public void removeFilter(String valueTbl, String filter_id) {
        // Removes every row for this filter id and user, and only when hasFilter finds one.
        createHiddenTables();
        if (filter_id == null) {
            return;
        }
        try {
            if (hasFilter(valueTbl, filter_id)) {
                database.delete(valueTbl,
                        "filter_id=? AND user_id=" + session.getUserId(), new String[]{filter_id});
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Recreates the three hidden tables on demand with IF NOT EXISTS, so filter calls work even if
     * onCreate stopped early.
     */
    public void createHiddenTables() {
        try {
            String createTableQuery9 = "CREATE TABLE IF NOT EXISTS hidden_live (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)";
            database.execSQL(createTableQuery9);
            String createTableQuery10 = "CREATE TABLE IF NOT EXISTS hidden_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)";
            database.execSQL(createTableQuery10);
            String createTableQuery11 = "CREATE TABLE IF NOT EXISTS hidden_series (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,filter_id TEXT)";
            database.execSQL(createTableQuery11);
        } catch (Exception ignored) {
        }
    }

    public String loadFilterIds(String table) {
        createHiddenTables();
        return joinFilterIds(table);
    }

    /**
     * Returns the user's filter ids comma-joined, newest first: rows id 1 "5" and id 2 "9" give
     * "9,5"; no rows give an empty string; query errors propagate.
     */
    public String joinFilterIds(String table) {
        StringBuilder stringBuilder = new StringBuilder();
        Cursor cursor = database.query(table, filterColumns,
                "user_id=" + session.getUserId(), null, null, null, "id DESC", null
        );
        try {
            if (cursor.moveToFirst()) {
                do {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(cursor.getString(cursor.getColumnIndex("filter_id")));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return stringBuilder.toString();
    }

//__________________________ live table ___________________________________________//

    public void addLiveChannel(String str, ItemChannel itemChannel, int limit) {
        // Inserts a live channel into the named table; for recent_live the list is trimmed and an
        // older copy of the same stream is removed first, so a replayed channel moves to the
        // newest id.
        try {
            if ("recent_live".equals(str)) {
                Cursor cursorR = database.query("recent_live", liveColumns,
                        "user_id=" + session.getUserId(), null, null, null, null);
                try {
                    // Counted before the insert and only one row removed, the first the unordered
                    // query returns; with limit 20 and 21 rows, one is dropped and the insert
                    // brings the count back to 21.
                    if (cursorR.getCount() > limit) {
                        cursorR.moveToFirst();
                        database.delete("recent_live", "id=?",
                                new String[]{cursorR.getString(cursorR.getColumnIndex("id"))});
                    }
                } finally {
                    cursorR.close();
                }
                if (hasLiveEntry("recent_live", itemChannel.getStreamID())) {
                    database.delete("recent_live",
                            "user_id=" + session.getUserId() + " AND stream_id=?",
                            new String[]{itemChannel.getStreamID()});
                }
            }

            // Spaces in the icon become %20 before encryption; the channel name is stored in plain
            // text.
            String stream_icon = crypto.encryptString(itemChannel.getStreamIcon().replace(" ", "%20"));
            ContentValues values = new ContentValues();
            values.put("user_id", session.getUserId());
            values.put("name", itemChannel.getName());
            values.put("stream_id", itemChannel.getStreamID());
            values.put("stream_icon", stream_icon);

            database.insert(str, null, values);
            {
                if ("fav_live".equals(str) || "recent_live".equals(str)) {
                    String tbl = "fav_live".equals(str) ? "fav_live" : "recent_live";
                    // Live sync keys are "l" plus ChangeFactory.idFor of the stream id; a null id
                    // part gives a null key and nothing is queued. The payload uses the icon as
                    // given, without the %20 replacement.
                    String idPart = ChangeFactory.idFor(itemChannel.getStreamID());
                    String key = idPart == null ? null : "l" + idPart;
                    enqueueSync(tbl, key, ChangeBuilder.buildPayload(itemChannel.getName(), itemChannel.getStreamIcon()));
                }
            }
            // Only recent_live feeds triggerSync, and not while syncSuppressed is set on this
            // thread, so channels added while remote changes are applied are not debounced again.
            if("recent_live".equals(str)) {
                Boolean silent = syncSuppressed.get();
                boolean isSilent = silent != null && silent;
                if(!isSilent) {
                    triggerSync(context, itemChannel.getStreamID());
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes the channel and queues a removal with a null payload; when the row is absent nothing
     * is deleted or queued.
     */
    public void removeLiveChannel(String str, String stream_id) {
        try {
            if (stream_id == null) {
                return;
            }
            if (hasLiveEntry(str, stream_id)) {
                database.delete(str,
                        "stream_id=? AND user_id=" + session.getUserId(), new String[]{stream_id});
                if ("fav_live".equals(str) || "recent_live".equals(str)) {
                    String tbl1 = "fav_live".equals(str) ? "fav_live" : "recent_live";
                    String idPart1 = ChangeFactory.idFor(stream_id);
                    String key1 = idPart1 == null ? null : "l" + idPart1;
                    enqueueSync(tbl1, key1, null);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * True when a row for the current user and stream exists; null id or query error gives false.
     */
    public boolean hasLiveEntry(String table, String streamID) {
        boolean check = false;
        if (streamID == null) {
            return false;
        }
        try {
            Cursor cursor = database.query(
                    table, liveColumns, "user_id=" + session.getUserId() + " AND stream_id=?",
                    new String[]{streamID}, null, null, null);
            try {
                check = cursor.moveToFirst();
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            return false;
        }
        return check;
    }

    /**
     * Works for fav_live or recent_live; isLatest sorts by id descending for newest first,
     * otherwise oldest first; icons are decrypted.
     */
    public ArrayList<ItemChannel> getLiveFavorites(String table, boolean isLatest) {
        ArrayList<ItemChannel> arrayList = new ArrayList<>();
        try {
            Cursor cursor = database.query(table, liveColumns,
                    "user_id=" + session.getUserId(), null, null, null,
                    "id" + (isLatest ? " DESC" : "")
            );
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String stream_icon = cursor.getString(cursor.getColumnIndex("stream_icon"));
                        stream_icon = crypto.decryptString(stream_icon);
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String stream_id_ = cursor.getString(cursor.getColumnIndex("stream_id"));
                        arrayList.add(new ItemChannel(name, stream_id_, stream_icon, ""));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }

//__________________________ movie table ___________________________________________//

    public void addMovie(String str, ItemMovies itemMovies, int limit) {
        // Same pattern as addLiveChannel: recent_movie is trimmed and de-duplicated before the
        // insert, but only fav_movie is queued for sync and triggerSync is not called.
        try {
            if ("recent_movie".equals(str)) {
                Cursor cursorR = database.query("recent_movie", movieColumns,
                        "user_id=" + session.getUserId(), null, null, null, null);
                try {
                    if (cursorR.getCount() > limit) {
                        cursorR.moveToFirst();
                        database.delete("recent_movie", "id=?",
                                new String[]{cursorR.getString(cursorR.getColumnIndex("id"))});
                    }
                } finally {
                    cursorR.close();
                }
                if (hasMovieEntry("recent_movie", itemMovies.getStreamID())) {
                    database.delete("recent_movie",
                            "user_id=" + session.getUserId() + " AND stream_id=?",
                            new String[]{itemMovies.getStreamID()});
                }
            }
            String stream_icon = crypto.encryptString(itemMovies.getStreamIcon().replace(" ", "%20"));
            ContentValues values = new ContentValues();
            values.put("user_id", session.getUserId());
            values.put("name", itemMovies.getName());
            values.put("stream_id", itemMovies.getStreamID());
            values.put("stream_icon", stream_icon);
            values.put("rating", itemMovies.getRating());
            database.insert(str, null, values);
            {
                if ("fav_movie".equals(str)) {
                    // Movie keys come from ChangeFactory.movieKey, the same function used for
                    // resume and watched items, so a favorite, a resume point and a watched mark
                    // for one movie share the key.
                    enqueueSync("fav_movie", ChangeFactory.movieKey(itemMovies.getStreamID()), ChangeBuilder.buildPayload(itemMovies.getName(), itemMovies.getStreamIcon()));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes a series favorite and queues its removal under "s" plus the id part; nothing happens
     * when the row is absent or the id is null.
     */
    public void removeSeriesFavorite(String series_id) {
        try {
            if (series_id == null) {
                return;
            }
            if (hasSeriesEntry("fav_series", series_id)) {
                database.delete("fav_series",
                        "user_id=" + session.getUserId() + " AND series_id=?",
                        new String[]{series_id});
                {
                    String idPart2 = ChangeFactory.idFor(series_id);
                    String keyS = idPart2 == null ? null : "s" + idPart2;
                    enqueueSync("fav_series", keyS, null);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes a movie favorite and queues its removal; nothing is queued when the row is absent.
     */
    public void removeMovieFavorite(String stream_id) {
        try {
            if (stream_id == null) {
                return;
            }
            if (hasMovieEntry("fav_movie", stream_id)) {
                database.delete("fav_movie",
                        "user_id=" + session.getUserId() + " AND stream_id=?",
                        new String[]{stream_id});
                enqueueSync("fav_movie", ChangeFactory.movieKey(stream_id), null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads fav_movie or recent_movie for the current user, decrypting icons, newest first when
     * isLatest is true.
     */
    public ArrayList<ItemMovies> getMovieFavorites(String table, boolean isLatest) {
        ArrayList<ItemMovies> arrayList = new ArrayList<>();
        try {
            Cursor cursor = database.query(table, movieColumns,
                    "user_id=" + session.getUserId(), null, null, null,
                    "id" + (isLatest ? " DESC" : "")
            );
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String stream_icon = cursor.getString(cursor.getColumnIndex("stream_icon"));
                        stream_icon = crypto.decryptString(stream_icon);
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String stream_id = cursor.getString(cursor.getColumnIndex("stream_id"));
                        String rating = cursor.getString(cursor.getColumnIndex("rating"));
                        arrayList.add(new ItemMovies(name, stream_id, stream_icon, rating, "", ""));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }

    /**
     * True when at least one row matches the current user and series id; null id or query error
     * gives false.
     */
    public boolean hasSeriesEntry(String table, String seriesID) {
        boolean check = false;
        if (seriesID == null) {
            return false;
        }
        try {
            Cursor cursor = database.query(table, seriesColumns,
                    "user_id=" + session.getUserId() + " AND series_id=?", new String[]{seriesID},
                    null, null, null);
            try {
                check = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            return false;
        }
        return check;
    }
//__________________________ series table ___________________________________________//

    public void addSeries(String str, ItemSeries itemSeries, int limit) {
        // Same flow as addMovie keyed on series_id: recent_series is trimmed and de-duplicated,
        // and only fav_series is queued under "s" plus the id part.
        try {
            if ("recent_series".equals(str)) {
                Cursor cursorR = database.query("recent_series", seriesColumns,
                        "user_id=" + session.getUserId(), null, null, null, null);
                try {
                    if (cursorR.getCount() > limit) {
                        cursorR.moveToFirst();
                        database.delete("recent_series", "id=?",
                                new String[]{cursorR.getString(cursorR.getColumnIndex("id"))});
                    }
                } finally {
                    cursorR.close();
                }
                if (hasSeriesEntry("recent_series", itemSeries.getSeriesID())) {
                    database.delete("recent_series",
                            "user_id=" + session.getUserId() + " AND series_id=?",
                            new String[]{itemSeries.getSeriesID()});
                }
            }
            // The cover gets the %20 replacement and encryption; the sync payload below uses the
            // unmodified cover.
            String cover = crypto.encryptString(itemSeries.getCover().replace(" ", "%20"));
            ContentValues values = new ContentValues();
            values.put("user_id", session.getUserId());
            values.put("name", itemSeries.getName());
            values.put("series_id", itemSeries.getSeriesID());
            values.put("cover", cover);
            values.put("rating", itemSeries.getRating());
            database.insert(str, null, values);
            {
                if ("fav_series".equals(str)) {
                    String idPart = ChangeFactory.idFor(itemSeries.getSeriesID());
                    String key = idPart == null ? null : "s" + idPart;
                    enqueueSync("fav_series", key, ChangeBuilder.buildPayload(itemSeries.getName(), itemSeries.getCover()));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads fav_series or recent_series; the cover column is decrypted into the item's image
     * field.
     */
    public ArrayList<ItemSeries> getSeriesFavorites(String table, boolean isLatest) {
        ArrayList<ItemSeries> arrayList = new ArrayList<>();
        try {
            Cursor cursor = database.query(table, seriesColumns,
                    "user_id=" + session.getUserId(), null, null, null,
                    "id" + (isLatest ? " DESC" : "")
            );
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String stream_icon = cursor.getString(cursor.getColumnIndex("cover"));
                        stream_icon = crypto.decryptString(stream_icon);
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String series_id = cursor.getString(cursor.getColumnIndex("series_id"));
                        String rating = cursor.getString(cursor.getColumnIndex("rating"));
                        arrayList.add(new ItemSeries(name, series_id, stream_icon, rating, ""));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }

//__________________________ download table ___________________________________________//

    public ArrayList<ItemVideoDownload> getDownloads(String table) {
        // Lists every row of the download table; this query has no user filter, unlike
        // isDownloaded.
        ArrayList<ItemVideoDownload> arrayList = new ArrayList<>();
        try {
            Cursor cursor = database.query(table, downloadColumns, null, null, null, null, "");
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String stream_id = cursor.getString(cursor.getColumnIndex("stream_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name")).replace("%27", "'");
                        String imageURL = cursor.getString(cursor.getColumnIndex("stream_icon"));
                        imageURL = crypto.decryptString(imageURL);
                        // The decrypted icon is treated as a local file path and turned into a
                        // file URI.
                        imageURL = Uri.fromFile(new File(imageURL)).toString();
                        String container = cursor.getString(cursor.getColumnIndex("container"));
                        String temp_name = cursor.getString(cursor.getColumnIndex("temp_name"));

                        // Falls back to internal storage when external files are unavailable,
                        // matching the folder isDownloaded checks.
                        File externalFilesDir = context.getExternalFilesDir(null);
                        if (externalFilesDir == null) {
                            externalFilesDir = context.getFilesDir();
                        }
                        File folder = new File(externalFilesDir, "temp");
                        // The video path is the temp folder plus temp_name, with no container
                        // extension appended here.
                        String videoURL = new File(folder, temp_name).getAbsolutePath();

                        ItemVideoDownload item = new ItemVideoDownload(name, stream_id, imageURL, videoURL, container);
                        item.setTempName(temp_name);
                        item.setDownloadTable(table);
                        arrayList.add(item);
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }

    public void insertDownload(String dlTable, ItemVideoDownload itemVideoDownload) {
        try{
            // Apostrophes in the name become %27; getDownloads reverses this on read.
            String name = itemVideoDownload.getName().replace("'", "%27");
            String stream_icon = crypto.encryptString(itemVideoDownload.getStreamIcon());
            String video_url = crypto.encryptString(itemVideoDownload.getVideoURL());
            ContentValues values = new ContentValues();
            values.put("user_id", session.getUserId());
            values.put("stream_id", itemVideoDownload.getStreamID());
            values.put("name", name);
            values.put("stream_icon", stream_icon);
            values.put("video_url", video_url);
            values.put("container", itemVideoDownload.getContainerExtension());
            values.put("temp_name", itemVideoDownload.getTempName());
            database.insert(dlTable, null, values);
        } catch (Exception ignored) {
        }
    }

    /**
     * True only when a row exists for this user and stream and the file
     * temp/<temp_name><extension> exists: temp_name "abc" with ".mp4" checks temp/abc.mp4; only
     * the first matching row is used.
     */
    public Boolean isDownloaded(String dlTable, String streamID, String containerExtension) {
        boolean isDownloaded = false;
        if (streamID == null) {
            return false;
        }
        try {
            File externalFilesDir = context.getExternalFilesDir(null);
            File file = new File(externalFilesDir == null ? context.getFilesDir() : externalFilesDir, "temp");
            Cursor cur = database.query(dlTable, downloadColumns,
                    "user_id=" + session.getUserId() + " AND stream_id=?", new String[]{streamID}, null, null, null
            );
            try {
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    String temp_name = cur.getString(cur.getColumnIndex("temp_name"));
                    File videoFile = new File(file, temp_name + containerExtension);
                    isDownloaded = videoFile.exists();
                }
            } finally {
                cur.close();
            }
        } catch (Exception ignored) {
        }
        return isDownloaded;
    }

//__________________________ history table ___________________________________________//

    public void addSearchHistory(String query, String searchType) {
        SettingsSession ss = session;
        SQLiteDatabase db = database;
        // query must not be null: trim runs before the try, so null throws to the caller; blank
        // input is ignored.
        if (query.trim().isEmpty()) {
            return;
        }
        try {
            // Removing an earlier identical search first moves a repeated query to the top instead
            // of listing it twice.
            db.delete("search_history",
                    "user_id=? AND search_query=? AND search_type=?",
                    new String[]{ss.getUserId(), query.trim(), searchType});

            Cursor cursor = database.query("search_history", new String[]{"id"},
                    "user_id=? AND search_type=?",
                    new String[]{ss.getUserId(), searchType}, null, null,
                    "search_time DESC");
            try {
                // Keeps at most 10 searches per user and type: with 10 rows the oldest is deleted,
                // leaving 9, and the insert brings it back to 10.
                if (cursor.getCount() >= 10) {
                    cursor.moveToLast();
                    db.delete("search_history", "id=?",
                            new String[]{cursor.getString(cursor.getColumnIndex("id"))});
                }
            } finally {
                cursor.close();
            }
            ContentValues values = new ContentValues();
            values.put("user_id", ss.getUserId());
            values.put("search_query", query.trim());
            values.put("search_type", searchType);
            values.put("search_time", System.currentTimeMillis());
            db.insert("search_history", null, values);
        } catch (Exception ignored) {
        }
    }

//__________________________ dns table ___________________________________________//

    public ArrayList<ItemDns> getDnsList(String dnsTable) {
        // Returns decrypted title and base pairs in id order; the row id itself is not passed on.
        ArrayList<ItemDns> arrayList = new ArrayList<>();
        try {
            Cursor cur = database.query(dnsTable, dnsColumns, null, null, null, null, "id ASC");
            try {
                if (cur.moveToFirst()) {
                    do {
                        String id = cur.getString(cur.getColumnIndex("dns_title"));
                        String base = cur.getString(cur.getColumnIndex("dns_base"));

                        id = crypto.decryptString(id);
                        base = crypto.decryptString(base);

                        arrayList.add(new ItemDns(id, base));
                    } while (cur.moveToNext());
                }
            } finally {
                cur.close();
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }

//__________________________ Watched (sync) ___________________________________________//

    private static final String TBL_WATCHED = "z4_watched";
    /**
     * Static flag: once the table, columns and index are in place, ensureWatchedTable returns at
     * once for every instance.
     */
    public static volatile boolean watchedTableReady;

    /**
     * Creates z4_watched with primary key (user_id, kind, item_id), so CONFLICT_REPLACE inserts in
     * applyWatched act as upserts per item.
     */
    public synchronized void ensureWatchedTable() {
        if (watchedTableReady) return;
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + TBL_WATCHED +
                    " (user_id TEXT NOT NULL, kind TEXT NOT NULL, item_id TEXT NOT NULL, " +
                    "series_id TEXT DEFAULT '', season TEXT DEFAULT '', t INTEGER DEFAULT 0, " +
                    "PRIMARY KEY (user_id, kind, item_id))");

            List<String> cols = new ArrayList<>();
            Cursor ci = database.rawQuery("PRAGMA table_info(" + TBL_WATCHED + ")", null);
            try {
                int idx = ci.getColumnIndex("name");
                while (ci.moveToNext()) if (idx >= 0) cols.add(ci.getString(idx));
            } finally {
                ci.close();
            }

            // For each spec, buildAddColumn gets the column name and the existing columns; a
            // non-null result is run as DDL, and a failing ALTER is ignored without stopping the
            // others.
            for (String[] spec : TypefaceCallback.columnSpecs) {
                String ddl = TypefaceCallback.buildAddColumn(spec[0], cols);
                if (ddl != null) {
                    try {
                        database.execSQL(ddl);
                    } catch (Exception ignored) {
                    }
                }
            }

            // The (user_id, t) index serves the newest-first trim in applyWatched.
            database.execSQL("CREATE INDEX IF NOT EXISTS " + TBL_WATCHED + "_t ON " + TBL_WATCHED + " (user_id, t)");

            watchedTableReady = true;
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns the current user's item ids of the given kind; errors yield an empty or partial set.
     */
    public HashSet<String> getWatchedIds(String kind) {
        HashSet<String> out = new HashSet<>();
        ensureWatchedTable();
        try {
            Cursor c = database.query(TBL_WATCHED, new String[]{"item_id"},
                    "user_id=? AND kind=?", new String[]{session.getUserId(), kind},
                    null, null, null);
            try {
                while (c.moveToNext()) out.add(c.getString(0));
            } finally {
                c.close();
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    /**
     * Checks the local table first; for episodes it then accepts a stored remote "watched" payload
     * that converts to action 7, the value applyRemote treats as marking watched.
     */
    public boolean isWatched(String kind, String itemId) {
        if (itemId == null || itemId.isEmpty()) return false;
        ensureWatchedTable();
        try {
            Cursor c = database.query(TBL_WATCHED, new String[]{"item_id"},
                    "user_id=? AND kind=? AND item_id=?",
                    new String[]{session.getUserId(), kind, itemId}, null, null, null);
            try {
                if (c.moveToFirst()) return true;
            } finally {
                c.close();
            }
        } catch (Exception e) {
            return false;
        }
        if ("episode".equals(kind)) {
            String key = getEpisodeKey(itemId);
            JsonObject payload = (key == null) ? null : loadSyncPayload("watched", key);
            if (payload != null && ChangeBuilder.toChange("watched", key, payload, null).action == 7) return true;
        }
        return false;
    }

//__________________________ Live watch time ___________________________________________//

    private static final String TBL_LIVE_WATCH = "z4_live_watch";
    /**
     * Bounds for live viewing: one session counts at most 4 hours (14400 s) and at least 60 s, 500
     * streams are kept per user, and a total is capped at 3,600,000.
     */
    private static final int LIVE_DWELL_MAX = 4 * 3600;
    private static final int LIVE_DWELL_MIN = 60;
    private static final int LIVE_WATCH_KEEP = 500;
    private static final int LIVE_WATCH_CEIL = 60 * 60 * 1000;

    /**
     * Sessions under 60 s add nothing; longer ones are clamped to 14400 and added to the stored
     * total, so 20000 s adds 14400 and a previous 100 becomes 14500. There is no catch, so
     * database errors propagate.
     */
    public void addLiveWatchTime(String streamId, long seconds) {
        long s = seconds < LIVE_DWELL_MIN ? 0 : Math.min(seconds, LIVE_DWELL_MAX);
        if (s <= 0) return;
        ensureSyncTables();
        Cursor c = database.query(TBL_LIVE_WATCH, new String[]{"secs"},
                "user_id=? AND stream_id=?", new String[]{session.getUserId(), streamId}, null, null, null);
        long prev;
        try {
            prev = c.moveToFirst() ? c.getLong(0) : 0L;
        } finally {
            c.close();
        }
        ContentValues v = new ContentValues();
        v.put("user_id", session.getUserId());
        v.put("stream_id", streamId);
        v.put("secs", Math.min(Math.max(0L, prev) + s, LIVE_WATCH_CEIL));
        v.put("t", System.currentTimeMillis());
        // The (user_id, stream_id) primary key makes this replace the previous total rather than
        // add a row.
        database.insertWithOnConflict(TBL_LIVE_WATCH, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        // After each update only the 500 most recently touched streams for this user are kept.
        database.execSQL("DELETE FROM " + TBL_LIVE_WATCH + " WHERE user_id=? AND rowid NOT IN (SELECT rowid FROM "
                + TBL_LIVE_WATCH + " WHERE user_id=? ORDER BY t DESC LIMIT " + LIVE_WATCH_KEEP + ")",
                new Object[]{session.getUserId(), session.getUserId()});
    }

    /**
     * Returns stream id to total seconds, leaving out totals under 60.
     */
    public HashMap<String, Long> getLiveWatchTimes() {
        HashMap<String, Long> out = new HashMap<>();
        ensureSyncTables();
        try {
            Cursor c = database.query(TBL_LIVE_WATCH, new String[]{"stream_id", "secs"},
                    "user_id=?", new String[]{session.getUserId()}, null, null, null);
            try {
                while (c.moveToNext()) {
                    long secs = c.getLong(1);
                    if (secs >= LIVE_DWELL_MIN) out.put(c.getString(0), secs);
                }
            } finally {
                c.close();
            }
        } catch (Exception ignored) {
        }
        return out;
    }

//__________________________ sync / import ___________________________________________//

    private static final String TBL_SYNC_QUEUE = "z4_sync_queue";
    private static final String TBL_SYNC_REMOTE = "z4_sync_remote";
    /**
     * Column name in z4_sync_queue that holds the sync line reference rather than a profile id;
     * queue rows are grouped by it.
     */
    private static final String SYNC_QUEUE_USER = "line_ref";
    /**
     * The queue is capped at 500 rows per line reference, a read returns at most 500 rows, and
     * watched marks are capped at 5000 per user.
     */
    private static final int SYNC_QUEUE_CAP = 500;
    private static final int SYNC_QUEUE_PAGE = 500;
    private static final int SYNC_DRAIN_MAX = 5000;
    private static final String SYNC_KIND_WATCHED = "watched";
    public static volatile boolean syncTablesReady = false;

    /**
     * Creates the queue, remote-change and live-watch tables; each keys on user or line reference,
     * kind and item, so a newer row for the same item replaces the older one.
     */
    public synchronized void ensureSyncTables() {
        if (syncTablesReady) return;
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + TBL_SYNC_QUEUE +
                    " (" + SYNC_QUEUE_USER + " TEXT NOT NULL, kind TEXT NOT NULL, item_key TEXT NOT NULL, " +
                    "payload TEXT, t INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY (" + SYNC_QUEUE_USER + ", kind, item_key))");
            database.execSQL("CREATE TABLE IF NOT EXISTS " + TBL_SYNC_REMOTE +
                    " (user_id TEXT NOT NULL, kind TEXT NOT NULL, item_key TEXT NOT NULL, " +
                    "payload TEXT, t INTEGER DEFAULT 0, " +
                    "PRIMARY KEY (user_id, kind, item_key))");
            database.execSQL("CREATE TABLE IF NOT EXISTS " + TBL_LIVE_WATCH +
                    " (user_id TEXT NOT NULL, stream_id TEXT NOT NULL, secs INTEGER DEFAULT 0, " +
                    "t INTEGER DEFAULT 0, PRIMARY KEY (user_id, stream_id))");

            syncTablesReady = true;
        } catch (Exception ignored) {
        }
    }

    /**
     * Queues one local change for upload: a null key or a suppressed thread does nothing, and so
     * does sync being switched off, where the "sync" override falls back to the sync_on preference
     * defaulting to false.
     */
    public void enqueueSync(String kind, String itemKey, JsonObject payload) {
        if (itemKey == null) return;
        Boolean silent = syncSuppressed.get();
        if (silent != null && silent) return;
        try {
            // Drops any stored remote change for the same item, so importSyncedResumes,
            // getSeekPair and isWatched no longer use it in place of this local change.
            removeSyncRemote(kind, itemKey);
            Context ctx = context;
            SettingsSession cfg = session;
            if (ctx != null && cfg != null
                    && cfg.getOverrides().isEnabled("sync", ((SharedPreferences) cfg.preferences).getBoolean("sync_on", false))) {
                FilterList saved = SyncManager.createSyncParams(cfg);
                if (saved != null && SyncManager.isSyncKindEnabled(cfg, kind)) {
                    QueueItem item = RecyclerStyler.queueItem(kind, itemKey, payload, System.currentTimeMillis());
                    if (item != null) {
                        queueSyncItem((String) saved.lineRef, item);
                        SyncManager.appContext = ctx.getApplicationContext();
                        // Removing the pending callback before posting restarts the 3000 ms delay,
                        // so a burst of changes leads to one push 3 s after the last.
                        SyncManager.mainHandler.removeCallbacks(SyncManager.pushRunnable);
                        SyncManager.mainHandler.postDelayed(SyncManager.pushRunnable, 3000);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Upserts by (line reference, kind, item key) and then keeps the 500 newest rows for that
     * reference by t; ties on t are broken by "kind|item_key" descending so the trim is
     * deterministic.
     */
    public void queueSyncItem(String lineRef, QueueItem q) {
        SQLiteDatabase db = database;
        ensureSyncTables();
        try {
            ContentValues v = new ContentValues();
            v.put(SYNC_QUEUE_USER, lineRef);
            v.put("kind", q.kind);
            v.put("item_key", q.key);
            v.put("payload", q.payload == null ? null : q.payload.toString());
            v.put("t", q.time);
            db.insertWithOnConflict(TBL_SYNC_QUEUE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
            db.execSQL("DELETE FROM " + TBL_SYNC_QUEUE + " WHERE " + SYNC_QUEUE_USER + "=? AND rowid NOT IN (SELECT rowid FROM "
                    + TBL_SYNC_QUEUE + " WHERE " + SYNC_QUEUE_USER + "=? ORDER BY t DESC, kind || '|' || item_key DESC LIMIT " + SYNC_QUEUE_CAP + ")",
                    new Object[]{lineRef, lineRef});
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads oldest first with the opposite tie-break, so rows leave in the order they were queued;
     * limit is clamped to 1..500, so 0 reads 1 and 1000 reads 500.
     */
    public ArrayList<QueueItem> getSyncQueue(int limit, String lineRef) {
        SQLiteDatabase db = database;
        ArrayList<QueueItem> out = new ArrayList<>();
        ensureSyncTables();
        try {
            Cursor c = db.rawQuery("SELECT kind, item_key, payload, t FROM " + TBL_SYNC_QUEUE
                    + " WHERE " + SYNC_QUEUE_USER + "=? ORDER BY t ASC, kind || '|' || item_key ASC LIMIT " + Math.max(1, Math.min(limit, SYNC_QUEUE_PAGE)), new String[]{lineRef});
            try {
                while (c.moveToNext()) {
                    String kind = c.getString(0), itemKey = c.getString(1), payloadStr = c.isNull(2) ? null : c.getString(2);
                    long t = c.getLong(3);
                    QueueItem q = null;
                    JsonObject payload = null;
                    boolean payloadOk = true;
                    if (payloadStr != null) {
                        try {
                            payload = (JsonObject) JsonParser.parse(payloadStr);
                        } catch (Exception e) {
                            payloadOk = false;
                        }
                    }
                    // Rows whose payload fails to parse, or which queueItem turns into null, are
                    // deleted; matching on the row's t as well leaves a newer replacement for the
                    // same item in place.
                    if (payloadOk) q = RecyclerStyler.queueItem(kind, itemKey, payload, t);
                    if (q != null) out.add(q);
                    else db.delete(TBL_SYNC_QUEUE, SYNC_QUEUE_USER + "=? AND kind=? AND item_key=? AND t=?",
                            new String[]{lineRef, c.getString(0), c.getString(1), String.valueOf(c.getLong(3))});
                }
            } finally {
                c.close();
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    /**
     * Does nothing until ensureSyncTables has succeeded in this process, since the table may not
     * exist before that.
     */
    public void removeSyncRemote(String kind, String itemKey) {
        if (!syncTablesReady) return;
        try {
            database.delete(TBL_SYNC_REMOTE, "user_id=? AND kind=? AND item_key=?",
                    new String[]{session.getUserId(), kind, itemKey});
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the stored remote payload for the current user, kind and key, or null when there is
     * none, the payload column is null or parsing fails.
     */
    public JsonObject loadSyncPayload(String kind, String itemKey) {
        if (!syncTablesReady) ensureSyncTables();
        try {
            Cursor c = database.query(TBL_SYNC_REMOTE, new String[]{"payload"},
                    "user_id=? AND kind=? AND item_key=?",
                    new String[]{session.getUserId(), kind, itemKey}, null, null, null);
            try {
                if (c.moveToFirst() && !c.isNull(0)) {
                    return (JsonObject) JsonParser.parse(c.getString(0));
                }
            } finally {
                c.close();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Builds a full snapshot of local state for each sync kind enabled in cfg.config, stamped with
     * when; an exception part way keeps the items gathered so far.
     */
    public ArrayList<QueueItem> buildSyncItems(long when, ConfigHolder cfg) {
        ArrayList<QueueItem> raw = new ArrayList<>();
        try {
            SettingsSession ss = cfg.config;
            if (SyncManager.isSyncKindEnabled(ss, "fav_live")) {
                for (ItemChannel ch : getLiveFavorites("fav_live", false)) {
                    String idPart = ChangeFactory.idFor(ch.getStreamID());
                    raw.add(RecyclerStyler.queueItem("fav_live", idPart == null ? null : "l" + idPart, ChangeBuilder.buildPayload(ch.getName(), ch.getStreamIcon()), when));
                }
                for (ItemMovies mv : getMovieFavorites("fav_movie", false))
                    raw.add(RecyclerStyler.queueItem("fav_movie", ChangeFactory.movieKey(mv.getStreamID()), ChangeBuilder.buildPayload(mv.getName(), mv.getStreamIcon()), when));
                for (ItemSeries sr : getSeriesFavorites("fav_series", false)) {
                    String idPart = ChangeFactory.idFor(sr.getSeriesID());
                    raw.add(RecyclerStyler.queueItem("fav_series", idPart == null ? null : "s" + idPart, ChangeBuilder.buildPayload(sr.getName(), sr.getCover()), when));
                }
            }
            if (SyncManager.isSyncKindEnabled(ss, "recent_live")) {
                ArrayList<ItemChannel> rl = getLiveFavorites("recent_live", false);
                // Recents are read oldest first and given rising times ending at when: 3 channels
                // with when 1000 get 998, 999 and 1000, keeping their order after upload.
                long t = when - rl.size();
                for (ItemChannel ch : rl) {
                    String idPart = ChangeFactory.idFor(ch.getStreamID());
                    String key = idPart == null ? null : "l" + idPart;
                    JsonObject payload = ChangeBuilder.buildPayload(ch.getName(), ch.getStreamIcon());
                    raw.add(RecyclerStyler.queueItem("recent_live", key, payload, ++t));
                }
            }
            if (SyncManager.isSyncKindEnabled(ss, "resume"))
                for (boolean isEpi : new boolean[]{false, true}) {
                    ArrayList<ItemContinueWatching> resume = getContinueWatching(isEpi);
                    // Goes through getContinueWatching, so finished or already-watched items are
                    // left out of the resume snapshot.
                    for (ItemContinueWatching cw : resume)
                        raw.add(RecyclerStyler.queueItem("resume", isEpi ? getEpisodeKey(cw.getStreamId()) : ChangeFactory.movieKey(cw.getStreamId()), ChangeBuilder.seekPayload(cw.getTitle(), cw.getCurrentPosition(), cw.getTotalDuration()), when));
                }
            if (SyncManager.isSyncKindEnabled(ss, SYNC_KIND_WATCHED)) {
                for (String id : getWatchedIds("movie")) {
                    String key = ChangeFactory.movieKey(id);
                    JsonObject marker = new JsonObject();
                    marker.putNumber("w", 1);
                    raw.add(RecyclerStyler.queueItem("watched", key, marker, when));
                }
                for (String id : getWatchedIds("episode")) {
                    String key = getEpisodeKey(id);
                    JsonObject marker = new JsonObject();
                    marker.putNumber("w", 1);
                    raw.add(RecyclerStyler.queueItem("watched", key, marker, when));
                }
            }
        } catch (Exception ignored) {
        }
        ArrayList<QueueItem> out = new ArrayList<>();
        // Null items, for example from ids with no sync key, are dropped here.
        for (QueueItem q : raw) if (q != null) out.add(q);
        return out;
    }

    /**
     * Applies stored remote resume and watched changes to a series' episode list and returns how
     * many were applied, up to two per episode.
     */
    public int importSyncedResumes(String seriesId, ArrayList<ItemEpisodes> episodes) {
        if (seriesId == null || seriesId.isEmpty() || episodes == null || episodes.isEmpty())
            return 0;
        ensureSyncTables();
        boolean hasSynced = false;
        try {
            Cursor c = database.rawQuery("SELECT 1 FROM " + TBL_SYNC_REMOTE +
                    " WHERE user_id=? LIMIT 1", new String[]{session.getUserId()});
            try {
                hasSynced = c.moveToFirst();
            } finally {
                c.close();
            }
        } catch (Exception ignored) {
        }
        // Without any stored remote rows for this user there is nothing to match, so the loop is
        // skipped.
        if (!hasSynced) return 0;
        HashMap<String, Integer> posPerSeason = new HashMap<>();
        int imported = 0;
        for (ItemEpisodes epi : episodes) {
            if (epi == null || epi.getId() == null) continue;
            String seasonKey = epi.getSeason() == null ? "" : epi.getSeason().trim();
            // Position counts episodes per trimmed season in list order, 1-based, and is used when
            // episodeNum is not positive: two episodes of season "1" with number 0 get 1 and 2.
            int pos = (posPerSeason.containsKey(seasonKey) ? posPerSeason.get(seasonKey) : 0) + 1;
            posPerSeason.put(seasonKey, pos);
            String key = ChangeFactory.episodeKey(seriesId, epi.getEpisodeNum() > 0 ? epi.getEpisodeNum() : pos, seasonKey);
            if (key == null) continue;
            for (String kind : new String[]{"resume", SYNC_KIND_WATCHED}) {
                JsonObject payload = loadSyncPayload(kind, key);
                if (payload == null) continue;
                try {
                    // Registers an unknown episode with ChannelLookup so getEpisodeKey and later
                    // syncs can resolve it.
                    if (ChannelLookup.findEntry(context, epi.getId()) == null) {
                        ChannelLookup.saveEntry(context, epi.getId(), seriesId, "", "", seasonKey, pos, epi.getEpisodeNum());
                    }
                } catch (Exception ignored) {
                }
                RemoteChange change = ChangeBuilder.toChange(kind, key, payload, null);
                BackgroundTask runner = new BackgroundTask(this, change, epi.getId(), epi.getTitle() == null ? "" : epi.getTitle(), seriesId, seasonKey);
                Boolean prev = syncSuppressed.get();
                // Suppresses sync on this thread while the change is applied, so the writes are
                // not queued back, and restores the previous value even if run throws.
                syncSuppressed.set(true);
                try {
                    runner.run();
                } finally {
                    syncSuppressed.set(prev);
                }
                // Once applied, the stored remote row is removed so it is not applied again.
                removeSyncRemote(kind, key);
                imported++;
            }
        }
        return imported;
    }

    /**
     * Applies one remote change by action: 1 adds a favorite, 2 removes one, 3 and 4 add or remove
     * a recent live channel, 5 and 6 save or clear a resume point, 7 and 8 mark or unmark watched.
     * Whether the add and remove calls queue sync depends on syncSuppressed on this thread.
     */
    public void applyRemote(RemoteChange c, JsonObject payload) {
        byte action = c.action;
        String tbl = c.kind;
        String itemKey = c.itemKey;
        SettingsSession ss = session;
        switch (action) {
            case 1:
                if ("fav_live".equals(tbl)) {
                    // Limit 0 has no effect, since only recent tables are trimmed.
                    if (!hasLiveEntry("fav_live", c.streamId)) addLiveChannel("fav_live", new ItemChannel(c.name, c.streamId, c.icon, ""), 0);
                    break;
                }
                if ("fav_movie".equals(tbl)) {
                    if (!hasMovieEntry("fav_movie", c.streamId)) addMovie("fav_movie", new ItemMovies(c.name, c.streamId, c.icon, "", "", ""), 0);
                    break;
                }
                if ("fav_series".equals(tbl)) {
                    if (!hasSeriesEntry("fav_series", c.streamId))
                        addSeries("fav_series", new ItemSeries(c.name, c.streamId, c.icon, "", ""), 0);
                }
                break;
            case 2:
                // Any kind other than fav_live and fav_movie is treated as a series favorite.
                if ("fav_live".equals(tbl)) removeLiveChannel("fav_live", c.streamId);
                else if ("fav_movie".equals(tbl)) removeMovieFavorite(c.streamId);
                else removeSeriesFavorite(c.streamId);
                break;
            case 3:
                addLiveChannel("recent_live", new ItemChannel(c.name, c.streamId, c.icon, ""),
                        Math.max(1, ((SharedPreferences) ss.preferences).getInt("live_limit", 20)));
                break;
            case 4:
                removeLiveChannel("recent_live", c.streamId);
                break;
            case 5:
            case 6:
                int full = c.seekFull;
                long pos = c.seek;
                boolean save = action == 5;
                // Keys beginning with "e" are episodes; others are movies, whose rows for the
                // stream are replaced regardless of title.
                boolean isEpi = itemKey.startsWith("e");
                if (!isEpi) {
                    String uid = ss.getUserId();
                    database.delete("movie_seek", "user_id=? AND stream_id=?", new String[]{uid, c.streamId});
                    if (save) {
                        ContentValues v = new ContentValues();
                        v.put("user_id", uid);
                        v.put("stream_id", c.streamId);
                        v.put("title", c.name.replace("'", "%27"));
                        v.put("seek", String.valueOf(pos));
                        v.put("seek_full", String.valueOf(full));
                        database.insert("movie_seek", null, v);
                    }
                } else {
                    // Episodes are matched through epi_seek's series, season and episode columns;
                    // when unmatched, a save is kept in z4_sync_remote for later, while a clear
                    // drops any stored change.
                    String streamId = findEpisodeStreamId(c);
                    if (streamId == null) {
                        if (save) queueSync(c, payload);
                        else removeSyncRemote(tbl, itemKey);
                        break;
                    }
                    String uid = ss.getUserId();
                    String epiTitle;
                    // The existing title is reused so later lookups by title, such as hasSeekEntry
                    // and getSeekPosition, still match the row.
                    Cursor ti = database.query("epi_seek", new String[]{"title"},
                            "user_id=? AND stream_id=?", new String[]{uid, streamId}, null, null, null);
                    try {
                        epiTitle = ti.moveToFirst() ? ti.getString(0) : "";
                    } finally {
                        ti.close();
                    }
                    database.delete("epi_seek", "user_id=? AND stream_id=?", new String[]{uid, streamId});
                    if (save) {
                        ContentValues v = new ContentValues();
                        v.put("user_id", uid);
                        v.put("stream_id", streamId);
                        v.put("title", (epiTitle != null && !epiTitle.isEmpty()) ? epiTitle : c.name.replace("'", "%27"));
                        v.put("seek", String.valueOf(pos));
                        v.put("seek_full", String.valueOf(full));
                        // Metadata is written only when the columns exist; these columns are what
                        // findEpisodeStreamId matches on.
                        if (ensureSeekColumns()) {
                            v.put("series_id", c.seriesId);
                            v.put("season", c.season);
                            v.put("episode", c.episode);
                        }
                        database.insert("epi_seek", null, v);
                    }
                    removeSyncRemote(tbl, itemKey);
                }
                break;
            case 7:
            case 8:
                boolean nowWatched = action == 7;
                // Movies are marked directly by stream id; episodes must first resolve to a local
                // stream id like resume changes do.
                if (!itemKey.startsWith("e")) {
                    markWatchedItems("movie", c.streamId, "", "", nowWatched);
                } else {
                    String streamId = findEpisodeStreamId(c);
                    if (streamId == null) {
                        if (nowWatched) queueSync(c, payload);
                        else removeSyncRemote(tbl, itemKey);
                        break;
                    }
                    markWatchedItems("episode", streamId, c.seriesId, c.season, nowWatched);
                    removeSyncRemote(tbl, itemKey);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the episode's sync key from ChannelLookup data, using position when episodeNum is not
     * positive; returns null for an unknown stream.
     */
    public String getEpisodeKey(String streamId) {
        ChannelRecord epi =
                ChannelLookup.findEntry(context, streamId);
        if(epi == null) {
            return null;
        }
        return ChangeFactory.episodeKey(epi.seriesId,
                epi.episodeNum > 0 ? epi.episodeNum : epi.position, epi.season);
    }

    /**
     * Only finds episodes that already have an epi_seek row with metadata; the episode number is
     * compared as text, and missing columns or a query error give null.
     */
    public String findEpisodeStreamId(RemoteChange c) {
        if (!ensureSeekColumns()) return null;
        try {
            Cursor cur = database.query("epi_seek", new String[]{"stream_id"},
                    "user_id=? AND series_id=? AND season=? AND episode=?",
                    new String[]{session.getUserId(), c.seriesId, c.season, String.valueOf(c.episode)},
                    null, null, null);
            try {
                if (cur.moveToFirst()) return cur.getString(0);
            } finally {
                cur.close();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Wraps a single id for applyWatched; a null or empty id does nothing.
     */
    public void markWatchedItems(String kind, String itemId, String seriesId, String season, boolean watched) {
        if (itemId == null || itemId.isEmpty()) return;
        ArrayList<String> ids = new ArrayList<>();
        ids.add(itemId);
        applyWatched(kind, ids, seriesId, season, watched);
    }

    /**
     * Writes all marks in one transaction, then queues one sync marker per id with w as 1 or 0.
     */
    public void applyWatched(String kind, List<String> ids, String seriesId, String season, boolean watched) {
        SQLiteDatabase db = database;
        if (!ids.isEmpty()) {
            ensureWatchedTable();
            String uid = session.getUserId();
            long t = System.currentTimeMillis();
            try {
                db.beginTransaction();
                try {
                    for (String id : ids) {
                        if (id == null || id.isEmpty()) continue;
                        if (watched) {
                            ContentValues v = new ContentValues();
                            v.put("user_id", uid);
                            v.put("kind", kind);
                            v.put("item_id", id);
                            v.put("series_id", seriesId == null ? "" : seriesId);
                            v.put("season", season == null ? "" : season);
                            // t is incremented per id, so items in one batch get distinct, ordered
                            // times.
                            v.put("t", t++);
                            db.insertWithOnConflict(TBL_WATCHED, null, v, SQLiteDatabase.CONFLICT_REPLACE);
                        } else {
                            db.delete(TBL_WATCHED, "user_id=? AND kind=? AND item_id=?",
                                    new String[]{uid, kind, id});
                        }
                    }
                    if (watched) {
                        // Keeps the 5000 newest marks for the user, ordering by t then rowid.
                        db.execSQL("DELETE FROM " + TBL_WATCHED +
                                        " WHERE user_id=? AND rowid NOT IN (SELECT rowid FROM " + TBL_WATCHED +
                                        " WHERE user_id=? ORDER BY t DESC, rowid DESC LIMIT " + SYNC_DRAIN_MAX + ")",
                                new Object[]{uid, uid});
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Runs only after the transaction ends; an exception inside it rolls the writes
                // back and skips this loop, so nothing is queued. Episodes without a key are
                // dropped by enqueueSync.
                for (String id : ids) {
                    String syncItemKey = "movie".equals(kind) ? ChangeFactory.movieKey(id) :
                            "episode".equals(kind) ? getEpisodeKey(id) : null;
                    JsonObject marker = new JsonObject();
                    marker.putNumber("w", watched ? 1 : 0);
                    enqueueSync(SYNC_KIND_WATCHED, syncItemKey, marker);
                }
            } catch (Exception ignored) {
            }
        }
    }

    // Keeps a remote change whose episode is not known locally yet
    public void queueSync(RemoteChange c, JsonObject payload) {
        // Stored for the current user with the current time; REPLACE on (user_id, kind, item_key)
        // lets a newer change for the same item overwrite the older one.
        ensureSyncTables();
        ContentValues v = new ContentValues();
        v.put("user_id", session.getUserId());

        v.put("kind", c.kind);
        v.put("item_key", c.itemKey);
        v.put("payload", payload == null ? null : payload.toString());

        v.put("t", System.currentTimeMillis());
        database.insertWithOnConflict(TBL_SYNC_REMOTE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Exports all three favorite tables as indented JSON with decrypted icons and covers; any
     * failure returns null.
     */
    public String exportFavorites() {
        try {
            JSONObject json = new JSONObject();

            JSONArray liveJsonArray = new JSONArray();
            for (ItemChannel ch : getLiveFavorites("fav_live", false)) {
                JSONObject cj = new JSONObject();
                cj.put("stream_id", ch.getStreamID());
                cj.put("name", ch.getName());
                cj.put("icon", ch.getStreamIcon());
                liveJsonArray.put(cj);
            }
            json.put("live_favorites", liveJsonArray);

            JSONArray movieJsonArray = new JSONArray();
            for (ItemMovies m : getMovieFavorites("fav_movie", false)) {
                JSONObject mj = new JSONObject();
                mj.put("stream_id", m.getStreamID());
                mj.put("name", m.getName());
                mj.put("icon", m.getStreamIcon());
                mj.put("rating", m.getRating());
                movieJsonArray.put(mj);
            }
            json.put("movie_favorites", movieJsonArray);

            JSONArray seriesJsonArray = new JSONArray();
            for (ItemSeries s : getSeriesFavorites("fav_series", false)) {
                JSONObject sj = new JSONObject();
                sj.put("series_id", s.getSeriesID());
                sj.put("name", s.getName());
                sj.put("cover", s.getCover());
                sj.put("rating", s.getRating());
                sj.put("cat_id", s.getCatID());
                seriesJsonArray.put(sj);
            }
            json.put("series_favorites", seriesJsonArray);

            return json.toString(2);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Adds each favorite missing locally, with absent fields read as empty strings; these adds go
     * through the normal methods, so each queues sync unless suppressed.
     */
    public boolean importFavorites(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);

            if (json.has("live_favorites")) {
                JSONArray liveJsonArray = json.getJSONArray("live_favorites");
                for (int i = 0; i < liveJsonArray.length(); i++) {
                    JSONObject cj = liveJsonArray.getJSONObject(i);
                    ItemChannel ch = new ItemChannel(
                            cj.optString("name", ""),
                            cj.optString("stream_id", ""),
                            cj.optString("icon", ""),
                            ""
                    );
                    if (!hasLiveEntry("fav_live", ch.getStreamID())) {
                        // The 999 limit has no effect on favorite tables, which are never trimmed.
                        addLiveChannel("fav_live", ch, 999);
                    }
                }
            }

            if (json.has("movie_favorites")) {
                JSONArray movieJsonArray = json.getJSONArray("movie_favorites");
                for (int i = 0; i < movieJsonArray.length(); i++) {
                    JSONObject mj = movieJsonArray.getJSONObject(i);
                    ItemMovies m = new ItemMovies(
                            mj.optString("name", ""),
                            mj.optString("stream_id", ""),
                            mj.optString("icon", ""),
                            mj.optString("rating", ""),
                            "",
                            ""
                    );
                    if (!hasMovieEntry("fav_movie", m.getStreamID())) {
                        addMovie("fav_movie", m, 999);
                    }
                }
            }

            if (json.has("series_favorites")) {
                JSONArray seriesJsonArray = json.getJSONArray("series_favorites");
                for (int i = 0; i < seriesJsonArray.length(); i++) {
                    JSONObject sj = seriesJsonArray.getJSONObject(i);
                    ItemSeries s = new ItemSeries(
                            sj.optString("name", ""),
                            sj.optString("series_id", ""),
                            sj.optString("cover", ""),
                            sj.optString("rating", ""),
                            sj.optString("cat_id", "")
                    );
                    if (!hasSeriesEntry("fav_series", s.getSeriesID())) {
                        addSeries("fav_series", s, 999);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            // Entries added before a parse error stay, so false can follow a partial import.
            return false;
        }
    }
}
