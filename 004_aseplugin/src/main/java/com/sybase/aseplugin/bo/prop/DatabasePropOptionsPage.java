/*
 * Lists the database's option names as a checklist, each checked according to its current status,
 * and writes changed statuses back on deploy. init skips names containing a dot and disables the
 * list for databases marked for load or for master. Only a non-master database gets the check
 * listener, so only there can toggling a row enable Apply. deploy walks every row and sets an
 * option only when its check state differs from the status the database object reports.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.DatabasePropGOOptionsPage;
import com.sybase.aseplugin.so.DatabaseSO;

import java.sql.SQLException;
import java.util.Enumeration;

class DatabasePropOptionsPage extends ASEBasePropertiesPage2 implements ASAListCheckListener {

    private DatabasePropGOOptionsPage _go;

    public DatabasePropOptionsPage(DatabaseProperties databaseProp) {
        super(databaseProp, new DatabasePropGOOptionsPage(), ASEUtils.getString("MSG_OPTIONS"));
        _go = (DatabasePropGOOptionsPage) getJPanel();
    }

    public String getHelpID() {
        return "HELP_DATABASE_PROP_OPTIONS_1252";
    }

    public void valueChanged(ASAListCheckEvent evt) {
        enableApplyButton(true);
    }

    /**
     * This method will initialize the contents of the select status controls
     * for the given object.
     */
    public void init() throws SQLException {

        Enumeration enum1;
        String szOptionName;
        boolean bStatus;

        // A database marked for load shows its options but cannot edit them.
        boolean load = ((DatabaseSO) getSO()).isForLoad();
        _go.optionsMultiCheckList.setEnabled(!load);

        enum1 = ((DatabaseSO) getSO()).getdbOptionData();
        _go.optionsMultiCheckList.clear();

        while (enum1.hasMoreElements()) {
            szOptionName = (String) enum1.nextElement();

            // option names containing a dot are not listed
            if (szOptionName.indexOf(".") != -1)
                continue;
            
            bStatus = ((DatabaseSO) getSO()).getOptionStatus(szOptionName);
            _go.optionsMultiCheckList.addRow(bStatus, new Object[]{szOptionName});
        }

        // For master the list stays disabled and no listener is attached, so Apply is never
        // enabled from this page.
        if (((DatabaseSO) getSO()).isMaster()) {
            _go.optionsMultiCheckList.setEnabled(false);
        } else {
            _go.optionsMultiCheckList.addListCheckListener(this);
        }
    }

    /**
     * Invoked to commit any changes made on the Properties Page.
     */
    public boolean deploy() throws SQLException {
        // Column 0 holds the option name; each row's check state is compared with the stored
        // status, so unchanged options issue no update.
        for (int i = 0; i < _go.optionsMultiCheckList.getRowCount(); i++) {
            String optionName = _go.optionsMultiCheckList.getStringAt(i, 0);

            if (((_go.optionsMultiCheckList.isRowChecked(i) ? true : false)) != (((DatabaseSO) getSO()).getOptionStatus(optionName))) {
                ((DatabaseSO) getSO()).setOptionStatus(optionName, _go.optionsMultiCheckList.isRowChecked(i) ? true : false);
            }
        }
        return true;
    }

}
