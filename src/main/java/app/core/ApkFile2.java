/*
 * Represents a file entry for an APK that carries a signature string plus signed and verified
 * flags, and always reports the ONLINE_PRECOGNIZED verdict.
 */
package app.core;

import java.io.File;

public final class ApkFile2 extends FileEntry {
    final String signature;
    final Boolean signed;
    final Boolean verified;

    @Override
    public final Verdict getType() {
        return Verdict.ONLINE_PRECOGNIZED;
    }

    public ApkFile2(File file,  String signature, boolean signed, boolean verified) {
        super(file);
        this.signature = signature;
        this.signed = signed;
        this.verified = verified;
    }
}
