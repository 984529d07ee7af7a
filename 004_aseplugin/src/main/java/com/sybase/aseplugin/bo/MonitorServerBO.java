/*
 * A tree item for one monitor server, shown with the remote-server icon, that deletes by removing
 * each selected server through its MonitorServerSO and then refreshing the connection's remote
 * server list.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.MonitorServerProperties;
import com.sybase.aseplugin.so.MonitorServerSO;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;

public class MonitorServerBO extends ASEBaseItem2 {
    public MonitorServerBO(MonitorServerSO monitorServerSO, 
            ASEBaseContainer2 monitorServersCtrBO) {
        super(monitorServerSO, monitorServersCtrBO, RemoteServerBO.REMOTE_SERVER_ICON);
    }

    /* (non-Javadoc)
     * @see com.sybase.aseplugin.bo.ASEBaseItem2#getPropertiesDialog()
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new MonitorServerProperties((MonitorServerSO)getSO(), getParent());
    }

    /**
     * A failure on one item is reported and makes the result false, but the loop goes on, so the
     * other items are still removed; the wait indicator is ended once every item has been tried.
     */
    public boolean deleteObjects(ArrayList items){
        boolean isDeletion=true;

        Support.getViewerSupport().startWait();
        
        for(int i=0; i<items.size(); i++){           
            try{
                ((MonitorServerSO)((ASEBaseItem2)items.get(i)).getSO()).removeServer();
                // The remote server list is refreshed after each successful removal, not once at
                // the end.
                BackupServerBO.refreshRemoteServers(getConnection());
            }catch (Exception ex) {
                Support.showDetailsError(getConnection(), this.getClass(),
                        ex.getMessage(), ex);
                isDeletion = false;
            }
        }
             
        Support.getViewerSupport().endWait();
        
        return isDeletion;
    }

    void deleteItems(JFrame frame, Enumeration selectedItems){
        super.deleteItems(frame, selectedItems, false);
    }



}
