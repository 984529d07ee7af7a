/*
 * Runs a three-page wizard (intro, instance list, summary) that configures an XP server for a
 * cluster, with one node per cluster instance. The intro page finds one unused port per instance
 * and fills _xpServerSO with {instance name, Integer port} nodes. The instances page shows those
 * nodes in an editable list and writes the edited rows back into the same object before checking
 * them. The summary page lists the result and creates the server. All pages share _xpServerSO, so
 * each page relies on the earlier pages having filled it.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.bo.SDCInstanceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.XPServerWizGOInstancePage;
import com.sybase.aseplugin.go.wiz.XPServerWizGOIntroPage;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.XPServerSO;
import com.sybase.central.SCPageController;
import com.sybase.ua.AgentConnectionException;
import com.sybase.ua.plugin.AgentPluginException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class XPServerWizard extends BackupServerWizardBase {

    /**
     * Same object the base constructor receives, kept with its XP-specific type so the pages can
     * call addNode, getNodes and creatServer.
     */
    private XPServerSO _xpServerSO = null;

    public XPServerWizard(XPServerSO xpServerSo, BackupServersCtrBO backupServersCtrBo) {
        super(xpServerSo, backupServersCtrBo
                ,ASEUtils.getString("XP_SERVER_SERVER_CONFIGURE_TEXT"));
        _xpServerSO = xpServerSo;
    }

    public SCPageController[] getPages() {
        // Array order is the page order: intro, instances, then summary.
        SCPageController result[] = new SCPageController[3];
        result[0] = new XPServerWizIntroPage(this);
        result[1] = new XPServerWizInstancesPage(this);
        result[2] = new XPServerWizSummaryPage(this);
        return result;
    }

    /** <p>Intro page for this wizard.</p> */
    class XPServerWizIntroPage extends ASEBaseWizardPage2 {
        public XPServerWizIntroPage(XPServerWizard wizard) {
            super(wizard, new XPServerWizGOIntroPage()
                    ,ASEUtils.getString("XP_SERVER_WIZ_INTRO_TITLE"));
        }
        /**
         * Initializes the server object with one unused port per instance.
         */
        protected boolean initSO() {
            // Once ports have been discovered, later calls keep the existing nodes rather than
            // searching again, for example when the user goes back and presses Next again.
            if (_isInited == true) {
                return true;
            }

            // Cleared first so a retry after a failed discovery does not add a second node for an
            // instance.
            _xpServerSO.clearNodes();

            InitAuxiliaryServerTask initAuxiliaryServerTask
                    = new InitAuxiliaryServerTask() {

                public void initSO() throws AgentConnectionException, RemoteException {
                    // For a cluster named "c1" the server is named "c1_XP".
                    _xpServerSO.setName(getCluster().getName() + "_XP");
                }

                public Hashtable<String ,Integer[]> discoverUnusedPorts(boolean clearExistPortMapper)
                        throws Exception {
                    // Asks for one port per instance, so each instance maps to an Integer array
                    // whose first element is used below.
                    return findPortsEachInstance(1, clearExistPortMapper);
                }

                public void initNode(IServer instance, Hashtable<String ,Integer[]> unUsedPorts)
                        throws Exception {
                    String port =
                            unUsedPorts.get(instance.getName())[0].toString();
                    _xpServerSO.addNode(new Object[] {
                            instance.getName(),
                            new Integer(port)
                    });
                }
            };//inner class

            // The flag is set only from the discovery result, so a failed run leaves it false and
            // the next Next press tries again.
            _isInited = discoveryUnusedPort(initAuxiliaryServerTask, getJDialog());
            return _isInited;
        }//end init

        public int onWizardNext() {
            // When initialization fails, -1 is returned and super.onWizardNext is not called.
            if (initSO() == false) {
                return -1;
            }
            return super.onWizardNext();
        }
    }

    /** Class for the instance selection page in the wizard */
    class XPServerWizInstancesPage extends ASEBaseWizardPage2 {

        /**
         * Field initializers run after the super constructor, so getJPanel already returns the
         * XPServerWizGOInstancePage passed to super.
         */
        private XPServerWizGOInstancePage _go =
                (XPServerWizGOInstancePage)getJPanel();

        /**
         * Construct the page.
         *
         * @param   wizard                  The owning wizard
         */
        public XPServerWizInstancesPage(XPServerWizard wizard) {
            super(wizard, new XPServerWizGOInstancePage()
                    ,ASEUtils.getString("XP_SERVER_WIZ_SELECT_INSTANCE_TITLE"));
        }

        /**
         * Enables or disables the components on this page based on the state
         * of the wizards.
         */
        public void enableComponents() {
            // Finish stays enabled whatever the check state, and the preview and schedule buttons
            // are always hidden on this page.
            enableFinishButton(true);
            _goPanel.getPreviewButton().setVisible(false);
            _goPanel.getScheduleButton().setVisible(false);
        }

        private void initGO() {
            // The list is rebuilt from scratch, so each call shows exactly the current nodes with
            // no leftover rows.
            _go.instancesMultiList.clear();
            String name = null;
            Integer port = null;
            for (int i = 0; i < _xpServerSO.getNodes().size(); i++) {
               name   = ((Object[])_xpServerSO.getNodes().get(i))[0].toString();
               port   = (Integer)((Object[])_xpServerSO.getNodes().get(i))[1];
               // The instance object is used only to choose the row's icon. Column 0 holds the
               // icon and name, and column 1 holds the port.
               SDCInstanceSO sdcInstanceSO = getSDCInstanceSO(name);
               _go.instancesMultiList.addRow(new Object[] {
                   new ASAIconTextData(SDCInstanceBO.getIcon(getConnection().getServerServerName()
                       ,sdcInstanceSO), name),
                   port
               });
            }
        }

        public void init() throws Exception {
            this.initGO();
        }

        boolean validateSO() throws AgentConnectionException, RemoteException {

            // Each node is checked in turn, and the first failing check returns false without
            // checking the rest.
            Vector nodes = _xpServerSO.getNodes();
            for (int i = 0; i < nodes.size(); i++) {
                String instanceName = null;
                Integer port = null;
                instanceName = ((Object[]) nodes.get(i))[0].toString();
                port  = (Integer) ((Object[]) nodes.get(i))[1];
                if (!validateDuplicatePort(nodes, instanceName
                        ,port))  {
                    return false;
                }
                if (!validatePortForInstance(instanceName, port)) {
                    return false;
                }
                // Here a true result means the port is already in use by an XP server, so the node
                // is rejected.
                if (isPortExists(instanceName, port
                        ,SERVER_TYPE_XP)) {
                    return false;
                }
            }
            return true;
        }


        /**
         * <p>Deploys changes made on this page.</p>
         */
        public boolean deploy() {
            // First clear the previous instances
            _xpServerSO.clearNodes();
            // The list rows become the new nodes, so any port edits the user made in the list are
            // what gets validated and later created.
            for (int i = 0; i < _go.instancesMultiList.getRowCount(); i++) {
                Object row[] = _go.instancesMultiList.getRow(i).toArray();
                // Column 0 holds an icon-and-text cell, so it is turned into a String to match the
                // {name, port} node shape used elsewhere.
                row[0] = row[0].toString();
                _xpServerSO.addNode(row);
            }
            try {
                if (validateSO()) {
                    return true;
                }else {
                    return false;
                }
            } catch(Exception e) {
                // Errors from the agent or remote calls are shown in a details dialog, and false
                // keeps the wizard on this page.
                Support.showDetailsError(getConnection()
                        , getClass(), getJDialog(), e.getMessage(), e);
                return false;
            }

        }

        public void valueChanged(ASAListCheckEvent e) {
            enableComponents();
        }

        /**
         * Releases all resources for this object.
         */
        public void releaseResources() {
            _go.releaseResources();
            _go = null;
        }
    }

    /**
     * Class representing the summary page in the XP server wizard.
     */
    class XPServerWizSummaryPage extends SummaryWizBOPage {
        public XPServerWizSummaryPage(XPServerWizard wizard) {
            super(wizard, ASEImages.getRemoteServerWizardImage());
        }

        public void enableComponents() {
            _goPanel.getPreviewButton().setVisible(false);
            _goPanel.getScheduleButton().setVisible(false);
            // Items are cleared first so that showing the page again does not repeat the entries.
            clearSummaryItems();

            // Setting summary title
            addSummaryItem(ASEUtils.getString("AUXILIARY_SERVER_SERVER_NAME_HEADER")
                    ,_xpServerSO.getName());
            Vector nodes = _xpServerSO.getNodes();
            Object obj = null;
            for (int i = 0; i < nodes.size(); i++) {
                // An empty item separates each instance block. Each block is followed by an
                // instance line and a port line.
                addSummaryItem("","");
                obj  = ((Object[]) nodes.get(i))[0];
                addSummaryItem(BackupServersCtrBO.HEADER_INSTANCE ,obj.toString());
                obj = ((Object[]) nodes.get(i))[1];
                addSummaryItem(BackupServersCtrBO.HEADER_PORT ,obj.toString());
            }

            setSummaryInfo(getSummary());
        }

        public boolean deploy() {
            CreateServerTask createServerTask = new CreateServerTask() {
                void create() throws RemoteException, AgentPluginException
                        , ClusterConfigException, IOException {
                    _xpServerSO.creatServer(getCluster());
                }
            };

            // Finds the JFrame that contains _go, or null if it has none, to act as the parent of
            // the creation task's window.
            JFrame jf = (JFrame) SwingUtilities
                        .getAncestorOfClass(JFrame.class, _go);
            String title = ASEUtils.getString("AUXILIARY_SERVER_CFG_XP_TASK_TITLE");
            // The result of createServer decides whether deploy reports success.
            return createServer(createServerTask, jf, title);
        }

    }//end class

}
