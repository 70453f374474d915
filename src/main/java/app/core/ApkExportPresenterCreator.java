package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;

/**
 * Creates a new ApkExportPresenter on every call from a DeviceFinder resolved through source. The
 * second argument is cast and checked but not otherwise used.
 */
final class ApkExportPresenterCreator extends LambdaBase implements eeh {

    public static final ApkExportPresenterCreator INSTANCE = new ApkExportPresenterCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        ProtoReader protoReader = (ProtoReader) source;
        HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper = (HuaweiInstructionsRepository.InstructionCursorMapper) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras extras = null;
        edt fn = null;
        return new ApkExportPresenter((DeviceFinder) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), extras, fn));
    }

    ApkExportPresenterCreator() {
        super(2);
    }
}
