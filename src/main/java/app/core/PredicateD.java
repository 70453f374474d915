package app.core;

import app.core.ckz;

// Accepts only numbers that map to a known TypeCode.
final class PredicateD implements ckz
{
    static final ckz INSTANCE = new PredicateD();

    private PredicateD() {
    }

    @Override
    public final boolean IconCompatParcelizer(int i) {
        return TypeCode.forNumber(i) != null;
    }
}
