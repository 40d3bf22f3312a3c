/*
 * Redraws the monitor overlay, then reposts itself with zero delay, looping until hideMonitor
 * removes it.
 */
package tv.dayday.app.utils;

class MonitorRefreshTask implements Runnable {

    final DialogUtil dialogUtil;

    MonitorRefreshTask(DialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    public void run() {
        dialogUtil.monitorView.postInvalidate();
        dialogUtil.timerHandler.postDelayed(this, 0);
    }

}
