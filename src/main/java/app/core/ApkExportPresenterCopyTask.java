package app.core;

import android.graphics.ImageFormat;
import android.widget.ExpandableListView;
import java.util.Set;
import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

/**
 * Moved out of ApkExportPresenter unchanged: a copy of Play Core's split APK copy task, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class ApkExportPresenterCopyTask {
    public static final class ApkCopyTask implements Runnable {
        private ApkFiles.NameSource nameSource;
        private Set names;

        private ApkCopyTask() {}

        ApkCopyTask(ApkFiles.NameSource nameSource, Set names) {
            this.nameSource = nameSource;
            this.names = names;
        }

        @Override
        public final void run() {
            try {
                for (String name : (Set<String>) this.names) {
                    ExtraOnlyRecord.Companion.handle(ExtraOnlyRecord.Companion.resolve(this.nameSource.owner.getDirectory(),
                            String.valueOf(name).concat(".apk")));
                }
            } catch (Exception e) {
                // A failure silently skips the remaining files.
            }
        }
    }
}
