/*
 * Implements BooleanFlagProvider from static flags built once when the class loads. isEnabled is a
 * constant true, while isActive reads a boolean flag that defaults to false.
 */
package app.core;

public final class MeasurementFlags implements BooleanFlagProvider {

  @Override
  public final boolean isActive() {
    return MeasurementFlags.logErrorEventsFlag.get();
  }

  private static final Flag<Boolean> logErrorEventsFlag;
  private static final Flag<Long> logErrorEventsIdFlag;

  @Override
  public final boolean isEnabled() {
    return true;
  }

  static {
    // Both flags come from one factory scoped to a single package configuration, so they share its
    // lookup settings.
    FlagFactory flagFactory = new FlagFactory(PackageConfig.forPackage("com.google.android.gms.measurement"));
    logErrorEventsFlag = flagFactory.flag("measurement.service.directly_maybe_log_error_events", false);
    logErrorEventsIdFlag = flagFactory.flag("measurement.id.service.directly_maybe_log_error_events", 0L);
  }

}
