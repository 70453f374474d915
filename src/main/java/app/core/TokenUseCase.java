/*
 * Reports whether the ServiceStateHolder is activated, returning its isActivated value as a
 * Boolean for a Unit input.
 */
package app.core;

import kotlin.Unit;

public final class TokenUseCase extends BaseHandler<Unit, Boolean> {

    private final ServiceStateHolder provisioningRepository;

    public TokenUseCase(ServiceStateHolder provisioning) {
        super();
        this.provisioningRepository = provisioning;
    }

    @Override
    public Boolean execute(Unit parameters) {
        return this.provisioningRepository.isActivated();
    }
}
