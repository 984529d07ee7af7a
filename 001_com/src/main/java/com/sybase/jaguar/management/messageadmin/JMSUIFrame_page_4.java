/*
 * Builds the active-queue panel: a one-column table of queue names beside List, Flush, Close and
 * Properties buttons. actionPerformed routes each click by comparing the event source. create()
 * lays the components out, then page_4_objectCreated fills the table from
 * JMSUIFrame._JMSAdmin.getNames. Each button handler reads the selected row's name from
 * mtm_activeQueue and acts on it through the same admin object. Flush and Close first ask the
 * enclosing JMSUIFrame to confirm, then rebuild the model from the static activeQueueData, which
 * all instances share.
 */
package com.sybase.jaguar.management.messageadmin;

import CtsComponents.Message;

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
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

class JMSUIFrame_page_4 extends JPanel implements ActionListener {
// Methods to perform resizing and repositioning.
public Rectangle DURectangle(int x, int y, int width, int height) {
	String utility = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics _fm = getFontMetrics(getFont());
	double avg_xs = _fm != null ? _fm.stringWidth(utility)/utility.length() : 0;
	double avg_ys = _fm != null ? _fm.getHeight()/2.0 : 0;
	return new Rectangle((int)Math.round(avg_xs*x/4), (int)Math.round(avg_ys*y/4), (int)Math.round(avg_xs*width/4), (int)Math.round(avg_ys*height/4));
}
public void DUPositionComponent(Component c, int x, int y, int width, int height, Insets DUInsets) {
	// The inset offset is added only for children; the panel itself, or null insets, keep the raw
	// rectangle.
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
	// A non-JMSUIFrame owner fails this cast with a ClassCastException that escapes createTheForm.
	__parentForm = (JMSUIFrame) owner;
	Insets DUInsets = (Insets)getInsets().clone();
	setBackground(new Color(204,204,204));
	setForeground(Color.black);
	ResizePercentLayout layoutMgr1 = new ResizePercentLayout();
	setLayout(layoutMgr1);
	add(jscrollp_3);
	jscrollp_3.getViewport().add(jtable_activeQueues);
	add(jcb_activeProperties);
	add(jcb_aqlist);
	add(jcb_aqflush);
	add(jcb_acclose);
	// Passing this as the component sizes the panel to 398 by 157 units without an inset offset.
	DUPositionComponent( this, 0,0,398,157, DUInsets);
	Font initfo_1 = initf;
	// Stays null if the scroll-pane block throws, and the table is then positioned without an
	// offset.
	Insets DUInstjsc_ScrollPane_3 = null;
	// Each block catches and prints its own exception, so later components are still set up and
	// initSucceeded stays true.
	try {
		DUPositionComponent( jscrollp_3, 11,5,310,149,DUInsets);
		jscrollp_3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		jscrollp_3.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jscrollp_3.setOpaque(false);
		jscrollp_3.setFont(initfo_1);
		jscrollp_3.setBackground(new Color(204,204,204));
		jscrollp_3.setForeground(Color.black);
		jscrollp_3.setEnabled(true);
		jscrollp_3.setVisible(true);
		DUInstjsc_ScrollPane_3 = jscrollp_3.getInsets();
		} catch (Exception e){ e.printStackTrace();}
	try {
		// The table lives in the scroll pane's viewport, so it is offset by the scroll pane's
		// insets, not the panel's.
		DUPositionComponent( jtable_activeQueues, 5,4,300,139,DUInstjsc_ScrollPane_3);
		jtable_activeQueues.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		jtable_activeQueues.setOpaque(true);
		jtable_activeQueues.setFont(initfo_1);
		jtable_activeQueues.setBackground(Color.white);
		jtable_activeQueues.setForeground(Color.black);
		jtable_activeQueues.setEnabled(true);
		jtable_activeQueues.setVisible(true);
		jtable_activeQueues.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		} catch (Exception e){ e.printStackTrace();}
	// All four buttons share x=331 and width 64; by y they stack as List (19), Flush (53), Close
	// (86) and Properties (120).
	try {
		jcb_activeProperties.addActionListener(this);
		DUPositionComponent( jcb_activeProperties, 331,120,64,12,DUInsets);
		jcb_activeProperties.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_activeProperties.setText("Properties");
		jcb_activeProperties.setVerticalAlignment(SwingConstants.CENTER);
		jcb_activeProperties.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_activeProperties.setVerticalTextPosition(SwingConstants.CENTER);
		jcb_activeProperties.setHorizontalTextPosition(SwingConstants.TRAILING);
		jcb_activeProperties.setMargin( new Insets(2,14,2,14));
		jcb_activeProperties.setOpaque(true);
		jcb_activeProperties.setFont( new Font("Dialog", Font.BOLD,12));
		jcb_activeProperties.setBackground( new Color(204,204,204));
		jcb_activeProperties.setForeground( Color.black);
		jcb_activeProperties.setEnabled(true);
		jcb_activeProperties.setVisible(true);
		} catch (Exception e){ e.printStackTrace();}
	try {
		jcb_aqlist.addActionListener(this);
		DUPositionComponent( jcb_aqlist, 331,19,64,12,DUInsets);
		jcb_aqlist.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_aqlist.setText("List");
		jcb_aqlist.setVerticalAlignment(SwingConstants.CENTER);
		jcb_aqlist.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_aqlist.setVerticalTextPosition(SwingConstants.CENTER);
		jcb_aqlist.setHorizontalTextPosition(SwingConstants.TRAILING);
		jcb_aqlist.setMargin( new Insets(2,14,2,14));
		jcb_aqlist.setOpaque(true);
		jcb_aqlist.setFont( new Font("Dialog", Font.BOLD,12));
		jcb_aqlist.setBackground( new Color(204,204,204));
		jcb_aqlist.setForeground( Color.black);
		jcb_aqlist.setEnabled(true);
		jcb_aqlist.setVisible(true);
		} catch (Exception e){ e.printStackTrace();}
	try {
		jcb_aqflush.addActionListener(this);
		DUPositionComponent( jcb_aqflush, 331,53,64,12,DUInsets);
		jcb_aqflush.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_aqflush.setText("Flush");
		jcb_aqflush.setVerticalAlignment(SwingConstants.CENTER);
		jcb_aqflush.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_aqflush.setVerticalTextPosition(SwingConstants.CENTER);
		jcb_aqflush.setHorizontalTextPosition(SwingConstants.RIGHT);
		jcb_aqflush.setMargin( new Insets(2,14,2,14));
		jcb_aqflush.setToolTipText("to delete all messages");
		jcb_aqflush.setOpaque(true);
		jcb_aqflush.setFont( new Font("Dialog", Font.BOLD,12));
		jcb_aqflush.setBackground( new Color(204,204,204));
		jcb_aqflush.setForeground( Color.black);
		jcb_aqflush.setEnabled(true);
		jcb_aqflush.setVisible(true);
		} catch (Exception e){ e.printStackTrace();}
	try {
		jcb_acclose.addActionListener(this);
		DUPositionComponent( jcb_acclose, 331,86,64,12,DUInsets);
		jcb_acclose.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_acclose.setText("Close");
		jcb_acclose.setVerticalAlignment(SwingConstants.CENTER);
		jcb_acclose.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_acclose.setVerticalTextPosition(SwingConstants.CENTER);
		jcb_acclose.setHorizontalTextPosition(SwingConstants.RIGHT);
		jcb_acclose.setMargin( new Insets(2,14,2,14));
		jcb_acclose.setToolTipText("to deactivate the queue");
		jcb_acclose.setOpaque(true);
		jcb_acclose.setFont( new Font("Dialog", Font.BOLD,12));
		jcb_acclose.setBackground( new Color(204,204,204));
		jcb_acclose.setForeground( Color.black);
		jcb_acclose.setEnabled(true);
		jcb_acclose.setVisible(true);
		} catch (Exception e){ e.printStackTrace();}
	layoutMgr1.setResizePercent(jscrollp_3, new Rectangle(0,0, 0,0));
	layoutMgr1.setResizePercent(jcb_activeProperties, new Rectangle(0,0, 0,0));
	layoutMgr1.setResizePercent(jcb_aqlist, new Rectangle(0,0, 0,0));
	layoutMgr1.setResizePercent(jcb_aqflush, new Rectangle(0,0, 0,0));
	layoutMgr1.setResizePercent(jcb_acclose, new Rectangle(0,0, 0,0));
	return initSucceeded;
}
/**
 * Layout runs before page_4_objectCreated so the table exists when its model is set. The event
 * runs even when createTheForm returned false, and exceptions from its admin calls propagate to
 * the caller.
 */
public  boolean create(Container owner) throws Exception {
	boolean completeInit = true;

	//
	// Perform the form's and its components' definition.
	//
	completeInit = completeInit && createTheForm(owner);
	//
	// Trigger objectCreated event.
	//
	page_4_objectCreated(new EventData(this));
	//
	// Return whether the form definition succeeded.
	//
	return completeInit;
}
	/**
	 * A main form also gets garbage collection, finalization and exit with status 0 here, so true
	 * is only returned for non-main forms.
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
	/**
	 * Matches the source by identity against the four buttons registered in createTheForm; any
	 * other source goes to unhandledEvent, whose body is empty.
	 */
	public void  actionPerformed(ActionEvent e) {
	Object source = e.getSource();
	if (source == jcb_activeProperties)
		jcb_activeProperties_actionPerformed(e);
	else if (source == jcb_aqlist)
		jcb_aqlist_actionPerformed(e);
	else if (source == jcb_aqflush)
		jcb_aqflush_actionPerformed(e);
	else if (source == jcb_acclose)
		jcb_acclose_actionPerformed(e);
	else
		unhandledEvent("java.awt.event.ActionListener", "actionPerformed", e);
}
	public void  processEvent(java.awt.AWTEvent e) {
	defaultProcessEvent(e);
}
private void unhandledEvent(String listener, String method, Object e) {
}


protected  boolean __mainForm = false;
public  transient JMSUIFrame __parentForm;
protected  JScrollPane jscrollp_3 = new JScrollPane();
protected  JTable jtable_activeQueues = new JTable();
protected  JButton jcb_activeProperties = new JButton();
protected  JButton jcb_aqlist = new JButton();
protected  JButton jcb_aqflush = new JButton();
protected  JButton jcb_acclose = new JButton();
    
    /**
     * This is the model the handlers read selections from. It is assigned by page_4_objectCreated,
     * so it must exist before any button is clicked.
     */
    MyTableModel mtm_activeQueue;    
    @SuppressWarnings("unchecked")
    static  String [] activeQueueColNames = new String[]{"Name"};			
    @SuppressWarnings("unchecked")
    static  Vector activeQueueData =new Vector();	
        
    public void doDisplyStats(double[] tmpVal) {
    }
    
    
    /**
     * Wraps the current static activeQueueData in a fresh queue-type model and swaps it into the
     * table; the Flush and Close handlers call this after changing the data.
     */
    public void associateAQDataModelToJtable() {
                    	mtm_activeQueue = new MyTableModel(activeQueueColNames, activeQueueData);
                        mtm_activeQueue.setCodeType("queue");
	        	jtable_activeQueues.setModel(mtm_activeQueue);
                	jtable_activeQueues.sizeColumnsToFit(-1);
    }
    
    
private boolean  page_4_objectCreated(EventData e) {
	//
	// Set up the components and data for this page 
                    	int i = 0;
                    	
                        @SuppressWarnings("unchecked")
        	       	Vector 	temp;
        	        
        	        temp=new Vector();
                        
        	       	long opcode=1L;
        	       	int a;
        	       	// The long opcode is boxed to Long and narrowed with intValue, so getNames
        	       	// receives 1.
        	       	a=((Long)opcode ).intValue();
	        	
                	String tmp[] = JMSUIFrame._JMSAdmin.getNames(a);
	        	
              		for (i = 0; i< tmp.length; i++) {
              			// Empty names are skipped, so the table can have fewer rows than tmp has
              			// entries. Each kept name becomes a one-element row that matches the
              			// single Name column.
              			if (!tmp[i].equals("")) {
              	    	                String [] s=new String[1];
                      	                s[0] = tmp[i];
                      	                temp.addElement(s);
              		}
	      	        }
                
                	// Replaces the static list shared by all instances, so a later
                	// associateAQDataModelToJtable on any of them shows these names.
                	activeQueueData = temp;
                        mtm_activeQueue = new MyTableModel(activeQueueColNames, activeQueueData);
                        mtm_activeQueue.setCodeType("queue");
	        	jtable_activeQueues.setModel(mtm_activeQueue);
                	jtable_activeQueues.sizeColumnsToFit(-1);
                	                
                
	//
	// Return value for this event.
	//
	return false;
}
/**
 * Does nothing without a selection. Otherwise it passes the row's name with type code 1 to a new
 * PropertiesForm; failures while setting up or creating the form are printed, not rethrown.
 */
private void  jcb_activeProperties_actionPerformed(ActionEvent e) {
            String tstring[] = new String[2];
            long pn = 1;
            int index = jtable_activeQueues.getSelectedRow();            
            
            if (index != -1) {
            	        // The one-argument getValueAt returns the whole row, which is cast to
            	        // String[]; its first cell is the queue name.
            	        Object ret = mtm_activeQueue.getValueAt(index);
                        tstring = (String[]) ret;
                        PropertiesForm pform = new PropertiesForm();
                        try {
           	                pform.setTitle("Properties for Active Queue : "+tstring[0]);
           	                pform.setNameAndType( tstring[0], pn);
           	                pform.setJMSAdminInstance(JMSUIFrame._JMSAdmin);
           	                pform.create();
                        } catch (Exception en) {
                        	en.printStackTrace();
                        }
            }  
}
/**
 * Fetches every message in the selected queue and copies each message's text into a one-element
 * row. The rows are handed with the queue name to a new QueueMessageLists.
 */
private void  jcb_aqlist_actionPerformed(ActionEvent e) {
            String tstring[] = new String[2];

            Vector tmp = new Vector();

	    try {
	            int index = jtable_activeQueues.getSelectedRow();
        	    if (index != -1) {
            	        Object ret = mtm_activeQueue.getValueAt(index);
	                tstring = (String[]) ret;
	
	                Message m[] = JMSUIFrame._JMSAdmin.getMessages(tstring[0]);
	                for (int i =0; i<m.length;i++) {
	                	String r[] = new String[1];
	                        r[0] = m[i].text;
	                        tmp.addElement(r);
	                }
	
	                QueueMessageLists qs = new QueueMessageLists(tstring[0], tmp);
	                try {
	                	// A failure while creating the list window is printed, while an
	                	// ArrayIndexOutOfBoundsException anywhere in the handler is swallowed
	                	// without output.
	                	qs.create();
	      	        } catch (Exception en) {
		                en.printStackTrace();
		        }
	            }
	    } catch (ArrayIndexOutOfBoundsException a) {
	    
	    }
}
/**
 * Type code 3 and the prompt text go to the frame's getConfirm together with the selected row.
 */
private void  jcb_aqflush_actionPerformed(ActionEvent e) {
            String tstring[] = new String[1];
            long pn = 3L;
            String txt = "Are you sure you want to delete all messages for this queue?";
            Component pform = this;
            Object ret;
            
            try {
            	int index = jtable_activeQueues.getSelectedRow();
                
                if (index != -1) {
	                ret = mtm_activeQueue.getValueAt(index);
			tstring = (String[]) ret;
                        
                        while (!((pform = pform.getParent()) instanceof JMSUIFrame));
                            
                        // The empty loop climbs getParent until it reaches a JMSUIFrame, so this
                        // panel must sit inside one. A false answer returns before anything is
                        // flushed.
                        if ( ((JMSUIFrame)pform).getConfirm(tstring,pn,txt) == false) 
                            	    return;                                    
                        // Flushing empties the queue but keeps it listed, so the table is rebuilt
                        // from the model's own rows rather than reloaded through getNames.
                        JMSUIFrame._JMSAdmin.flush(tstring[0]);
                        activeQueueData = mtm_activeQueue.getDataVector();
                        associateAQDataModelToJtable();
           	} 
            } catch (ArrayIndexOutOfBoundsException en) {
                  en.printStackTrace();
            }    
}
/**
 * Returns at once without a selection and asks for confirmation with type code 1. The admin close
 * runs before the row is deleted, so if close throws, the table keeps the row.
 */
private void  jcb_acclose_actionPerformed(ActionEvent e) {
            String tstring[] = new String[1];
            long pn = 1L;
            String txt = "Are you sure you want to close this queue?";
            Component pform = this;
            Object ret;
            
            try {
            	int index = jtable_activeQueues.getSelectedRow();
            	if (index == -1) return;
              ret = mtm_activeQueue.getValueAt(index);
	        tstring = (String[]) ret;
                
                while (!((pform = pform.getParent()) instanceof JMSUIFrame));
                            
                if ( ((JMSUIFrame)pform).getConfirm(tstring,pn,txt) == false) 
                            	    return;  
                JMSUIFrame._JMSAdmin.close(tstring[0]);
                // The closed queue's row is removed by model index. The model's remaining rows are
                // then copied back into the shared static list before the table is rebuilt.
                mtm_activeQueue.deleteTableRow(index);
                activeQueueData = mtm_activeQueue.getDataVector();
                associateAQDataModelToJtable();      
            } catch (ArrayIndexOutOfBoundsException en) {
              
            }    
                
}
}
