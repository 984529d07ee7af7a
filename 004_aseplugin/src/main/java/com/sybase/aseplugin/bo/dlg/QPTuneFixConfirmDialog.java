/*
 * Implements a modal confirmation dialog for a query-plan tuning wizard. It lists every server
 * from every server group, with the tuning object's own server pre-checked. When the user checks
 * another server, the dialog connects to it and keeps it checked only if that server passes a
 * series of checks. The preview button passes preview commands for the checked servers to the
 * wizard. OK runs the fix on each checked server and stores its output. Callers use getDialog,
 * then render, then read the output with getFixOutput.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.ase.logon.ASEConnectionInfo;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.wiz.QPTuneWizard;
import com.sybase.aseplugin.go.dlg.QPTuneFixConfirmDlgGOPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.QPTuneSO;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class QPTuneFixConfirmDialog extends ASEDialogController
{	
	public static QPTuneFixConfirmDialog getDialog(QPTuneWizard wiz, QPTuneSO qso)
	{
		// The dialog support is parented to the wizard's own dialog, so this modal dialog opens on
		// top of the wizard.
		SCDialogSupport dship = Support.createDialogSupport(wiz.getJDialog());
		
		QPTuneFixConfirmDialog thiz = new QPTuneFixConfirmDialog(dship, wiz, qso);
		
		dship.setDialogController(thiz);
		dship.setTitle(ASEUtils.getString("QPTUNE_FIX_DLG_TITLE"));
		dship.setResizable(true);
		dship.setModal(true);
		dship.setHelpButton(false);
		
		return thiz;
	}
	
	public boolean render()
	{
		return _dialogSupport.render();
	}
	
	public ArrayList<String> getFixOutput()
	{
		return _page.getFixOutput();
	}
	
	private QPTuneFixConfirmDialog(SCDialogSupport dship, QPTuneWizard wiz, QPTuneSO qso)
	{
		// The page-controller array has one slot, filled once the page exists, because the page
		// needs the same dialog support in its constructor.
		super(dship, new SCPageController[1]);
		
		_page = new QPTuneFixConfirmDialogPage(dship, qso);
		
		_wiz = wiz;
		
		_pageControllers[0] = _page;
	}
	
	class QPTuneFixConfirmDialogPage extends ASEPageController
		implements ActionListener, ASAListCheckListener, ListSelectionListener
	{	
		QPTuneFixConfirmDialogPage(SCDialogSupport dship, QPTuneSO qso)
		{
			// The _go field initializer runs after this super call returns and before the body
			// below, so _go is already set when the listeners are attached.
			super(dship, new QPTuneFixConfirmDlgGOPage());
			
			_qso = qso;
			
			_go.previewButton.addActionListener(this);
			_go.serversCheckList.addListCheckListener(this);
			
			_fixOutput = new ArrayList<String>();
		}
		
		public void init()
		{
			// The standard buttons 1 and 2 are relabelled yes and no, so the dialog reads as a
			// question; onOk and onCancel still handle them.
			_dialogSupport.getStandardButtonById(1).setText(ASEUtils.getString("MSG_YES"));
			_dialogSupport.getStandardButtonById(2).setText(ASEUtils.getString("MSG_NO"));
			
			ArrayList<ServerSO> servers = new ArrayList<ServerSO>();
			
			Iterator<ServerGroupSO> i = ServerGroupSO.getGroups().iterator();
			
			// collect servers of all groups, skipping duplicate display names
			while (i.hasNext())
			{
				Iterator<ServerSO> j = i.next().getServers().iterator();
				
				while (j.hasNext())
				{
					ServerSO s = j.next();
					
					boolean contains = false;
					
					for (int k = 0; k < servers.size(); k++)
					{
						// Matching is by display name, so a server that belongs to several groups
						// gets one row, taken from the first group that lists it.
						if ((servers.get(k).getDisplayName()).equals(s.getDisplayName()))
						{
							contains = true;
							break;
						}
					}
					
					if (!contains)
						servers.add(s);
				}
			}
			
			for (int k = 0; k < servers.size(); k++)
			{
				ServerSO s = servers.get(k);
				
				// The ServerSO is stored as column-0 user data; fixSelected and the check handler
				// cast it back from there.
				ASAIconTextUserData iud = new ASAIconTextUserData(ServerBO.SERVER_DISCONNECTED_ICON, s.getDisplayName(), s);
				
				// Display names are unique after the loop above, so at most one row matches and
				// _thisServer ends up as that row or stays -1.
				boolean select = s.getDisplayName().equals(_qso.getServer().getDisplayName());
				
				_go.serversCheckList.addRow(select, new Object[] { iud, s.getHostAndPortNumber() });
				
				if (select)
					_thisServer = k;
			}
			
			if (_thisServer >= 0)
			{
				_go.serversCheckList.selectRow(_thisServer);
				
				_go.serversCheckList.scrollRectToVisible(_go.serversCheckList.getCellRect(_thisServer, 0, true));
			}
			
			_go.serversCheckList.setColumnWidthToFit(0);
		}
		
		/**
		 * Each checked server gets its own QPTuneSO, carrying the same database, result file and
		 * optimisation goals as the wizard's object. If any server throws, an error is shown and
		 * only the commands gathered before the failure are returned.
		 */
		private ArrayList<String> fixSelected(boolean preview)
		{
			ArrayList<String> commands = new ArrayList<String>();
			
			try
			{
				int[] selrows = _go.serversCheckList.getCheckedRows();
			
				for (int i = 0; i < selrows.length; i++)
				{
					int row = selrows[i];
				
					Object ud = _go.serversCheckList.getUserDataAt(row, 0);
				
					if (ud != null)
					{
						ServerSO s = (ServerSO)ud;
						
						QPTuneSO qpts = new QPTuneSO(s, _qso.getName());
						
						qpts.setDBName(_qso.getDBName());
						qpts.setResultFile(_qso.getResultFile());
						qpts.setDefaultOptGoals(_qso.getDefaultOptGoals());
						
						commands.addAll(qpts.fix(preview));
					}
				}
			}
			catch (Exception e)
			{
				Support.showError(null, getClass(), getJDialog(), e.toString());
			}
			
			return commands;
		}
		
		public void actionPerformed(ActionEvent ae)
		{
			if (ae.getSource() == _go.previewButton)
			{
				ArrayList<String> commands = fixSelected(true);
				
				_wiz.previewCommands(getJDialog(), ASEUtils.getString("MSG_FIX"), commands);
			}
		}
		
		public void valueChanged(ListSelectionEvent lse)
		{
			this.enableComponents();
		}
		
		public void valueChanged(ASAListCheckEvent lce)
		{
			// The wizard's own server is taken as already validated, so checking or unchecking it
			// only refreshes the OK button.
			int row = lce.getFirstIndex();
			
			if (row == _thisServer)
			{
				this.enableComponents();
				return;
			}
			
			boolean selected = _go.serversCheckList.isRowChecked(row);
			
			// avoid re-entering this handler while changing the check state
			_go.serversCheckList.removeListCheckListener(this);
			
			Object ud = _go.serversCheckList.getUserDataAt(row, 0);
			
			if (ud != null)
			{
				ServerSO remote = (ServerSO)ud;
				
				// Unchecking needs no validation. A new check is undone first and restored only
				// when every test passes.
				if (selected)
				{
					_go.serversCheckList.setRowChecked(row, false);
					
					getJDialog().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					
					ASEConnectionInfo ci = remote.getConnectionInfo(); 
					
					ASConnection conn = null;
					
					String error = null;
					
					try
					{										
						// The tests run in order: QPTune support, SA role, SSO role, then the
						// target database. The first one that fails supplies the single error
						// shown.
						conn = new ASConnection(ci, 0);
						
						if (!conn.isQPTuneApplicable())
						{
							error = new ASEMessageText(ASEUtils.getString("MSG_SERVER_DOES_SUPPORT_QPTUNE"), remote.getName()).toString();
						}
						else if (!conn.hasSARole())
						{
							error = new ASEMessageText(ASEUtils.getString("MSG_USER_DOES_NOT_HAVE_ROLE"), remote.getUserName(), "SA").toString();
						}
						else if (!conn.hasSSORole())
						{
							error = new ASEMessageText(ASEUtils.getString("MSG_USER_DOES_NOT_HAVE_ROLE"), remote.getUserName(), "SSO").toString();
						}
						else if (!hasTargetDatabase(conn))
						{
							error = new ASEMessageText(ASEUtils.getString("MSG_DATABASE_NOT_EXIST"), remote.getName(), _qso.getDBName()).toString();
						}
					}
					catch (SQLException e)
					{
						error = new ASEMessageText(ASEUtils.getString("MSG_FAILED_CONNECT_TO_SERVER"), remote.getName()).toString();
					}
					catch (ClassNotFoundException e)
					{
					}
					finally
					{
						if (error == null)
							_go.serversCheckList.setRowChecked(row, true);
						else
							Support.showError(conn, getClass(), getJDialog(), error);
						
						// The connection is closed on every path, and a failure to close is
						// ignored so the cursor is still reset.
						if (conn != null)
						{
							try
							{
								conn.close();
							}
							catch (SQLException e)
							{
							}
						}
						
						getJDialog().setCursor(null);
					}
				}
			}
			
			// The listener is re-added on every path out of the check handling, including when no
			// user data was found.
			_go.serversCheckList.addListCheckListener(this);
			
			this.enableComponents();
		}
		
		private boolean hasTargetDatabase(ASConnection conn) throws SQLException
		{
			// A null from findObject means the named database does not exist on the connected
			// server.
			Object db = new DatabaseSO(conn, _qso.getDBName(), null).findObject();
			
			return (db != null);
		}
		
		public void enableComponents()
		{
			// OK stays disabled until at least one server row is checked.
			this.setOkButtonEnabled(_go.serversCheckList.getCheckedRowCount() > 0);
		}
		
		public ArrayList<String> getFixOutput()
		{
			return _fixOutput;
		}
		
		public boolean onOk()
		{
			// Output accumulates across calls, but closeDialog ends the dialog straight after, so
			// one batch is normally collected.
			_fixOutput.addAll(fixSelected(false));
			
			return closeDialog(true);
		}
		
		public boolean onCancel()
		{
			return closeDialog(false);
		}
				
		private boolean closeDialog(boolean ok)
		{
			_dialogSupport.closeDialog(ok);
			
			// Returning true tells the controller the button was handled; the real result is
			// passed to closeDialog.
			return true;
		}
		
		private QPTuneFixConfirmDlgGOPage _go = (QPTuneFixConfirmDlgGOPage)getJPanel();
		
		private QPTuneSO _qso;
		private ArrayList<String> _fixOutput;
	}
	
	private QPTuneFixConfirmDialogPage _page;
	
	private QPTuneWizard _wiz;
	/**
	 * Row index of the wizard's own server in the check list, or -1 when it is not listed.
	 */
	private int _thisServer = -1;
}
