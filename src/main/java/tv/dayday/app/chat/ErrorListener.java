package tv.dayday.app.chat;

import java.util.Map;

import tv.dayday.app.utils.LogUtil;

class ErrorListener implements a.a.a.h {
    final ChatManager owner;

    ErrorListener(ChatManager owner) {
        this.owner = owner;
    }

    /**
     * Only logs a fixed text; the headers and body passed in are not read.
     */
    @Override
    public void b(Map map, String str) {
        LogUtil.info("error");
    }
}
