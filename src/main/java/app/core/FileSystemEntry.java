package app.core;

import java.io.File;
import java.util.Map;

/**
 * A file or directory that the app keeps and may delete. Implementations answer under one of
 * each pair of names (getName/name, getType/type, listFiles/files, getMetadata/metadata); the
 * other name hands on to it.
 */
public interface FileSystemEntry {
    enum EntryType {
        JAVA,
        NATIVE
    }

    default String getName() {
        return name();
    }

    default String name() {
        return getName();
    }

    default EntryType getType() {
        return type();
    }

    default EntryType type() {
        return getType();
    }

    default File[] listFiles() {
        return files();
    }

    default File[] files() {
        return listFiles();
    }

    default Map<String, String> getMetadata() {
        return metadata();
    }

    default Map<String, String> metadata() {
        return getMetadata();
    }

    default String getLabel() {
        return null;
    }

    default File getParentFile() {
        File file = file();
        return file == null ? null : file.getParentFile();
    }

    default File file() {
        return null;
    }

    default String nameWithoutExtension() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    void delete();
}
