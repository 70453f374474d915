package app.core;

import app.core.sd;

final class GetGroupChildObjectReader implements sd.cOn {

    private GetGroupChildMapper holder;

    GetGroupChildObjectReader(GetGroupChildMapper holder) {
        this.holder = holder;
    }

    @Override
    public final Object write(sd r) {
        // Delegates to owner.second, and GetGroupChildMapper casts the result to ChildEntry.
        return holder.owner.childFieldMapper.read(r);
    }
}
