/*
 * Read-only General page of the lock properties dialog. init puts the lock's table ID in the name
 * label and fills a two-column list with thirteen rows, each pairing a localized label with one
 * LockSO value. The rows appear in the order of the addRow calls, from lock type to page number.
 * The page only reads the SO and writes nothing back.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.LockPropGOGeneralPage;
import com.sybase.aseplugin.so.LockSO;

import java.sql.SQLException;

class LockPropGeneralPage extends ASEBasePropertiesPage2 {
    /**
     * Field initializers run after the super constructor returns, so the panel and SO handed to
     * super are already available here.
     */
    private LockPropGOGeneralPage _go = (LockPropGOGeneralPage)getJPanel();
    private LockSO                _so = (LockSO)getSO();

    /**
     * constructor
     */
    public LockPropGeneralPage(LockProperties dialog) {
        super(dialog, new LockPropGOGeneralPage(),
            MessageText.getString("MSG_GENERAL"));
    }

    /**
     * Returns the help id for this page.
     */
    public String getHelpID() {
        return "HELP_LOCK_PROP_GENERAL_1252";
    }

    /*
     *  Initialize the components of this page.
     */
    public void init() throws SQLException {
        // The header label shows the table ID, not a name.
        _go.nameTextLabel.setText(_so.getTableID());

        // Type
		ASAIconTextData col1 = new ASAIconTextData(MessageText.getString("DISP_TYPE_TEXT"));
        // Each row is an Object array of two ASAIconTextData cells: the label text first, then the
        // SO's value.
        ASAIconTextData col2 = new ASAIconTextData(_so.getLockType());
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// Database name
		col1 = new ASAIconTextData(MessageText.getString("DISP_DB_NAME_TEXT"));
        col2 = new ASAIconTextData(_so.getDBName());
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// Owner.Table Name
		col1 = new ASAIconTextData(MessageText.getString("HDR_TABLE_NAME"));
        // The value shown is the combined owner and table name that the SO provides.
        col2 = new ASAIconTextData((_so.getOwnerTableName()));
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// TableID
		col1 = new ASAIconTextData(MessageText.getString("DISP_TABLE_ID_TEXT"));
        col2 = new ASAIconTextData((_so.getTableID()));
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// Row
		col1 = new ASAIconTextData(MessageText.getString("DISP_EDIT_ROW"));
        col2 = new ASAIconTextData((_so.getRow()));
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// Context
		col1 = new ASAIconTextData(MessageText.getString("DISP_CONTEXT_TEXT"));
        col2 = new ASAIconTextData((_so.getContext()));
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// Class
		col1 = new ASAIconTextData(MessageText.getString("DISP_CLASS_TEXT"));
        col2 = new ASAIconTextData((_so.getLockClass()));
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// SPID
		col1 = new ASAIconTextData(MessageText.getString("DISP_SPID_TEXT"));
        col2 = new ASAIconTextData((_so.getSPID()));
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// Login
		col1 = new ASAIconTextData(MessageText.getString("DISP_LOGIN_TEXT"));
        col2 = new ASAIconTextData((_so.getLogin()));
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// LOID
		col1 = new ASAIconTextData(MessageText.getString("HDR_LOID"));
        col2 = new ASAIconTextData((_so.getLOID()));
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// Transaction
		col1 = new ASAIconTextData(MessageText.getString("DISP_TRANSACTION_TEXT"));
        col2 = new ASAIconTextData((_so.getTransactionFrom()));
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// FID
		col1 = new ASAIconTextData(MessageText.getString("DISP_FID_TEXT"));
        col2 = new ASAIconTextData((_so.getFID()));
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
		// PageNo
		col1 = new ASAIconTextData(MessageText.getString("HDR_PAGE"));
        col2 = new ASAIconTextData((_so.getPage()));
        // Last of the thirteen rows. A new row added after this line appears at the bottom of the
        // list.
        _go.paramsMultiList.addRow(new Object[]{col1, col2});
    }
}
