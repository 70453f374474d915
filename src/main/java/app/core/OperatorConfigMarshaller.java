package app.core;

import app.core.UserProfileQuery.OperatorConfig;
import app.core.UserProfileQuery.SubuserConfig;

import app.core.rz;
import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.SubuserConfig;
import app.core.UserProfileQuery.OperatorConfig;
import app.core.UserProfileQuery.FinderConfig;
import app.core.UserProfileQuery.FamilyRulesConfig;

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
        out.IconCompatParcelizer(OperatorConfig.FIELDS[0], entry.typename);
        rz key = OperatorConfig.FIELDS[1];
        // Each nested marshaller stays null when its field is null, so null is passed under that
        // key instead of a wrapper around null.
        FamilyRulesConfigMarshaller familyRulesMarshaller = null;

        if(entry.familyRulesConfig != null) {
            FamilyRulesConfig familyRules = entry.familyRulesConfig;
            familyRulesMarshaller = new FamilyRulesConfigMarshaller(familyRules);
        }
        out.RemoteActionCompatParcelizer(key, familyRulesMarshaller);
        key = OperatorConfig.FIELDS[2];
        SubuserConfigMarshaller subuserMarshaller = null;

        if(entry.subuserConfig != null) {
            SubuserConfig subuser = entry.subuserConfig;
            subuserMarshaller = new SubuserConfigMarshaller(subuser);
        }
        out.RemoteActionCompatParcelizer(key, subuserMarshaller);
        key = OperatorConfig.FIELDS[3];
        FinderConfigMarshaller finderMarshaller = null;

        if(entry.finderConfig != null) {
            FinderConfig finder = entry.finderConfig;
            finderMarshaller = new FinderConfigMarshaller(finder);
        }
        out.RemoteActionCompatParcelizer(key, finderMarshaller);
        // The remaining scalar fields follow the nested ones, still in key-index order.
        out.IconCompatParcelizer(OperatorConfig.FIELDS[4], entry.phonePrefix);
        out.MediaBrowserCompat$CustomActionResultReceiver(OperatorConfig.FIELDS[5], entry.smsInvite);
        out.MediaBrowserCompat$CustomActionResultReceiver(OperatorConfig.FIELDS[6], entry.emailInvite);
        out.MediaBrowserCompat$CustomActionResultReceiver(OperatorConfig.FIELDS[7], entry.usingFsIdp);
    }
}
