/*
 * Queries a remote reputation service over HTTP and maps its JSON reply onto a
 * CloudScanner.Result. lookup() builds the request path from the data type and value, then sends a
 * GET with the API key in the x-apikey header. It reads at most 32768 bytes and turns
 * safety_verdict into a numeric verdict plus an optional detection name. Status is OK, EXPIRED for
 * 401 or 412, or ERROR for every other outcome; get() separately returns the constant 4.
 */
package app.core;

import com.telteno.browser.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerdictClient implements ResultListener<Integer> {
    public static final class Holder {
        public static final VerdictClient instance = new VerdictClient();
        /**
         * This is a blocking call with 10-second connect and read timeouts, so on Android it must
         * run off the main thread. dataType and data must be non-null, because equals() and
         * length() are called on them directly.
         */
        public static CloudScanner.Result lookup(String url, String key, String dataType, String data) {
            CloudScanner.Result r = new CloudScanner.Result();
            String fq;
            if (dataType.equals("bin") || dataType.equals("cert")) {
                String alg;
                if (data.length() == 40) {
                    alg = "sha1";
                } else if (data.length() == 64) {
                    alg = "sha256";
                } else {
                    // Any other length fails before any network work, so durationMs is left unset.
                    r.status = CloudScanner.Result.Status.ERROR;
                    return r;
                }
                fq = String.format("%s/%s/%s:%s", url, "bin", alg, data);
            } else {
                fq = String.format("%s/%s/%s", url, dataType, data);
            }
            String dt = R.InterceptorChain.userAgent(UltraLightScanner.context);
            // The start time is taken before connecting, so durationMs covers connect, transfer
            // and parsing.
            long start = System.currentTimeMillis();
            try {
                URL u = new URL(fq);
                URLConnection c = u.openConnection();
                // A non-HTTP URL ends as ERROR without any request being sent.
                if (c instanceof HttpURLConnection) {
                    HttpURLConnection hc = (HttpURLConnection) c;
                    hc.setRequestMethod("GET");
                    hc.setRequestProperty("Accept", "*/*");
                    hc.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    hc.setRequestProperty("x-apikey", key);
                    hc.setRequestProperty("User-Agent", dt);
                    hc.setConnectTimeout(10000);
                    hc.setReadTimeout(10000);
                    hc.connect();
                    int code = hc.getResponseCode();
                    if (code == 200) {
                        // Cache headers are read only when the connection allows caching. Only the
                        // first Cache-Control value is split on commas, and a directive counts
                        // only if it starts exactly with max-age=; for example,
                        // "max-age=300,private" sets maxAge to 300.
                        if (hc.getUseCaches()) {
                            Map<String, List<String>> h = hc.getHeaderFields();
                            List<String> cc = h.get("Cache-Control");
                            if (cc != null && cc.size() > 0) {
                                String[] dir = cc.get(0).split(",");
                                for (String s : dir) {
                                    if (s.startsWith("max-age=")) {
                                        String[] dir2 = s.split("=");
                                        r.maxAge = Integer.parseInt(dir2[1]);
                                    }
                                }
                            }
                        }
                        // Responses over 32768 bytes are rejected; the extra room holds the chunk that crosses the limit.
                        byte[] buf = new byte[32768 + 4096];
                        InputStream in = hc.getInputStream();
                        int rd = 0;
                        int tr = 0;
                        try {
                            // Each read lands at offset tr and asks for at most 4096 bytes. After
                            // eight full reads tr is 32768, which is not over the limit, so a
                            // ninth read at offset 32768 still fits in the 36864-byte buffer and
                            // then trips the check.
                            while (rd != -1) {
                                rd = in.read(buf, tr, 4096);
                                if (rd == -1) {
                                    break;
                                }
                                tr += rd;
                                if (tr > 32768) {
                                    break;
                                }
                            }
                        } finally {
                            in.close();
                            hc.disconnect();
                        }
                        if (tr > 32768) {
                            r.status = CloudScanner.Result.Status.ERROR;
                            return r;
                        }
                        // An empty 200 body counts as an error rather than as an OK with no
                        // verdict.
                        if (tr == 0) {
                            r.status = CloudScanner.Result.Status.ERROR;
                            return r;
                        }
                        // The whole buffer is decoded, and trim() drops the zero bytes left in the
                        // unused tail, since U+0000 is below a space.
                        String js = new String(buf, StandardCharsets.UTF_8).trim();
                        JSONObject root = new JSONObject(js);
                        // A missing safety_verdict or value leaves verdict untouched, and the
                        // response still counts as OK.
                        if (root.has("safety_verdict")) {
                            JSONObject sv = root.getJSONObject("safety_verdict");
                            if (sv.has("value")) {
                                String v = sv.getString("value");
                                // Service words map to codes. known_clean differs by type, giving
                                // 2 for cert and 0 otherwise, and any unrecognised word gives -1.
                                switch (v) {
                                    case "known_clean":
                                        if (dataType.equals("cert")) {
                                            r.verdict = 2;
                                        } else {
                                            r.verdict = 0;
                                        }
                                        break;
                                    case "malicious":
                                        r.verdict = 99;
                                        break;
                                    case "pu":
                                        r.verdict = 50;
                                        break;
                                    case "unknown":
                                        r.verdict = 150;
                                        break;
                                    case "unwanted":
                                        r.verdict = 80;
                                        break;
                                    case "undetected":
                                        r.verdict = 101;
                                        break;
                                    default:
                                        r.verdict = -1;
                                        break;
                                }
                            }
                            if (sv.has("detection_name")) {
                                r.detectionName = sv.getString("detection_name");
                            }
                        }
                        if (root.has("prevalence")) {
                            JSONObject pr = root.getJSONObject("prevalence");
                            if (pr.has("rating")) {
                                pr.getInt("rating");
                            } else if (pr.has("class")) {
                                pr.getInt("class");
                            }
                        }
                        if (root.has("categorization")) {
                            JSONObject cat = root.getJSONObject("categorization");
                            if (cat.has("value")) {
                                JSONObject val = cat.getJSONObject("value");
                                if (val.has("name")) {
                                    val.getString("name");
                                }
                            }
                        }
                        // OK is set only after all parsing succeeded; a JSONException from any
                        // getter above jumps to the catch and yields ERROR instead.
                        r.status = CloudScanner.Result.Status.OK;
                        // Math.max clamps the duration to zero in case the wall clock moved
                        // backward during the call.
                        r.durationMs = Math.max(0, System.currentTimeMillis() - start);
                        return r;
                    } else if (code == 401 || code == 412) {
                        hc.disconnect();
                        r.status = CloudScanner.Result.Status.EXPIRED;
                        r.durationMs = Math.max(0, System.currentTimeMillis() - start);
                        return r;
                    } else {
                        hc.disconnect();
                        r.status = CloudScanner.Result.Status.ERROR;
                        r.durationMs = Math.max(0, System.currentTimeMillis() - start);
                        return r;
                    }
                } else {
                    r.status = CloudScanner.Result.Status.ERROR;
                    return r;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            r.status = CloudScanner.Result.Status.ERROR;
            r.durationMs = Math.max(0, System.currentTimeMillis() - start);
            return r;
        }
    }

    /**
     * get() does not involve lookup(); every call returns a fixed 4.
     */
    @Override
    public final Integer get() {
        return 4;
    }
}
