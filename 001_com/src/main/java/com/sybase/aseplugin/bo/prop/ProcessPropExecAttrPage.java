/*
 * Shows and changes a server process's execution attributes: its priority, chosen with three radio
 * buttons, and its engine group, chosen in a combo box. init loads both from the process object.
 * actionPerformed tracks the chosen priority in _choiceCurrent and enables Apply. deploy sends
 * only the values that differ from the loaded ones, or resets the process to default attributes
 * when the default box is checked. For a process whose status is "sleeping", every control is
 * disabled and deploy does nothing.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.EngineGroupBO;
import com.sybase.aseplugin.bo.ProcessesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.go.prop.ProcessPropGOExecAttrsPage;
import com.sybase.aseplugin.so.ProcessSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

class ProcessPropExecAttrPage extends ASEBasePropertiesPage2 implements ActionListener
{
  private ProcessSO _so;
  private ProcessPropGOExecAttrsPage _go;
  /**
   * Priority as of load or the last apply; deploy sends a priority only when _choiceCurrent
   * differs from it.
   */
  String _choiceOrig = ""; // either empty, LOW, MEDIUM or HIGH
  String _choiceCurrent = ""; // either empty, LOW, MEDIUM or HIGH

  public ProcessPropExecAttrPage(ProcessProperties process_props)
  {
    super(process_props, new ProcessPropGOExecAttrsPage(), MessageText.getString("MSG_EXECUTION_ATTRIBUTES"));

    _so = (ProcessSO)getSO();
    _go = (ProcessPropGOExecAttrsPage)getJPanel();

    _go.defaultCheckBox.addActionListener(this);
    _go.highRadioButton.addActionListener(this);
    _go.mediumRadioButton.addActionListener(this);
    _go.lowRadioButton.addActionListener(this);
    _go.engineGroupComboBox.addActionListener(this);
    _go.propertiesButton.addActionListener(this);
  }

  public String getHelpID()
  {
    return "HELP_PROCESS_PROP_EXECUTION_ATTRIBUTES_1252";
  }

  public void init() throws SQLException
  {
    _go.defaultCheckBox.setSelected(false);

    // Any value other than HIGH, MEDIUM or LOW selects no button and leaves _choiceOrig as it was,
    // which is the empty string on first load.
    String prior = _so.getProcessPriority();
    if (prior.equals("HIGH"))
    {
      _go.highRadioButton.setSelected(true);
      _choiceOrig = "HIGH";
    }
    else if (prior.equals("MEDIUM"))
    {
      _go.mediumRadioButton.setSelected(true);
      _choiceOrig = "MEDIUM";
    }
    else if (prior.compareTo("LOW") == 0)
    {
      _go.lowRadioButton.setSelected(true);
      _choiceOrig = "LOW";
    }
    _choiceCurrent = _choiceOrig;
    // For a sleeping process the engine group list is not loaded at all.
    if (! _so.getStatus().equals("sleeping") ) {
	    populateEngineGroups();
	    int index = _go.engineGroupComboBox.findItem(_so.getEngineGrp());
	    _go.engineGroupComboBox.setSelectedIndex(index);
    }
    // Comes after the combo box is filled and selected, which can reach actionPerformed and enable
    // Apply, so the page opens with Apply off.
    enableApplyButton(false);

    if (_so.getStatus().equals("sleeping"))
    {
      _go.highRadioButton.setEnabled(false);
      _go.mediumRadioButton.setEnabled(false);
      _go.lowRadioButton.setEnabled(false);
      _go.engineGroupComboBox.setEnabled(false);
      _go.defaultCheckBox.setEnabled(false);
      _go.propertiesButton.setEnabled(false);
    }
  }

  private void populateEngineGroups()
  {
    Vector engineGrpList = _so.getEngineGroupList();
    // Clearing first keeps repeated init calls from duplicating items.
    _go.engineGroupComboBox.removeAllItems();
    for(int i = 0 ; i < engineGrpList.size(); i++)
      _go.engineGroupComboBox.addItem(new ASAIconTextData(EngineGroupBO.ENGINE_GROUP_ICON, (String)engineGrpList.elementAt(i)));
  }

  public boolean deploy() throws SQLException
  {
    //if the process is sleeping then do nothing
    if (_so.getStatus().equals("sleeping"))
      return true;

    //if default, set to default and init
    if (_go.defaultCheckBox.isSelected())
    {
      // The default branch resets the attributes, re-enables the controls the checkbox had
      // disabled, unchecks it and calls onInitDialog. It then returns, so priority and engine
      // group choices made at the same time are not applied.
      _so.setProcessAttribute();
      _go.highRadioButton.setEnabled(true);
      _go.mediumRadioButton.setEnabled(true);
      _go.lowRadioButton.setEnabled(true);
      _go.engineGroupComboBox.setEnabled(true);
      _go.propertiesButton.setEnabled(true);
      _go.defaultCheckBox.setSelected(false);

      onInitDialog();
      return true;
    }

    //check and apply priority setting
    if (!_choiceCurrent.equals(_choiceOrig))
      _so.setProcessExeClass("priority", _choiceCurrent);
    // Updated even when nothing was sent, so a later apply compares against the value just
    // applied.
    _choiceOrig = _choiceCurrent;

    //check and apply engine group setting
    String engine = _so.getEngineGrp();
    String newEngine = _go.engineGroupComboBox.getSelectedItem().toString();
    if (!engine.equals(newEngine))
      _so.setProcessExeClass("enginegroup", newEngine);

    // Stores the applied group in the process object; actionPerformed compares the combo selection
    // against this stored group.
    _so.setEngineGrp(newEngine);
    return true;
  }

  public void releaseResources()
  {
    _go = null;
    _so = null;
    _choiceOrig = null;	
    _choiceCurrent = null;	
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    if (source == _go.defaultCheckBox)
    {
      if (_go.defaultCheckBox.isSelected())
      {
        _go.highRadioButton.setEnabled(false);
        _go.mediumRadioButton.setEnabled(false);
        _go.lowRadioButton.setEnabled(false);
        _go.engineGroupComboBox.setEnabled(false);
        _go.propertiesButton.setEnabled(false);
      }
      else
      {
        _go.highRadioButton.setEnabled(true);
        _go.mediumRadioButton.setEnabled(true);
        _go.lowRadioButton.setEnabled(true);
        _go.engineGroupComboBox.setEnabled(true);
        _go.propertiesButton.setEnabled(true);
      }
      enableApplyButton(true);
    }
    else if (source == _go.highRadioButton)
    {
      _choiceCurrent = "HIGH";
      enableApplyButton(true);
    }
    else if (source == _go.mediumRadioButton)
    {
      _choiceCurrent = "MEDIUM";
      enableApplyButton(true);
    }
    else if (source == _go.lowRadioButton)
    {
      _choiceCurrent = "LOW";
      enableApplyButton(true);
    }
    else if ( source ==  _go.propertiesButton){
      // The page's parent container is cast to the processes container, whose parent is the
      // server. The engine group properties open for the name selected in the combo box.
      ServerBO serverBO = (ServerBO) ((ProcessesCtrBO) getParentCtr()).getParent();
			ContainerViewBO.openEngineGroupProperties(serverBO, _go.engineGroupComboBox.getSelectedItem().toString());
		}
    else if (source == _go.engineGroupComboBox)
    {
       String currentEngineGroup = _so.getEngineGrp();
       String selectedEngineGroup = null;
       // A null selection never equals the stored group, so in that case Apply is enabled.
       if (_go.engineGroupComboBox.getSelectedItem() != null)
         selectedEngineGroup = _go.engineGroupComboBox.getSelectedItem().toString();
       enableApplyButton( !currentEngineGroup.equals(selectedEngineGroup) );
    }
  }
}
