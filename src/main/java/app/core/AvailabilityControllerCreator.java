package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;

/**
 * Builds a new AvailabilityController on every call from two dependencies resolved through source.
 * argument takes no part in construction.
 */
final class AvailabilityControllerCreator extends LambdaBase implements eeh {

    public static final AvailabilityControllerCreator INSTANCE = new AvailabilityControllerCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        ProtoReader protoReader = (ProtoReader) source;
        HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper = (HuaweiInstructionsRepository.InstructionCursorMapper) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras extras = null;
        edt fn = null;
        // DeviceFinder is resolved before PreferenceReader. If the first lookup throws, the second
        // is never attempted.
        DeviceFinder deviceFinder = (DeviceFinder) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), extras, (edt) fn);
        PreferenceReader preferenceReader = (PreferenceReader) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), extras, (edt) fn);

        return new AvailabilityController(deviceFinder, preferenceReader);
    }

    AvailabilityControllerCreator() {
        super(2);
    }
}
