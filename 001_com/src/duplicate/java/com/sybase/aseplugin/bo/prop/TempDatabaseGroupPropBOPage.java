/*
 * Runs the bindings page of a temporary database group property sheet. Bound applications and
 * logins appear in a two-column table of name and type label, and the user can add or remove
 * entries there before they are written to the server on apply. init loads the bound names into
 * _applications and _logins and fills the table. The button handlers change only the table and the
 * pending-removal vectors. deploy unbinds the queued names, then binds every table row whose name
 * is not in the cached lists.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.bo.dlg.BindApplicationDialog;
import com.sybase.aseplugin.go.prop.TempDBBindingsPropGOPage;
import com.sybase.aseplugin.so.TempDBGroupSO;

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
 * This class defines the Binding page BO on the temporary database group property sheet
 */
class TempDatabaseGroupPropBOPage extends ASEBasePropertiesPage2
		implements ActionListener, ListSelectionListener, TableModelListener {
	
	/**
	 * The temp db group SO
	 */
	private TempDBGroupSO _so;
	
	/**
	 * The binding page GO
	 */
	private TempDBBindingsPropGOPage _go;

	/**
	 * The vector list of applications
	 */
	private Vector _applications;
	
	/**
	 * The vector list of remove applications
	 */
	private Vector _removeApplications;
	
	/**
	 * The vector list of remove logins
	 */
	private Vector _removeLogins;	
	
	/**
	 * The vector list of logins
	 */
	private Vector _logins;
	
	/**
	* Constructor for TempDatabaseGroupPropBOPage.
	* @param parent
	*/
	public TempDatabaseGroupPropBOPage(TempDBGroupProperties parent) {
		super(parent, new TempDBBindingsPropGOPage(), MessageText.getString("DNAME_BINDINGS"));
		_go = (TempDBBindingsPropGOPage) getJPanel();
		_so = (TempDBGroupSO) getSO();
		// The unbind button stays disabled until a row is selected, and the unbind-all button is
		// hidden on this page. Only three action sources are registered, so actionPerformed treats
		// any source other than unbind and bind-application as the bind-login button.
		_go.unbindButton.setEnabled(false);
        _go.unbindButton.addActionListener(this);
        _go.boundList.addListSelectionListener(this);
        _go.bindApplicationButton.addActionListener(this);
        _go.unbindAllButton.setVisible(false);
        _go.boundList.getModel().addTableModelListener(this);
        _go.bindLoginButton.addActionListener(this);
	}

	public String getHelpID() {
		return "HELP_TEMPORARY_DATABASE_GROUP_PROP_BINDINGS_1252"; //$NON-NLS-1$
	}
	
	public void init() throws SQLException {
		// These cached lists hold what was bound on the server when the page loaded. deploy binds
		// only table rows missing from them, and the unbind handler queues only names found in
		// them.
		_applications = _so.getApplications();
		_logins = _so.getLogins();
		
		_removeApplications = new Vector();
		_removeLogins = new Vector();
		_go.boundList.clear();
		
		// bind login button not supported in ASE 12.5.0.3
		if(_so.getConnection().getVersion().compareTo("12.5.0.3") == 0) {
			// This is an exact string match, so only that one version string hides the button;
			// every other version keeps it.
			_go.bindLoginButton.setVisible(false);
		}
		
		for (int i=0; i<_applications.size(); i++){
			 _go.boundList.addRow(new Object[]{_applications.elementAt(i),MessageText.getString("MSG_APPLICATION")});
		}
		// Login rows are listed only while the bind-login button is visible, so on the
		// hidden-button version the table shows applications alone.
		if(_go.bindLoginButton.isVisible()){
			for (int i=0; i<_logins.size(); i++){
				_go.boundList.addRow(new Object[]{_logins.elementAt(i),MessageText.getString("DISP_LOGIN_TEXT")});
			}
		}
		
		this.enableApplyButton(false);
	}
	
	public boolean deploy() throws SQLException {
		String errorName = "";
		String errorDetail = "";
		String msg = "";
		
		//Unbinding applications or logins removed from the list
		for (int i=0; i < _removeApplications.size(); i++) {
			// Unbinds run before binds, and each unbound name is dropped from the cache, so a name
			// removed and then re-added in one session is rebound. For application x, unbind
			// queues x and a new row x is added; deploy unbinds x, removes it from _applications,
			// then finds row x uncached and binds it.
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
	    	// The type column holds a localized label, and any row whose label is not the
	    	// application one is handled as a login. Cached names are skipped, so unchanged
	    	// bindings cause no server call.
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
			   		MessageText.getString("MSG_UNBIND_GROUP_APLLICATION_LOGIN_CONFIRM")); //$NON-NLS-1$
			if (ret != JOptionPane.YES_OPTION) return;
			int[] selected = _go.boundList.getSelectedRows();
			String sApplName = "";
			String sLoginName = "";
			String sTypeName = "";
			
			//removing from selected table view list and adding to private removing list
			for (int i=selected.length-1; i>=0; i--){
				// Rows are removed from the end of the selection array backwards, so with
				// ascending indices such as {1, 3}, deleting row 3 first keeps row 1 in place. A
				// row added in this session is not queued; it simply disappears, because deploy
				// binds only what is still in the table.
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
	      }
		
		// bind application button click
		else if(source == _go.bindApplicationButton) {
			BindApplicationDialog.showDialog(((TempDBGroupProperties)getParent()).getJDialog(), _go.boundList);
		}else{
			// The login candidates are all server login names minus those in _logins. Each
			// candidate becomes a one-column row holding an icon label.
			columns = new Vector();
			columns.addElement(MessageText.getString("DISP_NAME_TEXT"));
			content = new Vector();
			Vector logins = new Vector();
			try{
				// If this call fails, the error is shown and logins stays empty, which leads to
				// the not-available message below.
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
					// getSelected gives indices into content, and each label's text is the login
					// name added as a new login row.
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
		// Only inserts and deletes count as edits; update events leave the apply button as it is.
		if(arg0.getType() == TableModelEvent.INSERT  || arg0.getType() == TableModelEvent.DELETE) {
			enableApplyButton(true);
		}
	}
	
}
