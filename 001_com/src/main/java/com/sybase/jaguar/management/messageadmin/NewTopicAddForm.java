/*
 * A modal dialog that asks for a topic name and returns it through a small holder object,
 * NewTopicAddFormFDX. The usual entry is create(fdx), which stores the holder and then goes
 * through create() and create(true) to createTheForm. createTheForm builds and places the widgets,
 * then copies the holder's fields into the text fields before the dialog is shown. All positions
 * are given in dialog units, which DURectangle turns into pixels from the current font's metrics.
 * Ok copies the typed name back into the holder, clears its description and closes the dialog.
 * Cancel and the window close box close it without touching the holder.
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.FDX;
import powersoft.powerj.ui.ResizePercentLayout;

public class NewTopicAddForm extends JDialog implements WindowListener, ActionListener, FDX {

	/**
	 * Converts dialog units to pixels: one horizontal unit is a quarter of the average letter
	 * width and one vertical unit is an eighth of the font height. For example, if the 52-letter
	 * string is 364 px wide and the font is 16 px high, xDLU5 is 7 and yDLU5 is 8, so (27, 16, 70,
	 * 10) becomes (47, 32, 123, 20).
	 */
	public Rectangle DURectangle(int dlgUnitX, int dlgUnitY, int dlgUnitCX, int dlgUnitCY) {
	    double xDLU5, yDLU5;
	    Font fFont;
	    FontMetrics fMetrics;

	    String stringMetric = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	    fFont   = this.getFont();
	    fMetrics= this.getFontMetrics(fFont);
	    // Integer division by the 52 letters drops the fraction, so the average width is a whole
	    // number of pixels; with no font metrics both factors are 0 and every rectangle collapses
	    // to zero size at the origin.
	    xDLU5 = fMetrics != null ? fMetrics.stringWidth(stringMetric) / stringMetric.length()
	        : 0;
	    // Half the line height; the later division by 4 brings the vertical unit to height/8.
	    yDLU5 = fMetrics != null ? fMetrics.getHeight() / 2D : 0;
	    return new Rectangle( (int) Math.round(xDLU5 *
	                                            dlgUnitX / 4.0),
	                        (int) Math.round(yDLU5 *
	                                            dlgUnitY / 4.0),
	                        (int) Math.round(xDLU5 *
	                                          dlgUnitCX / 4.0),
	                        (int) Math.round(yDLU5 *
	                                          dlgUnitCY / 4.0));
	}
	/**
	 * Places a component by dialog units: child components are shifted by the content pane's left
	 * and top insets, while the dialog itself keeps its position but grows by the bottom inset.
	 */
	public void DUPositionComponent(Component componentVar, int dlgUnitX, int dlgUnitY,
	                                int dlgUnitCX, int dlgUnitCY, Insets insetsVar) {

	    Rectangle compRect = DURectangle(dlgUnitX, dlgUnitY, dlgUnitCX,
	                                            dlgUnitCY);
	    // offset child components by the container insets
	    if ( (componentVar != this) && (insetsVar != null) && (insetsVar != null)) {
	      compRect.x = compRect.x + insetsVar.left;
	      compRect.y = compRect.y + insetsVar.top;
	    }
	    // if window has changed its container insets compensate for that
	    if ( (componentVar == this) && (insetsVar != null) &&
	        (insetsVar.bottom > 0)) {
	        compRect.height = compRect.height + insetsVar.bottom;
	    }
	    componentVar.setBounds(compRect);
	}
	/**
	 * Marks this dialog as the application's main window, which makes destroy end the whole JVM.
	 */
	public void setMainForm(boolean mainFormVar){ __mainForm = mainFormVar; }
	public boolean isMainForm(){ return __mainForm; }
	/**
	 * Builds the dialog in a fixed order: font, peer, insets, layout, children, bounds, then data.
	 * Each child's setup runs in its own try block, so a failure in one only prints a stack trace
	 * and the rest are still set up.
	 */
	private boolean createTheForm() throws Exception{
	    boolean success=true;
	    this.setResizable(true);
	    Container dialogContentPane=null;
	    Font dialogFont = new Font("Dialog", Font.PLAIN, 12);
	   dialogContentPane = this.getContentPane();
	   // The font must be set before any DUPositionComponent call, because DURectangle measures
	   // this.getFont(); changing it later would not move components already placed.
	   this.setFont(dialogFont);
	   this.addNotify();
	    // A single copy of the content pane insets taken after addNotify, so every component below
	    // is offset by the same values.
	    Insets insetsRef=(Insets)dialogContentPane.getInsets().clone();
	   dialogContentPane.setBackground(new Color(204, 204, 204));
	    dialogContentPane.setForeground(Color.black);
	   ResizePercentLayout resizePercentLayout=new ResizePercentLayout();
	    dialogContentPane.setLayout(resizePercentLayout);
	    dialogContentPane.add(jlabel_topicName);
	dialogContentPane.add(jlabel_topicDes);
	dialogContentPane.add(jtextf_topicName);
	dialogContentPane.add(jtextf_topicDes);
	dialogContentPane.add(jcb_newTopicOk);
	dialogContentPane.add(jcb_newTopicCancel);
	    // position and resize the window
	    this.DUPositionComponent(this, 354, 135, 300, 103, insetsRef);  // position window
	    // Routes the close box through windowClosing, which hides and destroys the dialog just
	    // like Cancel.
	    this.addWindowListener(this);
	    // create/modify contained elements
	    // jlabel_topicName
	    try{
	      // With the 7/8 pixel example this label lands at (47, 32) plus the inset offset, sized
	      // 123 by 20.
	      this.DUPositionComponent(jlabel_topicName, 27, 16,       // position the component
	                               70, 10, insetsRef);
	      jlabel_topicName.setText("Topic Name :");
	      jlabel_topicName.setVerticalAlignment(SwingConstants.CENTER);
	      jlabel_topicName.setHorizontalAlignment(SwingConstants.LEADING);
	      jlabel_topicName.setVerticalTextPosition(SwingConstants.CENTER);
	      jlabel_topicName.setHorizontalTextPosition(SwingConstants.TRAILING);
	      jlabel_topicName.setOpaque(false);
	      jlabel_topicName.setFont(new Font("Dialog", Font.BOLD, 12));
	      jlabel_topicName.setBackground(new Color(204, 204, 204));
	      jlabel_topicName.setForeground(new Color(102, 102, 153));
	      jlabel_topicName.setEnabled(true);
	      jlabel_topicName.setVisible(true);
	    }catch (Exception exc){
	      exc.printStackTrace();
	    }
	    // jlabel_topicDes
	    try{
	      this.DUPositionComponent(jlabel_topicDes, 27, 41,       // position the component
	                               70, 10, insetsRef);
	      jlabel_topicDes.setText("Topic Description :");
	      jlabel_topicDes.setVerticalAlignment(SwingConstants.CENTER);
	      jlabel_topicDes.setHorizontalAlignment(SwingConstants.LEADING);
	      jlabel_topicDes.setVerticalTextPosition(SwingConstants.CENTER);
	      jlabel_topicDes.setHorizontalTextPosition(SwingConstants.TRAILING);
	      jlabel_topicDes.setOpaque(false);
	      jlabel_topicDes.setFont(new Font("Dialog", Font.BOLD, 12));
	      jlabel_topicDes.setBackground(new Color(204, 204, 204));
	      jlabel_topicDes.setForeground(new Color(102, 102, 153));
	      // The description label and its field (below) are disabled and hidden, so only the name
	      // can be entered; on Ok the description is overwritten with an empty string anyway.
	      jlabel_topicDes.setEnabled(false);
	      jlabel_topicDes.setVisible(false);
	    }catch (Exception exc){
	      exc.printStackTrace();
	    }

	    // jtextf_topicName
	    try{
	      // Shares the label's vertical unit 16, so the field sits on the same row as "Topic Name
	      // :".
	      this.DUPositionComponent(jtextf_topicName, 107, 16,       // position the component
	                               181, 13, insetsRef);
	      jtextf_topicName.setHorizontalAlignment(SwingConstants.LEFT);
	      jtextf_topicName.setOpaque(true);
	      jtextf_topicName.setFont(dialogFont);
	      jtextf_topicName.setBackground(Color.white);
	      jtextf_topicName.setForeground(Color.black);
	      jtextf_topicName.setEnabled(true);
	      jtextf_topicName.setVisible(true);
	    }catch (Exception exc){
	      exc.printStackTrace();
	    }
	    // jtextf_topicDes
	    try{
	      this.DUPositionComponent(jtextf_topicDes, 107, 41,       // position the component
	                               181, 12, insetsRef);
	      jtextf_topicDes.setHorizontalAlignment(SwingConstants.LEFT);
	      jtextf_topicDes.setOpaque(true);
	      jtextf_topicDes.setFont(dialogFont);
	      jtextf_topicDes.setBackground(Color.white);
	      jtextf_topicDes.setForeground(Color.black);
	      jtextf_topicDes.setEnabled(false);
	      jtextf_topicDes.setVisible(false);
	    }catch (Exception exc){
	      exc.printStackTrace();
	    }
	    // jcb_newTopicOk
	    try{
	      // Both buttons report to this dialog's actionPerformed, which tells them apart by event
	      // source.
	      jcb_newTopicOk.addActionListener(this);
	      this.DUPositionComponent(jcb_newTopicOk, 123, 67,       // position the component
	                               53, 14, insetsRef);
	      jcb_newTopicOk.setHorizontalAlignment(SwingConstants.CENTER);
	      jcb_newTopicOk.setText("Ok");
	      jcb_newTopicOk.setVerticalAlignment(SwingConstants.CENTER);
	      jcb_newTopicOk.setHorizontalAlignment(SwingConstants.CENTER);
	      jcb_newTopicOk.setVerticalTextPosition(SwingConstants.CENTER);
	      jcb_newTopicOk.setHorizontalTextPosition(SwingConstants.TRAILING);
	      jcb_newTopicOk.setMargin(new Insets(2, 14, 2, 14));
	      jcb_newTopicOk.setOpaque(true);
	      jcb_newTopicOk.setFont(new Font("Dialog", Font.BOLD, 12));
	      jcb_newTopicOk.setBackground(new Color(204, 204, 204));
	      jcb_newTopicOk.setForeground(Color.black);
	      jcb_newTopicOk.setEnabled(true);
	      jcb_newTopicOk.setVisible(true);
	    }catch (Exception exc){
	      exc.printStackTrace();
	    }
	    // jcb_newTopicCancel
	    try{
	      jcb_newTopicCancel.addActionListener(this);
	      this.DUPositionComponent(jcb_newTopicCancel, 229, 67,       // position the component
	                               53, 14, insetsRef);
	      jcb_newTopicCancel.setHorizontalAlignment(SwingConstants.CENTER);
	      jcb_newTopicCancel.setText("Cancel");
	      jcb_newTopicCancel.setVerticalAlignment(SwingConstants.CENTER);
	      jcb_newTopicCancel.setHorizontalAlignment(SwingConstants.CENTER);
	      jcb_newTopicCancel.setVerticalTextPosition(SwingConstants.CENTER);
	      jcb_newTopicCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
	      jcb_newTopicCancel.setMargin(new Insets(2, 14, 2, 14));
	      jcb_newTopicCancel.setOpaque(true);
	      jcb_newTopicCancel.setFont(new Font("Dialog", Font.BOLD, 12));
	      jcb_newTopicCancel.setBackground(new Color(204, 204, 204));
	      jcb_newTopicCancel.setForeground(Color.black);
	      jcb_newTopicCancel.setEnabled(true);
	      jcb_newTopicCancel.setVisible(true);
	    }catch (Exception exc){
	      exc.printStackTrace();
	    }

	    // define Layouts
	    resizePercentLayout.setResizePercent(jlabel_topicName, new Rectangle(0, 0, 0, 0));
	    resizePercentLayout.setResizePercent(jlabel_topicDes, new Rectangle(0, 0, 0, 0));
	    resizePercentLayout.setResizePercent(jtextf_topicName, new Rectangle(0, 0, 0, 0));
	    resizePercentLayout.setResizePercent(jtextf_topicDes, new Rectangle(0, 0, 0, 0));
	    resizePercentLayout.setResizePercent(jcb_newTopicOk, new Rectangle(0, 0, 0, 0));
	    resizePercentLayout.setResizePercent(jcb_newTopicCancel, new Rectangle(0, 0, 0, 0));
	    // readFDX does nothing here; the holder's values are loaded by the objectCreated call that
	    // follows.
	    readFDX();
	    // Reads __fdx.tname and __fdx.tdes, so setFDX must already have been given a non-null
	    // holder or this throws NullPointerException.
	    NewTopicAddForm_objectCreated(new EventData(this));
	   this.setResizable(true);
	  return success;
	}
	/**
	 * Because the constructor makes the dialog modal, setVisible(true) does not return until the
	 * dialog is hidden, so the caller can read the holder as soon as this method returns.
	 */
	public boolean create(boolean makeVisible) throws Exception{
	    boolean success=true;
	    success=success&&createTheForm();
	    this.setVisible(makeVisible);
	  return success;
	}
	public boolean create() throws Exception{
	    boolean success=true;
	    success=success&&create(true);
	  return success;
	}
	/**
	 * Stores the holder first, because create() fills the text fields from it.
	 */
	public boolean create(NewTopicAddFormFDX fdxArg) throws Exception{
	    boolean success=true;
	   setFDX(fdxArg);
	   success=success&&create();
	  return success;
	}
	/**
	 * Releases the dialog's window resources; for a form marked as main it also runs GC and
	 * finalization and then exits the JVM with status 0, so nothing after this call runs in that
	 * case.
	 */
	public synchronized boolean destroy(){
	    if (this instanceof Window){
	      ((Window)this).dispose();
	    }else{
	      this.removeNotify();
	    }
	    if(isMainForm()){
	          System.gc();
	          System.runFinalization();
	          System.exit(0);
	    }
	    return true;
	}
	protected boolean __mainForm=false;
	/**
	 * Carries data both ways: tname and tdes fill the fields when the dialog opens, and after Ok
	 * tname holds the entered text and tdes is "".
	 */
	public static class NewTopicAddFormFDX{
	// input/output variables

	public String tname;
	public String tdes;
	};
	protected NewTopicAddFormFDX __fdx;
	/**
	 * Any object that is not a NewTopicAddFormFDX fails the cast with ClassCastException; null is
	 * accepted here but fails later in objectCreated.
	 */
	public boolean setFDX(Object fdxArg){ 
	    __fdx= (NewTopicAddFormFDX) fdxArg;
	    return true;
	}
	/**
	 * Neither method transfers data; the real copying is done in NewTopicAddForm_objectCreated
	 * (in) and topicTab_valueChanged (out).
	 */
	public boolean readFDX(){return true;}
	public boolean writeFDX(){return true;}	private boolean defaultHandleEvent(Event evt) {
		defaultProcessEvent(new AWTEvent(evt));
		return false;
	}
	public void windowClosed(WindowEvent param1) {
	}
	public void windowOpened(WindowEvent param1) {
	}
	/**
	 * Acts only on close events from this dialog itself; other sources go to the empty
	 * unhandledEvent.
	 */
	public void windowClosing(WindowEvent param1) {
		if (param1.getSource() == this)
			NewTopicAddForm_windowClosing(param1);
		else
			unhandledEvent("java.awt.event.WindowListener", "windowClosing", param1);
	}
	public void windowIconified(WindowEvent param1) {
	}
	public void windowActivated(WindowEvent param1) {
	}
	public void windowDeiconified(WindowEvent param1) {
	}
	public void windowDeactivated(WindowEvent param1) {
	}
	public void actionPerformed(ActionEvent param1) {
		// Dispatch is by object identity, so only these two button instances trigger the handlers.
		if (param1.getSource() == jcb_newTopicOk)
			jcb_newTopicOk_actionPerformed(param1);
		else if (param1.getSource() == jcb_newTopicCancel)
			jcb_newTopicCancel_actionPerformed(param1);
		else
			unhandledEvent("java.awt.event.ActionListener", "actionPerformed", param1);
	}public NewTopicAddForm(Frame parent) {	super(parent, true);}
	/**
	 * Every event goes straight on to the JDialog handling, with no filtering.
	 */
	public void processEvent(java.awt.AWTEvent evt) {defaultProcessEvent(evt);
	}
	private void defaultProcessEvent(java.awt.AWTEvent evt){
		super.processEvent(evt);
	}
	// event handlers
	private void unhandledEvent(String listenerName, String methodName, Object param) {
	}
	/**
	 * Created when the object is constructed, so they already exist when createTheForm adds and
	 * positions them.
	 */
	protected JLabel jlabel_topicName=new JLabel();
	protected JLabel jlabel_topicDes=new JLabel();
	protected JTextField jtextf_topicName=new JTextField();
	protected JTextField jtextf_topicDes=new JTextField();
	protected JButton jcb_newTopicOk=new JButton();
	protected JButton jcb_newTopicCancel=new JButton();

	/**
	 * Writes the name field into the holder and always sets the description to an empty string.
	 */
	public void topicTab_valueChanged(){
		 __fdx.tname=jtextf_topicName.getText();
		 __fdx.tdes="";
		
	}
	private boolean NewTopicAddForm_objectCreated(EventData eventData){
		jtextf_topicName.setText(__fdx.tname);
		jtextf_topicDes.setText(__fdx.tdes);
		return false;

	}
	/**
	 * The same as Cancel: the holder keeps the values it had when the dialog opened.
	 */
	private boolean NewTopicAddForm_windowClosing(WindowEvent evt){
		this.setVisible(false);
		destroy();
		return false;

	}
	/**
	 * The name is copied into the holder before hide() and destroy(), so the values are in place
	 * when the modal create call returns to the caller.
	 */
	private void jcb_newTopicOk_actionPerformed(ActionEvent evt){
		writeFDX();
		topicTab_valueChanged();
		this.hide();
		destroy();

	}
	/**
	 * Closes without writing, so the caller sees the holder as it was passed in.
	 */
	private void jcb_newTopicCancel_actionPerformed(ActionEvent evt){
		this.hide();
		destroy();

	}

}
