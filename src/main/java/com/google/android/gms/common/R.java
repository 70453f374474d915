package com.google.android.gms.common;

public final class R
{
    private R() {}

    /**
     * Counters of malformed scan replies by kind (FailureStats.malformedReplyDetails).
     */
    public static final class IF
    {
        public long MediaBrowserCompat$MediaItem;
        public long MediaDescriptionCompat;
        public long MediaBrowserCompat$ItemReceiver;
        public long MediaBrowserCompat$CustomActionResultReceiver;
        public long write;
        public long IconCompatParcelizer;
        public long RemoteActionCompatParcelizer;
        public long read;
    }
}
