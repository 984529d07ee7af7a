package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ListSelectionModel;

/**
 * Graphical object panel for adding Nodes to auxiliary backup server dialog.
 */
public class AddNodesToAuxServerGOPage extends ASEMnemGridBagPanel {

    private static final long serialVersionUID = 1L;

    public ASEMultiLineLabel messageLabel = new ASEMultiLineLabel();

    /**
     * the multilist to hold the possible new nodes
     */
    public ASAMultiList nodesMultiList = new ASAMultiList() {
        private static final long serialVersionUID = 1L;
        /*-------------------- isCellEditable -------------------------*/
        /**
         * Determine whether a cell is editable.
         * 
         * @param row
         *            The row value of the cell.
         * @param col
         *            The column value of the cell.
         * @return always false; every column is read-only.
         */
        public boolean isCellEditable(int row, int col) {
            // Further columns can get their own case here; any column without one is read-only.
            switch (col) {
            default:
                return false;
            }
        }
    };

    public AddNodesToAuxServerGOPage() {

        nodesMultiList.setColumnHeadings(new String[] { BackupServersCtrBO.HEADER_HOST });
        // Index 0 is the single host column set just above.
        nodesMultiList.setColumnHasIconTextData(0, true);
        // Several nodes can be selected at once, and they need not be adjacent.
        nodesMultiList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Sizes the scroll pane rather than the list, because the scroll pane is what goes on the
        // panel.
        nodesMultiList.getScrollPane().setPreferredSize(new Dimension(250, 200));

        int row = 0;
        add(messageLabel, 0, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        ASAScrollPane scrollPane = nodesMultiList.getScrollPane();
        // Weights of 1.0 in both directions give the list all spare space when the dialog grows.
        add(scrollPane, 0, row++, 1, 3, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
