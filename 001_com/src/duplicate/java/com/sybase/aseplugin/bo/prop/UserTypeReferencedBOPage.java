/*
 * Read-only page that lists the procedures and tables using the datatype. init loads both lists
 * from the UserTypeSO once, shows procedures first, and puts a JLabel-rendered table in the
 * panel's scroll pane. The object-type combo swaps the table between the two cached lists. The
 * properties button opens a property dialog for each selected row. _initReady makes
 * actionPerformed ignore events fired before init finishes, such as those from filling the combo.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.UserTypesCtrBO;
import com.sybase.aseplugin.go.prop.PropGOReferencePage;
import com.sybase.aseplugin.so.UserTypeSO;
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

class UserTypeReferencedBOPage extends ASEBasePropertiesPage2 implements ActionListener {

    private Vector _heading = new Vector();
    /**
     * Index 0 holds procedures and index 1 tables, the same order as the combo entries;
     * actionPerformed indexes this by the combo's selected index, so the two orders must stay
     * aligned.
     */
    private Vector _tables = new Vector();
    private JLabelTableModel _tableModel;
    private JTable _table;
    /**
     * Stays 0 until init completes; the combo listener is registered in the constructor, so
     * earlier events would otherwise hit a null table model.
     */
    private int _initReady = 0;
    private UserTypeSO _so;
    private PropGOReferencePage _go;

    public UserTypeReferencedBOPage(UserTypeDependencyProperties parent, UserTypeSO so) {
        super(parent, new PropGOReferencePage(), MessageText.getString("DNAME_REFERENCEDBY"));
        _so = so;
        _go = (PropGOReferencePage) getJPanel();
        _go.propertiesButton.addActionListener(this);
        _go.objectTypeComboBox.addActionListener(this);

        // Stays disabled until a row is selected; the selection listener added in init toggles it.
        _go.propertiesButton.setEnabled(false);
    }

    public String getHelpID() {
        return "HELP_USER_DEFINED_DATATYPE_PROP_REFERENCED_BY_1252";
    }

    /**
     * Each list is queried once here, so switching object type later does not query the server
     * again.
     */
    public void initTable() throws SQLException {
        _tables.addElement(_so.referByProcedure());
        _tables.addElement(_so.referByTable());

    }

    public void initHeadings() {
        _heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
        _heading.addElement(MessageText.getString("DISP_CREATOR_TEXT"));
    }

    public void initComboBox() {
        _go.objectTypeComboBox.setRenderer(new MyCellRenderer());
        ImageIcon icon = new ImageIcon(ASEImages.getStoredProcedureSmallImage());
        String text = MessageText.getString("DNAME_PROCEDURE");
        _go.objectTypeComboBox.addItem(new JLabel(text, icon, SwingConstants.CENTER));

        icon = new ImageIcon(ASEImages.getTableSmallImage());
        text = MessageText.getString("DNAME_TABLES");
        _go.objectTypeComboBox.addItem(new JLabel(text, icon, SwingConstants.CENTER));
        _go.objectTypeComboBox.setSelectedIndex(0);
    }

    public void init() throws SQLException {
        // Hide two of the standard dialog buttons on this read-only page
        getDialogSupport().getStandardButtonById(2).setVisible(false);
        getDialogSupport().getStandardButtonById(4).setVisible(false);

        // Headings and lists must exist before the model is built from element 0. The combo events
        // fired inside initComboBox are ignored because _initReady is still 0.
        initHeadings();
        initTable();
        initComboBox();

        _tableModel = new JLabelTableModel(_heading, (Vector) _tables.elementAt(0));
        _table = new JTable(_tableModel);

        // Table cells are JLabels, so the shared renderer draws them with icon and text.
        _table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
        _go.objectsScrollPane.getViewport().setView(_table);

        TableSelectionListener listener = new TableSelectionListener() {
            public void deSelectAction() {
                _go.propertiesButton.setEnabled(false);
            }

            public void selectAction() {
                _go.propertiesButton.setEnabled(true);
            }
        };
        _table.getSelectionModel().addListSelectionListener(listener);

        _initReady = 1;
    }

    public void actionPerformed(ActionEvent e) {
        if (_initReady == 0)
            return;

        int selectedIndex = _go.objectTypeComboBox.getSelectedIndex();
        if (e.getSource() == _go.objectTypeComboBox) {
            // Example: choosing the second entry, index 1, shows the list returned by
            // referByTable.
            Vector items = (Vector) _tables.elementAt(selectedIndex);

            _tableModel.setData(items);
            _table.tableChanged(new TableModelEvent(_tableModel));
            _table.revalidate();
            _table.repaint();
            // The selection is cleared because the old row indexes refer to the previous list.
            _go.propertiesButton.setEnabled(false);
            _table.clearSelection();
        } else if (e.getSource() == _go.propertiesButton) {
            // Requires the page's parent container to be a UserTypesCtrBO whose parent is a
            // DatabaseBO.
            DatabaseBO db = (DatabaseBO) ((UserTypesCtrBO) getParentCtr()).getParent();
            int[] rowsSelected = _table.getSelectedRows();
            String dbName = null;

            // For each selected row, the text of the column-0 label and the column-1 value are
            // passed to the opener, which runs once per row.
            if (selectedIndex == 0) {
                for (int i = 0; i < rowsSelected.length; i++) {
                    dbName = ((JLabel) _tableModel.getValueAt(rowsSelected[i], 0)).getText();
                    ContainerViewBO.openStoredProcedureProperties(db, (String) _table.getValueAt(rowsSelected[i], 1), dbName);
                }
            } else if (selectedIndex == 1) {
                for (int i = 0; i < rowsSelected.length; i++) {
                    dbName = ((JLabel) _tableModel.getValueAt(rowsSelected[i], 0)).getText();
                    ContainerViewBO.openTableProperties(db, (String) _tableModel.getValueAt(rowsSelected[i], 1), dbName);
                }
            }
        }
    }
}
