package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.util.ui.SpinBoxCellEditor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Wizard page for the Xpserver wizard GO to select the instances where the XP
 * servers will be created.
 */
public class XPServerWizGOInstancePage extends ASEBaseWizGOPage
{
    /**
     * The instances multi list which displays the different backup server
     * instances that can be used to create Remote Servers and the
     * corresponding port number.
     */
    public ASAMultiList instancesMultiList;

    /**
     * The label to instruct the user to select instances and the port number
     * where XPservers needs to be created.
     */
    public ASALabel instancesLabel = new ASALabel(ASEUtils
            .getString("XP_SERVER_WIZ_SELECT_INSTANCES_SELECT_TEXT")); //$NON-NLS-1$

    /**
     * The spinbox editor used in the list for specifying port number.
     */
    public SpinBoxCellEditor portSpinBoxCellEditor;

    /**
     * Constructs the Instance selection Page.
     */
    public XPServerWizGOInstancePage()
    {
        super(ASEImages.getRemoteServerWizardImage());
        instancesLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("XP_SERVER_WIZ_SELECT_INSTANCES_SELECT_MNEM")); //$NON-NLS-1$
        // Column 0 (instance) is read-only. Every other column, the port included, falls through
        // to editable.
        instancesMultiList = new ASAMultiList()
        {
            public boolean isCellEditable(int row, int column)
            {
                boolean editable = true;

                switch (column)
                {
                case 0:
                    editable = false;
                    break;
                }

                return editable;
            }
        };
        instancesLabel.setLabelFor(instancesMultiList);

        instancesMultiList
                .setColumnHeadings(new String[] {
                        BackupServersCtrBO.HEADER_INSTANCE,
                        BackupServersCtrBO.HEADER_PORT });

        DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
        // The column is looked up by its heading, so this must come after setColumnHeadings.
        TableColumn column = instancesMultiList
                .getColumn(BackupServersCtrBO.HEADER_PORT);
        // The plain renderer shows the port as text. The spin box appears only while a cell is
        // being edited.
        column.setCellRenderer(dtcr);
        portSpinBoxCellEditor = new SpinBoxCellEditor(new ASASpinBox());
        // Ports range from 1025 to 65535 inclusive. 65535 is the largest 16-bit port number, and
        // nothing at or below 1024 can be chosen.
        portSpinBoxCellEditor.getSpinBox().setMinimum(1025);
        portSpinBoxCellEditor.getSpinBox().setMaximum(65535);
        column.setCellEditor(portSpinBoxCellEditor);
        instancesMultiList.setColumnHasIconTextData(0, true);

        this.instancesMultiList.getScrollPane().setPreferredSize(
                new Dimension(120, 80));
        // Dragging a column border resizes only the neighbouring column, so the total width stays
        // fixed.
        instancesMultiList.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        // With this Swing property, editing stops when the table loses focus, so a typed port is
        // committed once the user moves elsewhere.
        instancesMultiList.putClientProperty("terminateEditOnFocusLost", //$NON-NLS-1$
                Boolean.TRUE);
        // Starting at -1, the first ++count gives row 0: label on row 0, list on row 1.
        int count = -1;

        add(instancesLabel, 1, ++count, 0, 1, 1D, 0D, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The scroll pane starts at 120 by 80. Weight 1 with BOTH fill lets the list grow with the
        // page.
        add(instancesMultiList.getScrollPane(), 1, ++count, 0, 1, 1D, 1D,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0,
                0);
    }
}
