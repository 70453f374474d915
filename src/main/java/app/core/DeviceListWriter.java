package app.core;

import app.core.UserProfileQuery.Device;

import java.util.Iterator;
import java.util.List;

import app.core.sg;

final class DeviceListWriter implements sg.aux {

    @Override
    public final void read(List objects, sg.If out) {
        Device device;

        // The body assigns device before the update clause wraps and writes it. A non-DeviceEntry
        // element throws.
        for(Iterator i = objects.iterator(); i.hasNext(); out.write(new DeviceEntryMarshaller(device))) {
            device = (Device) i.next();
        }
    }
}
