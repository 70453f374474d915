package app.core;

import app.core.sd;

final class GetGroupDeviceObjectReader implements sd.cOn {

    private GetGroupDeviceMapper holder;

    GetGroupDeviceObjectReader(GetGroupDeviceMapper holder) {
        this.holder = holder;
    }

    @Override
    public final Object write(sd r) {
        // Delegates to owner.first, and GetGroupDeviceMapper casts the result to DeviceEntry.
        return holder.owner.deviceFieldMapper.read(r);
    }
}
