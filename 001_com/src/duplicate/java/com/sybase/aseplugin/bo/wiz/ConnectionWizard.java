/*
 * Runs a four-page modal wizard that fills in one ConnectionSO step by step and creates it on
 * finish. Page 1 stores the connection type, primary or replicate. Page 2 uses that type to query
 * server and database lists over the SO's connection. Page 3 uses the type and the stored server
 * or database to query logins, and page 4 formats the collected values into a summary. The inner
 * pages share the SO through ConnectionWizard.this.getMySO(), so each page reads what earlier
 * pages stored, and the type must be set before pages 2 and 3 are shown.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ReplicationBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.ConnWizGOPage1;
import com.sybase.aseplugin.go.wiz.ConnWizGOPage2;
import com.sybase.aseplugin.go.wiz.ConnWizGOPage3;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ConnectionWizard extends ASEBaseWizardDialog2 {

	private ImageIcon _wizardImage;
	/**
	 * Taken from the wizard's parent. onWizardFinish refreshes it, and page 2 asks it which
	 * server/database paths already exist so they are left out of the list.
	 */
	private ReplicationBO _repBO = (ReplicationBO) getParent();
	private ConnectionSO _connSO;

	//Show the connection wizard as a modal dialog
	public static boolean showDialog(Container parent, ASEBaseWizardDialog2 wizard)
	{
		// Wires the wizard and the dialog support to each other before rendering, and returns the
		// result of render unchanged.
		SCDialogSupport dialog = Support.createDialogSupport(parent);
		wizard.setDialogSupport(dialog);
		dialog.setDialogController(wizard);
		dialog.setResizable(true);
		dialog.setStandardButtons(true);
		dialog.setHelpButton(false);
		dialog.setModal(true);

		return dialog.render();
	}

	public ConnectionWizard(ConnectionSO so, SCContainer2 container) {
		super(so, container);

		_connSO = (ConnectionSO) so;

		_wizardImage = new ImageIcon(ASEImages.getRemoteServerWizardImage());
	}

	public SCPageController[] getPages() {
		// The order is fixed because pages 2 and 3 depend on values stored by the pages before
		// them.
		SCPageController[] pages = new SCPageController[4];
		pages[0] = new ConnectionWizBOPage1(this, _wizardImage);
		pages[1] = new ConnectionWizBOPage2(this, _wizardImage);
		pages[2] = new ConnectionWizBOPage3(this, _wizardImage);
		// Page 4 is a static class, so this wizard is passed in explicitly as both the source of
		// the data and the owner.
		pages[3] = new ConnectionWizBOPage4(this, this, _wizardImage);

		return pages;
	}

	public boolean onWizardFinish() {
		try {
			// Create runs first so the refresh can show the new child. On SQLException the message
			// is flattened to one line and false is returned; otherwise the result is true.
			_connSO.create();
			_repBO.refresh();
		}
		catch (SQLException ex) {
			Support.showError(_connSO.getClass(),
					MessageText.toString(ex).replace('\n', ' '));
			return false;
		}
		return true;
	}

	public ConnectionSO getMySO() {
		return _connSO;
	}

	public ReplicationBO getParentBO() {
		return _repBO;
	}

	public void releaseResources(){

		_repBO 	= null;
		_connSO 	= null;

		_wizardImage 		= null;

		// References are dropped before the base class releases its own resources.
		super.releaseResources();
	}

	class ConnectionWizBOPage1 extends ASEBaseWizardPage2 {

		private ConnWizGOPage1 _panel = (ConnWizGOPage1)getJPanel();

		public ConnectionWizBOPage1(ConnectionWizard parent, ImageIcon img) {
			super(parent, new ConnWizGOPage1(),
					MessageText.getString("MSG_ADD_CONN_WIZ_TITLE"));

			_panel.label1.setIcon(_wizardImage);
		}

		/**
		 * Copies the radio choice into the SO's type. If neither button is selected, Debug.wassert
		 * is called and the type stays as it was.
		 */
		public int onWizardNext() {
			if (_panel.radioPrimary.isSelected()) {
				ConnectionWizard.this.getMySO().setPrimaryConnType();
			}
			else if (_panel.radioReplicate.isSelected()) {
				ConnectionWizard.this.getMySO().setReplicateConnType();
			}
			else
				Debug.wassert(false, this, "Neither the primary or the replicate button is set");

			return super.onWizardNext();
		}

	}

	class ConnectionWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener {

		private ConnWizGOPage2 _panel = (ConnWizGOPage2)getJPanel();

		public ConnectionWizBOPage2(ConnectionWizard parent, ImageIcon img) {
			super(parent, new ConnWizGOPage2(),
					MessageText.getString("MSG_ADD_CONN_WIZ_SERVER"));

			_panel.comboServer.setRenderer(new MyCellRenderer());
			_panel.comboDatabase.setRenderer(new MyCellRenderer());

			_panel.label1.setIcon(_wizardImage);

			// Both combos report here; setServers detaches this listener while it rebuilds the
			// server list.
			_panel.comboDatabase.addActionListener(this);
			_panel.comboServer.addActionListener(this);
		}

		public boolean onSetActive() {
			super.onSetActive();
			_panel.comboServer.requestFocus();

			String s = getServer();
			String d = getDatabase();
			// Next is enabled only when both names are longer than one character. For example,
			// server "SRV" with database "a" leaves it disabled.
			enableNextButton(s != null && s.length() > 1 && d != null && d.length() > 1);

			try {
				ASConnection c = ConnectionWizard.this.getMySO().getConnection();
				// Primary connections list local servers and replicate connections list remote
				// ones. LoadDatabases runs afterwards so the database list matches the server just
				// selected.
				if (ConnectionWizard.this.getMySO().isPrimary())
					setServers(RLMetaData.getLocalServers(c));
				else if (ConnectionWizard.this.getMySO().isReplicate())
					setServers(RLMetaData.getRemoteServers(c));
				else
					Debug.wassert(false, this, "Invalid Connection Type");

				LoadDatabases();
			}
			catch (SQLException ex) {
				// A query failure is reported in a details dialog, but the page is still shown
				// because true is returned.
				Support.showDetailsError(this.getClass(), getJDialog(), MessageText.toString(ex), ex);
			}

			return true;
		}

		public void actionPerformed(ActionEvent e) {
			// Only a server change reloads the databases. Picking a database just rechecks the
			// Next button.
			if (e.getSource() == _panel.comboServer)
				LoadDatabases();//update databases when user select some specific server

			String s = getServer();
			String d = getDatabase();
			enableNextButton(s != null && s.length() > 1 && d != null && d.length() > 1);
		}

		public int onWizardNext() {
			String s = getServer();
			String d = getDatabase();
			Debug.wassert(s != null && s.length() > 0, this, "Server name is null or blank");
			Debug.wassert(d != null && d.length() > 0, this, "Database name is null or blank");

			ConnectionWizard.this.getMySO().setServer(s);
			ConnectionWizard.this.getMySO().setDatabase(d);

			return super.onWizardNext();
		}

		public boolean onWizardBack() {
			String s = getServer();
			String d = getDatabase();
			// Only non-empty names are stored. Coming back to this page then preselects them,
			// because setServers and setDatabases match against the SO's stored values.
			if (s != null && s.length() > 0)
				ConnectionWizard.this.getMySO().setServer(s);
			if (d != null && d.length() > 0)
				ConnectionWizard.this.getMySO().setDatabase(d);

			return super.onWizardBack();
		}

		private void LoadDatabases()
		{
			try {
				ASConnection c = ConnectionWizard.this.getMySO().getConnection();
				// For a primary connection the databases come from the local connection and are
				// paired with the selected server. For a replicate connection they are queried for
				// the selected server, and nothing is loaded if no server is selected.
				if (ConnectionWizard.this.getMySO().isPrimary())
					setDatabases(RLMetaData.getDatabases(c), getServer());
				else if (ConnectionWizard.this.getMySO().isReplicate()) {
					String s = getServer();
					if (s != null && s.length() > 0)
						setDatabases(RLMetaData.getRemoteDatabases(c, s), s);
				}
				else
					Debug.wassert(false, this, "Invalid Connection Type");

			}
			catch (SQLException ex) {
				Support.showDetailsError(this.getClass(), getJDialog(), MessageText.toString(ex), ex);
			}
		}

		private String getServer() {
			// Items are JLabels whose text is the name. The result is null when the combo has no
			// selection.
			JLabel lbl = (JLabel)_panel.comboServer.getSelectedItem();
			String s = null;
			if (lbl != null)
				s = lbl.getText();

			return s;
		}

		private void setServers(Vector servers) {
			// Removing, adding and selecting items can fire action events; detaching the listener
			// keeps those from calling LoadDatabases repeatedly. It is reattached at the end.
			_panel.comboServer.removeActionListener(this);
			if (_panel.comboServer.getItemCount() > 0)
				_panel.comboServer.removeAllItems();

			//get the primary server name
			String pServer = ConnectionWizard.this.getMySO().getServer();
			// A missing stored server becomes "" so equals can be called; usually nothing then
			// matches and no item is preselected.
			if (pServer==null) pServer="";

			JLabel type = null;
			ImageIcon i = new ImageIcon(ASEImages.getServerSmallImage());

			for (int idx=0; idx<servers.size(); idx++) {
				JLabel s = new JLabel((String)servers.elementAt(idx), i, SwingConstants.CENTER);
				_panel.comboServer.addItem(s);
				// If a name appears twice, the later label is the one selected.
				if (servers.elementAt(idx).equals(pServer))
					type = s;
			}

			if (type != null)
				_panel.comboServer.setSelectedItem(type);

			_panel.comboServer.addActionListener(this);
		}

		private String getDatabase() {
			JLabel lbl = (JLabel)_panel.comboDatabase.getSelectedItem();
			String s = null;
			if (lbl != null)
				s = lbl.getText();

			return s;
		}

		private void setDatabases(Vector databases, String svr) {
			//Nothing to load until a server is selected
			if (svr == null || svr.length() == 0) return;

			if (_panel.comboDatabase.getItemCount() > 0)
				_panel.comboDatabase.removeAllItems();

			//get the primary database name
			String pDB = ConnectionWizard.this.getMySO().getDatabase();
			if (pDB==null) pDB="";

			JLabel type = null;
			ImageIcon i = new ImageIcon(ASEImages.getDatabaseSmallImage());

			for (int idx=0; idx<databases.size(); idx++) {
				// An entry is skipped when its formatted server/database path is already a child
				// of the parent BO, so an existing connection cannot be offered again.
				String path = ConnectionSO.formatName(svr, (String)databases.elementAt(idx));
				if (!ConnectionWizard.this.getParentBO().childExists(path)) {
					JLabel d = new JLabel((String)databases.elementAt(idx), i, SwingConstants.CENTER);
					_panel.comboDatabase.addItem(d);
					if (databases.elementAt(idx).equals(pDB))
						type = d;
				}
			}
			if (type != null)
				_panel.comboDatabase.setSelectedItem(type);
		}

	}

	class ConnectionWizBOPage3 extends ASEBaseWizardPage2 {

		private ConnWizGOPage3 _panel = (ConnWizGOPage3)getJPanel();

		public ConnectionWizBOPage3(ConnectionWizard parent, ImageIcon img) {
			super(parent, new ConnWizGOPage3(),
					MessageText.getString("MSG_ADD_CONN_WIZ_USER"));

			_panel.comboUser.setRenderer(new MyCellRenderer());

			_panel.label1.setIcon(_wizardImage);
		}

		public boolean onSetActive() {
			_panel.comboUser.requestFocus();

			try {
				ASConnection c = ConnectionWizard.this.getMySO().getConnection();

				if (ConnectionWizard.this.getMySO().isPrimary()) {
					// Primary connections list logins of the stored database, and replicate
					// connections list remote logins of the stored server. The default-user entry
					// is put at index 0 so it comes first and is the fallback selection in
					// setUsers.
					Vector v = RLMetaData.getLogins(c, ConnectionWizard.this.getMySO().getDatabase());
					v.insertElementAt(new String(MessageText.getString("REP_CONN_DEFAULT_USER")), 0);
					setUsers(v);
				}
				else if (ConnectionWizard.this.getMySO().isReplicate()) {
					Vector v = RLMetaData.getRemoteLogins(c, ConnectionWizard.this.getMySO().getServer());
					v.insertElementAt(new String(MessageText.getString("REP_CONN_DEFAULT_USER")), 0);
					setUsers(v);
				}
				else
					Debug.wassert(false, this, "Invalid Connection Type");
			}
			catch (SQLException ex) {
				Support.showDetailsError(this.getClass(), getJDialog(), MessageText.toString(ex), ex);
			}

			return true;
		}

		public int onWizardNext() {
			String m = getUser();
			Debug.wassert(m != null && m.length() > 0, this, "Maintenance user is null or blank");
			ConnectionWizard.this.getMySO().setMaintUser(m);

			return super.onWizardNext();
		}

		public boolean onWizardBack() {
			String m = getUser();
			// Going back stores the selection as is, even null, without the check that Next makes.
			ConnectionWizard.this.getMySO().setMaintUser(m);

			return super.onWizardBack();
		}

		private String getUser() {
			JLabel lbl = (JLabel)_panel.comboUser.getSelectedItem();
			String u = null;
			if (lbl != null)
				u = lbl.getText();

			return u;
		}

		private void setUsers(Vector users) {
			if (_panel.comboUser.getItemCount() > 0)
				_panel.comboUser.removeAllItems();

			//get the maintenance user
			String mUser = ConnectionWizard.this.getMySO().getMaintUser();
			if (mUser==null) mUser="";

			JLabel type = null;
			ImageIcon i = new ImageIcon(ASEImages.getUserSmallImage());

			for (int idx=0; idx<users.size(); idx++) {
				JLabel u = new JLabel((String)users.elementAt(idx), i, SwingConstants.CENTER);
				_panel.comboUser.addItem(u);
				if (users.elementAt(idx).equals(mUser))
					type = u;
			}

			// The stored maintenance user is preselected if it is in the list. Otherwise the first
			// entry is selected, which is the default-user entry when called from onSetActive.
			if (type != null)
				_panel.comboUser.setSelectedItem(type);
			else if (users.size() > 0)
				_panel.comboUser.setSelectedIndex(0);
		}

	}

	static class ConnectionWizBOPage4 extends SummaryWizBOPage {

		private ConnectionWizard _wizard;
		private ConnectionSO _so;

		public ConnectionWizBOPage4(ConnectionWizard parent, ConnectionWizard owner, ImageIcon icon) {
			super(owner, icon.getImage());

			_wizard = parent;
			_so = (ConnectionSO)this.getSO();
		}

		public boolean onSetActive() {
			// Each message pattern is formatted with one argument, and the parts are joined in a
			// fixed order: type, server, database, maintenance user.
			String s = ""
				+ MessageFormat.format(MessageText.getString("SUM_CONN_CONNECTION_TYPE"), new Object[] {_wizard.getMySO().getTypeString()})
				+ MessageFormat.format(MessageText.getString("SUM_CONN_SERVER"), new Object[] {_wizard.getMySO().getServer()})
				+ MessageFormat.format(MessageText.getString("SUM_CONN_DATABASE"), new Object[] {_wizard.getMySO().getDatabase()})
				+ MessageFormat.format(MessageText.getString("SUM_CONN_MAINT_USER"), new Object[] {_wizard.getMySO().getMaintUser()})
				;

			setSummaryInfo(s);

			return true;
		}

	}

}
