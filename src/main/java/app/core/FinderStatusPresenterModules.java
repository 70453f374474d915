package app.core;

import android.media.AudioTrack;
import android.text.TextUtils;
import com.telteno.ucf.interfaces.finder.FinderStatus;
import java.util.Set;
import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

/**
 * Moved out of FinderStatusPresenter unchanged: a copy of Play Core's installed split module name set, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class FinderStatusPresenterModules {
    public static final class StringSetHolder implements ModuleNamesProvider {
        private NameSources.NameSource source;

        private StringSetHolder() {
        }

        StringSetHolder(NameSources.NameSource nameSource) {
            this.source = nameSource;
        }

        @Override
        public final Set<String> names() {
            return this.source.names();
        }
    }
}
