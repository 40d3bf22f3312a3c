package net.ser1.stomp;

import java.util.Map;

/**
 * Stand-in for the Gozirra STOMP library's listener: told the headers and body of a MESSAGE
 * frame of a subscribed destination, or of an ERROR frame.
 */
public interface Listener {

	void message(Map headers, String body);
}
