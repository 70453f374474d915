/*
 * The bundle callback for ProvisioningSubscriber. When message_to_user starts with push#, compared
 * case-sensitively, it refreshes the subscriber's ServiceStateHolder. It returns Unit whenever
 * that message is present, matched or not, and null when the key is missing.
 */
package app.core;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class PushMessageHandler extends Lambda implements Function1 {
    /**
     * Set once by the constructor and used only to reach the subscriber's provisioning holder.
     */
    private ProvisioningSubscriber subscriber;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Bundle bundle = (Bundle) obj;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Unit unit = null;
        String string = bundle.getString("message_to_user");
        if (string != null) {
            Intrinsics.checkNotNullExpressionValue(string, "message");
            if (StringsKt.startsWith(string, "push#", false)) {
                // The tag value is fetched and discarded.
                ProvisioningSubscriber.getTag();
                ProvisioningSubscriber.getProvisioning(this.subscriber).refresh();
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    PushMessageHandler(ProvisioningSubscriber provisioningSubscriber) {
        super(1);
        this.subscriber = provisioningSubscriber;
    }
}
