/*
 * Supplies the version name from the preference reader. It also holds a cursor reader that groups
 * rows by ID into a caller-supplied map.
 */
package app.core;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.bpo;

public final class BuildConfigProvider extends LiveDataTask {
    private final PreferenceReader buildConfiguration;

    public BuildConfigProvider(PreferenceReader preferenceReader) {
        super();
        this.buildConfiguration = preferenceReader;
    }

    @Override
    public final Object execute(Object obj) {
        return this.buildConfiguration.getVersionName();
    }

    public static final class MapCursorReader implements bpo.if_ {
        private Map<Long, Set<bpo.aux>> map;

        private MapCursorReader() {
        }

        public MapCursorReader(Map map) {
            this.map = map;
        }

        /**
         * Reads from the cursor's current position to its end, adding an entry built from columns
         * 1 and 2 to the set keyed by the long in column 0; rows (7,a,b) and (7,c,d) leave one set
         * under 7 holding both entries. Results land in the shared map, so null is returned.
         */
        @Override
        public final Object read(Object obj) {
            Map<Long, Set<bpo.aux>> map = this.map;
            Cursor cursor = (Cursor) obj;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Set<bpo.aux> set = map.get(id);
                // The first row seen for an ID creates that ID's set.
                if (set == null) {
                    set = new HashSet<>();
                    map.put(id, set);
                }
                set.add(new bpo.aux(
                    cursor.getString(1),
                    cursor.getString(2)));
            }
            return null;
        }
    }
}
