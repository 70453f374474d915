/*
 * Holds two ordinal-to-case tables: the five AuthWebViewModel.ViewState constants from WAIT_INIT
 * to ERROR get 1 to 5 in the order written, and WebViewType's PERSON_VIEW and ADD_DEVICE get 1 and
 * 2. Arrays are sized from values(); unlisted constants read 0.
 */
package app.core;

import app.core.AvenueWebFragment.Companion.WebViewType;

/* Switch tables for LoadStatus.State and PeopleList.Entry.Type. */
public final class EnumOrdinalMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[AuthWebViewModel.ViewState.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[AuthWebViewModel.ViewState.WAIT_INIT.ordinal()] = 1;
        $EnumSwitchMapping$0[AuthWebViewModel.ViewState.INIT_READY.ordinal()] = 2;
        $EnumSwitchMapping$0[AuthWebViewModel.ViewState.LOADING.ordinal()] = 3;
        $EnumSwitchMapping$0[AuthWebViewModel.ViewState.ACTIVE.ordinal()] = 4;
        $EnumSwitchMapping$0[AuthWebViewModel.ViewState.ERROR.ordinal()] = 5;
        $EnumSwitchMapping$1 = new int[WebViewType.values().length];
        $EnumSwitchMapping$1[WebViewType.PERSON_VIEW.ordinal()] = 1;
        $EnumSwitchMapping$1[WebViewType.ADD_DEVICE.ordinal()] = 2;
    }
}
