package app.core;

import app.core.UserProfileQuery.Platform;

import java.util.Iterator;
import java.util.List;

import app.core.sg;

final class PlatformListWriter implements sg.aux {

    @Override
    public final void read(List objects, sg.If out) {
        Platform platform;

        // The body assigns platform before the update clause writes it. A non-Platform element
        // throws.
        for(Iterator i = objects.iterator(); i.hasNext(); out.write(new PlatformMarshaller(platform))) {
            platform = (Platform) i.next();
        }
    }
}
