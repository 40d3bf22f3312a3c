/*
 * Receives the result of setting the push alias and tags; only an error code of zero leads to the
 * confirmation toast.
 */
package tv.dayday.app.business;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class JPushTagCallback implements TagAliasCallback {
  final LoginBusiness owner;

  JPushTagCallback(LoginBusiness loginBusiness) {
    owner = loginBusiness;
  }

  @Override
  public void gotResult(int errorCode, String alias, Set<String> tags) {
    if (errorCode == 0) {
      // Posted through LoginBusiness.mainHandler, so the toast runs on the thread that created the
      // LoginBusiness.
      owner.mainHandler.post(new AliasToastRunnable(this));
    }
  }

}
