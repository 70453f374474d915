package app.core;

final class PlaybackStateWriter implements Marshaller {
    private Subscription subscription;

    PlaybackStateWriter(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void write(ParcelWriter parcelWriter) {
        parcelWriter.writeValue(Subscription.KEYS[0], this.subscription.value);
        ParcelKey parcelKey = Subscription.KEYS[1];
        JParcelWriter jParcelWriter = null;
        if (this.subscription.entry != null) {
            Security access = this.subscription.entry;
            jParcelWriter = new JParcelWriter(access);
        }
        parcelWriter.writeObject(parcelKey, jParcelWriter);
    }
}
