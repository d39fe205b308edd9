// Stand-in for the binder stub the Google Mobile Ads SDK's ad listeners extend.
package unnamed;

public abstract class AdListenerBase {
}
