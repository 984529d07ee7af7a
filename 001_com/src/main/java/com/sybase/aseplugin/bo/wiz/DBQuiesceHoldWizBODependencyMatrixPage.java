/*
 * Shows a table of device-sharing rows for the databases chosen in the quiesce wizard and collects
 * every database those rows list as dependent. init fills the table and passes the sorted,
 * deduplicated dependency list to the parent wizard. onWizardNext then warns the user about those
 * extra databases, and onSetActive lets the parent skip this page.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.DBQuiesceHoldWizGODependencyMatrixPage;
import com.sybase.aseplugin.so.DatabaseSO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Derived from ASEBaseWizardPage2<br>
 * Display the dependency matrix<br>
 * <br>
 */

class DBQuiesceHoldWizBODependencyMatrixPage extends ASEBaseWizardPage2
{
    private DBQuiesceHoldWizGODependencyMatrixPage _go;
	private DatabaseQuiesceHoldWizard _parent;
	/**
	 * Comma-separated dependent databases built by init. It stays empty when none are found, and
	 * then no warning is shown.
	 */
	private String _strUnselectedDBs = "";

    public DBQuiesceHoldWizBODependencyMatrixPage(DatabaseQuiesceHoldWizard w)
    {
        super(w, new DBQuiesceHoldWizGODependencyMatrixPage(),
			MessageText.getString("DB_UNMOUNT_WIZ_PAGE4_TITLE"));
		_parent = w;
        _go = (DBQuiesceHoldWizGODependencyMatrixPage)getJPanel();
    }

	/**
	 *  Populate the matrix
	 */
	public void init() throws SQLException
	{
		DatabaseSO _so = (DatabaseSO)getSO(); 
		// The TreeSet keeps names sorted and unique across all rows.
		TreeSet tsDependencyList = new TreeSet();
		new Vector();
		// Each element is a String[] row. Column 2 holds that row's dependent databases, separated
		// by commas and spaces, and may be empty.
		Vector vtDeviceNameList = _so.getDatabaseDeviceDatabaseList(_parent.getEnquotedDatabaseList());
		for ( int i = 0; i < vtDeviceNameList.size(); ++i)
		{
			// Populate the table with the row
			String strListOfDBs[] = (String[]) vtDeviceNameList.elementAt(i);
			_go._tableMultiList.addRow(strListOfDBs);
			if ( !strListOfDBs[2].equals("") )
			{
				StringTokenizer st = new StringTokenizer(strListOfDBs[2], ", ");
				while (st.hasMoreTokens())
				{
					String tempStr = st.nextToken();
					if (!tsDependencyList.contains(tempStr))
						tsDependencyList.add(tempStr);	
				}
			}	
		}

		// populate the Summary List 
		if ( !tsDependencyList.isEmpty() )
		{
			Iterator iter = tsDependencyList.iterator();
			while (iter.hasNext())
			{
				// Example: rows listing "db2, db3" and "db3" give the set {db2, db3}. That becomes
				// "db2, db3, " and then "db2, db3" once the trailing separator is cut.
				_strUnselectedDBs = _strUnselectedDBs + iter.next() + ", ";
			}
			_strUnselectedDBs = _strUnselectedDBs.substring(0, _strUnselectedDBs.length() - 2);
			_parent.setAutoSelectedDBList(_strUnselectedDBs);
			_go._autoSelectLabel.setText(MessageText.getString("DB_WIZ_AUTO_SELECT_LABEL_DEPENDENCIES"));
		}
		else
		{
			_go._autoSelectLabel.setText(MessageText.getString("DB_WIZ_AUTO_SELECT_LABEL_NO_DEPENDENCIES"));
		}
	}

    /**
     * Only warns; always returns 0, so the wizard proceeds.
     */
    public int onWizardNext()
    {
        int result = 0;
		
		if ( !_strUnselectedDBs.equals("") )
		{
			MessageText msg = new MessageText(
			  MessageText.getString("DB_WIZ_AUTO_SELECT_WARNING"), _strUnselectedDBs);
			 Support.showWarning(null, 
				  this.getClass(), getJDialog(),
				  msg.toString());
		}
		
        return result;
    }

	/**
	 * Reports false when the parent wizard has been set to skip to its summary.
	 */
	public boolean onSetActive()
	{
		if (_parent.skipToSummary() )
		{
			return false;
		}
		return true;
	}
	
}
