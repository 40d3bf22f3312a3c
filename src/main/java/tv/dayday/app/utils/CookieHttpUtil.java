/*
 * Wraps one static asynchronous HTTP client, so every call here shares its timeout, cookie store
 * and redirect handler. The JSON get and post paths add a v=1 parameter and check the network
 * through NetworkUtil. Before each request they load persisted cookies into the client through
 * syncCookies and wrap the caller's handler in a ProtocolResponseHandler. Each JSON request
 * carries a LoginCallback whose execute repeats the same request with a null callback. When
 * checkNetwork returns false, the handler's onFinish runs at once, and the request goes out only
 * if NetworkUtil later calls the listener's onContinue.
 */
package tv.dayday.app.utils;

import android.content.Context;

import com.ab.http.AsyncHttpClient;
import com.ab.http.FileAsyncHttpResponseHandler;
import com.ab.http.PersistentCookieStore;
import com.ab.http.RequestParams;

import java.util.List;

import org.apache.http.client.RedirectHandler;
import org.apache.http.cookie.Cookie;

import tv.dayday.app.protocol.JsonAsyncHttpResponseHandler;
import tv.dayday.app.protocol.ProtocolResponseHandler;

/**
 * <p>
 * HttpClient 的封装，提供本地 Cookie 持久化与同步
 * </p>
 */
public class CookieHttpUtil {

    /**
     * Nothing in this class resets the client, so a redirect handler set by getWithRedirect stays
     * on it for later requests.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();// 实例话对象
    private static int timeout = 15000;

    static {
        // Applies the default timeout once, when the class loads; setTimeout later updates both
        // the stored value and the client.
        client.setTimeout(timeout);
    }

    public static AsyncHttpClient getClient() {
        return client;
    }

    public static int getTimeout() {
        return timeout;
    }

    public static void setTimeout(int timeout) {
        CookieHttpUtil.timeout = timeout;
        client.setTimeout(CookieHttpUtil.timeout);
    }

    // 同步cookie值到HttpClient
    public static void syncCookies(Context context) {

        // A new store is built from the context on every request and installed on the shared
        // client, replacing the previous one.
        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        client.setCookieStore(cookieStore);
        // 如果http返回的response中有cookie那么下次与服务器交互的时候会把这些cookie发送到服务器
        // 向HttpClient中写入从本地读取的cookie
        List<Cookie> cookies = cookieStore.getCookies();
        // 判断是否有值
        if (cookies != null && cookies.size() > 0) {
            // 取得第一个值、
            Cookie cookie = cookies.get(0);
            // Only the first stored cookie is sent as an explicit Cookie header; an empty or null
            // list adds no header here.
            client.addHeader("Cookie", cookie.getName() + "=" + cookie.getValue());
        }
    }

    /**
     * 自动添加cookie与检测有网络
     *
     * @param context
     * @param url
     * @param handler
     */
    public static void get(Context context, String url, JsonAsyncHttpResponseHandler handler) {
        get(context, url, null, handler);
    }

    /**
     * 设置支持重定向
     *
     * @param context
     * @param url
     * @param handler
     * @param redirectHandler
     */
    public static void getWithRedirect(Context context, String url, JsonAsyncHttpResponseHandler handler,
                                       RedirectHandler redirectHandler) {
        // A null redirect handler leaves whatever handler the client already has.
        if (redirectHandler != null) {
            client.setRedirectHandler(redirectHandler);
        }
        get(context, url, null, handler);
    }

    /**
     * 自动添加cookie与检测有网络
     *
     * @param context
     * @param url
     * @param params
     * @param handler
     */
    public static void get(Context context, final String url, RequestParams params,
                           final JsonAsyncHttpResponseHandler handler) {
        // 将常用参数传入
        final String finalUrl = url + (url.contains("?") ? "&" : "?") + "v=" + "1";
        final RequestParams finalParams = params;
        // The retry issued through execute passes a null callback, so a repeated request carries
        // no callback of its own.
        final ProtocolResponseHandler.LoginCallback callback = new ProtocolResponseHandler.LoginCallback(handler) {
            @Override
            public void execute() {
                doGet(context, finalUrl, finalParams, handler, null);
            }
        };
        // 如果有网络就进行链接
        if (NetworkUtil.checkNetwork(context, new NetworkUtil.ContinueGoListener() {
            @Override
            public void onContinue() {
                doGet(context, finalUrl, finalParams, handler, callback);
            }
        })) {
            // A true result sends the request now; otherwise the handler is finished, and the
            // listener above is the only path that still sends it.
            doGet(context, finalUrl, finalParams, handler, callback);
        } else {
            handler.onFinish();
        }
    }

    static void doGet(Context context, String url, RequestParams params, JsonAsyncHttpResponseHandler handler,
                      ProtocolResponseHandler.LoginCallback callback) {
        syncCookies(context);
        client.get(url, params, new ProtocolResponseHandler(context, handler, callback));
    }

    static void doPost(Context context, String url, RequestParams params, JsonAsyncHttpResponseHandler handler,
                       ProtocolResponseHandler.LoginCallback callback) {
        syncCookies(context);
        client.post(url, params, new ProtocolResponseHandler(context, handler, callback));
    }

    public static void post(Context context, String url, JsonAsyncHttpResponseHandler handler) {
        post(context, url, null, handler);
    }

    public static void post(Context context, final String url, RequestParams params,
                            final JsonAsyncHttpResponseHandler handler) {
        // 将常用参数传入
        if (params == null) {
            // A missing params object is replaced, but a non-null one is changed in place, so the
            // caller's RequestParams also gains v=1.
            params = new RequestParams();
        }
        params.put("v", "1");
        final RequestParams finalParams = params;
        final ProtocolResponseHandler.LoginCallback callback = new ProtocolResponseHandler.LoginCallback(handler) {
            @Override
            public void execute() {
                doPost(context, url, finalParams, handler, null);
            }
        };

        if (NetworkUtil.checkNetwork(context, new NetworkUtil.ContinueGoListener() {
            @Override
            public void onContinue() {
                doPost(context, url, finalParams, handler, callback);
            }
        })) {
            doPost(context, url, finalParams, handler, callback);
        } else {
            handler.onFinish();
        }
    }

    /**
     * Unlike get and post, the file transfers skip the network check, the v parameter and the
     * ProtocolResponseHandler wrapper, and pass the handler straight to the client.
     */
    public static void postFile(Context context, String url, RequestParams params, FileAsyncHttpResponseHandler handler) {
        syncCookies(context);
        client.post(url, params, handler);
    }

    public static void getFile(Context context, String url, RequestParams params, FileAsyncHttpResponseHandler handler) {
        syncCookies(context);
        client.get(url, params, handler);
    }
}
