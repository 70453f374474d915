package androidx.cardview;

import android.content.Context;

import com.apollographql.apollo.cache.normalized.Record;
import com.apollographql.apollo.cache.normalized.internal.RecordWeigher;

/**
 * Not cardview's resources: a holder of library calls under the names the code calls them by.
 * Cardview's resource ids stand beside it as top-level R$type classes.
 */
public final class R {
    private R() {
    }

    public static final class iF {
        private iF() {
        }

        /**
         * The weight Apollo's cache gives one field value, in bytes: the change from a null field
         * plus the weight of a null field (a record with one null field less the empty record).
         */
        public static int MediaBrowserCompat$CustomActionResultReceiver(Object value) {
            int nullWeight = RecordWeigher.calculateBytes(Record.builder("").addField("", null).build())
                    - RecordWeigher.calculateBytes(Record.builder("").build());
            return RecordWeigher.byteChange(value, null) + nullWeight;
        }
    }

    public static final class aux {
        private aux() {
        }

        /** Play Core's check that the Play Store on the device is the signed one. */
        public static boolean write(Context context) {
            return com.google.android.play.core.internal.bz.a(context);
        }
    }

    public static final class con {
        private con() {
        }

        public static final class IconCompatParcelizer {
            private IconCompatParcelizer() {
            }

            /** Kotlin's Throwable.addSuppressed: keeps the close error with the first one. */
            public static void IconCompatParcelizer(Throwable error, Throwable closeError) {
                kotlin.ExceptionsKt.addSuppressed(error, closeError);
            }
        }
    }
}
