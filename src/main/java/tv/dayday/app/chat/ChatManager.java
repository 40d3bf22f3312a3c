/*
 * Connects a show's chat panel to a STOMP broker topic named "/topic/" plus the panel text.
 * connect, unsubscribe and disconnect each run one AsyncTask off the main thread against the
 * shared client field. connect replaces that client with a new one, registers listeners,
 * subscribes and only then wires the panel's send button. Results and errors reach the UI through
 * the handler, which belongs to the thread that constructs this object.
 */
package tv.dayday.app.chat;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.security.auth.login.LoginException;

import net.ser1.stomp.Client;
import net.ser1.stomp.Listener;

import tv.dayday.app.business.ListPanel;
import tv.dayday.app.global.MyApplication;
import tv.dayday.app.model.User;

public class ChatManager {
	private final String encoding = "utf-8";
	private final String separator = ":";

	protected final String brokerHost = "rbmq.liveapp.example";
	protected final int brokerPort = 61613;
	protected final String username = "CHAT_USERNAME";
	protected final String password = "CHAT_PASSWORD";
	protected final String virtualHost = "www.chatvhost.example";
	/**
	 * Completed once in the constructor from the panel text; the same path is used to subscribe,
	 * unsubscribe and send.
	 */
	protected StringBuffer topicPath = new StringBuffer("/topic/");

	Client client;
	private Listener listener;
	/**
	 * Bound to the constructing thread's looper, so runnables posted from background threads run
	 * there.
	 */
	Handler handler = new Handler();
	public User userInfo = null;
	ListPanel chatBusiness;

	public ChatManager(ListPanel chatBusiness) {
		this.chatBusiness = chatBusiness;
		topicPath.append(chatBusiness.getText());

		MyApplication app = (MyApplication) ((Activity) chatBusiness
				.getContext()).getApplication();
		// Without a session userInfo stays null, and sending and parsing fall back to an empty
		// uid.
		if (app.session != null) {
			userInfo = app.session;
		}
	}

	private void registerListeners() {
		registerErrorListener();
		registerMessageListener();
	}

	private void registerMessageListener() {
		// Only stores the listener; it is handed to the client when subscribeTopic runs.
		this.setListener(new MessageListener(this));
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	private void registerErrorListener() {
		if (client != null) {
			client.addErrorListener(new ErrorListener(this));
		}
	}

	public void connect() {
		new ConnectTask().execute();
	}

	public void reset() {
	}

	public void unsubscribe() {
		new UnsubscribeTask().execute();
	}

	public void disconnect() {
		new DisconnectTask().execute();
	}

	class ConnectTask extends AsyncTask<String, Void, Void> {
		// outer instance, reached by the runnables and listeners this task creates
		final ChatManager chatManager = ChatManager.this;

		@Override
		protected Void doInBackground(String... params) {
			String errorMessage = null;
			try {
				// connectClient passes every failure on unwrapped, so the typed clauses see it.
				connectClient();
			} catch (LoginException e) {
				e.printStackTrace();
			} catch (ConnectException e) {
				errorMessage = "无法连接网络，请检查网络配置";
			} catch (UnknownHostException e) {
				errorMessage = "不能解析的服务地址";
			} catch (SocketException e) {
				errorMessage = "无法连接网络，请检查网络配置";
			} catch (SocketTimeoutException e) {
				errorMessage = "无法连接网络，请检查网络配置";
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Only the network cases set a message; login and other failures are printed and
				// show nothing to the user.
				if (errorMessage != null) {
					handler.post(new ToastRunnable(this, errorMessage));
				}
			}
			return null;
		}

		// retries once on socket errors; other failures are passed on as they are
		private void connectClient() throws Exception, LoginException {
			try {
				createClientAndSubscribe();
			} catch (SocketException e) {
				createClientAndSubscribe();
			} catch (SocketTimeoutException e) {
				createClientAndSubscribe();
			} catch (Exception e) {
				throw e;
			}
		}

		private void createClientAndSubscribe() throws IOException,
				LoginException {
			client = new Client(brokerHost, brokerPort, username, password,
					virtualHost);
			registerListeners();
			subscribeTopic();
		}

		private void subscribeTopic() {
			client.subscribe(topicPath.toString(), listener);
			// The send button gets its listener only after a successful subscribe.
			chatBusiness.setActionListener(new SendClickListener(this));
		}
	}

	private class UnsubscribeTask extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... params) {
			if (client != null) {
				client.unsubscribe(topicPath.toString());
			}
			return null;
		}
	}

	private class DisconnectTask extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... params) {
			if (client != null) {
				client.disconnect();
			}
			return null;
		}
	}
}
