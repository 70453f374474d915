package app.core;

import android.os.RemoteException;
import android.text.TextUtils;

import com.telteno.spapi.OrspNrsCategory;
import com.telteno.spapi.OrspNrsTuple;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the backend JSON response for NRS queries.
 *
 * Extracts the category values, the TTL and the action from the
 * response and reports the result to the callback.
 */
public final class OrspRuleParser {

	/** Name given at construction. */
	final String sourceName;
	/** Listener to notify with parsed NRS tuples. */
	final OrspNrsCallback callback;

    public OrspRuleParser(String name, OrspNrsCallback cb) {
        this.sourceName = name;
        this.callback = cb;
    }


    /**
     * Parses the NRS response, reports the resulting OrspNrsTuple to the
     * callback and returns the rule result.
     *
     * @param hookHash domain stored in the tuple
     * @param idHash   identifier passed to the rule result
     * @param nrsJson  raw response JSON content
     * @param config   rule configuration JSON, may be null
     */
    public final SessionManager.RuleResult parse(String hookHash, String idHash, String nrsJson, String config) {

        if(TextUtils.isEmpty(nrsJson))
        {
            //Notify client and finish
            deliver(null);
            return null;
        }

        decodeString(new char[]{}).intern();

        OrspNrsTuple orspNrsTuple = null;
        SessionManager.RuleResult action = null;

        try {

            JSONObject decodedJson = new JSONObject(nrsJson);
            JSONObject responseJsonObject = decodedJson.getJSONObject("");
            JSONObject categoryJsonObject = (JSONObject) responseJsonObject.getJSONObject("");

            orspNrsTuple = new OrspNrsTuple();

            orspNrsTuple.flags |= 1;
            orspNrsTuple.cats = buildCategories(categoryJsonObject);

            int an = maxAction(config, categoryJsonObject);

            orspNrsTuple.action = an;

            orspNrsTuple.domain = hookHash;

            // the TTL is relative to now; without one the result does not expire
            long expire = responseJsonObject.has("ttl")
                          ? System.currentTimeMillis() + Long.parseLong(responseJsonObject.getString("ttl").trim())
                          : 0;

            action = new SessionManager.RuleResult(idHash, an, expire);

            try
            {
                //send the response tuple and JSON to client.
                callback.QueryNrsResponseReceived(orspNrsTuple, new String[] {nrsJson});
                //then we finish.
                return action;

            }catch (RemoteException e)
            {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            deliver(nrsJson);
        }
        return action;
    }


    /**
     * Builds the ORSP category array from the JSON content.
     */
	private static OrspNrsCategory[] buildCategories(JSONObject categoryJsonObject) throws JSONException {
		if (categoryJsonObject.length() != 0) {
			final OrspNrsCategory[] retval = new OrspNrsCategory[categoryJsonObject.length()];
			Iterator<String> keyIt = categoryJsonObject.keys();
			int index = 0;
			while (keyIt.hasNext()) {
				String key = keyIt.next();
				final OrspNrsCategory c = new OrspNrsCategory();
				c.name = key;
				c.value = categoryJsonObject.getInt(key);
				retval[index++] = c;
			}
			return retval;

		} else {
			return null;
		}
	}


    /**
     * Determines the action from the config: starting from the default action,
     * takes the highest action of the rule sets whose rules all match.
     */
	private static int maxAction(String config, JSONObject categoryJsonObject) throws JSONException {
		if (config == null)
			return 0;

		JSONObject jo = new JSONObject(config);

		int action = parseAction(jo.getString("default_action"));

		JSONArray categoryList = jo.getJSONArray("rule_sets");

		if (categoryList == null)
			return action;

		ensureUnknownMarker(categoryJsonObject);
		for (int i = 0; i < categoryList.length() && action != 3; i++) {
			JSONObject ruleSet = categoryList.getJSONObject(i);
			JSONArray rules = ruleSet.getJSONArray("rules");

			if (rules == null)
				continue;

			boolean ruleResult = true;

			for (int j = 0; j < rules.length() && ruleResult; j++) {
				JSONObject rule = rules.getJSONObject(j);
				String category = rule.getString("");

				if (!categoryJsonObject.has(category)) {
					decodeString(new char[]{}).intern();
					ruleResult = false;

				} else {
					int categoryValue = categoryJsonObject.getInt(category);
					String operation = rule.getString("").trim();
					int triggerValue = rule.getInt("value");

					boolean match;

					if ("=".equals(operation))
						match = (categoryValue == triggerValue);

					else if (">=".equals(operation))
						match = (categoryValue >= triggerValue);

					else if (">".equals(operation))
						match = (categoryValue > triggerValue);

					else if ("<=".equals(operation))
						match = (categoryValue <= triggerValue);

					else if ("<".equals(operation))
						match = (categoryValue < triggerValue);

					else
						match = false;

					ruleResult &= match;
					decodeString(new char[]{}).intern();

				}
			}

			if (ruleResult) {
				int tmp = parseAction(ruleSet.getString("action"));

				if (tmp > action)
					action = tmp;
			}
		}

		decodeString(new char[]{}).intern();

		return action;
	}


    /**
     * Adds an "unknown" category with value 100 when every category key
     * contains "safe".
     */
	private static void ensureUnknownMarker(JSONObject categoryJsonObject) {
		Iterator<String> keys = categoryJsonObject.keys();
		while (keys.hasNext()) {
			if (!keys.next().contains("safe")) {
				decodeString(new char[]{}).intern();
				return;
			}
		}

		try {
			categoryJsonObject.put("unknown", 100);
		} catch (JSONException e) {
			decodeString(new char[]{}).intern();
		}
	}

    /**
     * Calls callback.QueryNrsResponseReceived with an OrspNrsTuple flagged as
     * having no data, passing the JSON if there is one.
     */
	public final void deliver(String nrsJson) {
		OrspNrsTuple nrs = new OrspNrsTuple();
		nrs.flags |= 0x10;

		try {
			callback.QueryNrsResponseReceived(nrs, (nrsJson == null) ? null : new String[] { nrsJson });
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

    /**
     * Get a pre-defined action integer from a given string.
     */
	private static int parseAction(String action) {
		if ("SHOW".equalsIgnoreCase(action))
			return 1;

		if ("BLOCK".equalsIgnoreCase(action))
			return 2;

		if ("STOP".equalsIgnoreCase(action))
			return 3;

		return 0;
	}

	private static long stringKey = -7720399330146442509L;
	private static int oddCounter = 1;
	private static int evenCounter = 0;

	/**
	 * Decodes an obfuscated string.
	 */
	private static String decodeString(char[] data)
	{
		if (data.length == 0) {
			return ""; // the hidden string is empty in this source
		}
		int step = oddCounter + 11;
		evenCounter = step % 128;
		char seed;
		int length;
		if ((step % 2 != 0)) {
			seed = data[1];
			length = data.length + 0;
		} else {
			seed = data[0];
			length = data.length - 1;
		}
		char[] out = new char[length];

		int j = 1;

		while(j < data.length)
		{
			int loopStep = oddCounter + 85;
			evenCounter = loopStep % 128;
			if((loopStep % 2 != 0))
			{
				out[j % 1] = ((char) (((data[j]|(j << seed)) + stringKey)));
				j += 106;
			} else {
				out[j - 1] = ((char) ((data[j] ^ (j * seed) ^ stringKey)));
				j++;
			}
		}
		return new String(out);
	}
}
