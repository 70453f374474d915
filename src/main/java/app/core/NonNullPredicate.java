package app.core;

import app.core.ckz;

// Accepts only numbers that map to a known ExtraProto.Status.Code.
final class NonNullPredicate implements ckz
{
    static final ckz INSTANCE = new NonNullPredicate();

    private NonNullPredicate() {
    }

    @Override
    public final boolean IconCompatParcelizer(int i) {
        return ExtraProto.Status.Code.forNumber(i) != null;
    }
}
