/*
 * Writes a Subscription into an Apollo ResponseWriter: its typename goes under FIELDS[0], and its
 * security object goes under FIELDS[1].
 */
package app.core;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import app.core.UserProfileQuery.Security;
import app.core.UserProfileQuery.Subscription;

final class PlaybackStateWriter implements ResponseFieldMarshaller {
    private Subscription subscription;

    PlaybackStateWriter(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void marshal(ResponseWriter parcelWriter) {
        parcelWriter.writeString(Subscription.FIELDS[0], this.subscription.typename);
        ResponseField parcelKey = Subscription.FIELDS[1];
        // If security is null, writeObject receives a null marshaller. Otherwise a
        // SubscriptionEntryMarshaller wraps the Security value and writes its nested fields.
        SubscriptionEntryMarshaller jParcelWriter = null;
        if (this.subscription.security != null) {
            Security access = this.subscription.security;
            jParcelWriter = new SubscriptionEntryMarshaller(access);
        }
        parcelWriter.writeObject(parcelKey, jParcelWriter);
    }
}
