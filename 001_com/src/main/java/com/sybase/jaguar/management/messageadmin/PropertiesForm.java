/*
 * A properties window that shows five pages (Roles, Selectors, Statistics, Configuration,
 * Listeners) in one tabbed pane. Callers first supply a MessageAdmin and a name/type code through
 * setJMSAdminInstance and setNameAndType. All three are stored in static fields, so every instance
 * shares them. create() builds the frame and adds the pages in a fixed order. It then disables
 * tabs according to the group that giveMeTypeCodeForACQorAT derives from the type code, and shows
 * the window. getDeleteConfirm is a helper that opens a DeleteConfirmationForm and returns the
 * flag that form leaves in its holder.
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
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

public class PropertiesForm extends JFrame implements WindowListener {

	/**
	 * Dialog-unit to pixel conversion: horizontal unit = average letter width/4, vertical unit =
	 * font height/8. With a 7-px average width and a 16-px height, (16, 10, 368, 135) becomes (28,
	 * 20, 644, 270).
	 */
	public Rectangle DURectangle(int dlgUnitX, int dlgUnitY, int dlgUnitCX, int dlgUnitCY) {
	    double xDLU5, yDLU5;
	    Font fFont;
	    FontMetrics fMetrics;

	    String stringMetric = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	    fFont   = this.getFont();
	    fMetrics= this.getFontMetrics(fFont);
	    xDLU5 = fMetrics != null ? fMetrics.stringWidth(stringMetric) / stringMetric.length()
	        : 0;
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
	 * Child components are shifted by the content pane's left and top insets, while the frame
	 * itself only grows by the bottom inset.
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
	 * When set, destroy exits the JVM after disposing this frame.
	 */
	public void setMainForm(boolean mainFormVar){ __mainForm = mainFormVar; }
	public boolean isMainForm(){ return __mainForm; }
	/**
	 * The font and the native peer are set up before the insets copy and all positioning, because
	 * DURectangle measures the frame's own font.
	 */
	private boolean createTheForm() throws Exception{
	    boolean success=true;
	    this.setResizable(true);
	    Container dialogContentPane=null;
	    Font dialogFont = new Font("Dialog", Font.PLAIN, 12);
	   dialogContentPane = this.getContentPane();
	   this.setFont(dialogFont);
	   this.addNotify();
	    Insets insetsRef=(Insets)dialogContentPane.getInsets().clone();
	   dialogContentPane.setBackground(new Color(204, 204, 204));
	    dialogContentPane.setForeground(Color.black);
	   ResizePercentLayout resizePercentLayout=new ResizePercentLayout();
	    dialogContentPane.setLayout(resizePercentLayout);
	    // The tabbed pane is the only direct child; the five pages live inside it as tabs.
	    dialogContentPane.add(jtabbedpane_prop);
	    // position and resize the window
	    this.DUPositionComponent(this, 96, 98, 401, 170, insetsRef);  // position window
	    this.addWindowListener(this);
	    // create/modify contained elements
	    // jtabbedpane_prop
	    try{
	      // The page setup runs inside this try block. If one page's create throws, the stack
	      // trace is printed and the later pages are never added, but PropertiesForm_objectCreated
	      // still uses the fixed tab indexes 0 to 4.
	      this.DUPositionComponent(jtabbedpane_prop, 16, 10,       // position the component
	                               368, 135, insetsRef);
	      jtabbedpane_prop.setTabPlacement(SwingConstants.TOP);
	      jtabbedpane_prop.setOpaque(false);
	      jtabbedpane_prop.setFont(new Font("Dialog", Font.BOLD, 12));
	      jtabbedpane_prop.setBackground(new Color(153, 153, 153));
	      jtabbedpane_prop.setForeground(Color.black);
	      jtabbedpane_prop.setEnabled(true);
	      jtabbedpane_prop.setVisible(true);
	     this.jtabbedpane_prop_setPages();
	    }catch (Exception exc){
	      exc.printStackTrace();
	    }

	    // define Layouts
	    resizePercentLayout.setResizePercent(jtabbedpane_prop, new Rectangle(0, 0, 0, 0));
	   this.setResizable(true);
	  return success;
	}
	/**
	 * Unlike createTheForm, the tab enabling runs here, after all pages exist and before the frame
	 * becomes visible; a JFrame does not block, so this returns as soon as the window is shown.
	 */
	public boolean create() throws Exception{
	    boolean success=true;
	    success=success&&createTheForm();
	    PropertiesForm_objectCreated(new EventData(this));
	    this.setVisible(true);
	  return success;
	}
	/**
	 * Disposes the frame; if it is the main form, the JVM exits with status 0 and this method
	 * never returns.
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
	 * Each page object is built with the frame and is only filled in later by its create(this)
	 * call in jtabbedpane_prop_setPages.
	 */
	protected PropertiesForm_page_roles page_roles=new PropertiesForm_page_roles();
	protected PropertiesForm_page_selectors page_selectors=new PropertiesForm_page_selectors();
	protected PropertiesForm_page_statics page_statics=new PropertiesForm_page_statics();
	protected PropertiesForm_page_config page_config=new PropertiesForm_page_config();
	protected PropertiesForm_page_listener page_listener=new PropertiesForm_page_listener();
	protected JTabbedPane jtabbedpane_prop=new JTabbedPane();

	/**
	 * Adds tabs in the order Roles, Selectors, Statistics, Configuration, Listeners, which gives
	 * them indexes 0 to 4. Each page is created with this frame as its argument before being
	 * added, with no icon and no tooltip.
	 */
	public void jtabbedpane_prop_setPages() throws Exception{
		// page_roles

		page_roles.create(this);
		Icon icon_page_roles=null;
		String tipText_page_roles=null;
		Object component_page_roles=null;
		String name_page_roles=new String("Roles");
		jtabbedpane_prop.addTab(
				name_page_roles,
				icon_page_roles,
				page_roles,
				tipText_page_roles);
		// page_selectors

		page_selectors.create(this);
		Icon icon_page_selectors=null;
		String tipText_page_selectors=null;
		Object component_page_selectors=null;
		String name_page_selectors=new String("Selectors");
		jtabbedpane_prop.addTab(
				name_page_selectors,
				icon_page_selectors,
				page_selectors,
				tipText_page_selectors);
		// page_statics

		page_statics.create(this);
		Icon icon_page_statics=null;
		String tipText_page_statics=null;
		Object component_page_statics=null;
		String name_page_statics=new String("Statistics");
		jtabbedpane_prop.addTab(
				name_page_statics,
				icon_page_statics,
				page_statics,
				tipText_page_statics);
		// page_config

		page_config.create(this);
		Icon icon_page_config=null;
		String tipText_page_config=null;
		Object component_page_config=null;
		String name_page_config=new String("Configuration");
		jtabbedpane_prop.addTab(
				name_page_config,
				icon_page_config,
				page_config,
				tipText_page_config);
		// page_listener

		page_listener.create(this);
		Icon icon_page_listener=null;
		String tipText_page_listener=null;
		Object component_page_listener=null;
		String name_page_listener=new String("Listeners");
		jtabbedpane_prop.addTab(
				name_page_listener,
				icon_page_listener,
				page_listener,
				tipText_page_listener);
		// Starts on Roles; PropertiesForm_objectCreated may later switch to Statistics.
		jtabbedpane_prop.setSelectedIndex(0);
	}
	private boolean defaultHandleEvent(Event evt) {
		defaultProcessEvent(new AWTEvent(evt));
		return false;
	}
	public void windowClosed(WindowEvent param1) {
	}
	public void windowOpened(WindowEvent param1) {
	}
	/**
	 * Only close events from this frame are handled; they hide and destroy it.
	 */
	public void windowClosing(WindowEvent param1) {
		if (param1.getSource() == this)
			PropertiesForm_windowClosing(param1);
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
	public void processEvent(java.awt.AWTEvent evt) {defaultProcessEvent(evt);
	}
	private void defaultProcessEvent(java.awt.AWTEvent evt){
		super.processEvent(evt);
	}
	// event handlers
	private void unhandledEvent(String listenerName, String methodName, Object param) {
	}
	/**
	 * intValue keeps only the low 32 bits, so 4294967297L becomes 1 and 2147483648L becomes
	 * -2147483648.
	 */
	public static int convertLongTypeCodeToInt(long value) {
	    int temp = 0;
	    temp = (new Long(value)).intValue();
	    return temp;
	  }
	/**
	 * Builds the title as lastName + ": " + txtName[0] and the prompt as "Are you sure you want to
	 * delete " + forName + "?". For example "Queue", {"Q1"}, "Q1" gives the title "Queue: Q1". The
	 * txtName[0] lookup is outside the try, so a null or empty array throws to the caller.
	 */
	public boolean getDeleteConfirm(String[] txtName,String forName,String lastName) {
	    String message = "Are you sure you want to delete ";
	    boolean confirm = false;
	    String title = new String();

	    title = new StringBuffer(String.valueOf(lastName)).append(": ").append(txtName[0]).
	        toString();
	    try {
	      message = new StringBuffer(String.valueOf(message)).append(forName).append("?").
	          toString();
	      DeleteConfirmationForm messageForm1 = new DeleteConfirmationForm(this);
	      messageForm1.setTitle(title);
	      messageForm1.setDisplayText(message);
	      DeleteConfirmationForm.DeleteConfirmationFormFDX fdx1 = new DeleteConfirmationForm.
	          DeleteConfirmationFormFDX();
	      fdx1.confirm = false;
	      messageForm1.setFDX(fdx1);
	      try {
	        // Any exception from create is ignored, and confirm is still read from fdx1, which
	        // starts as false.
	        messageForm1.create();
	      }
	      catch (Exception ex) {}
	      confirm = fdx1.confirm;
	    }
	    catch (Exception ex1) {
	      ex1.printStackTrace();

	    }
	    return confirm;
	  }
	 // maps the current type code onto its group: 1 and 8 -> 1, 2 and 16 -> 2, 4 -> 4
	 public static long giveMeTypeCodeForACQorAT(){
			// Any code other than 1, 2, 4, 8 or 16 gives 0, and objectCreated then leaves every
			// tab enabled.
			long returnTypeCode=0;
			if (typeCode==1L ||
			  typeCode==8L ){
					returnTypeCode=1L;
			  }else if (typeCode==2L || typeCode==16L){
					returnTypeCode=2L;
			   }else if(typeCode==4L  ){
				   returnTypeCode=4L;
			   }
			return returnTypeCode;
		 }

	/**
	 * Static, so the name set for the last opened form replaces the one of any other open form.
	 */
	static String QorTname = new String();
	/**
	 * Writes to a static field through an instance method, so one MessageAdmin is shared by every
	 * PropertiesForm.
	 */
	public void setJMSAdminInstance(MessageAdmin _JMSa){
			this._JMSa = _JMSa;
			
		}
		/**
		 * Both values go into static fields that PropertiesForm_objectCreated reads, so this must
		 * be called before create().
		 */
		public void setNameAndType(String Qname,long typecode0){
		  	 PropertiesForm.QorTname=Qname;
		  	 PropertiesForm.typeCode=typecode0;
		   }
	static long typeCode;
	static MessageAdmin _JMSa ;	
	/**
	 * Reads the static _JMSa and typeCode, so setJMSAdminInstance and setNameAndType must come
	 * first, or setDebug throws NullPointerException. Group 2 disables Selectors and Listeners.
	 * Group 4 also disables Roles and opens on Statistics. Group 1 or 0 keeps all five tabs
	 * enabled.
	 */
	private boolean PropertiesForm_objectCreated(EventData eventData){
		   // tabs: 0 Roles, 1 Selectors, 2 Statistics, 3 Configuration, 4 Listeners
		   _JMSa.setDebug(true);
		    long setEnableDisableForThis = giveMeTypeCodeForACQorAT();
		    if(setEnableDisableForThis==2L){
		      jtabbedpane_prop.setEnabledAt(1,false);
		      jtabbedpane_prop.setEnabledAt(4,false);
		    }
		    else if(setEnableDisableForThis==4L){
		      jtabbedpane_prop.setEnabledAt(0,false);
		      jtabbedpane_prop.setEnabledAt(1,false);
		      jtabbedpane_prop.setEnabledAt(4,false);
		      jtabbedpane_prop.setSelectedIndex(2);
		    }
		   return false;

	}
	/**
	 * Hides the frame before destroy disposes it, and the JVM exits only when this form is marked
	 * as main.
	 */
	private boolean PropertiesForm_windowClosing(WindowEvent evt){
		this.setVisible(false);
		destroy();
		return false;

	}

}
