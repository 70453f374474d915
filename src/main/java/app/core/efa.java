package app.core;

import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin's kotlin.jvm.internal.FunctionReference under its obfuscated name. Subclasses write
 * getSignature, getName and getOwner under their obfuscated names, and read the bound receiver
 * under its obfuscated field name; the real members hand on to them.
 */
public abstract class efa extends FunctionReference {

    protected final Object MediaBrowserCompat$CustomActionResultReceiver;

    public efa(int arity, Object receiver) {
        super(arity, receiver);
        this.MediaBrowserCompat$CustomActionResultReceiver = receiver;
    }

    public abstract String IconCompatParcelizer();

    public abstract String MediaBrowserCompat$CustomActionResultReceiver();

    public abstract KDeclarationContainer read();

    @Override
    public String getSignature() {
        return IconCompatParcelizer();
    }

    @Override
    public String getName() {
        return MediaBrowserCompat$CustomActionResultReceiver();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return read();
    }
}
