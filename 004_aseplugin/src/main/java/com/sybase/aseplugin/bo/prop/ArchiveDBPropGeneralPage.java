package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ArchiveDBPropGOGeneralPage;
import com.sybase.aseplugin.so.ArchiveDBSO;

import java.sql.SQLException;

import javax.swing.ImageIcon;

/**
 * Read-only General page of the archive database properties dialog: init fills labels from the SO,
 * and deploy writes nothing back.
 */
class ArchiveDBPropGeneralPage extends ASEBasePropertiesPage2
{	

    ////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ////////////////////////////////////////////////////////////////////

	//////////////////////////////////////////////////////////////////////////
	// <function>  ArchiveDBPropGeneralPage </function>
	// <summary> constructor of ArchiveDBPropGeneralPage class </summary>
	// <param> dialog - ArchiveDBProperties representing the database
	//                  properties dialog to which ArchiveDBPropGeneralPage belongs </param>
	//////////////////////////////////////////////////////////////////////////
    public ArchiveDBPropGeneralPage(ArchiveDBProperties dialog)
	{
		// The _databaseSO and _go field initializers run only after this call returns, so they are
		// ready for the icon code below but not inside the superclass constructor.
		super(dialog,
			  new ArchiveDBPropGOGeneralPage(),
			  ASEUtils.getString("MSG_GENERAL"));

      
		// set the icon
		ImageIcon icon;
		// Checked in priority order: a suspect database shows the suspect icon even if it is also
		// for-load or offline, and for-load wins over offline.
		if (_databaseSO.isSuspect()) {
			icon = new ImageIcon(ASEImages.getDatabaseSuspectLargeImage());
		} else if (_databaseSO.isForLoad()) {
			icon = new ImageIcon(ASEImages.getDatabaseForLoadLargeImage());		
		} else if (_databaseSO.isOffline()) {
			icon = new ImageIcon(ASEImages.getDatabaseWarnLargeImage());			
		} else {
			icon = new ImageIcon(ASEImages.getDatabaseLargeImage());	
		}
		_go.iconLabel.setIcon(icon);
  
		//not allow user modify unless this stuff works better
		_go.guestCheckBox.setEnabled(false);
	}
    
    ////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////

	private int cacheindex;

	// <field>  _owner </field>
	// <summary> String field storing the current 'owner' </summary>
	private String _owner;  

	// <field> _guest </field>
	// <summary> true if current guest </summary>
	private boolean _guest;

	// <field> _transfer </field>
	// <summary> true if we are to transfer ownership for page </summary>
	private boolean _transfer = false; 

	// <field> _databaseSO </field>
	// <summary> ArchiveDBSO field representing the database SO </summary>
	private ArchiveDBSO _databaseSO = (ArchiveDBSO) getSO();

	// <field> _go </field>
	// <summary> ArchiveDBPropGOGeneralPage representing the graphical
	//           object of ArchiveDBPropGeneralPage </summary>
	private ArchiveDBPropGOGeneralPage _go = (ArchiveDBPropGOGeneralPage) getJPanel();
	

    ////////////////////////////////////////////////////////////////////
    //
    // ASEBasePropertiesPage Implementation
    //
    ////////////////////////////////////////////////////////////////////

	//////////////////////////////////////////////////////////////////////////
	// <function>  getHelpID </function>
	// <summary> gets the help ID that will be passed to the help table. </summary>
	// <return> string representing the help ID that will be passed
	//          to the help table. </return>
	//////////////////////////////////////////////////////////////////////////
    public String getHelpID(){ return "HELP_ARCHIVE_DATABASE_PROP_GENERAL_1254"; }

	//////////////////////////////////////////////////////////////////////////
	// <function>  init </function>
	// <summary> initializes the page. This method is called just before the
	//           page dialog is shown to the user. </summary>
	// <exception> SQLException if the underlying SQL statements return an error </exception>
	//////////////////////////////////////////////////////////////////////////
    public void init() throws SQLException {

		// reload data 
		_databaseSO.load(true);

    	_go.nameTextLabel.setText(_databaseSO.getName());
    	_go.creationDateTextLabel.setText(_databaseSO.getCreationDate());
    	_go.ownerTextLabel.setText(_databaseSO.getOwner());
    	_go.guestCheckBox.setSelected(_databaseSO.hasGuest());
		// Owner and guest state as just loaded; init takes this snapshot again on every call.
		_owner = _databaseSO.getOwner();
		_guest = _databaseSO.hasGuest();
		_go.scratchTextLabel.setText(_databaseSO.getScratchDB());
		_go.dataTextLabel.setText(Support.getYesNoString(_databaseSO.isDataCompressed()));

		// When isArchiveDBLoadTranApplicable is false, the whole log-compression row is hidden, so
		// its text is only set in the other case.
		if (!_databaseSO.isArchiveDBLoadTranApplicable()) {
			_go.logLabel.setVisible(false);
			_go.logTextLabel.setVisible(false);			
		} else {
			_go.logTextLabel.setText(Support.getYesNoString(_databaseSO.isLogCompressed()));
		}

    }

	//////////////////////////////////////////////////////////////////////////
	// <function>  deploy </function>
	// <summary> writes the contents of the page to the database. </summary>
	// <return> true if deploying the page succeeded, false otherwise. </return>
	//////////////////////////////////////////////////////////////////////////
	public boolean deploy(){
	   // Always reports success; no value on this page is stored.
	   return true;
	}

	
}
