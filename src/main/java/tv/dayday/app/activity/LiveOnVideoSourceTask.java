/*
 * Runnable that, when run, makes LiveOnActivity request the play source for the video id fixed at
 * construction.
 */
package tv.dayday.app.activity;

class LiveOnVideoSourceTask implements Runnable {
    final LiveOnActivity activity;
    private final String videoId;

    LiveOnVideoSourceTask(LiveOnActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void run() {
        activity.requestVedioSource(videoId);
    }
}
