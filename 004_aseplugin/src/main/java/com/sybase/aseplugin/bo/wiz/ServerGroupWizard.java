/*
 * Runs the add-server-group wizard: a name page, a servers page and a summary page, all writing
 * into one ServerGroupSO. The name page stores the name and comment and then checks the name. The
 * servers page lets the user tick servers, asks for logon details as each one is ticked, and
 * records the ticked servers as the group's new servers. The wizard-level deploy then creates the
 * group, adds each recorded server to it, registers those servers with the top-level object and
 * removes this window from the open-window registry. The summary page reads the name, comment and
 * server list back from the same object.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.ServersDetailsBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TopBO;
import com.sybase.aseplugin.go.wiz.ServerGroupWizGONamePage;
import com.sybase.aseplugin.go.wiz.ServerGroupWizGOServersPage;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ConnectionProps;
import com.sybase.central.SCPageController;
import com.sybase.central.SCViewerDetailsPanel2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.DocumentEvent;

//--------------------------------------------------------------------------
public class ServerGroupWizard extends ASEBaseWizardDialog2 {

    /**
     * Group object shared with the inner pages, which fill it in before the wizard's deploy
     * creates it.
     */
    private ServerGroupSO _sgso;

    //----------------------------------------------------------------------
    public ServerGroupWizard(ServerGroupSO so, TopBO container) {
        super(so, container, ASEUtils.getString("MSG_ADD_SERVER_GROUP"));
        _sgso = so;
    }

    //----------------------------------------------------------------------
    public SCPageController[] getPages() {

        ServerGroupWizNamePage namePage = new ServerGroupWizNamePage(this);
        ServerGroupWizServersPage serversPage = new ServerGroupWizServersPage(this);
        ServerGroupWizSummaryPage summaryPage = new ServerGroupWizSummaryPage(this);

        return new SCPageController[]{ namePage, serversPage, summaryPage };
    }

    //-----------------------------------------------
    public boolean deploy() {
        // The group is created first, so the servers added below have an existing group to join. A
        // null list of new servers skips the loop.
        _sgso.create();
        //add servers to server group
        List lst = _sgso.getNewServers();
        if (lst != null) {
            for (Iterator itr = lst.iterator();itr.hasNext();) {
                 ServerSO serverSO = (ServerSO)itr.next();
                 serverSO.addToServerGroup(_sgso);
                 Support.getTopBO().registerServer(serverSO);
            }
        }
        // Drops this wizard's entry from the open-window registry, keyed by the ID generated for
        // this dialog.
        Support.removeOpenWindow(generateID(this));
        return true;
    }

    //----------------------------------------------------------------------
    public void releaseResources() {
        _sgso = null;
        super.releaseResources();
    }

    //---------------------------------------------------------------------
    class ServerGroupWizNamePage extends ASEBaseWizDocPage {
         //-----------------------------------------------
         public ServerGroupWizNamePage(ServerGroupWizard wizard) {
             super(wizard, new ServerGroupWizGONamePage(), ASEUtils.getString("MSG_SPECIFY_NAME"));
             // The _go field initializer below runs right after the super call and before this
             // line, so the field is already set here. From then on, each edit in the name field
             // calls textValueChanged.
             _go.nameTextField.getDocument().addDocumentListener(this);
             getGO().setDisplayPreviewButton(false);
             getGO().setDisplayScheduleButton(false);
         }

         private ServerGroupWizGONamePage _go = (ServerGroupWizGONamePage)getJPanel();

         //------------------------------------------------------------------
         //inherited method - override
         public void textValueChanged(DocumentEvent e) {
             enableComponents();
         }

         //------------------------------------------------------------------
         public void enableComponents() {
             // Next and Finish are enabled, and the page marked modified, only while the name is
             // non-empty.
             boolean enable = _go.nameTextField.getText().length() > 0;
             enableNextButton(enable);
             enableFinishButton(enable);
             setPageModified(enable);
         }

         //------------------------------------------------------------------
         //inherited method - override
         public boolean deploy(){
             // Name and comment are copied onto the group before verification, so they stay set
             // even when verification fails.
             _sgso.setName(_go.nameTextField.getText());
             _sgso.setComment(_go.commentTextField.getText());

             boolean verifyOK = false;
             try {
                 verifyOK = Support.verifyObjectName(_sgso, getJDialog(), _go.nameTextField);
             } catch (SQLException se) {
             }
             return verifyOK;
         }
    }

    //---------------------------------------------------------------------
    class ServerGroupWizServersPage extends ASEBaseWizardPage2 implements ActionListener, ASAListCheckListener{

        //----------------------------------------------------------------------
        public ServerGroupWizServersPage(ServerGroupWizard wizard) {
            super(wizard, new ServerGroupWizGOServersPage(), ASEUtils.getString("SERVER_GROUP_WIZ_TITL_SERVERS"));
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
            _go.serversMultiCheckList.addListCheckListener(this);
            _go.clearAllButton.addActionListener(this);
        }

        /**
         * Same initializer order as in the name page: the field is assigned after super returns
         * and before the constructor adds its listeners.
         */
        private ServerGroupWizGOServersPage _go = (ServerGroupWizGOServersPage)getJPanel();
        /**
         *   Builds the list of existing servers into the servers list.
         */
        //------------------------------------------------------------------
        public void init() {
            // The second details panel is taken as the servers container; it is opened to read its
            // items and closed once the list is filled.
            Object[] panels = ((TopBO)getParentCtr()).getDetailsPanels(Support.getViewerFrame());
            if (panels != null) {
                // get server details, skipping UAF monitored servers that are not running
                ServersDetailsBO detailsContainer = (ServersDetailsBO)((SCViewerDetailsPanel2)panels[1]).getSCDetailsContainer();
                detailsContainer.open();

                ArrayList arrayList = new ArrayList();
                ArrayList lst = Support.enumToArrayList(detailsContainer.getItems());
                for (int i = 0; i < lst.size(); i++) {
                    ServerBO serverBO = (ServerBO)lst.get(i);
                    ServerSO serverSO = (ServerSO)serverBO.getSO();
                    // A server is listed unless it is UAF-monitored and also not running.
                    if (!serverSO.isUAFMonitored() || serverSO.isRunning()) {
                        arrayList.add(serverBO);
                    }
                }
                Support.fillListWithItems(_go.serversMultiCheckList, arrayList, false, detailsContainer.getHeadings());
                detailsContainer.close();
            }
            // Column widths are set even when no panels were returned and the list stays empty.
            _go.serversMultiCheckList.setInitialColumnWidths();
        }

        //----------------------------------------------------------------------
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.clearAllButton)
                clearAllServers();
        }

        //------------------------------------------------------------------
        private void clearAllServers() {
            _go.serversMultiCheckList.uncheckAllRows();
            enableComponents();
        }

        //------------------------------------------------------------------
        public void valueChanged(ASAListCheckEvent ev) {
            // Only the event's first index is handled.
            int index = ev.getFirstIndex();
            boolean checked = _go.serversMultiCheckList.isRowChecked(index);

            // The listener is detached while the row's check state is changed in code, so those
            // changes do not call back into this method. It is reattached before the method
            // returns.
            _go.serversMultiCheckList.removeListCheckListener(this);
            // prompt for logon info when a server gets checked
            Object userData = _go.serversMultiCheckList.getUserDataAt(index, 0);
            if (userData != null) {
                ServerBO serverBO = (ServerBO)userData;
                ServerSO serverSO = (ServerSO)serverBO.getSO();
                if (checked) {
                    // A newly ticked row is unticked first and ticked again only if the logon
                    // dialog yields details that can attempt a connection; otherwise it stays
                    // unticked. Unticking a row brings up no prompt.
                    _go.serversMultiCheckList.setRowChecked(index, false);
                    ASEConnectionInfo ori = serverSO.getConnectionInfo();
                    ASEConnectionInfo cs = ConnectionProps.getNewConnectionInfo();
                    // The dialog starts from the server's current connection info wrapped in
                    // ConnectionProps, and the user's entries go into cs.
                    Support.getProvider().showLogonDialog(getJDialog(), new ConnectionProps(ori), true, null, cs);
                    if (cs.canAttemptConnection()){
                        serverSO.setConnectionInfo(cs);
                        // After the server's connection info changes, the row's data is replaced
                        // with a fresh icon and display name for that server.
                        _go.serversMultiCheckList.setCheckedData(new ASAIconTextUserData(ServerBO.getIcon(serverSO), serverSO.getDisplayName(), serverBO), index);
                        _go.serversMultiCheckList.setRowChecked(index, true);
                    }
                }
            }
            _go.serversMultiCheckList.addListCheckListener(this);
            enableComponents();
        }

        //------------------------------------------------------------------
        public void enableComponents() {
            // Clear All is enabled only while at least one row is ticked. Finish is always
            // enabled, so a group can be created with no servers.
            boolean anyChecked = _go.serversMultiCheckList.getCheckedRowCount() > 0;
            _go.clearAllButton.setEnabled(anyChecked);
            enableFinishButton(true);
        }

        public boolean deploy() {
            // Rebuilds the new-server list from the current ticks: each ticked row's server is
            // added and each unticked one is removed.
            _sgso.clearNewServers();
            for (int i = 0; i < _go.serversMultiCheckList.getRowCount(); i++) {
                Object userData = _go.serversMultiCheckList.getUserDataAt(i, 0);
                ServerBO serverBO = (ServerBO)userData;
                SOItemInterface server = serverBO.getSO();
                if (_go.serversMultiCheckList.isRowChecked(i)) {
                    _sgso.addNewServer(server);
                } else {
                    _sgso.removeNewServer(server);
                }
            }

            return true;
        }

        //----------------------------------------------------------------------
        public void releaseResources() {
            // Both listeners are removed before the panel is released.
            _go.serversMultiCheckList.removeListCheckListener(this);
            _go.clearAllButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    //---------------------------------------------------------------------
    class ServerGroupWizSummaryPage extends SummaryWizBOPage {

        //------------------------------------------------------------------
        public ServerGroupWizSummaryPage(ServerGroupWizard wizard) {
            super(wizard, ASEImages.getServerGroupWizardImage());
            getGO().setDisplayPreviewButton(false);
            getGO().setDisplayScheduleButton(false);
        }

        //------------------------------------------------------------------
        public void enableComponents() {
            clearSummaryItems();
            // Reads the group through the page's own object source rather than the outer field.
            // The servers line shows whatever getNewServersString returns for the servers the
            // servers page recorded.
            ServerGroupSO sgso = (ServerGroupSO)getSO();

            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), sgso.getName());
            addSummaryItem(ASEUtils.getString("DISP_COMMENT_TEXT"), sgso.getComment());
            addSummaryItem(ASEUtils.getString("DNAME_SERVERS"), sgso.getNewServersString());

            setSummaryInfo(getSummary());
        }
    }
}
