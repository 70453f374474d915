/*
 * Runs one host lookup off the main thread through NetResolver.resolve and delivers the outcome on
 * the main thread. On a non-empty result, it logs the address count and the IPv6 count and merges
 * the addresses into the resolver's AddressCache using the fallback flag. It then reports success.
 * A failed or empty lookup reports false together with the unchanged cache. In both cases the
 * resolver's task reference is cleared first.
 */
package app.core;

import android.os.AsyncTask;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

final class ResolveTask extends AsyncTask<Void, Void, InetAddress[]>
{
    private static int writeSeq = 1;
    private static int readSeq;
    private static char[] tagKey = {};
    private static long tagMask = 6432200384906869738L;
    private NetResolver resolver;
    private String host;
    private boolean useSystemResolver;
    private boolean fallback;
    private NetResolver.ResultCallback callback;

    /**
     * flag becomes useSystemResolver, which makes lookup bypass the provider. flag1 becomes
     * fallback, which update uses to keep a vanished address.
     */
    ResolveTask(NetResolver netresolver, String s, boolean flag, boolean flag1, NetResolver.ResultCallback resultcallback)
    {
        resolver = netresolver;
        host = s;
        useSystemResolver = flag;
        fallback = flag1;
        callback = resultcallback;
    }

    private InetAddress[] resolveAddresses()
    {
        int i = readSeq + 15;
        writeSeq = i % 128;
        try
        {
            return NetResolver.resolve(resolver, host, useSystemResolver);
        }
        catch(UnknownHostException unknownhostexception)
        {
            // A failure is logged only for a task that is still wanted. The returned null tells
            // onPostExecute the lookup failed.
            if(!isCancelled())
            {
                Logger3.debugf(tag().intern(), "Resolve failed");
            }
            readSeq = (writeSeq + 75) % 128;
            return null;
        }
    }

    @Override
    protected final InetAddress[] doInBackground(Void... aobj)
    {
        int i = readSeq + 63;
        writeSeq = i % 128;
        InetAddress[] ainetaddress;
        if(i % 2 != 0)
        {
            ainetaddress = resolveAddresses();
        } else
        {
            ainetaddress = resolveAddresses();
            ((ResolveTask)null).hashCode();
        }
        return ainetaddress;
    }

    @Override
    protected final void onPostExecute(InetAddress[] obj)
    {
        writeSeq = (readSeq + 31) % 128;
        synchronized(this)
        {
            // Clearing the reference means a later cancelTask call finds nothing to cancel.
            resolver.task = null;
        }
        if(obj != null && obj.length > 0)
        {
            int k = 0;
            // Counts IPv6 entries for the log line. For example, one IPv4 and one IPv6 address log
            // "2 (1)".
            for(InetAddress obj1 : obj)
            {
                if(obj1 instanceof Inet6Address)
                {
                    k++;
                }
            }
            Logger3.debugf(tag().intern(), "resolved gw: %d (%d)", Integer.valueOf(obj.length), Integer.valueOf(k));
            NetResolver.AddressCache.update(resolver.addressCache, host, obj, fallback);
            callback.onResult(resolver.addressCache, true);
        } else
        {
            callback.onResult(resolver.addressCache, false);
        }
        readSeq = (writeSeq + 69) % 128;
    }

    // Decodes the log tag from the key table.
    private static String tag()
    {
        int i = writeSeq + 123;
        readSeq = i % 128;
        char ac[];
        int j;
        if(i % 2 == 0)
        {
            ac = new char[8];
            j = 0;
        } else
        {
            ac = new char[8];
            j = 1;
        }
        while(j < 8)
        {
            i = writeSeq + 119;
            readSeq = i % 128;
            if(i % 2 != 0)
            {
                ac[j] = (char)(int)(tagKey[0 >> j] - (j | tagMask));
                j += 116;
            } else
            {
                ac[j] = (char)(int)(tagKey[j] ^ j * tagMask);
                j++;
            }
        }
        return new String(ac);
    }
}
