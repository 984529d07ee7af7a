/*
 * Runs a modal dialog that asks for a queue name and hands it back through a small public holder
 * object. A caller passes the holder to create, which stores it, builds and places the widgets,
 * copies the holder's values into the text fields and then shows the dialog; because the dialog is
 * modal, showing it blocks the caller until the dialog is hidden. Ok copies the typed name back
 * into the same holder before disposing the dialog. Cancel and the window close box dispose it
 * without touching the holder. The description label and field are built but left hidden and
 * disabled.
 */
package com.sybase.jaguar.management.messageadmin;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.FDX;
import powersoft.powerj.ui.ResizePercentLayout;

public class NewQueueAddForm extends javax.swing.JDialog implements WindowListener, ActionListener, FDX
{
	/**
	 * Holder shared with the caller: the dialog reads both fields when it is built and, on Ok
	 * only, writes the name and clears the description.
	 */
	public static class NewQueueAddFormFDX
	{
		public String qname;
		public String qdes;
	}

	/**
	 * Converts layout units into pixels from the current font. The horizontal unit is the average
	 * letter width over the 52 letters, truncated by integer division, and the vertical unit is
	 * half the font height; each value is scaled by its unit and divided by four. Example: a width
	 * unit of 7 and a 16-pixel font height (unit 8) turn x=27 into round(27*7/4)=47 and y=10 into
	 * round(10*8/4)=20. Without font metrics both units are zero and every rectangle collapses to
	 * zero.
	 */
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		double widthMU = 1;
		double heightMU = 1;
		String mustr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = this.getFontMetrics(this.getFont());
		if (fm != null)
			widthMU = fm.stringWidth(mustr) / mustr.length();
		else
			widthMU = 0;
		if (fm != null)
			heightMU = fm.getHeight() / (double)2;
		else
			heightMU = 0;
		Rectangle r = new Rectangle((int)Math.round((widthMU * x) / (double)4), (int)Math.round((heightMU * y) / (double)4),
									(int)Math.round((widthMU * width) / (double)4), (int)Math.round((heightMU * height) / (double)4));
		return r;
	}

	/**
	 * Child components are shifted right and down by the left and top insets, while the dialog
	 * itself only gains the bottom inset in height, so its content area keeps the requested size.
	 */
	public void DUPositionComponent(java.awt.Component c, int x, int y, int width, int height, java.awt.Insets insets)
	{
		Rectangle r = DURectangle(x, y, width, height);
		if (c != this && null != insets)
		{
			r.x += insets.left;
			r.y += insets.top;
		}
		if (c == this && null != insets && insets.bottom > 0)
			r.height += insets.bottom;
		c.setBounds(r);
	}

	/**
	 * When set, destroy ends the whole process instead of only disposing this dialog.
	 */
	public void setMainForm(boolean mainForm)
	{
		__mainForm = mainForm;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}

	private boolean createTheForm() throws Exception
	{
		boolean reentrant = true;
		boolean resize = true;
		this.setResizable(resize);
		java.awt.Container _ThisContainer = this.getContentPane();
		Font f = new Font("Dialog", Font.PLAIN, 12);
		this.setFont(f);
		// Realizes the window before the insets and font metrics are read, so the positions below
		// come from the realized dialog.
		this.addNotify();
		// A copy of the content pane insets, used to offset every component placed below.
		java.awt.Insets insets = (java.awt.Insets)_ThisContainer.getInsets().clone();
		_ThisContainer.setBackground(new java.awt.Color(204, 204, 204));
		_ThisContainer.setForeground(java.awt.Color.black);
		ResizePercentLayout resize_layout = new ResizePercentLayout();
		_ThisContainer.setLayout(resize_layout);
		_ThisContainer.add(jlabel_1);
		_ThisContainer.add(jtextf_1);
		_ThisContainer.add(jlabel_2);
		_ThisContainer.add(jtextf_2);
		_ThisContainer.add(jcb_newQueueOk);
		_ThisContainer.add(jcb_newQueueCancel);
		DUPositionComponent(this, 354, 135, 302, 104, insets);
		this.addWindowListener(this);
		// Each component is set up in its own try block, so an exception in one only prints a
		// trace and the remaining components are still placed.
		try
		{
			DUPositionComponent(jlabel_1, 27, 10, 53, 10, insets);
			init_jlabel_1(new Font("Dialog", Font.BOLD, 12));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jtextf_1, 112, 10, 165, 12, insets);
			init_jtextf_1(f);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jlabel_2, 21, 36, 80, 10, insets);
			init_jlabel_2(new Font("Dialog", Font.BOLD, 12));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jtextf_2, 112, 36, 165, 12, insets);
			init_jtextf_2(f);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			jcb_newQueueOk.addActionListener(this);
			DUPositionComponent(jcb_newQueueOk, 117, 67, 53, 14, insets);
			init_jcb_newQueueOk(new Font("Dialog", Font.BOLD, 12));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			jcb_newQueueCancel.addActionListener(this);
			DUPositionComponent(jcb_newQueueCancel, 219, 67, 53, 14, insets);
			init_jcb_newQueueCancel(new Font("Dialog", Font.BOLD, 12));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		resize_layout.setResizePercent(jlabel_1, new Rectangle(0, 0, 0, 0));
		resize_layout.setResizePercent(jtextf_1, new Rectangle(0, 0, 0, 0));
		resize_layout.setResizePercent(jlabel_2, new Rectangle(0, 0, 0, 0));
		resize_layout.setResizePercent(jtextf_2, new Rectangle(0, 0, 0, 0));
		resize_layout.setResizePercent(jcb_newQueueOk, new Rectangle(0, 0, 0, 0));
		resize_layout.setResizePercent(jcb_newQueueCancel, new Rectangle(0, 0, 0, 0));
		// readFDX only returns true. The holder values reach the fields through the objectCreated
		// step that follows, which needs __fdx set by setFDX or create(fdx), or it throws a
		// NullPointerException.
		readFDX();
		NewQueueAddForm_objectCreated(new EventData(this));
		this.setResizable(resize);
		return reentrant;
	}

	/**
	 * createTheForm always returns true, so the result is true unless an exception is thrown.
	 */
	public boolean create(boolean setvisible) throws Exception
	{
		boolean rc = true;
		rc = rc & createTheForm();
		if (setvisible)
		{
			this.setVisible(true);
		}
		else
		{
			this.setVisible(false);
		}
		return rc;
	}

	protected void init_jlabel_1(Font f) throws Exception
	{
		jlabel_1.setText("Queue Name :");
		jlabel_1.setVerticalAlignment(JLabel.CENTER);
		jlabel_1.setHorizontalAlignment(JLabel.LEADING);
		jlabel_1.setVerticalTextPosition(JLabel.CENTER);
		jlabel_1.setHorizontalTextPosition(JLabel.TRAILING);
		jlabel_1.setOpaque(false);
		jlabel_1.setFont(f);
		jlabel_1.setBackground(new java.awt.Color(204, 204, 204));
		jlabel_1.setForeground(new java.awt.Color(102, 102, 153));
		jlabel_1.setEnabled(true);
		jlabel_1.setVisible(true);
	}

	protected void init_jtextf_1(Font f) throws Exception
	{
		jtextf_1.setHorizontalAlignment(JTextField.LEFT);
		jtextf_1.setOpaque(true);
		jtextf_1.setFont(f);
		jtextf_1.setBackground(java.awt.Color.white);
		jtextf_1.setForeground(java.awt.Color.black);
		jtextf_1.setEnabled(true);
		jtextf_1.setVisible(true);
	}

	protected void init_jlabel_2(Font f) throws Exception
	{
		jlabel_2.setText("Queue Description :");
		jlabel_2.setVerticalAlignment(JLabel.CENTER);
		jlabel_2.setHorizontalAlignment(JLabel.LEADING);
		jlabel_2.setVerticalTextPosition(JLabel.CENTER);
		jlabel_2.setHorizontalTextPosition(JLabel.TRAILING);
		jlabel_2.setOpaque(false);
		jlabel_2.setFont(f);
		jlabel_2.setBackground(new java.awt.Color(204, 204, 204));
		jlabel_2.setForeground(new java.awt.Color(102, 102, 153));
		jlabel_2.setEnabled(false);
		jlabel_2.setVisible(false);
	}

	protected void init_jtextf_2(Font f) throws Exception
	{
		jtextf_2.setHorizontalAlignment(JTextField.LEFT);
		jtextf_2.setOpaque(true);
		jtextf_2.setFont(f);
		jtextf_2.setBackground(java.awt.Color.white);
		jtextf_2.setForeground(java.awt.Color.black);
		jtextf_2.setEnabled(false);
		jtextf_2.setVisible(false);
	}

	protected void init_jcb_newQueueOk(Font f) throws Exception
	{
		jcb_newQueueOk.setHorizontalAlignment(JButton.CENTER);
		jcb_newQueueOk.setText("Ok");
		jcb_newQueueOk.setVerticalAlignment(JButton.CENTER);
		jcb_newQueueOk.setHorizontalAlignment(JButton.CENTER);
		jcb_newQueueOk.setVerticalTextPosition(JButton.CENTER);
		jcb_newQueueOk.setHorizontalTextPosition(JButton.TRAILING);
		jcb_newQueueOk.setMargin(new java.awt.Insets(2, 14, 2, 14));
		jcb_newQueueOk.setOpaque(true);
		jcb_newQueueOk.setFont(f);
		jcb_newQueueOk.setBackground(new java.awt.Color(204, 204, 204));
		jcb_newQueueOk.setForeground(java.awt.Color.black);
		jcb_newQueueOk.setEnabled(true);
		jcb_newQueueOk.setVisible(true);
	}

	protected void init_jcb_newQueueCancel(Font f) throws Exception
	{
		jcb_newQueueCancel.setHorizontalAlignment(JButton.CENTER);
		jcb_newQueueCancel.setText("Cancel");
		jcb_newQueueCancel.setVerticalAlignment(JButton.CENTER);
		jcb_newQueueCancel.setHorizontalAlignment(JButton.CENTER);
		jcb_newQueueCancel.setVerticalTextPosition(JButton.CENTER);
		jcb_newQueueCancel.setHorizontalTextPosition(JButton.TRAILING);
		jcb_newQueueCancel.setMargin(new java.awt.Insets(2, 14, 2, 14));
		jcb_newQueueCancel.setOpaque(true);
		jcb_newQueueCancel.setFont(f);
		jcb_newQueueCancel.setBackground(new java.awt.Color(204, 204, 204));
		jcb_newQueueCancel.setForeground(java.awt.Color.black);
		jcb_newQueueCancel.setEnabled(true);
		jcb_newQueueCancel.setVisible(true);
	}

	public boolean create() throws Exception
	{
		return create(true);
	}

	/**
	 * Stores the holder first, because building the form copies its fields into the text boxes and
	 * fails on a null holder.
	 */
	public boolean create(NewQueueAddFormFDX fdx) throws Exception
	{
		setFDX(fdx);
		return create();
	}

	/**
	 * Disposes the dialog. If it is flagged as the main form, it also requests garbage collection
	 * and finalization and then ends the JVM with status 0, so nothing after that call runs.
	 */
	public synchronized boolean destroy()
	{
		if (this instanceof java.awt.Window)
		{
			((java.awt.Window)this).dispose();
		}
		else
		{
			this.removeNotify();
		}
		if (isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	/**
	 * Throws ClassCastException for any object that is not a NewQueueAddFormFDX; null is stored as
	 * is.
	 */
	public boolean setFDX(Object fdx)
	{
		__fdx = (NewQueueAddFormFDX)fdx;
		return true;
	}

	public boolean readFDX()
	{
		return true;
	}

	public boolean writeFDX()
	{
		return true;
	}

	private boolean defaultHandleEvent(java.awt.Event jawtevent)
	{
		defaultProcessEvent(new AWTEvent(jawtevent));
		return false;
	}

	private void defaultProcessEvent(java.awt.AWTEvent poevent)
	{
		super.processEvent(poevent);
	}

	public void windowClosed(WindowEvent event)
	{
	}

	public void windowOpened(WindowEvent event)
	{
	}

	/**
	 * Only close requests from this dialog are acted on; any other source goes to unhandledEvent,
	 * which does nothing.
	 */
	public void windowClosing(WindowEvent event)
	{
		if (event.getSource() == this)
			NewQueueAddForm_windowClosing(event);
		else
			unhandledEvent("java.awt.event.WindowListener", "windowClosing", event);
	}

	public void windowIconified(WindowEvent event)
	{
	}

	public void windowActivated(WindowEvent event)
	{
	}

	public void windowDeiconified(WindowEvent event)
	{
	}

	public void windowDeactivated(WindowEvent event)
	{
	}

	/**
	 * Routes clicks by source: Ok commits, Cancel discards, and anything else is ignored.
	 */
	public void actionPerformed(ActionEvent event)
	{
        Object src = event.getSource();
		if (src == jcb_newQueueOk)
			jcb_newQueueOk_actionPerformed(event);
		else if (src == jcb_newQueueCancel)
			jcb_newQueueCancel_actionPerformed(event);
		else
			unhandledEvent("java.awt.event.ActionListener", "actionPerformed", event);
	}

	public void processEvent(java.awt.AWTEvent aevent)
	{
		defaultProcessEvent(aevent);
	}

	private void unhandledEvent(String interfaceName, String eventName, Object event)
	{
	}

	/**
	 * Commit step for Ok: writes the typed name into the holder and overwrites the description
	 * with an empty string, since the description field is hidden and never edited.
	 */
	private void queueTab_valueChanged()
	{
		__fdx.qname = jtextf_1.getText();
		__fdx.qdes = "";
	}

	/**
	 * Seeds the text fields from the holder; a null value leaves a field empty, because
	 * JTextComponent.setText treats null as deleting the old text.
	 */
	private boolean NewQueueAddForm_objectCreated(EventData e)
	{
		jtextf_1.setText(__fdx.qname);
		jtextf_2.setText(__fdx.qdes);
		return false;
	}

	private boolean NewQueueAddForm_windowClosing(WindowEvent e)
	{
		this.setVisible(false);
		destroy();
		return false;
	}

	/**
	 * The holder is updated before the dialog is hidden, so a caller blocked in the modal show
	 * sees the new name once it returns.
	 */
	private void jcb_newQueueOk_actionPerformed(ActionEvent e)
	{
		writeFDX();
		queueTab_valueChanged();
		this.hide();
		destroy();
	}

	/**
	 * Closes without changing the holder, so the caller keeps the values it passed in.
	 */
	private void jcb_newQueueCancel_actionPerformed(ActionEvent e)
	{
		this.hide();
		destroy();
	}

	/**
	 * Modal dialog owned by the given frame; showing it blocks the calling thread until it is
	 * hidden.
	 */
	public NewQueueAddForm(javax.swing.JFrame parent)
	{
		super(parent, true);
	}

	protected boolean __mainForm = false;
	/**
	 * Must be set before create, since building the form reads it; on Ok the dialog writes back
	 * into the same object.
	 */
	protected NewQueueAddFormFDX __fdx;
	protected JLabel jlabel_1 = new JLabel();
	protected JTextField jtextf_1 = new JTextField();
	protected JLabel jlabel_2 = new JLabel();
	protected JTextField jtextf_2 = new JTextField();
	protected JButton jcb_newQueueOk = new JButton();
	protected JButton jcb_newQueueCancel = new JButton();
}
