package app.core;

import app.core.UserProfileQuery.Member;

import java.util.Iterator;
import java.util.List;

import app.core.sg;

final class MemberListWriter implements sg.aux {

    @Override
    public final void read(List objects, sg.If out) {
        Member member;

        // The body assigns member before the update clause wraps and writes it. A non-MemberEntry
        // element throws.
        for(Iterator i = objects.iterator(); i.hasNext(); out.write(new MemberEntryMarshaller(member))) {
            member = (Member) i.next();
        }
    }
}
