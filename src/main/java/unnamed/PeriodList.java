package unnamed;

import java.util.ArrayList;

/** The media periods the player has queued, oldest first. */
public final class PeriodList extends ArrayList<Duration> {
}
