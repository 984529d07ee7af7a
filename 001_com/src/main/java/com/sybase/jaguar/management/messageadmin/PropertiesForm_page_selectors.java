/*
 * Builds the selectors page of a properties form: a one-column table listing message selectors,
 * plus Add, Delete and Ok buttons, laid out in dialog units. create() builds the components, then
 * loads the current selectors from PropertiesForm._JMSa for PropertiesForm.QorTname when the type
 * code is 1. Button clicks reach actionPerformed, whose handlers call the same server object to
 * add or remove a selector. Each handler then rebuilds the table model from the selectorsData
 * vector. The model and the row vector are static, so every instance of this page shares them.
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
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

class PropertiesForm_page_selectors extends JPanel
	implements ActionListener
{
	/**
	 * Converts dialog units to pixels: a horizontal unit is a quarter of the average letter width,
	 * and a vertical unit is a quarter of half the font height. The average comes from integer
	 * division, so it is a whole pixel count. With an assumed 364-pixel width for the 52 letters
	 * and a 16-pixel height, x=200 gives round(7*200/4)=350 and y=30 gives round(8*30/4)=60. With
	 * no font metrics every field is 0.
	 */
	public Rectangle DURectangle(int x, int y, int w, int h)
	{
		final String CHAR_SEQ = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	    FontMetrics fm = this.getFontMetrics(this.getFont());
	    double avg_char_width = ((fm != null) ? fm.stringWidth(CHAR_SEQ)/CHAR_SEQ.length() : 0);
	    double char_height = ((fm != null) ? fm.getHeight()/2.0 : 0);
	    return new Rectangle((int)Math.round(avg_char_width*(double)x/4.0), (int)Math.round(char_height*(double)y/4.0), (int)Math.round(avg_char_width*(double)w/4.0), (int)Math.round(char_height*(double)h/4.0));
	}

	/**
	 * Places c at the converted rectangle. Children are shifted by the container's left and top
	 * insets, while the panel itself, or any call with null insets, keeps the raw position.
	 */
	public void DUPositionComponent(Component c, int x, int y, int w, int h, Insets hinsets)
	{
		Rectangle rect = DURectangle(x, y, w, h);
		if(c == (Component)this || hinsets == null);
		else
		{
			rect.x += hinsets.left;
			rect.y += hinsets.top;
		}
		c.setBounds(rect);
	}

	/**
	 * Read only by destroy(), where true ends the whole process.
	 */
	protected boolean __mainForm = false;
	public void setMainForm(boolean main)
	{
		__mainForm = main;
	}
	public boolean isMainForm()
	{
		return __mainForm;
	}
	/* INSTANCE VARIABLES */
	public transient PropertiesForm __parentForm;
	protected JScrollPane jscrollp_2 = new JScrollPane();	
	protected JTable jtable_selectors = new JTable();
	protected JButton jcb_selectorsAdd = new JButton();
	protected JButton jcb_selectorsDelete = new JButton();
	protected JButton jcb_selok = new JButton();
	/**
	 * Sets the page font, colours and layout, adds the children, then configures each child inside
	 * its own try, so a failing block is printed and the rest still run. parent must be a
	 * PropertiesForm, or the cast throws before anything is added. Always returns true.
	 */
	private boolean createTheForm(Container parent) throws Exception
	{
		Font f = new Font("Dialog", Font.PLAIN, 12);
		this.setFont(f);		
		boolean return_state = true;
		this.__parentForm = (PropertiesForm)parent;
		// One copy of the panel insets offsets every direct child.
		Insets hinsets = (Insets)this.getInsets().clone();
		this.setBackground(new Color(204, 204, 204));
		this.setForeground(Color.black);
		ResizePercentLayout layout = new ResizePercentLayout();
		this.setLayout(layout);
		this.add(jscrollp_2);
		jscrollp_2.getViewport().add(jtable_selectors);
		this.add(jcb_selectorsAdd);
		this.add(jcb_selectorsDelete);
		this.add(jcb_selok);

		DUPositionComponent(this, 0, 0, 365, 119, hinsets);
		Font f_1 = f;
		Insets hinsets_1 = null;
		try	{
			DUPositionComponent(jscrollp_2, 5, 21, 176, 88, hinsets);
			jscrollp_2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jscrollp_2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jscrollp_2.setOpaque(false);
			jscrollp_2.setFont(f_1);
			jscrollp_2.setBackground(new Color(204, 204, 204));
			jscrollp_2.setForeground(Color.black);
			jscrollp_2.setEnabled(true);
			jscrollp_2.setVisible(true);
			// The scroll pane's own insets offset the table inside it; if this block throws, they
			// stay null and the table is placed without offset.
			hinsets_1 = jscrollp_2.getInsets();
		}
		catch(Exception exc1) {exc1.printStackTrace();}
		try	{
			DUPositionComponent(jtable_selectors, 5, 5, 165, 78, hinsets_1);
			jtable_selectors.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			jtable_selectors.setOpaque(true);
			jtable_selectors.setFont(f_1);
			jtable_selectors.setBackground(Color.white);
			jtable_selectors.setForeground(Color.black);
			jtable_selectors.setEnabled(true);
			jtable_selectors.setVisible(true);
			jtable_selectors.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		catch(Exception exc2) {exc2.printStackTrace();}
		try	{
			jcb_selectorsAdd.addActionListener(this);
			DUPositionComponent(jcb_selectorsAdd, 200, 30, 48, 12, hinsets);
			jcb_selectorsAdd.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_selectorsAdd.setText("Add");
			jcb_selectorsAdd.setVerticalAlignment(SwingConstants.CENTER);
			jcb_selectorsAdd.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_selectorsAdd.setVerticalTextPosition(SwingConstants.CENTER);
			jcb_selectorsAdd.setHorizontalTextPosition(SwingConstants.TRAILING);
			jcb_selectorsAdd.setMargin(new Insets(2, 14, 2, 14));
			jcb_selectorsAdd.setOpaque(true);
			jcb_selectorsAdd.setFont(new Font("Dialog", Font.BOLD, 12));
			jcb_selectorsAdd.setBackground(new Color(204, 204, 204));
			jcb_selectorsAdd.setForeground(Color.black);
			jcb_selectorsAdd.setEnabled(true);
			jcb_selectorsAdd.setVisible(true);
		}
		catch(Exception exc3) {exc3.printStackTrace();}
		try	{
			jcb_selectorsDelete.addActionListener(this);
			DUPositionComponent(jcb_selectorsDelete, 200, 62, 48, 12, hinsets);
			jcb_selectorsDelete.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_selectorsDelete.setText("Delete");
			jcb_selectorsDelete.setVerticalAlignment(SwingConstants.CENTER);
			jcb_selectorsDelete.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_selectorsDelete.setVerticalTextPosition(SwingConstants.CENTER);
			jcb_selectorsDelete.setHorizontalTextPosition(SwingConstants.TRAILING);
			jcb_selectorsDelete.setMargin(new Insets(2, 14, 2, 14));
			jcb_selectorsDelete.setOpaque(true);
			jcb_selectorsDelete.setFont(new Font("Dialog", Font.BOLD, 12));
			jcb_selectorsDelete.setBackground(new Color(204, 204, 204));
			jcb_selectorsDelete.setForeground(Color.black);
			jcb_selectorsDelete.setEnabled(true);
			jcb_selectorsDelete.setVisible(true);
		}
		catch(Exception exc4) {exc4.printStackTrace();}
		try	{
			jcb_selok.addActionListener(this);
			DUPositionComponent(jcb_selok, 200, 93, 48, 12, hinsets);
			jcb_selok.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_selok.setText("Ok");
			jcb_selok.setVerticalAlignment(SwingConstants.CENTER);
			jcb_selok.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_selok.setVerticalTextPosition(SwingConstants.CENTER);
			jcb_selok.setHorizontalTextPosition(SwingConstants.TRAILING);
			jcb_selok.setMargin(new Insets(2, 14, 2, 14));
			jcb_selok.setOpaque(true);
			jcb_selok.setFont(new Font("Dialog", Font.BOLD, 12));
			jcb_selok.setBackground(new Color(204, 204, 204));
			jcb_selok.setForeground(Color.black);
			jcb_selok.setEnabled(true);
			jcb_selok.setVisible(true);
		}
		catch(Exception exc5) {exc5.printStackTrace();}
		layout.setResizePercent(jscrollp_2, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jcb_selectorsAdd, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jcb_selectorsDelete, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jcb_selok, new Rectangle(0, 0, 0, 0));
		return return_state;
	}

	/**
	 * Builds the components first, so that the object-created hook which loads the selectors finds
	 * the table in place. The result is that of createTheForm.
	 */
	public boolean create(Container parent) throws Exception
	{
		boolean return_state = true;
		return_state = return_state & createTheForm(parent);
		page_selectors_objectCreated(new EventData(this));
		return return_state;
	}

	/**
	 * Since this is a JPanel and not a Window, the removeNotify branch is the one taken. A main
	 * form ends the process with status 0 after a collection and finalization pass, so the return
	 * is reached only otherwise.
	 */
	public synchronized boolean destroy()
	{
		if(((Object)this) instanceof Window)
			((Window)(Object)this).dispose();
		else
		{
			this.removeNotify();
		}
		if(this.isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	/**
	 * Wraps an old-style AWT Event and hands it to JPanel's own processing; it always reports the
	 * event as not handled.
	 */
	private boolean defaultHandleEvent(Event evt)
	{
		defaultProcessEvent(new AWTEvent(evt));
		return false;
	}

	private void defaultProcessEvent(java.awt.AWTEvent evt) 
	{
		super.processEvent(evt);		
	}

	/**
	 * Routes clicks by comparing the source to each button by identity; any other source goes to
	 * the empty unhandledEvent.
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt)
	{
		Object c = evt.getSource();
		if(c instanceof JButton)
			if(c == jcb_selectorsAdd)
				jcb_selectorsAdd_actionPerformed(evt);
			else if(c == jcb_selectorsDelete)
				jcb_selectorsDelete_actionPerformed(evt);
			else if(c == jcb_selok)
				jcb_selok_actionPerformed(evt);
			else
				unhandledEvent("java.awt.event.ActionListener", "actionPerformed", evt);
		else
			unhandledEvent("java.awt.event.ActionListener", "actionPerformed", evt);
	}

	public void processEvent(java.awt.AWTEvent evt)
	{
		defaultProcessEvent(evt);
	}

	private void unhandledEvent(String listener, String method, Object evt)
	{
	}

	/**
	 * Static, so all instances share the model and the row vector; each row is a one-element
	 * String array holding a selector.
	 */
	static MyTableModel mtm_selectors;
	static String selectorsColNames[] = {"Selectors"};
    static Vector selectorsData = new Vector();

  	/**
  	 * Rebuilds the model over whatever selectorsData holds now and installs it; the table keeps
  	 * its old model until this runs.
  	 */
  	public void associateSelectorsDataModelToJtable(){
		mtm_selectors = new MyTableModel(selectorsColNames, selectorsData);
		mtm_selectors.setCodeType("selectors");
		jtable_selectors.setModel(mtm_selectors);
		jtable_selectors.sizeColumnsToFit(-1);
	}
	
	/**
	 * Appends the row to the shared vector and passes it to the model together with the model's
	 * current row count. mtm_selectors must already exist, so associateSelectorsDataModelToJtable
	 * or the object-created hook has to run first.
	 */
	public void setSelectorsData(String [] rowdata){
	   selectorsData.addElement(rowdata);	
	   int rc=mtm_selectors.getRowCount();
	   mtm_selectors.setValueAt(rowdata,rc);
	}
    
	/**
	 * Only the first element is sent, as a selector for the object named by
	 * PropertiesForm.QorTname.
	 */
	public void sendSelectorData(String [] rowdata){
	  String selector = rowdata[0];
	  PropertiesForm._JMSa.addSelector(PropertiesForm.QorTname,selector);
	}
	
	/**
	 * Appends each selector as a one-element row without clearing earlier rows, then builds a
	 * fresh model that is not installed on the table here.
	 */
	public void setSelectorsToTable(String sel[]){
      for(int j=0;j<sel.length;j++){
		String [] s=new String[1];
		s[0]=sel[j];
		selectorsData.addElement(s);
	  }		

	  mtm_selectors = new MyTableModel(selectorsColNames, selectorsData);
	  mtm_selectors.setCodeType("selectors");
	}
	
	/**
	 * Runs once from create(). Only for type code 1 does it fetch the selectors, drop empty
	 * strings and replace selectorsData before installing a new model; for other codes the table
	 * keeps its default model. Returns false either way.
	 */
	private boolean page_selectors_objectCreated(powersoft.powerj.event.EventData data)
	{
      long qortcode=PropertiesForm.giveMeTypeCodeForACQorAT();
      if(qortcode==1L){
		System.out.println("inside selectors page...");
      	Vector tempV = new Vector();
		String[] selectors = PropertiesForm._JMSa.getSelectors(PropertiesForm.QorTname);
      	for(int i = 0; i < selectors.length; i++)
      	{
      		String [] s = new String[1];
			// blank entries are not shown
			if(!selectors[i].equals("")){
			  s[0]=selectors[i];
			  tempV.addElement(s);
			}
      	}
		selectorsData = tempV;
		mtm_selectors = new MyTableModel(selectorsColNames, selectorsData);
		mtm_selectors.setCodeType("selectors");
		associateSelectorsDataModelToJtable();
		return false;
	 }
	 else 
	    return false;
	}

	private void jcb_selectorsAdd_actionPerformed(java.awt.event.ActionEvent evt)
	{
		String result=new String();
		Component current = this;
       		String [] data = new String[1];
	  try{
		while(!((current = current.getParent()) instanceof JFrame));
		SelectorsAddForm dlgSADDF = new SelectorsAddForm((JFrame)current);
		SelectorsAddForm.SelectorsAddFormFDX dlgSADDFDX = new SelectorsAddForm.SelectorsAddFormFDX();
		dlgSADDFDX.sname = "";
		dlgSADDF.setFDX(dlgSADDFDX);
		try{dlgSADDF.create();}catch(Exception e){e.printStackTrace();}
		
		// The name field was preset to empty, so an empty result means nothing was entered and
		// nothing changes.
		result = dlgSADDFDX.sname;
		if("".equals(result)) return;
		data[0]=result;
		// The selector goes to the server first, then into the local rows, and then the model is
		// rebuilt so the new row shows.
		sendSelectorData(data);
		setSelectorsData(data);
		associateSelectorsDataModelToJtable();
	   }catch(Exception ex){ex.printStackTrace();}
	}

	private void jcb_selectorsDelete_actionPerformed(java.awt.event.ActionEvent evt)
	{
	 int  index;	
	 String [] data = new String[1];
	 Component current = this;
	 while(!((current = current.getParent()) instanceof PropertiesForm));
	 	String Qname = PropertiesForm.QorTname;
		String type = "Delete Selector ";
	 try{		
		index = jtable_selectors.getSelectedRow();
		// -1 means no row is selected.
		if(index==-1) return;
		data = (String[])mtm_selectors.getValueAt(index);
		String minmessage = " selector "+data[0]+" for "+Qname;
		boolean proceed_for_deletion = ((PropertiesForm)current).getDeleteConfirm(data, minmessage, type);
		if(!proceed_for_deletion)
		   return;
		// Removed on the server first, then from the model. selectorsData then takes the model's
		// data vector, so the rebuild below shows the shorter list.
		PropertiesForm._JMSa.removeSelector(Qname, data[0]);
		mtm_selectors.deleteTableRow(index);
		selectorsData = mtm_selectors.getDataVector();
		associateSelectorsDataModelToJtable();
	  }catch(ArrayIndexOutOfBoundsException e){return;}			
	}

	/**
	 * Closes the whole enclosing frame, not only this page.
	 */
	private void jcb_selok_actionPerformed(java.awt.event.ActionEvent evt)
	{
		Component current = this;
		while(!((current = current.getParent()) instanceof JFrame));
		((JFrame)current).dispose();
	}
}
