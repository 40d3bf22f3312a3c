/*
 * Handles the server reply to every login request sent by LoginBusiness. On success it copies the
 * parsed UserAccount onto the session user, derives a display name and stores the user in
 * app.session. It then notifies the listener, binds the push alias and runs any pending
 * LoginCallback.
 */
package tv.dayday.app.business;

import android.text.TextUtils;

import org.json.JSONObject;

import tv.dayday.app.model.User;
import tv.dayday.app.model.User.LoginType;
import tv.dayday.app.model.UserAccount;
import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;

class LoginResponseCallback
    implements JsonAsyncHttpResponseHandler {
  private final LoginType loginType;
  final LoginBusiness owner;

  LoginResponseCallback(LoginBusiness loginBusiness, LoginType loginType) {
    owner = loginBusiness;
    this.loginType = loginType;
  }

  @Override
  public void onSuccess(JSONObject obj)
      throws Exception {
    UserAccount userAccount = UserAccount.fromJson(obj);

    User user = new User();
    // Reusing the existing session object keeps the fields that are not overwritten below, such as
    // the stored password.
    if(owner.app.session != null) {
    	user = owner.app.session;
    }
    user.setUid(userAccount.getUserUid());
    user.setName(userAccount.getUserName());
    user.setNickName(userAccount.getNickname());
    user.setQqAccount(userAccount.getQqAccount());
    user.setWeiboAccount(userAccount.getWeiboAccount());
    user.setUType(loginType.getValue());

    // 按登录方式选取显示名称
    String showName = "";
    if (LoginType.you_ke.getValue().equals(user.getUType())) {
      // A guest login joins the name and nickname; for example, "u1" and "Tom" give "u1Tom", and a
      // null part appears as "null".
      showName = user.getName() + user.getNickName();
    } else if (LoginType.sina_weibo.getValue().equals(user.getUType())) {
      showName = user.getWeiboAccount();
    } else if (LoginType.qq.getValue().equals(user.getUType())) {
      showName = user.getQqAccount();
    } else if (LoginType.user_name.getValue().equals(user.getUType())) {
      showName = user.getName();
    }
    // A null or empty display name is stored as an empty string.
    if (TextUtils.isEmpty(showName)) {
      user.setShowName("");
    } else {
      user.setShowName(showName);
    }

    owner.app.session = user;

    if (owner.listener != null) {
      owner.listener.onSuccess(obj);
    } else {
      owner.dialog.showToast("登陆成功");
    }

    owner.bindJPushAlias(user);

    if (owner.loginCallback != null) {
      // Execution is skipped when the pending callback's handler is this same callback object.
      if (owner.loginCallback.getHandler() != this) {
        owner.loginCallback.execute();
      }
    }

  }

  @Override
  public void onFailure(Throwable error) {
    if (owner.listener != null) {
      owner.listener.onFailure(error);
    } else {
      owner.dialog.showToast("onFailure");
    }
  }

  @Override
  public void onFinish() {
    // Dismissed only when doLogin showed it, matching the showDialog check there.
    if (owner.showDialog) {
      owner.dialog.dismissProgressDialog();
    }
    if (owner.listener != null) {
      owner.listener.onFinish();
    }
  }
}
