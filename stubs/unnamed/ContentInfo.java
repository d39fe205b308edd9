// Stand-in for the ad SDK's content info that a signal reports.
package unnamed;

public interface ContentInfo {
}
