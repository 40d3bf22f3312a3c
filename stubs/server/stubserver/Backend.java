package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.activemq.broker.BrokerFilter;
import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.ProducerBrokerExchange;
import org.apache.activemq.command.Message;
import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for the app's servers (none exists here): one program that answers the APIs of
 * api.liveapp.example, api.tvguide.example, api.service.example and api.tvapp.example over HTTP on
 * 127.0.0.1:80 and HTTPS on 127.0.0.1:443, and runs the chat broker rbmq.liveapp.example (ActiveMQ
 * with its STOMP connector on 127.0.0.1:61613). The data live in memory, loaded from seed.json;
 * programme times are seed offsets in minutes from the moment the backend starts. The host names
 * reach it through the hosts file next to the seed (-Djdk.net.hosts.file).
 * <p>
 * Every API reply is a JSON object with a code that ProtocolResponseHandler knows. The session is
 * the SESSION cookie set by a login or register.
 */
public class Backend {

	static final int OK = 200;
	static final int UNKNOWN_ERROR = 201;
	static final int NO_UPDATE = 210;
	static final int USER_EXISTS = 551;
	static final int SESSION_EXPIRED = 560;
	static final int LOGIN_FAILED = 561;
	static final int CHANNEL_GROUP_MISSING = 601;
	static final int CHANNEL_MISSING = 603;
	static final int SUBSCRIPTION_LIMIT = 610;
	/** success that changed nothing (already followed, or not followed) */
	static final int ALREADY = 611;

	static final String SESSION_COOKIE = "SESSION";
	/** Where the backend's own files (images, streams, the update) are served from. */
	static final String BASE = "http://api.tvapp.example";
	/** A test may set this system property to the version code the server offers. */
	static final String VERSION_PROPERTY = "stubserver.androidCode";
	private static final char[] PASSWORD = "changeit".toCharArray();

	/** A user of the app, with the programmes and play items he follows. */
	static class User {
		String uid;
		String name = "";
		String password = "";
		String nickname = "";
		String qqAccount = "";
		String weiboAccount = "";
		String deviceId = "";
		Set<Integer> tvShows = new LinkedHashSet<Integer>();
		Set<String> playItems = new LinkedHashSet<String>();
	}

	/** One API call: answers the request with a JSON reply. */
	interface Route {
		JSONObject answer(Request request) throws Exception;
	}

	/** The parameters (query and form body) and the session cookie of one request. */
	static class Request {
		final HttpExchange exchange;
		final Map<String, String> params = new HashMap<String, String>();
		final List<String> tokens = new ArrayList<String>();

		Request(HttpExchange exchange) throws IOException {
			this.exchange = exchange;
			parse(exchange.getRequestURI().getRawQuery());
			if ("POST".equals(exchange.getRequestMethod())) {
				parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			}
			List<String> cookies = exchange.getRequestHeaders().get("Cookie");
			if (cookies != null) {
				for (String header : cookies) {
					for (String cookie : header.split(";")) {
						String[] pair = cookie.trim().split("=", 2);
						if (pair.length == 2 && SESSION_COOKIE.equals(pair[0])) {
							tokens.add(pair[1]);
						}
					}
				}
			}
		}

		private void parse(String query) {
			if (query == null || query.isEmpty()) {
				return;
			}
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
			}
		}

		/** The trimmed parameter, "" when it was not sent. */
		String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value.trim();
		}
	}

	private final File dir;
	private final long startTime = System.currentTimeMillis();
	private final JSONObject seed;
	private final Map<String, JSONObject> channels = new LinkedHashMap<String, JSONObject>();
	private final Map<Integer, JSONObject> tvShows = new LinkedHashMap<Integer, JSONObject>();
	/** by uid, in start order; each has startMillis and endMillis */
	private final Map<String, JSONObject> playItems = new LinkedHashMap<String, JSONObject>();
	private final Map<String, User> users = new LinkedHashMap<String, User>();
	/** session cookie value -> user uid */
	private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	/** chat messages sent per broker destination, e.g. topic tvshow_2 */
	private final Map<String, Integer> messageCounts = new ConcurrentHashMap<String, Integer>();
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final byte[] apk;
	private int nextUid = 2000;

	private ExecutorService executor;
	private HttpServer http;
	private HttpsServer https;
	private BrokerService broker;

	/**
	 * Loads dir/seed.json; dir also holds server.p12.
	 */
	public Backend(File dir) throws Exception {
		this.dir = dir;
		seed = new JSONObject(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()),
				StandardCharsets.UTF_8));
		JSONArray array = seed.getJSONArray("channels");
		for (int i = 0; i < array.length(); i++) {
			channels.put(array.getJSONObject(i).getString("uid"), array.getJSONObject(i));
		}
		array = seed.getJSONArray("tvShows");
		for (int i = 0; i < array.length(); i++) {
			tvShows.put(array.getJSONObject(i).getInt("id"), array.getJSONObject(i));
		}
		array = seed.getJSONArray("playItems");
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			item.put("startMillis", startTime + item.getLong("start") * 60000);
			item.put("endMillis", startTime + item.getLong("end") * 60000);
			items.add(item);
		}
		items.sort(Comparator.comparingLong(item -> item.optLong("startMillis")));
		for (JSONObject item : items) {
			playItems.put(item.getString("uid"), item);
		}
		array = seed.getJSONArray("users");
		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			User user = new User();
			user.uid = json.getString("uid");
			user.name = json.getString("name");
			user.password = json.getString("password");
			user.nickname = json.optString("nickname");
			user.qqAccount = json.optString("qqAccount");
			user.weiboAccount = json.optString("weiboAccount");
			JSONArray followed = json.optJSONArray("tvShows");
			for (int j = 0; followed != null && j < followed.length(); j++) {
				user.tvShows.add(followed.getInt(j));
			}
			followed = json.optJSONArray("playItems");
			for (int j = 0; followed != null && j < followed.length(); j++) {
				user.playItems.add(followed.getString(j));
			}
			users.put(user.uid, user);
		}
		// The update file is random bytes of the seed's apkSize, seeded with the start time, so it
		// is no installable package and its content changes with each start of the backend.
		apk = new byte[seed.getJSONObject("version").getInt("apkSize")];
		new Random(startTime).nextBytes(apk);

		routes.put("/live/f/user/loginByDeviceId", this::loginByDeviceId);
		routes.put("/live/f/user/loginByClient", this::loginByClient);
		routes.put("/live/f/user/loginByWeibo", r -> loginByAccount(r, "weiboToken", true));
		routes.put("/live/f/user/loginByQQ", r -> loginByAccount(r, "qqToken", false));
		routes.put("/live/f/user/registerByClient", this::registerByClient);
		routes.put("/live/f/channel/listCategoryGroupsJson", this::listCategoryGroups);
		routes.put("/live/f/channel/viewChannelGroupJson", this::viewChannelGroup);
		routes.put("/live/f/channel/tvShowsJson", this::hotTvShows);
		routes.put("/live/f/channel/searchPlayItemsJson", this::searchPlayItems);
		routes.put("/live/f/channel/searchChannelInfosJson", this::searchChannelInfos);
		routes.put("/live/u/subscript/listSubscriptsJson", this::listSubscripts);
		routes.put("/live/u/subscript/addSubscriptJson", this::addSubscript);
		routes.put("/live/u/subscript/deleteSubscriptJson", this::deleteSubscript);
		routes.put("/kuaizhibo/f/channel/getChannelInfoJson", this::channelPlayItem);
		routes.put("/kuaizhibo/f/channel/viewTvShowJson", this::viewTvShow);
		routes.put("/live/f/getAndroidVersion", this::androidVersion);
	}

	/** Starts HTTP on 127.0.0.1:80, HTTPS on 127.0.0.1:443 and the STOMP broker on 61613. */
	public void start() throws Exception {
		executor = Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "stubserver");
			thread.setDaemon(true);
			return thread;
		});
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		http.createContext("/", this::handle);
		http.setExecutor(executor);

		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
			keyStore.load(in, PASSWORD);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, PASSWORD);
		// Conscrypt is the first provider under Robolectric; the JDK's own TLS breaks its handshakes.
		SSLContext ssl = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
		ssl.init(keys.getKeyManagers(), null, null);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", this::handle);
		https.setExecutor(executor);

		broker = new BrokerService();
		broker.setBrokerName("chat");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setUseShutdownHook(false);
		broker.setAdvisorySupport(false);
		broker.setDataDirectoryFile(new File(System.getProperty("java.io.tmpdir"), "stubserver-activemq"));
		broker.addConnector("stomp://127.0.0.1:61613");
		// No authentication plugin: any login and passcode are accepted. This one counts messages.
		broker.setPlugins(new BrokerPlugin[] { next -> new BrokerFilter(next) {
			@Override
			public void send(ProducerBrokerExchange producer, Message message) throws Exception {
				messageCounts.merge(message.getDestination().getPhysicalName(), 1, Integer::sum);
				super.send(producer, message);
			}
		} });

		http.start();
		https.start();
		broker.start();
		broker.waitUntilStarted();
	}

	public void stop() throws Exception {
		if (http != null) {
			http.stop(0);
		}
		if (https != null) {
			https.stop(0);
		}
		if (broker != null) {
			broker.stop();
			broker.waitUntilStopped();
		}
		if (executor != null) {
			executor.shutdownNow();
		}
	}

	/** Runs the backend alone until killed; the argument is the folder of seed.json. */
	public static void main(String[] args) throws Exception {
		Backend backend = new Backend(new File(args.length > 0 ? args[0] : "stubs/server"));
		backend.start();
		System.out.println("backend on 127.0.0.1:80, :443 and stomp :61613");
		Thread.currentThread().join();
	}

	// ---- HTTP plumbing

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Route route = routes.get(path);
			if (route != null) {
				Request request = new Request(exchange);
				JSONObject reply;
				synchronized (this) {
					reply = route.answer(request);
				}
				send(exchange, 200, "application/json;charset=utf-8",
						reply.toString().getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/live/dynamic/in/android/TvApp.apk")) {
				send(exchange, 200, "application/vnd.android.package-archive", apk);
			} else if (path.startsWith("/live/img/")) {
				send(exchange, 200, "image/png", image(path.substring("/live/img/".length())));
			} else if (path.startsWith("/live/stream/")) {
				stream(exchange, path.substring("/live/stream/".length()), true);
			} else if (path.startsWith("/live/ddtv/")) {
				stream(exchange, path.substring("/live/ddtv/".length()), signed(new Request(exchange)));
			} else if (path.startsWith("/live/redirect/")) {
				redirect(exchange, path.substring("/live/redirect/".length()));
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	static JSONObject code(int code) throws Exception {
		return new JSONObject().put("code", code);
	}

	/** The session user, or null. */
	private User sessionUser(Request request) {
		for (String token : request.tokens) {
			String uid = sessions.get(token);
			if (uid != null) {
				return users.get(uid);
			}
		}
		return null;
	}

	/** The session user, else the user named by the userUid parameter, or null. */
	private User viewer(Request request) {
		User user = sessionUser(request);
		return user != null ? user : users.get(request.param("userUid"));
	}

	// ---- users

	/**
	 * Binds the client's session cookie to the user (a client that already has one keeps its
	 * value, so every host it stored the cookie for agrees) and answers the account.
	 */
	private JSONObject loggedIn(Request request, User user) throws Exception {
		String token = null;
		for (String sent : request.tokens) {
			if (sent.matches("[0-9a-f-]{36}")) {
				token = sent;
				break;
			}
		}
		if (token == null) {
			token = UUID.randomUUID().toString();
		}
		sessions.put(token, user.uid);
		request.exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/");
		return code(OK).put("userUid", user.uid).put("userName", user.name).put("nickname", user.nickname)
				.put("qqAccount", user.qqAccount).put("weiboAccount", user.weiboAccount);
	}

	private User newUser(String name, String password, String nickname) {
		User user = new User();
		user.uid = "u-" + (++nextUid);
		user.name = name;
		user.password = password;
		user.nickname = nickname;
		users.put(user.uid, user);
		return user;
	}

	/** A guest: found by its device id, or made the first time. */
	private JSONObject loginByDeviceId(Request request) throws Exception {
		String deviceId = request.param("deviceId");
		if (deviceId.isEmpty()) {
			return code(UNKNOWN_ERROR);
		}
		for (User user : users.values()) {
			if (deviceId.equals(user.deviceId)) {
				return loggedIn(request, user);
			}
		}
		User guest = newUser("游客", "", deviceId.substring(0, Math.min(6, deviceId.length())));
		guest.deviceId = deviceId;
		return loggedIn(request, guest);
	}

	private JSONObject loginByClient(Request request) throws Exception {
		String name = request.param("username");
		for (User user : users.values()) {
			if (!name.isEmpty() && user.deviceId.isEmpty() && name.equals(user.name)) {
				return user.password.equals(request.param("password")) ? loggedIn(request, user)
						: code(LOGIN_FAILED);
			}
		}
		return code(LOGIN_FAILED);
	}

	/**
	 * Weibo or QQ: the user who has that account; else the account is bound to the user named by
	 * userUid, or to a new user.
	 */
	private JSONObject loginByAccount(Request request, String tokenName, boolean weibo) throws Exception {
		String account = request.param(tokenName);
		if (account.isEmpty()) {
			return code(LOGIN_FAILED);
		}
		for (User user : users.values()) {
			if (account.equals(weibo ? user.weiboAccount : user.qqAccount)) {
				return loggedIn(request, user);
			}
		}
		User user = users.get(request.param("userUid"));
		if (user == null) {
			user = newUser("", "", account);
		}
		if (weibo) {
			user.weiboAccount = account;
		} else {
			user.qqAccount = account;
		}
		return loggedIn(request, user);
	}

	private JSONObject registerByClient(Request request) throws Exception {
		String name = request.param("username");
		String password = request.params.getOrDefault("password", "");
		if (name.isEmpty() || password.isEmpty()) {
			return code(UNKNOWN_ERROR);
		}
		for (User user : users.values()) {
			if (user.deviceId.isEmpty() && name.equals(user.name)) {
				return code(USER_EXISTS);
			}
		}
		return loggedIn(request, newUser(name, password, name));
	}

	// ---- catalogue

	private JSONObject listCategoryGroups(Request request) throws Exception {
		JSONArray groups = new JSONArray();
		JSONArray seedGroups = seed.getJSONArray("groups");
		for (int i = 0; i < seedGroups.length(); i++) {
			JSONObject group = seedGroups.getJSONObject(i);
			groups.put(new JSONObject().put("uid", group.getInt("uid")).put("cnName", group.getString("cnName"))
					.put("type", group.getInt("type")));
		}
		return code(OK).put("groups", groups).put("selectedIndex", seed.getInt("selectedIndex"));
	}

	private JSONObject group(int uid) throws Exception {
		JSONArray groups = seed.getJSONArray("groups");
		for (int i = 0; i < groups.length(); i++) {
			if (groups.getJSONObject(i).getInt("uid") == uid) {
				return groups.getJSONObject(i);
			}
		}
		return null;
	}

	private JSONObject viewChannelGroup(Request request) throws Exception {
		JSONObject group = group(toInt(request.param("channelGroupUid")));
		if (group == null) {
			return code(CHANNEL_GROUP_MISSING);
		}
		JSONArray categories = new JSONArray();
		JSONArray seedCategories = group.getJSONArray("categories");
		for (int i = 0; i < seedCategories.length(); i++) {
			JSONObject category = seedCategories.getJSONObject(i);
			JSONArray infos = new JSONArray();
			JSONArray uids = category.getJSONArray("channels");
			for (int j = 0; j < uids.length(); j++) {
				infos.put(channelInfo(channels.get(uids.getString(j))));
			}
			categories.put(new JSONObject().put("uid", category.getInt("uid"))
					.put("cnName", category.getString("cnName")).put("channels", infos));
		}
		return code(OK).put("uid", group.getInt("uid")).put("cnName", group.getString("cnName"))
				.put("type", group.getInt("type")).put("categories", categories);
	}

	/** A channel and the programme it airs now (those keys left out when it airs none). */
	private JSONObject channelInfo(JSONObject channel) throws Exception {
		String uid = channel.getString("uid");
		JSONObject info = new JSONObject().put("infoUid", uid).put("cnName", channel.getString("cnName"))
				.put("iconUrl", BASE + "/live/img/channel-" + uid + ".png");
		JSONObject now = pick(itemsOf("channel", uid), true);
		if (now != null) {
			info.put("currentShowImageUrl", showImage(now.getInt("tvShow")))
					.put("tvShowTitle", now.getString("name"))
					.put("tvShowStartDate", String.valueOf(now.getLong("startMillis")))
					.put("tvShowEndDate", String.valueOf(now.getLong("endMillis")));
		}
		return info;
	}

	/** The play items whose key (channel or tvShow) is value, in start order. */
	private List<JSONObject> itemsOf(String key, Object value) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject item : playItems.values()) {
			if (String.valueOf(value).equals(item.optString(key))) {
				list.add(item);
			}
		}
		return list;
	}

	private boolean onAir(JSONObject item) {
		long now = System.currentTimeMillis();
		return item.optLong("startMillis") < now && now < item.optLong("endMillis");
	}

	/** The item on air now; unless onlyNow, else the next one, else the last one. */
	private JSONObject pick(List<JSONObject> items, boolean onlyNow) {
		for (JSONObject item : items) {
			if (onAir(item)) {
				return item;
			}
		}
		if (onlyNow || items.isEmpty()) {
			return null;
		}
		for (JSONObject item : items) {
			if (item.optLong("startMillis") > System.currentTimeMillis()) {
				return item;
			}
		}
		return items.get(items.size() - 1);
	}

	private static String period(JSONObject item) {
		return item.optLong("startMillis") + "-" + item.optLong("endMillis");
	}

	private static String showImage(int id) {
		return BASE + "/live/img/show-" + id + ".png";
	}

	/** Followed directly, or through one of its play items. */
	private boolean follows(User user, int tvShowId) {
		if (user == null) {
			return false;
		}
		if (user.tvShows.contains(tvShowId)) {
			return true;
		}
		for (String uid : user.playItems) {
			if (playItems.get(uid).optInt("tvShow") == tvShowId) {
				return true;
			}
		}
		return false;
	}

	private int followers(int tvShowId) {
		int count = 0;
		for (User user : users.values()) {
			if (follows(user, tvShowId)) {
				count++;
			}
		}
		return count;
	}

	/** A row of the hot and followed lists: the programme and all its airings. */
	private JSONObject tvShowRow(JSONObject show, User user) throws Exception {
		int id = show.getInt("id");
		List<JSONObject> items = itemsOf("tvShow", id);
		String followers = String.valueOf(followers(id));
		JSONObject row = new JSONObject().put("id", id).put("name", show.getString("name"))
				.put("subTitle", show.getString("subTitle")).put("imageUrl", showImage(id))
				.put("presenter", show.getString("presenter"))
				.put("subscriptionCount", followers).put("isSubscribed", follows(user, id) ? 1 : 0);
		List<String> uids = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		List<String> periods = new ArrayList<String>();
		for (JSONObject airing : items) {
			uids.add(airing.getString("channel"));
			names.add(channels.get(airing.getString("channel")).getString("cnName"));
			periods.add(period(airing));
		}
		return row.put("channelInfoUids", String.join(",", uids)).put("channelInfoCnNames", String.join(",", names))
				.put("periods", String.join(",", periods));
	}

	private JSONObject hotTvShows(Request request) throws Exception {
		User user = viewer(request);
		JSONArray rows = new JSONArray();
		for (JSONObject show : tvShows.values()) {
			if (show.optBoolean("hot")) {
				rows.put(tvShowRow(show, user));
			}
		}
		JSONArray infos = new JSONArray();
		JSONArray hot = seed.getJSONArray("hotChannels");
		for (int i = 0; i < hot.length(); i++) {
			infos.put(channelInfo(channels.get(hot.getString(i))));
		}
		return code(OK).put("tvShows", rows).put("channelInfos", infos);
	}

	/** Play items whose name or programme name holds the key; subTitle carries the play item uid. */
	private JSONObject searchPlayItems(Request request) throws Exception {
		String key = request.param("key").toLowerCase();
		User user = sessionUser(request);
		JSONArray rows = new JSONArray();
		for (JSONObject item : playItems.values()) {
			JSONObject show = tvShows.get(item.getInt("tvShow"));
			if (!item.getString("name").toLowerCase().contains(key)
					&& !show.getString("name").toLowerCase().contains(key)) {
				continue;
			}
			int id = show.getInt("id");
			String uid = item.getString("uid");
			rows.put(new JSONObject().put("id", id).put("name", item.getString("name")).put("subTitle", uid)
					.put("imageUrl", showImage(id))
					.put("subscriptionCount", String.valueOf(followers(id)))
					.put("isSubscribed", user != null && user.playItems.contains(uid) ? 1 : 0)
					.put("channelInfoUids", item.getString("channel"))
					.put("channelInfoCnNames", channels.get(item.getString("channel")).getString("cnName"))
					.put("periods", period(item)));
		}
		return code(OK).put("tvShows", rows);
	}

	/** Channels whose name holds the key, by group and category, each channel once. */
	private JSONObject searchChannelInfos(Request request) throws Exception {
		String key = request.param("key").toLowerCase();
		Set<String> listed = new LinkedHashSet<String>();
		JSONArray groups = new JSONArray();
		JSONArray seedGroups = seed.getJSONArray("groups");
		for (int i = 0; i < seedGroups.length(); i++) {
			JSONObject group = seedGroups.getJSONObject(i);
			JSONArray categories = new JSONArray();
			JSONArray seedCategories = group.getJSONArray("categories");
			for (int j = 0; j < seedCategories.length(); j++) {
				JSONObject category = seedCategories.getJSONObject(j);
				JSONArray infos = new JSONArray();
				JSONArray uids = category.getJSONArray("channels");
				for (int k = 0; k < uids.length(); k++) {
					JSONObject channel = channels.get(uids.getString(k));
					if (channel.getString("cnName").toLowerCase().contains(key) && listed.add(uids.getString(k))) {
						infos.put(channelInfo(channel));
					}
				}
				if (infos.length() > 0) {
					categories.put(new JSONObject().put("uid", category.getInt("uid"))
							.put("cnName", category.getString("cnName")).put("channels", infos));
				}
			}
			if (categories.length() > 0) {
				groups.put(new JSONObject().put("uid", group.getInt("uid")).put("cnName", group.getString("cnName"))
						.put("categories", categories));
			}
		}
		return code(OK).put("groups", groups);
	}

	/**
	 * A channel ready to play: its three kinds of source, the address and time a DDTV url is
	 * signed with, and today's schedule with the user's follows.
	 */
	private JSONObject channelPlayItem(Request request) throws Exception {
		String uid = request.param("channelInfoUid");
		JSONObject channel = channels.get(uid);
		if (channel == null) {
			return code(CHANNEL_MISSING);
		}
		User user = sessionUser(request);
		JSONArray sources = new JSONArray()
				.put(new JSONObject().put("id", 1).put("typeName", "直连").put("url", BASE + "/live/stream/" + uid + ".m3u8"))
				.put(new JSONObject().put("id", 2).put("typeName", "DDTV").put("url", BASE + "/live/ddtv/" + uid + ".m3u8"))
				.put(new JSONObject().put("id", 3).put("typeName", "跳转").put("url", BASE + "/live/redirect/" + uid + "/2"));
		List<String> uids = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		List<String> periods = new ArrayList<String>();
		List<String> followed = new ArrayList<String>();
		for (JSONObject item : itemsOf("channel", uid)) {
			uids.add(item.getString("uid"));
			names.add(item.getString("name"));
			periods.add(period(item));
			followed.add(user != null && user.playItems.contains(item.getString("uid")) ? "1" : "0");
		}
		return code(OK).put("name", channel.getString("cnName"))
				.put("ipAddress", request.exchange.getRemoteAddress().getAddress().getHostAddress())
				.put("timestamp", String.valueOf(System.currentTimeMillis())).put("sources", sources)
				.put("playItemUids", String.join(",", uids)).put("playItemNames", String.join(",", names))
				.put("periods", String.join(",", periods)).put("subscribeds", String.join(",", followed));
	}

	/** A programme's page (model2.TvShow: every key present). */
	private JSONObject viewTvShow(Request request) throws Exception {
		JSONObject show = tvShows.get(toInt(request.param("tvShowUid")));
		if (show == null) {
			return code(UNKNOWN_ERROR);
		}
		int id = show.getInt("id");
		User user = viewer(request);
		JSONArray icons = new JSONArray();
		JSONArray largeIcons = new JSONArray();
		for (int i = 1; i <= show.getInt("icons"); i++) {
			icons.put(BASE + "/live/img/show-" + id + "-" + i + ".png");
			largeIcons.put(BASE + "/live/img/show-" + id + "-" + i + "-large.png");
		}
		List<JSONObject> items = itemsOf("tvShow", id);
		JSONObject item = pick(items, false);
		List<String> uids = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		List<String> periods = new ArrayList<String>();
		for (JSONObject airing : items) {
			uids.add(airing.getString("channel"));
			names.add(channels.get(airing.getString("channel")).getString("cnName"));
			periods.add(period(airing));
		}
		return code(OK).put("tvShowId", id).put("tvShowName", show.getString("name"))
				.put("tvShowSubTitle", show.getString("subTitle")).put("tvShowImageUrl", showImage(id))
				.put("tvShowSubscriptionCount", followers(id)).put("tvShowDirector", show.getString("director"))
				.put("tvShowPresenter", show.getString("presenter")).put("tvShowEpisode", show.getInt("episodes"))
				.put("tvShowContent", show.getString("content"))
				.put("tvShowMessageCount", messageCounts.getOrDefault("tvshow_" + id, 0))
				.put("tvShowIcons", icons).put("tvShowLargeIcons", largeIcons)
				.put("playItemName", item == null ? "" : item.getString("name")).put("isSubscribed", follows(user, id) ? 1 : 0)
				.put("channelInfoUids", String.join(",", uids)).put("channelInfoNames", String.join(",", names))
				.put("periods", String.join(",", periods));
	}

	// ---- subscriptions (need a session)

	private JSONObject listSubscripts(Request request) throws Exception {
		User user = sessionUser(request);
		if (user == null) {
			return code(SESSION_EXPIRED);
		}
		JSONArray rows = new JSONArray();
		Set<String> channelUids = new LinkedHashSet<String>();
		for (JSONObject show : tvShows.values()) {
			if (follows(user, show.getInt("id"))) {
				rows.put(tvShowRow(show, user));
				for (JSONObject item : itemsOf("tvShow", show.getInt("id"))) {
					channelUids.add(item.getString("channel"));
				}
			}
		}
		JSONArray infos = new JSONArray();
		for (String uid : channelUids) {
			infos.put(channelInfo(channels.get(uid)));
		}
		return code(OK).put("tvShows", rows).put("channelInfos", infos);
	}

	private JSONObject addSubscript(Request request) throws Exception {
		User user = sessionUser(request);
		if (user == null) {
			return code(SESSION_EXPIRED);
		}
		String itemUid = request.param("playItemUid");
		String showId = request.param("tvShowId");
		if (!showId.isEmpty() ? !tvShows.containsKey(toInt(showId)) : !playItems.containsKey(itemUid)) {
			return code(UNKNOWN_ERROR);
		}
		if (!showId.isEmpty() ? user.tvShows.contains(toInt(showId)) : user.playItems.contains(itemUid)) {
			return code(ALREADY);
		}
		if (user.tvShows.size() + user.playItems.size() >= seed.getInt("maxSubscriptions")) {
			return code(SUBSCRIPTION_LIMIT);
		}
		if (!showId.isEmpty()) {
			user.tvShows.add(toInt(showId));
		} else {
			user.playItems.add(itemUid);
		}
		return code(OK);
	}

	/** By tvShowId: the programme and the follows of its play items; by playItemUid: that one. */
	private JSONObject deleteSubscript(Request request) throws Exception {
		User user = sessionUser(request);
		if (user == null) {
			return code(SESSION_EXPIRED);
		}
		boolean removed;
		String showId = request.param("tvShowId");
		if (!showId.isEmpty()) {
			int id = toInt(showId);
			removed = user.tvShows.remove(id);
			removed |= user.playItems.removeIf(uid -> playItems.get(uid).optInt("tvShow") == id);
		} else {
			removed = user.playItems.remove(request.param("playItemUid"));
		}
		return code(removed ? OK : ALREADY);
	}

	// ---- update

	/** 200 with the version when the seed's (or the stubserver.androidCode property's) is newer. */
	private JSONObject androidVersion(Request request) throws Exception {
		JSONObject version = seed.getJSONObject("version");
		int offered = Integer.getInteger(VERSION_PROPERTY, version.getInt("code"));
		if (offered <= toInt(request.param("androidCode"))) {
			return code(NO_UPDATE);
		}
		return code(OK).put("androidCode", offered).put("androidName", version.getString("name"))
				.put("downUrl", BASE + "/live/dynamic/in/android/TvApp.apk");
	}

	private static int toInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	// ---- files: images, streams

	/** A plain PNG in a colour of its name; "-large" names are bigger. */
	private static byte[] image(String name) throws IOException {
		boolean large = name.contains("-large");
		BufferedImage image = new BufferedImage(large ? 320 : 96, large ? 240 : 96, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(new Color(name.hashCode() & 0xffffff));
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		graphics.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** A live HLS playlist of the channel named by "uid.m3u8" (403 when not allowed). */
	private void stream(HttpExchange exchange, String file, boolean allowed) throws IOException {
		String uid = file.replace(".m3u8", "");
		if (!channels.containsKey(uid)) {
			send(exchange, 404, "text/plain", "no such channel".getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (!allowed) {
			send(exchange, 403, "text/plain", "bad signature".getBytes(StandardCharsets.UTF_8));
			return;
		}
		long sequence = System.currentTimeMillis() / 10000;
		// Only the playlist is served: its one segment, uid-sequence.ts, matches no path here and
		// gets 404, so no video reaches a player from it, unlike a real live source.
		String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:" + sequence
				+ "\n#EXTINF:10.0,\n" + uid + "-" + sequence + ".ts\n";
		send(exchange, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
	}

	/** A DDTV url's t is md5(salt + ia + hex(tm)), as the app's Md5Signer makes it. */
	private boolean signed(Request request) throws Exception {
		try {
			String text = seed.getString("signSalt") + request.param("ia")
					+ Long.toHexString(Long.parseLong(request.param("tm")));
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString().equals(request.param("t"));
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** "uid/n": a 302 to "uid/n-1", and from "uid/1" to the channel's stream. */
	private void redirect(HttpExchange exchange, String rest) throws IOException {
		String[] parts = rest.split("/");
		int hops = parts.length > 1 ? toInt(parts[1]) : 1;
		String location = hops > 1 ? BASE + "/live/redirect/" + parts[0] + "/" + (hops - 1)
				: BASE + "/live/stream/" + parts[0] + ".m3u8";
		exchange.getResponseHeaders().set("Location", location);
		exchange.sendResponseHeaders(302, -1);
	}
}
