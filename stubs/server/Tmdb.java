// Stand-in for TMDB: api.themoviedb.org/3/movie/{id}/credits|images (bearer token) and image.tmdb.org pictures.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static server.Json.obj;

public final class Tmdb {
    static final Pattern MOVIE = Pattern.compile("/3/movie/(\\d+)(/credits|/images)");
    static byte[] png;

    final Map<String, Object> d;

    Tmdb(Map<String, Object> data) {
        d = Panel.map(data, "tmdb");
    }

    /** A generated 2x2 PNG, served for every picture path. */
    static synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, 0x3366cc);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    void handle(HttpExchange x, String path) throws IOException {
        if (path.startsWith("/t/p/")) {
            StubServers.send(x, 200, "image/png", png());
            return;
        }
        Matcher m = MOVIE.matcher(path);
        String auth = String.valueOf(x.getRequestHeaders().getFirst("Authorization"));
        String query = String.valueOf(x.getRequestURI().getQuery());
        String token = Panel.s(d, "token");
        if (!auth.equals("Bearer " + token) && !query.contains("api_key=" + token)) {
            error(x, 401, 7, "Invalid API key: You must be granted a valid key.");
            return;
        }
        Map<String, Object> movie = m.matches() ? (Map<String, Object>) Panel.map(d, "movies").get(m.group(1)) : null;
        if (movie == null) {
            error(x, 404, 34, "The resource you requested could not be found.");
            return;
        }
        long id = Long.parseLong(m.group(1));
        Object body;
        if ("/credits".equals(m.group(2))) {
            List<Object> cast = new ArrayList<>();
            for (Object c : Panel.list(movie, "cast")) {
                Map<String, Object> p = Panel.m(c);
                cast.add(obj("id", p.get("id"), "name", p.get("name"), "character", p.get("character"),
                        "profile_path", p.get("profile_path"), "order", cast.size()));
            }
            body = obj("id", id, "cast", cast, "crew", List.of());
        } else {
            body = obj("id", id, "backdrops", images(movie, "backdrops", 1280, 720), "posters", images(movie, "posters", 500, 750));
        }
        StubServers.send(x, 200, "application/json", Json.write(body));
    }

    static List<Object> images(Map<String, Object> movie, String key, int w, int h) {
        List<Object> out = new ArrayList<>();
        for (Object p : Panel.list(movie, key))
            out.add(obj("file_path", p, "width", w, "height", h, "aspect_ratio", (double) w / h, "vote_average", 5.0));
        return out;
    }

    static void error(HttpExchange x, int code, int status, String msg) throws IOException {
        StubServers.send(x, code, "application/json", Json.write(obj("success", false, "status_code", status, "status_message", msg)));
    }
}
