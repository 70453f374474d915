package app.core;

import app.core.sd;

final class GetGroupMemberObjectReader implements sd.cOn {

    private GetGroupMemberMapper holder;

    GetGroupMemberObjectReader(GetGroupMemberMapper holder) {
        this.holder = holder;
    }

    @Override
    public final Object write(sd r) {
        // Delegates to owner.third, and GetGroupMemberMapper casts the result to MemberEntry.
        return holder.owner.memberFieldMapper.read(r);
    }
}
