/*
 * The default 1f means durations are used unscaled; the field is public and mutable.
 */
package unnamed;

/** Animation settings that follow the system: the animator duration scale. */
public final class AnimationState {
    public float durationScale = 1f;
}
