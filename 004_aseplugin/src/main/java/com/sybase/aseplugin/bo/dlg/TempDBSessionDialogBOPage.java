package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.TempDBSessionListDlgGOPage;
import com.sybase.aseplugin.so.TempDBSO;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/*-------------------------------------------------------------------------------------*
 *  Business controller for TempDB session dialog.
 *-------------------------------------------------------------------------------------*/
class TempDBSessionDialogBOPage extends ASEPageController implements ActionListener, ListSelectionListener {

	//  GO page represented by this BO page
	private TempDBSessionListDlgGOPage _go;

	//  dialog support
	private SCDialogSupport _ds;

	//  corresponding TempDBSO
	private TempDBSO _so;


	/*---------------------------------------------------------------------------------*
	 *  Constructor.
	 * @param ds Dialog Support.
	 * @param go Corresponding GO page.
	 * @param so Corresponding TempDBSO.
	 *---------------------------------------------------------------------------------*/
	public TempDBSessionDialogBOPage(
			SCDialogSupport ds,
			TempDBSessionListDlgGOPage go,
			TempDBSO so ) {

		super( ds, go );

		//  copy inputs
		_go =	go;
		_ds = ds;
		_so = so;

		//  setup listeners
		_go.killButton.addActionListener( this );

		//  disable buttons
		_go.killButton.setEnabled( false );

		//  set listener for list
		_go.sessionList.addListSelectionListener( this );
	}


	/*---------------------------------------------------------------------------------*
	 *  Get help id for this page.
	 *---------------------------------------------------------------------------------*/
	public String getHelpID() {
		// A fixed help topic id that is returned for every instance of this page.
		return "HELP_TEMPORARY_DATABASE_GROUP_DLG_SESSION_LIST_1252";
	}


	/*---------------------------------------------------------------------------------*
	 *  Initialize: populate table with data.
	 * @throws SQLException
	 *---------------------------------------------------------------------------------*/
	public void init() throws SQLException {

		//  hide standard button with id 2
		_ds.getStandardButtonById( 2 ).setVisible( false );

		//  populate list
		_go.sessionList.clear();
		// Each element is expected to be a String[] with at least two entries. Column 0 is later
		// passed to killProcess.
		Vector sessions = _so.getActiveSessions();
		for ( int i = 0; i < sessions.size(); i++ ) {
			String[] s = (String[])sessions.elementAt( i );
			_go.sessionList.addRow( new String[]{ s[0], s[1] } );
		}

		// The list was just refilled with no selection, so kill starts disabled.
		_go.killButton.setEnabled( false );

	}



	/***********************************************************************************
	 * Event handling
	 ***********************************************************************************/


	/*---------------------------------------------------------------------------------*
	 *  Event handler for buttons.
	 * @param evt Event.
	 *---------------------------------------------------------------------------------*/
	public void actionPerformed( ActionEvent evt ) {

		//  kill processes?
		try {
			// Nothing is killed unless the user answers Yes.
			if ( Support.showQuestionYesNo( _ds.getJDialog(), ASEUtils.getString( "MSG_KILL_PROCESSES_QUESTION") ) == JOptionPane.YES_OPTION ) {

				//  get selection and remove elements
				int index[] = _go.sessionList.getSelectedRows();
				// Walk the selection from last to first so removing a row does not shift the rows
				// still to be handled. For selected rows {1,3}, row 3 goes first and row 1 is
				// still at index 1.
				for ( int i=index.length-1; i>=0; i-- ) {
					// The process is killed before its row is removed. If killProcess throws, the
					// loop stops, this row stays, and rows already handled are gone.
					_so.killProcess( (String)_go.sessionList.getValueAt( index[i], 0 ) );
					_go.sessionList.removeRow( index[i] );
					((AbstractTableModel)_go.sessionList.getModel()).fireTableDataChanged();
				}

				//  disable buttons
				_go.killButton.setEnabled( false );
			}
		} catch (SQLException e) {
			Support.showDetailsError( _so.getConnection(), this.getClass(), getJDialog(), e.getMessage(), e );
		}
	}


	/*---------------------------------------------------------------------------------*
	 *  Selection change event: enable or disable buttons.
	 * @param e Event.
	 *---------------------------------------------------------------------------------*/
	public void valueChanged( ListSelectionEvent e ) {

		// Kill is enabled only while at least one session row is selected.
		if ( _go.sessionList.getSelectedRowCount() > 0 ) {
			_go.killButton.setEnabled( true );
		} else {
			_go.killButton.setEnabled( false );
		}
	}

} // eo class TempDBSessionDialogBOPage
