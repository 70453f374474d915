package app.core;

/** Logging helpers. */
public final class Logging {
    private Logging() {
    }

    public static final class Prefixes {
        private Prefixes() {
        }

        /**
         * The line prefix source that every LogDispatcher shares (created by the first one): lines
         * carry no prefix before their tag.
         */
        public static final class SharedAux implements LogDispatcher.TagSource {
            public static SharedAux instance;

            @Override
            public String prefix() {
                return "";
            }
        }
    }
}
