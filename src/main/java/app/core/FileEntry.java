package app.core;

import java.io.File;

/** Один файл во время сканирования: хеш, размер, контент-дайджест. */
public abstract class FileEntry {
    protected final File file;
    private String cachedHash = null;
    private String cachedDigest = null;
    protected boolean flagged = false;

    protected FileEntry(File file) {
        this.file = file;
    }

    public enum Verdict {
        UNKNOWN,
        APK,
        EICAR,
        ONLINE_PRECOGNIZED
    }

    public abstract Verdict getType();

    /** Хеш файла. Лениво вычисляется. */
    public final String getHash() {
        if (cachedHash == null) {
            cachedHash = FileDigest.hash(file);
        }
        return cachedHash;
    }

    public final String getPath() {
        return file.getAbsolutePath();
    }

    /** getPath under the name the data-URI extraction uses. */
    public final String path() {
        return getPath();
    }

    /** The file's own name, without its folder. */
    public final String fileName() {
        return file.getName();
    }

    public final long getSize() {
        return file.length();
    }

    /** false, если файл не существует, не является обычным файлом или недоступен для чтения. */
    public final boolean isAccessible() {
        return file != null && file.exists() && file.isFile() && file.canRead();
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final String getDigest() {
        if (cachedDigest == null) {
            cachedDigest = FileDigest.digest(file);
        }
        return cachedDigest;
    }

    protected final boolean matchesDigest(String knownDigest) {
        if (knownDigest == null) return false;
        if (cachedDigest == null) {
            cachedDigest = FileDigest.digest(file);
        }
        return cachedDigest != null && cachedDigest.equals(knownDigest);
    }
}
