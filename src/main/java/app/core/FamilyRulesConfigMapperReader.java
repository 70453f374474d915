package app.core;

import app.core.sd;
import app.core.UserProfileQuery.FamilyRulesConfig.FamilyRulesConfigMapper;
import app.core.UserProfileQuery.Platform;

final class FamilyRulesConfigMapperReader implements sd.aux {

    FamilyRulesConfigMapperReader(FamilyRulesConfigMapper mapper) {
    }

    @Override
    public final Object read(sd.iF in) {
        // Throws ClassCastException if the nested read returns anything but a Platform.
        return (Platform) in.read(new FamilyRulesObjectReader(this));
    }
}
