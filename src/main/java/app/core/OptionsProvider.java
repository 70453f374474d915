/*
 * Provides the shared default Options; the nested FileScanner walks a directory tree without
 * recursion, counting every file reached and the readable ones. A call to start with an existing,
 * readable root must come before scan, which then runs once per start. Setting the public stopped
 * flag ends a walk early.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.Stack;

public final class OptionsProvider implements Settings4.SettingsStore<Options> {
    @Override
    public final Object get() {
        Options options = Options.DEFAULT;
        if (options == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return options;
    }

    public static final class FileScanner {
        public static final OptionsProvider INSTANCE = new OptionsProvider();
        public long files;
        private File root = null;
        public long scanned = 0;
        /**
         * Checked before each pop and each loop step, so setting it true ends a running scan after
         * the current entry.
         */
        public boolean stopped = false;
        private boolean done = false;
        private boolean started = false;
        /**
         * True when the root itself is a skipped alias; directories are then descended without the
         * shouldSkip test.
         */
        private boolean sdcardRoot = false;
        public final Stack<File> pending = new Stack<>();

        /**
         * Pops until a regular file appears, pushing each listable directory's children so the
         * walk is depth-first, last-listed child first; other entries are dropped, and null means
         * empty or stopped.
         */
        public File nextFile(Stack<File> stack) {
            while (!stack.isEmpty() && !this.stopped) {
                File current = stack.pop();
                if (current.isFile()) {
                    return current;
                }
                if (current.isDirectory() && (this.sdcardRoot || !shouldSkip(current))) {
                    String[] names = current.list();
                    if (names != null) {
                        for (int i = 0; i < names.length; i++) {
                            File child = new File(current.getAbsolutePath(), names[i]);
                            names[i] = null;
                            stack.push(child);
                        }
                    }
                }
            }
            return null;
        }

        // Skips the legacy emulated storage alias and sdcard mount points that resolve to another path.
        private boolean shouldSkip(File file) {
            String absolutePath = file.getAbsolutePath();
            if (!this.root.getAbsolutePath().equals("/storage/emulated/legacy") && absolutePath.equals("/storage/emulated/legacy")) {
                return true;
            }
            // Only direct mount entries are checked: '/storage/sdcard' is 15 characters, so
            // '/storage/sdcard1' passes on, while '/storage/sdcard0/DCIM' has a slash at 16 and is
            // kept.
            if (!absolutePath.startsWith("/storage/sdcard") || absolutePath.indexOf(47, 15) != -1) {
                return false;
            }
            try {
                // A path whose canonical form differs, such as a symlinked mount, is skipped;
                // failure to resolve keeps it.
                String canonicalPath = file.getCanonicalPath();
                if (absolutePath.equals(canonicalPath)) {
                    return false;
                }
                return true;
            } catch (IOException e) {
                e.getMessage();
                return false;
            }
        }

        public static boolean isReadableFile(File file) {
            return file.exists() && file.canRead() && file.isFile();
        }

        public final void scan() {
            if (!this.started) {
                return;
            }
            if (!this.done) {
                Stack<File> stack = new Stack<>();
                stack.push(this.root);
                for (File nextFile = nextFile(stack); nextFile != null && !this.stopped; nextFile = nextFile(stack)) {
                    this.scanned++;
                    if (isReadableFile(nextFile)) {
                        this.files++;
                    }
                }
                this.done = true;
            }
        }

        public final boolean start(File file) {
            // A missing or unreadable root leaves started false, so scan becomes a no-op.
            if (!file.exists() || !file.canRead()) {
                this.started = false;
                return false;
            }
            this.stopped = false;
            this.pending.removeAllElements();
            this.root = file;
            this.pending.push(file);
            this.done = false;
            this.files = 0L;
            this.scanned = 0L;
            this.started = true;
            this.sdcardRoot = shouldSkip(file);
            return true;
        }
    }
}
