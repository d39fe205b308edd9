package unnamed;

/** The profile data of one dex file. */
public final class ProfileLine {
}
