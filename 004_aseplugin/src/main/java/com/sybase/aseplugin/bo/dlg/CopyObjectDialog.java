/*
 * Runs one object's DDL script against other connected servers, either every server of a target
 * group or one chosen server. The dialog holds a single page that fills a checked table with one
 * row per connected target server plus a status column, and keeps a ServerStatus per server in
 * statusMap with that server's own editable copy of the script and its last error. Selecting or
 * focusing a row loads that server's script and error into the editor and tabs, and edits are
 * written back to the selected server's entry. Pressing OK, relabelled Execute, first drops
 * unchecked rows, then runs the script on each checked row that has not yet succeeded and marks it
 * successful or failed.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASACheckedDataTableCellRenderer;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.ServerGroupBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TopBO;
import com.sybase.aseplugin.go.dlg.CopyObjectDlgGOPage;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Dialog that executes an object's DDL on other connected servers.
 */
public class CopyObjectDialog extends ASEDialogController {

	/**
	 * When non-null, the target list holds only this server instead of the group's servers (see
	 * getConnectedServers).
	 */
	ServerSO _toSingleServerSO = null;
	/**
	 * Starting script copied into every server's ServerStatus during init; each server's copy is
	 * then edited separately.
	 */
	String defaultSQL = "";
	/**
	 * onOk overwrites this after each server it executes, so it reports the outcome of the last
	 * server run; only the isNative overload of showDialog returns it.
	 */
	private boolean _ddlExecutedResult = false;

	/**
	 * The base class gets a one-slot page array that is filled here; the page reads
	 * _toSingleServerSO and defaultSQL from this dialog later, in init.
	 */
	CopyObjectDialog(SCDialogSupport ds, Object viewBO, ServerGroupSO toServerGroupSO, ServerSO toSingleServerSO, 
			String defaultSQL) {
		super(ds, new SCPageController[1]);
		_toSingleServerSO = toSingleServerSO;
		this.defaultSQL = defaultSQL;
		_pageControllers[0] = new CopyObjectDialogBOPage(this, ds, viewBO, toServerGroupSO);
	}

	/**
	 * Group variant: the title names the object, prefixed by its display type, and the target
	 * group; returns the result of render.
	 */
	public static boolean showDialog(Container parent, Object viewBO, ServerGroupSO toServerGroupSO, String defaultSQL) {

		SCDialogSupport ds = Support.createDialogSupport(parent);
		CopyObjectDialog dialog = new CopyObjectDialog(ds, viewBO, toServerGroupSO, null, defaultSQL);
		ds.setDialogController(dialog);
		ASEBaseItem2 vBO =(ASEBaseItem2) viewBO;
		ASEMessageText title = new ASEMessageText(
		        ASEUtils.getString("LABC_SERVER_GROUP_DLG_ADD_OBJECT_TITLE"), getDisplayType(vBO)+vBO.getSO().getName(), toServerGroupSO.getName());
		ds.setTitle(title.toString());
		ds.setResizable(true);
		ds.setModal(true);

		return ds.render();
	}

	/**
	 * Single-server variant: the page and title use the server's group, but the row list is
	 * limited to that server.
	 */
	public static boolean showDialog(Container parent, Object viewBO, ServerSO toSingleServerSO, String defaultSQL) {
		SCDialogSupport ds = Support.createDialogSupport(parent);
		CopyObjectDialog dialog = new CopyObjectDialog(ds, viewBO, toSingleServerSO.getServerGroup(),
				toSingleServerSO, defaultSQL);
		ds.setDialogController(dialog);
		ASEBaseItem2 vBO =(ASEBaseItem2) viewBO;
		ASEMessageText title = new ASEMessageText(
		        ASEUtils.getString("LABC_SERVER_GROUP_DLG_ADD_OBJECT_TITLE"), getDisplayType(vBO)+vBO.getSO().getName(), toSingleServerSO
						.getServerGroup().getName());
		ds.setTitle(title.toString());
		ds.setResizable(true);
		ds.setModal(true);
		return ds.render();
	}

	/**
	 * isNative only chooses the title; the render result is discarded and the DDL outcome of the
	 * last executed server is returned instead.
	 */
	public static boolean showDialog(Container parent, Object viewBO, ServerSO toServerSO, String defaultSQL, boolean isNative) {
		SCDialogSupport ds = Support.createDialogSupport(parent);
		CopyObjectDialog dialog = new CopyObjectDialog(ds, viewBO, toServerSO.getServerGroup(),
				toServerSO, defaultSQL);
		ds.setDialogController(dialog);
		ASEBaseItem2 vBO = (ASEBaseItem2) viewBO;
		
		ASEMessageText title = null;
		if(isNative){		    
		    title = new ASEMessageText(
					ASEUtils.getString("LABC_SERVER_DLG_ADD_NATIVE_OBJECT_TITLE"), getDisplayType(vBO)+vBO.getSO().getName());
		}
		else{
		    title = new ASEMessageText(
					ASEUtils.getString("LABC_SERVER_DLG_ADD_OTHER_OBJECT_TITLE"), getDisplayType(vBO)+vBO.getSO().getName(), toServerSO
							.getName());
		}
		ds.setTitle(title.toString());
		ds.setResizable(true);
		ds.setModal(true);
		ds.render();
		
		return dialog.getDDLExecutedResult();
	}

	/**
	 * Resolves the server that owns the item's connection; init uses it to name the source server
	 * and its group.
	 */
	public ServerSO getServerSO(ASEBaseItem2 viewBO) {
		return (ServerSO) ContainerViewBO.getServerBO(viewBO.getConnection()).getSO();
	}
	
	/**
	 * Returns the role or login display type followed by a space, or a single space for any other
	 * item, so callers can put it directly before the object name.
	 */
	public static String getDisplayType(ASEBaseItem2 vBO){
	    String type = " ";
	    if(vBO instanceof RoleBO){
	        type = ((RoleSO) ((RoleBO)vBO).getSO()).getDisplayType() + type;
	    }
	    else if(vBO instanceof LoginBO){
	        type = ((LoginSO) ((LoginBO)vBO).getSO()).getDisplayType() + type;
	    }
	    return type;
	}
	
	private boolean getDDLExecutedResult(){
	    return _ddlExecutedResult;
	}
	
	private void setDDLExecutedResult(boolean result){
	    _ddlExecutedResult = result;
	}

	/**
	 * Colours status strings green, red or black by comparing them with the localized success,
	 * failure and pending texts.
	 */
	class statusBgRenderer extends DefaultTableCellRenderer {

		CopyObjectDialogBOPage _sgBOPage;

		public statusBgRenderer(CopyObjectDialogBOPage sgBOPage) {
			super();
			_sgBOPage = sgBOPage;
		}
		
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int rowIndex, int vColIndex) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);
			
			if (value instanceof String) {
			    if (value.equals(ASEUtils.getString("MSG_SUCCESSFUL"))) {
					setForeground(Color.green);
				} else if (value.equals(ASEUtils.getString("MSG_FAILED"))) {
					setForeground(Color.red);
				} else if (value.equals(ASEUtils.getString("MSG_SERVER_STATUS_TBD"))) {
					setForeground(Color.black);
				}
			}
			
			// Painting the focused cell is what calls setFocal, so moving focus in the table
			// reloads the editor for that row.
			if (hasFocus) {
				_sgBOPage.setFocal(rowIndex);
			}
			return this;
		}
	}

	/**
	 * Column 0 holds the check boxes and uses this renderer instead, so it needs the same focus
	 * hook to reach setFocal.
	 */
	class ASECheckedDataTableCellRenderer extends ASACheckedDataTableCellRenderer {

		CopyObjectDialogBOPage _sgBOPage;

		public ASECheckedDataTableCellRenderer(CopyObjectDialogBOPage sgBOPage) {
			super();
			_sgBOPage = sgBOPage;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int rowIndex, int vColIndex) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);

			if (hasFocus) {
				_sgBOPage.setFocal(rowIndex);
			}
			return this;
		}
	}

	/**
	 * Per-server state: the script to run on that server and the last error from running it, empty
	 * when there is none.
	 */
	class ServerStatus {
		protected String _sql = "";

		protected String _errorMsg = "";

		public ServerStatus(String sql, String errorMsg, boolean changedSQL) {
			_sql = sql;
			_errorMsg = errorMsg;
		}

		/**
		 * Leaves _errorMsg as "", which setFocal reads as no error and so hides the error tab.
		 */
		public ServerStatus(String sql) {
			setSQL(sql);
		}

		public void setSQL(String sql) {
			_sql = sql;
		}

		public String getSQL() {
			return _sql;
		}

		public void setErrorMsg(String errorMsg) {
			_errorMsg = errorMsg;
		}

		public String getErrorMsg() {
			return _errorMsg;
		}
	}

	class CopyObjectDialogBOPage extends ASEDocPageController implements ActionListener, ASAListCheckListener {

		private SCDialogSupport _ds;

		private CopyObjectDlgGOPage _go;

		private CopyObjectDialog _parent;

		ASEBaseItem2 _itemBO;

		ServerGroupSO _toServerGroupSO;

		ServerGroupSO _fromServerGroupSO;

		/**
		 * Maps each row's ServerSO to its ServerStatus; init creates an entry for every row, and
		 * setFocal, updateSQL and updateErrorMsg assume one exists. As a TreeMap without a
		 * comparator it needs ServerSO keys to be Comparable.
		 */
		TreeMap statusMap = new TreeMap();

		/**
		 * Unchecked rows are removed only on the first Execute press; later presses keep every
		 * remaining row.
		 */
		boolean firstTime = true;

		protected static final String PROF_COPY_OBJECT_DLG_POSITION = "CopyObjectDlgPosition";

		public CopyObjectDialogBOPage(CopyObjectDialog parent, SCDialogSupport ds, Object itemBO,
				ServerGroupSO toServerGroupSO) {
			super(ds, new CopyObjectDlgGOPage());
			_ds = ds;
			_itemBO = (ASEBaseItem2) itemBO;
			_toServerGroupSO = toServerGroupSO;
			_go = (CopyObjectDlgGOPage) getJPanel();
			_parent = parent;
		}

		/**
		 * The Execute label may be wider than the original OK label, so half the extra width is
		 * added to the button. Example: OK text 20 px, Execute text 50 px gives oversize 15, so
		 * the preferred width grows by 15.
		 */
		public void init() {

			// button 1 is OK, button 2 is Cancel
			int normalWidth = _go.getFontMetrics(_ds.getStandardButtonById(1).getFont())
					.stringWidth(_ds.getStandardButtonById(1).getText());
			_ds.getStandardButtonById(1).setText(ASEUtils.getString("MSG_EXECUTE"));
			_ds.getStandardButtonById(2).setText(ASEUtils.getString("MENU_CLOSE"));
			int nameWidth = _go.getFontMetrics(_ds.getStandardButtonById(1).getFont())
					.stringWidth(_ds.getStandardButtonById(1).getText());
			int oversize = nameWidth > normalWidth ? (nameWidth - normalWidth) / 2 : 0;
			int width = (int) _ds.getStandardButtonById(1).getPreferredSize().getWidth()
					+ oversize;
			int height = (int) _ds.getStandardButtonById(1).getPreferredSize().getHeight();
			_ds.getStandardButtonById(1).setPreferredSize(new Dimension(width, height));

			_go.serverMultiCheckList.setDefaultRenderer(String.class, new statusBgRenderer(this));

			_go.serverMultiCheckList.getColumnModel().getColumn(0).setCellRenderer(
					new ASECheckedDataTableCellRenderer(this));

			ASEMessageText msg = new ASEMessageText(ASEUtils.getString("LABC_SERVER_GROUP_DLG_ADD_OBJECT1"),
					getDisplayType(_itemBO)+_itemBO.getSO().getName(), getServerSO(_itemBO).getName(), getServerSO(_itemBO)
							.getServerGroup());
			_go.introLabel.setText(msg.toString());

			ServerGroupBO toServerGroupBO = ContainerViewBO.getServerGroupBO((_toServerGroupSO.getName()));

			List connectedServers = getConnectedServers(toServerGroupBO);

			for (Iterator iter = connectedServers.iterator(); iter.hasNext();) {
				ServerSO serverSO = (ServerSO) iter.next();
				// Servers without a connection get neither a row nor a statusMap entry.
				if (serverSO.getConnection() != null) {
					ASAIconTextUserData serverAI = new ASAIconTextUserData(ServerBO.getIcon(serverSO), serverSO.getDisplayName(),
							serverSO);
					_go.serverMultiCheckList.addRow(new Object[] { serverAI,
								ASEUtils.getString("MSG_SERVER_STATUS_TBD") });
					statusMap.put(serverSO, new ServerStatus(_parent.defaultSQL));
				}
			}

			// Listeners are added only after setInit checks the rows, so the setup does not reach
			// valueChanged or the document handler.
			setInit();

			_go.serverMultiCheckList.addListCheckListener(this);
			_go.sqlEditor.getDocument().addDocumentListener(this);
			_go.selectAllButton.addActionListener(this);
			_go.clearAllButton.addActionListener(this);
		}

		/**
		 * With rows, selects the first and checks all of them; with none, disables the buttons and
		 * editor. The saved window position is restored in both cases.
		 */
		public void setInit() {
			if (_go.serverMultiCheckList.getRowCount() > 0) {
				ServerSO serverSO = (ServerSO) _go.serverMultiCheckList.getUserDataAt(0, 0);
				_go.serverMultiCheckList.setRowSelectionInterval(0, 0);

				_go.serverMultiCheckList.checkAllRows();
			} else {
				_go.selectAllButton.setEnabled(false);
				_go.clearAllButton.setEnabled(false);
				_go.sqlEditor.setEnabled(false);
			}

			Support.setWindowPosition(PROF_COPY_OBJECT_DLG_POSITION, _dialogSupport.getJDialog());
		}

		/**
		 * Shows the row's script and, when its error text is non-empty, an error tab added once as
		 * the second tab; otherwise that tab is removed. Successful rows become read-only, and
		 * Execute is enabled only while some enabled row is checked.
		 */
		public void setFocal(int row) {
			if (row == -1) {
				return;
			} // in case nothing is selected.

			ServerSO s = (ServerSO) _go.serverMultiCheckList.getUserDataAt(row, 0);
			ASEMessageText sqlTabTitle = new ASEMessageText(ASEUtils.getString("LABC_SQL_OF"), s.getName());
			_go.tabbedPanel.setTitleAt(0, sqlTabTitle.toString());
			_go.sqlEditor.setText(((ServerStatus) statusMap.get(s)).getSQL());
			if (((ServerStatus) statusMap.get(s)).getErrorMsg().length() != 0) {
				if (_go.tabbedPanel.getTabCount() != 2) {
					_go.tabbedPanel.add(_go.panelErrorMsg, ASEUtils.getString("LABC_ERROR_MSG"));
				}
				_go.errorMsgLabel.setText(((ServerStatus) statusMap.get(s)).getErrorMsg());
			} else {
				_go.tabbedPanel.remove(_go.panelErrorMsg);
			}
			if (_go.serverMultiCheckList.getStringAt(row, 1).equals(ASEUtils.getString("MSG_SUCCESSFUL"))) {
				_go.sqlEditor.setEditable(false);
			} else {
				_go.sqlEditor.setEditable(true);
			}

			_ds.getStandardButtonById(1).setEnabled(isAnyRowsProcessable());
		}

		/**
		 * Without a single target, keeps servers from the parent TopBO whose group equals the
		 * target group and whose connection is not the source item's connection, compared by
		 * reference.
		 */
		public List getConnectedServers(ServerGroupBO toServerGroupBO) {
			List list = new ArrayList();
			if (_parent._toSingleServerSO != null) {
				list.add(_parent._toSingleServerSO);
			} else {
				for (Iterator iter = ((TopBO) toServerGroupBO.getParent()).getServersIterator(); iter.hasNext();) {
					ServerSO serverSO = (ServerSO) iter.next();
					ServerGroupSO currentSGSO = serverSO.getServerGroup();
					ServerGroupSO toSGSO = (ServerGroupSO) toServerGroupBO.getSO();
					if (currentSGSO != null && toSGSO != null && currentSGSO.equals(toSGSO)
							&& _itemBO.getConnection() != serverSO.getConnection()) {
						list.add(serverSO);
					}
				}
			}
			return list;
		}

		/**
		 * Select All and Clear All skip disabled rows, so rows that already succeeded keep their
		 * state.
		 */
		public void actionPerformed(ActionEvent ae) {
			Object source = ae.getSource();

			if (source == _go.selectAllButton) {
				for (int i = 0; i < _go.serverMultiCheckList.getRowCount(); i++) {
					if (_go.serverMultiCheckList.isRowEnabled(i)) {
						_go.serverMultiCheckList.setRowChecked(i, true);
					}
				}
			} else if (source == _go.clearAllButton) {
				for (int i = 0; i < _go.serverMultiCheckList.getRowCount(); i++) {
					if (_go.serverMultiCheckList.isRowEnabled(i)) {
						_go.serverMultiCheckList.setRowChecked(i, false);
					}
				}
			}
		}

		/**
		 * Stops at the first row that is both enabled and checked.
		 */
		public boolean isAnyRowsProcessable() {
			boolean anyProcessable = false;
			for (int i = 0; i < _go.serverMultiCheckList.getRowCount(); i++) {
				if (_go.serverMultiCheckList.isRowEnabled(i) && _go.serverMultiCheckList.isRowChecked(i)) {
					anyProcessable = true;
					break;
				}
			}
			return anyProcessable;
		}

		/** Methods implementing the ASAListCheckListener */
		public void valueChanged(ASAListCheckEvent e) {
			// A check event refreshes the editor for the selected row, which need not be the row
			// whose box changed.
			int row = _go.serverMultiCheckList.getSelectedRow();
			setFocal(row);
		}

		public void textValueChanged(DocumentEvent e) {
			// With no selected row the edit is not stored; otherwise the editor text becomes the
			// selected server's script.
			int row = _go.serverMultiCheckList.getSelectedRow();
			if (row == -1) {
				return;
			}
			ServerSO s = (ServerSO) _go.serverMultiCheckList.getUserDataAt(row, 0);
			statusMap.put(s, updateSQL(s, _go.sqlEditor.getText()));
		}

		public String getHelpID() { return "HELP_SERVER_GROUP_DLG_COPY_OBJECT_15"; }		

		public boolean onOk() {
			boolean close = false;

			int [] unCheckedRows = _go.serverMultiCheckList.getUncheckedRows();
			// Removing from the end keeps the remaining indices valid. Example: unchecked rows [1,
			// 3] removes row 3, then row 1.
			if (firstTime) {//remove the row if not checked
				for(int i = unCheckedRows.length -1; i >=0; i--){
					_go.serverMultiCheckList.removeRow(unCheckedRows[i]);
				}
				firstTime = false;
			}
			//process
			for (int i = 0; i < _go.serverMultiCheckList.getRowCount(); i++) {
				ServerSO s = (ServerSO) _go.serverMultiCheckList.getUserDataAt(i, 0);
				// Rows already marked successful are skipped, so pressing Execute again retries
				// only failed or pending checked rows.
				if (!_go.serverMultiCheckList.getStringAt(i, 1).equals(ASEUtils.getString("MSG_SUCCESSFUL"))) {
					if (_go.serverMultiCheckList.isRowChecked(i)) {

						String sql = ((ServerStatus) statusMap.get(s)).getSQL();
						if (processQuery(s, sql) == true) {
						    _parent.setDDLExecutedResult(true);
							_go.serverMultiCheckList.setStringAt(ASEUtils.getString("MSG_SUCCESSFUL"), i, 1);
							// On success the server's node is refreshed and the row disabled, so
							// later presses and the select buttons leave it alone.
							ServerBO sb = ContainerViewBO.getServerBO(s.getConnection());
							sb.refresh();
							_go.serverMultiCheckList.setRowEnabled(i, false);
						}
						else{
						    // A failed row stays enabled for retry; the error stored by
						    // processQuery is shown.
						    _parent.setDDLExecutedResult(false);
							_go.serverMultiCheckList.setStringAt(ASEUtils.getString("MSG_FAILED"), i, 1);
							_go.errorMsgLabel.setText(((ServerStatus) statusMap.get(s)).getErrorMsg());
						}
					}
				}
			}

			// Refreshes the editor, error tab and Execute state for the selected row after
			// statuses changed.
			setFocal(_go.serverMultiCheckList.getSelectedRow());

			// if no rows left, close the dialog.
			if (_go.serverMultiCheckList.getRowCount() == 0) {
				// Rows are never removed after the first press, so this closes only when every row
				// was unchecked then.
				close = closeDialog(true);
			}

			return close;
		}

		/** Method implementing the cancel button listener. */
		public boolean onCancel() {
			// Only Close saves the window position; closing through onOk does not.
			Support.saveWindowPosition(PROF_COPY_OBJECT_DLG_POSITION, _dialogSupport.getJDialog());
			return closeDialog(true);
		}

		/** Method closes the dialog */
		private boolean closeDialog(boolean okResult) {
			_ds.closeDialog(okResult);
			return true;
		}

		/**
		 * Process Query
		 *
		 * @param serverSO
		 *            The serverSO instance
		 * @param sql
		 *            The sql TextArea for a group of user selected queries.
		 */
		public boolean processQuery(ServerSO serverSO, String sql) {
			// An SQLException stops the remaining batches for this server, while batches already
			// sent stay executed; its message becomes the server's error text, and success clears
			// it.
			ASConnection conn = serverSO.getConnection();
			try {
				// The script is split into batches on lines that are exactly "go" after trimming.
				// Blank lines before a batch are dropped, and the other lines are kept as written,
				// each followed by a newline. Example: "create role r\ngo\ngrant role r to x"
				// runs "create role r\n" and then "grant role r to x\n". Text after the last "go"
				// is still run.
				String[] lines = sql.split("\n");
				int i = 0;
				String goodChunk = new String();
				while (i < lines.length) {
					String currentString = lines[i].trim();
					if (currentString.length() == 0 && goodChunk.length() == 0) {
						i++;
						continue;
					}
					// The match is case-sensitive after trimming, so a line "GO" is kept as script
					// text.
					if (currentString.equals("go")) { // hit the go keyword
						if (goodChunk.length() == 0) {
							i++;
							continue;
						}
						conn.executeCommand(goodChunk, false);
						i++;
						goodChunk = new String();
						continue;
					}
					goodChunk = goodChunk + lines[i] + "\n";
					i++;
				}
				if (goodChunk.length() != 0) {
					conn.executeCommand(goodChunk, false);
				}
			} catch (SQLException e) {
				statusMap.put(serverSO, updateErrorMsg(serverSO, e.getMessage()));
				return false;
			}
			statusMap.put(serverSO, updateErrorMsg(serverSO, ""));
			return true;
		}

		/**
		 * Changes the existing entry in place and returns it, so the callers' put stores the same
		 * object; a server missing from statusMap causes a NullPointerException here.
		 */
		public ServerStatus updateErrorMsg(ServerSO server, String errorMsg) {
			ServerStatus sqlStat = ((ServerStatus) statusMap.get(server));
			sqlStat.setErrorMsg(errorMsg);
			return sqlStat;
		}

		/**
		 * Same in-place update as updateErrorMsg, applied to the script text.
		 */
		public ServerStatus updateSQL(ServerSO server, String sql) {
			ServerStatus sqlStat = ((ServerStatus) statusMap.get(server));
			sqlStat.setSQL(sql);
			return sqlStat;
		}

	}

}
