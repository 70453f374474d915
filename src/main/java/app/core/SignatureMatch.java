package app.core;

import java.io.File;

/**
 * A file whose leading bytes matched a FilterRule (ApkFileChecker.findMatch). Its hash goes to the
 * reputation lookup as an ONLINE_PRECOGNIZED entry.
 */
public final class SignatureMatch extends FileEntry {
    public final String name;
    public final String digest;
    public final boolean exact;

    @Override
    public final Verdict getType() {
        return Verdict.ONLINE_PRECOGNIZED;
    }

    public SignatureMatch(File file, String name, String digest, boolean exact) {
        super(file);
        this.name = name;
        this.digest = digest;
        this.exact = exact;
    }
}
