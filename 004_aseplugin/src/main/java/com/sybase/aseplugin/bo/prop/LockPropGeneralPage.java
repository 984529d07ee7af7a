/*
 * Shows one read-only page of lock details as a two-column list of labels and values. init reads
 * each value from the LockSO, appends a row that pairs a localized label with that value, and puts
 * the table ID in the name label above the list. Values are only displayed; nothing is written
 * back to the SO.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.LockPropGOGeneralPage;
import com.sybase.aseplugin.so.LockSO;

import java.sql.SQLException;

// The page that shows the general properties of a lock.
class LockPropGeneralPage extends ASEBasePropertiesPage2
{
    /**
     * Field initializers run after the super constructor returns, so getJPanel already yields the
     * LockPropGOGeneralPage passed to super below.
     */
    private LockPropGOGeneralPage _go = (LockPropGOGeneralPage)getJPanel();

    public LockPropGeneralPage(LockProperties prop)
    {
        // The page title is the localized general heading.
        super(prop, new LockPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
    }

    @Override
    public String getHelpID()
    {
        return "HELP_LOCK_PROP_GENERAL_1252";
    }

    @Override
    public void init() throws SQLException
    {
        // The heading shows the table ID, the same value that also appears in the Table ID row
        // below.
        _go.nameTextLabel.setText(((LockSO)getSO()).getTableID());

        // Each row is a label cell and a value cell, both wrapped in ASAIconTextData; the two
        // variables are reused for every row.
        ASAIconTextData mergedData = new ASAIconTextData(ASEUtils.getString("DISP_TYPE_TEXT"));
        ASAIconTextData mergedData1 = new ASAIconTextData(((LockSO)getSO()).getLockType());
        // Rows appear in the order they are added: type, database, table, table ID, row, context,
        // class, SPID, login, LOID, transaction, FID and page, thirteen in all.
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});

        mergedData = new ASAIconTextData(ASEUtils.getString("DISP_DB_NAME_TEXT"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getDBName());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});  

        mergedData = new ASAIconTextData(ASEUtils.getString("HDR_TABLE_NAME"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getOwnerTableName());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});

        mergedData = new ASAIconTextData(ASEUtils.getString("DISP_TABLE_ID_TEXT"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getTableID());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});

        mergedData = new ASAIconTextData(ASEUtils.getString("DISP_EDIT_ROW"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getRow());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});

        mergedData = new ASAIconTextData(ASEUtils.getString("DISP_CONTEXT_TEXT"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getContext());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});

        mergedData = new ASAIconTextData(ASEUtils.getString("DISP_CLASS_TEXT"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getLockClass());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});

        mergedData = new ASAIconTextData(ASEUtils.getString("DISP_SPID_TEXT"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getSPID());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});

        mergedData = new ASAIconTextData(ASEUtils.getString("DISP_LOGIN_TEXT"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getLogin());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});  

        mergedData = new ASAIconTextData(ASEUtils.getString("HDR_LOID"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getLOID());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});

        mergedData = new ASAIconTextData(ASEUtils.getString("DISP_TRANSACTION_TEXT"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getTransactionFrom());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});

        mergedData = new ASAIconTextData(ASEUtils.getString("DISP_FID_TEXT"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getFID());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});

        mergedData = new ASAIconTextData(ASEUtils.getString("HDR_PAGE"));
        mergedData1 = new ASAIconTextData(((LockSO)getSO()).getPage());
        _go.paramsMultiList.addRow(new Object[]{mergedData, mergedData1});    
    }

}; // LockPropGeneralPage
