/*
 * Lifecycle listener; start, end and cancel receive the transition, while pause and resume take no
 * argument.
 */
package unnamed;

/** Told when a transition starts, pauses, resumes, ends or is cancelled. */
public interface TransitionCallback {
    void onTransitionStart(SceneTransition transition);

    void onTransitionPause();

    void onTransitionEnd(SceneTransition transition);

    void onTransitionResume();

    void onTransitionCancel(SceneTransition transition);
}
