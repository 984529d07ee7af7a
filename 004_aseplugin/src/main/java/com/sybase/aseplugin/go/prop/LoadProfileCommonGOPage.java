/*
 * Builds the pieces of a load-profile property page. Separate factory methods return sub-panels
 * for the name and type, a Change button, an editable metric-weight table, the weight sum and the
 * threshold values, and the caller places them. The created labels, button, table and model are
 * kept in fields so that setters and getters can update them later, so each setter works only
 * after the factory that creates its component has run. Weights live in column 1 of an
 * LPMetricTableModel and are edited through an IntegerEditor. sumWeights adds them up from the
 * model and writes the total into the sum label when it is called.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.IntegerEditor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumnModel;

public class LoadProfileCommonGOPage extends ASABaseGridBagPanel implements ASEConstants, CellEditorListener {

    // Components on this panel

    private ASALabel nameLabel;
    /**
     * Filled in by createNamePanel and null until then, so setLPName needs that method to have run
     * first.
     */
    private ASALabel lpNameText;
    private ASALabel lpTypeText;
    private ASALabel sumValueLabel;
    private ASAButton changeBtn;
    /**
     * Created in createMetricTable; its map holds the per-column editable flags that
     * setMetricsEditable changes.
     */
    private LPMetricTableModel tableModel;
    private ASETable metricTable;
    private ASALabel loginRedirText;
    private ASALabel minLoadScoreText;
    private ASALabel dynMigrText;

    // The index of columns in the table and the headings of the columns
    private static final int METRIC_NAME_COLUMN = 0;
    private static final int METRIC_DATA_COLUMN = 1;
    /**
     * Shared by every instance of this page and passed to each new model; the static block below
     * fills it once.
     */
    private static final Vector headings = new Vector();

    /**
     * Column headings of the metrics table
     */
    static {
        headings.add(ASEUtils.getString("DISP_METRIC_TEXT"));
        headings.add(ASEUtils.getString("DISP_WEIGHT_TEXT"));
    }

    /**
     * Create the panel that displays the Load Profile icon and name.
     * 
     * @param profileIcon
     * @return ASABaseGridBagPanel
     */
    public ASABaseGridBagPanel createNamePanel(ImageIcon profileIcon) {
        ASABaseGridBagPanel namePanel = new ASABaseGridBagPanel(INSETS_NONE);
        if (profileIcon != null) {
            // With an icon the name row shows only the image; without one it falls back to the
            // text label, so callers may pass null.
            nameLabel = new ASALabel(profileIcon, SwingConstants.LEFT);
        } else {
            nameLabel = new ASALabel(ASEUtils.getString("LABC_NAME"));
        }
        lpNameText = new ASALabel();

        ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        lpTypeText = new ASALabel();

        int currRow = 0;
        namePanel.add(nameLabel, 0, currRow, 1, 1, .3, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The post-increment puts the name on row 0 and moves currRow to 1; the extra increment
        // below then puts the type on row 2, leaving row 1 empty.
        namePanel.add(lpNameText, 1, currRow++, 3, 1, .7, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_MIDDLE, 0, 0);

        currRow++;
        namePanel.add(typeLabel, 0, currRow, 1, 1, .3, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        namePanel.add(lpTypeText, 1, currRow, 3, 1, .7, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);

        Component glue = Box.createGlue();
        // This glue goes into this page's own grid, not into namePanel, at row 3 with weighty 1.0
        // to take up vertical slack; a gridwidth of 0 equals GridBagConstraints.REMAINDER.
        add(glue, 0, ++currRow, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

        return namePanel;
    }

    /**
     * Create the panel that displays the change button
     * 
     * @return ASABaseGridBagPanel
     */
    public ASABaseGridBagPanel createChangePanel() {
        ASEMnemGridBagPanel changePanel = new ASEMnemGridBagPanel(INSETS_NONE);

        changeBtn = new ASAButton(ASEUtils.getString("BTTN_CHANGE"));
        changeBtn.setMnemonic(ASEUtils.getMnemonic("MNEM_CHANGE"));
        // The button must exist before addActionListener or getChangeBtn is used; the 15-pixel
        // insets pad it on every side.
        changePanel.add(changeBtn, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(15, 15, 15, 15), 0, 0);

        add(Box.createGlue(), 0, 1, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

        return changePanel;
    }

    /**
     * Constructs the component that shows a table of metrics and their weights.
     * 
     * @param weightsData
     *            the initial values of the metric weights jtable
     * @return JComponent
     */
    public ASABaseGridBagPanel createTablePanel(java.util.Vector weightsData) {
        ASABaseGridBagPanel tablePanel = new ASABaseGridBagPanel(INSETS_NONE);

        JComponent scrollPane;

        tablePanel.setMinimumSize(new Dimension(200, 150));
        // Sets both tableModel and metricTable; the weights vector becomes the model's row data
        // under the shared headings.
        metricTable = createMetricTable(weightsData);
        javax.swing.Action tabKeyAction = new TableAction(metricTable);
        // Binding Tab in the table's focused input map hands the key to a TableAction for this
        // table instead of the binding the look and feel supplies.
        metricTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false), "TAB");
        metricTable.getActionMap().put("TAB", tabKeyAction);

        scrollPane = new JScrollPane(metricTable);

        // The scroll pane takes all remaining columns and rows and grows in both directions with
        // weights of 1.0.
        tablePanel
                .add(scrollPane, 0, 0, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

        return tablePanel;
    }

    /**
     * Create and size the JTable that contains the Load Profile metrics.
     * 
     * @return javax.swing.JTable
     */
    private ASETable createMetricTable(java.util.Vector weightsData) {

        tableModel = new LPMetricTableModel(headings, weightsData);
        // Only columns entered in the model's map can be edited. The name column is stored as
        // false here, and the weight column stays read-only until setMetricsEditable(true).
        tableModel.setColumnEditable(METRIC_NAME_COLUMN, false);

        metricTable = new ASETable(tableModel);
        metricTable.setPreferredScrollableViewportSize(new Dimension(180, 120));
        metricTable.setMinimumSize(new Dimension(180, 120));

        metricTable.getColumnModel().getColumn(0).setPreferredWidth(128);
        metricTable.getColumnModel().getColumn(1).setPreferredWidth(60);

        // Weight cells are edited with an IntegerEditor whose arguments are labelled initial 0,
        // minimum 0 and maximum 100.
        IntegerEditor weightsEditor = new IntegerEditor(0 // init
                , 0 // minValue
                , 100 // maxValue
                );

        TableColumnModel tmpColModel = metricTable.getColumnModel();
        tmpColModel.getColumn(METRIC_DATA_COLUMN).setCellEditor(weightsEditor);

        // The page registers itself, but its editingStopped and editingCanceled hooks do nothing,
        // so other code uses addCellEditorListener to react to edits.
        weightsEditor.addCellEditorListener(this);

        return metricTable;
    }

    /**
     * Set metric table editable
     * 
     * @param eb
     *            Boolean editable or not
     */
    public void setMetricsEditable(boolean eb) {
        // Flags the model column and enables the whole table; needs createTablePanel to have run,
        // because tableModel and metricTable are null until then.
        tableModel.setColumnEditable(METRIC_DATA_COLUMN, eb);
        metricTable.setEnabled(eb);
    }

    /**
     * Create the panel that displays the sum value in the Load Profile
     * 
     * @param sum
     * @return
     */
    public ASABaseGridBagPanel createSumPanel(int sum) {
        ASABaseGridBagPanel sumPanel = new ASABaseGridBagPanel(INSETS_NONE);

        ASALabel sumLabel = new ASALabel(ASEUtils.getString("DISP_SDC_LP_SUM_TEXT"));

        // The value label is kept so setSum can rewrite it; the text is the number, a space and a
        // percent sign, e.g. 75 gives "75 %".
        sumValueLabel = new ASALabel(sum + " %");

        sumPanel.add(sumLabel, 0, 0, 1, 1, .3, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        sumPanel.add(sumValueLabel, 1, 0, 0, 1, .7, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);

        add(Box.createGlue(), 0, 1, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

        return sumPanel;
    }

    /**
     * Create the panel that displays the sum value in the Load Profile
     * 
     * @param weightsData
     * @return
     */
    public ASABaseGridBagPanel createSumPanel(Vector weightsData) {
        int sum = 0;

        // A null vector gives a sum of 0, and every element must be an Integer or the cast throws
        // ClassCastException; e.g. weights 40, 35 and 25 add up to 100 and show "100 %".
        if (weightsData != null) {
            for (Iterator i = weightsData.iterator(); i.hasNext();) {
                sum += ((Integer)i.next()).intValue();
            }
        }
        return createSumPanel(sum);
    }

    /**
     * Create the panel that displays other properties in the Load Profile
     * 
     * @return
     */
    public ASABaseGridBagPanel createThresholdPanel() {
        ASABaseGridBagPanel sumPanel = new ASABaseGridBagPanel(INSETS_NONE);
        ASABaseGridBagPanel leftPanel = new ASABaseGridBagPanel(INSETS_NONE);
        ASABaseGridBagPanel Panel = new ASABaseGridBagPanel(INSETS_NONE);

        ASALabel minLoadScoreLabel = new ASALabel(ASEUtils.getString("DISP_MIN_LS_COLON_TEXT"));
        minLoadScoreText = new ASALabel();
        ASALabel thresholdHeaderLabel = new ASALabel(ASEUtils.getString("DISP_THRESHOLDS_HDG_TEXT"));
        ASALabel loginRedirLabel = new ASALabel(ASEUtils.getString("DISP_LOGIN_REDIR_COLON_TEXT"));
        loginRedirText = new ASALabel();
        ASALabel dynMigrLabel = new ASALabel(ASEUtils.getString("DISP_DYN_CONN_MIGR_COLON_TEXT"));
        dynMigrText = new ASALabel();

        // The left panel holds the minimum load score row; Panel below it holds a heading, then
        // the login redirection and dynamic migration rows indented under it.
        leftPanel.add(minLoadScoreLabel, 0, 0, 1, 1, .5, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        leftPanel.add(minLoadScoreText, 1, 0, 0, 1, .5, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        Panel.add(thresholdHeaderLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        Panel.add(loginRedirLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_MIDDLE, 0, 0);
        Panel.add(loginRedirText, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        Panel.add(dynMigrLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_MIDDLE, 0, 0);
        Panel.add(dynMigrText, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        // Glue on row 3 absorbs extra space in both directions, keeping the three rows packed at
        // the top left.
        Panel.add(Box.createGlue(), 0, 3, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

        // Both sub-panels are stacked in column 0 of the returned panel, on rows 0 and 1.
        sumPanel.add(leftPanel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        sumPanel.add(Panel, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        add(Box.createGlue(), 0, 2, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

        return sumPanel;
    }

    /**
     * Get the sum value in the Load Profile
     * 
     * @return Integer sum parameter
     */
    public int getWeightsSum() {
        int sum = 0;

        // The row count comes from the table, but each value comes from the model through
        // getMetricValue; e.g. rows of 50, 30 and 20 give 100. The table must exist, or
        // getRowCount throws NullPointerException.
        int numRows = metricTable.getRowCount();

        for (int i = 0; i < numRows; i++) {
            Integer metricValue = new Integer(getMetricValue(i));
            sum += metricValue.intValue();
        }

        return sum;
    }

    public Object getChangeBtn() {
        return changeBtn;
    }

    public void releaseResources() {
    }

    /**
     * Add a listener that will be notified when the change button is pressed
     * 
     * @param al
     *            The action listener
     */
    public void addActionListener(ActionListener al) {
        // Works only after createChangePanel has created the button.
        changeBtn.addActionListener(al);
    }

    public void addCellEditorListener(CellEditorListener cl) {
        // Reaches the same IntegerEditor installed in createMetricTable, so listeners added here
        // are told about edits to any weight cell.
        metricTable.getColumnModel().getColumn(METRIC_DATA_COLUMN).getCellEditor().addCellEditorListener(cl);
    }

    public void removeCellEditorListener(CellEditorListener cl) {
        metricTable.getColumnModel().getColumn(METRIC_DATA_COLUMN).getCellEditor().removeCellEditorListener(cl);
    }

    /**
     * Called when the weight editor has stopped editing.
     * 
     * @param e
     */
    public void editingStopped(javax.swing.event.ChangeEvent e) {

    }

    /**
     * Called when the weight editor has canceled editing.
     * 
     * @param e
     */
    public void editingCanceled(javax.swing.event.ChangeEvent e) {
    }

    private void updateSum() {
        int sum = 0;

        for (int i = 0; i < metricTable.getRowCount(); i++) {
            sum += ((Integer)metricTable.getValueAt(i, METRIC_DATA_COLUMN)).intValue();
        }
        sumValueLabel.setText(sum + "%");
    }

    /**
     * @param name
     */
    public void setLPName(String name) {
        lpNameText.setText(name);

    }

    /**
     * @param lptype
     */
    public void setLPType(String lptype) {
        lpTypeText.setText(lptype);

    }

    /**
     * @param i
     */
    public void setMinLoadScore(int i) {
        // Shown as plain decimal text; the three threshold setters need createThresholdPanel to
        // have run first.
        minLoadScoreText.setText(i + "");
    }

    /**
     * @param i
     */
    public void setLoginRedir(int i) {
        loginRedirText.setText(i + "");
    }

    /**
     * @param i
     */
    public void setDynMigr(int i) {
        dynMigrText.setText(i + "");
    }

    /**
     * @param v
     */
    public void setMetricWeights(Vector v) {
        // Does nothing for a null vector or before the table is built; element i goes to row i of
        // the weight column.
        if ((v == null) || (metricTable == null)) {
            return;
        }

        int s = v.size();

        for (int i = 0; i < s; i++) {
            tableModel.setValueAt(v.get(i), i, METRIC_DATA_COLUMN);
        }

        // The event covers the whole model, so the table redraws every row; the sum label is not
        // changed, and sumWeights refreshes it.
        metricTable.tableChanged(new TableModelEvent(tableModel));
    }

    /**
     * @param row
     * @param i
     */
    public void setMetricWeight(int row, int i) {
        if (metricTable == null) {
            return;
        }

        // The int is boxed to an Integer because getMetricValue and getWeightsSum cast cell values
        // to Integer.
        tableModel.setValueAt(new Integer(i), row, METRIC_DATA_COLUMN);
        metricTable.tableChanged(new TableModelEvent(tableModel));
    }

    /**
     * @param i
     */
    public void setSum(int i) {
        // Skips the update when createSumPanel has not been called yet.
        if (sumValueLabel != null) {
            sumValueLabel.setText(i + " %");
        }
    }

    /**
     * Update the LP weight sum
     */
    public void sumWeights() {
        // Recomputes the total from the model and writes it to the label, e.g. after
        // setMetricWeights.
        setSum(getWeightsSum());
    }

    public int getMetricValue(int row) {
        // -1 is returned only when the table has not been built yet.
        int weight = -1;

        if (metricTable != null) {
            weight = ((Integer)tableModel.getValueAt(row, METRIC_DATA_COLUMN)).intValue();
        }
        return weight;
    }
}
