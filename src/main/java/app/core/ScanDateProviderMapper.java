package app.core;

import java.util.Date;
import kotlin.Unit;

/**
 * Moved out of ScanDateProvider unchanged: a copy of a library mapping function, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class ScanDateProviderMapper {
    public static final class ResultMapper implements ValueMapper {
        private ResultSource source;

        @Override
        public final Object map(final Object input) {
            return this.source.resolve((ResultSource.Query) input);
        }

        private ResultMapper() {
            super();
        }

        public ResultMapper(final ResultSource source) {
            super();
            this.source = source;
        }
    }
}
