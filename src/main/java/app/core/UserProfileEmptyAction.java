/*
 * No-argument callback that does no work and returns the Unit value held in ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class UserProfileEmptyAction extends eez implements edt {
    public static final UserProfileEmptyAction INSTANCE = new UserProfileEmptyAction();

    UserProfileEmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ebh.read;
    }
}
