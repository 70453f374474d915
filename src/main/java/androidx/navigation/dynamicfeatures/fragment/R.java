package androidx.navigation.dynamicfeatures.fragment;

import android.text.TextUtils;

import app.core.FilterRules.FilterRule;
import app.core.SignaturePatterns.SignaturePattern;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Not a resource class: a holder of the app's own helpers, under the names the code calls them by.
 */
public final class R {
    private R() {
    }

    public static final class if_ {
        private if_() {
        }

        /**
         * Reads the scan jobs' file filter rules from their JSON form: an array of objects with
         * key, name, digest, exact and patterns (each with offset, bytes in hex and indirect). A
         * null or empty text, or one that does not parse, gives no rules.
         */
        public static List<FilterRule> IconCompatParcelizer(String rules) {
            List<FilterRule> result = new ArrayList<>();
            if (TextUtils.isEmpty(rules)) {
                return result;
            }

            try {
                JSONArray array = new JSONArray(rules);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject rule = array.getJSONObject(i);
                    List<SignaturePattern> patterns = new ArrayList<>();
                    JSONArray patternArray = rule.optJSONArray("patterns");
                    if (patternArray != null) {
                        for (int j = 0; j < patternArray.length(); j++) {
                            JSONObject pattern = patternArray.getJSONObject(j);
                            String hex = pattern.getString("bytes");
                            byte[] bytes = new byte[hex.length() / 2];
                            for (int k = 0; k < bytes.length; k++) {
                                bytes[k] = (byte) Integer.parseInt(hex.substring(2 * k, 2 * k + 2), 16);
                            }
                            patterns.add(new SignaturePattern(pattern.getInt("offset"), bytes,
                                    pattern.optBoolean("indirect", false)));
                        }
                    }
                    result.add(new FilterRule(rule.optString("key", null), rule.optString("name", null),
                            rule.optString("digest", null), rule.optBoolean("exact", false), patterns));
                }
            } catch (JSONException | NumberFormatException e) {
                result.clear();
            }
            return result;
        }
    }
}
