package app.core;

/* Switch tables for LoadStatus.State and PeopleList.Entry.Type. */
public final class EnumOrdinalMaps {
    /**
     * Indexed by ordinal(); each value is the case number a switch uses. Constants left unset stay
     * 0 and fall to the default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[LoadStatus.State.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[LoadStatus.State.WAIT_INIT.ordinal()] = 1;
        $EnumSwitchMapping$0[LoadStatus.State.INIT_READY.ordinal()] = 2;
        $EnumSwitchMapping$0[LoadStatus.State.LOADING.ordinal()] = 3;
        $EnumSwitchMapping$0[LoadStatus.State.ACTIVE.ordinal()] = 4;
        $EnumSwitchMapping$0[LoadStatus.State.ERROR.ordinal()] = 5;
        $EnumSwitchMapping$1 = new int[PeopleList.Entry.Type.values().length];
        $EnumSwitchMapping$1[PeopleList.Entry.Type.PERSON_VIEW.ordinal()] = 1;
        $EnumSwitchMapping$1[PeopleList.Entry.Type.ADD_DEVICE.ordinal()] = 2;
    }
}
