package app.core;

import app.core.rz;
import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.Subscription;
import app.core.UserProfileQuery.OperatorConfig;
import app.core.UserProfileQuery.MyUuids;
import app.core.UserProfileQuery.GetGroup;

/**
 * Passes the AccountSection fields to out under KEYS[0] through KEYS[7]. Nested objects get their
 * own marshaller, and lists get a writer per element type.
 */
final class AccountSectionMarshaller implements se {

    private GetGroup entry;

    AccountSectionMarshaller(GetGroup entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(GetGroup.FIELDS[0], entry.typename);
        out.IconCompatParcelizer(GetGroup.FIELDS[1], entry.ownerUuid);
        rz key = GetGroup.FIELDS[2];
        // This stays null when entry.third is null, so null is passed under KEYS[2] rather than a
        // marshaller wrapping null.
        MyUuidsEntryMarshaller myUuidsMarshaller = null;

        if(entry.myUuids != null) {
            MyUuids myUuids = entry.myUuids;
            myUuidsMarshaller = new MyUuidsEntryMarshaller(myUuids);
        }
        out.RemoteActionCompatParcelizer(key, myUuidsMarshaller);
        key = GetGroup.FIELDS[3];
        PlaybackStateWriter subscriptionWriter = null;

        if(entry.subscription != null) {
            Subscription subscription = entry.subscription;
            subscriptionWriter = new PlaybackStateWriter(subscription);
        }
        out.RemoteActionCompatParcelizer(key, subscriptionWriter);
        // These writers cast each element to MemberEntry, ChildEntry and DeviceEntry respectively.
        out.MediaBrowserCompat$CustomActionResultReceiver(GetGroup.FIELDS[4], entry.members, new MemberListWriter());
        out.MediaBrowserCompat$CustomActionResultReceiver(GetGroup.FIELDS[5], entry.children, new ChildListWriter());
        out.MediaBrowserCompat$CustomActionResultReceiver(GetGroup.FIELDS[6], entry.devices, new DeviceListWriter());
        key = GetGroup.FIELDS[7];
        OperatorConfigMarshaller operatorMarshaller = null;

        if(entry.operatorConfig != null) {
            OperatorConfig operator = entry.operatorConfig;
            operatorMarshaller = new OperatorConfigMarshaller(operator);
        }
        out.RemoteActionCompatParcelizer(key, operatorMarshaller);
    }

}
