/*
 * Defines three message classes on ckp. PageList has a timestamp, a label, a name, flags, an
 * enabled flag and lists of Label, PageItem, ExtraProto.Extra and TagProto.Tag. Label is a key and
 * value string pair, and PageItem has text, a level and active and verified flags. Each class
 * keeps one default instance, passed with its class to RemoteActionCompatParcelizer in a static
 * block, and a builder extending ckp.if_ that reads and writes its instance field. Optional fields
 * record presence as bits in bitField0, and each read method turns its int argument into a case
 * through ReadFieldKindMap.kinds.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import app.core.ckp;
import com.google.protobuf.Internal;
import app.core.cmg;

public final class PageProto {
    public static final class PageList extends ckp<PageList, PageList.PageListBuilder> {
        /**
         * Returned by getDefaultInstance and by read case 4, and given to every PageListBuilder
         * through getDefaultInstanceHelper as its starting instance.
         */
        private static final PageList defaultInstance = new PageList();
        /**
         * Built at most once, on the first case 5 request, under the PageList.class lock; volatile
         * so a thread that skips the lock sees the finished object.
         */
        private static volatile cmg<PageList> parser;
        /**
         * Presence bits: 1 for timestamp and 2 for label, as hasTimestamp and hasLabel test; the
         * getters return the field regardless of the bit, so an unset timestamp reads as 0.
         */
        private int bitField0;
        private int flags;
        private String label = "";
        private long timestamp;
        private String name = "";
        /**
         * Every list starts as the value onStop returns, and clearExtras puts that value back for
         * extras.
         */
        private Internal.ProtobufList<Label> items = onStop();
        private Internal.ProtobufList<PageItem> pages = onStop();
        private Internal.ProtobufList<ExtraProto.Extra> extras = onStop();
        private Internal.ProtobufList<TagProto.Tag> tags = onStop();
        private boolean enabled;

        static {
            RemoteActionCompatParcelizer(PageList.class, defaultInstance);
        }

        private PageList() {
        }

        public final boolean hasTimestamp() {
            return (bitField0 & 1) != 0;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final boolean hasLabel() {
            return (bitField0 & 2) != 0;
        }

        public final String getLabel() {
            return label;
        }

        public final List<Label> getItemsList() {
            return items;
        }

        public final int getPagesCount() {
            return pages.size();
        }

        public final PageItem getPages(int i) {
            return pages.get(i);
        }

        /**
         * pageItem.getClass() throws NullPointerException for null before anything changes. set
         * replaces an existing slot, so index must lie in 0 to getPagesCount() - 1; it never
         * appends.
         */
        private final void setPages(int index, PageItem pageItem) {
            pageItem.getClass();
            Internal.ProtobufList<PageItem> pages = this.pages;
            // Copy the list before writing if it is not modifiable.
            if (!pages.isModifiable()) {
                // The field is reassigned before the write so the set below goes to the list
                // ckp.IconCompatParcelizer returned, not to the local reference.
                this.pages = ckp.IconCompatParcelizer(pages);
            }
            this.pages.set(index, pageItem);
        }

        public final List<ExtraProto.Extra> getExtrasList() {
            return extras;
        }

        /**
         * Assigns the onStop() value instead of emptying the old list in place, and leaves
         * bitField0 untouched.
         */
        private final void clearExtras() {
            extras = onStop();
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public static PageList getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Non-public copy of getDefaultInstance that PageListBuilder's constructor calls.
         */
        static PageList getDefaultInstanceHelper() {
            return defaultInstance;
        }

        public static PageListBuilder newBuilder() {
            return (PageListBuilder) defaultInstance.onSupportActionModeStarted();
        }

        /**
         * i is a ckp.b field value and ReadFieldKindMap.kinds[i - 1] picks the case. A slot
         * holding 0 reaches default and throws UnsupportedOperationException; i of 0 or past the
         * table throws ArrayIndexOutOfBoundsException. input and extra are not read.
         */
        @Override
        protected final Object read(int i, Object input, Object extra) {
            switch (ReadFieldKindMap.kinds[i - 1]) {
                case 1:
                    return new PageList();
                case 2:
                    return new PageListBuilder();
                case 3:
                    // Hands the default instance and an array that includes the Label, PageItem,
                    // ExtraProto.Extra and TagProto.Tag classes, the element types of PageList's
                    // message lists, to RemoteActionCompatParcelizer.
                    return RemoteActionCompatParcelizer(defaultInstance, "", new Object[]{"", "", "", "", "", Label.class, "", PageItem.class, "", ExtraProto.Extra.class, "", "", "", TagProto.Tag.class});
                case 4:
                    return defaultInstance;
                case 5:
                    // Double-checked locking: one volatile read once set; while null, the lock
                    // plus a second check keeps racing first calls from making two parsers.
                    cmg result = parser;
                    cmg created;
                    if (result == null) {
                        synchronized (PageList.class) {
                            created = parser;
                            if (created == null) {
                                created = new ckp.aux<>(defaultInstance);
                                parser = created;
                            }
                        }
                        result = created;
                    }
                    return result;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Each mutator, when isBuilt is set, first calls ImmLeaksCleaner and clears the flag, then
         * writes into instance and returns this for chaining; getters read instance directly.
         */
        public static final class PageListBuilder extends ckp.if_<PageList, PageListBuilder> {
            private PageListBuilder() {
                super(PageList.getDefaultInstanceHelper());
            }

            public final int getPagesCount() {
                return ((PageList) instance).getPagesCount();
            }

            public final PageItem getPages(int i) {
                return ((PageList) instance).getPages(i);
            }

            /**
             * Stores the message pageItemBuilder returns from ComponentActivity$2, cast to
             * PageItem; the null check and index range of PageList.setPages apply.
             */
            public final PageListBuilder setPages(int index, PageItem.PageItemBuilder pageItemBuilder) {
                if (isBuilt) {
                    ImmLeaksCleaner();
                    isBuilt = false;
                }
                ((PageList) instance).setPages(index, (PageItem) ((ckp) pageItemBuilder.ComponentActivity$2()));
                return this;
            }

            public final List<ExtraProto.Extra> getExtrasList() {
                // A read-only view of the list held at call time; after clearExtras replaces that
                // list, this view still shows the old entries.
                return Collections.unmodifiableList(((PageList) instance).getExtrasList());
            }

            public final PageListBuilder clearExtras() {
                if (isBuilt) {
                    ImmLeaksCleaner();
                    isBuilt = false;
                }
                ((PageList) instance).clearExtras();
                return this;
            }
        }
    }

    public static final class Label extends ckp<Label, Label.LabelBuilder> {
        private static final Label defaultInstance = new Label();
        private static volatile cmg<Label> parser;
        private int bitField0;
        private String key = "";
        private String value = "";

        static {
            RemoteActionCompatParcelizer(Label.class, defaultInstance);
        }

        private Label() {
        }

        public final String getKey() {
            return key;
        }

        public final String getValue() {
            return value;
        }

        /**
         * Same dispatch as PageList.read, with Label's own default instance, parser field and
         * class lock.
         */
        @Override
        protected final Object read(int i, Object input, Object extra) {
            switch (ReadFieldKindMap.kinds[i - 1]) {
                case 1:
                    return new Label();
                case 2:
                    return new LabelBuilder();
                case 3:
                    return RemoteActionCompatParcelizer(defaultInstance, "", new Object[]{"", "", ""});
                case 4:
                    return defaultInstance;
                case 5:
                    cmg result = parser;
                    cmg created;
                    if (result == null) {
                        synchronized (Label.class) {
                            created = parser;
                            if (created == null) {
                                created = new ckp.aux<>(defaultInstance);
                                parser = created;
                            }
                        }
                        result = created;
                    }
                    return result;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Created by read case 2; it starts from Label's default instance and adds no accessors.
         */
        public static final class LabelBuilder extends ckp.if_<Label, LabelBuilder> {
            private LabelBuilder() {
                super(defaultInstance);
            }
        }
    }

    public static final class PageItem extends ckp<PageItem, PageItem.PageItemBuilder> {
        private static final PageItem defaultInstance = new PageItem();
        private static volatile cmg<PageItem> parser;
        /**
         * Bit 1 is set by setText and bit 8 is read by hasLevel: after setText("a") bitField0 is
         * 1, and 1 & 8 is 0, so hasLevel stays false.
         */
        private int bitField0;
        private boolean active;
        private int level;
        private boolean verified;
        private String text = "";

        static {
            ckp.RemoteActionCompatParcelizer(PageItem.class, defaultInstance);
        }

        private PageItem() {
        }

        public final String getText() {
            return text;
        }

        /**
         * A null str throws NullPointerException from getClass() before bitField0 or text changes;
         * an empty string still sets bit 1.
         */
        private final void setText(String str) {
            str.getClass();
            bitField0 |= 1;
            text = str;
        }

        public final boolean isActive() {
            return active;
        }

        public final boolean isVerified() {
            return verified;
        }

        public final boolean hasLevel() {
            return (bitField0 & 8) != 0;
        }

        public final int getLevel() {
            return level;
        }

        /**
         * Same dispatch as PageList.read, using PageItem's default instance, parser field and
         * class lock.
         */
        @Override
        protected final Object read(int i, Object input, Object extra) {
            switch (ReadFieldKindMap.kinds[i - 1]) {
                case 1:
                    return new PageItem();
                case 2:
                    return new PageItemBuilder();
                case 3:
                    return RemoteActionCompatParcelizer(defaultInstance, "", new Object[]{"", "", "", "", ""});
                case 4:
                    return defaultInstance;
                case 5:
                    cmg result = parser;
                    cmg created;
                    if (result == null) {
                        synchronized (PageItem.class) {
                            created = parser;
                            if (created == null) {
                                created = new ckp.aux<>(defaultInstance);
                                parser = created;
                            }
                        }
                        result = created;
                    }
                    return result;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class PageItemBuilder extends ckp.if_<PageItem, PageItemBuilder> {
            private PageItemBuilder() {
                super(defaultInstance);
            }

            public final String getText() {
                return ((PageItem) instance).getText();
            }

            /**
             * Runs ImmLeaksCleaner first when isBuilt is set, then delegates to PageItem.setText,
             * so the same null check applies.
             */
            public final PageItemBuilder setText(String str) {
                if (isBuilt) {
                    ImmLeaksCleaner();
                    isBuilt = false;
                }
                ((PageItem) instance).setText(str);
                return this;
            }

            public final boolean isActive() {
                return ((PageItem) instance).isActive();
            }

            public final boolean isVerified() {
                return ((PageItem) instance).isVerified();
            }

            public final boolean hasLevel() {
                return ((PageItem) instance).hasLevel();
            }

            public final int getLevel() {
                return ((PageItem) instance).getLevel();
            }
        }
    }
}
