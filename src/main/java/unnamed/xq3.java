/*
 * Routes RecyclerView's three adapter hooks to the abstract m, l and e, which subclasses implement
 * instead. h calls notifyDataSetChanged, which rebinds and relays out every visible row without
 * item change animations.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** List adapter base: m creates a row holder, l binds it, e counts the rows. */
public abstract class xq3 extends RecyclerView.Adapter<yr3> {
    public abstract yr3 m(ViewGroup parent, int viewType);

    public abstract void l(yr3 holder, int position);

    public abstract int e();

    /** Redraws every row. */
    public final void h() {
        notifyDataSetChanged();
    }

    @Override
    public final yr3 onCreateViewHolder(ViewGroup parent, int viewType) {
        return m(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(yr3 holder, int position) {
        l(holder, position);
    }

    @Override
    public final int getItemCount() {
        return e();
    }
}
