package app.core;

import java.util.Iterator;
import java.util.List;

import app.core.sg;

/**
 * Writes each element of the list to out in iteration order.
 */
final class StringListWriter implements sg.aux {

    @Override
    public final void read(List objects, sg.If out) {

        // The loop body is empty and the update clause casts and writes each element, so a
        // non-String element throws ClassCastException.
        for(Iterator i = objects.iterator(); i.hasNext(); out.write((String) i.next())) {
        }
    }
}
