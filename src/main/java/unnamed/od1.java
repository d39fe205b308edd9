/*
 * Looks up views through the held object's view field, reporting failure when that view is absent.
 */
package unnamed;

import android.view.View;

public final class od1 extends HostCallback {

  public final qd1 fragment;

  public od1(qd1 fragment) {
    this.fragment = fragment;
  }

  @Override
  public final View findViewById(int id) {
    qd1 fragment = this.fragment;
    View view = fragment.view;
    if (view != null) {
      return view.findViewById(id);
    }
    // The message and the prefix are passed together with the held object, and null is returned
    // afterwards.
    String message = " does not have a view";
    ErrorReporter.fail(fragment, message, "Fragment ");
    return null;
  }

  @Override
  public final boolean hasView() {
    return fragment.view != null;
  }
}
