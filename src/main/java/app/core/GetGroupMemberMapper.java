package app.core;

import app.core.UserProfileQuery.Member;

import app.core.UserProfileQuery.GetGroup.GetGroupMapper;

import app.core.sd;

final class GetGroupMemberMapper implements sd.aux {

    final GetGroupMapper owner;


    GetGroupMemberMapper(GetGroupMapper param) {
        owner = param;
    }

    @Override
    public final Object read(sd.iF in) {
        // Throws ClassCastException if the nested read returns anything but a MemberEntry.
        return (Member) in.read(new GetGroupMemberObjectReader(this));
    }
}
