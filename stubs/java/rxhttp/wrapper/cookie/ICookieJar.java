package rxhttp.wrapper.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for RxHttp's ICookieJar (not served by the registry): an OkHttp CookieJar whose cookies
 * are kept by URL through saveCookie / loadCookie.
 */
public interface ICookieJar extends CookieJar {

    void saveCookie(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookie(HttpUrl url);

    @Override
    default void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        saveCookie(url, cookies);
    }

    @Override
    default List<Cookie> loadForRequest(HttpUrl url) {
        return loadCookie(url);
    }
}
