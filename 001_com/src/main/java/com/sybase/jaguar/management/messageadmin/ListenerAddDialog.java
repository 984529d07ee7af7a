/*
 * Shows a modal dialog for entering a listener name, with a label, a wrapping text area in a
 * scroll pane, and Ok and Cancel buttons. The caller hands in a ListenerAddDialogFDX through
 * setFDX or create(fdx). create then builds the controls and shows the dialog, and because the
 * dialog is modal, create(true) returns only after the dialog is hidden. Ok copies the text into
 * the holder's lname before hiding and disposing the dialog. Cancel and closing the window dispose
 * it without touching lname, so the caller reads lname after create returns.
 */
package com.sybase.jaguar.management.messageadmin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.ui.FDX;
import powersoft.powerj.ui.ResizePercentLayout;

public class ListenerAddDialog extends JDialog implements java.awt.event.WindowListener, java.awt.event.ActionListener, FDX {
	/**
	 * Holder that the caller reads after the dialog closes; lname is written only when Ok is
	 * pressed.
	 */
	public static class ListenerAddDialogFDX {
			public String lname;
	}

/**
 * Converts dialog units to pixels with the dialog's current font. Horizontally, one unit is a
 * quarter of the integer average character width; vertically, one unit is an eighth of the line
 * height. Each value is rounded. For example, with a height of 16, y=98 becomes round(8*98/4)=196.
 */
public Rectangle DURectangle(int x, int y, int width, int height) {
		String sSample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics oFM = getFontMetrics(getFont());
        double dUnitX = (oFM != null ? oFM.stringWidth(sSample) / sSample.length() : 0);
        double dUnitY = (oFM != null ? oFM.getHeight() / 2.0d : 0);

        return new Rectangle((int)Math.round(dUnitX * x / 4d),(int)Math.round(dUnitY  * y / 4d),
            (int)Math.round(dUnitX * width / 4d), (int)Math.round(dUnitY * height / 4d));
	}

/**
 * Places the given component. Children are offset by the left and top insets. The dialog itself is
 * not offset; instead it grows in height by the bottom inset when that is positive, so with a
 * bottom inset of 4 a computed height of 196 becomes 200.
 */
public void DUPositionComponent(Component parent, int x, int y, int width, 
int height, Insets parentInsets) {
        Rectangle rect = DURectangle(x,y,width,height);
		
		if ((parent != this) && (parentInsets != null)) {
            rect.x += parentInsets.left;
            rect.y += parentInsets.top;
        }
		if ((parent == this) && (parentInsets != null)) {
			if (parentInsets.bottom > 0)
            	rect.height += parentInsets.bottom;
        }
        parent.setBounds(rect);
	}

public void setMainForm(boolean boolVal) {
      this.__mainForm = boolVal;
}

public boolean isMainForm() {
      return this.__mainForm ;
}

private boolean createTheForm() throws Exception {
		    this.setTitle("Add Listener");
			this.setResizable(true);
			// Controls go into the content pane, whose insets are used for placement.
			Container parent = ((JDialog) this).getContentPane();
		Font fDefaultFont = new Font("Dialog", Font.PLAIN, 12);  //Change this to use default
		// Set before any placement, because DURectangle measures with this font.
		this.setFont(fDefaultFont);
		
		boolean retVal = true;
		// Makes the dialog displayable by creating its native peer before its insets and size are
		// used below.
		this.addNotify();
		Insets i = (Insets) parent.getInsets().clone();
		
		parent.setBackground(new Color(204, 204, 204));
		parent.setForeground(Color.black);
		
		ResizePercentLayout layout = new ResizePercentLayout();
		parent.setLayout(layout);
		
		
		
		parent.add(jlabel_1);
		parent.add(jscrollp_1);
		jscrollp_1.getViewport().add(jtexta_1);
		parent.add(jcb_ok);
		parent.add(jcb_cancel);
		
		
		
		
		// Sizes and places the dialog itself in dialog units; as a top-level window, its x and y
		// are screen coordinates.
		DUPositionComponent(this, 354, 135, 243, 98, i);

		
		
		// The dialog listens to itself, so closing the window runs
		// ListenerAddDialog_windowClosing.
		this.addWindowListener(this);
		try {
			DUPositionComponent(jlabel_1, 11, 10, 37, 5, i);
			jlabel_1.setText("Listener :");
			jlabel_1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel_1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel_1.setOpaque(false);
			jlabel_1.setFont(new Font("Dialog", Font.BOLD, 12));
			jlabel_1.setBackground(new Color(204, 204, 204));
			jlabel_1.setForeground(new Color(102, 102, 153));
			
			jlabel_1.setEnabled(true);
			jlabel_1.setVisible(true);
			}
	   catch(Exception oCtlE) {
	   		oCtlE.printStackTrace();
	   	}
		Font fjscrollp_1Font = fDefaultFont;
		// Stays null if the scroll pane block fails, and the text area is then placed without an
		// inset offset.
		Insets ijscrollp_1 = null;
		try {
			 DUPositionComponent(jscrollp_1, 53, 5, 176, 38, i);
			 jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			 jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			 jscrollp_1.setOpaque(false);
			 jscrollp_1.setFont(fjscrollp_1Font);
			 jscrollp_1.setBackground(new Color(204, 204, 204));
			 jscrollp_1.setForeground(Color.black);
			 
			 jscrollp_1.setEnabled(true);
			 jscrollp_1.setVisible(true);
			 ijscrollp_1 = jscrollp_1.getInsets();
			}
	   catch(Exception oCtlE) {
	   		oCtlE.printStackTrace();
	   	}
		try {
			DUPositionComponent(jtexta_1, 5, 4, 165, 29, ijscrollp_1);
			// Line wrap keeps long text within the width of the area.
			jtexta_1.setLineWrap	(true);
			jtexta_1.setOpaque(true);
			jtexta_1.setFont(fjscrollp_1Font);
			jtexta_1.setBackground(Color.white);
			jtexta_1.setForeground(Color.black);
			
			jtexta_1.setEnabled(true);
			jtexta_1.setVisible(true);
			}
	   catch(Exception oCtlE) {
	   		oCtlE.printStackTrace();
	   	}
		try {
			jcb_ok.addActionListener(this);
			DUPositionComponent(jcb_ok, 53, 62, 51, 14, i);
			jcb_ok.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_ok.setText("Ok");
			jcb_ok.setVerticalAlignment(SwingConstants.CENTER);
			jcb_ok.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_ok.setVerticalTextPosition(SwingConstants.CENTER);
			jcb_ok.setHorizontalTextPosition(SwingConstants.RIGHT);
			jcb_ok.setMargin(new Insets(2, 14, 2, 14));
			jcb_ok.setOpaque(true);
			jcb_ok.setFont(new Font("Dialog", Font.BOLD, 12));
			jcb_ok.setBackground(new Color(204, 204, 204));
			jcb_ok.setForeground(Color.black);
			
			jcb_ok.setEnabled(true);
			jcb_ok.setVisible(true);
			}
	   catch(Exception oCtlE) {
	   		oCtlE.printStackTrace();
	   	}
		try {
			jcb_cancel.addActionListener(this);
			DUPositionComponent(jcb_cancel, 171, 62, 59, 14, i);
			jcb_cancel.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_cancel.setText("Cancel");
			jcb_cancel.setVerticalAlignment(SwingConstants.CENTER);
			jcb_cancel.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_cancel.setVerticalTextPosition(SwingConstants.CENTER);
			jcb_cancel.setHorizontalTextPosition(SwingConstants.RIGHT);
			jcb_cancel.setMargin(new Insets(2, 14, 2, 14));
			jcb_cancel.setOpaque(true);
			jcb_cancel.setFont(new Font("Dialog", Font.BOLD, 12));
			jcb_cancel.setBackground(new Color(204, 204, 204));
			jcb_cancel.setForeground(Color.black);
			
			jcb_cancel.setEnabled(true);
			jcb_cancel.setVisible(true);
			}
	   catch(Exception oCtlE) {
	   		oCtlE.printStackTrace();
	   	}
		

		layout.setResizePercent( jlabel_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent( jscrollp_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent( jcb_ok, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent( jcb_cancel, new Rectangle(0, 0, 0, 0));
		// readFDX returns true without copying anything from __fdx into the controls, so the text
		// area starts empty.
		readFDX();
		
		this.setResizable(true);
		
		return retVal;
	}


/**
 * Builds the controls and then sets visibility. Because the constructor makes the dialog modal,
 * setVisible(true) blocks until the dialog is hidden.
 */
public boolean create( boolean visible) throws Exception {
	 boolean retVal = true;
	 retVal =  retVal && createTheForm();  //For the controls on the form
	 this.setVisible(visible);
	 return retVal;
}

	
public boolean create() throws Exception {
	return create(true);
}
	
public boolean create(ListenerAddDialogFDX fdx) throws Exception {
	// Stores the holder before building, so Ok has somewhere to write the name.
	this.setFDX( fdx );
	return create();
}
	
/**
 * A JDialog is always a Window, so dispose runs. When the dialog is flagged as the main form, the
 * JVM exits with code 0.
 */
synchronized public boolean destroy() {
	if (this instanceof Window)
		((Window)this).dispose();
	else
		this.removeNotify();
	if (isMainForm()) {
		//Clean up memory
		System.gc();
		System.runFinalization();
		System.exit(0);
	}
	return true;
}



public boolean setFDX(Object fdxObj ) {
      // Throws ClassCastException for any object that is not a ListenerAddDialogFDX; null passes
      // the cast.
      this.__fdx = (ListenerAddDialogFDX)fdxObj;
      return true;
}

/**
 * Both readFDX and writeFDX return true without reading or writing __fdx;
 * listenerName_valueChanged copies the name instead.
 */
public boolean readFDX( ) {
      return true;
}

public boolean writeFDX() {
      return true;
}


private boolean defaultHandleEvent(java.awt.Event pbEvent) {
      this.defaultProcessEvent(new AWTEvent(pbEvent));
      return false;
}

private void defaultProcessEvent(java.awt.AWTEvent event) {
	//Call this method to get default behaviour.
    super.processEvent(event);   
}


//Handle events for items on the window.
public void windowClosed(java.awt.event.WindowEvent e){
}


public void windowOpened(java.awt.event.WindowEvent e){
}


/**
 * Closing the window through its frame behaves like Cancel and leaves lname as it was.
 */
public void windowClosing(java.awt.event.WindowEvent e){
	//First check if we are dealing with the Window
	if (e.getSource() == this) {
		 ListenerAddDialog_windowClosing( e );
	}
    else unhandledEvent("java.awt.event.WindowListener", "windowClosing", e);

}


public void windowIconified(java.awt.event.WindowEvent e){
}



public void windowActivated(java.awt.event.WindowEvent e){
}


public void windowDeiconified(java.awt.event.WindowEvent e){
}


public void windowDeactivated(java.awt.event.WindowEvent e){
}


//Implementation
public void actionPerformed(java.awt.event.ActionEvent e) {
	// Dispatches by comparing the source's identity with the two buttons; any other source is
	// ignored.
	Object o = e.getSource();
	if (o == jcb_ok) {
		 jcb_ok_actionPerformed(e);
	}
	else if (o == jcb_cancel) {
		 jcb_cancel_actionPerformed(e);
	}
    else unhandledEvent("java.awt.event.ActionListener", "actionPerformed", e);
}


public ListenerAddDialog (Frame parent) { 
	// Passing true makes the dialog modal, so showing it blocks the calling thread until it is
	// hidden.
	super( parent, true);
}


//Worker method
public void processEvent(java.awt.AWTEvent e) {
   defaultProcessEvent(e);
}

//Events not handled by this form are ignored
private void unhandledEvent(String listenerName, String methodName, Object e) {
}

/**
 * When true, destroy exits the JVM.
 */
protected boolean __mainForm = false;

/**
 * Set by setFDX. It must be non-null before Ok is pressed, or listenerName_valueChanged throws
 * NullPointerException.
 */
protected ListenerAddDialogFDX __fdx;
protected javax.swing.JLabel jlabel_1 = new javax.swing.JLabel();


public void listenerName_valueChanged() {

	// Copies the whole text area content, as typed and without trimming, as the listener name.
	String strValue = jtexta_1.getText();
	__fdx.lname = strValue;
}

/**********************************
Hide the dialog and dispose it
**********************************/
private boolean ListenerAddDialog_windowClosing(java.awt.event.WindowEvent e) {
         
         // Hides the dialog first, then disposes it; lname is not written.
         this.setVisible(false);
		 destroy();
		 return false;
}



private void jcb_ok_actionPerformed(java.awt.event.ActionEvent e)
{
       // The text is copied before the dialog is hidden and disposed, and hiding the dialog lets
       // the blocked create call return.
       writeFDX();
       listenerName_valueChanged();
       this.hide();
       destroy();
}

private void jcb_cancel_actionPerformed(java.awt.event.ActionEvent e)
{
       // Leaves lname as it was, so the caller sees its previous value.
       this.hide();
       destroy();
}



protected javax.swing.JScrollPane jscrollp_1 = new javax.swing.JScrollPane();
protected javax.swing.JTextArea jtexta_1 = new javax.swing.JTextArea();
protected javax.swing.JButton jcb_ok = new javax.swing.JButton();
protected javax.swing.JButton jcb_cancel = new javax.swing.JButton();
}
