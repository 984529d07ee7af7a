package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.util.WrkldMgmtUtilities;
import com.sybase.aseplugin.util.ui.JLabelTableModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Load Profile Preview GO Dialog implementation.
 */
public class LoadProfilePreviewDlgGOPage extends ASABaseGridBagPanel implements ASEConstants {

    private ASEMultiLineLabel              introLabel;
    private ASEMnemGridBagPanel            lpPanel;
    private ASALabel                       lpNameLabel;
    private ASALabel                       lpComboLabel;
    private ASAComboBox                    lpNameComboBox;
    private ASEMultiLineLabel              scoresLabel;
    private JLabelTableModel               scoresTableModel;
    private ASETable                       scoresTable;
    private JScrollPane                    scoresScrollPane;
    private ASABaseGridBagPanel            scoresPanel;
    private ASABaseGridBagPanel            scoresTablePanel;
    private ASABaseGridBagPanel            rawPanel;
    private ASABaseGridBagPanel            rawTablePanel;
    private JLabelTableModel               rawTableModel;
    private ASETable                       rawTable;
    private JScrollPane                    rawScrollPane;
    private TableCellRenderer              renderer;
    /**
     * Built once when the class loads and shared by every instance, so changing them affects all
     * dialogs.
     */
    private static Vector                  scoreHeadings = new Vector<String>();
    private static Vector                  rawHeadings   = new Vector<String>();

    static {
        // Scores columns are instance name, load score, then one per metric label. Raw columns are
        // instance name, then each metric label with a "% " prefix. Six metric labels give 8 and 7
        // columns.
        scoreHeadings.add(ASEUtils.getString("DISP_SDC_INSTANCE_NAME"));
        rawHeadings.add(ASEUtils.getString("DISP_SDC_INSTANCE_NAME"));
        scoreHeadings.add(ASEUtils.getString("DISP_SDC_LOAD_SCORE"));

        // fill vector with metrics from WrkldMgmtUtilities
        for (int i = 0; i < WrkldMgmtUtilities.WRKLD_METRICS_LABELS_ARRAY.length; i++) {
            scoreHeadings.add(WrkldMgmtUtilities.WRKLD_METRICS_LABELS_ARRAY[i]);
            rawHeadings.add("% " + WrkldMgmtUtilities.WRKLD_METRICS_LABELS_ARRAY[i]);
        }

    }

    /**
     * Default constructor, creates the main panel (6 sub-panels).
     */
    public LoadProfilePreviewDlgGOPage() {

        ASABaseGridBagPanel panel = new ASABaseGridBagPanel(INSETS_NONE);

        // main intro label
        introLabel = new ASEMultiLineLabel(ASEUtils.getString("PREVIEW_LP_DIALOG_INTRO_LABEL"));

        // load profile drop down selection panel
        lpPanel      = new ASEMnemGridBagPanel(INSETS_NONE);
        lpNameLabel  = new ASALabel();
        lpComboLabel = new ASALabel(ASEUtils.getString("DISP_SDC_LOAD_PROFILE_COLON"));
        lpComboLabel.setToolTipText(ASEUtils.getString("PREVIEW_LP_DIALOG_LP_TOOLTIP"));
        lpComboLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("PREVIEW_PROFILE_DIALOG_MNEM_LP"));

        lpNameComboBox = new ASAComboBox();
        lpNameComboBox.setEditable(false);
        lpNameComboBox.setPreferredWidth(180);

        // label can now be associated with combo
        lpComboLabel.setLabelFor(lpNameComboBox);

        // construct this panel layout
        int row = 0;
        panel.add(introLabel, 0, row, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                  INSETS,
                  0, 0);
        // lpNameLabel and lpComboLabel share cell (0,0). setPreviewMode keeps only one of them
        // visible.
        lpPanel.add(lpNameLabel, 0, row, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    INSETS, 0, 0);
        lpPanel.add(lpComboLabel, 0, row, 1, 1, 0.1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    INSETS, 0, 0);
        // The 0.1/0.9 weights give the combo nearly all extra width.
        lpPanel.add(lpNameComboBox, 1, row, 1, 1, 0.9, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    INSETS, 0, 0);

        // reset row number to 0 - all is now in separate panels.
        row = 0;
        // row++ puts the intro panel at row 0 and the selector at row 1, leaving row at 2 for the
        // scores panel.
        add(panel, 0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE,
            0, 0);
        add(lpPanel, 0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS_NONE, 0, 0);
        // Each panel takes two grid rows: scores at 2-3, raw at 4-5. The index returned after the
        // raw panel is not used.
        row = addScoresPanel(row);
        addRawPanel(row);
    }

    /**
     * Adds the panel that contains the Load Score results.
     * @param row the grid index for this panel inside the parent panel.
     * @return the new grid index that follows this panel.
     */
    private int addScoresPanel(int row) {
        scoresPanel      = new ASABaseGridBagPanel(INSETS_NONE);
        scoresTablePanel = new ASABaseGridBagPanel(INSETS_NONE);
        scoresTablePanel.setMinimumSize(new Dimension(820, 75));

        // create table, columns, etc...
        scoresTableModel = new JLabelTableModel();
        scoresTableModel.setHeading(scoreHeadings);

        scoresTable = new ASETable(scoresTableModel);
        scoresTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        renderer = new LPCellRenderer();
        scoresTable.setDefaultRenderer(Object.class, renderer);
        scoresTable.setPreferredScrollableViewportSize(new Dimension(800, 110));
        scoresTable.setMinimumSize(new Dimension(800, 75));
        // Columns 0 to 7 are indexed directly, so scoreHeadings must supply at least eight
        // headings (two fixed plus six or more metric labels).
        scoresTable.getColumnModel().getColumn(0).setPreferredWidth(128);
        scoresTable.getColumnModel().getColumn(1).setPreferredWidth(80);
        scoresTable.getColumnModel().getColumn(2).setPreferredWidth(80);
        scoresTable.getColumnModel().getColumn(3).setPreferredWidth(80);
        scoresTable.getColumnModel().getColumn(4).setPreferredWidth(80);
        scoresTable.getColumnModel().getColumn(5).setPreferredWidth(80);
        scoresTable.getColumnModel().getColumn(6).setPreferredWidth(80);
        scoresTable.getColumnModel().getColumn(7).setPreferredWidth(80);
        scoresScrollPane = new JScrollPane(scoresTable);
        scoresScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scoresScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scoresTablePanel.add(scoresScrollPane, 0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.WEST,
                             GridBagConstraints.BOTH, INSETS, 0, 0);

        // create label
        scoresLabel = new ASEMultiLineLabel(ASEUtils.getString("LC_WORKLOAD_DIALOG_METRICS_LABEL"));

        // construct this panel layout
        scoresPanel.add(scoresLabel, 0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        INSETS, 0, 0);
        // Width and height 0 (REMAINDER) let the table panel fill everything below the label.
        scoresPanel.add(scoresTablePanel, 0, 2, 0, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        INSETS_NONE,
                        0, 0);
        // Spans two rows with weighty 1.0, as the raw panel does, so both share extra height
        // equally.
        add(scoresPanel, 0, row, 0, 2, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0,
            0);
        row += 2;

        return row;
    }

    /**
     * Adds the panel that contains the Load RAW results.
     * @param row the grid index for this panel inside the parent panel.
     * @return the new grid index that follows this panel.
     */
    private int addRawPanel(int row) {
        rawPanel      = new ASABaseGridBagPanel(INSETS_NONE);
        rawTablePanel = new ASABaseGridBagPanel(INSETS_NONE);
        rawTablePanel.setMinimumSize(new Dimension(820, 75));

        // create table, columns, etc...
        rawTableModel = new JLabelTableModel();
        rawTableModel.setHeading(rawHeadings);

        rawTable = new ASETable(rawTableModel);
        rawTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        renderer = new LPCellRenderer();
        rawTable.setDefaultRenderer(Object.class, renderer);
        rawTable.setPreferredScrollableViewportSize(new Dimension(800, 110));
        rawTable.setMinimumSize(new Dimension(800, 75));
        // Columns 0 to 6 are indexed directly, so rawHeadings needs the instance name plus at
        // least six metric labels.
        rawTable.getColumnModel().getColumn(0).setPreferredWidth(128);
        rawTable.getColumnModel().getColumn(1).setPreferredWidth(80);
        rawTable.getColumnModel().getColumn(2).setPreferredWidth(80);
        rawTable.getColumnModel().getColumn(3).setPreferredWidth(80);
        rawTable.getColumnModel().getColumn(4).setPreferredWidth(80);
        rawTable.getColumnModel().getColumn(5).setPreferredWidth(80);
        rawTable.getColumnModel().getColumn(6).setPreferredWidth(80);
        rawScrollPane = new JScrollPane(rawTable);
        rawScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        rawScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        rawTablePanel.add(rawScrollPane, 0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                          INSETS, 0, 0);

        // construct this panel layout
        rawPanel.add(new ASALabel(ASEUtils.getString("PREVIEW_LP_DIALOG_RAW_LABEL")), 0, 1, 1,
                     1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        rawPanel.add(rawTablePanel, 0, 2, 0, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                     INSETS_NONE, 0, 0);
        add(rawPanel, 0, row, 0, 2, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0,
            0);
        row += 2;

        return row;
    }

    /**
     * Returns the selected Load Profile name.
     */
    public String getSelectedProfileName() {
        // The items must be Strings, as passed to loadLoadProfileList.
        return (String) lpNameComboBox.getSelectedItem();
    }

    /**
     * Loads the combo with the list of LP names.
     */
    public void loadLoadProfileList(Vector vector) {
        // Clearing first makes each call replace the list rather than append. vector must not be
        // null, since size() is called on it.
        lpNameComboBox.removeAllItems();

        int size = vector.size();

        for (int i = 0; i < size; i++) {
            lpNameComboBox.addItem(vector.get(i));
        }
    }

    /**
     * Loads the Scores table with the new vector.
     */
    public void loadScoresTable(Vector vector) {
        // A null vector is ignored and the current rows stay in place.
        if ((vector == null) || (scoresTable == null)) {
            return;
        }
        scoresTableModel.setData(vector);
        // A TableModelEvent built from the model alone means all rows may have changed, so the
        // table re-reads every row.
        scoresTable.tableChanged(new TableModelEvent(scoresTableModel));
    }

    /**
     * Loads the Raw table with the new vector.
     */
    public void loadRawTable(Vector vector) {
        if ((vector == null) || (rawTable == null)) {
            return;
        }
        rawTableModel.setData(vector);
        rawTable.tableChanged(new TableModelEvent(rawTableModel));
    }

    // listener required
    public void setListeners(Object listener) {
        // Only ActionListeners are attached, to the combo; any other object is ignored.
        if (listener instanceof ActionListener) {
            lpNameComboBox.addActionListener((ActionListener) listener);
        }
    }

    /**
     * Accessor for the Load Profile name combo box.
     */
    public ASAComboBox getProfileCombo() {
        return lpNameComboBox;
    }

    /**
     * Sets if this is the Preview Load Profile dialog or the Show Load Profile
     * dialog.
     * @param mode is "true" if the widgets needed for the Preview dialog have
     *        to be enabled, "false" if the widgets needed for the Show dialog
     *        needs to be enable instead.
     */
    public void setPreviewMode(boolean mode) {
        // true shows the intro text and combo for choosing a profile. false hides them and shows
        // the fixed name label instead.
        introLabel.setVisible(mode);
        lpComboLabel.setVisible(mode);
        lpNameComboBox.setVisible(mode);
        lpNameLabel.setVisible(!mode);
    }

    /**
     * Sets the label with the selected Load Profile name.
     */
    public void setLoadProfileLabel(String string) {
        lpNameLabel.setText(string);
    }

	public void selectLoadProfile(String selectProfile) {
		// The label text uses the passed name, not the combo's resulting selection.
		this.lpNameComboBox.setSelectedItem(selectProfile);
		ASEMessageText text;
		text = new ASEMessageText(ASEUtils.
                getString("PREVIEW_LP_DIALOG_METRICS_LABEL"),selectProfile);
		scoresLabel.setText(text.toString());
	}

	public void setScoresLabel() {
			ASEMessageText text;
	        // Same message as selectLoadProfile, but filled from the combo's current selection.
	        text = new ASEMessageText(ASEUtils.
	                getString("PREVIEW_LP_DIALOG_METRICS_LABEL"),lpNameComboBox.getSelectedString());
			scoresLabel.setText(text.toString());
	}

	/**
     * Cell renderer for this table (align text right or left depending on the
     * column).
     */
    class LPCellRenderer extends DefaultTableCellRenderer {

        @Override
		public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus,
                                                       int row, int column) {
            // super sets text, colours and border first. Alignment is then applied on top.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // set alignment - numbers to the right, first column left-aligned.
            if (column >= 1) {
                this.setHorizontalAlignment(JLabel.RIGHT);
            } else {
                this.setHorizontalAlignment(JLabel.LEFT);
            }

            return this;
        }

    }

}
