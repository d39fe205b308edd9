package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Tiny HTTP server that serves the current local file or content URI to Cast devices on the local network. */
public final class LocalMediaServer {

    public static LocalMediaServer instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized LocalMediaServer getInstance() {
        if (instance == null) instance = new LocalMediaServer();
        return instance;
    }

    public Thread serverThread;
    public ServerSocket serverSocket;
    /**
     * After a successful prepare call, exactly one of mediaFile and mediaUri is non-null. These
     * fields are volatile, so a thread other than the one that called prepare sees the latest
     * values.
     */
    public volatile File mediaFile;
    public volatile Uri mediaUri;
    public volatile ContentResolver resolver;
    public volatile long contentLength;
    public volatile boolean encrypted;
    public volatile SecretKeySpec keySpec;
    public volatile IvParameterSpec ivSpec;
    /**
     * Counts the header bytes that come before the ciphertext in the file. writeDecryptedRange
     * adds this number to the file position it skips to.
     */
    public volatile int ivOffset = 0;
    public volatile String mimeType = "video/mp4";

    public String localAddress;
    public int port;

    /**
     * Holds 32 lowercase hex characters made from 16 random bytes. It stays null until startServer
     * opens a socket and is regenerated each time a new socket is opened.
     */
    public volatile String requestToken;

    /**
     * Matches the suffix without regard to case, so "Clip.MKV" gives video/x-matroska. Any
     * unlisted extension, or none, falls back to video/mp4.
     */
    public static String mimeTypeOf(String path) {
        String p = path.toLowerCase(Locale.US);
        if (p.endsWith(".mkv")) return "video/x-matroska";
        if (p.endsWith(".webm")) return "video/webm";
        if (p.endsWith(".avi")) return "video/x-msvideo";
        if (p.endsWith(".mov")) return "video/quicktime";
        if (p.endsWith(".ts")) return "video/mp2t";
        if (p.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        return "video/mp4";
    }

    // Parses a "Range: bytes=start-end" header line into {start, end}; end is -1 when unknown
    public static long[] parseRange(String rangeHeader, long totalLength) {
        long start = 0L;
        long end = -1L;
        String from;
        String to;
        try {
            // Everything after the first colon is the range spec. With no colon, indexOf gives -1,
            // so the whole string is used and a bare "bytes=0-99" also parses.
            String spec = rangeHeader.substring(rangeHeader.indexOf(':') + 1).trim();
            if (spec.startsWith("bytes=")) spec = spec.substring(6);
            int dash = spec.indexOf('-');
            // A spec without a dash gives {0, -1}, and so do a null header or a non-numeric start,
            // through the catch below.
            if (dash < 0) return new long[]{start, end};
            from = spec.substring(0, dash).trim();
            to = spec.substring(dash + 1).trim();
            start = from.isEmpty() ? 0L : Long.parseLong(from);
        } catch (Exception e) {
            return new long[]{start, end};
        }
        try {
            // With totalLength 1000, "bytes=100-199" gives {100, 199} and "bytes=500-" gives {500,
            // 999}. With totalLength 0 an open end stays -1, and a non-numeric end is dropped by
            // the empty catch while the parsed start is kept.
            if (!to.isEmpty()) end = Long.parseLong(to);
            else if (totalLength > 0L) end = totalLength - 1L;
            // suffix range "bytes=-N" asks for the last N bytes
            if (from.isEmpty() && !to.isEmpty() && totalLength > 0L) {
                // For example, "bytes=-200" with totalLength 1000 gives start 800 and end 999.
                // Without a known length the result stays {0, 200}.
                start = Math.max(0L, totalLength - Long.parseLong(to));
                end = totalLength - 1L;
            }
        } catch (Exception e) { }
        return new long[]{start, end};
    }

    /**
     * Streams up to remaining bytes from offset onward by skipping ahead in the content stream. A
     * null stream writes nothing, and so does end of data inside the skipped prefix. An early end
     * of data writes fewer bytes than were asked for.
     */
    public static void copyUriRange(ContentResolver resolver, Uri uri, long offset, long remaining, OutputStream out) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) return;
            byte[] buf = new byte[1 << 16];
            while (offset > 0) {
                long skipped;
                try {
                    skipped = in.skip(offset);
                } catch (IOException e) {
                    skipped = 0L;
                }
                // some providers cannot skip; read and discard instead
                if (skipped <= 0) {
                    // The cast cannot overflow because the count never exceeds the 64 KiB buffer.
                    int rd = in.read(buf, 0, (int) Math.min(buf.length, offset));
                    if (rd == -1) return;
                    skipped = rd;
                }
                offset -= skipped;
            }
            while (remaining > 0) {
                int rd = in.read(buf, 0, (int) Math.min(buf.length, remaining));
                if (rd == -1) break;
                out.write(buf, 0, rd);
                remaining -= rd;
            }
        }
    }

    /**
     * Seeks straight to offset, so an offset at or past the file end reads -1 at once and writes
     * nothing. A short file writes fewer than remaining bytes.
     */
    public static void copyFileRange(File file, long offset, long remaining, OutputStream out) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(offset);
            byte[] buf = new byte[1 << 16];
            while (remaining > 0) {
                int rd = raf.read(buf, 0, (int) Math.min(buf.length, remaining));
                if (rd == -1) return;
                out.write(buf, 0, rd);
                remaining -= rd;
            }
        }
    }

    /**
     * Sends only a status line and headers with zero length; for example, status "404 Not Found"
     * gives "HTTP/1.1 404 Not Found". Write errors are swallowed, so callers get no signal.
     */
    public static void writeEmptyResponse(OutputStream out, String status) {
        try {
            out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (Exception e) { }
    }

    public void startServer() throws IOException {
        // Returns early while the socket is open, so later prepare calls reuse the same port and
        // token.
        if (serverSocket != null && !serverSocket.isClosed()) return;
        String address = null;
        try {
            java.util.ArrayList<java.net.NetworkInterface> nifs;
            nifs = java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces());
            String wifi = null, any = null;
            // Prefers the first IPv4 address on an interface named wlan* or eth* and stops there.
            // Otherwise it keeps the first site-local IPv4 address seen on another interface.
            // Loopback and down interfaces are skipped, and any enumeration error leaves the
            // address null.
            for (java.net.NetworkInterface nif : nifs) {
                if (nif.isLoopback() || !nif.isUp()) continue;
                String n = nif.getName() == null ? "" : nif.getName().toLowerCase(Locale.US);
                for (java.net.InetAddress addr : java.util.Collections.list(nif.getInetAddresses())) {
                    if (!(addr instanceof java.net.Inet4Address) || addr.isLoopbackAddress()) continue;
                    String ip = addr.getHostAddress();
                    if (ip == null) continue;
                    if (n.startsWith("wlan") || n.startsWith("eth")) { wifi = ip; break; }
                    if (any == null && addr.isSiteLocalAddress()) any = ip;
                }
                if (wifi != null) break;
            }
            address = wifi != null ? wifi : any;
        } catch (Exception e) { }
        localAddress = address;
        // Without a usable address no socket is opened, so both prepare methods return null.
        if (localAddress == null) {
            return;
        }
        // Port 0 lets the system pick a free port, which is read back into port for the URL.
        serverSocket = new ServerSocket(0);
        port = serverSocket.getLocalPort();
        byte[] tok = new byte[16];
        new SecureRandom().nextBytes(tok);
        StringBuilder sb = new StringBuilder(32);
        for (byte b : tok) sb.append(String.format(Locale.US, "%02x", b));
        requestToken = sb.toString();
        serverThread = new Thread(new CastServerTask(this, serverSocket, (byte) 25), "z4k-cast-server");
        // The thread is a daemon, so it does not keep the process alive.
        serverThread.setDaemon(true);
        serverThread.start();
    }

    public boolean matchesRequestToken(String requestLine) {
        String token = requestToken;
        if (token == null) return false;
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) return false;
        String path = parts[1];
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        int idx = path.indexOf("/media/");
        if (idx > 0) path = path.substring(idx);
        return path.equals("/media/" + token);
    }

    /**
     * Synchronized with prepareUri, so two callers cannot interleave their field updates. Returns
     * null for blank paths, missing files, directories and empty files.
     */
    public synchronized String prepareFile(String path, boolean enc, SecretKeySpec key, IvParameterSpec iv) {
        if (path == null || path.trim().isEmpty()) return null;
        try {
            File f = new File(path);
            if (!f.exists() || !f.isFile() || f.length() <= 0L) {
                return null;
            }
            mediaFile = f;
            mediaUri = null;
            resolver = null;
            encrypted = enc;
            keySpec = key;
            ivSpec = iv;
            ivOffset = 0;
            // An encrypted file may carry its own IV in a header. When MediaDownloader.readIv
            // finds one, it replaces the passed IV and the header length becomes ivOffset;
            // otherwise the passed IV is used from byte 0.
            if (enc) {
                try (java.io.FileInputStream fis = new java.io.FileInputStream(f)) {
                    IvParameterSpec headerIv = MediaDownloader.readIv(fis);
                    if (headerIv != null) {
                        ivSpec = headerIv;
                        ivOffset = MediaDownloader.headerSize;
                    }
                }
            }
            mimeType = mimeTypeOf(path);
            startServer();
            if (localAddress == null || serverSocket == null || requestToken == null) return null;
            return "http://" + localAddress + ":" + port + "/media/" + requestToken;
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized String prepareUri(ContentResolver r, Uri uri) {
        try {
            long len;
            // Some providers report an unknown (negative) descriptor length, so the stat size of
            // the underlying file descriptor is the fallback. A null descriptor leaves -1, and the
            // URI is rejected.
            try (AssetFileDescriptor afd = r.openAssetFileDescriptor(uri, "r")) {
                len = afd != null ? afd.getLength() : -1L;
                if (len < 0L && afd != null) len = afd.getParcelFileDescriptor().getStatSize();
            }
            if (len <= 0L) {
                Objects.toString(uri);
                return null;
            }
            mediaFile = null;
            mediaUri = uri;
            resolver = r;
            contentLength = len;
            encrypted = false;
            keySpec = null;
            ivSpec = null;
            ivOffset = 0;
            String t = r.getType(uri);
            mimeType = (t != null && t.startsWith("video/")) ? t : "video/mp4";
            startServer();
            if (localAddress == null || serverSocket == null || requestToken == null) return null;
            return "http://" + localAddress + ":" + port + "/media/" + requestToken;
        } catch (Exception e) {
            return null;
        }
    }

    // Decrypts a byte range of the local (encrypted) file
    public void writeDecryptedRange(File f, long offset, long remaining, OutputStream out) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Positions an AES-CTR stream at any byte: the counter for block n is the IV plus n, so
        // decryption can start at the block that contains offset. For example, offset 1000 gives
        // block 62, within 8 and blockStart 992. The file is skipped to 992 + ivOffset, and 8
        // decrypted bytes are discarded before any output.
        long block = offset / 16;
        int within = (int) (offset % 16);
        long blockStart = offset - within;
        BigInteger baseIv = new BigInteger(1, ivSpec.getIV());
        BigInteger future = baseIv.add(BigInteger.valueOf(block));
        // toByteArray may return 17 bytes, from a sign byte or a carry past 128 bits, or fewer
        // than 16. Keeping the low 16 bytes, or left-padding with zeros, restores a 16-byte
        // counter.
        byte[] ctrIv = future.toByteArray();
        byte[] ivBytes = new byte[16];
        if (ctrIv.length >= 16) System.arraycopy(ctrIv, ctrIv.length - 16, ivBytes, 0, 16);
        else System.arraycopy(ctrIv, 0, ivBytes, 16 - ctrIv.length, ctrIv.length);
        IvParameterSpec ctrSpec = new IvParameterSpec(ivBytes);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ctrSpec);

        try (FileInputStream fis = new java.io.FileInputStream(f)) {
            long skip = blockStart + ivOffset;
            while (skip > 0) {
                long n = fis.skip(skip);
                if (n <= 0) break;
                skip -= n;
            }
            CipherInputStream cin = new CipherInputStream(fis, cipher);
            byte[] skipBuf = new byte[16];
            while (within > 0) {
                int rd = cin.read(skipBuf, 0, (int) Math.min(within, 16L));
                if (rd == -1) break;
                within -= rd;
            }

            // Stops at end of data, so a range that runs past the file end writes fewer than
            // remaining bytes.
            byte[] buf = new byte[1 << 16];
            while (remaining > 0) {
                int want = (int) Math.min(buf.length, remaining);
                int rd = cin.read(buf, 0, want);
                if (rd == -1) break;
                out.write(buf, 0, rd);
                remaining -= rd;
            }
        }
    }
}
