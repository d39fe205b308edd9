/*
 * Runnable acting on a LiveFragment. Kind 0 calls loadStreams, and any other kind resets the
 * fragment's flags and page before calling openCategory.
 */
package unnamed;

public final class ResetRunnable implements Runnable {

    public final LiveFragment target;
    public final byte kind;

    public ResetRunnable(LiveFragment liveFragment, byte b) {
        this.kind = b;
        this.target = liveFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.loadStreams();
                break;
            default:
                // One shared FALSE is assigned to all three flags.
                Boolean bool = Boolean.FALSE;
                this.target.hasCategoryLoaded = bool;
                this.target.hasLiveLoaded = bool;
                this.target.isSearching = bool;
                // The flags and page are reset before openCategory runs, so it sees page 1 and no
                // loads or search in progress.
                this.target.page = 1;
                this.target.openCategory();
                break;
        }
    }
}
