/*
 * Sends the panel's input to the chat topic as URL-encoded JSON with the same keys MessageParser
 * reads; ConnectTask installs it after subscribing.
 */
package tv.dayday.app.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.net.URLEncoder;

import org.json.JSONObject;

class SendClickListener implements View.OnClickListener {
    final ChatManager.ConnectTask owner;

    SendClickListener(ChatManager.ConnectTask connectTask) {
        this.owner = connectTask;
    }

    @Override
    public void onClick(View view) {
        // Removes surrounding space, CRLF pairs and every space; e.g. " hi there\r\n" becomes
        // "hithere", and input made only of spaces becomes empty.
        String message = owner.chatManager.chatBusiness.getInput().trim()
                .replace("\r\n", "").trim().replace(" ", "");
        try {
            if (!TextUtils.isEmpty(message)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(
                        "user_uid",
                        owner.chatManager.userInfo != null ? owner.chatManager.userInfo
                                .getUid() : "");
                jsonObject.put("body", message);
                jsonObject.put(
                        "user_name",
                        owner.chatManager.userInfo != null ? owner.chatManager.userInfo
                                .getShowName() : "");
                // The icon field is always sent empty.
                jsonObject.put("user_icon", "");

                message = URLEncoder.encode(jsonObject.toString(), "utf-8");

                // Uses the client from the latest connect; any failure while building or sending
                // is only printed.
                owner.chatManager.client.send(
                        owner.chatManager.topicPath.toString(), message);
            } else {
                // Shown for input that is empty after stripping.
                Toast.makeText(
                        owner.chatManager.chatBusiness.getContext(),
                        "请填写吐槽内容！",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
