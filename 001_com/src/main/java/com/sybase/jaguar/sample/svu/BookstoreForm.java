/*
 * Builds a window where a user picks a semester and a major, browses the courses for that major
 * and the texts for a course, gathers texts in a bin list and orders them through the remote
 * bookstore object. create() first lays out every widget and query in createTheForm, then
 * BookstoreForm_objectCreated pulls semesters, majors, courses and books from bookstore and hands
 * each converted result set to the query behind a choice box or grid. Picking a major reloads the
 * courses, selecting a course row reloads the texts, and selecting a text row copies its first
 * cell into the bin, which submit turns into one addBook call per entry. setParent and
 * setComponent must both run before create(), because the load step and every status message use
 * parent and bookstore.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import com.sybase.CORBA.SystemException;
import com.sybase.CORBA.jdbc102.SQL;

import java.awt.Color;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CORBA.UNKNOWN;

import powersoft.powerj.db.DataFillEvent;
import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.grid.SelectEvent;

/**
 * Acts as its own listener for window, item, button, grid-fill and grid-select events; each
 * interface method checks the event source and forwards to a private handler named after the
 * widget.
 */
class BookstoreForm extends java.awt.Frame
implements java.awt.event.WindowListener, java.awt.event.ItemListener, java.awt.event.ActionListener, powersoft.powerj.db.DataFillListener, powersoft.powerj.ui.grid.SelectListener
{
	/**
	 * When true, destroy() ends the whole process after disposing the frame instead of only
	 * closing this window.
	 */
	protected boolean __mainForm;
	protected powersoft.powerj.ui.PictureBox pictb_1 = new powersoft.powerj.ui.PictureBox();
	/**
	 * Major picker: it shows column 1 of query_major, and it is the only widget whose item changes
	 * reload another list.
	 */
	protected powersoft.powerj.ui.DBChoice choice_1 = new powersoft.powerj.ui.DBChoice();
	protected java.awt.Button cb_remove = new java.awt.Button();
	protected java.awt.Label label_2 = new java.awt.Label();
	protected java.awt.Label label_3 = new java.awt.Label();
	protected java.awt.Label label_4 = new java.awt.Label();
	protected powersoft.powerj.ui.MultiLineLabel mlabel_1 = new powersoft.powerj.ui.MultiLineLabel();
	protected java.awt.Button cb_submit = new java.awt.Button();
	protected powersoft.powerj.ui.PictureBox pictb_2 = new powersoft.powerj.ui.PictureBox();
	/**
	 * Semester picker fed by query_semester; nothing listens to it, so its value is read only when
	 * an order is submitted.
	 */
	protected powersoft.powerj.ui.DBChoice choice_2 = new powersoft.powerj.ui.DBChoice();
	protected java.awt.Label label_1 = new java.awt.Label();
	/**
	 * The four queries are never filled by a statement of their own; their rows arrive later
	 * through setResultSetObject with data fetched from bookstore.
	 */
	protected powersoft.powerj.db.jdbc_sql.Query query_semester = new powersoft.powerj.db.jdbc_sql.Query();
	protected powersoft.powerj.db.jdbc_sql.Query query_major = new powersoft.powerj.db.jdbc_sql.Query();
	protected powersoft.powerj.db.jdbc_sql.Query query_courses = new powersoft.powerj.db.jdbc_sql.Query();
	protected powersoft.powerj.ui.grid.DBGrid grid_1 = new powersoft.powerj.ui.grid.DBGrid();
	protected powersoft.powerj.ui.grid.DBGrid grid_2 = new powersoft.powerj.ui.grid.DBGrid();
	protected powersoft.powerj.db.jdbc_sql.Query query_texts = new powersoft.powerj.db.jdbc_sql.Query();
	/**
	 * Shopping bin: holds the first grid_2 column of each text the user picked, one entry per
	 * click.
	 */
	protected java.awt.List lb_1 = new java.awt.List();
	protected java.awt.Label label_5 = new java.awt.Label();
	protected java.awt.Label label_6 = new java.awt.Label();
	/**
	 * Status log; setMessage inserts at index 0, so the newest message is always on top.
	 */
	protected java.awt.List lb_status = new java.awt.List();

	/**
	 * Host object that supplies the code base, the user's name, id, major and course, and also
	 * receives every status message.
	 */
	SVU parent;
	/**
	 * Remote bookstore object that answers every data request and takes the orders; it is set
	 * through setComponent.
	 */
	SVUBookstore bookstore;


	/**
	 * Converts layout units into pixels: a horizontal unit is a quarter of the average width of
	 * the 52 letters, a vertical unit a quarter of half the font height.
	 */
	public Rectangle 
	DURectangle(int x, int y, int w, int h)
	{
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		java.awt.FontMetrics fm = getFontMetrics(getFont());
  // The division is integer, so the average width is truncated; with no font metrics both scales
  // are 0 and every rectangle collapses to zero size.
  double fw = fm != null ? fm.stringWidth(alphabet)/alphabet.length() : 0;
  double fh = fm != null ? fm.getHeight()/2.0: 0.0;
		// Example: with an average width of 7 and a font height of 16 (so fh is 8), the input (40,
		// 35, 76, 18) gives x 70, y 70, width 133 and height 36.
		return new Rectangle(
		(int)Math.round(fw * (double)x / 4),
		(int)Math.round(fh * (double)y / 4),
		(int)Math.round(fw * (double)w / 4),
		(int)Math.round(fh * (double)h / 4));
	}

	/**
	 * Places a component from layout units; for children the rectangle is shifted by the frame's
	 * left and top insets so nothing sits under the border.
	 */
	public void 
	DUPositionComponent(java.awt.Component comp, int x, int y, int w, int h, Insets formInsets)
	{
		Rectangle rect = DURectangle(x, y, w, h);
		if(comp != this && formInsets != null)
		{
			rect.x += formInsets.left;
			rect.y += formInsets.top;
		}
		// For the frame itself the origin is kept and the bottom inset is added to the height so
		// the client area is not cut short.
		if(comp == this && formInsets != null && formInsets.bottom > 0)
			rect.height += formInsets.bottom;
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
	/**
	 * Builds the whole window in a fixed order: peer, layout and children, the form's own size,
	 * queries, then each widget in its own try block so one failing widget only prints a trace
	 * while the rest still appear.
	 */
	private boolean createTheForm() throws Exception
	{
		java.awt.Container contentPane = getContentPane();
		java.awt.Font defaultFont = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);

		setFont(defaultFont);
		boolean retval = true;

		// Creates the native peer first so that the insets read next reflect the real window
		// border rather than zero.
		addNotify();
		Insets formInsets = (Insets)contentPane.getInsets().clone();
		contentPane.setBackground(Color.white);
		contentPane.setForeground(Color.black);

		powersoft.powerj.ui.ResizePercentLayout layout = new powersoft.powerj.ui.ResizePercentLayout();
		contentPane.setLayout(layout);
		contentPane.add(pictb_1);
		contentPane.add(choice_1);
		contentPane.add(cb_remove);
		contentPane.add(label_2);
		contentPane.add(label_3);
		contentPane.add(label_4);
		contentPane.add(mlabel_1);
		contentPane.add(cb_submit);
		contentPane.add(pictb_2);
		contentPane.add(choice_2);
		contentPane.add(label_1);
		contentPane.add(grid_1);
		contentPane.add(grid_2);
		contentPane.add(lb_1);
		contentPane.add(label_5);
		contentPane.add(label_6);
		contentPane.add(lb_status);

		// Sizes the frame itself; the form is not shifted by the insets, only its height gains the
		// bottom inset.
		DUPositionComponent(this, 198, 91, 439, 249, formInsets);
		addWindowListener(this);

		query_semester.setTraceToLog(true);	// logging
		query_semester.setName("BookstoreForm.query_semester");
		query_semester.setTransactionObject( powersoft.powerj.db.Query.findTransactionByName(null, false, new powersoft.powerj.db.NearestTransactionFilter(this)));
		query_semester.setOwner(this);
		query_major.setTraceToLog(true);	// logging
		query_major.setName("BookstoreForm.query_major");
		query_major.setTransactionObject( powersoft.powerj.db.Query.findTransactionByName(null, false, new powersoft.powerj.db.NearestTransactionFilter(this)));
		query_major.setOwner(this);
		query_courses.setTraceToLog(true);	// logging
		query_courses.setName("BookstoreForm.query_courses");
		query_courses.setTransactionObject( powersoft.powerj.db.Query.findTransactionByName(null, false, new powersoft.powerj.db.NearestTransactionFilter(this)));
		query_courses.setOwner(this);
		query_texts.setTraceToLog(true);	// logging
		query_texts.setName("BookstoreForm.query_texts");
		query_texts.setTransactionObject( powersoft.powerj.db.Query.findTransactionByName(null, false, new powersoft.powerj.db.NearestTransactionFilter(this)));
		query_texts.setOwner(this);
		try
		 {
			DUPositionComponent(pictb_1, 40, 35, 76, 18, formInsets);
			pictb_1.setFont(defaultFont);
			pictb_1.setBackground(Color.white);
			pictb_1.setForeground(Color.black);
			pictb_1.setEnabled(true);
			pictb_1.setVisible(true);
			Rectangle pictb_1_size_rect = DURectangle(0, 0, 76, 18);
			pictb_1.setSize(pictb_1_size_rect.width, pictb_1_size_rect.height);
			pictb_1.setImagePosition(0);
		}
		catch(Exception e_pictb_1) 
		{
			e_pictb_1.printStackTrace();
		}
		try
		 {
			// Registering before the data source is set means item changes made while the choice
			// is being filled also reach choice_1_itemStateChanged.
			choice_1.addItemListener(this);
			DUPositionComponent(choice_1, 240, 47, 101, 18, formInsets);
			choice_1.setFont(defaultFont);
			choice_1.setBackground(Color.white);
			choice_1.setForeground(Color.black);
			choice_1.setDataColumns("1");
			choice_1.setDataSource( query_major);
			choice_1.setEnabled(true);
			choice_1.setVisible(true);
			choice_1.setDataTrackRow(false);
		}
		catch(Exception e_choice_1) 
		{
			e_choice_1.printStackTrace();
		}
		try
		 {
			cb_remove.addActionListener(this);
			DUPositionComponent(cb_remove, 160, 147, 60, 18, formInsets);
			cb_remove.setLabel("Remove >>");
			cb_remove.setFont(defaultFont);
			cb_remove.setBackground(Color.lightGray);
			cb_remove.setForeground(Color.black);
			cb_remove.setEnabled(true);
			cb_remove.setVisible(true);
		}
		catch(Exception e_cb_remove) 
		{
			e_cb_remove.printStackTrace();
		}
		try
		 {
			DUPositionComponent(label_2, 171, 52, 60, 12, formInsets);
			label_2.setText("Major");
			label_2.setAlignment(java.awt.Label.LEFT);
			label_2.setFont(defaultFont);
			label_2.setBackground(Color.white);
			label_2.setForeground(Color.black);
			label_2.setEnabled(true);
			label_2.setVisible(true);
		}
		catch(Exception e_label_2) 
		{
			e_label_2.printStackTrace();
		}
		try
		 {
			DUPositionComponent(label_3, 170, 74, 50, 13, formInsets);
			label_3.setText("Courses");
			label_3.setAlignment(java.awt.Label.LEFT);
			label_3.setFont(defaultFont);
			label_3.setBackground(Color.white);
			label_3.setForeground(Color.black);
			label_3.setEnabled(true);
			label_3.setVisible(true);
		}
		catch(Exception e_label_3) 
		{
			e_label_3.printStackTrace();
		}
		try
		 {
			DUPositionComponent(label_4, 165, 126, 66, 14, formInsets);
			label_4.setText("Available Texts");
			label_4.setAlignment(java.awt.Label.LEFT);
			label_4.setFont(defaultFont);
			label_4.setBackground(Color.white);
			label_4.setForeground(Color.black);
			label_4.setEnabled(true);
			label_4.setVisible(true);
		}
		catch(Exception e_label_4) 
		{
			e_label_4.printStackTrace();
		}
		try
		 {
			DUPositionComponent(mlabel_1, 25, 57, 126, 47, formInsets);
			mlabel_1.setText("Please choose the required major and field.  You can click on texts in the available texts and move them into your shopping bin.  Choose submit to place your order.");
			mlabel_1.setAlignment(0);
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
			cb_submit.addActionListener(this);
			DUPositionComponent(cb_submit, 45, 182, 75, 18, formInsets);
			cb_submit.setLabel("Submit");
			cb_submit.setFont(defaultFont);
			cb_submit.setBackground(Color.lightGray);
			cb_submit.setForeground(Color.black);
			cb_submit.setEnabled(true);
			cb_submit.setVisible(true);
		}
		catch(Exception e_cb_submit) 
		{
			e_cb_submit.printStackTrace();
		}
		try
		 {
			DUPositionComponent(pictb_2, 25, 13, 105, 22, formInsets);
			pictb_2.setFont(defaultFont);
			pictb_2.setBackground(Color.white);
			pictb_2.setForeground(Color.black);
			pictb_2.setEnabled(true);
			pictb_2.setVisible(true);
			Rectangle pictb_2_size_rect = DURectangle(0, 0, 105, 22);
			pictb_2.setSize(pictb_2_size_rect.width, pictb_2_size_rect.height);
			pictb_2.setImagePosition(0);
		}
		catch(Exception e_pictb_2) 
		{
			e_pictb_2.printStackTrace();
		}
		try
		 {
			DUPositionComponent(choice_2, 240, 30, 100, 13, formInsets);
			choice_2.setFont(defaultFont);
			choice_2.setBackground(Color.white);
			choice_2.setForeground(Color.black);
			choice_2.setDataColumns("1");
			choice_2.setDataSource( query_semester);
			choice_2.setEnabled(true);
			choice_2.setVisible(true);
			choice_2.setDataTrackRow(false);
		}
		catch(Exception e_choice_2) 
		{
			e_choice_2.printStackTrace();
		}
		try
		 {
			DUPositionComponent(label_1, 170, 30, 60, 13, formInsets);
			label_1.setText("Semester");
			label_1.setAlignment(java.awt.Label.LEFT);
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
			// grid_1 reports fills, which set its column labels, and row selections, which load
			// that course's texts into grid_2.
			grid_1.addDataFillListener(this);
			grid_1.addSelectListener(this);
			grid_1.setDataTrackRow(false);
			grid_1.setDataKeptRows(0);
			grid_1.setDataGuardRows(0);
			DUPositionComponent(grid_1, 240, 69, 135, 47, formInsets);
			grid_1.setNumColumns(5);
			grid_1.setNumRows(10);
			grid_1.setShowHorizontalHeader(true);
			grid_1.setShowVerticalHeader(false);
			grid_1.setShowColumnLines(false);
			grid_1.setShowRowLines(true);
			grid_1.setFullRowSelection(true);
			grid_1.setLiveEditMode(false);
			grid_1.setMultipleSelection(false);
			grid_1.setResizableColumns(false);
			grid_1.setResizableRows(false);
			grid_1.setReadOnly(true);
			grid_1.setFont(defaultFont);
			grid_1.setBackground( -997, -997, Color.white);
			grid_1.setForeground(-997, -997, Color.black);
			// Shows result columns 1 and 4, labelled later in grid_1_dataFillEnd as the course
			// number and the course name.
			grid_1.setDataColumns("1;4");
			grid_1.setDataSource( query_courses);
			grid_1.setEnabled(true);
			grid_1.setVisible(true);
			grid_1.setHorizSBDisplay(0);
			grid_1.setVertSBDisplay(0);
		}
		catch(Exception e_grid_1) 
		{
			e_grid_1.printStackTrace();
		}
		// Applies the alternating row colours once all grid_1 properties are in place.
		grid_1_objectCreated(new EventData(grid_1));
		try
		 {
			grid_2.addDataFillListener(this);
			grid_2.addSelectListener(this);
			grid_2.setDataTrackRow(false);
			grid_2.setDataKeptRows(0);
			grid_2.setDataGuardRows(0);
			DUPositionComponent(grid_2, 240, 130, 135, 43, formInsets);
			grid_2.setNumColumns(5);
			grid_2.setNumRows(10);
			grid_2.setShowHorizontalHeader(true);
			grid_2.setShowVerticalHeader(false);
			grid_2.setShowColumnLines(false);
			grid_2.setShowRowLines(true);
			grid_2.setFullRowSelection(true);
			grid_2.setLiveEditMode(false);
			grid_2.setMultipleSelection(false);
			grid_2.setResizableColumns(false);
			grid_2.setResizableRows(false);
			grid_2.setReadOnly(true);
			grid_2.setFont(defaultFont);
			grid_2.setBackground(-997, -997, Color.white);
			grid_2.setForeground(-997, -997, Color.black);
			// Shows result columns 1 to 3, labelled later as text number, text name and price.
			grid_2.setDataColumns("1;2;3");
			grid_2.setDataSource( query_texts);
			grid_2.setEnabled(true);
			grid_2.setVisible(true);
			grid_2.setHorizSBDisplay(0);
			grid_2.setVertSBDisplay(0);
		}
		catch(Exception e_grid_2) 
		{
			e_grid_2.printStackTrace();
		}
		grid_2_objectCreated(new EventData(grid_2));
		try
		 {
			DUPositionComponent(lb_1, 20, 130, 125, 43, formInsets);
			lb_1.setFont(defaultFont);
			lb_1.setBackground(Color.white);
			lb_1.setForeground(Color.black);
			lb_1.setEnabled(true);
			lb_1.setVisible(true);
		}
		catch(Exception e_lb_1) 
		{
			e_lb_1.printStackTrace();
		}
		try
		 {
			// label_5 and label_6 start empty and receive the user's name and id from parent
			// during the load step.
			DUPositionComponent(label_5, 285, 0, 76, 13, formInsets);
			label_5.setText("");
			label_5.setAlignment(java.awt.Label.CENTER);
			label_5.setFont(defaultFont);
			label_5.setBackground(Color.white);
			label_5.setForeground(Color.black);
			label_5.setEnabled(true);
			label_5.setVisible(true);
		}
		catch(Exception e_label_5) 
		{
			e_label_5.printStackTrace();
		}
		try
		 {
			DUPositionComponent(label_6, 285, 13, 76, 13, formInsets);
			label_6.setText("");
			label_6.setAlignment(java.awt.Label.CENTER);
			label_6.setFont(defaultFont);
			label_6.setBackground(Color.white);
			label_6.setForeground(Color.black);
			label_6.setEnabled(true);
			label_6.setVisible(true);
		}
		catch(Exception e_label_6) 
		{
			e_label_6.printStackTrace();
		}
		try
		 {
			DUPositionComponent(lb_status, 25, 204, 360, 17, formInsets);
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

		layout.setResizePercent(pictb_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(choice_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(cb_remove, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(label_2, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(label_3, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(label_4, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(mlabel_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(cb_submit, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(pictb_2, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(choice_2, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(label_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(grid_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(grid_2, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(lb_1, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(label_5, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(label_6, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(lb_status, new Rectangle(0, 0, 0, 0));
		query_semester.setAutoEdit(true);
		query_semester.setAllowUpdates(true);
		query_semester.setUpdateConnectionMode(0);
		query_semester.setUpdateMode(0);
		query_semester.setUpdateType(0);
		query_semester.setKeyUpdate(0);
		query_semester.setBindUpdates(true);
		query_semester.setQueryTimeout(0);
		query_major.setAutoEdit(true);
		query_major.setAllowUpdates(true);
		query_major.setUpdateConnectionMode(0);
		query_major.setUpdateMode(0);
		query_major.setUpdateType(0);
		query_major.setKeyUpdate(0);
		query_major.setBindUpdates(true);
		query_major.setQueryTimeout(0);
		query_courses.setAutoEdit(true);
		query_courses.setAllowUpdates(true);
		query_courses.setUpdateConnectionMode(0);
		query_courses.setUpdateMode(0);
		query_courses.setUpdateType(0);
		query_courses.setKeyUpdate(0);
		query_courses.setBindUpdates(true);
		query_courses.setQueryTimeout(0);
		query_texts.setAutoEdit(true);
		query_texts.setAllowUpdates(true);
		query_texts.setUpdateConnectionMode(0);
		query_texts.setUpdateMode(0);
		query_texts.setUpdateType(0);
		query_texts.setKeyUpdate(0);
		query_texts.setBindUpdates(true);
		query_texts.setQueryTimeout(0);
		query_semester.setSQL("");
		query_semester.setStatementReturns(0);
		query_major.setSQL("");
		query_major.setStatementReturns(0);
		query_courses.setSQL("");
		query_courses.setStatementReturns(0);
		query_texts.setSQL("");
		query_texts.setStatementReturns(0);

		// Each query is opened and moved forward only when open() succeeds; a query that fails to
		// open is left as it is.
		if(query_semester.open())
			query_semester.moveNext(true, true);
		if(query_major.open())
			query_major.moveNext(true, true);
		if(query_courses.open())
			query_courses.moveNext(true, true);
		if(query_texts.open())
			query_texts.moveNext(true, true);

		setResizable(true);

		return retval;
	}

	/**
	 * Runs layout, then the data load, then shows the frame; the load step may already have called
	 * destroy() on failure.
	 */
	public boolean create() throws Exception
	{
		boolean retval = true;

		// The && short-circuits, so createTheForm runs only while retval is still true, which it
		// is on entry.
		retval = retval && createTheForm();
		BookstoreForm_objectCreated(new EventData(this));
		// A load failure has already closed (disposed) the frame: it is not shown again.
		if(isDisplayable())
			setVisible(true);
		return retval;
	}

	/**
	 * Releases the queries, closing each before destroying it, then disposes the window;
	 * synchronized so two overlapping calls do not tear down the same queries at once.
	 */
	public synchronized boolean destroy()
	{
		query_semester.close();
		query_major.close();
		query_courses.close();
		query_texts.close();

		query_semester.destroy();
		query_major.destroy();
		query_courses.destroy();
		query_texts.destroy();

		// This class extends Frame, so the dispose branch is the one taken.
		if(this instanceof java.awt.Window)
			((java.awt.Window)this).dispose();
		else
			((java.awt.Container) this).removeNotify();
		// Only the main form ends the process, after asking for garbage collection and
		// finalization.
		if(isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}

		return true;
	}
	/**
	 * Wraps an old-style Event in an AWTEvent, passes it to the superclass processing and reports
	 * it as not handled by returning false.
	 */
	private boolean defaultHandleEvent(java.awt.Event event)
	{
		defaultProcessEvent(new AWTEvent(event));
		return false;
	}
	private void defaultProcessEvent(java.awt.AWTEvent event)
	{
		super.processEvent(event);
	}

	public void windowClosed(WindowEvent event)
	{
	}
	public void windowOpened(WindowEvent event)
	{
	}
	/**
	 * Only this frame's own closing event is acted on; any other source goes to unhandledEvent,
	 * which does nothing.
	 */
	public void windowClosing(WindowEvent event)
	{
		Object eventTarget = event.getSource();
		if(eventTarget == this)
			BookstoreForm_windowClosing(event);
		else
			unhandledEvent("java.awt.event.WindowListener", "windowClosing", event);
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
	/**
	 * Only choice_1 has this form as an item listener, so only major changes reach
	 * choice_1_itemStateChanged.
	 */
	public void itemStateChanged(ItemEvent event)
	{
		Object eventTarget = event.getSource();
		if(eventTarget == choice_1)
			choice_1_itemStateChanged(event);
		else			unhandledEvent("java.awt.event.ItemListener", "itemStateChanged", event);
	}
	/**
	 * Routes the Remove and Submit buttons to their handlers; other sources are dropped.
	 */
	public void actionPerformed(ActionEvent event)
	{
		Object eventTarget = event.getSource();
		if(eventTarget == cb_remove)
			cb_remove_actionPerformed(event);
		else if(eventTarget == cb_submit)
			cb_submit_actionPerformed(event);
		else
			unhandledEvent("java.awt.event.ActionListener", "actionPerformed", event);
	}
	/**
	 * Both grids call back here when a fill finishes, and each gets its column labels reapplied.
	 */
	public void dataFillEnd(DataFillEvent event)
	{
		Object eventTarget = event.getSource();
		if(eventTarget == grid_1)
			grid_1_dataFillEnd(event);
		else if(eventTarget == grid_2)
			grid_2_dataFillEnd(event);
		else
			unhandledEvent("powersoft.powerj.db.DataFillListener", "dataFillEnd", event);
	}
	public void dataFillBegin(DataFillEvent event)
	{
	}
	public void selectBegin(SelectEvent event)
	{
	}
	/**
	 * Selecting a course row loads texts, while selecting a text row adds it to the bin.
	 */
	public void selectEnd(SelectEvent event)
	{
		Object eventTarget = event.getSource();
		if(eventTarget == grid_1)
			grid_1_selectEnd(event);
		else if(eventTarget == grid_2)
			grid_2_selectEnd(event);
		else
			unhandledEvent("powersoft.powerj.ui.grid.SelectListener", "selectEnd", event);
	}


	public BookstoreForm()
	{
	}

	public void processEvent(java.awt.AWTEvent event)
	{
		defaultProcessEvent(event);
	}

	/**
	 * Empty, so any event that reaches it is silently dropped.
	 */
	private void unhandledEvent(String listenerName, String methodName, Object event)
	{
	}
	/**
	 * Returns the frame itself, so every component is added directly to the Frame.
	 */
	public Container getContentPane()
	{
		return this;
	}
	public Object getComponent()
	{
		return bookstore;
	}
	/**
	 * The cast throws ClassCastException for anything that is not an SVUBookstore.
	 */
	public void setComponent(Object newValue)
	{
		bookstore = (SVUBookstore) newValue;
	}

	/**
	 * Every message is also forwarded to parent, so parent must be set before the first message,
	 * which the load step sends.
	 */
	public void setMessage(String message)
	{
		lb_status.addItem(message,0);
		parent.setMessage(message);

	}

	public void setParent(SVU applet)
	{
	    parent = applet;
	}

	/**
	 * Loads all starting data: images, user details, semesters, majors, the courses for the user's
	 * major and the texts for one course; a wait cursor is shown for the whole load.
	 */
	private boolean BookstoreForm_objectCreated(EventData event)
	{
		setTitle("Bookstore Services");

		setCursor(java.awt.Frame.WAIT_CURSOR);


		try
		{
	 		// Image paths are built on the parent's code base; only a malformed URL is caught
	 		// here, as a status message, and the load then goes on.
	 		pictb_1.setImage(new URL(parent.getCodeBase().toString() + 
									"/com/sybase/jaguar/sample/svu/3cap.gif"));
			pictb_2.setImage(new URL(parent.getCodeBase().toString() + 
									"/com/sybase/jaguar/sample/svu/bkstore.gif"));
		}
		catch(MalformedURLException e)
		{
			setMessage("Unable to load images from " + parent.getCodeBase());
		}

		setMessage("Bookstore Frame Ready");

		try 
		{
			label_5.setText(parent.getName());
			label_6.setText(parent.getId());

			// Each remote result set is converted with SQL.getResultSet before a query can take
			// it.
			ResultSet trs = bookstore.getSemesters();
			jdbc.sql.ResultSet semesters = SQL.getResultSet(trs);

			ResultSet trsMajors = bookstore.getMajors();
			jdbc.sql.ResultSet majors = SQL.getResultSet(trsMajors);

			query_semester.setResultSetObject(semesters);
			query_semester.moveFirst(true, true);
			query_major.setResultSetObject(majors);
			query_major.moveFirst(true, true);

			// Preselects the user's major so the course list below matches it; the courses are
			// fetched for whatever choice_1 then shows as selected.
			choice_1.select(parent.getMajor());

			ResultSet trsCourses = bookstore.getCoursesByMajor(
								choice_1.getSelectedItem());
			jdbc.sql.ResultSet courses = SQL.getResultSet(trsCourses); 

			// Repaint is switched off while the result set is swapped and moved to the first row,
			// then switched back on.
			grid_1.setRepaint(false);
			query_courses.setResultSetObject(courses);
			query_courses.moveFirst(); 
			grid_1.setRepaint(true);


			String course;

			// With no course from parent, the first row's first cell of grid_1, the course number,
			// picks the texts shown at start.
			if(parent.getCourse().equals(""))
				course = (String)grid_1.getCell(0,0);
			else	
				course = parent.getCourse();

			ResultSet trsBooks = bookstore.getBooksByCourse(course);
			jdbc.sql.ResultSet books = SQL.getResultSet(trsBooks);

			grid_2.setRepaint(false);	
			query_texts.setResultSetObject(books);
			query_texts.moveFirst(true, true);
			grid_2.setRepaint(true);
		}
		catch(RemoteException re) 
		{
			setMessage("Error from bookstore component getting bookstore data");
			setMessage(re.getMessage());
			setMessage("Closing bookstore frame");
			destroy();
		}
		catch(Exception e) 
		{
			setMessage("Error from bookstore component getting bookstore data");
			setMessage(e.getMessage());
			setMessage("Closing bookstore frame");
			destroy();
		}
		// The cursor is reset even after a failed load, because the catch blocks fall through to
		// here.
		setCursor(java.awt.Frame.DEFAULT_CURSOR);	
		return false;
	}
	/**
	 * Re-enables the parent's bookstore button so the window can be opened again, then hides and
	 * tears down this frame.
	 */
	private boolean BookstoreForm_windowClosing(WindowEvent event)
	{
		parent.enableButton("bookstore",true);
		hide();
		destroy();
		return false;
	}
	/**
	 * Reloads the course grid for the newly selected major; only RemoteException is caught, so any
	 * other exception leaves this method.
	 */
	private boolean choice_1_itemStateChanged(ItemEvent event)
	{
		String major = choice_1.getSelectedItem();
	
		try
		{
			ResultSet trs = bookstore.getCoursesByMajor(major);
			jdbc.sql.ResultSet rs = SQL.getResultSet(trs);
		
			grid_1.setRepaint(false);	
			query_courses.setResultSetObject(rs); 
			query_courses.moveFirst(true,true);
			grid_1.setRepaint(true);
		}
		catch(RemoteException re) 
		{
			setMessage("Error in bookstore component trying to get " + 
											"list of courses by major.");
			setMessage(re.getMessage());
		}
		return false;
	}
	/**
	 * Removes the selected bin entry; with no selection the index is -1 and the bin is left as it
	 * is.
	 */
	private boolean cb_remove_actionPerformed(ActionEvent event)
	{
		int selectedIndex = lb_1.getSelectedIndex();
	
		// nothing selected in the shopping bin
		if(selectedIndex >= 0)
			lb_1.delItem(selectedIndex);
		return false;
	}
	/**
	 * Places one order per bin entry, using the semester shown in choice_2 and the user's id from
	 * parent as the first argument of addBook.
	 */
	private boolean cb_submit_actionPerformed(ActionEvent event)
	{
		String semester = choice_2.getSelectedItem();

		String ssn = parent.getId();

		int books = lb_1.countItems();

		for(int i=0;i<books;i++)
		{
			String book = lb_1.getItem(i);

			// Each entry is tried on its own, so a failed order is reported and the loop goes on
			// with the next entry.
			try
			{
				bookstore.addBook(ssn,book,semester);
				setMessage("Book " + book + " purchased");
			}
			catch(RemoteException re)
			{
				setMessage("Unable to place order for " + book);
				setMessage(re.getMessage());
			}
			catch(TRANSACTION_ROLLEDBACK rbe)
			{
				setMessage("Unable to place order for " + book);
				setMessage(rbe.getMessage());
			}
			catch(UNKNOWN ue)
			{
				if(SystemException.isTransactionRolledback(ue))
				{
					setMessage("Unable to save Financial Transactions");
					setMessage("Transaction rolled back");
					System.out.println("Employed Netscape/Visigenic " + 
											"Workaround, see documentation " +
											"for details....");
				}
				else
				{
					setMessage("Unknown Exception : " + ue.toString());
				}
			}
		}
		// Runs after the loop whatever the results, so the bin is cleared even when some or all
		// orders failed.
		setMessage("Bookstore Order Submitted");
		lb_1.clear();
		return false;
	}
	/**
	 * Puts the course labels on the two columns that setDataColumns chose, each time grid_1
	 * finishes a fill.
	 */
	private void grid_1_dataFillEnd(DataFillEvent event)
	{
		String[] labels = {"Course #","Course Name"}; 
		grid_1.setColumnLabels(labels);
		grid_1.setBackground(-1,-998, java.awt.Color.blue);
	}
	/**
	 * Gives grid_1 alternating gray and white row backgrounds.
	 */
	private boolean grid_1_objectCreated(EventData event)
	{
		Color[] collist = {java.awt.Color.gray, java.awt.Color.white};
		grid_1.setRepeatBackgroundColors(collist);
		grid_1.setBackground(-997, -997, -994);
		return false;
	}
	/**
	 * Column 0 of the clicked row holds the course number, which picks the texts loaded into
	 * grid_2; errors are only reported, and the frame stays open.
	 */
	private void grid_1_selectEnd(SelectEvent event)
	{
		try
		{
			String course = (String)grid_1.getCell(event.getRow(), 0);
		
			ResultSet trs = bookstore.getBooksByCourse(course);
			jdbc.sql.ResultSet rs = SQL.getResultSet(trs);

			grid_2.setRepaint(false);	
			query_texts.setResultSetObject(rs);
			query_texts.moveFirst(true, true);	
			grid_2.setRepaint(true);
		}
		catch(RemoteException re)
		{
			setMessage("Error in bookstore component retrieving list of " + 
											"book by course name");
			setMessage(re.getMessage());
		}
		catch(Exception e) 
		{
			setMessage("Unexpected error populating list of books");
			setMessage(e.getMessage());
		}
		
	}
	/**
	 * Puts the text number, name and price labels on grid_2 after each fill.
	 */
	private void grid_2_dataFillEnd(DataFillEvent event)
	{
		String[] labels = {"Text #","Text Name","Price"}; 
		grid_2.setColumnLabels(labels);
		grid_2.setBackground(-1,-998, java.awt.Color.blue);
	}
	/**
	 * Gives grid_2 the same alternating gray and white rows as grid_1.
	 */
	private boolean grid_2_objectCreated(EventData event)
	{
		Color[] collist = {java.awt.Color.gray, java.awt.Color.white};
		grid_2.setRepeatBackgroundColors(collist);
		grid_2.setBackground(-997, -997, -994);
		return false;
	}
	/**
	 * Copies column 0, the text number, into the bin; the bin is not checked for duplicates, so
	 * clicking the same row twice adds it twice and submit orders it twice.
	 */
	private void grid_2_selectEnd(SelectEvent event)
	{
		int row = event.getRow();
		String book = (String)grid_2.getCell(row, 0);

		lb_1.addItem(book);
	}


}


//+ end of class BookstoreForm
