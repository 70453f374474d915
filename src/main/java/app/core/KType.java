package app.core;

import org.koin.core.qualifier.Qualifier;

/**
 * Koin's {@link Qualifier} under the name the definition factories declare their (null)
 * qualifier with.
 */
public interface KType extends Qualifier {
}
