package app.core;

import app.core.rz;
import app.core.se;
import app.core.sg;

/**
 * Passes the AccountSection fields to out under KEYS[0] through KEYS[7]. Nested objects get their
 * own marshaller, and lists get a writer per element type.
 */
final class AccountSectionMarshaller implements se {

    private AccountSection entry;

    AccountSectionMarshaller(AccountSection entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(AccountSection.KEYS[0], entry.first);
        out.IconCompatParcelizer(AccountSection.KEYS[1], entry.second);
        rz key = AccountSection.KEYS[2];
        // This stays null when entry.third is null, so null is passed under KEYS[2] rather than a
        // marshaller wrapping null.
        MyUuidsEntryMarshaller myUuidsMarshaller = null;

        if(entry.third != null) {
            MyUuidsEntry myUuids = entry.third;
            myUuidsMarshaller = new MyUuidsEntryMarshaller(myUuids);
        }
        out.RemoteActionCompatParcelizer(key, myUuidsMarshaller);
        key = AccountSection.KEYS[3];
        PlaybackStateWriter subscriptionWriter = null;

        if(entry.fourth != null) {
            SubscriptionSection subscription = entry.fourth;
            subscriptionWriter = new PlaybackStateWriter(subscription);
        }
        out.RemoteActionCompatParcelizer(key, subscriptionWriter);
        // These writers cast each element to MemberEntry, ChildEntry and DeviceEntry respectively.
        out.MediaBrowserCompat$CustomActionResultReceiver(AccountSection.KEYS[4], entry.fifth, new MemberListWriter());
        out.MediaBrowserCompat$CustomActionResultReceiver(AccountSection.KEYS[5], entry.sixth, new ChildListWriter());
        out.MediaBrowserCompat$CustomActionResultReceiver(AccountSection.KEYS[6], entry.seventh, new DeviceListWriter());
        key = AccountSection.KEYS[7];
        OperatorConfigMarshaller operatorMarshaller = null;

        if(entry.eighth != null) {
            OperatorConfig operator = entry.eighth;
            operatorMarshaller = new OperatorConfigMarshaller(operator);
        }
        out.RemoteActionCompatParcelizer(key, operatorMarshaller);
    }

}
