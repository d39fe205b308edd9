/*
 * Runnable that carries one of three jobs, chosen by the mode byte its constructor sets, with
 * target and payload holding objects that run() casts back to the types that mode expects. Mode 0
 * writes a playback position into the local epi_seek table or marks an episode watched. Mode 3
 * reads category names once for a button type. Any other mode posts credentials to a stream URL,
 * caches a parsed reply under cacheKey and posts the result or an error text through a Handler.
 * The constructor used must match the mode, because run() casts without checking.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Iterator;

public final
class BackgroundTask implements Runnable
{
   /**
    * 0 from the database constructor, 1 from the Handler constructor, and caller-chosen in the
    * id-set constructor; run() switches on it.
    */
   public final byte mode;

   /**
    * A LocalDatabase in mode 0, a Context in mode 3, and a Handler in the network mode.
    */
   public final Object target;

   /**
    * A RemoteChange in mode 0, the id set in mode 3, and a RetryPlayerTask in the network mode.
    */
   public final Object payload;

   public final String streamId;

   public final String title;

   public final String extra;

   /**
    * In mode 3 this is the category JSON key; in the network mode it is the responseCache key.
    */
   public final String cacheKey;

   public
   BackgroundTask(LocalDatabase target, RemoteChange payload, String streamId, String title, String extra, String cacheKey)
   {
      this.mode = 0;
      this.target = target;
      this.payload = payload;
      this.streamId = streamId;
      this.title = title;
      this.extra = extra;
      this.cacheKey = cacheKey;
   }

   @Override
   public final void
   run()
   {
      final byte mode = this.mode;
      switch (mode) {
         case 0: {
            final LocalDatabase target = (LocalDatabase)this.target;
            final RemoteChange remoteChange = (RemoteChange)this.payload;
            final String streamId = this.streamId;
            final String title = this.title;
            final String extra = this.extra;
            final String cacheKey = this.cacheKey;
            final SQLiteDatabase database = target.database;
            final byte action = remoteChange.action;
            // Action 5 deletes before inserting, so this path leaves a single seek row for the
            // user and stream pair.
            if (action == 5) {
               final String userId = target.session.getUserId();
               database.delete("epi_seek", "user_id=? AND stream_id=?", new String[] { userId, streamId });
               final ContentValues contentValues = new ContentValues();
               contentValues.put("user_id", userId);
               contentValues.put("stream_id", streamId);
               // Apostrophes in the stored title become %27.
               contentValues.put("title", title.replace("'", "%27"));
               contentValues.put("seek", String.valueOf(remoteChange.seek));
               contentValues.put("seek_full", String.valueOf(remoteChange.seekFull));
               // Series, season and episode are written only when ensureSeekColumns returns true;
               // otherwise the row has no values for them.
               if (target.ensureSeekColumns()) {
                  contentValues.put("series_id", remoteChange.seriesId);
                  contentValues.put("season", remoteChange.season);
                  contentValues.put("episode", remoteChange.episode);
               }
               database.insert("epi_seek", null, contentValues);
               return;
            }
            // Action 7 marks the episode watched with a true flag; any action other than 5 or 7
            // does nothing.
            if (action == 7) {
               target.markWatchedItems("episode", streamId, extra, cacheKey, true);
            }
            break;
         }
         case 3:
            // Reads the category names of the ids' list once, so later lock checks find them cached.
            if (!((java.util.Set) this.payload).isEmpty()) new AppSession((android.content.Context) this.target).getCategoryNames(this.cacheKey);
            break;
         default: {
            final String streamId2 = this.streamId;
            final String title2 = this.title;
            final String extra2 = this.extra;
            final String cacheKey2 = this.cacheKey;
            final Handler handler = (Handler)this.target;
            final RetryPlayerTask retryPlayerTask = (RetryPlayerTask)this.payload;
            // streamId2 is used as the request URL, and title2 and extra2 form the POST
            // credentials.
            SettingsSession requestBuilder = new SettingsSession((byte)7);
            requestBuilder.setStreamUrl(streamId2);
            requestBuilder.setMethod("POST", StreamUtils.buildCredentialsForm(title2, extra2));
            AdLoaderFactory request = new AdLoaderFactory(requestBuilder);
            HashMap result = null;
            String string;
            // The response is closed on every path. On success string stays null and result holds
            // the parsed map; on any failure result is null and string carries the error text.
            try (Response response = new HttpCall(ApiClient.getClient(), request).execute()) {
               if (!response.isSuccessful) {
                  string = "HTTP " + response.code;
               }
               else {
                  ResponseBody body = response.body;
                  result = ApiClient.parseBody(body == null ? "" : body.string());
                  string = result == null ? "Invalid server response" : null;
               }
            }
            catch (InterruptedIOException ex) {
               string = "Timeout";
            }
            catch (IOException ex) {
               string = "Network error";
            }
            catch (Exception ex) {
               string = "Invalid server response";
            }
            // Only a successfully parsed reply is cached.
            if (result != null) {
               HashMap responseCache = ApiClient.responseCache;
               // Locking the shared map makes the size check, removal and put one step against
               // other code that synchronizes on it.
               synchronized (responseCache) {
                  // drops one entry once the cache grows past its limit
                  if (responseCache.size() > 8) {
                     Iterator iterator = responseCache.keySet().iterator();
                     iterator.next();
                     iterator.remove();
                  }
                  responseCache.put(cacheKey2, new CachedResponse(System.currentTimeMillis(), result));
               }
            }
            // Posted in every case, so the handler always gets either a result or an error text.
            handler.post(new ErrorRunnable(retryPlayerTask, result, string));
            break;
         }
      }
   }

   /**
    * btnType 2 maps to the movie key, 3 to the series key, and any other value to the live key;
    * run() takes the category path only when mode is 3.
    */
   public
   BackgroundTask(byte mode, int btnType, java.util.HashSet<String> ids, android.content.Context context)
   {
      this.mode = mode;
      this.target = context;
      this.payload = ids;
      this.streamId = this.title = this.extra = null;
      this.cacheKey = btnType == 2 ? "json_movie_cat" : btnType == 3 ? "json_series_cat" : "json_live_cat";
   }

   /**
    * Fixes mode 1, so run() takes the network path.
    */
   public
   BackgroundTask(String streamId, String title, String extra, String cacheKey, Handler handler, RetryPlayerTask retryPlayerTask)
   {
      this.mode = 1;
      this.streamId = streamId;
      this.title = title;
      this.extra = extra;
      this.cacheKey = cacheKey;
      this.target = handler;
      this.payload = retryPlayerTask;
   }
}
