package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;

/**
 * Creates a new SplitInstallViewModel on every call. Unlike the others, its single dependency is
 * Frea rather than DeviceFinder.
 */
final class SplitInstallViewModelCreator extends LambdaBase implements eeh {

    public static final SplitInstallViewModelCreator INSTANCE = new SplitInstallViewModelCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        ProtoReader protoReader = (ProtoReader) source;
        HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper = (HuaweiInstructionsRepository.InstructionCursorMapper) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras extras = null;
        edt fn = null;
        return new SplitInstallViewModel((Frea) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(Frea.class), extras, fn));
    }

    /**
     * The 2 passed to LambdaBase equals the two parameters RemoteActionCompatParcelizer takes.
     */
    SplitInstallViewModelCreator() {
        super(2);
    }
}
