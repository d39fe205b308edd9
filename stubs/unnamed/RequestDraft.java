// Stand-in for the HTTP client's request builder: its URL (w) and headers (x).
package unnamed;

public final class RequestDraft {
    public RequestUrl w;
    public HeaderBuilder x;
}
