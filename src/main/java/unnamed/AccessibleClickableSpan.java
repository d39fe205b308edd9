/*
 * A text span that forwards its click to a stored node as an accessibility action. The span's id
 * goes in a Bundle, so the node can tell which span was activated.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {
   public final int spanId;
   public final NodeInfoCompat delegate;
   public final int action;

   @Override
   public final void onClick(View widget) {
      Bundle arguments = new Bundle();
      arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
      this.delegate.nodeInfo.performAction(this.action, arguments);
   }

   public AccessibleClickableSpan(int spanId, NodeInfoCompat delegate, int action) {
      this.spanId = spanId;
      this.delegate = delegate;
      this.action = action;
   }
}
