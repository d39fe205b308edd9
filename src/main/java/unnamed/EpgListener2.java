package unnamed;

/** The guide grid's host, which opens what the grid selects (EPGGridActivity). */
public interface EpgListener2 {
}
