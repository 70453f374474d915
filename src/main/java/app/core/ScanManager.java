/*
 * Defines a binder contract for driving a file scanner from another process, with a caller-side
 * proxy and a service-side dispatcher. A client turns an IBinder into a ScanManager through
 * Stub.asInterface and gets either the in-process object or a ScanManagerProxy. Each proxy method
 * writes the interface token and its arguments into a Parcel and sends a numbered transaction. On
 * the service side, ScanManagerStub.onTransact checks the token, reads the arguments in the order
 * the proxy wrote them, calls its matching abstract method and writes the reply. Stub then routes
 * nearly every one of those abstract methods to a scanner method with the same argument types,
 * leaving only scanPath and getModuleInfo to be implemented under their transaction names.
 */
package app.core;

import android.app.Notification;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.ufo.ScannerModuleInfo;

import java.util.List;

/**
 * IScanManager
 */
public interface ScanManager extends IInterface {

    /**
     * The proxy reads a leading int from the reply: 0 gives null, and any other value means a
     * ScannerModuleInfo follows, rebuilt by its CREATOR. The dispatcher writes that flag before
     * the object.
     */
    public ScannerModuleInfo getModuleInfo() throws RemoteException;

    /**
     * Sent as the path string followed by int 1 or 0 for the flag. The result is the long the
     * service writes after its no-exception header.
     */
    public long scanPath(String scanPath, boolean priority) throws RemoteException;

    /**
     * The boolean travels as int 1 or 0, and the dispatcher turns any non-zero int back into true.
     * On a Stub-based service this ends in the scanFiles(boolean) overload.
     */
    public long startScan(boolean multiThread) throws RemoteException;

    /**
     * Only the callback's binder crosses the process boundary, and a null callback is sent as a
     * null binder. On a Stub-based service this call ends in unregisterStatusCallback, not in a
     * registration.
     */
    public void setStatusCallback(ScanStatusCallback callback) throws RemoteException;

    /**
     * Unlike most methods here, this one declares no RemoteException. The proxy therefore cannot
     * throw a binder failure as a declared exception and instead passes it out unchanged through
     * rethrow.
     */
    public boolean addStatusCallback(ScanStatusCallback callback);

    /**
     * Also declared without RemoteException, so the proxy wraps its whole body and sends any
     * Throwable out through rethrow. Stub answers it with registerDeleteCallback.
     */
    public boolean addDeleteCallback(DeleteStatusCallback callback);

    /**
     * On a Stub-based service this arrives at setOption with the same path and flag, in the same
     * order.
     */
    public boolean checkFile(String path, boolean priority) throws RemoteException;

    /**
     * Takes no arguments and returns nothing, yet the proxy still waits for the reply, so an
     * exception recorded by the service reaches the caller through readException.
     */
    public void cancelScan() throws RemoteException;

    /**
     * A null intent is allowed: it travels as a 0 flag with no payload and arrives at the service
     * as null.
     */
    public void handleIntent(Intent intent) throws RemoteException;

    /**
     * The notification is written as a nullable parcelable before the id. The dispatcher must read
     * them in that same order, or the id would be taken from the notification's bytes.
     */
    public boolean setNotification(Notification notification, int id) throws RemoteException;

    /**
     * A null logger is sent as a null binder. The Stub side then hands null on to setLogListener
     * instead of wrapping it.
     */
    public boolean registerLogger(Logger2 logger) throws RemoteException;

    /**
     * On a Stub-based service this reaches refreshNotification.
     */
    public void resetScanner() throws RemoteException;

    /**
     * On a Stub-based service this reaches setLicenseKey, while the interface's own default
     * setLicenseKey sends this call.
     */
    public boolean removeFile(String path) throws RemoteException;

    /**
     * On a Stub-based service this reaches setApiKey with the same string.
     */
    public boolean checkPath(String checkPath) throws RemoteException;

    /**
     * Both strings are written source first, then destination. Stub passes them to setCredentials
     * in that order.
     */
    public boolean moveFile(String srcFile, String dstFile) throws RemoteException;

    /**
     * The list is written with writeStringList and rebuilt on the service side as an ArrayList.
     * Stub passes it to scanPathList.
     */
    public boolean scanFiles(List<String> scanList) throws RemoteException;

    /**
     * The names the scan controller and the scan triggers call; each one sends the transaction of
     * the IScanManager method above that carries the same arguments.
     */
    default void stop() throws RemoteException {
        // On a proxy this sends the cancelScan transaction. Stub redeclares stop as abstract
        // because its own cancelScan calls stop; if this default stayed in force there, the two
        // would keep calling each other until the stack overflowed.
        cancelScan();
    }

    default long start(boolean multiThread) throws RemoteException {
        // Example: start(true) on a proxy writes int 1, sends the startScan code and returns the
        // long read from the reply. On a Stub-based service the same call reaches
        // scanFiles(boolean).
        return startScan(multiThread);
    }

    default long check(String path, boolean priority) throws RemoteException {
        // Stub does not override scanPath, so on a service this goes straight to the concrete
        // class's scanPath.
        return scanPath(path, priority);
    }

    default boolean deleteNames(List<String> names) throws RemoteException {
        // Reaches scanFiles(List). On a proxy that means the scanFiles transaction, and on a Stub
        // it means scanPathList.
        return scanFiles(names);
    }

    default boolean setOption(String key, boolean value) throws RemoteException {
        // Stub redeclares setOption as abstract because its checkFile calls setOption. Without
        // that, the pair would call each other without end.
        return checkFile(key, value);
    }

    default boolean setLicenseKey(String key) throws RemoteException {
        // Forms the same pairing with removeFile, which Stub sends to setLicenseKey. Stub
        // redeclares this method abstract so the two cannot loop.
        return removeFile(key);
    }

    /**
     * Base of the scanner in the service: it declares the scanner's own method names and answers
     * each IScanManager transaction with the scanner method that takes the same arguments.
     */
    public abstract static class Stub extends ScanManagerStub {

        /**
         * A null binder gives null. When the binder lives in this process, queryLocalInterface
         * returns the object that ScanManagerStub's constructor attached, and calls on it skip
         * parceling entirely. Any other binder is wrapped in a new proxy on each call.
         */
        public static ScanManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.telteno.ufo.IScanManager");
            if (local instanceof ScanManager) {
                return (ScanManager) local;
            }
            return new ScanManagerStub.ScanManagerProxy(binder);
        }

        /**
         * The abstract methods from here to setLogListener are what a concrete scanner implements.
         * Each is reached from exactly one dispatcher override further down; for example,
         * startFullScan is reached from getScanCount.
         */
        public abstract long startFullScan();

        /**
         * Reached from getScanTime, with that method's boolean passed through unchanged.
         */
        public abstract long scanProcesses(boolean flag);

        /**
         * Reached from removeDeleteCallback with the same callback object.
         */
        public abstract void unregisterDeleteCallback(DeleteStatusCallback callback);

        /**
         * Reached from setDnsCheckCallback, so setting a DNS-check callback ends in unregistering
         * it.
         */
        public abstract void unregisterDnsCheckCallback(DnsCheckStatusCallback callback);

        /**
         * Reached from setNotification with the notification and id unchanged.
         */
        public abstract boolean setForeground(Notification notification, int id);

        /**
         * Reached from checkFileName with the file path string.
         */
        public abstract boolean setServer(String server);

        /**
         * Redeclared abstract so that checkFile's call reaches the concrete subclass rather than
         * the interface default, which would call checkFile again.
         */
        @Override
        public abstract boolean setOption(String key, boolean value);

        /**
         * Reached from checkFiles with the list the dispatcher rebuilt.
         */
        public abstract boolean scanPaths(List<String> paths);

        /**
         * Redeclared abstract so that cancelScan's call reaches the subclass instead of the
         * interface default, which calls cancelScan.
         */
        @Override
        public abstract void stop();

        /**
         * Reached from setTimeout with the same long value.
         */
        public abstract void stopAfter(long timeout);

        /**
         * Reached from handleIntent; the intent may be null when the caller sent none.
         */
        public abstract void setIntent(Intent intent);

        public abstract boolean setLicenseKey(String key);

        /**
         * Reached from addDnsCheckCallback, and its boolean result goes back to the caller.
         */
        public abstract boolean registerDnsCheckCallback(DnsCheckStatusCallback callback);

        /**
         * An overload of scanFiles(List) that takes a boolean and returns a long. startScan's
         * boolean argument selects this one at compile time.
         */
        public abstract long scanFiles(boolean flag);

        /**
         * Reached from resetScanner.
         */
        public abstract void refreshNotification();

        /**
         * Reached from setInterval with the same long value.
         */
        public abstract void shutdownAfter(long timeout);

        /**
         * Reached from checkMode with the int read from the parcel.
         */
        public abstract boolean setMode(int mode);

        /**
         * Reached from isSupported with the string unchanged.
         */
        public abstract boolean isValid(String value);

        /**
         * Reached from scanFiles(List), so the scanFiles transaction ends here.
         */
        public abstract boolean scanPathList(List<String> paths);

        /**
         * Reached from addStatusCallback; this is the only path that registers a status callback.
         */
        public abstract boolean registerStatusCallback(ScanStatusCallback callback);

        /**
         * Reached from setScanState: the long comes first, then the flag.
         */
        public abstract void schedule(long time, boolean flag);

        /**
         * Reached from setStatusCallback with the same callback object.
         */
        public abstract void unregisterStatusCallback(ScanStatusCallback callback);

        /**
         * An overload of setEnabled(boolean) from ScanManagerStub. hasResult passes a long and so
         * picks this one, while the setEnabled transaction picks the boolean version, which Stub
         * sends to setPaused.
         */
        public abstract boolean setEnabled(long value);

        /**
         * Reached from getState.
         */
        public abstract long scanMemory();

        /**
         * Reached from setEnabled(boolean) with that flag unchanged.
         */
        public abstract void setPaused(boolean value);

        /**
         * Reached from checkPath with the string unchanged.
         */
        public abstract boolean setApiKey(String key);

        /**
         * Reached from moveFile, with source as the first argument and destination as the second.
         */
        public abstract boolean setCredentials(String user, String password);

        /**
         * Reached from addDeleteCallback, and its result is returned to the caller.
         */
        public abstract boolean registerDeleteCallback(DeleteStatusCallback callback);

        /**
         * Reached from getModuleStatus with the id string.
         */
        public abstract long scanFile(String path);

        /**
         * Receives either null or an adapter that forwards to a Logger2, as built in
         * registerLogger.
         */
        public abstract boolean setLogListener(LogListener listener);

        /**
         * Each override from here on takes the arguments onTransact read and hands them, unchanged
         * and in order, to one abstract scanner method. None adds checks, so null strings, null
         * lists or null callbacks reach the scanner exactly as sent.
         */
        @Override
        public long getModuleStatus(String moduleId) {
            return scanFile(moduleId);
        }

        @Override
        public long getState() {
            return scanMemory();
        }

        @Override
        public long getScanTime(boolean large) {
            return scanProcesses(large);
        }

        @Override
        public long startScan(boolean multiThread) {
            // The boolean argument makes the compiler choose scanFiles(boolean), which returns
            // long, not scanFiles(List).
            return scanFiles(multiThread);
        }

        @Override
        public void setTimeout(long timeout) {
            stopAfter(timeout);
        }

        @Override
        public boolean addStatusCallback(ScanStatusCallback callback) {
            return registerStatusCallback(callback);
        }

        @Override
        public void setStatusCallback(ScanStatusCallback callback) {
            // Despite the name, this ends in unregisterStatusCallback with the given callback;
            // addStatusCallback is the path that registers one.
            unregisterStatusCallback(callback);
        }

        @Override
        public boolean addDeleteCallback(DeleteStatusCallback callback) {
            return registerDeleteCallback(callback);
        }

        @Override
        public void removeDeleteCallback(DeleteStatusCallback callback) {
            unregisterDeleteCallback(callback);
        }

        @Override
        public boolean addDnsCheckCallback(DnsCheckStatusCallback callback) {
            return registerDnsCheckCallback(callback);
        }

        @Override
        public void setDnsCheckCallback(DnsCheckStatusCallback callback) {
            // Ends in unregisterDnsCheckCallback, mirroring setStatusCallback above.
            unregisterDnsCheckCallback(callback);
        }

        @Override
        public boolean checkFile(String path, boolean priority) {
            // setOption here resolves to Stub's abstract redeclaration, so the call lands in the
            // subclass and not in the interface default.
            return setOption(path, priority);
        }

        @Override
        public boolean checkFileName(String filepath) {
            return setServer(filepath);
        }

        @Override
        public boolean isSupported(String uri) {
            return isValid(uri);
        }

        @Override
        public boolean moveFile(String srcFile, String dstFile) {
            // Argument order is kept: srcFile becomes setCredentials' first parameter and dstFile
            // its second.
            return setCredentials(srcFile, dstFile);
        }

        @Override
        public void setScanState(long storageState, boolean silent) {
            schedule(storageState, silent);
        }

        @Override
        public void handleIntent(Intent intent) {
            setIntent(intent);
        }

        @Override
        public boolean scanFiles(List<String> scanList) {
            // The scanFiles transaction's list ends in scanPathList, not in scanFiles(boolean).
            return scanPathList(scanList);
        }

        @Override
        public boolean checkFiles(List<String> files) {
            return scanPaths(files);
        }

        @Override
        public void cancelScan() {
            // stop is abstract in Stub, so this reaches the subclass's implementation.
            stop();
        }

        @Override
        public boolean checkMode(int mode) {
            return setMode(mode);
        }

        @Override
        public boolean registerLogger(Logger2 logger) {
            // A null logger is passed on as null rather than being wrapped in an adapter.
            if (logger == null) {
                return setLogListener(null);
            }
            // The adapter turns each log call into logger.onLog with the same level, tag and
            // message. A RemoteException from onLog propagates to whoever called log.
            return setLogListener(new LogListener() {
                @Override
                public void log(int level, String tag, String message) throws RemoteException {
                    logger.onLog(level, tag, message);
                }

                @Override
                public IBinder asBinder() {
                    // Returns the logger's own binder, so the listener is identified with the
                    // caller's logger rather than with a new binder.
                    return logger.asBinder();
                }
            });
        }

        @Override
        public long getScanCount() {
            return startFullScan();
        }

        @Override
        public void setInterval(long interval) {
            shutdownAfter(interval);
        }

        @Override
        public boolean hasResult(long fileId) {
            // The long argument selects setEnabled(long), which returns boolean, not the void
            // setEnabled(boolean).
            return setEnabled(fileId);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // The setEnabled transaction's flag ends in setPaused.
            setPaused(enabled);
        }

        @Override
        public boolean setNotification(Notification notification, int id) {
            return setForeground(notification, id);
        }

        @Override
        public void resetScanner() {
            refreshNotification();
        }

        @Override
        public boolean removeFile(String path) {
            // Reaches Stub's abstract setLicenseKey, which is why that method must not fall back
            // to the interface default.
            return setLicenseKey(path);
        }

        @Override
        public boolean checkPath(String checkPath) {
            return setApiKey(checkPath);
        }
    }


    /**
     * Local-binder based implementation of IScanManager.
     */
    public abstract static class ScanManagerStub extends Binder implements ScanManager {

        public IBinder asBinder() {
            // The stub is its own binder, so the object registered in a service is the same object
            // that receives transactions.
            return this;
        }

        public ScanManagerStub() {
            // attachInterface records this object under the descriptor, so asInterface in the same
            // process gets it back from queryLocalInterface instead of a proxy.
            attachInterface(this, "com.telteno.ufo.IScanManager");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the token, reads arguments in the proxy's write order, calls the
            // method, then writes the no-exception header before any result. Returning true tells
            // Binder the code was handled.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers with the descriptor without enforceInterface, since this is the
                    // request callers use to ask which interface the binder implements.
                    reply.writeString("com.telteno.ufo.IScanManager");
                    return true;
                }
                case TRANSACTION_getModuleStatus: {
                    // enforceInterface compares the token the proxy wrote with writeInterfaceToken
                    // against this descriptor and throws on a mismatch, so a parcel meant for
                    // another interface is never read as these arguments.
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    long _result = this.getModuleStatus(data.readString());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getState: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    long _result = this.getState();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_scanPath: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    // Java evaluates arguments left to right, so the string is read before the
                    // int, matching the proxy's write order.
                    long _result = this.scanPath(data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeLong(_result);

                    return true;
                }
                case TRANSACTION_startScan: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // Example: a proxy call startScan(true) arrives as int 1, and 1 != 0 gives
                    // true.
                    long _result = this.startScan(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getScanTime: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    long _result = this.getScanTime(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeLong(_result);

                    return true;
                }
                case TRANSACTION_setTimeout: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    // A void method: the reply carries only the no-exception header, which the
                    // proxy's readException consumes.
                    this.setTimeout(data.readLong());

                    reply.writeNoException();

                    return true;
                }
                case TRANSACTION_getModuleInfo: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    ScannerModuleInfo _result = this.getModuleInfo();
                    reply.writeNoException();

                    // Writes a nullable parcelable as an int flag, 1 followed by the object or 0
                    // alone for null. The proxy's getModuleInfo reads the flag the same way.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the object as being written as a
                        // return value.
                        _result.writeToParcel(reply, ScannerModuleInfo.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_addStatusCallback: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    // readStrongBinder yields the caller's callback binder, which the callback
                    // type's own asInterface turns back into a callback object.
                    boolean _result = this.addStatusCallback(ScanStatusCallback.Stub.asInterface(data.readStrongBinder()));

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_setStatusCallback: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    this.setStatusCallback(ScanStatusCallback.Stub.asInterface(data.readStrongBinder()));

                    reply.writeNoException();

                    return true;
                }
                case TRANSACTION_addDeleteCallback: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    // Delete callbacks are converted through DeleteStatusCallback's nested
                    // ScanCallback class, not a Stub.
                    boolean _result = this.addDeleteCallback(DeleteStatusCallback.ScanCallback.asInterface(data.readStrongBinder()));

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_removeDeleteCallback: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    this.removeDeleteCallback(DeleteStatusCallback.ScanCallback.asInterface(data.readStrongBinder()));

                    reply.writeNoException();

                    return true;
                }
                case TRANSACTION_addDnsCheckCallback: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    boolean _result = this.addDnsCheckCallback(DnsCheckStatusCallback.Stub.asInterface(data.readStrongBinder()));

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_setDnsCheckCallback: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    this.setDnsCheckCallback(DnsCheckStatusCallback.Stub.asInterface(data.readStrongBinder()));

                    reply.writeNoException();

                    return true;
                }
                case TRANSACTION_checkFile: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    boolean _result = this.checkFile(data.readString(), data.readInt() != 0);

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_checkFileName: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    boolean _result = this.checkFileName(data.readString());

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_isSupported: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    boolean _result = this.isSupported(data.readString());
                    reply.writeNoException();
                    // Booleans go back as int 1 or 0, and the proxy reads any non-zero value as
                    // true.
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                case TRANSACTION_moveFile: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    // Reads source first, then destination, the order the proxy writes them.
                    boolean _result = this.moveFile(data.readString(), data.readString());

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_setScanState: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    // Reads the long first, then the int flag; reversing these would misread both.
                    this.setScanState(data.readLong(), data.readInt() != 0);

                    reply.writeNoException();

                    return true;
                }
                case TRANSACTION_handleIntent: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    // A 0 flag means no intent was sent; otherwise Intent.CREATOR rebuilds the
                    // intent from the following bytes.
                    this.handleIntent(((data.readInt() != 0) ? android.content.Intent.CREATOR.createFromParcel(data) : null));

                    reply.writeNoException();

                    return true;
                }
                case TRANSACTION_scanFiles: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    // createStringArrayList rebuilds the list written by writeStringList; a list
                    // sent as null arrives as null.
                    boolean _result = this.scanFiles(data.createStringArrayList());

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_checkFiles: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    boolean _result = checkFiles(data.createStringArrayList());

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_cancelScan: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    this.cancelScan();

                    reply.writeNoException();

                    return true;
                }
                case TRANSACTION_checkMode: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    boolean _result = this.checkMode(data.readInt());

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_registerLogger: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    Logger2 _arg0;
                    android.os.IBinder iBinder = data.readStrongBinder();
                    if (iBinder != null) {
                        // Repeats asInterface's logic for the logger descriptor. A local Logger2
                        // is used directly, and any other binder is wrapped in Logger2.Stub.Proxy
                        // so log calls travel back to the caller's process.
                        IInterface iInterface = iBinder.queryLocalInterface("com.telteno.ufo.ILogger");
                        if (iInterface != null && iInterface instanceof Logger2) {
                            _arg0 = (Logger2) iInterface;
                        } else {
                            _arg0 = new Logger2.Stub.Proxy(iBinder);
                        }
                    } else {
                        // A null binder yields a null logger, which registerLogger hands to
                        // setLogListener unchanged.
                        _arg0 = null;
                    }

                    boolean _result = registerLogger(_arg0);

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_getScanCount: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    long _result = getScanCount();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_setInterval: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    this.setInterval(data.readLong());

                    reply.writeNoException();

                    return true;
                }
                case TRANSACTION_hasResult: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    boolean _result = this.hasResult(data.readLong());

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_setEnabled: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    this.setEnabled(data.readInt() != 0);

                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setNotification: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    // Left-to-right evaluation reads the flag and Notification before the id int,
                    // the same order the proxy writes them.
                    boolean _result = setNotification(((data.readInt() != 0) ? Notification.CREATOR.createFromParcel(data) : null), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_resetScanner: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");
                    this.resetScanner();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeFile: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    boolean _result = this.removeFile(data.readString());

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
                case TRANSACTION_checkPath: {
                    data.enforceInterface("com.telteno.ufo.IScanManager");

                    boolean _result = this.checkPath(data.readString());

                    reply.writeNoException();

                    reply.writeInt(_result ? 1 : 0);

                    return true;
                }
            }
            // Any code not listed here, including unknown ones, is left to Binder's own
            // onTransact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, 0 through 31, each used once. The proxy
         * and dispatcher in both processes must share this table, or a call would run the wrong
         * method.
         */
        public final static int TRANSACTION_getModuleStatus = (FIRST_CALL_TRANSACTION + 0);
        public final static int TRANSACTION_getState = (FIRST_CALL_TRANSACTION + 1);
        public final static int TRANSACTION_scanPath = (FIRST_CALL_TRANSACTION + 2);
        public final static int TRANSACTION_getScanTime = (FIRST_CALL_TRANSACTION + 3);
        public final static int TRANSACTION_setTimeout = (FIRST_CALL_TRANSACTION + 5);
        public final static int TRANSACTION_getModuleInfo = (FIRST_CALL_TRANSACTION + 6);
        public final static int TRANSACTION_addStatusCallback = (FIRST_CALL_TRANSACTION + 7);
        public final static int TRANSACTION_setStatusCallback = (FIRST_CALL_TRANSACTION + 8);
        public final static int TRANSACTION_addDeleteCallback = (FIRST_CALL_TRANSACTION + 9);
        public final static int TRANSACTION_removeDeleteCallback = (FIRST_CALL_TRANSACTION + 10);
        public final static int TRANSACTION_addDnsCheckCallback = (FIRST_CALL_TRANSACTION + 11);
        public final static int TRANSACTION_setDnsCheckCallback = (FIRST_CALL_TRANSACTION + 12);
        public final static int TRANSACTION_checkFile = (FIRST_CALL_TRANSACTION + 13);
        public final static int TRANSACTION_checkFileName = (FIRST_CALL_TRANSACTION + 14);
        public final static int TRANSACTION_isSupported = (FIRST_CALL_TRANSACTION + 15);
        public final static int TRANSACTION_moveFile = (FIRST_CALL_TRANSACTION + 16);
        public final static int TRANSACTION_setScanState = (FIRST_CALL_TRANSACTION + 17);
        public final static int TRANSACTION_handleIntent = (FIRST_CALL_TRANSACTION + 18);
        public final static int TRANSACTION_scanFiles = (FIRST_CALL_TRANSACTION + 19);
        public final static int TRANSACTION_checkFiles = (FIRST_CALL_TRANSACTION + 20);
        public final static int TRANSACTION_cancelScan = (FIRST_CALL_TRANSACTION + 21);
        public final static int TRANSACTION_checkMode = (FIRST_CALL_TRANSACTION + 22);
        public final static int TRANSACTION_registerLogger = (FIRST_CALL_TRANSACTION + 23);
        public final static int TRANSACTION_getScanCount = (FIRST_CALL_TRANSACTION + 24);
        public final static int TRANSACTION_setInterval = (FIRST_CALL_TRANSACTION + 25);
        public final static int TRANSACTION_hasResult = (FIRST_CALL_TRANSACTION + 26);
        /**
         * startScan holds offset 4, between getScanTime's 3 and setTimeout's 5, even though it is
         * declared here.
         */
        public final static int TRANSACTION_startScan = (FIRST_CALL_TRANSACTION + 4);
        public final static int TRANSACTION_setEnabled = (FIRST_CALL_TRANSACTION + 27);
        public final static int TRANSACTION_setNotification = (FIRST_CALL_TRANSACTION + 28);
        public final static int TRANSACTION_resetScanner = (FIRST_CALL_TRANSACTION + 29);
        public final static int TRANSACTION_removeFile = (FIRST_CALL_TRANSACTION + 30);
        public final static int TRANSACTION_checkPath = (FIRST_CALL_TRANSACTION + 31);

        /**
         * Service-side counterparts of every transaction. They are declared without
         * RemoteException because they run locally inside the service.
         */
        public abstract long getModuleStatus(String moduleId);

        public abstract long getState();

        @Override
        public abstract long scanPath(String scanPath, boolean priority);

        public abstract long getScanTime(boolean large);

        @Override
        public abstract long startScan(boolean multiThread);

        public abstract void setTimeout(long timeout);

        @Override
        public abstract ScannerModuleInfo getModuleInfo();

        @Override
        public abstract boolean addStatusCallback(ScanStatusCallback callback);

        @Override
        public abstract void setStatusCallback(ScanStatusCallback callback);

        @Override
        public abstract boolean addDeleteCallback(DeleteStatusCallback callback);

        public abstract void removeDeleteCallback(DeleteStatusCallback callback);

        public abstract boolean addDnsCheckCallback(DnsCheckStatusCallback callback);

        public abstract void setDnsCheckCallback(DnsCheckStatusCallback callback);

        @Override
        public abstract boolean checkFile(String path, boolean priority);

        public abstract boolean checkFileName(String filepath);

        public abstract boolean isSupported(String uri);

        @Override
        public abstract boolean moveFile(String srcFile, String dstFile);

        public abstract void setScanState(long storageState, boolean silent);

        @Override
        public abstract void handleIntent(Intent intent);

        @Override
        public abstract boolean scanFiles(List<String> scanList);

        public abstract boolean checkFiles(List<String> files);

        @Override
        public abstract void cancelScan();

        public abstract boolean checkMode(int mode);

        @Override
        public abstract boolean registerLogger(Logger2 logger);

        public abstract long getScanCount();

        public abstract void setInterval(long interval);

        public abstract boolean hasResult(long fileId);

        public abstract void setEnabled(boolean enabled);

        @Override
        public abstract boolean setNotification(Notification notification, int id);

        @Override
        public abstract void resetScanner();

        @Override
        public abstract boolean removeFile(String path);

        @Override
        public abstract boolean checkPath(String checkPath);

        /**
         * Proxy implementation of IScanManager that forwards calls to a remote binder.
         */
        public final static class ScanManagerProxy implements ScanManager {
            public ScanManagerProxy(IBinder remote) {
                // remote is the service's binder and the only per-instance state the proxy keeps.
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            @Override
            public final void cancelScan() throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    // Flag 0 makes a two-way call that blocks until the service replies. When
                    // transact reports false and defaultImpl is set, the call goes to defaultImpl
                    // instead.
                    if (!remote.transact(TRANSACTION_cancelScan, _data, _reply, 0) && defaultImpl != null) {
                        defaultImpl.cancelScan();
                        return;
                    }
                    // Throws the exception the service recorded, if any; otherwise it consumes the
                    // no-exception header.
                    _reply.readException();
                } finally {
                    // The finally block recycles both parcels even when transact or readException
                    // throws, returning them to Parcel's pool.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void handleIntent(Intent intent) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    // Nullable parcelable: flag 1 followed by the intent, or flag 0 alone for
                    // null.
                    if ((intent != null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if (!remote.transact(TRANSACTION_handleIntent, _data, _reply, 0) && defaultImpl != null) {
                        defaultImpl.handleIntent(intent);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean setNotification(Notification notification, int startId) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    if ((notification != null)) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // startId is written after the notification, and the dispatcher reads it last.
                    _data.writeInt(startId);
                    if (!remote.transact(TRANSACTION_setNotification, _data, _reply, 0) && defaultImpl != null) {
                        return defaultImpl.setNotification(notification, startId);
                    }
                    _reply.readException();
                    // Any non-zero int counts as true; for example, a reply of 1 gives true and 0
                    // gives false.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final long scanPath(String file, boolean multithreaded) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    _data.writeString(file);
                    // The boolean is encoded as 1 or 0 because the parcel carries it as an int.
                    _data.writeInt(((multithreaded) ? (1) : (0)));
                    if (!remote.transact(TRANSACTION_scanPath, _data, _reply, 0) && defaultImpl != null) {
                        return defaultImpl.scanPath(file, multithreaded);
                    }
                    _reply.readException();
                    // The result is read only after readException, since the service writes the
                    // header before the long.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final long startScan(boolean multithreaded) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    _data.writeInt(((multithreaded) ? (1) : (0)));
                    if (!remote.transact(TRANSACTION_startScan, _data, _reply, 0) && defaultImpl != null) {
                        return defaultImpl.startScan(multithreaded);
                    }
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void resetScanner() throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    if (!remote.transact(TRANSACTION_resetScanner, _data, _reply, 0) && defaultImpl != null) {
                        defaultImpl.resetScanner();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final ScannerModuleInfo getModuleInfo() throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                ScannerModuleInfo _result;
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    if (!remote.transact(TRANSACTION_getModuleInfo, _data, _reply, 0) && defaultImpl != null) {
                        return defaultImpl.getModuleInfo();
                    }
                    _reply.readException();
                    // A 0 flag means the service returned null, so no object bytes follow.
                    if (0 != _reply.readInt()) {
                        _result = ScannerModuleInfo.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean addStatusCallback(ScanStatusCallback cb) {
                // Because addStatusCallback declares no RemoteException, the whole body sits in a
                // try. Any Throwable, including a RemoteException from transact, goes out through
                // rethrow unchanged.
                try {
                    android.os.Parcel _data = Parcel.obtain();
                    android.os.Parcel _reply = Parcel.obtain();
                    boolean _result;
                    try {
                        _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                        // Only the callback's binder is sent, and null stays a null binder. The
                        // service rebuilds a callback object from it.
                        _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                        if (!remote.transact(TRANSACTION_addStatusCallback, _data, _reply, 0) && defaultImpl != null) {
                            return defaultImpl.addStatusCallback(cb);
                        }
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            @Override
            public final void setStatusCallback(ScanStatusCallback cb) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    if (!remote.transact(TRANSACTION_setStatusCallback, _data, _reply, 0) && defaultImpl != null) {
                        defaultImpl.setStatusCallback(cb);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean addDeleteCallback(DeleteStatusCallback cb) {
                try {
                    android.os.Parcel _data = Parcel.obtain();
                    android.os.Parcel _reply = Parcel.obtain();
                    boolean _result;
                    try {
                        _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                        _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                        if (!remote.transact(TRANSACTION_addDeleteCallback, _data, _reply, 0) && defaultImpl != null) {
                            return defaultImpl.addDeleteCallback(cb);
                        }
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            @Override
            public final boolean checkFile(String path, boolean multithreaded) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    _data.writeString(path);
                    _data.writeInt(((multithreaded) ? (1) : (0)));
                    if (!remote.transact(TRANSACTION_checkFile, _data, _reply, 0) && defaultImpl != null) {
                        return defaultImpl.checkFile(path, multithreaded);
                    }
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean scanFiles(List<String> filepathes) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    // writeStringList writes a count followed by each string, and the service
                    // reads it back with createStringArrayList.
                    _data.writeStringList(filepathes);
                    if (!remote.transact(TRANSACTION_scanFiles, _data, _reply, 0) && defaultImpl != null) {
                        return defaultImpl.scanFiles(filepathes);
                    }
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean checkPath(String filepath) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    _data.writeString(filepath);
                    if (!remote.transact(TRANSACTION_checkPath, _data, _reply, 0) && defaultImpl != null) {
                        return defaultImpl.checkPath(filepath);
                    }
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean moveFile(String srcFile, String destFile) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    _data.writeString(srcFile);
                    _data.writeString(destFile);
                    if (!remote.transact(TRANSACTION_moveFile, _data, _reply, 0) && defaultImpl != null) {
                        return defaultImpl.moveFile(srcFile, destFile);
                    }
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean removeFile(String path) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    _data.writeString(path);
                    if (!remote.transact(TRANSACTION_removeFile, _data, _reply, 0) && defaultImpl != null) {
                        return defaultImpl.removeFile(path);
                    }
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean registerLogger(Logger2 logger) throws RemoteException {
                android.os.Parcel _data = Parcel.obtain();
                android.os.Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IScanManager");
                    // Sends the logger's binder, which the dispatcher either unwraps to a local
                    // Logger2 or wraps in a Logger2 proxy.
                    _data.writeStrongBinder((((logger != null)) ? (logger.asBinder()) : (null)));
                    if (!remote.transact(TRANSACTION_registerLogger, _data, _reply, 0) && defaultImpl != null) {
                        return defaultImpl.registerLogger(logger);
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Rethrows a checked exception from a method that does not declare it.
             */
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // T is erased, so the cast is unchecked and the original throwable is thrown
                // as-is. The RuntimeException return type lets callers write throw rethrow(t) so
                // the compiler sees the path end; the method never actually returns.
                throw (T) thrown;
            }

            private IBinder remote;

            /**
             * Static, so it is shared by every proxy instance. It is consulted only when transact
             * reports false.
             */
            private static ScanManager defaultImpl;

        }
    }
}
