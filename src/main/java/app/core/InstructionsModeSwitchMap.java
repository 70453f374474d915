package app.core;

public final class InstructionsModeSwitchMap {
    public static final int[] $SwitchMap$app$core$InstructionsScreen$Config$Mode = new int[InstructionsScreen.Config.Mode.values().length];
    public static final int[] $SwitchMap$app$core$InstructionsScreen$Config$Mode$;

    static {
        $SwitchMap$app$core$InstructionsScreen$Config$Mode[InstructionsScreen.Config.Mode.GENERIC.ordinal()] = 1;
        $SwitchMap$app$core$InstructionsScreen$Config$Mode[InstructionsScreen.Config.Mode.FAMILY_RULES.ordinal()] = 2;
        $SwitchMap$app$core$InstructionsScreen$Config$Mode[InstructionsScreen.Config.Mode.FINDER.ordinal()] = 3;
        $SwitchMap$app$core$InstructionsScreen$Config$Mode$ = new int[InstructionsScreen.Config.Mode.values().length];
        $SwitchMap$app$core$InstructionsScreen$Config$Mode$[InstructionsScreen.Config.Mode.GENERIC.ordinal()] = 1;
    }
}
