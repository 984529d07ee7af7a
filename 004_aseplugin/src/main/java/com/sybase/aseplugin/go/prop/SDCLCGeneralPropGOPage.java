/*
 * Builds the general properties page of a logical cluster in an SDC as a two-column form, with
 * captions in column 0 and controls in column 1. It creates a pair of system view radio buttons
 * placed in one button group, and check boxes for automatic startup, fail-to-any and the system
 * and open roles. It also creates three combo boxes, for failover, down-routing and login
 * distribution modes, and ties each to its caption label. Every combo box starts empty, and no
 * items or listeners are added here. A glue cell in the last row absorbs extra space so the form
 * stays packed at the top.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.Box;

/**
 * SDC properties for Cluster Server general.
 */
public class SDCLCGeneralPropGOPage extends ASEBaseGridBagPanel implements ASEConstants
{
    /** View header. */
    public ASALabel viewLabel =
        new ASALabel(ASEUtils.getString("DNAME_SDC_LC_SYSTEM_VIEW"));

    /** Instance radio button. */
    public ASARadioButton systemViewInstanceRadioButton =
        new ASARadioButton(ASEUtils.getString("SDC_PROP_RADB_SYSTEM_VIEW_INSTANCE"));

    /** Cluster radio button. */
    public ASARadioButton systemViewClusterRadioButton;

    /** Automatic start/up checkbox. */
    public ASACheckBox startupAutomaticCheckBox;

    /** Failover mode label. */
    public ASALabel failoverLabel;

    /** Failover mode combo box. */
    public ASAComboBox failoverModeComboBox;

    /** Fail to any instance checkbox. */
    public ASACheckBox failToAnyCheckBox;

    /** Down-routing mode label. */
    public ASALabel downRoutingLabel;

    /** Down-routing mode combo box. */
    public ASAComboBox downRoutingModeComboBox;

    /** Login distribution header. */
    public ASALabel loginDistributionLabel;

    /** Login distribution mode combo box. */
    public ASAComboBox loginDistributionModeComboBox;

    /** Role header. */
    public ASALabel roleLabel;

    /** System role checkbox. */
    public ASACheckBox roleSystemCheckBox;

    /** Open role checkbox. */
    public ASACheckBox roleOpenCheckBox;

    /** Constructor. */
    public SDCLCGeneralPropGOPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // The instance radio button is already built by its field initializer, so only its
        // mnemonic is set here.
        systemViewInstanceRadioButton.setMnemonic(ASEUtils.getMnemonic("SDC_PROP_MNEM_SYSTEM_VIEW_INSTANCE"));
        systemViewClusterRadioButton =
            new ASARadioButton(ASEUtils.getString("SDC_PROP_RADB_SYSTEM_VIEW_CLUSTER"));
        systemViewClusterRadioButton.setMnemonic(ASEUtils.getMnemonic("SDC_PROP_MNEM_SYSTEM_VIEW_CLUSTER"));
        // Both radio buttons must exist before they are grouped, which is why the cluster button
        // is created first.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[]
        {
            systemViewInstanceRadioButton, systemViewClusterRadioButton
        });

        startupAutomaticCheckBox =
            new ASACheckBox(ASEUtils.getString("LABC_SDC_PROP_STARTUP_AUTOMATIC"));
        startupAutomaticCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_STARTUP_AUTOMATIC"));

        failoverLabel = new ASALabel(ASEUtils.getString("LABC_SDC_PROP_FAILOVER_MODE"));
        failoverModeComboBox = new ASAComboBox();
        // A combo box has no caption of its own, so the mnemonic goes on the label and the label
        // names the combo box as its target.
        failoverLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_FAILOVER_MODE"));
        failoverLabel.setLabelFor(failoverModeComboBox);

        failToAnyCheckBox = new ASACheckBox(ASEUtils.getString("LABC_SDC_PROP_FAILTOANY"));
        failToAnyCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_FAILTOANY"));

        downRoutingLabel = new ASALabel(ASEUtils.getString("LABC_SDC_PROP_DOWNROUTING_MODE"));
        // A new empty Vector is created for each combo box, so the two combo boxes never start
        // from one shared list object.
        Vector items = new Vector();
        downRoutingModeComboBox = new ASAComboBox(items);
        downRoutingLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_DOWNROUTING_MODE"));
        downRoutingLabel.setLabelFor(downRoutingModeComboBox);

        loginDistributionLabel =
            new ASALabel(ASEUtils.getString("LABC_SDC_PROP_LOGINDISTRIBUTION_MODE"));
        items = new Vector();
        loginDistributionModeComboBox = new ASAComboBox(items);
        loginDistributionLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_LOGINDISTRIBUTION_MODE"));
        loginDistributionLabel.setLabelFor(loginDistributionModeComboBox);

        roleLabel = new ASALabel(ASEUtils.getString("LABC_SDC_PROP_ROLES"));
        roleSystemCheckBox = new ASACheckBox(ASEUtils.getString("LABC_SDC_PROP_ROLE_SYSTEM"));
        roleSystemCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_ROLE_SYSTEM"));
        roleOpenCheckBox = new ASACheckBox(ASEUtils.getString("LABC_SDC_PROP_ROLE_OPEN"));
        roleOpenCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SDC_PROP_ROLE_OPEN"));

        // Lay out components.

        int row = 0;
        // Rows come out as 0 view and instance, 1 cluster, 2 startup, 3 failover mode, 4 fail to
        // any, 5 down-routing, 6 login distribution, 7 roles and system role, 8 open role, and 9
        // glue.
        add(viewLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // The two stacked radio buttons use INSETS_FIRST and INSETS_LAST in place of INSETS, as do
        // the two role check boxes below, to set the spacing within each stacked pair.
        add(systemViewInstanceRadioButton, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(systemViewClusterRadioButton, 1, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_LAST, 0, 0);

        // The startup check box has no caption label, so it spans both columns from column 0.
        add(startupAutomaticCheckBox, 0, ++row, 2, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(failoverLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // Each combo box gets horizontal weight 1 and horizontal fill, so column 1 widens with the
        // page while the captions keep their natural width.
        add(failoverModeComboBox, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Fail-to-any sits in column 1 under the failover combo box, with column 0 left empty on
        // that row.
        add(failToAnyCheckBox, 1, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(downRoutingLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(downRoutingModeComboBox, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(loginDistributionLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(loginDistributionModeComboBox, 1, row, 1, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(roleLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(roleSystemCheckBox, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(roleOpenCheckBox, 1, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_LAST, 0, 0);

        // With every row above at zero vertical weight, GridBagLayout would center the form
        // vertically. This glue, with weights of 1 and BOTH fill across both columns, takes the
        // spare space instead and keeps the form at the top.
        Component glue = Box.createGlue();
        add(glue, 0, ++row, 2, 1, 1, 1, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
