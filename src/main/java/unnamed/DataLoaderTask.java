/*
 * Runs one of five JSON-loading jobs, chosen by the taskType byte that the constructor sets. The
 * jobs are: 0 EPG listings for a channel, 1 a trial-service request, 2 movie info and stream data,
 * 3 posters, and 4 user entries. doInBackground fetches JSON with StreamUtils.request and fills
 * the shared Object fields, returning "1" if no exception escaped and "0" otherwise. onPreExecute
 * and onPostExecute then cast those fields back to what that constructor stored, so each field's
 * type depends on taskType and must match it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.interfaces.PosterListener;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemEpg;
import lantevik.streambox.item.ItemInfoMovies;
import lantevik.streambox.item.ItemMoviesData;
import lantevik.streambox.item.ItemPoster;
import lantevik.streambox.item.ItemUsers;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataLoaderTask extends BackgroundTask2 {
    /**
     * An ArrayList of movie data for task 2, the EpgCallback for task 0, and a String (service
     * name or server MSG) for tasks 1, 3 and 4.
     */
    public Object resultList;
    /**
     * The request URL for task 0, a SettingsSession for task 2, and the server's "success" string
     * for tasks 1, 3 and 4.
     */
    public Object stringValue;
    /**
     * The ItemChannel for task 0, the server MSG string for task 1, and the start/end listener for
     * tasks 2, 3 and 4.
     */
    public Object listener;
    /**
     * An ArrayList of parsed items for every task except 1, where it holds the MultiRoleHandler
     * whose target activity is updated.
     */
    public final Object dataList;
    public final ApiRequest config;
    public final byte taskType;

    /**
     * Task 2 (movie details); the SettingsSession built from the activity supplies the
     * player_api.php URL and the server base URL.
     */
    public DataLoaderTask(DetailsMovieActivity context, DispatchListener listener, ApiRequest config) {
        super((byte) 0);
        byte taskByte = 2;
        this.taskType = taskByte;
        this.dataList = new ArrayList();
        this.resultList = new ArrayList();
        this.listener = listener;
        this.config = config;
        this.stringValue = new SettingsSession(context, (byte) 1);
    }


    @Override  // unnamed.BackgroundTask2
    public final Object doInBackground() {
        String retVal;
        Object retVal2;
        byte taskType = this.taskType;
        Object dataList = this.dataList;
        ApiRequest config = this.config;
        switch(taskType) {
            case 0: {
                retVal = "0";
                try {
                    // A response without "epg_listings" leaves dataList empty but still returns
                    // "1"; null array entries are skipped.
                    JSONArray listings = new JSONObject(StreamUtils.request(((String)this.stringValue), config)).optJSONArray("epg_listings");
                    if(listings != null) {
                        int i;
                        for(i = 0; i < listings.length(); ++i) {
                            JSONObject entry = listings.optJSONObject(i);
                            if(entry != null) {
                                ItemEpg epg = new ItemEpg(entry.optString("start", ""), entry.optString("end", ""), entry.optString("title", ""), entry.optString("start_timestamp", ""), entry.optString("stop_timestamp", ""));
                                ((ArrayList)dataList).add(epg);
                                // Each ItemEpg is keyed in the shared cache to its channel,
                                // description and archive flag, so the list adapter can look these
                                // up later.
                                EpgListAdapter.CACHE.put(epg, new Object[]{((ItemChannel)this.listener), entry.optString("description", ""), entry.optInt("has_archive", 0)});
                            }
                        }
                    }

                    // Reached only when parsing finished; any exception leaves "0", although items
                    // already added stay in dataList.
                    retVal = "1";
                }
                catch(Exception e) {
                }

                retVal2 = retVal;
                break;
            }
            case 1: {
                retVal = "0";

                String apiUrl = "https://service.example/api";
                try {
                    JSONArray arr = new JSONObject(StreamUtils.request(apiUrl, config)).getJSONArray("LANTEVIK_APP");
                    for(int i=0; i < arr.length() ; i++){
                        JSONObject jsonobj_service = arr.getJSONObject(i);
                        // Overwritten on every array element, so the last element's success and
                        // MSG values are the ones reported.
                        this.stringValue = jsonobj_service.optString("success", "0");
                        this.listener = jsonobj_service.optString("MSG", "");
                        if("1".equals(this.stringValue)) {
                            // These reads discard their results; only service_name is kept, and
                            // only when success is "1".
                            jsonobj_service.optString("user_type", "");
                            jsonobj_service.optString("user_name", "");
                            jsonobj_service.optString("user_password", "");
                            jsonobj_service.optString("dns_base", "");
                            jsonobj_service.optString("trial_expires_on", "");
                            this.resultList = jsonobj_service.optString("service_name", "");
                        }
                    }

                    retVal = "1";
                }
                catch(Exception e) {
                }

                retVal2 = retVal;
                break;
            }
            case 2: {
                retVal = "0";

                try {
                    JSONObject response = new JSONObject(StreamUtils.request(((SettingsSession)this.stringValue).getServerUrl("player_api.php"), config));
                    JSONObject infoObject = response.optJSONObject("info");
                    if(infoObject != null) {
                        // A missing movie_image becomes the text "null", and spaces are encoded,
                        // e.g. "my poster.jpg" becomes "my%20poster.jpg".
                        ItemInfoMovies movies = new ItemInfoMovies(infoObject.optString("tmdb_id", ""), infoObject.optString("name", ""), (infoObject.optString("movie_image", "null")).replace(" ", "%20"), infoObject.optString("release_date", ""), infoObject.optString("episode_run_time", ""), infoObject.optString("youtube_trailer", ""), infoObject.optString("director", ""), infoObject.optString("cast", ""), infoObject.optString("plot", ""), infoObject.optString("genre", ""), infoObject.optString("rating", ""));
                        ((ArrayList)dataList).add(movies);
                    }

                    JSONObject movieDataObj = response.optJSONObject("movie_data");
                    String streamUrl = StreamUtils.collectSubtitleUrls(((SettingsSession)this.stringValue).getServerUrl(""), response, response.optJSONObject("info"), movieDataObj);
                    // Movie data is added only when present; the container extension defaults to
                    // "mp4".
                    if(movieDataObj != null) {
                        ((ArrayList)this.resultList).add(new ItemMoviesData(movieDataObj.optString("stream_id", ""), movieDataObj.optString("name", ""), movieDataObj.optString("container_extension", "mp4"), streamUrl));
                    }

                    retVal = "1";
                }
                catch(Exception e) {
                }

                retVal2 = retVal;
                break;
            }
            case 3: {
                retVal = "0";

                String apiUrl = "https://service.example/api";
                try {
                    JSONArray arr = new JSONObject(StreamUtils.request(apiUrl, config)).getJSONArray("LANTEVIK_APP");
                    for(int i=0; i < arr.length() ; i++){
                        JSONObject jsonobj_poster = arr.getJSONObject(i);
                        // Elements without "success" are posters; an element with it carries
                        // status and message instead. A missing poster_image throws and turns the
                        // result into "0".
                        if(!jsonobj_poster.has("success")) {
                            ((ArrayList)dataList).add(new ItemPoster(jsonobj_poster.getString("poster_image")));
                        }
                        else{
                            this.stringValue = jsonobj_poster.getString("success");
                            this.resultList = jsonobj_poster.getString("MSG");
                        }
                    }

                    retVal = "1";
                }
                catch(Exception e) {
                }

                retVal2 = retVal;
                break;
            }
            default: {
                retVal = "0";
                try {
                    JSONArray arr = new JSONObject(StreamUtils.request("https://service.example/api", config)).getJSONArray("LANTEVIK_APP");
                    for(int i=0; i < arr.length() ; i++){
                        JSONObject jsonobj_user = arr.getJSONObject(i);
                        // The last user field prefers device_id, then activation_code, and falls
                        // back to "".
                        if(!jsonobj_user.has("success")) {
                            ((ArrayList)dataList).add(new ItemUsers(jsonobj_user.getString("id"),
                                            jsonobj_user.getString("user_type"),
                                            jsonobj_user.getString("user_name"),
                                            jsonobj_user.getString("user_password"),
                                            jsonobj_user.getString("dns_base"),
                                            jsonobj_user.has("device_id") ?  jsonobj_user.getString("device_id") :
                                            jsonobj_user.has("activation_code") ? jsonobj_user.getString("activation_code") : ""));
                        }
                        else {
                            this.stringValue = jsonobj_user.getString("success");
                            this.resultList = jsonobj_user.getString("MSG");
                        }
                    }

                    retVal = "1";
                }
                catch(Exception e) {
                }

                retVal2 = retVal;
                break;
            }
        }

        return retVal2;
    }

    @Override  // unnamed.BackgroundTask2
    public final void onPostExecute(Object retVal) {
        ArrayList arrayList;
        switch (this.taskType) {
            case 0: {
                // The callback receives the list whatever retVal is, so a failed load reaches it
                // only as an empty or partial list.
                EpgCallback callback = (EpgCallback) this.resultList;
                "1".equals((String) retVal);
                callback.onLoaded((ArrayList) this.dataList);
                return;
            }
            case 1: {
                MultiRoleHandler multiRoleHandler = (MultiRoleHandler) this.dataList;
                String success = (String) this.stringValue;
                String msg = (String) this.listener;
                String serviceName = (String) this.resultList;
                CustomerDashboardActivity activity = (CustomerDashboardActivity) multiRoleHandler.target;

                // A finishing activity gets no UI updates, so the toasts and the progress bar are
                // skipped.
                if (!activity.isFinishing()) {
                    activity.progressBar.setVisibility(View.GONE);
                    // Success needs both the local result "1" and the server's success flag "1";
                    // otherwise the server MSG or a fallback text is shown.
                    if ("1".equals((String) retVal) && "1".equals(success)) {
                        Toast.makeText(activity, "Trial created for " + serviceName, Toast.LENGTH_SHORT).show();
                        activity.checkTrial();
                    } else {
                        if (msg == null || msg.isEmpty()) {
                            msg = "Trial creation failed";
                        }
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 2: {
                DispatchListener dispatchListener = (DispatchListener) this.listener;
                String str = (String) retVal;
                arrayList = (ArrayList) this.dataList;
                ArrayList arrayList2 = (ArrayList) this.resultList;
                dispatchListener.onEnd(str, arrayList, arrayList2);
                return;
            }
            case 3: {
                PosterListener posterListener = (PosterListener) this.listener;
                String str2 = (String) retVal;
                String str3 = (String) this.stringValue;
                String str4 = (String) this.resultList;
                arrayList = (ArrayList) this.dataList;
                posterListener.onEnd(str2, str3, str4, arrayList);
                return;
            }
            default: {
                ScopedHandler scopedHandler = (ScopedHandler) this.listener;
                String str5 = (String) retVal;
                String str6 = (String) this.stringValue;
                String str7 = (String) this.resultList;
                arrayList = (ArrayList) this.dataList;
                scopedHandler.onEnd(str5, str6, str7, arrayList);
                return;
            }
        }
    }

    @Override  // unnamed.BackgroundTask2
    public final void onPreExecute() {
        // Only tasks 1 to 4 have start behaviour: task 1 shows the progress bar that onPostExecute
        // hides, and the others call onStart on their listener.
        switch (this.taskType) {
            case 0: {
                return;
            }
            case 1: {
                MultiRoleHandler multiRoleHandler = (MultiRoleHandler) this.dataList;
                CustomerDashboardActivity activity = (CustomerDashboardActivity) multiRoleHandler.target;
                activity.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                DispatchListener dispatchListener = (DispatchListener) this.listener;
                dispatchListener.onStart();
                return;
            }
            case 3: {
                PosterListener posterListener = (PosterListener) this.listener;
                posterListener.onStart();
                return;
            }
            case 4: {
                ScopedHandler scopedHandler = (ScopedHandler) this.listener;
                scopedHandler.onStart();
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Task 1: dataList holds the handler, and the string fields start as "0" and "" until the
     * response overwrites them.
     */
    public DataLoaderTask(MultiRoleHandler context, ApiRequest config) {
        super((byte) 0);
        byte taskByte = 1;
        this.taskType = taskByte;
        this.stringValue = "0";
        this.listener = "";
        this.resultList = "";
        this.dataList = context;
        this.config = config;
    }

    /**
     * Task 4: loads user entries and reports them to the ScopedHandler.
     */
    public DataLoaderTask(ScopedHandler listener, ApiRequest config) {
        super((byte) 0);
        byte taskType = 4;
        this.taskType = taskType;
        this.dataList = new ArrayList();
        this.stringValue = "0";
        this.resultList = "";
        this.listener = listener;
        this.config = config;
    }

    /**
     * Task 0: the string is the EPG request URL; the channel and callback are kept for caching and
     * for delivering the list.
     */
    public DataLoaderTask(String urlOrString, ApiRequest config, ItemChannel item, EpgCallback callback) {
        super((byte) 0);
        byte taskType = 0;
        this.taskType = taskType;
        this.stringValue = urlOrString;
        this.config = config;
        this.listener = item;
        this.resultList = callback;
        this.dataList = new ArrayList();
    }

    /**
     * Task 3: the first argument is the poster listener and the second is the request config.
     */
    public DataLoaderTask(PosterListener config, ApiRequest context) {
        super((byte) 0);
        byte taskType = 3;
        this.taskType = taskType;
        this.dataList = new ArrayList();
        this.stringValue = "0";
        this.resultList = "";
        this.listener = config;
        this.config = context;
    }
}
