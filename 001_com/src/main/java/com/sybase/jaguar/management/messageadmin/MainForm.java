/*
 * Presents a login window that collects a user name, password, host, port and service path, and on
 * Connect hands them to a MessageAdmin that backs a newly created JMSUIFrame. main builds the
 * form, marks it as the main form and calls create, which runs createTheForm to add, place and
 * style the controls, then fills in default values and shows the window. Each control, and the
 * frame itself, is placed by converting dialog units to pixels from the frame's font metrics, so
 * sizes follow the font. Button clicks and window closing arrive through the form's own listener
 * methods, which dispatch by event source. Cancel and the close box end in destroy, which exits
 * the JVM when the main-form flag is set.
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
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

// Login form of the message service administration tool.
class MainForm extends JFrame implements WindowListener , ActionListener
{
  /**
   * Converts a rectangle given in dialog units into a pixel rectangle,
   * based on the metrics of the current font.
   * @return a Rectangle in pixels.
   * @param x	DialogUnit x position
   * @param y	DialogUnit y position
   * @param w	DialogUnit width
   * @param h	DialogUnit height
   */
  public Rectangle DURectangle(int x,int y, int w, int h){
    final String DIALOGFONTSAMPLE="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // 52
    
    // The scales stay 0 when no metrics are available, and then every coordinate of the returned
    // rectangle is 0.
    double scale_x=0;
    double scale_y=0;
    
	FontMetrics fm=getFontMetrics(getFont());
	  
    if ( null != fm) {
      // Average character width in whole pixels: both operands are int, so the division drops the
      // fraction before the value is stored as a double. For a sample width of 338 pixels, 338 /
      // 52 = 6.
      scale_x=fm.stringWidth(DIALOGFONTSAMPLE) / DIALOGFONTSAMPLE.length();
      // Half the line height, kept fractional; a font height of 15 gives 7.5.
      scale_y=fm.getHeight()/2.0;
    }
	
    // A horizontal dialog unit is a quarter of scale_x, and a vertical one a quarter of scale_y,
    // which is an eighth of the line height. With scale_x 6 and scale_y 7.5, the User label at
    // (16,5,53,13) becomes x 24, y round(9.375)=9, width round(79.5)=80 and height
    // round(24.375)=24.
    return new Rectangle(
        (int)Math.round(scale_x * (double)x  / 4.0),
        (int)Math.round(scale_y * (double)y  / 4.0),
        (int)Math.round(scale_x * (double)w  / 4.0),
        (int)Math.round(scale_y * (double)h  / 4.0)
        );
  }
  
  /**
   * This methods aids in positioning and resizing components to java specific offsets.
   * @param c the component to be positioned. 
   * @param x	DialogUnit x position
   * @param y	DialogUnit y position
   * @param w	DialogUnit width
   * @param h	DialogUnit height
   * @param topadjust insets added to the position of child components, or to the height of the form itself
   */
  public void DUPositionComponent(Component c, int x,int y,int w, int h, Insets topadjust){
    // Child components get the left and top insets added, so their positions are measured inside
    // the insets. A null topadjust leaves the converted bounds unchanged.
    Rectangle comprect=DURectangle(x,y,w,h);
    if ( c!=this && topadjust!=null) {
      comprect.x += topadjust.left;
      comprect.y += topadjust.top;
    }
    // For the frame itself, only the bottom inset is used, added to its height, and its position
    // is taken as converted. A zero bottom inset leaves the height unchanged.
    if (c==this && topadjust!=null && topadjust.bottom>0 ) {
      comprect.height += topadjust.bottom;
    }
    c.setBounds(comprect);
  }
  
  /**
   * Sets whether this window is the main window; destroying the main window exits the JVM.
   * @param b 
   */
  public void setMainForm(boolean b) {
    // In this class the flag is read only through isMainForm in destroy. Set it before the form
    // can be closed, as main does, or closing only disposes the window.
    __mainForm=b;
  }
  

  public boolean isMainForm() {
    return __mainForm;
  }
  
  /**
   * Creates the form and all its controls.
   */
  private boolean createTheForm() throws Exception {
    setTitle("Message Service Administration");
    setResizable(true);
    Container thisContainer = getContentPane();
    Font currentFont=new Font("Dialog",Font.PLAIN,12); // a medium default font
    // DURectangle measures this frame font, so it must be set before every DUPositionComponent
    // call below.
    setFont(currentFont);
    
    boolean tempResult=true;
    // addNotify makes the frame displayable before the insets are read. The insets are then
    // cloned, so the copy passed to every placement call keeps its values if the container's
    // insets change later.
    addNotify();
    
    // establish the correct insets even if the menu or toolbar are reconfigured
    // later (e.g. setVisible(true)).
    Insets topadjust=(Insets) thisContainer.getInsets().clone();
    
    thisContainer.setBackground(new Color(204,204,204));
    thisContainer.setForeground(Color.black);
    
    ResizePercentLayout theLayoutMgr=new ResizePercentLayout();
    thisContainer.setLayout(theLayoutMgr);
    thisContainer.add(jlabel_1);
    thisContainer.add(jlabel_2);
    thisContainer.add(jlabel_3);
    thisContainer.add(jlabel_4);
    thisContainer.add(jcb_connect);
    thisContainer.add(jtextf_userlogin);
    thisContainer.add(jpwdf_userpassword);
    thisContainer.add(jtextf_host);
    thisContainer.add(jtextf_port);
    thisContainer.add(jcb_cancel);
    thisContainer.add(jlabel_service);
    thisContainer.add(jtextf_service);
    
    
    // The frame is sized in the same dialog units as its children, with the bottom inset added to
    // its height. Registering this form as its own WindowListener routes the close box to
    // windowClosing.
    DUPositionComponent(this,170,161,241,135,topadjust);
    addWindowListener(this);
    
    
    
    
    
    // Each control is configured in its own try block, so an exception while setting one up is
    // printed and the remaining controls are still placed and styled.
    try {
      DUPositionComponent(jlabel_1,16,5,53,13,topadjust);
      jlabel_1.setText("User:");
      jlabel_1.setVerticalAlignment(SwingConstants.CENTER);
      jlabel_1.setHorizontalAlignment(SwingConstants.LEADING);
      jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel_1.setHorizontalTextPosition(SwingConstants.TRAILING);
      jlabel_1.setOpaque(false);
      jlabel_1.setFont(new Font("Dialog",Font.BOLD,12));
      jlabel_1.setBackground(new Color(204,204,204));
      jlabel_1.setForeground(new Color(102,102,153));
      jlabel_1.setEnabled(true);
      jlabel_1.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      DUPositionComponent(jlabel_2,16,24,53,10,topadjust);
      jlabel_2.setText("Password:");
      jlabel_2.setVerticalAlignment(SwingConstants.CENTER);
      jlabel_2.setHorizontalAlignment(SwingConstants.LEADING);
      jlabel_2.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel_2.setHorizontalTextPosition(SwingConstants.TRAILING);
      jlabel_2.setOpaque(false);
      jlabel_2.setFont(new Font("Dialog",Font.BOLD,12));
      jlabel_2.setBackground(new Color(204,204,204));
      jlabel_2.setForeground(new Color(102,102,153));
      jlabel_2.setEnabled(true);
      jlabel_2.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      DUPositionComponent(jlabel_3,16,38,53,12,topadjust);
      jlabel_3.setText("Host:");
      jlabel_3.setVerticalAlignment(SwingConstants.CENTER);
      jlabel_3.setHorizontalAlignment(SwingConstants.LEADING);
      jlabel_3.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel_3.setHorizontalTextPosition(SwingConstants.TRAILING);
      jlabel_3.setOpaque(false);
      jlabel_3.setFont(new Font("Dialog",Font.BOLD,12));
      jlabel_3.setBackground(new Color(204,204,204));
      jlabel_3.setForeground(new Color(102,102,153));
      jlabel_3.setEnabled(true);
      jlabel_3.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      DUPositionComponent(jlabel_4,16,53,53,12,topadjust);
      jlabel_4.setText("Port:");
      jlabel_4.setVerticalAlignment(SwingConstants.CENTER);
      jlabel_4.setHorizontalAlignment(SwingConstants.LEADING);
      jlabel_4.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel_4.setHorizontalTextPosition(SwingConstants.TRAILING);
      jlabel_4.setOpaque(false);
      jlabel_4.setFont(new Font("Dialog",Font.BOLD,12));
      jlabel_4.setBackground(new Color(204,204,204));
      jlabel_4.setForeground(new Color(102,102,153));
      jlabel_4.setEnabled(true);
      jlabel_4.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      // The form is the listener for both buttons, and actionPerformed tells them apart by
      // comparing the event source with jcb_connect and jcb_cancel.
      jcb_connect.addActionListener(this);
      DUPositionComponent(jcb_connect,19,101,69,14,topadjust);
      jcb_connect.setHorizontalAlignment(SwingConstants.CENTER);
      jcb_connect.setText("Connect");
      jcb_connect.setVerticalAlignment(SwingConstants.CENTER);
      jcb_connect.setHorizontalAlignment(SwingConstants.CENTER);
      jcb_connect.setVerticalTextPosition(SwingConstants.CENTER);
      jcb_connect.setHorizontalTextPosition(SwingConstants.TRAILING);
      jcb_connect.setMargin(new Insets(2,14,2,14));
      jcb_connect.setOpaque(true);
      jcb_connect.setFont(new Font("Dialog",Font.BOLD,12));
      jcb_connect.setBackground(new Color(204,204,204));
      jcb_connect.setForeground(Color.black);
      jcb_connect.setEnabled(true);
      jcb_connect.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      DUPositionComponent(jtextf_userlogin,75,5,112,12,topadjust);
      jtextf_userlogin.setHorizontalAlignment(JTextField.LEFT);
      jtextf_userlogin.setOpaque(true);
      jtextf_userlogin.setFont(currentFont);
      jtextf_userlogin.setBackground(Color.white);
      jtextf_userlogin.setForeground(Color.black);
      jtextf_userlogin.setEnabled(true);
      jtextf_userlogin.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      DUPositionComponent(jpwdf_userpassword,75,19,112,13,topadjust);
      jpwdf_userpassword.setHorizontalAlignment(JTextField.LEFT);
      jpwdf_userpassword.setOpaque(true);
      jpwdf_userpassword.setEchoChar('*');
      jpwdf_userpassword.setFont(currentFont);
      jpwdf_userpassword.setBackground(Color.white);
      jpwdf_userpassword.setForeground(Color.black);
      jpwdf_userpassword.setEnabled(true);
      jpwdf_userpassword.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      DUPositionComponent(jtextf_host,75,36,112,12,topadjust);
      jtextf_host.setHorizontalAlignment(JTextField.LEFT);
      jtextf_host.setOpaque(true);
      jtextf_host.setFont(currentFont);
      jtextf_host.setBackground(Color.white);
      jtextf_host.setForeground(Color.black);
      jtextf_host.setEnabled(true);
      jtextf_host.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      DUPositionComponent(jtextf_port,75,52,112,13,topadjust);
      jtextf_port.setHorizontalAlignment(JTextField.LEFT);
      jtextf_port.setOpaque(true);
      jtextf_port.setFont(currentFont);
      jtextf_port.setBackground(Color.white);
      jtextf_port.setForeground(Color.black);
      jtextf_port.setEnabled(true);
      jtextf_port.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      jcb_cancel.addActionListener(this);
      DUPositionComponent(jcb_cancel,128,102,59,14,topadjust);
      jcb_cancel.setHorizontalAlignment(SwingConstants.CENTER);
      jcb_cancel.setText("Cancel");
      jcb_cancel.setVerticalAlignment(SwingConstants.CENTER);
      jcb_cancel.setHorizontalAlignment(SwingConstants.CENTER);
      jcb_cancel.setVerticalTextPosition(SwingConstants.CENTER);
      jcb_cancel.setHorizontalTextPosition(SwingConstants.TRAILING);
      jcb_cancel.setMargin(new Insets(2,14,2,14));
      jcb_cancel.setOpaque(true);
      jcb_cancel.setFont(new Font("Dialog",Font.BOLD,12));
      jcb_cancel.setBackground(new Color(204,204,204));
      jcb_cancel.setForeground(Color.black);
      jcb_cancel.setEnabled(true);
      jcb_cancel.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      DUPositionComponent(jlabel_service,16,72,53,10,topadjust);
      jlabel_service.setText("Service :");
      jlabel_service.setVerticalAlignment(SwingConstants.CENTER);
      jlabel_service.setHorizontalAlignment(SwingConstants.LEFT);
      jlabel_service.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel_service.setHorizontalTextPosition(SwingConstants.RIGHT);
      jlabel_service.setOpaque(false);
      jlabel_service.setFont(new Font("Dialog",Font.BOLD,12));
      jlabel_service.setBackground(new Color(204,204,204));
      jlabel_service.setForeground(new Color(102,102,153));
      jlabel_service.setEnabled(true);
      jlabel_service.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    try {
      // The service field is 155 units wide, against 112 for the other fields, so it ends at x 230
      // inside the 241-unit-wide frame.
      DUPositionComponent(jtextf_service,75,72,155,13,topadjust);
      jtextf_service.setHorizontalAlignment(JTextField.LEFT);
      jtextf_service.setOpaque(true);
      jtextf_service.setFont(currentFont);
      jtextf_service.setBackground(Color.white);
      jtextf_service.setForeground(Color.black);
      jtextf_service.setEnabled(true);
      jtextf_service.setVisible(true);
    }
    catch (Exception e){
      e.printStackTrace();
    }
    
    
    // ---------------------------------------------------------------------
    
    // No component is moved or resized when the form is resized.
    
    theLayoutMgr.setResizePercent(jlabel_1,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jlabel_2,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jlabel_3,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jlabel_4,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jcb_connect,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jtextf_userlogin,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jpwdf_userpassword,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jtextf_host,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jtextf_port,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jcb_cancel,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jlabel_service,new Rectangle(0,0,0,0));
    theLayoutMgr.setResizePercent(jtextf_service,new Rectangle(0,0,0,0));
    // ---------------------------------------------------------------------
    setResizable(true);
    // tempResult is never changed, so this method always returns true. Failures outside the
    // per-control try blocks propagate as exceptions instead.
    return tempResult;
    
  }
  
  
  /**
   * The controls must exist and be placed before MainForm_objectCreated writes default text into
   * them. The window is shown only after that, so it first appears with the defaults filled in.
   */
  public boolean create() throws Exception{
    boolean success=true;
    // success starts true, so createTheForm is always called despite the short-circuit &&.
    success = success && createTheForm();
    
    EventData eventdata=new EventData(this);
    // The handler's boolean result is ignored.
    MainForm_objectCreated(eventdata);
    
    setVisible(true);
    return success;
    
  }
  
  
  /**
   * The instanceof test is always true for a JFrame, so the window is disposed and removeNotify is
   * never reached. For the main form the JVM then exits with status 0 after a garbage collection
   * and finalization pass. Otherwise destroy returns true and the process keeps running.
   */
  public synchronized boolean destroy()
  {
    if (this instanceof Window) {
      ((Window)this).dispose();
    }
    else {
      removeNotify();
    }
    
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    
    return true;
  }
  
  /**
   * Wraps an old-style AWT Event in the library's AWTEvent subclass, sends it through the
   * superclass processEvent chain, and always returns false.
   */
  private boolean defaultHandleEvent(Event e)
  {
    AWTEvent awtev=new AWTEvent(e);
    defaultProcessEvent(awtev);
    return false;
  }
  
  private void defaultProcessEvent(java.awt.AWTEvent e)
  {
    super.processEvent(e);
  }
  
  public void windowClosed(WindowEvent e) {
  }
  
  public void windowOpened(WindowEvent e) {
  }
  
  /**
   * Only window events whose source is this form reach MainForm_windowClosing. Any other source
   * goes to unhandledEvent, which does nothing.
   */
  public void windowClosing(WindowEvent e) {
    if (e.getSource()==this) {
      MainForm_windowClosing(e);
    } else {
      unhandledEvent("java.awt.event.WindowListener","windowClosing",e);
    }
  }
  
  public void windowIconified(WindowEvent e) {
  }
  
  public void windowActivated(WindowEvent e) {
  }
  
  public void windowDeiconified(WindowEvent e) {
  }
  
  public void windowDeactivated(WindowEvent e) {
  }
  
  /**
   * Dispatch is by object identity, and an action from any other source is passed to
   * unhandledEvent and dropped.
   */
  public void actionPerformed(ActionEvent e) {
    Object src=e.getSource();
    if (src==jcb_connect) {
      jcb_connect_actionPerformed(e);
    } else if (src==jcb_cancel) {
      jcb_cancel_actionPerformed(e);
    } else {
      unhandledEvent("java.awt.event.ActionListener","actionPerformed",e);
    }
  }
  
  /**
   * Creates a new Form Instance. At this point the form is not shown yet.
   * The method <CODE>create</CODE> is used to initialize the internals.
   * The method <CODE>create</CODE> must be called in order to show the form.
   */
  
  public MainForm(){
  }
  
  /**
   * Starts the tool: this login form is its main form.
   */
  public static void main(String[] args) throws Exception {
    // Marking the form as main before create means Cancel or the close box ends the JVM. A
    // successful Connect only disposes this form.
    MainForm form = new MainForm();
    form.setMainForm(true);
    form.create();
  }
  
  /**
   * Forwards to the superclass through defaultProcessEvent, so events still reach the registered
   * listeners as usual.
   */
  public void processEvent(java.awt.AWTEvent event)
  {
    defaultProcessEvent(event);
  }
  
  /**
   * Empty sink for events the dispatch methods do not recognise. group and name identify the
   * listener interface and method.
   */
  private void unhandledEvent(String group, String name, Object parm)
  {
  }
  
  /**
   * Runs once from create, after the controls exist and before the window is shown, to fill in
   * default connection values. The password field is left empty.
   */
  private boolean MainForm_objectCreated(EventData eventdata)
  {
    jtextf_userlogin.setText("jagadmin");
    jtextf_host.setText("localhost");
    jtextf_port.setText("9000");
    jtextf_service.setText("CtsComponents/MessageService");
    return false;
  }
  
  /**
   * Hides the window before destroy, which disposes it and exits the JVM when this is the main
   * form.
   */
  private boolean MainForm_windowClosing(WindowEvent eventdata)
  {
    setVisible(false);
    destroy();
    
    return false;
  }
  
  /**
   * Reads all five fields as raw strings and passes them to MessageAdmin unparsed and unchecked.
   * The port stays text.
   */
  private void jcb_connect_actionPerformed(ActionEvent eventdata)
  {
    
    try
    {
      String userLogin=jtextf_userlogin.getText();
      String userPassword=jpwdf_userpassword.getText();
      String orbHost=jtextf_host.getText();
      String orbPort=jtextf_port.getText();
      String contextPath=jtextf_service.getText();
      
      // If building the MessageAdmin or the new frame throws, the trace is printed and this form
      // stays visible with its fields intact, so the user can correct them and try again.
      MessageAdmin ma=new MessageAdmin(orbHost,orbPort,userLogin,userPassword,contextPath );
      
      JMSUIFrame jmsUIFrame=new JMSUIFrame(ma);
      jmsUIFrame.create();
      
      // dispose is called directly rather than destroy, so even the main form does not call
      // System.exit here and the process is not ended.
      setVisible(false);
      dispose();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    
  }
  
  /**
   * Same path as the close box but without hiding first; for the main form this exits the JVM.
   */
  private void jcb_cancel_actionPerformed(ActionEvent eventdata)
  {
    destroy();
  }
  
  protected boolean __mainForm=false; // a boolean describing the form being main
  /**
   * The labels for User, Password, Host and Port, in top-to-bottom order; jlabel_service labels
   * the service field.
   */
  protected JLabel jlabel_1=new JLabel();
  protected JLabel jlabel_2=new JLabel();
  protected JLabel jlabel_3=new JLabel();
  protected JLabel jlabel_4=new JLabel();
  protected JButton jcb_connect=new JButton();
  protected JTextField jtextf_userlogin=new JTextField();
  /**
   * Its text, echoed as asterisks, is read with getText when connecting.
   */
  protected JPasswordField jpwdf_userpassword=new JPasswordField();
  protected JTextField jtextf_host=new JTextField();
  protected JTextField jtextf_port=new JTextField();
  protected JButton jcb_cancel=new JButton();
  protected JLabel jlabel_service=new JLabel();
  protected JTextField jtextf_service=new JTextField();
  
  
}
