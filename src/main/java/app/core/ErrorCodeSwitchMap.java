package app.core;

/* Ordinal lookup table used by switch statements over ResultStatus. */
public final class ErrorCodeSwitchMap
{
	public static final int[] $SwitchMap$app$core$ResultStatus = new int[ResultStatus.values().length];

	static {
		$SwitchMap$app$core$ResultStatus[ResultStatus.ERROR.ordinal()] = 1;
	}
}
