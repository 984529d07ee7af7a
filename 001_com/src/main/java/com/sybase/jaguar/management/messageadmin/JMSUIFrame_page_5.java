package com.sybase.jaguar.management.messageadmin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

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

// ##########################################################################
// JMSUIFrame_page_5
// ##########################################################################
/**
 * Provides the property sheet GUI for "page_5".
 *
 */
class JMSUIFrame_page_5 extends JPanel implements ActionListener {

    /**
     * Converts logical coordinates to pixel coordinates.
     * @param leftPos an <code>int</code> corresponding to the x position
     * @param topPos an <code>int</code> corresponding to the y position
     * @param width an <code>int</code> corresponding to the width
     * @param height an <code>int</code> corresponding to the height
     * @return the rectangle
     */
    public Rectangle DURectangle(int leftPos,int topPos, int width, int height){
        String text = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        double avCharWidth;
        double avCharHeight;
        FontMetrics oFM = this.getFontMetrics(this.getFont());
        // The integer division truncates before the value becomes a double: a 52-character sample
        // 520 pixels wide gives 10, and 530 pixels also gives 10.
        avCharWidth = (oFM != null ? oFM.stringWidth(text)/text.length() : 0);
        avCharHeight = (oFM != null ? oFM.getHeight()/2.0 : 0);
        // One unit is a quarter of the average character width across and an eighth of the line
        // height down. With width 10 and height 16, (11, 24) maps to (28, 48) pixels. If no font
        // metrics are available, the rectangle is all zeros.
        return new Rectangle((int)Math.round(avCharWidth * leftPos / 4.0),
                             (int)Math.round(avCharHeight * topPos / 4.0),
                             (int)Math.round(avCharWidth * width / 4.0),
                             (int)Math.round(avCharHeight * height / 4.0)
                            );
    }

    /**
     * Positions a Component within the form.
     * @param component the <code>Component</code> to position
     * @param leftPos an <code>int</code> corresponding to the x position
     * @param topPos an <code>int</code> corresponding to the y position
     * @param width an <code>int</code> corresponding to the width
     * @param height an <code>int</code> corresponding to the height
     * @param borderSize the <code>Insets</code>
     */
    public void DUPositionComponent(Component component, int leftPos, int topPos, int width, int height, Insets borderSize){
        Rectangle oRect = DURectangle(leftPos, topPos, width, height);
        // The form itself is placed at its raw origin. Only children are shifted by the border
        // insets, and not at all when no insets are given.
        if(component != (Component)this && borderSize != null){
            oRect.x += borderSize.left;
            oRect.y += borderSize.top;
        }
        component.setBounds(oRect);
    }

    public void setMainForm(boolean value){
        __mainForm = value;
    }

    public boolean isMainForm(){
        return __mainForm;
    }

    /**
     * Initializes the form.
     * @param parentContainer the <code>Container</code>
     * @return <code>true</code> if the form is successfully initialized
     */
    private boolean createTheForm(Container parentContainer) throws Exception{
        Font componentFont = new Font("Dialog", Font.PLAIN, 12);
        // The font must be set before any DUPositionComponent call, because DURectangle measures
        // this.getFont() and the pixel sizes depend on it.
        this.setFont(componentFont);
        boolean allOK=true;
        // The parent must be a JMSUIFrame. Any other container throws ClassCastException out of
        // create().
        __parentForm = (JMSUIFrame)parentContainer;
        Insets borderSize = (Insets)getInsets().clone();
        this.setBackground(new Color(204, 204, 204));
        this.setForeground(Color.black);
        ResizePercentLayout oResizePercentManager = new ResizePercentLayout();

        this.setLayout(oResizePercentManager);
        this.add(jscrollp_threadpool);
        jscrollp_threadpool.getViewport().add(jtable_threadpool);
        this.add(jcb_tpProperties);
        this.add(jcb_addThreadP);
        this.add(jcb_deleteThreadP);
        DUPositionComponent(this,0,0,398,157,borderSize);

        // insets of the scroll pane, used to place the table inside it
        Insets scrollBorderSize = null;
        try{
            DUPositionComponent(jscrollp_threadpool, 11,24,299,130,borderSize);
            jscrollp_threadpool.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            jscrollp_threadpool.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jscrollp_threadpool.setOpaque(false);
            jscrollp_threadpool.setFont(componentFont);
            jscrollp_threadpool.setBackground(new Color(204, 204, 204));
            jscrollp_threadpool.setForeground(Color.black);
            
            jscrollp_threadpool.setEnabled(true);
            jscrollp_threadpool.setVisible(true);
            // This stays null if the block above throws. The table is then placed without an inset
            // offset.
            scrollBorderSize = jscrollp_threadpool.getInsets();
        }catch (Exception componentException){
            componentException.printStackTrace();
        }
        try{
            // The table is offset by the scroll pane's insets, not the form's, because it sits in
            // the viewport rather than on this panel.
            DUPositionComponent(jtable_threadpool, 5,4,288,120,scrollBorderSize);
            jtable_threadpool.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            jtable_threadpool.setOpaque(true);
            jtable_threadpool.setFont(componentFont);
            jtable_threadpool.setBackground(Color.white);
            jtable_threadpool.setForeground(Color.black);
            jtable_threadpool.setEnabled(true);
            jtable_threadpool.setVisible(true);
            jtable_threadpool.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            
          }catch (Exception componentException){
            componentException.printStackTrace();
        }
        try{
              jcb_tpProperties.addActionListener(this);
              DUPositionComponent(jcb_tpProperties, 325,120,64,12,borderSize);
            jcb_tpProperties.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_tpProperties.setText("Properties");
            jcb_tpProperties.setVerticalAlignment(SwingConstants.CENTER);
            jcb_tpProperties.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_tpProperties.setVerticalTextPosition(SwingConstants.CENTER);
            jcb_tpProperties.setHorizontalTextPosition(SwingConstants.TRAILING);
            jcb_tpProperties.setMargin(new Insets(2, 14, 2, 14));
            jcb_tpProperties.setOpaque(true);
            jcb_tpProperties.setFont(new Font("Dialog", Font.BOLD, 12));
            jcb_tpProperties.setBackground(new Color(204, 204, 204));
            jcb_tpProperties.setForeground(Color.black);
            
            jcb_tpProperties.setEnabled(true);
            jcb_tpProperties.setVisible(true);
            
        }catch (Exception componentException){
            componentException.printStackTrace();
        }
        try{
            jcb_addThreadP.addActionListener(this);
            DUPositionComponent(jcb_addThreadP, 325,48,64,12,borderSize);
            jcb_addThreadP.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_addThreadP.setText("Add");
            jcb_addThreadP.setVerticalAlignment(SwingConstants.CENTER);
            jcb_addThreadP.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_addThreadP.setVerticalTextPosition(SwingConstants.CENTER);
            jcb_addThreadP.setHorizontalTextPosition(SwingConstants.RIGHT);
            jcb_addThreadP.setMargin(new Insets(2, 14, 2, 14));
            jcb_addThreadP.setOpaque(true);
            jcb_addThreadP.setFont(new Font("Dialog", Font.BOLD, 12));
            jcb_addThreadP.setBackground(new Color(204, 204, 204));
            jcb_addThreadP.setForeground(Color.black);
            
            jcb_addThreadP.setEnabled(true);
            jcb_addThreadP.setVisible(true);
        }catch (Exception componentException){
            componentException.printStackTrace();
        }
        try{
            jcb_deleteThreadP.addActionListener(this);
            DUPositionComponent(jcb_deleteThreadP, 325,86,64,12,borderSize);
            jcb_deleteThreadP.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_deleteThreadP.setText("Delete");
            jcb_deleteThreadP.setVerticalAlignment(SwingConstants.CENTER);
            jcb_deleteThreadP.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_deleteThreadP.setVerticalTextPosition(SwingConstants.CENTER);
            jcb_deleteThreadP.setHorizontalTextPosition(SwingConstants.RIGHT);
            jcb_deleteThreadP.setMargin(new Insets(2, 14, 2, 14));
            jcb_deleteThreadP.setOpaque(true);
            jcb_deleteThreadP.setFont(new Font("Dialog", Font.BOLD, 12));
            jcb_deleteThreadP.setBackground(new Color(204, 204, 204));
            jcb_deleteThreadP.setForeground(Color.black);
            
            jcb_deleteThreadP.setEnabled(true);
            jcb_deleteThreadP.setVisible(true);
        }catch (Exception componentException){
            componentException.printStackTrace();
        }
        // The table is not registered here, since it was added to the viewport, not to this panel.
        oResizePercentManager.setResizePercent(jscrollp_threadpool, new Rectangle(0,0,0,0));
        oResizePercentManager.setResizePercent(jcb_tpProperties, new Rectangle(0,0,0,0));
        oResizePercentManager.setResizePercent(jcb_addThreadP, new Rectangle(0,0,0,0));
        oResizePercentManager.setResizePercent(jcb_deleteThreadP, new Rectangle(0,0,0,0));

        return allOK;
    }
    /**
     * Creates the page using the <code>Container</code> parent.
     * A return value of <code>true</code> signals success.
     * @param parentContainer a <code>Container</code>
     * @return a <code>boolean</code> flag
     */
    public boolean create(Container parentContainer)throws Exception {
        boolean allOK = true;
        // createTheForm always returns true, so the page_5_objectCreated handler below always runs
        // after the form is built.
        allOK = allOK && createTheForm(parentContainer);
        // Here is the page_5_objectCreated event.
        page_5_objectCreated(new EventData(this));
        return allOK;
    }
    /**
     * Destroys the page.
     * @return possibly veto for AWT dialogs
     */
    public synchronized boolean destroy(){
        if((Object)this instanceof java.awt.Window){
            ((java.awt.Window)(Object)this).dispose();
        }else{
            this.removeNotify();
        }
        // Destroying the main form ends the whole JVM, not just this page.
        if(this.isMainForm()){
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    /**
     * The basehandler for all known events
     */
    private boolean defaultHandleEvent(Event oEvent){
        AWTEvent pbEvent = new AWTEvent(oEvent);
        defaultProcessEvent(pbEvent);
        // Returning false reports the event as not consumed, even though it was processed.
        return false;
    }
    /**
     * The basehandler for all known AWT events
     */
    private void defaultProcessEvent(java.awt.AWTEvent oAWTEvent){
        // This calls the JPanel implementation directly. Routing through this.processEvent would
        // recurse back into the override below.
        super.processEvent(oAWTEvent);
        return;
    }

    /**
     * Receiver of <code>ActionEvent</code>'s
     */
    public void actionPerformed(ActionEvent actionEvent){
        // Sources are matched by identity against the three buttons. Anything else falls through
        // to unhandledEvent, which ignores it.
        Object eventSource = actionEvent.getSource();
        if(eventSource == jcb_tpProperties){
            jcb_tpProperties_actionPerformed(actionEvent);
            return;
        }
        if(eventSource == jcb_addThreadP){
            jcb_addThreadP_actionPerformed(actionEvent);
            return;
        }
        if(eventSource == jcb_deleteThreadP){
            jcb_deleteThreadP_actionPerformed(actionEvent);
            return;
        }
        unhandledEvent("java.awt.event.ActionListener", "actionPerformed", actionEvent);
    }

    /**
     * Receiver of <code>AWTEvent</code>'s
     */
    public void processEvent(java.awt.AWTEvent oAWTEvent){
        defaultProcessEvent(oAWTEvent);
    }

    /**
     * Ignores an event that no handler was found for.
     * @param className the occurring event class
     * @param methodName the occurring event method
     * @param oEvent the occurring event object
     */
    private void unhandledEvent(String className, String methodName,Object oEvent){
    }

    /**
     * Opens the "NewThreadPoolAddForm" dialog to add or update a thread pool.
     * @param ThreadPoolNameValue the current thread pool name, empty for a new one
     * @return String[] holding the thread pool name from the dialog
     */
    public String[] callThreadPoolAddOrUpdateForm(String[] ThreadPoolNameValue){
        String[] returnvalues =new String[1];
        String title = new String();
        Component parent = this;
        try{
            // An empty name selects "New" mode and a non-empty one selects "Update". A null array
            // or element throws, is caught below, and leaves the result null.
            if(ThreadPoolNameValue[0].equals("")){
                title = "New ThreadPool";
            }else{
                title = "Update ThreadPool";
            }
            while(!((parent = parent.getParent()) instanceof JFrame));
            NewThreadPoolAddForm oNewThreadPoolAddForm = new NewThreadPoolAddForm((JFrame)parent);
            oNewThreadPoolAddForm.setTitle(title);
            NewThreadPoolAddForm.NewThreadPoolAddFormFDX fdx = new NewThreadPoolAddForm.NewThreadPoolAddFormFDX();
            fdx.tpname = ThreadPoolNameValue[0];
            oNewThreadPoolAddForm.setFDX(fdx);
            try{
                oNewThreadPoolAddForm.create();
            }catch (Exception componentExeption){
                componentExeption.printStackTrace();
            }
            // The name is read back from the same fdx object handed to the dialog, so whatever the
            // dialog stored in tpname is returned.
            returnvalues[0] = fdx.tpname;
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return returnvalues;

    }

    /**
     * Associate the vector containing all the thread pool data with the table.
     */
    public void associateTPDataModelToJtable(){
        // A fresh model is built on every call from the shared static tpData and column names.
        mtm_threadpool = new MyTableModel(tpColName,tpData);
        mtm_threadpool.setCodeType("threadpool");
        jtable_threadpool.setModel(mtm_threadpool);

        jtable_threadpool.sizeColumnsToFit(-1);
    }

    /**
     * add the name to the vector and the table model.
     * @param nameStr the thread pool name
     */
    public void setThreadPoolData(String[] nameStr){
        tpData.addElement(nameStr);
        // The row count is read before insertion, so the new row is appended at the end.
        int row = mtm_threadpool.getRowCount();
        mtm_threadpool.setValueAt(nameStr,row);

    }

    /**
     * Loads the thread pool names into the table shown to the user
     * @param oEventData an <code>EventData</code> arg
     * @return a <code>boolean</code> flag
     */
    private boolean page_5_objectCreated(EventData oEventData){
        Vector threadPoolNames = new Vector();
        String[] tempstring;
        // This code 4 is the same one the Properties handler passes as TYPE.
        Long l = new Long(4L);
        int numname = l.intValue();

        // A null entry in the returned array would throw on the equals call below.
        tempstring = JMSUIFrame._JMSAdmin.getNames(numname);
        for(int i=0;i<tempstring.length;i++){
            String[] temp1 = new String[1];
            // Empty names are skipped. Each remaining name becomes its own one-element array,
            // which is one table row.
            if(!tempstring[i].equals("")){
                temp1[0] = tempstring[i];
                threadPoolNames.addElement(temp1);
            }
        }

        // tpData is static, so every instance of this page shares the replaced vector.
        tpData = threadPoolNames;
        associateTPDataModelToJtable();
        return false;
    }

    /**
     * This event is triggered when the user selects the "Properties" button.
     * Triggerred by "Properties" button through the property sheet.
     */
    private void jcb_tpProperties_actionPerformed(ActionEvent oActionEvent){
        final long TYPE = 4L;
        int selectedRow = jtable_threadpool.getSelectedRow();
        // With no row selected, the button does nothing.
        if(selectedRow != -1){
            String[] name = (String[])(mtm_threadpool.getValueAt(selectedRow));
            PropertiesForm oPropertiesForm = new PropertiesForm();
            try{
                oPropertiesForm.setTitle("Properties for Thread Pool : " + name[0]);
                oPropertiesForm.setNameAndType(name[0],TYPE);
                oPropertiesForm.setJMSAdminInstance(JMSUIFrame._JMSAdmin);
                oPropertiesForm.create();
            }catch (Exception componentExeption){
                componentExeption.printStackTrace();
            }
        }
    }

    /**
     * This event is triggered when the user selects the "Add" button.
     * Triggerred by "Add" button through the property sheet.
     */
    private void jcb_addThreadP_actionPerformed(ActionEvent oActionEvent){
        String[] tpNameValue = {""};
        String[] retunvalues;
        try{
            retunvalues = callThreadPoolAddOrUpdateForm(tpNameValue);
            // An empty name means the dialog produced no pool, so nothing is added. A null name
            // throws and is caught below.
            if(retunvalues[0].equals("")){
                return;
            }
            // The pool is added through _JMSAdmin before the table is updated, so a failure there
            // leaves the table unchanged.
            JMSUIFrame._JMSAdmin.addThreadPool(retunvalues[0]);

            setThreadPoolData(retunvalues);
            associateTPDataModelToJtable();
        }catch (Exception components){
            components.printStackTrace();
        }

    }

    /**
     * This event is triggered when the user selects the "Delete" button.
     * Triggerred by "Delete" button through the property sheet.
     */
    private void jcb_deleteThreadP_actionPerformed(ActionEvent oActionEvent){
        String[] queueName;
        final long TYPE = 5L;
        String headerText="Are you sure you want to delete this thread pool?";
        Component parent = this;
        try{
            int selectedRow = jtable_threadpool.getSelectedRow();
            if(selectedRow == -1){
                return;
            }
            queueName = (String[])(mtm_threadpool.getValueAt(selectedRow));
            while(!((parent = parent.getParent()) instanceof JMSUIFrame));
            JMSUIFrame jmsUIFrame = (JMSUIFrame)parent;
            // Code 5 is passed here, unlike the 4 used when listing and showing properties.
            boolean returnValue = jmsUIFrame.getConfirm(queueName,TYPE,headerText);
            if(returnValue == false){
                return;
            }
            // The pool is deleted through _JMSAdmin before its row is removed, so an exception
            // there leaves the table as it was.
            JMSUIFrame._JMSAdmin.deleteThreadPool(queueName[0]);
            mtm_threadpool.deleteTableRow(selectedRow);
            // The static data is re-synced from the model's vector, then the model is rebuilt from
            // it.
            tpData = mtm_threadpool.getDataVector();
            associateTPDataModelToJtable();
        }catch (ArrayIndexOutOfBoundsException exception){
        }
    }

    /**
     * When true, destroy() exits the JVM.
     */
    protected boolean __mainForm = false;
    public transient JMSUIFrame __parentForm;
    protected JScrollPane jscrollp_threadpool = new JScrollPane();
    protected JTable jtable_threadpool = new JTable();
    protected JButton jcb_tpProperties = new JButton();
    protected JButton jcb_addThreadP = new JButton();
    protected JButton jcb_deleteThreadP = new JButton();
    /**
     * The data model for the results table
     */
    MyTableModel mtm_threadpool;
    /**
     * The column labels for the results table
     */
    static String[] tpColName = {"Name"};
    /**
     * The data for the results table
     */
    static Vector tpData = new Vector();

}
