package app.core;

import java.io.File;
import java.util.Map;

public final class ObfuscatedKeyHolderFileSource implements FileSystemEntry {
    private File file;

    private ObfuscatedKeyHolderFileSource() {
    }

    public ObfuscatedKeyHolderFileSource(File file2) {
        this.file = file2;
    }

    @Override
    public final String getName() {
        return this.file.getName();
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final File getParentFile() {
        return null;
    }

    @Override
    public final FileSystemEntry.EntryType getType() {
        return FileSystemEntry.EntryType.NATIVE;
    }

    @Override
    public final File[] listFiles() {
        return this.file.listFiles();
    }

    @Override
    public final void delete() {
        for (File file2 : this.file.listFiles()) {
            DebugLogger.log();
            file2.getPath();
            file2.delete();
        }
        DebugLogger.log();
        this.file.delete();
    }

    @Override
    public final Map<String, String> getMetadata() {
        return null;
    }
}
