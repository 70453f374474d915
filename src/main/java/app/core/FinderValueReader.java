package app.core;

import app.core.sd;

/**
 * Returns whatever in.IconCompatParcelizer() yields, with no cast or null check.
 */
final class FinderValueReader implements sd.aux {

    @Override
    public final Object read(sd.iF in) {
        return in.IconCompatParcelizer();
    }
}
