package app.core;

import app.core.SignaturePatterns.SignaturePattern;

import java.util.List;

/**
 * Holder of the file filter rules a scan job carries: each rule names a file kind by byte
 * patterns near the start of a file (ApkFileChecker.findMatch), so that a file of that kind is
 * checked online by its digest.
 */
public final class FilterRules {
    private FilterRules() {
    }

    public static final class FilterRule {
        /**
         * The rule's key as the rule list gives it; name is reported with a match.
         */
        public final String key;
        public final String name;
        public final String digest;
        public final boolean exact;
        public final List<SignaturePattern> patterns;

        public FilterRule(String key, String name, String digest, boolean exact, List<SignaturePattern> patterns) {
            this.key = key;
            this.name = name;
            this.digest = digest;
            this.exact = exact;
            this.patterns = patterns;
        }
    }
}
