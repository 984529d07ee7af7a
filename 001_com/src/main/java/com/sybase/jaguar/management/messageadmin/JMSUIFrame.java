/*
 * Builds the main administration window: an Exit button, a debug toggle button, a six-tab pane
 * whose pages are each created with this frame, and a menu bar with Help > About. The constructor
 * only allocates the controls and stores the MessageAdmin in a static field that every instance
 * shares. create() lays everything out in dialog units, runs the creation hooks and shows the
 * frame. actionPerformed routes button clicks by source, and the debug handler sends a "debug"
 * property through the shared MessageAdmin. getConfirm and getSelector_Name open helper forms and
 * read the user's answer back from their FDX holder objects.
 */
package com.sybase.jaguar.management.messageadmin;

import CtsComponents.Property;
import CtsComponents.PropertyValue;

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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

class JMSUIFrame extends JFrame
        implements WindowListener, MouseListener, ActionListener
{

    /**
     * Converts dialog units into pixels, based on the average character width
     * and half the line height of the current font.
     */
    public Rectangle DURectangle(int x, int y, int width, int height)
    {
        int textWidth = 0;
        int textHeight = 0;
        String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fontmetrics = getFontMetrics(getFont());
        double charWidth = 0.0D;
        double halfHeight = 0.0D;
        if(fontmetrics != null)
            textWidth = fontmetrics.stringWidth(sample);
        int sampleLength = sample != null ? sample.length() : 0;
        // Integer division gives a whole-pixel average letter width; for example, 364 px over 52
        // letters gives 7.
        if(sampleLength > 0)
            charWidth = textWidth / sampleLength;
        if(fontmetrics != null)
            textHeight = fontmetrics.getHeight();
        if(textHeight > 0)
            halfHeight = (double)textHeight / 2D;
        x = (int)Math.round(((double)x * charWidth) / 4D);
        width = (int)Math.round(((double)width * charWidth) / 4D);
        y = (int)Math.round(((double)y * halfHeight) / 4D);
        height = (int)Math.round(((double)height * halfHeight) / 4D);
        return new Rectangle(x, y, width, height);
    }

    /**
     * DUPositionComponent positions the specified component with the specified
     * bounds(based on the containers Insets)
     */
    public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets)
    {
        Rectangle rectangle = DURectangle(x, y, width, height);
        if(component != this)
            if(insets != null)
            {
                rectangle.x += insets.left;
                rectangle.y += insets.top;
            }
        // For the frame itself the origin is not shifted; only the bottom inset is added to the
        // height.
        if(component == this)
            if(insets != null)
                if(insets.bottom > 0)
                    rectangle.height += insets.bottom;
        component.setBounds(rectangle);
    }

    /**
     * setMainForm sets this form's main form status to the specified flag.
     * When this form's destroy method is called and its main form status is true,
     * this form will call System.exit(0).
     *
     * @param mainForm
     */
    public void setMainForm(boolean mainForm)
    {
        __mainForm = mainForm;
    }

    /**
     * isMainForm returns true if this form is the main form of the
     * application. When this form's destroy() method is called and this form is
     * the main form, System.exit(0) is called.
     */
    public boolean isMainForm()
    {
        return __mainForm;
    }

    /**
     * createTheForm() performs the actual creation of the form and its
     * controls
     */
    private boolean createTheForm()
            throws Exception
    {
        boolean created = true;
        setTitle("Message Service Admininistration");
        setResizable(true);
        Container container = getContentPane();
        Font font = new Font("Dialog", Font.PLAIN, 12);
        setFont(font);
        // addNotify creates the native peer first, so the font metrics and insets read below are
        // real values.
        addNotify();
        // The menu bar is installed before the content pane's insets are read and copied.
        setJMenuBar(jmenubar_1);
        Insets insets = (Insets)container.getInsets().clone();
        container.setBackground(new Color(204, 204, 204));
        container.setForeground(Color.black);
        ResizePercentLayout resizepercentlayout = new ResizePercentLayout();
        container.setLayout(resizepercentlayout);
        container.add(jcb_exit);
        container.add(jtabbedpane_1);
        container.add(jcb_msdebug);
        // With charWidth 7 and halfHeight 8, the frame's (100, 71, 425, 228) becomes (175, 142,
        // 744, 456) in pixels.
        DUPositionComponent(this, 100, 71, 425, 228, insets);
        addWindowListener(this);
        try
        {
            Font font1 = new Font("Dialog", Font.BOLD, 12);
            init_jmenubar_1(font1);
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
        // The Help menu is added outside the try, so it still appears if styling the menu bar
        // failed.
        jmenubar_1_objectCreated(new EventData(jmenubar_1));
        try
        {
            jcb_exit.addActionListener(this);
            DUPositionComponent(jcb_exit, 368, 5, 40, 14, insets);
            Font font2 = new Font("Dialog", Font.BOLD, 12);
            init_jcb_exit(font2);
        }
        catch(Exception exception2)
        {
            exception2.printStackTrace();
        }
        try
        {
            DUPositionComponent(jtabbedpane_1, 11, 28, 401, 173, insets);
            Font font3 = new Font("Dialog", Font.BOLD, 12);
            init_jtabbedpane_1(font3);
            // If any page fails to build, the later tabs are skipped and the exception is only
            // printed. Form creation still goes on to the debug button.
            jtabbedpane_1_setPages();
        }
        catch(Exception exception3)
        {
            exception3.printStackTrace();
        }
        try
        {
            jcb_msdebug.addActionListener(this);
            DUPositionComponent(jcb_msdebug, 235, 5, 115, 14, insets);
            Font font4 = new Font("Dialog", Font.BOLD, 12);
            init_jcb_msdebug(font4);
        }
        catch(Exception exception4)
        {
            exception4.printStackTrace();
        }
        // Sets the starting caption, which the debug handler later reads as its on/off state. It
        // must run after init_jcb_msdebug, which sets no text.
        jcb_msdebug_objectCreated(new EventData(jcb_msdebug));
        resizepercentlayout.setResizePercent(jcb_exit, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(jtabbedpane_1, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(jcb_msdebug, new Rectangle(0, 0, 0, 0));
        setResizable(true);
        return created;
    }

    /*
       * create() builds the form and its controls and shows it
       */
    public boolean create()
            throws Exception
    {
        // There is no visible flag: the frame is always shown, and only after
        // JMSUIFrame_objectCreated has run.
        boolean created = true;
        created &= createTheForm();
        JMSUIFrame_objectCreated(new EventData(this));
        setVisible(true);
        return created;
    }

    protected void init_jmenubar_1(Font font)
            throws Exception
    {
        jmenubar_1.setOpaque(true);
        jmenubar_1.setFont(font);
        jmenubar_1.setBackground(new Color(204, 204, 204));
        jmenubar_1.setForeground(Color.black);
    }

    protected void init_jcb_exit(Font font)
            throws Exception
    {
        jcb_exit.setHorizontalAlignment(SwingConstants.CENTER);
        jcb_exit.setText("Exit");
        jcb_exit.setVerticalAlignment(SwingConstants.CENTER);
        jcb_exit.setHorizontalAlignment(SwingConstants.CENTER);
        jcb_exit.setVerticalTextPosition(SwingConstants.CENTER);
        jcb_exit.setHorizontalTextPosition(SwingConstants.TRAILING);
        jcb_exit.setMargin(new Insets(2, 14, 2, 14));
        jcb_exit.setOpaque(true);
        jcb_exit.setFont(font);
        jcb_exit.setBackground(new Color(204, 204, 204));
        jcb_exit.setForeground(Color.black);
        jcb_exit.setEnabled(true);
        jcb_exit.setVisible(true);
    }

    protected void init_jtabbedpane_1(Font font)
            throws Exception
    {
        jtabbedpane_1.setTabPlacement(SwingConstants.TOP);
        jtabbedpane_1.setOpaque(false);
        jtabbedpane_1.setFont(font);
        jtabbedpane_1.setBackground(new Color(153, 153, 153));
        jtabbedpane_1.setForeground(Color.black);
        jtabbedpane_1.setEnabled(true);
        jtabbedpane_1.setVisible(true);
    }

    protected void init_jcb_msdebug(Font font)
            throws Exception
    {
        jcb_msdebug.setHorizontalAlignment(SwingConstants.CENTER);
        jcb_msdebug.setVerticalAlignment(SwingConstants.CENTER);
        jcb_msdebug.setHorizontalAlignment(SwingConstants.CENTER);
        jcb_msdebug.setVerticalTextPosition(SwingConstants.CENTER);
        jcb_msdebug.setHorizontalTextPosition(SwingConstants.RIGHT);
        jcb_msdebug.setMargin(new Insets(2, 14, 2, 14));
        jcb_msdebug.setOpaque(true);
        jcb_msdebug.setFont(font);
        jcb_msdebug.setBackground(new Color(204, 204, 204));
        jcb_msdebug.setForeground(Color.black);
        jcb_msdebug.setEnabled(true);
        jcb_msdebug.setVisible(true);
    }

    /**
     * Call this form's destroy() method when you are done with it. The form
     * destroys all its components, and if it is the main UI form of the
     * application, it exits the application.
     */
    public synchronized boolean destroy()
    {
        if(this instanceof Window)
            ((Window)this).dispose();
        else
            removeNotify();
        // Before the exit, the collector and pending finalizers are asked to run.
        if(isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

    /**
     * Tabs are added in call order, so their indices are: 0 Active Queues (page_4), 1 Configured
     * Queues (page_1), 2 Active Topics (page_2), 3 Configured Topics (page_6), 4 Statistics
     * (page_3) and 5 Thread Pools (page_5). Field numbers do not follow tab positions. Each page
     * is created with this frame before it is added, and the first tab is selected at the end.
     */
    public void jtabbedpane_1_setPages()
            throws Exception
    {
        page_4.create(this);
        // Icon and tip are null for every tab, so no tab has an icon or a tooltip.
        Object icon = null;
        Object tip = null;
        Object extra = null;
        String title = new String("Active Queues");
        jtabbedpane_1.addTab(title, ((Icon) (icon)), page_4, ((String) (tip)));
        page_1.create(this);
        icon = null;
        tip = null;
        extra = null;
        title = new String("Configured Queues");
        jtabbedpane_1.addTab(title, ((Icon) (icon)), page_1, ((String) (tip)));
        page_2.create(this);
        icon = null;
        tip = null;
        extra = null;
        title = new String("Active Topics");
        jtabbedpane_1.addTab(title, ((Icon) (icon)), page_2, ((String) (tip)));
        page_6.create(this);
        icon = null;
        tip = null;
        extra = null;
        title = new String("Configured Topics");
        jtabbedpane_1.addTab(title, ((Icon) (icon)), page_6, ((String) (tip)));
        page_3.create(this);
        icon = null;
        tip = null;
        extra = null;
        title = new String("Statistics");
        jtabbedpane_1.addTab(title, ((Icon) (icon)), page_3, ((String) (tip)));
        page_5.create(this);
        icon = null;
        tip = null;
        extra = null;
        title = new String("Thread Pools");
        jtabbedpane_1.addTab(title, ((Icon) (icon)), page_5, ((String) (tip)));
        jtabbedpane_1.setSelectedIndex(0);
    }

    private boolean defaultHandleEvent(Event event)
    {
        defaultProcessEvent(new AWTEvent(event));
        return false;
    }

    private void defaultProcessEvent(java.awt.AWTEvent awtevent)
    {
        super.processEvent(awtevent);
    }

    public void windowClosed(WindowEvent windowevent)
    {
    }

    public void windowOpened(WindowEvent windowevent)
    {
    }

    /**
     * Closing from the title bar hides and destroys the frame. Unlike the Exit button, this path
     * makes no System.exit call of its own, so the process ends here only if the frame is the main
     * form.
     */
    public void windowClosing(WindowEvent windowevent)
    {
        if(windowevent.getSource() == this)
        {
            JMSUIFrame_windowClosing(windowevent);
            return;
        } else
        {
            unhandledEvent("java.awt.event.WindowListener", "windowClosing", windowevent);
            return;
        }
    }

    public void windowIconified(WindowEvent windowevent)
    {
    }

    public void windowActivated(WindowEvent windowevent)
    {
    }

    public void windowDeiconified(WindowEvent windowevent)
    {
    }

    public void windowDeactivated(WindowEvent windowevent)
    {
    }

    public void mouseExited(MouseEvent mouseevent)
    {
    }

    /**
     * Only clicks whose source is the menu bar are routed, to an empty handler; all other clicks
     * are dropped.
     */
    public void mouseClicked(MouseEvent mouseevent)
    {
        if(mouseevent.getSource() == jmenubar_1)
        {
            jmenubar_1_mouseClicked(mouseevent);
            return;
        } else
        {
            unhandledEvent("java.awt.event.MouseListener", "mouseClicked", mouseevent);
            return;
        }
    }

    public void mouseEntered(MouseEvent mouseevent)
    {
    }

    public void mousePressed(MouseEvent mouseevent)
    {
    }

    public void mouseReleased(MouseEvent mouseevent)
    {
    }

    /**
     * Routes by source to the Exit handler, the debug toggle, or the empty unhandledEvent for
     * anything else.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        Object source = actionevent.getSource();
        if(source == jcb_exit)
        {
            jcb_exit_actionPerformed(actionevent);
            return;
        }
        if(source == jcb_msdebug)
        {
            jcb_msdebug_actionPerformed(actionevent);
            return;
        } else
        {
            unhandledEvent("java.awt.event.ActionListener", "actionPerformed", actionevent);
            return;
        }
    }

    public void processEvent(java.awt.AWTEvent awtevent)
    {
        defaultProcessEvent(awtevent);
    }

    private void unhandledEvent(String listenerName, String methodName, Object event)
    {
    }

    /**
     * The walk starts at the parent, so a JFrame passed in directly is skipped and its enclosing
     * JFrame is closed. If no ancestor is a JFrame, getParent eventually returns null and the next
     * call throws NullPointerException. The frame found is hidden, then disposed.
     */
    public static void closeThisFrame(Container container)
    {
        do
        {
            container = container.getParent();
        } while(!(container instanceof JFrame));
        ((JFrame)container).setVisible(false);
        ((JFrame)container).dispose();
    }

    public static void displayAboutDialog()
    {
        try
        {
            // Each call builds a new About box owned by a fresh JFrame that is never shown. A
            // failure during creation is printed, not thrown.
            AboutBox aboutbox = new AboutBox(new JFrame());
            aboutbox.create();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public boolean getConfirm(String names[], long type, String prompt)
    {
        JFrame frame = this;
        DeleteConfirmationForm deleteconfirmationform = null;
        String title = new String();
        String text = new String();
        String question = prompt;
        String suffix = new String();
        // Only names[0] is used, and an empty array throws here, before the try. Types 1 and 2
        // (QUEUE, TOPIC) give fixed titles, types 3 to 5 append the name, and any other value
        // leaves the title empty.
        String name = names[0];
        boolean confirmed = false;
        try
        {
            if(type == 1L)
                title = "Delete Queue";
            else
            if(type == 2L)
                title = "Delete Topic";
            else
            if(type == 3L)
                title = (new StringBuffer("Delete All Messages for ")).append(name).toString();
            else
            if(type == 4L)
                title = (new StringBuffer("Deavtivating queue ")).append(name).toString();
            else
            if(type == 5L)
                title = (new StringBuffer("Delete Thread Pool ")).append(name).toString();
            // suffix stays empty, so the prompt "Delete queue" with the name "Q1" gives "Delete
            // queue Q1?".
            String message = (new StringBuffer(String.valueOf(question))).append(suffix).append(" ").append(name).append("?").toString();
            deleteconfirmationform = new DeleteConfirmationForm(frame);
            deleteconfirmationform.setTitle(title);
            deleteconfirmationform.setDisplayText(message);
            DeleteConfirmationForm.DeleteConfirmationFormFDX deleteconfirmationformfdx = new DeleteConfirmationForm.DeleteConfirmationFormFDX();
            // The answer defaults to false and is read back from this holder once create returns.
            // A failure inside create is swallowed and leaves that default, so the method then
            // reports no confirmation.
            deleteconfirmationformfdx.confirm = false;
            deleteconfirmationform.setFDX(deleteconfirmationformfdx);
            try
            {
                deleteconfirmationform.create();
            }
            catch(Exception exception1) { }
            confirmed = deleteconfirmationformfdx.confirm;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return confirmed;
    }

    public String getSelector_Name(String names[], long type)
    {
        JFrame frame = this;
        SelectorListForm selectorlistform = null;
        String title = new String();
        String text = new String();
        String prompt = "Select a selector for ";
        String kind = new String();
        // As in getConfirm, only names[0] is used, and an empty array throws before the try.
        String name = names[0];
        String selectorName = new String();
        try
        {
            if(type == 1L)
            {
                kind = "queue ";
                title = (new StringBuffer("Selectors list for queue ")).append(name).toString();
            } else
            if(type == 2L)
            {
                kind = "topic ";
                title = (new StringBuffer("Selectors list for topic ")).append(name).toString();
            }
            // For type 1 and the name "Q1" this gives "Select a selector for queue  Q1 to delete",
            // with two spaces because kind already ends in one. Any type other than 1 or 2 leaves
            // both kind and the title empty.
            String message = (new StringBuffer(String.valueOf(prompt))).append(kind).append(" ").append(name).append(" to delete").toString();
            selectorlistform = new SelectorListForm(frame);
            selectorlistform.setTitle(title);
            selectorlistform.setDisplayText(message);
            selectorlistform.setNameString(name);
            SelectorListForm.SelectorListFormFDX selectorlistformfdx = new SelectorListForm.SelectorListFormFDX();
            // Seeded with an empty string, so "" is returned when the form stores no name or its
            // creation fails. An exception earlier in the try returns the initial empty string as
            // well.
            selectorlistformfdx.setorNme = "";
            selectorlistform.setFDX(selectorlistformfdx);
            try
            {
                selectorlistform.create();
            }
            catch(Exception exception1) { }
            selectorName = selectorlistformfdx.setorNme;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return selectorName;
    }

    /**
     * Constructor. Creates a new JMSUIFrame that works with the specified
     * MessageAdmin. To show the newly created frame call its create() method.
     *
     * @param jmsadmin is the MessageAdmin used by this frame.
     */
    public JMSUIFrame(MessageAdmin jmsadmin)
    {
        super();

        __mainForm = false;
        jmenubar_1 = new JMenuBar();
        jcb_exit = new JButton();
        page_4 = new JMSUIFrame_page_4();
        page_1 = new JMSUIFrame_page_1();
        page_2 = new JMSUIFrame_page_2();
        page_6 = new JMSUIFrame_page_6();
        page_3 = new JMSUIFrame_page_3();
        page_5 = new JMSUIFrame_page_5();
        jtabbedpane_1 = new JTabbedPane();
        jcb_msdebug = new JButton();
        _JMSAdmin = jmsadmin;
        return;
    }

    private boolean JMSUIFrame_objectCreated(EventData eventdata)
    {
        return false;
    }

    private boolean JMSUIFrame_windowClosing(WindowEvent windowevent)
    {
        setVisible(false);
        destroy();
        return false;
    }

    private void jmenubar_1_mouseClicked(MouseEvent mouseevent)
    {

    }

    private boolean jmenubar_1_objectCreated(EventData eventdata)
    {
        JMenu helpMenu = new JMenu("Help");
        JMenuItem mi = new JMenuItem("About");
        helpMenu.add(mi);
        mi.setMnemonic('t'); // Set the mnemonic for the menu Item
        // Add ActionListener
        mi.addActionListener(
                            new ActionListener() {

                            // The listener checks the item's text, so renaming the item to
                            // anything other than "About" stops the dialog from opening.
                            public void actionPerformed(ActionEvent e) {
                                JMenuItem source = (JMenuItem) (e.getSource());
                                if (source.getText().equals("About")) {
                                    try {
                                        JMSUIFrame.displayAboutDialog();
                                    } catch (Exception exc) {
                                        exc.printStackTrace();
                                    }
                                }
                            }
                            } );

        jmenubar_1.add(helpMenu); // Add menu to the menu Bar

        return false;
    }

    private void jcb_exit_actionPerformed(ActionEvent actionevent)
    {
        // When this is the main form, destroy has already exited with status 0, so the exit with
        // status 1 is reached only for a frame not marked as main.
        destroy();
        System.exit(1);

    }

    /**
     * jcb_msdebug_actionPerformed changes the SetProperty of whether MessageService debug is enabled or not.
     *
     */
    private void jcb_msdebug_actionPerformed(ActionEvent actionevent)
    {
        // The button caption is the only record of the debug state. "Disable Debugging" sends
        // false and switches the caption to "Enable Debugging"; the reverse sends true. Any other
        // caption sends false without changing the text.
        Property tmpProperty[] = new Property[1];
        System.out.println("after new Property[1]");
        tmpProperty[0] = new Property("debug", new PropertyValue());
        String caption = new String();
        caption = jcb_msdebug.getText();
        if(caption.equals("Disable Debugging"))
        {
            tmpProperty[0].value.booleanValue(false);
            jcb_msdebug.setText("Enable Debugging");
        }
        else if(caption.equals("Enable Debugging"))
        {
            tmpProperty[0].value.booleanValue(true);
            jcb_msdebug.setText("Disable Debugging");
        }
        else
        {
            tmpProperty[0].value.booleanValue(false);
        }

        // The property is sent through the shared static admin on every click, including the
        // fallback case.
        _JMSAdmin.setProperties("",  tmpProperty, 0);
    }


    /**
     *  jcb_msdebug_objectCreated sets the initial text (caption) of the button to "Enable Debugging".
     */
    private boolean jcb_msdebug_objectCreated(EventData eventdata)
    {
        jcb_msdebug.setText("Enable Debugging");

        return false;
    }


    /**
     * False by default, so destroy exits the process only after setMainForm(true).
     */
    protected boolean __mainForm;
    protected JMenuBar jmenubar_1;
    protected JButton jcb_exit;
    protected JMSUIFrame_page_4 page_4;
    protected JMSUIFrame_page_1 page_1;
    protected JMSUIFrame_page_2 page_2;
    protected JMSUIFrame_page_6 page_6;
    protected JMSUIFrame_page_3 page_3;
    protected JMSUIFrame_page_5 page_5;
    protected JTabbedPane jtabbedpane_1;
    protected JButton jcb_msdebug;

    /**
     * Type codes that match the 1 and 2 branches in getConfirm and getSelector_Name.
     */
    static final long QUEUE = 1L;
    static final long TOPIC = 2L;

    /**
     * Static and overwritten by each constructor call, so the newest frame's MessageAdmin is the
     * one the debug handler uses for every instance.
     */
    static MessageAdmin _JMSAdmin;

}
