/*
 * Builds a preferences page of provider-wide settings. It holds single checkboxes, interval and
 * port entries made of a checkbox, a spin box and a unit label, two device checks, options for
 * remembering servers and passwords, and a restore-defaults button. The constructor first creates
 * each control, or finishes one built by a field initializer, giving it a resource-string caption
 * and usually a keyboard mnemonic. It then stacks them in one grid-bag column, one row per
 * setting, with a glue row and the restore button at the bottom. Multi-part settings are wrapped
 * in nested ASEMnemGridBagPanel containers, so each group fills one outer cell. Everything is
 * exposed as public fields, and no listeners are attached here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.util.ds.uaf.SyUAF;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProviderPropSettingsGOPage extends ASEBaseGridBagPanel {

    /**
     * super(...) runs first, then the field initializers for alwaysDisplayCheckBox and
     * showMDICheckBox, and only then this body.
     */
    public ProviderPropSettingsGOPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // alwaysDisplayCheckBox already exists because its field initializer has run, so only its
        // mnemonic is set here. The other controls are created in this body and must be assigned
        // before the layout code below adds them; until then they are null.
        alwaysDisplayCheckBox
            .setMnemonic(ASEUtils.getMnemonic("ASE_PROP_MNEM_ALWAYS_DISPLAY"));
        showWarningCheckBox = new ASACheckBox(ASEUtils
            .getString("ASE_PROP_CHKB_SHOW_WARNING"));
        showWarningCheckBox
            .setMnemonic(ASEUtils.getMnemonic("ASE_PROP_MNEM_SHOW_WARNING"));
        loginTimeoutCheckBox = new ASACheckBox(ASEUtils
            .getString("PROVIDER_PROP_CHKB_LOGIN_TIMEOUT"));
        loginTimeoutCheckBox
            .setMnemonic(ASEUtils.getMnemonic("PROVIDER_PROP_MNEM_LOGIN_TIMEOUT"));
        // The login timeout box is built with the arguments 30, 1 and 999, the same as the process
        // refresh and server check boxes below. The three-digit preferred width fits 999.
        loginTimeoutSpinBox =
            new ASASpinBox(30, 1, 999);
        loginTimeoutSpinBox.setPreferredWidthToDigits(3);
        // The seconds caption uses the MSG_SECONDS string, as the process refresh row does, while
        // the server check row uses MSG_MINUTES.
        loginTimeoutSecondsLabel = new ASALabel(ASEUtils
            .getString("MSG_SECONDS"));
        processFolderRefreshCheckBox = new ASACheckBox(ASEUtils
            .getString("PROVIDER_PROP_CHKB_PROCESS_REFRESH"));
        processFolderRefreshCheckBox.setMnemonic(ASEUtils
            .getMnemonic("PROVIDER_PROP_MNEM_PROCESS_REFRESH"));
        processFolderRefreshSpinBox = new ASASpinBox(30, 1, 999);
        processFolderRefreshSpinBox.setPreferredWidthToDigits(3);
        processFolderRefreshSecondsLabel = new ASALabel(ASEUtils.getString("MSG_SECONDS"));
        useUAFCheckBox = new ASACheckBox(ASEUtils.getString("PROVIDER_PROP_CHKB_USE_UAF"));
        useUAFCheckBox.setMnemonic(ASEUtils.getMnemonic("PROVIDER_PROP_MNEM_USE_UAF"));
        checkServerCheckBox = new ASACheckBox(ASEUtils
            .getString("PROVIDER_PROP_CHKB_CHECK_SERVER_STATUS"));
        checkServerCheckBox
            .setMnemonic(ASEUtils.getMnemonic("PROVIDER_PROP_MNEM_CHECK_SERVER_STATUS"));
        checkServerSpinBox = new ASASpinBox(30, 1, 999);
        checkServerSpinBox.setPreferredWidthToDigits(3);
        minutesLabel = new ASALabel(ASEUtils.getString("MSG_MINUTES"));
        agentPortCheckBox = new ASACheckBox(ASEUtils
            .getString("PROVIDER_PROP_CHKB_AGENT_PORT"));
        agentPortCheckBox.setMnemonic(ASEUtils
            .getMnemonic("PROVIDER_PROP_MNEM_AGENT_PORT"));
        // The port box starts from SyUAF.DEFAULT_RMI_PORT with the arguments 1025 and 65535, the
        // largest TCP port number. Unlike the interval boxes it gets no three-digit width, since
        // 65535 has five digits.
        agentPortSpinBox = new ASASpinBox(SyUAF.DEFAULT_RMI_PORT, 1025, 65535);
        byDefaultLabel = new ASALabel(ASEUtils.getString("PROVIDER_PROP_LABC_BY_DEFAULT"));
        // The two device checks get captions but are given no mnemonic in this constructor.
        checkIOFencingCheckBox = new ASACheckBox(ASEUtils
                .getString("SDC_CHECK_IOFENCING_LABEL"));
        checkVCSBasedDeviceCheckBox = new ASACheckBox(ASEUtils
                .getString("SDC_CHECK_VCS_BASED_DEVICE_LABEL"));
        agentAttributesOperationsCheckBox = new ASACheckBox(ASEUtils
            .getString("PROVIDER_PROP_CHKB_AGENT_ATTRIBUTES_OPERATIONS"));
        
        agentAttributesOperationsCheckBox.setMnemonic(ASEUtils.getMnemonic("PROVIDER_PROP_MNEM_AGENT_ATTRIBUTES_OPERATIONS"));
        rememberServerCheckBox = new ASACheckBox(
                ASEUtils.getString("PROVIDER_PROP_LABC_REMEMBER_SERVER"));
        rememberServerCheckBox
                .setMnemonic(ASEUtils.getMnemonic("PROVIDER_PROP_MNEM_REMEMBER_SERVER"));
        rememberPasswordCheckBox = new ASACheckBox(
                ASEUtils.getString("PROVIDER_PROP_LABC_REMEMBER_PASSWORD"));
        rememberPasswordCheckBox
                .setMnemonic(ASEUtils.getMnemonic("PROVIDER_PROP_MNEM_REMEMBER_PASSWORD"));
        deletePasswordsButton = new ASAButton(
                ASEUtils.getString("PROVIDER_PROP_BTTN_DELETE_PASSWORD"));
        deletePasswordsButton
                .setMnemonic(ASEUtils.getMnemonic("PROVIDER_PROP_MNEM_DELETE_PASSWORD"));
        deletePasswordsLabel = new ASALabel(
                ASEUtils.getString("PROVIDER_PROP_LABC_DELETE_PASSWORD"));
        restoreFolderCheckBox = new ASACheckBox(
                ASEUtils.getString("PROVIDER_PROP_LABC_RESTORE_FOLDER"));
        restoreFolderCheckBox
                .setMnemonic(ASEUtils.getMnemonic("PROVIDER_PROP_MNEM_RESTORE_FOLDER"));
        showToolbarButtonTextCheckBox = new ASACheckBox(
                ASEUtils.getString("PROVIDER_PROP_LABC_SHOW_TOOLBAR_TEXT"));
        showToolbarButtonTextCheckBox
            .setMnemonic(ASEUtils.
                getMnemonic(
                        "PROVIDER_PROP_MNEM_SHOW_TOOLBAR_TEXT"));
        restoreButton = new ASAButton
            (ASEUtils.getString("BTTN_OPT_RESTORE_DEFAULTS"));
        restoreButton.setMnemonic
            (ASEUtils.getMnemonic("MNEM_OPT_RESTORE_DEFAULTS"));

        // always display checkbox
        int row = 0;
        // Row 0 uses INSETS_FIRST and later top-level rows use INSETS_MIDDLE or
        // INSETS_INDENT_MIDDLE. Every one has weight 0, so rows keep their preferred size and
        // surplus space goes only to the glue row.
        add(alwaysDisplayCheckBox, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_FIRST, 0, 0);

        // show warning checkbox
        row++;
        add(showWarningCheckBox, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_MIDDLE, 0, 0);

        // login timeout
        ASEMnemGridBagPanel loginTimeoutPanel = new ASEMnemGridBagPanel(
            INSETS_NONE);
        // Inside a group, the checkbox takes INSETS_NONE so its left edge lines up with the plain
        // checkboxes in the outer column. The spin box and unit label take INSETS to leave gaps
        // between the parts.
        loginTimeoutPanel.add(loginTimeoutCheckBox, 0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_NONE, 0, 0);
        loginTimeoutPanel.add(loginTimeoutSpinBox, 1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
            0);
        loginTimeoutPanel.add(loginTimeoutSecondsLabel, 2, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
            0);

        row++;
        // The whole login timeout group goes into a single outer cell on row 2, so its three parts
        // stay on one line together.
        add(loginTimeoutPanel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_MIDDLE, 0, 0);

        // process folder refresh
        ASEMnemGridBagPanel processFolderRefreshPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        processFolderRefreshPanel.add(processFolderRefreshCheckBox, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        processFolderRefreshPanel.add(processFolderRefreshSpinBox, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        processFolderRefreshPanel.add(processFolderRefreshSecondsLabel, 2, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        row++;
        add(processFolderRefreshPanel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_MIDDLE, 0, 0);

        row++;
        // The UAF option is a plain single checkbox. The groups that follow it, up to the device
        // panel, switch to INSETS_INDENT_MIDDLE.
        add(useUAFCheckBox, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);

        // check server status
        ASEMnemGridBagPanel checkServerPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        checkServerPanel.add(checkServerCheckBox, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        checkServerPanel.add(checkServerSpinBox, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        checkServerPanel.add(minutesLabel, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        row++;
        // INSETS_INDENT_MIDDLE instead of INSETS_MIDDLE places this group, and the next three,
        // indented under the UAF checkbox row.
        add(checkServerPanel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_INDENT_MIDDLE, 0, 0);

        // The agent port group follows the interval groups' pattern: checkbox in column 0, spin
        // box in column 1, caption in column 2.
        ASEMnemGridBagPanel agentPortPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        agentPortPanel.add(agentPortCheckBox, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        agentPortPanel.add(agentPortSpinBox, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        agentPortPanel.add(byDefaultLabel, 2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        row++;
        add(agentPortPanel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_INDENT_MIDDLE, 0, 0);

        // agent attributes operations
        ASEMnemGridBagPanel agentAttributesPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        // This panel holds a single control. Wrapping it still gives it the same nesting and
        // indented insets as the groups around it.
        agentAttributesPanel.add(agentAttributesOperationsCheckBox, 0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);
        
        row++;
        add(agentAttributesPanel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_INDENT_MIDDLE, 0, 0);
        
        // shared disk device panel
        ASEMnemGridBagPanel deviceAttributesPanel = new ASEMnemGridBagPanel
            (INSETS_NONE);
        deviceAttributesPanel.add
            (checkIOFencingCheckBox, 0, 0, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE,
             INSETS_NONE, 0, 0);
        // The second device check goes in column 0, row 1 of the inner panel, so the two checks
        // stack vertically within one outer cell.
        deviceAttributesPanel.add
            (checkVCSBasedDeviceCheckBox, 0, 1, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE,
             INSETS_NONE, 0, 0);
        row++;
        add(deviceAttributesPanel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_INDENT_MIDDLE, 0, 0);
        
        // parent checkbox
        row++;
        add(rememberServerCheckBox, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_MIDDLE, 0, 0);

        row++;
        add(rememberServerCheckBox, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_MIDDLE, 0, 0);

        // child checkbox
        row++;
        // The remember-password checkbox uses INSETS_INDENT_MIDDLE, as does the delete-passwords
        // panel after it, setting both under the remember-server row.
        add(rememberPasswordCheckBox, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_INDENT_MIDDLE, 0, 0);
        
        // delete password panel
        ASEMnemGridBagPanel deletePasswordsPanel = new ASEMnemGridBagPanel
            (INSETS_NONE);
        // In this group the caption comes first in column 0 and the button in column 1. That is
        // the reverse of the checkbox groups, where the control leads.
        deletePasswordsPanel.add
            (deletePasswordsLabel, 0, 0, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE,
             INSETS_NONE, 0, 0);
        deletePasswordsPanel.add
            (deletePasswordsButton, 1, 0, 1, 1, 0.0, 0.0,
             GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0,
             0);
        row++;
        add(deletePasswordsPanel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_INDENT_MIDDLE, 0, 0);

        // restore folder checkbox
        row++;
        // The restore-folder and toolbar-text rows return to INSETS_MIDDLE and are not indented.
        add(restoreFolderCheckBox, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_MIDDLE, 0, 0);

        // show toolbar button text checkbox
        row++;
        add(showToolbarButtonTextCheckBox, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            INSETS_MIDDLE, 0, 0);
        
                
        final Component verticalGlue = Box.createGlue();
        row++;
        // The glue spans to the end of the row with both weights at 1.0, so it takes all surplus
        // width and height. The settings rows stay packed at the top and the restore button is
        // pushed to the bottom.
        add(verticalGlue, 0, row, 0, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                INSETS_NONE, 0, 0);
        
        // restore defaults button
        row++;
        // The glue's weightx of 1.0 widens column 0 to the panel's width, so the EAST anchor
        // places the button at the bottom-right corner.
        add(restoreButton, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

    }

    /**
     * This control is initialized where it is declared, unlike most fields below, which are
     * declared without a value and assigned in the constructor.
     */
    public ASACheckBox alwaysDisplayCheckBox = new ASACheckBox(ASEUtils
        .getString("ASE_PROP_CHKB_ALWAYS_DISPLAY"));
    public ASACheckBox showWarningCheckBox;
    /** The 12.5.4 page's MDI preference, which that page kept hidden; this page does not lay it out. */
    public ASACheckBox showMDICheckBox = new ASACheckBox(ASEUtils.getString("ASE_PROP_CHKB_MDI"));
    public ASACheckBox loginTimeoutCheckBox;
    /**
     * The three interval spin boxes and the port spin box are public fields; this class itself
     * never reads or stores their values.
     */
    public ASASpinBox loginTimeoutSpinBox;
    public ASALabel loginTimeoutSecondsLabel;
    public ASACheckBox processFolderRefreshCheckBox;
    public ASASpinBox processFolderRefreshSpinBox;
    public ASALabel processFolderRefreshSecondsLabel;
    public ASACheckBox useUAFCheckBox;
    public ASACheckBox checkServerCheckBox;
    public ASASpinBox checkServerSpinBox;
    public ASALabel minutesLabel;
    /**
     * agentPortCheckBox shares one row with agentPortSpinBox and byDefaultLabel, which is placed
     * after the spin box.
     */
    public ASACheckBox agentPortCheckBox;
    public ASASpinBox agentPortSpinBox;
    public ASACheckBox checkIOFencingCheckBox;
    public ASACheckBox checkVCSBasedDeviceCheckBox;
    public ASALabel byDefaultLabel;
    public ASACheckBox agentAttributesOperationsCheckBox;

    public ASACheckBox rememberServerCheckBox;
    public ASACheckBox rememberPasswordCheckBox;
    public ASALabel deletePasswordsLabel;
    /**
     * deletePasswordsButton and restoreButton get captions and mnemonics here, but no action is
     * attached to either in this class.
     */
    public ASAButton deletePasswordsButton;
    public ASACheckBox restoreFolderCheckBox;
    public ASACheckBox showToolbarButtonTextCheckBox;
    public ASAButton restoreButton;
	
}
