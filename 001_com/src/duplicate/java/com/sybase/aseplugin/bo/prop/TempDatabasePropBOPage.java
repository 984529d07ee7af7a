/*
 * Runs the bindings page of a temporary database property sheet, listing bound applications and
 * logins in a two-column table of name and type label. As on the group page, init caches the
 * server's bindings and fills the table, and the handlers edit only the table and the removal
 * queues. Here the user can also request unbind-all, which is recorded in _unbindAll and clears
 * the table. deploy performs that unbind-all first, then the queued unbinds, then binds any table
 * row not in the cache.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.bo.dlg.BindApplicationDialog;
import com.sybase.aseplugin.go.prop.TempDBBindingsPropGOPage;
import com.sybase.aseplugin.so.TempDBSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * This class defines the Binding page BO on the temporary database property sheet
 */
class TempDatabasePropBOPage extends ASEBasePropertiesPage2
		implements ActionListener, ListSelectionListener, TableModelListener {
	
	/**
	 * The temp db SO
	 */
	private TempDBSO _so;
	
	/**
	 * The GO temp database binding parent
	 */
	private TempDBBindingsPropGOPage _go;
	
	/**
	 * The unbind all indicator
	 */
	private boolean _unbindAll;
	
	/**
	 * The vector list of applications
	 */
	private Vector _applications;

	/**
	 * The vector list of login
	 */
	private Vector _logins;
	
	/**
	 * The vector list of remove applications
	 */
	private Vector _removeApplications;
	
	/**
	 * The vector list of remove logins
	 */
	private Vector _removeLogins;
	
	/**
	* Constructor for TempDatabasePropBOPage.
	* @param parent
	*/
	public TempDatabasePropBOPage(DatabaseProperties parent) {
		super(parent, new TempDBBindingsPropGOPage(), MessageText.getString("DNAME_BINDINGS"));
		_go = (TempDBBindingsPropGOPage) getJPanel();
		_so = (TempDBSO) getSO();
		// Four action sources are registered, so the final else in actionPerformed is reached only
		// by the bind-login button.
		_go.unbindButton.setEnabled(false);
        _go.unbindButton.addActionListener(this);
        _go.boundList.addListSelectionListener(this);
        _go.unbindAllButton.addActionListener(this);
        _go.bindApplicationButton.addActionListener(this);
        _go.bindLoginButton.addActionListener(this);
        _go.boundList.getModel().addTableModelListener(this);
	}

	public String getHelpID() {
		return "HELP_TEMPORARY_DATABASE_PROP_BINDINGS_1252"; //$NON-NLS-1$
	}
	
	public void init() throws SQLException {
		
		// These lists are the baseline that deploy diffs the table against; names are removed from
		// them as they are unbound.
		_applications = _so.getApplications();
		_logins = _so.getLogins();
		
		_removeApplications = new Vector();
		_removeLogins = new Vector();
		_go.boundList.clear();
		
		// Resetting the flag here means a pending unbind-all is dropped whenever the page is
		// reloaded.
		_unbindAll = false;
		// bind login button not supported in ASE 12.5.0.3
		if(_so.getConnection().getVersion().compareTo("12.5.0.3") == 0) {
			_go.bindLoginButton.setVisible(false);
		}
		
		for (int i=0; i<_applications.size(); i++){
			 _go.boundList.addRow(new Object[]{_applications.elementAt(i),MessageText.getString("MSG_APPLICATION")});
		}
		if(_go.bindLoginButton.isVisible()){
			for (int i=0; i<_logins.size(); i++){
				_go.boundList.addRow(new Object[]{_logins.elementAt(i),MessageText.getString("DISP_LOGIN_TEXT")});
			}
		}
		// && binds tighter than ||, so unbind-all is disabled when nothing is bound, or when no
		// applications are bound and login rows are not displayed. For example, with 0
		// applications, 2 logins and the bind-login button hidden, the table is empty and the
		// button is off.
		if(_applications.size()==0 && _logins.size()==0 ||  
		   (_applications.size()==0 && !_go.bindLoginButton.isVisible()) ) {
			_go.unbindAllButton.setEnabled(false);
		}
		this.enableApplyButton(false);
	}
	
	public boolean deploy() throws SQLException {
		String errorName = "";
		String errorDetail = "";
		String msg = "";
		
		// Unbind-all comes first and empties both caches, so every row still in the table
		// afterwards is treated as new. Suppose the user unbinds all and then adds application y.
		// deploy unbinds everything and then binds y.
		if(_unbindAll) {
			_so.unbindAll();
			_applications.clear();
			_logins.clear();
		}
		
		//Unbinding applications or logins removed from the list
		for (int i=0; i < _removeApplications.size(); i++) {
			String sApplName = (String)_removeApplications.elementAt(i);
			_so.unbindApplication(sApplName);
			_applications.remove(sApplName);			
		}
		

		for (int i=0; i < _removeLogins.size(); i++) {
			String sLoginName = (String)_removeLogins.elementAt(i);
			_so.unbindLogin(sLoginName);
			_logins.remove(sLoginName);			
		}
		
	    /* binding table list entries that are not bound yet */
	    for (int i=0; i<_go.boundList.getRowCount();i++) {
	    	// A row whose type label is not the localized application label is handled as a login.
	    	if((((String)_go.boundList.getValueAt(i,1)).equals(MessageText.getString("MSG_APPLICATION")))){
		        String sApplName = (String)_go.boundList.getValueAt(i,0);
		        if (!_applications.contains(sApplName)) {
		        	_so.bindApplication(sApplName);
		        }
	    	}
	    	else{
		        String sLoginName = (String)_go.boundList.getValueAt(i,0);
		        if (!_logins.contains(sLoginName)) {
		        	_so.bindLogin(sLoginName);
		        }	    		
	    	}
	    }
		
		//after applying changes new application list and remove list should be compund from new binding value
		onInitDialog();
		return true;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		
		Object source = evt.getSource();
		String cmd = evt.getActionCommand();
		Vector columns = null;
		Vector content = null;
		Vector row = null;
		
		//Unbind Button click
		if (source == _go.unbindButton){
			int ret = Support.showQuestionYesNo(
					getParent().getJDialog(),
			   		MessageText.getString("MSG_UNBIND_APLLICATION_LOGIN_CONFIRM")); //$NON-NLS-1$
			if (ret != JOptionPane.YES_OPTION) return;
			int[] selected = _go.boundList.getSelectedRows();
			String sApplName = "";
			String sLoginName = "";
			String sTypeName = "";
			
			//removing from selected table view list and adding to private removing list
			for (int i=selected.length-1; i>=0; i--){
				// Iterating from the end of the selection array keeps the remaining indices valid
				// while rows are removed. Only names present in the caches are queued for
				// unbinding.
				if((((String)_go.boundList.getRow(selected[i]).elementAt(1)).equals(MessageText.getString("MSG_APPLICATION")))){
					sApplName = (String)_go.boundList.getRow(selected[i]).elementAt(0);
					if (_applications.contains(sApplName)){
						_removeApplications.addElement(sApplName);	
					}					
				}
				else{	
					sLoginName = (String)_go.boundList.getRow(selected[i]).elementAt(0);
					if (_logins.contains(sLoginName)){
						_removeLogins.addElement(sLoginName);
					}
				}
				_go.boundList.removeRow(selected[i]);
				_go.unbindButton.setEnabled(false);
			}
	      } else if (source == _go.unbindAllButton){
			int ret = Support.showQuestionYesNo(
					getParent().getJDialog(),
			   		MessageText.getString("MSG_UNBIND_ALL_APLLICATION_CONFIRM")); //$NON-NLS-1$
			if (ret != JOptionPane.YES_OPTION) return;
			// Nothing is sent to the server here; the flag and the cleared table are applied by
			// deploy. Any rows added afterwards are bound after the unbind-all.
			_unbindAll = true;
			_go.boundList.clear();
			
			_go.unbindButton.setEnabled(false);
		}
		else if(source == _go.bindApplicationButton) {
			BindApplicationDialog.showDialog(((DatabaseProperties)getParent()).getJDialog(), _go.boundList);
		 } else{
			// The login candidates are the server's login names minus those in _logins. Each
			// candidate is wrapped as a one-column row holding an icon label.
			columns = new Vector();
			columns.addElement(MessageText.getString("DISP_NAME_TEXT"));
			content = new Vector();
			Vector logins = new Vector();
			try{
				// On failure the error is shown and logins stays empty, so the not-available
				// message follows.
				logins = _so.getLoginNameList();
			}catch (SQLException ex) {
		        Support.showDetailsError(this.getClass(), this.getJDialog(),
		        		ex.getMessage(), ex);
			}
			ImageIcon icon = new ImageIcon(ASEImages.getLoginSmallImage());
			JLabel tmp = null;
			for(int i=0; i<logins.size(); i++){
				row = new Vector();
				String loginName = (String)logins.elementAt(i);
				if(!_logins.contains(loginName)){
					tmp = new JLabel(loginName, icon, SwingConstants.LEFT);
					row.add(tmp);
					content.add(row);
				}
			}
			if(content.size()>0){
				AddObjectDialog dialog = AddObjectDialog.getDialog(getJDialog(), 
						MessageText.getString("MSG_NEW_LOGIN_BINDING"),
						MessageText.getString("BIND_LOGIN_TEMP_DATABASE"), 
						columns, content,
						"HELP_TEMPORARY_DATABASE_GROUP_DLG_NEW_LOGIN_BINDING_1252");
				if(dialog.render()){
					// The selected values index into content, and each label's text is the login
					// name added as a new row.
					int[] selected = dialog.getSelected();
					for (int k=0; k<selected.length; k++){
						row = (Vector)content.elementAt(selected[k]);
						tmp = (JLabel)row.elementAt(0);
						_go.boundList.addRow(new Object[]{tmp.getText(),MessageText.getString("DISP_LOGIN_TEXT")});
					}
				}
			}else{
				Support.showInfo(MessageText.getString("MSG_INFO_LOGIN_NOT_AVAILABLE"));
			}			
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent e) {
		_go.unbindButton.setEnabled(true);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.event.TableModelListener#tableChanged(javax.swing.event.TableModelEvent)
	 */
	public void tableChanged(TableModelEvent arg0) {
		// Only inserts and deletes mark the page as edited.
		if(arg0.getType() == TableModelEvent.INSERT  || arg0.getType() == TableModelEvent.DELETE) {
			enableApplyButton(true);
		}

		// Unbind-all follows the row count after every model event, so clearing the table or
		// removing the last row turns it off, and adding a row turns it back on.
		if(_go.boundList.getRowCount()>0)
			_go.unbindAllButton.setEnabled(true);
		else
			_go.unbindAllButton.setEnabled(false);
	}
}
