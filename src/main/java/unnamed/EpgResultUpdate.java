/*
 * Runs as a posted task after a background parse and compares its token with the controller's
 * loadCount to tell whether a later load has replaced it. A current, non-null result is cached
 * under its URL. It becomes the active subtitle, with applyDelayTask posted to the main handler,
 * only if that URL is still the controller's current one.
 */
package unnamed;

/**
 * Hands a subtitle file parsed off the main thread to its controller (kind 1). A result from a
 * load that a later load superseded is dropped; a parsed file is cached by URL.
 */
public final class EpgResultUpdate implements Runnable {
    public final SubtitleDelayController controller;
    public final int token;
    public final CueIndex cues;
    public final String url;
    public final byte kind;

    public EpgResultUpdate(SubtitleDelayController controller, int token, CueIndex cues, String url, byte kind) {
        this.controller = controller;
        this.token = token;
        this.cues = cues;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // E.g. a task made with token 3 does nothing once loadCount has moved on to 4.
        if (token != controller.loadCount || cues == null) return;
        SubtitleDelayController.parsedSubtitleCache.put(url, cues);
        if (url.equals(controller.currentUrl)) {
            controller.currentSubtitle = cues;
            controller.mainHandler.post(controller.applyDelayTask);
        }
    }
}
