/*
 * Backs the general page of a component properties dialog: it loads a component through the page's
 * SO, shows its name, description and type, and writes edits back on deploy. init fills the type
 * combo, selects the entry that matches the stored type code and control interface through
 * updateComponentType, and only then attaches listeners, so loading does not count as an edit.
 * Each updateComponent method relabels, fills and shows or hides one shared set of text fields for
 * one type. actionPerformed switches that layout when the user picks a type, any text change
 * enables Apply, and deploy maps the chosen label back to a type code, copies the fields that type
 * uses and saves.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBComponentPropGOPage1;
import com.sybase.aseplugin.so.EJBComponentSO;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class EJBComponentPropBOPage1 extends ASEBasePropertiesPage2
    implements java.awt.event.ActionListener, DocumentListener
{
    /**
     * Display labels for the nine types, looked up once in the constructor. init adds them to the
     * combo in this same order, so combo indexes 0 to 8 follow it, and deploy identifies the
     * selection by comparing the selected item with these strings using equals.
     */
    String _cType;
    String _cPlusType;
    String _cComType;
    String _cBeanType ;
    String _cStatefulType ;
    String _cStatelessType ;
    String _cJavaIDLType ;
    String _cJDBCType ;
    String _cPBType ;

    /**
     * The panel created in the constructor and handed to the base class; every layout method and
     * deploy read and write its labels and fields.
     */
    private EJBComponentPropGOPage1 _go;
    private JTextArea _txtComment = new JTextArea();
    /**
     * Set in init from the SO; every other method dereferences it, so none of them may run before
     * init has succeeded.
     */
    com.sybase.jaguar.management.JComponent _jagComponentRef;

    public EJBComponentPropBOPage1(EJBComponentProperties  parent) throws Exception
    {
        // The cast on the next line expects getJPanel to return the panel passed in here.
        super(parent,new EJBComponentPropGOPage1(), MessageText.getString("MSG_GENERAL"));
        _go = (EJBComponentPropGOPage1) getJPanel();
        // The description area is owned by this class and placed into the panel's scroll pane;
        // word wrap keeps long descriptions within the pane width instead of scrolling sideways.
        _go.descriptionScrollPane.getViewport().setView(_txtComment);
        _txtComment.setLineWrap(true);
        _txtComment.setWrapStyleWord(true);
	
        _cType = MessageText.getString("MSG_C_TYPE");
        _cPlusType = MessageText.getString("MSG_CPLUS_TYPE");
        _cComType = MessageText.getString("MSG_COM_TYPE");
        _cBeanType = MessageText.getString("MSG_ENTITY_BEAN"); 
        _cStatefulType = MessageText.getString("MSG_STATEFUL_SESSION");
        _cStatelessType = MessageText.getString("MSG_STATELESS_SESSION");
        _cJavaIDLType = MessageText.getString("MSG_JAVA_IDL"); 
        _cJDBCType = MessageText.getString("MSG_JDBC_TYPE");
        _cPBType = MessageText.getString("MSG_PB_TYPE");
    }

    public void init() throws java.sql.SQLException
    {
	try {
	    // The component is fetched here rather than in the constructor, so init must run before
	    // any layout method, actionPerformed or deploy.
	    _jagComponentRef = ((EJBComponentSO) getSO()).getComponent();

	    _txtComment.setText(_jagComponentRef.getDescription());

	    // The add order fixes the indexes actionPerformed tests: 0 is _cType, 3 _cBeanType, 4
	    // _cStatefulType, 5 _cStatelessType, 8 _cPBType. Changing the order here means changing
	    // the index branches there as well.
	    _go.componentTypeComboBox.addItem(_cType);
	    _go.componentTypeComboBox.addItem(_cPlusType);
	    _go.componentTypeComboBox.addItem(_cComType);
	    _go.componentTypeComboBox.addItem(_cBeanType);
	    _go.componentTypeComboBox.addItem(_cStatefulType);
	    _go.componentTypeComboBox.addItem(_cStatelessType);
	    _go.componentTypeComboBox.addItem(_cJavaIDLType);
	    _go.componentTypeComboBox.addItem(_cJDBCType);
	    _go.componentTypeComboBox.addItem(_cPBType);
	    // No item is selected until updateComponentType matches the component's type, so a type
	    // that matches none is neither shown nor saved as the first item.
	    _go.componentTypeComboBox.setSelectedIndex(-1);

	    _go.nameTextLabel.setText(_jagComponentRef.getName());

	    // The stored type is selected before the action listener is registered on the next line,
	    // so this selection does not run actionPerformed, which would write the type code back and
	    // enable Apply.
	    updateComponentType();

	    _go.componentTypeComboBox.addActionListener(this);
        
	    // Document listeners for the text fields and the description area
	    _go.beanClassTextField.getDocument().addDocumentListener(this);
	    // Attached only after updateComponentType has filled the fields, so the setText calls made
	    // while loading fire no change events; setText calls from a later type switch do fire
	    // them.
	    _go.beanHomeTextField.getDocument().addDocumentListener(this);
	    _go.remoteInterfaceTextField.getDocument().addDocumentListener(this);
	    _go.homeInterfaceTextField.getDocument().addDocumentListener(this);
	    _go.primaryKeyTextField.getDocument().addDocumentListener(this);
	    _txtComment.getDocument().addDocumentListener(this);
	} catch (Exception e) {
	    // Load failures are shown in a details dialog parented to the page's dialog and are not
	    // rethrown, so the page can stay partly filled.
	    Support.showDetailsError(null, this.getClass(), 
                                     getJDialog(), 
                                     e.getMessage(), 
                                     e);
	}
    }

    /**
     * Layout for the "cs" code: the first field becomes a DLL name field and the other three field
     * pairs are hidden. Each layout method sets the visibility of all four optional field pairs,
     * so the result does not depend on which type was shown before.
     */
    public void updateComponentRPC() throws com.sybase.jaguar.util.JException
    {
        _go.beanClassLabel.setText(MessageText.getString("LABC_DLL_NAME"));
        _go.beanClassLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_DLL_NAME"));
        _go.beanClassTextField.setText(_jagComponentRef.getDLLName());

        _go.beanHomeTypeLabel.setVisible(false);
        _go.beanHomeTextField.setVisible(false);

        _go.homeInterfaceLabel.setVisible(false);
        _go.homeInterfaceTextField.setVisible(false);
 
        _go.remoteInterfaceLabel.setVisible(false);
        _go.remoteInterfaceTextField.setVisible(false);

        _go.primaryKeyLabel.setVisible(false);
        _go.primaryKeyTextField.setVisible(false);
    }

    /**
     * Layout for "cpp": the first field holds the DLL name and the second field pair is reused for
     * the C++ class name.
     */
    public void updateComponentCPP() throws com.sybase.jaguar.util.JException
    {
        _go.beanClassLabel.setText(MessageText.getString("LABC_DLL_NAME"));
        _go.beanClassLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_DLL_NAME"));
        _go.beanClassTextField.setText(_jagComponentRef.getDLLName());

        _go.beanHomeTypeLabel.setText(MessageText.getString("LABC_CPP_CLASS"));
        _go.beanHomeTypeLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_CPP_CLASS"));
        _go.beanHomeTextField.setText(_jagComponentRef.getCppClassName());

        _go.beanHomeTypeLabel.setVisible(true);
        _go.beanHomeTextField.setVisible(true);

        _go.homeInterfaceLabel.setVisible(false);
        _go.homeInterfaceTextField.setVisible(false);
 
        _go.remoteInterfaceLabel.setVisible(false);
        _go.remoteInterfaceTextField.setVisible(false);

        _go.primaryKeyLabel.setVisible(false);
        _go.primaryKeyTextField.setVisible(false);
    }

    /**
     * Layout for "com": the first field shows and edits the component proxy UUID under a program
     * ID label; everything else is hidden.
     */
    public void updateComponentActiveX() throws com.sybase.jaguar.util.JException
    {
        _go.beanClassLabel.setText(MessageText.getString("LABC_PROG_ID"));
        _go.beanClassLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_PROG_ID"));
        _go.beanClassTextField.setText(_jagComponentRef.getComponentProxyUUID());

        _go.beanHomeTypeLabel.setVisible(false);
        _go.beanHomeTextField.setVisible(false);
 
        _go.homeInterfaceLabel.setVisible(false);
        _go.homeInterfaceTextField.setVisible(false);
 
        _go.remoteInterfaceLabel.setVisible(false);
        _go.remoteInterfaceTextField.setVisible(false);

        _go.primaryKeyLabel.setVisible(false);
        _go.primaryKeyTextField.setVisible(false);
    }

    /**
     * Shared by the "java" and "jdbc" codes, which show the same single Java class field and
     * differ only in the code stored.
     */
    public void updateComponentJava_JDBC() throws com.sybase.jaguar.util.JException
    {
	_go.beanClassLabel.setText(MessageText.getString("LABC_JAVA_CLASS"));
        _go.beanClassLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_JAVA_CLASS"));
        _go.beanClassTextField.setText(_jagComponentRef.getJavaClassName());

	_go.beanHomeTypeLabel.setVisible(false);
	_go.beanHomeTextField.setVisible(false);

	_go.homeInterfaceLabel.setVisible(false);
	_go.homeInterfaceTextField.setVisible(false);
 
	_go.remoteInterfaceLabel.setVisible(false);
	_go.remoteInterfaceTextField.setVisible(false);

	_go.primaryKeyLabel.setVisible(false);
	_go.primaryKeyTextField.setVisible(false);
    }

    /**
     * Layout for "pb": three fields reused for the class name, the library list and the
     * application.
     */
    public void updateComponentPB() throws com.sybase.jaguar.util.JException
    {
	_go.beanClassLabel.setText(MessageText.getString("LABC_POWERBUILDER_CLASS"));
        _go.beanClassLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_POWERBUILDER_CLASS"));
        _go.beanClassTextField.setText(_jagComponentRef.getPBClassName());

	_go.beanHomeTypeLabel.setText(MessageText.getString("LABC_POWERBUILDER_LIBRARY_LIST"));
        _go.beanHomeTypeLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_POWERBUILDER_LIBRARY_LIST"));
	_go.beanHomeTextField.setText(_jagComponentRef.getPBLibList());

	_go.homeInterfaceLabel.setText(MessageText.getString("LABC_POWERBUILDER_APPLICATION"));
        _go.homeInterfaceLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_POWERBUILDER_APPLICATION"));
        _go.homeInterfaceTextField.setText(_jagComponentRef.getPBApp());

	_go.beanHomeTypeLabel.setVisible(true);
	_go.beanHomeTextField.setVisible(true);

	_go.homeInterfaceLabel.setVisible(true);
	_go.homeInterfaceTextField.setVisible(true);
	// Restores editing of the home-interface field, which both bean layouts make read-only;
	// without it, switching from a bean type to this one would leave the application field locked.
	_go.homeInterfaceTextField.setEditable(true);
 
        _go.remoteInterfaceLabel.setVisible(false);
        _go.remoteInterfaceTextField.setVisible(false);

	_go.primaryKeyLabel.setVisible(false);
	_go.primaryKeyTextField.setVisible(false);
   }

    /**
     * Used for both stateful and stateless session beans. The two differ only in the combo
     * selection and, at deploy time, in the control interface and the stateless property.
     */
    public void updateComponentStateBean() throws com.sybase.jaguar.util.JException
    {
        _go.beanClassLabel.setText(MessageText.getString("LABC_BEAN_CLASS"));
        _go.beanClassLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_BEAN_CLASS"));
	_go.beanClassTextField.setText(_jagComponentRef.getJavaClassName());

        _go.beanHomeTypeLabel.setText(MessageText.getString("LABC_BEAN_HOME_NAME"));
        _go.beanHomeTypeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_BEAN_HOME_NAME"));
	// Bean names live in named component properties rather than dedicated getters; the same keys
	// are written back in deploy.
	_go.beanHomeTextField.setText(_jagComponentRef.getProperty("com.sybase.jaguar.component.bind.naming"));
     
        _go.homeInterfaceLabel.setText(MessageText.getString("LABC_HOME_INTERFACE_HOME"));
        _go.homeInterfaceLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_HOME_INTERFACE_HOME"));
	_go.homeInterfaceTextField.setText(_jagComponentRef.getProperty("com.sybase.jaguar.component.ejb.home"));
        
	_go.remoteInterfaceTextField.setText(_jagComponentRef.getProperty("com.sybase.jaguar.component.ejb.remote"));
 
	_go.beanHomeTypeLabel.setVisible(true);
	_go.beanHomeTextField.setVisible(true);

	_go.homeInterfaceLabel.setVisible(true);
	_go.homeInterfaceTextField.setVisible(true);

	_go.remoteInterfaceLabel.setVisible(true);
	_go.remoteInterfaceTextField.setVisible(true);

        _go.primaryKeyTextField.setVisible(false);
        _go.primaryKeyLabel.setVisible(false);
 
	// In the bean layouts the home and remote interface names are display-only.
	_go.homeInterfaceTextField.setEditable(false);
	_go.remoteInterfaceTextField.setEditable(false);
    }

    /**
     * Same fields as the session-bean layout plus the primary key field, filled from the ejb.key
     * property.
     */
    public void updateComponentEntityBean() throws com.sybase.jaguar.util.JException
    {
        _go.beanClassLabel.setText(MessageText.getString("LABC_BEAN_CLASS"));
        _go.beanClassLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_BEAN_CLASS"));
	_go.beanClassTextField.setText(_jagComponentRef.getJavaClassName());
 
        _go.beanHomeTypeLabel.setText(MessageText.getString("LABC_BEAN_HOME_NAME"));
        _go.beanHomeTypeLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_BEAN_HOME_NAME"));
	_go.beanHomeTextField.setText(_jagComponentRef.getProperty("com.sybase.jaguar.component.bind.naming"));
 
	_go.homeInterfaceLabel.setText(MessageText.getString("LABC_HOME_INTERFACE_HOME"));
        _go.homeInterfaceLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_HOME_INTERFACE_HOME"));
	_go.homeInterfaceTextField.setText(_jagComponentRef.getProperty("com.sybase.jaguar.component.ejb.home"));

	_go.remoteInterfaceTextField.setText(_jagComponentRef.getProperty("com.sybase.jaguar.component.ejb.remote"));
 
	_go.primaryKeyTextField.setText(_jagComponentRef.getProperty("com.sybase.jaguar.component.ejb.key"));
 
	_go.beanHomeTypeLabel.setVisible(true);
	_go.beanHomeTextField.setVisible(true);
 
	_go.homeInterfaceLabel.setVisible(true);
	_go.homeInterfaceTextField.setVisible(true);
 
	_go.remoteInterfaceLabel.setVisible(true);
	_go.remoteInterfaceTextField.setVisible(true);
 
	_go.primaryKeyTextField.setVisible(true);
	_go.primaryKeyLabel.setVisible(true);
 
	_go.homeInterfaceTextField.setEditable(false);
	_go.remoteInterfaceTextField.setEditable(false);
   }
    /**
     * Maps the stored type code to a combo entry and a layout. For "ejb" the control interface
     * decides further: stateful, stateless or entity. For example, code "ejb" with the stateless
     * session interface selects _cStatelessType and the session layout, while an "ejb" with any
     * other interface selects nothing.
     */
    public void updateComponentType()
    {
	try { 
	    // Both values are read up front; controlInterface is consulted only in the "ejb" branch.
	    String componentType = _jagComponentRef.getComponentType();
	    String controlInterface = _jagComponentRef.getControlInterface();

	    // If getComponentType returns null, equals throws and the catch shows the error dialog. An
	    // unknown type string matches no branch and leaves the combo with no selection and the
	    // fields unchanged.
	    if ( componentType.equals("cs")) {
		_go.componentTypeComboBox.setSelectedItem(_cType);
		updateComponentRPC();
	    } else if ( componentType.equals("cpp")) {
		_go.componentTypeComboBox.setSelectedItem(_cPlusType);
		updateComponentCPP();
	    } else if ( componentType.equals("com")) {
		_go.componentTypeComboBox.setSelectedItem(_cComType);
		updateComponentActiveX();
	    } else if ( componentType.equals("pb")) {
		_go.componentTypeComboBox.setSelectedItem(_cPBType);
		updateComponentPB();

	    } else if ( componentType.equals("java")) {
		_go.componentTypeComboBox.setSelectedItem(_cJavaIDLType);
		updateComponentJava_JDBC();

	    } else if ( componentType.equals("jdbc")) {
		_go.componentTypeComboBox.setSelectedItem(_cJDBCType);
		updateComponentJava_JDBC();

	    } else if ( componentType.equals("ejb")) {
		if ( controlInterface.equals("JaguarEJB::StatefulSessionBean")) {
		    _go.componentTypeComboBox.setSelectedItem(_cStatefulType);
		    updateComponentStateBean();
		} else if ( controlInterface.equals("JaguarEJB::StatelessSessionBean")) {
		    _go.componentTypeComboBox.setSelectedItem(_cStatelessType);
		    updateComponentStateBean();
		} else if ( controlInterface.equals("JaguarEJB::EntityBean")) {
		    _go.componentTypeComboBox.setSelectedItem(_cBeanType);
		    updateComponentEntityBean();
		}
	    } 
	} catch (Exception e) {
	    // Errors, including one thrown by a layout method partway through, are reported in a
	    // dialog and not rethrown.
	    Support.showDetailsError(null, this.getClass(), 
                                     getJDialog(), 
                                     e.getMessage(), 
                                     e);
	}
    }

    // Implement ActionListener
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
	// Apply is enabled before anything else, so it stays enabled even if the switch below fails.
	enableApplyButton(true);
        try {
	    
	    // -1, meaning nothing selected, matches no branch. Indexes 3, 4 and 5 all store "ejb" here
	    // without touching the control interface; deploy sets that from the chosen label.
	    int selection = _go.componentTypeComboBox.getSelectedIndex();

	    if ( selection == 0 ) { 
		// The type code is written to the component at once, not deferred to deploy, and the
		// layout method then refills the fields from the component, which replaces any text typed
		// under the previous type.
		_jagComponentRef.setComponentType("cs");
		updateComponentRPC();
	    } else if ( selection == 1 ) { 
		_jagComponentRef.setComponentType("cpp");
		updateComponentCPP();
	    } else if ( selection == 2 ) { 
		_jagComponentRef.setComponentType("com");
		updateComponentActiveX();
	    } else if ( selection == 3 ) { 
		_jagComponentRef.setComponentType("ejb");
		updateComponentEntityBean();
	    } else if ( selection == 4 ) { 
		_jagComponentRef.setComponentType("ejb");
		updateComponentStateBean();
	    } else if ( selection == 5 ) { 
		_jagComponentRef.setComponentType("ejb");
		updateComponentStateBean();
	    } else if ( selection == 6 ) { 
		_jagComponentRef.setComponentType("java");
		updateComponentJava_JDBC();
	    } else if ( selection == 7 ) { 
		_jagComponentRef.setComponentType("jdbc");
		updateComponentJava_JDBC();
	    } else if ( selection == 8 ) { 
		_jagComponentRef.setComponentType("pb");
		updateComponentPB();
	    }
        } catch (Exception ee) {
	    Support.showDetailsError(null, this.getClass(), 
				     getJDialog(), 
				     ee.getMessage(), 
				     ee);
	}
    }
    
    // Implementation for DocumentListener
    public void changedUpdate(DocumentEvent e)
    {
	// Any edit to a watched text field or to the description enables Apply, including setText
	// calls made by a layout switch.
	enableApplyButton(true);
    }
 
    public void insertUpdate(DocumentEvent e)
    {
	enableApplyButton(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
	enableApplyButton(true);
    }

    public boolean deploy() {
	try {
            // The description is written only when it differs from the stored one.
            if ( !_jagComponentRef.getDescription().equals(_txtComment.getText()) ) {
		StringBuffer description = new StringBuffer(_txtComment.getText());
		// setLength(250) cuts longer text to 250 characters and pads shorter text with NUL
		// characters, and trim then strips those NULs together with surrounding whitespace. For
		// example, "abc " becomes "abc " followed by 246 NULs, which trims to "abc".
		description.setLength(250);
                _jagComponentRef.setDescription(description.toString().trim());
            }

	    _jagComponentRef.getComponentType();
	    String controlInterface = _jagComponentRef.getControlInterface();
	    // The selected label, or an empty string when nothing is selected, so the comparisons
	    // below never see null.
	    String guiControl = _go.componentTypeComboBox.getSelectedIndex() < 0 ? "" : (String) _go.componentTypeComboBox.getSelectedItem();	    
	    String newComponentType = _jagComponentRef.getComponentType();
	    String newControlInterface = null;
	    // isEJB marks the three bean labels, so the control interface below is written only for
	    // them.
	    int isEJB = 0;
	    int isEJBEntity = 0;

	    if ( guiControl.equals(_cType)) {
		newComponentType  = "cs";
	    } else if ( guiControl.equals(_cPlusType) ) {
		newComponentType  = "cpp";
	    } else if ( guiControl.equals(_cJavaIDLType) ) {
		newComponentType  = "java";
	    } else if ( guiControl.equals(_cJDBCType) ) {
		newComponentType  = "jdbc";

	    } else if ( guiControl.equals(_cComType)) {
		newComponentType = "com";
	    } else if ( guiControl.equals(_cPBType)) {
		newComponentType = "pb";
	    } else if ( guiControl.equals(_cStatefulType)) {
		newComponentType = "ejb";
		newControlInterface="JaguarEJB::StatefulSessionBean";
		isEJB = 1;
		// The stateless flag is stored as the string "false" or "true" for session beans only;
		// choosing an entity bean leaves it as it was.
		_jagComponentRef.setProperty("com.sybase.jaguar.component.stateless", "false");
	    } else if ( guiControl.equals(_cStatelessType)) {
		newComponentType = "ejb";
		newControlInterface="JaguarEJB::StatelessSessionBean";
		isEJB = 1;
		_jagComponentRef.setProperty("com.sybase.jaguar.component.stateless", "true");
	    } else if ( guiControl.equals(_cBeanType)) {
		newComponentType = "ejb";
		newControlInterface="JaguarEJB::EntityBean";
		isEJB = 1;
		isEJBEntity = 1;
	    } 

	    // With no item selected (a type the combo does not list), the component keeps its type.
	    _jagComponentRef.setComponentType(newComponentType);
	    
	    if ( isEJB != 0 ) {

		// controlInterface was read before any change was made. It is replaced only when it
		// differs; for example, a stateful bean switched to stateless gets the stateless
		// interface.
		if ( !controlInterface.equals(newControlInterface) ) {
		    _jagComponentRef.setControlInterface(newControlInterface);
		}
	    }

	    // Only the fields used by the selected type are copied, so text left in hidden fields is
	    // ignored. Each check compares the raw field text but stores it trimmed: a field holding
	    // "Foo " against a stored "Foo" counts as different and writes "Foo" again. If a getter
	    // returns null, equals throws, and deploy shows the error and returns false.
	    if ( guiControl.equals(_cType) ) {
	       	if ( !_jagComponentRef.getDLLName().equals(_go.beanClassTextField.getText()) ) {
		    _jagComponentRef.setDLLName(_go.beanClassTextField.getText().trim());
		}
	    }

	    if ( guiControl.equals(_cPlusType) ) {
	       	if ( !_jagComponentRef.getDLLName().equals(_go.beanClassTextField.getText()) ) {
		    _jagComponentRef.setDLLName(_go.beanClassTextField.getText().trim());
		}
	       	if ( !_jagComponentRef.getCppClassName().equals(_go.beanHomeTextField.getText()) ) {
		    _jagComponentRef.setCppClassName(_go.beanHomeTextField.getText().trim());
		}
	    }
		    
	    if ( guiControl.equals(_cJavaIDLType) ) {
	       	if ( !_jagComponentRef.getJavaClassName().equals(_go.beanClassTextField.getText()) ) {
		    _jagComponentRef.setJavaClassName(_go.beanClassTextField.getText().trim());
		}
	    }

	    // Both session types store the bean class and the same three properties: naming, home and
	    // remote.
	    if ( guiControl.equals(_cStatelessType) 
		 || guiControl.equals(_cStatefulType) ) {
	       	if ( !_jagComponentRef.getJavaClassName().equals(_go.beanClassTextField.getText()) ) {
		    _jagComponentRef.setJavaClassName(_go.beanClassTextField.getText().trim());
		}
		if ( !_jagComponentRef.getProperty("com.sybase.jaguar.component.bind.naming").equals(_go.beanHomeTextField.getText()) ) {
		    _jagComponentRef.setProperty("com.sybase.jaguar.component.bind.naming",_go.beanHomeTextField.getText().trim());
		}
		if ( !_jagComponentRef.getProperty("com.sybase.jaguar.component.ejb.home").equals(_go.homeInterfaceTextField.getText()) ) {
		    _jagComponentRef.setProperty("com.sybase.jaguar.component.ejb.home",_go.homeInterfaceTextField.getText().trim());
		}
		if ( !_jagComponentRef.getProperty("com.sybase.jaguar.component.ejb.remote").equals(_go.remoteInterfaceTextField.getText()) ) {
		    _jagComponentRef.setProperty("com.sybase.jaguar.component.ejb.remote",_go.remoteInterfaceTextField.getText().trim());
		}
	    }

   	    // The entity-bean block also stores the primary key from its own field in the ejb.key
   	    // property.
   	    if ( guiControl.equals(_cBeanType) ) {
	       	if ( !_jagComponentRef.getJavaClassName().equals(_go.beanClassTextField.getText()) ) {
		    _jagComponentRef.setJavaClassName(_go.beanClassTextField.getText().trim());
		}
		if ( !_jagComponentRef.getProperty("com.sybase.jaguar.component.bind.naming").equals(_go.beanHomeTextField.getText()) ) {
		    _jagComponentRef.setProperty("com.sybase.jaguar.component.bind.naming",_go.beanHomeTextField.getText().trim());
		}
		if ( !_jagComponentRef.getProperty("com.sybase.jaguar.component.ejb.home").equals(_go.homeInterfaceTextField.getText()) ) {
		    _jagComponentRef.setProperty("com.sybase.jaguar.component.ejb.home",_go.homeInterfaceTextField.getText().trim());
		}
		if ( !_jagComponentRef.getProperty("com.sybase.jaguar.component.ejb.remote").equals(_go.remoteInterfaceTextField.getText()) ) {
		    _jagComponentRef.setProperty("com.sybase.jaguar.component.ejb.remote",_go.remoteInterfaceTextField.getText().trim());
		}
                if ( !_jagComponentRef.getProperty("com.sybase.jaguar.component.ejb.key").equals(_go.primaryKeyTextField.getText()) ) {
		    _jagComponentRef.setProperty("com.sybase.jaguar.component.ejb.key",_go.primaryKeyTextField.getText().trim());
		}
	    }

	    if ( guiControl.equals(_cJDBCType) ) {
	       	if ( !_jagComponentRef.getJavaClassName().equals(_go.beanClassTextField.getText()) ) {
		    _jagComponentRef.setJavaClassName(_go.beanClassTextField.getText().trim());
		}
	    }

	    // The three "pb" fields map in layout order to the class name, the library list and the
	    // application.
	    if ( guiControl.equals(_cPBType) ) {
	       	if ( !_jagComponentRef.getPBClassName().equals(_go.beanClassTextField.getText()) ) {
		    _jagComponentRef.setPBClassName(_go.beanClassTextField.getText().trim());
		}
	   	if ( !_jagComponentRef.getPBLibList().equals(_go.beanHomeTextField.getText()) ) {
		    _jagComponentRef.setPBLibList(_go.beanHomeTextField.getText().trim());
		}
	       	if ( !_jagComponentRef.getPBApp().equals(_go.homeInterfaceTextField.getText()) ) {
		    _jagComponentRef.setPBApp(_go.homeInterfaceTextField.getText().trim());
		}
	    }
	    
	    // For "com" the single field holds the proxy UUID.
	    if ( guiControl.equals(_cComType) ) {
	       	if ( !_jagComponentRef.getComponentProxyUUID().equals(_go.beanClassTextField.getText()) ) {
  		    _jagComponentRef.setComponentProxyUUID(_go.beanClassTextField.getText().trim());
		}
	    }
		    
	    ((EJBComponentSO) getSO()).save(); 
	    // Reached only when every step above and the SO save complete without throwing.
	    return true;
	} catch (Exception e) {
	    Support.showDetailsError(null, this.getClass(), 
                                     getJDialog(), 
                                     e.getMessage(), 
                                     e);
            // False tells the caller that deploy failed; changes already made to the component
            // before the failing step are not undone here.
            return false;
        }
    }

    /**
     * No help topic, as the 12.5.4 pages had.
     */
    public String getHelpID() {
        return null;
    }
}
