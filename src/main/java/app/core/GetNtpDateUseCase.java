package app.core;

import java.util.Date;

import kotlin.Unit;

/**
 * The current date by the app's clock, which is kept in step with the NTP time.
 */
public final class GetNtpDateUseCase extends LiveDataTask<Unit, Date> {
    private final Clock clock;

    public GetNtpDateUseCase(Clock clock) {
        Intrinsics.checkNotNullParameter(clock, "clock");
        this.clock = clock;
    }

    @Override
    public final Date execute(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.clock.date();
    }
}
