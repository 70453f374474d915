/*
 * Implements an Android action-mode callback that inflates a fixed menu and, when its one handled
 * item is clicked, asks the browser controller to apply the multi-choice selection and then ends
 * the mode. Alongside it sit static helpers that share no state with the callback or with each
 * other: a recursive structural comparison of JSON values, a parser that picks the charset out of
 * a content-type header, and a reader that drains an input stream into a byte array.
 */
package app.core;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionModeCallback implements ActionMode.Callback {
    /**
     * Null when the no-argument constructor is used; it is dereferenced only when the handled menu
     * item is clicked.
     */
    private BrowserController2 browserController;

    public ActionModeCallback(BrowserController2 browserController) {
        this.browserController = browserController;
    }

    public ActionModeCallback() {
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Only one item id is handled; returning false for any other lets the framework pass the
        // click on.
        switch(item.getItemId()) {
            case 2131297144:
                this.browserController.setMultiChoiceItems();
                // Finishing after the controller call ends the action mode, which leads the
                // framework to call onDestroyActionMode.
                mode.finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(2131558408, menu);
        return true;
    }

    /**
     * Compares two values structurally, descending into JSON objects and arrays.
     */
    public static boolean jsonEquals(Object first, Object second) throws JSONException {
        if (first == null || second == null) {
            // Null equals only null here; JSONObject.NULL is a real object, so it falls through to
            // the equals check at the end.
            return first == second;
        }
        // The exact runtime classes must match, so Integer 1 and Long 1 compare unequal even
        // though both are numbers.
        if (!first.getClass().equals(second.getClass())) {
            return false;
        }
        if (first instanceof JSONObject) {
            JSONObject firstObject = (JSONObject) first;
            JSONObject secondObject = (JSONObject) second;
            // Equal sizes plus every key of the first being present in the second means the key
            // sets are identical, so checking in one direction is enough.
            if (firstObject.length() != secondObject.length()) {
                return false;
            }
            Iterator<String> keys = firstObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!secondObject.has(key)) {
                    return false;
                }
                if (!jsonEquals(firstObject.opt(key), secondObject.opt(key))) {
                    return false;
                }
            }
            return true;
        }
        if (first instanceof JSONArray) {
            JSONArray firstArray = (JSONArray) first;
            JSONArray secondArray = (JSONArray) second;
            if (firstArray.length() != secondArray.length()) {
                return false;
            }
            for (int i = 0; i < firstArray.length(); i++) {
                // Elements are compared position by position, so [1,2] and [2,1] are unequal.
                if (!jsonEquals(firstArray.opt(i), secondArray.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        return first.equals(second);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    public static final class CharsetParser {
        private static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

        /**
         * Returns the charset named by the "charset" parameter of a content type, or UTF-8.
         */
        public static Charset parse(String contentType) {
            // UTF-8 is kept when the header is null, has no parameters, lacks a charset parameter,
            // or names an unusable charset.
            Charset charset = DEFAULT_CHARSET;
            if(contentType != null) {
                Map<String, String> parameters = Collections.emptyMap();
                // The first segment is the media type and is skipped; e.g. "text/html;
                // charset=ISO-8859-1" yields the part " charset=ISO-8859-1", which splits into
                // name "charset" and value "ISO-8859-1".
                String[] parts = contentType.split(";");
                if(parts.length > 1) {
                    HashMap<String, String> parsed = new HashMap<>();

                    for(int i = 1; i < parts.length; ++i) {
                        String part = parts[i];
                        if(!part.isEmpty()) {
                            String[] pair = part.split("=");
                            if(pair.length == 2) {
                                // Names are lower-cased so "Charset" and "CHARSET" both match;
                                // values keep their case, and if a name repeats the later value
                                // wins.
                                String name = pair[0].trim().toLowerCase();
                                String value = pair[1].trim();
                                if(!name.isEmpty() && !value.isEmpty()) {
                                    parsed.put(name, value);
                                }
                            }
                        }
                    }

                    parameters = parsed;
                }

                String charsetName = parameters.get("charset");
                if(charsetName != null) {
                    try {
                        charset = Charset.forName(charsetName);
                    } catch(IllegalArgumentException e) {
                        // A malformed (e.g. quoted) or unsupported name keeps UTF-8.
                    }
                }
            }

            return charset;
        }
    }

    public static final class StreamReader {
        static {
            new AtomicReference<>();
        }

        /**
         * Reads in 1024-byte chunks until read returns -1, and closes the stream in the finally
         * block even when reading throws, so the caller must not use the stream afterwards.
         */
        public static byte[] readAllBytes(InputStream is) throws IOException {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte data[] = new byte[1024];

                int nRead;
                for (; (nRead = is.read(data)) != -1; ) {
                    baos.write(data, 0, nRead);
                }

                return baos.toByteArray();
            } finally {
                is.close();
            }
        }
    }

}
