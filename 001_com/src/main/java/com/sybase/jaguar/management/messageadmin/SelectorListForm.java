/*
 * Shows a modal dialog, laid out in dialog units, with a wrapping text area on top, a
 * single-selection table below it and a Select button at the bottom. create(fdx) stores the
 * exchange object, builds and positions the components, then shows the dialog. Because the dialog
 * is modal, showing it blocks the caller until the dialog is hidden. Pressing Select copies
 * element 0 of the selected row's String[] from mtm_slist into __fdx.setorNme, then hides and
 * disposes the dialog, so the caller finds the choice in its exchange object once create()
 * returns. Closing the window disposes the dialog without writing anything.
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
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.FDX;
import powersoft.powerj.ui.ResizePercentLayout;

public class SelectorListForm extends JDialog implements WindowListener, ActionListener, FDX
{
	/**
	 * Exchange object shared with the caller; setorNme is written only when Select is pressed.
	 */
	public static class SelectorListFormFDX
	{
	    public String setorNme;
	}
	/**
	 * Converts dialog units to pixels. One horizontal unit is a quarter of the average letter
	 * width, and one vertical unit is a quarter of half the font height. The average width uses
	 * integer division, so it is truncated before it becomes a double. For example, a 364-pixel
	 * alphabet gives 364/52 = 7 and a 16-pixel font height gives 8.0, so h = 142 maps to
	 * round(142*7/4) = round(248.5) = 249 and v = 81 maps to 162. With no font metrics every field
	 * is 0.
	 */
	public Rectangle DURectangle(int h, int v, int dlgw, int dlgh)
	{
	    String qustr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	    FontMetrics fm = getFontMetrics(getFont());
	    double dlgUnitWidth = fm != null ? fm.stringWidth(qustr) / qustr.length() : 0;
	    double dlgUnitHeight = fm != null ? fm.getHeight() / 2.0 : 0;
	
	    return new Rectangle((int) Math.round(h * dlgUnitWidth / 4), (int) Math.round(v * dlgUnitHeight / 4), (int) Math.round(dlgw * dlgUnitWidth / 4), (int) Math.round(dlgh * dlgUnitHeight / 4));
	}
	/**
	 * A child is shifted right and down by its container's left and top insets, while the dialog
	 * itself keeps its origin and grows in height by the bottom inset. A null ins leaves the
	 * converted rectangle unchanged.
	 */
	public void DUPositionComponent(Component c, int h, int v, int dlgw, int dlgh, Insets ins)
	{
	    Rectangle r = DURectangle(h, v, dlgw, dlgh);
		if ( c != this && ins != null ) {
			r.x += ins.left;
			r.y += ins.top;
		}
		if ( c == this && ins != null && ins.bottom > 0 ) {
			r.height += ins.bottom;
		}
    									
	    c.setBounds(r);
	}
    public void setMainForm(boolean ismain) { __mainForm = ismain; }
    public boolean isMainForm() { return __mainForm; }


    private boolean createTheForm() throws Exception
    {
        setResizable(true);
        Container contentPane = getContentPane();
        boolean ok = true;
        Font dfont = new Font("Dialog", Font.PLAIN, 12);
        setFont(dfont);
        // Runs before the insets are read and the components are measured, so the dialog is
        // already displayable by then.
        addNotify();

        // A copy, so later changes to the content pane's own Insets object cannot alter the
        // offsets used for every child below.
        Insets saveIns = (Insets) contentPane.getInsets().clone();
        contentPane.setBackground(new Color(204, 204, 204));
        contentPane.setForeground(Color.black);
        ResizePercentLayout contentPaneLayout = new ResizePercentLayout();
        contentPane.setLayout(contentPaneLayout);
        contentPane.add(jscrollp_1);
        // The table lives in the viewport of jscrollp_1 and the text area in the viewport of
        // jscrollp_2; only the scroll panes and the button are direct children of the content
        // pane.
        jscrollp_1.getViewport().add(jtable_1);
        contentPane.add(jcb_1);
        contentPane.add(jscrollp_2);
        jscrollp_2.getViewport().add(jtexta_1);

        //SelectorListForm coordinates are in Dialog Units.
    	DUPositionComponent(this, 142, 81, 253, 178, saveIns);
        // Sends this dialog's window events to its own windowClosing handler.
        addWindowListener(this);

	    // Stays null if the block below fails, and the table is then placed without any inset
	    // offset.
	    Insets jscrollp_1Ins = null;
        Font jscrollp_1Font = dfont;
		// Each component is set up in its own try block, so an exception is printed and the
		// remaining components are still configured.
		try {
            //jscrollp_1 coordinates are in Dialog Units.  jscrollp_1 is a child of the SelectorListForm.
        	DUPositionComponent(jscrollp_1, 11, 36, 229, 90, saveIns);
            jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jscrollp_1.setOpaque(false);
            jscrollp_1.setFont(jscrollp_1Font);
            jscrollp_1.setBackground(new Color(204, 204, 204));
            jscrollp_1.setForeground(Color.black);
            jscrollp_1.setEnabled(true);
            jscrollp_1.setVisible(true);
            jscrollp_1Ins = jscrollp_1.getInsets();
        }
        catch (Exception e){
            e.printStackTrace();
        }
	
	
        // Positioned inside jscrollp_1 and offset by that pane's insets. Single selection
        // guarantees that getSelectedRow names the one chosen row.
        try {
            //jtable_1 coordinates are in Dialog Units.  jtable_1 is a child of jscrollp_1.
        	DUPositionComponent(jtable_1, 5, 5, 208, 78, jscrollp_1Ins);
            jtable_1.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            jtable_1.setOpaque(true);
            jtable_1.setFont(jscrollp_1Font);
            jtable_1.setBackground(Color.white);
            jtable_1.setForeground(Color.black);
            jtable_1.setEnabled(true);
            jtable_1.setVisible(true);
            jtable_1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        catch (Exception e){
            e.printStackTrace();
        }
	
	
        // The button is the only action source this dialog listens to.
        try {
            //jcb_1 coordinates are in Dialog Units.  jcb_1 is a child of the SelectorListForm.
        	jcb_1.addActionListener(this);
        	DUPositionComponent(jcb_1, 96, 140, 48, 14, saveIns);
            jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_1.setText("Select");
            jcb_1.setVerticalAlignment(SwingConstants.CENTER);
            jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_1.setVerticalTextPosition(SwingConstants.CENTER);
            jcb_1.setHorizontalTextPosition(SwingConstants.TRAILING);
            jcb_1.setMargin(new Insets(2, 14, 2, 14));
            jcb_1.setOpaque(true);
            jcb_1.setFont(new Font("Dialog", Font.BOLD, 12));
            jcb_1.setBackground(new Color(204, 204, 204));
            jcb_1.setForeground(Color.black);
            jcb_1.setEnabled(true);
            jcb_1.setVisible(true);
        }
        catch (Exception e){
            e.printStackTrace();
        }
	
		
	    Insets jscrollp_2Ins = null;
        Font jscrollp_2Font = dfont;
		// jscrollp_2 sits above jscrollp_1: its top is at 5 units and its height of 26 ends at 31,
		// before the table pane starts at 36.
		try {
            //jscrollp_2 coordinates are in Dialog Units.  jscrollp_2 is a child of the SelectorListForm.
        	DUPositionComponent(jscrollp_2, 11, 5, 229, 26, saveIns);
            jscrollp_2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
            jscrollp_2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jscrollp_2.setOpaque(false);
            jscrollp_2.setFont(jscrollp_2Font);
            jscrollp_2.setBackground(new Color(204, 204, 204));
            jscrollp_2.setForeground(Color.black);
            jscrollp_2.setEnabled(true);
            jscrollp_2.setVisible(true);
            jscrollp_2Ins = jscrollp_2.getInsets();
        }
        catch (Exception e){
            e.printStackTrace();
        }
	
	
        try {
            //jtexta_1 coordinates are in Dialog Units.  jtexta_1 is a child of jscrollp_2.
        	DUPositionComponent(jtexta_1, 5, 5, 219, 16, jscrollp_2Ins);
            jtexta_1.setLineWrap(true);
            jtexta_1.setOpaque(true);
            jtexta_1.setFont(jscrollp_2Font);
            jtexta_1.setBackground(SystemColor.inactiveCaptionText);
            jtexta_1.setForeground(Color.black);
            jtexta_1.setEnabled(true);
            jtexta_1.setVisible(true);
        }
        catch (Exception e){
            e.printStackTrace();
        }
	
		
        contentPaneLayout.setResizePercent(jscrollp_1, new Rectangle(0, 0, 0, 0));
        contentPaneLayout.setResizePercent(jcb_1, new Rectangle(0, 0, 0, 0));
        contentPaneLayout.setResizePercent(jscrollp_2, new Rectangle(0, 0, 0, 0));


        // Runs after layout is complete; readFDX does nothing here, and both return values are
        // ignored.
        readFDX();
        SelectorListForm_objectCreated(new EventData(this));
        setResizable(true);
        return ok;
	}

	/**
	 * With true, the call does not return until the modal dialog is hidden, because the
	 * constructor makes the dialog modal.
	 */
	public boolean create(boolean isvisible) throws Exception
	{
		boolean ok = createTheForm();
		setVisible(isvisible);
		return ok;
	}
    
    public boolean create() throws Exception{
    		return create(true);
    }
    /**
     * Sets the exchange object first, so __fdx is non-null before Select can write into it.
     */
    public boolean create(SelectorListFormFDX fdx) throws Exception
    {
	    setFDX(fdx);
	    return create();
    }

    /**
     * Disposes the dialog. Only a dialog marked as main form also runs garbage collection and
     * finalization and ends the JVM with status 0.
     */
    public synchronized boolean destroy()
    {
        if ( this instanceof Window ) {
            ((Window) this).dispose();
        } else {
            ((Container) this).removeNotify();
        }

		if ( isMainForm() ) {
	        System.gc();
	        System.runFinalization();
	        System.exit(0);
		}
        return true;
    }

    /**
     * Accepts only a SelectorListFormFDX, and any other type throws ClassCastException. A null is
     * stored as is, which makes Select fail later.
     */
    public boolean setFDX(Object fdx)
    {
    	__fdx = (SelectorListFormFDX) fdx;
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

    private boolean defaultHandleEvent( Event event )
    {
        defaultProcessEvent( new AWTEvent( event ) );
        return false;
    }
    private void defaultProcessEvent(java.awt.AWTEvent event)
    {
        super.processEvent( event );
    }

                                                                                                                
	/* Begin WindowListener implementation */
	public void windowClosed(WindowEvent e)
	{
	}

	public void windowOpened(WindowEvent e)
	{
	}

	/**
	 * Reacts only to this dialog closing: it is hidden and destroyed, and __fdx is left untouched.
	 */
	public void windowClosing(WindowEvent e)
	{
	    if ( e.getSource() == this ) {
	        SelectorListForm_windowClosing(e);
	        return;
	    }
	    unhandledEvent("java.awt.event.WindowListener", "windowClosing", e);
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowActivated(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowDeactivated(WindowEvent e)
	{
	}

	/* End WindowListener implementation */

	/* Begin ActionListener implementation */
	public void actionPerformed(ActionEvent e)
	{
	    if (e.getSource() == jcb_1) {
	        jcb_1_actionPerformed(e);
	        return;
	    }
	    unhandledEvent("java.awt.event.ActionListener", "actionPerformed", e);
	}

	/**
	 * Passing true makes the dialog modal over parent.
	 */
	public SelectorListForm(Frame parent) 
	{
		super(parent, true);
	}                                                                           
    /**
     * Forwards every event unchanged to the JDialog processing.
     */
    public void processEvent(java.awt.AWTEvent event)
    {
        defaultProcessEvent(event);
    }
    private void unhandledEvent(String listenerName, String methodName, Object event)
	{
	}

	/**
	 * Takes the row index chosen in jtable_1, reads that row from mtm_slist as a String[] and
	 * keeps element 0. getSelectedRow returns -1 when nothing is selected. Both mtm_slist and
	 * __fdx must be set before this runs.
	 */
	public void selector_valueChanged()  {
		String[] selList = (String[])(mtm_slist.getValueAt(jtable_1.getSelectedRow()));
		__fdx.setorNme = selList[0];
		
	}
	public void setDisplayText(String t){
		this.jtexta_1.setText(t);
		
	}
	public void setNameString(String nm){
		nameStr = nm;
	}
	
	/**
	 * False by default, so destroy only disposes the dialog unless setMainForm(true) was called.
	 */
	protected boolean __mainForm = false;
	protected SelectorListFormFDX __fdx;

	protected JScrollPane jscrollp_1 = new JScrollPane();
	protected JTable jtable_1 = new JTable();
	protected JButton jcb_1 = new JButton();
	protected JScrollPane jscrollp_2 = new JScrollPane();
	protected JTextArea jtexta_1 = new JTextArea();
	String nameStr = new String();
	/**
	 * Row source read by selector_valueChanged. Nothing in this class assigns it, so it must be
	 * set from within the package before Select is pressed.
	 */
	MyTableModel mtm_slist;
	
	private boolean SelectorListForm_objectCreated(EventData eventdata)
	{

		return false;
	}

	private boolean SelectorListForm_windowClosing(WindowEvent eventdata)
	{
		this.setVisible(false);    
		destroy();
		return false;
	}

	/**
	 * Stores the selection before hiding and disposing, so the value is already in __fdx when the
	 * blocked create() returns. hide() has the same effect as setVisible(false).
	 */
	private void jcb_1_actionPerformed(ActionEvent eventdata)
	{
		writeFDX();
		selector_valueChanged();    
		this.hide();    
		destroy();
	}


	}
