package app.core;

import app.core.sd;
import app.core.UserProfileQuery.Platform.PlatformMapper;

final class FamilyRulesObjectReader implements sd.cOn {

    FamilyRulesObjectReader(FamilyRulesConfigMapperReader mapper) {
    }

    @Override
    public final Object write(sd r) {
        // Delegates to the static PlatformMapper.read with the given reader.
        return PlatformMapper.read(r);
    }
}
