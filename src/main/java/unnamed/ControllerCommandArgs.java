/*
 * The id is fixed at construction and is the command's only data.
 */
package unnamed;

/** A controller command naming the controller it concerns by id. */
public final class ControllerCommandArgs implements ControllerCommand {
    public final int id;

    public ControllerCommandArgs(int id) {
        this.id = id;
    }
}
