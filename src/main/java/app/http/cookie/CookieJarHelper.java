/*
 * Static pass-throughs that load or save a URL's cookie list by delegating directly to the given
 * cookie jar.
 */
package app.http.cookie;

import java.util.List;

import okhttp3.HttpUrl;

import rxhttp.wrapper.cookie.ICookieJar;

public abstract class CookieJarHelper {
    public static List loadCookies(ICookieJar cookieJar, HttpUrl httpUrl) {
        return cookieJar.loadCookie(httpUrl);
    }

    public static void saveCookies(ICookieJar cookieJar, HttpUrl httpUrl, List list) {
        cookieJar.saveCookie(httpUrl, list);
    }
}
