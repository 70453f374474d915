package app.core;

import app.core.ckz;

// Accepts only numbers that map to a known ExtraProto.Result.Code.
final class NonNullPredicateB implements ckz
{
    static final ckz INSTANCE = new NonNullPredicateB();

    private NonNullPredicateB() {
    }

    @Override
    public final boolean IconCompatParcelizer(int i) {
        return ExtraProto.Result.Code.forNumber(i) != null;
    }
}
