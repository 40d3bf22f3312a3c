package a.a.a;

import java.util.Map;

/**
 * Stand-in for the chat library's STOMP frame listener: told the headers and body of a MESSAGE
 * frame of a subscribed destination, or of an ERROR frame.
 */
public interface h {

	void b(Map headers, String body);
}
