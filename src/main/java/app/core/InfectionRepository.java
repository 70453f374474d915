/*
 * Reads infection rows and job names from the app's own scan content provider, and turns changes
 * under the infections URI into events on a publish subject. The constructor builds both content
 * URIs from the package name and starts a dedicated handler thread. It then registers a content
 * observer whose callbacks run on that thread and post message 8 back to the same handler.
 * handleMessage answers message 8 by emitting a success result carrying Unit, so subscribers to
 * infectionChanges can call getInfections again to reread the rows. Static counters are stepped
 * modulo 128 in most methods alongside this work.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfectionRepository implements Handler.Callback {
    // Tables and offsets used by decodeString.
    private static int charOffset;
    private static int keyOffset;
    private static int indexOffset;
    private static short[] shortKeys;
    private static byte[] byteKeys;
    // Control-flow counters updated throughout the class.
    private static int flowToken;
    private static int flowCounter;
    /**
     * Supplies both the package name used to build the URIs and the content resolver used for
     * every query and registration.
     */
    final Context context;
    /**
     * Both observed (with descendants) and queried by getInfections.
     */
    private final Uri infectionsUri;
    /**
     * Receives one success item each time the handler processes message 8; no error item is
     * emitted in this class.
     */
    final PublishSubject<AsyncResult<Unit>> infectionChanges;
    /**
     * Queried by getJobName for single rows by id.
     */
    final Uri jobsUri;
    /**
     * Kept in a field so the same observer instance stays registered for the infections URI.
     */
    private ContentObserver infectionObserver;
    /**
     * Bound to handlerThread's looper with this object as callback, so handleMessage runs on that
     * thread, not on the caller's.
     */
    private Handler handler;
    private final HandlerThread handlerThread;

    /**
     * Runnable adapter that calls a Kotlin Function0 when run; only the one-argument constructor
     * sets function, which run needs.
     */
    public static final class InvokeTask implements Runnable {
        private Function0 function;

        public InvokeTask(Function0 function) {
            this.function = function;
        }

        @Override
        public final void run() {
            this.function.invoke();
        }

        private InvokeTask() {
        }
    }

    static {
        // Set before initKeys so the counter has a known starting value when the static block
        // steps it below.
        flowCounter = 1;
        // Fills the tables and offsets decodeString reads; handleMessage depends on them being set
        // first.
        initKeys();
        int step = flowToken + 43;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Order matters here: the thread must be started before its looper is taken, and the handler
     * must exist before the observer that posts to it is created and registered.
     */
    public InfectionRepository(Context context) {
        this.context = context;
        this.infectionsUri = Uri.parse("content://" + this.context.getPackageName() + ".ScanContentProvider" + "/infections");
        this.jobsUri = Uri.parse("content://" + this.context.getPackageName() + ".ScanContentProvider" + "/jobs");
        this.handlerThread = new HandlerThread("infectionHandler");
        PublishSubject<AsyncResult<Unit>> instance = PublishSubject.create();
        this.infectionChanges = instance;
        // HandlerThread.getLooper returns null for a thread that has not been started, so start
        // must come before the Handler is built.
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper(), this);
        final Handler handler = this.handler;
        // The observer is given the handler, so onChange is delivered on the handler thread; it
        // ignores selfChange and only forwards message 8.
        this.infectionObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                InfectionRepository.getHandler(InfectionRepository.this).sendEmptyMessage(8);
            }
        };
        // The true argument also reports changes to any URI below /infections, not just the exact
        // path.
        this.context.getContentResolver().registerContentObserver(this.infectionsUri, true, this.infectionObserver);
    }

    /**
     * Static accessor through which the anonymous observer reaches the private handler field.
     */
    public static final Handler getHandler(InfectionRepository repository) {
        int step = flowCounter + 7;
        flowToken = step % 128;
        Handler handler = repository.handler;
        int next = flowCounter + 61;
        flowToken = next % 128;
        return handler;
    }

    // Decodes a string from the key tables.
    private static String decodeString(byte xorKey, int length, short shift, int index, int firstChar) {
        StringBuilder stringBuilder = new StringBuilder();
        // With keyOffset 50, a length of -51 makes count -1, which switches to reading the real
        // length from the table at indexOffset + index.
        int count = length + keyOffset;
        boolean readLength = count == -1;
        if (readLength) {
            if (byteKeys != null) {
                int step = flowToken + 69;
                flowCounter = step % 128;
                count = (byte) (byteKeys[indexOffset + index] + keyOffset);
            } else {
                count = (short) (shortKeys[indexOffset + index] + keyOffset);
                int step = flowCounter + 21;
                flowToken = step % 128;
            }
        }
        // A count of zero or less skips all appending and returns an empty string.
        if (count > 0) {
            // Reading starts near the far end of the slice and walks backward, one table entry per
            // character after the first.
            int position = index + count - 2 + indexOffset;
            int adjust;
            if (readLength) {
                int step = flowToken + 77;
                flowCounter = step % 128;
                adjust = step % 2 != 0 ? 1 : 0;
            } else {
                adjust = 0;
            }
            position += adjust;
            // The first character comes straight from firstChar plus charOffset, not from the
            // table.
            char c = (char) (firstChar + charOffset);
            stringBuilder.append(c);
            int step = flowCounter + 27;
            flowToken = step % 128;
            int i = 1;
            while (i < count) {
                int loopStep = flowToken + 35;
                flowCounter = loopStep % 128;
                short value;
                if (loopStep % 2 == 0) {
                    byte[] bytes = byteKeys;
                    ((InfectionRepository) null).superHashCode();
                    if (bytes == null) {
                        value = (short) (shortKeys[position] + shift);
                    } else {
                        value = (byte) (byteKeys[position] + shift);
                    }
                } else if (byteKeys == null) {
                    value = (short) (shortKeys[position] + shift);
                } else {
                    value = (byte) (byteKeys[position] + shift);
                }
                position--;
                // Each character is the previous one plus (table entry + shift) XOR xorKey, so an
                // error in one entry shifts every later character.
                c += value ^ xorKey;
                stringBuilder.append(c);
                i++;
                int nextStep = flowToken + 13;
                flowCounter = nextStep % 128;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Because byteKeys is set here and shortKeys is never assigned in this class, decodeString
     * takes its byte-table branches.
     */
    static void initKeys() {
        keyOffset = 50;
        charOffset = 624515565;
        indexOffset = 728544593;
        byteKeys = new byte[]{-27, 95, 71, 86, 89, 111, 40, 95, 83, 77, 69, 89, 79, 116, 46, 88, 91, 67, 88, 81, 126, 73, 73};
    }

    @Override
    public final boolean handleMessage(Message message) {
        int i = flowCounter + 17;
        flowToken = i % 128;
        byte xorKey = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // With a positive timeout the signum term is 1, so length is -51 and decodeString's count
        // becomes -51 + 50 = -1, making it read the length from the table.
        int length = -50 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        short shift = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 82);
        long actionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        // The decoded and interned string is not kept; only the call itself takes place.
        decodeString(xorKey, length, shift, -728544592 - (actionKeyTimeout1 < 0L ? -1 : actionKeyTimeout1 == 0L ? 0 : 1),
                ExpandableListView.getPackedPositionType(0L) - 624515480).intern();
        // Message 8 is the one the content observer sends; any other value only runs a second
        // decode and emits nothing.
        if (message.what != 8) {
            byte xorKey1 = (byte) (ViewConfiguration.getTouchSlop() >> 8);
            int length1 = -51 - (android.os.Process.myPid() >> 22);
            short shift1 = (short) (View.resolveSizeAndState(0, 0, 0) - 82);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            decodeString(xorKey1, length1, shift1, -728544593 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    -624515481 - ExpandableListView.getPackedPositionChild(0L)).intern();
        } else {
            PublishSubject subject = (PublishSubject) this.infectionChanges;
            Unit unit = Unit.INSTANCE;
            // Emitted on the handler thread, so subscribers run there unless they switch
            // schedulers.
            subject.onNext(new AsyncResult.SuccessResult<>(unit));
        }
        int i2 = flowCounter + 25;
        flowToken = i2 % 128;
        return true;
    }

    /**
     * Looks up the job row whose _id equals j and returns its single projected column, or null
     * when the query returns no cursor or no row.
     */
    public final String getJobName(long j) {
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri uri = this.jobsUri;
        String[] strArr = {"c9"};
        // The id goes in as a selection argument, not spliced into the selection text.
        Cursor query = contentResolver.query(uri, strArr, "_id = ?", new String[]{String.valueOf(j)}, null);
        String str = null;
        if (query != null) {
            int step = flowCounter + 15;
            flowToken = step % 128;
            boolean found;
            if (step % 2 == 0) {
                found = query.moveToFirst();
            } else {
                found = query.moveToFirst();
                ((InfectionRepository) null).superHashCode();
            }
            if (found) {
                int next = flowToken + 63;
                flowCounter = next % 128;
                str = query.getString(0);
            }
            // The cursor is closed only on the non-null path, after the value has been copied out.
            query.close();
        }
        int i = flowCounter + 35;
        flowToken = i % 128;
        return str;
    }

    /**
     * Synchronized on this, so concurrent callers build their lists one at a time; the result is a
     * new list each call, empty when the query yields no cursor or no rows.
     */
    public final List<InfectedFile> getInfections() {
        synchronized (this) {
            List<InfectedFile> infections = new ArrayList<>();
            String status = Integer.toString(0);
            Cursor cursor = this.context.getContentResolver().query(this.infectionsUri,
                    new String[]{"c3", "c2", "c5", "c4", "c8"}, "c6 = ?", new String[]{status}, null);
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Index 0 is c3, 1 is c2, 2 is c5, 3 is c4 and 4 is c8, following the
                    // projection array.
                    String packageName = cursor.getString(0);
                    String filePath = cursor.getString(1);
                    int itemType = cursor.getInt(2);
                    String infectionName = cursor.getString(3);
                    // Only the value 1 counts as flagged; any other number gives false.
                    boolean flagged = cursor.getInt(4) == 1;
                    Drawable drawable = AppInfo.getAppIcon(this.context, packageName);
                    // Icons that are not bitmap drawables are dropped, so such entries carry a
                    // null bitmap.
                    if (!(drawable instanceof BitmapDrawable)) {
                        drawable = null;
                    }
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    // Item type 2 marks an application entry; all other types are treated as plain
                    // files.
                    boolean isApplication = itemType == 2;
                    // File.length gives 0 when the file no longer exists, so missing files are
                    // still listed with size 0.
                    long size = new File(filePath).length();
                    Bitmap bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
                    // File name after the last '/'
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    infections.add(new InfectedFile(filePath, packageName, infectionName, isApplication, flagged, size,
                            bitmap, fileName));
                    // Advancing until isAfterLast ends the loop after the final row.
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return infections;
        }
    }

    /**
     * Calls Object.hashCode through super, giving the identity-based hash.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
