/*
 * Lists the tables and user types that reference a default, and opens property dialogs for the
 * selected ones. init() loads both result lists at once into tables, with tables at index 0 and
 * user types at index 1, in the same order as the object-type combo box items. Switching the combo
 * box swaps the list shown in the table model. The properties button opens dialogs for the
 * selected rows. The initready flag makes actionPerformed ignore events until init() has built the
 * table model.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DefaultsCtrBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.UserTypeBO;
import com.sybase.aseplugin.bo.UserTypesCtrBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.DefaultSO;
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
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;

 class DefaultDependBOPage1 extends ASEBasePropertiesPage2 implements
        ActionListener {
    /**
     * Column headings, name then creator, shared by both lists.
     */
    private Vector heading = new Vector();
    /**
     * Holds two row vectors. Position 0 is tables and position 1 is user types, which must match
     * the combo box item order because actionPerformed indexes this vector with the selected combo
     * index.
     */
    private Vector tables = new Vector();
    private JLabelTableModel tableModel;
    private JTable table;
    /**
     * Stays 0 until init() finishes; any action event that arrives earlier is ignored.
     */
    private int initready = 0;

    private PropGOReferencePage _go = (PropGOReferencePage) getJPanel();

    public DefaultDependBOPage1(DefaultDependencyProperties propertiesDialog,
            DefaultSO defaultSO) {
        super(propertiesDialog, new PropGOReferencePage(), ASEUtils
                .getString("DNAME_REFERENCEDBY"));

        // Listeners are attached before the table and model exist; initready covers that gap.
        _go.propertiesButton.addActionListener(this);
        _go.objectTypeComboBox.addActionListener(this);

    }

    public String getHelpID() {
        return "HELP_DEFAULT_PROP_REFERENCED_BY_1252";
    }

    private void initHeadings() {
        heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
        heading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
    }

    /**
     * The order of these two adds fixes the index positions used by actionPerformed.
     */
    private void initTable() throws SQLException {
        tables.addElement(((DefaultSO) getSO()).referbyTable());
        tables.addElement(((DefaultSO) getSO()).referbyUserType());
    }

    /**
     * Adding and selecting items fires action events on this listener; they return early because
     * initready is still 0.
     */
    private void initComboBox() {
        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
        ImageIcon image = TableBO.TABLE_ICON;
        String str = ASEUtils.getString("DNAME_TABLES");
        _go.objectTypeComboBox.addItem(new JLabel(str, image, SwingConstants.CENTER));
        image = UserTypeBO.UDT_ICON;
        str = ASEUtils.getString("DNAME_USERTYPES");
        _go.objectTypeComboBox.addItem(new JLabel(str, image, SwingConstants.CENTER));
        _go.objectTypeComboBox.setSelectedIndex(0);
    }

    public void init() throws SQLException {
        getDialogSupport().getStandardButtonById(2).setVisible(false);
        getDialogSupport().getStandardButtonById(4).setVisible(false);
        initHeadings();
        initTable();
        initComboBox();
        // Starts with the tables list, which matches the combo box's initial selection of index 0.
        tableModel = new JLabelTableModel(heading, (Vector) tables
                .elementAt(0));
        table = new ASETable(tableModel);
        // The name column holds JLabel values, which actionPerformed later casts back, so a
        // JLabel-aware renderer is set for that cell class.
        table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
        _go.objectsScrollPane.getViewport().setView(table);

        // Keeps the properties button enabled only while at least one row is selected.
        TableSelectionListener tsl = new TableSelectionListener() {
            public void deSelectAction() {
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction() {
                _go.propertiesButton.setEnabled(true);
            }
        };
        table.getSelectionModel().addListSelectionListener(tsl);
        _go.propertiesButton.setEnabled(false);
        // Set last, so that only events fired after the table model exists are handled.
        initready = 1;
    }

    public void actionPerformed(ActionEvent ae) {
        if (initready == 0) {
            return;
        }
        int index = _go.objectTypeComboBox.getSelectedIndex();
        // After the data is swapped, old row indices no longer match the new list, so the
        // selection is cleared and the button is disabled.
        if (ae.getSource() == _go.objectTypeComboBox) {
            Vector vector = (Vector) tables.elementAt(index);
            tableModel.setData(vector);
            table.tableChanged(new TableModelEvent(tableModel));
            _go.propertiesButton.setEnabled(false);
            table.clearSelection();
            table.revalidate();
            table.repaint();
        } else if (ae.getSource() == _go.propertiesButton) {
            // Assumes the parent container is a DefaultsCtrBO whose parent is a DatabaseBO; if
            // not, the casts throw ClassCastException.
            DatabaseBO db = (DatabaseBO) ((DefaultsCtrBO) getParentCtr())
                    .getParent();
            if (index == 0) {
                // Opens one table property dialog per selected row, with the name taken from the
                // JLabel in column 0 and the owner from the String in column 1.
                int[] rows = table.getSelectedRows();
                for (int i = 0; i < rows.length; i++) {
                    String name = ((JLabel) table.getValueAt(rows[i], 0))
                            .getText();
                    String owner = (String) table.getValueAt(rows[i], 1);
                    ContainerViewBO.openTableProperties(db, owner, name);
                }

            } else if (index == 1) {
                // Builds and opens a user-type container for the same database so each selected
                // name can be resolved to its item. All items are then passed together to one
                // activateSelectedItemProperties call.
                UserTypesCtrBO userTypes = new UserTypesCtrBO(db);
                userTypes.open(1);
                int[] rows = table.getSelectedRows();
                Vector vector = new Vector();
                for (int i = 0; i < rows.length; i++) {
                    String name = ((JLabel) table.getValueAt(rows[i], 0))
                            .getText();
                    vector.addElement(userTypes.getItem(name));
                }
                ContainerViewBO.activateSelectedItemProperties(vector);
            }
        }


    }
}
