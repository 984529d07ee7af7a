/*
 * Builds and runs a window that shows an account's balance, fee and transaction history, and lets
 * the user post an amount of a chosen type through a remote finance object. The owner must call
 * setParent and setComponent before create(). create() builds the controls and runs per-control
 * creation handlers that read from parent and finance. It then loads the history into the grid and
 * shows the frame. The history arrives as a remote result set that is converted and handed to
 * query_1, which feeds grid_1. Clicking Add, or calling handleSubmit, posts the amount, reloads
 * the history and refreshes the figures. Closing the window releases the finance object and
 * disposes the frame, and status text goes to lb_status and is echoed to the parent.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import com.sybase.CORBA.jdbc102.SQL;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.rmi.RemoteException;

import powersoft.powerj.db.DataFillEvent;
import powersoft.powerj.db.DataFillListener;
import powersoft.powerj.db.NearestTransactionFilter;
import powersoft.powerj.db.jdbc_sql.Query;
import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.jaguar.InitialContext;
import powersoft.powerj.jaguar.InitialContextException;
import powersoft.powerj.ui.MultiLineLabel;
import powersoft.powerj.ui.PictureBox;
import powersoft.powerj.ui.ResizePercentLayout;
import powersoft.powerj.ui.grid.DBGrid;

class FinancialForm extends java.awt.Frame implements WindowListener, ActionListener, DataFillListener
{
/**
 * When true, destroy() ends the whole JVM after disposing the frame. Set it through setMainForm
 * before the window is closed.
 */
protected boolean __mainForm;

protected PictureBox pictb_1 = new PictureBox();
protected PictureBox pictb_2 = new PictureBox();
protected Label label_24 = new Label();
protected Label label_25 = new Label();
protected Label label_26 = new Label();
protected Label label_20 = new Label();
protected Label label_21 = new Label();
protected TextField textf_1 = new TextField();
protected TextField textf_3 = new TextField();
protected Label label_23 = new Label();
protected MultiLineLabel mlabel_1 = new MultiLineLabel();
protected Label label_balance = new Label();
protected Label label_loan = new Label();
protected Label label_fee = new Label();
protected Button cb_add = new Button();
protected Label label_name = new Label();
protected Label label_ssn = new Label();
protected Label label_1 = new Label();
protected DBGrid grid_1 = new DBGrid();
/**
 * Named "FinancialForm.query_1" in createTheForm, and FinancialForm_objectCreated looks it up by
 * that exact name, so the two strings must stay in step. Its rows come from a result set object
 * supplied at run time, not from its own SQL text.
 */
protected Query query_1 = new Query();
/**
 * Holds status messages with the newest first, because setMessage inserts at index 0.
 */
protected List lb_status = new List();
protected Choice choice_type = new Choice();

        // results framework variables
        protected SVUFinanceHome svufinancehome = null;

// dialog unit conversion methods
	public Rectangle DURectangle(int x, int y, int w, int h) {
		// Converts dialog units to pixels from the current font. A horizontal unit is a quarter of
		// the average character width, and a vertical unit is a quarter of half the font height.
		// With no font metrics, every value becomes 0.
		final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());
		// Integer division truncates the average width before it becomes a double. Example: an
		// alphabet width of 364 px over 52 letters gives fw 7, and a height of 16 gives fh 8. So
		// (206, 86, 440, 258) maps to x = round(360.5) = 361, y = 172, width = 770 and height =
		// 516.
		double fw = fm != null ? fm.stringWidth(alphabet) / alphabet.length() : 0;
		double fh = fm != null ? fm.getHeight() / 2.0 : 0.0; 
		return new Rectangle((int) Math.round(fw * x / 4.0), (int) Math.round(fh * y / 4.0), (int) Math.round(fw * w / 4.0), (int) Math.round(fh * h / 4.0));
	}
	public void DUPositionComponent(Component comp, int x, int y, int w, int h, Insets formInsets) {
		Rectangle rect = DURectangle(x, y, w, h);
		// Child controls are shifted by the frame's left and top insets, so dialog-unit 0,0 is the
		// inside corner of the border. The frame itself is not shifted, but the bottom inset is
		// added to its height.
		if (comp != this && formInsets != null) {
			rect.x += formInsets.left;
			rect.y += formInsets.top;
		}
		if (comp == this && formInsets != null && formInsets.bottom > 0) {
			rect.height += formInsets.bottom;
		}
		comp.setBounds(rect);
	}
public void setMainForm(boolean isMainForm)
{
__mainForm = isMainForm;
}
public boolean isMainForm()
{
return __mainForm;
}
private boolean createTheForm()
		throws Exception
{
	
	Container contentPane = getContentPane();
	Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
	setFont(defaultFont);

	boolean retval = true;

	// make sure Frame native peer has not been disposed
	addNotify();
	// The peer created by addNotify gives real border insets and font metrics. Without it they can
	// read as zero, and every position computed below would be off.
	Insets formInsets = (Insets) contentPane.getInsets().clone();		
	contentPane.setBackground(Color.white);
	contentPane.setForeground(Color.black);
	// set the layout for adjusting control size and position at runtime
	ResizePercentLayout layout = new ResizePercentLayout();
	// ResizePercentLayout places the controls at run time using the rectangles registered near the
	// end of this method.
	contentPane.setLayout(layout);
	// add controls

	contentPane.add(pictb_1);
	contentPane.add(pictb_2);
	contentPane.add(label_24);
	contentPane.add(label_25);
	contentPane.add(label_26);
	contentPane.add(label_20);
	contentPane.add(label_21);
	contentPane.add(textf_1);
	contentPane.add(textf_3);
	contentPane.add(label_23);
	contentPane.add(mlabel_1);
	contentPane.add(label_balance);
	contentPane.add(label_loan);
	contentPane.add(label_fee);
	contentPane.add(cb_add);
	contentPane.add(label_name);
	contentPane.add(label_ssn);
	contentPane.add(choice_type);
	contentPane.add(label_1);
	contentPane.add(grid_1);
	contentPane.add(lb_status);
	// position window according to dialog units
	DUPositionComponent(this, 206, 86, 440, 258, formInsets);
	// add listeners
	addWindowListener((WindowListener)this);

	query_1.setTraceToLog(true);
	query_1.setName("FinancialForm.query_1");
	// The transaction is searched for starting from this form. query_1 is only bound to it here;
	// the actual rows are supplied later.
	query_1.setTransactionObject(powersoft.powerj.db.Query.findTransactionByName(null, false, new NearestTransactionFilter(this)));
	query_1.setOwner(this);
	
	// Each control is set up in its own try block, so a failure on one control is printed and the
	// rest of the form is still built.
	try
	{
		DUPositionComponent(pictb_1, 40, 30, 76, 17, formInsets);
		pictb_1.setFont(defaultFont);
		pictb_1.setBackground(Color.white);
		pictb_1.setForeground(Color.black);
		pictb_1.setEnabled(true);
		pictb_1.setVisible(true);
// constraint(s)
        	Rectangle pictb_1_size_rect = DURectangle(0, 0, 76, 17);
        	pictb_1.setSize(pictb_1_size_rect.width, pictb_1_size_rect.height);

	pictb_1.setImagePosition(0);

	}
	catch(Exception e_pictb_1)
	{
		e_pictb_1.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(pictb_2, 15, 9, 125, 23, formInsets);
		pictb_2.setFont(defaultFont);
		pictb_2.setBackground(Color.white);
		pictb_2.setForeground(Color.black);
		pictb_2.setEnabled(true);
		pictb_2.setVisible(true);
// constraint(s)
        	Rectangle pictb_2_size_rect = DURectangle(0, 0, 125, 23);
        	pictb_2.setSize(pictb_2_size_rect.width, pictb_2_size_rect.height);

	pictb_2.setImagePosition(0);

	}
	catch(Exception e_pictb_2)
	{
		e_pictb_2.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(label_24, 15, 143, 50, 13, formInsets);
		label_24.setText("Balance");
		label_24.setAlignment(Label.LEFT);
		label_24.setFont(defaultFont);
		label_24.setBackground(Color.white);
		label_24.setForeground(Color.black);
		label_24.setEnabled(true);
		label_24.setVisible(true);
	}
	catch(Exception e_label_24)
	{
		e_label_24.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(label_25, 15, 155, 60, 13, formInsets);
		label_25.setText("Amount");
		label_25.setAlignment(Label.LEFT);
		label_25.setFont(defaultFont);
		label_25.setBackground(Color.white);
		label_25.setForeground(Color.black);
		label_25.setEnabled(true);
		label_25.setVisible(true);
	}
	catch(Exception e_label_25)
	{
		e_label_25.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(label_26, 15, 168, 60, 13, formInsets);
		label_26.setText("Fee");
		label_26.setAlignment(Label.LEFT);
		label_26.setFont(defaultFont);
		label_26.setBackground(Color.white);
		label_26.setForeground(Color.black);
		label_26.setEnabled(true);
		label_26.setVisible(true);
	}
	catch(Exception e_label_26)
	{
		e_label_26.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(label_20, 156, 42, 140, 10, formInsets);
		label_20.setText("Your checking account balance is:");
		label_20.setAlignment(Label.LEFT);
		label_20.setFont(defaultFont);
		label_20.setBackground(Color.white);
		label_20.setForeground(Color.black);
		label_20.setEnabled(true);
		label_20.setVisible(true);
	}
	catch(Exception e_label_20)
	{
		e_label_20.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(label_21, 156, 63, 140, 9, formInsets);
		label_21.setText("Amount:");
		label_21.setAlignment(Label.LEFT);
		label_21.setFont(defaultFont);
		label_21.setBackground(Color.white);
		label_21.setForeground(Color.black);
		label_21.setEnabled(true);
		label_21.setVisible(true);
	}
	catch(Exception e_label_21)
	{
		e_label_21.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(textf_1, 311, 59, 105, 13, formInsets);
		textf_1.setFont(defaultFont);
		textf_1.setBackground(Color.white);
		textf_1.setForeground(Color.black);
		textf_1.setEnabled(true);
		textf_1.setVisible(true);

	}
	catch(Exception e_textf_1)
	{
		e_textf_1.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(textf_3, 311, 37, 106, 14, formInsets);
		// Display only. It is filled with the balance by label_loan_objectCreated and again after
		// each Add.
		textf_3.setEditable(false);
		textf_3.setFont(defaultFont);
		textf_3.setBackground(Color.white);
		textf_3.setForeground(Color.black);
		textf_3.setEnabled(true);
		textf_3.setVisible(true);
	}
	catch(Exception e_textf_3)
	{
		e_textf_3.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(label_23, 155, 134, 70, 9, formInsets);
		label_23.setText("History");
		label_23.setAlignment(Label.LEFT);
		label_23.setFont(defaultFont);
		label_23.setBackground(Color.white);
		label_23.setForeground(Color.black);
		label_23.setEnabled(true);
		label_23.setVisible(true);
	}
	catch(Exception e_label_23)
	{
		e_label_23.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(mlabel_1, 20, 57, 110, 74, formInsets);
		mlabel_1.setText("Select the amount you wish to transfer as well as any monies you may need to take from your loan to cover expenses.  Your balance must be greater than 0 to save the transfers.  Click on the submit button to place your order");
		mlabel_1.setAlignment(Label.LEFT);
		mlabel_1.setFont(defaultFont);
		mlabel_1.setBackground(Color.white);
		mlabel_1.setForeground(Color.black);
		mlabel_1.setEnabled(true);
		mlabel_1.setVisible(true);
	}
	catch(Exception e_mlabel_1)
	{
		e_mlabel_1.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(label_balance, 91, 143, 44, 13, formInsets);
		label_balance.setText("");
		label_balance.setAlignment(Label.LEFT);
		label_balance.setFont(defaultFont);
		label_balance.setBackground(Color.white);
		label_balance.setForeground(Color.black);
		label_balance.setEnabled(true);
		label_balance.setVisible(true);
	}
	catch(Exception e_label_balance)
	{
		e_label_balance.printStackTrace();
	}
	// Each creation handler runs right after its control is configured and before the form is
	// shown. The handlers call finance and parent, which must already be set.
	label_balance_objectCreated(new EventData(label_balance));
	
	try
	{
		DUPositionComponent(label_loan, 91, 156, 44, 13, formInsets);
		label_loan.setText("");
		label_loan.setAlignment(Label.LEFT);
		label_loan.setFont(defaultFont);
		label_loan.setBackground(Color.white);
		label_loan.setForeground(Color.black);
		label_loan.setEnabled(true);
		label_loan.setVisible(true);
	}
	catch(Exception e_label_loan)
	{
		e_label_loan.printStackTrace();
	}
	label_loan_objectCreated(new EventData(label_loan));
	
	try
	{
		DUPositionComponent(label_fee, 91, 169, 44, 13, formInsets);
		label_fee.setText("");
		label_fee.setAlignment(Label.LEFT);
		label_fee.setFont(defaultFont);
		label_fee.setBackground(Color.white);
		label_fee.setForeground(Color.black);
		label_fee.setEnabled(true);
		label_fee.setVisible(true);
	}
	catch(Exception e_label_fee)
	{
		e_label_fee.printStackTrace();
	}
	label_fee_objectCreated(new EventData(label_fee));
	
	try
	{
		// The form itself handles the click and routes it by source in actionPerformed.
		cb_add.addActionListener((ActionListener)this);
		DUPositionComponent(cb_add, 150, 104, 70, 18, formInsets);
		cb_add.setLabel("Add");
		cb_add.setFont(defaultFont);
		cb_add.setBackground(Color.lightGray);
		cb_add.setForeground(Color.black);
		cb_add.setEnabled(true);
		cb_add.setVisible(true);
	}
	catch(Exception e_cb_add)
	{
		e_cb_add.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(label_name, 315, 4, 96, 13, formInsets);
		label_name.setText("");
		label_name.setAlignment(Label.CENTER);
		label_name.setFont(defaultFont);
		label_name.setBackground(Color.white);
		label_name.setForeground(Color.black);
		label_name.setEnabled(true);
		label_name.setVisible(true);
	}
	catch(Exception e_label_name)
	{
		e_label_name.printStackTrace();
	}
	label_name_objectCreated(new EventData(label_name));
	
	try
	{
		DUPositionComponent(label_ssn, 315, 18, 95, 18, formInsets);
		label_ssn.setText("");
		label_ssn.setAlignment(Label.CENTER);
		label_ssn.setFont(defaultFont);
		label_ssn.setBackground(Color.white);
		label_ssn.setForeground(Color.black);
		label_ssn.setEnabled(true);
		label_ssn.setVisible(true);
	}
	catch(Exception e_label_ssn)
	{
		e_label_ssn.printStackTrace();
	}
	label_ssn_objectCreated(new EventData(label_ssn));
	
	try
	{
		DUPositionComponent(choice_type, 310, 78, 105, 13, formInsets);
		choice_type.setFont(defaultFont);
		choice_type.setBackground(Color.white);
		choice_type.setForeground(Color.black);
		choice_type.setEnabled(true);
		choice_type.setVisible(true);
		// The selected string is passed unchanged as the transaction type in
		// cb_add_actionPerformed.
		choice_type.addItem("Transfer");
		choice_type.addItem("Loan");
	}
	catch(Exception e_choice_type)
	{
		e_choice_type.printStackTrace();
	}
	
	try
	{
		DUPositionComponent(label_1, 155, 78, 126, 13, formInsets);
		label_1.setText("Type of Transaction:");
		label_1.setAlignment(Label.LEFT);
		label_1.setFont(defaultFont);
		label_1.setBackground(Color.white);
		label_1.setForeground(Color.black);
		label_1.setEnabled(true);
		label_1.setVisible(true);
	}
	catch(Exception e_label_1)
	{
		e_label_1.printStackTrace();
	}
	
	try
	{
		// A dataFillEnd from this grid makes grid_1_dataFillEnd set the column labels and header
		// colour again after each fill.
		grid_1.addDataFillListener((DataFillListener)this);
		grid_1.setDataTrackRow(true);
		grid_1.setDataKeptRows(0);
		grid_1.setDataGuardRows(0);
		DUPositionComponent(grid_1, 155, 147, 230, 61, formInsets);
		grid_1.setNumColumns(5);
		grid_1.setNumRows(10);
		grid_1.setShowHorizontalHeader(true);
		grid_1.setShowVerticalHeader(false);
		grid_1.setShowColumnLines(true);
		grid_1.setShowRowLines(true);
		grid_1.setFullRowSelection(true);
		grid_1.setLiveEditMode(false);
		grid_1.setMultipleSelection(false);
		grid_1.setResizableColumns(false);
		grid_1.setResizableRows(false);
		grid_1.setReadOnly(true);
		grid_1.setFont(defaultFont);
		grid_1.setBackground(-997, -997, Color.white);
		grid_1.setForeground(-997, -997, Color.black);
		// Four result columns are bound. grid_1_dataFillEnd labels them Type, Date, Amount and
		// Remarks in that order.
		grid_1.setDataColumns("1;2;3;4");
		grid_1.setDataSource(query_1);
		grid_1.setEnabled(true);
		grid_1.setVisible(true);
		grid_1.setHorizSBDisplay(0);
		grid_1.setVertSBDisplay(0);
		
	}
	catch(Exception e_grid_1)
	{
		e_grid_1.printStackTrace();
	}
	grid_1_objectCreated(new EventData(grid_1));
	
	try
	{
		DUPositionComponent(lb_status, 25, 217, 386, 18, formInsets);
		lb_status.setFont(defaultFont);
		lb_status.setBackground(Color.white);
		lb_status.setForeground(Color.blue);
		lb_status.setEnabled(true);
		lb_status.setVisible(true);
	}
	catch(Exception e_lb_status)
	{
		e_lb_status.printStackTrace();
	}
	// Every control added above is registered here with an all-zero rectangle. A new control needs
	// both the add call and a matching entry here.
	layout.setResizePercent(pictb_1, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(pictb_2, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_24, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_25, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_26, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_20, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_21, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(textf_1, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(textf_3, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_23, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(mlabel_1, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_balance, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_loan, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_fee, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(cb_add, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_name, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_ssn, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(choice_type, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(label_1, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(grid_1, new Rectangle(0, 0, 0, 0));
	layout.setResizePercent(lb_status, new Rectangle(0, 0, 0, 0));
	// set datawindow properties
	query_1.setAutoEdit(true);

	query_1.setAllowUpdates(true);

	query_1.setUpdateConnectionMode(0);
	query_1.setUpdateMode(0);
	query_1.setUpdateType(0);
	query_1.setKeyUpdate(0);
	query_1.setBindUpdates(true);

	query_1.setQueryTimeout(0);
	// No SQL text is set. The rows come from the result set object passed in by
	// FinancialForm_objectCreated and cb_add_actionPerformed.
	query_1.setSQL("");
	query_1.setStatementReturns(0);

	// If the named context is absent, svufinancehome stays null. A context not set to use
	// javax.naming throws out of createTheForm and so out of create(). Connect and lookup failures
	// are only printed.
	InitialContext jctxt_svufinancehome = InitialContext.findByName("SVU.jctx_1");
		if (jctxt_svufinancehome != null) 
        	{
            	    if( ! jctxt_svufinancehome.getUseJavaxNaming())
            		throw new InitialContextException("EJBs require javax.naming to be specified.");
                try
                {
                    if(! jctxt_svufinancehome.connect())
                    	    throw new InitialContextException("ORB not connected");
		    svufinancehome = (SVUFinanceHome)jctxt_svufinancehome.lookup("SVUFinance");
                } catch(java.lang.Throwable e) { e.printStackTrace(); }
            }
	// The query moves to its first row only when it opens successfully.
	if(query_1.open())
		query_1.moveNext(true, true);
	setResizable(true);
	

	return retval;
}
public boolean create()
		throws Exception
{
	boolean retval = true;
	
	// createTheForm either returns true or throws, so retval is true whenever the creation handler
	// and setVisible are reached.
	retval = retval && createTheForm();
	// trigger creation event
	FinancialForm_objectCreated(new EventData(this));
	// The form becomes visible only after the creation handler has tried to load the images and
	// history.
	setVisible(true);
	return retval;
}
public synchronized boolean destroy()
{
	// The query is closed and destroyed before the frame is disposed.
	query_1.close();
	query_1.destroy();

	// A Frame is always a Window, so dispose runs here.
	if (this instanceof Window)
		((Window) this).dispose();
	else
		removeNotify();

	// For the main form, the JVM exits after a GC and finalization pass, so destroy() never
	// returns in that case.
	if (isMainForm())
	{
		System.gc();
		System.runFinalization();
		System.exit(0);
	}
	return true;
}
private boolean defaultHandleEvent(Event event)
{
	defaultProcessEvent(new AWTEvent(event));
	return false;
}
private void defaultProcessEvent(java.awt.AWTEvent event)
{
	// Passes events straight to Frame's own handling, which dispatches them to the registered
	// listeners.
	super.processEvent(event);
}
public void windowClosed(WindowEvent event) 
{
}
public void windowOpened(WindowEvent event) 
{
}
/**
 * Closing this frame removes the bean and re-enables the parent's button.
 */
public void windowClosing(WindowEvent event) 
{
	Object eventTarget = event.getSource();

	// Only closing events from this frame are acted on. Any other source goes to unhandledEvent,
	// whose body is empty.
	if (eventTarget == this) 
	{
		FinancialForm_windowClosing(event);
	}
	else
	{
		unhandledEvent("java.awt.event.WindowListener", "windowClosing", event);
	
	}
}
public void windowIconified(WindowEvent event) 
{
}
public void windowActivated(WindowEvent event) 
{

}
public void windowDeiconified(WindowEvent event) 
{

}
public void windowDeactivated(WindowEvent event) 
{

}
public void actionPerformed(ActionEvent event) 
{
	Object eventTarget = event.getSource();

	// Only clicks from cb_add are handled. Every other source goes to the empty unhandledEvent.
	if (eventTarget == cb_add) 
	{
		cb_add_actionPerformed(event);
	}
	else
	{
		unhandledEvent("java.awt.event.ActionListener", "actionPerformed", event);
	
	}
}
public void dataFillEnd(DataFillEvent event) 
{
	Object eventTarget = event.getSource();

	if (eventTarget == grid_1) 
	{
		grid_1_dataFillEnd(event);
	}
	else
	{
		unhandledEvent("powersoft.powerj.db.DataFillListener", "dataFillEnd", event);
	
	}
}
public void dataFillBegin(DataFillEvent event) 
{


}

public FinancialForm()
{	
	super();
}
public void processEvent(java.awt.AWTEvent event)
{
	defaultProcessEvent(event);
}
private void unhandledEvent(String listenerName, String methodName, Object event)
{


}
// Stub for old base window function
public Container getContentPane()
{
	// Returns the frame itself, so every add, layout and inset call made through getContentPane
	// acts directly on the frame.
	return this;
}

        //results framework methods
        SVU parent;
        /**
         * The remote finance object set through setComponent. Every balance, fee, history and post
         * call goes through it, and cb_add_actionPerformed replaces it after a remote failure.
         */
        SVUFinance finance;

        public Object getComponent() {
		return (Object) finance;
        }
        public void setComponent(Object comp) {
		this.finance = (SVUFinance) comp;
        } 
       
	public void handleSubmit() {
		// cb_add_actionPerformed never reads its event, so null is accepted and a submit behaves
		// exactly like pressing Add.
		cb_add_actionPerformed(null);
        }

        public void setMessage(String message) {
                // Index 0 puts the newest message at the top. The message is also forwarded, so
                // parent must be set before any message is posted.
                lb_status.addItem(message,0);
                parent.setMessage(message);
        } 
         

        public void setParent(SVU svu) {
                this.parent = svu;
        }

private boolean FinancialForm_objectCreated(EventData event)
 
{

	this.setTitle("Financial Services");
	// The wait cursor covers the image and history loading below. It is reset after both catch
	// blocks.
	this.setCursor(Frame.WAIT_CURSOR);
	// Rebinds the grid through the name that createTheForm gave to query_1.
	grid_1.setDataSource(powersoft.powerj.db.Query.findByName("FinancialForm.query_1", false));

	try {
        	// Images are read relative to the parent's code base. A malformed URL also skips the
        	// history load, because both are in the same try block.
        	pictb_1.setImage(new URL(parent.getCodeBase().toString() +
                                "/com/sybase/jaguar/sample/svu/3cap.gif"));
        	pictb_2.setImage(new URL(parent.getCodeBase().toString() +
                                "/com/sybase/jaguar/sample/svu/financetitle.gif"));

		// The remote result set is converted to a JDBC-style result set so query_1 can use it.
		// moveFirst then positions on the first row so the grid fills.
		ResultSet trs = finance.getFinancialHistory();
		jdbc.sql.ResultSet rs = SQL.getResultSet(trs);
      		(query_1).setResultSetObject(rs);
		query_1.moveFirst(true,true);

	} catch (java.net.MalformedURLException mue) {
		setMessage("Unable to load images from " + parent.getCodeBase().toString());
	}
	catch (RemoteException re) {
		setMessage("Unable to get financial history");
		setMessage(re.getMessage());
	}

	this.setCursor(Frame.DEFAULT_CURSOR);
	// Posted after success and after either of the two handled failures.
	setMessage("Financial Form Ready");

	return false;
}

private boolean FinancialForm_windowClosing(WindowEvent event)
 
{

	try {
		// A failure to release the remote object is only printed, so closing always goes ahead.
		finance.remove();
	} 
	catch (Exception e) {
		e.printStackTrace();
	}
	
	// Done before destroy(), which never returns on the main form because it exits the JVM.
	parent.enableButton("financial",true);
	this.hide();
	this.destroy();
	return false;
}

private boolean label_balance_objectCreated(EventData event)
 
{
	try {
		// On failure, the label shows the exception text instead of a number.
		label_balance.setText(Float.toString(finance.getBalance()));
	} 
	catch (Exception e) {
		setMessage("Unable to get current balance");
		label_balance.setText(e.getMessage());
	}
	return false;
}

private boolean label_loan_objectCreated(EventData event)
 
{
	try {
		// Writes the balance into textf_3, not label_loan. label_loan only gets text after a
		// successful Add.
		textf_3.setText(Float.toString(finance.getBalance()));
	} 
	catch (Exception e) {
		e.printStackTrace();
	}
	return false;
}

private boolean label_fee_objectCreated(EventData event)
 
{
	try {
		// A failure is printed and leaves the label empty.
		label_fee.setText(Float.toString(finance.getFee()));
	} 
	catch (Exception e) {
		e.printStackTrace();
	}
	return false;
}

private boolean cb_add_actionPerformed(ActionEvent event)
 
{
 	// The amount text is parsed by new Float below. Blank or non-numeric text throws
 	// NumberFormatException, which the last catch reports with its message. Example: "12.50" posts
 	// 12.5, while "abc" posts nothing.
 	String amount = textf_1.getText();
	String type = choice_type.getSelectedItem();

	try {
			// The post comes first, so the history, balance and fee read afterwards include it.
			finance.setFinancialData(type,
			       new Float(amount),
			       "From SVU Applet");
			ResultSet trs = finance.getFinancialHistory();
			jdbc.sql.ResultSet rs = SQL.getResultSet(trs);
			// Repaint is turned off while the grid's data is swapped and repositioned, then turned
			// back on.
			grid_1.setRepaint(false);
      			(query_1).setResultSetObject(rs);
			query_1.moveFirst(true,true);
			grid_1.setRepaint(true);
			// textf_3 and label_balance both show the new balance, each from its own remote call.
			// label_loan echoes the entered amount text.
			textf_3.setText(
				Float.toString(finance.getBalance()));
			label_balance.setText(
				Float.toString(finance.getBalance()));
			label_fee.setText(
				Float.toString(finance.getFee()));
			label_loan.setText(
				textf_1.getText());
	} 
	catch (RemoteException re) {
		// RemoteException is caught before the general branch because it is also an Exception.
		// Here the session is rebuilt: a new finance object is created from the home and given the
		// parent's id.
		re.printStackTrace();
		System.out.println(re.toString());
		setMessage("Unable to add financial transaction");
		setMessage("Your account balance must be above $0.  You should ask your parent for more money!");
		try {
			finance = null;
			// finance was cleared first, so any failure in creating or initialising the new object
			// is caught below and leaves finance null.
			finance = svufinancehome.create();
			finance.setId(parent.getId());
		}
		catch (Exception e) {
			e.printStackTrace();
			setMessage("Unable to create a new finance object");
		}
	} 
	catch (Exception e) {
		setMessage("Unable to add financial transaction");
		// Reports non-remote failures, such as unparsable amount text, with the exception's own
		// message.
		setMessage(e.getMessage());
	}
	return false;
}

private boolean label_name_objectCreated(EventData event)
 
{
	// Shows the parent's name. parent must be set before create().
	label_name.setText(parent.getName());
	return false;
}

private boolean label_ssn_objectCreated(EventData event)
 
{
	// Shows parent.getId(), the same id used to rebuild finance after a remote failure.
	label_ssn.setText(parent.getId());
	return false;
}

private void grid_1_dataFillEnd(DataFillEvent event)
 
{
	// Runs at the end of every fill, so these labels are set again each time the history is
	// reloaded.
	String[] labels = {"Type","Date","Amount","Remarks"};
        grid_1.setColumnLabels(labels);
        grid_1.setBackground(-1, -998, Color.blue);
}


private boolean grid_1_objectCreated(EventData event)
{

	// Rows repeat the two colours in this order, starting with gray.
	Color[] collist = {Color.gray,Color.white};
       	grid_1.setRepeatBackgroundColors(collist);
        grid_1.setBackground(-997, -997, -994);
        return false;
}

}
