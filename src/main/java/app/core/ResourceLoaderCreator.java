package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;

/**
 * Each call yields a new ResourceLoader built around a DeviceFinder looked up from source.
 * argument only passes the cast and the check.
 */
final class ResourceLoaderCreator extends LambdaBase implements eeh {

    public static final ResourceLoaderCreator INSTANCE = new ResourceLoaderCreator();

    @Override
    public final Object RemoteActionCompatParcelizer(Object source, Object argument) {
        ProtoReader protoReader = (ProtoReader) source;
        HuaweiInstructionsRepository.InstructionCursorMapper instructionCursorMapper = (HuaweiInstructionsRepository.InstructionCursorMapper) argument;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        Builder.CreationExtras extras = null;
        edt fn = null;
        return new ResourceLoader((DeviceFinder) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), extras, fn));
    }

    ResourceLoaderCreator() {
        super(2);
    }
}
