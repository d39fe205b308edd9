package unnamed;

/** One entry of a Packet of metadata. */
public interface CoordinateLike {
}
