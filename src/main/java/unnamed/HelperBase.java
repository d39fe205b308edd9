package unnamed;

/** The instance side of DialogHelper's subclasses. */
public interface HelperBase {
    void prepare();

    void handle(Payload payload);

    String getLabel();

    void clear();
}
