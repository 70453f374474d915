package app.core;

import app.core.UserProfileQuery.Device;

import app.core.UserProfileQuery.GetGroup.GetGroupMapper;

import app.core.sd;

final class GetGroupDeviceMapper implements sd.aux {

    final GetGroupMapper owner;


    GetGroupDeviceMapper(GetGroupMapper param) {
        owner = param;
    }

    @Override
    public final Object read(sd.iF in) {
        // Throws ClassCastException if the nested read returns anything but a DeviceEntry.
        return (Device) in.read(new GetGroupDeviceObjectReader(this));
    }
}
