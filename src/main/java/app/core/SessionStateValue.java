/*
 * Holds one split install session's nine fields in final fields and exposes them through the
 * SessionState accessors. The fields are id, status, error code, the two byte counts, the module
 * and language lists, the resolution intent and the split file intents. Equality, hash code and
 * string form each use all nine fields in the same order, so two states with equal fields compare
 * equal and hash alike.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.List;

public final class SessionStateValue extends SessionState {

    private final int sessionId;

    private final int status;

    private final int errorCode;

    private final long bytesDownloaded;

    private final long totalBytesToDownload;

    private final List<String> moduleNames;

    private final List<String> languages;

    private final PendingIntent resolutionIntent;

    private final List<Intent> splitFileIntents;

    /**
     * Stores the list and intent references as given, without copying, so later changes to a
     * caller's list show up in this state; any of these may be null.
     */
    public SessionStateValue(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, List<String> moduleNames, List<String> languages, PendingIntent resolutionIntent, List<Intent> splitFileIntents) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;

        this.moduleNames = moduleNames;

        this.languages = languages;

        this.resolutionIntent = resolutionIntent;

        this.splitFileIntents = splitFileIntents;
    }

    @Override
    final List<String> moduleNames() {
        return this.moduleNames;
    }

    @Override
    public final int errorCode() {
        return this.errorCode;
    }

    @Override
    @Deprecated
    public final PendingIntent resolutionIntent() {
        return this.resolutionIntent;
    }

    @Override
    public final int sessionId() {
        return this.sessionId;
    }

    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }

    @Override
    public final int status() {
        return this.status;
    }

    @Override
    final List<String> languages() {
        return this.languages;
    }

    @Override
    public final boolean equals(Object o) {
        List<String> list;
        List<String> languages;
        PendingIntent resolutionIntent;
        List<Intent> splitFileIntents2;
        // An identical reference is equal at once, which skips the field-by-field comparison
        // below.
        if (o == this) {
            return true;
        }
        // Accepts any SessionState, not only this class, and reads the other side through its
        // accessors. Primitives compare with ==, while each list or intent is equal if both sides
        // are null or equals() holds. For example, moduleNames null here and an empty list there
        // gives false.
        if (o instanceof SessionState && this.sessionId == ((SessionState) o).sessionId() && this.status == ((SessionState) o).status() && this.errorCode == ((SessionState) o).errorCode() && this.bytesDownloaded == ((SessionState) o).bytesDownloaded() && this.totalBytesToDownload == ((SessionState) o).totalBytesToDownload() && ((list = this.moduleNames) != null ? list.equals(((SessionState) o).moduleNames()) : ((SessionState) o).moduleNames() == null) && ((languages = this.languages) != null ? languages.equals(((SessionState) o).languages()) : ((SessionState) o).languages() == null) && ((resolutionIntent = this.resolutionIntent) != null ? resolutionIntent.equals(((SessionState) o).resolutionIntent()) : ((SessionState) o).resolutionIntent() == null) && ((splitFileIntents2 = this.splitFileIntents) != null ? splitFileIntents2.equals(((SessionState) o).splitFileIntents()) : ((SessionState) o).splitFileIntents() == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n2 = this.sessionId;
        int n3 = this.status;
        int n4 = this.errorCode;
        long l2 = this.bytesDownloaded;
        long l3 = this.totalBytesToDownload;
        // Folds each 64-bit count into an int by xoring its high and low halves; for example
        // 0x100000005 gives 1 ^ 5 = 4. The shift binds tighter than the xor.
        int n5 = (int) (l2 ^ l2 >>> 32);
        int n6 = (int) (l3 ^ l3 >>> 32);
        List<String> list = this.moduleNames;
        int n7 = 0;
        // Null references contribute 0, which matches equals treating two nulls as equal.
        int n8 = list == null ? 0 : list.hashCode();
        List<String> list2 = this.languages;
        int n9 = list2 == null ? 0 : list2.hashCode();
        PendingIntent pendingIntent = this.resolutionIntent;
        int n10 = pendingIntent == null ? 0 : pendingIntent.hashCode();
        List<Intent> list3 = this.splitFileIntents;
        if (list3 != null) {
            n7 = list3.hashCode();
        }
        // Starts from sessionId ^ 1000003, then for each later field multiplies by 1000003 and
        // xors that field in, with overflow wrapping silently. For example, sessionId 1 starts the
        // chain at 1000002. The field order matches equals, so equal states give equal hashes.
        return ((((((((n2 ^ 1000003) * 1000003 ^ n3) * 1000003 ^ n4) * 1000003 ^ n5) * 1000003 ^ n6) * 1000003 ^ n8) * 1000003 ^ n9) * 1000003 ^ n10) * 1000003 ^ n7;
    }

    @Override
    final List<Intent> splitFileIntents() {
        return this.splitFileIntents;
    }

    @Override
    public final String toString() {
        int n = this.sessionId;
        int n2 = this.status;
        int n3 = this.errorCode;
        long l = this.bytesDownloaded;
        long l2 = this.totalBytesToDownload;
        String string = String.valueOf(this.moduleNames);
        String string2 = String.valueOf(this.languages);
        String string3 = String.valueOf(this.resolutionIntent);
        String string4 = String.valueOf(this.splitFileIntents);
        // Presizes the builder with 251 plus the four text lengths, as a capacity hint only; the
        // builder grows if the numbers need more room. Null lists and a null intent print as
        // "null".
        return new StringBuilder(String.valueOf(string).length() + 251 + String.valueOf(string2).length() + String.valueOf(string3).length() + String.valueOf(string4).length()).append("SplitInstallSessionState{sessionId=").append(n).append(", status=").append(n2).append(", errorCode=").append(n3).append(", bytesDownloaded=").append(l).append(", totalBytesToDownload=").append(l2).append(", moduleNamesNullable=").append(string).append(", languagesNullable=").append(string2).append(", resolutionIntent=").append(string3).append(", splitFileIntents=").append(string4).append("}").toString();
    }

    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }
}
