/*
 * Supplies the set of module names known to the implementation.
 */
package app.core;

import java.util.Set;

public interface ModuleNamesProvider {
    Set<String> getModuleNames();
}
