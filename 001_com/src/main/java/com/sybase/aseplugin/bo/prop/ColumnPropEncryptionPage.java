/*
 * Encryption page of the column properties dialog. init fills the key combo from the column's key
 * list and sets the checkboxes from the column's temporary encryption values, and actionPerformed
 * keeps the controls' enabled state in step and marks the dialog changed. deploy writes back in
 * one of two ways, depending on where the dialog was opened. From column properties it alters the
 * column's encryption only when something differs. From a table editor it stores the values in the
 * column's temporary fields and in the editor's grid row.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.go.prop.ColumnPropGOEncryptionPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.table.JTableEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Collection;
import java.util.StringTokenizer;

class ColumnPropEncryptionPage extends ASEBasePropDocPage implements ActionListener {

    private ColumnPropGOEncryptionPage _go;

    /**
     * Read from the dialog once; it decides both how a change is signalled and which deploy path
     * runs.
     */
    private boolean _fromColProperties;

    public ColumnPropEncryptionPage(ColumnProperties cp) {
        super(cp, new ColumnPropGOEncryptionPage(), MessageText.getString("DNAME_ENCRYPTION"));
        _go = (ColumnPropGOEncryptionPage) getJPanel();
        _fromColProperties = cp.isFromColProperties();
    }

    public String getHelpID() {
        return "HELP_COLUMN_PROP_ENCRYPTION_1253";
    }

    public void init() throws SQLException {
        // encryption keys offered in the keyCombo
        Collection clist = ((ColumnSO) getSO()).getEncryptionKeysList();
 
        // Clearing first keeps a repeated init from listing each key twice.
        _go.keyComboBox.removeAllItems();
        for (String name : (Collection<String>) clist) {
            _go.keyComboBox.addItem(name);
        }
        _go.encryptCheckBox.setSelected(((ColumnSO) getSO()).getTmpEncrypt());
        // The with-key box is enabled here only when at least one key exists and encryption is on.
        if (_go.keyComboBox.getItemCount() > 0 && _go.encryptCheckBox.isSelected()) {
            _go.withKeyCheckBox.setEnabled(true);
            if (((ColumnSO) getSO()).getTmpWithKey()) {
                _go.withKeyCheckBox.setSelected(true);
                // When the stored key equals the default-text marker, the combo and properties
                // button are left untouched and no key is selected.
                if (!MessageText.getString("DISP_DEFAULT_TEXT").equals(((ColumnSO) getSO()).getTmpKey())) {
                    _go.keyComboBox.setEnabled(true);
                    _go.keyComboBox.setSelectedItem(((ColumnSO) getSO()).getTmpKey());
                    _go.propertiesButton.setEnabled(true);
                }
            }
        }

        // add listeners on the controls
        _go.encryptCheckBox.addActionListener(this);
        _go.withKeyCheckBox.addActionListener(this);
        // This is registered after setSelectedItem above, because a combo fires an action event
        // when its selection changes and would otherwise mark the page modified during init.
        _go.keyComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);

    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == _go.encryptCheckBox) {
            boolean isEnabled = (_go.keyComboBox.getItemCount() > 0 && _go.encryptCheckBox.isSelected()) ? true : false;
            _go.withKeyCheckBox.setEnabled(isEnabled);
        } else if (ae.getSource() == _go.withKeyCheckBox) {
            // The key combo and its properties button both follow the with-key checkbox.
            _go.keyComboBox.setEnabled(_go.withKeyCheckBox.isSelected());
            _go.propertiesButton.setEnabled(_go.withKeyCheckBox.isSelected());
        } else if (ae.getSource() == _go.propertiesButton) {
            // open properties of the selected key (database.owner.key)
            String item = (String) _go.keyComboBox.getSelectedItem();
            // The item is taken as database.owner.key, so "db1.dbo.k1" gives dbname db1, username
            // dbo and keyname k1.
            StringTokenizer stk = new StringTokenizer(item, ".");
            String dbname = stk.nextToken();
            String username = stk.nextToken();
            String keyname = stk.nextToken();
            ServerBO sbo = ContainerViewBO.getServerBO(_so.getConnection());
            DatabaseBO dbo = ContainerViewBO.getDatabaseBO(sbo, dbname);
            ContainerViewBO.openEncryptionKeyProperties(new EncryptionKeysCtrBO(dbo), dbname,
                    username, keyname);
        }
        // Every event reaching here, including opening a key's properties, marks the dialog as
        // changed.
        if (_fromColProperties)
            enableApplyButton(true);
        else
            setPageModified(true);
    }

    public boolean deploy() throws SQLException {
        if (_fromColProperties) {
            // The alter runs only if encrypt changed, with-key changed, or with-key was already
            // set and the key differs. For example, with encrypt and with-key already on and key
            // "a.b.k1", picking "a.b.k2" fails the first two tests but passes the third, so
            // alterEncryptionKey(true, true, "a.b.k2") runs.
            if (((ColumnSO) getSO()).getTmpEncrypt() != _go.encryptCheckBox.isSelected() ||
                    ((ColumnSO) getSO()).getTmpWithKey() != _go.withKeyCheckBox.isSelected() ||
                    (((ColumnSO) getSO()).getTmpWithKey() && !((ColumnSO) getSO()).getTmpKey().equals(
                            (String) _go.keyComboBox.getSelectedItem())))
                ((ColumnSO) getSO()).alterEncryptionKey(_go.encryptCheckBox.isSelected(),
                        _go.withKeyCheckBox.isSelected(), (String) _go.keyComboBox.getSelectedItem());
        } else {
            ((ColumnSO) getSO()).setTmpEncrypt(_go.encryptCheckBox.isSelected());
            ((ColumnSO) getSO()).setTmpWithKey(_go.withKeyCheckBox.isSelected());
            ((ColumnSO) getSO()).setTmpKey((String) _go.keyComboBox.getSelectedItem());

            // This path needs setGridAndRow to have been called on the parent dialog first.
            JTableEditor grid = ((ColumnProperties) getParent()).getJColumnDataGrid();
            // Grid column 6 takes the encrypt flag, and column 7 takes the key name, or the
            // default text when with-key is unchecked.
            grid.setValueAt(new Boolean(_go.encryptCheckBox.isSelected()),
                    ((ColumnProperties) getParent()).getSelectedRowNum(), 6);
            grid.setValueAt(_go.withKeyCheckBox.isSelected() ? (String) _go.keyComboBox.getSelectedItem() : MessageText
                    .getString("DISP_DEFAULT_TEXT"), ((ColumnProperties) getParent()).getSelectedRowNum(), 7);
            // The TableEditBOPage is optional and is only told about the key when one was set.
            if (((ColumnProperties) getParent()).getTableEditBOPage() != null) {
                ((ColumnProperties) getParent()).getTableEditBOPage().setupEncryptionKey(true,
                        _go.encryptCheckBox.isSelected(), (String) _go.keyComboBox.getSelectedItem(),
                        ((ColumnProperties) getParent()).getSelectedRowNum());
            }
        }
        return true;
    }

}
