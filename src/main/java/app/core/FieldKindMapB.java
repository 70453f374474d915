/*
 * Builds at class load a lookup whose slot n - 1 holds case 1 to 7 for a ckp.b field of value n,
 * matching FieldKindMapA entry for entry. Every store is wrapped on its own, so a NoSuchFieldError
 * for an absent field leaves that slot 0 without stopping the others.
 */
package app.core;

import app.core.ckp;

// Maps each ckp.b method kind to the index used in switch statements.
final class FieldKindMapB {
    /**
     * A field value below 1 or past this length throws ArrayIndexOutOfBoundsException, which is
     * not caught.
     */
    static final int[] mapping = new int[ckp.b.MediaBrowserCompat$CustomActionResultReceiver().length];

    static {
        try {
            mapping[ckp.b.MediaBrowserCompat$CustomActionResultReceiver - 1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[ckp.b.IconCompatParcelizer - 1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[ckp.b.RemoteActionCompatParcelizer - 1] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[ckp.b.MediaDescriptionCompat - 1] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[ckp.b.MediaBrowserCompat$MediaItem - 1] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[ckp.b.write - 1] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[ckp.b.read - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }

    FieldKindMapB() {}
}
