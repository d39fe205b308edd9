package unnamed;

public final class ListFieldState {
    public static int marker;
}
