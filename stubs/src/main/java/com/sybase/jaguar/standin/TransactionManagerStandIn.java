// Stand-in for the application server's transaction manager, as its Java side sees it: it runs the
// XA protocol over the connection caches that are XA resources through the project's JTASwitch, for
// the transaction of the calling thread.
package com.sybase.jaguar.standin;

import com.sybase.jaguar.jcm.JCM;
import com.sybase.jaguar.jta.JTASwitch;
import com.sybase.jaguar.system.xid;
import com.sybase.jaguar.system.xidseqHolder;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.transaction.xa.XAResource;

import org.omg.CORBA.IntHolder;

/**
 * begin starts a transaction for the calling thread: each XA resource of the repository is opened
 * once (its resource manager id is its place in that order) and a branch of the transaction is
 * started on it. commit ends the branches and commits them, in one phase when there is one resource,
 * else prepared first; rollback ends and rolls them back. A component in the transaction gets its
 * connection from its XA cache (JCMCache.getConnection), which hands it the thread's branch.
 */
public class TransactionManagerStandIn
{
    private static final ThreadLocal<xid> current = new ThreadLocal<xid>();
    private static final Map<String, Integer> opened = new LinkedHashMap<String, Integer>();
    private static int transactions;

    /**
     * Whether the calling thread runs in a transaction.
     */
    public static boolean inTransaction()
    {
        return current.get() != null;
    }

    public static void begin()
    {
        if (inTransaction())
            throw new IllegalStateException("the thread is already in a transaction");
        byte[] data = new byte[9];
        int n;
        synchronized (opened) {
            n = ++transactions;
        }
        for (int i = 0; i < 8; i++)
            data[i] = (byte) ((long) n * 0x9E3779B97F4A7C15L >>> (8 * i));
        data[8] = 1; // the branch
        xid x = new xid(0x4A41, 8, 1, data);
        for (Map.Entry<String, Integer> rm : resources().entrySet())
            call(JTASwitch.JTASWITCH_XASTART, rm, x, XAResource.TMNOFLAGS);
        current.set(x);
    }

    public static void commit()
    {
        xid x = end(XAResource.TMSUCCESS);
        Map<String, Integer> rms = resources();
        if (rms.size() == 1) {
            call(JTASwitch.JTASWITCH_XACOMMIT, rms.entrySet().iterator().next(), x, XAResource.TMONEPHASE);
            return;
        }
        for (Map.Entry<String, Integer> rm : rms.entrySet())
            call(JTASwitch.JTASWITCH_XAPREPARE, rm, x, XAResource.TMNOFLAGS);
        for (Map.Entry<String, Integer> rm : rms.entrySet())
            call(JTASwitch.JTASWITCH_XACOMMIT, rm, x, XAResource.TMNOFLAGS);
    }

    public static void rollback()
    {
        xid x = end(XAResource.TMFAIL);
        for (Map.Entry<String, Integer> rm : resources().entrySet())
            call(JTASwitch.JTASWITCH_XAROLLBACK, rm, x, XAResource.TMNOFLAGS);
    }

    private static xid end(int flags)
    {
        xid x = current.get();
        if (x == null)
            throw new IllegalStateException("the thread is not in a transaction");
        current.remove();
        for (Map.Entry<String, Integer> rm : resources().entrySet())
            call(JTASwitch.JTASWITCH_XAEND, rm, x, flags);
        return x;
    }

    /**
     * The repository's XA resources, each opened on first use.
     */
    private static Map<String, Integer> resources()
    {
        synchronized (opened) {
            for (String name : JCM.getXAResourceNames())
                if (!opened.containsKey(name)) {
                    int rmid = opened.size() + 1;
                    call(JTASwitch.JTASWITCH_XAOPEN, new java.util.AbstractMap.SimpleEntry<String, Integer>(name, rmid), null, XAResource.TMNOFLAGS);
                    opened.put(name, rmid);
                }
            return new LinkedHashMap<String, Integer>(opened);
        }
    }

    private static void call(short request, Map.Entry<String, Integer> rm, xid x, int flags)
    {
        IntHolder result = new IntHolder();
        JTASwitch.CallJTASwitch(request, rm.getValue(), x, flags, rm.getKey(), result, new xidseqHolder());
        if (result.value != JTASwitch.XA_OK)
            throw new IllegalStateException("XA request " + request + " on " + rm.getKey() + " failed: " + result.value);
    }
}
