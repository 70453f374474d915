package app.core;

import java.io.File;
import java.io.FileFilter;

// Фильтр для путей
public final class PathFilter implements FileFilter {
    private String path;

    private PathFilter() {
    }

    public PathFilter(String path) {
        this.path = path;
    }

    @Override
    public final boolean accept(File file) {
        return ReportFiles.acceptsFile(path, file);
    }
}
