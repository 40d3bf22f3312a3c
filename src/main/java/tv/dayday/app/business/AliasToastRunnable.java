/*
 * Shows a short toast confirming the push alias was set, using the context held by the owning
 * LoginBusiness; JPushTagCallback posts it through the main handler.
 */
package tv.dayday.app.business;

import android.widget.Toast;

class AliasToastRunnable implements Runnable {
  final JPushTagCallback callback;

  AliasToastRunnable(JPushTagCallback jPushTagCallback) {
    callback = jPushTagCallback;
  }

  @Override
  public void run() {
    Toast.makeText(callback.owner.context, "别名设置成功", Toast.LENGTH_SHORT)
        .show();
  }
}
