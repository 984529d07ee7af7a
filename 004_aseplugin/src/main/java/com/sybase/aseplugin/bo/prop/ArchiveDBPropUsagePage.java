package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.ArchiveDBPropGOUsagePage;
import com.sybase.aseplugin.so.ArchiveDBSO;

import java.sql.SQLException;

//////////////////////////////////////////////////////////////////////////
// <sc_section> Space Usage Page of the Database Properties dialog </sc_section>
//////////////////////////////////////////////////////////////////////////
class ArchiveDBPropUsagePage extends ASEBasePropertiesPage2
{
    ////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ////////////////////////////////////////////////////////////////////

	//////////////////////////////////////////////////////////////////////////
	// <function>  ArchiveDBPropUsagePage </function>
	// <summary> constructor of ArchiveDBPropUsagePage class. </summary>
	// <param> dialog - ArchiveDBProperties representing the database
	//                  properties dialog to which ArchiveDBPropUsagePage belongs. </param>
	//////////////////////////////////////////////////////////////////////////
    public ArchiveDBPropUsagePage(ArchiveDBProperties dialog)
	{
		// _go is assigned from getJPanel only after this call returns, so it is not available
		// inside the superclass constructor.
		super(dialog,
			  new ArchiveDBPropGOUsagePage(),
			  ASEUtils.getString("MSG_USAGE"));
	}


    ////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////

	// <field> _go </field>
	// <summary> ArchiveDBPropGOUsagePage representing the graphical
	//           object of ArchiveDBPropUsagePage class. </summary>
	private ArchiveDBPropGOUsagePage _go = (ArchiveDBPropGOUsagePage) getJPanel();


    ////////////////////////////////////////////////////////////////////
    //
    // ASEBasePropertiesPage Implementation
    //
    ////////////////////////////////////////////////////////////////////

	//////////////////////////////////////////////////////////////////////////
	// <function>  getHelpID </function>
	// <summary> gets the help ID that will be passed to the help viewer. </summary>
	// <return> string representing the help ID that will be passed
	//          to the help viewer. </return>
	//////////////////////////////////////////////////////////////////////////
    public String getHelpID(){ return "HELP_ARCHIVEDB_PROP_USAGE_1254";}

	//////////////////////////////////////////////////////////////////////////
	// <function>  init </function>
	// <summary> initializes the page. This method is called just before the
	//           page dialog is shown to the user. </summary>
	// <exception> SQLException if the underlying SQL statements return an error. </exception>
	//////////////////////////////////////////////////////////////////////////
    public void init() throws SQLException {
		// The cast assumes the dialog was built from an ArchiveDBSO, which the ArchiveDBProperties
		// constructor requires.
		ArchiveDBSO so = (ArchiveDBSO)getSO();
		// Allocations are refreshed on every init before they are read, so reopening the page
		// shows current total, unused and used space rather than values from an earlier load.
		so.refreshAllocations();
    	// The SO returns these values as ready-made strings, and they are shown without further
    	// formatting.
    	_go.totalTextLabel.setText(so.getSpace());
    	_go.unusedTextLabel.setText(so.getUnusedSpace());
    	_go.usedTextLabel.setText(so.getUsedSpace());
    }
}
