/*
 * Orders Scope objects by their scope URI strings using String.compareTo. Arguments that are not
 * Scope instances throw ClassCastException.
 */
package app.core;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    private static int compareScopes(Scope first, Scope second) {
        return first.getScopeUri().compareTo(second.getScopeUri());
    }

    @Override
    public final int compare(Object first, Object second) {
        return compareScopes((Scope) first, (Scope) second);
    }
}
