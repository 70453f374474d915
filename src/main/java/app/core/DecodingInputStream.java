package app.core;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Hidden-data hook of AppConfig's asset reader: it hands the stream on as it is and decodes
 * nothing, as no decoder is written for hidden data. The build ships no such asset.
 */
final class DecodingInputStream extends FilterInputStream {
    DecodingInputStream(InputStream in, int filenameOffset, byte[] filename, byte[][] keys) {
        super(in);
    }
}
