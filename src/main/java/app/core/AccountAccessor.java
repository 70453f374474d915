/*
 * Binder interface for fetching an Account across processes, with stub and proxy sharing one
 * descriptor string. asInterface returns a same-process implementation when the binder has one,
 * and otherwise wraps the binder in a proxy. The proxy sends transaction code 2, and the stub's
 * handleTransaction answers only that code by writing a no-exception marker and then the account.
 * getAccountSafely calls any implementation with the caller's identity cleared.
 */
package app.core;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    public final class AccountAccessorStub extends BinderBase implements AccountAccessor {
        public AccountAccessorStub() {
            super("com.google.android.gms.common.internal.IAccountAccessor");
        }

        /**
         * A null binder gives null, and a local object of the right type is returned as is, so
         * same-process calls skip parceling.
         */
        public static AccountAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (localInterface instanceof AccountAccessor) {
                return (AccountAccessor) localInterface;
            }
            return new AccountAccessorProxy(binder);
        }

        @Override
        public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Only code 2 is served. It must match the code the proxy transacts, and the reply
            // order (exception marker, then account) must match what the proxy reads.
            if (code != 2) {
                return false;
            }
            Account account = getAccount();
            reply.writeNoException();
            ParcelUtils.writeParcelable(reply, account);
            return true;
        }

        public static Account getAccountSafely(AccountAccessor accountAccessor) {
            if (accountAccessor == null) {
                return null;
            }
            // Clearing the identity makes the call run as this process rather than as the binder
            // caller. The finally block restores the identity even when the call throws, and a
            // RemoteException yields null instead of propagating.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return accountAccessor.getAccount();
            } catch (RemoteException e) {
                return null;
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }

        @Override
        public final boolean equals(Object obj) {
            throw new NoSuchMethodError();
        }

        @Override
        public final Account getAccount() {
            throw new NoSuchMethodError();
        }

        public static final class AccountAccessorProxy extends BinderProxy implements AccountAccessor {
            AccountAccessorProxy(IBinder binder) {
                super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
            }

            @Override
            public final Account getAccount() throws RemoteException {
                Parcel reply = transact(2, obtainParcel());
                Account account = ParcelUtils.readParcelable(reply, Account.CREATOR);
                // The reply is recycled only after the account has been read from it.
                reply.recycle();
                return account;
            }
        }
    }
}
