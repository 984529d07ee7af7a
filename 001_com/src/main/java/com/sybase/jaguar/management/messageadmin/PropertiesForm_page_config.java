/*
 * Shows the configuration properties of a message queue, topic or thread pool as a two-column
 * Name/Value table, with a Save button and an Ok button. create builds and places the components
 * in dialog units, then loads rows from PropertiesForm._JMSa.getProperties for
 * PropertiesForm.QorTname and the type code from PropertiesForm.giveMeTypeCodeForACQorAT. That
 * code (1, 2 or 4) picks a name/type table, which is used to turn each value into text for display
 * and to turn the edited text back into Property objects on Save. The table model and row vector
 * are static, so every instance shares them, and create must run before Save because Save reads
 * mtm_config.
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
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

class PropertiesForm_page_config extends JPanel implements ActionListener
{  
  /**
   * When true, destroy ends the whole process instead of only releasing this panel.
   */
  protected boolean __mainForm = false;

  public transient PropertiesForm __parentForm;
  protected JScrollPane jscrollp_4 = new JScrollPane();
  protected JTable jtable_config = new JTable();
  protected JButton jcb_configSet = new JButton();
  protected JButton jcb_confiok = new JButton();

  /**
   * Shared by all instances and replaced on each load and each Save, so it always holds the most
   * recently built model.
   */
  static MyTableModel mtm_config;
  static String []configColNames = {"Name","Value"};
  /**
   * Each element is a String[2] of {name, value-as-text}, in the order the properties were
   * received.
   */
  static Vector configData = new Vector();

  public PropertiesForm_page_config()
  { }

  /**
   * Average character width is the pixel width of the 52 letters divided by 52 (integer division),
   * and the vertical unit is half the font height; each argument is then scaled by a quarter of
   * that unit. For example, a width of 7 and a height of 15 turn a 48 by 12 box into
   * round(7*48/4)=84 by round(7.5*12/4)=23 pixels. Without font metrics every value becomes 0.
   */
  public Rectangle DURectangle(int left, int top, int width, int height)
  {
    FontMetrics fm = getFontMetrics(getFont());
    String myString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    double charWidth = (fm!=null) ? fm.stringWidth( myString )/myString.length() : 0;
    double charHeight = ((fm!=null) ? fm.getHeight()/2.0 : 0);
    return new Rectangle( (int) Math.round(charWidth*left / 4),
                        (int) Math.round(charHeight*top / 4),
                        (int) Math.round(charWidth*width / 4),
                        (int) Math.round(charHeight*height / 4));
  }

  /**
   * Convert Dialog Units into pixels, and set the bounds of the component.
   */
  public void DUPositionComponent(Component component, int left, int top,
                                  int width, int height, Insets borderSize )
  {
    Rectangle r = DURectangle(left, top, width, height);
    // Only child components are shifted by the border insets; the panel's own bounds are not
    // offset.
    if (component != this && borderSize != null)
    {
      r.x += borderSize.left;
      r.y += borderSize.top;
    }
    component.setBounds(r);
  }

  public void setMainForm(boolean b)
  {
    __mainForm = b;
  }

  public boolean isMainForm()
  {
    return __mainForm;
  }

  /**
   * Throws ClassCastException if parent is not a PropertiesForm. Each component is set up in its
   * own try block, so a failure is printed and the remaining components are still configured; the
   * result is always true.
   */
  private boolean createTheForm(Container parent) throws Exception
  {
    Font menuFont = new Font("Dialog",Font.PLAIN, 12);
    setFont(menuFont);
    boolean result = true;

    __parentForm = (PropertiesForm)parent;

    // These panel insets offset the scroll pane and both buttons.
    Insets myInsets = (Insets)getInsets().clone();

    this.setBackground(new Color(204, 204, 204));
    this.setForeground(Color.black);
     
    ResizePercentLayout layout = new ResizePercentLayout();
    this.setLayout(layout);
    this.add(jscrollp_4);
    jscrollp_4.getViewport().add(jtable_config);
    this.add(jcb_configSet);
    this.add(jcb_confiok);

    // The panel itself is sized to 365 by 119 dialog units.
    DUPositionComponent(this, 0 , 0 , 365, 119, myInsets);

    Font appFont = menuFont;
    Insets insets = null;
    try
    {
      DUPositionComponent(jscrollp_4, 11 , 5 , 288, 109, myInsets);
      jscrollp_4.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jscrollp_4.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      jscrollp_4.setOpaque(false);
      jscrollp_4.setFont(appFont);
      jscrollp_4.setBackground(new Color(204, 204, 204));
      jscrollp_4.setForeground(Color.black);
      jscrollp_4.setEnabled(true);
      jscrollp_4.setVisible(true);
      // Used to offset the table below; if this block failed, insets stays null and the table is
      // placed with no offset.
      insets = jscrollp_4.getInsets();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
		
      DUPositionComponent(jtable_config, 5 , 5 , 277, 98, insets);
      jtable_config.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      jtable_config.setOpaque(true);
      jtable_config.setFont(appFont);
      jtable_config.setBackground(Color.white);
      jtable_config.setForeground(Color.black);
      jtable_config.setEnabled(true);
      jtable_config.setVisible(true);
      jtable_config.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
		jcb_configSet.addActionListener(this);
      DUPositionComponent(jcb_configSet, 309 , 41 , 48, 12, myInsets);
      jcb_configSet.setHorizontalAlignment(SwingConstants.CENTER);
      jcb_configSet.setText("Save");
      jcb_configSet.setVerticalAlignment(SwingConstants.CENTER);
      jcb_configSet.setHorizontalAlignment(SwingConstants.CENTER);
      jcb_configSet.setVerticalTextPosition(SwingConstants.CENTER);
      jcb_configSet.setHorizontalTextPosition(SwingConstants.TRAILING);
      jcb_configSet.setMargin(new Insets(2, 14, 2, 14));
      jcb_configSet.setOpaque(true);
      jcb_configSet.setFont(new Font("Dialog",Font.BOLD, 12));
      jcb_configSet.setBackground(new Color(204, 204, 204));
      jcb_configSet.setForeground(Color.black);
      jcb_configSet.setEnabled(true);
      jcb_configSet.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
			jcb_confiok.addActionListener(this);
      DUPositionComponent(jcb_confiok, 309 , 88 , 48, 12, myInsets);
      jcb_confiok.setHorizontalAlignment(SwingConstants.CENTER);
      jcb_confiok.setText("Ok");
      jcb_confiok.setVerticalAlignment(SwingConstants.CENTER);
      jcb_confiok.setHorizontalAlignment(SwingConstants.CENTER);
      jcb_confiok.setVerticalTextPosition(SwingConstants.CENTER);
      jcb_confiok.setHorizontalTextPosition(SwingConstants.TRAILING);
      jcb_confiok.setMargin(new Insets(2, 14, 2, 14));
      jcb_confiok.setOpaque(true);
      jcb_confiok.setFont(new Font("Dialog",Font.BOLD, 12));
      jcb_confiok.setBackground(new Color(204, 204, 204));
      jcb_confiok.setForeground(Color.black);
      jcb_confiok.setEnabled(true);
      jcb_confiok.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Only the three direct children are registered with the layout; the table sits in the scroll
    // pane's viewport, not in this panel.
    layout.setResizePercent(jscrollp_4, new Rectangle(0,0,0,0));
    layout.setResizePercent(jcb_configSet, new Rectangle(0,0,0,0));
    layout.setResizePercent(jcb_confiok, new Rectangle(0,0,0,0));
    return result;
  }

  /**
   * Builds the components first, because the load step sets the model on jtable_config. Failures
   * in createTheForm surface as exceptions rather than a false result, and the load step's return
   * value is ignored.
   */
  public boolean create(Container parent) throws Exception
  {
    boolean result = true;
    result = result & createTheForm(parent);
    page_config_objectCreated(new EventData(this));
    return result;
  }

  /**
   * Detaches the panel through removeNotify. For the main form it also runs garbage collection and
   * finalization, then exits the process, so the return is only reached for other panels.
   */
  public synchronized boolean destroy()
  {
    if (((Object)this) instanceof Window)
    {
      ((Window)(Object)this).dispose();
    }
    else
    {
      removeNotify();
    }
    if (isMainForm())
    {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  /**
   * Wraps an old-style Event in the powerj AWTEvent and hands it to the superclass processing; it
   * always reports the event as not handled.
   */
  private boolean defaultHandleEvent(Event e)
  {
    defaultProcessEvent( new AWTEvent(e));
    return false;
  }

  private void defaultProcessEvent(java.awt.AWTEvent e)
  {
    super.processEvent(e);
    return;
  }

  /**
   * Dispatches by source button; any other source goes to unhandledEvent, which does nothing.
   */
  public void actionPerformed(ActionEvent __event)
  {
    final Object source = __event.getSource();
	if (source == jcb_configSet)
		jcb_configSet_actionPerformed(__event);
	else if (source == jcb_confiok)
		jcb_confiok_actionPerformed(__event);
	else unhandledEvent(
			"java.awt.event.ActionListener",
			"actionPerformed", __event);
  }

  /**
   * Passes every event straight to JPanel's own processing with no extra handling.
   */
  public void processEvent(java.awt.AWTEvent e)
  {
    this.defaultProcessEvent(e);
    return;
  }

  private void unhandledEvent(String interf, String method, Object o)
  {
  }

  /**
   * Builds a new row vector, one row per property in array order; an empty array gives an empty
   * table. It replaces the shared configData and model but does not put the model on the table,
   * which page_config_objectCreated does afterwards.
   */
  public void setPropertyToTable(Property[] pval)
  {
		Vector buffer = new Vector();

		for (int i=0;i<pval.length;i++ )
		{
		String[] newRow = new String[2];
		
		newRow[0] = pval[i].name;
		newRow[1] = doStringConversionForPropertyValue(pval[i]);

		buffer.addElement(newRow) ;
		}
		configData = buffer;
	mtm_config = new MyTableModel(configColNames, configData);
	mtm_config.setCodeType("configuration");
	
  }

  // Converts the property's value to a string, using the type listed for its
  // name in the configuration properties of the current queue, thread pool or
  // topic. A null result becomes "0".
  public String doStringConversionForPropertyValue(Property pval1)
  {
  	// Code 1 uses the queue table, 4 the thread-pool table and 2 the topic table; any other code
  	// leaves the value as the new empty String.
  	long whatacqort=PropertiesForm.giveMeTypeCodeForACQorAT();
  	String value_as_string = new String();
  	if (whatacqort == 1L)
  		value_as_string = getTypeAndConvertValueToString(new MessageQueueConfigProps().getMessageQueueConfigProp(), pval1);
  	else if (whatacqort == 4L)
  		value_as_string = getTypeAndConvertValueToString(new ThreadPoolConfigProps().getThreadPoolConfigProp(), pval1);
  	else if (whatacqort == 2L)
  		value_as_string = getTypeAndConvertValueToString(new MessageTopicConfigProps().getMessageTopicConfigProp(), pval1);
  	if (value_as_string == null)
  		value_as_string = "0";
  	return value_as_string;
  }

/**
 * pval rows are {name, type}. The first row whose name matches and whose type is boolean, long or
 * String decides the result, read through the matching PropertyValue accessor; for example a row
 * {"x","long"} with x holding 30 gives "30". With no such row the new empty String is returned.
 */
public String getTypeAndConvertValueToString(String[][] pval, Property property)
  {
  	 	String s=new String();
  	    String property_name = property.name;

  		for(int j = 0; j< pval.length ; j++)
  		{
			String varstr1 = pval[j][0];
			String varstr2 = pval[j][1];//type

			//Issue boolean
			if (varstr2.equals("boolean"))
			{
				if (property_name.equals(varstr1))
				{
					boolean booleanValue = property.value.booleanValue();
					Boolean myBool = new Boolean(booleanValue);
					return myBool.toString();
				}
			}

			//Issue long
			else if (varstr2.equals("long"))
			{
				if (property_name.equals(varstr1))
				{
					long longValue = property.value.longValue();
					Long myLong = new Long(longValue);
					return myLong.toString();
				}
			}

			//Issue String
			else if (varstr2.equals("String"))
			{
				if (property_name.equals(varstr1))
				{
					return property.value.stringValue();
				}
			}
  		}//for 
  		return s;
				 
  }

/**
 * dat is one table row {name, text}. The loop stops at the first row that matches; with no match
 * the result keeps the name but its value stays as the Property constructor left it. An empty pval
 * leaves even the name unset.
 */
public Property convertStrToDataType(String[][] pval,String[] dat)
 {
   Property myproperty = new Property();
   PropertyValue value = null;

   for(int j = 0; j< pval.length ; j++)
   {
		String varstr1 = pval[j][0];
		String varstr2 = pval[j][1];//type
		System.out.println("\nj = "+j+" pname = "+varstr1+" ptype = "+varstr2);
		value = new PropertyValue();
		// The name is set on every pass, so it is present even when no row matches.
		myproperty.name = dat[0];

		//Issue boolean
		if (varstr2.equals("boolean") && dat[1].equals("false"))
		{
			System.out.println("dat = "+dat[1]+" in type = boolean false");

			value.booleanValue(false);

			myproperty.value = value;
			break;

		}
		else if (varstr2.equals("boolean") && dat[1].equals("true"))
		{
			System.out.println("dat = "+dat[1]+" in type = boolean true");

			value.booleanValue(true);

			myproperty.value = value;
			break;

		}
		else if (varstr1.equals(dat[0]) && varstr2.equals("long"))
		{
			System.out.println("dat[0]="+dat[0]+" dat[1]="+dat[1]+" in type = long");
			// The text is parsed as an int, so text that is not an integer, or lies outside the
			// int range such as "5000000000", throws NumberFormatException.
			value.longValue(Integer.parseInt(dat[1]));

			myproperty.value = value;
			break;
		}
		else if (varstr1.equals(dat[0]) && varstr2.equals("String"))
		{
			System.out.println("dat[0]="+dat[0]+" dat[1]="+dat[1]+" in type = string");
			value.stringValue(dat[1]);

			myproperty.value = value;
			break;
		}
		else 
		{ System.out.println("Bad ProperyValue");}
	}//for

   return myproperty;
  }


/**
 * Uses the same code-to-table mapping as doStringConversionForPropertyValue; for any other code
 * pval stays null and the length print below throws NullPointerException.
 */
public String [][] getPropsBasedOnType()
{
  	long whatacqort=PropertiesForm.giveMeTypeCodeForACQorAT();
  	String pval[][]=null;
  	if (whatacqort == 1L)
  	{
  	     MessageQueueConfigProps tcpProps = new MessageQueueConfigProps();
         pval = tcpProps.getMessageQueueConfigProp();
  	}
  	else if (whatacqort == 4L)
  	{
  	 	ThreadPoolConfigProps tcpProps = new ThreadPoolConfigProps();
        pval = tcpProps.getThreadPoolConfigProp();
    } 
  	else if (whatacqort == 2L)
  	{
  	     MessageTopicConfigProps tcpProps = new MessageTopicConfigProps();
         pval = tcpProps.getMessageTopicConfigProp();
  	}
  	System.out.println("pval.length in getPropsbasedontype = "+pval.length);
  	
  	return pval;
  }
 

  //=======================================
  // E V E N T   H A N D L E R S
  //=======================================

  private boolean page_config_objectCreated(EventData __eventData)
  {
	// The long type code is converted to the int form that the admin calls take.
	int whatacq_int=-1;
	long whatacq1=PropertiesForm.giveMeTypeCodeForACQorAT();
	whatacq_int = PropertiesForm.convertLongTypeCodeToInt(whatacq1);
	
	 // setPropertyToTable fills configData; the model is then built again here and put on the
	 // table.
	 setPropertyToTable(PropertiesForm._JMSa.getProperties(PropertiesForm.QorTname, whatacq_int));
	mtm_config = new MyTableModel(configColNames, configData);
	mtm_config.setCodeType("configuration");
	jtable_config.setModel(mtm_config);
	jtable_config.sizeColumnsToFit(-1);
	DefaultCellEditor tableEditor = mtm_config.getTableEditor();
	// Registers the model's editor for columns of class Object; myClass caches that Class after
	// the first lookup.
	jtable_config.setDefaultEditor(
	  myClass != null ? myClass : (myClass = classForName("java.lang.Object")),
		  tableEditor);
	return false;
  }

  /**
   * Takes the rows from the current model so that edits in the table are included, rebuilds the
   * model from them, converts each row to a Property and sends the whole array back. mtm_config
   * must already exist, which create ensures.
   */
  private void jcb_configSet_actionPerformed(ActionEvent __event)
  {
        String [][]pval;
        pval = getPropsBasedOnType();
		System.out.println("props.length in button actionperformed = "+pval.length);

		configData = mtm_config.getDataVector();
		mtm_config = new MyTableModel(configColNames, configData);
		mtm_config.setCodeType("configuration");
		
		jtable_config.setModel(mtm_config);
		jtable_config.sizeColumnsToFit(-1);
		  
		Property[] myproperty = new Property[configData.size()] ;

		System.out.println("\nconfigData.size() = "+configData.size());

		//traverse the vector
		for (int i=0; i<configData.size(); i++)
		{
			// Rows are expected to be String[], as setPropertyToTable builds them.
			String[] vecData = (String[])configData.elementAt(i);
				System.out.println("\ni = "+i+" vecData[0] = "+vecData[0]);
		myproperty[i] = convertStrToDataType(pval,(String[])configData.elementAt(i));
		}
		int whatacq_int=-1;
		long whatacq=PropertiesForm.giveMeTypeCodeForACQorAT();

		whatacq_int = PropertiesForm.convertLongTypeCodeToInt(whatacq);
		String qorTname = PropertiesForm.QorTname;
		// Properties are written back under the same name and type code they were loaded with.
		PropertiesForm._JMSa.setProperties(qorTname, myproperty, whatacq_int);
  }

  /**
   * Walks up the parent chain to the first JFrame and disposes it. If no ancestor is a JFrame,
   * getParent eventually returns null and the next call throws NullPointerException.
   */
  private void jcb_confiok_actionPerformed(ActionEvent __event)
  {
     {
			Container p = this;
			do
			{
				p = p.getParent();
			}
			while (!(p instanceof JFrame));
			((JFrame)p).dispose();
		}
  }

  // Loads a class by name; a missing class becomes a NoClassDefFoundError.
  static Class classForName(String c)
  {
    try
    {
      return Class.forName(c);
    }
    catch(ClassNotFoundException cnd)
    {
      throw new NoClassDefFoundError(cnd.getMessage());
    }
  }

  /**
   * Lazily holds the Class for java.lang.Object used when registering the table editor.
   */
  static Class myClass = null;
}
