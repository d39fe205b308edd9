package unnamed;

/** A client a ClientSource hands out. */
public interface ClientHandle {
}
