package unnamed;

public final class ResultOwner {
}
