// Stand-in for the in-app messaging SDK's display holder of an impression timer.
package unnamed;

public final class ImpressionHolder {
    public final ImpressionTimer timer = new ImpressionTimer();
}
