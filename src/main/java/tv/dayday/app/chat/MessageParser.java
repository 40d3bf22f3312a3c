/*
 * Runs on the ChatManager handler's thread: it URL-decodes a message body, reads it as JSON,
 * appends a chat row to the panel and then refreshes the panel.
 */
package tv.dayday.app.chat;

import android.text.TextUtils;

import java.net.URLDecoder;

import org.json.JSONObject;

class MessageParser implements Runnable {
    final MessageListener listener;
    private final String payload;

    MessageParser(MessageListener listener, String payload) {
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public void run() {
        try {
            boolean isFromSelf = true;
            String message = URLDecoder.decode(payload, "utf-8");
            JSONObject jsonObject = new JSONObject(message);
            // getString throws when user_uid or body is missing, so such a message is dropped by
            // the catch below.
            String userUid = jsonObject.getString("user_uid");
            String body = jsonObject.getString("body");
            // isNull is true both for a missing key and for JSON null, giving an empty string in
            // either case.
            String userName = jsonObject.isNull("user_name") ? "" : jsonObject.getString("user_name");
            String avatarUrl = jsonObject.isNull("user_icon") ? "" : jsonObject.getString("user_icon");
            if (!TextUtils.isEmpty(body)) {
                ChatItem chatItem = new ChatItem();
                String uid = listener.chat.userInfo != null ? listener.chat.userInfo
                        .getUid() : "";
                // Matching the own uid marks the row outgoing. With no session the uid is empty,
                // so a message with an empty user_uid also counts as one's own.
                if (uid.equals(userUid)) {
                    chatItem.setIncoming(false);
                } else {
                    chatItem.setIncoming(true);
                    isFromSelf = false;
                }
                chatItem.setContent(body);
                chatItem.setUserName(userName);
                chatItem.setAvatarUrl(avatarUrl);
                listener.chat.chatBusiness.addItem(chatItem);
                listener.chat.chatBusiness.refresh(isFromSelf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
