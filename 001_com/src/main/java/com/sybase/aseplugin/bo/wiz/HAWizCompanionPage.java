/*
 * Wizard page that lists candidate companion servers in a single-selection table, lets the user
 * run an advisory check on the selected server or add a new remote server, and on finish stores
 * the chosen server name in the HASO. init must run before the other methods, since it creates the
 * table and its model and wires the buttons; actionPerformed, onWizardFinish and
 * getRemoteServerName all read that table. Column 0 of each row holds a JLabel whose text is the
 * server name. A RemoteServerWizard opened from this page is kept in _rsWiz so that cancel and
 * finish can close it.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.HAsCtrBO;
import com.sybase.aseplugin.bo.RemoteServersCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.HAWizGOCompanionPage;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Companion page : select from the available companion servers, or click
 * Advisory to show whether two servers can be companioned
 */
class HAWizCompanionPage extends ASEBaseWizardPage2
	implements ActionListener {

	private HASO _so;
	private JTable _table;
	private HAWizGOCompanionPage _go;
	/**
	 * Column titles, kept so the model can be rebuilt with the same headings after a remote server
	 * is added.
	 */
	Vector _heading;
	JLabelTableModel _tableModel;

	/**
	 * Last remote-server wizard opened by the add button; null until then, which
	 * closeRelatedWizards checks.
	 */
	private RemoteServerWizard _rsWiz;

	public HAWizCompanionPage(HAWizard wizard) {
		super(wizard,(new HAWizGOCompanionPage()),
			  MessageText.getString("DISP_ADV_SELECT_REMOTE_SVR"));
		_so = (HASO)getSO();
		_go = (HAWizGOCompanionPage)(getJPanel());
	}

	//
	// Overrides
	//
	public void init() throws SQLException {
		_heading = new Vector();
		_heading.addElement(MessageText.getString("DISP_NAME_TEXT"));
		_heading.addElement(MessageText.getString("DISP_NETWORK_NAME_TEXT"));
		_heading.addElement(MessageText.getString("DISP_CLASS_NAME_TEXT"));

		// Rows come from the HASO's list of companion choices; a SQLException here propagates out
		// of init.
		_tableModel = new JLabelTableModel(_heading, _so.getCompanionSvrChoice());

		_table =new JTable(_tableModel);
		JLabel lbl = new JLabel();  // Need this to get the JLabel class for the
													 // cellRenderer setting.
		_table.setDefaultRenderer(lbl.getClass(), new MyCellRenderer());
		_go.usersScrollPane.getViewport().add(_table);
		_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		_go.advisoryButton.addActionListener(this);
		_go.addButton.addActionListener(this);

		// Advisory starts disabled because no row is selected yet; the listener below switches it
		// on and off with the selection.
		_go.advisoryButton.setEnabled(false);

		TableSelectionListener listener = new TableSelectionListener() {
			public void selectAction() {
				_go.advisoryButton.setEnabled(true);
			}
			public void deSelectAction() {
				_go.advisoryButton.setEnabled(false);
			}
		};
		_table.getSelectionModel().addListSelectionListener(listener);

	}

	//
	// ActionListener implementation
	//
	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == _go.advisoryButton) {
			String adv = "";
			// -1 means no row is selected, in which case the click is ignored.
			int rowSelected = _table.getSelectedRow();
			if( rowSelected == -1 )
				return;
			String rName = null;
			try {
				rName = ((JLabel)_table.getValueAt(rowSelected, 0)).getText();
				adv += _so.doCompanionAdvisory(rName);
				String title = MessageText.getString("MSG_ADVISORY_INFORMATION")+" - "+rName;
				JFrame parent = (JFrame) ((SCDialogSupport2) getDialogSupport()).getParentWindow();
				// An empty advisory result is taken as no problems found and is replaced by the
				// success message.
				if( adv.length() == 0 )
					adv = MessageText.getString("HA_ADD_ADVISORY_SUCCESS");

				Support.showInfo(null, getClass(), parent, adv);
			}
			catch (SQLException e) {
				Support.showDetailsError(null, 
           this.getClass(),
           getJDialog(),
           e.getMessage(),
           e);
			}
		}
		else if (ae.getSource() == _go.addButton) {
			ServerSO parentSO = (ServerSO)_so.getGrandParent();
			RemoteServerSO rs = new RemoteServerSO(_so.getConnection(), "");
			// The server BO is the parent of the HA container and is used to build the
			// remote-server container that the new wizard works in.
			ServerBO bb = (ServerBO)((HAsCtrBO)getParentCtr()).getParent();
			RemoteServersCtrBO ctr = new RemoteServersCtrBO(bb);
			_rsWiz = new RemoteServerWizard(rs, ctr);
			// The new wizard is handed the HASO and this page's table, model and headings.
			_rsWiz.callFromHA(_so, _table, _tableModel, _heading);
			// When the dialog returns true the choice list is fetched again and a fresh model
			// replaces the old one, so a newly added server appears in the table.
			if(RemoteServerWizard.showDialog(getJDialog(), _rsWiz)) {
        try {
          if(_tableModel != null) {
            _tableModel = new JLabelTableModel(_heading, _so.getCompanionSvrChoice());
            _table.setModel(_tableModel);
          }
        } 
        catch (SQLException e) {
          Support.showDetailsError(null, 
             this.getClass(),
             getJDialog(),
             e.getMessage(),
             e);
        }
      }
		}

	}

	//
	// Overrides
	//
	public boolean onCancel() {
		closeRelatedWizards();
		return true;
	}

	public boolean onWizardFinish() {

		// Without a selected row, finish is refused, though the remote-server wizard is still
		// closed.
		String rName = getRemoteServerName();
		if( rName == null ) {
			closeRelatedWizards();
			return false;
		}

		_so.setRemoteServerName(rName);
		closeRelatedWizards();
		return true;
	}

	//
	// Utility functions
	//
	public void closeRelatedWizards() {
		// Passes the generated id of _rsWiz to Support.removeOpenWindow; nothing happens if the
		// add button was never used.
		if( _rsWiz != null )
			Support.removeOpenWindow(_rsWiz.generateID(_rsWiz));
	}


	public String getRemoteServerName() {

		// Reads column 0 of the selected row; returns null when no row is selected.
		int rowSelected = _table.getSelectedRow();
		if( rowSelected == -1 ){
			return null;
		}

		JLabel lbl = (JLabel)_table.getValueAt(rowSelected, 0);
		String rName = lbl.getText();

		return rName;
	}

}
