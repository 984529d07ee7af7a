package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.StoredProcedurePropGOParamsPage;
import com.sybase.aseplugin.so.ProcedureSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * Description: This provides the ASEBasePropertiesPage class derivation for
 * holding any procedures parameter pages under the property dialog (or stand
 * alone)
 * 
 *  
 */
public class ProcedurePropParamsPage extends ASEBasePropertiesPage2 {

    //
    // Instance Data
    //

    // Page's UI component
    private StoredProcedurePropGOParamsPage _go = null;

    // help file ID
    private String _helpID;

    //
    // Methods
    //

    /**
     * Constructor
     * 
     * @param parent
     *            dialog
     * 
     * @param declared
     *            true if this is for a declared parameter list, false for a
     *            list of sent parameters.
     */
    public ProcedurePropParamsPage(ASEBasePropertiesDialog2 parent,
            boolean declared, String helpID) {

        // The panel is created here and handed to the base class. The cast below assumes getJPanel
        // returns this same panel.
        super(parent, new StoredProcedurePropGOParamsPage(), ASEUtils
                .getString("MSG_PARAMETERS"));

        _go = (StoredProcedurePropGOParamsPage) getJPanel();

        // Only the sent-parameter variant relabels the list. A declared list keeps the panel's own
        // label.
        if (!declared)
            _go.paramsLabel.setText(ASEUtils.getString(
                    "FUNC_PROP_SENT_PARAMETERS"));

        // save help topic ID
        _helpID = helpID;
    }

    /**
     * Initialize the page
     * 
     * @exception SQLException
     *                thrown on exception while initializing page UI
     */
    public void init() throws SQLException {
        // Each list entry is read as a String array of at least four elements: name, data type,
        // size and scale, in that order.
        List paramList = ((ProcedureSO) getSO()).getParamList();

        for (Iterator it = paramList.iterator(); it.hasNext();) {

            String[] paramRow = (String[]) it.next();
            String name = paramRow[0];
            String dataType = paramRow[1];
            String size = paramRow[2];
            String scale = paramRow[3];

            // Scale is stored as an Integer. A null or non-numeric scale makes Integer.valueOf
            // throw NumberFormatException out of init, and any rows already added stay in the
            // list.
            _go.paramsMultiList.addRow(new Object[] {
                    name,
                    dataType,
                    size,
                    Integer.valueOf(scale)
            });
        }

        // Column widths are recalculated only when rows exist. An empty list keeps the default
        // widths.
        if (paramList.size() > 0) {
            // resize the column widths
            _go.paramsMultiList.setInitialColumnWidths();
        }

    }

    /**
     * retrieve the help ID to be used for this page
     * 
     * @return help ID for this page
     */
    public String getHelpID() {
        return _helpID;
    }

}
