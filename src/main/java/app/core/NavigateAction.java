/*
 * Wraps a NavigationController as a task: execute casts its input to NavigationParams, checks it
 * through eex.IconCompatParcelizer and asks the controller for a manual navigation to the params'
 * target with its bundle. Both public navigate methods forward to execute. NavigationLogger fixes
 * its threshold once, at construction, from the Android log settings for its tag.
 */
package app.core;

import android.util.Log;

import java.util.Locale;

import app.core.ebh;
import app.core.eex;

public final class NavigateAction extends LiveDataTask {
    private final NavigationController controller;

    @Override
    public final Object execute(Object input) {
        NavigationParams params = (NavigationParams) input;
        eex.IconCompatParcelizer(params, "parameters");
        // target is declared as a Screen, so a target that is not a
        // NavigationController.NavigationTarget fails here with a ClassCastException before any
        // navigation happens.
        controller.navigate((NavigationController.NavigationTarget) params.target, NavigationController.NavigationType.MANUAL, params.bundle);
        return ebh.read;
    }

    /**
     * Navigates manually to the params' target at once.
     */
    public final void navigate(NavigationParams params) {
        execute(params);
    }

    /** navigate under the name the protection status screen calls. */
    public final void navigateTo(NavigationParams params) {
        execute(params);
    }

    public NavigateAction(NavigationController controller) {
        super();
        eex.IconCompatParcelizer(controller, "navigationControl");
        this.controller = controller;
    }

    public static final class NavigationLogger {
        private String tag;
        private int level;
        private String msg;

        private NavigationLogger() {
        }

        private NavigationLogger(String tag, String text) {
            this.msg = text;
            this.tag = tag;
            // Built only for its checks: a null tag or one longer than 23 characters throws here.
            new DecryptedStringAction.LogTag(tag);

            // Lowest priority from VERBOSE (2) to ASSERT (7) that is loggable for the tag
            int lvl;
            // Stops at the first loggable priority; if none is, lvl ends at 8, so every priority
            // check in logIfEnabled fails.
            for (lvl = 2; 7 >= lvl && !Log.isLoggable(this.tag, lvl); lvl++) {
            }

            this.level = lvl;
        }

        public NavigationLogger(String tag, String... args) {
            this(tag, "");
        }

        public final void logIfEnabled(String format, Object... args) {
            int priority = 3;
            // 3 is debug priority; a tag first loggable at INFO (4) gives 4 <= 3, false, so
            // nothing is formatted.
            boolean should = this.level <= priority;
            if (should) {
                String message = args != null && args.length > 0 ? String.format(Locale.US, format, args) : format;
                msg.concat(message);
            }
        }

        public final void logAlways(String format, Object... args) {
            String message = args != null && args.length > 0 ? String.format(Locale.US, format, args) : format;
            msg.concat(message);
        }
    }
}
