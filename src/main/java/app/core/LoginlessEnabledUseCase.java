package app.core;

import kotlin.Unit;

/**
 * isLoginlessEnabledUseCase of the promotion check: whether the install referrer came from a
 * campaign that signs in without a login.
 */
public final class LoginlessEnabledUseCase extends LiveDataTask<Unit, Boolean> {
    private final StatusReader campaignCode;

    public LoginlessEnabledUseCase(StatusReader campaignCode) {
        Intrinsics.checkNotNullParameter(campaignCode, "campaignCode");
        this.campaignCode = campaignCode;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        return Boolean.valueOf(campaignCode.isLoginlessEnabled());
    }

    /** The result of execute, as PromotionEligibility reads it. */
    public final AsyncResult<Boolean> check(Unit parameters) {
        return runSync(parameters);
    }
}
