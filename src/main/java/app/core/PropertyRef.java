package app.core;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin's kotlin.jvm.internal.PropertyReference1Impl under another name: the same type, nothing added.
 */
public class PropertyRef extends PropertyReference1Impl {

    public PropertyRef(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
