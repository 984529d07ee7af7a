/*
 * Shows a Swing panel with a one-column table of topic names and a single Properties button; no
 * method here adds or removes topics. create lays out the scrolled table and the button in dialog
 * units, then page_2_objectCreated fills the static AtopicData vector from JMSUIFrame._JMSAdmin
 * and installs a fresh MyTableModel over it. The only click handled opens a PropertiesForm for the
 * selected topic. The container passed to create must be a JMSUIFrame.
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

class JMSUIFrame_page_2 extends JPanel implements ActionListener
{
    /**
     * When true, destroy exits the JVM after releasing the panel.
     */
    protected boolean __mainForm = false;
    public transient JMSUIFrame __parentForm;
    protected JScrollPane jscrollp_Topics = new JScrollPane();
    protected JTable jtable_Atopic = new JTable();
    protected JButton jcb_topicProperties = new JButton();
    /**
     * Static, so every instance shares the column names and rows; each row is a one-element String
     * array holding a topic name.
     */
    static String[] AtopicColNames;
    static Vector AtopicData;
    /**
     * Null until create has loaded data; each associateTopicDataModelToJtable call replaces it.
     */
    MyTableModel mtm_Atopic;
    
    // Converts dialog units to pixels based on the current font's average character size.
    public Rectangle DURectangle(final int n, final int n2, final int n3, final int n4) {
        // Horizontally one unit is a quarter of the integer average width of these 52 letters;
        // vertically it is a quarter of half the font height. Both are zero when no font metrics
        // are available.
        final String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        int stringWidth = 0;
        double height = 0.0;
        final FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
        if (fontMetrics != null) {
            stringWidth = fontMetrics.stringWidth(s) / s.length();
            height = fontMetrics.getHeight() / 2.0;
        }
        // Example: with an average width of 7 and a font height of 16, the scroll pane's units 11,
        // 10, 304, 144 give x 19, y 20, width 532, height 288.
        return new Rectangle((int)Math.round(stringWidth * n / 4.0), (int)Math.round(height * n2 / 4.0), (int)Math.round(stringWidth * n3 / 4.0), (int)Math.round(height * n4 / 4.0));
    }
    
    public void DUPositionComponent(final Component component, final int n, final int n2, final int n3, final int n4, final Insets insets) {
        final Rectangle durectangle = this.DURectangle(n, n2, n3, n4);
        // The panel itself gets no offset; other children shift by the insets unless these are
        // null.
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
     * Each child's setup runs in its own try block, so one failure is printed without stopping the
     * rest. Exceptions before the first block, such as a failed cast of the container, reach
     * create's caller. Returns true whenever it returns.
     */
    private boolean createTheForm(final Container container) throws Exception {
        final Font font = new Font("Dialog", Font.PLAIN, 12);
        this.setFont(font);
        boolean b = true;
        this.__parentForm = (JMSUIFrame)container;
        // Copy of the panel's insets, used to offset the scroll pane and the button.
        final Insets insets = (Insets)this.getInsets().clone();
        this.setBackground(new Color(204, 204, 204));
        this.setForeground(Color.black);
        final ResizePercentLayout resizePercentLayout = new ResizePercentLayout();
        this.setLayout(resizePercentLayout);
        this.add(this.jscrollp_Topics);
        this.jscrollp_Topics.getViewport().add(this.jtable_Atopic);
        this.add(this.jcb_topicProperties);
        this.DUPositionComponent(this, 0, 0, 398, 157, insets);
        final Font font2 = font;
        Insets insets2 = null;
        try {
            this.DUPositionComponent(this.jscrollp_Topics, 11, 10, 304, 144, insets);
            this.jscrollp_Topics.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            this.jscrollp_Topics.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            this.jscrollp_Topics.setOpaque(false);
            this.jscrollp_Topics.setFont(font2);
            this.jscrollp_Topics.setBackground(new Color(204, 204, 204));
            this.jscrollp_Topics.setForeground(Color.black);
            this.jscrollp_Topics.setEnabled(true);
            this.jscrollp_Topics.setVisible(true);
            // The table is offset by the scroll pane's own insets; if the block throws before this
            // line, insets2 stays null and the table gets no offset.
            insets2 = this.jscrollp_Topics.getInsets();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            this.DUPositionComponent(this.jtable_Atopic, 5, 4, 293, 134, insets2);
            this.jtable_Atopic.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            this.jtable_Atopic.setOpaque(true);
            this.jtable_Atopic.setFont(font2);
            this.jtable_Atopic.setBackground(Color.white);
            this.jtable_Atopic.setForeground(Color.black);
            this.jtable_Atopic.setEnabled(true);
            this.jtable_Atopic.setVisible(true);
            this.jtable_Atopic.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        try {
            this.jcb_topicProperties.addActionListener(this);
            this.DUPositionComponent(this.jcb_topicProperties, 331, 101, 64, 12, insets);
            this.jcb_topicProperties.setHorizontalAlignment(SwingConstants.CENTER);
            this.jcb_topicProperties.setText("Properties");
            this.jcb_topicProperties.setVerticalAlignment(SwingConstants.CENTER);
            this.jcb_topicProperties.setHorizontalAlignment(SwingConstants.CENTER);
            this.jcb_topicProperties.setVerticalTextPosition(SwingConstants.CENTER);
            this.jcb_topicProperties.setHorizontalTextPosition(SwingConstants.TRAILING);
            this.jcb_topicProperties.setMargin(new Insets(2, 14, 2, 14));
            this.jcb_topicProperties.setOpaque(true);
            this.jcb_topicProperties.setFont(new Font("Dialog", Font.BOLD, 12));
            this.jcb_topicProperties.setBackground(new Color(204, 204, 204));
            this.jcb_topicProperties.setForeground(Color.black);
            this.jcb_topicProperties.setEnabled(true);
            this.jcb_topicProperties.setVisible(true);
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }
        resizePercentLayout.setResizePercent(this.jscrollp_Topics, new Rectangle(0, 0, 0, 0));
        resizePercentLayout.setResizePercent(this.jcb_topicProperties, new Rectangle(0, 0, 0, 0));
        return b;
    }
    
    /**
     * Loads topic names only after the form is built, because the load installs the model on the
     * table; if building throws, no data is loaded.
     */
    public boolean create(final Container container) throws Exception {
        boolean b = true && this.createTheForm(container);
        this.page_2_objectCreated(new EventData(this));
        return b;
    }
    
    /**
     * Releases the panel through removeNotify unless it is a Window; for a main form it then
     * forces collection and finalization and exits the JVM with status 0.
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
     * Wraps a legacy Event in a powerj AWTEvent for JPanel's processEvent; returns false in every
     * case.
     */
    private boolean defaultHandleEvent(final Event event) {
        this.defaultProcessEvent(new AWTEvent(event));
        return false;
    }
    
    private void defaultProcessEvent(final java.awt.AWTEvent e) {
        super.processEvent(e);
    }
    
    /**
     * Only the Properties button is routed; any other source goes to unhandledEvent, which does
     * nothing.
     */
    public void actionPerformed(final ActionEvent actionEvent) {
        if (actionEvent.getSource() == this.jcb_topicProperties) {
            this.jcb_topicProperties_actionPerformed(actionEvent);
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
     * Builds a new MyTableModel over the static column names and AtopicData and installs it,
     * replacing any previous one; sizeColumnsToFit(-1) spreads the width over all columns.
     */
    public void associateTopicDataModelToJtable() {
        this.mtm_Atopic = new MyTableModel(JMSUIFrame_page_2.AtopicColNames, JMSUIFrame_page_2.AtopicData);
        this.mtm_Atopic.setCodeType("topic");
        this.jtable_Atopic.setModel(this.mtm_Atopic);
        this.jtable_Atopic.sizeColumnsToFit(-1);
    }
    
    public void updateTopicData(final String[] array, final int n, final String[] array2) {
        // Hands the values and row index n to the model's setValueAt.
        this.mtm_Atopic.setValueAt(array, n);
    }
    
    /**
     * Asks the admin object for names with the value 2, drops empty strings and wraps each other
     * name in a one-element array, so names {t1, "", t2} give two rows. The new vector replaces
     * AtopicData before the model is rebuilt. Returns false in every case.
     */
    private boolean page_2_objectCreated(final EventData eventData) {
        final Vector<String[]> atopicData = new Vector<String[]>();
        final String[] names = JMSUIFrame._JMSAdmin.getNames(new Long(2L).intValue());
        for (int i = 0; i < names.length; ++i) {
            final String[] array = new String[1];
            if (!names[i].equals("")) {
                array[0] = names[i];
                atopicData.addElement(array);
            }
        }
        JMSUIFrame_page_2.AtopicData = atopicData;
        this.associateTopicDataModelToJtable();
        return false;
    }
    
    /**
     * Returns without action if no row is selected. Otherwise it opens a PropertiesForm titled
     * with the topic name and passes the shared admin instance and the value 2, the same value
     * page_2_objectCreated gives getNames. Errors from the form are printed.
     */
    private void jcb_topicProperties_actionPerformed(final ActionEvent actionEvent) {
        final long n = 2L;
        final int selectedRow = this.jtable_Atopic.getSelectedRow();
        if (selectedRow != -1) {
            final String[] array = (String[])this.mtm_Atopic.getValueAt(selectedRow);
            final PropertiesForm propertiesForm = new PropertiesForm();
            try {
                propertiesForm.setTitle(new StringBuffer("Properties for Topic : ").append(array[0]).toString());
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
        // One column named Name, and an empty vector until page_2_objectCreated replaces it.
        JMSUIFrame_page_2.AtopicColNames = new String[] { "Name" };
        JMSUIFrame_page_2.AtopicData = new Vector();
    }
}
