package tv.dayday.app.chat;

import java.util.Map;

class MessageListener implements a.a.a.h {
    final ChatManager chat;

    MessageListener(ChatManager chat) {
        this.chat = chat;
    }

    @Override
    public void b(Map headers, String s) {
        // Hands the payload to ChatManager's handler so parsing and list updates run on that
        // handler's thread.
        chat.handler.post(new MessageParser(this, s));
    }
}
