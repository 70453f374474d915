/*
 * Names a group of requests and matches Volley requests by the name of their RequestTag, so tags
 * with equal names act as one group. Each instance also gets a process-wide sequential id and an
 * optional sticky flag that isStickyTag reads.
 */
package app.core;

import com.android.volley.Request;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestTag implements RequestQueue2.RequestMatcher {
    private static AtomicInteger nextId = new AtomicInteger();
    private int id;
    private String name;
    private boolean sticky;
    String label;

    RequestTag(String name) {
        this(name, false);
    }

    RequestTag(String name, boolean sticky) {
        this.name = name;
        this.sticky = sticky;
        // Ids start at 1 and are unique per instance, but matches and equals ignore them.
        this.id = nextId.incrementAndGet();
    }

    static boolean isStickyTag(Object tag) {
        // Any tag that is not a RequestTag, null included, counts as not sticky.
        return (tag instanceof RequestTag) && ((RequestTag) tag).sticky;
    }

    @Override
    public String toString() {
        String tag = label == null ? "" : " (" + label + ")";
        return String.format(Locale.US, "", name, id, tag);
    }

    @Override
    public boolean matches(Request<?> apiRequest) {
        Object tag = apiRequest.getTag();
        return (tag instanceof RequestTag) && ((RequestTag) tag).name.equals(name);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by name only, and a String equal to the name also counts: new
        // RequestTag("a").equals("a") is true.
        if (obj instanceof String) {
            return name.equals(obj);
        }
        if (obj instanceof RequestTag) {
            return name.equals(((RequestTag) obj).name);
        }
        return super.equals(obj);
    }
}
