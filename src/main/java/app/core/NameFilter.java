package app.core;

import java.io.File;
import java.io.FilenameFilter;

// Внутренний класс NameFilter для фильтрации файлов по имени
public final class NameFilter implements FilenameFilter {

    private String name; // Имя фильтра

    private NameFilter() {
    }

    // Конструктор с именем фильтра
    public NameFilter(String name) {
        this.name = name;
    }

    // Проверка файла по имени
    @Override
    public final boolean accept(File directory, String filename) {
        return ReportFiles.acceptsName(name, filename);
    }
}
