// Stand-in for a Play services callback on a remote call's progress.
package unnamed;

public interface ProgressCallback {
}
