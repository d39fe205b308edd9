/*
 * Finds DLNA media renderers on the local network and makes them play a URL. discoverRenderers
 * sends SSDP search datagrams for each entry in AV_TRANSPORT_URNS and collects LOCATION headers
 * from replies for about three seconds. It then calls fetchRenderer on each location, which
 * downloads the device description and resolves the AVTransport control URL. setUriAndPlay sends
 * SetAVTransportURI and then Play through sendSoapAction. castToDevice shows a progress dialog and
 * hands a CastTask to the shared cached thread pool. The executor, the main-thread Handler and the
 * XML media type are static and shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.nemosofts.material.ProgressDialog;

import com.z4iptv.player.R;

import java.io.IOException;
import java.io.StringReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public final class DlnaUtils {
    /**
     * Search targets, each sent as its own datagram during discovery: the AVTransport service type
     * and the MediaRenderer device type.
     */
    public static final String[] AV_TRANSPORT_URNS = {"urn:schemas-upnp-org:service:AVTransport:1", "urn:schemas-upnp-org:device:MediaRenderer:1"};
    public static final ContentType xmlMediaType;
    public static final ExecutorService executor;
    public static final Handler mainHandler;
    public final Context context;

    static {
        ContentType mediaType = null;
        // If parsing fails, xmlMediaType is left null instead of failing class initialisation;
        // sendSoapAction passes it to Checks.createBody unchanged.
        try {
            mediaType = MediaTypes.parse("text/xml; charset=\"utf-8\"");
        } catch (IllegalArgumentException e) {
        }
        xmlMediaType = mediaType;
        // A cached pool creates threads as needed, so several casts can run off the main thread at
        // once.
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        executor = newCachedThreadPool;
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public DlnaUtils(Context context) {
        // Keeps only the application context, so a DlnaUtils does not hold on to the Activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    public static void castToDevice(Activity activity, String url, String title) {
        // Nothing starts for a finishing activity, and a null or blank URL only shows a short
        // toast.
        if (activity.isFinishing()) {
            return;
        }
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.dlna_invalid_url), Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // A failure to show the dialog is ignored, so the cast still goes ahead.
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
        DlnaUtils dlnaUtils = new DlnaUtils(activity);
        // The CastTask runs on the shared executor, so this method returns without waiting for it.
        executor.execute(new TaskRunnable2(dlnaUtils, new CastTask(activity, progressDialog, dlnaUtils, url, title), (byte) 2));
    }

    /**
     * Returns the first child node's value of the first descendant with the given tag, or null
     * when there is no such element or it has no children. For <controlURL>/ctl</controlURL> it
     * returns "/ctl".
     */
    public static String getChildText(Element element, String tagName) {
        NodeList elementsByTagName = element.getElementsByTagName(tagName);
        if (elementsByTagName.getLength() <= 0 || elementsByTagName.item(0).getFirstChild() == null) {
            return null;
        }
        return elementsByTagName.item(0).getFirstChild().getNodeValue();
    }

    /**
     * Null becomes the empty string, and double and single quotes become the &quot; and &apos;
     * entities.
     */
    public static String escapeXml(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "").replace("<", "").replace(">", "").replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Scans CRLF-separated header lines for one whose name, the part before the first colon, is
     * LOCATION in any letter case, and returns the trimmed rest. Only the first colon splits the
     * line, so a value that contains colons of its own, such as a URL with a port, is kept whole.
     */
    public static String parseLocation(String response) {
        for (String line : response.split("\r\n")) {
            int indexOf = line.indexOf(58);
            if (indexOf > 0 && line.substring(0, indexOf).trim().equalsIgnoreCase("LOCATION")) {
                return line.substring(indexOf + 1).trim();
            }
        }
        return null;
    }

    /**
     * Fetches the device description at location with a GET and builds a DlnaDevice from the first
     * service whose serviceType contains AVTransport. It returns null on a failed request, when no
     * such service exists, or when no control URL can be built. Network and XML parsing errors
     * propagate to the caller.
     */
    public static DlnaDevice fetchRenderer(String location) throws IOException, ParserConfigurationException, SAXException {
        SettingsSession settingsSession = new SettingsSession((byte) 7);
        settingsSession.setStreamUrl(location);
        settingsSession.setMethod("GET", null);
        Response response = new HttpCall(StreamUtils.httpClient, new AdLoaderFactory(settingsSession)).execute();
        boolean readable;
        String description = null;
        try {
            // The body is read inside the try so that any failure still closes the response; an
            // error from closing is attached to it as suppressed.
            readable = response.isSuccessful && response.body != null;
            if (readable) {
                description = response.body.string();
            }
        } catch (Throwable error) {
            try {
                response.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        response.close();
        // A non-success status or a missing body gives null, not an exception.
        if (!readable) {
            return null;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        // Device descriptions come from the network, so external entities are not resolved where the parser allows it.
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
        }
        Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(description)));
        String friendlyName = getDocumentText(document, "friendlyName");
        // A missing or blank friendlyName becomes the empty string, so the device name is never
        // null.
        if (friendlyName == null || friendlyName.trim().isEmpty()) {
            friendlyName = "";
        }
        String baseUrl = getDocumentText(document, "");
        NodeList elementsByTagName = document.getElementsByTagName("service");
        String controlPath = null;
        // Only the first AVTransport service counts; later ones are ignored.
        for (int i = 0; i < elementsByTagName.getLength(); i++) {
            Element element = (Element) elementsByTagName.item(i);
            String serviceType = getChildText(element, "serviceType");
            if (serviceType != null && serviceType.contains("AVTransport")) {
                controlPath = getChildText(element, "controlURL");
                break;
            }
        }
        if (controlPath != null && !controlPath.trim().isEmpty()) {
            String controlUrl = null;
            try {
                String base;
                // A relative controlURL is resolved against the description's base URL when one is
                // present, otherwise against the description location. A controlURL of /ctl/AVT
                // keeps the base's scheme, host and port and replaces the path.
                if (baseUrl == null || baseUrl.trim().isEmpty()) {
                    base = location;
                } else {
                    base = baseUrl.trim();
                }
                controlUrl = new URL(new URL(base), controlPath).toString();
            } catch (Exception e) {
            }
            // A malformed base or control path leaves controlUrl null, so this description yields
            // no device.
            if (controlUrl != null) {
                return new DlnaDevice(friendlyName.trim(), controlUrl);
            }
        }
        return null;
    }

    /**
     * Same lookup as getChildText, but searches the whole document.
     */
    public static String getDocumentText(Document document, String tagName) {
        NodeList elementsByTagName = document.getElementsByTagName(tagName);
        if (elementsByTagName.getLength() <= 0 || elementsByTagName.item(0).getFirstChild() == null) {
            return null;
        }
        return elementsByTagName.item(0).getFirstChild().getNodeValue();
    }

    /**
     * Posts payload as XML to controlUrl with a quoted SOAPAction header naming the AVTransport
     * action, and reports whether the response status was successful. Any Exception, including a
     * network failure, gives false instead of propagating.
     */
    public static boolean sendSoapAction(String controlUrl, String action, String payload) {
        try {
            RequestBody body = Checks.createBody(payload, xmlMediaType);
            SettingsSession settingsSession = new SettingsSession((byte) 7);
            settingsSession.setStreamUrl(controlUrl);
            // For the action Play, the header value is the service URN, then #, then Play, all
            // inside double quotes.
            String soapAction = "\"urn:schemas-upnp-org:service:AVTransport:1#" + action + "\"";
            EntryList headers = (EntryList) settingsSession.editor;
            // The name and value are validated here, so they can then be added to the header list
            // without further checks.
            SharedChecks.checkName("SOAPAction");
            SharedChecks.checkValue(soapAction, "SOAPAction");
            SharedChecks.addUnchecked(headers, "SOAPAction", soapAction);
            settingsSession.setMethod("POST", body);
            Response response = new HttpCall(StreamUtils.httpClient, new AdLoaderFactory(settingsSession)).execute();
            boolean successful;
            try {
                successful = response.isSuccessful;
            } catch (Throwable error) {
                try {
                    response.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            response.close();
            return successful;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sends SetAVTransportURI with the escaped URL and DIDL-Lite metadata (a null title becomes
     * empty, and the item class is a video item), then Play. Because of &&, Play is sent only if
     * the first request succeeds, and the result is true only when both succeed. The metadata
     * block is escaped as a whole because it is embedded as text inside CurrentURIMetaData.
     */
    public static boolean setUriAndPlay(DlnaDevice device, String url, String title) {
        String controlUrl = device.controlUrl;
        String escapedUrl = escapeXml(url);
        return sendSoapAction(controlUrl, "SetAVTransportURI", "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:SetAVTransportURI xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"><InstanceID>0</InstanceID><CurrentURI>" + escapedUrl + "</CurrentURI><CurrentURIMetaData>" + escapeXml("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"0\" parentID=\"-1\" restricted=\"1\"><dc:title>" + escapeXml(title == null ? "" : title) + "</dc:title><upnp:class>object.item.videoItem</upnp:class><res protocolInfo=\"http-get:*:video/*:*\">" + escapedUrl + "</res></item></DIDL-Lite>") + "</CurrentURIMetaData></u:SetAVTransportURI></s:Body></s:Envelope>") && sendSoapAction(controlUrl, "Play", "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:Play xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"><InstanceID>0</InstanceID><Speed>1</Speed></u:Play></s:Body></s:Envelope>");
    }

    /**
     * Runs SSDP discovery and returns the renderers found, one per distinct control URL, in the
     * order their locations first answered. It blocks for up to about three seconds of listening
     * plus one description fetch per location, so it belongs off the main thread.
     */
    public final ArrayList discoverRenderers() {
        LinkedHashMap devices = new LinkedHashMap();
        LinkedHashSet locations = new LinkedHashSet();
        WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
        WifiManager.MulticastLock multicastLock = null;
        DatagramSocket datagramSocket = null;
        try {
            if (wifiManager != null) {
                // Acquired while searching so that Wi-Fi delivers multicast traffic, and released
                // in finally. Without a WifiManager, the search runs with no lock.
                multicastLock = wifiManager.createMulticastLock("");
                multicastLock.setReferenceCounted(true);
                multicastLock.acquire();
            }
            datagramSocket = new DatagramSocket();
            datagramSocket.setReuseAddress(true);
            // The 900 ms receive timeout lets the loop re-check the deadline instead of blocking
            // on receive indefinitely.
            datagramSocket.setSoTimeout(900);
            InetAddress byName = InetAddress.getByName("");
            for (String target : AV_TRANSPORT_URNS) {
                try {
                    byte[] bytes = ("" + target + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                    // Each target goes to port 1900 in its own packet; a failed send is skipped so
                    // the other target is still tried.
                    datagramSocket.send(new DatagramPacket(bytes, bytes.length, byName, 1900));
                } catch (Exception e) {
                }
            }
            // Replies are gathered for 3000 ms. A receive timeout continues the loop, while any
            // other receive error ends it early.
            long deadline = System.currentTimeMillis() + 3000;
            // The same 2048-byte buffer is reused for every reply, and a longer datagram is
            // truncated to it.
            byte[] buffer = new byte[2048];
            while (System.currentTimeMillis() < deadline) {
                try {
                    DatagramPacket datagramPacket = new DatagramPacket(buffer, 2048);
                    datagramSocket.receive(datagramPacket);
                    String location = parseLocation(new String(datagramPacket.getData(), 0, datagramPacket.getLength(), StandardCharsets.UTF_8));
                    if (location != null && !location.isEmpty()) {
                        // The set drops repeated locations, since one device may answer both
                        // search targets or answer several times.
                        locations.add(location);
                    }
                } catch (SocketTimeoutException e) {
                    // Keep listening until the deadline.
                } catch (Exception e) {
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            if (datagramSocket != null) {
                try {
                    datagramSocket.close();
                } catch (Exception e) {
                }
            }
            if (multicastLock != null && multicastLock.isHeld()) {
                try {
                    multicastLock.release();
                } catch (Exception e) {
                }
            }
        }
        // Descriptions are fetched only after the socket and lock are released. A location that
        // fails or has no usable AVTransport service is skipped, and when two locations share a
        // control URL, the first device is kept.
        Iterator it = locations.iterator();
        while (it.hasNext()) {
            try {
                DlnaDevice device = fetchRenderer((String) it.next());
                if (device != null && !devices.containsKey(device.controlUrl)) {
                    devices.put(device.controlUrl, device);
                }
            } catch (Exception e) {
            }
        }
        return new ArrayList(devices.values());
    }
}
