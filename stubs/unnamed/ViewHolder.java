// Stand-in for the ad SDK's holder of the view an ad is shown in.
package unnamed;

public final class ViewHolder {
}
