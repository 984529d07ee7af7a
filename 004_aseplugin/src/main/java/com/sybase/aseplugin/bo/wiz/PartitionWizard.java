/*
 * Runs a seven-page Swing wizard that repartitions a table. The user picks a strategy, then the
 * partition key columns, then the names, values and segments of each partition, and finally the
 * wizard asks the table object to create the partitions. Every page writes into the TableSO
 * reached through the wizard's PartitionSO. The strategy page stores the strategy and an optional
 * partition count, the columns page stores the column names, and the spec page matching the
 * strategy turns its grid rows into a partition spec string in its deploy method. Navigation uses
 * the numbers that onWizardNext returns, and these match one-based positions in the array built by
 * getPages. The outer _pso field is shared by all inner pages, and each page constructor reassigns
 * it from its own getSO().
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.PartitionsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddListPartitionSpecDialog;
import com.sybase.aseplugin.bo.dlg.AddPartitionSpecDialog;
import com.sybase.aseplugin.go.wiz.PartitionWizGOColumnsPage;
import com.sybase.aseplugin.go.wiz.PartitionWizGOIntroPage;
import com.sybase.aseplugin.go.wiz.PartitionWizGOSpecPage;
import com.sybase.aseplugin.go.wiz.PartitionWizGOStrategyPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.so.PartitionSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JComboBoxEditor;
import com.sybase.aseplugin.util.ui.JComboBoxRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

//======================================================
// PartitionWizard
//======================================================
public class PartitionWizard extends ASEBaseWizardDialog2 {

    /**
     * Partition object the whole wizard works on; the inner page constructors assign this same
     * outer field, and the summary page and the wizard's deploy reach the TableSO through the same
     * SO.
     */
    private PartitionSO _pso;

    /**
     * The PartitionSO is kept both in the base class and in _pso, and the title comes from the
     * MSG_REPARTITION resource string.
     */
    public PartitionWizard(PartitionSO so, PartitionsCtrBO parent) {
        super(so, parent, ASEUtils.getString("MSG_REPARTITION"));

        _pso = so;
    }

    //======================================================
    // getPages()
    //======================================================
    public SCPageController[] getPages() {
        // Pages are built in wizard order; the targets returned by onWizardNext in this file (4,
        // 5, 6 and 7) equal the one-based positions of the range, hash/round-robin, list and
        // summary pages in the returned array.
        PartitionWizIntroPage intro = new PartitionWizIntroPage(this);
        PartitionWizStrategyPage strategy = new PartitionWizStrategyPage(this);
        PartitionWizColumnsPage columns = new PartitionWizColumnsPage(this);
        PartitionWizRangeSpecPage rangeSpec = new PartitionWizRangeSpecPage(this);
        PartitionWizHashRoundRobinSpecPage hashRoundRobinSpec = new PartitionWizHashRoundRobinSpecPage(this);
        PartitionWizListSpecPage listSpec = new PartitionWizListSpecPage(this);
        PartitionWizSummaryPage summary = new PartitionWizSummaryPage(this);

        return new SCPageController[]{intro, strategy, columns, rangeSpec, 
                                      hashRoundRobinSpec, listSpec, summary};
    }

    /**
     * Shifts every selected row of a spec grid one place up or down while keeping the rows in the
     * same order, moving them one at a time; the three spec pages call it from their up and down
     * buttons.
     */
    protected void moveRows(boolean up, ASAMultiList list) {
        // Commits any edit in progress before rows shift, so the typed value stays with the row it
        // was typed into; the catch covers a grid that returns no editor.
        try {
            list.getCellEditor().stopCellEditing();
        } catch (NullPointerException NPE) {
            //do nothing, just prevent the exception//
        }

        // The guard below treats the first and last entries as the topmost and bottommost selected
        // rows.
        int[] rowsToMove = list.getSelectedRows();

        int length = rowsToMove.length;
        int totalItemCount = list.getRowCount();

        // Nothing moves when nothing is selected, or when the selection already touches the edge
        // in the chosen direction: with 5 rows and rows 3 and 4 selected, moving down returns at
        // once because row 4 is the last row. This matches the rule the spec pages use to enable
        // their up and down buttons.
        if ((length == 0 || (up && rowsToMove[0] == 0) || (!up && rowsToMove[length - 1] == totalItemCount - 1))) {
            return;
        }

        int targetRow = 0;
        int orderNo = 0;

        // Moving up must go top-down: with rows 1 and 2 selected, row 1 goes to 0 first and frees
        // slot 1, then row 2 moves into it, ending with rows 0 and 1 in their old order.
        if (up) {
            //up//
            for (int i = 0; i < rowsToMove.length; i++) {
                targetRow = rowsToMove[i];
                orderNo = targetRow - 1;

                // targetRow is displayed row num. here, orderNo is internal index.
                list.moveRow(targetRow, targetRow, orderNo);

                // after this, row num is updated. orderNo is still internal index. so need to minus 1.
                rowsToMove[i] = rowsToMove[i] - 1;
            }
        }
        else {
            //down//
            // whenever we move down, from bottom to top. 
            // for example, when setselection "1; 2", finally we see "2; 3" selected originally.
            // so in this case, we can observe that if move from bottom to top, when a row has been moved, other rows still has the same relative index.
            // in the contrary, if we move from top to bottom, then selection will be changed. the first row is set in to position, but other rows should be
            //adjusted. So from up to bottom will not work.
            for (int i = rowsToMove.length - 1; i >= 0; i--) {
                targetRow = rowsToMove[i];
                orderNo = targetRow + 1;

                // targetRow is displayed row num. here, orderNo is internal index.

                // after this, row num is updated. orderNo is still internal index. so need to add 1.
                list.moveRow(targetRow, targetRow, orderNo);
                rowsToMove[i] = rowsToMove[i] + 1;
            }
        }

        // Redraws the grid after the moves.
        list.updateUI();
    }

    //======================================================
    // deploy()
    //======================================================
    @Override
    public boolean deploy() {
        // set <Wait> cursor
        SCDialogSupport support = getDialogSupport();
        // Creates the partitions from the strategy, columns and spec that the pages stored on this
        // TableSO. The finally block ends the wait cursor on every path, including the early
        // return from the catch.
        try {
            if (support != null) {
                support.startWait();
            }

            ((PartitionSO) getSO()).getTableSO().createPartition();
        } catch (SQLException e) {
            // On an SQL error the details dialog is shown, and its boolean result becomes the
            // result of this method; when that result is true, the parent container is refreshed
            // before returning.
            boolean reopen = Support.showDetailsError(
                getConnection(), this.getClass(), getJDialog(), e.getMessage(), e
                    );

            if (reopen) {
                ASEBaseContainer2 container = (ASEBaseContainer2) this.getParent();
                container.refresh();
            }
            return reopen;
        } finally {
            // end wait <Wait> cursor
            if (support != null) {
                support.endWait();
            }
        }
        // Reached only after createPartition succeeds: the open-window entry for this wizard's
        // generated ID is removed, and the method then reports success.
        Support.removeOpenWindow(generateID(this));
        return true;
    }

    //======================================================
    // releaseResources()
    //======================================================
    @Override
    public void releaseResources() {
        // Drops the shared PartitionSO reference before the base class frees its own resources.
        _pso = null;
        super.releaseResources();
    }

    //======================================================
    // IntroPage
    //======================================================
    class PartitionWizIntroPage
        extends ASEBaseWizardPage2 {
        //======================================================
        // IntroPage()
        //======================================================
        public PartitionWizIntroPage(PartitionWizard wiz) {
            // Static first page: only a panel and a title, with no state or listeners.
            super(wiz, new PartitionWizGOIntroPage(),
                  ASEUtils.getString("WIZ_INTRO_PAGE_TITLE"));
        }
    }

    //======================================================
    // StrategyPage
    //======================================================
    class PartitionWizStrategyPage
        extends ASEBaseWizardPage2 
        implements ActionListener {

        /**
         * Strategy radio buttons, count check box, count spinner and licence label of this page.
         */
        private PartitionWizGOStrategyPage _go;
        /**
         * The chosen strategy as the lowercase keyword that onWizardNext stores on the TableSO. It
         * starts as "hash", and init switches it to "roundrobin" when partitions are not enabled
         * on the connection.
         */
        private String _strategy = "hash";

        //======================================================
        // StrategyPage()
        //======================================================
        public PartitionWizStrategyPage(PartitionWizard wiz) {
            super(wiz, new PartitionWizGOStrategyPage(),
                  ASEUtils.getString("PT_WIZ_STRATEGY_PAGE_TITLE"));

            _pso = (PartitionSO) getSO();
            _go = (PartitionWizGOStrategyPage) getJPanel();
        }

        //======================================================
        // init()
        //======================================================
        @Override
        public void init() {
            // The count spinner stays off until the count check box is ticked; actionPerformed
            // toggles it.
            _go.partitionNumberSpinBox.setEnabled(false);

            _go.partitionNumberCheckBox.addActionListener(this);
            _go.hashRadioButton.addActionListener(this);
            _go.listRadioButton.addActionListener(this);
            _go.rangeRadioButton.addActionListener(this);
            _go.roundRadioButton.addActionListener(this);

            // initial number of partitions //
            _pso.getTableSO().setTempNumberPartitions(0);

            // license info //
            if (_pso.getConnection().isPartitionsEnabled()) {
                // partition is license enabled //
                _go.licenseInfoLabel.setVisible(false);
            }
            else {
                // only roundrobin strategy can be used //
                _go.hashRadioButton.setEnabled(false);
                // Without partition support only round-robin is left, so every other radio button
                // and its label are greyed out.
                _go.hashLabel.setEnabled(false);

                _go.listRadioButton.setEnabled(false);
                _go.listLabel.setEnabled(false);

                _go.rangeRadioButton.setEnabled(false);
                _go.rangeLabel.setEnabled(false);

                // select roundrobin as initial strategy //
                _go.roundRadioButton.setSelected(true);

                // The field is set directly as well as the radio button, so onWizardNext stores
                // round-robin even if the user never clicks.
                _strategy = "roundrobin";

                // show license info label //
                _go.licenseInfoLabel.setVisible(true);
            }
        }

        //======================================================
        // @see java.awt.event.ActionListener#actionPerformed()
        //======================================================
        public void actionPerformed(ActionEvent event) {
            // A click on any of the four radio buttons recomputes the strategy from whichever
            // button is now selected. The only other source this page listens to is the count
            // check box, so the else branch handles that box.
            if (event.getSource() instanceof ASARadioButton) {
                if (_go.hashRadioButton.isSelected()) {
                    _strategy = "hash";
                }
                else if (_go.listRadioButton.isSelected()) {
                    _strategy = "list";
                }
                else if (_go.rangeRadioButton.isSelected()) {
                    _strategy = "range";
                }
                else {
                    _strategy = "roundrobin";
                }

                // List and range take no partition count here, so the check box is unticked and
                // disabled and the spinner is turned off. Switching back to hash or round-robin
                // enables the box again but leaves it unticked.
                if (_strategy.equals("list") || _strategy.equals("range")) {
                    _go.partitionNumberCheckBox.setEnabled(false);
                    _go.partitionNumberCheckBox.setSelected(false);
                    _go.partitionNumberSpinBox.setEnabled(false);
                }
                else {
                    _go.partitionNumberCheckBox.setEnabled(true);
                }
            }
            else {
                // Ticking the box moves focus into the spinner so that a count can be typed at
                // once.
                if (_go.partitionNumberCheckBox.isSelected()) {
                    _go.partitionNumberSpinBox.setEnabled(true);
                    _go.partitionNumberSpinBox.requestFocusInWindow();
                }
                else {
                    _go.partitionNumberSpinBox.setEnabled(false);
                }
            }
        }

        //======================================================
        // onWizardNext()
        //======================================================
        @Override
        public int onWizardNext() {
            // The strategy is stored first; the columns page, the spec pages and the summary all
            // read it back from the TableSO.
            _pso.getTableSO().setPartitionStrategy(_strategy);

            //get number of partitions//
            if (_go.partitionNumberCheckBox.isSelected() && _go.partitionNumberSpinBox.getValue() > 0) {
                // A count is stored only when the box is ticked and the spinner is above 0.
                // Otherwise the 0 set in init remains, and the hash/round-robin spec page then
                // asks for named partitions. Example: ticked with 4 stores 4, while ticked with 0
                // keeps 0.
                _pso.getTableSO().setTempNumberPartitions(_go.partitionNumberSpinBox.getValue());
            }

            // Round-robin skips the columns page and jumps to position 5; hash, list and range
            // return 0 instead of a page position.
            if (_strategy.equals("roundrobin")) {
                // hash / roundrobin spec page //
                return 5;
            }
            else {
                return 0;
            }
        }

        //======================================================
        // releaseResources()
        //======================================================
        @Override
        public void releaseResources() {
            // Unhooks the five listeners added in init before the panel is released.
            _go.partitionNumberCheckBox.removeActionListener(this);
            _go.hashRadioButton.removeActionListener(this);
            _go.listRadioButton.removeActionListener(this);
            _go.rangeRadioButton.removeActionListener(this);
            _go.roundRadioButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }
    }

    //======================================================
    // ColumnsPage
    //======================================================
    class PartitionWizColumnsPage
        extends ASEBaseWizardPage2
        implements ListSelectionListener, ActionListener, MouseListener {

        /**
         * Panel holding the table's column list on the left, the chosen partition columns on the
         * right, and the add and remove buttons.
         */
        private PartitionWizGOColumnsPage _go;
        /**
         * Gate checked by valueChanged before the buttons are recomputed; it starts true.
         */
        private boolean _processListSelectionEvents = true;
        /**
         * Action command of the Delete-key binding. actionPerformed sends every source other than
         * the add button to removeColumns, so the key and the remove button behave alike.
         */
        private final static String ACTN_REMOVE = "0";

        //======================================================
        // ColumnsPage()
        //======================================================
        public PartitionWizColumnsPage(PartitionWizard wiz) {
            super(wiz, new PartitionWizGOColumnsPage(),
                  ASEUtils.getString("PT_WIZ_COLUMNS_PAGE_TITLE"));

            _go = (PartitionWizGOColumnsPage) getJPanel();

            _pso = (PartitionSO) getSO();

            // The binding fires only while the chosen-columns list has keyboard focus.
            _go.partitionColumnsList.registerKeyboardAction(this,
                                                            ACTN_REMOVE,
                                                            KeyStroke.getKeyStroke(
                                                                KeyEvent.VK_DELETE,
                                                                0),
                                                            JComponent.WHEN_FOCUSED);

            // The mouse listeners keep only one list selected at a time and let a double click add
            // columns from the table list.
            _go.tableColumnsList.addMouseListener(this);
            _go.partitionColumnsList.addMouseListener(this);

            _go.tableColumnsList.addListSelectionListener(this);
            _go.partitionColumnsList.addListSelectionListener(this);

            // Both buttons start disabled, and enableButtons turns them on as selections appear.
            _go.addButton.setEnabled(false);
            _go.removeButton.setEnabled(false);

            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
        }

        //======================================================
        // init()
        //======================================================
        @Override
        public void init() throws SQLException {
            // The list-only help text is hidden for every other strategy.
            if (!_pso.getTableSO().getPartitionStrategy().equals("list")) {
                _go.listHelpLabel.setVisible(false);
            }
        }

        //======================================================
        // enableComponents()
        //======================================================
        @Override
        public void enableComponents() {
            // This page never enables Finish; Next needs at least one chosen partition column.
            enableFinishButton(false);

            enableNextButton(_go.partitionColumnsList.getRowCount() > 0);

            // The left list is cleared and refilled from the database on each call, so it shows
            // the table's current columns; the right list keeps the columns already chosen.
            try {
                _go.tableColumnsList.clear();

                // load existing columns from table //
                ColumnsCtrSO columnsCtr = new ColumnsCtrSO(
                    _pso.getConnection(), _pso.getTableSO()
                        );
                // Each entry is cast to ColumnSO, so open must return column objects only.
                List columns = columnsCtr.open(1);
                Iterator iter = columns.iterator();
                while (iter.hasNext()) {
                    ColumnSO column = (ColumnSO) iter.next();

                    // don't allow partitioning on text/image columns//
                    String datatype = column.getDatatype();
                    // Text and image columns are never offered, so they cannot become partition
                    // keys.
                    if (datatype.equals("text") || datatype.equals("image")) {
                        continue;
                    }

                    // Each row shows the column icon and a label such as "id(int)" for a column id
                    // of type int, and it carries the ColumnSO as user data.
                    ASAIconTextUserData data = new ASAIconTextUserData(
                        ColumnBO.getIcon(column),
                        column.getName() + "(" + datatype + ")",
                        column
                    );

                    _go.tableColumnsList.addRow(new Object[]{data});
                }
            } catch (SQLException e) {
                // If loading fails, the error is shown and any rows added before the failure stay
                // in the list.
                Support.showDetailsError(getConnection(),
                                         this.getClass(),
                                         getJDialog(), e.toString(), e);
            }
        }

        //======================================================
        // @see javax.swing.event.ListSelectionListener#valueChanged()
        //======================================================
        public void valueChanged(ListSelectionEvent event) {
            // Any selection change in either list recomputes the three buttons.
            if (_processListSelectionEvents) {
                enableButtons();
            }
        }

        //======================================================
        // enableButtons()
        //======================================================
        public void enableButtons() {
            // Add needs a selection on the left. With the list strategy it is also turned off once
            // one partition column has been chosen, because addColumns accepts only a single
            // column for list partitioning.
            boolean enabled = _go.tableColumnsList.getSelectedRowCount() > 0;

            try {
                if (_pso.getTableSO().getPartitionStrategy().equals("list")) {
                    if (_go.partitionColumnsList.getRowCount() == 1) {
                        enabled = false;
                    }
                }
            } catch (SQLException e) {
                // If the strategy cannot be read, the error is shown and Add simply follows the
                // left selection.
                Support.showDetailsError(getConnection(),
                                         this.getClass(),
                                         getJDialog(), e.toString(), e);
            }
            _go.addButton.setEnabled(enabled);

            // remove button //
            enabled = _go.partitionColumnsList.getSelectedRowCount() > 0;
            // Remove follows the selection in the right list, and Next follows whether that list
            // has any rows.
            _go.removeButton.setEnabled(enabled);

            // next button //
            enableNextButton(_go.partitionColumnsList.getRowCount() > 0);
        }

        //======================================================
        // @see java.awt.event.ActionListener#actionPerformed()
        //======================================================
        public void actionPerformed(ActionEvent event) {
            if (event.getSource() == _go.addButton) {
                // The false flag marks a button press; a double click passes true.
                addColumns(false);
            }
            else {
                // ACTN_REMOVE //
                removeColumns();
            }
        }

        //======================================================
        // @see java.awt.event.MouseListener#mouseClicked()
        //======================================================
        public void mouseClicked(MouseEvent event) {
            // A single click on either list clears the selection in the other, so Add and Remove
            // act only on the list that was clicked last.
            int clicks = event.getClickCount();
            Object source = event.getSource();
            if (clicks == 1) {
                if (source == _go.tableColumnsList) {
                    _go.partitionColumnsList.clearSelection();
                }
                else {
                    _go.tableColumnsList.clearSelection();
                }
            }
            else if (clicks > 1) {
                // Only the table's column list reacts to a double click, and it adds the clicked
                // selection.
                if (source == _go.tableColumnsList) {
                    // add //
                    addColumns(true);
                }
            }
        }

        //======================================================
        // @see java.awt.event.MouseListener#mouseEntered()
        //======================================================
        public void mouseEntered(MouseEvent event) {}

        //======================================================
        // @see java.awt.event.MouseListener#mouseExited()
        //======================================================
        public void mouseExited(MouseEvent event) {}

        //======================================================
        // @see java.awt.event.MouseListener#mousePressed()
        //======================================================
        public void mousePressed(MouseEvent event) {}

        //======================================================
        // @see java.awt.event.MouseListener#mouseReleased()
        //======================================================
        public void mouseReleased(MouseEvent event) {}

        //======================================================
        // addColumns()
        //======================================================
        private void addColumns(boolean dblClick) {
            // all selected columns from left list will be added to right list. //
            int[] rows = _go.tableColumnsList.getSelectedRows();

            try {
                // With the list strategy, nothing is added when a column is already chosen or when
                // more than one row is selected; the whole request is dropped rather than cut down
                // to one row.
                if (_pso.getTableSO().getPartitionStrategy().equals("list")) {
                    // list partition allows only one column //
                    if ((_go.partitionColumnsList.getRowCount() == 1) || (rows.length > 1)) {
                        return;
                    }
                }
            } catch (SQLException e) {
                // If the strategy cannot be read, the error is shown and the add goes ahead
                // without the list-strategy limit.
                Support.showDetailsError(getConnection(),
                                         this.getClass(),
                                         getJDialog(), e.toString(), e);
            }

            ASAIconTextUserData data = null;
            for (int i = 0; i < rows.length; i++) {
                String name = _go.tableColumnsList.getStringAt(rows[i], 0);
                // A row is added only if no row with the same display string is already in the
                // right list, so adding the same column twice creates no duplicate.
                if (_go.partitionColumnsList.findRow(name) == -1) {
                    _go.partitionColumnsList.addRow(
                        _go.tableColumnsList.getRow(rows[i])
                            );
                }
            }
            // The buttons are recomputed because the right list may now hold its one allowed
            // list-strategy column, which turns Add off.
            enableButtons();
        }

        //======================================================
        // removeColumns()
        //======================================================
        private void removeColumns() {
            // remove one or many column(s) from right list. //
            int[] rows = _go.partitionColumnsList.getSelectedRows();
            // Rows are removed from the highest selected index down so the lower indices stay
            // valid: with rows 1 and 3 selected, row 3 is removed first. Removing row 1 first
            // would shift the old row 3 to index 2.
            for (int i = rows.length - 1; i >= 0; i--) {
                _go.partitionColumnsList.removeRow(rows[i]);
            }
            // Next may switch off here when the last chosen column is removed.
            enableButtons();
        }

        //======================================================
        // onWizardNext()
        //======================================================
        @Override
        public int onWizardNext() {
            // get all selected columns //
            int rowCount = _go.partitionColumnsList.getRowCount();
            // Copies the chosen columns in list order, and the summary page later reads them back
            // in that order.
            String[] columns = new String[rowCount];
            for (int i = 0; i < rowCount; i++) {
                columns[i] = _go.partitionColumnsList.getStringAt(i, 0);
            }
            _pso.getTableSO().setPartitionColumns(columns);

            // go to next page //
            String strategy = "";
            // If the strategy cannot be read, strategy stays "", none of the branches below match,
            // and 0 is returned.
            try {
                strategy = _pso.getTableSO().getPartitionStrategy();
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(),
                                         this.getClass(),
                                         getJDialog(), e.toString(), e);
            }

            int nextPage = 0;
            // Targets are one-based positions in getPages: "list" gives 6, "range" gives 4, and
            // hash or round-robin give 5.
            if (strategy.equals("hash") || strategy.equals("roundrobin")) {
                // hash / roundrobin spec page //
                nextPage = 5;
            }
            else if (strategy.equals("list")) {
                // list spec page //
                nextPage = 6;
            }
            else if (strategy.equals("range")) {
                // range spec page //
                nextPage = 4;
            }

            return nextPage;
        }

        //======================================================
        // releaseResources()
        //======================================================
        @Override
        public void releaseResources() {
            // Unhooks the mouse, selection and button listeners added in the constructor.
            _go.tableColumnsList.removeMouseListener(this);
            _go.partitionColumnsList.removeMouseListener(this);
            _go.tableColumnsList.removeListSelectionListener(this);
            _go.partitionColumnsList.removeListSelectionListener(this);
            _go.addButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }
    }

    //======================================================
    // RangeSpecPage
    //======================================================
    class PartitionWizRangeSpecPage
        extends ASEBaseWizardPage2 implements ActionListener, DocumentListener {

        /**
         * This initializer runs after the superclass constructor has received the new spec panel,
         * so getJPanel already returns it.
         */
        private PartitionWizGOSpecPage _go = (PartitionWizGOSpecPage) getJPanel();
        /**
         * Column headings read in init. They also serve as the keys used to look the grid columns
         * up.
         */
        private String _name;
        private String _values;
        private String _segment;
        /**
         * Grid with one row per range partition: name, boundary values and segment. It is created
         * in init.
         */
        private ASAMultiList _specList;

        //======================================================
        // RangeSpecPage()
        //======================================================
        public PartitionWizRangeSpecPage(PartitionWizard wiz) {
            super(wiz, new PartitionWizGOSpecPage(),
                  ASEUtils.getString("PT_WIZ_RANGE_SPEC_PAGE_TITLE"));
            _pso = (PartitionSO) getSO();
        }

        //======================================================
        // init()
        //======================================================
        @Override
        public void init() throws SQLException {
            _name = ASEUtils.getString("DISP_NAME_TEXT");
            _values = ASEUtils.getString("MSG_VALUES");
            _segment = ASEUtils.getString("MSG_SEGMENT_TYPE");

            // Every cell is editable, including the name and segment columns.
            _specList = new ASAMultiList() {
                public boolean isCellEditable(int row, int col) {
                    return true;
                }
            };

            // initial hide the label //
            _go.explainationLabel.setVisible(false);

            // change values name to values(col1, col2, ...) //
            String[] columns = _pso.getPartitionColumns();
            // Example: with partition columns c1 and c2 and a heading H, the loop yields "H (c1,
            // c2, " and the trim below cuts the trailing ", " to give "H (c1, c2)".
            _values = _values + " (";
            for (int i = 0; i < columns.length; i++) {
                _values = _values + columns[i] + ", ";
            }
            _values = _values.substring(0, _values.length() - 2) + ")";

            _specList.setColumnHeadings(new String[]{_name, _values, _segment});
            _specList.setPreferredSize(new Dimension(300, 300));

            // Columns are fetched by heading text, so the three headings must be different
            // strings.
            TableColumn col = _specList.getColumn(_name);
            col.setCellRenderer(new DefaultTableCellRenderer());
            col.setPreferredWidth(100);

            col = _specList.getColumn(_values);
            col.setCellRenderer(new DefaultTableCellRenderer());
            col.setCellEditor(new DefaultCellEditor(new JTextField()));
            // The text field behind the values editor reports each keystroke to this page's
            // DocumentListener methods, so Next and Finish are rechecked while the user types.
            JTextField text = (JTextField) ((DefaultCellEditor)col.getCellEditor()).getComponent();
            text.getDocument().addDocumentListener(this);
            col.setPreferredWidth(100);

            col = _specList.getColumn(_segment);
            // Each row's segment cell holds an ASAComboBox, which is edited and drawn as a combo
            // box.
            col.setCellEditor(new JComboBoxEditor(new ASAComboBox()));
            col.setCellRenderer(new JComboBoxRenderer());
            col.setPreferredWidth(100);

            // The grid's own scroll pane becomes the view of the page's scroll pane.
            _go.tableScrollPane.getViewport().setView(
                _specList.getScrollPane()
                    );
            _specList.setSize(300, 300);

            _go.addButton.addActionListener(this);
            _go.deleteButton.setEnabled(false);
            _go.deleteButton.addActionListener(this);
            // Delete is on while any row is selected. Up and down follow the same edge rule as the
            // guard in moveRows: up is off when row 0 is selected, and down is off when the last
            // row is.
            TableSelectionListener selListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.deleteButton.setEnabled(false);
                    enableComponents();
                }

                public void selectAction() {
                    _go.deleteButton.setEnabled(true);
                    enableComponents();
                }

                private void enableComponents() {
                    boolean enable = _specList.getSelectedRowCount() > 0;
                    _go.upButton.setEnabled(enable && (_specList.getMinSelectionIndex() > 0));
                    int rowCount = _specList.getRowCount();
                    _go.downButton.setEnabled(enable && (_specList.getMaxSelectionIndex() < rowCount - 1));
                }
            };
            _specList.addListSelectionListener(selListener);

            _go.downButton.setEnabled(false);
            _go.upButton.setEnabled(false);

            _go.upButton.addActionListener(this);
            _go.downButton.addActionListener(this);
        }

        //======================================================
        // @see javax.swing.event.DocumentListener#insertUpdate()
        //======================================================
        public void insertUpdate(DocumentEvent e) {
            // All three document callbacks lead to the same recheck of Next and Finish.
            enableComponents();
        }

        //======================================================
        // @see javax.swing.event.DocumentListener#changedUpdate()
        //======================================================
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        //======================================================
        // @see javax.swing.event.DocumentListener#removeUpdate()
        //======================================================
        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        //======================================================
        // enableComponents()
        //======================================================
        public void enableComponents() {
            enableNext();
        }

        //======================================================
        // actionPerformed()
        //======================================================
        public void actionPerformed(final ActionEvent event) {
            // The add dialog is given the TableSO and the grid itself, and the buttons are
            // rechecked once its constructor returns.
            if (event.getSource() == _go.addButton) {
                new AddPartitionSpecDialog(
                    Support.createDialogSupport(getJDialog()),
                    _pso.getTableSO(),
                    _specList
                        );

                enableNext();
            }
            else if (event.getSource() == _go.deleteButton) {
                // Any open edit is committed before rows disappear, so its value is not written
                // into a different row.
                try {
                    _specList.getCellEditor().stopCellEditing();
                } catch (NullPointerException NPE) {
                    //do nothing, just prevent the exception//
                }

                int[] rows = _specList.getSelectedRows();
                // Rows are removed bottom-up so the remaining selected indices stay valid.
                for (int i = rows.length - 1; i >= 0; i--) {
                    _specList.removeRow(rows[i]);
                }

                // A whole-table change event, followed by revalidating and repainting the scroll
                // pane, makes the shorter grid show correctly.
                _specList.tableChanged(new TableModelEvent(_specList.getModel()));
                _go.tableScrollPane.validate();
                _go.tableScrollPane.repaint();

                enableNext();
            }
            else if (event.getSource() == _go.upButton) {
                ((PartitionWizard) getParent()).moveRows(true, _specList);
            }
            else {
                // move down //
                ((PartitionWizard) getParent()).moveRows(false, _specList);
            }
        }

        //======================================================
        // onWizardNext()
        //======================================================
        @Override
        public int onWizardNext() {
            // summary page //
            return 7;
        }

        // enable next and finish button if all conditions are satisfied //
        private void enableNext() {
            // Commits the open edit first, so a value being typed is already in the model when it
            // is checked.
            try {
                _specList.getCellEditor().stopCellEditing();
            } catch (NullPointerException NPE) {
                //do nothing, just prevent the exception//
            }

            // Next and Finish are on only when there is at least one row and no values cell is
            // empty: rows with values "10" and "" keep both buttons off.
            boolean enable = (_specList.getRowCount() > 0);
            for (int i = 0; i < _specList.getRowCount(); i++) {
                String value = _specList.getStringAt(i, 1);
                if (value.equals("")) {
                    enable = false;
                    break;
                }
            }
            enableNextButton(enable);
            enableFinishButton(enable);
        }

        //======================================================
        // deploy()
        //======================================================
        public boolean deploy() {
            try {
                // A spec is written only when the stored strategy is range, so for other
                // strategies this page leaves the spec untouched.
                if (_pso.getTableSO().getPartitionStrategy().equals("range")) {
                    int rowCount = _specList.getRowCount();
                    String buffer = "";
                    for (int i = 0; i < rowCount; i++) {
                        // Each row becomes "name values <= (v)", followed by " on 'seg'" when a
                        // segment is chosen, then ", \n". Rows (p1, 100, s1) and (p2, 200, no
                        // segment) give "p1 values <= (100) on 's1', \np2 values <= (200), \n".
                        buffer += _specList.getStringAt(i, 0) + " values <= (" +
                            _specList.getStringAt(i, 1) + ")" + 
                            ((((ASAComboBox)_specList.getValueAt(i, 2)).getSelectedString().equals(""))?"":
                              " on '" + ((ASAComboBox)_specList.getValueAt(i, 2)).getSelectedString() + "'") + ", \n";
                    }

                    // Cutting at the last comma drops the final separator, and the result is then
                    // wrapped in parentheses. The example becomes "(p1 values <= (100) on 's1',
                    // \np2 values <= (200))".
                    String substring = buffer.substring(0, buffer.lastIndexOf(","));

                    substring = "(" + substring + ")";

                    _pso.getTableSO().setPartitionSpec(substring);
                }
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(),
                                         this.getClass(),
                                         getJDialog(), e.toString(), e);
                // The error has been shown, and false tells the caller that this page could not
                // store its spec.
                return false;
            }
            return true;
        }

        //======================================================
        // releaseResources()
        //======================================================
        @Override
        public void releaseResources() {
            if (_specList != null) {
                _specList = null;
            }

            // Unhooks the four button listeners added in init before the panel is released.
            _go.addButton.removeActionListener(this);
            _go.deleteButton.removeActionListener(this);
            _go.upButton.removeActionListener(this);
            _go.downButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }
    }

    //======================================================
    // ListSpecPage
    //======================================================
    class PartitionWizListSpecPage
        extends ASEBaseWizardPage2
        implements ActionListener, DocumentListener {

        /**
         * Same set-up as the range page: the spec panel exists once the superclass constructor has
         * run.
         */
        private PartitionWizGOSpecPage _go = (PartitionWizGOSpecPage) getJPanel();
        private String _name;
        private String _values;
        private String _segment;
        /**
         * Grid with one row per list partition: name, list of values and segment. It is created in
         * init.
         */
        private ASAMultiList _specList;

        //======================================================
        // ListSpecPage()
        //======================================================
        public PartitionWizListSpecPage(PartitionWizard wiz) {
            super(wiz, new PartitionWizGOSpecPage(),
                  ASEUtils.getString("PT_WIZ_LIST_SPEC_PAGE_TITLE"));
            _pso = (PartitionSO) getSO();
        }

        //======================================================
        // init()
        //======================================================
        @Override
        public void init() throws SQLException {
            _name = ASEUtils.getString("DISP_NAME_TEXT");
            _values = ASEUtils.getString("MSG_VALUES");
            _segment = ASEUtils.getString("MSG_SEGMENT_TYPE");

            _specList = new ASAMultiList() {
                public boolean isCellEditable(int row, int col) {
                    return true;
                }
            };

            // initial hide the label //
            _go.explainationLabel.setVisible(false);

            // change values name to values(col1, col2, ...) //
            String[] columns = _pso.getPartitionColumns();
            // Builds the values heading the same way as the range page, so one partition column
            // named region gives "H (region)".
            _values = _values + " (";
            for (int i = 0; i < columns.length; i++) {
                _values = _values + columns[i] + ", ";
            }
            _values = _values.substring(0, _values.length() - 2) + ")";

            _specList.setColumnHeadings(new String[]{_name, _values, _segment});
            _specList.setPreferredSize(new Dimension(300, 300));

            _specList.getColumn(_name).setCellRenderer(new DefaultTableCellRenderer());

            TableColumn col = _specList.getColumn(_values);
            col.setCellRenderer(new DefaultTableCellRenderer());
            col.setCellEditor(new DefaultCellEditor(new JTextField()));
            JTextField text = (JTextField) ((DefaultCellEditor)col.getCellEditor()).getComponent();
            // Each keystroke in a values cell rechecks Next and Finish through this page's
            // document callbacks.
            text.getDocument().addDocumentListener(this);

            col = _specList.getColumn(_segment);
            col.setCellEditor(new JComboBoxEditor(new ASAComboBox()));
            col.setCellRenderer(new JComboBoxRenderer());

            _go.tableScrollPane.getViewport().setView(
                _specList.getScrollPane()
                    );
            _go.addButton.addActionListener(this);
            _go.deleteButton.setEnabled(false);
            _go.deleteButton.addActionListener(this);
            // Same enabling rule as the range page: Delete follows the selection, and up and down
            // stay off at the top and bottom edges.
            TableSelectionListener selListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.deleteButton.setEnabled(false);
                    enableComponents();
                }

                public void selectAction() {
                    _go.deleteButton.setEnabled(true);
                    enableComponents();
                }

                private void enableComponents() {
                    boolean enable = _specList.getSelectedRowCount() > 0;
                    _go.upButton.setEnabled(enable && (_specList.getMinSelectionIndex() > 0));
                    int rowCount = _specList.getRowCount();
                    _go.downButton.setEnabled(enable && (_specList.getMaxSelectionIndex() < rowCount - 1));
                }
            };
            _specList.addListSelectionListener(selListener);

            _go.downButton.setEnabled(false);
            _go.upButton.setEnabled(false);

            _go.upButton.addActionListener(this);
            _go.downButton.addActionListener(this);
        }

        //======================================================
        // @see javax.swing.event.DocumentListener#insertUpdate()
        //======================================================
        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        //======================================================
        // @see javax.swing.event.DocumentListener#changedUpdate()
        //======================================================
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        //======================================================
        // @see javax.swing.event.DocumentListener#removeUpdate()
        //======================================================
        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        //======================================================
        // enableComponents()
        //======================================================
        @Override
        public void enableComponents() {
            enableNext();
        }

        //======================================================
        // actionPerformed()
        //======================================================
        public void actionPerformed(final ActionEvent event) {
            if (event.getSource() == _go.addButton) {
                // The list-specific add dialog receives the TableSO and the grid, and the buttons
                // are rechecked afterwards.
                new AddListPartitionSpecDialog(
                    Support.createDialogSupport(getJDialog()),
                    _pso.getTableSO(),
                    _specList
                        );

                enableNext();
            }
            else if (event.getSource() == _go.deleteButton) {
                // The selected indices are read before the open edit is committed; removal then
                // runs bottom-up so the lower indices stay valid.
                int[] rows = _specList.getSelectedRows();
                try {
                    _specList.getCellEditor().stopCellEditing();
                } catch (NullPointerException NPE) {
                    //do nothing, just prevent the exception//
                }

                for (int i = rows.length - 1; i >= 0; i--) {
                    _specList.removeRow(rows[i]);
                }

                _specList.tableChanged(new TableModelEvent(_specList.getModel()));
                _go.tableScrollPane.validate();
                _go.tableScrollPane.repaint();

                enableNext();
            }
            else if (event.getSource() == _go.upButton) {
                ((PartitionWizard) getParent()).moveRows(true, _specList);
            }
            else {
                // move down //
                ((PartitionWizard) getParent()).moveRows(false, _specList);
            }
        }

        //======================================================
        // onWizardNext()
        //======================================================
        @Override
        public int onWizardNext() {
            // summary page //
            return 7;
        }

        // enable next and finish button if all conditions are satisfied //
        private void enableNext() {
            try {
                _specList.getCellEditor().stopCellEditing();
            } catch (NullPointerException NPE) {
                //do nothing, just prevent the exception//
            }

            // As on the range page, at least one row and no empty values cell are needed for Next
            // and Finish.
            boolean enable = (_specList.getRowCount() > 0);
            for (int i = 0; i < _specList.getRowCount(); i++) {
                String value = _specList.getStringAt(i, 1);
                if (value.equals("")) {
                    enable = false;
                    break;
                }
            }
            enableNextButton(enable);
            enableFinishButton(enable);
        }

        //======================================================
        // deploy()
        //======================================================
        public boolean deploy() {
            try {
                // A spec is written only for the list strategy, so the other strategies' specs are
                // left to their own pages.
                if (_pso.getTableSO().getPartitionStrategy().equals("list")) {
                    int rowCount = _specList.getRowCount();
                    String buffer = "";
                    for (int i = 0; i < rowCount; i++) {
                        // Rows (p1, 'NY', s1) and (p2, 'CA', no segment) give "(p1 values  ('NY')
                        // on 's1', \np2 values  ('CA'))" after the trim below; unlike the range
                        // form there is no <=, and the keyword is followed by two spaces.
                        buffer += _specList.getStringAt(i, 0) + " values  (" +
                            _specList.getStringAt(i, 1) + ")" + 
                            ((((ASAComboBox)_specList.getValueAt(i, 2)).getSelectedString().equals(""))?"":
                              " on '" + ((ASAComboBox)_specList.getValueAt(i, 2)).getSelectedString() + "'") + ", \n";
                    }

                    // Cutting at the last comma removes the trailing ", \n" before the result is
                    // wrapped in parentheses.
                    String substring = buffer.substring(0, buffer.lastIndexOf(","));

                    substring = "(" + substring + ")";

                    _pso.getTableSO().setPartitionSpec(substring);
                }
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(),
                                         this.getClass(),
                                         getJDialog(), e.toString(), e);
                return false;
            }
            return true;
        }

        //======================================================
        // releaseResources()
        //======================================================
        @Override
        public void releaseResources() {
            if (_specList != null) {
                _specList = null;
            }

            // Unhooks the button listeners added in init before the panel is released.
            _go.addButton.removeActionListener(this);
            _go.deleteButton.removeActionListener(this);
            _go.upButton.removeActionListener(this);
            _go.downButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }
    }

    //======================================================
    // HashAndRoundRobinSpecPage
    //======================================================
    class PartitionWizHashRoundRobinSpecPage
        extends ASEBaseWizardPage2
        implements ActionListener, DocumentListener {

        /**
         * Spec panel used for hash and round-robin partitions.
         */
        private PartitionWizGOSpecPage _go = (PartitionWizGOSpecPage) getJPanel();
        private String _name;
        private String _segment;
        /**
         * True when the strategy page stored a count above 0. The grid then holds segment choices
         * only, and the count, not named rows, defines the partitions.
         */
        private boolean _isNumberDefined;
        /**
         * Grid holding either one segment column, or a name column plus a segment column,
         * depending on _isNumberDefined.
         */
        private ASAMultiList _specList;

        //======================================================
        // HashAndRoundRobinSpecPage()
        //======================================================
        public PartitionWizHashRoundRobinSpecPage(PartitionWizard wiz) {
            super(wiz, new PartitionWizGOSpecPage(),
                  ASEUtils.getString("PT_WIZ_SPEC_PAGE_TITLE"));
            _pso = (PartitionSO) getSO();
        }

        //======================================================
        // init()
        //======================================================
        @Override
        public void init() {
            _name = ASEUtils.getString("DISP_NAME_TEXT");
            _segment = ASEUtils.getString("LABC_SEG_OPT");
            // Read in init, so the grid layout follows the count that the strategy page stored in
            // its onWizardNext.
            _isNumberDefined = _pso.getTableSO().getTempNumberPartitions() > 0;

            _specList = new ASAMultiList() {
                public boolean isCellEditable(int row, int col) {
                    return true;
                }
            };

            // With a count each row is only a segment choice; without one each row is a named
            // partition plus its segment.
            if (_isNumberDefined) {
                _specList.setColumnHeadings(new String[]{_segment});
            }
            else {
                _specList.setColumnHeadings(new String[]{_name, _segment});
            }

            _specList.setSize(300, 300);

            _go.tableScrollPane.getViewport().setView(_specList.getScrollPane());

            // initial hide the label //
            _go.explainationLabel.setVisible(false);

            TableColumn col = null;
            // The name column exists only when no count was given. With a count, col stays null
            // and the document listener below is never attached.
            if (!_isNumberDefined) {
                col = _specList.getColumn(_name);
                col.setPreferredWidth(150);
                col.setCellRenderer(new DefaultTableCellRenderer());
                col.setCellEditor(new DefaultCellEditor(new JTextField()));
            }

            TableColumn segCol = _specList.getColumn(_segment);
            // A single segment column takes the full width of 300; the two columns get 150 each
            // when shown side by side.
            if (_isNumberDefined) {
                segCol.setPreferredWidth(300);
            }
            else {
                segCol.setPreferredWidth(150);
            }
            segCol.setCellEditor(new JComboBoxEditor(new ASAComboBox()));
            segCol.setCellRenderer(new JComboBoxRenderer());

            // This replaces the view set above with the grid itself.
            _go.tableScrollPane.getViewport().setView(_specList);
            // Same selection rule as the other spec pages for the Delete, up and down buttons.
            TableSelectionListener selListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.deleteButton.setEnabled(false);
                    enableComponents();
                }

                public void selectAction() {
                    _go.deleteButton.setEnabled(true);
                    enableComponents();
                }

                private void enableComponents() {
                    boolean enable = _specList.getSelectedRowCount() > 0;
                    _go.upButton.setEnabled(enable && (_specList.getMinSelectionIndex() > 0));
                    int rowCount = _specList.getRowCount();
                    _go.downButton.setEnabled(enable && (_specList.getMaxSelectionIndex() < rowCount - 1));
                }
            };
            // The grid reports its selection changes to the listener above.
            _specList.addListSelectionListener(selListener);

            if (col != null) {
                JTextField text = (JTextField) ((DefaultCellEditor)col.getCellEditor()).getComponent();
                text.getDocument().addDocumentListener(this);
            }

            // On this page the shared spec panel's add button gets its label and mnemonic from
            // resources.
            _go.addButton.setText(ASEUtils.getString("BTTN_ADD"));
            _go.addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));

            _go.addButton.addActionListener(this);
            _go.deleteButton.setEnabled(false);
            _go.deleteButton.addActionListener(this);

            _go.downButton.setEnabled(false);
            _go.upButton.setEnabled(false);

            _go.upButton.addActionListener(this);
            _go.downButton.addActionListener(this);
        }

        //======================================================
        // enableComponents()
        //======================================================
        @Override
        public void enableComponents() {
            // With a count, Next and Finish are always on, even with no rows, because deploy can
            // build a spec from the count alone.
            if (_isNumberDefined) {
                enableNextButton(true);
                enableFinishButton(true);
            }
            else {
                enableNext();
            }
        }

        //======================================================
        // @see javax.swing.event.DocumentListener#changedUpdate()
        //======================================================
        public void changedUpdate(DocumentEvent event) {
            // Every keystroke in a name cell rechecks the names.
            enableNext();
        }

        //======================================================
        // @see javax.swing.event.DocumentListener#insertUpdate()
        //======================================================
        public void insertUpdate(DocumentEvent event) {
            enableNext();
        }

        //======================================================
        // @see javax.swing.event.DocumentListener#removeUpdate()
        //======================================================
        public void removeUpdate(DocumentEvent event) {
            enableNext();
        }

        //======================================================
        // actionPerformed()
        //======================================================
        public void actionPerformed(final ActionEvent event) {
            if (event.getSource() == _go.addButton) {
                try {
                    if (_isNumberDefined) {
                        // Each new row gets its own combo box filled from getSegmentsForPartition,
                        // so the segment list is fetched once per added row.
                        _specList.addRow(
                            new Object[]{
                                new ASAComboBox(
                                    _pso.getTableSO().getSegmentsForPartition()
                                        )
                            }
                                );
                        enableNextButton(true);
                        enableFinishButton(true);
                    }
                    else {
                        // A new named row starts with an empty name, so the enableNext call below
                        // switches Next and Finish off until a name is typed.
                        _specList.addRow(
                            new Object[]{
                                new ASAIconTextUserData(""), 
                                new ASAComboBox(
                                    _pso.getTableSO().getSegmentsForPartition()
                                        )
                            }
                                );
                        enableNext();
                    }
                } catch (SQLException e) {
                    // If fetching the segments fails, the error is shown and no row is added.
                    Support.showDetailsError(getConnection(),
                                             this.getClass(),
                                             getJDialog(), e.toString(), e);
                }
            }
            else if (event.getSource() == _go.deleteButton) {
                int[] rows = _specList.getSelectedRows();
                try {
                    _specList.getCellEditor().stopCellEditing();
                } catch (NullPointerException NPE) {
                    //do nothing, just prevent the exception//
                }

                // Rows are removed bottom-up, and removeEditor is called after each removal so no
                // editor stays on the grid.
                for (int i = rows.length - 1; i >= 0; i--) {
                    _specList.removeRow(rows[i]);
                    _specList.removeEditor();
                }
                // After a delete, Next and Finish stay on with a count, and otherwise follow only
                // the row count. Names are rechecked on the next edit.
                enableNextButton(_isNumberDefined || _specList.getRowCount() > 0);
                enableFinishButton(_isNumberDefined || _specList.getRowCount() > 0);
            }
            else if (event.getSource() == _go.upButton) {
                ((PartitionWizard) getParent()).moveRows(true, _specList);
            }
            else {
                // move down //
                ((PartitionWizard) getParent()).moveRows(false, _specList);
            }
        }

        // enable next and finish button if all conditions are satisfied //
        private void enableNext() {
            // Commits the open edit before reading the names.
            try {
                _specList.getCellEditor().stopCellEditing();
            } catch (NullPointerException NPE) {
                //do nothing, just prevent the exception//
            }
            // With a count this method changes nothing, leaving the buttons as enableComponents or
            // the add handler set them.
            if (!_isNumberDefined) {
                // Example: names "p1" and "" keep both buttons off; a grid with no rows also keeps
                // them off.
                boolean enable = (_specList.getRowCount() > 0);
                for (int i = 0; i < _specList.getRowCount(); i++) {
                    String partitionName = _specList.getStringAt(i, 0);
                    if (partitionName.equals("")) {
                        enable = false;
                        break;
                    }
                }
                enableNextButton(enable);
                enableFinishButton(enable);
            }
        }

        //======================================================
        // onWizardNext()
        //======================================================
        @Override
        public int onWizardNext() {
            // summary page //
            return 7;
        }

        //======================================================
        // deploy()
        //======================================================
        public boolean deploy() {
            try {
                // A spec is written only for hash or round-robin; range and list are built by
                // their own pages.
                if (_pso.getTableSO().getPartitionStrategy().equals("hash") ||
                    _pso.getTableSO().getPartitionStrategy().equals("roundrobin")) 
                {
                    int rowCount = _specList.getRowCount();
                    String buffer = "";
                    if (_isNumberDefined) {
                        // NUMBER ON ('seg', ...) //
                        buffer = buffer + _pso.getTableSO().getTempNumberPartitions();
                        String segments = "";
                        for (int i = 0; i < rowCount; i++) {
                            // 1st column is combobox //
                            segments += 
                                ((((ASAComboBox)_specList.getValueAt(i, 0)).getSelectedString().equals(""))?"":
                                  "'" + ((ASAComboBox)_specList.getValueAt(i, 0)).getSelectedString() + "', \n");
                        }

                        // The trim at the last comma drops the trailing ", \n" before the segments
                        // are wrapped in "on (...)".
                        if (!segments.toString().equals("")) {
                            String substring = segments.substring(0, segments.lastIndexOf(","));
                            buffer = buffer + " on (" + substring + ")";
                        }
                    }
                    else {
                        // (NAME ON ...,\n NAME ON ...) //
                        for (int i = 0; i < rowCount; i++) {
                            // 2nd column is combobox //
                            buffer += _specList.getStringAt(i, 0) + 
                                ((((ASAComboBox)_specList.getValueAt(i, 1)).getSelectedString().equals(""))?"":
                                  " on '" + ((ASAComboBox)_specList.getValueAt(i, 1)).getSelectedString() + "'") + ", \n";
                        }

                        // Example: rows (p1, s1) and (p2, no segment) give "(p1 on 's1', \np2)".
                        // With no rows the buffer stays "" and an empty spec is stored.
                        if (!buffer.equals("")) {
                            String substring = buffer.substring(0, buffer.lastIndexOf(","));
                            buffer = "(" + substring + ")";
                        }
                    }
                    _pso.getTableSO().setPartitionSpec(buffer);
                }
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(),
                                         this.getClass(),
                                         getJDialog(), e.toString(), e);
                // The error has been shown, and false reports that no spec was stored.
                return false;
            }
            return true;
        }

        //======================================================
        // releaseResources()
        //======================================================
        @Override
        public void releaseResources() {
            if (_specList != null) {
                _specList = null;
            }

            // Unhooks the four button listeners added in init before the panel is released.
            _go.addButton.removeActionListener(this);
            _go.deleteButton.removeActionListener(this);
            _go.upButton.removeActionListener(this);
            _go.downButton.removeActionListener(this);

            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }
    }

    //======================================================
    // SummaryPage
    //======================================================
    class PartitionWizSummaryPage
        extends SummaryWizBOPage {

        //======================================================
        // SummaryPage()
        //======================================================
        public PartitionWizSummaryPage(PartitionWizard wiz) {
            // Summary page showing the partition wizard image.
            super(wiz, ASEImages.getPartitionWizardImage());
        }

        //======================================================
        // enableComponents()
        //======================================================
        @Override
        public void enableComponents() {
            // The items are rebuilt from scratch on each call, so lines from an earlier visit are
            // not repeated.
            clearSummaryItems();

            // Reads the same TableSO the other pages wrote to.
            TableSO tso = ((PartitionSO) getSO()).getTableSO();
            addSummaryItem(ASEUtils.getString("LABC_TABLE"),
                           tso.getName());

            try {
                addSummaryItem(ASEUtils.getString("LABC_STRATEGY"),
                               tso.getPartitionStrategy());
                String columns = "";
                // Round-robin gets no columns line, matching the strategy page skipping the
                // columns page for it; an empty column list also adds no line.
                if (!tso.getPartitionStrategy().equals("roundrobin")) {
                    columns = Utility.stringArrayToString(
                        tso.getPartitionColumns(), ", "
                            );
                }
                
                if (!columns.isEmpty()) {
                    addSummaryItem(ASEUtils.getString("MSG_COLUMNS"), columns);
                }
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(),
                                         this.getClass(),
                                         getJDialog(), e.toString(), e);
            }
            // Passes the collected items to the page for display.
            setSummaryInfo(getSummary());
        }
    }
}
