/*
 * Lists the objects a SQLJ procedure references, one list per type: ESPs, stored procedures,
 * tables, user types and views. A combo box picks the type, and a properties button opens the
 * dialog for the selected row. init queries all five lists through the SQLJProcedureSO, fills the
 * combo box and shows the first list in a single-selection JTable. actionPerformed either swaps
 * the table data for the newly chosen type, or routes the selected row to the ContainerViewBO
 * opener for that type. The combo index doubles as the index into _tables, so the order of
 * initTable and initComboBox must agree.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.SQLJProceduresCtrBO;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

class SQLPReferencesBOPage
extends ASEBasePropertiesPage2
implements ActionListener {
    private Vector _heading = new Vector();
    /**
     * One row Vector per referenced type, indexed like the combo box: 0 ESPs, 1 stored procedures,
     * 2 tables, 3 user types, 4 views.
     */
    private Vector _tables = new Vector();
    private JLabelTableModel _tableModel;
    private JTable _table;
    /**
     * Stays 0 until init has built the model and table. While it is 0, actionPerformed returns at
     * once, which covers the events the combo box fires as initComboBox adds and selects items.
     */
    private int _initReady = 0;
    private SQLJProcedureSO _so;
    private PropGOReferencePage _go;

    /**
     * Both controls report to this page from construction on; the properties button starts
     * disabled and only a row selection enables it.
     */
    public SQLPReferencesBOPage(SQLJPDependencyProperties properties, SQLJProcedureSO so) {
        super(properties, new PropGOReferencePage(), MessageText.getString("DNAME_REFERENCES"));
        this._so = so;
        this._go = (PropGOReferencePage)this.getJPanel();
        this._go.propertiesButton.addActionListener(this);
        this._go.objectTypeComboBox.addActionListener(this);
        new TableSelectionListener(){

            @Override
            public void deSelectAction() {
                SQLPReferencesBOPage.this._go.propertiesButton.setEnabled(false);
            }

            @Override
            public void selectAction() {
                SQLPReferencesBOPage.this._go.propertiesButton.setEnabled(true);
            }
        };
        this._go.propertiesButton.setEnabled(false);
    }

    @Override
    public String getHelpID() {
        return "HELP_STORED_PROCEDURE_PROP_REFERENCES_1252";
    }

    public void initHeadings() {
        this._heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
        this._heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
    }

    public void initTable() throws SQLException {
        // same order as the combo box entries
        this._tables.addElement(this._so.referESP());
        // Every call queries the server, so a SQLException here aborts init before any table
        // exists.
        this._tables.addElement(this._so.referProcedure());
        this._tables.addElement(this._so.referTable());
        this._tables.addElement(this._so.referUserType());
        this._tables.addElement(this._so.referView());
    }

    public void initComboBox() {
        // Each addItem can fire an action event to this page, which _initReady turns away. The
        // custom renderer draws each JLabel entry with its icon.
        ImageIcon imageIcon = new ImageIcon(ASEImages.getEspSmallImage());
        String name = MessageText.getString("DNAME_ESPS");
        this._go.objectTypeComboBox.addItem(new JLabel(name, imageIcon, 0));
        this._go.objectTypeComboBox.setRenderer(new MyCellRenderer());
        imageIcon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
        name = MessageText.getString("DNAME_STOREDPROCEDURE");
        this._go.objectTypeComboBox.addItem(new JLabel(name, imageIcon, 0));
        imageIcon = new ImageIcon(ASEImages.getTableSmallImage());
        name = MessageText.getString("DNAME_TABLES");
        this._go.objectTypeComboBox.addItem(new JLabel(name, imageIcon, 0));
        imageIcon = new ImageIcon(ASEImages.getUserTypeSmallImage());
        name = MessageText.getString("DNAME_USERTYPES");
        this._go.objectTypeComboBox.addItem(new JLabel(name, imageIcon, 0));
        imageIcon = new ImageIcon(ASEImages.getViewSmallImage());
        name = MessageText.getString("DNAME_VIEWS");
        this._go.objectTypeComboBox.addItem(new JLabel(name, imageIcon, 0));
        // Index 0 matches the ESP rows that init loads into the table first.
        this._go.objectTypeComboBox.setSelectedIndex(0);
    }

    @Override
    public void init() throws SQLException {
        this.getDialogSupport().getStandardButtonById(2).setVisible(false);
        this.getDialogSupport().getStandardButtonById(4).setVisible(false);
        this.initHeadings();
        this.initTable();
        this.initComboBox();
        // The model starts on the ESP rows; later type changes only replace its data, so the same
        // table and model are reused.
        this._tableModel = new JLabelTableModel(this._heading, (Vector)this._tables.elementAt(0));
        this._table = new JTable(this._tableModel);
        this._table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        this._go.objectsScrollPane.getViewport().setView(this._table);
        // Enables the properties button when a row is selected and disables it when the selection
        // clears.
        TableSelectionListener tableSelectionListener = new TableSelectionListener(){

            @Override
            public void deSelectAction() {
                SQLPReferencesBOPage.this._go.propertiesButton.setEnabled(false);
            }

            @Override
            public void selectAction() {
                SQLPReferencesBOPage.this._go.propertiesButton.setEnabled(true);
            }
        };
        this._table.getSelectionModel().addListSelectionListener(tableSelectionListener);
        // Mode 0 is single selection, so each press of the properties button opens at most one
        // dialog.
        this._table.setSelectionMode(0);
        this._initReady = 1;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        DatabaseBO parent;
        if (this._initReady == 0) {
            return;
        }
        int selectedIndex = this._go.objectTypeComboBox.getSelectedIndex();
        if (event.getSource() == this._go.objectTypeComboBox) {
            // The chosen index selects that type's row vector. A full TableModelEvent makes the
            // table rebuild its rows. The button is disabled until a new row is picked.
            Vector vector = (Vector)this._tables.elementAt(selectedIndex);
            this._tableModel.setData(vector);
            this._table.tableChanged(new TableModelEvent(this._tableModel));
            this._go.propertiesButton.setEnabled(false);
            this._table.revalidate();
            this._table.repaint();
        } else if (event.getSource() == this._go.propertiesButton) {
            int i;
            // The parent database and selected rows are read once for all branches; the casts
            // throw ClassCastException if the container or its parent is of another type.
            parent = (DatabaseBO)((SQLJProceduresCtrBO)this.getParentCtr()).getParent();
            int[] selectedRows = this._table.getSelectedRows();
            // Each branch passes the creator from column 1 and the name from the JLabel in column
            // 0 to the opener for that type. For example, index 2 with a selected row named orders
            // calls openTableProperties with that row's creator and orders. An index outside 0 to
            // 4 opens nothing.
            if (selectedIndex == 0) {
                for (i = 0; i < selectedRows.length; ++i) {
                    ContainerViewBO.openESPProperties(parent, (String)this._table.getValueAt(selectedRows[i], 1), ((JLabel)this._table.getValueAt(selectedRows[i], 0)).getText());
                }
            } else if (selectedIndex == 1) {
                for (i = 0; i < selectedRows.length; ++i) {
                    ContainerViewBO.openStoredProcedureProperties(parent, (String)this._table.getValueAt(selectedRows[i], 1), ((JLabel)this._table.getValueAt(selectedRows[i], 0)).getText());
                }
            } else if (selectedIndex == 2) {
                for (i = 0; i < selectedRows.length; ++i) {
                    String name = ((JLabel)this._table.getValueAt(selectedRows[i], 0)).getText();
                    ContainerViewBO.openTableProperties(parent, (String)this._table.getValueAt(selectedRows[i], 1), name);
                }
            } else if (selectedIndex == 3) {
                for (i = 0; i < selectedRows.length; ++i) {
                    ContainerViewBO.openUserTypeProperties(parent, (String)this._table.getValueAt(selectedRows[i], 1), ((JLabel)this._table.getValueAt(selectedRows[i], 0)).getText());
                }
            } else if (selectedIndex == 4) {
                for (i = 0; i < selectedRows.length; ++i) {
                    String name = ((JLabel)this._table.getValueAt(selectedRows[i], 0)).getText();
                    ContainerViewBO.openViewProperties(parent, (String)this._table.getValueAt(selectedRows[i], 1), name);
                }
            }
        }
    }
}
