// Stand-in for the in-app messaging SDK's entry animator.
package unnamed;

public final class EntryAnimator {
}
