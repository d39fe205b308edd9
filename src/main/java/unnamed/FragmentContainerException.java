/*
 * Exception holding the fragment and its container; a b of 1 chooses the
 * not-a-FragmentContainerView message, and any other value chooses the fragment-tag message.
 */
package unnamed;

import android.view.ViewGroup;

public final
class FragmentContainerException extends FragmentException
{
   public final ViewGroup container;

   public
   FragmentContainerException(AppFragment fragment, ViewGroup container, byte b)
   {
      super(fragment, b == 1
            ? "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView"
            : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
      this.container = container;
   }
}
