package app.core;

/** The NRS reputation reply callback: the OrspNrsCallback AIDL interface under its other name. */
public interface NrsCallback extends OrspNrsCallback {
    /** The callback's server-side base class (OrspNrsCallback.NrsCallbackStub). */
    abstract class Stub extends OrspNrsCallback.NrsCallbackStub {
    }
}
