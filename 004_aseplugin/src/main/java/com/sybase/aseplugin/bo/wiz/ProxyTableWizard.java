/*
 * Drives a multi-page dialog that creates proxy tables in a local database, pointing either at
 * remote objects or at external files. The outer class holds the choices made across pages: remote
 * server and database, checked row positions, name prefix or suffix and case, RPC name and owner,
 * and the option number. Each inner page reads and writes those choices through the outer
 * accessors. The option picked on the type page decides which later pages report themselves shown.
 * External-table and file-system creation run row by row on a background thread started from the
 * summary pages' finish handlers, while the RPC and local options are completed by deploy, which
 * opens a table editor.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ProxyTablesCtrBO;
import com.sybase.aseplugin.bo.RemoteServerBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.go.ASECheckList;
import com.sybase.aseplugin.go.ASEFileNameEditor;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGOExternalTableFSProgressSummaryPage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGOIntroPage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGONameCasePage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGONamePrefixSuffixPage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORPCListPage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteDatabasePage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteServerPage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteTablePage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGOTypePage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGOXFSTablesPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.table.TableEditor;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.SCEditorFrame;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.table.TableColumn;

/**
 * Create Proxy Table Wizard
 */
public class ProxyTableWizard extends ASEBaseWizardDialog2 {

	/**
	 * Remote server chosen on the server page. The setter trims it and keeps null as null. The
	 * database and remote tables pages compare it with their cached names to decide whether to
	 * reload.
	 */
	private String _sRemoteServerName;
	/**
	 * Remote database chosen on the database page, trimmed like the server name. It is set to the
	 * empty string when the chosen server reports no databases.
	 */
	private String _sRemoteDatabaseName;
	/**
	 * When true, owner names are left empty in the table summary, remote names use the semicolon
	 * form, and deploy marks a local table as "gwl" instead of "table".
	 */
	private boolean _blnIsGatewayLess;

	/**
	 * Name and owner of the remote procedure picked on the RPC list page. getRPCsInfo returns them
	 * together in that order.
	 */
	private String _sRPCsName;
	private String _sRPCsOwner;

	/**
	 * Row positions checked in the remote tables list, recorded on Next. Rows were added in the
	 * order of that page's table vector, so each index also picks the matching entry of that
	 * vector.
	 */
	private int[] _iaSelectedTableIndices;
	private String[][] _saFileInfo;
	/**
	 * Case rule for generated local names: 'S' keeps the remote spelling, 'L' lower-cases it and
	 * 'U' upper-cases it. With any other character the summary page's switches match no case and
	 * it builds no rows.
	 */
	private char _cTableNameCase = 'S';
	/**
	 * Suffix and prefix are mutually exclusive, because each setter clears the other. At most one
	 * is non-null, and the summary page tests the suffix first.
	 */
	private String _sTableSuffix;
	private String _sTablePrefix;

	private TableSO _tso;

	/**
	 * Option numbers stored in _iWizardSetNo. They start at 1, so the field's default value
	 * selects the external-table option.
	 */
	public final static int EXTERNAL_TABLE = 1;
	public final static int RPC_TABLE = 2;
	public final static int LOCAL_TABLE = 3;
	public final static int FILE_SYSTEM = 4;
	/**
	 * Current option, one of the four constants above. The type page's radio buttons and
	 * setSelectedTableIndices change it, and most pages' showPage and finish handlers branch on
	 * it.
	 */
	private int _iWizardSetNo = 1;

	/**
	 * Kept so later pages can reach the checked rows and the fetched table vector. Both fields are
	 * replaced with new pages each time getPages runs.
	 */
	ProxyTableWizRemoteTablesPage _remTablesPage;
	
	ProxyTableWizXFSTablesPage _xfsTablesPage;

	/**
	 * Keeps the table object as _tso. Inner pages reach its database object through it for every
	 * remote lookup and for proxy creation.
	 */
	public ProxyTableWizard(TableSO so, ProxyTablesCtrBO nodeBO) {
		super(so, nodeBO, ASEUtils.getString("MSG_ADD_PROXY_TABLE"));
		_tso = so;
	}

	/**
	 * Builds a fresh page set on each call, with pages for all four options in one array. Each
	 * page's showPage checks the current option to decide whether it takes part. For example, with
	 * RPC_TABLE chosen, the remote tables, naming, case and table summary pages all return false.
	 */
	public SCPageController[] getPages() {
		_remTablesPage = new ProxyTableWizRemoteTablesPage(this);
		_xfsTablesPage = new ProxyTableWizXFSTablesPage(this);	
		return new SCPageController[] {
			new ProxyTableWizIntroPage(this), 
			new ProxyTableWizTypePage(this), 
			new ProxyTableWizRemoteServerPage(this), 
			new ProxyTableWizRemoteDatabasePage(this), 
			_remTablesPage, 
			new ProxyTableWizNamePrefixSuffixPage(this), 
			new ProxyTableWizNameCasePage(this),
			new ProxyTableWizTablesSummaryPage(this), 
			new ProxyTableWizRemoteProcsPage(this), 
			new ProxyTableWizRemoteProcsSummaryPage(this),
			new ProxyTableWizLocalSummaryPage(this), 
			_xfsTablesPage, 
			new ProxyTableWizXFSTablesSummaryPage(this) 
		};
	}
	
	public ProxyTableWizRemoteTablesPage getRemTablesPage() {
		return _remTablesPage;
	}

	/**
	 * Returns the file-system tables page built by getPages, or null before getPages has run.
	 */
	public ProxyTableWizXFSTablesPage getPage5c() {
		return _xfsTablesPage;
	}

	/**
	 * One-based Wizard Set Number
	 */
	public int getWizardSetNo() {
		return _iWizardSetNo;
	}

	/**
	 * One-based Wizard Set Number
	 */
	public void setWizardSetNo(int i) {
		_iWizardSetNo = i;
	}

	public int[] getSelectedTableIndices() {
		return (_iaSelectedTableIndices);
	}

	/**
	 * Recording a selection also sets the option to EXTERNAL_TABLE.
	 */
	public void setSelectedTableIndices(int[] i) {
		_iaSelectedTableIndices = i;
		setWizardSetNo(EXTERNAL_TABLE);
	}

	public void setTableSuffix(String s) {
		_sTableSuffix = s;
		_sTablePrefix = (String) null;
	}

	public String getTableSuffix() {
		return (_sTableSuffix);
	}

	public void setTablePrefix(String s) {
		_sTablePrefix = s;
		_sTableSuffix = (String) null;
	}

	public String getTablePrefix() {
		return (_sTablePrefix);
	}

	public void setTableNameCase(char c) {
		_cTableNameCase = c;
	}

	public char getTableNameCase() {
		return (_cTableNameCase);
	}
	
	public void setRemoteFileInfo(String[][] saaFileInfo) {
		_saFileInfo = saaFileInfo;
	}

	public String[][] getRemoteFileInfo() {
		return(_saFileInfo);
	}

	/**
	 * Builds a new two-element array on each call: index 0 is the name and index 1 the owner.
	 * Either may be null before the RPC page has stored them.
	 */
	public String[] getRPCsInfo() {
		String[] saRetval = new String[] { _sRPCsName, _sRPCsOwner };

		return (saRetval);
	}

	public void setRPCInfo(String s, String t) {
		_sRPCsName = s;
		_sRPCsOwner = t;
	}

	public void setRemoteServerName(String s) {
		_sRemoteServerName = (s == null) ? s : s.trim();
	}

	public String getRemoteServerName() {
		return (_sRemoteServerName);
	}

	public void setGatewayLess(boolean b) {
		_blnIsGatewayLess = b;
	}

	public boolean isGatewayLess() {
		return (_blnIsGatewayLess);
	}

	public void setRemoteDatabaseName(String s) {
		_sRemoteDatabaseName = (s == null) ? s : s.trim();
	}

	public String getRemoteDatabaseName() {
		return (_sRemoteDatabaseName);
	}

	/**
	 * Asks the proxy tables container to refresh the tree view.
	 */
	private void refreshTreeView() {
		((ProxyTablesCtrBO) getParent()).refreshLater();
	}

	/**
	 * Acts on the current option. The external-table and file-system options only refresh the
	 * tree, because their summary pages already ran the creation. The RPC and local options fill
	 * the table object with remote details and open a table editor for it. Returns true on every
	 * path.
	 */
	public boolean deploy() {
		switch (getWizardSetNo()) {
		case EXTERNAL_TABLE:
			refreshTreeView();
			break;

		case RPC_TABLE: {
				// The proxy's local name is the procedure name. The remote object name joins
				// server, database, trimmed owner and procedure with dots: srv1, db1, " dbo " and
				// p1 give srv1.db1.dbo.p1.
				String sRPCsName = getRPCsInfo()[0];
				String sRPCsOwner = getRPCsInfo()[1];

				TableSO tso = (TableSO) getSO();
				TableBO tbo = new TableBO((ProxyTablesCtrBO) getParent(), tso);

				tso.setTableName(sRPCsName);
				tso.setRemoteObjectName(	getRemoteServerName() + "."
										+ 	getRemoteDatabaseName()+ "."
										+	sRPCsOwner.trim() + "."
										+	sRPCsName);
				tso.setRemoteObjectType("rpc");
				TableEditor.showFrame(tbo, 1, 2);
			}
			break;

		case LOCAL_TABLE: {
				// Only the remote server, database and object type are set here. The type is "gwl"
				// when gateway-less and "table" otherwise.
				TableSO tso = (TableSO) getSO();
				TableBO tbo = new TableBO((ProxyTablesCtrBO) getParent(), tso);

				tso.setRemoteServerName(getRemoteServerName());
				tso.setRemoteDBName(getRemoteDatabaseName());
				tso.setRemoteObjectType(isGatewayLess() ? "gwl" : "table");
				TableEditor.showFrame(tbo, 1, 3);
			}
			break;

		case FILE_SYSTEM:
			refreshTreeView();
			break;

		default:
			break;
		}

		return true;
	}

	/**
	 * Clears the shared table object before the base class releases the rest.
	 */
	public void releaseResources() {
		_tso = null;
		super.releaseResources();
	}

	/**
	 * First page, with no input of its own. Its init clears the proxy server list held by the
	 * current database object.
	 */
	class ProxyTableWizIntroPage extends ASEBaseWizardPage2 {
		public ProxyTableWizIntroPage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGOIntroPage(),
					ASEUtils.getString("MSG_PROXYTABLE_WIZ_INTRO_PAGE_TITLE"));
			// Tell the GUI object that it should hide the preview and
			// schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		public void init() {
			DatabaseSO dso = ((TableSO) getSO()).getDatabaseSO();
			dso.clearProxyServerList();
		}
	}

	/**
	 * Lets the user pick one of the four options; each radio button writes its constant into the
	 * wizard when it becomes selected. Next is refused unless the database object lists proxy
	 * servers, except for the file-system option, which needs none.
	 */
	class ProxyTableWizTypePage extends ASEBaseWizardPage2 {
		private ProxyTableWizGOTypePage _go = (ProxyTableWizGOTypePage) getJPanel();

		public ProxyTableWizTypePage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGOTypePage(),
					ASEUtils.getString("MSG_PROXYTABLE_WIZ_TYPE_PAGE_TITLE"));

			// One listener class serves all four buttons, each instance bound to its option
			// number. Deselection events are ignored, so only the newly chosen button sets the
			// option.
			class TypeItemListener implements ItemListener {
				private int _type;
				public TypeItemListener(int t) {
					_type = t;
				}
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED)
						setWizardSetNo(_type);
				}
			}

			_go.existingRemoteRadioButton.addItemListener(
				new TypeItemListener(EXTERNAL_TABLE));
			_go.rpcRadioButton.addItemListener(
				new TypeItemListener(RPC_TABLE));
			_go.newLocalAndRemoteRadioButton.addItemListener(
				new TypeItemListener(LOCAL_TABLE));
			_go.xfsRadioButton.addItemListener(
				new TypeItemListener(FILE_SYSTEM));

			// Tell the GUI object that it should hide the preview and schedule
			// buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		public void init() throws SQLException {
			// The "File System" option needs ASE 12.5 or later and the ASE_XFS
			// license; on older servers it is hidden.
			ASConnection conn = getConnection();
			if (conn.getVersion().compareTo("12.5") >= 0) {
				_go.xfsRadioButton.setEnabled(conn.hasLicense("ASE_XFS"));
			} else {
				_go.xfsRadioButton.setVisible(false);
			}
		}

		/**
		 * The file-system option moves on without checks. Any other option may proceed only when
		 * the database object lists at least one proxy server. When there are none, or on a SQL
		 * error, an error dialog is shown and -1 is returned.
		 */
		public int onWizardNext() {
			// External File System Path
			if (getWizardSetNo() == FILE_SYSTEM)
				return 0;

			try {
				DatabaseSO dso = ((TableSO) getSO()).getDatabaseSO();
				if (dso.getProxyServerNames().length != 0)
					return 0;

				// Report that proxy servers have not been found, and that no
				// RPCs, Local or External Remote Tables can be found.
				Support.showError(getConnection(), getClass(), getJDialog(),
					ASEUtils.getString("PROXY_SERVERS_NOTFOUND") + ASEUtils
																		.getString("DNAME_TABLES"));
			} catch (SQLException sqle) {
				Support.showDetailsError(getConnection(), getClass(), 
					getJDialog(), sqle.getMessage(), sqle);
			}

			return -1;
		}

		public void releaseResources() {
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * Lists proxy servers in a combo box. On Next it checks that a mapping exists for the chosen
	 * server and only then stores its name in the wizard. The properties button opens that
	 * server's own dialog at the mapping page.
	 */
	class ProxyTableWizRemoteServerPage extends ASEBaseWizardPage2 implements ActionListener {
		private ProxyTableWizGORemoteServerPage _go = (ProxyTableWizGORemoteServerPage) getJPanel();

		public ProxyTableWizRemoteServerPage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGORemoteServerPage(), 
			ASEUtils.getString("MSG_PROXYTABLE_WIZ_REMSRV_PAGE_TITLE"));
			_go.propertiesButton.addActionListener(this);
			// Tell the GUI object that it should hide the preview and schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		/**
		 * Skips work for the file-system option. Otherwise it adds one icon label per proxy server
		 * to the combo; when there are none it shows an error and disables Next instead.
		 */
		public void init() throws SQLException {
			// Not used for "File System" option.
			if (getWizardSetNo() == FILE_SYSTEM)
				return;

			TableSO so = (TableSO) getSO();
			DatabaseSO dso = so.getDatabaseSO();
			String[] saProxyServerNames = dso.getProxyServerNames();

			if (saProxyServerNames.length == 0) {
				// Report that proxy servers have not been found and
				// disable the Next button.
				Support.showError(getConnection(), getClass(), getJDialog(), 
								ASEUtils.getString("PROXY_SERVERS_NOTFOUND") 
								+ ASEUtils.getString("DNAME_TABLES"));
				enableNextButton(false);
			}
			else {
				_go.remSrvComboBox.setRenderer(new MyCellRenderer());

				for (int i = 0; i < saProxyServerNames.length; i++)
					_go.remSrvComboBox.addItem(new JLabel(
						saProxyServerNames[i],
						RemoteServerBO.REMOTE_SERVER_ICON,
						JLabel.CENTER));
			}
		}

		/**
		 * Finds the remote server object by walking up the parent chain: the container's parent's
		 * parent is taken as the database node, and its container's parent as the server node. The
		 * start page is set only for this command and cleared right after it.
		 */
		public void actionPerformed(ActionEvent e) {
			String sRemSrv = ((JLabel) _go.remSrvComboBox.getSelectedItem()).getText();
			DatabaseBO db = (DatabaseBO) ((ProxyTablesCtrBO) getParent().getParent()).getParent();
			RemoteServerBO rbo = ContainerViewBO.getRemoteServerBO(
				(ServerBO) ((DBsCtrBO) db.getParent()).getParent(), sRemSrv);

			rbo.setStartPage(ASEUtils.getString("MSG_CIS_MAPPING"));
			rbo.onCommand(Support.getViewerFrame(), 107, null, 0);
			rbo.setStartPage(null);
		}

		public boolean showPage() {
			return (getWizardSetNo() != FILE_SYSTEM);
		}

		/**
		 * Refuses Next when the chosen server has no mapping, first offering to open its
		 * properties. If the server has databases, their list must be non-empty; if not, the
		 * server's remote tables are fetched with an empty database name. The name is stored only
		 * when every check passes.
		 */
		public int onWizardNext() {
			String sRemSrv = ((JLabel)_go.remSrvComboBox.getSelectedItem()).getText();
			DatabaseSO dso = ProxyTableWizard.this._tso.getDatabaseSO();

			try {
				if (!dso.hasCISMappingForRemoteServer(sRemSrv)) {
					if ((Support.showQuestionYesNo(getJDialog(),
							ASEUtils.getString("ERR_CIS_MAPPING_NOT_DEFINED")))
																== JOptionPane.YES_OPTION)
						actionPerformed(null);
					return -1;
				}

				// Despite its name, this flag records whether the server has databases. It chooses
				// between listing databases and fetching tables directly.
				boolean bCISMapped = dso.hasDBsInRemoteServer(sRemSrv);

				if (!bCISMapped) {
					// The returned vector is not used here; only an exception from the call stops
					// the step.
					dso.getRemoteTables(sRemSrv,"");
				}
				else {
					String[] saDBs = dso.getRemoteDatabases(sRemSrv);

					if (saDBs.length == 0)
						return -1;
				}
			}
			catch (SQLException sqle) {
				Support.showDetailsError(getConnection(), getClass(), 
					getJDialog(), sqle.getMessage(), sqle);
				return -1;
			}
			setRemoteServerName(sRemSrv);
			return 0;
		}

		public void releaseResources() {
			_go.propertiesButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * Lists the databases of the chosen server. On Next it loads that database's remote tables or
	 * procedures, depending on the option. It reports false for the file-system option and for
	 * servers without databases.
	 */
	class ProxyTableWizRemoteDatabasePage extends ASEBaseWizardPage2 {
		private String _sRemSrv;
		private ProxyTableWizGORemoteDatabasePage _go = (ProxyTableWizGORemoteDatabasePage)getJPanel();

		public ProxyTableWizRemoteDatabasePage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGORemoteDatabasePage(),
				ASEUtils.getString("MSG_PROXYTABLE_WIZ_REMDB_PAGE_TITLE"));
			_go.remDBComboBox.setRenderer(new MyCellRenderer());
			// Tell the GUI object that it should hide the preview and schedule 
			// buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		/**
		 * Reloads only when the server name differs from _sRemSrv, the last one loaded, so
		 * returning with the same server keeps the old list. For a server without databases it
		 * stores an empty database name and returns false. That path does not update the cache, so
		 * the check repeats on every visit.
		 */
		public boolean showPage() {
			// Not used for the "File System" option.
			if (getWizardSetNo() == FILE_SYSTEM)
				return false;

			DatabaseSO dso = ProxyTableWizard.this._tso.getDatabaseSO();
			String sRemSrv = getRemoteServerName();

			if (!sRemSrv.equals(_sRemSrv)) {
				try {
					if (!dso.hasDBsInRemoteServer(sRemSrv)) {
						setRemoteDatabaseName("");
						return false;
					}
					else {
						_go.remDBComboBox.removeAllItems();
						_go.remDBComboBox.updateUI();
		
						String[] saRemDBs = dso.getRemoteDatabases(sRemSrv);
		
						for (int i = 0; i < saRemDBs.length; i++)
							_go.remDBComboBox.addItem(
								new JLabel(saRemDBs[i],
									DatabaseBO.LOCAL_DATABASE_ICON,
									JLabel.CENTER));
					}
				}
				catch (SQLException sqle) {
					_go.remDBComboBox.removeAllItems();
					_go.remDBComboBox.updateUI();
					enableNextButton(false);
					Support.showDetailsError(getConnection(), getClass(), 
						getJDialog(), sqle.getMessage(), sqle);
				}
				// The name is cached after both success and failure, so a failed load is not
				// retried until a different server comes through.
				_sRemSrv = sRemSrv;
			}
			return (true);
		}

		/**
		 * Stores the chosen database, then prefetches its tables for the external option or its
		 * procedures for the RPC option. Other options only store the name. A SQL error shows
		 * details and returns -1, with the name already stored.
		 */
		public int onWizardNext() {
			String sRemDB = ((JLabel)_go.remDBComboBox.getSelectedItem()).getText();

			setRemoteDatabaseName(sRemDB);

			try {
				switch (getWizardSetNo()) {
				case EXTERNAL_TABLE:
					ProxyTableWizard.this._tso.getDatabaseSO().getRemoteTables(
						getRemoteServerName(), sRemDB);
					break;

				case RPC_TABLE:
					ProxyTableWizard.this._tso.getDatabaseSO().getRPCs(
						getRemoteServerName(), sRemDB);
					break;
				}
			}
			catch (SQLException sqle) {
				Support.showDetailsError(getConnection(), getClass(), 
					getJDialog(), sqle.getMessage(), sqle);
				return -1;
			}
			return (0);
		}

		public void releaseResources() {
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * Shows the remote tables of the chosen server and database in a check list. Next stays
	 * disabled until at least one row is checked. On Next the checked row positions are handed to
	 * the wizard.
	 */
	class ProxyTableWizRemoteTablesPage extends ASEBaseWizardPage2 {
		/**
		 * Check list whose first column holds the check boxes. ASEFireCheckList below ties its
		 * check events to the Next button.
		 */
		public ASEFireCheckList _tblTables;

		/**
		 * Rows as fetched from the database object, each a Vector of name, owner and type. The
		 * summary page reads a clone of it by the checked row positions.
		 */
		private Vector tableVector;
		private int iCol1Width, iCol2Width, iCol3Width, iCol4Width;
		private String sCol1, sCol2, sCol3, sCol4;
		private final int SELECT_COLUMN_INDEX = 0;

		private String _sRemDB;
		private String _sRemSrv;
		private ProxyTableWizGORemoteTablePage _go = (ProxyTableWizGORemoteTablePage)getJPanel();

		public ProxyTableWizRemoteTablesPage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGORemoteTablePage(),
				ASEUtils.getString("MSG_PROXYTABLE_WIZ_PAGE5a"));

			sCol1 = ASEUtils.getString("MSG_SELECT");
			sCol2 = ASEUtils.getString("DISP_NAME_TEXT");
			sCol3 = ASEUtils.getString("MSG_OWNER");
			sCol4 = ASEUtils.getString("MSG_OBJECT") + " " +
			ASEUtils.getString("DISP_TYPE_TEXT");

			String[] saHeading = new String[] { sCol1, sCol2, sCol3, sCol4 };
			_tblTables = new ASEFireCheckList(this, saHeading, SELECT_COLUMN_INDEX);
			_go.scrollPane.getViewport().add(_tblTables);

			tableVector = new Vector();
			_tblTables.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

			_go.filterSystemTableCheckBox.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							refreshTableModel();
						}
						catch (SQLException sqle) {
							Support.showDetailsError(getConnection(), getClass(), 
								getJDialog(), sqle.getMessage(), sqle);
							_tblTables.removeAll();
							enableNextButton(false);
						}
					}
				});

			// Widths are read once here, with the select column at a third of its default.
			// refreshTableModel reapplies them after each reload.
			iCol1Width = _tblTables.getColumn(sCol1).getPreferredWidth() / 3;
			iCol2Width = _tblTables.getColumn(sCol2).getPreferredWidth();
			iCol3Width = _tblTables.getColumn(sCol3).getPreferredWidth();
			iCol4Width = _tblTables.getColumn(sCol4).getPreferredWidth();

			// Tell the GUI object that it should hide the preview and
			// schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		/**
		 * Saves the filter choice for this server and database on the database object, fetches the
		 * table list, and drops system tables when filtering. It then rebuilds the rows unchecked.
		 * Next is disabled at the end because every row starts unchecked.
		 */
		public void refreshTableModel() throws SQLException {
			boolean bFilterSysTable = _go.filterSystemTableCheckBox.isSelected();
			String sRemSrv = getRemoteServerName();
			String sRemDB = getRemoteDatabaseName();

			ProxyTableWizard.this._tso.getDatabaseSO().setFilterSysTable(
				sRemSrv, sRemDB, bFilterSysTable);

			tableVector = ProxyTableWizard.this._tso.getDatabaseSO().getRemoteTables(
															sRemSrv, sRemDB);

			// Walks backwards so removing an element does not shift the ones still to be checked.
			// Example: with types TABLE, SYSTEM TABLE, SYSTEM TABLE, removals at 2 and then 1
			// leave only index 0.
			if (bFilterSysTable) {
				for (int i = tableVector.size() - 1; i >= 0; i--)
					if (((String) ((Vector) tableVector.elementAt(i)).elementAt(2))
																.equals("SYSTEM TABLE"))
						tableVector.removeElementAt(i);
			}

			_tblTables.removeAllRows();

			for (int i = 0; i < tableVector.size(); i++) {
				Vector vector = (Vector) tableVector.elementAt(i);
				// A false check value is put in front only for the row copy and then removed
				// again. The stored vector keeps its three columns, so its indices match those the
				// summary page reads.
				vector.insertElementAt(new Boolean(false), SELECT_COLUMN_INDEX);
				_tblTables.addRow(vector.toArray());
				vector.remove(SELECT_COLUMN_INDEX);
			}

			_tblTables.getColumn(sCol1).setPreferredWidth(iCol1Width);
			_tblTables.getColumn(sCol2).setPreferredWidth(iCol2Width);
			_tblTables.getColumn(sCol3).setPreferredWidth(iCol3Width);
			_tblTables.getColumn(sCol4).setPreferredWidth(iCol4Width);

			enableNextButton(false);
		}

		/**
		 * Shallow clone: the outer Vector is new, but its row Vectors are shared with this page.
		 */
		public Vector getClonedTableVector() {
			return ((Vector) tableVector.clone());
		}

		/**
		 * Check list that reports each check change to the page, so Next is enabled exactly when
		 * at least one row is checked.
		 */
		class ASEFireCheckList extends ASECheckList {
			private ProxyTableWizRemoteTablesPage _page;
			private int _checkBoxesColIndex;

			public ASEFireCheckList(ProxyTableWizRemoteTablesPage page, 
					String[] a, int checkBoxesColIndex) {
				super(a, checkBoxesColIndex);
				_page = page;
			}

			protected void fireCheckValueChanged(int row, int column) {
				super.fireCheckValueChanged(row, column);
				_page.enableNextButton(getCheckedRows().length > 0);
			}

			/**
			 * Only the check-box column accepts edits; the name, owner and type cells are
			 * read-only.
			 */
			public boolean isCellEditable(int row, int column) {
				return (column == _checkBoxesColIndex);
			}
		}

		/**
		 * Returns false unless the external-table option is chosen. Otherwise it reloads only when
		 * the server or database differs from the last loaded pair.
		 */
		public boolean showPage() {
			// Used for only the "External Table" option.
			if (getWizardSetNo() != EXTERNAL_TABLE)
				return false;

			String sRemSrv = getRemoteServerName();
			String sRemDB = getRemoteDatabaseName();

			// Reloading is keyed on the remote server and database names. The labels and the filter
			// box are set from the stored filter choice for this server and database before loading.
			if (!sRemDB.equals(_sRemDB) || !sRemSrv.equals(_sRemSrv)) {
				try {
					_go.remSrvTextLabel.setText(sRemSrv);
					_go.remDBTextLabel.setText(sRemDB);

					boolean bFilterSysTable = ProxyTableWizard.this._tso.getDatabaseSO()
									.getFilterSysTable(sRemSrv, sRemDB);

					_go.filterSystemTableCheckBox.setSelected(bFilterSysTable);

					refreshTableModel();
				}
				catch (SQLException sqle) {
					Support.showDetailsError(getConnection(), getClass(), 
						getJDialog(), sqle.getMessage(), sqle);
					tableVector.clear();
					enableNextButton(false);
				}
				// The names are recorded even after a failure, so the list is not fetched again
				// until a different server or database name comes through.
				_sRemDB = sRemDB;
				_sRemSrv = sRemSrv;
			}

			return (true);
		}

		/**
		 * Collects rows whose column 0 box is checked, in ascending row order. Returns an empty
		 * array when none are checked.
		 */
		private int[] getCheckedRows() {
			Vector vector = new Vector();

			for (int iRow = 0; iRow < _tblTables.getRowCount(); iRow++) {
				if (_tblTables.isCellChecked(iRow, 0))
					vector.addElement(new Integer(iRow));
			}

			int[] iaRetval = new int[vector.size()];

			for (int i = 0; i < vector.size(); i++)
				iaRetval[i] = ((Integer) vector.get(i)).intValue();

			return (iaRetval);
		}

		/**
		 * Proceeds without checks. An empty selection cannot reach here while the check list keeps
		 * Next disabled.
		 */
		public int onWizardNext() {
			ProxyTableWizard.this.setSelectedTableIndices(getCheckedRows());
			return (0);
		}

		public void releaseResources() {
			_tblTables = null;
			tableVector = null;
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * Asks whether local names keep the remote name or gain a prefix or a suffix. Only the text
	 * field of the chosen mode is enabled. Next is enabled once that mode's trimmed text is
	 * non-empty.
	 */
	class ProxyTableWizNamePrefixSuffixPage extends ASEBaseWizDocPage {
		private ProxyTableWizGONamePrefixSuffixPage _go = (ProxyTableWizGONamePrefixSuffixPage)getJPanel();

		public ProxyTableWizNamePrefixSuffixPage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGONamePrefixSuffixPage(),
				ASEUtils.getString("MSG_PROXYTABLE_WIZ_PAGE6a"));

			_go.sameRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_go.prefixTextField.setEnabled(false);
					_go.suffixTextField.setEnabled(false);
					enableComponents();
				}
			});

			_go.suffixRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_go.prefixTextField.setEnabled(false);
					_go.suffixTextField.setEnabled(true);
					_go.suffixTextField.requestFocus();
					_go.suffixTextField.selectAll();
					enableComponents();
				}
			});

			_go.prefixRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_go.prefixTextField.setEnabled(true);
					_go.suffixTextField.setEnabled(false);
					_go.prefixTextField.requestFocus();
					_go.prefixTextField.selectAll();
					enableComponents();
				}
			});

			_go.prefixTextField.getDocument().addDocumentListener(this);
			_go.suffixTextField.getDocument().addDocumentListener(this);
			// Tell the GUI object that it should hide the preview and
			// schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		private String getPrefix() {
			return (_go.prefixTextField.getText().trim());
		}

		private String getSuffix() {
			return (_go.suffixTextField.getText().trim());
		}

		public void textValueChanged(DocumentEvent event) {
			enableComponents();
		}

		/**
		 * && binds tighter than ||, so each mode is tested with its own field. Example: prefix
		 * mode with "  " trims to empty and keeps Next disabled, while same-name mode always
		 * enables it.
		 */
		public void enableComponents() {
			enableNextButton(_go.sameRadioButton.isSelected()
				|| _go.prefixRadioButton.isSelected() && getPrefix().length() > 0
				|| _go.suffixRadioButton.isSelected() && getSuffix().length() > 0);
		}

		/**
		 * The stored value follows the enabled field rather than the radio button. When neither
		 * field is enabled the prefix is set to null, which also clears the suffix, so names stay
		 * unchanged.
		 */
		public int onWizardNext() {
			if (_go.prefixTextField.isEnabled())
				ProxyTableWizard.this.setTablePrefix(getPrefix());
			else if (_go.suffixTextField.isEnabled())
				ProxyTableWizard.this.setTableSuffix(getSuffix());
			else
				ProxyTableWizard.this.setTablePrefix((String) null);
			return (0);
		}

		public boolean showPage() {
			// Used for only the "External Table" option.
			return (getWizardSetNo() == EXTERNAL_TABLE);
		}

		public void releaseResources() {
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * Each radio button writes its case letter into the wizard at once. There is no Next handler
	 * here, so the default 'S' stands unless a button is pressed.
	 */
	class ProxyTableWizNameCasePage extends ASEBaseWizardPage2 {
		public ProxyTableWizNameCasePage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGONameCasePage(),
				ASEUtils.getString("MSG_PROXYTABLE_WIZ_PAGE7a"));
			ProxyTableWizGONameCasePage _go = (ProxyTableWizGONameCasePage) getJPanel();

			_go.sameRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setTableNameCase('S');
				}
			});

			_go.lowerRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setTableNameCase('L');
				}
			});

			_go.upperRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setTableNameCase('U');
				}
			});

			// Tell the GUI object that it should hide the preview and
			// schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		public boolean showPage() {
			// Used for only the "External Table" option.
			return (getWizardSetNo() == EXTERNAL_TABLE);
		}

		/**
		 * Forwards to the outer wizard's method of the same name. The qualified call is needed
		 * because this method hides the outer one, and an unqualified call would call itself.
		 */
		public void setTableNameCase(char c) {
			ProxyTableWizard.this.setTableNameCase(c);			
		}
	}

	/**
	 * Shows the local names to be created for the checked remote tables. On Finish it creates each
	 * proxy table on a background thread, marks each row Succeeded or Failed, and collects error
	 * messages for a log window.
	 */
	class ProxyTableWizTablesSummaryPage extends ASEBaseWizardPage2 {
		private JTable _tblTables;
		private JScrollPane _tablesScrollPane;
		private JLabelTableModel tableModel;
		private Vector tableVector = new Vector();
		private Vector headings = new Vector();
		/**
		 * Remote name for each summary row in the form owner.table, aligned by index with the
		 * model rows. The finish thread reads it by row number.
		 */
		private String[] _saRemoteTableName;
		private ASEMultiLineLabel _viewLogLabel;
		private JButton _viewLogButton;
		private JProgressBar _statusProgressBar;
		/**
		 * Set only when a creation fails. It holds every failure message of that run, appended
		 * without separators.
		 */
		private String _sError;

		public ProxyTableWizTablesSummaryPage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGOExternalTableFSProgressSummaryPage(),
				ASEUtils.getString("MSG_PROXYTABLE_WIZ_PAGE8a"));

			ProxyTableWizGOExternalTableFSProgressSummaryPage go = (ProxyTableWizGOExternalTableFSProgressSummaryPage)getJPanel();

			_tablesScrollPane = go.tablesScrollPane;
			_viewLogLabel = go.viewLogLabel;
			_viewLogButton = go.viewLogButton;
			_statusProgressBar = go.statusProgressBar;
			_statusProgressBar.setMinimum(0);
			_statusProgressBar.setStringPainted(true);

			_viewLogButton.setVisible(false);
			_viewLogLabel.setVisible(false);

			_viewLogButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showLogWindow();
				}
			});

			// Only column 0, the local name, is editable, and the finish thread reads that column
			// from the model. A name changed here is the one created.
			_tblTables = new ASETable() {
				public boolean isCellEditable(int row, int col) {
					return (col == 0 ? true : false);
				}
			};

			_tablesScrollPane.getViewport().add(_tblTables);
			headings = new Vector();
			headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
			headings.addElement(ASEUtils.getString("MSG_OWNER"));
			headings.addElement(ASEUtils.getString("MSG_OBJECT") + " " +
				ASEUtils.getString("DISP_TYPE_TEXT"));
			headings.addElement(ASEUtils.getString(
				"MSG_PROXY_TABLE_CREATION_STATUS"));

			tableVector = new Vector();
			tableModel = new JLabelTableModel(headings, tableVector);
			_tblTables.setModel(tableModel);
			_tblTables.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Tell the GUI object that it should hide the preview and
			// schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}
		private void setError(String s) {
			_sError = s;
		}
		private String getError() {
			return _sError;
		}
		/**
		 * Opens a separate editor frame titled with the log message and showing the collected
		 * errors.
		 */
		private void showLogWindow() {
			String sTitle = ASEUtils.getString("MSG_PROXY_TABLE_CREATION_WIZARD_LOG");
			SCEditorFrame sce = new SCEditorFrame();
			sce.create();
			sce.setTitle(sTitle);
			sce.setText(getError());
			sce.show();
		}

		/**
		 * Finish is enabled and Next disabled before the option check, so these states are set
		 * even when the page reports false.
		 */
		public boolean showPage() {
			enableFinishButton(true);
			enableNextButton(false);

			// Used for only the "External Table" option.
			if (getWizardSetNo() != EXTERNAL_TABLE)
				return false;

			hideSummary();

			// Builds one row per checked index: the local name (the remote name with suffix or
			// prefix, in the chosen case), owner, type and status "Initial". Example: table Orders
			// owned by dbo, with prefix px_ and case 'U', gives local name PX_ORDERS and remote
			// part dbo.Orders.
			int[] iaSelectedTables
				= ProxyTableWizard.this.getSelectedTableIndices();
			Vector sourceVector = ProxyTableWizard.this.getRemTablesPage()
																.getClonedTableVector();
			String[] saRemoteTableNames = new String[iaSelectedTables.length];
			String sSuffix;
			String sPrefix;

			// The same vector object is reused across visits, so it is emptied before rows are
			// rebuilt.
			tableVector.removeAllElements();

			// The suffix is tested first; because the setters clear each other, at most one of
			// prefix and suffix is non-null. The nine loops differ only in how the local name is
			// formed.
			if ((sSuffix = ProxyTableWizard.this.getTableSuffix()) != null) {
				switch (ProxyTableWizard.this.getTableNameCase()) {
				case 'S':
					for (int i = 0; i < iaSelectedTables.length; i++) {
						Vector vector = new Vector();
						String sTableName
							= (String) ((Vector) sourceVector.elementAt(
								iaSelectedTables[i])).elementAt(0);

						// The remote name keeps its original spelling; only the local name gets
						// affixes and case changes.
						saRemoteTableNames[i] = sTableName;
						vector.addElement(sTableName + sSuffix);

						// With gateway-less access the owner is empty, which gives an empty owner
						// cell and a remote part such as ".Orders".
						String sOwner
							= (ProxyTableWizard.this.isGatewayLess())
								? ""
								: (String) ((Vector) sourceVector.elementAt(
									iaSelectedTables[i])).elementAt(1);

						saRemoteTableNames[i] = sOwner + "."
											+ saRemoteTableNames[i];
						vector.addElement(sOwner);
						vector.addElement((String) ((Vector)
										sourceVector.elementAt(
											iaSelectedTables[i])).elementAt(2));
						vector.addElement("Initial");
						tableVector.addElement(vector);
					}
					break;

				case 'L':
					for (int i = 0; i < iaSelectedTables.length; i++) {
						Vector vector = new Vector();
						String sTableName
							= (String) ((Vector) sourceVector.elementAt(
								iaSelectedTables[i])).elementAt(0);

						saRemoteTableNames[i] = sTableName;
						// Lower-casing covers the whole local name, suffix included: Orders with
						// _X gives orders_x.
						vector.addElement((sTableName + sSuffix).toLowerCase());

						String sOwner
							= (ProxyTableWizard.this.isGatewayLess())
								? ""
								: (String) ((Vector) sourceVector.elementAt(
									iaSelectedTables[i])).elementAt(1);

						saRemoteTableNames[i] = sOwner + "."
											+ saRemoteTableNames[i];
						vector.addElement(sOwner);
						vector.addElement((String) ((Vector) sourceVector.elementAt(
										iaSelectedTables[i])).elementAt(2));
						vector.addElement("Initial");
						tableVector.addElement(vector);
					}
					break;

				case 'U':
					for (int i = 0; i < iaSelectedTables.length; i++) {
						Vector vector = new Vector();
						String sTableName
							= (String) ((Vector) sourceVector.elementAt(
								iaSelectedTables[i])).elementAt(0);

						saRemoteTableNames[i] = sTableName;
						vector.addElement((sTableName + sSuffix).toUpperCase());

						String sOwner
							= (ProxyTableWizard.this.isGatewayLess())
								? ""
								: (String) ((Vector) sourceVector.elementAt(
									iaSelectedTables[i])).elementAt(1);

						saRemoteTableNames[i] = sOwner + "."
											+ saRemoteTableNames[i];
						vector.addElement(sOwner);
						vector.addElement((String) ((Vector) sourceVector.elementAt(
										iaSelectedTables[i])).elementAt(2));
						vector.addElement("Initial");
						tableVector.addElement(vector);
					}
					break;
				}
			}
			else if ((sPrefix = ProxyTableWizard.this.getTablePrefix()) != null) {
				switch (ProxyTableWizard.this.getTableNameCase()) {
				case 'S':
					for (int i = 0; i < iaSelectedTables.length; i++) {
						Vector vector = new Vector();
						String sTableName
							= (String) ((Vector) sourceVector.elementAt(
								iaSelectedTables[i])).elementAt(0);

						saRemoteTableNames[i] = sTableName;
						vector.addElement(sPrefix + sTableName);

						String sOwner
							= (ProxyTableWizard.this.isGatewayLess())
								? ""
								: (String) ((Vector) sourceVector.elementAt(
											iaSelectedTables[i])).elementAt(1);

						saRemoteTableNames[i] = sOwner + "."
											+ saRemoteTableNames[i];
						vector.addElement(sOwner);
						vector.addElement((String) ((Vector) sourceVector.elementAt(
										iaSelectedTables[i])).elementAt(2));
						vector.addElement("Initial");
						tableVector.addElement(vector);
					}
					break;

				case 'L':
					for (int i = 0; i < iaSelectedTables.length; i++) {
						Vector vector = new Vector();
						String sTableName
							= (String) ((Vector) sourceVector.elementAt(
								iaSelectedTables[i])).elementAt(0);

						saRemoteTableNames[i] = sTableName;
						vector.addElement((sPrefix + sTableName).toLowerCase());

						String sOwner
							= (ProxyTableWizard.this.isGatewayLess())
								? ""
								: (String) ((Vector) sourceVector.elementAt(
										iaSelectedTables[i])).elementAt(1);

						saRemoteTableNames[i] = sOwner + "."
											+ saRemoteTableNames[i];
						vector.addElement(sOwner);
						vector.addElement((String) ((Vector) sourceVector.elementAt(
										iaSelectedTables[i])).elementAt(2));
						vector.addElement("Initial");
						tableVector.addElement(vector);
					}
					break;

				case 'U':
					for (int i = 0; i < iaSelectedTables.length; i++) {
						Vector vector = new Vector();
						String sTableName
							= (String) ((Vector) sourceVector.elementAt(
								iaSelectedTables[i])).elementAt(0);

						saRemoteTableNames[i] = sTableName;
						vector.addElement((sPrefix + sTableName).toUpperCase());

						String sOwner
							= (ProxyTableWizard.this.isGatewayLess())
								? ""
								: (String) ((Vector) sourceVector.elementAt(
									iaSelectedTables[i])).elementAt(1);

						saRemoteTableNames[i] = sOwner + "."
											+ saRemoteTableNames[i];
						vector.addElement(sOwner);
						vector.addElement((String) ((Vector) sourceVector.elementAt(
										iaSelectedTables[i])).elementAt(2));
						vector.addElement("Initial");
						tableVector.addElement(vector);
					}
					break;
				}
			}
			else {
				// No affix is set, so the local name is the remote name, changed only by the
				// chosen case letter.
				switch (ProxyTableWizard.this.getTableNameCase()) {
				case 'S':
					for (int i = 0; i < iaSelectedTables.length; i++) {
						Vector vector = new Vector();
						String sTableName
							= (String) ((Vector) sourceVector.elementAt(
								iaSelectedTables[i])).elementAt(0);

						saRemoteTableNames[i] = sTableName;
						vector.addElement(sTableName);

						String sOwner
							= (ProxyTableWizard.this.isGatewayLess())
								? ""
								: (String) ((Vector) sourceVector.elementAt(
										iaSelectedTables[i])).elementAt(1);

						saRemoteTableNames[i] = sOwner + "."
											+ saRemoteTableNames[i];
						vector.addElement(sOwner);
						vector.addElement((String) ((Vector) sourceVector.elementAt(
									iaSelectedTables[i])).elementAt(2));
						vector.addElement("Initial");
						tableVector.addElement(vector);
					}
					break;

				case 'L':
					for (int i = 0; i < iaSelectedTables.length; i++) {
						Vector vector = new Vector();
						String sTableName
							= (String) ((Vector) sourceVector.elementAt(
								iaSelectedTables[i])).elementAt(0);

						saRemoteTableNames[i] = sTableName;
						vector.addElement((sTableName).toLowerCase());

						String sOwner
							= (ProxyTableWizard.this.isGatewayLess())
								? ""
								: (String) ((Vector) sourceVector.elementAt(
										iaSelectedTables[i])).elementAt(1);

						saRemoteTableNames[i] = sOwner + "."
											+ saRemoteTableNames[i];
						vector.addElement(sOwner);
						vector.addElement((String) ((Vector) sourceVector.elementAt(
										iaSelectedTables[i])).elementAt(2));
						vector.addElement("Initial");
						tableVector.addElement(vector);
					}
					break;

				case 'U':
					for (int i = 0; i < iaSelectedTables.length; i++) {
						Vector vector = new Vector();
						String sTableName
							= (String) ((Vector) sourceVector.elementAt(
								iaSelectedTables[i])).elementAt(0);

						saRemoteTableNames[i] = sTableName;
						vector.addElement((sTableName).toUpperCase());

						String sOwner
							= (ProxyTableWizard.this.isGatewayLess())
								? ""
								: (String) ((Vector) sourceVector.elementAt(
										iaSelectedTables[i])).elementAt(1);

						saRemoteTableNames[i] = sOwner + "."
											+ saRemoteTableNames[i];
						vector.addElement(sOwner);
						vector.addElement((String) ((Vector) sourceVector.elementAt(
											iaSelectedTables[i])).elementAt(2));
						vector.addElement("Initial");
						tableVector.addElement(vector);
					}
					break;
				}
			}

			// A new model replaces the old one so the table shows the rebuilt rows. The remote
			// names are stored in the same row order.
			tableModel = new JLabelTableModel(headings, tableVector);
			_tblTables.setModel(tableModel);
			setRemoteTableNames(saRemoteTableNames);
			return (true);
		}

		private void setRemoteTableNames(String[] sa) {
			_saRemoteTableName = sa;
		}

		private void hideSummary() {
			_statusProgressBar.setVisible(false);
			_viewLogButton.setVisible(false);
			_viewLogLabel.setVisible(false);
		}

		private void showSummary() {
			_statusProgressBar.setVisible(true);
			_viewLogButton.setVisible(false);
			_viewLogLabel.setVisible(true);
		}

		/**
		 * Creates tables only for the external-table option. Buttons are disabled and the progress
		 * area is shown before the worker starts. Values the thread needs are copied into final
		 * locals. Returns false once the thread has started, and true for other options.
		 */
		public boolean onWizardFinish() {
			// Used for only the "External Table" option.
			if (getWizardSetNo() != EXTERNAL_TABLE)
				return true;

			enableNextButton(false);
			enableFinishButton(false);
			showSummary();

			final String sRemoteServerName = ProxyTableWizard.this.getRemoteServerName();
			final String sRemoteDatabaseName = ProxyTableWizard.this.getRemoteDatabaseName();
			final boolean blnIsGatewayLess = ProxyTableWizard.this.isGatewayLess();
			final String sDatabaseName = ProxyTableWizard.this._tso.getDatabaseName();

			Thread thread = new Thread() {
				public void run() {
					try {
						// Commits any pending cell edit so an edited local name reaches the model.
						// With no active editor, getCellEditor returns null and the resulting
						// exception is ignored.
						_tblTables.getCellEditor().stopCellEditing();
					} catch (NullPointerException npe) { }

					StringBuffer sb = new StringBuffer("");
					_statusProgressBar.setMaximum(tableModel.getRowCount());
					_statusProgressBar.getModel().setValue(0);

					for (int i = 0; i < tableModel.getRowCount(); i++) {
						// The local name is database..name; for example db1 and PX_ORDERS give
						// db1..PX_ORDERS.
						String sLocalName = sDatabaseName + ".." +
							tableModel.getValueAt(i,0);
						// Gateway-less form: server, two dots, the stored owner.table text, a
						// semicolon and the database. Otherwise dotted: srv1, db2 and dbo.Orders
						// give srv1.db2.dbo.Orders.
						String sRemoteName = (blnIsGatewayLess) ? 
							(sRemoteServerName + ".." + _saRemoteTableName[i] +
							";" + sRemoteDatabaseName) :
							(sRemoteServerName + "."+ sRemoteDatabaseName + "."+ 
							_saRemoteTableName[i]);
						// A failure marks only its own row and the loop continues, so one bad
						// table does not stop the rest.
						try {
							ProxyTableWizard.this._tso.createExistingProxyTable(sLocalName, sRemoteName);
							tableModel.setValueAt("Succeeded",i,3);
						} catch (SQLException e) {
							tableModel.setValueAt("Failed",i,3);
							// Each failure appends its message to the buffer, and the whole buffer
							// is stored again as the error text.
							sb.append(e.getMessage());
							setError(sb.toString());
						}

						// Progress advances by one per row, whether or not creation succeeded, up
						// to the row count set as maximum.
						_statusProgressBar.getModel().setValue(
							_statusProgressBar.getModel().getValue() + 1);
						tableModel.fireTableDataChanged();
					}
					// After all rows the tree is refreshed. The log button appears only when some
					// row failed; otherwise it stays hidden and close is called.
					refreshTreeView();
					if (!sb.toString().equals("")) {
						_viewLogButton.setVisible(true);
					} else {
						_viewLogButton.setVisible(false);
						close();
					}
					renameCancelToClose();
				}
			};

			thread.start();
			return false;
		}

		/**
		 * Relabels standard button 2 with the close text once the run is over.
		 */
		public void renameCancelToClose() {
			getDialogSupport().getStandardButtonById(2).setText(
				ASEUtils.getString("MENU_CLOSE"));
		}

		private void close() {
		}

		public void releaseResources() {
			_tblTables = null;
			_tablesScrollPane = null;
			tableModel = null;
			tableVector = null;
			headings = null;

			_viewLogLabel = null;
			_viewLogButton = null;
			_statusProgressBar = null;

			super.releaseResources();
		}
	}

	/**
	 * Remote Procedure Calls - List Page
	 */
	class ProxyTableWizRemoteProcsPage extends ASEBaseWizardPage2 {
		public JTable _jTable;
		private JLabelTableModel _jltmTableModel;
		private Vector _vTableVector = new Vector();
		private Vector _vHeading = new Vector();
		private ProxyTableWizGORPCListPage _go = (ProxyTableWizGORPCListPage)getJPanel();

		public ProxyTableWizRemoteProcsPage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGORPCListPage(),
				ASEUtils.getString("MSG_PROXYTABLE_WIZ_PAGE4b"));

			_vHeading = new Vector();
			_vHeading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
			_vHeading.addElement(ASEUtils.getString("MSG_OWNER"));
			_vTableVector = new Vector();
			_jltmTableModel = new JLabelTableModel(_vHeading, _vTableVector);

			// Cells are editable only in the last row; the other rows keep the fetched values.
			_jTable = new ASETable(_jltmTableModel) {
				public boolean isCellEditable(int row, int col) {
					return (row == _jTable.getRowCount() - 1);
				}
			};

			// Selecting a row enables Next. Deselection is ignored, so Next stays enabled after
			// any row has been selected.
			_jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_jTable.getSelectionModel().addListSelectionListener(new TableSelectionListener() {
					public void selectAction() {
						enableNextBtn();
					}

					public void deSelectAction() {

					}
				});

			// Both columns get plain text-field editors, found by their heading text.
			_jTable.getColumn(ASEUtils.getString(
								"DISP_NAME_TEXT")).setCellEditor(
									new DefaultCellEditor(new JTextField()));
			_jTable.getColumn(ASEUtils.getString(
								"MSG_OWNER")).setCellEditor(
									new DefaultCellEditor(new JTextField()));
			_go.scrollPane.getViewport().setView(_jTable);
			setupColWidth();
			// Tell the GUI object that it should hide the preview and schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		/**
		 * Fixed preferred widths that give the name column four times the width of the owner
		 * column.
		 */
		public void setupColWidth() {
			_jTable.getColumnModel().getColumn(0).setPreferredWidth(800);
			_jTable.getColumnModel().getColumn(1).setPreferredWidth(200);
		}

		/**
		 * Any open edit is committed first. getCellEditor returns null when nothing is being
		 * edited, and that exception is swallowed.
		 */
		public void enableNextBtn() {
			try {
				_jTable.getCellEditor().stopCellEditing();
			} catch (NullPointerException ex) {
				// No cell is being edited.
			}
			enableNextButton(true);
		}

		public void disableNextBtn() {
			try {
				_jTable.getCellEditor().stopCellEditing();
			} catch (NullPointerException ex) {
				// No cell is being edited.
			}
			enableNextButton(false);
		}

		/**
		 * Replaces both the vector and the model with the procedures fetched for the current
		 * server and database.
		 */
		public void refreshRPCsTableModel() throws SQLException {
			String sRemSrv = getRemoteServerName();
			String sRemDB = getRemoteDatabaseName();

			_vTableVector = ProxyTableWizard.this._tso.getDatabaseSO().getRPCs(
																sRemSrv, sRemDB);
			_jltmTableModel = new JLabelTableModel(_vHeading, _vTableVector);
			_jTable.setModel(_jltmTableModel);
		}

		/**
		 * Reloads the procedures on every visit for the RPC option. A load error is reported, but
		 * the page still returns true. Next ends disabled when no row is selected.
		 */
		public boolean showPage() {
			// Used for only the "RPC" option.
			if (getWizardSetNo() != RPC_TABLE)
				return false;
			enableNextButton(false);
			enableFinishButton(false);

			try {
				refreshRPCsTableModel();
			} catch (SQLException sqle) {
				Support.showDetailsError(getConnection(), getClass(), 
					getJDialog(), sqle.getMessage(), sqle);
			}

			if (_jTable.getSelectedRow() == -1)
				disableNextBtn();
			return (true);
		}

		/**
		 * Commits any edit, then reads name and owner from the selected row. An empty name or
		 * owner shows a warning and returns -1; otherwise both are stored in the wizard.
		 */
		public int onWizardNext() {
			try {
				_jTable.getCellEditor().stopCellEditing();
			} catch (NullPointerException ex) {
				// No cell is being edited.
			}

			String sRPCName = (String) _jltmTableModel.getValueAt(_jTable.getSelectedRow() , 0);
			String sOwnerName = (String) _jltmTableModel.getValueAt(_jTable.getSelectedRow() , 1);

			if (sRPCName.equals("")) {
				JOptionPane.showMessageDialog(getJDialog(),
					"The name of the RPC should be specified", 
					"RPC Name Unspecified", JOptionPane.WARNING_MESSAGE);
				return (-1);
			}
			if (sOwnerName.equals("")) {
				JOptionPane.showMessageDialog(getJDialog(),
					"The owner of the RPC should be specified", 
					"RPC Owner Unspecified", JOptionPane.WARNING_MESSAGE);
				return (-1);
			}

			ProxyTableWizard.this.setRPCInfo(sRPCName, sOwnerName);
			return (0);
		}

		public void releaseResources() {
			_jTable = null;
			_jltmTableModel = null;
			_vTableVector = null;
			_vHeading = null;
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}

	/**
	 * Summary for the RPC option: lists remote server, database, procedure owner and procedure
	 * name as tab-aligned lines and enables Finish. deploy builds the proxy afterwards from these
	 * values.
	 */
	class ProxyTableWizRemoteProcsSummaryPage extends SummaryWizBOPage {
		public ProxyTableWizRemoteProcsSummaryPage(ProxyTableWizard w) {
			super(w, ASEImages.getProxyTableWizardImage(),
				ASEUtils.getString("MSG_PROXYTABLE_WIZ_PAGE5b"), false);

			// Tell the GUI object that it should hide the preview
			// and schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		public void init() {
			super.setSummaryLineText(ASEUtils.getString(
				"PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_SUMMARY_LINE"));
			super.setFinishLineText(ASEUtils.getString("PROXY_TABLE_WIZ_RPC_SUMMARY_PAGE_LABC_FINAL_LINE"));
		}

		public boolean showPage() {
			// Used for only the "RPC" option.
			if (getWizardSetNo() != RPC_TABLE)
				return false;

			enableNextButton(false);
			enableFinishButton(true);

			StringBuffer s = new StringBuffer();
			s.append("\n")
				.append(ASEUtils.getString("LABC_REMOTE_SERVER"))
				.append("\t")
				.append(ProxyTableWizard.this.getRemoteServerName())
				.append("\n\n")
				.append(ASEUtils.getString("LABC_REMOTE_DATABASE"))
				.append("\t")
				.append(ProxyTableWizard.this.getRemoteDatabaseName())
				.append("\n\n")
				.append(ASEUtils.getString("LABC_RPC_OWNER"))
				.append("\t\t")
				.append(ProxyTableWizard.this.getRPCsInfo()[1])
				.append("\n\n")
				.append(ASEUtils.getString("LABC_RPC"))
				.append("\t\t")
				.append(ProxyTableWizard.this.getRPCsInfo()[0]);

			setSummaryInfo(s.toString());
			return (true);
		}
	}

	/**
	 * Summary for the new local-and-remote option. It shows only the remote server and database
	 * and enables Finish.
	 */
	class ProxyTableWizLocalSummaryPage extends SummaryWizBOPage {
		public ProxyTableWizLocalSummaryPage(ProxyTableWizard w) {
			super(w, ASEImages.getProxyTableWizardImage(),
				ASEUtils.getString("MSG_PROXYTABLE_WIZ_LOCAL_SUMMARY_PAGE_TITLE"),false);

			// Tell the GUI object that it should hide the preview and
			// schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		public void init() {
			super.setSummaryLineText(ASEUtils.getString("SUMMARY_WIZ_SENT_SUMMARY"));
			super.setFinishLineText(ASEUtils.getString("SUMMARY_WIZ_SENT_FINISH"));
		}

		public boolean showPage() {
			// Used for only the "Local Table" option.
			if (getWizardSetNo() != LOCAL_TABLE)
				return false;

			enableNextButton(false);
			enableFinishButton(true);

			StringBuffer s = new StringBuffer();
			s.append("\n")
				.append(ASEUtils.getString("LABC_REMOTE_SERVER"))
				.append("\t")
				.append(ProxyTableWizard.this.getRemoteServerName())
				.append("\n\n")
				.append(ASEUtils.getString("LABC_REMOTE_DATABASE"))
				.append("\t")
				.append(ProxyTableWizard.this.getRemoteDatabaseName());
			setSummaryInfo(s.toString());
			return (true);
		}
	}

	/**
	 * Editable table of file-system entries, one row per proxy table. Each row has an icon marking
	 * file or directory, the table name, the path, and a recurse flag editable only on
	 * directories. The page's buttons add and remove rows, and Next requires every row to have a
	 * name and a path.
	 */
	class ProxyTableWizXFSTablesPage extends ASEBaseWizardPage2 {
		public JTable _tblFiles;
		public JLabelTableModel tableModel;
		private Vector tableVector = new Vector();
		private Vector headings = new Vector();
		private Icon _icoFileIcon;
		private Icon _icoDirIcon;
		private ProxyTableWizGOXFSTablesPage _go 
		= (ProxyTableWizGOXFSTablesPage)getJPanel();
		private FileCellEditor _fileCellEditor;

		public ProxyTableWizXFSTablesPage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGOXFSTablesPage(), ASEUtils.getString(
														"MSG_PROXYTABLE_WIZ_PAGE5c"));
			_go.delButton.setEnabled(false);

			// The icons' toString gives "file" and "directory". The summary page tells folders
			// apart by that text, while this page compares the icon objects themselves.
			_icoFileIcon = new ImageIcon(ASEImages.getFileImage()) {
				public String toString() {
					return ("file");
				}
			};

			_icoDirIcon = new ImageIcon(ASEImages.getFolderImage()) {
				public String toString() {
					return ("directory");
				}
			};

			headings = new Vector();
			headings.addElement(ASEUtils.getString("DISP_TYPE_TEXT"));
			headings.addElement(ASEUtils.getString("MSG_TABLE_TYPE") 
										+ " " + ASEUtils.getString("DISP_NAME_TEXT"));
			headings.addElement(ASEUtils.getString("DISP_FILENAME_TEXT"));
			headings.addElement(ASEUtils.getString("DISP_RECURSE_TEXT"));

			tableVector = new Vector();

			// Starts with one empty file row; with a single row the delete button begins disabled.
			Vector vector = new Vector();
			vector.addElement(_icoFileIcon);
			vector.addElement("");
			vector.addElement("");
			vector.addElement(new Boolean(false));
			tableVector.addElement(vector);
			tableModel = new JLabelTableModel(headings, tableVector);

			_tblFiles = new JTable(tableModel) {
				public boolean isCellEditable(int row, int col) {
					// The recurse column is editable only on directory rows; every other cell is
					// editable.
					return ((col == 3) ? isFolder(row) : true);
				}
			};

			_tblFiles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_tblFiles.getColumn(ASEUtils.getString("MSG_TABLE_TYPE") 
											+ " " + ASEUtils.getString(
															"DISP_NAME_TEXT")).setCellEditor(
																new DefaultCellEditor(new JTextField()));

			TableColumn col = _tblFiles.getColumn(ASEUtils.getString(
															"DISP_FILENAME_TEXT"));

			_fileCellEditor = new FileCellEditor();
			col.setCellEditor(_fileCellEditor);
			_go.tablesScrollPane.getViewport().setView(_tblFiles);

			// Releasing the mouse on a type cell switches that row between file and directory.
			// Releases anywhere else are consumed.
			_tblFiles.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					Point pt = e.getPoint();
					int iRow = _tblFiles.rowAtPoint(pt);
					int iCol = _tblFiles.columnAtPoint(pt);
					int iRowCount = _tblFiles.getRowCount();

					if ((iCol == 0) && (iRow != -1) && (iRow < iRowCount)) {
						_tblFiles.editCellAt(iRow, iCol, e); // enable edit mode
						_tblFiles.isEditing();
						toggleFileIcon(iRow);
						tableModel.fireTableDataChanged();
					} else
						e.consume();
				}
			});
			setupColWidth();

			_go.addButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Vector vector = new Vector();
					vector.addElement(_icoFileIcon);
					vector.addElement("");
					vector.addElement("");
					vector.addElement(new Boolean(false));
					tableModel.addRow(vector);
					tableModel.fireTableDataChanged();
					_go.delButton.setEnabled(true);
				}
			});

			// Deletes the selected row, or the last row when none is selected. Counts come from
			// before removal, so going from 2 rows to 1 disables Delete, while going from 3 to 2
			// keeps it enabled.
			_go.delButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int iRow = _tblFiles.getSelectedRow();
					int iRowCount = _tblFiles.getRowCount();
					tableModel.removeRow(
						(iRow == -1 || (iRow >= iRowCount)) ? (iRowCount - 1) : iRow);
					tableModel.fireTableDataChanged();
					_go.delButton.setEnabled((iRowCount - 1) == 1 ? false : true);
				}
			});
			// Tell the GUI object that it should hide the preview and 
			// schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		public ASEMultiLineLabel getMultiLineLabel() {
			return _go._multiLineLabel;
		}

		/**
		 * Links the file editor to the dialog window and to the page's message label.
		 */
		public void init() {
			_fileCellEditor.initTableFileNameEditor(this);
		}

		/**
		 * Checks the name and path of every row; one empty value in any row fails the whole check.
		 * Whitespace-only text counts as filled, because no trimming is done.
		 */
		private boolean isInformationComplete() {
			for (int iRow = 0; iRow < tableModel.getRowCount(); iRow++) {
				if (((String) tableModel.getValueAt(iRow, 1)).equals("") ||
					((String) tableModel.getValueAt(iRow, 2)).equals(""))
					return (false);
			}
			return (true);
		}

		/**
		 * Turning a directory into a file also resets its recurse flag to false, so a file row
		 * never carries recursion.
		 */
		private void toggleFileIcon(int iRow) {
			if (isFolder(iRow)) {
				tableModel.setValueAt(new Boolean(false), iRow, 3);
				tableModel.setValueAt(_icoFileIcon, iRow, 0);
			} 
			else {
				tableModel.setValueAt(_icoDirIcon, iRow, 0);
			}
		}

		/**
		 * Identity comparison with this page's own directory icon instance.
		 */
		protected boolean isFolder(int row) {
			return ((Icon) tableModel.getValueAt(row, 0) == _icoDirIcon);
		}

		public void setupColWidth() {
			_tblFiles.getColumnModel().getColumn(0).setPreferredWidth(20);
			_tblFiles.getColumnModel().getColumn(1).setPreferredWidth(100);
			_tblFiles.getColumnModel().getColumn(2).setPreferredWidth(140);
			_tblFiles.getColumnModel().getColumn(3).setPreferredWidth(40);
		}

		/**
		 * Commits any open edit first so the last typed value is checked. A null editor raises an
		 * exception that is ignored.
		 */
		public int onWizardNext() {
			try {
				_tblFiles.getCellEditor().stopCellEditing();
			} catch (NullPointerException e) { }
			
			// A row whose table name or path is empty holds the wizard on this page after the
			// warning.
			if (!isInformationComplete()) {
				JOptionPane.showMessageDialog(getJDialog(), 
					ASEUtils.getString("ERR_PROXY_TABLE_WIZ_MISSING_XFS_INFO"),
					ASEUtils.getString("ERR_REQUIRED_INFO_MISSING"),
					JOptionPane.WARNING_MESSAGE);
				return(-1);
			}
			return(0);
		}

		public void releaseResources() {
			_tblFiles = null;
			tableModel = null;
			tableVector = null;
			headings = null;
			_icoFileIcon = null;
			_icoDirIcon = null;
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}

		/**
		 * Cell editor for the path column. It shows the whole file-name editor component in the
		 * cell and reads the value back from that editor's text field.
		 */
		class FileCellEditor extends DefaultCellEditor {
			private JTextField _editorField = null;
			private ASEFileNameEditor _fileNameEditor = null;
			private ProxyTableWizXFSTablesPage _parent;

			public FileCellEditor() {
				super(new JTextField());
				_fileNameEditor = new ASEFileNameEditor(
					4, ASEFileNameEditor.FILE_MUST_NOT_EXIST, ASEFileFilter.ALL_FILES, true, true);

				boolean bLocal = getConnection().isLocal();
				_fileNameEditor.setConnectionLocal(bLocal);

				// Any mouse event starts editing, since every event's click count is at least 0.
				setClickCountToStart(0);
				_editorField = _fileNameEditor.getTextField();
				// Losing focus on the editor component ends the edit, so a typed path reaches the
				// model even without pressing Enter.
				addFocusListener(_fileNameEditor);
			}

			void releaseResources() {
				_fileNameEditor.releaseResources();
				_fileNameEditor = null;
			}

			public void initTableFileNameEditor(ProxyTableWizXFSTablesPage p) {
				_fileNameEditor.setParentWindow(getJDialog());
				_parent = p;
				_fileNameEditor.setMultiLineLabel(_parent.getMultiLineLabel());
			}

			/**
			 * Loads the cell text into the editor's field and selects it. It returns the whole
			 * editor component rather than the bare field.
			 */
			public Component getTableCellEditorComponent(JTable table, 
														Object value, boolean isSelected,
														int row, int col) {
				_editorField.setText((String) value);
				_editorField.selectAll();
				return _fileNameEditor;
			}

			public Object getCellEditorValue() {
				return _editorField.getText();
			}

			/**
			 * Always ends editing and reports success; no check is made on the value.
			 */
			public boolean stopCellEditing() {
				fireEditingStopped();
				return true;
			}

			private void addFocusListener(Component c) {
				c.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent e) {
						stopCellEditing();
					}
				});
			}
		}
	}

	/**
	 * Copies the complete rows from the file-system page and adds a status column. On Finish it
	 * runs one create proxy_table command per row on a background thread, updating status and
	 * progress as it goes.
	 */
	class ProxyTableWizXFSTablesSummaryPage extends ASEBaseWizardPage2 {
		public JTable _tblFileSummary;
		private ASAScrollPane _tablesScrollPane;
		private Vector tableVector = new Vector();
		private Vector headings = new Vector();
		public JLabelTableModel tableModel;
		private ASEMultiLineLabel _viewLogLabel;
		private JButton _viewLogButton;
		private JProgressBar _statusProgressBar;
		private String _sError;

		public ProxyTableWizXFSTablesSummaryPage(ProxyTableWizard w) {
			super(w, new ProxyTableWizGOExternalTableFSProgressSummaryPage(),
				ASEUtils.getString("MSG_PROXYTABLE_WIZ_PAGE6c"));
			// Sets the wizard's shared table object to this page's own SO.
			ProxyTableWizard.this._tso = (TableSO) getSO();
			
			ProxyTableWizGOExternalTableFSProgressSummaryPage go = (ProxyTableWizGOExternalTableFSProgressSummaryPage)getJPanel();

			_tablesScrollPane = go.tablesScrollPane;
			_viewLogLabel = go.viewLogLabel;
			_viewLogButton = go.viewLogButton;
			_statusProgressBar = go.statusProgressBar;
			_statusProgressBar.setMinimum(0);
			_statusProgressBar.setStringPainted(true);
	
			_viewLogButton.setVisible(false);
			_viewLogLabel.setVisible(false);

			headings = new Vector();
			headings.addElement(ASEUtils.getString("DISP_TYPE_TEXT"));
			headings.addElement(ASEUtils.getString("MSG_TABLE_TYPE") + " " + 
						ASEUtils.getString("DISP_NAME_TEXT"));
			headings.addElement(ASEUtils.getString("DISP_FILENAME_TEXT"));
			headings.addElement(ASEUtils.getString("DISP_RECURSE_TEXT"));
			headings.addElement(ASEUtils.getString("MSG_PROXY_TABLE_CREATION_STATUS"));
			tableVector = new Vector();

			tableModel = new JLabelTableModel(headings, tableVector);
			_tblFileSummary = new ASETable(tableModel);
			_tblFileSummary.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			_tablesScrollPane.getViewport().setView(_tblFileSummary);
			_viewLogButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					showLogWindow();
				}
			});
			// Tell the GUI object that it should hide the preview and 
			// schedule buttons.
			getGO().setDisplayPreviewButton(false);
			getGO().setDisplayScheduleButton(false);
		}

		private void setError(String s) {
			_sError = s;
		}
		
		private String getError() {
			return _sError;
		}

		private void showLogWindow() {
			String sTitle 
				= ASEUtils.getString("MSG_PROXY_TABLE_CREATION_WIZARD_LOG");
			SCEditorFrame sce = new SCEditorFrame();
			sce.create();
			sce.setTitle(sTitle);
			sce.setText(getError());
			sce.show();
		}

		private void hideSummary() {
			_statusProgressBar.setVisible(false);
			_viewLogButton.setVisible(false);
			_viewLogLabel.setVisible(false);
		}

		private void showSummary() {
			_statusProgressBar.setVisible(true);
			_viewLogButton.setVisible(false);
			_viewLogLabel.setVisible(true);
		}

		public void setupColWidth() {
			_tblFileSummary.getColumnModel().getColumn(0).setPreferredWidth(20);
			_tblFileSummary.getColumnModel().getColumn(1).setPreferredWidth(60);
			_tblFileSummary.getColumnModel().getColumn(2).setPreferredWidth(100);
			_tblFileSummary.getColumnModel().getColumn(3).setPreferredWidth(20);
			_tblFileSummary.getColumnModel().getColumn(4).setPreferredWidth(20);
		}

		public boolean onWizardFinish() {
			if (getWizardSetNo() != FILE_SYSTEM)
				return true;

			enableNextButton(false);
			enableFinishButton(false);
			showSummary();

			// Commands go straight through the SO's connection, captured in a final local along
			// with the database name.
			final ASConnection asconn = getSO().getConnection();
			final String sDBName = ProxyTableWizard.this._tso.getDatabaseName();

			Thread thread = new Thread() {
				public void run() {
					try {
						_tblFileSummary.getCellEditor().stopCellEditing();
					} catch (NullPointerException npe) { }

					_statusProgressBar.setMaximum(tableModel.getRowCount());
					_statusProgressBar.getModel().setValue(0);
					StringBuffer sb = new StringBuffer("");

					// Switches to the local database first. If that fails the error is shown, and
					// the commands still run.
					try {
						ProxyTableWizard.this._tso.useDB(sDBName);
					} catch (SQLException sqle) {
						Support.showDetailsError(getConnection(), getClass(), 
							getJDialog(), sqle.getMessage(), sqle);
					}

					for (int i = 0; i < tableModel.getRowCount(); i++) {
						tableModel.setValueAt("In Progress", i, 4);
						boolean bIsFolder = isFolder(i);
						// Example: name t1 on a directory row /data/in with recurse checked gives
						// create proxy_table t1 external directory at '/data/in;R'. The table name
						// is inserted as typed.
						String sCmd = "create proxy_table " +
							(String) tableModel.getValueAt(i, 1) + " external ";
						sCmd += (bIsFolder) ? "directory" : "file";
						sCmd += " at '";

						// Quotes in the path are doubled to stay inside the string literal.
						String sPath = ((String) tableModel.getValueAt(i, 2)).replace("'", "''");
						// The ;R marker is added only for directory rows whose recurse flag is
						// true.
						if (bIsFolder && ((Boolean) tableModel.getValueAt(i, 3)).equals(Boolean.TRUE)) {
							sCmd += sPath + ";R";
						} else {
							sCmd += sPath;
						}
						sCmd += "'";

						try {
							asconn.executeCommand(sCmd);
							tableModel.setValueAt("Succeeded", i, 4);
						} catch (SQLException e) {
							tableModel.setValueAt("Failed", i, 4);
							sb.append(e.getMessage()); 
							setError(sb.toString());
						}

						_statusProgressBar.getModel().setValue(
							_statusProgressBar.getModel().getValue() + 1);
						tableModel.fireTableDataChanged();
					}
					refreshTreeView();
					// The log button appears only when at least one command failed.
					_viewLogButton.setVisible(!(sb.toString().equals("")));
					renameCancelToClose();
				}
			};
			thread.start();
			return false;
		}

		public void renameCancelToClose() {
			getDialogSupport().getStandardButtonById(2).setText(
				ASEUtils.getString("MENU_CLOSE"));
		}

		/**
		 * Tests the icon's toString text, which holds for the cloned rows whose icon objects come
		 * from the file page.
		 */
		protected boolean isFolder(int row) {
			return ((Icon)tableModel.getValueAt(row,0)).toString().equals("directory");
		}

		/**
		 * Rows missing a name or a path are skipped, and Finish stays enabled only when at least
		 * one row remains. Example: three file rows, one with a blank path, give two summary rows.
		 */
		public boolean showPage() {
			enableNextButton(false);
			enableFinishButton(true);

			// Used for only the "File System" option.
			if (getWizardSetNo() != FILE_SYSTEM)
				return false;

			hideSummary();
			ProxyTableWizXFSTablesPage page5c = ProxyTableWizard.this.getPage5c();
			tableVector.removeAllElements();

			for (int iRow = 0; iRow < page5c._tblFiles.getRowCount(); iRow++) {
				// Each row is cloned before the status is appended, so the file page's own rows
				// keep four columns.
				Vector vector = (Vector) ((JLabelTableModel)page5c._tblFiles.getModel())
																.getRow(iRow).clone();
				if ((!((String) vector.elementAt(1)).equals("")) &&
					(!((String) vector.elementAt(2)).equals(""))) {
					vector.addElement("Initial");
					tableVector.addElement(vector);
				}
			}

			enableFinishButton(tableVector.size() > 0);
			tableModel = new JLabelTableModel(headings, tableVector);
			_tblFileSummary.setModel(tableModel);
			_viewLogButton.setVisible(false);
			_statusProgressBar.setValue(0);
			return (true);
		}

		public void releaseResources() {
			_tblFileSummary = null;
			_tablesScrollPane = null;
			tableVector = null;
			headings = null;
			tableModel = null;
			_viewLogLabel = null;
			_viewLogButton = null;
			_statusProgressBar = null;

			super.releaseResources();
		}
	}
}
