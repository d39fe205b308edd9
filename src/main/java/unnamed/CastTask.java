/*
 * Holds, unchanged, everything needed to carry out one cast request and report its progress.
 */
package unnamed;

import android.app.Activity;

import androidx.nemosofts.material.ProgressDialog;

/** One "cast to a DLNA renderer" request: who asked, its progress dialog, and what to play. */
public final class CastTask {
    public final Activity activity;
    public final ProgressDialog progressDialog;
    public final DlnaUtils dlna;
    public final String uri;
    public final String title;

    /**
     * Every field is final and is taken as given, without copying or checks.
     */
    public CastTask(Activity activity, ProgressDialog progressDialog, DlnaUtils dlna, String uri, String title) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.dlna = dlna;
        this.uri = uri;
        this.title = title;
    }
}
