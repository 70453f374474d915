package androidx.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import androidx.lifecycle.MutableLiveData;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import app.core.VpnController;

public final class R {
    private R() {
    }

    public static final class aux {
        public final LiveData<SplitInstallSessionState> MediaBrowserCompat$CustomActionResultReceiver = new MutableLiveData<>();

        public boolean RemoteActionCompatParcelizer;
        public boolean read;
        public int write;
        public SplitInstallManager IconCompatParcelizer;
    }

    /**
     * Forwards list update callbacks to the adapter's change notifications.
     */
    public static final class Con implements ListUpdateCallback {
        private RecyclerView.Adapter read;
        public Con(RecyclerView.Adapter observer) {
            this.read = observer;
        }
        @Override
        public final void onChanged(int positionStart, int itemCount, Object payload) {
            read.notifyItemRangeChanged(positionStart, itemCount, payload);
        }
        @Override
        public final void onInserted(int positionStart, int itemCount) {
            read.notifyItemRangeInserted(positionStart, itemCount);
        }
        @Override
        public final void onMoved(int fromPosition, int toPosition) {
            read.notifyItemMoved(fromPosition, toPosition);
        }
        @Override
        public final void onRemoved(int positionStart, int itemCount) {
            read.notifyItemRangeRemoved(positionStart, itemCount);
        }

        public Con() {
        }

        /**
         * Returns the lowercase hex MD5 digest of the string, or an empty string if MD5 is unavailable.
         */
        public static String IconCompatParcelizer(String password) {
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(password.getBytes());
                byte[] digest = messageDigest.digest();
                StringBuilder builder = new StringBuilder();
                for (byte b : digest) {
                    String hax = Integer.toHexString(0xFF & b);
                    while (hax.length() < 2) {
                        hax = "0" + hax;
                    }
                    builder.append(hax);
                }
                return builder.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    public static final class IF {
        public Uri write;
        public String MediaBrowserCompat$CustomActionResultReceiver;
        public String read;

        private IF(Uri uri, String action, String mimeType) {
            this.write = uri;
            this.MediaBrowserCompat$CustomActionResultReceiver = action;
            this.read = mimeType;
        }

        public IF(Intent intent) {
            this(intent.getData(), intent.getAction(), intent.getType());
        }

        public IF() {
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("NavDeepLinkRequest");
            sb.append("{");
            if (write != null) {
                sb.append(" uri=");
                sb.append(write.toString());
            }
            if (MediaBrowserCompat$CustomActionResultReceiver != null) {
                sb.append(" action=");
                sb.append(MediaBrowserCompat$CustomActionResultReceiver);
            }
            if (read != null) {
                sb.append(" mimetype=");
                sb.append(read);
            }
            sb.append(" }");
            return sb.toString();
        }

        /**
         * Reapplies the default locale to the context's resources on API 24 and above.
         */
        public static void MediaBrowserCompat$CustomActionResultReceiver(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Locale locale = Locale.getDefault();
                Configuration configuration = context.getResources().getConfiguration();
                configuration.setLocale(locale);
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            }
        }
    }

    public static final class b {

        public static final int[] MediaDescriptionCompat = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144,
                2130968876, 2130968884, 2130968885, 2130968886, 2130969268,
        };

        public static final int Keep = 1;
        public static final int ImmLeaksCleaner = 5;
        public static final int[] R = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051,
        };
        public static final int ComponentActivity = 3;
        public static final int ComponentActivity$2 = 0;
        public static final int ComponentActivity$3 = 4;
        public static final int MediaBrowserCompat$MediaItem = 0;
        public static final int MediaMetadataCompat = 1;
        public static final int PlaybackStateCompat = 0;
        public static final int MediaBrowserCompat$CustomActionResultReceiver = 1;
        public static final int ResultReceiver = 1;
        public static final int setIconAttribute = 0;
        public static final int MediaBrowserCompat$ItemReceiver = 2;
        public static final int setInverseBackgroundForced = 2;
        public static final int ParcelableVolumeInfo = 2;
        public static final int IconCompatParcelizer = 2;
        public static final int getContext = 4;
        public static final int MediaBrowserCompat$SearchResultReceiver = 4;
        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = 3;
        public static final int setAdapter = 1;
        public static final int create = 3;
        public static final int MediaSessionCompat$ResultReceiverWrapper = 5;
        public static final int setIcon = 5;
        public static final int MediaSessionCompat$QueueItem = 6;
        public static final int RatingCompat = 7;
        public static final int setMessage = 6;
        public static final int setHasDecor = 7;
        public static final int MediaSessionCompat$Token = 8;
        public static final int setCursor = 8;
        public static final int read = 0;
        public static final int PlaybackStateCompat$CustomAction = 9;
        public static final int setNegativeButton = 9;
        public static final int[] write = new int[]{
                16843173, 16843551, 2130968617,
        };
        public static final int setCustomTitle = 10;
        public static final int setCancelable = 11;
        public static final int[] RemoteActionCompatParcelizer = new int[]{
                2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883,
        };
        public static final int[] OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = new int[]{
                16843173, 16844052,
        };
    }
}
