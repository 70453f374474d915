/*
 * Parses an XML stream once, inside the constructor, with a pull parser that keeps a stack of open
 * tag names. When an element closes after text was seen, the stack joined with underscores becomes
 * the key for that text in entries. Any failure, including a null stream, is rethrown unchanged
 * through sneakyThrow, so callers get the original XmlPullParserException or IOException without a
 * throws clause. The static counters flowSeed and flowCounter are rewritten as events pass, and
 * decodeSegment rebuilds a string from the static tables.
 */
package app.core;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads an XML document and maps every element path (tag names joined by '_')
 * to the text found inside that element.
 */
public final class XmlStringMap {
    /**
     * Added to the length seed in decodeSegment and to a length read from a table.
     */
    private static int bias = 8;
    private static short[] shortTable;
    private static int flowCounter;
    private static int flowSeed = 1;
    /**
     * Added to each caller-supplied offset to form a table index.
     */
    private static int tableOffset = -1810790685;
    /**
     * Added to the caller's first value to form the first character of a segment.
     */
    private static int charOffset = 1155795716;
    private static byte[] byteTable = {};
    /**
     * Keyed by underscore-joined element path; Hashtable throws NullPointerException on a null key
     * or value.
     */
    public final Hashtable<String, String> entries;

    public XmlStringMap(InputStream inputStream) {
        try {
            entries = new Hashtable<>();
            // Raised inside the try, so sneakyThrow passes it on as the checked
            // XmlPullParserException.
            if (inputStream == null) {
                throw new XmlPullParserException("Error parsing XML file!");
            }
            parse(new InputStreamReader(inputStream));
            int step = flowSeed + 19;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                // deliberately faults on this path
                int length = ((Object[]) null).length;
            }
        } catch (Throwable throwable) {
            // Rethrows the original exception type instead of wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    private void parse(InputStreamReader inputStreamReader) throws IOException, XmlPullParserException {
        // Bottom element is the root, top is the innermost open tag.
        Stack<String> stack = new Stack<>();
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(inputStreamReader);
        int eventType = parser.getEventType();
        // Holds only the most recent text token of the current element, so text split around a
        // comment or entity reference keeps just its last piece.
        String text = "";
        boolean hasText = false;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Resets the state so entries reflect only this document.
            if (eventType == XmlPullParser.START_DOCUMENT) {
                stack.empty();
                entries.clear();
                text = "";
                hasText = false;
            } else {
                int step = flowCounter + 33;
                flowSeed = step % 128;
                if (eventType == XmlPullParser.START_TAG) {
                    stack.push(parser.getName());
                } else {
                    step = flowCounter + 5;
                    flowSeed = step % 128;
                    boolean isEndTag = step % 2 == 0
                            ? eventType == XmlPullParser.START_TAG
                            : eventType == XmlPullParser.END_TAG;
                    if (isEndTag) {
                        // Only elements with text seen since the last store get an entry: for
                        // <a><b>x</b></a>, "a_b" maps to "x" and "a" gets nothing, because hasText
                        // is cleared when b closes. A repeated path overwrites, so
                        // <a><b>1</b><b>2</b></a> leaves "a_b" as "2".
                        if (hasText) {
                            // Stack extends Vector, so index 0 is the root name.
                            StringBuilder builder = new StringBuilder(stack.get(0));
                            int size = stack.size();
                            for (int i = 1; i < size; i++) {
                                int loopStep = flowCounter + 121;
                                flowSeed = loopStep % 128;
                                builder.append("_");
                                builder.append(stack.get(i));
                            }
                            float maxVolume = AudioTrack.getMaxVolume();
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            decodeSegment((byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 37),
                                    -9 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (short) (android.os.Process.myTid() >> 22),
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1810790684,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1155795629).intern();
                            entries.put(builder.toString(), text);
                            text = "";
                            hasText = false;
                        }
                        // Popped after storing so the key still includes the closing element.
                        stack.pop();
                    } else {
                        if (eventType == XmlPullParser.CDSECT) {
                            int cdataStep = flowSeed + 111;
                            flowCounter = cdataStep % 128;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            decodeSegment((byte) (-38 - ExpandableListView.getPackedPositionGroup(0L)),
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 9,
                                    (short) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1810790684,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) - 1155795628).intern();
                        }
                        if (eventType == XmlPullParser.TEXT || eventType == XmlPullParser.CDSECT) {
                            boolean skip = false;
                            // Whitespace-only tokens can be skipped so they do not replace text
                            // already seen.
                            if (parser.isWhitespace()) {
                                int whitespaceStep = flowSeed + 109;
                                flowCounter = whitespaceStep % 128;
                                skip = whitespaceStep % 2 == 0
                                        ? parser.getEventType() != XmlPullParser.CDSECT
                                        : parser.getEventType() != XmlPullParser.TEXT;
                            }
                            if (!skip) {
                                // Overwrites rather than appends any earlier text chunk.
                                text = parser.getText();
                                int textStep = flowSeed + 95;
                                flowCounter = textStep % 128;
                                hasText = true;
                            }
                        }
                    }
                }
            }
            // nextToken, unlike next, reports CDSECT, comments and entity references as separate
            // tokens instead of merging them into TEXT.
            eventType = parser.nextToken();
        }
    }

    /**
     * Builds a string of length characters: the first comes from first plus charOffset, and each
     * later one adds (table value + shift) XOR key to the previous character, reading the table
     * backwards.
     */
    private static String decodeSegment(byte key, int lengthSeed, short shift, int offset, int first) {
        if (byteTable != null && byteTable.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        StringBuilder builder = new StringBuilder();
        // With bias 8, a seed of -9 gives -1, which selects a length stored in the table.
        int length = lengthSeed + bias;
        boolean fromTable;
        if (length == -1) {
            int step = flowCounter + 109;
            flowSeed = step % 128;
            fromTable = true;
        } else {
            int step = flowCounter + 83;
            flowSeed = step % 128;
            fromTable = false;
        }
        if (fromTable) {
            // the segment length is stored in the table itself
            if (byteTable != null) {
                int step = flowCounter + 59;
                flowSeed = step % 128;
                // The byte cast wraps the sum into -128..127, and a result of zero or less yields
                // an empty segment.
                length = (byte) (byteTable[tableOffset + offset] + bias);
            } else {
                length = (short) (shortTable[tableOffset + offset] + bias);
            }
        }
        if (length > 0) {
            int step = flowSeed + 5;
            flowCounter = step % 128;
            // Starts at the last of the length-1 deltas used, since index is decremented once per
            // appended character.
            int index = offset + length - 2 + tableOffset;
            int extra;
            if (fromTable) {
                int extraStep = flowSeed + 45;
                flowCounter = extraStep % 128;
                extra = extraStep % 2 == 0 ? 1 : 0;
            } else {
                extra = 0;
            }
            index += extra;
            // The char cast keeps the sum modulo 65536.
            char current = (char) (first + charOffset);
            builder.append(current);
            for (int count = 1; count < length; count++) {
                byte[] bytes = byteTable;
                short delta;
                if (bytes != null) {
                    delta = (byte) (bytes[index] + shift);
                } else {
                    delta = (short) (shortTable[index] + shift);
                }
                index--;
                // Compound assignment narrows the int result back to char without an explicit
                // cast.
                current += delta ^ key;
                builder.append(current);
                int loopStep = flowCounter + 105;
                flowSeed = loopStep % 128;
            }
        }
        String result = builder.toString();
        int step = flowCounter + 25;
        flowSeed = step % 128;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op, so the checked Throwable escapes
        // undeclared; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
