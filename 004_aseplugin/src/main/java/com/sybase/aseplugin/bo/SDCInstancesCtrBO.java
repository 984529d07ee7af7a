/*
 * Lists the SDC instances of a server as a browsable container and offers a command for adding an
 * instance. getItems opens the shared SDCInstancesCtrSO and wraps each returned SDCInstanceSO in
 * an SDCInstanceBO. For each instance it also tries agent authentication, logging any failure, all
 * inside a wait-cursor bracket. getICluster parses the server's cluster configuration XML into an
 * ICluster. Command 3060 is offered only for UAF-monitored servers; it checks local-installation
 * support and then opens SDCInstanceWizard on a new SDCClusterSO that shares the server's
 * connection.
 */
package com.sybase.aseplugin.bo;

import com.sybase.ase.sdcadmin.config.ClusterConfigException;
import com.sybase.ase.sdcadmin.config.ClusterConfigFactory;
import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.util.XMLCluster;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.SDCInstanceWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SDCInstancesCtrSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.ua.AuthorizationException;
import com.sybase.ua.util.jdom.JDomUtil;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

import org.jdom.Element;

/**
 *  Container Business Object for SDC Instances
 */
public class SDCInstancesCtrBO extends SDCInstsCtrBO {
    private SDCInstancesCtrSO _instancesCtrSO;
    private ServerSO _serverSO;
    private ServerBO _serverBO;

    public SDCInstancesCtrBO(ServerBO bo) {
        super(ASEUtils.getString("DNAME_SDC_INSTANCES"), bo);
        _serverBO = bo;
        _serverSO = (ServerSO) _serverBO.getSO();
        // The container SO is built on this BO's connection and server SO, and setCtrSO registers
        // it as the container's data source.
        _instancesCtrSO = new SDCInstancesCtrSO(getConnection(), _serverSO);
        setCtrSO(_instancesCtrSO);
    }

	public SDCInstancesCtrSO getContainerSO() {
        return _instancesCtrSO;
    }

    @Override
	public Vector getItems(int type, Object[] args) throws SQLException {
        Vector vector = new Vector();
        // A dead connection yields null rather than an empty vector, so callers must handle null.
        if (_instancesCtrSO.getConnection().isDead()) return null;
        Support.getViewerSupport().startWait();
        // The finally clause ends the wait state even when open throws an SQLException.
        try {
        // The type argument is not forwarded; open is always called with 1 and with the caller's
        // args.
        List sdcInstances = _instancesCtrSO.open(1, args);
        if(sdcInstances != null) {
            for (final Iterator itr = sdcInstances.iterator(); itr.hasNext();) {
                final SDCInstanceSO instanceSO = (SDCInstanceSO) itr.next();
                // The BO is added before authentication, so an instance whose authentication fails
                // is still listed.
                vector.addElement(new SDCInstanceBO(this, instanceSO));
                try {
                    // Ensures that Agent Authentication is done if needed.
                    instanceSO.authenticateASE();
                } catch(Exception ex) {
                    // Authentication failures are only logged, at level 1, so listing continues
                    // with the next instance.
                    Support.addLogEntry(1, _instancesCtrSO.getConnection(), getClass(), ex.getMessage(), ASEMessageText.toString(ex));
                }
            }
        }
        } finally {
            Support.getViewerSupport().endWait();
        }
        return vector;
    }

    @Override
	public Vector getItems(int type) throws SQLException {
        return getItems(type, null);
    }

    @Override
	public int getAttributes() {
        // Container type 1 reports -5, the same as the superclass default; any other type reports
        // -2.
        if (getInstanceCtrType() == 1) {
            return -5;
        }
        return -2;
    }

    @Override
	public void setInstanceCtrType(int type) {
        _instancesCtrSO.setInstanceCtrType(type);
    }

    @Override
	public int getInstanceCtrType() {
        return _instancesCtrSO.getInstanceCtrType();
    }

    /**
     * Get <code>ICluster</code> object from the cluster configuration XML
     * of the server in focus
     *
     * @return <code>ICluster</code> object for the focused server
     */
    public ICluster getICluster() {
        // The server SO is taken from the parent BO, so this cast requires the parent to be a
        // ServerBO.
        ServerSO serverSO = (ServerSO) ((ServerBO) getParent()).getSO();
        ICluster cluster = null;
        try {
            String xml = serverSO.getClusterConfigXML();
            // Missing or empty configuration XML returns null without logging anything.
            if (xml == null || xml.equals("")) return null;
            org.jdom.Document document = JDomUtil.getDocument(xml);
            Element ctrElement = document.getRootElement();
            // The connection's server-side server name is used as the domain name of the created
            // cluster.
            String domainName = serverSO.getConnection().getServerServerName();
            cluster = XMLCluster.getCluster(ClusterConfigFactory.createCluster(domainName), ctrElement);
        } catch (IOException ex) {
            // I/O errors are only logged, while ClusterConfigException is shown to the user; both
            // paths return null.
            Support.addLogEntry(0, _instancesCtrSO.getConnection(), getClass(), ex.getMessage(), ASEMessageText.toString(ex));
            return null;
        } catch (ClusterConfigException ex) {
            Support.showError(getConnection(), getClass(), ex.getMessage());
            return null;
        }
        return cluster;
    }

    private boolean isSupportInstanceCreate() {
        // Instance creation is available only when the server is UAF-monitored; the menu and the
        // toolbar both use this check.
        return _serverSO.isUAFMonitored();
    }

    @Override
	public ASEMenuItem[] getCreationMenuItems() {
        if (isSupportInstanceCreate()) {
            return new ASEMenuItem[] { new ASEMenuItem(3060, ASEUtils.getString("DISP_SDC_INSTANCE_NAME"), ASEUtils.getString("MSG_ADD_SDC_INSTANCE"), Support.getMnemonic("MSG_ADD_SDC_INSTANCE"), SDCInstanceBO.NEW_INSTANCE_ICON) };
        }
        // Null means no creation menu item is offered.
        return null;
    }

    @Override
	public ASEToolBarButton[] getCreationButtons() {
        if (isSupportInstanceCreate()) {
            return new ASEToolBarButton[] { new ASEToolBarButton(3060, SDCInstanceBO.NEW_INSTANCE_ICON, ASEUtils.getString("MSG_ADD_SDC_INSTANCE"), ASEUtils.getString("MSG_ADD_SDC_INSTANCE")) };
        }
        return null;
    }

    @Override
	public void onCommand(JFrame frame, int index, Enumeration enumeration, int mediaForm) {
        if (index == 3060) {
            // The command is ignored unless the container type is 1.
            if(getInstanceCtrType() != 1) return;

            try {
                // SDC clusters cannot be configured using LDAP in local installations
                if (_serverSO.isLocalInstallation() && !_serverBO.supportInLocalInstallation()) {
                    // The error is shown together with a detail exception that carries the longer
                    // explanation text.
                    Support.showDetailsError(getConnection(), getClass(),
                            ASEUtils.getString("SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR"),
                            new UnsupportedOperationException(ASEUtils.getString("SDC_CLUSTER_INVALID_LDAP_IN_LOCAL_MODE_ERROR_DETAILS")));
                    return;
                }
            }catch (AuthorizationException ex) {
                Support.showError(getConnection(), getClass(), ASEUtils.getString("MSG_NEED_AGENT_AUTHENTICATION"));
                return;
            } catch (Exception e) {
                Support.showError(getConnection(), getClass(), e.toString());
                return;
            }

            // The new cluster SO copies the server's connection info, server group and UAF info,
            // and reuses its live connection; the wizard also receives this container.
            SDCClusterSO instanceSO = new SDCClusterSO(_serverSO.getConnectionInfo(), _serverSO.getServerGroup(), _serverSO.getUAFInfo());
            instanceSO.setConnection(_serverSO.getConnection());
            ASEBaseDialog2.showDialog(frame, new SDCInstanceWizard(instanceSO, this));
        } else {
        	// Every command other than 3060 goes to the superclass handler.
        	super.onCommand(frame, index, enumeration, mediaForm);
        }
    }
}
