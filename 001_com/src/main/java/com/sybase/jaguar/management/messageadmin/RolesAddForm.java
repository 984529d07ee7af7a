/*
 * Collects a role name and three permission flags in a modal dialog and, when Ok is pressed,
 * copies them into a caller-supplied RolesAddFormFDX holder. The usual order is create(fdx):
 * setFDX stores the holder, createTheForm builds and positions the label, text field, two buttons
 * and three check boxes, and setVisible shows the dialog. Because the dialog is modal, showing it
 * blocks the calling thread until Ok, Cancel or the close box disposes it; the caller can then
 * read the holder. Only Ok writes to the holder, while Cancel and closing leave it unchanged.
 */
package com.sybase.jaguar.management.messageadmin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.ui.FDX;
import powersoft.powerj.ui.ResizePercentLayout;

public class RolesAddForm extends JDialog
implements WindowListener, ActionListener, FDX
{
	/**
	 * When true, destroy() exits the VM after disposing the dialog.
	 */
	protected boolean __mainForm = false;
	/**
	 * Holder that Ok writes into; it stays null until setFDX is called, which create() and
	 * create(boolean) do not do.
	 */
	protected RolesAddForm.RolesAddFormFDX __fdx;
	protected JLabel jlabel_roleName = new JLabel();
	protected JTextField jtextf_roleName = new JTextField();
	protected JButton jcb_roleOk = new JButton();
	protected JButton jcb_roleCancel = new JButton();
	protected JCheckBox jcheckb_consumer = new JCheckBox();
	protected JCheckBox jcheckb_producer = new JCheckBox();
	protected JCheckBox jcheckb_security = new JCheckBox();

/**
 * Result holder: rname gets the text field's contents and each long gets its flag bit when the
 * matching box is checked. A new instance starts with rname null and all three flags 0.
 */
public static class RolesAddFormFDX {
    public String rname;
    public long consumer;
    public long producer;
    public long security;
}

/** Convert a rectangle given in dialog units to pixels, based on the
* current font.
* @param x coordinate of the corner, in dialog units
* @param y coordinate of the corner, in dialog units
* @param width width in dialog units
* @param height height in dialog units
* @return the rectangle measured in pixels
*/
public Rectangle DURectangle(int x, int y, int width, int height) {
	// Get the size of a character so we can convert dialog units to
	// points.
	String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = getFontMetrics(getFont());
	// Integer division truncates the average character width. With a width of 7 and a font height
	// of 16, the dialog's 233 by 110 units become 408 (407.75 rounded) by 220 pixels before the
	// bottom inset is added.
	double sw = fm != null ? fm.stringWidth(sample)/sample.length() : 0;
	double sh = fm != null ? fm.getHeight()/2.0 : 0;

	// Use that measurement to calculate the x, y, width, and height.
	return new Rectangle((int)Math.round(x * sw / 4), (int)Math.round(y * sh / 4),
			     (int)Math.round(width * sw / 4), (int)Math.round(height * sh / 4));
}

public void DUPositionComponent(Component comp,
			int x, int y, int width, int height,
			Insets parentInsets) {
	// Get the corresponding rectangle measured in points.
	Rectangle rect = DURectangle(x, y, width, height);

	// If the parentInsets are not null, then adjust the x and y 
	// measurements by the parent's insets.  (But if the component 
	// in question is the parent, don't adjust the x and y.)
	if (comp != this && parentInsets != null) {
	    // Offsets child controls by the content pane's left and top insets; the dialog itself is
	    // never offset.
	    rect.x += parentInsets.left;
	    rect.y += parentInsets.top;
	}

	// Account for the bottom inset of the window itself
	if (comp == this && parentInsets != null && parentInsets.bottom > 0) {
	    // For the dialog itself only the height changes, by the bottom inset.
	    rect.height += parentInsets.bottom;
	}
	// Set the bounds for the component.
	comp.setBounds(rect);
}

/**
*  Sets the main form property. With the main form property set
*  to true, the VM exits when the window is destroyed.
*/
public void setMainForm(boolean v) 
{
__mainForm = v;
}
/**
* Returns the main form property. With the main form property set
* to true, the VM exits when the window is destroyed.
*/
public boolean isMainForm() 
{
return __mainForm;
}

private boolean createTheForm() throws Exception {
boolean result = true;
this.setTitle("Add Role");
this.setResizable(true);

Container containerForForm = this.getContentPane();
Insets insets = null;
Font  fontForm = new Font("Dialog", Font.PLAIN, 12);
this.setFont(fontForm);

// Makes the dialog displayable before the insets are cloned and before any control is sized from
// the font metrics.
this.addNotify();

insets = (Insets)containerForForm.getInsets().clone();

containerForForm.setBackground(new Color(0xcc, 0xcc, 0xcc));
containerForForm.setForeground(Color.black);
containerForForm.setLayout(new ResizePercentLayout());
containerForForm.add(this.jlabel_roleName);
containerForForm.add(this.jtextf_roleName);
containerForForm.add(this.jcb_roleOk);
containerForForm.add(this.jcb_roleCancel);
containerForForm.add(this.jcheckb_consumer);
containerForForm.add(this.jcheckb_producer);
containerForForm.add(this.jcheckb_security);

// Sets the dialog's own size and position in dialog units; registering the listener lets the close
// box reach windowClosing.
DUPositionComponent(this,354,135,233,110, insets);
this.addWindowListener(this);

Font fontWindow = fontForm;
//initialize controls for container
try
{
	// Each control has its own try block, so a failure in one is printed and the remaining
	// controls are still set up.
	DUPositionComponent(this.jlabel_roleName,11,16,48,10, insets);
	this.jlabel_roleName.setText("Role Name :");
	this.jlabel_roleName.setVerticalAlignment(SwingConstants.CENTER);
	this.jlabel_roleName.setHorizontalAlignment(SwingConstants.LEADING);
	this.jlabel_roleName.setVerticalTextPosition(SwingConstants.CENTER);
	this.jlabel_roleName.setHorizontalTextPosition(SwingConstants.TRAILING);
	this.jlabel_roleName.setOpaque(false);
	this.jlabel_roleName.setFont(new Font("Dialog", Font.BOLD, 12));
	this.jlabel_roleName.setBackground(new Color(0xcc, 0xcc, 0xcc));
	this.jlabel_roleName.setForeground(new Color(0x66, 0x66, 0x99));
	this.jlabel_roleName.setEnabled(true);
	this.jlabel_roleName.setVisible(true);
}
catch (Exception x_)
{
	x_.printStackTrace();
}

try
{
	DUPositionComponent(this.jtextf_roleName,64,16,155,13, insets);
	this.jtextf_roleName.setHorizontalAlignment(SwingConstants.LEFT);
	this.jtextf_roleName.setOpaque(true);
	this.jtextf_roleName.setFont(fontWindow);
	this.jtextf_roleName.setBackground(Color.white);
	this.jtextf_roleName.setForeground(Color.black);
	this.jtextf_roleName.setEnabled(true);
	this.jtextf_roleName.setVisible(true);
}
catch (Exception x_)
{
	x_.printStackTrace();
}

try
{
	// Registering this dialog as the listener routes clicks to actionPerformed, which tells Ok
	// from Cancel by the event source.
	this.jcb_roleOk.addActionListener(this);
	DUPositionComponent(this.jcb_roleOk,75,72,53,14, insets);
	this.jcb_roleOk.setHorizontalAlignment(SwingConstants.CENTER);
	this.jcb_roleOk.setText("Ok");
	this.jcb_roleOk.setVerticalAlignment(SwingConstants.CENTER);
	this.jcb_roleOk.setHorizontalAlignment(SwingConstants.CENTER);
	this.jcb_roleOk.setVerticalTextPosition(SwingConstants.CENTER);
	this.jcb_roleOk.setHorizontalTextPosition(SwingConstants.TRAILING);
	this.jcb_roleOk.setMargin(new java.awt.Insets(2, 14, 2, 14));
	this.jcb_roleOk.setOpaque(true);
	this.jcb_roleOk.setFont(new Font("Dialog", Font.BOLD, 12));
	this.jcb_roleOk.setBackground(new Color(0xcc, 0xcc, 0xcc));
	this.jcb_roleOk.setForeground(Color.black);
	this.jcb_roleOk.setEnabled(true);
	this.jcb_roleOk.setVisible(true);
}
catch (Exception x_)
{
	x_.printStackTrace();
}

try
{
	this.jcb_roleCancel.addActionListener(this);
	DUPositionComponent(this.jcb_roleCancel,155,72,59,14, insets);
	this.jcb_roleCancel.setHorizontalAlignment(SwingConstants.CENTER);
	this.jcb_roleCancel.setText("Cancel");
	this.jcb_roleCancel.setVerticalAlignment(SwingConstants.CENTER);
	this.jcb_roleCancel.setHorizontalAlignment(SwingConstants.CENTER);
	this.jcb_roleCancel.setVerticalTextPosition(SwingConstants.CENTER);
	this.jcb_roleCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
	this.jcb_roleCancel.setMargin(new java.awt.Insets(2, 14, 2, 14));
	this.jcb_roleCancel.setOpaque(true);
	this.jcb_roleCancel.setFont(new Font("Dialog", Font.BOLD, 12));
	this.jcb_roleCancel.setBackground(new Color(0xcc, 0xcc, 0xcc));
	this.jcb_roleCancel.setForeground(Color.black);
	this.jcb_roleCancel.setEnabled(true);
	this.jcb_roleCancel.setVisible(true);
}
catch (Exception x_)
{
	x_.printStackTrace();
}

try
{
	// The three check boxes sit in one row; their states are read only when Ok is pressed, not as
	// they change.
	DUPositionComponent(this.jcheckb_consumer,21,47,59,16, insets);
	this.jcheckb_consumer.setText("Consumer");
	this.jcheckb_consumer.setVerticalAlignment(SwingConstants.CENTER);
	this.jcheckb_consumer.setHorizontalAlignment(SwingConstants.LEFT);
	this.jcheckb_consumer.setVerticalTextPosition(SwingConstants.CENTER);
	this.jcheckb_consumer.setHorizontalTextPosition(SwingConstants.TRAILING);
	this.jcheckb_consumer.setBorderPainted(false);
	this.jcheckb_consumer.setMargin(new java.awt.Insets(2, 2, 2, 2));
	this.jcheckb_consumer.setOpaque(true);
	this.jcheckb_consumer.setFont(new Font("Dialog", Font.BOLD, 12));
	this.jcheckb_consumer.setBackground(new Color(0xcc, 0xcc, 0xcc));
	this.jcheckb_consumer.setForeground(Color.black);
	this.jcheckb_consumer.setEnabled(true);
	this.jcheckb_consumer.setVisible(true);
}
catch (Exception x_)
{
	x_.printStackTrace();
}

try
{
	DUPositionComponent(this.jcheckb_producer,96,47,53,16, insets);
	this.jcheckb_producer.setText("Producer");
	this.jcheckb_producer.setVerticalAlignment(SwingConstants.CENTER);
	this.jcheckb_producer.setHorizontalAlignment(SwingConstants.LEFT);
	this.jcheckb_producer.setVerticalTextPosition(SwingConstants.CENTER);
	this.jcheckb_producer.setHorizontalTextPosition(SwingConstants.TRAILING);
	this.jcheckb_producer.setBorderPainted(false);
	this.jcheckb_producer.setMargin(new java.awt.Insets(2, 2, 2, 2));
	this.jcheckb_producer.setOpaque(true);
	this.jcheckb_producer.setFont(new Font("Dialog", Font.BOLD, 12));
	this.jcheckb_producer.setBackground(new Color(0xcc, 0xcc, 0xcc));
	this.jcheckb_producer.setForeground(Color.black);
	this.jcheckb_producer.setEnabled(true);
	this.jcheckb_producer.setVisible(true);
}
catch (Exception x_)
{
	x_.printStackTrace();
}

try
{
	DUPositionComponent(this.jcheckb_security,171,47,48,16, insets);
	this.jcheckb_security.setText("Security");
	this.jcheckb_security.setVerticalAlignment(SwingConstants.CENTER);
	this.jcheckb_security.setHorizontalAlignment(SwingConstants.LEFT);
	this.jcheckb_security.setVerticalTextPosition(SwingConstants.CENTER);
	this.jcheckb_security.setHorizontalTextPosition(SwingConstants.TRAILING);
	this.jcheckb_security.setBorderPainted(false);
	this.jcheckb_security.setMargin(new java.awt.Insets(2, 2, 2, 2));
	this.jcheckb_security.setOpaque(true);
	this.jcheckb_security.setFont(new Font("Dialog", Font.BOLD, 12));
	this.jcheckb_security.setBackground(new Color(0xcc, 0xcc, 0xcc));
	this.jcheckb_security.setForeground(Color.black);
	this.jcheckb_security.setEnabled(true);
	this.jcheckb_security.setVisible(true);
}
catch (Exception x_)
{
	x_.printStackTrace();
}

// save initial resized layout
((ResizePercentLayout)containerForForm.getLayout()).setResizePercent(
this.jlabel_roleName, new Rectangle(0,0,0,0));
((ResizePercentLayout)containerForForm.getLayout()).setResizePercent(
this.jtextf_roleName, new Rectangle(0,0,0,0));
((ResizePercentLayout)containerForForm.getLayout()).setResizePercent(
this.jcb_roleOk, new Rectangle(0,0,0,0));
((ResizePercentLayout)containerForForm.getLayout()).setResizePercent(
this.jcb_roleCancel, new Rectangle(0,0,0,0));
((ResizePercentLayout)containerForForm.getLayout()).setResizePercent(
this.jcheckb_consumer, new Rectangle(0,0,0,0));
((ResizePercentLayout)containerForForm.getLayout()).setResizePercent(
this.jcheckb_producer, new Rectangle(0,0,0,0));
((ResizePercentLayout)containerForForm.getLayout()).setResizePercent(
this.jcheckb_security, new Rectangle(0,0,0,0));

// readFDX only returns true, so the controls keep their defaults, an empty name and no boxes
// checked, whatever the holder contains.
readFDX();
this.setResizable(true);
return result;
}

public boolean create(boolean show) throws Exception
{
boolean result = true;
result = result && createTheForm();
// With show false the dialog is built but stays hidden; with true the call blocks until the modal
// dialog closes.
this.setVisible(show);
return result;
}

public boolean create() throws Exception
{
return create(true);
}

public boolean create(RolesAddForm.RolesAddFormFDX fdx) throws Exception
{
// The holder has to be in place before the dialog is shown, because the modal setVisible blocks
// and Ok writes into __fdx before the call returns.
setFDX(fdx);
return create();
}

public synchronized boolean destroy() {
// dispose() is the branch taken, since JDialog is a Window; with the main-form flag set the VM
// then collects garbage, runs finalization and exits with status 0.
if (this instanceof Window) ((Window)this).dispose();
else ((Component)this).removeNotify();

if (isMainForm()) {
System.gc();
System.runFinalization();
System.exit(0);
}

return true;
}

//Sets the FDX object used by this window
public boolean setFDX(Object fdx) {
// Accepts a RolesAddFormFDX or null, and any other type throws ClassCastException; the result is
// always true.
__fdx = (RolesAddForm.RolesAddFormFDX)fdx;
return true;
}
//Read the FDX into the Window
public boolean readFDX() { return true; }
//Write the Window into a FDX
public boolean writeFDX() { return true; }

private boolean defaultHandleEvent(Event e) 
{
	// Wraps a legacy AWT Event in the PowerJ AWTEvent type for the superclass's processEvent and
	// reports it as not handled.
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
	// Only close requests from this dialog hide and destroy it; other sources go to
	// unhandledEvent, which does nothing.
	if (e.getSource() == this)
		RolesAddForm_windowClosing(e);
	else
		unhandledEvent("java.awt.event.WindowListener", "windowClosing", e);
}
public void windowDeactivated(WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}
public void windowOpened(WindowEvent e) {}
public void actionPerformed(ActionEvent e) 
{
	Object src = e.getSource();
	// Dispatches by source object, so only the two buttons registered in createTheForm have an
	// effect.
	if (src == this.jcb_roleOk)
		jcb_roleOk_actionPerformed(e);
	else if (src == this.jcb_roleCancel)
		jcb_roleCancel_actionPerformed(e);
	else
		unhandledEvent("java.awt.event.ActionListener", "actionPerformed", e);
}

/**
* Construct an instance of this window
* @param owner The parent of this window; if <CODE>null</CODE>,
*              a shared owner is used
*/
public RolesAddForm(Frame owner) 
{
// The true argument makes the dialog modal, which is what lets create() block until the user
// answers.
super(owner, true);
}


public void processEvent(java.awt.AWTEvent e) 
{
// Passes every AWT event to the superclass's processEvent, so listener dispatch works as in a
// plain JDialog.
defaultProcessEvent(e);
}

private void unhandledEvent(String listener, String method, Object e) 
{
}
public void roleName_valueChanged()
{
	// Requires a holder from setFDX; with __fdx null this assignment throws NullPointerException.
	// The name is copied as typed, so an empty field gives an empty string.
	__fdx.rname = jtextf_roleName.getText();

	// Each checked box stores its own bit, 0x08, 0x10 or 0x20, in its own field, and an unchecked
	// box leaves its field as it was. For a fresh holder, checking only Consumer and Security
	// gives 0x08, 0 and 0x20.
	if (jcheckb_consumer.isSelected())
		__fdx.consumer = 0x08;
	if (jcheckb_producer.isSelected()) 
		__fdx.producer = 0x10;

	if (jcheckb_security.isSelected()) 
		__fdx.security  = 0x20;

}
private boolean RolesAddForm_windowClosing(WindowEvent e)
{
boolean dummy = false;
// The close box takes the same path as Cancel: hidden and disposed, holder untouched.
this.setVisible(false);
this.destroy();
return dummy;
}

private void jcb_roleOk_actionPerformed(ActionEvent e)
{
	// writeFDX does nothing, so roleName_valueChanged fills the holder. Hiding and disposing come
	// only after the values are copied, and they end the caller's modal wait.
	writeFDX();
	roleName_valueChanged();
	this.hide();
	destroy();

}

private void jcb_roleCancel_actionPerformed(ActionEvent e)
{
	// Hides and disposes without touching the holder, so the caller sees it as it was passed in.
	this.hide();
	destroy();
}

}
