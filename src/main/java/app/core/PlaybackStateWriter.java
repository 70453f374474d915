package app.core;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

final class PlaybackStateWriter implements ResponseFieldMarshaller {
    private Subscription subscription;

    PlaybackStateWriter(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void marshal(ResponseWriter parcelWriter) {
        parcelWriter.writeString(Subscription.KEYS[0], this.subscription.value);
        ResponseField parcelKey = Subscription.KEYS[1];
        JParcelWriter jParcelWriter = null;
        if (this.subscription.entry != null) {
            Security access = this.subscription.entry;
            jParcelWriter = new JParcelWriter(access);
        }
        parcelWriter.writeObject(parcelKey, jParcelWriter);
    }
}
