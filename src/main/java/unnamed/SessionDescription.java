/*
 * Holds an SDP session as plain data: session-level fields and attributes in insertion order, plus
 * its media sections in the order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** An SDP session: its session-level fields and attributes, and its media sections. */
public final class SessionDescription {
    /**
     * LinkedHashMap keeps the order in which keys were put, and a repeated key keeps only its last
     * value.
     */
    public final LinkedHashMap<String, String> fields = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    public final ArrayList<Media> media = new ArrayList<>();

    /** One "m=" section: type, port, transport, payload type and its own attributes. */
    public static final class Media {
        public final String type;
        public final int port;
        public final String transport;
        public final int payloadType;
        /**
         * Media-level attributes, kept apart from the session-level map and also in insertion
         * order.
         */
        public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

        public Media(String type, int port, String transport, int payloadType) {
            this.type = type;
            this.port = port;
            this.transport = transport;
            this.payloadType = payloadType;
        }
    }
}
