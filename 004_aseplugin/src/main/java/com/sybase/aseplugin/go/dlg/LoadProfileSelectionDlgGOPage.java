/*
 * Shows load profiles in a single-selection table above a Preview button. Each row has a name
 * column, then one column per workload metric label, then three settings columns. The owning
 * dialog fills the rows through loadData, registers its handler through setListeners, and asks
 * getSelectedProfileName which profile to act on. When no row is selected, that method falls back
 * to the first row.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;
import com.sybase.aseplugin.util.ui.JLabelTableModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Load Selection GO Dialog implementation.
 */
public class LoadProfileSelectionDlgGOPage extends ASABaseGridBagPanel implements ASEConstants {

    private JLabelTableModel  tableModel;
    private ASETable          lpTable;
    private JScrollPane       lpScrollPane;
    private ASABaseGridBagPanel lpPanel;
    private TableCellRenderer renderer;
    private ASAButton         previewButton;
    private ASABaseGridBagPanel btnPanel;
    /**
     * Shared by every instance and filled once, in the static block, when the class loads.
     */
    private static Vector     headings = new Vector<String>();

    // Fill the columns names
    static {
        headings.add(ASEUtils.getString("DISP_NAME_TEXT"));

        // Column count is 1 + the number of metric labels + 3; with six metric labels that makes
        // ten columns, indices 0 to 9.
        for (int i = 0; i < WrkldMgmtUtilities.WRKLD_METRICS_LABELS_ARRAY.length; i++) {
            headings.add(WrkldMgmtUtilities.WRKLD_METRICS_LABELS_ARRAY[i]);
        }

        headings.add(ASEUtils.getString("DISP_SDC_HYSTERESIS"));
        headings.add(ASEUtils.getString("DISP_SDC_LREDIR"));
        headings.add(ASEUtils.getString("DISP_SDC_DMIGR"));
    }

    /**
     * Default constructor, creates a main panel that takes all the available
     * space, and inserts 2 sub-panels (one for data, one for preview button).
     */
    public LoadProfileSelectionDlgGOPage() {
        // An empty vector gives a table with headings but no rows until loadData is called.
        this(new Vector());
    }

    /**
     * Constructor that accepts initial data.
     */
    public LoadProfileSelectionDlgGOPage(Vector vector) {
        tableModel    = new JLabelTableModel(headings, vector);
        lpTable       = new ASETable(tableModel);

        lpTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        renderer = new LPTblRenderer();
        lpTable.setDefaultRenderer(Object.class, renderer);
        lpTable.setPreferredScrollableViewportSize(new Dimension(950, 110));
        lpTable.setMinimumSize(new Dimension(800, 75));
        // Widths are set by fixed index for columns 0 to 9, so the heading list needs at least ten
        // entries or getColumn fails. With six metrics, the name column gets 130, each metric 80,
        // and the three settings columns 135.
        lpTable.getColumnModel().getColumn(0).setPreferredWidth(130);
        lpTable.getColumnModel().getColumn(1).setPreferredWidth(80);
        lpTable.getColumnModel().getColumn(2).setPreferredWidth(80);
        lpTable.getColumnModel().getColumn(3).setPreferredWidth(80);
        lpTable.getColumnModel().getColumn(4).setPreferredWidth(80);
        lpTable.getColumnModel().getColumn(5).setPreferredWidth(80);
        lpTable.getColumnModel().getColumn(6).setPreferredWidth(80);
        lpTable.getColumnModel().getColumn(7).setPreferredWidth(135);
        lpTable.getColumnModel().getColumn(8).setPreferredWidth(135);
        lpTable.getColumnModel().getColumn(9).setPreferredWidth(135);
        lpScrollPane = new JScrollPane(lpTable);
        lpScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        lpScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        lpPanel = new ASABaseGridBagPanel(INSETS_NONE);
        lpPanel.add(lpScrollPane, 0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.BOTH, INSETS, 0, 0);
        previewButton = new ASAButton(ASEUtils.getString("SELECT_LP_DIALOG_PREVEW_BTTN"));
        previewButton.setMnemonic(ASEUtils.getMnemonic("SELECT_LP_DIALOG_PREVEW_BTTN_MNEM"));
        btnPanel = new ASABaseGridBagPanel(INSETS_NONE);
        btnPanel.add(previewButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                     GridBagConstraints.HORIZONTAL,
                     INSETS, 0, 0);
        // Glue in column 1 takes all extra width (weightx 1.0), keeping the Preview button at its
        // preferred size at the left.
        btnPanel.add(Box.createGlue(), 1, 0, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                     GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
        // Both rows fill only horizontally and anchor NORTHWEST, so weighty 0.7 and 0.3 split
        // extra vertical space 70/30 without stretching the panels.
        this.add(lpPanel, 0, 0, 0, 1, 1.0, 0.7, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                 INSETS_NONE, 0, 0);
        this.add(btnPanel, 0, 1, 0, 1, 1.0, 0.3, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                 INSETS_NONE, 0, 0);
    }

    /**
     * Returns the name of the selected Load Profile. If no row is selected, the
     * name of the first Load Profile will be returned (top of the table). If
     * the table is empty, returns an empty string.
     */
    public String getSelectedProfileName() {
        String name = "";
        // getSelectedRow returns -1 when nothing is selected, which routes to the fallback below.
        int    row  = lpTable.getSelectedRow();

        if (row >= 0) {
            // Column 0 holds the profile name; the cast requires the model to store it as a
            // String.
            name = (String) tableModel.getValueAt(row, 0);
        } else if (lpTable.getRowCount() > 0) {
            // With three rows and no selection, the first row's name is returned; with zero rows,
            // name stays the initial empty string.
            name = (String) tableModel.getValueAt(0, 0);
        }

        return name;
    }

    /**
     * Loads the table with the new vector.
     */
    public void loadData(Vector vector) {
        // removeAll here is the Container method on the table and removes its child components;
        // the rows themselves are replaced by setData below.
        lpTable.removeAll();
        tableModel.setData(vector);
    }

    // listener is expected to be for the button.
    public void setListeners(Object listener) {
        // Objects that are not ActionListeners are ignored. Each call adds one more listener, so
        // passing the same listener twice makes the button notify it twice.
        if (listener instanceof ActionListener) {
            previewButton.addActionListener((ActionListener) listener);
        }
    }

    /**
     * Returns the "Preview" button widget.
     */
    public ASAButton getPreviewBtn() {
        // Returns the same button that setListeners attaches to.
        return previewButton;
    }

    /**
     * Inner class that defines the cell renderer used for this specific table.
     */
    class LPTblRenderer extends DefaultTableCellRenderer {

        @Override
		public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus,
                                                       int row, int column) {
            // super sets the cell text and selection colours first; the alignment is applied
            // afterwards on the same returned component.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // One renderer instance draws every cell, so both branches must set alignment, or a
            // right alignment left over from a metric column would carry into the name column.
            // column is the view index.
            if (column >= 1) {
                this.setHorizontalAlignment(JLabel.RIGHT);
            } else {
                this.setHorizontalAlignment(JLabel.LEFT);
            }

            return this;
        } // getTableCellRendererComponent()

    } // class LPTblRenderer

}
