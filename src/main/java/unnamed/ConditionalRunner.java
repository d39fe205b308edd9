/*
 * A Runnable that refreshes its target when mode is 0. For any other mode, it reloads the target
 * only when the conditional-reload ad setting is true and the shared feature flag is enabled.
 */
package unnamed;

public final class ConditionalRunner implements java.lang.Runnable {
   public final byte mode;
   public final Refreshable target;

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            this.target.refresh();
            break;
         default:
            AdKey key = AdKeys.CONDITIONAL_RELOAD;
            if ((Boolean) AdsSettings.INSTANCE.flags.get(key)) {
               if (!FeatureFlags.INSTANCE.enabled) {
                  return;
               }

               this.target.reload();
            }
      }
   }

   public ConditionalRunner(Refreshable target, byte mode) {
      this.mode = mode;
      this.target = target;
   }
}
