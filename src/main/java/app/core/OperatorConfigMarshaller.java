package app.core;

import app.core.rz;
import app.core.se;
import app.core.sg;

/**
 * Passes the OperatorConfig fields to out under KEYS[0] through KEYS[7]. The three nested configs
 * are wrapped only when present.
 */
final class OperatorConfigMarshaller implements se {

    private OperatorConfig entry;

    OperatorConfigMarshaller(OperatorConfig entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(OperatorConfig.KEYS[0], entry.first);
        rz key = OperatorConfig.KEYS[1];
        // Each nested marshaller stays null when its field is null, so null is passed under that
        // key instead of a wrapper around null.
        FamilyRulesConfigMarshaller familyRulesMarshaller = null;

        if(entry.second != null) {
            FamilyRulesConfig familyRules = entry.second;
            familyRulesMarshaller = new FamilyRulesConfigMarshaller(familyRules);
        }
        out.RemoteActionCompatParcelizer(key, familyRulesMarshaller);
        key = OperatorConfig.KEYS[2];
        SubuserConfigMarshaller subuserMarshaller = null;

        if(entry.third != null) {
            SubuserConfig subuser = entry.third;
            subuserMarshaller = new SubuserConfigMarshaller(subuser);
        }
        out.RemoteActionCompatParcelizer(key, subuserMarshaller);
        key = OperatorConfig.KEYS[3];
        FinderConfigMarshaller finderMarshaller = null;

        if(entry.fourth != null) {
            FinderConfig finder = entry.fourth;
            finderMarshaller = new FinderConfigMarshaller(finder);
        }
        out.RemoteActionCompatParcelizer(key, finderMarshaller);
        // The remaining scalar fields follow the nested ones, still in key-index order.
        out.IconCompatParcelizer(OperatorConfig.KEYS[4], entry.fifth);
        out.MediaBrowserCompat$CustomActionResultReceiver(OperatorConfig.KEYS[5], entry.sixth);
        out.MediaBrowserCompat$CustomActionResultReceiver(OperatorConfig.KEYS[6], entry.seventh);
        out.MediaBrowserCompat$CustomActionResultReceiver(OperatorConfig.KEYS[7], entry.eighth);
    }
}
