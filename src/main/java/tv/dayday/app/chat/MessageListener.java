/*
 * Receives each topic message on the client's thread and posts its raw body to the ChatManager
 * handler for parsing.
 */
package tv.dayday.app.chat;

import java.util.Map;

import net.ser1.stomp.Listener;

class MessageListener implements Listener {
    final ChatManager chat;

    MessageListener(ChatManager chat) {
        this.chat = chat;
    }

    @Override
    public void message(Map headers, String body) {
        chat.handler.post(new MessageParser(this, body));
    }
}
