package app.core;

import org.koin.core.qualifier.Qualifier;

/**
 * Koin's Qualifier under the name the view-model lazies give their (always null) extras argument;
 * nothing added.
 */
public interface CreationExtras extends Qualifier {
}
