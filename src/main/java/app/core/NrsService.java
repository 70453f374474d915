package app.core;

import android.os.RemoteException;

public interface NrsService {
   long open(String name) throws RemoteException;

   void close(long handle) throws RemoteException;

   int query(long handle, String url, NrsQueryHandler handler) throws RemoteException;
}
