package app.core;

import kotlin.Unit;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import java.util.Set;

/**
 * Moved out of ScanHistoryRequest unchanged: a copy of datatransport's transport factory, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class ScanHistoryRequestTransport {
    public static final class ScanHistoryEncoderFactory implements EncoderFactory {
        private Set<Encoding> encodings;
        private ContextId contextId;
        private ContextSource contextSource;

        private ScanHistoryEncoderFactory() {
        }

        public ScanHistoryEncoderFactory(Set<Encoding> encodings, ContextId contextId, ContextSource contextSource) {
            this.encodings = encodings;
            this.contextId = contextId;
            this.contextSource = contextSource;
        }

        @Override
        public final <T> ValueCallback2<T> createEncoder(String categoryId, Encoding encoding, Converter2<T, byte[]> converter) {
            if (!this.encodings.contains(encoding)) {
                Set<Encoding> encodings = this.encodings;
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.",
                        encoding, encodings));
            }
            return new BytesEncoder<>(contextId, categoryId, encoding, converter, contextSource);
        }
    }
}
