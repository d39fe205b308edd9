// Stand-in for gRPC's call status: a code and its description.
package unnamed;

public final class FrameHeader {
    public final int code;
    public final String description;

    public FrameHeader(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        // Prints the numeric code and no cause, whereas gRPC's Status.toString prints the code's
        // name and also a cause entry.
        return "Status{code=" + code + ", description=" + description + "}";
    }
}
