/*
 * Drags the monitor overlay with the finger. On down it stores the raw touch point and the
 * window's current x and y. On each move it sets the window position to that start plus the
 * finger's offset and updates the layout, and every touch is consumed.
 */
package tv.dayday.app.utils;

import android.view.MotionEvent;
import android.view.View;

class MonitorTouchListener implements View.OnTouchListener {

    final DialogUtil dialogUtil;
    int downX;
    int downY;
    int startX;
    int startY;

    MonitorTouchListener(DialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Record the finger position and the window origin.
            case MotionEvent.ACTION_DOWN:
                this.downX = ((int)event.getRawX());

                this.downY = ((int)event.getRawY());

                this.startX = dialogUtil.monitorParams.x;

                this.startY = dialogUtil.monitorParams.y;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX() - this.downX;

                int moveY = (int) event.getRawY() - this.downY;

                if (this.startX + moveX > dialogUtil.screenWidth / 2)
                    dialogUtil.monitorParams.x = dialogUtil.screenWidth;

                else {
                    dialogUtil.monitorParams.x = 0;
                }

                // Example: down at raw (100, 200) with the window at (10, 20), then a move to
                // (130, 260), gives x = 10 + 30 = 40 and y = 20 + 60 = 80.
                dialogUtil.monitorParams.x = (moveX + this.startX);

                dialogUtil.monitorParams.y = (moveY + this.startY);

                dialogUtil.windowManager.updateViewLayout(dialogUtil.monitorView, dialogUtil.monitorParams);
        }

        return true;
    }
}
