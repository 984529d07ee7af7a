/*
 * Shows the server's topic names in a one-column table inside a scroll pane, with Properties, Add
 * and Delete buttons beside it. create builds and lays out the controls, then loads the names from
 * the static JMSUIFrame._JMSAdmin into the static CtopicData vector and wraps that vector in a new
 * MyTableModel. actionPerformed sends each button click to its handler. Add and Delete change the
 * admin object first, then the local rows, and then rebuild the table model from CtopicData.
 * Because CtopicData is static, every instance of this panel reads and replaces the same vector.
 */
package com.sybase.jaguar.management.messageadmin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

class JMSUIFrame_page_6 extends JPanel implements java.awt.event.ActionListener {

/**
 * Converts dialog units to pixels using this panel's current font. One horizontal unit is a
 * quarter of the average character width, and one vertical unit is an eighth of the line height.
 * The width average uses integer division, so it is a whole number of pixels. For example, with an
 * average width of 7 and a height of 15, x=5 becomes round(7*5/4)=9 and y=10 becomes
 * round(7.5*10/4)=19. Without font metrics both units are 0, so every value is 0.
 */
public Rectangle DURectangle(int x, int y, int width, int height) {
		String sSample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics oFM = getFontMetrics(getFont());
        double dUnitX = (oFM != null ? oFM.stringWidth(sSample) / sSample.length() : 0);
        double dUnitY = (oFM != null ? oFM.getHeight() / 2.0d : 0);

        return new Rectangle((int)Math.round(dUnitX * x / 4d),(int)Math.round(dUnitY  * y / 4d),
            (int)Math.round(dUnitX * width / 4d), (int)Math.round(dUnitY * height / 4d));
	}

/**
 * Sets the bounds of the given component, which is the one being placed despite the parameter
 * name. Children are shifted right and down by the left and top insets when insets are given; the
 * panel itself is never shifted.
 */
public void DUPositionComponent(Component parent, int x, int y, int width, 
int height, Insets parentInsets) {
        Rectangle rect = DURectangle(x,y,width,height);
		
		if ((parent != this) && (parentInsets != null)) {
            rect.x += parentInsets.left;
            rect.y += parentInsets.top;
        }
        parent.setBounds(rect);
	}

public void setMainForm(boolean boolVal) {
      this.__mainForm = boolVal;
}

public boolean isMainForm() {
      return this.__mainForm ;
}

private boolean createTheForm(Container parent) throws Exception {
		// Set before any placement, because every DUPositionComponent call below measures with
		// this panel's font.
		Font fDefaultFont = new Font("Dialog", Font.PLAIN, 12);  //Change this to use default
		this.setFont(fDefaultFont);
		boolean retVal = true;
		// Throws ClassCastException unless the container passed to create is a JMSUIFrame.
		__parentForm = (JMSUIFrame)parent;
		Insets i = (Insets) this.getInsets().clone();
		this.setBackground(new Color(204, 204, 204));
		this.setForeground(Color.black);
		ResizePercentLayout layout = new ResizePercentLayout();
		this.setLayout(layout);
		this.add(jscrollp_4);
		jscrollp_4.getViewport().add(jtable_Ctopic);
		this.add(jcb_CTproperties);
		this.add(jcb_topicsAdd);
		this.add(jcb_topicDelete);
 		// Sizes the panel itself; because the target is this panel, no insets are added.
 		DUPositionComponent(this, 0, 0, 398, 157, i);
		Font fCTFont = fDefaultFont;
		// Stays null if the scroll pane block fails, and the table is then placed with no inset
		// offset.
		Insets iscrollp_4 = null;
		// Each control is set up in its own try block, so a failure in one is printed and the
		// remaining controls are still configured.
		try {
			 DUPositionComponent(jscrollp_4, 5, 10, 320, 144, i);
			 jscrollp_4.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			 jscrollp_4.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			 jscrollp_4.setOpaque(false);
			 jscrollp_4.setFont(fCTFont);
			 jscrollp_4.setBackground(new Color(204, 204, 204));
			 jscrollp_4.setForeground(Color.black);
			 
			 jscrollp_4.setEnabled(true);
			 jscrollp_4.setVisible(true);
			 iscrollp_4 = jscrollp_4.getInsets();
			}
	   catch(Exception oCtlE) {
	   		oCtlE.printStackTrace();
	   	}
		try {
			// Placed relative to the scroll pane's insets rather than the panel's, because the
			// table sits in the scroll pane's viewport.
			DUPositionComponent(jtable_Ctopic, 5, 4, 309, 134, iscrollp_4);
			jtable_Ctopic.setAutoResizeMode(	JTable.AUTO_RESIZE_ALL_COLUMNS);
			jtable_Ctopic.setOpaque(true);
			jtable_Ctopic.setFont(fCTFont);
			jtable_Ctopic.setBackground(Color.white);
			jtable_Ctopic.setForeground(Color.black);
			jtable_Ctopic.setEnabled(true);
			jtable_Ctopic.setVisible(true);
			// Single selection lets Properties and Delete act on exactly the one row that
			// getSelectedRow returns.
			jtable_Ctopic.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			}
	   catch(Exception oCtlE) {
	   		oCtlE.printStackTrace();
	   	}
		try {
			jcb_CTproperties.addActionListener(this);
			DUPositionComponent(jcb_CTproperties, 331, 96, 63, 12, i);
			jcb_CTproperties.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_CTproperties.setText("Properties");
			jcb_CTproperties.setVerticalAlignment(SwingConstants.CENTER);
			jcb_CTproperties.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_CTproperties.setVerticalTextPosition(SwingConstants.CENTER);
			jcb_CTproperties.setHorizontalTextPosition(SwingConstants.RIGHT);
			jcb_CTproperties.setMargin(new Insets(2, 14, 2, 14));
			jcb_CTproperties.setOpaque(true);
			jcb_CTproperties.setFont(new Font("Dialog", Font.BOLD, 12));
			jcb_CTproperties.setBackground(new Color(204, 204, 204));
			jcb_CTproperties.setForeground(Color.black);
			
			jcb_CTproperties.setEnabled(true);
			jcb_CTproperties.setVisible(true);
			}
	   catch(Exception oCtlE) {
	   		oCtlE.printStackTrace();
	   	}
		try {
			jcb_topicsAdd.addActionListener(this);
			DUPositionComponent(jcb_topicsAdd, 331, 34, 64, 12, i);
			jcb_topicsAdd.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_topicsAdd.setText("Add");
			jcb_topicsAdd.setVerticalAlignment(SwingConstants.CENTER);
			jcb_topicsAdd.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_topicsAdd.setVerticalTextPosition(SwingConstants.CENTER);
			jcb_topicsAdd.setHorizontalTextPosition(SwingConstants.TRAILING);
			jcb_topicsAdd.setMargin(new Insets(2, 14, 2, 14));
			jcb_topicsAdd.setOpaque(true);
			jcb_topicsAdd.setFont(new Font("Dialog", Font.BOLD, 12));
			jcb_topicsAdd.setBackground(new Color(204, 204, 204));
			jcb_topicsAdd.setForeground(Color.black);
			
			jcb_topicsAdd.setEnabled(true);
			jcb_topicsAdd.setVisible(true);
			}
	   catch(Exception oCtlE) {
	   		oCtlE.printStackTrace();
	   	}
		try {
			jcb_topicDelete.addActionListener(this);
			DUPositionComponent(jcb_topicDelete, 331, 65, 64, 12, i);
			jcb_topicDelete.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_topicDelete.setText("Delete");
			jcb_topicDelete.setVerticalAlignment(SwingConstants.CENTER);
			jcb_topicDelete.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_topicDelete.setVerticalTextPosition(SwingConstants.CENTER);
			jcb_topicDelete.setHorizontalTextPosition(SwingConstants.TRAILING);
			jcb_topicDelete.setMargin(new Insets(2, 14, 2, 14));
			jcb_topicDelete.setOpaque(true);
			jcb_topicDelete.setFont(new Font("Dialog", Font.BOLD, 12));
			jcb_topicDelete.setBackground(new Color(204, 204, 204));
			jcb_topicDelete.setForeground(Color.black);
			
			jcb_topicDelete.setEnabled(true);
			jcb_topicDelete.setVisible(true);
			}
	   catch(Exception oCtlE) {
	   		oCtlE.printStackTrace();
	   	}
		layout.setResizePercent( jscrollp_4, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent( jcb_CTproperties, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent( jcb_topicsAdd, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent( jcb_topicDelete, new Rectangle(0, 0, 0, 0));
		// Still true at this point; problems in the steps above are printed or thrown, not
		// reported through this value.
		return retVal;
	}


/**
 * Builds the controls, then loads the topic list. JMSUIFrame._JMSAdmin must be ready before this
 * call, because page_6_objectCreated queries it. Its false result is ignored, so this returns true
 * unless an exception is thrown.
 */
public boolean create( Container parentForm) throws Exception {
	 boolean retVal = true;
	 retVal =  retVal && createTheForm(parentForm);  //For the controls on the form
	 page_6_objectCreated(new EventData(this));
	 return retVal;
}

	
/**
 * A JPanel is never a Window, so the removeNotify branch runs. When this panel is flagged as the
 * main form, the call ends the JVM with exit code 0 and never returns.
 */
synchronized public boolean destroy() {
	if ((Object) this instanceof Window)
		((Window) (Object) this).dispose();
	else
		this.removeNotify();
	if (isMainForm()) {
		//Clean up memory
		System.gc();
		System.runFinalization();
		System.exit(0);
	}
	return true;
}



/**
 * Builds the library's AWTEvent from a legacy java.awt.Event, passes it to JPanel's processEvent,
 * and always returns false.
 */
private boolean defaultHandleEvent(java.awt.Event pbEvent) {
      this.defaultProcessEvent(new AWTEvent(pbEvent));
      return false;
}

private void defaultProcessEvent(java.awt.AWTEvent event) {
	//Call this method to get default behaviour.
    super.processEvent(event);   
}


//Implementation
public void actionPerformed(java.awt.event.ActionEvent e) {
	// Dispatches by comparing the source's identity with the three buttons; any other source goes
	// to unhandledEvent, which ignores it.
	Object o = e.getSource();
	if (o == jcb_CTproperties) {
		jcb_CTproperties_actionPerformed(e);
	}
	else if (o == jcb_topicsAdd) {
		jcb_topicsAdd_actionPerformed(e);
	}
	else if (o == jcb_topicDelete) {
		jcb_topicDelete_actionPerformed(e);
	}
	else unhandledEvent("java.awt.event.ActionListener", "actionPerformed", e);
}


//Worker method
public void processEvent(java.awt.AWTEvent e) {
   // Goes through defaultProcessEvent to JPanel's processEvent, so normal event handling is kept.
   defaultProcessEvent(e);
}

//Events not handled by this form are ignored
private void unhandledEvent(String listenerName, String methodName, Object e) {
}

/**
 * When true, destroy exits the JVM.
 */
protected boolean __mainForm = false;
/**
 * Set in createTheForm to the container passed to create; being transient, it is left out of
 * serialization.
 */
public transient JMSUIFrame __parentForm;
protected javax.swing.JScrollPane jscrollp_4 = new javax.swing.JScrollPane();
protected javax.swing.JTable jtable_Ctopic = new javax.swing.JTable();
protected javax.swing.JButton jcb_CTproperties = new javax.swing.JButton();
protected javax.swing.JButton jcb_topicsAdd = new javax.swing.JButton();
protected javax.swing.JButton jcb_topicDelete = new javax.swing.JButton();

//Local variables for association to control jtable_Ctopic
   static String[] CtopicColNames = {"Name"};
   /**
    * Static, so it is shared by every panel instance. page_6_objectCreated and the Delete handler
    * replace it, and setTopicData appends to it. Each element is a String[] whose first entry is
    * the topic name.
    */
   static Vector CtopicData = new Vector();
   /**
    * Null until associateCTopicDataModelToJtable first runs; setTopicData and the button handlers
    * dereference it.
    */
   MyTableModel mtm_Ctopic;

/**************************************
Build a topic table model from the topic data,
attach it to the table and autoresize the
columns to fit the container
**************************************/
public void associateCTopicDataModelToJtable()
{
  // A new model is built on each call from whatever vector CtopicData holds at that moment. That
  // is why callers that replace or extend CtopicData call this afterwards.
  mtm_Ctopic = new MyTableModel(CtopicColNames, CtopicData);
  mtm_Ctopic.setCodeType("topic");
  jtable_Ctopic.setModel(mtm_Ctopic);
  jtable_Ctopic.sizeColumnsToFit(-1);
}

/**************************************
Show the NewTopicAddForm dialog and
return the entered topic name and description
**************************************/
public String[] callTopicAddOrUpdateForm(String[] topicData)
{
	  // The result is {name, description}; both entries stay null if anything before the copy-back
	  // throws.
	  String topicNameDes[] = new String[2];
	  Component c = this;
	  String strTitle = new String();
	  try
	  {
		 // An empty first entry means a new topic; any other value is treated as an update of that
		 // name. A null array or a null first entry throws and is caught below.
		 if (topicData[0].equals("")) {
			 strTitle="New Topic";
		 }
		 else {
			 strTitle = "Update Topic";
		}
		 // Climbs the parent chain to the nearest JFrame, which owns the dialog. With no JFrame
		 // ancestor, c reaches null and the next getParent call throws NullPointerException, which
		 // the outer catch prints.
		 while(!((c = c.getParent()) instanceof JFrame)) {}
		 //Create control and show the dialog
		 NewTopicAddForm topicPowerObject = new NewTopicAddForm((JFrame)c);
		 topicPowerObject.setTitle(strTitle);
		 
		 
		 NewTopicAddForm.NewTopicAddFormFDX fdx = new NewTopicAddForm.NewTopicAddFormFDX();
		 // The dialog starts with the given name and an empty description.
		 fdx.tname = topicData[0];
		 fdx.tdes = "";
		 topicPowerObject.setFDX(fdx);
		 try {
		 	 // Exceptions from building the dialog are discarded, and the fields below are still
		 	 // read.
		 	 topicPowerObject.create();
		 }
		 catch (Exception e) {
		 }
		 // Returns whatever the dialog left in fdx; if it left the fields untouched, the name
		 // passed in comes back with an empty description.
		 topicNameDes[0] = fdx.tname;
		 topicNameDes[1] = fdx.tdes;
	  }
	  catch(Exception e)
	  {
		 e.printStackTrace();
	  }
	  return topicNameDes;
}

public void setTopicData(String[] topicData)
{
      // Appends the row to the shared static vector, then hands it to the model with the model's
      // current row count as the index. mtm_Ctopic must already be set; the Add handler rebuilds
      // the model right after this call.
      CtopicData.addElement(topicData);
      int nTopicRows = mtm_Ctopic.getRowCount();
      mtm_Ctopic.setValueAt(topicData, nTopicRows );
}

/**************************************
Get topic list from the JMS admin object.
Call associateCTopicDataModelToJtable() ( which associates the data )
**************************************/
private boolean page_6_objectCreated( EventData data ) {

   Vector vec =new Vector();
   String topicNames[] = null;
   // Passes 16 as the name type to getNames; the Properties handler passes the same value for
   // topics.
   Long obj = new Long(16L);
   int type = obj.intValue();
   // A null result makes topicNames.length throw NullPointerException, which propagates out of
   // create.
   topicNames = JMSUIFrame._JMSAdmin.getNames(type);
   
   for(int i = 0; i < topicNames.length; i++)
   {
      String string[] = new String[1];
      // Empty names are skipped, so the table can have fewer rows than getNames returned. Each row
      // is a one-element array to match the single Name column.
      if(!topicNames[i].equals(""))
      {
         string[0] = topicNames[i];
         vec.addElement(string);
      }
   }
   // Replaces the shared static vector, so every instance now works from this list.
   CtopicData = vec;
   associateCTopicDataModelToJtable();
   boolean retVal = false;
   return retVal;
}

/**************************************
Properties button clicked.
Open the properties form for the selected topic.
If no row is selected do nothing
**************************************/
private void jcb_CTproperties_actionPerformed(java.awt.event.ActionEvent e)
{
	String nullString[] = new String[1];
	String topicString[] = nullString;
	//Call properties Dialog of topic name and type
	long type = 16L;
	// getSelectedRow gives -1 when nothing is selected, and the click then does nothing.
	int row = jtable_Ctopic.getSelectedRow();
	if(row != -1) {
	   topicString = (String[]) mtm_Ctopic.getValueAt(row);
	   PropertiesForm props = new PropertiesForm();
		try{
			props.setTitle("Properties for topic : "+topicString[0]);
			// 16 is the same type value that page_6_objectCreated passes to getNames.
			props.setNameAndType(topicString[0], type);
			props.setJMSAdminInstance(JMSUIFrame._JMSAdmin);
			props.create();

		}
		catch(Exception exc) {
			exc.printStackTrace();
		}
	}
}

/**************************************
Add button clicked.
Ask for a new topic name; if it is not empty
add the topic to the admin object and the table
**************************************/
private void jcb_topicsAdd_actionPerformed(java.awt.event.ActionEvent e)
{
	   // A one-element array holding an empty name makes callTopicAddOrUpdateForm title the dialog
	   // "New Topic".
	   String nullString[] = {""};
	   String topicString[] = new String[2];
	   try
	   {
		 topicString  = callTopicAddOrUpdateForm(nullString);
		 // An empty name ends the action with no change to the admin object or the table.
		 // Otherwise the topic is added to the admin object before the local rows, so if addTopic
		 // throws, the catch leaves the table unchanged.
		 if (topicString[0].equals("")) return;
		 //Add the entry to the Admin Object
		 JMSUIFrame._JMSAdmin.addTopic(topicString[0]);
		 //Add to the topic data and update the table
		 setTopicData(topicString);
		 //Associate data model again to jtable
		 associateCTopicDataModelToJtable();
	  }
	  catch(Exception exc)
	  {
		 exc.printStackTrace();
	  }
}

/**************************************
Delete button clicked.
Ask for confirmation; if confirmed, delete the
topic from the admin object and the table
**************************************/
private void jcb_topicDelete_actionPerformed(java.awt.event.ActionEvent e)
{
	   String nullString[] = new String[2];
	   String topicString[] = nullString;
	   Component c = this;
	   // Passed to getConfirm as the type, together with the selected row and the message.
	   long type = 2L;
	   String msg = "Are you sure you want to delete this topic?";
	   // Only ArrayIndexOutOfBoundsException is caught below, and silently; any other exception
	   // from these steps propagates out of actionPerformed.
	   try
	   {
		   int row = jtable_Ctopic.getSelectedRow();
		   topicString = (String[]) mtm_Ctopic.getValueAt(row);

		   // Walks up to the enclosing JMSUIFrame, whose getConfirm asks the user; a false answer
		   // returns with nothing deleted.
		   while(!((c = c.getParent()) instanceof JMSUIFrame)) {}
		   
		   if(!((JMSUIFrame)c).getConfirm(topicString, type, msg)) 
		   		return; 
		   
		   // The topic is removed from the admin object first, then from the model. CtopicData is
		   // then replaced with the model's data vector, and the model is rebuilt from it.
		   JMSUIFrame._JMSAdmin.deleteTopic(topicString[0]);
		   mtm_Ctopic.deleteTableRow(row);
		   CtopicData = mtm_Ctopic.getDataVector();
		   associateCTopicDataModelToJtable();
		   
	   }
	   catch(ArrayIndexOutOfBoundsException exc) 
	   {
	   }
}

}
