package tv.dayday.app.business;

import android.widget.Toast;

class AliasToastRunnable implements Runnable {
  final JPushTagCallback handler;

  AliasToastRunnable(JPushTagCallback jPushTagCallback) {
    handler = jPushTagCallback;
  }

  @Override
  public void run() {
    Toast.makeText(handler.owner.context, "别名设置成功", Toast.LENGTH_SHORT)
        .show();
  }
}
