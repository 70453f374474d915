package app.core;

import app.core.UserProfileQuery.Child;
import app.core.UserProfileQuery.GetGroup.GetGroupMapper;
import app.core.sd;

final class GetGroupChildMapper implements sd.aux {

    final GetGroupMapper owner;


    GetGroupChildMapper(GetGroupMapper param) {
        owner = param;
    }

    @Override
    public final Object read(sd.iF in) {
        // Throws ClassCastException if the nested read returns anything but a ChildEntry.
        return (Child) in.read(new GetGroupChildObjectReader(this));
    }
}
