package com.sybase.jaguar.sample.svu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybase.jaguar.beans.enterprise.EnterpriseBeanException;
import com.sybase.jaguar.beans.enterprise.InstanceContext;
import com.sybase.jaguar.standin.AppletViewer;
import com.sybase.jaguar.standin.NamingHost;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Assume;
import org.junit.Test;

/**
 * The university sample's applet on the application-server stand-in, whose components read the
 * sample's database on the database stand-in: a student logs in, the enrollment, bookstore and
 * financial forms show his data, and he enrolls in a course.
 */
public class SVUFormsTest
{
    private static Component find(Container c, Class<?> type, String label)
    {
	for (Component x : c.getComponents()) {
	    if (type.isInstance(x) && (label == null || label.equals(((Button) x).getLabel())))
		return x;
	    if (x instanceof Container && find((Container) x, type, label) != null)
		return find((Container) x, type, label);
	}
	return null;
    }

    private static void press(Button b)
    {
	for (ActionListener l : b.getActionListeners())
	    l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    private static <T extends Frame> T open(Applet svu, String button, Class<T> form)
    {
	press((Button) find(svu, Button.class, button));
	for (Frame f : Frame.getFrames())
	    if (form.isInstance(f) && f.isVisible())
		return form.cast(f);
	throw new AssertionError(button + " form not open");
    }

    @Test(timeout = 120000)
    public void formsReadTheSampleDatabaseAndEnroll() throws Exception
    {
	Assume.assumeTrue("native library stand-in not built",
			  new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
	NamingHost server = NamingHost.start(new File("stubs/jaguar"));
	try {
	    Applet svu = AppletViewer.open(SVU.class.getName(), Collections.singletonMap("url", server.url()), 520, 320);
	    ((TextField) find(svu, TextField.class, null)).setText("111-22-3333");
	    press((Button) find(svu, Button.class, "Login"));
	    assertEquals("Pat Smith", svu.getName());
	    // a student added and removed again
	    ((StudentEntityHome) ((SVU) svu).jctx_1.lookup("StudentEntity"))
		.create("999-00-1111", "Ann", "Lee", "", "", "CA", "", "CS").remove();

	    EnrollmentForm enrollment = open(svu, "Enrollment", EnrollmentForm.class);
	    assertEquals(Arrays.asList("Introduction to Programming"), Arrays.asList(enrollment.lb_taken.getItems()));
	    assertEquals(Arrays.asList("Data Structures", "Databases"), Arrays.asList(enrollment.lb_8.getItems()));
	    enrollment.lb_8.select(0);
	    enrollment.lb_8.dispatchEvent(new ItemEvent(enrollment.lb_8, ItemEvent.ITEM_STATE_CHANGED, "Data Structures", ItemEvent.SELECTED));
	    assertEquals("CS201", enrollment.lb_1.getItem(0));
	    assertEquals("4", enrollment.label_units.getText());
	    press(enrollment.cb_submit);
	    assertEquals(Arrays.asList("Introduction to Programming", "Data Structures"), Arrays.asList(enrollment.lb_taken.getItems()));
	    assertEquals(Arrays.asList("Databases"), Arrays.asList(enrollment.lb_8.getItems()));
	    try (Connection c = DriverManager.getConnection("jdbc:odbc:Jaguar SVU Sample", "dba", "sql");
	         ResultSet rs = c.createStatement().executeQuery(
		     "select offered_course_id from enrollments where student_id = '111-22-3333' and offered_course_id = 'CS201'")) {
	        assertTrue(rs.next());
	    }

	    // the bookstore lists the books of the course just enrolled in
	    BookstoreForm bookstore = open(svu, "Bookstore", BookstoreForm.class);
	    assertEquals("CS101", bookstore.grid_1.getCell(0, 0));
	    assertEquals("Algorithms and Data Structures", bookstore.grid_2.getCell(0, 1));

	    FinancialForm financial = open(svu, "Financial", FinancialForm.class);
	    assertEquals("1500.0", financial.label_balance.getText());
	    assertEquals("DEPOSIT", financial.grid_1.getCell(0, 0));
	    // an amount added, then the form closed: one transaction, not a second one on close
	    financial.textf_1.setText("25");
	    press(financial.cb_add);
	    EventQueue.invokeAndWait(() -> financial.windowClosing(new WindowEvent(financial, WindowEvent.WINDOW_CLOSING)));
	    try (Connection c = DriverManager.getConnection("jdbc:odbc:Jaguar SVU Sample", "dba", "sql");
	         PreparedStatement ps = c.prepareStatement("select count(*) from fintrac where student_id = ? and amount = ?")) {
	        ps.setString(1, "111-22-3333");
	        ps.setFloat(2, 25);
	        ResultSet rs = ps.executeQuery();
	        assertTrue(rs.next());
	        assertEquals(1, rs.getInt(1));
	    }
	} finally {
	    for (Frame f : Frame.getFrames())
		f.dispose();
	    server.stop();
	    System.clearProperty("com.sybase.CORBA.NameServiceURL");
	}
    }
    @Test(timeout = 60000)
    public void bookstoreThatCannotLoadItsListsIsNotShown() throws Exception
    {
	Applet svu = AppletViewer.open(SVU.class.getName(), Collections.singletonMap("url", "iiop://127.0.0.1:9"), 520, 320);
	try {
	    BookstoreForm bookstore = new BookstoreForm();
	    bookstore.setParent((SVU) svu);
	    // a component whose server has gone: every call fails
	    bookstore.setComponent(Proxy.newProxyInstance(SVUBookstore.class.getClassLoader(), new Class<?>[] { SVUBookstore.class },
		(proxy, method, args) -> { throw new RemoteException("connection lost"); }));
	    // the applet's button creates the form on the event thread
	    EventQueue.invokeAndWait(() -> {
		try {
		    bookstore.create();
		} catch (Exception e) {
		    throw new AssertionError(e);
		}
	    });
	    assertFalse("closed bookstore frame shown", bookstore.isVisible());
	} finally {
	    for (Frame f : Frame.getFrames())
		f.dispose();
	}
    }

    /** The finance component of the server's own component model, on the sample's connection cache. */
    private static SVUFinanceImpl finance() throws Exception
    {
	SVUFinanceImpl finance = new SVUFinanceImpl();
	finance.activate((InstanceContext) Proxy.newProxyInstance(SVUFormsTest.class.getClassLoader(),
	    new Class<?>[] { InstanceContext.class },
	    (proxy, method, args) -> null), null);
	finance.setId("444-55-6666");
	return finance;
    }

    @Test(timeout = 60000)
    public void depositDoesNotCommitAnOverdrawingTransfer() throws Exception
    {
	Assume.assumeTrue("native library stand-in not built",
			  new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
	NamingHost server = NamingHost.core(new File("stubs/jaguar"));
	try {
	    SVUFinanceImpl finance = finance();
	    finance.setFinancialData("TRANSFER", finance.getBalance() + 100, "overdraws");
	    finance.setFinancialData("DEPOSIT", 200, "covers it");
	    assertFalse("overdrawing transfer committed", finance.save());
	} finally {
	    server.stop();
	    System.clearProperty("com.sybase.CORBA.NameServiceURL");
	}
    }

    @Test(timeout = 60000)
    public void rolledBackFinanceComponentReleasesItsConnection() throws Exception
    {
	Assume.assumeTrue("native library stand-in not built",
			  new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
	NamingHost server = NamingHost.core(new File("stubs/jaguar"));
	try {
	    SVUFinanceImpl finance = finance();
	    finance.setFinancialData("TRANSFER", finance.getBalance() + 100, "overdraws");
	    try {
		finance.deactivate();
		throw new AssertionError("rolled back transaction deactivated without error");
	    } catch (EnterpriseBeanException e) {
		assertNull("connection not released", finance.connection);
	    }
	} finally {
	    server.stop();
	    System.clearProperty("com.sybase.CORBA.NameServiceURL");
	}
    }

    @Test(timeout = 120000)
    public void courseRemovedFromTheOrderTakesItsUnits() throws Exception
    {
	Assume.assumeTrue("native library stand-in not built",
			  new File("stubs/ase/lib", System.mapLibraryName("jaguarhost")).exists());
	NamingHost server = NamingHost.start(new File("stubs/jaguar"));
	try {
	    Applet svu = AppletViewer.open(SVU.class.getName(), Collections.singletonMap("url", server.url()), 520, 320);
	    ((TextField) find(svu, TextField.class, null)).setText("111-22-3333");
	    press((Button) find(svu, Button.class, "Login"));
	    EnrollmentForm enrollment = open(svu, "Enrollment", EnrollmentForm.class);
	    enrollment.lb_8.select(0);
	    enrollment.lb_8.dispatchEvent(new ItemEvent(enrollment.lb_8, ItemEvent.ITEM_STATE_CHANGED, enrollment.lb_8.getItem(0), ItemEvent.SELECTED));
	    assertEquals(1, enrollment.lb_1.getItemCount());
	    enrollment.lb_1.select(0);
	    press(enrollment.cb_1);
	    assertEquals(0, enrollment.lb_1.getItemCount());
	    assertEquals("0", enrollment.label_units.getText());
	} finally {
	    for (Frame f : Frame.getFrames())
		f.dispose();
	    server.stop();
	    System.clearProperty("com.sybase.CORBA.NameServiceURL");
	}
    }
}
