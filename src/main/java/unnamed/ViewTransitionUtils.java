/*
 * Forwards a transition visibility value unchanged to the given view's setTransitionVisibility.
 */
package unnamed;

import android.view.View;

public abstract class ViewTransitionUtils {

  public static void setTransitionVisibility(View view, int transitionVisibility) {
    view.setTransitionVisibility(transitionVisibility);
  }
}
