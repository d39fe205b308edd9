/*
 * Runnable that performs one of two deferred jobs, picked by which constructor built it and stored
 * in kind. Kind 0 installs a seek map on a SeekController, updates its duration and state, then
 * either reports refreshed source info or finishes preparation. Kind 1 checks a RecyclerView's
 * pending holders and reposts itself on that view until they are settled or the view or holder is
 * no longer valid. run casts target and argument according to kind.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

final public class DeferredRunnable implements Runnable {

    /** Which task to run */
    public final byte kind;

    /** The target object */
    public final Object target;

    /** The argument for given type */
    public final Object argument;

    /**
     * Kind 0: the controller and the seek map it should receive.
     */
    public DeferredRunnable(SeekController target, SeekMap argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {

        byte kind = this.kind;
        int disableI = 0;

        Object argument = this.argument;
        Object mediaObj = this.target;

        switch (kind) {

            case 0:
                SeekController controller = (SeekController) mediaObj;
                SeekMap timeline = (SeekMap) argument;

                if (controller.seekMapSource == null) {
                    controller.seekMap = timeline;
                } else {
                    // With a seek map source set, the given map is replaced by one built from the
                    // sentinel duration and 0, yet durationUs below still comes from the given
                    // map.
                    controller.seekMap = new UnknownDurationSeekMap(-9223372036854775807L, 0L);
                }

                controller.durationUs = timeline.getDurationUs();
                boolean isLive = controller.isLive;

                // Worked cases: non-live with duration Long.MIN_VALUE + 1 sets the flag, giving
                // durationUnset true and state 7; a live stream, or a known duration such as
                // 5000000, leaves it clear and gives state 1.
                if (!isLive && timeline.getDurationUs() == -9223372036854775807L) {
                    disableI = 1;
                }

                controller.durationUnset = (disableI != 0);
                controller.state = ((1 == disableI) ? (byte) 7 : 1);

                // Before preparation completes, finishPreparation runs instead of the listener
                // callback.
                if (controller.prepared) {
                    controller.listener.onSourceInfoRefreshed(controller.durationUs, timeline, (disableI != 0));
                } else {
                    controller.finishPreparation();
                }
            break;

            default:
                AnimatedViewHolder viewHolder = (AnimatedViewHolder) mediaObj;
                AnimationPendingHelper helper = (AnimationPendingHelper) argument;
                RecyclerView recyclerView = helper.recyclerView;

                // A detached view, a removed holder or a position of -1 ends the job without
                // reposting.
                if (recyclerView != null && recyclerView.isAttachedToWindow() && !viewHolder.isRemoved
                        && viewHolder.positionInfo.getPosition() != -1) {

                    RecyclerView.ItemAnimator itemAnimator = helper.recyclerView.getItemAnimator();

                    if (itemAnimator == null || !itemAnimator.isRunning()) {
                        ArrayList pendingHolders = helper.pendingHolders;
                        // An empty pending list ends the job at once.
                        int size = pendingHolders.size();

                        // Stop once every pending holder is flagged; otherwise post again
                        while (true) {
                            if (disableI >= size) {
                                return;
                            }
                            if (!((AnimatedViewHolder) pendingHolders.get(disableI)).pendingRemoval) {
                                break;
                            }
                            disableI++;
                        }
                    }

                    // Reached while the item animator is running or some pending holder is not yet
                    // flagged; posting this same object repeats the whole check later on the
                    // view's message queue.
                    helper.recyclerView.post(this);
                }
            break;
        }
    }

    /**
     * Kind 1 constructor; the int parameter is not read.
     */
    public DeferredRunnable(AnimationPendingHelper argument, AnimatedViewHolder target, int unusedVar) {
        this.kind = 1;
        this.argument = argument;
        this.target = target;
    }
}
