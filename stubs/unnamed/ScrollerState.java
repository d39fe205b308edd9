// Stand-in for an auto-scroll helper's clamped scroller: ramps up to full speed, then down after it stops.
package unnamed;

public final class ScrollerState {
    public long startTime;
    public long endTime = -1L;
    public long lastTime;
    public float speed;
    public long duration;
    public int rampUp;
    public float scale;

    public float interpolate(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (endTime < 0L || now < endTime) {
            return 0.5f * clamp((now - startTime) / (float) rampUp);
        }
        return (1.0f - speed) + speed * clamp((now - endTime) / (float) duration);
    }

    private static float clamp(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}
