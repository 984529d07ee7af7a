package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.ArchiveDBPropGOUsagePage;
import com.sybase.aseplugin.so.ArchiveDBSO;

import java.sql.SQLException;

/**
 * Usage page for archive databases. ArchiveDBProperties adds it only when the database is not
 * for-load.
 */
class ArchiveDBPropUsagePage extends ASEBasePropertiesPage2
{
    // Associated GO object (ArchiveDBPropGOUsagePage).
    private ArchiveDBPropGOUsagePage _go;

    
    /**
     * Constructor. Creates the Usage page of the archive database
     * properties dialog.
     */
    public ArchiveDBPropUsagePage( ArchiveDBProperties dialog )
    {
        super( dialog, new ArchiveDBPropGOUsagePage(), 
               MessageText.getString( "MSG_USAGE" ) );

        // Obtain a handle to the associated GO pane.
        _go = (ArchiveDBPropGOUsagePage) getJPanel();
    }


    public String getHelpID()
    {
		return "HELP_ARCHIVEDB_PROP_USAGE_1254";
    }

    // Init the GO panel.
	/* is called when selected this page */
    public void init() throws SQLException
	{
           ArchiveDBSO _databaseSO = (ArchiveDBSO)this.getSO();

           // Refreshed on each init so the three labels below show current figures.
           _databaseSO.refreshAllocations();

           _go.totalTextLabel.setText(_databaseSO.getSpace());
           _go.unusedTextLabel.setText(_databaseSO.getUnusedSpace());
           _go.usedTextLabel.setText(_databaseSO.getUsedSpace());
	}

}
