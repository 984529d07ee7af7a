package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.JSConstants;
import com.sybase.aseplugin.JSTConstants;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.JobTemplateWizGOPageDynamic;
import com.sybase.aseplugin.so.JobTemplateSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class represents the Dynamic page of the Template Wizard
 */
class JSTemplateWizBOPageDynamic
	extends ASEBaseWizardPage2 
	implements	JSBaseInterface,
	JSTConstants,
	JSConstants,
	KeyListener,
	ListSelectionListener,
	ActionListener
{  
    /**
     * The page that shows this parameter's input component. It is built in the superclass call and
     * read back through getJPanel.
     */
    private JobTemplateWizGOPageDynamic _dynPage;
    private JSBaseWizard _jsWiz;
    private JobTemplateSO _jstSO;
    private int _paramIndex;
    private Properties _displayProps;
    private Properties _tmplProps;
    private StringBuffer _userResponse;
    private String[] _enumValues;

    /**
    * JSTemplateWizBOPageDynamic constructor.
    *
    * @param theParentDlg 		The dialog window
    * @param paramIndex			The index of the template parameter 
    * the user is editing.
    */
    public JSTemplateWizBOPageDynamic(
	    ASEBaseWizardDialog2 theParentDlg, int paramIndex
	    )
    {
	// The title is the "JOB_TEMPLATE_DYN_WIZ_TITLE" text, a space, then the template name. The
	// parent dialog's SO must be a JobTemplateSO, or the cast throws.
	super(
		theParentDlg
		, new JobTemplateWizGOPageDynamic()
		, ASEUtils.getString(
		    "JOB_TEMPLATE_DYN_WIZ_TITLE"
		    ) 
		+ " " 
		+ 
		((JobTemplateSO)
		 theParentDlg.getSO()
		).getTemplateProperties().getProperty(
		    "template.name"
		    )
	    );
	_jstSO = (JobTemplateSO)theParentDlg.getSO();
	_dynPage = (JobTemplateWizGOPageDynamic) getJPanel();
	try {
	    _tmplProps = _jstSO.getTemplateProperties();
	    // Display properties for this page's parameter, taken from the parameter list at
	    // paramIndex.
	    _displayProps = (Properties)_jstSO.getParmPropArray().get(
		paramIndex
		);
	}
	catch(Exception e) {
	    Support.showDetailsError(
		getConnection(),
		getClass(), // addtl info, failed here
		getJDialog(), // where to show the dlg
		e.getMessage(), // msg from the exception
		e // the exception
		);
	}
	// The label and documentation shown come from this parameter's own properties. The remaining
	// values describe the template as a whole.
	_dynPage.init(
	    _tmplProps.getProperty(
		"template.documentation"
		), 
	    _jstSO.getColumn(2), 
	    _jstSO.getColumn(0), 
	    _jstSO.getColumn(4),
	    _tmplProps.getProperty(
		"template.creator"
		),
	    _tmplProps.getProperty(
		"template.dateModified"
		),
	    _displayProps.getProperty(
		"template.parameter.label"
		), 
	    _displayProps.getProperty(
		"template.parameter.documentation"
		)
	    );
	_paramIndex = paramIndex;

	_userResponse = new StringBuffer();
	// The dialog must also be a JSBaseWizard, or this cast throws ClassCastException.
	_jsWiz = (JSBaseWizard)theParentDlg;
    }

    /**
    * Builds the input component of the dynamic panel.
    */	
    public void init()
    {
	setDynamicPanel(_dynPage);
    }

    /**
    * Gets the user response values.
    */
    public StringBuffer getUserResponse()
    {
	return _userResponse;
    }

    /**
    * Enables the "Next" button of a wizard.
    */
    public void enableComponents()
    {
        enableNextButton(isRequiredInputOK(_dynPage.getInputCmpnt()));
    }

    /**
    * Does nothing but is required by the ASEBaseWizardDialog.
    */
    public boolean populateScreen()
    {
	return true;
    }

    /**
    * The setDynamicPanel checks the parameter GUI datatype and creates the 
    * appropriate graphical component according to the datatype.
    * 
    * 	The datatypes are:
    * 		- String 	==> text field
    * 		- StringNull 	==> text field
    * 		- StringEmpty 	==> text field
    * 		- Int 		==> text field
    * 		- Decimal 	==> text field
    * 		- Float		==> text field
    * 		- Percent 	==> text field
    * 		- EnumText 	==> JComboBox
    * 		- Enumerated 	==> JComboBox
    * 		- EnumInt 	==> JComboBox
    * 		- ListSingle 	==> JList
    * 		- ListMulti 	==> JList
    * 		- ListSingleSQL ==> JList
    * 		- ListMultiSQL  ==> JList
    * @param jtwgp The wizard dynamic page
    */
    public void setDynamicPanel(JobTemplateWizGOPageDynamic jtwgp) 
    {
	// The type match below ignores case. A type that matches no branch gets a plain text field.
	String type = getGUIDataType(_displayProps);

	// String, StringNull and StringEmpty all get the same plain text field. They differ only in
	// how getUserInput turns the text into a value.
	if(type.equalsIgnoreCase("String")) 
	{
	    jtwgp.addTextFieldToDynamic(
		_displayProps.getProperty(
		    "template.parameter.defaultValue"
		    )
		); 
	    jtwgp.addKeyListener(this);
	}
	else if(type.equalsIgnoreCase("StringNull")) 
	{
	    jtwgp.addTextFieldToDynamic(
		_displayProps.getProperty(
		    "template.parameter.defaultValue"
		    )
		); 
	    jtwgp.addKeyListener(this);
	}
	else if(type.equalsIgnoreCase("StringEmpty")) 
	{
	    jtwgp.addTextFieldToDynamic(
		_displayProps.getProperty(
		    "template.parameter.defaultValue"
		    )
		); 
	    jtwgp.addKeyListener(this);
	}
	else if(type.equalsIgnoreCase("Int")) 
	{
	    jtwgp.addIntegerOnlyTextFieldToDynamic(
		_displayProps.getProperty(
		    "template.parameter.defaultValue"
		    )
		); 
	    jtwgp.addKeyListener(this);
	}
	else if(type.equalsIgnoreCase("Decimal")) 
	{
	    jtwgp.addDecimalOnlyTextFieldToDynamic(
		_displayProps.getProperty(
		    "template.parameter.defaultValue"
		    )
		); 
	    jtwgp.addKeyListener(this);
	}
	else if(type.equalsIgnoreCase("Float")) 
	{
	    jtwgp.addPercentOnlyTextFieldToDynamic(
		_displayProps.getProperty(
		    "template.parameter.defaultValue"
		    )
		); 
	    jtwgp.addKeyListener(this);
	}
	else if(type.equalsIgnoreCase("Percent")) 
	{
	    jtwgp.addPercentOnlyTextFieldToDynamic(
		_displayProps.getProperty(
		    "template.parameter.defaultValue"
		    )
		); 
	    jtwgp.addKeyListener(this);
	}
	else if(type.equalsIgnoreCase("EnumText") || 
		type.equalsIgnoreCase("Enumerated"))
	{
	    // Enumerated and ENUMTEXT common functionality
	    String valToLookFor = 
		(String) _displayProps.get(
		    "template.parameter.defaultValue"
		    );	
    // -1 is not listed in a pull down, use hardcoded -1

	    int defaultValueIndex = -1;

	    // Pull down preselect a default value
	    _enumValues = getEnumValues(_displayProps);
	    // This match ignores case, and a null default matches nothing. If no choice matches, -1 is
	    // passed on, meaning nothing is preselected. A parameter with no choice list makes
	    // _enumValues null, and this loop then throws.
	    for (int i=0; i<_enumValues.length; i++) 
	    {
		if (
			(_enumValues[i]).equalsIgnoreCase(
			    valToLookFor
			    )
		   ) 
		{
		    defaultValueIndex = i; 
		    break;
		}
	    }
	    jtwgp.addComboBoxToDynamic(
		_enumValues, 
		defaultValueIndex
		);
	    // JComboBox matches this item with equals, so this selection is case sensitive, unlike the
	    // search above.
	    jtwgp._userBox.setSelectedItem(
		_displayProps.getProperty(
		    "template.parameter.defaultValue"
		    )
		);
	    jtwgp.addActionListener(this);
	}
	else if(type.equalsIgnoreCase("EnumInt")) 
	{
	    // For EnumInt the default value is a position in the choice list, not a choice text. For
	    // example, "2" preselects the third choice. A value that does not parse falls back to the
	    // first choice.
	    int defaultValueIndex = 0;
	    // Pull down preselect a default value

	    try
	    {
		defaultValueIndex = 
		    Integer.parseInt(
			(String) _displayProps.get(
			    "template.parameter.defaultValue"
			    )
			);
	    }
	    catch(NumberFormatException e)
	    {
		// this can only be Integer
		defaultValueIndex = 0;
	    }
	    _enumValues = getEnumValues(_displayProps);
	    jtwgp.addComboBoxToDynamic(
		_enumValues, 
		defaultValueIndex
		);
	    // The default is parsed again to select it. setSelectedIndex throws
	    // IllegalArgumentException when the index is below -1 or past the last choice. A missing
	    // default makes parseInt throw NumberFormatException. Either way an error is shown and the
	    // first choice is selected. NumberFormatException extends IllegalArgumentException, so its
	    // catch must stay before the broader one.
	    try 
	    {
		defaultValueIndex = 
		    Integer.parseInt(
			_displayProps.getProperty(
			    "template.parameter.defaultValue"
			    )
			);
		jtwgp._userBox.setSelectedIndex(
		    defaultValueIndex
		    );
	    } 
	    catch (NumberFormatException e) 
	    {
		Support.showDetailsError(
		    getConnection(),
		    getClass(), // addtl info, failed here
		    getJDialog(), // where to show the dlg
		    e.getMessage(), // msg from the exception
		    e // the exception
		    );
		defaultValueIndex = 0;
		jtwgp._userBox.setSelectedIndex(
		    defaultValueIndex
		    );
	    } 
	    catch (IllegalArgumentException e) 
	    {
		Support.showDetailsError(
		    getConnection(),
		    getClass(), // addtl info, failed here
		    getJDialog(), // where to show the dlg
		    e.getMessage(), // msg from the exception
		    e // the exception
		    );
		defaultValueIndex = 0;
		jtwgp._userBox.setSelectedIndex(
		    defaultValueIndex
		    );
	    }			
	    jtwgp.addActionListener(this);
	}
	else if(type.equalsIgnoreCase("ListSingle"))
	{
	    // ListSingle and ListMulti take their entries from the choice list. The SQL variants below
	    // take theirs from a query.
	    String valToLookFor = 
		(String) _displayProps.get(
		    "template.parameter.defaultValue"
		    );	
	    
	    _enumValues = getEnumValues(_displayProps);
	    jtwgp.addListToDynamic(_enumValues, valToLookFor);
	    jtwgp._userList.setSelectionMode(
		ListSelectionModel.SINGLE_SELECTION
		);
	    jtwgp.addListSelectionListener(this);
	}
	else if(type.equalsIgnoreCase("ListMulti"))
	{
	    String valToLookFor = 
		(String) _displayProps.get(
		    "template.parameter.defaultValue"
		    );	
	    _enumValues = getEnumValues(_displayProps);
	    jtwgp.addListToDynamic(_enumValues, valToLookFor);
	    jtwgp._userList.setSelectionMode(
		ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
		);
	    jtwgp.addListSelectionListener(this);
	}
	else if(type.equalsIgnoreCase("ListSingleSQL"))
	{
	    String valToLookFor = 
		(String) _displayProps.get(
		    "template.parameter.defaultValue"
		    );	
	    // If the query fails, the error is shown and the list is empty.
	    _enumValues = 
		getListFromSQLQuery(
		    getSQLQuery(_displayProps)
		    );
	    jtwgp.addListToDynamic(_enumValues, valToLookFor);
	    jtwgp._userList.setSelectionMode(
		ListSelectionModel.SINGLE_SELECTION
		);
	    jtwgp.addListSelectionListener(this);
	}
	else if(type.equalsIgnoreCase("ListMultiSQL"))
	{
	    String valToLookFor = 
		(String) _displayProps.get(
		    "template.parameter.defaultValue"
		    );	
	    _enumValues = 
		getListFromSQLQuery(
		    getSQLQuery(_displayProps)
		    );
	    jtwgp.addListToDynamic(_enumValues, valToLookFor);
	    jtwgp._userList.setSelectionMode(
		ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
		);
	    jtwgp.addListSelectionListener(this);
	}
	else
	{
	    jtwgp.addTextFieldToDynamic(
		_displayProps.getProperty(
		    "template.parameter.defaultValue"
		    )
		); 
	    jtwgp.addKeyListener(this);
	}	
	// Focus is set only after the branch above has added the input component.
	jtwgp.setFocus();
    }

    /**
    * Not used.
    * @param theEvent	The key event coming from the text field
    */
    public void keyPressed(KeyEvent theEvent)
    {
    }

    /**
    * Responds to a key listener keyReleased event. Re-checks the required 
    * input of the text field and enables the next button accordingly.
    * @param theEvent	The key event coming from the text field
    */
    public void keyReleased(KeyEvent theEvent)
    {
	// Only key events from the text field re-check the required input.
	if(theEvent.getSource() == _dynPage._userInput)
	{
	    enableNextButton(
		isRequiredInputOK(
		    _dynPage._userInput
		    )
		);
	}
    }

    /**
    * Not used.
    * @param theEvent	The key event coming from the text field
    */
    public void keyTyped(KeyEvent theEvent)
    {
    }

    public void valueChanged(ListSelectionEvent e)
    {
	// Ignores the intermediate events sent while the selection is still changing. The check runs
	// once the selection has settled.
	if(e.getValueIsAdjusting())
	{
	    return;
	}
	else if(e.getSource()	== _dynPage._userList)
	{
	    enableNextButton(isRequiredInputOK(_dynPage._userList));
	}
    }	

    public void actionPerformed(ActionEvent ae)
    {
	if(ae.getSource() == _dynPage._userBox)
	{
	    enableNextButton(isRequiredInputOK(_dynPage._userBox));
	}
    }

    /**
    * Check to see if the required field on the screen object is true or 
    * false first. If the required field is true then the input on the screen 
    * object must not be empty in order for this to return true.
    * @return returns true if there are no required field OR if there is 
    * a required field then the input must not be empty, 
    * other wise it returns false.
    */
    public boolean isRequiredInputOK(Object input)
    {
	// If the required property is absent, or holds anything other than "true" (in any case), every
	// input is accepted. When it is "true", input must be non-null. An object that is neither a
	// String nor one of the page's components is rejected.
	boolean retVal = true;
    // no required flag means any input is accepted
	if(_displayProps.getProperty("template.parameter.required") == null) {
	    retVal =  true;
	}
	else if(
		_displayProps.getProperty(
		    "template.parameter.required"
		    ).equalsIgnoreCase("true")
	   )
	{
	    retVal = false;
	    // The class name is compared exactly, so only a java.lang.String takes this branch.
	    if(input.getClass().getName().equals("java.lang.String"))
	    {
		if(((String)input).length() > 0)
		{
		    retVal = true;
		}
	    }
	    else if(input == _dynPage._userInput)
	    {
		if(_dynPage._userInput.getText().length() > 0)
		{
		    retVal = true;
		}
	    }
	    else if(input == _dynPage._userList)
	    {
		if(_dynPage._userList.getSelectedIndices().length > 0)
		{
		    retVal = true;
		}
	    }
	    else if(input == _dynPage._userBox)
	    {
		// -1 means nothing in the combo box is selected.
		if(_dynPage._userBox.getSelectedIndex() > -1)
		{
		    retVal = true;
		}
	    }
	}
	return retVal;
    }

    /**
    * Run the SQL query to get the list to be presented 
    * @param qry SQL query
    * @return list of items returned by the query
    */
    private String[] getListFromSQLQuery(String qry)
    {
	// Starts as an empty array, so a failed query still returns a usable, empty list.
	String[] theList = {};
	try
	{
                theList = 
                    _jstSO.getSQLList(
                           getSQLQuery(_displayProps)
                           );
        }
        catch (SQLException e)
        {
                Support.showDetailsError(
                        getConnection()
                        ,getClass()
                        ,getJDialog()
                        ,e.getMessage()
                        ,e
                        );
        }
	return theList;
    }
	
    /**
    * A get method for the user input.
    */
    public String getUserInput()
    {
	// A text type whose field is null matches none of the guarded branches and reaches the final
	// one, which yields "".
	String retVal = "";
	String guiDataType = getGUIDataType(_displayProps);

	if(guiDataType.equalsIgnoreCase("String") && _dynPage._userInput != null)
	{
	    retVal = _dynPage._userInput.getText();
	}
	else if(guiDataType.equalsIgnoreCase("StringNull") && 
		_dynPage._userInput != null)
	{
	    retVal = _dynPage._userInput.getText();
	    // An empty StringNull entry is sent as the text NULL.
	    if(retVal.equalsIgnoreCase(""))
    {
		retVal="NULL";
    }
	}
	else if(guiDataType.equalsIgnoreCase("StringEmpty") && 
		_dynPage._userInput != null)
	{
	    retVal = _dynPage._userInput.getText();
	    // For StringEmpty, typing NULL in any case yields an empty string.
	    if(retVal.equalsIgnoreCase("NULL"))
	    {
		retVal="";
	    }
	}
	// hardcoded to allow user to enter nothing when prompted for 
    // integer values
	else if(guiDataType.equalsIgnoreCase("Int")) 
	{
	    if(_dynPage._userInput !=null)
	    {
		// An empty Int field yields NULL, so no number is required. With no field at all the
		// result is "0".
		if(_dynPage._userInput.getText().equalsIgnoreCase(""))
		{
		    retVal="NULL";
		}
		else
		{
		    retVal = _dynPage._userInput.getText();
		}
	    }
	    else
	    {
			retVal="0";
	    }
	}
	// hardcoded to allow user to enter nothing when prompted for 
	// decimal,float,percent values
	else if(guiDataType.equalsIgnoreCase("Decimal") ||
		guiDataType.equalsIgnoreCase("Float") ||
		guiDataType.equalsIgnoreCase("Percent")) 
	{
	    if(_dynPage._userInput !=null)
	    {
		// An empty Decimal, Float or Percent field yields NULL. With no field the result is "0.0".
		if(_dynPage._userInput.getText().equalsIgnoreCase(""))
		{
		    retVal ="NULL";
		}
		else
		{
		    retVal = _dynPage._userInput.getText();
		}
	    }
	    else
	    {
		retVal="0.0";
	    }	
	}
	else if(
		guiDataType.equalsIgnoreCase("EnumText") || 
		guiDataType.equalsIgnoreCase("Enumerated")
	       ) 
	{
	    if (_dynPage._userBox != null) 
	    {
		// EnumText returns the choice text, trimmed as in getEnumValues.
		retVal =  
		_enumValues[_dynPage._userBox.getSelectedIndex()];
	    }
	    else
	    {
		retVal = "";
	    }
	}
	else if(
		guiDataType.equalsIgnoreCase("EnumInt")
	       ) 
	{
	    if (_dynPage._userBox != null)
	    {
		// EnumInt returns the selected position as text. For example, the third choice gives "2".
		retVal =  
		""
		+ _dynPage._userBox.getSelectedIndex();
	    }
	    else
	    {
		retVal = "0";
	    }
	}
	else if(guiDataType.equalsIgnoreCase("ListSingle") && 
		_dynPage._userList!=null)
	{
	    if (_dynPage._userList.getSelectedIndex() == -1) 
	    {
		retVal = "";
	    }
	    else
	    {
		retVal = 
		_enumValues[_dynPage._userList.getSelectedIndex()];
	    }
	}
	else if(guiDataType.equalsIgnoreCase("ListMulti") && 
		_dynPage._userList!=null)
	{
	    if (_dynPage._userList.getSelectedIndices().length < 1) 
	    {
		retVal = "";
	    }
	    else
	    {
		// Selected entries are joined with ", " in index order. For example, picking "a" and "c"
		// gives "a, c".
		int[] userMultiSelectedIndices = 
		_dynPage._userList.getSelectedIndices();
		StringBuffer multiInput= new StringBuffer("");
		for(int i=0; i<userMultiSelectedIndices.length; i++) 
		{
		    if (i+1 == userMultiSelectedIndices.length) 
		    {
			multiInput.append(_enumValues[userMultiSelectedIndices[i]]);
		    }
		    else 
		    {
			multiInput.append(_enumValues[userMultiSelectedIndices[i]] + ", ");
		    }
		}
		retVal = multiInput.toString();
	    }				
	}
	else if(guiDataType.equalsIgnoreCase("ListSingleSQL") && 
		_dynPage._userList!=null)
	{
	    if (_dynPage._userList.getSelectedIndex() == -1) 
	    {
		retVal = "";
	    }
	    else
	    {
		retVal = 
		_enumValues[_dynPage._userList.getSelectedIndex()];
	    }
	}
	else if(guiDataType.equalsIgnoreCase("ListMultiSQL") && 
		_dynPage._userList!=null)
	{
	    // With nothing selected the loop does not run and the result is "".
	    int[] userMultiSelectedIndices = 
	    _dynPage._userList.getSelectedIndices();
	    StringBuffer multiInput= new StringBuffer("");
	    for(int i=0; i<userMultiSelectedIndices.length; i++) 
	    {
		if (i+1 == userMultiSelectedIndices.length) 
		{
		    multiInput.append(_enumValues[userMultiSelectedIndices[i]]);
		}
		else 
		{
		    multiInput.append(_enumValues[userMultiSelectedIndices[i]] + ", ");
		}
	    }
	    retVal = multiInput.toString();
	}
	else
	{
	    if(_dynPage._userInput != null)
	    {
		retVal = _dynPage._userInput.getText();
	    }
	    else
	    {
		retVal = "";
	    }
	}
	return retVal;
    }
    /**
    * Get the GUI Data Type from the properties of the template parameter.
    * @param displayProp	The properties object of a template parameter.
    * @return A GUI datatype which is used to display a GUI.
    */
    public String getGUIDataType(
	    Properties displayProp
	    )
    {
	// The gtype property must be present, or trim throws NullPointerException. Surrounding spaces
	// are dropped before the type is matched.
	String guiToken = 
	displayProp.getProperty("template.parameter.guiDataType.gtype").trim();
	// The type name is the part before the first colon, if there is one; an SQL list type
	// carries its query after that colon.
	int colon = guiToken.indexOf(':');
	return (colon < 0 ? guiToken : guiToken.substring(0, colon).trim());
    }
	
    /**
    * Get the SQL query from the properties of the template parameter.  
    * The type name before the first colon is skipped, and the remaining colon separated
    * parts are joined again, dropping empty parts.
    * @param displayProp	The properties object of a template parameter.
    * @return An SQL query from which a list can be created.
    */
    public String getSQLQuery(
	    Properties displayProp
    )
    {
	String guiToken = 
	displayProp.getProperty("template.parameter.guiDataType.gtype");
	// StringTokenizer skips empty tokens, so runs of colons collapse to one, and leading or
	// trailing colons vanish. For example, "ListSingleSQL:a::b:" becomes "a:b".
	StringTokenizer scrtk = new StringTokenizer(guiToken,":");
	// skip the type name
	scrtk.nextToken();
	StringBuffer sql = new StringBuffer("");
	while (scrtk.hasMoreTokens()) 
	{
	    sql.append(scrtk.nextToken());
	    if (scrtk.hasMoreTokens()) 
	    {
		sql.append(":");
	    }
	}
	return sql.toString();
    }
    /**
    * Get the Enumerated values.
    * @param displayProp	The properties object of a template parameter.
    * @return A String array of enumeration values.
    */
    public String[] getEnumValues(Properties displayProp) 
    {	
	String[] values= null;
	// get is used instead of getProperty because the value is a Vector, and getProperty returns
	// null for values that are not Strings.
	Vector choiceVec = 
        (Vector) displayProp.get("template.parameter.guiDataType.choice");
	// Without a choice list the result is null, not an empty array.
	if (choiceVec != null)
	{
		int size = choiceVec.size();
		values = new String[size];
		for (int i =0; i<size; i++) 
	        {
			// Every element must be a String. Each is trimmed before it is shown and matched.
			values[i] = ((String) choiceVec.get(i)).trim();
	        }
	}
		return values;
    }

    /**
    * Does nothing but is required by the ASEBaseWizardDialog.
    * @return	Always true.
    */
    public boolean deploy()
    {
	return true;
    }

    /**
     * Populates the User Response value.
     * 
     * @return returns 0
     */
    public int onWizardNext()
      {  
	 	((JobTemplateSO)_so).setUserResponse(_paramIndex, getUserInput());
         	// The response is stored first, then this page is disabled and hidden. The summary
         	// page enables its own panel when shown.
         	_dynPage.setEnabled(false);
	 	_dynPage.setVisible(false);
	 return 0;
      }
}
