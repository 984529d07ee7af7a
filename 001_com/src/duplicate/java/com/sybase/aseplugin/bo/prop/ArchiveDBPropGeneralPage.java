/*
 * Shows the general properties of an archive database, none of which can be edited. The
 * constructor chooses a status icon, init reloads the database object and fills the labels from
 * it, and deploy writes nothing.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.ArchiveDBPropGOGeneralPage;
import com.sybase.aseplugin.so.ArchiveDBSO;

import java.sql.SQLException;

import javax.swing.ImageIcon;

/**
 * Page controller for the General page of the archive database
 * properties dialog.
 */
class ArchiveDBPropGeneralPage extends ASEBasePropertiesPage2
{
    private int cacheindex;
    private String _owner;
    private boolean _guest;
    private boolean _transfer = false;

        
    private ArchiveDBSO _databaseSO;

    private ArchiveDBPropGOGeneralPage _go;

    public ArchiveDBPropGeneralPage( ArchiveDBProperties dialog )
    {
        super( dialog, new ArchiveDBPropGOGeneralPage(), 
                MessageText.getString( "MSG_GENERAL" ) );
        _databaseSO = (ArchiveDBSO)this.getSO();
        _go = (ArchiveDBPropGOGeneralPage) getJPanel();

        ImageIcon gendbpropimage;
        // The checks run in priority order: a database that is both suspect and offline shows the
        // suspect image.
        if( _databaseSO.isSuspect() )
            gendbpropimage = 
                    new ImageIcon( ASEImages.getDatabaseSuspectLargeImage() );
        else if( _databaseSO.isForLoad() )
            gendbpropimage = 
                    new ImageIcon( ASEImages.getDatabaseForLoadLargeImage() );
        else if( _databaseSO.isOffline() )
            gendbpropimage = 
                    new ImageIcon( ASEImages.getDatabaseWarnLargeImage() );
        else
            gendbpropimage = 
                    new ImageIcon( ASEImages.getDatabaseLargeImage() );

        _go.iconLabel.setIcon( gendbpropimage );
      // The guest check box is disabled, so it only displays the loaded value.
      _go.guestCheckBox.setEnabled( false);
    }
    
    public String getHelpID()
    {
        return( "HELP_ARCHIVE_DATABASE_PROP_GENERAL_1254" );
    }

    // Init the GO panel.
    public void init() throws SQLException 
    {
        // The object is loaded before any getter is read, so each init shows current values.
        _databaseSO.load( true);

        _go.nameTextLabel.setText( _databaseSO.getDBName() );
        _go.creationDateTextLabel.setText( _databaseSO.getCreationDate() );
        _go.ownerTextLabel.setText( _databaseSO.getOwner() );
        _go.guestCheckBox.setSelected( _databaseSO.hasGuest() );
        _owner = _databaseSO.getOwner();
        _guest = _databaseSO.hasGuest();

        _go.scratchTextLabel.setText( _databaseSO.getScratchDB() );
        // The compressed-dump flag is shown as localized yes or no text.
        _go.compressedTextLabel.setText(
            _databaseSO.isDumpCompressed()?
                    MessageText.getString("MSG_YES"):
                    MessageText.getString("MSG_NO") );
    }

    /**
     * Returns true without running any SQL, since nothing on this page can be changed.
     */
    public boolean deploy() throws SQLException
    {
        return true;
    }

}
