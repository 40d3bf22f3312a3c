/*
 * Error listener registered on each new chat client; it only logs "error" and ignores headers and
 * body.
 */
package tv.dayday.app.chat;

import java.util.Map;

import net.ser1.stomp.Listener;

import tv.dayday.app.utils.LogUtil;

class ErrorListener implements Listener {
    final ChatManager owner;

    ErrorListener(ChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void message(Map headers, String body) {
        LogUtil.info("error");
    }
}
