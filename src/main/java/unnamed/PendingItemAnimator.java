/*
 * A RecyclerView item animator that queues removals, moves and additions and starts nothing until
 * runPendingAnimations. Removals fade out, moves slide the translation back to zero, and additions
 * fade in; changes are finished at once with no animation. Each holder is reported finished
 * exactly once, either from an animation's end action or from endAnimation. Started holders are
 * tracked in runningAnimations, so endAnimation and endAnimations can reset views that are
 * mid-flight.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Item animator that queues additions, removals and moves until its runner starts them. */
public class PendingItemAnimator extends RecyclerView.ItemAnimator {
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    /**
     * Holds holders whose animation has started but not yet reached its end action; endAnimation
     * uses it to know which holders still need a finish dispatch.
     */
    private final ArrayList runningAnimations = new ArrayList();

    public void resetAnimation(RecyclerView.ViewHolder holder) {
        // Cancelling the view's property animator stops any animation already running on it before
        // a new one is queued.
        holder.itemView.animate().cancel();
    }

    /** Returns false when the view is already where it should go. */
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adding the current translation starts the move from where the view is drawn now, so a
        // move that interrupts another one does not jump.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        resetAnimation(holder);
        int dx = toX - fromX;
        int dy = toY - fromY;
        if (dx == 0 && dy == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        // The view keeps its new layout position but is shifted back to the old one. For example,
        // fromX 100, toX 140 and translation 0 give dx 40 and translationX -40, so it is drawn at
        // 100 until it is animated to 0.
        view.setTranslationX(-dx);
        view.setTranslationY(-dy);
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateDisappearance(RecyclerView.ViewHolder holder, ItemHolderInfo pre, ItemHolderInfo post) {
        // The view is not changed here; the fade-out starts from its current alpha.
        resetAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAppearance(RecyclerView.ViewHolder holder, ItemHolderInfo pre, ItemHolderInfo post) {
        resetAnimation(holder);
        // Alpha is set to 0 now, so the view stays invisible from layout until the fade-in starts.
        holder.itemView.setAlpha(0.0f);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animatePersistence(RecyclerView.ViewHolder holder, ItemHolderInfo pre, ItemHolderInfo post) {
        // Only the top-left corner is compared, so a view that changes size but not position is
        // finished without animating.
        if (pre.left != post.left || pre.top != post.top) {
            return animateMove(holder, pre.left, pre.top, post.left, post.top);
        }
        dispatchAnimationFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, ItemHolderInfo pre, ItemHolderInfo post) {
        // Both holders are reported finished immediately, and true is never returned, so changes
        // never wait for runPendingAnimations.
        dispatchAnimationFinished(oldHolder);
        // When the same holder is passed as both old and new, it is finished only once.
        if (newHolder != oldHolder) {
            dispatchAnimationFinished(newHolder);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // All three groups start in the same pass, each with the animator's default timing;
        // nothing delays moves or additions until the removals are done.
        for (Object o : pendingRemovals) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o;
            runningAnimations.add(holder);
            holder.itemView.animate().alpha(0.0f).withEndAction(() -> {
                runningAnimations.remove(holder);
                // Alpha is restored before the finish is dispatched, so a removed view that is
                // reused later is not left invisible.
                holder.itemView.setAlpha(1.0f);
                dispatchAnimationFinished(holder);
            });
        }
        for (Object o : pendingMoves) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o;
            runningAnimations.add(holder);
            holder.itemView.animate().translationX(0.0f).translationY(0.0f).withEndAction(() -> {
                runningAnimations.remove(holder);
                dispatchAnimationFinished(holder);
            });
        }
        for (Object o : pendingAdditions) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o;
            runningAnimations.add(holder);
            holder.itemView.animate().alpha(1.0f).withEndAction(() -> {
                runningAnimations.remove(holder);
                dispatchAnimationFinished(holder);
            });
        }
        pendingRemovals.clear();
        pendingMoves.clear();
        pendingAdditions.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        // The non-short-circuit | makes sure all three lists are cleared of the holder, even if it
        // sits in more than one.
        boolean pending = pendingRemovals.remove(holder) | pendingMoves.remove(holder) | pendingAdditions.remove(holder);
        // A cancelled property animation does not run its end action, so this branch must reset
        // alpha and translation and dispatch the finish itself, but only for holders that were
        // queued or running.
        if (pending | runningAnimations.remove(holder)) {
            holder.itemView.setAlpha(1.0f);
            holder.itemView.setTranslationX(0.0f);
            holder.itemView.setTranslationY(0.0f);
            dispatchAnimationFinished(holder);
        }
    }

    @Override
    public void endAnimations() {
        // The lists are copied first because endAnimation removes from them while the loop runs.
        ArrayList all = new ArrayList(pendingRemovals);
        all.addAll(pendingMoves);
        all.addAll(pendingAdditions);
        all.addAll(runningAnimations);
        for (Object o : all) {
            endAnimation((RecyclerView.ViewHolder) o);
        }
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingRemovals.isEmpty() || !pendingMoves.isEmpty();
    }
}
