/*
 * Speaks FTP over one control socket. connect reads the greeting, and sendCommand writes a line
 * and reads the reply; each reply's code and full text are kept in replyCode and replyString for
 * the caller. Transfers use passive mode: the PASV reply gives a port on the control peer, a
 * second socket connects there, and RETR or STOR must answer 1xx before its stream is returned.
 * Every call needs connect first, and calls must not overlap, since they share one reader and one
 * writer.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A minimal FTP client: login, commands and passive-mode transfers. */
public final class FtpClient {
    private static final Pattern PASV = Pattern.compile("(\\d+),(\\d+),(\\d+),(\\d+),(\\d+),(\\d+)");
    public int fileType;
    public String fileTypeArgument;
    public int fileFormat;
    public int transferFileType;
    public int replyCode;
    public String replyString;
    private Socket socket;
    private BufferedReader in;
    private Writer out;

    public void connect(int port, String host) throws IOException {
        socket = new Socket(host, port);
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        // Both directions use ISO-8859-1, which maps each byte to one char, so no command or reply
        // byte is altered.
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.ISO_8859_1);
        readReply();
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public boolean login(String user, String password) throws IOException {
        int reply = sendCommand("USER", user);
        // A 3xx answer to USER asks for a password; any other answer is judged as it is, so PASS
        // is never sent after a 230.
        if (reply >= 300 && reply < 400) {
            reply = sendCommand("PASS", password);
        }
        return AtomicNodeBase.isPositiveCompletion(reply);
    }

    public int sendCommand(String command, String arg) throws IOException {
        out.write(arg == null || arg.isEmpty() ? command + "\r\n" : command + " " + arg + "\r\n");
        out.flush();
        return readReply();
    }

    /** Reads one reply, following "123-" continuation lines to the closing "123 " line. */
    private int readReply() throws IOException {
        String line = in.readLine();
        if (line == null || line.length() < 3) {
            throw new EOFException("Connection closed without indication.");
        }
        StringBuilder text = new StringBuilder(line);
        // For the reply lines "230-Welcome", "hello" and "230 Done", the loop stops at the line
        // starting "230 ", and replyString holds all three lines.
        if (line.length() > 3 && line.charAt(3) == '-') {
            String last = line.substring(0, 3) + " ";
            do {
                line = in.readLine();
                if (line == null) {
                    throw new EOFException("Connection closed without indication.");
                }
                text.append('\n').append(line);
            } while (!line.startsWith(last));
        }
        replyString = text.toString();
        // The code is taken from the last line read; a line that does not start with digits throws
        // NumberFormatException.
        replyCode = Integer.parseInt(line.substring(0, 3));
        return replyCode;
    }

    public InputStream retrieveFileStream(String path) throws IOException {
        Socket data = openDataConnection("RETR", path);
        return data == null ? null : data.getInputStream();
    }

    public OutputStream storeFileStream(String path) throws IOException {
        Socket data = openDataConnection("STOR", path);
        return data == null ? null : data.getOutputStream();
    }

    /** Enters passive mode and starts the transfer; null when the server refuses either step. */
    private Socket openDataConnection(String command, String path) throws IOException {
        if (sendCommand("PASV", null) != 227) {
            return null;
        }
        Matcher m = PASV.matcher(replyString);
        if (!m.find()) {
            return null;
        }
        // The port comes from the reply; the host is the control connection's peer.
        Socket data = new Socket(socket.getInetAddress(), Integer.parseInt(m.group(5)) * 256 + Integer.parseInt(m.group(6)));
        // Only a 1xx preliminary reply means the transfer started; any other reply closes the
        // unused data socket.
        if (sendCommand(command, path) / 100 != 1) {
            data.close();
            return null;
        }
        return data;
    }

    public void disconnect() throws IOException {
        if (socket != null) {
            socket.close();
            // Clearing socket makes isConnected return false and makes a second disconnect do
            // nothing.
            socket = null;
        }
    }
}
