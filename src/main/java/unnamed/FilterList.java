/*
 * A multi-purpose holder whose kind and constructor decide which fields matter. For form building,
 * put and addPart write the same insertion-ordered map, so a repeated name keeps its first
 * position but takes its latest value. build snapshots the type and a copy of the fields into an
 * ApiRequest. The other constructors store credentials, a rail slot's title, list and adapter, or
 * output lists.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * One name for several small holders, chosen by kind: 12 builds a form request body (type and
 * fields, in order); 15 holds the sync credentials (auth token, customer id, line ref); 10 holds
 * a header block and its values. Ad descriptors read identifier, type and token; a track output
 * set, or a list of filter entries, reads outputs.
 */
public final class FilterList {
    public final byte kind;
    public Object type;
    public final LinkedHashMap<String, String> fields = new LinkedHashMap<>();
    public Object authToken;
    public Object customerId;
    public Object lineRef;
    public Object extra;
    public Object holder;
    public Object identifier;
    public Object token;
    public Object outputs;

    public FilterList(byte kind) {
        this.kind = kind;
    }

    /** Kind 16: a user-data reader of the closed caption formats in outputs. */
    public FilterList(java.util.List formats, byte kind) {
        this.kind = kind;
        this.outputs = formats;
    }

    public FilterList(byte kind, boolean unused) {
        this.kind = kind;
    }

    /** Kind 2: a home rail slot (holder the title, extra the list, identifier its adapter). */
    public FilterList(Object title, Object list, Object adapter, byte kind) {
        this.kind = kind;
        this.holder = title;
        this.extra = list;
        this.identifier = adapter;
    }

    /**
     * This constructor always sets kind 0.
     */
    public FilterList(FilterEntry[] entries) {
        this.kind = 0;
        this.outputs = entries;
    }

    public FilterList(String authToken, String customerId, String lineRef, byte kind) {
        this.kind = kind;
        this.authToken = authToken;
        this.customerId = customerId;
        this.lineRef = lineRef;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setHeaders(Object type) {
        // Writes the same type field as setType, so whichever is called later wins.
        this.type = type;
    }

    public void put(String name, String value) {
        fields.put(name, value);
    }

    public void addPart(String name, String value) {
        fields.put(name, value);
    }

    public ApiRequest build() {
        // Copying the map keeps later put calls from changing a request that is already built.
        return new ApiRequest(type, new LinkedHashMap<>(fields));
    }
}
