/*
 * Holds one app's settings in memory and records whether any of them changed since the last
 * clearDirty(). Every constructor, getter and setter first calls checkOnThread on the host's
 * scheduler. Each setter compares the new value with the current one and marks the object dirty
 * only on a real change, so callers can set everything and then act if isDirty() is true. Some
 * string setters turn empty input into null, the index can be advanced with wrap-around, and a
 * pending value can be read and cleared in one step.
 */
package app.core;

import android.text.TextUtils;

import androidx.appcompat.R;

import java.util.ArrayList;
import java.util.List;

final class TrackedSettings {

    /**
     * Supplies the scheduler whose checkOnThread every method calls and the logger used when
     * incrementIndex wraps.
     */
    private final ComponentHost host;
    /**
     * Fixed at construction with no setter; it is formatted by AppIdFormatter when the overflow
     * warning is logged.
     */
    private final String appId;
    // Set whenever a setter changes a value; cleared by clearDirty().
    private boolean dirty;

    private String name;
    private String alias;
    private String tag;

    private String note;
    private String label;
    private String title;

    private long count;
    private long size;
    private long offset;
    private long position;
    private long duration;
    private boolean enabled;
    private long index;
    private long interval;
    private long delay;

    private long timeout;
    private long revision;
    private long sequence;

    private long weight;
    private long priority;
    private long capacity;

    private String pendingValue;
    private long limit;
    private boolean active;
    private boolean locked;
    private Boolean override;
    private List<String> list;
    private String origin;
    private String source;
    private long total;

    TrackedSettings(ComponentHost host, String appId) {
        R.e.IconCompatParcelizer(host);
        R.e.MediaBrowserCompat$CustomActionResultReceiver(appId);
        this.host = host;
        this.appId = appId;
        // The thread check also runs at construction, so an instance is built under the same check
        // as every later access.
        host.getScheduler().checkOnThread();
    }

    public final boolean isDirty() {
        host.getScheduler().checkOnThread();
        return dirty;
    }

    public final void clearDirty() {
        host.getScheduler().checkOnThread();
        dirty = false;
    }

    public final String getAppId() {
        host.getScheduler().checkOnThread();
        return appId;
    }

    public final String getName() {
        host.getScheduler().checkOnThread();
        return name;
    }

    public final void setName(String value) {
        host.getScheduler().checkOnThread();
        // The OR-assignment only ever raises the flag: setName("a") when name is "b" marks dirty,
        // and a following setName("b") keeps it dirty even though the value is back to where it
        // was; only clearDirty() lowers it.
        this.dirty |= !ObjectUtils.equalStrings(name, value);
        name = value;
    }

    public final String getAlias() {
        host.getScheduler().checkOnThread();
        return alias;
    }

    public final void setAlias(String value) {
        host.getScheduler().checkOnThread();
        // TextUtils.isEmpty is true for both null and "", so both are stored as null; setAlias("")
        // when alias is already null therefore leaves dirty unchanged.
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        dirty |= !ObjectUtils.equalStrings(alias, value);
        alias = value;
    }

    public final String getTag() {
        host.getScheduler().checkOnThread();
        return tag;
    }

    public final void setTag(String value) {
        host.getScheduler().checkOnThread();
        // Empty input is normalized to null before the comparison, as for alias.
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        dirty |= !ObjectUtils.equalStrings(tag, value);
        tag = value;
    }

    public final String getNote() {
        host.getScheduler().checkOnThread();
        return note;
    }

    public final void setNote(String value) {
        host.getScheduler().checkOnThread();
        // Same empty-to-null normalization, so a note is either null or non-empty.
        if (TextUtils.isEmpty(value)) {
            value = null;
        }
        dirty |= !ObjectUtils.equalStrings(note, value);
        note = value;
    }

    public final String getLabel() {
        host.getScheduler().checkOnThread();
        return label;
    }

    public final void setLabel(String value) {
        host.getScheduler().checkOnThread();
        // Label keeps empty strings, so "" and null are different values here and switching
        // between them marks dirty.
        dirty |= !ObjectUtils.equalStrings(label, value);
        label = value;
    }

    public final String getTitle() {
        host.getScheduler().checkOnThread();
        return title;
    }

    public final void setTitle(String value) {
        host.getScheduler().checkOnThread();
        dirty |= !ObjectUtils.equalStrings(title, value);
        title = value;
    }

    public final long getCount() {
        host.getScheduler().checkOnThread();
        return count;
    }

    public final void setCount(long value) {
        host.getScheduler().checkOnThread();
        // Long fields compare with !=, e.g. count 5 set to 5 leaves dirty as it was, while 5 set
        // to 6 raises it.
        dirty |= count != value;
        count = value;
    }

    public final long getTotal() {
        host.getScheduler().checkOnThread();
        return total;
    }

    public final void setTotal(long value) {
        host.getScheduler().checkOnThread();
        dirty |= total != value;
        total = value;
    }

    public final String getSource() {
        host.getScheduler().checkOnThread();
        return source;
    }

    public final void setSource(String value) {
        host.getScheduler().checkOnThread();
        // Source is stored as given, with no empty-to-null step.
        dirty |= !ObjectUtils.equalStrings(source, value);
        source = value;
    }

    public final long getSize() {
        host.getScheduler().checkOnThread();
        return size;
    }

    public final void setSize(long value) {
        host.getScheduler().checkOnThread();
        dirty |= size != value;
        size = value;
    }

    public final String getOrigin() {
        host.getScheduler().checkOnThread();
        return origin;
    }

    public final void setOrigin(String value) {
        host.getScheduler().checkOnThread();
        dirty |= !ObjectUtils.equalStrings(origin, value);
        origin = value;
    }

    public final long getOffset() {
        host.getScheduler().checkOnThread();
        return offset;
    }

    public final void setOffset(long value) {
        host.getScheduler().checkOnThread();
        dirty |= offset != value;
        offset = value;
    }

    public final long getPosition() {
        host.getScheduler().checkOnThread();
        return position;
    }

    public final void setPosition(long value) {
        host.getScheduler().checkOnThread();
        dirty |= position != value;
        position = value;
    }

    public final long getDuration() {
        host.getScheduler().checkOnThread();
        return duration;
    }

    public final void setDuration(long value) {
        host.getScheduler().checkOnThread();
        dirty |= duration != value;
        duration = value;
    }

    public final boolean isEnabled() {
        host.getScheduler().checkOnThread();
        return enabled;
    }

    public final void setEnabled(boolean value) {
        host.getScheduler().checkOnThread();
        // Marks dirty only when the flag actually flips.
        dirty |= enabled != value;
        enabled = value;
    }

    public final void setIndex(long value) {
        // The value >= 0 condition is passed to R.e.RemoteActionCompatParcelizer before the thread
        // check; unlike incrementIndex, dirty is raised here only when the index changes.
        R.e.RemoteActionCompatParcelizer(value >= 0);
        host.getScheduler().checkOnThread();
        dirty |= index != value;
        index = value;
    }

    public final long getIndex() {
        host.getScheduler().checkOnThread();
        return index;
    }

    public final long getInterval() {
        host.getScheduler().checkOnThread();
        return interval;
    }

    public final void setInterval(long value) {
        host.getScheduler().checkOnThread();
        dirty |= interval != value;
        interval = value;
    }

    public final long getDelay() {
        host.getScheduler().checkOnThread();
        return delay;
    }

    public final void setDelay(long value) {
        host.getScheduler().checkOnThread();
        dirty |= delay != value;
        delay = value;
    }

    // Advances the bundle index, wrapping back to 0 once it exceeds the int range.
    public final void incrementIndex() {
        host.getScheduler().checkOnThread();
        // The sum is computed in a long, so an index of Integer.MAX_VALUE becomes 2147483648
        // rather than wrapping negative, and the check below can catch it.
        long index = this.index + 1;
        // Example: index 2147483647 gives 2147483648, which exceeds the limit, so a warning is
        // logged and the index restarts at 0; any smaller index just grows by one.
        if (index > Integer.MAX_VALUE) {
            host.getLogger().warning()
                    .log("Bundle index overflow. appId", AppIdFormatter.format(appId));
            index = 0;
        }
        // Set without comparing, since the stored index is replaced on every call.
        this.dirty = true;
        this.index = index;
    }

    public final long getTimeout() {
        host.getScheduler().checkOnThread();
        return timeout;
    }

    public final void setTimeout(long value) {
        host.getScheduler().checkOnThread();
        dirty |= timeout != value;
        timeout = value;
    }

    public final long getRevision() {
        host.getScheduler().checkOnThread();
        return revision;
    }

    public final void setRevision(long value) {
        host.getScheduler().checkOnThread();
        dirty |= revision != value;
        revision = value;
    }

    public final long getSequence() {
        host.getScheduler().checkOnThread();
        return sequence;
    }

    public final void setSequence(long value) {
        host.getScheduler().checkOnThread();
        dirty |= sequence != value;
        sequence = value;
    }

    public final long getWeight() {
        host.getScheduler().checkOnThread();
        return weight;
    }

    public final void setWeight(long value) {
        host.getScheduler().checkOnThread();
        dirty |= weight != value;
        weight = value;
    }

    public final long getPriority() {
        host.getScheduler().checkOnThread();
        return priority;
    }

    public final void setPriority(long value) {
        host.getScheduler().checkOnThread();
        dirty |= priority != value;
        priority = value;
    }

    public final long getCapacity() {
        host.getScheduler().checkOnThread();
        return capacity;
    }

    public final void setCapacity(long value) {
        host.getScheduler().checkOnThread();
        dirty |= capacity != value;
        capacity = value;
    }

    public final String getPendingValue() {
        host.getScheduler().checkOnThread();
        return pendingValue;
    }

    // Returns the pending value and clears it.
    public final String popPendingValue() {
        host.getScheduler().checkOnThread();
        // The old value is read before setPendingValue(null) runs, so the caller gets what was
        // pending; a non-null value being cleared marks the object dirty through that setter.
        String pendingValue = this.pendingValue;
        setPendingValue(null);
        return pendingValue;
    }

    public final void setPendingValue(String value) {
        host.getScheduler().checkOnThread();
        // The pending value keeps empty strings as they are, unlike alias, tag and note.
        dirty |= !ObjectUtils.equalStrings(pendingValue, value);
        pendingValue = value;
    }

    public final long getLimit() {
        host.getScheduler().checkOnThread();
        return limit;
    }

    public final void setLimit(long value) {
        host.getScheduler().checkOnThread();
        dirty |= limit != value;
        limit = value;
    }

    public final boolean isActive() {
        host.getScheduler().checkOnThread();
        return active;
    }

    public final void setActive(boolean value) {
        host.getScheduler().checkOnThread();
        dirty |= active != value;
        active = value;
    }

    public final boolean isLocked() {
        host.getScheduler().checkOnThread();
        return locked;
    }

    public final void setLocked(boolean value) {
        host.getScheduler().checkOnThread();
        dirty |= locked != value;
        locked = value;
    }

    public final Boolean getOverride() {
        host.getScheduler().checkOnThread();
        return override;
    }

    public final void setOverride(Boolean value) {
        host.getScheduler().checkOnThread();
        // A Boolean so that null is a third state apart from false; equalObjects is used because
        // the values are objects rather than primitives.
        dirty |= !ObjectUtils.equalObjects(override, value);
        override = value;
    }

    public final List<String> getList() {
        host.getScheduler().checkOnThread();
        return list;
    }

    public final void setList(List<String> list) {
        host.getScheduler().checkOnThread();
        // Dirty is raised and the field replaced only when equalObjects reports a difference; an
        // equal list leaves both the flag and the stored reference untouched.
        if (!ObjectUtils.equalObjects(this.list, list)) {
            dirty = true;
            // Stores a new ArrayList copied from the argument, so later changes to the caller's
            // list are not seen here; a null argument is stored as null.
            this.list = (list != null) ? new ArrayList<>(list) : null;
        }
    }
}
