/*
 * File entry for a file identified as the EICAR test file; its type always reports the EICAR
 * verdict.
 */
package app.core;

import java.io.File;

public final class EicarTestFile extends FileEntry {
    @Override
    public final Verdict getType() {
        return Verdict.EICAR;
    }

    protected EicarTestFile(File file) {
        super(file);
    }
}
