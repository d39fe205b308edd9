/*
 * Compares by the kind fixed at construction, which picks the fields compared and the direction.
 * Each branch casts both arguments to the type that kind sorts, so items of another type throw
 * ClassCastException. Descending orders swap the arguments rather than negate the result.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;

/**
 * The app's sort orders, by kind. 0: watched episodes, latest first. 4, 5: files, oldest first.
 * 14, 15: reminders by start time. 16: {time, index} pairs by time. 18, 21: movies by stream id
 * (the panel numbers new ones higher); 19, 22: series by date added; 20: channels by date added.
 * 24, 25: series and movies, newest first.
 */
public final class ItemComparator implements Comparator<Object> {
    public final byte kind;

    public ItemComparator(byte kind) {
        this.kind = kind;
    }

    /**
     * Parses a stream id as a number, so "9" sorts before "10". A null, blank or non-numeric id
     * counts as 0; for example, " 42 " gives 42 and "abc" gives 0.
     */
    private static long id(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                // Passing b before a puts newer times first.
                return Long.compare(((ChannelRecord) b).time, ((ChannelRecord) a).time);
            case 4:
            case 5:
                // File.lastModified returns 0 for a missing file, so such files sort first.
                return Long.compare(((File) a).lastModified(), ((File) b).lastModified());
            case 14:
            case 15:
                return Long.compare(((ReminderRecord) a).start, ((ReminderRecord) b).start);
            case 16:
                // Only element 0 is compared, so pairs with equal times keep their input order
                // under a stable sort.
                return Long.compare(((long[]) a)[0], ((long[]) b)[0]);
            case 18:
            case 21:
                return Long.compare(id(((ItemMovies) a).getStreamID()), id(((ItemMovies) b).getStreamID()));
            case 19:
            case 22:
                return Long.compare(((ItemSeries) a).getAdded(), ((ItemSeries) b).getAdded());
            case 20:
                return Long.compare(((ItemChannel) a).getAdded(), ((ItemChannel) b).getAdded());
            case 24:
                return Long.compare(((ItemSeries) b).getAdded(), ((ItemSeries) a).getAdded());
            // Kind 25 and every kind not listed land here: movies by stream id, highest first.
            default:
                return Long.compare(id(((ItemMovies) b).getStreamID()), id(((ItemMovies) a).getStreamID()));
        }
    }
}
