/*
 * Every connection reads the same LocalMediaServer fields (token, contentLength, mimeType,
 * mediaUri, encrypted, mediaFile), so each client gets the media prepared there. Errors are
 * answered with empty responses from LocalMediaServer.writeEmptyResponse. A success writes the
 * status and headers, and then, unless the request was HEAD, copies the chosen byte range from one
 * of three sources.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Kind 25: the accept loop of LocalMediaServer. Each connection gets its own thread, which answers
 * GET or HEAD for the token path with the prepared media, honouring a Range header (206).
 */
public final class CastServerTask implements Runnable {
    public final LocalMediaServer server;
    /**
     * For kind 25 this is a ServerSocket; for any other kind it is a client Socket. run casts it
     * according to kind.
     */
    public final Object target;
    public final byte kind;

    public CastServerTask(LocalMediaServer server, Object target, byte kind) {
        this.server = server;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 25 is a task for one connection and handles exactly one request.
        if (kind != 25) {
            serve((Socket) target);
            return;
        }
        ServerSocket serverSocket = (ServerSocket) target;
        // Closing the ServerSocket from elsewhere makes the blocked accept throw, and the catch
        // then ends the loop.
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                Thread t = new Thread(new CastServerTask(server, client, (byte) 0), "z4k-cast-client");
                // These are daemon threads, so an open client connection never keeps the process
                // from exiting.
                t.setDaemon(true);
                t.start();
            } catch (Exception e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        LocalMediaServer s = server;
        try (Socket c = client) {
            // ISO-8859-1 maps every byte to one char, so any header bytes can be decoded.
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
            OutputStream out = new BufferedOutputStream(c.getOutputStream());
            String requestLine = in.readLine();
            String range = null;
            // Headers are read up to the blank line. Only the last Range header is kept, and the
            // request body is never read.
            for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                if (line.toLowerCase(Locale.US).startsWith("range:")) {
                    range = line;
                }
            }
            // The token is checked before the method, so a wrong path gets 404 whatever method was
            // used.
            if (requestLine == null || !s.matchesRequestToken(requestLine)) {
                LocalMediaServer.writeEmptyResponse(out, "404 Not Found");
                return;
            }
            boolean head = requestLine.startsWith("HEAD ");
            if (!head && !requestLine.startsWith("GET ")) {
                LocalMediaServer.writeEmptyResponse(out, "405 Method Not Allowed");
                return;
            }
            long total = s.contentLength;
            long start = 0;
            // With no Range header the whole media is sent. For a total of 1000 bytes that is
            // bytes 0 to 999.
            long end = total - 1;
            if (range != null) {
                long[] r = LocalMediaServer.parseRange(range, total);
                start = r[0];
                // A negative end from parseRange means "to the last byte". An end past the data is
                // clipped. For example, 900-1999 with a total of 1000 becomes 900-999.
                end = r[1] < 0 ? total - 1 : Math.min(r[1], total - 1);
                // A start at or beyond the total, or after the end, cannot be served. An empty
                // media with total 0 always falls into this case when a Range header is present.
                if (start > end || start >= total) {
                    LocalMediaServer.writeEmptyResponse(out, "416 Range Not Satisfiable");
                    return;
                }
            }
            // Both ends are inclusive, so 900-999 is 100 bytes.
            long length = end - start + 1;
            StringBuilder h = new StringBuilder(range != null ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
            h.append("Content-Type: ").append(s.mimeType).append("\r\n");
            h.append("Accept-Ranges: bytes\r\nContent-Length: ").append(length).append("\r\n");
            if (range != null) {
                h.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(total).append("\r\n");
            }
            // The socket closes after one response, so the client is told not to reuse it.
            h.append("Connection: close\r\n\r\n");
            out.write(h.toString().getBytes(StandardCharsets.UTF_8));
            if (!head) {
                // A content URI takes priority. Otherwise an encrypted file is decrypted on the
                // fly, and a plain file is copied directly.
                if (s.mediaUri != null) {
                    LocalMediaServer.copyUriRange(s.resolver, s.mediaUri, start, length, out);
                } else if (s.encrypted) {
                    s.writeDecryptedRange(s.mediaFile, start, length, out);
                } else {
                    LocalMediaServer.copyFileRange(s.mediaFile, start, length, out);
                }
            }
            // The header and body wait in the BufferedOutputStream, and closing the socket would
            // not write them out.
            out.flush();
        } catch (Exception e) {
            // The client went away or the media could not be read; the connection is closed.
        }
    }
}
