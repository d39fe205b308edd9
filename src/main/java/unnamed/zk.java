package unnamed;

/** The failure that made an AudioTrack unusable. */
public class zk extends Exception {
}
