/*
 * Shows read-only details of a server process: its ID, program, login, current command and status,
 * each copied into a label by init.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.ProcessPropGOGeneralPage;
import com.sybase.aseplugin.so.ProcessSO;

class ProcessPropGeneralPage extends ASEBasePropertiesPage2
{
  private ProcessSO _so;
  private ProcessPropGOGeneralPage _go;

  public ProcessPropGeneralPage(ProcessProperties process_props)
  {
    super(process_props, new ProcessPropGOGeneralPage(), MessageText.getString("MSG_GENERAL"));
    _so = (ProcessSO) getSO();
    _go =(ProcessPropGOGeneralPage)getJPanel();
  }

  public String getHelpID()
  {
    return "HELP_PROCESS_PROP_GENERAL_1252";
  }

  public void init()
  {
    _go.nameTextLabel.setText(_so.getID());
    _go.programTextLabel.setText(_so.getProgram());
    _go.loginTextLabel.setText(_so.getLogin());
    _go.commandTextLabel.setText(_so.getCommand());
    _go.statusTextLabel.setText(_so.getStatus());
  }

  public void releaseResources()
  {
    // init reads both fields, so it must not run after this.
    _go = null;
    _so = null;
  }
}
