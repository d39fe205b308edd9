// Stand-in for an Xtream-codes server: player_api.php, get.php (M3U), stream paths and timeshift (a silent MP3).
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Json.obj;
import static server.Panel.m;
import static server.Panel.num;
import static server.Panel.s;

public final class Xtream {
    static final Pattern STREAM = Pattern.compile(".*/(live|movie|series|timeshift)/([^/]+)/([^/]+)/(?:.*/)?(\\d+)(?:\\.(\\w+))?$");
    /** One second of silence: 38 MPEG-1 Layer III frames, 128 kbit/s, 44.1 kHz, mono. */
    static final byte[] MEDIA = new byte[38 * 417];

    static {
        for (int f = 0; f < 38; f++) {
            MEDIA[f * 417] = (byte) 0xFF;
            MEDIA[f * 417 + 1] = (byte) 0xFB;
            MEDIA[f * 417 + 2] = (byte) 0x90;
            MEDIA[f * 417 + 3] = (byte) 0xC0;
        }
    }

    final Map<String, Object> d;
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();

    Xtream(Map<String, Object> data) {
        d = Panel.map(data, "xtream");
        for (Object u : Panel.list(d, "users")) {
            // a line given valid_days runs that many days from the stub's start, whatever the date
            if (m(u).containsKey("valid_days")) m(u).put("exp_date", String.valueOf(Panel.now() + num(u, "valid_days") * 86400));
            users.put(s(u, "username"), m(u));
        }
    }

    /** A line that logs in until exp (Unix seconds); the panel's trials create these. */
    public synchronized void addUser(String user, String pass, long exp, boolean trial) {
        users.put(user, obj("username", user, "password", pass, "exp_date", String.valueOf(exp),
                "max_connections", "1", "is_trial", trial ? "1" : "0"));
    }

    synchronized Map<String, Object> user(String name, String pass) {
        Map<String, Object> u = users.get(name);
        return u != null && s(u, "password").equals(pass) ? u : null;
    }

    void handle(HttpExchange x, String path, Map<String, String> q) throws IOException {
        Matcher m = STREAM.matcher(path);
        if (path.endsWith("/player_api.php")) {
            Map<String, Object> u = user(q.get("username"), q.get("password"));
            StubServers.send(x, 200, "application/json", Json.write(u == null ? obj("user_info", obj("auth", 0)) : api(x, u, q)));
        } else if (path.endsWith("/get.php")) {
            Map<String, Object> u = user(q.get("username"), q.get("password"));
            if (u == null || expired(u)) StubServers.send(x, 401, "text/plain", "");
            else StubServers.send(x, 200, "audio/x-mpegurl", m3u(x, u, "m3u8".equals(q.get("output")) ? "m3u8" : "ts"));
        } else if (path.endsWith("/timeshift.php")) {
            media(x, q.get("username"), q.get("password"), "live", q.get("stream"), "mp3");
        } else if (m.matches()) {
            media(x, m.group(2), m.group(3), m.group(1), m.group(4), m.group(5));
        } else if (path.matches(".*/subtitles/(movie|series)/\\d+\\.srt")) {
            subtitle(x, path);
        } else if (path.matches(".*\\.(png|jpe?g|webp)$")) {
            StubServers.send(x, 200, "image/png", Tmdb.png());
        } else {
            StubServers.send(x, 404, "text/plain", "not found");
        }
    }

    Object api(HttpExchange x, Map<String, Object> u, Map<String, String> q) {
        String action = q.getOrDefault("action", "");
        String cat = q.get("category_id");
        switch (action) {
            case "": {
                String[] o = StubServers.origin(x).split("://|:");
                boolean tls = o[0].equals("https");
                String port = o.length > 2 ? o[2] : tls ? "443" : "80";
                Map<String, Object> info = obj("is_trial", "0");
                info.putAll(u);
                info.putAll(obj("message", "Welcome", "auth", 1, "status", expired(u) ? "Expired" : "Active",
                        "active_cons", "0", "allowed_output_formats", List.of("m3u8", "ts")));
                return obj("user_info", info, "server_info", obj("url", o[1], "port", tls ? "80" : port,
                        "https_port", tls ? port : "443", "server_protocol", o[0], "rtmp_port", "8880",
                        "timezone", "UTC", "timestamp_now", Panel.now(), "time_now", time(Panel.now())));
            }
            case "get_live_categories":
            case "get_vod_categories":
            case "get_series_categories": {
                List<Object> out = new ArrayList<>();
                for (Object c : Panel.list(d, action.substring(4, action.length() - 11) + "_categories"))
                    out.add(obj("category_id", s(c, "category_id"),
                            "category_name", s(c, "category_name"), "parent_id", 0));
                return out;
            }
            case "get_live_streams":
            case "get_vod_streams":
            case "get_series": {
                String kind = action.equals("get_series") ? "series" : action.equals("get_live_streams") ? "live" : "vod";
                List<Object> out = new ArrayList<>();
                for (Object o : Panel.list(d, kind)) {
                    Map<String, Object> st = m(o);
                    if (cat == null || cat.isEmpty() || cat.equals(s(st, "category_id"))) out.add(stream(x, kind, st, out.size() + 1));
                }
                return out;
            }
            case "get_vod_info": {
                Map<String, Object> v = find("vod", "stream_id", q.get("vod_id"));
                if (v == null) return List.of();
                Map<String, Object> st = stream(x, "vod", v, 1);
                Map<String, Object> info = new LinkedHashMap<>(st);
                info.putAll(obj("movie_image", st.get("stream_icon"), "release_date", "2020-01-01", "episode_run_time", "1",
                        "duration_secs", 1, "duration", "00:00:01", "backdrop_path", List.of(), "subtitles", subtitles(x, "movie", q.get("vod_id"))));
                Map<String, Object> data = new LinkedHashMap<>();
                for (String k : new String[]{"stream_id", "name", "added", "category_id", "container_extension", "custom_sid", "direct_source"})
                    data.put(k, st.get(k));
                return obj("info", info, "movie_data", data);
            }
            case "get_series_info": {
                Map<String, Object> sr = find("series", "series_id", q.get("series_id"));
                if (sr == null) return List.of();
                List<Object> seasons = new ArrayList<>();
                Map<String, Object> episodes = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : Panel.map(sr, "seasons").entrySet()) {
                    List<Object> eps = new ArrayList<>();
                    List<?> titles = (List<?>) e.getValue();
                    for (int i = 0; i < titles.size(); i++) {
                        String id = String.valueOf(num(sr, "series_id") * 100 + Long.parseLong(e.getKey()) * 10 + i + 1);
                        eps.add(obj("id", id,
                                "episode_num", i + 1, "title", titles.get(i), "container_extension", "mp4",
                                "info", obj("movie_image", icon(x, "series", sr), "plot", "", "duration_secs", 1,
                                        "duration", "00:00:01", "rating", sr.get("rating"), "subtitles", subtitles(x, "series", id)),
                                "custom_sid", "", "added", "1577836800", "season", Long.parseLong(e.getKey()), "direct_source", ""));
                    }
                    episodes.put(e.getKey(), eps);
                    seasons.add(obj("season_number", Long.parseLong(e.getKey()), "name", "Season " + e.getKey(),
                            "episode_count", eps.size(), "cover", icon(x, "series", sr), "air_date", "2020-01-01"));
                }
                return obj("seasons", seasons, "info", stream(x, "series", sr, 1), "episodes", episodes);
            }
            case "get_short_epg":
            case "get_simple_data_table":
                return obj("epg_listings", epg(q.get("stream_id"), action.equals("get_short_epg"),
                        q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 4));
            default:
                return List.of();
        }
    }

    /** Hourly programmes from the channel's titles: from now (short), or from the archive's days before the UTC day
     * (at least a day back) to a day ahead (table). */
    List<Object> epg(String streamId, boolean upcoming, int limit) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> ch = find("live", "stream_id", streamId);
        if (ch == null) return out;
        List<?> titles = Panel.list(d, "programmes");
        long now = Panel.now();
        long hour = now - now % 3600, day = now - now % 86400;
        long first = upcoming ? hour : Math.min(hour - 86400, day - num(ch, "tv_archive") * 3 * 86400);
        for (long t = first; upcoming ? out.size() < limit : t < hour + 86400; t += 3600) {
            String title = String.valueOf(titles.get((int) ((t / 3600 + num(ch, "stream_id")) % titles.size())));
            out.add(obj("id", String.valueOf(t / 3600), "epg_id", "1", "title", b64(title), "lang", "en",
                    "start", time(t), "end", time(t + 3600), "description", b64(title + " on " + ch.get("name")),
                    "channel_id", s(ch, "epg_channel_id"), "start_timestamp", String.valueOf(t),
                    "stop_timestamp", String.valueOf(t + 3600), "now_playing", t <= now && now < t + 3600 ? 1 : 0,
                    "has_archive", num(ch, "tv_archive") == 1 && t + 3600 <= now ? 1 : 0));
        }
        return out;
    }

    /** The data entry as the server lists it: numbered, with its picture URL and the fields XC adds. */
    Map<String, Object> stream(HttpExchange x, String kind, Map<String, Object> st, int n) {
        Map<String, Object> o = obj("num", n);
        o.putAll(st);
        o.remove("seasons");
        o.putAll(obj(kind.equals("series") ? "cover" : "stream_icon", icon(x, kind, st), "added", "1577836800",
                "rating_5based", 0, "custom_sid", "", "direct_source", ""));
        if (kind.equals("live")) o.putAll(obj("stream_type", st.getOrDefault("stream_type", "live"), "tv_archive_duration", num(st, "tv_archive") * 3));
        if (kind.equals("vod")) o.putAll(obj("stream_type", "movie", "container_extension", st.getOrDefault("container_extension", "mp4")));
        if (kind.equals("series")) o.putAll(obj("releaseDate", "2020-01-01", "last_modified", "1577836800",
                "backdrop_path", List.of(), "episode_run_time", "1"));
        return o;
    }

    String m3u(HttpExchange x, Map<String, Object> u, String ext) {
        StringBuilder b = new StringBuilder("#EXTM3U\n");
        String base = StubServers.origin(x) + "/%s/" + u.get("username") + "/" + u.get("password") + "/%s.%s\n";
        for (String kind : new String[]{"live", "vod"}) {
            for (Object o : Panel.list(d, kind)) {
                Map<String, Object> st = m(o);
                String group = "";
                for (Object c : Panel.list(d, kind + "_categories"))
                    if (s(c, "category_id").equals(s(st, "category_id"))) group = s(c, "category_name");
                b.append("#EXTINF:-1 tvg-id=\"").append(s(st, "epg_channel_id")).append("\" tvg-name=\"").append(st.get("name"))
                        .append("\" tvg-logo=\"").append(icon(x, kind, st)).append("\" group-title=\"").append(group)
                        .append("\",").append(st.get("name")).append('\n')
                        .append(String.format(base, kind.equals("live") ? "live" : "movie", num(st, "stream_id"),
                                kind.equals("live") ? ext : st.getOrDefault("container_extension", "mp4")));
            }
        }
        return b.toString();
    }

    void media(HttpExchange x, String user, String pass, String kind, String id, String ext) throws IOException {
        Map<String, Object> u = user(user, pass);
        boolean known = id != null && (kind.equals("series") ? id.length() > 2
                && find("series", "series_id", id.substring(0, id.length() - 2)) != null
                : find(kind.equals("movie") ? "vod" : "live", "stream_id", id) != null);
        if (u == null || expired(u)) {
            StubServers.send(x, 403, "text/plain", "forbidden");
        } else if (!known) {
            StubServers.send(x, 404, "text/plain", "no such stream");
        } else if ("m3u8".equals(ext)) {
            StubServers.send(x, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n"
                    + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:1.0,\n" + id + ".mp3\n#EXT-X-ENDLIST\n");
        } else {
            StubServers.send(x, 200, "audio/mpeg", MEDIA);
        }
    }

    /** One English SubRip file per movie or episode, served below. */
    static List<Object> subtitles(HttpExchange x, String kind, String id) {
        return List.of(obj("url", StubServers.origin(x) + "/subtitles/" + kind + "/" + id + ".srt", "lang", "en", "label", "English"));
    }

    /** The file's one cue names the movie, or the series of the episode (its id is series id, season, number). */
    void subtitle(HttpExchange x, String path) throws IOException {
        String[] p = path.replace(".srt", "").split("/");
        String id = p[p.length - 1];
        Map<String, Object> st = p[p.length - 2].equals("movie") ? find("vod", "stream_id", id)
                : id.length() > 2 ? find("series", "series_id", id.substring(0, id.length() - 2)) : null;
        if (st == null) StubServers.send(x, 404, "text/plain", "no such subtitle");
        else StubServers.send(x, 200, "application/x-subrip", "1\n00:00:00,000 --> 00:00:01,000\n" + st.get("name") + "\n\n");
    }

    Map<String, Object> find(String kind, String key, String id) {
        for (Object o : Panel.list(d, kind)) if (s(o, key).equals(id)) return m(o);
        return null;
    }

    static String icon(HttpExchange x, String kind, Map<String, Object> st) {
        return StubServers.origin(x) + "/images/" + kind + "/" + st.getOrDefault("stream_id", st.get("series_id")) + ".png";
    }

    static boolean expired(Map<String, Object> u) {
        return num(u, "exp_date") > 0 && num(u, "exp_date") < Panel.now();
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    static String time(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(t * 1000));
    }
}
