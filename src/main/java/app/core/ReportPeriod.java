package app.core;

public enum ReportPeriod {
    DAILY(1),
    WEEKLY(7),
    MONTHLY(30);

    public static final ReportPeriodFactory FACTORY = new ReportPeriodFactory((byte) 0);
    /** FACTORY under the name the legacy settings export reads it by. */
    public static final ReportPeriodFactory factory = FACTORY;
    /**
     * Length of the period in days. fromDays matches this exact value, e.g. 7 gives WEEKLY and 14
     * falls back.
     */
    public final int days;

    private ReportPeriod(int days) {
        this.days = days;
    }

    public static final class ReportPeriodFactory {
        private ReportPeriodFactory() {
        }

        public ReportPeriodFactory(byte marker) {
            this();
        }

        // Unknown values fall back to WEEKLY
        /**
         * The SCAN_FREQUENCY setting holds the number of days.
         */
        public static ReportPeriod fromSetting(Object setting) {
            return fromDays(((Number) setting).intValue());
        }

        /** fromDays under the name the legacy settings export calls. */
        public static ReportPeriod fromValue(int days) {
            return fromDays(days);
        }

        public static ReportPeriod fromDays(int days) {
            return days == ReportPeriod.DAILY.days ? ReportPeriod.DAILY : (days == ReportPeriod.WEEKLY.days ? ReportPeriod.WEEKLY : (days == ReportPeriod.MONTHLY.days ? ReportPeriod.MONTHLY : ReportPeriod.WEEKLY));
        }
    }
}
