/*
 * A Swing panel that shows the consumer, producer and security roles for the queue or topic named
 * by PropertiesForm.QorTname, and lets the user add or delete them. create() lays out three
 * one-column tables in scroll panes plus Add, Delete and Ok buttons. It then fills each table from
 * PropertiesForm._JMSa.getRoles, using a role code equal to the base code from
 * giveMeTypeCodeForACQorAT plus 0x08, 0x10 or 0x20. Button clicks are routed through
 * actionPerformed. Add and Delete change the server first and then rebuild the matching static
 * data vector, model and table, so the static fields are shared by every instance of this page.
 */
package com.sybase.jaguar.management.messageadmin;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import powersoft.powerj.event.AWTEvent;
import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

class PropertiesForm_page_roles extends javax.swing.JPanel

	implements ActionListener

{

	// Start Methods
	// This method converts dialog-unit coordinates and sizes to pixels,
	// based on the average character size of the current font

	public Rectangle DURectangle( int duX, int duY, int duWidth, int duHeight ) {

		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

		FontMetrics DUFontMetrics = getFontMetrics( getFont() );

		// stringWidth(alphabet) / alphabet.length() is integer division and happens before the
		// conversion to double, so the average character width is truncated to whole pixels.
		// Without font metrics both factors are 0 and every rectangle collapses to 0,0,0,0.
		double alphabetWidth = ( ( DUFontMetrics != null ) ? DUFontMetrics.stringWidth( alphabet ) / alphabet.length() : 0 );

		double alphabetHeight = ( ( DUFontMetrics != null ) ? (double) DUFontMetrics.getHeight() / 2.0 : 0.0 );

		// One dialog unit is a quarter of the average character width across and a quarter of half
		// the font height down. For example, a 364-pixel alphabet gives width 7, and a 16-pixel
		// height gives 8.0, so (16, 21, 85, 88) becomes x 28, y 42, width round(148.75)=149,
		// height 176.
		return new Rectangle( (int) Math.round( duX * alphabetWidth/4.0 ),

				(int) Math.round( duY * alphabetHeight/4.0 ),

				(int) Math.round( duWidth * alphabetWidth/4.0 ),

				(int) Math.round( duHeight * alphabetHeight/4.0 ) );

			}

	/**
	 * Child components are shifted by the given insets so that they sit inside the border of their
	 * container. The panel itself is never shifted, and null insets mean no shift.
	 */
	public void DUPositionComponent( java.awt.Component duComponent, int duX, int duY, int duWidth, int duHeight, Insets duFormInsets ) {

		Rectangle duRectangle = DURectangle( duX, duY, duWidth, duHeight );

		if( (duComponent != this) && ( duFormInsets != null ) )
		{
			duRectangle.x += duFormInsets.left;
			duRectangle.y += duFormInsets.top;
		}

		duComponent.setBounds( duRectangle );

	}

	/**
	 * When the flag is true, destroy() ends the whole JVM instead of only detaching this panel.
	 */
	public void setMainForm(boolean mainForm) {

		__mainForm = mainForm;

	}

	public boolean isMainForm() {

		return __mainForm;

	}
	//******************************************************************************

	private boolean createTheForm( java.awt.Container duParent ) throws Exception {

		// Plain 12-point Dialog is set before any DURectangle call, because dialog-unit conversion
		// reads the metrics of the panel's current font.
		java.awt.Font DUFont = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);

		setFont(DUFont);

		boolean retValue = true;

		// The parent passed to create must be a PropertiesForm, otherwise this cast throws
		// ClassCastException, which propagates out of create before any roles are loaded.
		__parentForm = (PropertiesForm)duParent;

		Insets DUFormInsets = getInsets();

		// The later offsets are taken from this copy rather than from the object returned by
		// getInsets.
		DUFormInsets = (Insets) DUFormInsets.clone();

		setBackground( new Color( 204, 204, 204) );

		setForeground( java.awt.Color.black);

		ResizePercentLayout DUResizePercentLayout = new ResizePercentLayout();

		setLayout(DUResizePercentLayout);

		// Each table is put into its scroll pane's viewport, not added to the panel directly. Only
		// the scroll panes and buttons are children of the panel.
		add(jscrollp_rolesConsumer);
		jscrollp_rolesConsumer.getViewport().add(jtable_rolesConsumer);

		add(jcb_rolesAdd);

		add(jcb_rolesDelete);

		add(jscrollp_rolesProducer);
		jscrollp_rolesProducer.getViewport().add(jtable_rolesProducer);

		add(jscrollp_rolesSecurity);
		jscrollp_rolesSecurity.getViewport().add(jtable_rolesSecurity);

		add(jcb_rolesok);

		// Sets the panel's own size in dialog units. Because the component is this, the insets are
		// not added.
		DUPositionComponent( this, 0, 0, 365, 119, DUFormInsets);

		java.awt.Insets DUTmpInsets;

		// duControl = jscrollp_rolesConsumer
		// duParentContainer = jscrollp_rolesConsumer's container (jpage)
		java.awt.Font DUTmpFont = DUFont;

		// Reset before each scroll pane is set up, so that if that setup throws, its table is
		// positioned with no inset offset rather than with the previous pane's insets.
		DUTmpInsets = null;

		// Each control is configured in its own try block, so an exception is printed and the
		// remaining controls are still set up.
		try {

			DUPositionComponent(jscrollp_rolesConsumer, 16, 21,
					85, 88, DUFormInsets);

			jscrollp_rolesConsumer.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

			jscrollp_rolesConsumer.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			jscrollp_rolesConsumer.setOpaque(false);

			jscrollp_rolesConsumer.setFont(DUTmpFont);

			jscrollp_rolesConsumer.setBackground( new Color( 204, 204, 204 ) );

			jscrollp_rolesConsumer.setForeground( java.awt.Color.black);

			jscrollp_rolesConsumer.setEnabled(true);

			jscrollp_rolesConsumer.setVisible(true);

			DUTmpInsets = jscrollp_rolesConsumer.getInsets();

		}

		catch(Exception e) {

			e.printStackTrace();
		}

		// duControl = jtable_rolesConsumer
		// duParentContainer = jtable_rolesConsumer's container (jscrollp_rolesConsumer)

		try {

			// The table is placed using the enclosing scroll pane's insets captured just above,
			// not the panel's insets.
			DUPositionComponent(jtable_rolesConsumer, 4, 3,
					75, 81, DUTmpInsets);

			jtable_rolesConsumer.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);

			jtable_rolesConsumer.setOpaque(true);

			jtable_rolesConsumer.setFont(DUTmpFont);

			jtable_rolesConsumer.setBackground(java.awt.Color.white);

			jtable_rolesConsumer.setForeground( java.awt.Color.black);

			jtable_rolesConsumer.setEnabled(true);

			jtable_rolesConsumer.setVisible(true);

			jtable_rolesConsumer.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

		}

		catch(Exception e) {

			e.printStackTrace();
		}

		// duControl = jcb_rolesAdd
		// duParentContainer = jcb_rolesAdd's container (jpage)
		try {

			// The panel registers itself as the listener, and actionPerformed tells the three
			// buttons apart by identity.
			jcb_rolesAdd.addActionListener(this);

			DUPositionComponent(jcb_rolesAdd, 299, 31,
					48, 12, DUFormInsets);

			jcb_rolesAdd.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

			jcb_rolesAdd.setText("Add");

			jcb_rolesAdd.setVerticalAlignment(javax.swing.SwingConstants.CENTER);

			jcb_rolesAdd.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

			jcb_rolesAdd.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);

			jcb_rolesAdd.setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);

			jcb_rolesAdd.setMargin(new java.awt.Insets(2, 14, 2, 14));

			jcb_rolesAdd.setOpaque(true);

			jcb_rolesAdd.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));

			jcb_rolesAdd.setBackground( new Color( 204, 204, 204) );

			jcb_rolesAdd.setForeground( java.awt.Color.black);

			jcb_rolesAdd.setEnabled(true);

			jcb_rolesAdd.setVisible(true);

		}

		catch(Exception e) {

			e.printStackTrace();
		}

		// duControl = jcb_rolesDelete
		// duParentContainer = jcb_rolesDelete's container (jpage)
		try {

			jcb_rolesDelete.addActionListener(this);

			DUPositionComponent(jcb_rolesDelete, 299, 62,
					48, 12, DUFormInsets);

			jcb_rolesDelete.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

			jcb_rolesDelete.setText("Delete");

			jcb_rolesDelete.setVerticalAlignment(javax.swing.SwingConstants.CENTER);

			jcb_rolesDelete.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

			jcb_rolesDelete.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);

			jcb_rolesDelete.setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);

			jcb_rolesDelete.setMargin(new java.awt.Insets(2, 14, 2, 14));

			jcb_rolesDelete.setOpaque(true);

			jcb_rolesDelete.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));

			jcb_rolesDelete.setBackground( new Color( 204, 204, 204) );

			jcb_rolesDelete.setForeground( java.awt.Color.black);

			jcb_rolesDelete.setEnabled(true);

			jcb_rolesDelete.setVisible(true);

		}

		catch(Exception e) {

			e.printStackTrace();
		}

		// duControl = jscrollp_rolesProducer
		// duParentContainer = jscrollp_rolesProducer's container (jpage)
		DUTmpFont = DUFont;

		DUTmpInsets = null;

		try {

			DUPositionComponent(jscrollp_rolesProducer, 105, 21,
					85, 88, DUFormInsets);

			jscrollp_rolesProducer.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

			jscrollp_rolesProducer.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			jscrollp_rolesProducer.setOpaque(false);

			jscrollp_rolesProducer.setFont(DUTmpFont);

			jscrollp_rolesProducer.setBackground( new Color( 204, 204, 204 ) );

			jscrollp_rolesProducer.setForeground( java.awt.Color.black);

			jscrollp_rolesProducer.setEnabled(true);

			jscrollp_rolesProducer.setVisible(true);

			DUTmpInsets = jscrollp_rolesProducer.getInsets();

		}

		catch(Exception e) {

			e.printStackTrace();
		}

		// duControl = jtable_rolesProducer
		// duParentContainer = jtable_rolesProducer's container (jscrollp_rolesProducer)

		try {

			DUPositionComponent(jtable_rolesProducer, 4, 3,
					75, 81, DUTmpInsets);

			jtable_rolesProducer.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);

			jtable_rolesProducer.setOpaque(true);

			jtable_rolesProducer.setFont(DUTmpFont);

			jtable_rolesProducer.setBackground(java.awt.Color.white);

			jtable_rolesProducer.setForeground( java.awt.Color.black);

			jtable_rolesProducer.setEnabled(true);

			jtable_rolesProducer.setVisible(true);

			jtable_rolesProducer.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

		}

		catch(Exception e) {

			e.printStackTrace();
		}

		// duControl = jscrollp_rolesSecurity
		// duParentContainer = jscrollp_rolesSecurity's container (jpage)
		DUTmpFont = DUFont;

		DUTmpInsets = null;

		try {

			DUPositionComponent(jscrollp_rolesSecurity, 197, 21,
					85, 88, DUFormInsets);

			jscrollp_rolesSecurity.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

			jscrollp_rolesSecurity.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			jscrollp_rolesSecurity.setOpaque(false);

			jscrollp_rolesSecurity.setFont(DUTmpFont);

			jscrollp_rolesSecurity.setBackground( new Color( 204, 204, 204 ) );

			jscrollp_rolesSecurity.setForeground( java.awt.Color.black);

			jscrollp_rolesSecurity.setEnabled(true);

			jscrollp_rolesSecurity.setVisible(true);

			DUTmpInsets = jscrollp_rolesSecurity.getInsets();

		}

		catch(Exception e) {

			e.printStackTrace();
		}

		// duControl = jtable_rolesSecurity
		// duParentContainer = jtable_rolesSecurity's container (jscrollp_rolesSecurity)

		try {

			DUPositionComponent(jtable_rolesSecurity, 4, 3,
					75, 81, DUTmpInsets);

			jtable_rolesSecurity.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);

			jtable_rolesSecurity.setOpaque(true);

			jtable_rolesSecurity.setFont(DUTmpFont);

			jtable_rolesSecurity.setBackground(java.awt.Color.white);

			jtable_rolesSecurity.setForeground( java.awt.Color.black);

			jtable_rolesSecurity.setEnabled(true);

			jtable_rolesSecurity.setVisible(true);

			jtable_rolesSecurity.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

		}

		catch(Exception e) {

			e.printStackTrace();
		}

		// duControl = jcb_rolesok
		// duParentContainer = jcb_rolesok's container (jpage)
		try {

			jcb_rolesok.addActionListener(this);

			DUPositionComponent(jcb_rolesok, 299, 93,
					48, 12, DUFormInsets);

			jcb_rolesok.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

			jcb_rolesok.setText("Ok");

			jcb_rolesok.setVerticalAlignment(javax.swing.SwingConstants.CENTER);

			jcb_rolesok.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

			jcb_rolesok.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);

			jcb_rolesok.setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);

			jcb_rolesok.setMargin(new java.awt.Insets(2, 14, 2, 14));

			jcb_rolesok.setOpaque(true);

			jcb_rolesok.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));

			jcb_rolesok.setBackground( new Color( 204, 204, 204) );

			jcb_rolesok.setForeground( java.awt.Color.black);

			jcb_rolesok.setEnabled(true);

			jcb_rolesok.setVisible(true);

		}

		catch(Exception e) {

			e.printStackTrace();
		}

		DUResizePercentLayout.setResizePercent(jscrollp_rolesConsumer, new java.awt.Rectangle(0, 0, 0, 0));

		DUResizePercentLayout.setResizePercent(jcb_rolesAdd, new java.awt.Rectangle(0, 0, 0, 0));

		DUResizePercentLayout.setResizePercent(jcb_rolesDelete, new java.awt.Rectangle(0, 0, 0, 0));

		DUResizePercentLayout.setResizePercent(jscrollp_rolesProducer, new java.awt.Rectangle(0, 0, 0, 0));

		DUResizePercentLayout.setResizePercent(jscrollp_rolesSecurity, new java.awt.Rectangle(0, 0, 0, 0));

		DUResizePercentLayout.setResizePercent(jcb_rolesok, new java.awt.Rectangle(0, 0, 0, 0));

		return retValue;

	}

	/**
	 * Builds the layout first and then loads the role tables. If createTheForm throws, the
	 * exception propagates and no roles are fetched.
	 */
	public boolean create(java.awt.Container duParent) throws Exception {

		boolean retValue = true;

		// retValue starts as true, so the short-circuit never skips createTheForm.
		retValue = retValue && createTheForm(duParent);

		// The result of page_roles_objectCreated is ignored. The tables are filled here even
		// though createTheForm's return value is not checked.
		page_roles_objectCreated(new EventData(this));

		return retValue;

	}

	public synchronized boolean destroy() {

		// Because this class extends JPanel, the Window branch is not taken for this class itself,
		// and removeNotify detaches the native peer instead.
		if( (Object) this instanceof Window )
		{
			((Window)(Object)this).dispose();

		}
		else
		{
			this.removeNotify();

		}

		// For a main form, the JVM terminates after a garbage collection and finalization pass,
		// and true is never returned.
		if(isMainForm()) {

			System.gc();
			System.runFinalization();
			System.exit(0);

		}

		return true;

	}

	/**
	 * Wraps an old-style java.awt.Event in powerj's AWTEvent and hands it to the default
	 * processing. It always reports the event as not handled.
	 */
	private boolean defaultHandleEvent(java.awt.Event evt) {

		defaultProcessEvent( new AWTEvent(evt) );

		return false;

	}

	private void defaultProcessEvent(java.awt.AWTEvent evt) {

		super.processEvent(evt);

	}

	/**
	 * Each known button is dispatched to its own handler and then returns. Events from any other
	 * source fall through to unhandledEvent, which ignores them.
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt) {

		java.lang.Object DUObject = evt.getSource();

		if(DUObject == jcb_rolesAdd)
		{
			jcb_rolesAdd_actionPerformed(evt);
			return;
		}

		if(DUObject == jcb_rolesDelete)
		{
			jcb_rolesDelete_actionPerformed(evt);
			return;
		}

		if(DUObject == jcb_rolesok)
		{
			jcb_rolesok_actionPerformed(evt);
			return;
		}

		unhandledEvent("java.awt.event.ActionListener", "actionPerformed", evt);

	}

	/**
	 * Passes every event unchanged to JPanel's processing.
	 */
	public void processEvent( java.awt.AWTEvent evt ) {

		defaultProcessEvent( evt );

	}

	/**
	 * Intentionally empty: unrecognised events are dropped.
	 */
	private void unhandledEvent(String DUEventType, String DUHandlerName, Object DUEvent ) {	}

     /**
      * A code of -1 means the role is not added for that category. For example, with base code b,
      * consCode 8, prodCode -1 and secCode 32, addRole is called twice, with b+8 and b+32.
      */
     public void addRoleData (String roleName, long consCode, long prodCode, long secCode) {
  //add the role to the server via jmsAdmin method
          int iRole = 0;
          long rTypeCode = 0;
          rTypeCode = PropertiesForm.giveMeTypeCodeForACQorAT();
	  if (consCode != -1)  {
            // The long sum is narrowed to int, which keeps only its low 32 bits.
            iRole = new Long(rTypeCode + consCode).intValue();
            PropertiesForm._JMSa.addRole(iRole,PropertiesForm.QorTname,roleName);
          }
	  if (prodCode != -1)  {
            iRole = new Long(rTypeCode + prodCode).intValue();
            PropertiesForm._JMSa.addRole(iRole,PropertiesForm.QorTname,roleName);
          }
	  if (secCode != -1)  {
            iRole = new Long(rTypeCode + secCode).intValue();
            PropertiesForm._JMSa.addRole(iRole,PropertiesForm.QorTname,roleName);
          }
     }

     /**
      * Mirrors addRoleData on the client side: each category whose code is not -1 gets a
      * one-element row holding roleName, appended to the static data vector, and its table is
      * given a fresh model over that vector.
      */
     public void updateRolesDataVec (String roleName, long consCode, long prodCode, long secCode) {
          String[] tmpRoleType = new String[1];
          int rowCount =0;
          tmpRoleType[0]=roleName;
	  if (consCode != -1)  {
	    rolesConData.addElement(tmpRoleType);
            rowCount = mtm_rolesCon.getRowCount();
            // The row count is read after the element has already been appended to the vector, and
            // setValueAt is called on the old model before it is replaced on the next line.
            mtm_rolesCon.setValueAt(tmpRoleType,rowCount);
            // A new MyTableModel with the same column name and vector is installed so that the
            // table shows the appended row.
            mtm_rolesCon = new MyTableModel(rolesConColName,rolesConData);
            mtm_rolesCon.setCodeType("consumer");
	    jtable_rolesConsumer.setModel(mtm_rolesCon);
	    jtable_rolesConsumer.sizeColumnsToFit(-1);
          }	
	  if (prodCode != -1)  {
	    rolesProData.addElement(tmpRoleType);
            rowCount = mtm_rolesPro.getRowCount();
            mtm_rolesPro.setValueAt(tmpRoleType,rowCount);
            mtm_rolesPro = new MyTableModel(rolesProColName,rolesProData);
            mtm_rolesPro.setCodeType("producer");
	    jtable_rolesProducer.setModel(mtm_rolesPro);
	    jtable_rolesProducer.sizeColumnsToFit(-1);
          }	
	  if (secCode != -1)  {
	    rolesSecData.addElement(tmpRoleType);
            rowCount = mtm_rolesSec.getRowCount();
            mtm_rolesSec.setValueAt(tmpRoleType,rowCount);
            mtm_rolesSec = new MyTableModel(rolesSecColName,rolesSecData);
            mtm_rolesSec.setCodeType("security");
	    jtable_rolesSecurity.setModel(mtm_rolesSec);
	    jtable_rolesSecurity.sizeColumnsToFit(-1);
          }	
     }

     /**
      * Fetches the roles registered under base code + 0x08 for the current queue or topic and
      * wraps each name in a one-element String array, the row shape the one-column table models
      * use.
      */
     public Vector retrieveRolesWithConsumerTypes() {
          Vector retData = new Vector();
          String[] roles;
          int iTcons;
          long Tcons;
          long rTypeCode = 0;
	  String chTcons = new String();
          rTypeCode = PropertiesForm.giveMeTypeCodeForACQorAT();
          // For example, with a base code of b, getRoles is asked for code b+8, narrowed to int on
          // the next line.
          Tcons = 0x00000008L + rTypeCode;
          iTcons = new Long(Tcons).intValue();
          roles =  PropertiesForm._JMSa.getRoles(iTcons,PropertiesForm.QorTname);
          // An empty array from getRoles gives an empty vector and an empty table.
          for (int i=0; i < roles.length; i++) {
               String[] tmpRoleType = new String[1];
               tmpRoleType[0]=roles[i];
	       retData.addElement(tmpRoleType);
          }
          return retData;
     }

     /**
      * Appends to the existing static vector rather than replacing it, so calling it twice lists
      * the names twice.
      */
     public void setRolesConsumerDataToVec(String[] tmpRoleType) {
          Vector tmpVec = new Vector();
          for (int i=0; i < tmpRoleType.length; i++) {
            String[] tmpRoleType1 = new String[1];
            tmpRoleType1[0]=tmpRoleType[i];
	    rolesConData.addElement(tmpRoleType1);
          }
          // The new model is kept in mtm_rolesCon but is not set on jtable_rolesConsumer here. The
          // table shows it only once setModel is called with it.
          mtm_rolesCon = new MyTableModel(rolesConColName,rolesConData);
          mtm_rolesCon.setCodeType("consumer");
     }

     /**
      * Same as the consumer variant, for the producer vector and model, and it likewise does not
      * call setModel.
      */
     public void setRolesProducerDataToVec(String[] tmpRoleType) {
          Vector tmpVec = new Vector();
          for (int i=0; i < tmpRoleType.length; i++) {
            String[] tmpRoleType1 = new String[1];
            tmpRoleType1[0]=tmpRoleType[i];
	    rolesProData.addElement(tmpRoleType1);
          }
          mtm_rolesPro = new MyTableModel(rolesProColName,rolesProData);
          mtm_rolesPro.setCodeType("producer");
     }

     /**
      * Same as the consumer variant, for the security vector and model, and it likewise does not
      * call setModel.
      */
     public void setRolesSecurityDataToVec(String[] tmpRoleType) {
          Vector tmpVec = new Vector();
          for (int i=0; i < tmpRoleType.length; i++) {
            String[] tmpRoleType1 = new String[1];
            tmpRoleType1[0]=tmpRoleType[i];
	    rolesSecData.addElement(tmpRoleType1);
          }
          mtm_rolesSec = new MyTableModel(rolesSecColName,rolesSecData);
          mtm_rolesSec.setCodeType("security");
     }

     /**
      * Same as the consumer query, using base code + 0x10.
      */
     public Vector retrieveRolesWithProducerTypes() {
          Vector retData = new Vector();
          String[] roles;
          int iTprod;
          long Tprod;
          long rTypeCode = 0;
	  String chTprod = new String();
          rTypeCode = PropertiesForm.giveMeTypeCodeForACQorAT();
          Tprod = 0x00000010L + rTypeCode;
          iTprod = new Long(Tprod).intValue();
          roles =  PropertiesForm._JMSa.getRoles(iTprod,PropertiesForm.QorTname);
          for (int i=0; i < roles.length; i++) {
               String[] tmpRoleType = new String[1];
               tmpRoleType[0]=roles[i];
	       retData.addElement(tmpRoleType);
          }
          return retData;
     }

     /**
      * Same as the consumer query, using base code + 0x20.
      */
     public Vector retrieveRolesWithSecurityTypes() {
          Vector retData = new Vector();
          String[] roles;
          int iTsec;
          long Tsec;
          long rTypeCode = 0;
	  String chTsec = new String();
          rTypeCode = PropertiesForm.giveMeTypeCodeForACQorAT();
          Tsec = 0x00000020L + rTypeCode;
          iTsec = new Long(Tsec).intValue();
          roles =  PropertiesForm._JMSa.getRoles(iTsec,PropertiesForm.QorTname);               
          for (int i=0; i < roles.length; i++) {
               String[] tmpRoleType = new String[1];
               tmpRoleType[0]=roles[i];
	       retData.addElement(tmpRoleType);
          }          
          return retData;
     }

	/**
	 * Replaces all three static data vectors with fresh server results and installs new models on
	 * the tables. It always returns false.
	 */
	private boolean page_roles_objectCreated(EventData e) {

		// When PropertiesForm.typeCode is 4, nothing is fetched and the tables keep the empty
		// models a new JTable starts with.
		if (PropertiesForm.typeCode == 4)
         return false;

		Vector tmpRolesConsumerVec = new Vector();
		Vector tmpRolesProducerVec = new Vector();
		Vector tmpRolesSecurityVec = new Vector();
		// Assigning the returned vector replaces any rows left in the static field by an earlier
		// instance of this page.
		rolesConData = retrieveRolesWithConsumerTypes();
          mtm_rolesCon = new MyTableModel(rolesConColName,rolesConData);
          mtm_rolesCon.setCodeType("consumer");
	  jtable_rolesConsumer.setModel(mtm_rolesCon);
	  jtable_rolesConsumer.sizeColumnsToFit(-1);
          rolesProData = retrieveRolesWithProducerTypes();
          mtm_rolesPro = new MyTableModel(rolesProColName,rolesProData);
          mtm_rolesPro.setCodeType("producer");
	  jtable_rolesProducer.setModel(mtm_rolesPro);
	  jtable_rolesProducer.sizeColumnsToFit(-1);
          rolesSecData = retrieveRolesWithSecurityTypes();
          mtm_rolesSec = new MyTableModel(rolesSecColName,rolesSecData);
          mtm_rolesSec.setCodeType("security");
	  jtable_rolesSecurity.setModel(mtm_rolesSec);

		return false;

	}

	/**
	 * Opens RolesAddForm under the nearest JFrame ancestor, then adds the entered role to the
	 * server and to the tables.
	 */
	private void jcb_rolesAdd_actionPerformed(ActionEvent event) {

          String acReturn = new String();
          Component coDuiChild = this;

          // variables which will be used in the AddForm
          String[] dataRow = new String[1];
           // Each category starts at -1. A category the dialog leaves at -1 is skipped by both
           // addRoleData and updateRolesDataVec.
           long consetvalue = -1;
	  long prodetvalue = -1;
          long secetvalue = -1;
          long consCode = -1;
          long prodCode = -1;
          long secCode = -1;
     
          try {
            while(true) {

	      // Walks up the container chain one level per pass. If no JFrame is found, getParent is
	      // eventually called on null, and the resulting exception is printed by the outer catch.
	      Component coDuiParent = coDuiChild.getParent();
	      coDuiChild=coDuiParent;

	      if (coDuiParent instanceof JFrame) {

                RolesAddForm rolesDialog = new RolesAddForm((JFrame)coDuiParent);

	        RolesAddForm.RolesAddFormFDX rolesFDX = new RolesAddForm.RolesAddFormFDX();

     	        rolesFDX.rname="";
	        rolesFDX.consumer=consetvalue;
		rolesFDX.producer=prodetvalue;
		rolesFDX.security=secetvalue;

		rolesDialog.setFDX(rolesFDX);

		try {
		  // A failure in create is only printed, and the code below still reads the FDX fields,
		  // which then still hold the initial empty name and -1 codes.
		  rolesDialog.create();
		}

		catch (Exception e) {

		  e.printStackTrace();
		}

		// The values are read as soon as create returns, so the dialog must have written the
		// user's entries back into rolesFDX by then.
		dataRow[0] = rolesFDX.rname;
     		consCode = rolesFDX.consumer;
                prodCode = rolesFDX.producer;
                secCode = rolesFDX.security;

                // The server call comes first. If addRole throws, the outer catch skips
                // updateRolesDataVec and the tables stay unchanged.
                addRoleData(dataRow[0],consCode,prodCode,secCode);
	        updateRolesDataVec(dataRow[0],consCode,prodCode,secCode);
	        return;
             }
          }
       }
          catch (Exception e) {
	    e.printStackTrace();
    	 }
  }

	/**
	 * Each of the three tables is checked on its own, so one click can delete up to three roles,
	 * each after its own confirmation from the enclosing PropertiesForm.
	 */
	private void jcb_rolesDelete_actionPerformed(ActionEvent event) {

          int rowno = 0;
          String[] SSRole = new String[1];
	  String QTType = PropertiesForm.QorTname;
	  String titleType = new String("Delete Role");
	  long rTypeCode = 0;
          Component coDuiChild = this;

	  // Climbs the container chain until a PropertiesForm ancestor is reached, then does all the
	  // work and returns on that first match.
	  while(true) {

	    Component coDuiParent = coDuiChild.getParent();
	    coDuiChild=coDuiParent;

	    if (coDuiParent instanceof PropertiesForm) {

	      rTypeCode = PropertiesForm.giveMeTypeCodeForACQorAT();
	      int rTypeInt = PropertiesForm.convertLongTypeCodeToInt(rTypeCode);

	      try {
		// getSelectedRow returns -1 when nothing is selected, which skips that table. An
		// ArrayIndexOutOfBoundsException from any step ends the remaining deletions without a
		// message.
		int consRow = jtable_rolesConsumer.getSelectedRow();
		int prodRow = jtable_rolesProducer.getSelectedRow();
		int secRow = jtable_rolesSecurity.getSelectedRow();
		if (consRow != -1) {
		  rowno = consRow;
          	  SSRole = (String[]) mtm_rolesCon.getValueAt(rowno);
		  String msg = new StringBuffer(" consumer role ").append(SSRole[0]).append(" for ").append(QTType).toString();
		  boolean isDeleteConfirm = ((PropertiesForm)coDuiParent).getDeleteConfirm(SSRole, msg, titleType);
		  if (isDeleteConfirm) {
	            // The role code is the base code plus the category offset: 0x08 for consumer here,
	            // 0x10 for producer and 0x20 for security below.
	            rTypeInt = PropertiesForm.convertLongTypeCodeToInt(rTypeCode + 0x00000008L);
		    PropertiesForm._JMSa.removeRole(rTypeInt,QTType,SSRole[0]);
		    // The row is removed from the model only after removeRole returns. The model's data
		    // vector then becomes the new static vector behind a fresh model.
		    mtm_rolesCon.deleteTableRow(rowno);
		    rolesConData = mtm_rolesCon.getDataVector();
                    mtm_rolesCon = new MyTableModel(rolesConColName,rolesConData);
                    mtm_rolesCon.setCodeType("consumer");
	    	    jtable_rolesConsumer.setModel(mtm_rolesCon);
	    	    jtable_rolesConsumer.sizeColumnsToFit(-1);
		  }
		}
		if (prodRow != -1) {
		  rowno = prodRow;
          	  SSRole = (String[]) mtm_rolesPro.getValueAt(rowno);
		  String msg = new StringBuffer(" producer role ").append(SSRole[0]).append(" for ").append(QTType).toString();
		  boolean isDeleteConfirm = ((PropertiesForm)coDuiParent).getDeleteConfirm(SSRole, msg, titleType);
		  if (isDeleteConfirm) {
	            rTypeInt = PropertiesForm.convertLongTypeCodeToInt(rTypeCode + 0x00000010L);
		    PropertiesForm._JMSa.removeRole(rTypeInt,QTType,SSRole[0]);
		    mtm_rolesPro.deleteTableRow(rowno);
		    rolesProData = mtm_rolesPro.getDataVector();
                    mtm_rolesPro = new MyTableModel(rolesProColName,rolesProData);
                    mtm_rolesPro.setCodeType("producer");
	    	    jtable_rolesProducer.setModel(mtm_rolesPro);
	    	    jtable_rolesProducer.sizeColumnsToFit(-1);
		  }
		}
		if (secRow != -1) {
		  rowno = secRow;
          	  SSRole = (String[]) mtm_rolesSec.getValueAt(rowno);
		  String msg = new StringBuffer(" security role ").append(SSRole[0]).append(" for ").append(QTType).toString();
		  boolean isDeleteConfirm = ((PropertiesForm)coDuiParent).getDeleteConfirm(SSRole, msg, titleType);
		  if (isDeleteConfirm) {
	            rTypeInt = PropertiesForm.convertLongTypeCodeToInt(rTypeCode + 0x00000020L);
		    PropertiesForm._JMSa.removeRole(rTypeInt,QTType,SSRole[0]);
		    mtm_rolesSec.deleteTableRow(rowno);
		    rolesSecData = mtm_rolesSec.getDataVector();
                    mtm_rolesSec = new MyTableModel(rolesSecColName,rolesSecData);
                    mtm_rolesSec.setCodeType("security");
	    	    jtable_rolesSecurity.setModel(mtm_rolesSec);
	    	    jtable_rolesSecurity.sizeColumnsToFit(-1);
		  }
		}
             }

	     catch (ArrayIndexOutOfBoundsException e) {
             }

	     return;
	  }
       }
  }

	/**
	 * Closes the nearest JFrame ancestor by disposing it. Nothing is saved here, because Add and
	 * Delete already applied their changes to the server.
	 */
	private void jcb_rolesok_actionPerformed(ActionEvent event) {

          Component coDuiChild = this;
          while(true) {

	    Component coDuiParent = coDuiChild.getParent();
	    coDuiChild=coDuiParent;

	    if (coDuiParent instanceof JFrame)
	    {
	      ((JFrame)coDuiParent).dispose();
	      break;

	    }

	  }

	}

	/**
	 * Set from the parent argument in createTheForm.
	 */
	public transient PropertiesForm __parentForm;

	protected JScrollPane jscrollp_rolesConsumer = new JScrollPane();

	protected JTable jtable_rolesConsumer = new JTable();

	protected JButton jcb_rolesAdd = new JButton();

	protected JButton jcb_rolesDelete = new JButton();

	protected JScrollPane jscrollp_rolesProducer = new JScrollPane();

	protected JTable jtable_rolesProducer = new JTable();

	protected JScrollPane jscrollp_rolesSecurity = new JScrollPane();

	protected JTable jtable_rolesSecurity = new JTable();

	protected JButton jcb_rolesok = new JButton();

	/**
	 * Static, so every instance of this page shares the current model for each table, and the add
	 * and delete handlers replace these on each change.
	 */
	static MyTableModel mtm_rolesCon;
	static MyTableModel mtm_rolesPro;
	static MyTableModel mtm_rolesSec;

	/**
	 * Each table has a single column, which matches the one-element String arrays stored as rows.
	 */
	static String[] rolesConColName = {"Consumer"};
	static String[] rolesProColName = {"Producer"};
	static String[] rolesSecColName = {"Security"};

	/**
	 * Row storage behind the models. Each element is a one-element String array holding a role
	 * name.
	 */
	static Vector rolesConData = new Vector();
	static Vector rolesProData = new Vector();
	static Vector rolesSecData = new Vector();

	/**
	 * Read by destroy() to decide whether to exit the JVM.
	 */
	protected boolean __mainForm = false;

}
