// Stand-in for the Google Mobile Ads SDK's placeholder banner ad manager that shows nothing.
package unnamed;

public final class BannerAd {
}
