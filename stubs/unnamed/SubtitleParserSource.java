// Stand-in for the player's subtitle parser factory.
package unnamed;

public interface SubtitleParserSource {
    default boolean supportsFormat(TrackFormat format) {
        return false;
    }

    Object create(TrackFormat format);
}
