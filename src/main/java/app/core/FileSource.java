package app.core;

import java.io.File;

/**
 * One installed source of the app whose native libraries are extracted: its name, its apk file and
 * the directory its libraries go to.
 */
public final class FileSource {
    public final String name;
    public final File file;
    public final File directory;

    public FileSource(String name, File file, File directory) {
        this.name = name;
        this.file = file;
        this.directory = directory;
    }
}
