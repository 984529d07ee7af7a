/*
 * Shows, in a separate dialog, which procedures, extended stored procedures, tables and views
 * refer to a trigger. init loads all four lists from the trigger object once and keeps them in
 * tables at positions matching the combo entries. A change of combo selection swaps the table
 * model's data. The properties button is enabled only while a row is selected, and it opens the
 * chosen object's properties after walking up the container chain to the database.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ESPBO;
import com.sybase.aseplugin.bo.StoredProcedureBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.TriggersCtrBO;
import com.sybase.aseplugin.bo.ViewBO;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.TriggerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/**
 * Wraps the Referenced By page in its own dialog under the trigger's container, and keeps the
 * TriggerProperties passed in as _parent.
 */
class TriggerDependencyProperties extends ASEBasePropertiesDialog2 {
    private TriggerProperties _parent;

    public TriggerDependencyProperties(TriggerSO so, TriggerProperties parent,
            TriggersCtrBO tc) {
        super(so, tc);
        _parent = parent;
    }

    public SCPageController[] getPages() {
        TriggerDependBOPage1 vpcRole = new TriggerDependBOPage1(this);

        SCPageController[] pageCtrs = { vpcRole };
        return pageCtrs;
    }

    public String getDialogDisplayName() {
        return MessageText.getString("CONTEXT_MENU_DEPENDENCIES_TEXT");
    }

    // //////////////////////////////////////////////////////////////////
    //
    // Referenced By page
    //
    // //////////////////////////////////////////////////////////////////
    class TriggerDependBOPage1 extends ASEBasePropertiesPage2 implements
            ActionListener {
        /**
         * These are indices into both the combo and tables, which are filled in this same order,
         * so one selected index picks the matching list and decides which opener openProp calls.
         */
        private static final int COMBO_PROC = 0;
        private static final int COMBO_ESP = 1;
        private static final int COMBO_TABLE = 2;
        private static final int COMBO_VIEW = 3;

        private Vector heading;
        /**
         * Holds the four referencing-object lists in COMBO_* order; each element is cast to Vector
         * when it is handed to the table model.
         */
        private Vector tables;
        private PropGOReferencePage _go;
        private TriggerSO _so;
        private JTable table;
        private JLabelTableModel tableModel;

        public TriggerDependBOPage1(TriggerDependencyProperties dependency) {
            super(dependency, new PropGOReferencePage(), MessageText
                    .getString("DNAME_REFERENCEDBY"));

            heading = new Vector();
            tables = new Vector();
            _so = (TriggerSO) getSO();
            _go = (PropGOReferencePage) getJPanel();
            // The page listens to both the button and the combo, and actionPerformed tells them
            // apart by event source.
            _go.propertiesButton.addActionListener(this);
            _go.objectTypeComboBox.addActionListener(this);
        }

        public String getHelpID() {
            return "HELP_TRIGGER_PROP_REFERENCED_BY_1252";
        }

        /**
         * There are two columns, name then creator; openProp reads the name from column 0 and the
         * owner from column 1.
         */
        public void initHeadings() {
            heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
            heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));

        }

        /**
         * All four lists are fetched up front, so switching the combo later only swaps data
         * without calling the trigger object again.
         */
        public void initTable() throws SQLException {
            // 0: COMBO_PROC 1: COMBO_ESP 2: COMBO_TABLE 3: COMBO_VIEW
            tables.addElement(_so.referProcedure());
            tables.addElement(_so.referESP());
            tables.addElement(_so.referTable());
            tables.addElement(_so.referView());

        }

        public void initComboBox() {
            _go.objectTypeComboBox.setRenderer(new MyCellRenderer());

            String procStr, tblStr, viewStr, espStr;
            ImageIcon procIcon, tblIcon, viewIcon, espIcon;

            procIcon = StoredProcedureBO.PROC_ICON;
            procStr = MessageText.getString("DNAME_PROCEDURE");
            JLabel l = new JLabel(procStr, procIcon, JLabel.CENTER);
            _go.objectTypeComboBox.addItem(l);

            espIcon = ESPBO.ESP_ICON;
            espStr = MessageText.getString("DNAME_ESPS");
            l = new JLabel(espStr, espIcon, JLabel.CENTER);
            _go.objectTypeComboBox.addItem(l);

            tblIcon = TableBO.TABLE_ICON;
            tblStr = MessageText.getString("DNAME_TABLES");
            l = new JLabel(tblStr, tblIcon, JLabel.CENTER);
            _go.objectTypeComboBox.addItem(l);

            viewIcon = ViewBO.VIEW_ICON;
            viewStr = MessageText.getString("DNAME_VIEWS");
            l = new JLabel(viewStr, viewIcon, JLabel.CENTER);
            _go.objectTypeComboBox.addItem(l);
            // Starts on procedures, matching the procedure list the table model was built with in
            // init.
            _go.objectTypeComboBox.setSelectedIndex(COMBO_PROC);

        }

        public void init() throws SQLException {
            // Hides the two standard dialog buttons with ids 2 and 4, because this page only lists
            // references.
            getDialogSupport().getStandardButtonById(2).setVisible(false);
            getDialogSupport().getStandardButtonById(4).setVisible(false);
            initHeadings();
            initTable();

            // The headings and lists must exist before the model is built, and the model starts
            // with the list at COMBO_PROC.
            tableModel = new JLabelTableModel(heading, (Vector) tables
                    .elementAt(COMBO_PROC));
            table = new JTable(tableModel);

            final JLabel c = new JLabel();
            // Cells hold JLabels, so MyCellRenderer becomes the default renderer for columns whose
            // class is JLabel.
            Class stringClass = c.getClass();
            table.setDefaultRenderer(stringClass, new MyCellRenderer());
            _go.objectsScrollPane.getViewport().setView(table);

            // Single selection means the loop in openProp handles at most one row.
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            _go.propertiesButton.setEnabled(false);

            // The combo is filled only after the table exists; any action events its selection
            // changes fire go through the getInitOK check in actionPerformed.
            initComboBox();

            // add SelectionListener to table
            TableSelectionListener selectionListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.propertiesButton.setEnabled(false);
                }

                public void selectAction() {
                    _go.propertiesButton.setEnabled(true);
                }
            };

            table.getSelectionModel().addListSelectionListener(
                    selectionListener);
        }

        public void actionPerformed(ActionEvent ae) {
            if (!getInitOK())
                return;
            int type = _go.objectTypeComboBox.getSelectedIndex();
            if (ae.getSource() == _go.objectTypeComboBox) {
                // The combo index doubles as the list index; for example, choosing Tables (2)
                // loads the list that came from referTable.
                Vector t = (Vector) tables.elementAt(type);
                tableModel.setData(t);
                table.tableChanged(new TableModelEvent(tableModel));
                table.revalidate();
                table.repaint();
                // Any previous selection pointed into the old list, so it is cleared and the
                // button stays disabled until a new row is picked.
                _go.propertiesButton.setEnabled(false);
                table.clearSelection();

            } else if (ae.getSource() == _go.propertiesButton) {
                openProp(type);
            }
        }

        /**
         * Reaches the database by climbing from the triggers container to its table, then to the
         * tables container, then to that container's parent.
         */
        private void openProp(int type) {
            TablesCtrBO tc = (TablesCtrBO) ((TableBO) ((TriggersCtrBO) getParentCtr())
                    .getParent()).getParent();
            DatabaseBO db = (DatabaseBO) tc.getParent();
            int[] rows = table.getSelectedRows();
            for (int i = 0; i < rows.length; i++) {
                // The name comes from the JLabel text in column 0, and the owner string from
                // column 1 of the same row.
                JLabel temp = (JLabel) tableModel.getValueAt(rows[i], 0);
                String name = temp.getText();
                String owner = (String) table.getValueAt(rows[i], 1);
                // The type selected in the combo picks which opener runs; an index outside 0 to 3
                // opens nothing.
                if (type == COMBO_PROC) {
                    ContainerViewBO.openStoredProcedureProperties(db, owner,
                            name);
                } else if (type == COMBO_ESP) {
                    ContainerViewBO.openESPProperties(db, owner, name);
                } else if (type == COMBO_TABLE) {
                    ContainerViewBO.openTableProperties(db, owner, name);
                } else if (type == COMBO_VIEW) {
                    ContainerViewBO.openViewProperties(db, owner, name);
                }
            }
        }
    }
}
