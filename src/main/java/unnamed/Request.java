package unnamed;

/** An image load request. */
public interface Request {
}
