/*
 * Backs a RecyclerView list of categories that a text query can narrow, working in one of two
 * modes fixed by the constructor used. Mode 0 shows each category with an icon and can add an
 * empty row or a search-all row. Mode 1 shows categories with checkbox icons taken from a set of
 * checked ids. filter builds a new filterResult, either from every index or from a PagedResult
 * search over names that is built on first use. It then reports the changed, inserted and removed
 * ranges so the list redraws. Binding and counting read filterResult to map each position back to
 * an index in items and names.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import lantevik.streambox.item.ItemCat;

public final class CategoryFilterAdapter extends BaseQuickSearchAdapter implements QuickSearchable {

    /**
     * Every switch below branches on this value: the first constructor sets 0 and the second sets
     * 1.
     */
    public final byte mode;
    /**
     * Never null after construction, because a null argument becomes an empty list.
     */
    public final ArrayList<ItemCat> items;
    /**
     * Display names in the same order as items, with "" for a null item or name, so one index from
     * filterResult addresses both lists.
     */
    public final ArrayList<String> names;
    // Mode 0: identity index array; mode 1: the category listener
    public final Object source;
    /**
     * Null until the first filter call; until then counts and binding fall back to items in their
     * own order.
     */
    public FilterResult filterResult;
    /**
     * Held only while attached; used to scroll back to the top and to post completion callbacks.
     */
    public RecyclerView recyclerView;
    /**
     * Built from names on the first non-empty query and reused afterwards, so names must stay
     * unchanged once it exists.
     */
    public PagedResult searchIndex;

    // Mode 0: folder icons instead of TV icons; mode 1: list only checked categories
    public boolean showCheckboxes = false;
    // Mode 0: the listener; mode 1: the set of checked category ids
    public final Object checkedIds;

    // Mode 0: the search-all callback; mode 1: the current query
    public Object query;

    /**
     * Sets up mode 0, where checkedIds holds the IntListener and source holds the identity index
     * array.
     */
    public CategoryFilterAdapter(boolean showCheckboxes, ArrayList<ItemCat> items, IntListener listener) {
        this.mode = 0;
        this.showCheckboxes = showCheckboxes;
        this.items = items != null ? items : new ArrayList<>();

        this.checkedIds = listener;

        int size = this.items.size();
        names = new ArrayList<>(size);
        // Identity index array used as the result of an empty query; for example, three items give
        // {0, 1, 2}.
        source = new int[size];
        for (int i = 0; i < size; i++) {
            ItemCat item = this.items.get(i);
            names.add(item != null && item.getName() != null ? item.getName() : "");
            ((int[]) source)[i] = i;
        }
    }

    /**
     * Sets up mode 1; source is a comma-separated id list whose non-blank tokens pass through
     * parseId into the checked set, so "007, abc" yields "7" and "abc".
     */
    public CategoryFilterAdapter(ArrayList<ItemCat> items, String source, CategoryListener callback) {
        this.mode = 1;
        this.items = items != null ? items : new ArrayList<>();

        this.source = callback;
        // Starts as "" so the empty-row text has a string to format even before any filter call.
        this.query = "";

        this.checkedIds = new HashSet<String>();

        this.names = new ArrayList<>(this.items.size());
        for (ItemCat item : this.items)
            this.names.add(item != null && item.getName() != null ? item.getName() : "");

        if (!TextUtils.isEmpty(source)) {
            for (String token : source.split(","))
                if (token != null && !(token = token.trim()).isEmpty())
                    ((HashSet<String>) this.checkedIds).add(parseId(token));
        }
    }

    // ==========================================
    // Override Methods
    // ==========================================

    private void onTextChanged(EditText text) {}

    private void onTextCleared(EditText text) {}

    private void onQueryStateSet(QueryState state) {}

    @Override
    public void filter(CharSequence constraint, PostAction onComplete) {
        switch (mode) {
            case 0:
                String query = constraint != null ? constraint.toString() : "";
                // Emptiness is judged on what createSearchQuery returns, not on the raw text.
                boolean isEmpty = GeneralUtils.createSearchQuery(query).isEmpty();
                FilterResult newState;
                if (isEmpty) {
                    // The last flag is true once setQueryState has stored a search-all callback in
                    // query.
                    newState = new FilterResult((int[]) source, 0, "", this.query != null);
                } else {
                    if (searchIndex == null)
                        searchIndex = new PagedResult(0, names);
                    newState = new FilterResult(searchIndex.search(query), 0, query, this.query != null);
                }
                // Counts are read before and after the swap so the notifications describe the
                // exact difference; for example, 5 rows becoming 3 marks rows 0-2 changed and
                // removes rows 3-4.
                int oldCount = getItemCount();
                filterResult = newState;
                int newCount = getItemCount();
                int commonCount = Math.min(oldCount, newCount);
                if (commonCount > 0)
                    observer.notifyItemRangeChanged(0, commonCount);
                if (newCount > oldCount)
                    notifyItemRangeInserted(oldCount, newCount - oldCount);
                else if (oldCount > newCount)
                    observer.notifyItemRangeRemoved(newCount, oldCount - newCount);
                // Scrolling happens only when there is at least one row to scroll to.
                if (recyclerView != null && newCount > 0) recyclerView.scrollToPosition(0);
                if (onComplete != null) {
                    // Posting to the view runs onComplete after the queued changes. Without a view
                    // it runs at once on the calling thread.
                    if (recyclerView != null)
                        recyclerView.post(onComplete);
                    else onComplete.run();
                }
                break;

            case 1:
                // Stored so the empty row in onBindViewHolder can show the text that matched
                // nothing.
                this.query = constraint != null ? constraint.toString() : "";

                String normalizedNewQuery = (String) this.query;

                int[] allowedIndices;
                boolean shouldScanLinearly = GeneralUtils.createSearchQuery(normalizedNewQuery).isEmpty();

                if (shouldScanLinearly) {
                    allowedIndices = new int[items.size()];
                    for (int i = 0; i < allowedIndices.length; i++) {
                        allowedIndices[i] = i;
                    }
                } else {
                    if (searchIndex == null)
                        searchIndex = new PagedResult(0, names);
                    allowedIndices = searchIndex.search((String) this.query);
                }

                int[] finalIndices;
                // Keeps only the matches whose normalized id is in checkedIds, in search order.
                // tempIndices is sized for the case where every match is kept, then trimmed with
                // copyOf.
                if (showCheckboxes) {
                    int[] tempIndices = new int[allowedIndices.length];
                    int count = 0;
                    for (int dataIndex : allowedIndices) {
                        ItemCat item = items.get(dataIndex);
                        // Normalizing with parseId lets an item id "007" match a stored "7".
                        String id = parseId(item != null ? item.getId() : null);
                        if (((HashSet<String>) checkedIds).contains(id)) {
                            tempIndices[count++] = dataIndex;
                        }
                    }
                    finalIndices = Arrays.copyOf(tempIndices, count);
                } else {
                    finalIndices = allowedIndices;
                }
                // Mode 1 passes false as the last flag, where mode 0 passes whether a search-all
                // callback is set.
                FilterResult singleResult = new FilterResult(finalIndices, 0, (String) this.query, false);
                int filterOldCount = getItemCount();
                filterResult = singleResult;
                int filterNewCount = getItemCount();
                int filterCommonCount = Math.min(filterOldCount, filterNewCount);
                if (filterCommonCount > 0)
                    observer.notifyItemRangeChanged(0, filterCommonCount);
                if (filterNewCount > filterOldCount)
                    notifyItemRangeInserted(filterOldCount, filterNewCount - filterOldCount);
                else if (filterOldCount > filterNewCount)
                    observer.notifyItemRangeRemoved(filterNewCount, filterOldCount - filterNewCount);
                if (recyclerView != null && filterNewCount > 0) recyclerView.scrollToPosition(0);
                if (onComplete != null) {
                    if (recyclerView != null)
                        recyclerView.post(onComplete);
                    else onComplete.run();
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return switch (mode) {
            case 0 -> {
                FilterResult localState = filterResult;
                yield localState != null ? localState.getViewType(position) : 0;
            }
            case 1 -> {
                FilterResult localState = filterResult;
                yield localState != null ? localState.getViewType(position) : 0;
            }
            default -> 0;
        };
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return switch (mode) {
            case 0 -> {
                View view = LayoutInflaterUtil.inflate(parent, R.layout.row_cat_catch_up, parent, false);
                yield new CatchUpViewHolder(view);
            }
            case 1 -> {
                View itemView = LayoutInflaterUtil.inflate(parent, R.layout.row_cat_filter, parent, false);
                yield new FilterViewHolder(itemView);
            }
            default -> null;
        };
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        switch (mode) {
            case 0:
                final CatchUpViewHolder p = (CatchUpViewHolder) holder;
                final View itemView = p.itemView;
                final View row = p.rowView;
                ImageView icon = p.iconView;
                TextView actionText = p.nameText;
                int state = getItemViewType(position);
                FilterResult ls = filterResult;
                // 0 is a data row, 1 the empty row, anything else the search-all row
                if (state == 0) {
                    // Before any filter the position is itself the item index. Afterwards it is
                    // looked up in indices, and an out-of-range position leaves -1 so nothing is
                    // bound.
                    int dataIndex = -1;
                    if (ls == null) {
                        if (position >= 0 && position < items.size()) dataIndex = position;
                    } else if (position >= 0 && position < ls.indices.length) {
                        dataIndex = ls.indices[position];
                    }
                    if (dataIndex >= 0) {
                        String name = names.get(dataIndex);
                        actionText.setText(name);
                        actionText.setAlpha(1.0f);
                        icon.setVisibility(View.VISIBLE);
                        if (showCheckboxes)  icon.setImageResource(R.drawable.ic_folders);
                        else icon.setImageResource(R.drawable.ic_tv);

                        row.setFocusable(true);
                        row.setClickable(true);
                        // Mode 0 data rows pass tag 4 to ClickDispatcher; mode 1 rows pass tag 5.
                        row.setOnClickListener(new ClickDispatcher(this, p, (byte) 4));
                    }
                } else {
                    // The query text fills the format argument of both extra-row strings.
                    String currentFilter = ls == null ? "" : ls.query;
                    if (state == 1) {
                        actionText.setText(itemView.getContext().getString(R.string.cat_search_empty, currentFilter));
                        actionText.setAlpha(0.6f);
                        icon.setVisibility(View.INVISIBLE);
                        // The listener is cleared and focus is removed because a recycled holder
                        // may still carry a data row's click handler.
                        row.setOnClickListener(null);
                        row.setFocusable(false);
                        row.setClickable(false);
                    } else {
                        actionText.setText(itemView.getContext().getString(R.string.cat_search_all_titles, currentFilter));
                        actionText.setAlpha(1.0f);
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageResource(R.drawable.ic_search);
                        row.setFocusable(true);
                        row.setClickable(true);
                        row.setOnClickListener(new SearchClickAction(this, (byte) 1));
                    }
                }
                break;

            case 1:
                FilterViewHolder r = (FilterViewHolder) holder;
                ImageView checkbox = r.iconView;
                View rowContainer = r.rowView;
                TextView text = r.nameText;

                int type = getItemViewType(position);

                // In mode 1 any non-zero type is drawn as the empty row.
                if (type != 0) {
                    text.setText(r.itemView.getContext().getString(R.string.cat_search_empty, (String) query));
                    checkbox.setVisibility(View.INVISIBLE);
                    rowContainer.setOnClickListener(null);
                    rowContainer.setFocusable(false);
                    rowContainer.setClickable(false);
                    text.setAlpha(0.6f);
                } else {
                    FilterResult resultState = filterResult;
                    int dataIdx = -1;
                    if (resultState == null) {
                        if (position >= 0 && position < items.size())
                            dataIdx = position;
                    } else if (position >= 0 && position < resultState.indices.length)
                        dataIdx = resultState.indices[position];

                    if (dataIdx >= 0) {
                        ItemCat item = items.get(dataIdx);
                        String itemName = names.get(dataIdx);
                        text.setText(itemName);
                        text.setAlpha(1.0f);
                        checkbox.setVisibility(View.VISIBLE);
                        rowContainer.setFocusable(true);
                        rowContainer.setClickable(true);

                        // The id is normalized the same way as the checked set, so lookups compare
                        // like with like.
                        String id = parseId(item != null ? item.getId() : null);
                        boolean isChecked = ((HashSet<String>) checkedIds).contains(id);
                        // The item's checkbox flag is rewritten from the set on every bind.
                        if (item != null) item.setCheckbox(isChecked);
                        checkbox.setImageResource(isChecked ? R.drawable.ic_checkbox : R.drawable.ic_checkbox_blank);

                        rowContainer.setOnClickListener(new ClickDispatcher(this, r, (byte) 5));
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                FilterResult localState = filterResult;
                if (localState == null) return items.size();
                return localState.indices.length + (localState.hasEmptyRow ? 1 : 0) + (localState.hasSearchAllRow ? 1 : 0);

            case 1:
                FilterResult ls = filterResult;
                if (ls == null) return items.size();
                int n = 0;
                n += ls.indices.length;
                if (ls.hasEmptyRow) n += 1;
                if (ls.hasSearchAllRow) n += 1;
                return n;
        }
        return 0;
    }

    /**
     * Returns -1 when no filter has run and there are no items, 0 when no filter has run but items
     * exist, and otherwise the status of the current result.
     */
    @Override public int getEmptyAwareCount() {
        switch (mode) {
            case 0:
                FilterResult filterResult = this.filterResult;
                return filterResult == null ? (items.isEmpty() ? -1 : 0) : filterResult.getStatus();

            case 1:
                FilterResult result = this.filterResult;
                return result == null ? (items.isEmpty() ? -1 : 0) : result.getStatus();
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (mode) {
            case 0:
                this.recyclerView = recyclerView;
                break;

            case 1:
                this.recyclerView = recyclerView;
                break;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        switch (mode) {
            case 0:
                if (this.recyclerView == recyclerView) this.recyclerView = null;
                break;

            case 1:
                if (this.recyclerView == recyclerView) this.recyclerView = null;
                break;
        }
    }

    @Override
    public void setQueryState(QueryState state) {
        if (mode != 0) return;

        query = state;
    }

    @Override
    public void bindSearchField(EditText editText) {
    }

    /**
     * Normalizes ids so numeric forms compare equal: " 0012 " becomes "12", "abc " becomes "abc",
     * and null becomes "". Text that is out of long range or not numeric comes back trimmed.
     */
    public static String parseId(String id) {
        if (id == null) return "";
        String cleanedId = id.trim();
        try {
            return String.valueOf(Long.parseLong(cleanedId));
        } catch (NumberFormatException e) {
            return cleanedId;
        }
    }
}
