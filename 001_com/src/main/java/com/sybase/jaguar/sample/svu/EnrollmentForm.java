/*
 * Builds and runs a course-enrollment window for one student. createTheForm lays out the labels,
 * lists and choice boxes, binds six queries to the data-aware lists, and looks up the student
 * entity home through a named initial context. create then runs EnrollmentForm_objectCreated,
 * which asks the enrollment component for majors, semesters and the taken, offered and remaining
 * courses, and loads each converted result set into its query. Selection handlers query again when
 * the semester, major or department changes, and picking a remaining course adds it to an order
 * list and its units to a running total. Submit registers each ordered course. setParent and
 * setComponent must be called before create, because loading reads both parent and enrollment.
 */
package com.sybase.jaguar.sample.svu;

import TabularResults.ResultSet;

import com.sybase.CORBA.SystemException;
import com.sybase.CORBA.jdbc102.SQL;

import java.awt.Button;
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
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.ejb.FinderException;

import org.omg.CORBA.TRANSACTION_ROLLEDBACK;
import org.omg.CORBA.UNKNOWN;

import powersoft.powerj.db.ConstantDataValue;
import powersoft.powerj.db.DataConversionException;
import powersoft.powerj.db.DataSourceBase;
import powersoft.powerj.db.NearestTransactionFilter;
import powersoft.powerj.db.jdbc_sql.Query;
import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.jaguar.InitialContext;
import powersoft.powerj.jaguar.InitialContextException;
import powersoft.powerj.ui.DBChoice;
import powersoft.powerj.ui.DBList;
import powersoft.powerj.ui.MultiLineLabel;
import powersoft.powerj.ui.PictureBox;
import powersoft.powerj.ui.ResizePercentLayout;

/**
 * Enrollment frame generated from a visual Frame class.  It extends Frame and adds
 * the visual user interface code for that Frame class, with methods to create,
 * initialize, and destroy the Frame.
 */
class EnrollmentForm
    extends Frame
    implements WindowListener,
               ItemListener,
               ActionListener
{

  ////////////////////////////////////////
  // Member-variable declarations
  // @PJVarsBegin(member_var_decls)@

  protected PictureBox pictb_1 = new PictureBox();
  protected Label label_32 = new Label();
  /**
   * Semester names from the first column of query_semester; the selected item goes into every
   * course lookup in this form.
   */
  protected DBChoice choice_semester = new DBChoice();
  /**
   * The selected major drives the taken and offered course lookups, and submit hands it to the
   * parent with each registered course.
   */
  protected DBChoice choice_major = new DBChoice();
  /**
   * Shows column 2 of query_offered; no listener is attached, so it is display only.
   */
  protected DBList lb_7 = new DBList();
  /**
   * Remaining courses from query_left. It is the only list bound with row tracking and the only
   * data list with an item listener; a click reads the course and its units from query_left's
   * current row.
   */
  protected DBList lb_8 = new DBList();
  protected Label label_27 = new Label();
  protected Label label_28 = new Label();
  protected Label label_29 = new Label();
  protected Label label_30 = new Label();
  /**
   * Plain AWT list of the ordered course names. Index i here matches element i of unitsOrdered,
   * and removal relies on that match.
   */
  protected List lb_1 = new List();
  protected Button cb_submit = new Button();
  protected PictureBox pictb_2 = new PictureBox();
  protected MultiLineLabel mlabel_1 = new MultiLineLabel();
  protected Label label_1 = new Label();
  /**
   * Each query is given no SQL of its own; its rows come from result sets handed in through
   * setResultSetObject.
   */
  protected Query query_semester = new Query();
  protected Query query_major = new Query();
  protected Query query_taken = new Query();
  protected Query query_offered = new Query();
  protected Query query_left = new Query();
  protected DBList lb_taken = new DBList();
  /**
   * Running unit total. The handlers parse it with Integer.parseInt, so it must always hold plain
   * integer text; it starts at "0".
   */
  protected Label label_units = new Label();
  protected Button cb_1 = new Button();
  /**
   * Department filter for the remaining courses list; it is filled from the result of the
   * getMajors call.
   */
  protected DBChoice choice_dept = new DBChoice();
  protected Query query_dept = new Query();
  /**
   * Status messages; setMessage inserts each one at index 0, so the newest is on top.
   */
  protected List lb_status = new List();

  // @PJVarsEnd(member_var_decls)@

  protected boolean __mainForm;
  /**
   * Supplies the student id, code base and default major, and receives every status message. It is
   * used throughout loading, so it must be set before create.
   */
  SVU parent;
  /**
   * Remote enrollment component that answers all course queries and registrations; set through
   * setComponent.
   */
  SVUEnrollment enrollment;
  /** The units each course of the order list lb_1 added to label_units, in the list's order. */
  java.util.Vector<Integer> unitsOrdered = new java.util.Vector<Integer>();
  /**
   * Stays null when no named context is found or the lookup fails.
   */
  protected StudentEntityHome studententityhome = null;


  /**
   * Does nothing; the window is built and filled only when create is called.
   */
  public EnrollmentForm()
  {
  }

  /////////////////////////////////////////////
  // Methods for determining if the Frame was
  // defined as a "main form".
  /** Sets if this Frame is a "main form".

  If the form is a "main form", then when the form is destroyed the application
  is terminated.
  */
  public void setMainForm(boolean value) {
    // destroy reads this flag to decide whether to end the JVM after the frame is disposed.
    __mainForm = value;
  }
  /** Returns if this Frame is a "main form", which is the form that will
  terminate the application when it is destroyed.
  */
  public boolean isMainForm() {
    return __mainForm;
  }

  /**
   * Method to create the actual Frame you see on the screen.
   */
  private boolean createTheForm() throws Exception
  {
    // getContentPane is overridden below to return the frame itself, so every component is added
    // directly to the frame.
    Container contentPane = getContentPane();
    Font defaultFont = new Font("Dialog", Font.PLAIN, 12);
    setFont(defaultFont);
    boolean retval = true;
    // Creating the peer first gives the frame real insets, which are copied on the next line and
    // used to offset each component.
    addNotify();
    // One copy of the insets is passed to every placement call below, so all positions share the
    // same offset.
    Insets formInsets = (Insets)contentPane.getInsets().clone();

    // @PJAppBegin(createTheForm.preinit)@

    // @PJAppEnd@

    ////////////////////////////////////////
    // Initialize the Frame
    // @PJFormInitBegin(createTheForm)@
    contentPane.setBackground(Color.white);
    contentPane.setForeground(Color.black);
    // The percent layout holds every component; each one is registered with a resize rectangle
    // further down.
    ResizePercentLayout layout = new ResizePercentLayout();
    contentPane.setLayout(layout);
    ////////////////////////////////////////
    // Add components to the content pane
    contentPane.add(pictb_1);
    contentPane.add(label_32);
    contentPane.add(choice_semester);
    contentPane.add(choice_major);
    contentPane.add(lb_7);
    contentPane.add(lb_8);
    contentPane.add(label_27);
    contentPane.add(label_28);
    contentPane.add(label_29);
    contentPane.add(label_30);
    contentPane.add(lb_1);
    contentPane.add(cb_submit);
    contentPane.add(pictb_2);
    contentPane.add(mlabel_1);
    contentPane.add(label_1);
    contentPane.add(lb_taken);
    contentPane.add(label_units);
    contentPane.add(cb_1);
    contentPane.add(choice_dept);
    contentPane.add(lb_status);

    // Finish initializing the Frame
    // @PJFormInitEnd(createTheForm)@
    DUPositionComponent(this, 175, 91, 440, 261, formInsets);

    // @PJAppBegin(createTheForm.postinit)@

    // @PJAppEnd@

    ////////////////////////////////////////
    // Add the other (non-visual) objects
    // @PJNonVisBegin(createTheForm)@

    addWindowListener(this);
    // Each of the six queries gets the same setup: logging on, a name, the transaction object
    // found from this form, and this form as owner.
    query_semester.setTraceToLog(true);
((DataSourceBase)query_semester).setName("EnrollmentForm.query_semester");
    // The transaction is looked up by a null name through a filter based on this form.
    query_semester.setTransactionObject(powersoft.powerj.db.Query.findTransactionByName(null, false, new NearestTransactionFilter(this)));
((DataSourceBase)query_semester).setOwner(this);
    query_major.setTraceToLog(true);
((DataSourceBase)query_major).setName("EnrollmentForm.query_major");
    query_major.setTransactionObject(powersoft.powerj.db.Query.findTransactionByName(null, false, new NearestTransactionFilter(this)));
((DataSourceBase)query_major).setOwner(this);
    query_taken.setTraceToLog(true);
((DataSourceBase)query_taken).setName("EnrollmentForm.query_taken");
    query_taken.setTransactionObject(powersoft.powerj.db.Query.findTransactionByName(null, false, new NearestTransactionFilter(this)));
((DataSourceBase)query_taken).setOwner(this);
    query_offered.setTraceToLog(true);
((DataSourceBase)query_offered).setName("EnrollmentForm.query_offered");
    query_offered.setTransactionObject(powersoft.powerj.db.Query.findTransactionByName(null, false, new NearestTransactionFilter(this)));
((DataSourceBase)query_offered).setOwner(this);
    query_left.setTraceToLog(true);
((DataSourceBase)query_left).setName("EnrollmentForm.query_left");
    query_left.setTransactionObject(powersoft.powerj.db.Query.findTransactionByName(null, false, new NearestTransactionFilter(this)));
((DataSourceBase)query_left).setOwner(this);
    query_dept.setTraceToLog(true);
((DataSourceBase)query_dept).setName("EnrollmentForm.query_dept");
    query_dept.setTransactionObject(powersoft.powerj.db.Query.findTransactionByName(null, false, new NearestTransactionFilter(this)));
((DataSourceBase)query_dept).setOwner(this);
    // @PJNonVisEnd@

    ////////////////////////////////////////
    // Initializing components
    // @PJAppBegin(createTheForm.postvars)@

    // @PJAppEnd@

    // Initializing component pictb_1
    try {
    // @PJCompBegin(pictb_1,pictb_1)@
      DUPositionComponent(pictb_1, 35, 30, 76, 17, formInsets);
      pictb_1.setFont(defaultFont);
      pictb_1.setBackground(Color.white);
      pictb_1.setForeground(Color.black);
      pictb_1.setEnabled(true);
      pictb_1.setVisible(true);
      // The size is converted through DURectangle again and applied after the bounds, in the same
      // units as the position call.
      Rectangle pictb_1_size_rect = DURectangle(0,0,76,17);
      pictb_1.setSize(pictb_1_size_rect.width, pictb_1_size_rect.height);
      pictb_1.setImagePosition(0);
    // @PJCompEnd@
    } catch(Exception e_pictb_1) {e_pictb_1.printStackTrace();}

    // Initializing component label_32
    try {
    // @PJCompBegin(label_32,label_32)@
      DUPositionComponent(label_32, 25, 165, 50, 12, formInsets);
      label_32.setText("Total Units");
      label_32.setAlignment(Label.LEFT);
      label_32.setFont(defaultFont);
      label_32.setBackground(Color.white);
      label_32.setForeground(Color.black);
      label_32.setEnabled(true);
      label_32.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_label_32) {e_label_32.printStackTrace();}

    // Initializing component choice_semester
    try {
    // @PJCompBegin(choice_semester,choice_semester)@
      choice_semester.addItemListener(this);
      DUPositionComponent(choice_semester, 251, 35, 96, 13, formInsets);
      choice_semester.setFont(defaultFont);
      choice_semester.setBackground(Color.white);
      choice_semester.setForeground(Color.black);
      // Only the first data column is shown in the choice.
      choice_semester.setDataColumns("1");
      choice_semester.setDataSource(query_semester);
      choice_semester.setEnabled(true);
      choice_semester.setVisible(true);
      choice_semester.setDataTrackRow(false);
    // @PJCompEnd@
    } catch(Exception e_choice_semester) {e_choice_semester.printStackTrace();}

    // Initializing component choice_major
    try {
    // @PJCompBegin(choice_major,choice_major)@
      choice_major.addItemListener(this);
      DUPositionComponent(choice_major, 251, 55, 96, 14, formInsets);
      choice_major.setFont(defaultFont);
      choice_major.setBackground(Color.white);
      choice_major.setForeground(Color.black);
      choice_major.setDataColumns("1");
      choice_major.setDataSource(query_major);
      choice_major.setEnabled(true);
      choice_major.setVisible(true);
      choice_major.setDataTrackRow(false);
    // @PJCompEnd@
    } catch(Exception e_choice_major) {e_choice_major.printStackTrace();}

    // Initializing component lb_7
    try {
    // @PJCompBegin(lb_7,lb_7)@
      DUPositionComponent(lb_7, 170, 134, 220, 26, formInsets);
      lb_7.setFont(defaultFont);
      lb_7.setBackground(Color.white);
      lb_7.setForeground(Color.black);
      lb_7.setDataColumns("2");
      lb_7.setDataSource(query_offered);
      lb_7.setEnabled(true);
      lb_7.setVisible(true);
      lb_7.setDataTrackRow(false);
    // @PJCompEnd@
    } catch(Exception e_lb_7) {e_lb_7.printStackTrace();}

    // Initializing component lb_8
    try {
    // @PJCompBegin(lb_8,lb_8)@
      lb_8.addItemListener(this);
      DUPositionComponent(lb_8, 170, 182, 220, 26, formInsets);
      lb_8.setFont(defaultFont);
      lb_8.setBackground(Color.white);
      lb_8.setForeground(Color.black);
      lb_8.setDataColumns("2");
      lb_8.setDataSource(query_left);
      lb_8.setEnabled(true);
      lb_8.setVisible(true);
      // Row tracking is on only here, because lb_8_itemStateChanged reads the clicked row's values
      // straight from query_left.
      lb_8.setDataTrackRow(true);
    // @PJCompEnd@
    } catch(Exception e_lb_8) {e_lb_8.printStackTrace();}

    // Initializing component label_27
    try {
    // @PJCompBegin(label_27,label_27)@
      DUPositionComponent(label_27, 171, 35, 66, 13, formInsets);
      label_27.setText("Semester");
      label_27.setAlignment(Label.LEFT);
      label_27.setFont(defaultFont);
      label_27.setBackground(Color.white);
      label_27.setForeground(Color.black);
      label_27.setEnabled(true);
      label_27.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_label_27) {e_label_27.printStackTrace();}

    // Initializing component label_28
    try {
    // @PJCompBegin(label_28,label_28)@
      DUPositionComponent(label_28, 171, 55, 66, 14, formInsets);
      label_28.setText("Major");
      label_28.setAlignment(Label.LEFT);
      label_28.setFont(defaultFont);
      label_28.setBackground(Color.white);
      label_28.setForeground(Color.black);
      label_28.setEnabled(true);
      label_28.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_label_28) {e_label_28.printStackTrace();}

    // Initializing component label_29
    try {
    // @PJCompBegin(label_29,label_29)@
      DUPositionComponent(label_29, 170, 122, 95, 9, formInsets);
      label_29.setText("Courses Offered In Major");
      label_29.setAlignment(Label.LEFT);
      label_29.setFont(defaultFont);
      label_29.setBackground(Color.white);
      label_29.setForeground(Color.black);
      label_29.setEnabled(true);
      label_29.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_label_29) {e_label_29.printStackTrace();}

    // Initializing component label_30
    try {
    // @PJCompBegin(label_30,label_30)@
      DUPositionComponent(label_30, 170, 74, 105, 9, formInsets);
      label_30.setText("Courses Taken In Major");
      label_30.setAlignment(Label.LEFT);
      label_30.setFont(defaultFont);
      label_30.setBackground(Color.white);
      label_30.setForeground(Color.black);
      label_30.setEnabled(true);
      label_30.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_label_30) {e_label_30.printStackTrace();}

    // Initializing component lb_1
    try {
    // @PJCompBegin(lb_1,lb_1)@
      DUPositionComponent(lb_1, 25, 87, 110, 39, formInsets);
      lb_1.setFont(defaultFont);
      lb_1.setBackground(Color.white);
      lb_1.setForeground(Color.black);
      lb_1.setEnabled(true);
      lb_1.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_lb_1) {e_lb_1.printStackTrace();}

    // Initializing component cb_submit
    try {
    // @PJCompBegin(cb_submit,cb_submit)@
      cb_submit.addActionListener(this);
      DUPositionComponent(cb_submit, 45, 191, 70, 18, formInsets);
      cb_submit.setLabel("Submit");
      cb_submit.setFont(defaultFont);
      cb_submit.setBackground(Color.lightGray);
      cb_submit.setForeground(Color.black);
      cb_submit.setEnabled(true);
      cb_submit.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_cb_submit) {e_cb_submit.printStackTrace();}

    // Initializing component pictb_2
    try {
    // @PJCompBegin(pictb_2,pictb_2)@
      DUPositionComponent(pictb_2, 15, 9, 125, 22, formInsets);
      pictb_2.setFont(defaultFont);
      pictb_2.setBackground(Color.white);
      pictb_2.setForeground(Color.black);
      pictb_2.setEnabled(true);
      pictb_2.setVisible(true);
      Rectangle pictb_2_size_rect = DURectangle(0,0,125,22);
      pictb_2.setSize(pictb_2_size_rect.width, pictb_2_size_rect.height);
      pictb_2.setImagePosition(0);
    // @PJCompEnd@
    } catch(Exception e_pictb_2) {e_pictb_2.printStackTrace();}

    // Initializing component mlabel_1
    try {
    // @PJCompBegin(mlabel_1,mlabel_1)@
      DUPositionComponent(mlabel_1, 25, 61, 110, 26, formInsets);
      mlabel_1.setText("Select courses by clicking on the desired courses. Press submit to place your order.");
      mlabel_1.setAlignment(0);
      mlabel_1.setFont(defaultFont);
      mlabel_1.setBackground(Color.white);
      mlabel_1.setForeground(Color.black);
      mlabel_1.setEnabled(true);
      mlabel_1.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_mlabel_1) {e_mlabel_1.printStackTrace();}

    // Initializing component label_1
    try {
    // @PJCompBegin(label_1,label_1)@
      DUPositionComponent(label_1, 170, 165, 95, 14, formInsets);
      label_1.setText("Courses Remaining In:");
      label_1.setAlignment(Label.LEFT);
      label_1.setFont(defaultFont);
      label_1.setBackground(Color.white);
      label_1.setForeground(Color.black);
      label_1.setEnabled(true);
      label_1.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_label_1) {e_label_1.printStackTrace();}

    // Initializing component lb_taken
    try {
    // @PJCompBegin(lb_taken,lb_taken)@
      DUPositionComponent(lb_taken, 170, 87, 220, 30, formInsets);
      lb_taken.setFont(defaultFont);
      lb_taken.setBackground(Color.white);
      lb_taken.setForeground(Color.black);
      lb_taken.setDataColumns("2");
      lb_taken.setDataSource(query_taken);
      lb_taken.setEnabled(true);
      lb_taken.setVisible(true);
      lb_taken.setDataTrackRow(false);
    // @PJCompEnd@
    } catch(Exception e_lb_taken) {e_lb_taken.printStackTrace();}

    // Initializing component label_units
    try {
    // @PJCompBegin(label_units,label_units)@
      DUPositionComponent(label_units, 90, 165, 50, 12, formInsets);
      // The starting total must be numeric text, because the add and remove handlers parse it.
      label_units.setText("0");
      label_units.setAlignment(Label.LEFT);
      label_units.setFont(defaultFont);
      label_units.setBackground(Color.white);
      label_units.setForeground(Color.black);
      label_units.setEnabled(true);
      label_units.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_label_units) {e_label_units.printStackTrace();}

    // Initializing component cb_1
    try {
    // @PJCompBegin(cb_1,cb_1)@
      cb_1.addActionListener(this);
      DUPositionComponent(cb_1, 35, 134, 90, 18, formInsets);
      cb_1.setLabel("Remove Course >>");
      cb_1.setFont(defaultFont);
      cb_1.setBackground(Color.lightGray);
      cb_1.setForeground(Color.black);
      cb_1.setEnabled(true);
      cb_1.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_cb_1) {e_cb_1.printStackTrace();}

    // Initializing component choice_dept
    try {
    // @PJCompBegin(choice_dept,choice_dept)@
      choice_dept.addItemListener(this);
      DUPositionComponent(choice_dept, 300, 165, 90, 13, formInsets);
      choice_dept.setFont(defaultFont);
      choice_dept.setBackground(Color.white);
      choice_dept.setForeground(Color.black);
      choice_dept.setDataColumns("1");
      choice_dept.setDataSource(query_dept);
      choice_dept.setEnabled(true);
      choice_dept.setVisible(true);
      choice_dept.setDataTrackRow(false);
    // @PJCompEnd@
    } catch(Exception e_choice_dept) {e_choice_dept.printStackTrace();}

    // Initializing component lb_status
    try {
    // @PJCompBegin(lb_status,lb_status)@
      DUPositionComponent(lb_status, 30, 221, 365, 18, formInsets);
      lb_status.setFont(defaultFont);
      lb_status.setBackground(Color.white);
      // Status text is blue, unlike every other component's black.
      lb_status.setForeground(Color.blue);
      lb_status.setEnabled(true);
      lb_status.setVisible(true);
    // @PJCompEnd@
    } catch(Exception e_lb_status) {e_lb_status.printStackTrace();}

    ////////////////////////////////////////
    // Resize anchors
    // @PJCompResizeBegin@
    layout.setResizePercent(pictb_1, new Rectangle(0,0,0,0));
    layout.setResizePercent(label_32, new Rectangle(0,0,0,0));
    layout.setResizePercent(choice_semester, new Rectangle(0,0,0,0));
    layout.setResizePercent(choice_major, new Rectangle(0,0,0,0));
    layout.setResizePercent(lb_7, new Rectangle(0,0,0,0));
    layout.setResizePercent(lb_8, new Rectangle(0,0,0,0));
    layout.setResizePercent(label_27, new Rectangle(0,0,0,0));
    layout.setResizePercent(label_28, new Rectangle(0,0,0,0));
    layout.setResizePercent(label_29, new Rectangle(0,0,0,0));
    layout.setResizePercent(label_30, new Rectangle(0,0,0,0));
    layout.setResizePercent(lb_1, new Rectangle(0,0,0,0));
    layout.setResizePercent(cb_submit, new Rectangle(0,0,0,0));
    layout.setResizePercent(pictb_2, new Rectangle(0,0,0,0));
    layout.setResizePercent(mlabel_1, new Rectangle(0,0,0,0));
    layout.setResizePercent(label_1, new Rectangle(0,0,0,0));
    layout.setResizePercent(lb_taken, new Rectangle(0,0,0,0));
    layout.setResizePercent(label_units, new Rectangle(0,0,0,0));
    layout.setResizePercent(cb_1, new Rectangle(0,0,0,0));
    layout.setResizePercent(choice_dept, new Rectangle(0,0,0,0));
    layout.setResizePercent(lb_status, new Rectangle(0,0,0,0));
    // @PJCompResizeEnd@

    // @PJAppBegin(createTheForm.resize)@

    // @PJAppEnd@

    ////////////////////////////////////////
    // Initialize other properties
    // @PJDataSrcBegin(createTheForm)@
    ((DataSourceBase)query_semester).setAutoEdit(true);
    query_semester.setAllowUpdates(true);
((powersoft.powerj.db.Query)query_semester).setUpdateConnectionMode(0);
((powersoft.powerj.db.Query)query_semester).setUpdateMode(0);
((powersoft.powerj.db.Query)query_semester).setUpdateType(0);
((powersoft.powerj.db.Query)query_semester).setKeyUpdate(0);
((powersoft.powerj.db.Query)query_semester).setBindUpdates(true);
    query_semester.setQueryTimeout(0);
    ((DataSourceBase)query_major).setAutoEdit(true);
    query_major.setAllowUpdates(true);
((powersoft.powerj.db.Query)query_major).setUpdateConnectionMode(0);
((powersoft.powerj.db.Query)query_major).setUpdateMode(0);
((powersoft.powerj.db.Query)query_major).setUpdateType(0);
((powersoft.powerj.db.Query)query_major).setKeyUpdate(0);
((powersoft.powerj.db.Query)query_major).setBindUpdates(true);
    query_major.setQueryTimeout(0);
    ((DataSourceBase)query_taken).setAutoEdit(true);
    query_taken.setAllowUpdates(true);
((powersoft.powerj.db.Query)query_taken).setUpdateConnectionMode(0);
((powersoft.powerj.db.Query)query_taken).setUpdateMode(0);
((powersoft.powerj.db.Query)query_taken).setUpdateType(0);
((powersoft.powerj.db.Query)query_taken).setKeyUpdate(0);
((powersoft.powerj.db.Query)query_taken).setBindUpdates(true);
    query_taken.setQueryTimeout(0);
    ((DataSourceBase)query_offered).setAutoEdit(true);
    query_offered.setAllowUpdates(true);
((powersoft.powerj.db.Query)query_offered).setUpdateConnectionMode(0);
((powersoft.powerj.db.Query)query_offered).setUpdateMode(0);
((powersoft.powerj.db.Query)query_offered).setUpdateType(0);
((powersoft.powerj.db.Query)query_offered).setKeyUpdate(0);
((powersoft.powerj.db.Query)query_offered).setBindUpdates(true);
    query_offered.setQueryTimeout(0);
    ((DataSourceBase)query_left).setAutoEdit(true);
    query_left.setAllowUpdates(true);
((powersoft.powerj.db.Query)query_left).setUpdateConnectionMode(0);
((powersoft.powerj.db.Query)query_left).setUpdateMode(0);
((powersoft.powerj.db.Query)query_left).setUpdateType(0);
((powersoft.powerj.db.Query)query_left).setKeyUpdate(0);
((powersoft.powerj.db.Query)query_left).setBindUpdates(true);
    query_left.setQueryTimeout(0);
    ((DataSourceBase)query_dept).setAutoEdit(true);
    query_dept.setAllowUpdates(true);
((powersoft.powerj.db.Query)query_dept).setUpdateConnectionMode(0);
((powersoft.powerj.db.Query)query_dept).setUpdateMode(0);
((powersoft.powerj.db.Query)query_dept).setUpdateType(0);
((powersoft.powerj.db.Query)query_dept).setKeyUpdate(0);
((powersoft.powerj.db.Query)query_dept).setBindUpdates(true);
    query_dept.setQueryTimeout(0);
    // @PJDataSrcEnd@

    // @PJAppBegin(createTheForm.setprops)@

    // @PJAppEnd@

    ////////////////////////////////////////
    // Initialize database-aware properties
    // @PJConnectBegin(createTheForm)@
((powersoft.powerj.db.Query)query_semester).setSQL("");
((powersoft.powerj.db.Query)query_semester).setStatementReturns(0);
((powersoft.powerj.db.Query)query_major).setSQL("");
((powersoft.powerj.db.Query)query_major).setStatementReturns(0);
((powersoft.powerj.db.Query)query_taken).setSQL("");
((powersoft.powerj.db.Query)query_taken).setStatementReturns(0);
((powersoft.powerj.db.Query)query_offered).setSQL("");
((powersoft.powerj.db.Query)query_offered).setStatementReturns(0);
((powersoft.powerj.db.Query)query_left).setSQL("");
((powersoft.powerj.db.Query)query_left).setStatementReturns(0);
((powersoft.powerj.db.Query)query_dept).setSQL("");
((powersoft.powerj.db.Query)query_dept).setStatementReturns(0);

    // @PJConnectEnd@

    // @PJAppBegin(createTheForm.preConnect)@

    // @PJAppEnd@

    // @PJBeanLocator(createTheForm)@
	InitialContext jctxt_studententityhome = InitialContext.findByName("SVU.jctx_1");
	// With no context of that name, the home lookup is skipped and studententityhome stays null.
	if (jctxt_studententityhome != null) {
		// This exception is outside the try below, so it leaves createTheForm and create.
		if (!jctxt_studententityhome.getUseJavaxNaming())
			throw new InitialContextException("EJBs require javax.naming to be specified.");
		// Any failure in connecting or in the lookup is only printed, and the home stays null.
		try {
			if (!jctxt_studententityhome.connect())
				throw new InitialContextException("ORB not connected");
			studententityhome = (StudentEntityHome)jctxt_studententityhome.lookup("StudentEntity");
		}
		catch(Throwable t) {
			t.printStackTrace();
		}
	}
    ////////////////////////////////////////
    // Database connecting
    // @PJAppBegin(createTheForm.connect)@

    // @PJAppEnd@
    if(query_semester.open()) {
      ((DataSourceBase)query_semester).moveNext(true, true);
    }
    // Each query is opened and moved to its first row; a query that fails to open is left as it
    // is.
    if(query_major.open()) {
      ((DataSourceBase)query_major).moveNext(true, true);
    }
    if(query_taken.open()) {
      ((DataSourceBase)query_taken).moveNext(true, true);
    }
    if(query_offered.open()) {
      ((DataSourceBase)query_offered).moveNext(true, true);
    }
    if(query_left.open()) {
      ((DataSourceBase)query_left).moveNext(true, true);
    }
    if(query_dept.open()) {
      ((DataSourceBase)query_dept).moveNext(true, true);
    }
    // @PJAppBegin(createTheForm.postConnect)@

    // @PJAppEnd@

    // @PJAppBegin(createTheForm.end)@

    // @PJAppEnd@

    setResizable(true);

    // retval is never changed, so a normal return is always true; failures come out as exceptions.
    return retval;
  }

  /** This routine calls the routine to create the form, then calls the
  <i>EnrollmentForm_objectCreated()</i> event and displays the form.
  */
  public boolean create() throws Exception {
    boolean retval = true;
    // createTheForm returns true or throws, so in practice this line either passes or ends create.
    retval = retval && createTheForm();
    // Runs the data loading. When loading fails, that handler calls destroy, which disposes the
    // frame before it is shown.
    EnrollmentForm_objectCreated(new EventData(this));
    // A load failure has already closed (disposed) the frame: it is not shown again.
    if (isDisplayable())
      setVisible(true);
    return retval;
  }

  /** This routine closes and destroys all database objects on the form and
  releases the form.  If this form is the "main form", the application is
  terminated after running finalization.
  */
  public synchronized boolean destroy() {
    // retval is never changed, so destroy always returns true.
    boolean retval = true;
    ////////////////////////////////////////
    // Call the destroy() method on every object in the form
    // @PJAppBegin(destroy.begin)@

    // @PJAppEnd@

    // @PJNonVisFinBegin@
    query_semester.close();
    // All six queries are closed before any is destroyed.
    query_major.close();
    query_taken.close();
    query_offered.close();
    query_left.close();
    query_dept.close();
    // @PJNonVisFinEnd@
    query_semester.destroy();
    query_major.destroy();
    query_taken.destroy();
    query_offered.destroy();
    query_left.destroy();
    query_dept.destroy();

    // @PJAppBegin(destroy.finish)@

    // @PJAppEnd@
    if(this instanceof java.awt.Window)
      ((Window)this).dispose();
    else
      removeNotify();
    // Only a main form ends the application; it runs garbage collection and finalization first,
    // then exits with status 0.
    if(this.isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return retval;
  }

  ////////////////////////////////////////////
  // Default event handling.
  //
  // @PJSourceBlock(package-public handleEvent accessors)@

  // Passes the old-style event to the default processing; always returns false
  private boolean defaultHandleEvent(Event event) {
    // Wraps the old-style Event so it can go through the newer processEvent path.
    defaultProcessEvent(new AWTEvent(event));
    return false;
  }

  // call the AWT "processEvent" method.
  private void defaultProcessEvent(java.awt.AWTEvent event)  {
    super.processEvent(event);
  }


  ////////////////////////////////////////
  // Standard PowerJ and AWT callback functions and methods
  ////////////////////////////////////////


  public void windowClosed(WindowEvent event) {
  }

  public void windowOpened(WindowEvent event) {
  }

  public void windowClosing(WindowEvent event) {
    Object eventTarget = event.getSource();
    // Only a close request for this frame is handled; any other source goes to the empty
    // unhandledEvent.
    if(eventTarget == this) {
      EnrollmentForm_windowClosing(event);
    }
    else
      unhandledEvent("java.awt.event.WindowListener", "windowClosing", event);
  }

  public void windowIconified(WindowEvent event) {
  }

  public void windowActivated(WindowEvent event) {
  }

  public void windowDeiconified(WindowEvent event) {
  }

  public void windowDeactivated(WindowEvent event) {
  }

  public void itemStateChanged(ItemEvent event) {
    Object eventTarget = event.getSource();
    // Routes by source component. lb_7 and lb_taken never register, so only these four sources
    // reach a handler.
    if(eventTarget == choice_semester) {
      choice_semester_itemStateChanged(event);
    } else
    if(eventTarget == choice_major) {
      choice_major_itemStateChanged(event);
    } else
    if(eventTarget == lb_8) {
      lb_8_itemStateChanged(event);
    } else
    if(eventTarget == choice_dept) {
      choice_dept_itemStateChanged(event);
    }
    else
      unhandledEvent("java.awt.event.ItemListener", "itemStateChanged", event);
  }

  public void actionPerformed(ActionEvent event) {
    Object eventTarget = event.getSource();
    // Only the two buttons register as action sources here.
    if(eventTarget == cb_submit) {
      cb_submit_actionPerformed(event);
    } else
    if(eventTarget == cb_1) {
      cb_1_actionPerformed(event);
    }
    else
      unhandledEvent("java.awt.event.ActionListener", "actionPerformed", event);
  }

  /**
   * Sends every event straight to Frame's own processing, so the listener methods above still run.
   */
  public void processEvent(java.awt.AWTEvent event) {
      defaultProcessEvent(event);
  }

  // Called for events that no handler on this form takes care of; does nothing.

  private void unhandledEvent(String listener, String method, Object event) {
  }
  ////////////////////////////////////////
  // Delegated Object Methods - implemented from enrollment object.

  public java.awt.Container getContentPane() {  return this; }

  public Object getComponent ()
  {
    // Returns the enrollment component set by setComponent, or null before that call.
    return enrollment;
  }

  public void setComponent (Object component)
  {
    // Any object that is not an SVUEnrollment fails the cast with a ClassCastException.
    enrollment = (SVUEnrollment) component;
  }


// This method displays messages in a list box

   public void setMessage (String info)
   {
	   // Index 0 puts the newest message at the top of the status list.
	   lb_status.addItem(info,0);
	   // The same text is also sent to the parent, so parent must be set before the first message.
	   parent.setMessage(info);
   }

   public void setParent (SVU applet)
   {
    	parent = applet;
   }








  ////////////////////////////////////////////
  // Utility routines.
  //
  // @PJSourceBlock(Utility routines)@

  public Rectangle DURectangle(int x, int y, int w, int h) {
    // Converts layout units to pixels: x and w in quarters of the average letter width, y and h in
    // quarters of half the font height.
    String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // Integer division happens before the double conversion, so the average width is truncated: a
    // 52-letter width of 370 gives 7, not about 7.1.
    double fw = fm != null ? fm.stringWidth(alphabet)/ alphabet.length() : 0;
    // With no metrics both factors are 0, and every rectangle comes out empty.
    double fh = fm != null ? fm.getHeight()/2.0 : 0;
    // Example with average width 7 and height 16 (fh 8): DURectangle(0,0,76,17) gives width
    // round(7*76/4)=133 and height round(8*17/4)=34.
    return new Rectangle((int)Math.round(fw*(double)x/4), (int)Math.round(fh*(double)y/4), (int)Math.round(fw*(double)w/4), (int)Math.round(fh*(double)h/4));
  }

  public void DUPositionComponent(Component comp, int x, int y, int w, int h, Insets formInsets) {
    // The pixel rectangle is measured from the frame's corner; the insets are added after this.
    Rectangle rect = DURectangle(x, y, w, h);
    // Child components are shifted past the left and top insets. With insets left 4 and top 23, a
    // child converted to (10,20) is placed at (14,43).
    if(comp != this && formInsets != null) {
      rect.x += formInsets.left;
      rect.y += formInsets.top;
    }
    // The frame itself is not shifted; it only grows by the bottom inset so its content area keeps
    // the requested height.
    if(comp == this && formInsets != null && formInsets.bottom > 0) {
      rect.height += formInsets.bottom;
    }
    comp.setBounds(rect);
  }


  ////////////////////////////////////////////
  // User-specified code.
  //
  // @PJSourceBlock(User code)@

  // this method fills up the various displays for enrollment

  private boolean EnrollmentForm_objectCreated (EventData event)
  {
        // Sets up the window and loads all course data, then returns false, which create ignores.
        setTitle("Enrollment Services");
        // The wait cursor is restored at the end of this method, on both the success and the error
        // path.
        setCursor(java.awt.Frame.WAIT_CURSOR);

    // load images from the code base

    try
       {
          // Both images are loaded from the parent's code base; a malformed URL is only reported,
          // and loading continues.
          pictb_1.setImage(new URL(parent.getCodeBase().toString()+"/com/sybase/jaguar/sample/svu/3cap.gif"));
          pictb_2.setImage(new URL(parent.getCodeBase().toString()+"/com/sybase/jaguar/sample/svu/enrolltitle1.gif"));
       }

    catch(MalformedURLException mue)
       {
          setMessage("Unable to load images from "+parent.getCodeBase().toString());
       }

// initialize the program's display components

       try {

            // Each remote ResultSet is converted with SQL.getResultSet so the queries can take it
            // as their result set object.
            ResultSet trsMajors = enrollment.getMajors();
            jdbc.sql.ResultSet majors = SQL.getResultSet(trsMajors);

            ResultSet trsSemesters = enrollment.getSemesters();
            jdbc.sql.ResultSet semesters = SQL.getResultSet(trsSemesters);

            // The department choices come from a second getMajors call.
            ResultSet trsDept = enrollment.getMajors();
            jdbc.sql.ResultSet dept = SQL.getResultSet(trsDept);


            // Majors, semesters and departments must be bound and positioned before the choices
            // are read below, because the course lookups use their selected items.
            this.query_major.setResultSetObject(majors);
            this.query_semester.setResultSetObject(semesters);
            this.query_dept.setResultSetObject(dept);

            this.query_major.moveFirst(true,true);
            this.query_semester.moveFirst(true,true);
            this.query_dept.moveFirst(true,true);

            // get establish default major for this student

            try {
                   // Selects the student's own major by the parent's id. Only FinderException is
                   // caught here; any other exception reaches the outer catch and closes the
                   // frame.
                   StudentEntity student = studententityhome.findByPrimaryKey(parent.getId());
                   this.choice_major.select(student.getMajor());
                }
            catch (FinderException fe)
                {
               		setMessage("Unable to find User Info");
                    setMessage(fe.toString());
                }


            // The department filter starts at the major the parent holds.
            this.choice_dept.select(parent.getMajor());

// get list of classes already taken by student

             ResultSet trsEnrollment = enrollment.getCoursesTaken(parent.getId().trim(),this.choice_semester.getSelectedItem().trim(), this.choice_major.getSelectedItem().trim());
             jdbc.sql.ResultSet taken = SQL.getResultSet(trsEnrollment);

            // get list of classes offered this semester

            ResultSet trsOffered = enrollment.getCoursesOffered(this.choice_semester.getSelectedItem(), this.choice_major.getSelectedItem());
            jdbc.sql.ResultSet offered = SQL.getResultSet(trsOffered);

            // get list of classes to take

            ResultSet trsRemaining = enrollment.getCoursesRemaining(parent.getId(),this.choice_semester.getSelectedItem(), this.choice_dept.getSelectedItem());
            jdbc.sql.ResultSet remaining = SQL.getResultSet(trsRemaining);

       // this populate the various list boxes

             this.query_taken.setResultSetObject(taken);
             this.query_taken.moveFirst(true,true);
             this.query_offered.setResultSetObject(offered);
             this.query_offered.moveFirst(true,true);
             this.query_left.setResultSetObject(remaining);
             this.query_left.moveFirst(true,true);

         		setMessage("Enrollment Form Ready");

          }
       catch (Exception e)
          {
            // Any failure in loading reports the error and destroys the frame, so create does not
            // show it; for a main form this also ends the application.
            setMessage("Error from enrollment component trying to populate course information");
            setMessage(e.getMessage());
            setMessage("Closing enrollment frame");
            this.destroy();
          }

                  // Reached after both success and the handled failure, so the wait cursor never
                  // stays on.
                  setCursor(java.awt.Frame.DEFAULT_CURSOR);
     return false;

  }

  private boolean EnrollmentForm_windowClosing (WindowEvent event)
  {
    // Re-enables the parent's enrollment button before hiding, so another form can be opened;
    // destroy then closes the queries and disposes the frame.
    parent.enableButton("enrollment",true);
    this.hide();
    this.destroy();
    return false;
  }

  // this will re-populate the list boxes when user selects a different semester

  private boolean choice_semester_itemStateChanged (ItemEvent event)
  {
      // A semester change reloads all three course lists with the current selections. Only
      // RemoteException is handled; any other exception leaves this handler.
      try {

             ResultSet trsTaken = enrollment.getCoursesTaken(parent.getId(),this.choice_semester.getSelectedItem(), this.choice_major.getSelectedItem());
             jdbc.sql.ResultSet taken = SQL.getResultSet(trsTaken);

            // get list of classes offered this semester

            ResultSet trsOffered = enrollment.getCoursesOffered(this.choice_semester.getSelectedItem(), this.choice_major.getSelectedItem());
            jdbc.sql.ResultSet offered = SQL.getResultSet(trsOffered);

            // get list of classes to take

            ResultSet trsRemaining = enrollment.getCoursesRemaining(parent.getId(),this.choice_semester.getSelectedItem(), this.choice_dept.getSelectedItem());
            jdbc.sql.ResultSet remaining = SQL.getResultSet(trsRemaining);

       // this populate the various list boxes

             this.query_taken.setResultSetObject(taken);
             this.query_taken.moveFirst(true,true);
             this.query_offered.setResultSetObject(offered);
             this.query_offered.moveFirst(true,true);
             this.query_left.setResultSetObject(remaining);
             this.query_left.moveFirst(true,true);

          }
       catch (RemoteException re)
          {
            setMessage("Error from enrollment component trying to list course information");
            setMessage(re.getMessage());
          }
      return false;
  }

  // this will change the list of available classes when a new major is selected

  private boolean choice_major_itemStateChanged (ItemEvent event)
  {
             // A major change reloads only the taken and offered lists; the remaining list follows
             // the department filter, which is left as it is.
             try {

             ResultSet trsTaken = enrollment.getCoursesTaken(parent.getId(),this.choice_semester.getSelectedItem(), this.choice_major.getSelectedItem());
             jdbc.sql.ResultSet taken = SQL.getResultSet(trsTaken);

            // get list of classes offered this semester

            ResultSet trsOffered = enrollment.getCoursesOffered(this.choice_semester.getSelectedItem(), this.choice_major.getSelectedItem());
            jdbc.sql.ResultSet offered = SQL.getResultSet(trsOffered);

       // this populate the various list boxes

             this.query_taken.setResultSetObject(taken);
             this.query_taken.moveFirst(true,true);
             this.query_offered.setResultSetObject(offered);
             this.query_offered.moveFirst(true,true);

          }
       catch (RemoteException re)
          {
            setMessage("Error from enrollment component trying to list course information");
            setMessage(re.getMessage());
          }
      return false;

  }

  // this puts a class in list box when selected from a course desired field

  private boolean lb_8_itemStateChanged (ItemEvent event)
  {

    // Reads the current total from the label, so the label must hold valid integer text or
    // parseInt throws.
    int units = 0;
    String unitsString = this.label_units.getText();
    units = java.lang.Integer.parseInt(unitsString);

      // Column 1 of query_left's current row is the course name and column 4 its units.
      String course = this.query_left.getStringValue(1);
      ConstantDataValue value = this.query_left.getValue(4);
      // If the units value will not convert, the error is printed and the total stays unchanged,
      // so a 0 is recorded for this course.
      try {
          units = units + value.getInt();
          }
      catch (DataConversionException e)
          {
            e.printStackTrace();
            }

      // Example: total "6" and a course of 3 units gives "9", and 9 - 6 = 3 is stored below.
      this.label_units.setText(java.lang.Integer.toString(units));
      // The stored amount is the difference just added, so removing this course later subtracts
      // exactly what it added.
      unitsOrdered.addElement(Integer.valueOf(units - java.lang.Integer.parseInt(unitsString)));

     // The course goes to the end of lb_1, the same index its units just took in unitsOrdered.
     this.lb_1.addItem(course);
    return false;
  }

  // save all the classes in the list box, and the major

  private boolean cb_submit_actionPerformed (ActionEvent event)
  {
    String course = "";
    String major = "";
    // The item count is read once before the loop; the list is not changed until after it.
    int courses = this.lb_1.countItems();

    // The major is read once and recorded with every course in this order.
    major = this.choice_major.getSelectedItem();

    // Each course is registered on its own; a failure is reported and the loop moves on to the
    // next course.
    for (int i=0;i<courses;i++)
      {
        try {
             course = this.lb_1.getItem(i);
             // The parent records the course and major only after addClass returns without an
             // exception.
             enrollment.addClass(parent.getId(),course);
             parent.setCourse(course);
             parent.setMajor(major);
           		setMessage("Course "+course+" registered");
           }
        catch (RemoteException re)
           {
            re.printStackTrace();
			setMessage("Unable to register for course "+course);
            setMessage(re.getMessage());
            }
        catch (TRANSACTION_ROLLEDBACK e)
           {
            e.printStackTrace();
            setMessage("Unable to register for course "+course);
            setMessage(e.getMessage());
           }
          catch (UNKNOWN ue)
             {                  // Work around for Netscape bug....

               // An UNKNOWN exception is checked for a rolled-back transaction and reported as
               // such; any other UNKNOWN is shown with its text.
               if(SystemException.isTransactionRolledback(ue))
               {
                  setMessage("Unable to save Financial Transactions");
                  setMessage("Transaction rolled back");
                  System.out.println("Employed Netscape/Visigenic Workaround, see documentation for details....");
                }
               else {
                     setMessage("Unknown Exception : "+ue.toString());
                 }
             }
    }
       // The order list, the total and unitsOrdered are reset together whatever each course's
       // outcome, so their indices stay aligned for the next order.
       setMessage("Enrollment Order Submitted");
       this.label_units.setText("0");
       this.lb_1.clear();
       unitsOrdered.removeAllElements();

            // this will reset the list boxes in the Enrollment form

       try {

             // After the order, all three course lists are reloaded from the current selections to
             // show the new registrations.
             ResultSet trsEnrollment = enrollment.getCoursesTaken(parent.getId(),this.choice_semester.getSelectedItem(), this.choice_major.getSelectedItem());
             jdbc.sql.ResultSet taken = SQL.getResultSet(trsEnrollment);

            // get list of classes offered this semester

            ResultSet trsOffered = enrollment.getCoursesOffered(this.choice_semester.getSelectedItem(), this.choice_major.getSelectedItem());
            jdbc.sql.ResultSet offered = SQL.getResultSet(trsOffered);

            // get list of classes to take

            ResultSet trsRemaining = enrollment.getCoursesRemaining(parent.getId(),this.choice_semester.getSelectedItem(), this.choice_dept.getSelectedItem());
            jdbc.sql.ResultSet remaining = SQL.getResultSet(trsRemaining);

       // this populate the various list boxes

             this.query_taken.setResultSetObject(taken);
             this.query_taken.moveFirst(true,true);
             this.query_offered.setResultSetObject(offered);
             this.query_offered.moveFirst(true,true);
             this.query_left.setResultSetObject(remaining);
             this.query_left.moveFirst(true,true);

           }
       catch (RemoteException re)
           {
             // RemoteException is caught first and reported as a database error; any other
             // exception gets the general message.
             setMessage("Database Error from enrollment component trying to populate course information");
             setMessage(re.getMessage());
            }
      catch (Exception e)
           {
             setMessage("Error from enrollment component trying to populate course information");
             setMessage(e.getMessage());
           }

    return false;
  }

  // this removes the selected course from the list box

  private boolean cb_1_actionPerformed (ActionEvent event)
  {
     // The selected index in lb_1 is the same index in unitsOrdered.
     int course = this.lb_1.getSelectedIndex();

     // getSelectedIndex returns -1 when nothing is selected, so the click is ignored. The
     // course's units leave the total with it.
     if (course >= 0) {
       // Example: lb_1 holds A (3 units) and B (4 units), total 7; removing index 0 takes 3 from
       // the vector, the total becomes 4, and B moves to index 0 in both.
       this.lb_1.delItem(course);
       this.label_units.setText(java.lang.Integer.toString(java.lang.Integer.parseInt(this.label_units.getText())
           - unitsOrdered.remove(course).intValue()));
     }

    return false;
  }

  // end user-specified code.
  ////////////////////////////////////////
  // @PJAppBegin(?)@

  // @PJAppEnd@

  // this method is used for displaying remaining courses which have a specific prefix

  private boolean choice_dept_itemStateChanged (ItemEvent event)
  {
  // Only the remaining courses list depends on the department filter, so only query_left is
  // reloaded.
  try {

            // get list of classes to take

            ResultSet trsRemaining = enrollment.getCoursesRemaining(parent.getId(),this.choice_semester.getSelectedItem(), this.choice_dept.getSelectedItem());
            jdbc.sql.ResultSet remaining = SQL.getResultSet(trsRemaining);

       // this populate the various list boxes

             this.query_left.setResultSetObject(remaining);
             this.query_left.moveFirst(true,true);

          }
       catch (RemoteException re)
          {
            // A RemoteException is reported to both the status list and the parent; the other
            // lists keep their rows.
            setMessage("Error from enrollment component trying to list course information");
            setMessage(re.getMessage());
          }
      return false;
  }
}
