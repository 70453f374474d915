package app.core;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin's kotlin.jvm.internal.PropertyReference1Impl under its obfuscated name: the same type, nothing added.
 */
public class efc extends PropertyReference1Impl {

    public efc(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
