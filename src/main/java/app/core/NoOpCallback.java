/*
 * A shared zero-argument callback that does nothing and returns the Unit value ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edt;

final class NoOpCallback extends LambdaBase implements edt {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    NoOpCallback() {
        super(0);
    }
}
