/*
 * Shows a modal Add Selector dialog, laid out in dialog units, in which the user types a selector
 * into a wrapping text area prefilled with topic = '. Pressing Ok runs doErrorCheck and then
 * doSingleQuoteCheck. Each check reports a failure through its own ErrorDialog and leaves this
 * dialog open. Only when both checks pass is the typed text copied into __fdx.sname, after which
 * the dialog is hidden and disposed. Cancel and closing the window also hide and dispose it, but
 * without writing to __fdx, so sname keeps whatever value it had before.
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
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.FDX;
import powersoft.powerj.ui.ResizePercentLayout;

public class SelectorsAddForm extends JDialog implements WindowListener, ActionListener, FDX
{
	/**
	 * Exchange object; sname is written only when both checks pass after Ok.
	 */
	public static class SelectorsAddFormFDX
	{
	    public String sname;
	}
	/**
	 * Converts dialog units to pixels. A horizontal unit is a quarter of the truncated average
	 * letter width, and a vertical unit is a quarter of half the font height. With a 7-pixel
	 * average width and a 16-pixel font height, the dialog's width of 257 becomes round(257*7/4) =
	 * round(449.75) = 450 and its height of 95 becomes round(95*8/4) = 190. Without font metrics
	 * all values are 0.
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
	 * Children are offset by the container's left and top insets, while the dialog itself grows in
	 * height by the bottom inset instead. A null ins means no adjustment.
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
        this.setTitle("Add Selector");
        setResizable(true);
        Container contentPane = getContentPane();
        boolean ok = true;
        Font dfont = new Font("Dialog", Font.PLAIN, 12);
        setFont(dfont);
        // Runs before the insets are read and the components are measured, so the dialog is
        // displayable by then.
        addNotify();

        // A copy, so every child is offset by the same values even if the content pane's Insets
        // object changes later.
        Insets saveIns = (Insets) contentPane.getInsets().clone();
        contentPane.setBackground(new Color(204, 204, 204));
        contentPane.setForeground(Color.black);
        ResizePercentLayout contentPaneLayout = new ResizePercentLayout();
        contentPane.setLayout(contentPaneLayout);
        contentPane.add(jlabel_selectorName);
        contentPane.add(jcb_selectorOk);
        contentPane.add(jcb_selectorCancel);
        contentPane.add(jscrollp_1);
        jscrollp_1.getViewport().add(jtexta_selectorName);

        //SelectorsAddForm coordinates are in Dialog Units.
    	DUPositionComponent(this, 354, 135, 257, 95, saveIns);
        // Sends this dialog's window events to its own windowClosing handler.
        addWindowListener(this);

        // Each component is configured in its own try block, so a failure is printed and the rest
        // are still set up.
        try {
            //jlabel_selectorName coordinates are in Dialog Units.  jlabel_selectorName is a child of the SelectorsAddForm.
        	DUPositionComponent(jlabel_selectorName, 11, 10, 43, 11, saveIns);
            jlabel_selectorName.setText("Selector :");
            jlabel_selectorName.setVerticalAlignment(SwingConstants.CENTER);
            jlabel_selectorName.setHorizontalAlignment(SwingConstants.LEADING);
            jlabel_selectorName.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel_selectorName.setHorizontalTextPosition(SwingConstants.TRAILING);
            jlabel_selectorName.setOpaque(false);
            jlabel_selectorName.setFont(new Font("Dialog", Font.BOLD, 12));
            jlabel_selectorName.setBackground(new Color(204, 204, 204));
            jlabel_selectorName.setForeground(new Color(102, 102, 153));
            jlabel_selectorName.setEnabled(true);
            jlabel_selectorName.setVisible(true);
        }
        catch (Exception e){
            e.printStackTrace();
        }
	
	
        try {
            //jcb_selectorOk coordinates are in Dialog Units.  jcb_selectorOk is a child of the SelectorsAddForm.
        	jcb_selectorOk.addActionListener(this);
        	// Ok and Cancel share one row at 51 units, below the scroll pane, which spans 5 to 43
        	// units.
        	DUPositionComponent(jcb_selectorOk, 75, 51, 53, 14, saveIns);
            jcb_selectorOk.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_selectorOk.setText("Ok");
            jcb_selectorOk.setVerticalAlignment(SwingConstants.CENTER);
            jcb_selectorOk.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_selectorOk.setVerticalTextPosition(SwingConstants.CENTER);
            jcb_selectorOk.setHorizontalTextPosition(SwingConstants.TRAILING);
            jcb_selectorOk.setMargin(new Insets(2, 14, 2, 14));
            jcb_selectorOk.setOpaque(true);
            jcb_selectorOk.setFont(new Font("Dialog", Font.BOLD, 12));
            jcb_selectorOk.setBackground(new Color(204, 204, 204));
            jcb_selectorOk.setForeground(Color.black);
            jcb_selectorOk.setEnabled(true);
            jcb_selectorOk.setVisible(true);
        }
        catch (Exception e){
            e.printStackTrace();
        }
	
	
        try {
            //jcb_selectorCancel coordinates are in Dialog Units.  jcb_selectorCancel is a child of the SelectorsAddForm.
        	jcb_selectorCancel.addActionListener(this);
        	DUPositionComponent(jcb_selectorCancel, 160, 51, 59, 14, saveIns);
            jcb_selectorCancel.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_selectorCancel.setText("Cancel");
            jcb_selectorCancel.setVerticalAlignment(SwingConstants.CENTER);
            jcb_selectorCancel.setHorizontalAlignment(SwingConstants.CENTER);
            jcb_selectorCancel.setVerticalTextPosition(SwingConstants.CENTER);
            jcb_selectorCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
            jcb_selectorCancel.setMargin(new Insets(2, 14, 2, 14));
            jcb_selectorCancel.setOpaque(true);
            jcb_selectorCancel.setFont(new Font("Dialog", Font.BOLD, 12));
            jcb_selectorCancel.setBackground(new Color(204, 204, 204));
            jcb_selectorCancel.setForeground(Color.black);
            jcb_selectorCancel.setEnabled(true);
            jcb_selectorCancel.setVisible(true);
        }
        catch (Exception e){
            e.printStackTrace();
        }
	
		
	    // Stays null if the scroll pane block fails, and the text area is then placed without an
	    // inset offset.
	    Insets jscrollp_1Ins = null;
        Font jscrollp_1Font = dfont;
		try {
            //jscrollp_1 coordinates are in Dialog Units.  jscrollp_1 is a child of the SelectorsAddForm.
        	DUPositionComponent(jscrollp_1, 53, 5, 176, 38, saveIns);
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
	
	
        // Placed inside jscrollp_1 and offset by that pane's insets, since it lives in the pane's
        // viewport.
        try {
            //jtexta_selectorName coordinates are in Dialog Units.  jtexta_selectorName is a child of jscrollp_1.
        	DUPositionComponent(jtexta_selectorName, 5, 4, 165, 29, jscrollp_1Ins);
            jtexta_selectorName.setLineWrap(true);
            jtexta_selectorName.setToolTipText("Always start with \"topic = \'<name>\' AND value <value>");
            jtexta_selectorName.setOpaque(true);
            jtexta_selectorName.setFont(jscrollp_1Font);
            jtexta_selectorName.setBackground(Color.white);
            jtexta_selectorName.setForeground(Color.black);
            jtexta_selectorName.setEnabled(true);
            jtexta_selectorName.setVisible(true);
        }
        catch (Exception e){
            e.printStackTrace();
        }
	
		
        contentPaneLayout.setResizePercent(jlabel_selectorName, new Rectangle(0, 0, 0, 0));
        contentPaneLayout.setResizePercent(jcb_selectorOk, new Rectangle(0, 0, 0, 0));
        contentPaneLayout.setResizePercent(jcb_selectorCancel, new Rectangle(0, 0, 0, 0));
        contentPaneLayout.setResizePercent(jscrollp_1, new Rectangle(0, 0, 0, 0));


        // Runs after layout is complete; readFDX does nothing here, and the creation hook then
        // prefills the text area.
        readFDX();
        SelectorsAddForm_objectCreated(new EventData(this));
        setResizable(true);
        return ok;
	}

	/**
	 * With true, the call does not return until the modal dialog is hidden.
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
     * Sets the exchange object first, so __fdx is non-null before Ok can write into it.
     */
    public boolean create(SelectorsAddFormFDX fdx) throws Exception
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
     * Accepts only a SelectorsAddFormFDX, and any other type throws ClassCastException.
     */
    public boolean setFDX(Object fdx)
    {
    	__fdx = (SelectorsAddFormFDX) fdx;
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
	 * Reacts only to this dialog closing: it is hidden and destroyed, and __fdx is not written.
	 */
	public void windowClosing(WindowEvent e)
	{
	    if ( e.getSource() == this ) {
	        SelectorsAddForm_windowClosing(e);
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
	
                                                                                                                
	    // Routes each of the two buttons to its own handler; any other source gets no handling.
	    Object source = e.getSource();
	    if (source == jcb_selectorOk) {
	        jcb_selectorOk_actionPerformed(e);
	        return;
	    }
	    else if (source == jcb_selectorCancel) {
	        jcb_selectorCancel_actionPerformed(e);
	        return;
	    }
	    unhandledEvent("java.awt.event.ActionListener", "actionPerformed", e);
	}

	/**
	 * Passing true makes the dialog modal over parent.
	 */
	public SelectorsAddForm(Frame parent) 
	{
		super(parent, true);
	}                                                                           
    public void processEvent(java.awt.AWTEvent event)
    {
        defaultProcessEvent(event);
    }
    private void unhandledEvent(String listenerName, String methodName, Object event)
	{
	}

	/**
	 * Copies the text area content exactly as typed, without trimming, into __fdx.sname; __fdx
	 * must be non-null.
	 */
	public void selectorName_valueChanged()  {
		String sname = this.jtexta_selectorName.getText();
		__fdx.sname = sname;
		
	}
	/**
	 * Returns true when the text is acceptable, and false after showing an error dialog. Empty
	 * text fails at once. Otherwise only the part before the first = is checked: once trimmed, it
	 * must equal topic. For topic = 'news' the first token is topic followed by a space, which
	 * passes, while value = 3 gives value and fails. Text with no = is a single token, so a bare
	 * topic passes here. Text made only of = signs has no token, so nextToken throws and the
	 * syntax message is shown.
	 */
	public boolean doErrorCheck(){
		boolean error = true;
		StringTokenizer errorTokenizer = null;
		String startWord = null;
		String syntaxErrorMsg = "USAGE: Must start with \'topic = <name>\' and ";
				syntaxErrorMsg += "if value is required then add AND value <value>";
		String syntaxErrorMsgTitle = "Error in Selector Name";
		int tryCatchErr = 0;
		String text = this.jtexta_selectorName.getText();
		
		System.out.println("text = "+text);
		if((text.equals(""))|| (text == null)){
			String txtBoxEmptyMsg = "Value is empty.\n";
			txtBoxEmptyMsg += "USAGE: Must start with \'topic = <name>\' and ";
			txtBoxEmptyMsg += "if value is required then add AND value <value>";
			String txtBoxEmptyTitle = "Typed Selector Name is empty";
			error = false;
			doErrorDialog(txtBoxEmptyMsg,txtBoxEmptyTitle);
			return error;
		}
		try {
			 errorTokenizer = new StringTokenizer(text,"=");
			 startWord = errorTokenizer.nextToken();
			System.out.println("startWord "+startWord);
		} catch (NoSuchElementException f) {
			System.out.println("from inside catch");
			syntaxErrorMsgTitle = "Typed selector name is wrong";
			tryCatchErr = 1;
			error = false;
			doErrorDialog(syntaxErrorMsg,syntaxErrorMsgTitle);
		}
		// The flag keeps the comparison below from running on a null startWord after the catch.
		if (tryCatchErr != 1){		
		  if(startWord.trim().equals("topic")){
			error = true;
		   }else{
			System.out.println("from inside if trycatcherr !=1else");
			 error = false;
			  doErrorDialog(syntaxErrorMsg,syntaxErrorMsgTitle);
		     }
		}
		return error;
	
	}
	/**
	 * Opens a new ErrorDialog over a fresh JFrame and passes the message through its exchange
	 * object; an exception from its create() is printed and not rethrown.
	 */
	public void doErrorDialog(String msge, String msgeTitle){
		ErrorDialog err = new ErrorDialog(new JFrame());
		err.setTitle(msgeTitle);
		ErrorDialog.ErrorDialogFDX nfdx = new ErrorDialog.ErrorDialogFDX();
		nfdx.errmsg = msge;
		err.setFDX(nfdx);
		try{
		   err.create();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
	}
	/**
	 * Splits on single quotes and passes when at least two pieces remain and the quotes pair up.
	 * "topic = 'news'" gives "topic = " and "news" and passes. The prefilled "topic = '" gives one
	 * piece and fails. "topic = 'news" with no closing quote gives two pieces but fails.
	 */
	public boolean doSingleQuoteCheck(){
		boolean retVal = true;
		String text = this.jtexta_selectorName.getText();
		System.out.println("text in single quote = "+text);
		StringTokenizer sgltoken = new StringTokenizer(text,"\'");
		// The second test counts the quotes as the length lost by removing them. topic = 'a' is 11
		// characters and 9 without quotes, so it has 2 quotes, an even number. An empty name such
		// as topic = '' also has an even count but only the one token topic = , so it fails.
		if(sgltoken.countTokens() < 2 || (text.length() - text.replace("\'", "").length()) % 2 != 0){

			retVal = false;
			String msg = "Make sure you have single quotes around selector name, like '<name>' ";
			String msgTitle = "No single quotes around Selector Name";
			doErrorDialog(msg,msgTitle);
		}
		return retVal;

		
		}

	/**
	 * False by default, so destroy only disposes the dialog unless setMainForm(true) was called.
	 */
	protected boolean __mainForm = false;
	protected SelectorsAddFormFDX __fdx;

	protected JLabel jlabel_selectorName = new JLabel();
	protected JButton jcb_selectorOk = new JButton();
	protected JButton jcb_selectorCancel = new JButton();
	protected JScrollPane jscrollp_1 = new JScrollPane();
	protected JTextArea jtexta_selectorName = new JTextArea();

	private boolean SelectorsAddForm_objectCreated(EventData eventdata)
	{
		// On its own, this prefill passes doErrorCheck but fails doSingleQuoteCheck, so Ok is
		// refused until a name and a closing quote are typed.
		this.jtexta_selectorName.setText("topic = \'");

		return false;
	}

	private boolean SelectorsAddForm_windowClosing(WindowEvent eventdata)
	{
		this.setVisible(false);    
		destroy();
		return false;
	}

	/**
	 * Both checks always run, so a text with two problems brings up two error dialogs, and the
	 * form stays open unless both pass. The text is stored before hide and destroy, so it is
	 * already in __fdx when the blocked create() returns.
	 */
	private void jcb_selectorOk_actionPerformed(ActionEvent eventdata)
	{
		boolean retVal = doErrorCheck();
		boolean retVal1 = doSingleQuoteCheck();
		if((retVal == true)&&(retVal1 == true)){
			writeFDX();
			selectorName_valueChanged();    
			this.hide();    
			destroy();
		}
	}

	/**
	 * Closes without storing anything, so __fdx.sname keeps its earlier value.
	 */
	private void jcb_selectorCancel_actionPerformed(ActionEvent eventdata)
	{
		this.hide();    
		destroy();
	}


	}
