/*
 * Resolves host names to addresses. It prefers the active network reported by a NetworkProvider
 * and falls back to the system InetAddress resolver. Results go into an AddressCache, which picks
 * one address per port and rotates among them. ResolveTask calls the static resolve off the main
 * thread and then feeds the cache through AddressCache.update, while cancelTask stops a pending
 * task under the resolver's lock. Static counters are shared by all instances and by AddressCache
 * separately.
 */
package app.core;

import android.net.Network;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class NetResolver
{
    static int readSeq;
    static int writeSeq = 1;
    /**
     * These two values are read only by tag().
     */
    private static char[] tagKey = {};
    private static long tagMask = 6177118222109351815L;
    /**
     * Holds the pending resolve task. Both cancelTask and ResolveTask.onPostExecute reset it to
     * null.
     */
    AsyncTask task;
    ThreadPoolExecutor executor = (ThreadPoolExecutor)Executors.newCachedThreadPool();
    AddressCache addressCache = new AddressCache();
    private NetworkProvider provider;

    public NetResolver(NetworkProvider networkProvider)
    {
        provider = networkProvider;
        executor.setKeepAliveTime(30L, TimeUnit.SECONDS);
        // Lets every idle pool thread end after the 30-second keep-alive, so the pool can shrink
        // to zero.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Static entry point that ResolveTask uses to reach the private lookup. A true flag skips the
     * provider path.
     */
    static InetAddress[] resolve(NetResolver netResolver, String s, boolean flag) throws UnknownHostException
    {
        writeSeq = (readSeq + 29) % 128;
        InetAddress[] addresses = netResolver.lookup(s, flag);
        readSeq = (writeSeq + 77) % 128;
        return addresses;
    }

    final void cancelTask()
    {
        synchronized(this)
        {
            readSeq = (writeSeq + 49) % 128;
            if(task != null)
            {
                int i = readSeq + 53;
                writeSeq = i % 128;
                // The counter's parity decides whether cancel may interrupt a running thread
                // (true) or only marks the task cancelled (false).
                if(i % 2 == 0)
                {
                    task.cancel(true);
                } else
                {
                    task.cancel(false);
                }
                // Cleared inside the lock, so a second call finds no task.
                task = null;
            }
        }
    }

    // Resolves through the provider's network, retrying while the active network changes
    // within 20 seconds; otherwise falls back to the system resolver.
    private InetAddress[] lookup(String s, boolean flag) throws UnknownHostException
    {
        Logger3.debug(tag().intern(), (new StringBuilder("getAllByName: ")).append(s).toString());
        // A true flag, or a provider that reports unavailable, goes straight to the system
        // resolver below.
        if(!flag)
        {
            int i = readSeq + 9;
            writeSeq = i % 128;
            if(provider.isAvailable())
            {
                Network network = provider.activeNetwork();
                // Marks the start of the 20-second window within which failures may be retried.
                long l = TimeUtil.now();
                while(network != null)
                {
                    readSeq = (writeSeq + 71) % 128;
                    try
                    {
                        return network.getAllByName(s);
                    }
                    catch(UnknownHostException unknownhostexception)
                    {
                        // For example, a failure 5 s in, with the provider now reporting a
                        // different network, retries on that network. The same network, or 20 s
                        // having passed, rethrows the original exception.
                        if(TimeUtil.elapsedSince(l) < 20000L)
                        {
                            Network obj1 = provider.activeNetwork();
                            // If the provider now returns null, equals fails, network becomes
                            // null, the loop exits, and the exception after the loop is thrown.
                            if(!network.equals(obj1))
                            {
                                int j = readSeq + 7;
                                writeSeq = j % 128;
                                if(j % 2 == 0)
                                {
                                    ((NetResolver)null).hashCode();
                                }
                                network = obj1;
                                continue;
                            }
                        }
                        throw unknownhostexception;
                    }
                }
                // Reached when the provider has no active network to try.
                throw new UnknownHostException();
            }
        }
        try
        {
            Logger3.info(tag().intern(), "Using InetAddress resolver");
            return InetAddress.getAllByName(s);
        }
        catch(NullPointerException nullpointerexception)
        {
            // Turns a NullPointerException from the system resolver into UnknownHostException, so
            // callers handle one exception type.
            throw new UnknownHostException();
        }
    }

    // Decodes the log tag from the key table.
    private static String tag()
    {
        int j = writeSeq + 41;
        readSeq = j % 128;
        char ac[];
        int k;
        if(j % 2 == 0)
        {
            ac = new char[8];
            k = 0;
        } else
        {
            ac = new char[8];
            k = 1;
        }
        for(; k < 8; k++)
        {
            readSeq = (writeSeq + 91) % 128;
            ac[k] = (char)(int)(tagKey[k] ^ k * tagMask ^ 0xb042L);
        }
        return new String(ac);
    }

    interface ResultCallback
    {
        void onResult(AddressCache cache, boolean success);
    }

    /**
     * Caches the last host, its resolved addresses, and the index of the current address, where -1
     * means none. It also records the last address handed out for each port.
     */
    static final class AddressCache
    {
        static int readSeq = 1;
        static int writeSeq;
        private static char[] decodeKey = {};
        String host;
        List<InetAddress> addresses = new ArrayList<>();
        Map<Integer, InetAddress> byPort = new ExtendedArrayMap<>();
        int index = -1;

        // Replaces the cached addresses for a host, keeping the previously selected address where possible.
        static void update(AddressCache addresscache, String s, InetAddress ainetaddress[], boolean flag)
        {
            writeSeq = (readSeq + 41) % 128;
            InetAddress inetaddress = null;
            // TextUtils.equals accepts nulls, so the first update, with host still null, counts as
            // a host change.
            if(!TextUtils.equals(s, addresscache.host))
            {
                int i = writeSeq + 59;
                readSeq = i % 128;
                addresscache.index = -1;
                addresscache.byPort.clear();
                if(i % 2 == 0)
                {
                    ((AddressCache)null).hashCode();
                }
            }
            // The bounds check guards against an index left over from a longer list.
            if(addresscache.index >= 0 && addresscache.index < addresscache.addresses.size())
            {
                inetaddress = addresscache.addresses.get(addresscache.index);
            }
            addresscache.host = s;
            addresscache.addresses.clear();
            addresscache.addresses.addAll(Arrays.asList(ainetaddress));
            if(inetaddress != null)
            {
                addresscache.index = addresscache.addresses.indexOf(inetaddress);
                if(addresscache.index < 0 && flag)
                {
                    for(InetAddress inetaddress1 : addresscache.addresses)
                    {
                        if(inetaddress1 instanceof Inet4Address)
                        {
                            readSeq = (writeSeq + 83) % 128;
                        }
                        if(((inetaddress1 instanceof Inet4Address) && (inetaddress instanceof Inet4Address)) || ((inetaddress1 instanceof Inet6Address) && (inetaddress instanceof Inet6Address)))
                        {
                            if(addresscache.addresses.add(inetaddress))
                            {
                                addresscache.index = addresscache.addresses.size() - 1;
                            }
                            break;
                        }
                    }
                }
            } else
            {
                // With no previous choice, the first address is selected, or -1 when the new list
                // is empty.
                addresscache.index = !addresscache.addresses.isEmpty() ? 0 : -1;
            }
            writeSeq = (readSeq + 27) % 128;
        }

        // Picks an address for the given port, rotating away from the one last handed out for that port.
        final InetAddress select(String s, boolean flag)
        {
            int i = readSeq + 125;
            writeSeq = i % 128;
            if(i % 2 != 0)
            {
                Logger3.debugf(decode("", null, 72).intern(), "select(%s, %s)", new Object[] {
                    s, flag
                });
            } else
            {
                Logger3.debugf(decode("", null, 127).intern(), "select(%s, %s)", s, Boolean.valueOf(flag));
            }
            int port;
            try
            {
                port = Integer.parseInt(s);
            }
            catch(NumberFormatException numberformatexception)
            {
                Logger3.warn(decode("", null, 127).intern(), "Invalid port number");
                port = 0;
            }
            if(addresses.isEmpty())
            {
                int j = readSeq + 59;
                writeSeq = j % 128;
                Logger3.debugf((j % 2 != 0 ? decode("", null, 35) : decode("", null, 127)).intern(), "No addresses resolved");
                // Callers get null when no addresses are cached.
                return null;
            }
            int previousIndex;
            if(flag)
            {
                readSeq = (writeSeq + 103) % 128;
                previousIndex = index;
            } else
            {
                previousIndex = -1;
            }
            if(index < 0)
            {
                // A cache that has addresses but no selection starts at the first one.
                index = 0;
            }
            InetAddress inetaddress = addresses.get(index);
            if(index != previousIndex)
            {
                readSeq = (writeSeq + 35) % 128;
                if(inetaddress.equals(byPort.get(Integer.valueOf(port))))
                {
                    index = (index + 1) % addresses.size();
                    inetaddress = addresses.get(index);
                    writeSeq = (readSeq + 39) % 128;
                }
            }
            // Records the choice so the next call for this port can rotate away from it.
            byPort.put(port, inetaddress);
            return inetaddress;
        }

        // Decodes a string from the key table.
        private static String decode(String encoded, String marker, int offset)
        {
            if(marker != null)
            {
                readSeq = (writeSeq + 75) % 128;
            }
            int i = readSeq + 93;
            writeSeq = i % 128;
            byte[] bytes = encoded.getBytes(StandardCharsets.ISO_8859_1);
            if(i % 2 != 0)
            {
                ((AddressCache)null).hashCode();
            }
            char[] key = decodeKey;
            int length = bytes.length;
            char[] out = new char[length];
            for(int j = 0; j < length; j++)
            {
                out[j] = (char)(key[bytes[length - 1 - j] + offset] - 127);
            }
            return new String(out);
        }
    }


    /**
     * Supplies the network to resolve on. isAvailable gates whether the provider path is tried at
     * all.
     */
    public static interface NetworkProvider
    {

        public abstract Network activeNetwork();

        public abstract boolean isAvailable();
    }

}
