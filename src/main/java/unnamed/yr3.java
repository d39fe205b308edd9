package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder base of the xq3 adapters. */
public abstract class yr3 extends RecyclerView.ViewHolder {
    public yr3(View itemView) {
        super(itemView);
    }
}
