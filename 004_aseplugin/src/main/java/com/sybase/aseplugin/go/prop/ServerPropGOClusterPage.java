/*
 * Builds a properties page for a cluster configuration: a header, six label/value rows and a table
 * of instances. The constructor lays these out in two columns, using a running row counter. The
 * value labels and the instance list are public and are left unfilled here, so values arrive
 * through those fields. The LDAP server row starts hidden. The COLUMN_*_IDX fields give the
 * positions of the table's three columns, in the order their headers are passed.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class ServerPropGOClusterPage extends ASEBaseGridBagPanel
{
    public ASALabel clusterCfgLabel;
    public ASALabel maxInstanceLabel;
    public ASETextLabel maxInstanceTextLabel;
    public ASALabel installationModeLabel;
    public ASETextLabel installationModeTextLabel;
    public ASALabel membershipModeLabel;
    public ASETextLabel membershipModeTextLabel;
    public ASALabel LDAPServerLabel;
    public ASETextLabel LDAPServerTextLabel;
    public ASALabel quorumDevLabel;
    public ASETextLabel quorumDevTextLabel;
    public ASALabel masterDevLabel;
    public ASETextLabel masterDevTextLabel;
    public ASALabel instancesLabel;
    public ASAMultiList instancesMultiList;
    
    /**
     * These positions match the header array used when the list is created: name 0, node 1, port
     * 2. They are plain instance fields, so any reordering of the headers means changing these
     * values to match.
     */
    public int COLUMN_INSTANCE_NAME_IDX = 0;
    public int COLUMN_INSTANCE_NODE_IDX = 1;
    public int COLUMN_INSTANCE_PORT_IDX = 2;
    
    public ServerPropGOClusterPage()
    {        
        // The inset constants used below come from this base panel.
        super(ASEBaseGridBagPanel.PROPERTIES);
        
        // Label: Cluster config
        clusterCfgLabel = new ASALabel();
        clusterCfgLabel.setText(ASEUtils.getString("SERV_PROP_CLUSTER_CONFIGURATION_LABEL"));
        maxInstanceLabel = new ASALabel(ASEUtils.getString("SERV_PROP_CLUSTER_MAX_INSTANCE"));
        maxInstanceTextLabel = new ASETextLabel();
        installationModeLabel = new ASALabel(ASEUtils.getString("LABC_SDC_INSTALLATION_MODE"));
        installationModeTextLabel = new ASETextLabel();
        membershipModeLabel = new ASALabel(ASEUtils.getString("LABC_MEMBERSHIP_MODE"));
        membershipModeTextLabel = new ASETextLabel();
        // LDAP server row starts hidden
        LDAPServerLabel = new ASALabel(ASEUtils.getString("LABC_SDC_LDAP_SERVER"));
        LDAPServerLabel.setVisible(false);
        LDAPServerTextLabel = new ASETextLabel();
        // Both halves of the row have to be shown together. GridBagLayout ignores invisible
        // components, so while they stay hidden row 4 takes no height, although its index stays
        // reserved.
        LDAPServerTextLabel.setVisible(false);
        quorumDevLabel = new ASALabel(ASEUtils.getString("SERV_PROP_CLUSTER_QUORUM_DEV"));
        quorumDevTextLabel = new ASETextLabel();
        masterDevLabel = new ASALabel(ASEUtils.getString("SERV_PROP_CLUSTER_MASTER_DEV"));
        masterDevTextLabel = new ASETextLabel();
        instancesLabel = new ASALabel(ASEUtils.getString("MSG_INSTANCES"));
        // The header order sets the column order that the three COLUMN_INSTANCE_*_IDX fields refer
        // to.
        instancesMultiList = new ASAMultiList(new String[]{ASEUtils.getString("SERV_PROP_CLUSTER_INSTANCE_NAME_HEADER"),
                ASEUtils.getString("SERV_PROP_CLUSTER_INSTANCE_NODE_HEADER"),
                ASEUtils.getString("SERV_PROP_CLUSTER_INSTANCE_PORT_HEADER")});
        // At most one instance row can be selected.
        instancesMultiList.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // An 80 by 60 preferred size is only a starting point; the cell weights given to the list
        // below let it grow.
        instancesMultiList.getScrollPane().setPreferredSize(new Dimension(80, 60));
        // Dragging a column border resizes only that column and its right neighbour.
        instancesMultiList.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        // terminateEditOnFocusLost is the Swing JTable client property that stops an in-progress
        // cell edit when focus leaves the table. Without it, an edit can stay open after the user
        // moves elsewhere.
        instancesMultiList.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        
        // Rows traced: 0 header, 1 max instances, 2 installation mode, 3 membership mode, 4 LDAP
        // server, 5 quorum device, 6 master device, 7 instances, 8 glue.
        int     yIndent=0;
        Insets  insets = INSETS;

        Component box;
        
        //
        // Set up the layout associated will all the components:
        //

        add(clusterCfgLabel, 
          0, 
          yIndent, 
          1, 
          1, 
          0.0, 
          0.0,
          GridBagConstraints.WEST, 
          GridBagConstraints.NONE, 
          insets, 
          0, 
          0);
          
        // Label: Max instance
        add(maxInstanceLabel, 
          0, 
          ++yIndent, 
          1, 
          1, 
          0.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.NONE, 
          INSETS_INDENT, 
          0, 
          0);
        // Value cells weigh 1.0 horizontally, so column 1 takes the extra width. Labels use
        // INSETS_INDENT so they sit under the header.
        add(maxInstanceTextLabel, 
          1, 
          yIndent, 
          1, 
          1, 
          1.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.HORIZONTAL, 
          insets, 
          0, 
          0);
        
        // Label:Installation Mode       
        add(installationModeLabel, 
          0, 
          ++yIndent, 
          1, 
          1, 
          0.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.NONE, 
          INSETS_INDENT, 
          0, 
          0);
        add(installationModeTextLabel, 
          1, 
          yIndent, 
          1, 
          1, 
          1.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.HORIZONTAL, 
          insets, 
          0, 
          0);
        
          // Label:Membership Mode
        add(membershipModeLabel, 
          0, 
          ++yIndent, 
          1, 
          1, 
          0.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.NONE,  
          INSETS_INDENT, 
          0, 
          0);
        add(membershipModeTextLabel, 
          1, 
          yIndent, 
          1, 
          1, 
          1.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.HORIZONTAL, 
          insets, 
          0, 
          0);
                 
        // Label: LDAP Server
        add(LDAPServerLabel, 
          0, 
          ++yIndent, 
          1, 
          1, 
          0.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.NONE, 
          INSETS_INDENT, 
          0, 
          0);
        // Row 4 is allocated in every case, but it collapses to nothing while both of its
        // components are hidden.
        add(LDAPServerTextLabel, 
          1, 
          yIndent, 
          1, 
          1, 
          1.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.HORIZONTAL, 
          insets, 
          0, 
          0);
                
        // Label: Quorum device
        add(quorumDevLabel, 
          0, 
          ++yIndent, 
          1, 
          1, 
          0.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.NONE, 
          INSETS_INDENT, 
          0, 
          0);
        add(quorumDevTextLabel, 
          1, 
          yIndent, 
          1, 
          1, 
          1.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.HORIZONTAL, 
          insets, 
          0, 
          0);
        
            // Label: Master device
        add(masterDevLabel, 
          0, 
          ++yIndent, 
          1, 
          1, 
          0.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.NONE, 
          INSETS_INDENT, 
          0, 
          0);
        add(masterDevTextLabel, 
          1, 
          yIndent, 
          1, 
          1, 
          1.0, 
          0.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.HORIZONTAL, 
          insets, 
          0, 
          0);
        
        // Label: Instances
        add(instancesLabel, 
          0, 
          ++yIndent, 
          1, 
          1, 
          0.0, 
          0.0, 
          GridBagConstraints.NORTHWEST, 
          GridBagConstraints.NONE, 
          insets, 
          0, 
          0);
        // The scroll pane, not the list itself, goes into the layout. A weight of 1.0 both ways
        // with BOTH fill lets the table grow, and it shares the spare height equally with the glue
        // row.
        add(instancesMultiList.getScrollPane(), 
          1, 
          yIndent, 
          1, 
          1, 
          1.0, 
          1.0, 
          GridBagConstraints.WEST, 
          GridBagConstraints.BOTH, 
          insets, 
          0, 
          0);
        
        //
        // Dummy component to use up all extra space
        //
        box = Box.createGlue();
        // The final glue row spans to the end of the row, since a width of 0 is
        // GridBagConstraints.REMAINDER. It soaks up leftover space so the rows stay packed at the
        // top.
        add(box, 
          0, 
          ++yIndent, 
          0, 
          1, 
          1.0, 
          1.0, 
          GridBagConstraints.CENTER, 
          GridBagConstraints.BOTH, 
          INSETS_NONE, 
          0, 
          0);
        
       
    }
}
