/*
 * Shows one error message in a modal dialog, in a wrapping, non-editable text area inside a scroll
 * pane, with an Ok button that disposes the dialog. The caller puts the message in an
 * ErrorDialogFDX and passes it through setFDX or create(ErrorDialogFDX). createTheForm then places
 * the controls in dialog units converted by DURectangle and copies the message into the text area.
 * Closing the window and pressing Ok both end in destroy, which also exits the process when the
 * dialog is marked as the main form.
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.FDX;
import powersoft.powerj.ui.ResizePercentLayout;

public class ErrorDialog extends JDialog
        implements WindowListener, ActionListener, FDX
{

    /**
     * Holder for the message: the caller sets errmsg before create, and the dialog reads it once
     * while building the form.
     */
    public static class ErrorDialogFDX
    {

        public String errmsg;

        public ErrorDialogFDX()
        {
        }
    }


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
        // Both operands are ints, so the average letter width is truncated to whole pixels before
        // it is stored as a double.
        if(sampleLength > 0)
            charWidth = textWidth / sampleLength;
        if(fontmetrics != null)
            textHeight = fontmetrics.getHeight();
        if(textHeight > 0)
            halfHeight = (double)textHeight / 2D;
        // One horizontal unit is a quarter of the average letter width, and one vertical unit is a
        // quarter of half the line height. If the 52 letters measure 364 px and the line height is
        // 16, then charWidth is 7 and halfHeight is 8, so (55, 92, 316, 136) becomes (96, 184,
        // 553, 272). With no font metrics both factors stay 0, and the result is an empty
        // rectangle at the origin.
        x = (int)Math.round(((double)x * charWidth) / 4D);
        width = (int)Math.round(((double)width * charWidth) / 4D);
        y = (int)Math.round(((double)y * halfHeight) / 4D);
        height = (int)Math.round(((double)height * halfHeight) / 4D);
        return new Rectangle(x, y, width, height);
    }

    /**
     * Child components are shifted by the left and top insets, so positions count from inside the
     * border. For the dialog itself the bottom inset is added to the height instead. A null insets
     * leaves the converted rectangle unchanged.
     */
    public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets)
    {
        Rectangle rectangle = DURectangle(x, y, width, height);
        if(component != this && insets != null)
        {
            rectangle.x += insets.left;
            rectangle.y += insets.top;
        }
        if(component == this)
            if(insets != null && insets.bottom > 0)
                rectangle.height += insets.bottom;
        component.setBounds(rectangle);
    }

    /**
     * When set to true, destroy ends the whole process with System.exit(0).
     */
    public void setMainForm(boolean mainForm)
    {
        __mainForm = mainForm;
    }

    public boolean isMainForm()
    {
        return __mainForm;
    }

    private boolean createTheForm()
            throws Exception
    {
        boolean created = true;
        setResizable(true);
        Container container = getContentPane();
        Font font = new Font("Dialog", Font.PLAIN, 12);
        setFont(font);
        // addNotify creates the native peer, so the insets and the font metrics read by
        // DURectangle hold real values before anything is positioned.
        addNotify();
        // Cloned so that the same offsets are used for every DUPositionComponent call below.
        Insets insets = (Insets)container.getInsets().clone();
        container.setBackground(new Color(204, 204, 204));
        container.setForeground(Color.black);
        ResizePercentLayout resizepercentlayout = new ResizePercentLayout();
        container.setLayout(resizepercentlayout);
        container.add(jscrollp_1);
        jscrollp_1.getViewport().add(jtexta_1);
        container.add(jcb_1);
        DUPositionComponent(this, 55, 92, 316, 136, insets);
        addWindowListener(this);
        Font font1 = font;
        // Stays null if setting up the scroll pane throws; the text area is then placed with no
        // inset offset.
        Insets insets1 = null;
        try
        {
            DUPositionComponent(jscrollp_1, 11, 14, 283, 62, insets);
            jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jscrollp_1.setOpaque(false);
            jscrollp_1.setFont(font1);
            jscrollp_1.setBackground(new Color(204, 204, 204));
            jscrollp_1.setForeground(Color.black);
            jscrollp_1.setEnabled(true);
            jscrollp_1.setVisible(true);
            // The text area is positioned against the scroll pane's own border rather than the
            // content pane's.
            insets1 = jscrollp_1.getInsets();
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
        try
        {
            DUPositionComponent(jtexta_1, 5, 4, 272, 53, insets1);
            jtexta_1.setLineWrap(true);
            jtexta_1.setOpaque(true);
            jtexta_1.setFont(font1);
            jtexta_1.setBackground(Color.white);
            jtexta_1.setForeground(Color.black);
            // Disabled so the message can be read but not edited.
            jtexta_1.setEnabled(false);
            jtexta_1.setVisible(true);
        }
        catch(Exception exception2)
        {
            exception2.printStackTrace();
        }
        try
        {
            jcb_1.addActionListener(this);
            DUPositionComponent(jcb_1, 123, 96, 40, 14, insets);
            jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_1.setText("Ok");
            jcb_1.setVerticalAlignment(SwingConstants.CENTER);
            jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_1.setVerticalTextPosition(SwingConstants.CENTER);
            jcb_1.setHorizontalTextPosition(SwingConstants.RIGHT);
            jcb_1.setMargin(new Insets(2, 14, 2, 14));
            jcb_1.setOpaque(true);
            jcb_1.setFont(new Font("Dialog", Font.BOLD, 12));
            jcb_1.setBackground(new Color(204, 204, 204));
            jcb_1.setForeground(Color.black);
            jcb_1.setEnabled(true);
            jcb_1.setVisible(true);
        }
        catch(Exception exception3)
        {
            exception3.printStackTrace();
        }
        resizepercentlayout.setResizePercent(jscrollp_1, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(jcb_1, new Rectangle(0, 0, 0, 0));
        // The message is copied in only after every control exists. If setFDX was never called,
        // __fdx is null, and the dereference in ErrorDialog_objectCreated throws out of create.
        readFDX();
        ErrorDialog_objectCreated(new EventData(this));
        setResizable(true);
        return created;
    }

    public boolean create()
            throws Exception
    {
        return create(true);
    }

    /**
     * The constructor makes the dialog modal, so setVisible(true) blocks until the dialog is
     * hidden or disposed. Passing false builds the form without showing it.
     */
    public boolean create(boolean visible)
            throws Exception
    {
        boolean created = true;
        created &= createTheForm();
        setVisible(visible);
        return created;
    }

    /**
     * The holder is set first because building the form reads errmsg from it.
     */
    public boolean create(ErrorDialogFDX errordialogfdx)
            throws Exception
    {
        setFDX(errordialogfdx);
        return create();
    }

    /**
     * A JDialog is a Window, so dispose releases it, and for a modal dialog this lets the blocked
     * setVisible call return. Only a main form goes on to exit with status 0.
     */
    public synchronized boolean destroy()
    {
        if(this instanceof Window)
            ((Window)this).dispose();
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

    public boolean setFDX(Object fdx)
    {
        __fdx = (ErrorDialogFDX)fdx;
        return true;
    }

    public boolean readFDX()
    {
        return true;
    }

    public boolean writeFDX()
    {
        return true;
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
     * Only closing events whose source is this dialog are handled, by hiding and destroying it.
     * All other events go to the empty unhandledEvent.
     */
    public void windowClosing(WindowEvent windowevent)
    {
        if(windowevent.getSource() == this)
        {
            ErrorDialog_windowClosing(windowevent);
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

    public void actionPerformed(ActionEvent actionevent)
    {
        if(actionevent.getSource() == jcb_1)
        {
            jcb_1_actionPerformed(actionevent);
            return;
        } else
        {
            unhandledEvent("java.awt.event.ActionListener", "actionPerformed", actionevent);
            return;
        }
    }

    private void unhandledEvent(String listenerName, String methodName, Object event)
    {
    }

    private boolean ErrorDialog_objectCreated(EventData eventdata)
    {
        jtexta_1.setText(__fdx.errmsg);
        return false;
    }

    private boolean ErrorDialog_windowClosing(WindowEvent windowevent)
    {
        setVisible(false);
        destroy();
        return false;
    }

    private void jcb_1_actionPerformed(ActionEvent actionevent)
    {
        destroy();
    }

    /**
     * The true argument makes the dialog modal to its owner frame. The controls are allocated here
     * but are not laid out or given the message until create is called.
     */
    public ErrorDialog(Frame frame)
    {
        super(frame, true);

        __mainForm = false;

        __fdx = null;

        jscrollp_1 = new JScrollPane();
        jtexta_1 = new JTextArea();
        jcb_1 = new JButton();

    }

    public void processEvent(java.awt.AWTEvent awtevent)
    {
        defaultProcessEvent(awtevent);
    }

    protected boolean __mainForm;

    /**
     * Null until setFDX is called; it is read during form creation.
     */
    protected ErrorDialogFDX __fdx;

    protected JScrollPane jscrollp_1;

    protected JTextArea jtexta_1;

    protected JButton jcb_1;
}
