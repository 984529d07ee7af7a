/*
 * Backs the General tab of an execution class's properties, linking a name label, three priority
 * radio buttons, an engine group combo box and a properties button to the class's server object.
 * init fills the controls from that object and records the loaded priority. actionPerformed notes
 * the user's choices and enables Apply. deploy compares the pending choices against the recorded
 * ones and writes a change only when one differs. The two priority indexes are the shared state,
 * so init must run before deploy.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ExecutionClassesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.aseplugin.go.prop.ExecutionClassPropGOPage1;
import com.sybase.aseplugin.so.ExecutionClassSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class ExecutionClassPropBOPage1 extends ASEBasePropertiesPage2 implements ActionListener
{
    ///////////////////////////////////////////////////////////////////////////
    // Class Data
    ///////////////////////////////////////////////////////////////////////////

    // Graphical Objects
    private ASETextLabel _nameTextLabel;
    private ASARadioButton _highRadioButton;
    private ASARadioButton _mediumRadioButton;
    private ASARadioButton _lowRadioButton;
    private ASAComboBox _engineGroupComboBox;
    private ASAButton _propertiesButton;
    String _highpriority;
    String _mediumpriority;
    String _lowpriority;
    String _ec1;
    String _ec2;
    String _ec3;
    // priority index: 0 = high, 1 = medium, 2 = low, -1 = unknown
    int intPrevPriority = -1;
    /**
     * Pending priority index set by the radio buttons; a value different from intPrevPriority
     * means an unsaved priority change.
     */
    int intExecPriority = -1;
    private ExecutionClassPropGOPage1 _go;

    ////////////////////////////////////////////////////////////////////////////
    // Class Interface
    ////////////////////////////////////////////////////////////////////////////
    public ExecutionClassPropBOPage1(ExecutionClassProperties parent)
    {
	super(parent,
	    new ExecutionClassPropGOPage1(),
	    MessageText.getString("MSG_GENERAL"));

	_go = (ExecutionClassPropGOPage1)	getJPanel();
	_nameTextLabel             		= _go.nameTextLabel;
	_highRadioButton               		= _go.highRadioButton;
	_mediumRadioButton               	= _go.mediumRadioButton;
	_lowRadioButton               		= _go.lowRadioButton;
	_engineGroupComboBox           		= _go.engineGroupComboBox;
	_propertiesButton              		= _go.propertiesButton;
	_highpriority           		= "HIGH";
	_mediumpriority           		= "MEDIUM";
	_lowpriority           			= "LOW";
	_ec1           				= "EC1";
	_ec2           				= "EC2";
	_ec3           				= "EC3";

	// One listener serves all five controls; actionPerformed tells them apart by comparing the
	// event source.
	_engineGroupComboBox.addActionListener(this);
        _highRadioButton.addActionListener(this);
        _mediumRadioButton.addActionListener(this);
        _lowRadioButton.addActionListener(this);
        _propertiesButton.addActionListener(this);
        
    }

    /*
     * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#getHelpID()
     */
    public String getHelpID()
    {
        return "HELP_EXECUTION_CLASS_PROP_GENERAL_1252";
    }

    public void init() throws SQLException
    {
	// general setup
        _nameTextLabel.setText(((ExecutionClassSO)getSO()).getDisplayName());
	String priority = ((ExecutionClassSO)getSO()).getPriority();
	// compareTo equal to 0 is an exact, case-sensitive match. Any other priority string leaves
	// every radio unselected and intPrevPriority at -1.
	if(priority.compareTo(_highpriority) == 0)
	{
        	_highRadioButton.setSelected(true);
		intPrevPriority = 0;
	}
	else if(priority.compareTo(_mediumpriority) == 0)
	{
        	_mediumRadioButton.setSelected(true);
		intPrevPriority = 1;
	}
	else if(priority.compareTo(_lowpriority) == 0)
	{
        	_lowRadioButton.setSelected(true);
		intPrevPriority = 2;
	}

	// Starting both indexes equal means deploy sees no priority change until a radio button is
	// clicked.
	intExecPriority = intPrevPriority;
	// The combo box is filled before the stored group is looked up, so the index computed below
	// can refer to its items.
	getEngineGroupList();

	String enginegroup = ((ExecutionClassSO)getSO()).getEngineGroup();
	int indx = ((ExecutionClassSO)getSO()).getOrigSelection(enginegroup, _engineGroupComboBox);
		
	_engineGroupComboBox.setSelectedIndex(indx);
	// the predefined classes EC1, EC2 and EC3 cannot be changed
	if(((ExecutionClassSO)getSO()).getDisplayName().compareTo(_ec1) == 0 || ((ExecutionClassSO)getSO()).getDisplayName().compareTo(_ec2) == 0 || ((ExecutionClassSO)getSO()).getDisplayName().compareTo(_ec3) == 0 )
	{
		_engineGroupComboBox.setEnabled(false);
		_highRadioButton.setEnabled(false);
		_mediumRadioButton.setEnabled(false);
		_lowRadioButton.setEnabled(false);
	}

    }

    /**
     * Apply all changes in this page to the SO and to the database.
     *
     * @return true
     */
    public boolean deploy() throws SQLException
    {
	String sEngineGroup = (String)_engineGroupComboBox.getSelectedItem();
	String priority = "";

	// Writes only on a real change. For example, a loaded MEDIUM (1) with no radio click and the
	// same group name skips the whole block.
	if(intPrevPriority != intExecPriority || ((ExecutionClassSO)getSO()).getEngineGroup().compareTo(sEngineGroup) != 0) 
	{
		// Maps the index back to its keyword. At -1 priority stays the empty string, which happens
		// if only the engine group changed on a class with an unrecognized priority.
		if(intExecPriority == 0)
		{
			priority = _highpriority;

		}
		else if(intExecPriority == 1)
		{
			priority = _mediumpriority;
		
		}
		else if(intExecPriority == 2)
		{
			priority = _lowpriority;
		}

		
		((ExecutionClassSO)getSO()).addExecClass(((ExecutionClassSO)getSO()).getDisplayName(), priority,sEngineGroup);


		// Runs only after addExecClass returns. A repeat deploy with no new edits then does
		// nothing, while an SQLException leaves the old baseline so the change is still pending.
		intPrevPriority = intExecPriority;
		((ExecutionClassSO)getSO()).setEngineGroup(sEngineGroup);
	}
	
	return true;
    }

    /*
     * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#releaseResources()
     */
    public void releaseResources()
    {
        // Drops the references to the controls and keyword strings. Calling init or deploy
        // afterwards would dereference null.
        _nameTextLabel                 = null;
        _highRadioButton               = null;
        _mediumRadioButton             = null;
        _lowRadioButton                = null;
        _engineGroupComboBox           = null;
        _propertiesButton              = null;
        _highpriority			= null;
        _mediumpriority			= null;
        _lowpriority			= null;
        _ec1      			= null;
        _ec2      			= null;
        _ec3      			= null;
    }

    /**
     * Appends each name in the order returned; an empty array adds nothing.
     */
    void getEngineGroupList() throws SQLException
    {
	String[] engineGrps = ((ExecutionClassSO)getSO()).getEngineGroupList();
	for (int i = 0; i < engineGrps.length; i++)
	{
		_engineGroupComboBox.addItem(engineGrps[i]);
	}
    }

    public void actionPerformed(ActionEvent evt)
    {
	Object evt_src = evt.getSource();

        if(evt_src == _propertiesButton)
        {
	     // Opens the engine group currently shown in the combo box. The server is reached through
	     // the parent of this page's container.
	     ContainerViewBO.openEngineGroupProperties((ServerBO)((ExecutionClassesCtrBO)getParentCtr()).getParent(), (String)_engineGroupComboBox.getSelectedItem());
        }
        else if(evt_src == _highRadioButton)
        {
		// Only records the choice; nothing is sent to the server until deploy.
		intExecPriority = 0;
 		enableApplyButton(true);
        }
        else if(evt_src == _mediumRadioButton)
        {
		intExecPriority = 1;
 		enableApplyButton(true);
        }
        else if(evt_src == _lowRadioButton)
        {
		intExecPriority = 2;
 		enableApplyButton(true);
        }
	else if(evt_src == _engineGroupComboBox)
	{
		 // Any combo action enables Apply. deploy still compares the selected name against the
		 // stored group before writing.
		 enableApplyButton(true);
	}
    }
}
