package app.core;

import java.util.Iterator;
import java.util.List;

import app.core.UserProfileQuery.Child;
import app.core.sg;

final class ChildListWriter implements sg.aux {

    @Override
    public final void read(List objects, sg.If out) {
        Child child;

        // The body assigns child before the update clause wraps and writes it. A non-ChildEntry
        // element throws.
        for(Iterator i = objects.iterator(); i.hasNext(); out.write(new ChildEntryMarshaller(child))) {
            child = (Child) i.next();
        }
    }
}
