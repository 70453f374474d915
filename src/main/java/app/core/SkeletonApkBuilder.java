package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Builds the skeleton of an APK: a zip that keeps only the manifest and the signature files
 * (META-INF) of the package, so that it can be looked up without its code and resources.
 * initStatus tells how the build went; inputStream reads the skeleton when it is NONE.
 */
public final class SkeletonApkBuilder {

    public enum InitStatus {
        NONE,
        IO,
        FORMAT
    }

    public final String name;
    public InitStatus initStatus;
    public InputStream inputStream;

    public SkeletonApkBuilder(File apk, String name) {
        this.name = name;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apk);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream out = new ZipOutputStream(bytes);
            boolean hasManifest = false;
            byte[] buffer = new byte[4096];
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                boolean manifest = "AndroidManifest.xml".equals(entryName);
                if (!manifest && !entryName.startsWith("META-INF/")) {
                    continue;
                }
                hasManifest |= manifest;
                out.putNextEntry(new ZipEntry(entryName));
                InputStream in = zipFile.getInputStream(entry);
                try {
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
            out.close();
            if (!hasManifest) {
                initStatus = InitStatus.FORMAT;
                return;
            }
            inputStream = new ByteArrayInputStream(bytes.toByteArray());
            initStatus = InitStatus.NONE;
        } catch (IOException e) {
            initStatus = InitStatus.IO;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
