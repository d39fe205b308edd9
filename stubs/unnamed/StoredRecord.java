// Stand-in for the ad SDK's buffered ping waiting to be sent: when it was made and its bytes.
package unnamed;

public final class StoredRecord {
    public final long timestamp;
    public final byte[] data;

    public StoredRecord(long timestamp, byte[] data) {
        this.timestamp = timestamp;
        this.data = data;
    }
}
