/*
 * Handles clicks on the search screen, with the action fixed at construction: 0 clears search
 * history, 1 closes the activity, 2 reruns the query-change handler, and any other value starts
 * voice search.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;


import lantevik.streambox.activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final byte action;

    public SearchClickListener(SearchActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LocalDatabase database = this.activity.historyDb;
                String searchType = this.activity.pageName;
                SettingsSession session = database.session;
                try {
                    SQLiteDatabase sqLiteDatabase = database.database;
                    // A null pageName deletes all of this user's history rows; otherwise only the
                    // rows for that search type are deleted.
                    if (searchType == null) {
                        sqLiteDatabase.delete("search_history", "user_id=?", new String[]{session.getUserId()});
                    } else {
                        sqLiteDatabase.delete("search_history", "user_id=? AND search_type=?", new String[]{session.getUserId(), searchType});
                    }
                } catch (Exception e) {
                }
                // The history view is hidden even when the delete throws, because the exception is
                // ignored.
                this.activity.historyContainer.setVisibility(View.GONE);
                return;

            case 1:
                this.activity.finish();
                return;

            case 2:
                this.activity.onQueryChanged();
                return;

            default:
                this.activity.startVoiceSearch();
                return;
        }
    }
}
