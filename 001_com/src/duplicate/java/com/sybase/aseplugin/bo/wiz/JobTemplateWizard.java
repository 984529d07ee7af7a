/*
 * Builds a modal wizard that turns a job template into job SQL, with one input page for each
 * template parameter followed by a summary page. getPages calls adjustPageControllers, which reads
 * the parameter property sets from the JobTemplateSO and creates a dynamic page for each. Each
 * page picks an input widget from its parameter's gtype, enables Next according to the required
 * flag, and on Next writes its answer into a StringBuffer that is also held in _userData. The
 * summary page passes the template properties, the parameter properties and _userData to
 * Template2JobConvertor and shows the resulting SQL. On Finish it writes the template ID and that
 * SQL into the StringBuffers the caller passed to the constructor.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.JobTemplateWizGOPageDynamic;
import com.sybase.aseplugin.so.JobTemplateSO;
import com.sybase.aseplugin.util.Template2JobConvertor;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This is the wizard for creating a new Job from a Template.
 */
public class JobTemplateWizard extends ASEBaseWizardDialog2 {

    /**
     * Gates traceLine output. Both flags start false and nothing in this class changes them, so
     * tracing prints only if a flag is edited to true.
     */
    private boolean traceThis = false;
    private boolean detailedTraceThis = false;

    private SCContainer2 _parent;
    /**
     * The template source object. The pages read parameter properties, columns and SQL choice
     * lists from it, and the summary page re-reads the template ID from it at finish.
     */
    private JobTemplateSO _mySO;

    // NOTE - the following non-private vars are used to pass results back to the caller
    // of the wizard. They are filled in when the wizard finishes.
    
    /* NOTE: This is a variable used to pass information back to the wizard start dialog when the
        wizard is closed. */
    public ASEBaseContainer2 _wizardParent;
    public Container _containerParent;

    /* NOTE: This is a variable used to pass user data back to the wizard start dialog when the
    wizard is closed. */
    public StringBuffer[] _userData;

    /* NOTE: This is a variable used to pass user data back to the wizard start dialog when the
                wizard is closed. */
    public String _createdSQL;
    /**
     * Caller-owned buffer. The summary page's onWizardFinish clears it and appends the template
     * ID, so the caller sees the result through the object it passed in.
     */
    public StringBuffer _tempIDField;
    /**
     * Caller-owned buffer that receives the summary text on finish, cleared first so that earlier
     * content does not remain.
     */
    public StringBuffer _sqlCommandArea ;

    /**
     * Set once in the constructor from the SO; onWizardFinish reads the ID from the SO again
     * instead of using this field.
     */
    private String _templateID;
    /**
     * Holds one dynamic page per parameter plus the summary page in the last slot, so its length
     * is always the parameter count plus one.
     */
    public SCPageController[] _controllerArray;
    private JobTempWizBOPageSummary _page7;
    /**
     * A Vector of Properties, one per template parameter; element i describes page i and pairs
     * with _userData[i].
     */
    private Vector _screenProps;
    private Properties _templateProps;
    private final ImageIcon JobTemplateWizardIcon = new ImageIcon(ASEImages.getJobWizardImage());

    /**
     * Creates the <code>JobTemplateWizard</code>.
     * Creates everything, but does not run the wizard. 
     * Copies the Template and the ASEBaseContainer2 into the wizard.
     * 
     * @param  sybaseSO  the JobTemplateSO that holds the Template
	 * @param  parent  the AseBaseContainer used instantiate the wizard
	 * @param  _tempID  receives the template ID when the wizard finishes
	 * @param  _sqlBuffer  receives the created SQL when the wizard finishes
     */
    public JobTemplateWizard(JobTemplateSO sybaseSO, ASEBaseContainer2 parent,
                        StringBuffer _tempID, StringBuffer _sqlBuffer) {
    	// The base dialog receives the SO and parent first; the fields below keep typed references
    	// for the pages and for the results returned on finish.
    	super(sybaseSO, parent);
    	_wizardParent = parent;
    	_mySO = sybaseSO;
        _tempIDField = _tempID;
        _sqlCommandArea  = _sqlBuffer;
        // Captures the template ID at construction, before any page exists.
        setTemplateID(((JobTemplateSO)_mySO).getTemplateID());
    }
    
    /**
     * Shows the given wizard in a modal, resizable dialog.
     * 
     * @param  parent  the container the dialog is created for
	 * @param  jtWizard  the wizard to show
     */
    public static boolean showDialog(Container parent, ASEBaseWizardDialog2 jtWizard) {

	    // Creates the dialog support for the given parent container; every setting below applies
	    // to it before render.
	    SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

	    // The link goes both ways: the wizard keeps the dialog support, and the dialog support
	    // uses the wizard as its controller. Both links are set before render.
	    jtWizard.setDialogSupport(dialogSupport);

	    dialogSupport.setDialogController(jtWizard);
	    dialogSupport.setHelpButton(false);
	    dialogSupport.setResizable(true);
	    dialogSupport.setModal(true);

	    // Returns whatever render reports; the caller's StringBuffers are filled by the summary
	    // page's onWizardFinish, not through this value.
	    return dialogSupport.render();
	}

/**
 * Create the pages for this wizard.
 *
 * Takes the parameter properties of the template and creates a
 * new page for each of them, followed by the summary page.
 *
 */
    public SCPageController[] getPages() {
    	
        SCPageController[] pages = null;

    	// Each call rebuilds every page and allocates new _userData buffers, so the returned array
    	// matches the SO's current parameter list.
    	adjustPageControllers(_mySO);
        pages = _controllerArray;

    	return pages;
    }

    /**
	 * Builds one page controller per template parameter plus the summary page.
	 */

    public void adjustPageControllers(JobTemplateSO sybaseSO) {
        int i;

        // The summary page is created first but only reads _templateProps, _screenProps and
        // _userData when it is activated, after this method has filled them.
        _page7 = new JobTempWizBOPageSummary(this, this);
        _screenProps = sybaseSO.getParmPropArray();
        _templateProps = sybaseSO.getTemplateProperties();

        // For a template with 3 parameters this allocates 4 page slots and 3 answer buffers: slots
        // 0 to 2 are dynamic pages and slot 3 is the summary.
        _controllerArray = new SCPageController[_screenProps.size()+1];
        _userData = new StringBuffer[_screenProps.size()]; 

        for (i=0; i<_screenProps.size(); i++) {
            _controllerArray[i] = new JobTemplateWizBOPageDynamic(this, sybaseSO, i);
            // _userData[i] is the same StringBuffer the page fills in deploy, so the convertor
            // sees each answer without any copying. This works only while deploy clears and
            // refills the buffer instead of replacing it.
            _userData[i]= ((JobTemplateWizBOPageDynamic)_controllerArray[i]).getUserResponse();
        }      
        // The summary page takes the last slot so that it is shown after every parameter page.
        _controllerArray[_screenProps.size()] = _page7;
        return;
    }

    public String getTemplateID() {
        return _templateID;
    }

    public void setTemplateID(String templateID) {
        _templateID = templateID;
    }

    public String getCreatedSQL() {
        return _createdSQL;
    }

    //*****************************************************************/
    //**** JobTemplateWizBOPageDynamic ***/
    /**
     * An <code>ASEWizardPage</code> subclass that lets the user enter
     * the value of one template parameter.
     */
    class JobTemplateWizBOPageDynamic
        extends ASEBaseWizardPage2 
        implements KeyListener, ListSelectionListener, ActionListener {

    	/* the GODialog */
    	private JobTemplateWizGOPageDynamic myPanel;
        /**
         * Used to reach the wizard's SO when a choice list is loaded by SQL query.
         */
        private JobTemplateWizard _myParent;
        /**
         * This parameter's Properties, taken from the SO's parameter array at this page's index;
         * it drives widget choice, default value, required flag and choice list.
         */
        private Properties _myScreenProps;
        private Properties _myTempProps;
        /**
         * Shared with the wizard's _userData slot for this page; deploy writes the current answer
         * into it.
         */
        private StringBuffer _userResponse;
        /**
         * The choice strings shown in the combo box or list; getUserInput maps selected indices
         * back through this array, so it must stay in the order the widget was filled.
         */
        private String _enumValues[];
        /**
         * The one input component created by addDynamicDataField; onSetActive focuses it and
         * checks it, so init must run before the page is activated.
         */
        private JComponent _focusItem;

        /**
         * Create a new instance of this page
         *
         */
        public JobTemplateWizBOPageDynamic(JobTemplateWizard myParent, JobTemplateSO sybaseSO, int i) {

            // The panel is built from the template properties, this parameter's properties and SO
            // columns 1, 2 and 0. The page title is the message text followed by the template's
            // template.name property.
            super(myParent, 
                  new JobTemplateWizGOPageDynamic(
                		  sybaseSO.getTemplateProperties(), 
                          (java.util.Properties)sybaseSO.getParmPropArray().get(i),                            
                          sybaseSO.getColumn(1),  //index
                          sybaseSO.getColumn(2),  //parameter
                          sybaseSO.getColumn(0)),  //screen
                          MessageText.getString("JOB_TEMPLATE_DYN_WIZ_TITLE") + 
                          sybaseSO.getTemplateProperties().getProperty("template.name"));

            _myTempProps = sybaseSO.getTemplateProperties();
            _myScreenProps = (Properties)sybaseSO.getParmPropArray().get(i);
            _userResponse = new StringBuffer();
            _myParent = myParent;
        }

        /**
        * Initializes the page: fetches the panel and adds the
        * input component for this parameter.
        */
        public void init() {
        	// The panel must be fetched before populateScreen, which adds widgets to it and sets
        	// _focusItem.
        	myPanel = (JobTemplateWizGOPageDynamic)getJPanel();
            populateScreen();
        }
        
        public StringBuffer getUserResponse() {
            return _userResponse;
        }

        /**
         * do what ever you need to do when this page is activated
         *
         */
        public boolean onSetActive() {

            //Move focus to the input component.
            _focusItem.requestFocus();
            // The check runs on every activation because the widget's contents may have changed
            // since the page was last shown.
            enableNextButton(isRequiredInputOK(_focusItem));
            return true;
        }

        public boolean populateScreen() {

            addDynamicDataField();
            return true;
        }

        public void addDynamicDataField() {
            
            // The panel stays disabled and hidden while its input widget is added, and is shown
            // again at the end of this method.
            myPanel.setEnabled(false);
            myPanel.setVisible(false);

            // Widget choice depends only on the gtype prefix, compared case-insensitively; for
            // example, "enumint" selects the EnumInt branch.
            String guiDataType = getGUIDataType(_myScreenProps);

            traceLine("gui Data Type is: " + guiDataType);
            // String, StringNull and StringEmpty build the same text field; they differ only in
            // how getUserInput turns empty text or "NULL" into the answer.
            if (guiDataType.equalsIgnoreCase("String")) {
                traceLine("found a string datatype ");
                myPanel.addTextFieldToDynamic((String)_myScreenProps.getProperty("template.parameter.defaultValue"));
                _focusItem = myPanel._userInput;
                setListener(myPanel._userInput);
            } else if (guiDataType.equalsIgnoreCase("StringNull")) {
                traceLine("found a StringNull datatype ");
                myPanel.addTextFieldToDynamic((String)_myScreenProps.getProperty("template.parameter.defaultValue"));
                _focusItem = myPanel._userInput;
                setListener(myPanel._userInput);
            } else if (guiDataType.equalsIgnoreCase("StringEmpty")) {
                traceLine("found a StringEmpty datatype ");
                myPanel.addTextFieldToDynamic((String)_myScreenProps.getProperty("template.parameter.defaultValue"));
                _focusItem = myPanel._userInput;
                setListener(myPanel._userInput);
            } else if (guiDataType.equalsIgnoreCase("Int")) {
                traceLine("found an int datatype");
                // Int and Decimal use restricted text fields; getUserInput turns empty text into
                // "NULL" for both.
                myPanel.addIntegerOnlyTextFieldToDynamic((String)_myScreenProps.getProperty("template.parameter.defaultValue"));
                _focusItem = myPanel._userInput;
                setListener(myPanel._userInput);
            } else if (guiDataType.equalsIgnoreCase("Decimal")) {
                traceLine("found an decimal datatype");
                myPanel.addDecimalOnlyTextFieldToDynamic((String)_myScreenProps.getProperty("template.parameter.defaultValue"));
                _focusItem = myPanel._userInput;
                setListener(myPanel._userInput);
            } else if (guiDataType.equalsIgnoreCase("EnumText") || guiDataType.equalsIgnoreCase("Enumerated")) {
                traceLine("found a enumerated datatype with text return ");
                // For EnumText and Enumerated the default is matched by item text, and the answer
                // is the chosen item's text.
                _enumValues = getEnumValues(_myScreenProps);
                myPanel.addComboBoxToDynamic(_enumValues);
                myPanel._userBox.setSelectedItem(
                    (String)_myScreenProps.getProperty("template.parameter.defaultValue"));
                _focusItem = myPanel._userBox;
                setListener(myPanel._userBox);
            } else if (guiDataType.equalsIgnoreCase("EnumInt")) {
                traceLine("found a enumerated datatype with Int return ");
                _enumValues = getEnumValues(_myScreenProps);
                myPanel.addComboBoxToDynamic(_enumValues);
                try {
                    // For EnumInt the default is a zero-based index. A missing or non-numeric
                    // default throws NumberFormatException, and an out-of-range index makes
                    // JComboBox throw IllegalArgumentException. In both cases an error is shown
                    // and the first item is selected; for example, a default of "7" with 3 choices
                    // falls to index 0. NumberFormatException is a subclass of
                    // IllegalArgumentException, so its catch must stay first.
                    int index = Integer.parseInt(_myScreenProps.
                        getProperty("template.parameter.defaultValue"));
                    myPanel._userBox.setSelectedIndex(index);
                } catch (NumberFormatException nfe) {
                    Support.showDetailsError(this.getClass(), nfe.getMessage(), nfe);
                    myPanel._userBox.setSelectedIndex(0);
                
                } catch (IllegalArgumentException iae) {
                    Support.showDetailsError(this.getClass(), iae.getMessage(), iae);
                    myPanel._userBox.setSelectedIndex(0);
                }

                _focusItem = myPanel._userBox;
                setListener(myPanel._userBox);
            } else if (guiDataType.equalsIgnoreCase("ListSingle") ) {
                traceLine("found a List datatype with single selection ");
                _enumValues = getEnumValues(_myScreenProps);
                myPanel.addListToDynamic(_enumValues);
                // Single and multiple list variants differ only in selection mode and in how
                // getUserInput joins the selected values.
                myPanel._userList.getSelectionModel().setSelectionMode(
                    ListSelectionModel.SINGLE_SELECTION);
                _focusItem = myPanel._userList;
                setListener(myPanel._userList);
            } else if (guiDataType.equalsIgnoreCase("ListMulti") ) {
                traceLine("found a List datatype with multi selection ");
                _enumValues = getEnumValues(_myScreenProps);
                myPanel.addListToDynamic(_enumValues);
                myPanel._userList.getSelectionModel().setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                _focusItem = myPanel._userList;
                setListener(myPanel._userList);
            } else if (guiDataType.equalsIgnoreCase("ListSingleSQL") ) {
                traceLine("found a List datatype with single selection ");
                // For SQL lists the query is the gtype text after the first colon, run through the
                // SO; if the query fails, the list is empty.
                _enumValues = getListFromSQLQuery(getSQLQuery(_myScreenProps));
                myPanel.addListToDynamic(_enumValues);
                myPanel._userList.getSelectionModel().setSelectionMode(
                    ListSelectionModel.SINGLE_SELECTION);
                _focusItem = myPanel._userList;
                setListener(myPanel._userList);
            } else if (guiDataType.equalsIgnoreCase("ListMultiSQL") ) {
                traceLine("found a List datatype with multi selection ");
                _enumValues = getListFromSQLQuery(getSQLQuery(_myScreenProps));
                myPanel.addListToDynamic(_enumValues);
                myPanel._userList.getSelectionModel().setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                _focusItem = myPanel._userList;
                setListener(myPanel._userList);
            } else {
                // Any unrecognised gtype falls back to a plain text field, and getUserInput
                // returns its text unchanged.
                traceLine("didn't find any datatype - defaulting to text");
                myPanel.addTextFieldToDynamic((String)_myScreenProps.getProperty("template.parameter.defaultValue"));
                _focusItem = myPanel._userInput;
                setListener(myPanel._userInput);
                
            }
            // Focus is requested before the panel is shown again; onSetActive requests it again
            // when the page becomes active.
            _focusItem.requestFocus();
            myPanel.setEnabled(true);
            myPanel.setVisible(true);
        }

        /**
         * Handle the keyListener interface for the text field panel
         */
        public void keyPressed(KeyEvent e) {
            /* do nothing */
        }

        public void keyReleased(KeyEvent keyEvent) {
            traceLine("keyReleasedEvent = " + keyEvent);
     
            // Only key events from the text field affect Next; Next is rechecked on key release,
            // after the text has changed.
            if (keyEvent.getSource() == myPanel._userInput) {
                enableNextButton(isRequiredInputOK(myPanel._userInput));
            }
        }
        
        
        public void keyTyped(KeyEvent e) {
             /* do nothing */
        }

        /**
         * Handle the ListSelectionListener interface for the List panel
         */
        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            traceLine("listSelectionEvent = " + listSelectionEvent);
     
            // Rechecks Next whenever the list selection changes, so clearing the last selection of
            // a required list disables Next.
            if (listSelectionEvent.getSource() == myPanel._userList) {
                enableNextButton(isRequiredInputOK(myPanel._userList));
            }
        }
        public void actionPerformed(ActionEvent actionEvent) {
            traceLine("actionEvent = " + actionEvent);
     
            // Combo box changes arrive as action events; only events from this page's combo box
            // are checked.
            if (actionEvent.getSource() == myPanel._userBox) {
                enableNextButton(isRequiredInputOK(myPanel._userBox));
            }
        }
        
        /**
         * Sets the initial Next state and then registers this page as the listener for the widget
         * type. The text field is checked through its text String, while the list and combo box
         * are passed as components; isRequiredInputOK accepts both forms.
         */
        public void setListener(Object focusObj) {
            // enable Next button depending on focusObj is one of our managed components
            traceLine("Entering setListener");
            if (focusObj == myPanel._userInput) {
                enableNextButton(isRequiredInputOK(myPanel._userInput.getText()));
                myPanel._userInput.addKeyListener(this);
            } else if (focusObj == myPanel._userList) {
                enableNextButton(isRequiredInputOK(myPanel._userList));
                myPanel._userList.addListSelectionListener(this);
            } else if (focusObj == myPanel._userBox) {
                enableNextButton(isRequiredInputOK(myPanel._userBox));
                myPanel._userBox.addActionListener(this);

            }
        }

        /**
         * A missing required property, or any value other than "true" in any case, lets Next be
         * enabled. When it is "true", a String must be non-empty, the text field must have text,
         * the list must have at least one selection and the combo box must have an index above -1;
         * any other object leaves the result false. For example, required "TRUE" with empty text
         * returns false.
         */
        public boolean isRequiredInputOK(Object reqInputObj) {
            traceLine("entering isRequiredInputOK");
            traceLine("input = [" + reqInputObj + "]");
            
            boolean inputOK = true;

            // no 'required' screen properties so just move on
            if (_myScreenProps.getProperty("template.parameter.required") == null) {
                traceLine("Required parm is null");
                inputOK = true;

            } else  if (_myScreenProps.getProperty("template.parameter.required").equalsIgnoreCase("true")) {
                traceLine("Required parm is true");
                inputOK = false;
                // Matches on the exact class name, so only String instances take this branch.
                if (reqInputObj.getClass().getName().equals("java.lang.String")) {
                    traceLine("String Input = " + (String)reqInputObj);
                    traceLine("String Input length = " + ((String)reqInputObj).length());

                    if (((String)reqInputObj).length() > 0)
                        inputOK = true;
                }
                else if (reqInputObj == myPanel._userInput) {
                    traceLine("_userInput = " + myPanel._userInput.getText());
                    traceLine("_userInput length = " + myPanel._userInput.getText().length());
                    if (myPanel._userInput.getText().length() > 0)
                        inputOK = true;
                }

                else if (reqInputObj == myPanel._userList) {
                    traceLine("_userList selections = " + myPanel._userList.getSelectedIndices().length) ;
                    if (myPanel._userList.getSelectedIndices().length > 0)
                        inputOK = true;
                }

                else if (reqInputObj == myPanel._userBox) {
                    traceLine("_userBox selection = " + myPanel._userBox.getSelectedIndex()) ;
                    if (myPanel._userBox.getSelectedIndex() > -1)
                        inputOK = true;
                }
            }
            traceLine("exiting isRequiredInputOK returning = " + inputOK);
            return(inputOK);
        }

        private String[] getListFromSQLQuery(String sqlQuery) {
            traceLine("Creating List ");

            // The empty array is returned when the query throws, which leaves the list with no
            // choices.
            String valuesArray[] = new String[0];
            try {
                traceLine("Doing SQL QUery: " + getSQLQuery(_myScreenProps));
                traceLine(" _myParent: " + _myParent.toString());
                traceLine(" _myParent._mySO: " + _myParent._mySO.toString());
                // The query text is derived again from the gtype property instead of being passed
                // through from the caller's argument.
                valuesArray = _myParent._mySO.getSQLList(getSQLQuery(_myScreenProps));
            } catch (SQLException sqle) {
                // The error is shown against this page's dialog, and the method still returns the
                // empty array.
                Support.showDetailsError(this.getClass(), getJDialog(), sqle.getMessage(), sqle);

            }
 
            return valuesArray;
        }

        /**
         * Converts the widget state into the answer string stored by deploy. For example,
         * StringNull with empty text gives "NULL", StringEmpty with "null" typed in any case gives
         * "", and Int or Decimal with empty text gives "NULL". If the text field is absent, Int
         * gives "0" and Decimal gives "0.0".
         */
        public String getUserInput() {
            
            String retString = "";

            String guiDataType = getGUIDataType(_myScreenProps);
            traceLine("gui Data Type is: " + guiDataType);
            if (guiDataType.equalsIgnoreCase("String")) {
                if (myPanel._userInput != null) 
                    retString = myPanel._userInput.getText();

            } else if (guiDataType.equalsIgnoreCase("StringNull")) {
                if (myPanel._userInput != null) {
                    retString = myPanel._userInput.getText();
                    if (retString.equalsIgnoreCase("")) 
                        retString = "NULL";

                } 
            } else if (guiDataType.equalsIgnoreCase("StringEmpty")) {
                if (myPanel._userInput != null) {
                    retString = myPanel._userInput.getText();
                    if (retString.equalsIgnoreCase("NULL")) 
                        retString = "";
                } 
            } else if (guiDataType.equalsIgnoreCase("Int")) {
                if (myPanel._userInput != null) {
                    if (myPanel._userInput.getText().equalsIgnoreCase(""))
                        retString = "NULL";
                    else 
                        retString = myPanel._userInput.getText();
                }
                else
                    retString = "0";
            } else if (guiDataType.equalsIgnoreCase("Decimal")) {
                if (myPanel._userInput != null) {
                    if (myPanel._userInput.getText().equalsIgnoreCase(""))
                        retString = "NULL";
                    else 
                        retString = myPanel._userInput.getText();
                }
                else
                    retString = "0.0";
            } else if (guiDataType.equalsIgnoreCase("EnumText") || guiDataType.equalsIgnoreCase("Enumerated")) {
                // EnumText and Enumerated return the chosen item's text, while EnumInt returns its
                // index as a string; choosing the third item gives "2".
                if (myPanel._userBox != null) 
                    retString = _enumValues[myPanel._userBox.getSelectedIndex()];
                else 
                    retString = "";
            } else if (guiDataType.equalsIgnoreCase("EnumInt")) {
                if (myPanel._userBox != null) 
                    retString = myPanel._userBox.getSelectedIndex() +  "";
                else 
                    retString = "0" ;
            } else if (guiDataType.equalsIgnoreCase("ListSingle") && myPanel._userList != null ) {
                // The list branches also require _userList to be non-null; otherwise control
                // reaches the final branch, which reads the text field.
                traceLine("found a List datatype with single selection.  Index = " + 
                    myPanel._userList.getSelectedIndex()) ;

                if (myPanel._userList.getSelectedIndex() == -1)
                    retString = "";
                else {
                    traceLine("found a List datatype with single selection ");
                    retString = _enumValues[myPanel._userList.getSelectedIndex()];
                }
            } else if (guiDataType.equalsIgnoreCase("ListMulti") && myPanel._userList != null) {
                traceLine("found a List datatype with Multiple selection.  Number of items = " +
                    myPanel._userList.getSelectedIndices().length) ;

                traceLine("found a List datatype with Mutltiple selection.  Index = " + 
                    myPanel._userList.getSelectedIndex()) ;

                if (myPanel._userList.getSelectedIndices().length < 1)
                    retString = "";
                else {
                    traceLine("found a List datatype with Multiple selection ");
                    // Selected values are joined with ", " and no separator after the last value;
                    // for example, selecting indices 0 and 2 of {"a","b","c"} gives "a, c".
                    int myIntArray[] = myPanel._userList.getSelectedIndices();
                    StringBuffer bufRetString = new StringBuffer ("");
                    for (int i=0; i<myIntArray.length; i++) {
                        if ((i+1) == myIntArray.length) {
                            bufRetString.append(_enumValues[myIntArray[i]]);
                        } else {
                            bufRetString.append(_enumValues[myIntArray[i]] + ", ");
                        }
                    }
                    retString = bufRetString.toString();
                }
            } else if (guiDataType.equalsIgnoreCase("ListSingleSQL") && myPanel._userList != null ) {
                traceLine("found a List datatype with single selection from a SQL Query");
                traceLine("found a List datatype with single selection.  Index = " + 
                    myPanel._userList.getSelectedIndex()) ;

                if (myPanel._userList.getSelectedIndex() == -1)
                    retString = "";
                else 
                    retString = _enumValues[myPanel._userList.getSelectedIndex()];
                           
            } else if (guiDataType.equalsIgnoreCase("ListMultiSQL") && myPanel._userList != null) {
                traceLine("found a List datatype with Multiple selection from a SQL Query ");
                traceLine("found a List datatype with Multiple selection from a SQL Query.  Number of items = " +
                    myPanel._userList.getSelectedIndices().length) ;
                
                // ListMultiSQL has no separate empty check; with no selections the loop does not
                // run and the result is "".
                if (myPanel._userList.getSelectedIndices().length > 0)
                    traceLine("found a List datatype with Mutltiple selection.  item[0] = " +
                        myPanel._userList.getSelectedIndices()[0]) ;

                traceLine("found a List datatype with Mutltiple selection.  Index = " + 
                    myPanel._userList.getSelectedIndex()) ;

                int myIntArray[] = myPanel._userList.getSelectedIndices();
                StringBuffer bufRetString = new StringBuffer ("");
                for (int i=0; i<myIntArray.length; i++) {
                    if ((i+1) == myIntArray.length) {
                        bufRetString.append(_enumValues[myIntArray[i]]);
                    } else {
                        bufRetString.append(_enumValues[myIntArray[i]] + ", ");
                    }
                }
                retString = bufRetString.toString();
            } else {
                traceLine("found a default datatype.  returning a string");
                if (myPanel._userInput != null) 
                    retString = myPanel._userInput.getText();
                else 
                    retString = "";
            }
            
            return(retString);
        }

        public String getGUIDataType(Properties p) {

            // Every parameter must have a gtype property. A missing gtype makes trim() throw a
            // NullPointerException.
            // The type name is the part before the first colon, if there is one.
            String gtype = ((String)p.getProperty("template.parameter.guiDataType.gtype")).trim();
            // For example, "ListSingleSQL : select name from t" yields "ListSingleSQL".
            int colon = gtype.indexOf(':');
            return (colon < 0 ? gtype : gtype.substring(0, colon).trim());
        }

        public String getSQLQuery(Properties p) {

            // Takes the raw gtype text, which is split on colons below.
            String myString = ((String)p.getProperty("template.parameter.guiDataType.gtype"));

            // StringTokenizer skips empty tokens, so consecutive colons collapse; "X:a::b" yields
            // "a:b".
            StringTokenizer myTokenizer = new StringTokenizer(myString, ":");
            
            /* skip the type match */
            myTokenizer.nextToken();
            
            // Rejoins every token after the first with ":" so that colons inside the query
            // survive; "ListSingleSQL:select a:b" yields "select a:b".
            StringBuffer myBuf = new StringBuffer("");
            while (myTokenizer.hasMoreTokens()) {
                myBuf.append(myTokenizer.nextToken());
                if (myTokenizer.hasMoreTokens()) 
                    myBuf.append(":");
            }
            
            return (myBuf.toString());
        }

        public String [] getEnumValues(Properties p) {

            String[] retString = null;

            // The choice property is stored as a Vector object, so it is read with get instead of
            // getProperty. When it is absent the method returns null.
            Vector valuesVector = (Vector)p.get("template.parameter.guiDataType.choice");

            if (valuesVector != null) {
                int size = valuesVector.size();
                retString = new String[size];
                for (int i=0; i<size; i++) {
                    retString[i] = (String)valuesVector.get(i);
                    // Each choice is trimmed, so " red " appears and is returned as "red".
                    retString[i] = retString[i].trim();
                }
            }            

            return (retString);
        }

        public boolean deploy() {
        
            // The buffer is cleared and refilled instead of replaced, which keeps it the same
            // object the wizard holds in _userData.
            _userResponse.delete(0,_userResponse.length());    
            _userResponse.append(getUserInput());
            return(true); 
        }

        public int onWizardNext() {

            // The answer is stored before the page is hidden, so the summary page sees it when it
            // is activated.
            deploy();
            myPanel.setEnabled(false);
            myPanel.setVisible(false);
            
            return 0;
        }
    }
    /* End JobTemplateWizBOPageDynamic Class */

    //*****************************************************************/
    //**** JobTempWizBOPageSummary ***/
    /**
     * A <code>SummaryWizEditorBOPage</code> subclass that shows the job SQL
     * created from the template and the user's input.
     */
    static class JobTempWizBOPageSummary
        extends SummaryWizEditorBOPage {

        /**
         * Taken from the base page's SO and used for the column arguments to the convertor.
         */
        private JobTemplateSO _so;
        private JPanel myPanel;
        private JobTemplateWizard _wizard;

        /**
         * Set from the second constructor argument; adjustPageControllers passes the wizard for
         * both arguments.
         */
        private JobTemplateWizard _parent;

        /**
         * Create a new instance of this page
         *
         */

    	public JobTempWizBOPageSummary(JobTemplateWizard wiz, JobTemplateWizard myParent) {
    		super(myParent, ASEImages.getJobWizardImage());

            _wizard = wiz;
            _parent = myParent;
            _so = (JobTemplateSO)getSO();
            myPanel =  getJPanel();
    	    }
    
    	/**
    	 * Rebuilds the SQL on every activation from the current _userData, so answers changed
    	 * after going Back are reflected; this replaces whatever text the area held before.
    	 */
    	public boolean onSetActive() {

            _wizard.traceLine("Doing onInitDialog");
            onInitDialog();
            _wizard.traceLine("Setting enabled and visible");
            myPanel.setEnabled(true);	
            myPanel.setVisible(true);
            _wizard.traceLine("Setting font");

            StringBuffer sbuf = new StringBuffer();
            _wizard.traceLine("Doing Template2JobConvertor");
            Template2JobConvertor t2jc = new Template2JobConvertor();
            
            _wizard.traceLine("Setting the summary buffer area");
        	// The column arguments 1, 2 and 0 are passed in the same order as for the dynamic
        	// pages' panels.
        	sbuf.append(
        		t2jc.convertTemplate(
        		                _wizard._templateProps, 
        		                _wizard._screenProps, 
        		                _wizard._userData, 
        		                _so.getColumn(1),  //index
                                _so.getColumn(2),  //parameter
                                _so.getColumn(0)
        		                   ));
            _wizard.traceLine("Setting the screen editor");
            // _go is the summary panel object inherited from the base page.
            _go.summaryTextArea.setText(sbuf.toString());
    		    		
    		return(true);
        }

    	/**
         * user wants to finish the wizard
         *
         */
        public boolean onWizardFinish() {

            // The caller's buffers are cleared and appended to instead of replaced, so the
            // caller's own references receive the results.
            _wizard._tempIDField.delete(0,_wizard._tempIDField.length());    
            _wizard._tempIDField.append(_parent._mySO.getTemplateID());
            // The SQL is read from the text area as it stands at finish, not from the convertor
            // output directly.
            _wizard._createdSQL = _go.summaryTextArea.getText();
            _wizard._sqlCommandArea.delete(0, _wizard._sqlCommandArea.length());
            _wizard._sqlCommandArea.append(_wizard._createdSQL.toString());

            myPanel.setEnabled(false);	 
            myPanel.setVisible(false);

            return true;
        }

    } // end class JobTempWizBOPageSummary
    
    /**
     * Writes to standard output only while traceThis is true; the pages call it through their
     * enclosing wizard.
     */
    private void traceLine(String s) {
        if (traceThis == true) {
            System.out.println(s);
        }
    }

    /**
     * Same as traceLine, but gated by detailedTraceThis.
     */
    private void detailedTraceLine(String s) {
        if (detailedTraceThis == true) {
            System.out.println(s);
        }
    }
} // end class JobTemplateWizard
