/*
 * Deferred task that asks LiveOnActivity to request the source for the video id given at
 * construction.
 */
package tv.dayday.app.activity;

class LiveOnVideoSourceRunnable implements Runnable {
    final LiveOnActivity activity;
    private final String videoId;

    LiveOnVideoSourceRunnable(LiveOnActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void run() {
        activity.requestVedioSource(videoId);
    }
}
