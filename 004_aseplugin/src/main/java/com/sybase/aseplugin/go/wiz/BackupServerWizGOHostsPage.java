/*
 * Builds a wizard page for entering a server name and an error log path and for checking hosts in
 * a table that has per-host port and, optionally, error file columns. The constructor creates and
 * lays out the widgets. It does not define the table's columns; setErrLogColumnShow does that and
 * installs the renderers and editors. Each call to setErrLogColumnShow rebuilds the port editor
 * and stores it in a public field, so code holding an editor from an earlier call ends up with one
 * that is no longer installed. The select-all and clear-all buttons get no listeners here.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASASpinBox;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.util.ui.SpinBoxCellEditor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class BackupServerWizGOHostsPage extends ASEBaseWizGOPage {

    public ASALabel backupServerNameLabel;
    public ASATextField backupServerNameTextField;
    public ASALabel errorLogLabel;
    public ASATextField errorLogTextField;
    public ASALabel hostsLabel;
    public ASAMultiCheckList hostsMultiCheckList;
    public ASAButton selectAllButton;
    public ASAButton clearAllButton;
    /**
     * Null until setErrLogColumnShow runs, and replaced by a new instance on every call.
     */
    public SpinBoxCellEditor portSpinBoxCellEditor;
    /**
     * The error file text field and its editor are assigned only when the error file column is
     * enabled; a call with false leaves them as they were, which is null if the column was never
     * enabled.
     */
    public JTextField errorFileTextField;
    public DefaultCellEditor errorFileCellEditor;

    public BackupServerWizGOHostsPage() {
        super(ASEImages.getRemoteServerWizardImage());

        backupServerNameLabel = new ASALabel(
                ASEUtils.getString("BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_NAME_LABEL"));
        backupServerNameLabel.setDisplayedMnemonic(
                ASEUtils.getMnemonic("BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_NAME_MNEM"));
        backupServerNameTextField = new ASATextField();
        backupServerNameLabel.setLabelFor(backupServerNameTextField);
        errorLogLabel = new ASALabel(
                ASEUtils.getString("BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_ERRLOG_LABEL"));
        errorLogLabel.setDisplayedMnemonic(
                ASEUtils.getMnemonic("BACKUP_SERVER_WIZ_SELECT_HOSTS_SPECIFY_ERRLOG_MNEM"));
        errorLogTextField = new ASATextField();
        errorLogLabel.setLabelFor(errorLogTextField);
        hostsLabel = new ASALabel(
                ASEUtils.getString("BACKUP_SERVER_WIZ_SELECT_HOSTS_SELECT_TEXT"));
        hostsLabel.setDisplayedMnemonic(
                ASEUtils.getMnemonic("BACKUP_SERVER_WIZ_SELECT_HOSTS_SELECT_MNEM"));
        // Every index other than 0 returns true, so the port and error file cells stay editable
        // whichever column set is installed.
        hostsMultiCheckList = new ASAMultiCheckList() {
            // the first (host) column is read-only
            public boolean isCellEditable(int row, int column) {
                switch (column) {
                case 0 :
                    return false;
                default :
                    return true;
                }
            }
        };
        hostsLabel.setLabelFor(hostsMultiCheckList);
        // Sizing the scroll pane rather than the table sets the list's starting viewport, 120 by
        // 80; the panel's weights let it grow beyond that.
        hostsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(120, 80));
        // Dragging a column border resizes only the neighbouring column, so the other columns keep
        // their widths.
        hostsMultiCheckList.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        // JTable honours this client property by ending cell editing when focus leaves the table,
        // so a port or file name still being typed is not left in an open editor when the user
        // clicks elsewhere.
        hostsMultiCheckList.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

        selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));

        clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));

        ASEMnemGridBagPanel panel = new ASEMnemGridBagPanel(INSETS_NONE);

        // Starting at -1 lets each ++r yield rows 0 upward: name label 0, name field 1, log label
        // 2, log field 3, then the host panel on row 5.
        int r = -1;

        add(
                backupServerNameLabel,
                1, 							// col
                ++r, 						// row
                GridBagConstraints.REMAINDER,// colspan
                1, 							// rowspan
                1.0, 						// xweight
                0, 							// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS,
                0, 							// ipadx
                0							// ipady
                );
        add(
                backupServerNameTextField,
                1, 							// col
                ++r, 						// row
                GridBagConstraints.REMAINDER,// colspan
                1, 							// rowspan
                1.0, 						// xweight
                0, 							// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS,
                0, 							// ipadx
                0							// ipady
                );
        // The log label spans one column with no weight, so it keeps its natural width while the
        // text field below stretches across the page.
        add(
                errorLogLabel,
                1, 							// col
                ++r, 						// row
                1, 							// colspan
                1, 							// rowspan
                0, 							// xweight
                0, 							// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                INSETS,
                0, 							// ipadx
                0							// ipady
                );
        add(
                errorLogTextField,
                1, 							// col
                ++r, 						// row
                GridBagConstraints.REMAINDER,// colspan
                1, 							// rowspan
                1.0, 						// xweight
                0, 							// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS,
                0, 							// ipadx
                0							// ipady
                );
        add(
                hostsLabel,
                1, 							// col
                ++r, 						// row
                GridBagConstraints.REMAINDER,// colspan
                1, 							// rowspan
                1.0, 						// xweight
                0, 							// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                INSETS,
                0, 							// ipadx
                0							// ipady
                );
        // The panel is the only part of the page with a y weight of 1.0 and BOTH fill, so extra
        // height goes to the host table.
        ++r;
        add(
                panel,
                1, 							// col
                r, 							// row
                GridBagConstraints.REMAINDER,// colspan
                1, 							// rowspan
                1.0, 						// xweight
                1.0, 						// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                INSETS_NONE,
                0,							 // ipadx
                0							 // ipady
                );

        // Within the panel, the label takes row 0 and spans both columns, above the list and the
        // buttons.
        panel.add(
                hostsLabel,
                0, 							 // col
                0,							 // row
                2,							// colspan
                1,							 // rowspan
                0.0,						// xweight
                0.0,						// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                INSETS_LAST,
                0,							 // ipadx
                0							 // ipady
                );
        // The list spans rows 1 through 3 while the two buttons fill only rows 1 and 2, so row 3
        // of the button column stays empty and the list's extra height grows beside it.
        panel.add(
                hostsMultiCheckList.getScrollPane(),
                0, 							 // col
                1,							 // row
                1,							// colspan
                3,							 // rowspan
                1.0,						// xweight
                1.0,						// yweight
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                INSETS,
                0,							 // ipadx
                0							 // ipady
                );
        // With zero weights and HORIZONTAL fill, both buttons take the width of column 1, which is
        // set by the wider one, so they line up at the same width at the top right.
        panel.add(
                selectAllButton,
                1, 							 // col
                1,							 // row
                1,							// colspan
                1,							 // rowspan
                0.0,						// xweight
                0.0,						// yweight
                GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL,
                INSETS,
                0,							 // ipadx
                0							 // ipady
                );
        panel.add(
                clearAllButton,
                1, 							 // col
                2,							 // row
                1,							// colspan
                1,							 // rowspan
                0.0,						// xweight
                0.0,						// yweight
                GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL,
                INSETS,
                0,							 // ipadx
                0							 // ipady
                );
    }

    // sets up the columns of 'hostsMultiCheckList', with or without the error file column
    public void setErrLogColumnShow(boolean enable) {
        // One default renderer is shared by the port and error file columns; it is reconfigured
        // for each cell it paints, so sharing it is normal.
        DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
        if (enable) {
            // getColumn looks columns up by these heading constants, so the headings have to be
            // set before any getColumn call below.
            hostsMultiCheckList.setColumnHeadings(new String[]{BackupServersCtrBO.HEADER_HOST,
                    BackupServersCtrBO.HEADER_PORT, BackupServersCtrBO.HEADER_ERROR_FILE});

            TableColumn col = hostsMultiCheckList.getColumn(BackupServersCtrBO.HEADER_ERROR_FILE);
            col.setCellRenderer(cellRenderer);
            errorFileTextField = new JTextField();
            errorFileCellEditor = new DefaultCellEditor(errorFileTextField);
            // A plain text field editor lets the user type a per-host error file path directly in
            // the cell.
            col.setCellEditor(errorFileCellEditor);
        } else {
            hostsMultiCheckList.setColumnHeadings(new String[]{BackupServersCtrBO.HEADER_HOST,
                    BackupServersCtrBO.HEADER_PORT});
        }
        // The port column is set up whether or not the error file column exists, because the
        // headings always include it.
        TableColumn col = hostsMultiCheckList.getColumn(BackupServersCtrBO.HEADER_PORT);
        col.setCellRenderer(cellRenderer);
        // A fresh spin box and editor are made on each call and overwrite the field, so the field
        // always refers to the editor the table is using.
        portSpinBoxCellEditor = new SpinBoxCellEditor(new ASASpinBox());
        // Edited ports are kept between 1025 and 65535, the largest TCP port number.
        portSpinBoxCellEditor.getSpinBox().setMinimum(1025);
        portSpinBoxCellEditor.getSpinBox().setMaximum(65535);
        col.setCellEditor(portSpinBoxCellEditor);
        hostsMultiCheckList.setColumnHasIconTextData(0, true);
    }

}
