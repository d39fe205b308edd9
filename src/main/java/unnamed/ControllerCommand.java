package unnamed;

/** A command a media controller sends to the session. */
public interface ControllerCommand {
}
