/*
 * Runs the events sample's clients and offices against a naming server started in-process, with
 * the Sybase ORB chosen through the standard ORBClass system property. Two stocks are registered,
 * a stock client pulls events into a queue on a daemon thread, and four prices are published, of
 * which exactly two must arrive as events. Next the order office and order client run on daemon
 * threads: the office takes its Return presses from a pipe on System.in, and the client takes its
 * presses from a semaphore. The finally block ends the puller, interrupts and joins every thread
 * started, and restores standard input and the system properties.
 */
package com.sybase.jaguar.sample.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybase.jaguar.standin.NamingHost;

import java.io.File;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;
import org.junit.Test;

/**
 * The events sample through the application-server stand-in, which hosts the sample's
 * StockManager and OrderManager components: a stock client watches two stocks, the stock office
 * publishes prices of those and of a stock nobody watches; the order client submits two orders
 * and the order office processes them.
 */
public class EventSamplesTest
{
    private static final String HOST = "127.0.0.1";
    private static final String USER = "jagadmin";

    /** The threads the test starts, stopped when it ends. */
    private final List<Thread> started = new ArrayList<Thread>();
    /** The stock client's puller, which a last event ends once the test is over. */
    private volatile Thread puller;
    /**
     * Set only in finally and read on the puller thread, hence volatile.
     */
    private volatile boolean over;

    /**
     * Daemon threads cannot keep the JVM alive if a join below times out. Each thread is recorded
     * so that finally can interrupt and join it.
     */
    private void daemon(Runnable r)
    {
	Thread t = new Thread(r);
	t.setDaemon(true);
	started.add(t);
	t.start();
    }

    @Test(timeout = 60000)
    public void officesPublishAndClientsReceive() throws Exception
    {
	Assume.assumeTrue("native library stand-in not built",
			  new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
	NamingHost server = NamingHost.start(new File("stubs/jaguar"));
	InputStream stdin = System.in;
	// Set before any sample code runs, so that ORB.init inside the samples picks this ORB class.
	System.setProperty("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
	int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
	try {
	    // The assertions below expect an event for IBM at 25 and for SYB at 70, and none for SYB
	    // at 55 or for the unregistered XYZ.
	    new StockClient().run(HOST, port, USER, "", "add", new String[] { "", "", "", "", "", "IBM", "10", "20" });
	    new StockClient().run(HOST, port, USER, "", "add", new String[] { "", "", "", "", "", "SYB", "50", "60" });
	    final BlockingQueue<StockEvent> events = new LinkedBlockingQueue<StockEvent>();
	    final int p = port;
	    daemon(() -> {
		try {
		    new StockClient() {
			public void stockEvent(StockEvent e) {
			    // The puller records its own thread on each event, so finally can join it. Once
			    // over is set, the next event throws on that thread, and the empty
			    // uncaught-exception handler keeps that throw from being printed.
			    puller = Thread.currentThread();
			    if (over) {
				puller.setUncaughtExceptionHandler((t, x) -> {});
				throw new IllegalStateException("test over");
			    }
			    events.add(e);
			}
		    }.run(HOST, p, USER, "", "run", null);
		} catch (InterruptedException stopped) {
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    });
	    new StockOffice().run(HOST, port, USER, "", "IBM", 25);
	    new StockOffice().run(HOST, port, USER, "", "SYB", 55);
	    new StockOffice().run(HOST, port, USER, "", "SYB", 70);
	    new StockOffice().run(HOST, port, USER, "", "XYZ", 5);
	    // The events must arrive in publishing order. The one-second poll that returns null shows
	    // that no third event arrived.
	    StockEvent e = events.poll(20, TimeUnit.SECONDS);
	    assertEquals("IBM", e.stock);
	    assertEquals(25.0, e.value, 0);
	    e = events.poll(20, TimeUnit.SECONDS);
	    assertEquals("SYB", e.stock);
	    assertEquals(70.0, e.value, 0);
	    assertNull(events.poll(1, TimeUnit.SECONDS));

	    // Return pressed twice at each console
	    PipedOutputStream officeKeys = new PipedOutputStream();
	    // Standard input is replaced before the office starts, so the two newlines written below
	    // reach the office as two Return presses.
	    System.setIn(new PipedInputStream(officeKeys));
	    final Semaphore clientKeys = new Semaphore(0);
	    final BlockingQueue<OrderStatus> statuses = new LinkedBlockingQueue<OrderStatus>();
	    daemon(() -> {
		try {
		    new OrderOffice().run(HOST, p, USER, "");
		} catch (Exception x) {
		}
	    });
	    daemon(() -> {
		try {
		    new OrderClient() {
			// submit waits for a semaphore permit in place of a key press; the two permits
			// released below make the client submit two orders.
			void submit() throws InterruptedException { clientKeys.acquire(); }
			public void orderStatus(OrderStatus s) { statuses.add(s); }
		    }.run(HOST, p, USER, "");
		} catch (InterruptedException stopped) {
		} catch (Exception x) {
		    x.printStackTrace();
		}
	    });
	    clientKeys.release(2);
	    officeKeys.write("\n\n".getBytes());
	    officeKeys.flush();
	    OrderStatus first = statuses.poll(20, TimeUnit.SECONDS);
	    OrderStatus second = statuses.poll(20, TimeUnit.SECONDS);
	    assertTrue(first.accepted && second.accepted);
	    assertNotEquals(first.id, second.id);
	} finally {
	    // The IBM price published after over is set gives the puller one more event, which throws
	    // on its thread. This is why the puller is joined before the other threads are
	    // interrupted.
	    if (puller != null) {
		over = true;
		new StockOffice().run(HOST, port, USER, "", "IBM", 99);
		puller.join(5000);
	    }
	    for (Thread t : started)
		t.interrupt();
	    for (Thread t : started)
		t.join(5000);
	    System.setIn(stdin);
	    System.clearProperty("org.omg.CORBA.ORBClass");
	    server.stop();
	    // Cleared only after the server has stopped, so the property does not carry over into
	    // later tests in the same JVM.
	    System.clearProperty("com.sybase.CORBA.NameServiceURL");
	}
    }
}
