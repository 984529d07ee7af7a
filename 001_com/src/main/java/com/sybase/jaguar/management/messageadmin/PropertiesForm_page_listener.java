/*
 * Builds a Swing page that shows, in a one-column table, the listener names of the queue or topic
 * named by PropertiesForm.QorTname, with Add, Delete and Ok buttons. create lays out the
 * components, then page_listener_objectCreated fetches the current listeners from
 * PropertiesForm._JMSa, but only when PropertiesForm reports type code 1. Add and Delete call the
 * backend through _JMSa first, then update the static data vector and table model and rebind a new
 * model to the table. The model, column names and data vector are static, so every instance of
 * this page shares them.
 */
package com.sybase.jaguar.management.messageadmin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

/**
 * Panel that is also the ActionListener of its own three buttons; actionPerformed routes each
 * click by its source.
 */
class PropertiesForm_page_listener extends JPanel
    implements ActionListener
{

    /**
     * Components are only created here; they are not added, styled or positioned until
     * createTheForm runs through create.
     */
    public PropertiesForm_page_listener()
    {
        __mainForm = false;
        jscrollp_1 = new JScrollPane();
        jtable_listeners = new JTable();
        jcb_addListener = new JButton();
        jcb_deleteListener = new JButton();
        jcb_okListener = new JButton();
    }

    /**
     * Converts dialog units to pixels: one horizontal unit is a quarter of the average letter
     * width, one vertical unit a quarter of half the font height. The average width is found by
     * integer division, so it is truncated to whole pixels. Example: width 364 for the 52 letters
     * gives 7, height 16 gives 8, so (5,21,176,88) becomes x=round(8.75)=9, y=42, w=308, h=176.
     * Without font metrics both factors are 0 and every field is 0.
     */
    public java.awt.Rectangle DURectangle(int i, int j, int k, int l)
    {
        java.lang.String s = new String("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
        java.awt.FontMetrics fontmetrics = getFontMetrics(getFont());
        double d = 0.0D;
        double d1 = 0.0D;
        d = fontmetrics == null ? 0 : fontmetrics.stringWidth(s) / s.length();
        d1 = fontmetrics == null ? 0.0D : (double)fontmetrics.getHeight() / 2D;
        return new java.awt.Rectangle((int)Math.round(((double)i * d) / 4D), (int)Math.round(((double)j * d1) / 4D), (int)Math.round(((double)k * d) / 4D), (int)Math.round(((double)l * d1) / 4D));
    }

    /**
     * Child components are shifted by the given insets, but the panel itself is not. Null insets
     * means no shift.
     */
    public void DUPositionComponent(java.awt.Component component, int i, int j, int k, int l, java.awt.Insets insets)
    {
        java.awt.Rectangle rectangle = DURectangle(i, j, k, l);
        if(component != this && insets != null)
        {
            rectangle.x += insets.left;
            rectangle.y += insets.top;
        }
        component.setBounds(rectangle);
    }

    public void setMainForm(boolean flag)
    {
        __mainForm = flag;
    }

    public boolean isMainForm()
    {
        return __mainForm;
    }

    /**
     * The container is cast to PropertiesForm, so any other container throws ClassCastException,
     * which leaves create before any listener data is loaded.
     */
    private boolean createTheForm(java.awt.Container container)
        throws java.lang.Exception
    {
        java.awt.Font font = new Font("Dialog", Font.PLAIN, 12);
        setFont(font);
        __parentForm = (PropertiesForm)container;
        // The panel's own insets are captured once and used as the offset for each direct child.
        java.awt.Insets insets = (java.awt.Insets)getInsets().clone();
        setBackground(new Color(204, 204, 204));
        setForeground(Color.black);
        powersoft.powerj.ui.ResizePercentLayout resizepercentlayout = new ResizePercentLayout();
        setLayout(resizepercentlayout);
        add(jscrollp_1);
        // The table goes into the scroll pane's viewport rather than onto the panel, so it scrolls
        // inside the pane.
        jscrollp_1.getViewport().add(jtable_listeners);
        add(jcb_addListener);
        add(jcb_deleteListener);
        add(jcb_okListener);
        // Sizes the panel itself, 365 by 119 dialog units, without an inset offset.
        DUPositionComponent(this, 0, 0, 365, 119, insets);
        java.awt.Font font1 = font;
        java.awt.Insets insets1 = null;
        // Each component is set up in its own try block, so a failure in one is printed and the
        // rest are still built.
        try
        {
            DUPositionComponent(jscrollp_1, 5, 21, 176, 88, insets);
            jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jscrollp_1.setOpaque(false);
            jscrollp_1.setFont(font1);
            jscrollp_1.setBackground(new Color(204, 204, 204));
            jscrollp_1.setForeground(Color.black);
            jscrollp_1.setEnabled(true);
            jscrollp_1.setVisible(true);
            // Kept so the table can be positioned relative to the scroll pane's insets; it stays
            // null if this block failed before this line.
            insets1 = jscrollp_1.getInsets();
        }
        catch(java.lang.Exception exception)
        {
            exception.printStackTrace();
        }
        try
        {
            DUPositionComponent(jtable_listeners, 5, 5, 165, 78, insets1);
            // With single selection below, at most one listener is selected for Delete.
            jtable_listeners.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            jtable_listeners.setOpaque(true);
            jtable_listeners.setFont(font1);
            jtable_listeners.setBackground(Color.white);
            jtable_listeners.setForeground(Color.black);
            jtable_listeners.setEnabled(true);
            jtable_listeners.setVisible(true);
            jtable_listeners.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        catch(java.lang.Exception exception1)
        {
            exception1.printStackTrace();
        }
        try
        {
            // Registering this panel means actionPerformed receives the click and dispatches on
            // the source.
            jcb_addListener.addActionListener(this);
            DUPositionComponent(jcb_addListener, 200, 30, 48, 12, insets);
            jcb_addListener.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_addListener.setText("Add");
            jcb_addListener.setVerticalAlignment(SwingConstants.CENTER);
            jcb_addListener.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_addListener.setVerticalTextPosition(SwingConstants.CENTER);
            jcb_addListener.setHorizontalTextPosition(SwingConstants.RIGHT);
            jcb_addListener.setMargin(new Insets(2, 14, 2, 14));
            jcb_addListener.setOpaque(true);
            jcb_addListener.setFont(new Font("Dialog", Font.BOLD, 12));
            jcb_addListener.setBackground(new Color(204, 204, 204));
            jcb_addListener.setForeground(Color.black);
            jcb_addListener.setEnabled(true);
            jcb_addListener.setVisible(true);
        }
        catch(java.lang.Exception exception2)
        {
            exception2.printStackTrace();
        }
        try
        {
            jcb_deleteListener.addActionListener(this);
            DUPositionComponent(jcb_deleteListener, 200, 62, 48, 12, insets);
            jcb_deleteListener.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_deleteListener.setText("Delete");
            jcb_deleteListener.setVerticalAlignment(SwingConstants.CENTER);
            jcb_deleteListener.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_deleteListener.setVerticalTextPosition(SwingConstants.CENTER);
            jcb_deleteListener.setHorizontalTextPosition(SwingConstants.RIGHT);
            jcb_deleteListener.setMargin(new Insets(2, 14, 2, 14));
            jcb_deleteListener.setOpaque(true);
            jcb_deleteListener.setFont(new Font("Dialog", Font.BOLD, 12));
            jcb_deleteListener.setBackground(new Color(204, 204, 204));
            jcb_deleteListener.setForeground(Color.black);
            jcb_deleteListener.setEnabled(true);
            jcb_deleteListener.setVisible(true);
        }
        catch(java.lang.Exception exception3)
        {
            exception3.printStackTrace();
        }
        try
        {
            jcb_okListener.addActionListener(this);
            DUPositionComponent(jcb_okListener, 200, 93, 48, 12, insets);
            jcb_okListener.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_okListener.setText("Ok");
            jcb_okListener.setVerticalAlignment(SwingConstants.CENTER);
            jcb_okListener.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_okListener.setVerticalTextPosition(SwingConstants.CENTER);
            jcb_okListener.setHorizontalTextPosition(SwingConstants.RIGHT);
            jcb_okListener.setMargin(new Insets(2, 14, 2, 14));
            jcb_okListener.setOpaque(true);
            jcb_okListener.setFont(new Font("Dialog", Font.BOLD, 12));
            jcb_okListener.setBackground(new Color(204, 204, 204));
            jcb_okListener.setForeground(Color.black);
            jcb_okListener.setEnabled(true);
            jcb_okListener.setVisible(true);
        }
        catch(java.lang.Exception exception4)
        {
            exception4.printStackTrace();
        }
        resizepercentlayout.setResizePercent(jscrollp_1, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(jcb_addListener, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(jcb_deleteListener, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(jcb_okListener, new Rectangle(0, 0, 0, 0));
        return true;
    }

    /**
     * The load step runs after the form is built; an exception from createTheForm skips it and
     * reaches the caller.
     */
    public boolean create(java.awt.Container container)
        throws java.lang.Exception
    {
        boolean flag = true;
        flag = flag && createTheForm(container);
        page_listener_objectCreated(new EventData(this));
        return flag;
    }

    /**
     * A JPanel is never a Window, so the panel is always released through removeNotify. Only a
     * page marked as main form then ends the whole JVM.
     */
    public synchronized boolean destroy()
    {
        if((Object)this instanceof Window)
            ((Window)(Object)this).dispose();
        else
            removeNotify();
        if(isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    /**
     * Wraps an old-style AWT event and passes it to the default processing; it always reports the
     * event as unhandled.
     */
    private boolean defaultHandleEvent(java.awt.Event event)
    {
        defaultProcessEvent(new AWTEvent(event));
        return false;
    }

    /**
     * Calls the superclass directly, so events do not loop back through the overriding
     * processEvent.
     */
    private void defaultProcessEvent(java.awt.AWTEvent awtevent)
    {
        super.processEvent(awtevent);
    }

    /**
     * Sources are compared by identity; a source other than the three buttons goes to
     * unhandledEvent, which does nothing.
     */
    public void actionPerformed(java.awt.event.ActionEvent actionevent)
    {
        java.lang.Object obj = actionevent.getSource();
        if(obj == jcb_addListener)
            jcb_addListener_actionPerformed(actionevent);
        else
        if(obj == jcb_deleteListener)
            jcb_deleteListener_actionPerformed(actionevent);
        else
        if(obj == jcb_okListener)
            jcb_okListener_actionPerformed(actionevent);
        else
            unhandledEvent("java.awt.event.ActionListener", "actionPerformed", actionevent);
    }

    public void processEvent(java.awt.AWTEvent awtevent)
    {
        defaultProcessEvent(awtevent);
    }

    private void unhandledEvent(java.lang.String s, java.lang.String s1, java.lang.Object obj)
    {
    }

   		/**
   		 * Wraps each name in its own one-element array, so every row of the one-column model is a
   		 * String[]. Example: {"q1","q2"} gives a Vector of [{"q1"}, {"q2"}]. An empty array gives
   		 * an empty Vector.
   		 */
   		public java.util.Vector setListnerArrayToVec(String[] _listeners)
		{
			java.util.Vector retVec = new java.util.Vector();
			String[] row;
			for(int i=0; i<_listeners.length; i++)
			{
				row = new String[1];
				row[0] = _listeners[i];
				retVec.addElement(row);
			}
       		return retVec;
		}
		
		/**
		 * Each call builds a new model over the shared static vector and replaces the table's
		 * current model, so the table shows whatever the vector holds at that moment.
		 */
		public void associateListenersDataModelToJtable()
   		{
   			mtm_listeners = new MyTableModel(listenersColName,listenersDataVec);
   			mtm_listeners.setCodeType("listeners");
   			jtable_listeners.setModel(mtm_listeners);
			jtable_listeners.sizeColumnsToFit(-1);	
		}
		
		/**
		 * Only the first element is sent, as the listener for the current queue or topic name; an
		 * empty array throws ArrayIndexOutOfBoundsException.
		 */
		public void sendListenerData(String[] arrayList)
		{
			String l_name;
			//this will provide data to be added in listener table
			l_name =arrayList[0];
			PropertiesForm._JMSa.addListener(PropertiesForm.QorTname,l_name);
    	}
		
		/**
		 * Appends to the shared vector, then passes the model's current row count as the target
		 * row, one past the last existing row.
		 */
		public void setListenerData(String[] _AddListenerArray)
		{
			listenersDataVec.addElement(_AddListenerArray);
			int row=mtm_listeners.getRowCount();
			mtm_listeners.setValueAt(_AddListenerArray,row);
		}
       
    /**
     * For any type code other than 1, nothing is loaded, and the static vector and model keep
     * their earlier contents. The method always returns false, and create ignores that result.
     */
    private boolean page_listener_objectCreated(EventData eventdata)
    {
        long tCode;
        tCode = PropertiesForm.giveMeTypeCodeForACQorAT();
        
        System.out.println("type code = "+tCode);
        if(tCode == 1L)
        {
            java.util.Vector vecOfListener = new java.util.Vector();
            vecOfListener = setListnerArrayToVec(PropertiesForm._JMSa.getListeners(PropertiesForm.QorTname));
            listenersDataVec = vecOfListener;
            // This model is replaced at once, because associateListenersDataModelToJtable builds
            // and binds another one with code type "listeners".
            mtm_listeners = new MyTableModel(listenersColName,listenersDataVec);
			mtm_listeners.setCodeType("listener");
   			associateListenersDataModelToJtable();
		}
        return false;
    }

    /**
     * The order is: open the dialog, add the name on the backend, append it locally, then rebind.
     * An exception from the backend call is caught below and leaves the table unchanged.
     */
    private void jcb_addListener_actionPerformed(ActionEvent actionevent)
    {
        java.awt.Component parent = this;
        java.lang.String addListenerToAddTo = new String();
        java.lang.String[] a_listener = new String[1];
        
		try
		{
			while(!((parent = parent.getParent()) instanceof JFrame));
			ListenerAddDialog l_frame =new ListenerAddDialog((javax.swing.JFrame)parent);
            ListenerAddDialog.ListenerAddDialogFDX fdx = new ListenerAddDialog.ListenerAddDialogFDX();
            // The name field is initialised before the dialog opens; its value is read back only
            // after create returns.
            fdx.lname = "";
            l_frame.setFDX(fdx);
			
            try{
                l_frame.create();
    		}
    		catch(Exception e){e.printStackTrace();}
    		
    	    a_listener[0] = fdx.lname;
            sendListenerData(a_listener);
			setListenerData(a_listener);
			associateListenersDataModelToJtable();
        }
        catch(Exception e){ e.printStackTrace();}
    }

    private void jcb_deleteListener_actionPerformed(ActionEvent actionevent)
    {
        java.lang.String[] l_array = new String[1];
        java.awt.Component parent = this;
        while(!((parent = parent.getParent()) instanceof PropertiesForm));
        String aORqORtName = PropertiesForm.QorTname;
        java.lang.Object objA[];
        String errorMessage,errorTitle = "Delete Listener ";
        try
        {
            // get selected row
            int rowNo = jtable_listeners.getSelectedRow();
            // With no row selected, nothing is asked or deleted.
            if(rowNo == -1)
                return;
            // get row value
            objA = (java.lang.Object[])mtm_listeners.getValueAt(rowNo);
            errorMessage = " listener "+((String[])objA)[0]+" for "+aORqORtName;
            // take a confirmation
            if(((PropertiesForm)parent).getDeleteConfirm(((String[])objA),errorMessage,errorTitle))
            {
                // call back to backend
                PropertiesForm._JMSa.removeListener(aORqORtName,((String[])objA)[0]);
                // update model accordingly
                mtm_listeners.deleteTableRow(rowNo);
                // The shared vector is reread from the model, so later rebinds show the table
                // without the deleted row.
                listenersDataVec = mtm_listeners.getDataVector();
                associateListenersDataModelToJtable();
            }
        }
        catch(java.lang.ArrayIndexOutOfBoundsException arrayindexoutofboundsexception)
        {
        }
    }

    /**
     * Disposes the enclosing JFrame, so Ok closes the whole window, not just this page.
     */
    private void jcb_okListener_actionPerformed(ActionEvent actionevent)
    {
        java.awt.Component tempCont = this;
        while(!((tempCont = tempCont.getParent()) instanceof javax.swing.JFrame));
        ((javax.swing.JFrame)tempCont).dispose();
    }

    /**
     * When true, destroy ends the JVM.
     */
    protected boolean __mainForm;
    /**
     * Set in createTheForm to the container passed to create.
     */
    public transient PropertiesForm __parentForm;
    protected JScrollPane jscrollp_1;
    protected JTable jtable_listeners;
    protected JButton jcb_addListener;
    protected JButton jcb_deleteListener;
    protected JButton jcb_okListener;
    /**
     * Static and shared by all instances; it stays null until the type-code-1 load builds it.
     */
    static MyTableModel mtm_listeners;
    static java.lang.String listenersColName[] = {"Listeners"};
    /**
     * Starts empty; the load and Delete steps replace it, and Add appends to it.
     */
    static java.util.Vector listenersDataVec = new java.util.Vector();

}
