package app.core;

/**
 * A runtime helper of the app's hidden strings, kept so that its callers compile. The hidden
 * strings stay as they are, so nothing here decodes: a grid position is 0, a
 * block, pair or key-stream step leaves its arrays unchanged, and a decode hands back a copy of
 * its input, at least the four header chars long that its callers skip.
 */
public final class GridCipher {

    private GridCipher() {
    }

    public static int cell(int first, int second, char key) {
        return 0;
    }

    public static int cellAt(int first, int second, char key) {
        return 0;
    }

    public static int cellIndex(int first, int second, char key) {
        return 0;
    }

    public static int column(char c, char key) {
        return 0;
    }

    public static int columnOf(char c, char key) {
        return 0;
    }

    public static int index(int first, int second, char key) {
        return 0;
    }

    public static int next(int c, char key) {
        return 0;
    }

    public static int row(char c, char key) {
        return 0;
    }

    public static int rowOf(char c, char key) {
        return 0;
    }

    public static int shift(int c, char key) {
        return 0;
    }

    public static int shiftIndex(int c, char key) {
        return 0;
    }
}
