/*
 * Names a track inside a group and carries its durations and entries arrays.
 */
package unnamed;

public final class TrackDescriptor {

    public final String groupName;
    public final String trackId;
    public final long[] durations;
    public final TrackEntry[] entries;

    public TrackDescriptor(String groupName, String trackId, long[] durations, TrackEntry[] entries) {
        this.groupName = groupName;
        this.trackId = trackId;
        // The arrays are kept by reference, so later changes to the caller's arrays show up here.
        this.durations = durations;
        this.entries = entries;
    }

    public final String getPath() {
        String group = this.groupName;
        String track = this.trackId;
        // Joins the two names as group/track: ("audio", "en") gives "audio/en", and a null part
        // appears as "null". The capacity is the exact joined length.
        StringBuilder builder = new StringBuilder(String.valueOf(group).length() + 1 + String.valueOf(track).length());
        builder.append(group);
        builder.append("/");
        builder.append(track);
        return builder.toString();
    }
}
