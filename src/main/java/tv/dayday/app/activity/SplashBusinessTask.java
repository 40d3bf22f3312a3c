/*
 * Runnable that, when run, asks the splash activity's updateBusiness to check the version.
 */
package tv.dayday.app.activity;

class SplashBusinessTask implements Runnable {
    final SplashActivity activity;

    SplashBusinessTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateBusiness.checkVersion();
    }
}
