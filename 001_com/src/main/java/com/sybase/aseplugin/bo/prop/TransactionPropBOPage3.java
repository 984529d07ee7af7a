/*
 * Lists the remote servers involved in a transaction and opens a property sheet for each selected
 * one. init reads the local server's name from the server that owns the transactions container and
 * adds one icon row per entry. A selection enables the properties button, which opens either the
 * local server's sheet or a remote server's sheet for each selected row.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.RemoteServerBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.TransactionsCtrBO;
import com.sybase.aseplugin.go.prop.TransactionPropGOPage3;
import com.sybase.aseplugin.so.TransactionSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class defines the Remote servers page BO on the transaction property sheet
 */
class TransactionPropBOPage3 extends ASEBasePropertiesPage2
		implements ActionListener, ListSelectionListener {
    
    /**
     * The GO
     */
    private TransactionPropGOPage3 _go;
    
    /**
     * The local server name
     */
    private String _sLocalServerName;

    /**
     * Constructor for TransactionPropBOPage3.
     * @param parent
     */
	public TransactionPropBOPage3(TransactionProperties parent) {
		super(parent, new TransactionPropGOPage3(),
				MessageText.getString("DNAME_REMOTESERVERS")); //$NON-NLS-1$
		_go = (TransactionPropGOPage3) getJPanel();
        _go.propertiesButton.addActionListener(this);
        _go.tableMultiList.addListSelectionListener(this);
	}

    public String getHelpID() {
        return "HELP_TRANSACTION_PROP_REMOTE_SERVERS_1252"; //$NON-NLS-1$
    }

    public void init() throws SQLException {
    	// The parent container is cast to the transactions container and its parent to a server
    	// object. The name is cached so that showProperties can tell local rows from remote ones.
    	_sLocalServerName = (((ServerBO)((TransactionsCtrBO) getParentCtr()).getParent())).getSO().getName();
        Vector remoteServers = ((TransactionSO)getSO()).getRemoteServers();
        ASAIconTextUserData node;
        for (int i=0;i<remoteServers.size();i++) {
        	String remoteServerName = (String) remoteServers.elementAt(i); 
        	//an empty name is shown as the local server
        	if (remoteServerName.equals("")) 
        		node = new ASAIconTextUserData(ServerBO.SERVER_ICON, _sLocalServerName);
        	else
        		node = new ASAIconTextUserData(RemoteServerBO.REMOTE_SERVER_ICON, remoteServerName);
        	_go.tableMultiList.addRow(new Object[] {(node)}); //$NON-NLS-1$
        }
        // The button starts disabled because showProperties acts only on selected rows.
        _go.propertiesButton.setEnabled(false);
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent evt) {
		showProperties();
    }

	/**
	 * Show properties sheet for selected items
	 */
	private void showProperties() {
   		// Rows are matched by their displayed text. A row equal to the cached local name,
   		// including one shown for an empty entry, opens the server's own sheet; any other row
   		// opens the remote server sheet by that name. init must have run first so the local name
   		// is set.
   		int[] selectedRows = _go.tableMultiList.getSelectedRows();
   		ServerBO serverBO = (ServerBO)((TransactionsCtrBO) getParentCtr()).getParent();
   		for (int i=0; i<selectedRows.length; i++) {
    		String remoteServerName = _go.tableMultiList.getStringAt(selectedRows[i], 0);
			if(remoteServerName.equals(_sLocalServerName))
			    ContainerViewBO.openServerProperties(serverBO);
			else
    	        ContainerViewBO.openRemoteServerProperties(serverBO, remoteServerName);
    	}
	}
    
    public void enableComponents() {
        // valueChanged ignores its event, so passing null just updates the button to match the
        // current selection.
        valueChanged(null);
    }
    
	/* (non-Javadoc)
	 * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
	 */
	public void valueChanged(ListSelectionEvent e) {
		boolean enable = _go.tableMultiList.getSelectedRowCount() > 0;
		
		_go.propertiesButton.setEnabled(enable);
	}

}
