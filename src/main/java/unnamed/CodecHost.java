package unnamed;

/** A codec that frames are rendered through. */
public interface CodecHost {
}
