package app.core;

import java.util.Iterator;
import java.util.List;

import app.core.sg;

final class ChildStringListWriter implements sg.aux {

    @Override
    public final void read(List objects, sg.If out) {

        // Each element is cast to String before writing, and an empty list writes nothing.
        for(Iterator i = objects.iterator(); i.hasNext(); out.write((String) i.next())) {
        }
    }
}
