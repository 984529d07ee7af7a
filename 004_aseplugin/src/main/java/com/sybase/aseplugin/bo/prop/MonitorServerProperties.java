/*
 * Supplies the monitor-server specifics for the shared auxiliary-server properties dialog: the
 * server type passed up at construction, the help ID, the progress title and the general-page
 * panel.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.wiz.BackupServerWizardBase;
import com.sybase.aseplugin.go.prop.MonitorServerPropGOGeneralPage;
import com.sybase.aseplugin.so.MonitorServerSO;

import java.util.List;

public class MonitorServerProperties extends MonitorServerPropertiesBase {
   public MonitorServerProperties(MonitorServerSO serverNode,
                                   ASEBaseContainer2 parent) {
      super(serverNode, parent, BackupServerWizardBase.SERVER_TYPE_MONITOR);
   }
      
   String getPropertiesHelpID() {
      return "HELP_MONITOR_SERVER_PROP_GENERAL_151";
   }
   
   String getUpdatingTitle() {
      return ASEUtils.getString("AUXILIARY_SERVER_UPDATE_MS_TASK_TITLE");
   }
   
   /**
    * The three lists are ignored here; the update uses only the edited server object returned by
    * getNewSO.
    */
   void onUpdateServer(List startupOpts, List sdsInstances, List mainInstances) throws Exception {
      ((MonitorServerSO)getNewSO()).updateServer();
   }
   
   MonitorServerPropGOGeneralPage getGOPage() {
      return new MonitorServerPropGOGeneralPage();
   }
}
