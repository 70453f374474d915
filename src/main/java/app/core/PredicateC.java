package app.core;

import app.core.ckz;

// Accepts only numbers that map to a known EntryProto.Entry.Kind.
final class PredicateC implements ckz
{
    static final ckz INSTANCE = new PredicateC();

    private PredicateC() {
    }

    @Override
    public final boolean IconCompatParcelizer(int i) {
        return EntryProto.Entry.Kind.forNumber(i) != null;
    }
}
