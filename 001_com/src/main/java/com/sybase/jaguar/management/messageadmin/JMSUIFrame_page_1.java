/*
 * Shows a Swing panel with a one-column table of queue names and Add, Delete and Properties
 * buttons. create lays out the buttons and the scrolled table in dialog units, then
 * page_1_objectCreated fills the static confiData vector from JMSUIFrame._JMSAdmin and installs a
 * fresh MyTableModel over it. actionPerformed routes each click by its source. Add and Delete call
 * the admin object first, then update confiData and rebuild the table model from that vector.
 * create must run first, with a JMSUIFrame as the container, since the handlers read mtm_queue,
 * which is only set once data is loaded.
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

class JMSUIFrame_page_1 extends JPanel implements ActionListener
{
    /**
     * When true, destroy ends the JVM after releasing this panel.
     */
    protected boolean __mainForm = false;
    /**
     * Set in createTheForm by casting the container passed to create; transient, so it is left out
     * if the panel is serialized.
     */
    public transient JMSUIFrame __parentForm;
    protected JButton jcb_queueAdd = new JButton();
    protected JButton jcb_queueDelete = new JButton();
    protected JScrollPane jscrollp_1 = new JScrollPane();
    protected JTable jtable_configuredQueue = new JTable();
    protected JButton jcb_queueProperties = new JButton();
    /**
     * Static, so every instance of this class shares the column names and rows; each row is a
     * one-element String array holding a queue name.
     */
    static String[] confiColNames;
    static Vector confiData;
    /**
     * Null until create has loaded data; each associateDataModelToJtable call replaces it with a
     * new model.
     */
    MyTableModel mtm_queue;
    
    // Converts dialog units to pixels based on the current font's average character size.
    public Rectangle DURectangle(final int n, final int n2, final int n3, final int n4) {
        // One horizontal unit is a quarter of the average glyph width, which is the pixel width of
        // these 52 letters divided by 52 using integer division; one vertical unit is a quarter of
        // half the font height.
        final String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        int stringWidth = 0;
        double height = 0.0;
        final FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
        // With no font metrics both factors stay zero, so the rectangle returned is 0 by 0 at the
        // origin.
        if (fontMetrics != null) {
            stringWidth = fontMetrics.stringWidth(s) / s.length();
            height = fontMetrics.getHeight() / 2.0;
        }
        // Example: if the letters measure 364 pixels (average 7) and the font height is 16 (half
        // is 8.0), the Add button's units 331, 29, 64, 12 become x 579, y 58, width 112, height
        // 24.
        return new Rectangle((int)Math.round(stringWidth * n / 4.0), (int)Math.round(height * n2 / 4.0), (int)Math.round(stringWidth * n3 / 4.0), (int)Math.round(height * n4 / 4.0));
    }
    
    public void DUPositionComponent(final Component component, final int n, final int n2, final int n3, final int n4, final Insets insets) {
        final Rectangle durectangle = this.DURectangle(n, n2, n3, n4);
        // The panel itself is placed without offset; other components shift right and down by the
        // given insets, and passing null skips the shift, as is done for the table.
        if (component != this && insets != null) {
            final Rectangle rectangle = durectangle;
            rectangle.x += insets.left;
            final Rectangle rectangle2 = durectangle;
            rectangle2.y += insets.top;
        }
        component.setBounds(durectangle);
    }
    
    public void setMainForm(final boolean __mainForm) {
        this.__mainForm = __mainForm;
    }
    
    public boolean isMainForm() {
        return this.__mainForm;
    }
    
    /**
     * Lays out every child in dialog units. Each child's setup sits in its own try block, so a
     * failure is printed and the remaining children are still built. Exceptions thrown before the
     * first try block, such as a failed cast of the container, reach create's caller. Returns true
     * whenever it returns.
     */
    private boolean createTheForm(final Container container) throws Exception {
        final Font font = new Font("Dialog", Font.PLAIN, 12);
        this.setFont(font);
        boolean b = true;
        // The container must be a JMSUIFrame, or the cast throws ClassCastException out of create.
        this.__parentForm = (JMSUIFrame)container;
        // A copy of the panel's insets taken before any child is positioned; it offsets every
        // child below except the table.
        final Insets insets = (Insets)this.getInsets().clone();
        this.setBackground(new Color(204, 204, 204));
        this.setForeground(Color.black);
        final ResizePercentLayout resizePercentLayout = new ResizePercentLayout();
        this.setLayout(resizePercentLayout);
        this.add(this.jcb_queueAdd);
        this.add(this.jcb_queueDelete);
        this.add(this.jscrollp_1);
        // The table goes into the scroll pane's viewport rather than straight into this panel, so
        // it scrolls inside jscrollp_1.
        this.jscrollp_1.getViewport().add(this.jtable_configuredQueue);
        this.add(this.jcb_queueProperties);
        // Sizes the panel itself to 398 by 157 dialog units; insets are not applied to the panel.
        this.DUPositionComponent(this, 0, 0, 398, 157, insets);
        try {
            this.jcb_queueAdd.addActionListener(this);
            this.DUPositionComponent(this.jcb_queueAdd, 331, 29, 64, 12, insets);
            this.init_jcb_queueAdd(new Font("Dialog", Font.BOLD, 12));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            this.jcb_queueDelete.addActionListener(this);
            this.DUPositionComponent(this.jcb_queueDelete, 331, 67, 64, 12, insets);
            this.init_jcb_queueDelete(new Font("Dialog", Font.BOLD, 12));
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        final Font font2 = font;
        // Stays null, so the table's bounds get no inset offset.
        Insets insets2 = null;
        try {
            this.DUPositionComponent(this.jscrollp_1, 5, 14, 315, 139, insets);
            this.init_jscrollp_1(font2);
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }
        try {
            this.DUPositionComponent(this.jtable_configuredQueue, 5, 4, 304, 130, insets2);
            this.init_jtable_configuredQueue(font2);
        }
        catch (Exception ex4) {
            ex4.printStackTrace();
        }
        try {
            this.jcb_queueProperties.addActionListener(this);
            this.DUPositionComponent(this.jcb_queueProperties, 331, 106, 64, 12, insets);
            this.init_jcb_queueProperties(new Font("Dialog", Font.BOLD, 12));
        }
        catch (Exception ex5) {
            ex5.printStackTrace();
        }
        resizePercentLayout.setResizePercent(this.jcb_queueAdd, new Rectangle(0, 0, 0, 0));
        resizePercentLayout.setResizePercent(this.jcb_queueDelete, new Rectangle(0, 0, 0, 0));
        resizePercentLayout.setResizePercent(this.jscrollp_1, new Rectangle(0, 0, 0, 0));
        resizePercentLayout.setResizePercent(this.jcb_queueProperties, new Rectangle(0, 0, 0, 0));
        return b;
    }
    
    /**
     * Builds the form, then loads queue names; the load sets the table's model, so the table must
     * exist first. If createTheForm throws, the load is skipped and the exception reaches the
     * caller.
     */
    public boolean create(final Container container) throws Exception {
        boolean b = true && this.createTheForm(container);
        this.page_1_objectCreated(new EventData(this));
        return b;
    }
    
    /**
     * Sets label, centred alignment, margins, colours and the bold font passed by createTheForm;
     * the three button init methods differ only in their label.
     */
    protected void init_jcb_queueAdd(final Font font) throws Exception {
        this.jcb_queueAdd.setHorizontalAlignment(SwingConstants.CENTER);
        this.jcb_queueAdd.setText("Add");
        this.jcb_queueAdd.setVerticalAlignment(SwingConstants.CENTER);
        this.jcb_queueAdd.setHorizontalAlignment(SwingConstants.CENTER);
        this.jcb_queueAdd.setVerticalTextPosition(SwingConstants.CENTER);
        this.jcb_queueAdd.setHorizontalTextPosition(SwingConstants.TRAILING);
        this.jcb_queueAdd.setMargin(new Insets(2, 14, 2, 14));
        this.jcb_queueAdd.setOpaque(true);
        this.jcb_queueAdd.setFont(font);
        this.jcb_queueAdd.setBackground(new Color(204, 204, 204));
        this.jcb_queueAdd.setForeground(Color.black);
        this.jcb_queueAdd.setEnabled(true);
        this.jcb_queueAdd.setVisible(true);
    }
    
    protected void init_jcb_queueDelete(final Font font) throws Exception {
        this.jcb_queueDelete.setHorizontalAlignment(SwingConstants.CENTER);
        this.jcb_queueDelete.setText("Delete");
        this.jcb_queueDelete.setVerticalAlignment(SwingConstants.CENTER);
        this.jcb_queueDelete.setHorizontalAlignment(SwingConstants.CENTER);
        this.jcb_queueDelete.setVerticalTextPosition(SwingConstants.CENTER);
        this.jcb_queueDelete.setHorizontalTextPosition(SwingConstants.TRAILING);
        this.jcb_queueDelete.setMargin(new Insets(2, 14, 2, 14));
        this.jcb_queueDelete.setOpaque(true);
        this.jcb_queueDelete.setFont(font);
        this.jcb_queueDelete.setBackground(new Color(204, 204, 204));
        this.jcb_queueDelete.setForeground(Color.black);
        this.jcb_queueDelete.setEnabled(true);
        this.jcb_queueDelete.setVisible(true);
    }
    
    protected void init_jscrollp_1(final Font font) throws Exception {
        // Scroll bars appear only when the table outgrows the viewport.
        this.jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        this.jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.jscrollp_1.setOpaque(false);
        this.jscrollp_1.setFont(font);
        this.jscrollp_1.setBackground(new Color(204, 204, 204));
        this.jscrollp_1.setForeground(Color.black);
        this.jscrollp_1.setEnabled(true);
        this.jscrollp_1.setVisible(true);
    }
    
    protected void init_jtable_configuredQueue(final Font font) throws Exception {
        // The selection mode set below is single, so the handlers work with one selected row.
        this.jtable_configuredQueue.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        this.jtable_configuredQueue.setOpaque(true);
        this.jtable_configuredQueue.setFont(font);
        this.jtable_configuredQueue.setBackground(Color.white);
        this.jtable_configuredQueue.setForeground(Color.black);
        this.jtable_configuredQueue.setEnabled(true);
        this.jtable_configuredQueue.setVisible(true);
        this.jtable_configuredQueue.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    
    protected void init_jcb_queueProperties(final Font font) throws Exception {
        this.jcb_queueProperties.setHorizontalAlignment(SwingConstants.CENTER);
        this.jcb_queueProperties.setText("Properties");
        this.jcb_queueProperties.setVerticalAlignment(SwingConstants.CENTER);
        this.jcb_queueProperties.setHorizontalAlignment(SwingConstants.CENTER);
        this.jcb_queueProperties.setVerticalTextPosition(SwingConstants.CENTER);
        this.jcb_queueProperties.setHorizontalTextPosition(SwingConstants.TRAILING);
        this.jcb_queueProperties.setMargin(new Insets(2, 14, 2, 14));
        this.jcb_queueProperties.setOpaque(true);
        this.jcb_queueProperties.setFont(font);
        this.jcb_queueProperties.setBackground(new Color(204, 204, 204));
        this.jcb_queueProperties.setForeground(Color.black);
        this.jcb_queueProperties.setEnabled(true);
        this.jcb_queueProperties.setVisible(true);
    }
    
    /**
     * Releases the panel through removeNotify unless it is a Window. For a main form it then runs
     * garbage collection and finalization and exits the JVM with status 0, so true is returned
     * only when the panel is not the main form.
     */
    public synchronized boolean destroy() {
        if ((Object)this instanceof Window) {
            ((Window)(Object)this).dispose();
        }
        else {
            this.removeNotify();
        }
        if (this.isMainForm()) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }
    
    /**
     * Wraps a legacy Event in a powerj AWTEvent and hands it to JPanel's processEvent; returns
     * false in every case.
     */
    private boolean defaultHandleEvent(final Event event) {
        this.defaultProcessEvent(new AWTEvent(event));
        return false;
    }
    
    private void defaultProcessEvent(final java.awt.AWTEvent e) {
        super.processEvent(e);
    }
    
    /**
     * Routes clicks by comparing the source with each button by identity; any other source goes to
     * unhandledEvent, which does nothing.
     */
    public void actionPerformed(final ActionEvent actionEvent) {
        final Object source = actionEvent.getSource();
        if (source == this.jcb_queueAdd) {
            this.jcb_queueAdd_actionPerformed(actionEvent);
        }
        else if (source == this.jcb_queueDelete) {
            this.jcb_queueDelete_actionPerformed(actionEvent);
        }
        else if (source == this.jcb_queueProperties) {
            this.jcb_queueProperties_actionPerformed(actionEvent);
        }
        else {
            this.unhandledEvent("java.awt.event.ActionListener", "actionPerformed", actionEvent);
        }
    }
    
    public void processEvent(final java.awt.AWTEvent e) {
        this.defaultProcessEvent(e);
    }
    
    private void unhandledEvent(final String s, final String str, final Object obj) {
    }
    
    /**
     * Appends the row to the static confiData vector, then hands it to the model, using the
     * model's row count at that moment as the index. The Add handler rebuilds the model afterwards
     * with associateDataModelToJtable.
     */
    public void setQueueData(final String[] obj) {
        JMSUIFrame_page_1.confiData.addElement(obj);
        final int rowCount = this.mtm_queue.getRowCount();
        this.mtm_queue.setValueAt(obj, rowCount);
    }
    
    /**
     * Each call builds a new MyTableModel over the static column names and confiData and installs
     * it, replacing the previous model; sizeColumnsToFit(-1) spreads the table width across all
     * columns.
     */
    public void associateDataModelToJtable() {
        this.mtm_queue = new MyTableModel(JMSUIFrame_page_1.confiColNames, JMSUIFrame_page_1.confiData);
        this.mtm_queue.setCodeType("queue");
        this.jtable_configuredQueue.setModel(this.mtm_queue);
        this.jtable_configuredQueue.sizeColumnsToFit(-1);
    }
    
    /**
     * Opens a NewQueueAddForm owned by the nearest JFrame ancestor. It returns name and
     * description read back from the FDX object after create returns. An empty array[0] titles the
     * form New Queue; any other name titles it Update Queue. If create throws, the error is
     * ignored and the result holds the values set beforehand: the passed name and an empty
     * description. If an earlier step throws, both elements stay null.
     */
    public String[] callQueueAddOrUpdateForm(final String[] array) {
        final String[] array2 = new String[2];
        Component parent = this;
        String s = new String();
        try {
            if (array[0].equals("")) {
                s = "New Queue";
            }
            else {
                s = "Update Queue";
            }
            // Climbs the parent chain until it reaches a JFrame, which becomes the form's owner.
            while (!((parent = parent.getParent()) instanceof JFrame)) {}
            final NewQueueAddForm newQueueAddForm = new NewQueueAddForm((JFrame)parent);
            newQueueAddForm.setTitle(s);
            final NewQueueAddForm.NewQueueAddFormFDX object = new NewQueueAddForm.NewQueueAddFormFDX();
            object.qname = array[0];
            object.qdes = "";
            newQueueAddForm.setFDX(object);
            try {
                newQueueAddForm.create();
            }
            catch (Exception ex) {}
            array2[0] = object.qname;
            array2[1] = object.qdes;
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        return array2;
    }
    
    public void updateQueueData(final String[] array, final int n, final String[] array2) {
        // Hands the new values and row index n to the model's setValueAt.
        this.mtm_queue.setValueAt(array, n);
    }
    
    /**
     * Runs once from create. It asks the admin object for names with the value 8, skips empty
     * strings and wraps each remaining name in a one-element array, so names {q1, "", q2} give two
     * rows. The new vector replaces the static confiData before the model is rebuilt. Returns
     * false in every case.
     */
    private boolean page_1_objectCreated(final EventData eventData) {
        final Vector<String[]> confiData = new Vector<String[]>();
        final String[] names = JMSUIFrame._JMSAdmin.getNames(new Long(8L).intValue());
        for (int i = 0; i < names.length; ++i) {
            final String[] array = new String[1];
            if (!names[i].equals("")) {
                array[0] = names[i];
                confiData.addElement(array);
            }
        }
        JMSUIFrame_page_1.confiData = confiData;
        this.associateDataModelToJtable();
        return false;
    }
    
    /**
     * Opens the form with a blank name, so it is titled New Queue; an empty name coming back means
     * nothing changes. The queue is created through the admin object before the table is touched,
     * so if addQueue throws, the exception is printed and the table stays as it was.
     */
    private void jcb_queueAdd_actionPerformed(final ActionEvent actionEvent) {
        try {
            final String[] array = { "", "" };
            final String[] callQueueAddOrUpdateForm = this.callQueueAddOrUpdateForm(array);
            if (callQueueAddOrUpdateForm[0].equals("")) {
                return;
            }
            JMSUIFrame._JMSAdmin.addQueue(callQueueAddOrUpdateForm[0]);
            this.setQueueData(callQueueAddOrUpdateForm);
            this.associateDataModelToJtable();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns without change if no row is selected, or if getConfirm on the JMSUIFrame ancestor
     * returns false. That ancestor receives the row's values, the value 1 and the prompt. On
     * confirmation the queue is deleted through the admin object first and its row is removed from
     * the model. The model's data vector then becomes the new static confiData before the model is
     * rebuilt.
     */
    private void jcb_queueDelete_actionPerformed(final ActionEvent actionEvent) {
        // Only ArrayIndexOutOfBoundsException from this block is caught, and it is dropped without
        // output; other exceptions propagate to the caller.
        try {
            final long n = 1L;
            Component parent = this;
            final String s = "Are you sure you want to delete this queue?";
            final int selectedRow = this.jtable_configuredQueue.getSelectedRow();
            if (selectedRow == -1) {
                return;
            }
            final String[] array = (String[])this.mtm_queue.getValueAt(selectedRow);
            while (!((parent = parent.getParent()) instanceof JMSUIFrame)) {}
            if (!((JMSUIFrame)parent).getConfirm(array, n, s)) {
                return;
            }
            JMSUIFrame._JMSAdmin.deleteQueue(array[0]);
            this.mtm_queue.deleteTableRow(selectedRow);
            JMSUIFrame_page_1.confiData = this.mtm_queue.getDataVector();
            this.associateDataModelToJtable();
        }
        catch (ArrayIndexOutOfBoundsException ex) {}
    }
    
    /**
     * Needs a selected row. It opens a PropertiesForm for the row's first column with the shared
     * admin instance, passing the value 8, the same value page_1_objectCreated gives getNames.
     * Errors from the form are printed.
     */
    private void jcb_queueProperties_actionPerformed(final ActionEvent actionEvent) {
        final long n = 8L;
        final int selectedRow = this.jtable_configuredQueue.getSelectedRow();
        if (selectedRow != -1) {
            final String[] array = (String[])this.mtm_queue.getValueAt(selectedRow);
            final PropertiesForm propertiesForm = new PropertiesForm();
            try {
                propertiesForm.setTitle(new StringBuffer("Properties for Queue : ").append(array[0]).toString());
                propertiesForm.setNameAndType(array[0], n);
                propertiesForm.setJMSAdminInstance(JMSUIFrame._JMSAdmin);
                propertiesForm.create();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    static {
        // A single column named Name, and an empty data vector until page_1_objectCreated replaces
        // it.
        JMSUIFrame_page_1.confiColNames = new String[] { "Name" };
        JMSUIFrame_page_1.confiData = new Vector();
    }
}
