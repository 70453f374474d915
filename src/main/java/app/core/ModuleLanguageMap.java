package app.core;

import java.util.HashMap;
import java.util.Map;

public final class ModuleLanguageMap {
    /**
     * The nested map is public and mutable. HashMap is not synchronized, so shared access needs
     * outside locking.
     */
    public final Map<String, Map<String, String>> languages = new HashMap<>();

    /** The same map, under the name the split config reader fills it by. */
    public final Map<String, Map<String, String>> languageMap = languages;
}
