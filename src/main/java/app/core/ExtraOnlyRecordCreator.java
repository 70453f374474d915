package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;

/**
 * Creates a new ExtraOnlyRecord on every call. argument is only cast and checked and does not
 * affect the result.
 */
final class ExtraOnlyRecordCreator extends LambdaBase implements eeh {

    public static final ExtraOnlyRecordCreator INSTANCE = new ExtraOnlyRecordCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        ProtoReader protoReader = (ProtoReader) source;
        HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper = (HuaweiInstructionsRepository.InstructionCursorMapper) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras extras = null;
        edt fn = null;
        // Unlike most creators here, this one depends on PermissionRepository2 rather than
        // DeviceFinder.
        return new ExtraOnlyRecord((PermissionRepository2) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionRepository2.class), extras, fn));
    }

    ExtraOnlyRecordCreator() {
        super(2);
    }
}
