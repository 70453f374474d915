package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class VpnErrorCodeHandler extends eez implements edu {
    private ErrorObserver errorObserver;

    VpnErrorCodeHandler(ErrorObserver errorObserver) {
        super(1);
        this.errorObserver = errorObserver;
    }

    @Override
    public final Object invoke(Object value) {
        ErrorCode errorCode = (ErrorCode) value;
        eex.IconCompatParcelizer(errorCode, "");
        VpnErrorViewModel.handleError(this.errorObserver.viewModel, errorCode);
        return ebh.read;
    }
}
