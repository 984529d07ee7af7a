/*
 * Builds the last review page of the cluster wizard for instance creation. When the page is shown,
 * it reads the cluster and its settings from the wizard's shared SO and writes a labelled,
 * indented text summary into the GO's text area. Before the wizard moves on, it copies the
 * auto-start checkbox state into the SO and checks every participating agent connection, offering
 * to reconnect any that were lost. Cancel and finish both release the GO and leave _go null, so
 * releasing has to be the last thing done with the page.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.ase.sdcadmin.config.ICluster;
import com.sybase.ase.sdcadmin.config.IServer;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SDCClusterWizGOSummaryPage;
import com.sybase.aseplugin.so.SDCClusterSO;
import com.sybase.aseplugin.util.SDCClusterAgentProxy;
import com.sybase.ua.AgentConnectionException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

class SDCClusterWizBOSummaryPage2 extends ASEBaseWizardPage2{

    /** GO form for summary page */
    protected SDCClusterWizGOSummaryPage _go;

    /**
     * Used for the participating-host lines only; the per-server lines write the same four spaces
     * literally.
     */
    private static final String INDENT = "    ";

    /**
     * Standard Constructor
     */
    public SDCClusterWizBOSummaryPage2( SDCClusterWizard sibling ){

        // The GO panel is created inside the super call and handed to the base page, so the next
        // line casts it back from getJPanel to reach its typed fields.
        super( sibling, new SDCClusterWizGOSummaryPage(), ASEUtils.getString( "SDC_CLUSTER_WIZ_SUMMARY" ) );
        _go = (SDCClusterWizGOSummaryPage)getJPanel();

        _go.setDisplayScheduleButton( false );
        _go.setDisplayPreviewButton( false );
    }

    public void enableComponents(){

    }


    /**
     * The checkbox is hidden here, so onWizardNext stores whatever state it already holds without
     * any user input.
     */
    public void init() {

        enableComponents();

        // hide 'Automatically start cluster' checkbox
        _go.startClusterCheckbox.setVisible(false);

        // set the description text for instance creation
        _go.createClusterDescLabel.setText(ASEUtils.getString("SDC_INSTANCE_CREATE_INSTANCE_DESC"));
    }


    public boolean onCancel() {

        releaseResources();
        return true;
    }


    public boolean onWizardFinish() {

        releaseResources();
        return true;
    }



    /**
     * The GO is released before the base class, and _go is cleared, so a second call would throw
     * NullPointerException on the first dereference.
     */
    public void releaseResources() {

        _go.releaseResources();
        _go=null;
        super.releaseResources();
    }


    /**
     * Builds the summary text of the cluster and its instances.
     */
    public boolean onSetActive() {

        SDCClusterSO so = (SDCClusterSO)((SDCClusterWizard)getParent()).getSO();
        ICluster c = so.getCluster();
        StringBuffer buf = new StringBuffer();

        buf.append("\n" + ASEUtils.getString("LABC_CLUSTER_NAME")+" "+c.getName());
        buf.append("\n" + ASEUtils.getString("LABC_MAX_INSTANCES")+" "+c.getMaxInstances().toString());

        String installationMode = ASEUtils.getString("SDC_INSTALLATION_MODE_SHARED");

        // Only "private", in any letter case, maps to the local label; every other value keeps the
        // shared label set just above.
        if (c.getInstallationMode().equalsIgnoreCase("private")){
            installationMode =    ASEUtils.getString("SDC_INSTALLATION_MODE_LOCAL");
        }

        buf.append("\n\n" + ASEUtils.getString("LABC_SDC_INSTALLATION_MODE")+" "+installationMode);

        // display membership mode
        String membershipMode = ASEUtils.getString("SDC_MEMBERSHIP_MODE_NATIVE");

        if (so.isVCSMode()) {
            membershipMode =  ASEUtils.getString("SDC_MEMBERSHIP_MODE_VCS");
        }
        buf.append("\n\n" + ASEUtils.getString("LABC_MEMBERSHIP_MODE")+" "+membershipMode);

        // display LDAP server
        if(so.isLDAPConfigured())
            buf.append("\n\n" + ASEUtils.getString("LABC_SDC_LDAP_SERVER")+" "+so.getLDAPServer());

        // display host names
        buf.append("\n\n" + ASEUtils.getString("LABC_SDC_PARTICIPATING_HOSTS")+" ");
        // A null or empty list leaves the participating-hosts label with nothing after it;
        // otherwise each name gets its own INDENT-prefixed line, so two nodes give two indented
        // lines.
        List participatingNodes = so.getParticipatingNodeNames();
        if(  participatingNodes != null && !participatingNodes.isEmpty()){
            Iterator i = participatingNodes.iterator();
            while(i.hasNext()){
                String node = (String)i.next();
                buf.append("\n" + INDENT + node);
            }
        }
        buf.append("\n\n" + ASEUtils.getString("LABC_NETWORK_PROTOCOL") + " " + c.getPrimaryInterconnect());

        // display servers data
        IServer[]  arr = c.getServersArray();
        // A server with a null agent port gets no block at all; with three servers where one has
        // no port, only two blocks are written, each headed by its id rather than its array
        // position.
        for(int i = 0; i <arr.length; i++){

            // Only add summary information for servers that have an agent port

            if(arr[i].getAgentPort() != null){

                buf.append("\n\n" + ASEUtils.getString("SDC_CLUSTER_INSTANCE_DLG") + " #" + arr[i].getId().toString());
                buf.append("\n    " + ASEUtils.getString("LABC_INSTANCE_NAME") + " " + arr[i].getName());
                buf.append("\n    " + ASEUtils.getString("LOG_PROP_LABC_SDC_INSTANCE_ID") + " " + arr[i].getId().toString());
                buf.append("\n    " + ASEUtils.getString("LABC_HOST") + " " + arr[i].getNode());
                buf.append("\n    " + ASEUtils.getString("LABC_AGENT_PORT") + " " + arr[i].getAgentPort());
                buf.append("\n    " + ASEUtils.getString("LABC_QUERY_PORT") + " " + arr[i].getQueryPort());
                buf.append("\n\n    " + ASEUtils.getString("LABC_PRIMARY_NETWORK_ADDRESS") + " " + arr[i].getPrimaryAddress());

                // The server's secondary address is printed only when the SO reports a secondary
                // network; otherwise a fixed text takes its place.
                if(so.hasSecondaryNetwork())
                    buf.append("\n    " + ASEUtils.getString("LABC_SECONDARY_NETWORK_ADDRESS") + " " + arr[i].getSecondaryAddress());
                else
                    buf.append("\n    " + ASEUtils.getString("LABC_SECONDARY_NETWORK_ADDRESS") + " " + ASEUtils.getString("DISP_NO_SECONDARY_NETWORK_ADDR"));

                buf.append("\n\n    " + ASEUtils.getString("LABC_SYBASE_HOME") + " " + arr[i].getSybaseHome());
                buf.append("\n    " + ASEUtils.getString("LABC_ASE_HOME") + " " + arr[i].getAseHome());
                buf.append("\n    " + ASEUtils.getString("LABC_INTERFACE_DIR") + " " + arr[i].getInterfacesPath());
                buf.append("\n    " + ASEUtils.getString("LABC_ENV_SCRIPT") + " " + arr[i].getEnvShellPath());
                buf.append("\n    " + ASEUtils.getString("LABC_CONFIG_FILE") + " " + arr[i].getConfigFile());
                buf.append("\n    " + ASEUtils.getString("LABC_LOG_FILE") + " " + arr[i].getLogFile());

                buf.append("\n\n    " + ASEUtils.getString("LABC_START_PARAMETERS") + " " + arr[i].getAddlRunParameters());
                buf.append("\n    " + ASEUtils.getString("LABC_TRACE_FLAGS") + " " + arr[i].getTraceflagsString());

                buf.append("\n\n    " + ASEUtils.getString("LABC_LSTDB"));
                buf.append("\n        " + ASEUtils.getString("LABC_DATABASE_NAME") + " " + arr[i].getTempdbDbName());
                buf.append("\n        " + ASEUtils.getString("LABC_DATABASE_SIZE") + " " + arr[i].getTempdbDbSize());
                buf.append("\n        " + ASEUtils.getString("LABC_DEVICE_NAME") + " " + arr[i].getTempdbDeviceName());
            }
        }

        // buf always starts with a newline, so the summary begins on the line after the leading
        // message.
        _go.summaryTextArea.setText(ASEUtils.getString("SDC_INSTANCE_SUMMARY_MESSAGE" ) +  buf.toString());

        return super.onSetActive();
    }



    /**
     * Checks the agent connections and offers to reconnect lost ones.
     */
    public int onWizardNext() {

        SDCClusterSO so  = (SDCClusterSO)((SDCClusterWizard)getParent()).getSO();

        // This is stored before the agent checks, so the SO holds the value even when this method
        // returns -1.
        so.setAutoStartCluster( _go.startClusterCheckbox.isSelected());

        Map agents = so.getParticipatingAgents();

        // Agents are checked in the map's iteration order. The first refused prompt or failed
        // reconnect returns at once, so later agents are never checked.
        for(Iterator i = agents.values().iterator(); i.hasNext();){
            SDCClusterAgentProxy p =(SDCClusterAgentProxy)i.next();

            if(!p.isConnectionValid()){
                ASEMessageText tmp = new ASEMessageText(
                    ASEUtils.getString("SDC_QUESTION_REESTABLISH_LOST_AGENT_CONNECTION"),
                                                    p.getHost() + ":" + p.getPort());

                // Any answer other than Yes stops here with -1.
                if(Support.showQuestionYesNo(getJDialog(),tmp.toString()) != JOptionPane.YES_OPTION){
                    // A No or a closed dialog returns -1, the same failure value the validation
                    // steps use, and no reconnect is tried.
                    return -1;
                }
                try{
                    p.reconnect();
                }
                catch(AgentConnectionException ex){
                       tmp = new ASEMessageText(
                                    ASEUtils.getString("SDC_ERROR"),
                                                    ex.getMessage());
                    // The error dialog shows the exception message wrapped in the SDC_ERROR text
                    // before -1 is returned.
                    Support.showError(null,this.getClass(), getJDialog(), tmp.toString());
                    return -1;
                }
            }
        }

        // 0 is reached only when every agent was valid or was reconnected; an empty map reaches it
        // straight away.
        return 0;
    }

}
// end
