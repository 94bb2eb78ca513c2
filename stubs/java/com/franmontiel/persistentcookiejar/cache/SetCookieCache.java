// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.cache): the cookies in memory,
// one per name, domain and path; a newer cookie replaces the one it matches.
package com.franmontiel.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public SetCookieCache() {
    }

    static String key(Cookie cookie) {
        return (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.remove(key(cookie));
            cookies.put(key(cookie), cookie);
        }
    }

    public synchronized void removeAll(Collection<Cookie> gone) {
        for (Cookie cookie : gone) {
            cookies.remove(key(cookie));
        }
    }

    public synchronized List<Cookie> all() {
        return new ArrayList<>(cookies.values());
    }
}
