/*
 * Drives the message service administration GUI against a message service running in a child JVM.
 * Each GUI action is checked through a second, direct CORBA reference to the same service. The
 * test starts the host process, reads its output until the startup line that carries the service
 * URL, and keeps draining that output on a daemon thread. It then hands the URL to administer,
 * which puts a message in a queue, checks a refused login, logs in through the form and works
 * through the frame's pages. Helpers find visible windows by class and answer modal dialogs, whose
 * opening call blocks until the dialog closes. The properties file the service rewrites is read
 * first and restored at the end.
 */
package com.sybase.jaguar.management.messageadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import CtsComponents.MessageService;
import CtsComponents.MessageServiceHelper;
import CtsComponents.Property;

import com.sybase.jaguar.standin.MessageServiceHost;

import java.awt.Frame;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;
import org.omg.CORBA.NO_PERMISSION;

/**
 * The message service administration's window on the message service the application-server
 * stand-in runs: its queues and thread pools, a queue added (and one without a name, which is not),
 * a role given to it, a queue's messages listed, and the queue deleted after the confirmation.
 */
public class MessageAdminTest
{
    /**
     * Polls every 100 ms, up to 200 times (about 20 seconds), for a visible window of the given
     * class, and returns the first match that Window.getWindows lists. The sleep is the loop's
     * update step, so it runs only after a pass that found nothing.
     */
    private static <W extends Window> W window(Class<W> type) throws InterruptedException
    {
	for (int i = 0; i < 200; i++, Thread.sleep(100))
	    for (Window w : Window.getWindows())
		if (type.isInstance(w) && w.isVisible())
		    return type.cast(w);
	throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Runs the action on the event thread and answers the modal dialog of that type it opens. */
    private static <W extends Window> void answer(Class<W> type, Consumer<W> answer, Runnable action) throws Exception
    {
	// The action goes through invokeAndWait on a separate thread because the modal dialog it opens
	// keeps that call blocked until the dialog closes. Run from the test thread, the call would
	// never return, and the dialog would never be looked up.
	Thread t = new Thread(() -> {
	    try {
		SwingUtilities.invokeAndWait(action);
	    } catch (Exception e) {
		throw new RuntimeException(e);
	    }
	});
	t.start();
	W dialog = window(type);
	// The answer runs on the event thread, where Swing components must be touched. Clicking the
	// dialog's button closes it, which lets invokeAndWait in t return.
	SwingUtilities.invokeLater(() -> answer.accept(dialog));
	t.join(20000);
	// If the dialog was not closed within 20 seconds, t is still blocked, and the test fails here
	// instead of going on with the action unfinished.
	assertFalse(t.isAlive());
    }

    private static List<String> names(MyTableModel model)
    {
	// getValueAt(row) returns a whole row as a String array; its first element is the name shown
	// in the table.
	String[] names = new String[model.getRowCount()];
	for (int i = 0; i < names.length; i++)
	    names[i] = ((String[]) model.getValueAt(i))[0];
	return Arrays.asList(names);
    }

    @Test(timeout = 120000)
    public void administerQueuesPoolsRolesAndMessages() throws Exception
    {
	// The test is skipped, not failed, when the native library has not been built in
	// stubs/ase/lib.
	Assume.assumeTrue("native library stand-in not built",
			  new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
	// the server in a process of its own, as it runs (a process holds one message service)
	Process host = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
					  "-cp", System.getProperty("java.class.path"),
					  MessageServiceHost.class.getName(), "stubs/jaguar").redirectErrorStream(true).start();
	// the thread pool added below is written to the service's properties file: kept and put back
	Path props = Paths.get("stubs/jaguar/Repository/Component/CtsComponents/MessageService.props");
	// The bytes are read before the test runs so that finally can write back exactly what was
	// there.
	byte[] kept = Files.readAllBytes(props);
	try {
	    BufferedReader out = new BufferedReader(new InputStreamReader(host.getInputStream()));
	    String line;
	    // The last space-separated word of the startup line is the service URL, taken below and
	    // passed to administer.
	    while (!(line = out.readLine()).startsWith("Application server stand-in at "))
		;
	    // The child keeps writing after startup; reading its output on a daemon thread stops a
	    // full pipe from blocking those writes.
	    Thread drain = new Thread(() -> {
		try {
		    while (out.readLine() != null)
			;
		} catch (IOException e) {
		}
	    });
	    drain.setDaemon(true);
	    drain.start();
	    administer(line.substring(line.lastIndexOf(' ') + 1));
	} finally {
	    // The child is ended and waited for before the properties file is restored, so the service
	    // cannot write to it afterwards. Disposing every frame closes the windows the test opened.
	    host.destroy();
	    host.waitFor();
	    Files.write(props, kept);
	    for (Frame f : Frame.getFrames())
		f.dispose();
	}
    }

    private void administer(String url) throws Exception
    {
	// The reference is built in steps: the URL's object is narrowed to a session manager, a
	// jagadmin session with an empty password is opened, and that session creates the
	// MessageService component.
	MessageService service = MessageServiceHelper.narrow(SessionManager.ManagerHelper.narrow(
	    new com.sybase.CORBA.ORB().string_to_object(url)).createSession("jagadmin", "").create("CtsComponents/MessageService"));
	// a client opens the queue inbox, where a message waits
	service.getMessageQueue("inbox", "", 0);
	// A message with an empty key and no properties waits in inbox, so the messages window opened
	// later has a first row reading "hello".
	service.send("inbox", new Message(new MessageKey(new byte[0]), new Property[0], 0, "", "hello"), 0);

	// a password that users.props does not hold is refused, and the caller is told
	PrintStream stdout = System.out;
	ByteArrayOutputStream refused = new ByteArrayOutputStream();
	// MessageAdmin's constructor reports a failed connection on System.out, so standard output is
	// captured here and restored in finally. The constructor must throw NO_PERMISSION; if it
	// returns normally, fail() ends the test.
	System.setOut(new PrintStream(refused, true));
	try {
	    new MessageAdmin("127.0.0.1", url.substring(url.lastIndexOf(':') + 1), "jagadmin", "wrong", "CtsComponents/MessageService");
	    fail();
	} catch (NO_PERMISSION e) {
	} finally {
	    System.setOut(stdout);
	}
	assertTrue(refused.toString(), refused.toString().startsWith("Connection failed"));

	MainForm login = new MainForm();
	login.create();
	// The login form is filled in and clicked on the event thread. window then waits for the frame
	// that a successful connection opens.
	SwingUtilities.invokeAndWait(() -> {
	    login.jtextf_host.setText("127.0.0.1");
	    login.jtextf_port.setText(url.substring(url.lastIndexOf(':') + 1));
	    login.jcb_connect.doClick();
	});
	JMSUIFrame frame = window(JMSUIFrame.class);
	assertTrue(names(frame.page_4.mtm_activeQueue).contains("inbox"));

	// a queue's messages
	SwingUtilities.invokeAndWait(() -> {
	    // Rows are located by name and not by a fixed index, because the row order comes from the
	    // model.
	    int row = names(frame.page_4.mtm_activeQueue).indexOf("inbox");
	    frame.page_4.jtable_activeQueues.setRowSelectionInterval(row, row);
	    frame.page_4.jcb_aqlist.doClick();
	});
	QueueMessageLists messages = window(QueueMessageLists.class);
	assertEquals("hello", messages.jtable_queueMessages.getValueAt(0, 0));

	// a queue without a name is not added; one with a name is
	answer(NewQueueAddForm.class, f -> f.jcb_newQueueOk.doClick(), () -> frame.page_1.jcb_queueAdd.doClick());
	assertFalse(names(frame.page_1.mtm_queue).contains(""));
	answer(NewQueueAddForm.class, f -> {
	    f.jtextf_1.setText("news");
	    f.jcb_newQueueOk.doClick();
	}, () -> frame.page_1.jcb_queueAdd.doClick());
	assertTrue(names(frame.page_1.mtm_queue).contains("news"));
	// A GUI change counts only if the direct service reference also reports it, which shows the
	// change reached the service itself.
	assertTrue(Arrays.asList(service.getNames(8)).contains("news"));

	// a thread pool
	answer(NewThreadPoolAddForm.class, f -> {
	    f.jtextf_1.setText("workers");
	    f.jcb_tpOk.doClick();
	}, () -> frame.page_5.jcb_addThreadP.doClick());
	assertTrue(Arrays.asList(service.getNames(4)).contains("workers"));

	// a consumer role of the new queue, in its properties
	SwingUtilities.invokeAndWait(() -> {
	    int row = names(frame.page_1.mtm_queue).indexOf("news");
	    frame.page_1.jtable_configuredQueue.setRowSelectionInterval(row, row);
	    frame.page_1.jcb_queueProperties.doClick();
	});
	// The properties window is not modal, so window finds it directly. Only the roles dialog
	// opened from it has to go through answer.
	PropertiesForm properties = window(PropertiesForm.class);
	answer(RolesAddForm.class, f -> {
	    f.jtextf_roleName.setText("clerk");
	    f.jcheckb_consumer.setSelected(true);
	    f.jcb_roleOk.doClick();
	}, () -> properties.page_roles.jcb_rolesAdd.doClick());
	assertEquals(Arrays.asList("clerk"), Arrays.asList(service.getRoles(1 + 8, "news")));

	// the queue deleted once the deletion is confirmed
	answer(DeleteConfirmationForm.class, f -> f.jcb_yes.doClick(), () -> {
	    int row = names(frame.page_1.mtm_queue).indexOf("news");
	    frame.page_1.jtable_configuredQueue.setRowSelectionInterval(row, row);
	    frame.page_1.jcb_queueDelete.doClick();
	});
	assertFalse(names(frame.page_1.mtm_queue).contains("news"));
	assertFalse(Arrays.asList(service.getNames(8)).contains("news"));
    }
}
