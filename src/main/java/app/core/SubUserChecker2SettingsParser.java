package app.core;

import org.json.JSONObject;

/**
 * Moved out of SubUserChecker2 unchanged: a copy of Crashlytics' settings JSON parser; Crashlytics
 * is not on the class path. Not built (left-out.txt).
 */
final class SubUserChecker2SettingsParser {
    public static final class SettingsParser {
        private SettingsEnvironment environment;

        private SettingsParser() {}

        public SettingsParser(SettingsEnvironment environment) {
            this.environment = environment;
        }

        public final SettingsResult.Data parse(JSONObject object) {
            try {
                return (object.getInt("settings_version") != 3 ? new LegacySettingsTransform() : new SettingsV3Transform())
                        .transform(environment, object);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
