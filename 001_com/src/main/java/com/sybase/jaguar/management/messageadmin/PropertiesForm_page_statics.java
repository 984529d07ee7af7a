/*
 * Builds the statistics page of a properties form: a two-column Keys/Values table in a scroll
 * pane, and an Ok button that closes the enclosing frame. create() lays out the components; the
 * object-created hook then picks statistic ids by the type code from
 * PropertiesForm.giveMeTypeCodeForACQorAT. It fetches their values from PropertiesForm._JMSa for
 * PropertiesForm.QorTname and pairs them with key names from getKeyNamesBasedOnType. The rows sit
 * in the static statsData vector, which a fresh model wraps before it is set on the table.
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

class PropertiesForm_page_statics extends JPanel
	implements ActionListener
{
	/**
	 * Same dialog-unit conversion as on the selectors page: across, quarters of the whole-pixel
	 * average letter width; down, quarters of half the font height.
	 */
	public Rectangle DURectangle(int x, int y, int w, int h)
	{
		final String CHAR_SEQ = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	    FontMetrics fm = this.getFontMetrics(this.getFont());
	    double avg_char_width = ((fm != null) ? fm.stringWidth(CHAR_SEQ)/CHAR_SEQ.length() : 0);
	    double char_height = ((fm != null) ? fm.getHeight()/2.0 : 0);
	    return new Rectangle((int)Math.round(avg_char_width*(double)x/4.0), (int)Math.round(char_height*(double)y/4.0), (int)Math.round(avg_char_width*(double)w/4.0), (int)Math.round(char_height*(double)h/4.0));
	}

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
	protected JScrollPane jscrollp_3 = new JScrollPane();	
	protected JTable jtable_statistics = new JTable();
	protected JButton jcb_statok = new JButton();	

	/**
	 * Each child is configured in its own try, so a failing block is printed and the rest still
	 * run. parent must be a PropertiesForm for the cast to succeed. Always returns true.
	 */
	private boolean createTheForm(Container parent) throws Exception
	{
		Font f = new Font("Dialog", Font.PLAIN, 12);
		this.setFont(f);		
		boolean return_state = true;
		this.__parentForm = (PropertiesForm)parent;
		Insets hinsets = (Insets)this.getInsets().clone();
		this.setBackground(new Color(204, 204, 204));
		this.setForeground(Color.black);
		ResizePercentLayout layout = new ResizePercentLayout();
		this.setLayout(layout);
		this.add(jscrollp_3);
		jscrollp_3.getViewport().add(jtable_statistics);
		this.add(jcb_statok);

		DUPositionComponent(this, 0, 0, 365, 119, hinsets);
		Font f_1 = f;
		Insets hinsets_1 = null;
		try	{
			DUPositionComponent(jscrollp_3, 11, 10, 213, 78, hinsets);
			jscrollp_3.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jscrollp_3.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jscrollp_3.setOpaque(false);
			jscrollp_3.setFont(f_1);
			jscrollp_3.setBackground(new Color(204, 204, 204));
			jscrollp_3.setForeground(Color.black);
			jscrollp_3.setEnabled(true);
			jscrollp_3.setVisible(true);
			// These insets offset the table inside the scroll pane; if the block above throws,
			// they remain null and the table is placed without offset.
			hinsets_1 = jscrollp_3.getInsets();
		}	
		catch(Exception exc1){exc1.printStackTrace(); }
		try	{
			DUPositionComponent(jtable_statistics, 5, 5, 203, 68, hinsets_1);
			jtable_statistics.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			jtable_statistics.setOpaque(true);
			jtable_statistics.setFont(f_1);
			jtable_statistics.setBackground(Color.white);
			jtable_statistics.setForeground(Color.black);
			jtable_statistics.setEnabled(true);
			jtable_statistics.setVisible(true);
			jtable_statistics.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		catch(Exception exc2){exc2.printStackTrace();}
		try	{
			jcb_statok.addActionListener(this);
			DUPositionComponent(jcb_statok, 169, 97, 48, 12, hinsets);
			jcb_statok.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_statok.setText("Ok");
			jcb_statok.setVerticalAlignment(SwingConstants.CENTER);
			jcb_statok.setHorizontalAlignment(SwingConstants.CENTER);
			jcb_statok.setVerticalTextPosition(SwingConstants.CENTER);
			jcb_statok.setHorizontalTextPosition(SwingConstants.TRAILING);
			jcb_statok.setMargin(new Insets(2, 14, 2, 14));
			jcb_statok.setOpaque(true);
			jcb_statok.setFont(new Font("Dialog", Font.BOLD, 12));
			jcb_statok.setBackground(new Color(204, 204, 204));
			jcb_statok.setForeground(Color.black);
			jcb_statok.setEnabled(true);
			jcb_statok.setVisible(true);
		}			
		catch(Exception exc7){exc7.printStackTrace();}
		layout.setResizePercent(jscrollp_3, new Rectangle(0, 0, 0, 0));
		layout.setResizePercent(jcb_statok, new Rectangle(0, 0, 0, 0));
		return return_state;

	}

	public boolean create(Container parent) throws Exception
	{
		boolean return_state = true;
		return_state = return_state & createTheForm(parent);
		page_statics_objectCreated(new EventData(this));
		return return_state;
	}

	/**
	 * The removeNotify branch is the one taken for this JPanel; a main form ends the process
	 * instead of returning.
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
	 * Only the Ok button is routed; any other source goes to the empty unhandledEvent.
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt)
	{
		Object c = evt.getSource();
		if(c instanceof JButton)
			if(c == jcb_statok)
				jcb_statok_actionPerformed(evt);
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
	 * Static, so all instances share these; each row is a two-element String array of key name and
	 * value text.
	 */
	static MyTableModel mtm_statistics;
	static String statsColNames[] = {"Keys", "Values"};
    	static Vector statsData = new Vector();

	/**
	 * Pairs names with values by position only when both arrays have the same length; otherwise it
	 * prints a message and the table data becomes empty. For code 2 with values {12.0, 3.0}, the
	 * rows are (PUBLISHED_MESSAGES, "12.0") and (PUBLISH_CALLS, "3.0"). The model built here is
	 * not set on the table; the object-created hook does that.
	 */
	public void setStatisticsToTable(double statsArray[], long code){
		Vector tempV = new Vector();

		String CODEARRAY[] = getKeyNamesBasedOnType(code);

		if(CODEARRAY.length==statsArray.length){
			for(int j = 0; j < statsArray.length; j++)
      		{
			    String [] s = new String[2];
			    s[0]=CODEARRAY[j];			
			    s[1]=(new Double(statsArray[j])).toString();			

				tempV.addElement(s);
      		}
		}else{
			System.out.println("Key names not matching the values");
		}
	statsData = tempV;
	mtm_statistics = new MyTableModel(statsColNames, statsData);
	mtm_statistics.setCodeType("statistics");
	}	

	/**
	 * Returns key names in the same order as the statistic ids requested for that code. Any code
	 * other than 1, 2 or 4 yields null, so setStatisticsToTable must only receive those three.
	 */
	public String[] getKeyNamesBasedOnType(long code){

		String CODEARRAY[] = null;
		
		if(code==1L){
			CODEARRAY = new String[5];
			CODEARRAY[0] = "AVAILABLE_MESSAGES";
			CODEARRAY[1] = "DELIVERED_MESSAGES"; 
			CODEARRAY[2] = "DISCARDED_MESSAGES";
			CODEARRAY[3] = "RECEIVE_CALLS";
			CODEARRAY[4] = "SEND_CALLS";
		}else if(code==2L){
			CODEARRAY = new String[2];
			CODEARRAY[0] = "PUBLISHED_MESSAGES";
			CODEARRAY[1] = "PUBLISH_CALLS";
		}else if(code==4L){
			CODEARRAY = new String[2];
			CODEARRAY[0] = "AVERAGE_READER_QUEUE_LENGTH";
			CODEARRAY[1] = "AVERAGE_WRITER_QUEUE_LENGTH";
		}
		return CODEARRAY;

	}
  
	/**
	 * Runs once from create(). The id array for each code lines up position by position with
	 * getKeyNamesBasedOnType, so the five ids for code 1 match the five names. For any other code
	 * no fetch happens, and statsData keeps its earlier, shared contents.
	 */
	private boolean page_statics_objectCreated(powersoft.powerj.event.EventData data)
	{
      long qortcode=PropertiesForm.giveMeTypeCodeForACQorAT();
	  // The server call takes the type code as an int.
	  int otherqortcode = new Long(qortcode).intValue();

	  // statistic ids requested for each object type
	  if(qortcode==1L){
		short [] codeArray = new short[5];
		codeArray[0]=1;
		codeArray[1]=2;
		codeArray[2]=3;
		codeArray[3]=5;
		codeArray[4]=7;
		setStatisticsToTable(PropertiesForm._JMSa.getStatistics(PropertiesForm.QorTname, codeArray, otherqortcode), qortcode);
	 }else if(qortcode==2L){
		short [] codeArray = new short[2];
		codeArray[0]=4;
		codeArray[1]=6;
		setStatisticsToTable(PropertiesForm._JMSa.getStatistics(PropertiesForm.QorTname, codeArray, otherqortcode), qortcode);
	 }else if(qortcode==4L){
		short [] codeArray = new short[2];
		codeArray[0]=8;
		codeArray[1]=9;
		setStatisticsToTable(PropertiesForm._JMSa.getStatistics(PropertiesForm.QorTname, codeArray, otherqortcode), qortcode); 
	 }


		// Runs on every path, so the table always gets a model over the current statsData.
		mtm_statistics = new MyTableModel(statsColNames, statsData);
		mtm_statistics.setCodeType("statistics");
		jtable_statistics.setModel(mtm_statistics);
		jtable_statistics.sizeColumnsToFit(-1);

		return false;
	}

	/**
	 * Disposes the whole enclosing frame; without a JFrame ancestor the walk reaches null and
	 * throws.
	 */
	private void jcb_statok_actionPerformed(java.awt.event.ActionEvent evt)
	{
		Component current = this;
		while(!((current = current.getParent()) instanceof JFrame));
		((JFrame)current).dispose();
	}

}
