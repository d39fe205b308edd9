package unnamed;

public interface DisposableResource {
    void dispose();
}
