/*
 * Shows the messages of one queue in a single-column, single-selection table inside a resizable
 * frame with a Close button. The constructor stores the queue name and the message Vector.
 * create() builds and lays out the controls, then appends the queue name to the title and binds a
 * table model to the data, and only then makes the frame visible. The frame listens to its own
 * events: the Close button and the close box both end in destroy(), which disposes the frame and,
 * when the main-form flag is set, exits the VM.
 */
package com.sybase.jaguar.management.messageadmin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

public class QueueMessageLists extends JFrame
implements WindowListener, ActionListener
{
    /**
     * When true, destroy() ends the VM after disposing the frame; it starts false, so only a
     * caller that sets it gets that behaviour.
     */
    protected boolean __mainForm = false;

    protected JScrollPane jscrollp_1 = new JScrollPane();
    protected JTable jtable_queueMessages = new JTable();
    protected JButton jcb_close = new JButton();

    /**
     * Both fields are static, so every instance shares one header and one data Vector; each table
     * model is built from whatever queuesData holds when createTableViewWithModel runs.
     */
    static String[] queuesColNames =   {"Index Message"};
    static Vector queuesData = new Vector();

    MyTableModel mtm_Message;
    /**
     * Empty until the constructor replaces it; createTitle appends it to the window title.
     */
    String qName = new String();

    public Rectangle DURectangle(int x, int y, int width, int height) 
    {
	// Get the size of a character so we can convert dialog units to
	// points.
	String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = getFontMetrics(getFont());
	// Both operands are int, so the average character width is truncated before it becomes a
	// double: a 52-letter sample 370 pixels wide gives 7, not 7.1. A dialog unit is a quarter of
	// that width across and an eighth of the font height down.
	double sw = fm != null ? fm.stringWidth(sample)/sample.length() : 
	    0;
	// With sw 7 and a 16-pixel font height (sh 8), the frame's 354,135,291,137 becomes x 620
	// (619.5 rounded), y 270, width 509 and height 274; with no metrics every value is 0.
	double sh = fm != null ? fm.getHeight()/2.0 : 0;

	// Use that measurement to calculate the x, y, width, and height.
	return new Rectangle((int)Math.round(x * sw / 4), 
			     (int)Math.round(y * sh / 4),
			     (int)Math.round(width * sw / 4), 
			     (int)Math.round(height * sh / 4));
    }

    public void DUPositionComponent(Component comp,
				    int x, int y, int width, int height,
				    Insets parentInsets) 
    {
	// Get the corresponding rectangle measured in points.
	Rectangle rect = DURectangle(x, y, width, height);

	// If the parentInsets are not null, then adjust the x and y 
	// measurements by the parent's insets. (But if the component 
	// in question is the parent, don't adjust the x and y.)
	if (comp != this && parentInsets != null) {
	    // Child components are shifted by the container's left and top insets; a null insets, as
	    // when the scroll pane setup failed, leaves them unshifted.
	    rect.x += parentInsets.left;
	    rect.y += parentInsets.top;
	}

	// Account for the bottom inset of the window itself
	if (comp == this && parentInsets != null && parentInsets.bottom > 0) {
	    // For the window itself only the height changes, growing by the bottom inset.
	    rect.height += parentInsets.bottom;
	}

	// Set the bounds for the component.
	comp.setBounds(rect);
    }

    public void setMainForm(boolean v) 
    {
	__mainForm = v;
    }

    public boolean isMainForm() 
    {
	return __mainForm;
    }

    private boolean createTheForm() 
	throws Exception
    {
	boolean result = true;
	setTitle("Messages for Queue ");
	setResizable(true);

	Container containerForForm = getContentPane();
	Insets insets = null;
	Font  fontForm = new Font("Dialog", Font.PLAIN, 12);
	setFont(fontForm);

	// Makes the frame displayable before the content pane's insets are read and before DURectangle
	// measures the font; the clone gives the layout calls their own copy.
	addNotify();

	insets = (Insets)containerForForm.getInsets().clone();

	containerForForm.setBackground(new Color(0xcc, 0xcc, 0xcc));
	containerForForm.setForeground(Color.black);
	containerForForm.setLayout(new ResizePercentLayout());
	containerForForm.add(jscrollp_1);
	jscrollp_1.getViewport().add(jtable_queueMessages);
	containerForForm.add(jcb_close);

	DUPositionComponent(this, 354, 135, 291, 137, insets);

	addWindowListener(this);

	Font fontWindow = fontForm;
	Insets insetsContainer = null;

	// Each control is set up in its own try block, so an exception on one is printed and the rest
	// of the form is still built.
	try {
	    DUPositionComponent(jscrollp_1, 5, 10, 219, 109, insets);
	    jscrollp_1.setVerticalScrollBarPolicy(
			ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
	    jscrollp_1.setHorizontalScrollBarPolicy(
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    jscrollp_1.setOpaque(false);
	    jscrollp_1.setFont(fontWindow);
	    jscrollp_1.setBackground(new Color(0xcc, 0xcc, 0xcc));
	    jscrollp_1.setForeground(Color.black);
	    jscrollp_1.setEnabled(true);
	    jscrollp_1.setVisible(true);
	    insetsContainer = jscrollp_1.getInsets();
	}
	catch (Exception x_) {
	    x_.printStackTrace();
	}

	try {
	    // Positioned with the scroll pane's insets from the block above; if that block threw
	    // first, insetsContainer is still null and no offset is applied.
	    DUPositionComponent(jtable_queueMessages, 5, 5, 208, 98, insetsContainer);
	    jtable_queueMessages.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	    jtable_queueMessages.setOpaque(true);
	    jtable_queueMessages.setFont(fontWindow);
	    jtable_queueMessages.setBackground(Color.white);
	    jtable_queueMessages.setForeground(Color.black);
	    jtable_queueMessages.setEnabled(true);
	    jtable_queueMessages.setVisible(true);
	    jtable_queueMessages.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	catch (Exception x_) {
	    x_.printStackTrace();
	}

	try {
	    jcb_close.addActionListener(this);
	    DUPositionComponent(jcb_close, 235, 41, 48, 14, insets);
	    jcb_close.setHorizontalAlignment(SwingConstants.CENTER);
	    jcb_close.setText("Close");
	    jcb_close.setVerticalAlignment(SwingConstants.CENTER);
	    jcb_close.setHorizontalAlignment(SwingConstants.CENTER);
	    jcb_close.setVerticalTextPosition(SwingConstants.CENTER);
	    jcb_close.setHorizontalTextPosition(SwingConstants.TRAILING);
	    jcb_close.setMargin(new java.awt.Insets(2, 14, 2, 14));
	    jcb_close.setOpaque(true);
	    jcb_close.setFont(new Font("Dialog", Font.BOLD, 12));
	    jcb_close.setBackground(new Color(0xcc, 0xcc, 0xcc));
	    jcb_close.setForeground(Color.black);
	    jcb_close.setEnabled(true);
	    jcb_close.setVisible(true);
	}
	catch (Exception x_) {
	    x_.printStackTrace();
	}

	// save initial resized layout
	((ResizePercentLayout)containerForForm.
	 getLayout()).setResizePercent(jscrollp_1, new Rectangle(0,0,0,0));
	((ResizePercentLayout)containerForForm.
	 getLayout()).setResizePercent(jcb_close, new Rectangle(0,0,0,0));

	setResizable(true);

	return result;
    }

    public boolean create() 
    throws Exception
    {
	boolean result = true;
	// createTheForm returns true or throws, and it must run first: its setTitle would otherwise
	// overwrite the queue name that objectCreated appends.
	result = result && createTheForm();
	QueueMessageLists_objectCreated(new EventData(this));
	this.setVisible(true);

	return result;
    }

    public synchronized boolean destroy() 
    {
	// The class extends JFrame, a Window, so dispose() is the branch taken; with the main-form
	// flag set the VM then collects garbage, runs finalization and exits with status 0.
	if (this instanceof Window)
	    ((Window)this).dispose();
	else
	    ((Component)this).removeNotify();

	if (isMainForm()) {
	    System.gc();
	    System.runFinalization();
	    System.exit(0);
	}

	return true;
    }

    private boolean defaultHandleEvent(Event e) 
    {
	// Wraps a legacy AWT Event in the PowerJ AWTEvent type and hands it to the superclass's
	// processEvent, always reporting it as not handled.
	defaultProcessEvent(new AWTEvent(e));
	return false;
    }

    private void defaultProcessEvent(java.awt.AWTEvent e) 
    {
	super.processEvent(e);
    }

		//WindowListener Override
    public void windowActivated(WindowEvent e) {}

    public void windowClosed(WindowEvent e) {}

    public void windowClosing(WindowEvent e) 
    {
	// Only close requests from this frame hide and destroy it; other sources go to unhandledEvent,
	// which does nothing.
	if (e.getSource() == this) {
	    QueueMessageLists_windowClosing(e);
	} else {
	    this.unhandledEvent("java.awt.event.WindowListener", "windowClosing", e);
	}
    }

    public void windowDeactivated(WindowEvent e) {}

    public void windowDeiconified(WindowEvent e) {}

    public void windowIconified(WindowEvent e) {}

    public void windowOpened(WindowEvent e) {}

    public void actionPerformed(ActionEvent e) 
    {
	if (e.getSource() == jcb_close) {
	    jcb_close_actionPerformed(e);
	} else {
	    this.unhandledEvent("java.awt.event.ActionListener", "actionPerformed", e);
	}
    }


    public QueueMessageLists(String qName,Vector v)
    {
	this.qName = qName;
	// Assigns the static field by reference, replacing the data seen by any instance that builds
	// its model later.
	QueueMessageLists.queuesData = v;
    }


    /**
     * Passes every AWT event to the superclass's processEvent, so listener dispatch works as in a
     * plain JFrame.
     */
    public void processEvent(java.awt.AWTEvent e) 
    {
	defaultProcessEvent(e);
    }

    private void unhandledEvent(String listener, String method, Object e) 
    {
    }

    public void createTableViewWithModel()
    {
	// Builds a new model on each call from the shared column names and data. sizeColumnsToFit(-1)
	// fits the column widths to the table without favouring one column.
	mtm_Message = new MyTableModel(queuesColNames,queuesData);
	mtm_Message.setCodeType("queuemessage");

	jtable_queueMessages.setModel(mtm_Message);
	jtable_queueMessages.sizeColumnsToFit(-1);
    }

    public void createTitle()
    {
	String title = this.getTitle();
	// The base title already ends in a space, so a queue named Q1 gives "Messages for Queue  Q1"
	// with two spaces; calling this again appends the name again.
	this.setTitle(title + " " + this.qName );
    }

    private boolean QueueMessageLists_objectCreated(EventData e) 
    {
	boolean dummy = false;
	createTitle();
	createTableViewWithModel();
	return dummy;
    }

    private boolean QueueMessageLists_windowClosing(WindowEvent e) 
    {
	boolean dummy = false;
	this.setVisible(false);
	this.destroy();
	return dummy;
    }

    private void jcb_close_actionPerformed(ActionEvent e) 
    {
	this.destroy();
    }

}
