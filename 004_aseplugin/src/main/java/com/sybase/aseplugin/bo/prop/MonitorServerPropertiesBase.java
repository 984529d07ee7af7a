/*
 * Provides an auxiliary-server properties dialog with a single general page, leaving the update
 * call, progress title, help ID and page panel to subclasses. The page shows the server's name,
 * type and instance rows, and it marks Apply when the port spin box changes. On deploy it copies
 * the instance list into the edited server object and validates it against the stored server type.
 * It then runs the subclass update in a task, and only after that update succeeds does it make the
 * edited object the page's current one.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.MonitorServerPropGOGeneralPage;
import com.sybase.aseplugin.so.BackupServerSOBase;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCPageController;

import java.util.List;
import java.util.Vector;

public abstract class MonitorServerPropertiesBase
   extends BackupServerPropertiesBase {
   
	/**
	 * Set by the subclass constructor and passed to validateNewSO during deploy.
	 */
	protected int _serverType;
   
   public MonitorServerPropertiesBase(BackupServerSOBase serverNode,
                                      ASEBaseContainer2 parent,
                                      int serverType) {
      super(serverNode, parent);
      _serverType = serverType;
   }
   
   public SCPageController[] getPages() {
      return new SCPageController[] {
         new MonitorServerPropGeneralPage(this)
      };
   }
   
   abstract void onUpdateServer(List startupOpts, List sdsInstances, List mainInstances) throws Exception;
   
   abstract String getUpdatingTitle();
   
   abstract String getPropertiesHelpID();
   
   abstract MonitorServerPropGOGeneralPage getGOPage();
   
   class MonitorServerPropGeneralPage extends ASEBasePropertiesPage2
      implements ASASpinBoxChangeListener {
      MonitorServerPropGOGeneralPage _go;
      
      public MonitorServerPropGeneralPage(MonitorServerPropertiesBase view) {
         // getGOPage is the subclass hook, so the concrete dialog decides which panel the page
         // shows.
         super(view, getGOPage(),
             ASEUtils.getString("MSG_GENERAL"));
         
         _go = (MonitorServerPropGOGeneralPage)getJPanel();
         
         _go.portSpinBoxCellEditor.addASASpinBoxChangeListener(this);
      }
      
      public void init() throws Exception {
         BackupServerSOBase server = (BackupServerSOBase)getSO();
         
         _go.nameTextLabel.setText(server.getName());
         _go.typeTextLabel.setText(server.getDisplayType());         
         _go.instancesMultiList.clear();
         // Preview is disabled and hidden here; enableApplyBtn disables and hides it again
         // together with Schedule.
         _goPanel.getPreviewButton().setEnabled(false);
         _goPanel.getPreviewButton().setVisible(false);
         
         Vector instances = server.getNodes();
         SDCInstanceSO instSO = null;
         
         // Each node row is read as [instance name, second value]. The name looks up the instance
         // object used for the icon, and row[1] goes into the list's second column unchanged.
         for (int i = 0; i < instances.size(); i++) {
            Object[] row = (Object[])instances.get(i);
            instSO = getAuxServerUtilities().getSDCInstanceSO(row[0].toString());
            _go.instancesMultiList.addRow(
                  new Object[]{new ASAIconTextData(
                     SDCInstanceBO.getIcon(getConnection().
                     getServerServerName(), instSO),
                     row[0].toString()), row[1]});
         }
      }
      
      public boolean deploy() throws Exception {
         boolean is = false;
         // Copies the list into the edited object before the isChanged check. When no change is
         // reported, nothing is updated and true is returned.
         updateNewSO(_go.instancesMultiList);
         
         if (!isChanged())
            return true;
         
         ServerBO serverBO = ContainerViewBO.getServerBO(getConnection());
         
         // When the server is a local installation that the server object reports as unsupported,
         // an error is shown and no update runs, yet deploy still returns true.
         if ((((ServerSO)serverBO.getSO()).isLocalInstallation() ) && 
            (!serverBO.supportInLocalInstallation())) {
            Support.showDetailsError(getConnection(),
               MonitorServerPropertiesBase.MonitorServerPropGeneralPage.this.getClass(),
               getJDialog(), ASEUtils.getString("SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR"),
               new UnsupportedOperationException(
               ASEUtils.getString("SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR_DETAILS")));
            return true;
         }
            
         // If validation fails, is stays false and deploy returns false.
         if (validateNewSO(_serverType)) {
            UpdateServerTask task = new UpdateServerTask() {
               void updateAuxServer(List startupOpts,
                     List sdsInstances, List mainInstances) throws Exception {
                  onUpdateServer(startupOpts, sdsInstances, mainInstances);
                  // Reached only if onUpdateServer returned without throwing, so a failed update
                  // leaves the previous server object in place.
                  setSO(getNewSO());                  
               }                  
            };
            String msg = getUpdatingTitle();
            is = updateAuxServer(task, getJDialog(), msg);
         }
         // The result is whatever updateAuxServer reported.
         if(!is)
            return false;
         return true;
      }
      
      public String getHelpID() {
         return getPropertiesHelpID();
      }
      
      /**
       * Enables Apply while keeping Preview and Schedule disabled and hidden.
       */
      private void enableApplyBtn(boolean enabFlag) {
         super.enableApplyButton(enabFlag);
         _goPanel.getPreviewButton().setEnabled(false);
         _goPanel.getScheduleButton().setEnabled(false);
         _goPanel.getPreviewButton().setVisible(false);
         _goPanel.getScheduleButton().setVisible(false);
      }
      
      /**
       * Any port spin box change marks the page changed; the value itself is not checked.
       */
      public void valueChanged(ASASpinBoxChangeEvent event) {
         enableApplyBtn(true);
      }
      
      /**
       * Removes the listener added in the constructor before the superclass releases the page.
       */
      public void releaseResources() {
         _go.portSpinBoxCellEditor.removeASASpinBoxChangeListener(this);
         super.releaseResources();
      }
   };
}
