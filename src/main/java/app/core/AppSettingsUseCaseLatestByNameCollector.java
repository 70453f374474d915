package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moved out of AppSettingsUseCase unchanged: a copy of Play Core's asset pack session store
 * query (latest session per pack name); ConfigBuilder is a library internal with no public class.
 * Not built (left-out.txt).
 */
final class AppSettingsUseCaseLatestByNameCollector {
    public static final class LatestByNameCollector implements Producer {
        private ConfigBuilder config;
        private List names;

        private LatestByNameCollector() {
        }

        public LatestByNameCollector(ConfigBuilder configBuilder, List list) {
            this.config = configBuilder;
            this.names = list;
        }

        @Override
        public final Object produce() {
            ConfigBuilder configBuilder = this.config;
            List<String> list = this.names;
            Map map = new HashMap();
            for (Window2 window : configBuilder.sessions.values()) {
                String str = window.info.name;
                if (list.contains(str)) {
                    Object latest = map.get(str);
                    int it = latest != null ? ((Window2) latest).sequence : -1;
                    if (it < window.sequence) {
                        map.put(str, window);
                    }
                }
            }
            return map;
        }
    }
}
