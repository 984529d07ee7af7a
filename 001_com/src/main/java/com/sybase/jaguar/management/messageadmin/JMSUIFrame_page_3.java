/*
 * Builds a statistics panel: a scrolling, single-selection table of key/value rows that create()
 * first lays out and then fills. createTheForm sets fonts, colours and bounds. Its sizes are
 * layout units that DURectangle turns into pixels from the font's metrics, and DUPositionComponent
 * applies them. page_3_objectCreated then asks JMSUIFrame._JMSAdmin for seven counters and
 * installs them as a MyTableModel. The rows are stored in the static allStatsData, so every
 * instance shares the set loaded last.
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
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

class JMSUIFrame_page_3 extends JPanel {
// Methods to perform resizing and repositioning.
public Rectangle DURectangle(int x, int y, int width, int height) {
	String utility = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics _fm = getFontMetrics(getFont());
	double avg_xs = _fm != null ? _fm.stringWidth(utility)/utility.length() : 0;
	double avg_ys = _fm != null ? _fm.getHeight()/2.0 : 0;
	return new Rectangle((int)Math.round(avg_xs*x/4), (int)Math.round(avg_ys*y/4), (int)Math.round(avg_xs*width/4), (int)Math.round(avg_ys*height/4));
}
public void DUPositionComponent(Component c, int x, int y, int width, int height, Insets DUInsets) {
	// Only child components get the inset offset; the panel itself, or null insets, leave the
	// rectangle as computed.
	Rectangle r = DURectangle(x, y, width, height);
	if (c != this && DUInsets != null) r.x += DUInsets.left;
	if (c != this && DUInsets != null) r.y += DUInsets.top;
	c.setBounds(r);
}


// End of resizing methods.

public  void setMainForm(boolean main) {__mainForm = main;}
public  boolean isMainForm() {return __mainForm;}
private boolean createTheForm(Container owner) throws Exception {
	Font initf = new Font("Dialog", Font.PLAIN,12);
	setFont(initf);
	boolean initSucceeded = true;
	// The owner must be a JMSUIFrame; anything else throws a ClassCastException out of
	// createTheForm.
	__parentForm = (JMSUIFrame) owner;
	Insets DUInsets = (Insets)getInsets().clone();
	setBackground(new Color(204,204,204));
	setForeground(Color.black);
	ResizePercentLayout layoutMgr1 = new ResizePercentLayout();
	setLayout(layoutMgr1);
	add(jscrollp_2);
	jscrollp_2.getViewport().add(jtable_AllStats);
	DUPositionComponent( this, 0,0,398,157, DUInsets);
	Font initfo_1 = initf;
	// Stays null if the scroll-pane block throws, and the table is then placed without an inset
	// offset.
	Insets DUInstjsc_ScrollPane_2 = null;
	// Each component block catches and prints its own exception, so initSucceeded stays true
	// whatever fails.
	try {
		DUPositionComponent( jscrollp_2, 5,5,384,135,DUInsets);
		jscrollp_2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		jscrollp_2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jscrollp_2.setOpaque(false);
		jscrollp_2.setFont(initfo_1);
		jscrollp_2.setBackground(new Color(204,204,204));
		jscrollp_2.setForeground(Color.black);
		jscrollp_2.setEnabled(true);
		jscrollp_2.setVisible(true);
		DUInstjsc_ScrollPane_2 = jscrollp_2.getInsets();
		} catch (Exception e){ e.printStackTrace();}
	try {
		DUPositionComponent( jtable_AllStats, 5,4,235,125,DUInstjsc_ScrollPane_2);
		jtable_AllStats.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		jtable_AllStats.setOpaque(true);
		jtable_AllStats.setFont(initfo_1);
		jtable_AllStats.setBackground(Color.white);
		jtable_AllStats.setForeground(Color.black);
		jtable_AllStats.setEnabled(true);
		jtable_AllStats.setVisible(true);
		jtable_AllStats.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		} catch (Exception e){ e.printStackTrace();}
	layoutMgr1.setResizePercent(jscrollp_2, new Rectangle(0,0, 0,0));
	return initSucceeded;
}
public  boolean create(Container owner) throws Exception {
	boolean completeInit = true;

	//
	// Perform the form's and its components' definition.
	//
	completeInit = completeInit && createTheForm(owner);
	//
	// Trigger objectCreated event.
	//
	page_3_objectCreated(new EventData(this));
	//
	// Return whether the form definition succeeded.
	//
	return completeInit;
}
	/**
	 * When the panel is flagged as the main form, this collects garbage, runs finalizers and exits
	 * with status 0, so true is only returned otherwise.
	 */
	public synchronized boolean destroy() {
	if ((Object) this instanceof Window)
		((Window) (Object) this).dispose();
	else {
		removeNotify();
	}
	if (isMainForm()) {
		System.gc();
		System.runFinalization();
		System.exit(0);
	}
	return true;
}
	private boolean  defaultHandleEvent(Event e) {
	defaultProcessEvent(new powersoft.powerj.event.AWTEvent(e));
	return false;
}
	private void  defaultProcessEvent(java.awt.AWTEvent e) {
	super.processEvent(e);
}
	public void  processEvent(java.awt.AWTEvent e) {
	defaultProcessEvent(e);
}
private void unhandledEvent(String listener, String method, Object e) {
}


protected  boolean __mainForm = false;
public transient JMSUIFrame __parentForm;
protected  JScrollPane jscrollp_2 = new JScrollPane();
protected  JTable jtable_AllStats = new JTable();
    
                @SuppressWarnings("unchecked")
                static  String [] allStatsColNames = new String[]{"Keys", "Values"};			
                @SuppressWarnings("unchecked")
                static  Vector allStatsData =new Vector();
                
                MyTableModel mtm_allStats;
private boolean  page_3_objectCreated(EventData e) {
	//
	// Set up the components and data for this page 
                int i = 0;
                
                @SuppressWarnings("unchecked")
                Vector toReturn = new Vector();
                
                String[] tempName = {"AVAILABLE MESSAGES", "DELIVERED MESSAGES",
                                "DISCARDED MESSAGES", "PUBLISHED MESSAGES", "RECEIVE CALLS", "PUBLISH CALLS", "SEND CALLS"};
                short[] tempOp =   {1, 2, 	
                                3, 4, 5, 	
                                6, 7};
                                
                // The seven op codes pair by index with tempName, so the returned array must hold
                // no more than seven values.
                double[] tmpVal = JMSUIFrame._JMSAdmin.getStatistics("", tempOp, 0);
                for (i = 0; i< tmpVal.length; i++) {
                                String[] tmpRow = new String[2];
                                tmpRow[0] = tempName[i];
                                // Each counter is shown in Double's text form, e.g. 5 reads as
                                // "5.0".
                                tmpRow[1] = (new Double(tmpVal[i])).toString();
                                toReturn.addElement(tmpRow);
                }
                                
                // Replaces the static list shared by all instances before it is wrapped in a new
                // statistics-type model.
                allStatsData = toReturn;
                mtm_allStats = new MyTableModel(allStatsColNames, allStatsData);
                mtm_allStats.setCodeType("statistics");
                jtable_AllStats.setModel(mtm_allStats);
                jtable_AllStats.sizeColumnsToFit(-1); 
                
	//
	// Return value for this event.
	//
	return false;
}
}
