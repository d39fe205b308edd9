/*
 * Ignores cancelled results and results without data, and does nothing when the recognizer returns
 * no phrases. Otherwise only the first phrase goes to SearchActivity.setQuery, and the rest are
 * dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import lantevik.streambox.activity.SearchActivity;

/** Puts the first recognised phrase of a voice search into the search box and searches it. */
public final class SpeechResultListener implements ActivityResultCallback<ActivityResult> {
    public final SearchActivity activity;

    public SpeechResultListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // Both checks come first because getData may be null even when the result code is OK.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
        ArrayList<String> phrases = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (phrases != null && !phrases.isEmpty()) activity.setQuery(phrases.get(0));
    }
}
