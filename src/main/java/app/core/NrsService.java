package app.core;

import android.os.RemoteException;

public interface NrsService {
   long open(String name) throws RemoteException;

   void close(long handle) throws RemoteException;

   int query(long handle, String url, NrsQueryHandler handler) throws RemoteException;

   /** open under the names the reputation request queue and the scan service's wrapper use. */
   default long registerFilter(String name) throws RemoteException {
      return open(name);
   }

   default long register(String name) throws RemoteException {
      return open(name);
   }

   /** close under the names the reputation request queue and the scan service's wrapper use. */
   default void releaseFilter(long handle) throws RemoteException {
      close(handle);
   }

   default void unregister(long handle) throws RemoteException {
      close(handle);
   }

   /** query under the name the scan service's wrapper uses. */
   default int lookup(long handle, String url, NrsQueryHandler handler) throws RemoteException {
      return query(handle, url, handler);
   }
}
