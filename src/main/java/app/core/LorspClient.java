/*
 * Implements the service's URL-reputation lookups on a private handler thread. registerNrs queues
 * each URL as message 2, and handleMessage answers it from the local SQLite cache or from a remote
 * query. The remote query uses settings from an ApiConfig "doorman" that is fetched by a separate
 * refresh message and retried with backoff. Fields such as state, doorman, retryCount and
 * nextRefreshTime are shared between the refresh and lookup paths through that one looper. Several
 * other interface methods only clear the cache or return fixed codes.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.R;

import com.telteno.spapi.OrspNrsTuple;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

public final class LorspClient extends OrspService.Stub implements Handler.Callback {
    private static long keyLong = -3674094590133974457L;

    /**
     * Bound to the "Lorsp client" looper, so refresh and lookup messages run one at a time in the
     * order they are posted.
     */
    public final Handler handler;
    /**
     * Elapsed-realtime deadline in ms after which a lookup posts a doorman refresh; 0 until the
     * first successful fetch.
     */
    private long nextRefreshTime;

    public String configUrl;
    public String baseUrl;
    private final String deviceId;
    public String clientVersion;
    private Context context;
    /**
     * 0 before any fetch, 1 while fetching, 2 after a successful fetch, 3 after all retries
     * failed.
     */
    private int state = 0;
    /**
     * Remaining fetch retries; reset to 4 on success and whenever a lookup forces a new refresh.
     */
    private int retryCount = 4;
    private ApiConfig doorman;
    private String requestTag = "";
    /**
     * Static counters kept in 0..127 by the % 128 updates; their parity selects branches in
     * several methods.
     */
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    private static int keyIntA;
    private static char keyChar;

    @Override
    public final long getSize(String tag) {
        sequenceA = (sequenceB + 35) % 128;
        // Stored tag is later passed to OrspRuleParser.parse for every remote result.
        this.requestTag = tag;
        decode(-78797586 - Long.signum(SystemClock.elapsedRealtimeNanos()), new char[] {},
                (char) (MotionEvent.axisFromString("") + 1), new char[] {}, new char[] {}).intern();
        CacheDatabase.Helper dbhelper = CacheDatabase.open(context).helper;
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        // Wipes every cached rule, so later lookups go to the remote service until new results are
        // stored.
        CacheDatabase.Helper.deleteAll(db, "");
        sequenceB = (sequenceA + 23) % 128;
        return 0;
    }

    @Override
    public final void setTimeout(long timeout) {
        sequenceA = (sequenceB + 111) % 128;
        // Clears the tag used when parsing later results, and also wipes the cache.
        this.requestTag = null;
        decode(-78797587 - Gravity.getAbsoluteGravity(0, 0), new char[] {}, (char) Color.alpha(0),
                new char[] {}, new char[] {}).intern();
        CacheDatabase.Helper dbhelper = CacheDatabase.open(context).helper;
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        CacheDatabase.Helper.deleteAll(db, "");
        sequenceA = (sequenceB + 67) % 128;
    }

    @Override
    public final int registerNrs(long id, String url, int flags, boolean bridgeMode, OrspNrsCallback callback) {
        decode(-78797587 - KeyEvent.keyCodeFromString(""), new char[] {}, (char) Color.blue(0),
                new char[] {}, new char[] {}).intern();
        // Lookup is only queued here and returns 0 at once; the answer reaches the callback later
        // from handleMessage.
        this.handler.sendMessage(this.handler.obtainMessage(2, new OrspRuleParser(url, callback)));
        sequenceA = (sequenceB + 121) % 128;
        return 0;
    }

    @Override
    public final int getStatus(int flags) {
        // Cache is cleared on both branches; only the returned 0 or 1 depends on the counter's
        // parity.
        sequenceA = (sequenceB + 81) % 128;
        int result;
        if (sequenceA % 2 != 0) {
            CacheDatabase.Helper dbhelper = CacheDatabase.open(this.context).helper;
            SQLiteDatabase db = dbhelper.getWritableDatabase();
            CacheDatabase.Helper.deleteAll(db, "");
            result = 0;
        } else {
            CacheDatabase.Helper dbhelper = CacheDatabase.open(this.context).helper;
            SQLiteDatabase db = dbhelper.getWritableDatabase();
            CacheDatabase.Helper.deleteAll(db, "");
            result = 1;
        }
        return result;
    }

    public LorspClient(Context c) {
        this.deviceId = DeviceIdProvider.get(c);

        // Dedicated thread keeps network and database work off the caller's thread; it is started
        // here and never stopped.
        HandlerThread hthread = new HandlerThread("Lorsp client");
        hthread.start();
        this.handler = new Handler(hthread.getLooper(), this);
        this.context = c;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        sequenceB = (sequenceA + 29) % 128;
        // the message code that triggers the doorman refresh depends on the counter parity
        int refreshWhat;
        if (sequenceB % 2 != 0) {
            decode(-78797586 - Long.signum(SystemClock.elapsedRealtime()), new char[] {},
                    (char) View.MeasureSpec.getMode(1), new char[] {}, new char[] {}).intern();
            refreshWhat = 0;
        } else {
            decode(-78797586 - Long.signum(SystemClock.elapsedRealtime()), new char[] {},
                    (char) View.MeasureSpec.getMode(0), new char[] {}, new char[] {}).intern();
            refreshWhat = 1;
        }
        // Refresh path: fetches the doorman config synchronously and either schedules a retry or
        // records the new config.
        if (msg.what == refreshWhat) {
            this.state = 1;
            ArrayList<DialogHelper> flags = new ArrayList<>();
            flags.add(new DialogHelper("lorsp"));
            CredentialsRequest credentials = new CredentialsRequest("simple", "lorsp-android", this.clientVersion,
                    this.baseUrl, flags);
            ConfigFetcher configFetcher = new ConfigFetcher(this.configUrl, this.deviceId, credentials,
                    new HttpConfig.HttpConfigBuilder());
            ApiConfig config = configFetcher.fetchConfig();
            if (config == null || configFetcher.statusCode != 1) {
                this.retryCount--;
                if (this.retryCount >= 0) {
                    // Backoff grows with each failure: retryCount 3, 2, 1, 0 give delays of 1000,
                    // 2000, 3000 and 4000 ms, and the next failure sets state 3.
                    this.handler.sendMessageDelayed(this.handler.obtainMessage(1), (long) (1000 * (4 - this.retryCount)));
                } else {
                    this.state = 3;
                }
            } else {
                this.doorman = config;
                this.state = 2;
                this.retryCount = 4;
                long ttl = this.doorman.getTtl("lorsp", "");
                // TTL is floored at 60 seconds; refresh falls due at half the TTL, so ttl 60 gives
                // a deadline 30000 ms ahead.
                if (ttl < 60) {
                    ttl = 60;
                }
                this.nextRefreshTime = SystemClock.elapsedRealtime() + ttl * 1000 / 2;
            }
            return true;
        }

        if (msg.what != 2) {
            return false;
        }

        // Lookups also drive refresh: once the deadline has passed, message 1 is posted unless a
        // refresh message is already pending.
        if (this.nextRefreshTime != 0 && this.nextRefreshTime < SystemClock.elapsedRealtime()) {
            sequenceA = (sequenceB + 113) % 128;
            if (sequenceA % 2 == 0 ? !this.handler.hasMessages(0) : !this.handler.hasMessages(1)) {
                this.handler.sendEmptyMessage(1);
            }
        }
        OrspRuleParser ruleParser = (OrspRuleParser) msg.obj;
        // Normalized URL keeps only scheme, host, port and path, so query and fragment variants
        // share one cache key.
        URI uri = toUri(ruleParser.sourceName);
        if (uri == null) {
            return true;
        }
        String furl = uri.toString();
        if (TextUtils.isEmpty(furl)) {
            return true;
        }
        String domain = uri.getHost();
        String urlKey = R.Con.IconCompatParcelizer(furl);
        CacheDatabase cache = CacheDatabase.open(this.context);
        SessionManager.RuleResult rule = cache.helper.find(urlKey);
        if (rule != null) {
            sequenceA = (sequenceB + 5) % 128;
            // expire 0 means the cached rule never expires; a live rule is answered with flag bit
            // 2 set and no network call.
            if (!(rule.expire != 0 && System.currentTimeMillis() > rule.expire)) {
                OrspNrsTuple tuple = new OrspNrsTuple();
                tuple.flags |= 2;
                tuple.action = rule.action;
                tuple.domain = domain;
                try {
                    ruleParser.callback.QueryNrsResponseReceived(tuple, null);
                } catch (RemoteException e3) {
                    e3.printStackTrace();
                }
                return true;
            }
        }

        // After retries are exhausted, each lookup fails immediately but restarts the refresh
        // cycle with a full retry budget.
        if (this.state == 3) {
            ruleParser.deliver("doorman not ok");
            this.retryCount = 4;
            this.handler.sendEmptyMessage(1);
            return true;
        }

        sequenceA = (sequenceB + 109) % 128;
        ApiConfig d2 = this.doorman;
        if (sequenceA % 2 == 0) {
            // always throws ArithmeticException
            int unused = 62 / 0;
        }
        // The doorman may still be null while the first fetch is in flight; the lookup fails and
        // another refresh is requested.
        if (d2 == null) {
            ruleParser.deliver("doorman not ok");
            this.retryCount = 4;
            this.handler.sendEmptyMessage(1);
            return true;
        }
        // API key, endpoint and extra headers all come from the doorman's "lorsp" entry, so the
        // lookup depends on a successful refresh.
        String apiKey = (String) d2.getParams("lorsp", "", "params").get("apikey");
        String str = this.doorman.getServiceUrl("lorsp", "");
        String str2 = this.deviceId;
        NrsSession apiRequest = new NrsSession(apiKey, str, furl, str2, this.doorman.getParams("lorsp", "", "headers"),
                new HttpConfig.HttpConfigBuilder());
        String result = apiRequest.read();
        if (apiRequest.status != 1) {
            int status = apiRequest.status;
            // Status 4 from the remote service triggers a doorman refresh, unless one is already
            // queued; the error result is still delivered.
            if (apiRequest.status == 4) {
                sequenceA = (sequenceB + 3) % 128;
                if (sequenceA % 2 == 0 ? !this.handler.hasMessages(0) : !this.handler.hasMessages(1)) {
                    sequenceB = (sequenceA + 53) % 128;
                    this.handler.sendEmptyMessage(1);
                }
            }
            ruleParser.deliver(result);
            return true;
        }

        // parse returns the rule to cache, or null, in which case nothing is stored.
        SessionManager.RuleResult bestResult = ruleParser.parse(domain, urlKey, result, this.requestTag);
        if (bestResult != null) {
            CacheDatabase.Helper db = cache.helper;
            SQLiteDatabase ldb = db.getWritableDatabase();
            // Eviction runs only when adding a new key to a table that already holds 10000 or more
            // rows.
            if (db.find(bestResult.idHash) == null
                    && ((int) CacheDatabase.Helper.count(db.getReadableDatabase(), "")) >= 10000) {
                DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "");
                CacheDatabase.Helper.decode(ExpandableListView.getPackedPositionGroup(0L), new char[] {},
                        (char) (Process.getGidForName("") + 1), new char[] {}, new char[] {}).intern();
                try {
                    // First drops rows whose c3 expiry is set and already past.
                    ldb.execSQL(new StringBuilder().append("DELETE from t1 WHERE c3>0 AND c3 < ")
                            .append(System.currentTimeMillis()).toString());
                } catch (SQLException e) {
                    CacheDatabase.Helper.decode(
                            -1 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), new char[] {},
                            (char) (Process.myPid() >> 22), new char[] {}, new char[] {}).intern();
                    e.getMessage();
                }
                DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "");
                CacheDatabase.Helper.decode(TextUtils.indexOf("", '0') + 1, new char[] {},
                        (char) (Process.myTid() >> 22), new char[] {}, new char[] {}).intern();
                int count = (int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "");
                if (count >= 10000) {
                    // If the table is still full, trim leaves 1000 rows of headroom: count 10500
                    // gives trimBy 1500, leaving 9000.
                    int trimBy = (count - 10000) + 1000;
                    db.trim(trimBy, false);
                    int newTrim = ((int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "")) - 10000 + 1000;
                    // Second trim, with the flag set, runs only if the first one did not bring the
                    // count under the target.
                    if (newTrim > 0) {
                        db.trim(newTrim, true);
                    }
                }
            }

            ContentValues values = new ContentValues();
            values.put("", bestResult.idHash);
            values.put("", Integer.valueOf(bestResult.action));
            values.put("", Long.valueOf(bestResult.expire));
            // Insert failure ends the lookup quietly; the answer was already sent to the callback
            // by parse or by the caller.
            if (ldb.insert("", null, values) == -1) {
                CacheDatabase.Helper.decode(View.resolveSizeAndState(0, 0, 0), new char[] {},
                        (char) (KeyEvent.getMaxKeyCode() >> 16), new char[] {}, new char[] {}).intern();
                return true;
            }
        }
        return true;
    }

    /**
     * Returns null for URLs that java.net.URL or URI reject; the caller then drops the lookup
     * without calling back.
     */
    private static URI toUri(String url) {
        try {
            URL u = new URL(url);
            String protocol = u.getProtocol();
            String host = u.getHost();
            return new URI(protocol, null, host, u.getPort(), u.getPath(), null, null);
        } catch (MalformedURLException e) {
            decode(-78797587 - View.resolveSizeAndState(0, 0, 0), new char[] {},
                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[] {}, new char[] {}).intern();
        } catch (URISyntaxException e2) {
            decode(Color.red(0) - 78797587, new char[] {},
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[] {}, new char[] {}).intern();
        }
        sequenceA = (sequenceB + 109) % 128;
        return null;
    }

    /**
     * XORs each cipher char with a rolling key advanced by CharCipher.iterate and with the static
     * key fields. It returns an empty string at once when keyInit is empty.
     */
    public static String decode(int offset, char[] keyInit, char seed, char[] cipherText, char[] stateInit) {
        sequenceB = (sequenceA + 67) % 128;
        if (keyInit.length == 0) {
            return "";
        }
        char[] key = keyInit.clone();
        char[] keyState = stateInit.clone();
        // Seeds the first key char and the third state char before iteration; both arrays are
        // clones, so the caller's arrays stay unchanged.
        key[0] = (char) (seed ^ key[0]);
        keyState[2] += (char) offset;
        int length = cipherText.length;
        char[] plain = new char[length];
        int k = 0;
        while (k < length) {
            CharCipher.iterate(key, keyState, k);
            // Uses key[(k + 3) % 4], so the key array needs at least four chars once cipherText is
            // non-empty.
            plain[k] = (char) (cipherText[k] ^ key[(k + 3) % 4] ^ keyLong ^ keyIntA ^ keyChar);
            k++;
            sequenceB = (sequenceA + 71) % 128;
        }
        String result = new String(plain);
        sequenceA = (sequenceB + 49) % 128;
        return result;
    }

    @Override
    public final int submit(byte[] flags, byte[] data, String tag, String propList, OrspSubmitCallback cb) {
        sequenceA = (sequenceB + 15) % 128;
        sequenceB = (sequenceA + 109) % 128;
        return 6;
    }

    @Override
    public final int subscribe(byte[] flags, int token, int length, int options, OrspCallback callback) {
        sequenceB = (sequenceA + 51) % 128;
        sequenceB = (sequenceA + 119) % 128;
        return 0x06;
    }

    @Override
    public final String getVersion() {
        sequenceA = (sequenceB + 57) % 128;
        sequenceA = (sequenceB + 5) % 128;
        return null;
    }

    @Override
    public final String getInfo(String message) {
        sequenceA = (sequenceB + 13) % 128;
        sequenceB = (sequenceA + 69) % 128;
        // Echoes the given message unchanged.
        return message;
    }

    @Override
    public final int verify(byte[] id, byte[] md5, OrspSubmitCallback callback) {
        sequenceA = (sequenceB + 97) % 128;
        // Result depends on counter parity: 123 when even, 6 when odd.
        return sequenceA % 2 == 0 ? 123 : 6;
    }

    @Override
    public final long getTime() {
        sequenceB = (sequenceA + 55) % 128;
        // j is 1 when sequenceB is odd and 0 otherwise.
        long j = (sequenceB % 2 != 0 ? 1 : 0);
        sequenceA = (sequenceB + 105) % 128;
        if (sequenceA % 2 != 0) {
            return j;
        }
        // always throws NullPointerException
        ((LorspClient) null).hashCode();
        return j;
    }

    @Override
    public final int register(String query, OrspSubmitCallback callback) {
        sequenceB = (sequenceA + 49) % 128;
        sequenceA = (sequenceB + 93) % 128;
        return 0x06;
    }

    @Override
    public final String getId() {
        sequenceA = (sequenceB + 107) % 128;
        if (sequenceA % 2 == 0) {
            // always throws NullPointerException
            int[] numArray = null;
            int i = numArray.length;
        }
        return ".";
    }
}
