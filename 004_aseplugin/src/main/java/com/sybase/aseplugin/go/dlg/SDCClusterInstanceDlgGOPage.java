/*
 * Builds a Swing form for entering one cluster instance's settings and lets a separate controller
 * fill it, read it and watch it. The constructor assembles a General tab and an Advanced tab from
 * sub-panels, each built by a private create method the first time its public getter is called. It
 * also builds a local installation panel that becomes a tab only when setLocalPanelVisible(true)
 * is called. Setters trim their input and turn null into an empty string, getters return trimmed
 * text, and the address getters report an empty string for a disabled combo. A controller attaches
 * one listener object with addListeners, which registers it according to the interfaces it
 * implements, and then uses the is... methods to tell which control raised an event.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.asa.ASATabbedPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Exposes many controls as public fields; the accessor methods below add trimming and null
 * handling on top of those same controls.
 */
public class SDCClusterInstanceDlgGOPage extends ASABaseGridBagPanel {

    // General panel: name panel
    private ASEMultiLineLabel dialogDescLabel;
    private ASABaseGridBagPanel namePanel;
    public ASALabel nameLabel;
    public ASETextField nameTextField;
    public ASALabel nodeLabel;
    /**
     * Made non-editable in createNamePanel, so the user can only pick an entry put there by
     * loadNodesCombo or setSelectedNode.
     */
    public ASAComboBox nodeComboBox;
    public ASALabel portLabel;
    public ASASpinBox queryPortSpinBox;
    /**
     * Shares its label text with the three auxiliary check buttons, so a controller can tell them
     * apart by comparing the event source with these public fields. It is the only one of the four
     * given a mnemonic.
     */
    public ASAButton checkPortButton;
    // Advanced panel: protocol panel
    private ASABaseGridBagPanel protocolPanel;
    /**
     * Created and placed by createNamePanel, not createProtocolPanel, so the starting port row
     * appears on the General tab below the query port row.
     */
    public ASALabel startingPortLabel;
    public ASASpinBox startingPortSpinBox;
    /**
     * Its text can be replaced later through setAddrDescLabel.
     */
    private ASEMultiLineLabel addressDescLabel;
    private ASALabel primAddrLabel;
    /**
     * Editable, so the user may type an address rather than pick a loaded one.
     */
    public ASAComboBox primAddrComboBox;
    private ASALabel secAddrLabel;
    /**
     * Disabled by customizeAddresses(false) or showSecAddr(false); while it is disabled,
     * getSelectedSecAddr returns an empty string whatever the combo shows.
     */
    public ASAComboBox secAddrComboBox;
    // Local installation panel: local configuration panel
    private ASABaseGridBagPanel localConfigPanel;
    public ASALabel sybaseHomeLabel;
    public JTextField sybaseHomeTextField;
    public ASALabel aseHomeLabel;
    public ASETextField aseHomeTextField;
    public ASALabel interfaceLabel;
    public ASETextField interfaceTextField;
    public ASALabel envScriptLabel;
    public ASETextField envScriptTextField;
    public ASALabel configLabel;
    public ASETextField configTextField;
    // General panel: paths panel
    private ASABaseGridBagPanel pathsPanel;
    /**
     * Filled by setLogFile and read by getLogFile; its document also receives any DocumentListener
     * passed to addListeners.
     */
    public ASETextField logFileTextField;
    // General panel: auxiliary servers
    private ASABaseGridBagPanel auxServerPortsPanel;
    private ASALabel backupServerPortLabel;
    public ASASpinBox backupServerPortSpinBox;
    private ASALabel xpServerPortLabel;
    public ASASpinBox xpServerPortSpinBox;
    private ASALabel monitorServerPortLabel;
    public ASASpinBox monitorServerPortSpinBox;
    public ASAButton checkBSPortButton;
    public ASAButton checkXPPortButton;
    public ASAButton checkMSPortButton;
    // Advanced panel: start up panel
    private ASABaseGridBagPanel startUpPanel;
    public ASETextField traceFlagsTextField;
    public ASETextField startParamsTextField;
    // The main tabbed pane and its tabs
    private ASATabbedPane contentTabPane = new ASATabbedPane();
    private ASABaseGridBagPanel generalASAPanel = new ASABaseGridBagPanel();
    private ASABaseGridBagPanel advancedASAPanel = new ASABaseGridBagPanel();
    /**
     * Fully built in the constructor but not shown until setLocalPanelVisible adds it as a tab.
     */
    private ASABaseGridBagPanel localASAPanel = new ASABaseGridBagPanel();

    /**
     * Builds all three tab panels. The getter calls here create every sub-panel and every control
     * field, so all later methods can use those fields without null checks.
     */
    public SDCClusterInstanceDlgGOPage() {
        super();
        contentTabPane.addTab(ASEUtils.getString("MSG_GENERAL"), generalASAPanel);
        contentTabPane.addTab(ASEUtils.getString("MSG_ADVANCED"), advancedASAPanel);
        int row = 0;
        // initial dialog structure
        dialogDescLabel = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_INSTANCE_DLG_DESC"));
        // The description occupies row 0 and each following add pre-increments row. The name,
        // auxiliary ports and paths panels therefore land on rows 1, 2 and 3, and the glue lands
        // on row 4.
        generalASAPanel.add(dialogDescLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        generalASAPanel.add(getNamePanel(), 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        generalASAPanel.add(getAuxServerPortsPanel(), 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        generalASAPanel.add(getPathsPanel(), 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        // this glue is added to inform the generalASAPanel to align all component on the top
        generalASAPanel.add(Box.createGlue(), 1, ++row, GridBagConstraints.REMAINDER, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

        // The counter restarts for the Advanced tab. Because of the pre-increment, the protocol
        // panel lands on row 1, the start up panel on row 2 and the glue on row 3.
        row = 0;
        advancedASAPanel.add(getProtocolPanel(), 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        advancedASAPanel.add(getStartUpPanel(), 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        // this glue is added to inform the advancedASAPanel to align all component on the top
        advancedASAPanel.add(Box.createGlue(), 1, ++row, GridBagConstraints.REMAINDER, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

        //add tabbedpane to main panel.
        this.add(contentTabPane, 0, 0, GridBagConstraints.REMAINDER, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

        // this is used for local installation
        row = 0;
        // Kept in a local variable because no method changes this description afterwards.
        ASEMultiLineLabel localInstallationDescLabel = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_INSTANCE_LOCAL_INSTALLATION_DESC"));
        localASAPanel.add(localInstallationDescLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        localASAPanel.add(getLocalConfigPanel(), 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
    }

    /**
     * Creates the panel on the first call and returns the same instance afterwards; the other
     * panel getters follow the same pattern.
     */
    public ASABaseGridBagPanel getNamePanel() {
        if (namePanel == null) {
            createNamePanel();
        }
        return namePanel;
    }

    /**
     * Builds the instance name, node, query port and starting port rows. Only the query port row
     * has a third column, for the check button; the name, node and starting port fields span to
     * the end of their rows instead.
     */
    private void createNamePanel() {
        // create name panel
        namePanel = new ASABaseGridBagPanel();

        // instance name
        nameLabel = new ASALabel(ASEUtils.getString("LABC_INSTANCE_NAME"));
        nameLabel.setToolTipText(ASEUtils.getString("SDC_CLUSTER_INSTANCE_NAME_DESC"));
        nameLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_INSTANCE_NAME"));

        nameTextField = new ASETextField();
        nameLabel.setLabelFor(nameTextField);
        nameTextField.setPreferredWidth(180);

        // node
        nodeLabel = new ASALabel(ASEUtils.getString("LABC_NODE"));
        nodeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_NODE"));

        nodeComboBox = new ASAComboBox();
        nodeComboBox.setEditable(false);
        nodeLabel.setLabelFor(nodeComboBox);

        // query port
        portLabel = new ASALabel(ASEUtils.getString("LABC_QUERY_PORT"));
        portLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_QUERY_PORT"));

        queryPortSpinBox = new ASASpinBox(5000, 1025, 65535);
        portLabel.setLabelFor(queryPortSpinBox);

        // check ports button
        checkPortButton = new ASAButton(ASEUtils.getString("SDC_CLUSTER_CHECK_PORT_BUTTON"));
        checkPortButton.setToolTipText(ASEUtils.getString("BTTN_VALIDATE_PORTS_TOOLTIP"));
        checkPortButton.setMnemonic(ASEUtils.getMnemonic("SDC_CLUSTER_CHECK_PORT_MNEM"));

        // starting port
        startingPortLabel = new ASALabel(ASEUtils.getString("LABC_STARTING_PORT"));
        startingPortLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_STARTING_PORT"));

        startingPortSpinBox = new ASASpinBox(5000, 1025, 65535);
        startingPortLabel.setLabelFor(startingPortSpinBox);

        int row = 0;
        namePanel.add(nameLabel, 0, row, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        namePanel.add(nameTextField, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        namePanel.add(nodeLabel, 0, ++row, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        namePanel.add(nodeComboBox, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        namePanel.add(portLabel, 0, ++row, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        namePanel.add(queryPortSpinBox, 1, row, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        namePanel.add(checkPortButton, 2, row, GridBagConstraints.REMAINDER, 1, 0.2D, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        namePanel.add(startingPortLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        namePanel.add(startingPortSpinBox, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    /**
     * Follows the same create-once pattern as getNamePanel.
     */
    public ASABaseGridBagPanel getProtocolPanel() {
        if (protocolPanel == null) {
            createProtocolPanel();
        }
        return protocolPanel;
    }

    /**
     * Builds a description above the primary and secondary address rows. Both combos are editable,
     * so an address that is not in the list can be typed.
     */
    private void createProtocolPanel() {
        // create address panel
        protocolPanel = new ASABaseGridBagPanel();

        // PRIMARY network protocol panel description
        addressDescLabel = new ASEMultiLineLabel(ASEUtils.getString("DISP_INSTANCE_PRI_NETWORK_ADDR_DESC"));

        // Primary combo
        primAddrLabel = new ASALabel(ASEUtils.getString("LABC_PRIMARY"));
        primAddrLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PRIMARY"));
        primAddrComboBox = new ASAComboBox();
        primAddrComboBox.setEditable(true);
        primAddrLabel.setLabelFor(primAddrComboBox);

        // SECONDARY network protocol label
        secAddrLabel = new ASALabel(ASEUtils.getString("LABC_SECONDARY"));
        secAddrLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SECONDARY"));

        // Secondary combo
        secAddrComboBox = new ASAComboBox();
        secAddrComboBox.setEditable(true);
        secAddrLabel.setLabelFor(secAddrComboBox);

        int row = 0;
        // row++ places the description at row 0 before advancing, so the primary row is row 1 and
        // ++row puts the secondary row at row 2. The literal 0, passed where other calls pass
        // GridBagConstraints.REMAINDER, is that constant's own value.
        protocolPanel.add(addressDescLabel, 0, row++, 0, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS, 0, 0);

        protocolPanel.add(primAddrLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        protocolPanel.add(primAddrComboBox, 1, row, 0, 1, 1.0D, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        protocolPanel.add(secAddrLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        protocolPanel.add(secAddrComboBox, 1, row, 0, 1, 1.0D, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    public ASABaseGridBagPanel getPathsPanel() {
        if (pathsPanel == null) {
            createPathsPanel();
        }
        return pathsPanel;
    }

    /**
     * Builds a description row and a single log file row. The label is a local variable because
     * later code touches only the text field.
     */
    private void createPathsPanel() {
        // create paths panel
        pathsPanel = new ASABaseGridBagPanel();

        ASEMultiLineLabel pathsDescLabel = new ASEMultiLineLabel(ASEUtils.getString("CLUSTER_INSTANCE_LOGFILE_DESC"));

        ASALabel logFileLabel = new ASALabel(ASEUtils.getString("LABC_LOG_FILE"));
        logFileLabel.setToolTipText(ASEUtils.getString("SDC_CLUSTER_INSTANCE_ERROR_LOG_TOOLTIP"));
        logFileLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_LOG_FILE"));

        logFileTextField = new ASETextField();
        logFileLabel.setLabelFor(logFileTextField);

        int row = 0;
        pathsPanel.add(pathsDescLabel, 0, row, 0, 1, 0.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        pathsPanel.add(logFileLabel, 0, ++row, 1, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        pathsPanel.add(logFileTextField, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    public ASABaseGridBagPanel getAuxServerPortsPanel() {
        if (auxServerPortsPanel == null) {
            createAuxServerPortsPanel();
        }
        return auxServerPortsPanel;
    }

    /**
     * Builds three rows of label, spin box and check button, one each for the backup, XP and
     * monitor servers. col stays 0, so every row uses columns 0, 1 and 2.
     */
    private void createAuxServerPortsPanel() {
        auxServerPortsPanel = new ASABaseGridBagPanel();

        // Backup server port
        backupServerPortLabel = new ASALabel(ASEUtils.getString("AUXILIARY_SERVER_CCW_SPECIFY_BS_PORT_LABEL"));
        backupServerPortSpinBox = new ASASpinBox(5000, 1025, 65535);
        checkBSPortButton = new ASAButton(ASEUtils.getString("SDC_CLUSTER_CHECK_PORT_BUTTON"));
        checkBSPortButton.setToolTipText(ASEUtils.getString("BTTN_VALIDATE_PORTS_TOOLTIP"));

        // XP server port
        xpServerPortLabel = new ASALabel(ASEUtils.getString("AUXILIARY_SERVER_CCW_SPECIFY_XP_PORT_LABEL"));
        xpServerPortSpinBox = new ASASpinBox(5000, 1025, 65535);
        checkXPPortButton = new ASAButton(ASEUtils.getString("SDC_CLUSTER_CHECK_PORT_BUTTON"));
        checkXPPortButton.setToolTipText(ASEUtils.getString("BTTN_VALIDATE_PORTS_TOOLTIP"));

        // Monitor Server port
        monitorServerPortLabel = new ASALabel(ASEUtils.getString("AUXILIARY_SERVER_CCW_SPECIFY_MS_PORT_LABEL"));
        monitorServerPortSpinBox = new ASASpinBox(5000, 1025, 65535);
        checkMSPortButton = new ASAButton(ASEUtils.getString("SDC_CLUSTER_CHECK_PORT_BUTTON"));
        checkMSPortButton.setToolTipText(ASEUtils.getString("BTTN_VALIDATE_PORTS_TOOLTIP"));

        int row = 0;
        int col = 0;
        auxServerPortsPanel.add(backupServerPortLabel, col, row, 1, 1, 0.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        auxServerPortsPanel.add(backupServerPortSpinBox, col + 1, row, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        auxServerPortsPanel.add(checkBSPortButton, col + 2, row, GridBagConstraints.REMAINDER, 1, 0.2D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        auxServerPortsPanel.add(xpServerPortLabel, col, ++row, 1, 1, 0.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        auxServerPortsPanel.add(xpServerPortSpinBox, col + 1, row, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        auxServerPortsPanel.add(checkXPPortButton, col + 2, row, GridBagConstraints.REMAINDER, 1, 0.2D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        auxServerPortsPanel.add(monitorServerPortLabel, col, ++row, 1, 1, 0.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        auxServerPortsPanel.add(monitorServerPortSpinBox, col + 1, row, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        auxServerPortsPanel.add(checkMSPortButton, col + 2, row, GridBagConstraints.REMAINDER, 1, 0.2D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Stays hidden until a set...PortSettingVisible method shows it. All three rows are
        // visible when the panel first appears, so a caller that wants only some rows must hide
        // the others explicitly.
        auxServerPortsPanel.setVisible(false);
    }

    public ASABaseGridBagPanel getStartUpPanel() {
        if (startUpPanel == null) {
            createStartUpPanel();
        }
        return startUpPanel;
    }

    /**
     * Builds the start parameters row and the trace flags row. The trace flags field gets a
     * TraceFlagsDocument, so its text is filtered as it is entered.
     */
    private void createStartUpPanel() {
        // create start up panel
        startUpPanel = new ASABaseGridBagPanel();

        ASEMultiLineLabel startUpDescLabel = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_INSTANCE_START_PARAMS_DESC"));

        ASALabel startParamsLabel = new ASALabel(ASEUtils.getString("LABC_START_PARAMETERS"));
        startParamsTextField = new ASETextField();
        startParamsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_START_PARAMETERS"));
        startParamsLabel.setLabelFor(startParamsTextField);

        ASALabel traceFlagsLabel = new ASALabel(ASEUtils.getString("LABC_TRACE_FLAGS"));
        traceFlagsTextField = new ASETextField();
        // The document swap happens here, before addListeners can run, because addListeners
        // registers on whatever document the field holds at that moment. A later setDocument would
        // leave any listeners attached to the old document.
        traceFlagsTextField.setDocument(new TraceFlagsDocument());
        traceFlagsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_TRACE_FLAGS"));
        traceFlagsLabel.setLabelFor(traceFlagsTextField);

        int row = 0;
        startUpPanel.add(startUpDescLabel, 0, row, 0, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        startUpPanel.add(startParamsLabel, 0, ++row, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        startUpPanel.add(startParamsTextField, 1, row, 0, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        startUpPanel.add(traceFlagsLabel, 0, ++row, 1, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        startUpPanel.add(traceFlagsTextField, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    public ASABaseGridBagPanel getLocalConfigPanel() {
        if (localConfigPanel == null) {
            createLocalConfigPanel();
        }
        return localConfigPanel;
    }

    /**
     * Builds five labelled text fields that have tooltips but no mnemonics.
     */
    private void createLocalConfigPanel() {
        // create local configuration panel
        localConfigPanel = new ASABaseGridBagPanel();

        // SYBASE home
        sybaseHomeLabel = new ASALabel(ASEUtils.getString("LABC_SYBASE_HOME"));
        sybaseHomeLabel.setToolTipText(ASEUtils.getString("SDC_SYBASE_HOME_DESC"));

        sybaseHomeTextField = new ASETextField();

        // ASE home
        aseHomeLabel = new ASALabel(ASEUtils.getString("LABC_ASE_HOME"));
        aseHomeLabel.setToolTipText(ASEUtils.getString("SDC_ASE_HOME_DESC"));

        aseHomeTextField = new ASETextField();

        // interfaces directory
        interfaceLabel = new ASALabel(ASEUtils.getString("LABC_INTERFACE_DIR"));
        interfaceLabel.setToolTipText(ASEUtils.getString("SDC_INTERFACE_PATH_DESC"));

        interfaceTextField = new ASETextField();

        // environment script
        envScriptLabel = new ASALabel(ASEUtils.getString("LABC_ENV_SCRIPT"));
        envScriptLabel.setToolTipText(ASEUtils.getString("SDC_ENV_SCRIPT_DESC"));

        envScriptTextField = new ASETextField();

        // cluster configuration file
        configLabel = new ASALabel(ASEUtils.getString("LABC_CLUSTER_CONFIG_FILE"));
        configLabel.setToolTipText(ASEUtils.getString("SDC_CONFIG_FILE_TOOLTIP"));

        configTextField = new ASETextField();

        int row = 0;
        int col = 1;
        // row++ follows every add, so each label gets its own row in column 1 and its field takes
        // the next row in column 2. For example, the SYBASE home label sits on row 0 and its field
        // on row 1.
        localConfigPanel.add(sybaseHomeLabel, col, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        localConfigPanel.add(sybaseHomeTextField, col + 1, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        localConfigPanel.add(aseHomeLabel, col, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        localConfigPanel.add(aseHomeTextField, col + 1, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        localConfigPanel.add(interfaceLabel, col, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        localConfigPanel.add(interfaceTextField, col + 1, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        localConfigPanel.add(interfaceLabel, col, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        localConfigPanel.add(interfaceTextField, col + 1, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        localConfigPanel.add(envScriptLabel, col, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        localConfigPanel.add(envScriptTextField, col + 1, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        localConfigPanel.add(configLabel, col, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        localConfigPanel.add(configTextField, col + 1, row++, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    /**
     * Null becomes an empty field and any other text is trimmed, so "  inst1 " shows as "inst1".
     * setLogFile, setStartParameters and setTraceFlags normalise their input the same way.
     */
    public void setInstanceName(String instanceName) {
        if (instanceName != null) {
            instanceName = instanceName.trim();
        } else {
            instanceName = "";
        }
        nameTextField.setText(instanceName);
    }

    /**
     * Trims again because the user may have typed surrounding spaces.
     */
    public String getInstanceName() {
        return nameTextField.getText().trim();
    }

    /**
     * Compares identity, so the caller must pass the text field itself, not its document.
     */
    public boolean isInstanceNameCtrl(Object source) {
        return source == nameTextField;
    }

    /**
     * A null or blank name is ignored and leaves the current selection in place. Otherwise the
     * trimmed name is added when findItem reports -1, and is then selected. For example, with
     * items n1 and n2, passing " n3 " adds n3 as a third item and selects it.
     */
    public void setSelectedNode(String selectedNode) {
        if (selectedNode == null || selectedNode.trim().equals("")) {
            return;
        }
        selectedNode = selectedNode.trim();
        int foundIndex = nodeComboBox.findItem(selectedNode);
        if (foundIndex == -1) {
            nodeComboBox.addItem(selectedNode);
        }
        nodeComboBox.setSelectedItem(selectedNode);
    }

    /**
     * A null selection becomes an empty string, so callers never receive null.
     */
    public String getSelectedNode() {
        String sNode = nodeComboBox.getSelectedString();
        if (sNode == null) {
            sNode = "";
        }
        return sNode.trim();
    }

    /**
     * Replaces the whole item list. nodes must not be null and every element must be a non-null
     * String, or the iterator, the cast or trim throws. Elements are trimmed, but duplicates are
     * kept. Clearing and refilling can change the selection, which may reach an item listener
     * already attached through addListeners.
     */
    public void loadNodesCombo(List nodes) {
        // clear out nodeComboBox
        nodeComboBox.removeAllItems();
        Iterator itr = nodes.iterator();
        while (itr.hasNext()) {
            nodeComboBox.addItem(((String) itr.next()).trim());
        }
    }

    /**
     * Compares identity with the node combo, the only control that gets the ItemListener from
     * addListeners.
     */
    public boolean isNodeCombo(Object source) {
        return source == nodeComboBox;
    }

    /**
     * Unlike setSelectedNode, this skips only null. A blank string trims to "" and is added and
     * selected like any other value.
     */
    public void setSelectedPrimAddr(String selectedAddr) {
        if (selectedAddr != null) {
            selectedAddr = selectedAddr.trim();
            // add it to addrCombo if it is not in addrCombo
            int foundIndex = primAddrComboBox.findItem(selectedAddr);
            if (foundIndex == -1) {
                primAddrComboBox.addItem(selectedAddr);
            }
            // select it in addrCombo
            primAddrComboBox.setSelectedItem(selectedAddr);
        }
    }

    /**
     * Returns "" when the combo is disabled or has no selection; otherwise it returns the trimmed
     * selection.
     */
    public String getSelectedPrimAddr() {
        String sPrimAddr = primAddrComboBox.getSelectedString();
        if (!primAddrComboBox.isEnabled() || sPrimAddr == null) {
            sPrimAddr = "";
        }
        return sPrimAddr.trim();
    }

    /**
     * Shows or hides both the label and the spin box of the starting port row on the General tab.
     */
    public void showStartingPort(boolean isVisible) {
        startingPortLabel.setVisible(isVisible);
        startingPortSpinBox.setVisible(isVisible);
    }

    /**
     * Changes only the spin box; the label stays enabled.
     */
    public void enableStartingPort(boolean isEnabled) {
        startingPortSpinBox.setEnabled(isEnabled);
    }

    public void setFocusOnStartPort() {
        startingPortSpinBox.requestFocus();
    }

    /**
     * Clears the list and adds each non-null entry, trimmed; a null array leaves the combo empty.
     * For example, {" a1 ", null, "a2"} gives the two items a1 and a2.
     */
    public void loadPrimAddrCombo(String[] addrs) {
        // clear out primAddrComboBox
        primAddrComboBox.removeAllItems();
        // add addrs to primAddrComboBox
        if (addrs != null) {
            for (int i = 0; i < addrs.length; i++) {
                if (addrs[i] != null) {
                    primAddrComboBox.addItem(addrs[i].trim());
                }
            }
        }
    }

    public boolean isPrimAddrCombo(Object source) {
        return source == primAddrComboBox;
    }

    /**
     * Mirrors setSelectedPrimAddr for the secondary combo, including adding a blank value.
     */
    public void setSelectedSecAddr(String selectedAddr) {
        if (selectedAddr != null) {
            selectedAddr = selectedAddr.trim();
            // add it to addrCombo if it is not in addrCombo
            int foundIndex = secAddrComboBox.findItem(selectedAddr);
            if (foundIndex == -1) {
                secAddrComboBox.addItem(selectedAddr);
            }
            // select it in addrCombo
            secAddrComboBox.setSelectedItem(selectedAddr);
        }
    }

    /**
     * Gives "" once customizeAddresses(false) or showSecAddr(false) has disabled the combo, even
     * if the combo still holds a value.
     */
    public String getSelectedSecAddr() {
        String sSecAddr = secAddrComboBox.getSelectedString();
        if (!secAddrComboBox.isEnabled() || sSecAddr == null) {
            sSecAddr = "";
        }
        return sSecAddr.trim();
    }

    /**
     * Follows the same rules as loadPrimAddrCombo: null array, null entries and trimming are
     * handled alike.
     */
    public void loadSecAddrCombo(String[] addrs) {
        // clear out secAddrComboBox
        secAddrComboBox.removeAllItems();
        // add addrs to secAddrComboBox
        if (addrs != null) {
            for (int i = 0; i < addrs.length; i++) {
                if (addrs[i] != null) {
                    secAddrComboBox.addItem(addrs[i].trim());
                }
            }
        }
    }

    /**
     * Matches only the secondary address combo.
     */
    public boolean isPrimSecCombo(Object source) {
        return source == secAddrComboBox;
    }

    // enables or disables the secondary address label and combo
    public void customizeAddresses(boolean enable) {
        secAddrLabel.setEnabled(enable);
        secAddrComboBox.setEnabled(enable);
    }

    /**
     * The local installation fields exist even while their tab is not added, so these getters
     * return "" or earlier text rather than failing.
     */
    public String getSybaseHome() {
        return sybaseHomeTextField.getText().trim();
    }

    public String getASEHome() {
        return aseHomeTextField.getText().trim();
    }

    public String getEnvScript() {
        return envScriptTextField.getText().trim();
    }

    public void setLogFile(String logFilePath) {
        if (logFilePath != null) {
            logFilePath = logFilePath.trim();
        } else {
            logFilePath = "";
        }
        logFileTextField.setText(logFilePath);
    }

    public String getLogFile() {
        return logFileTextField.getText().trim();
    }

    public String getConfigFile() {
        return configTextField.getText().trim();
    }

    public String getInterfacesDir() {
        return interfaceTextField.getText().trim();
    }

    public void setStartParameters(String startParams) {
        if (startParams != null) {
            startParams = startParams.trim();
        } else {
            startParams = "";
        }
        startParamsTextField.setText(startParams);
    }

    public String getStartParameters() {
        return (startParamsTextField.getText()).trim();
    }

    /**
     * Text set here still passes through TraceFlagsDocument, because setText inserts through the
     * document. Characters other than digits and commas are therefore dropped, each with a beep.
     */
    public void setTraceFlags(String traceFlags) {
        if (traceFlags != null) {
            traceFlags = traceFlags.trim();
        } else {
            traceFlags = "";
        }
        traceFlagsTextField.setText(traceFlags);
    }

    public String getTraceFlags() {
        return traceFlagsTextField.getText().trim();
    }

    /**
     * Replaces the text of the description shown above the primary address row.
     */
    public void setAddrDescLabel(String aText) {
        addressDescLabel.setText(aText);
    }

    /**
     * Unlike customizeAddresses, this hides or shows the combo and leaves the secondary label as
     * it is. Hiding also disables the combo, so getSelectedSecAddr then returns "".
     */
    public void showSecAddr(boolean showHide) {
        secAddrComboBox.setVisible(showHide);
        secAddrComboBox.setEnabled(showHide);
    }

    public void makeReadOnly() {
    }

    /**
     * Passing true reveals the whole auxiliary panel, including the other two rows unless they
     * were hidden earlier. Passing false hides only this row and leaves the panel visible.
     */
    public void setBackupServerPortSettingVisible(boolean sVisible) {
        if (sVisible) {
            auxServerPortsPanel.setVisible(true);
        }
        backupServerPortLabel.setVisible(sVisible);
        backupServerPortSpinBox.setVisible(sVisible);
        checkBSPortButton.setVisible(sVisible);
    }

    /**
     * Behaves like setBackupServerPortSettingVisible, but for the XP server row.
     */
    public void setXPServerPortSettingVisible(boolean sVisible) {
        if (sVisible) {
            auxServerPortsPanel.setVisible(true);
        }
        xpServerPortLabel.setVisible(sVisible);
        xpServerPortSpinBox.setVisible(sVisible);
        checkXPPortButton.setVisible(sVisible);
    }

    /**
     * Behaves like setBackupServerPortSettingVisible, but for the monitor server row.
     */
    public void setMonitorServerPortSettingVisible(boolean sVisible) {
        if (sVisible) {
            auxServerPortsPanel.setVisible(true);
        }
        monitorServerPortLabel.setVisible(sVisible);
        monitorServerPortSpinBox.setVisible(sVisible);
        checkMSPortButton.setVisible(sVisible);
    }

    /**
     * Only adds the tab: passing false does nothing, so a tab that was already added stays. The
     * panel was built in the constructor, so adding it needs no further setup.
     */
    public void setLocalPanelVisible(boolean sVisible) {
        if (sVisible) {
            contentTabPane.addTab(ASEUtils.getString("MSG_SDC_LOCAL_INSTALLATION"), localASAPanel);
        }
    }

    /**
     * Registers one object in up to four roles, each checked independently, so an object that
     * implements several interfaces is attached to every matching control. Document listeners go
     * on eight text documents, excluding the start parameters field; spin box listeners go on all
     * five spin boxes; item listeners go on the node combo only; action listeners go on the four
     * check buttons. Swing listener lists keep duplicates, so pair each call with one
     * removeListeners call.
     */
    public void addListeners(Object listener) {
        if (listener instanceof DocumentListener) {
            nameTextField.getDocument().addDocumentListener((DocumentListener) listener);
            logFileTextField.getDocument().addDocumentListener((DocumentListener) listener);
            sybaseHomeTextField.getDocument().addDocumentListener((DocumentListener) listener);
            aseHomeTextField.getDocument().addDocumentListener((DocumentListener) listener);
            interfaceTextField.getDocument().addDocumentListener((DocumentListener) listener);
            configTextField.getDocument().addDocumentListener((DocumentListener) listener);
            envScriptTextField.getDocument().addDocumentListener((DocumentListener) listener);
            traceFlagsTextField.getDocument().addDocumentListener((DocumentListener) listener);
        }
        if (listener instanceof ASASpinBoxChangeListener) {
            queryPortSpinBox.addSpinBoxChangeListener((ASASpinBoxChangeListener) listener);
            startingPortSpinBox.addSpinBoxChangeListener((ASASpinBoxChangeListener) listener);
            xpServerPortSpinBox.addSpinBoxChangeListener((ASASpinBoxChangeListener) listener);
            monitorServerPortSpinBox.addSpinBoxChangeListener((ASASpinBoxChangeListener) listener);
            backupServerPortSpinBox.addSpinBoxChangeListener((ASASpinBoxChangeListener) listener);
        }
        if (listener instanceof ItemListener) {
            nodeComboBox.addItemListener((ItemListener) listener);
        }
        if (listener instanceof ActionListener) {
            checkPortButton.addActionListener((ActionListener) listener);
            checkXPPortButton.addActionListener((ActionListener) listener);
            checkMSPortButton.addActionListener((ActionListener) listener);
            checkBSPortButton.addActionListener((ActionListener) listener);
        }
    }

    /**
     * Undoes addListeners with the same checks on the same controls; it must receive the same
     * instance that was added.
     */
    public void removeListeners(Object listener) {
        if (listener instanceof DocumentListener) {
            nameTextField.getDocument().removeDocumentListener((DocumentListener) listener);
            logFileTextField.getDocument().removeDocumentListener((DocumentListener) listener);
            sybaseHomeTextField.getDocument().removeDocumentListener((DocumentListener) listener);
            aseHomeTextField.getDocument().removeDocumentListener((DocumentListener) listener);
            interfaceTextField.getDocument().removeDocumentListener((DocumentListener) listener);
            configTextField.getDocument().removeDocumentListener((DocumentListener) listener);
            envScriptTextField.getDocument().removeDocumentListener((DocumentListener) listener);
            traceFlagsTextField.getDocument().removeDocumentListener((DocumentListener) listener);
        }
        if (listener instanceof ASASpinBoxChangeListener) {
            queryPortSpinBox.removeSpinBoxChangeListener((ASASpinBoxChangeListener) listener);
            startingPortSpinBox.removeSpinBoxChangeListener((ASASpinBoxChangeListener) listener);
            xpServerPortSpinBox.removeSpinBoxChangeListener((ASASpinBoxChangeListener) listener);
            monitorServerPortSpinBox.removeSpinBoxChangeListener((ASASpinBoxChangeListener) listener);
            backupServerPortSpinBox.removeSpinBoxChangeListener((ASASpinBoxChangeListener) listener);
        }
        if (listener instanceof ItemListener) {
            nodeComboBox.removeItemListener((ItemListener) listener);
        }
        if (listener instanceof ActionListener) {
            checkPortButton.removeActionListener((ActionListener) listener);
            checkXPPortButton.removeActionListener((ActionListener) listener);
            checkMSPortButton.removeActionListener((ActionListener) listener);
            checkBSPortButton.removeActionListener((ActionListener) listener);
        }
    }

    // accepts only digits and commas, beeping on any other character
    private class TraceFlagsDocument extends PlainDocument {
        /**
         * Obtained once for each document and used only to beep on rejected characters.
         */
        private Toolkit _toolkit = Toolkit.getDefaultToolkit();

        /**
         * Copies only digits and commas into result, counting them with j, and inserts just those
         * j characters; the rest of result goes unused. For example, inserting "3604, x2" beeps
         * twice, for the space and the x, and inserts "3604,2". Character.isDigit accepts any
         * Unicode digit, not only 0 to 9.
         */
        @Override
        public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
            char[] source = str.toCharArray();
            char[] result = new char[source.length];
            int j = 0;

            for (int i = 0, len = result.length; i < len; i++) {
                if (Character.isDigit(source[i]) || (source[i] == ','))
                    result[j++] = source[i];
                else
                    _toolkit.beep();
            }
            super.insertString(offset, new String(result, 0, j), attr);
        }
    }
}
