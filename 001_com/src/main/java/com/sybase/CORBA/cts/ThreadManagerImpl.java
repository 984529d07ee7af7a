/*
 * Keeps per-group thread settings and counters in a shared static table and coordinates how
 * looping workers start, pause, resume and stop. A static initializer opens a session through the
 * platform ORB and obtains a Management object that start uses to launch work; a failure there is
 * printed and leaves those references null. Workers call running on entry and exit and stopped
 * after each pass, while stop, suspend, resume and setThreadCount change the group state that
 * stopped reads under the group's lock.
 */
package com.sybase.CORBA.cts;

import SessionManager.ManagerHelper;
import SessionManager.Session;

import com.sybase.jaguar.system.Management;
import com.sybase.jaguar.system.ManagementHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.ORB;

public class ThreadManagerImpl {

    private static Management _jm;
    private static Session _session;
    /**
     * Maps group id to ThreadGroup; entries are created on first lookup and never removed.
     */
    private static Hashtable _groups;

    static {
        try {
            ORB orb = ORB.init(
                new String[] {"-org.omg.CORBA.ORBClass",
                              "com.sybase.CORBA.ORB"},
                null);
            String su = com.sybase.CORBA.ORB.getSystemUser();
            String sp = com.sybase.CORBA.ORB.getSystemPassword();
            _session = ManagerHelper.narrow(orb.string_to_object("iiop://0:0"))
                .createSession(su, sp);
            _jm = ManagementHelper.narrow(_session.create("Jaguar/Management"));
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        _groups = new Hashtable();
    }

    void start(String groupId, org.omg.CORBA.Object obj) {
        ThreadGroup group = getThreadGroup(groupId);
        // A negative interval starts the object directly; otherwise a Thread component created
        // through the session is initialized with the group and object and started in its place.
        if (group.runInterval < 0) {
            _jm.start(groupId, obj);
        } else {
            Thread ref =
                ThreadHelper.narrow(_session.create("CtsComponents/Thread"));
            ref.init(groupId, obj);
            _jm.start(groupId, ref);
        }
    }

    void stop(String groupId) {
        // Setting the target to zero makes the next stopped call of each unsuspended worker see
        // activeCount above it and return true, ending its loop.
        setThreadCount(groupId, 0);
    }

    void suspend(String groupId) {
        ThreadGroup group = getThreadGroup(groupId);
        synchronized (group) {
            group.suspend = true;
            // Wakes workers waiting in stopped so they re-check the flag.
            group.notifyAll();
        }
    }

    void resume(String groupId) {
        ThreadGroup group = getThreadGroup(groupId);
        synchronized (group) {
            group.suspend = false;
            group.notifyAll();
        }
    }

    static int getRunInterval(String groupId) {
        ThreadGroup group = getThreadGroup(groupId);
        synchronized (group) {
            return group.runInterval;
        }
    }

    static void setRunInterval(String groupId, int interval) {
        ThreadGroup group = getThreadGroup(groupId);
        // Any negative interval is stored as -1, so -5 becomes -1.
        if (interval < 0)
            interval = -1;
        synchronized (group) {
            group.runInterval = interval;
        }
    }

    static int getThreadCount(String groupId, boolean running) {
        ThreadGroup group = getThreadGroup(groupId);
        synchronized (group) {
            // running leaves out workers parked in the suspend wait, while activeCount includes
            // them.
            return running ? group.running : group.activeCount;
        }
    }

    static void setThreadCount(String groupId, int threads) {
        if (threads < 0) {
            throw new BAD_PARAM("threads = " + threads);
        }
        ThreadGroup group = getThreadGroup(groupId);
        synchronized (group) {
            group.threadCount = threads;
            group.notifyAll();
        }
    }

    static class ThreadGroup {
        int runInterval = -1;
        int threadCount = 0;
        int activeCount = 0;
        int running = 0;
        boolean suspend = false;
    }

    /**
     * Locking the table makes concurrent first lookups of one id share a single group.
     */
    private static ThreadGroup getThreadGroup(String groupId) {
        synchronized (_groups) {
            ThreadGroup group = (ThreadGroup)_groups.get(groupId);
            if (group == null) {
                group = new ThreadGroup();
                _groups.put(groupId, group);
            }
            return group;
        }
    }

    static String topic(String groupId) {
        return "ThreadGroup:" + groupId;
    }

    /**
     * threadCount rises with each start so a new worker is not at once above target; on exit it
     * drops only while above activeCount. For example with count 3 and active 3, an exit makes
     * active 2 and count 2; after stop set count to 0, an exit leaves it 0.
     */
    static void running(String groupId, boolean running) {
        ThreadGroup group = getThreadGroup(groupId);
        synchronized (group) {
            if (running) {
                group.running++;
                group.activeCount++;
                group.threadCount++;
            } else {
                group.running--;
                group.activeCount--;
                if (group.threadCount > group.activeCount)
                    group.threadCount--;
            }
        }
    }

    /**
     * Returns true when more workers are active than the target, so the excess exit. While
     * suspended, a worker leaves the running count and waits until notified, then loops to
     * re-check; otherwise it sleeps runInterval seconds and returns false.
     */
    static boolean stopped(String groupId) {
        ThreadGroup group = getThreadGroup(groupId);
        try {
            for (;;) {
                synchronized (group) {
                    if (group.suspend) {
                        group.running--;
                        group.wait();
                        group.running++;
                    } else if (group.activeCount > group.threadCount) {
                        return true;
                    } else {
                        break;
                    }
                }
            }
            // pause between runs for the group's interval in seconds
            java.lang.Thread.sleep(group.runInterval * 1000);
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new INTERNAL(ex.toString());
        }
    }
}
