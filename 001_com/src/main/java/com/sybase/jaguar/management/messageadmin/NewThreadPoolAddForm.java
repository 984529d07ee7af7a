/*
 * Runs a modal dialog that collects a thread pool name into a public holder owned by the caller.
 * create with a holder stores it, builds and positions the label, text field and two buttons
 * inline, fills the field from the holder and shows the dialog, which blocks the caller until it
 * is hidden. Ok copies the field text into the holder and disposes the dialog. Cancel and the
 * close box dispose it and leave the holder unchanged.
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

public class NewThreadPoolAddForm extends javax.swing.JDialog implements WindowListener, ActionListener, FDX
{
	/**
	 * Holds the single value exchanged with the caller; tpname is read when the form is built and
	 * written only on Ok or by a direct TPTab_valueChanged call.
	 */
	public static class NewThreadPoolAddFormFDX
	{
		public String tpname;
	}

	/**
	 * Layout units become pixels: the horizontal unit is the truncated average letter width and
	 * the vertical unit is half the font height, each scaled and divided by four. Example: the
	 * dialog width 271 with a width unit of 6 gives round(271*6/4)=round(406.5)=407, and the
	 * height 100 with a 14-pixel font (unit 7) gives 175.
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
	 * Children are offset by the left and top insets; the dialog itself only gets the bottom inset
	 * added to its height.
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

	public void setMainForm(boolean mainForm)
	{
		__mainForm = mainForm;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}

	/**
	 * Builds in a fixed order: font and realization first so metrics exist, then layout and
	 * components, then placement, and last the field is filled from the holder.
	 */
	private boolean createTheForm() throws Exception
	{
		boolean reentrant = true;
		boolean resize = true;
		this.setResizable(resize);
		java.awt.Container _ThisContainer = this.getContentPane();
		Font f = new Font("Dialog", Font.PLAIN, 12);
		this.setFont(f);
		// Must run before the insets are cloned and before DURectangle reads font metrics, so the
		// sizes come from the realized window.
		this.addNotify();
		java.awt.Insets insets = (java.awt.Insets)_ThisContainer.getInsets().clone();
		_ThisContainer.setBackground(new java.awt.Color(204, 204, 204));
		_ThisContainer.setForeground(java.awt.Color.black);
		ResizePercentLayout resize_layout = new ResizePercentLayout();
		_ThisContainer.setLayout(resize_layout);
		_ThisContainer.add(jlabel_threadName);
		_ThisContainer.add(jtextf_1);
		_ThisContainer.add(jcb_tpOk);
		_ThisContainer.add(jcb_tpcancel);
		DUPositionComponent(this, 52, 123, 271, 100, insets);
		this.addWindowListener(this);
		// Separate try blocks let the remaining components be placed even if one setup throws;
		// failures only print a stack trace.
		try
		{
			DUPositionComponent(jlabel_threadName, 21, 14, 53, 10, insets);
			{
				jlabel_threadName.setText("Thread Pool :");
				jlabel_threadName.setVerticalAlignment(JLabel.CENTER);
				jlabel_threadName.setHorizontalAlignment(JLabel.LEFT);
				jlabel_threadName.setVerticalTextPosition(JTextField.CENTER);
				jlabel_threadName.setHorizontalTextPosition(JLabel.RIGHT);
				jlabel_threadName.setOpaque(false);
				jlabel_threadName.setFont(new Font("Dialog", Font.BOLD, 12));
				jlabel_threadName.setBackground(new java.awt.Color(204, 204, 204));
				jlabel_threadName.setForeground(new java.awt.Color(102, 102, 153));
				jlabel_threadName.setEnabled(true);
				jlabel_threadName.setVisible(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jtextf_1, 80, 14, 177, 12, insets);
			{
				jtextf_1.setHorizontalAlignment(JTextField.LEFT);
				jtextf_1.setOpaque(true);
				jtextf_1.setFont(f);
				jtextf_1.setBackground(java.awt.Color.white);
				jtextf_1.setForeground(java.awt.Color.black);
				jtextf_1.setEnabled(true);
				jtextf_1.setVisible(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			jcb_tpOk.addActionListener(this);
			DUPositionComponent(jcb_tpOk, 80, 53, 40, 14, insets);
			{
				jcb_tpOk.setHorizontalAlignment(JButton.CENTER);
				jcb_tpOk.setText("Ok");
				jcb_tpOk.setVerticalAlignment(JButton.CENTER);
				jcb_tpOk.setHorizontalAlignment(JButton.CENTER);
				jcb_tpOk.setVerticalTextPosition(JButton.CENTER);
				jcb_tpOk.setHorizontalTextPosition(JButton.RIGHT);
				jcb_tpOk.setMargin(new java.awt.Insets(2, 14, 2, 14));
				jcb_tpOk.setOpaque(true);
				jcb_tpOk.setFont(new Font("Dialog", Font.BOLD, 12));
				jcb_tpOk.setBackground(new java.awt.Color(204, 204, 204));
				jcb_tpOk.setForeground(java.awt.Color.black);
				jcb_tpOk.setEnabled(true);
				jcb_tpOk.setVisible(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			jcb_tpcancel.addActionListener(this);
			DUPositionComponent(jcb_tpcancel, 187, 53, 59, 14, insets);
			{
				jcb_tpcancel.setHorizontalAlignment(JButton.CENTER);
				jcb_tpcancel.setText("Cancel");
				jcb_tpcancel.setVerticalAlignment(JButton.CENTER);
				jcb_tpcancel.setHorizontalAlignment(JButton.CENTER);
				jcb_tpcancel.setVerticalTextPosition(JButton.CENTER);
				jcb_tpcancel.setHorizontalTextPosition(JButton.RIGHT);
				jcb_tpcancel.setMargin(new java.awt.Insets(2, 14, 2, 14));
				jcb_tpcancel.setOpaque(true);
				jcb_tpcancel.setFont(new Font("Dialog", Font.BOLD, 12));
				jcb_tpcancel.setBackground(new java.awt.Color(204, 204, 204));
				jcb_tpcancel.setForeground(java.awt.Color.black);
				jcb_tpcancel.setEnabled(true);
				jcb_tpcancel.setVisible(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		resize_layout.setResizePercent(jlabel_threadName, new Rectangle(0, 0, 0, 0));
		resize_layout.setResizePercent(jtextf_1, new Rectangle(0, 0, 0, 0));
		resize_layout.setResizePercent(jcb_tpOk, new Rectangle(0, 0, 0, 0));
		resize_layout.setResizePercent(jcb_tpcancel, new Rectangle(0, 0, 0, 0));
		// __fdx must be non-null by now, because the objectCreated step reads tpname from it.
		readFDX();
		NewThreadPoolAddForm_objectCreated(new EventData(this));
		this.setResizable(resize);
		return reentrant;
	}

	/**
	 * The result is true unless building the form throws, because createTheForm returns true on
	 * every completed path.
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

	public boolean create() throws Exception
	{
		return create(true);
	}

	/**
	 * Sets the holder before building, because the build copies tpname into the text field.
	 */
	public boolean create(NewThreadPoolAddFormFDX fdx) throws Exception
	{
		setFDX(fdx);
		return create();
	}

	/**
	 * Disposes the dialog, and for a main form also ends the JVM with status 0 after requesting
	 * garbage collection and finalization.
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
	 * Any object other than a NewThreadPoolAddFormFDX causes a ClassCastException.
	 */
	public boolean setFDX(Object fdx)
	{
		__fdx = (NewThreadPoolAddFormFDX)fdx;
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
	 * Close requests from this dialog hide and destroy it without writing the holder; other
	 * sources are ignored.
	 */
	public void windowClosing(WindowEvent event)
	{
		if (event.getSource() == this)
			NewThreadPoolAddForm_windowClosing(event);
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

	public void actionPerformed(ActionEvent event)
	{
        Object src = event.getSource();
		if (src == jcb_tpOk)
			jcb_tpOk_actionPerformed(event);
		else if (src == jcb_tpcancel)
			jcb_tpcancel_actionPerformed(event);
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
	 * Public, so code outside the dialog can also copy the current text into the holder; it needs
	 * __fdx to be set.
	 */
	public void TPTab_valueChanged()
	{
		__fdx.tpname = jtextf_1.getText();
	}

	private boolean NewThreadPoolAddForm_objectCreated(EventData e)
	{
		jtextf_1.setText(__fdx.tpname);
		return false;
	}

	private boolean NewThreadPoolAddForm_windowClosing(WindowEvent e)
	{
		this.setVisible(false);
		destroy();
		return false;
	}

	/**
	 * The name is copied before hiding, so the caller blocked in the modal show reads the updated
	 * holder once it returns.
	 */
	private void jcb_tpOk_actionPerformed(ActionEvent e)
	{
		writeFDX();
		TPTab_valueChanged();
		this.hide();
		destroy();
	}

	/**
	 * Discards any edits: the holder keeps the value it had when the dialog opened.
	 */
	private void jcb_tpcancel_actionPerformed(ActionEvent e)
	{
		this.hide();
		destroy();
	}

	/**
	 * Accepts any AWT Frame as owner; the dialog is modal.
	 */
	public NewThreadPoolAddForm(java.awt.Frame parent)
	{
		super(parent, true);
	}

	protected boolean __mainForm = false;
	protected NewThreadPoolAddFormFDX __fdx;
	protected JLabel jlabel_threadName = new JLabel();
	protected JTextField jtextf_1 = new JTextField();
	protected JButton jcb_tpOk = new JButton();
	protected JButton jcb_tpcancel = new JButton();
}
