package net.ser1.stomp;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.auth.login.LoginException;

/**
 * Stand-in for the Gozirra STOMP library's client (as its robomq fork builds it, with a virtual
 * host): a small STOMP 1.0 client over a plain socket.
 * The constructor connects and logs in; then a reader thread hands each MESSAGE frame to the
 * listener of its destination and each ERROR frame to the error listener. Frames are UTF-8 and end
 * with NUL.
 */
public class Client {

	private static final String CHARSET = "UTF-8";

	private final Socket socket;
	private final OutputStream out;
	private final DataInputStream in;
	private final Map<String, Listener> listeners = new ConcurrentHashMap<String, Listener>();
	private volatile Listener errorListener;
	private volatile boolean connected;

	/**
	 * Connects and sends CONNECT with the login, passcode and virtual host.
	 * 
	 * @throws LoginException
	 *             if the broker answers with an ERROR frame, e.g. for a wrong login
	 * @throws IOException
	 *             if the broker cannot be reached or closes the connection
	 */
	public Client(String host, int port, String login, String passcode, String virtualHost)
			throws IOException, LoginException {
		socket = new Socket(host, port);
		try {
			out = socket.getOutputStream();
			in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			Map<String, String> headers = new LinkedHashMap<String, String>();
			headers.put("login", login);
			headers.put("passcode", passcode);
			headers.put("host", virtualHost);
			transmit("CONNECT", headers, null);
			Frame reply = receive();
			if (reply == null) {
				throw new IOException("connection closed before CONNECTED");
			}
			if (!"CONNECTED".equals(reply.command)) {
				throw new LoginException(reply.headers.get("message"));
			}
		} catch (IOException e) {
			socket.close();
			throw e;
		} catch (LoginException e) {
			socket.close();
			throw e;
		}
		connected = true;
		Thread reader = new Thread("stomp-reader") {
			@Override
			public void run() {
				readFrames();
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	/**
	 * Sets the listener for ERROR frames.
	 */
	public void addErrorListener(Listener listener) {
		// One error listener at a time: a later call replaces the earlier one, where Gozirra keeps
		// a list of error listeners.
		errorListener = listener;
	}

	/**
	 * Subscribes to the destination; its messages go to the listener.
	 */
	public void subscribe(String destination, Listener listener) {
		// A repeated subscribe replaces the destination's listener and sends SUBSCRIBE again,
		// where Gozirra adds the listener to a list kept per destination.
		listeners.put(destination, listener);
		sendFrame("SUBSCRIBE", destination, null);
	}

	/**
	 * Unsubscribes from the destination. A lost connection has no subscriptions left, so then only
	 * the listener is dropped.
	 */
	public void unsubscribe(String destination) {
		if (listeners.remove(destination) != null && connected) {
			sendFrame("UNSUBSCRIBE", destination, null);
		}
	}

	/**
	 * Sends the body to the destination.
	 */
	public void send(String destination, String body) {
		sendFrame("SEND", destination, body);
	}

	/**
	 * Sends DISCONNECT and closes the connection; the reader thread then ends.
	 */
	public void disconnect() {
		if (connected) {
			connected = false;
			try {
				transmit("DISCONNECT", new HashMap<String, String>(), null);
			} catch (IOException e) {
				// the connection is being closed anyway
			}
		}
		try {
			socket.close();
		} catch (IOException e) {
			// nothing is left to release
		}
	}

	/**
	 * Sends a frame with a destination header; a failure to write is unchecked.
	 */
	private void sendFrame(String command, String destination, String body) {
		if (!connected) {
			throw new IllegalStateException("not connected");
		}
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("destination", destination);
		try {
			transmit(command, headers, body);
		} catch (IOException e) {
			throw new IllegalStateException(command + " " + destination + " failed", e);
		}
	}

	private void transmit(String command, Map<String, String> headers, String body)
			throws IOException {
		StringBuilder frame = new StringBuilder(command).append('\n');
		for (Map.Entry<String, String> header : headers.entrySet()) {
			frame.append(header.getKey()).append(':').append(header.getValue()).append('\n');
		}
		frame.append('\n');
		if (body != null) {
			frame.append(body);
		}
		frame.append('\0');
		synchronized (out) {
			out.write(frame.toString().getBytes(CHARSET));
			out.flush();
		}
	}

	/**
	 * Runs on the reader thread until the connection closes.
	 */
	private void readFrames() {
		try {
			Frame frame;
			while ((frame = receive()) != null) {
				Listener listener = null;
				if ("MESSAGE".equals(frame.command)) {
					listener = listeners.get(frame.headers.get("destination"));
				} else if ("ERROR".equals(frame.command)) {
					listener = errorListener;
				}
				if (listener != null) {
					listener.message(frame.headers, frame.body);
				}
			}
		} catch (IOException e) {
			// closed by disconnect() or lost; either way there is nothing more to read
		} finally {
			connected = false;
		}
	}

	/**
	 * Reads one frame, or returns null at the end of the stream. The body runs to content-length
	 * bytes if that header is given, else to the NUL.
	 */
	private Frame receive() throws IOException {
		String line;
		// empty lines between frames are heart-beats
		do {
			line = readLine();
			if (line == null) {
				return null;
			}
		} while (line.length() == 0);
		Frame frame = new Frame(line);
		while ((line = readLine()) != null && line.length() > 0) {
			int colon = line.indexOf(':');
			if (colon > 0 && !frame.headers.containsKey(line.substring(0, colon))) {
				frame.headers.put(line.substring(0, colon), line.substring(colon + 1));
			}
		}
		if (line == null) {
			return null;
		}
		String length = frame.headers.get("content-length");
		if (length != null) {
			byte[] body = new byte[Integer.parseInt(length.trim())];
			in.readFully(body);
			in.read();
			frame.body = new String(body, CHARSET);
		} else {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			int c;
			while ((c = in.read()) > 0) {
				body.write(c);
			}
			if (c < 0) {
				return null;
			}
			frame.body = body.toString(CHARSET);
		}
		return frame;
	}

	/**
	 * Reads a line ending in LF, without the LF or a CR before it; null at the end of the stream.
	 */
	private String readLine() throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != '\n') {
			if (c < 0) {
				return null;
			}
			line.write(c);
		}
		String s = line.toString(CHARSET);
		return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
	}

	private static class Frame {
		final String command;
		final Map<String, String> headers = new HashMap<String, String>();
		String body;

		Frame(String command) {
			this.command = command;
		}
	}
}
