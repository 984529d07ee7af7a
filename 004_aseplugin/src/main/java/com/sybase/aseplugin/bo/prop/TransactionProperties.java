/*
 * Builds a four-page property dialog for one transaction: a read-only general page, a state page
 * that can abort or commit it, and two table pages listing its remote servers and its locks, each
 * with a Properties button that opens the selected entry's own dialog. Every page casts the shared
 * slice object from getSO() to TransactionSO and reads its values in init(). The server for those
 * property lookups is reached by casting the parent container to TransactionsCtrBO and its parent
 * to ServerBO. Each page adds listeners in its constructor and removes them in releaseResources()
 * before dropping its panel, so releaseResources() must be the last call on a page.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.LockBO;
import com.sybase.aseplugin.bo.RemoteServerBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TransactionsCtrBO;
import com.sybase.aseplugin.go.prop.TransactionPropGOPage1;
import com.sybase.aseplugin.go.prop.TransactionPropGOPage2;
import com.sybase.aseplugin.go.prop.TransactionPropGOPage3;
import com.sybase.aseplugin.go.prop.TransactionPropGOPage4;
import com.sybase.aseplugin.so.TransactionSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Provides the graphical user interface (GUI) for the Transaction
 * property pages.
 */
public class TransactionProperties extends ASEBasePropertiesDialog2 {

	public TransactionProperties(TransactionSO so,SCContainer2 ctr) {
		super(so,ctr);
	}

	public SCPageController[] getPages() {
		// The array order fixes the tab order: general, state, remote servers, locks.
		return new SCPageController[] { new TransactionPropGeneralPage(this),
						new TransactionPropStatePage(this),
						new TransactionPropRemoteServersPage(this),
						new TransactionPropLocksPage(this) };
	}

	/**
	 * Sub class of the ASEBasePropertiesPage2 for the General page.
	 */
	class TransactionPropGeneralPage extends ASEBasePropertiesPage2 {
	    /**
	     * getJPanel() runs after super(...) has returned, because field initializers run after the
	     * superclass constructor, so the cast sees the panel handed to super.
	     */
	    private TransactionPropGOPage1 _go =
		    (TransactionPropGOPage1) getJPanel();

    	public TransactionPropGeneralPage(TransactionProperties obp) {
    	    super(obp,new TransactionPropGOPage1(),
    		    ASEUtils.getString("MSG_GENERAL"));
    	}

    	public String getHelpID() {
    	    return "HELP_TRANSACTION_PROP_GENERAL_1252";
    	}

        public void init() {
		_go.nameTextField.setText(((TransactionSO)getSO()).getXActName());
		_go.coordinatorTextField.setText(((TransactionSO)getSO()).getCoordinator());
		_go.transactionTypeTextField.setText(((TransactionSO)getSO()).getProgram());
		_go.SPIDTextField.setText(((TransactionSO)getSO()).getSPID());
		_go.startTimeTextField.setText(((TransactionSO)getSO()).getStartTime());
		_go.LOIDTextField.setText(((TransactionSO)getSO()).getLOID());
		// The owner field is always blanked; TransactionSO is not asked for an owner.
		_go.ownerTextField.setText("");
        }

        public void releaseResources() {
    	    _go.releaseResources();
    	    // super.releaseResources() runs after the panel is released, and once _go is null any
    	    // later init() on this page would throw NullPointerException.
    	    _go = null;
    	    super.releaseResources();
        }

    }

    /**
     * Sub class of the ASEBasePropertiesPage2 for the State page.
     */
    class TransactionPropStatePage extends ASEBasePropertiesPage2
                    implements ActionListener {
    	
    	/**
    	 * deploy() compares the selected combo item with _sAbort only, so any other selection is
    	 * handled as a commit.
    	 */
    	private String _sAbort = "Abort";
    	private String _sCommit = "Commit";
    	
        private TransactionPropGOPage2 _go =
            (TransactionPropGOPage2) getJPanel();

	public TransactionPropStatePage(TransactionProperties obp) {
            super(obp, new TransactionPropGOPage2(),
            	ASEUtils.getString("DISP_STATE_TEXT"));

		_go.alterStateComboBox.addItem(_sAbort);
		_go.alterStateComboBox.addItem(_sCommit);
            	// The listener is added after both items, so the selection made when the first
            	// item goes into the empty combo does not enable Apply.
            	_go.alterStateComboBox.addActionListener(this);
	}

	public String getHelpID() {
    	    return "HELP_TRANSACTION_PROP_STATE_1252";
	}


	public void init() {
		_go.transactionStateTextLabel.setText(((TransactionSO)getSO()).getState());
		_go.connectionTextLabel.setText(((TransactionSO)getSO()).getTransactionConnection());
		// When the connection text, with padding trimmed, is exactly "Attached", the state combo
		// and Apply are switched off, so the state can only be changed from this page for
		// transactions not reported as attached.
		if(((TransactionSO)getSO()).getTransactionConnection().trim().compareTo("Attached") == 0){
			_go.alterStateComboBox.setEnabled(false);
			enableApplyButton(false);
		}
	}

	/**
	 * Any combo action enables Apply, even reselecting the current item.
	 */
	public void actionPerformed(ActionEvent evt) {
	    enableApplyButton(true);
	}

	public boolean deploy() throws SQLException {

	    // The yes/no/cancel question is asked first, and the answer is then read against the combo
	    // choice: Abort with Yes calls only abortTransaction(), Abort with No aborts and then
	    // calls cleanUpTransaction(), and any other answer does nothing.
	    int iOption = Support.showQuestionYesNoCancel(_go, 
		    ASEUtils.getString("ALTER_TRANS_STATE_WARN"));

		if(((String)_go.alterStateComboBox.getSelectedItem()).equals(_sAbort)) {
	    	switch(iOption) {
	    		case JOptionPane.YES_OPTION:
	    			((TransactionSO)getSO()).abortTransaction();
	    			break;
	    		case JOptionPane.NO_OPTION:
	    			((TransactionSO)getSO()).abortTransaction();
	    			((TransactionSO)getSO()).cleanUpTransaction();
	    			break;
	    		default: // CANCEL_OPTION
	    			break;
	    	}
		}
		else {
	    	// With Commit selected only Yes commits; No aborts and cleans up exactly as in the
	    	// Abort branch.
	    	switch(iOption) {
	    		case JOptionPane.YES_OPTION:
	    			((TransactionSO)getSO()).commitTransaction();
	    			break;
	    		case JOptionPane.NO_OPTION:
	    			((TransactionSO)getSO()).abortTransaction();
	    			((TransactionSO)getSO()).cleanUpTransaction();
	    			break;
	    		default: // CANCEL_OPTION
	    			break;
	    	}
		}
	    

		// True is returned for every answer, cancel included; SQLExceptions from the TransactionSO
		// calls propagate to the caller instead.
		return true;
	}

	public void releaseResources() {
	    _go.alterStateComboBox.removeActionListener(this);
	    _go.releaseResources();
	    _go = null;
	    super.releaseResources();
	}

    }

    /**
     * Sub class of the ASEBasePropertiesPage2 for the Remote Servers page.
     */
    class TransactionPropRemoteServersPage extends ASEBasePropertiesPage2 implements ActionListener,
		    ListSelectionListener {
	    private TransactionPropGOPage3 _go =
		    (TransactionPropGOPage3) getJPanel();

	/**
	 * Set in init() and compared against row text in showProperties() to decide between the server
	 * dialog and the remote server dialog.
	 */
	private String _sLocalServerName;

	public TransactionPropRemoteServersPage(TransactionProperties up) {
	    super(up,new TransactionPropGOPage3(),
		    ASEUtils.getString("DNAME_REMOTESERVERS"));
	    
	    _go.propertiesButton.addActionListener(this);
	    _go.tableMultiList.addListSelectionListener(this);
	}

	public String getHelpID() {
	    return "HELP_TRANSACTION_PROP_REMOTE_SERVERS_1252";
	}

	/**
	 * Initializes the remote servers registered for the Transaction
	 * in the remote servers table. <br>
	 * The local server is also displayed in this table under the name 
	 * of the server the Plug-in is connected to. In case the user 
	 * selects it in order to view server properties, it is not handled
	 * as a remote server.
	 */
	public void init() throws SQLException {

		// The local server's name comes from the ServerBO that owns the transactions container,
		// not from the transaction's list.
		_sLocalServerName =
			((ServerBO)(
			    ((TransactionsCtrBO)getParentCtr()).getParent()
				)).getSO().getName();

	    // Each element is cast to String; an empty entry is displayed under the local server's
	    // name with the server icon, any other under its own name with the remote server icon.
	    Vector vRemoteServers = ((TransactionSO)getSO()).getRemoteServers();

	    for(int i=0;i<vRemoteServers.size();i++) {
		String sRemoteServerName = (String)vRemoteServers.elementAt(i);

		ASAIconTextUserData iconText = null;

		/* In the remote servers table,
		 * the local server name corresponds to the server the Plug-in
		 * is connected to. We need to differentiate this entity from
		 * a remote server, because its properties are opened
		 * differently.
		 */
		if(sRemoteServerName.equals("")) {
			iconText = new ASAIconTextUserData(
				ServerBO.SERVER_ICON,
				_sLocalServerName
		    	);
		} else {
	            iconText =
	                	new ASAIconTextUserData(
		    		RemoteServerBO.REMOTE_SERVER_ICON,
		    		sRemoteServerName
	                    	);
		}

		// Each row has a single column holding the icon and name, which showProperties() reads
		// back with getStringAt(row, 0).
		_go.tableMultiList.addRow(new Object[] { iconText});
	    }

	    // Properties stays off until valueChanged() sees at least one selected row.
	    _go.propertiesButton.setEnabled(false);
	}

	public void actionPerformed(ActionEvent evt) {
	    showProperties();
	}

	/**
	 * Provides the properties dialog for the selected remote server or 
	 * server.
	 */
	private void showProperties() {
	    int[] iaSelectedRows = _go.tableMultiList.getSelectedRows();
	    ServerBO sbo = 
		    (ServerBO)(((TransactionsCtrBO)getParentCtr()).getParent());

		// One dialog opens per selected row, matched by display name: selecting the local row and
		// a remote row named RS1 opens the server properties and then the properties of RS1, and a
		// remote entry whose name equals the local server's also opens the server dialog.
		for(int i=0;i<iaSelectedRows.length;i++) {
		    String sRsName =
			    _go.tableMultiList.getStringAt(iaSelectedRows[i],0);

			if( sRsName.equals(_sLocalServerName)) {
			    ContainerViewBO.openServerProperties(sbo);
			}
			else {
			    ContainerViewBO.openRemoteServerProperties(sbo,sRsName);
			}
	    }
	}

	public void enableComponents() {
	    // valueChanged() ignores its event argument, so passing null is enough to sync the button
	    // with the current selection.
	    valueChanged(null);
	}

	public void valueChanged(ListSelectionEvent evt) {
	    boolean bEnabled = _go.tableMultiList.getSelectedRowCount() > 0;
	    _go.propertiesButton.setEnabled(bEnabled);
	}

	public void releaseResources() {
	    _go.propertiesButton.removeActionListener(this);
	    _go.tableMultiList.removeListSelectionListener(this);

	    _go.releaseResources();
	    _go = null;
	    super.releaseResources();
	}

    }

    /**
     * Locks page: lists each lock of the transaction and opens lock properties for the selected
     * rows.
     */
    class TransactionPropLocksPage extends ASEBasePropertiesPage2
		    implements ActionListener,
				ListSelectionListener {

	    private TransactionPropGOPage4 _go =
		    (TransactionPropGOPage4) getJPanel();

	public TransactionPropLocksPage(TransactionProperties obp) {
	    super(obp,new TransactionPropGOPage4(),
		    ASEUtils.getString("DNAME_LOCKS"));

	    	_go.propertiesButton.addActionListener(this);
	    	_go.tableMultiList.addListSelectionListener(this);	
	}

	public String getHelpID() {
	    return "HELP_TRANSACTION_PROP_LOCKS_1252";
	}

	public void init() throws SQLException {

		Vector vLocks = ((TransactionSO)getSO()).getLocks();
		for(int i=0;i<vLocks.size();i++) {
			// Each lock is a String array read at indexes 0 to 3, so an entry with fewer than four
			// elements throws; element 0 becomes the icon-labelled first column and elements 1 to
			// 3 the remaining columns.
			String[] lock = (String[])vLocks.elementAt(i);
			ASAIconTextUserData iconText = 
		        new ASAIconTextUserData(LockBO.LOCK_ICON, 
				lock[0]);
			_go.tableMultiList.addRow(new Object[] { iconText, lock[1], lock[2], lock[3] });
		}

	    _go.propertiesButton.setEnabled(false);
	}

	public void actionPerformed(ActionEvent evt) {
	    showProperties();
	}

	private void showProperties() {
	    int[] iaSelectedRows = _go.tableMultiList.getSelectedRows();
	    ServerBO sbo = 
		    (ServerBO)(((TransactionsCtrBO)getParentCtr()).getParent());

		for(int i=0;i<iaSelectedRows.length;i++) {

			// The whole selected row is passed as string data, so the lock dialog receives the
			// same four values shown in the table.
			ContainerViewBO.openLockProperties(
				    sbo, 
			(Object[]) _go.tableMultiList.getRowAsStringDataArray(iaSelectedRows[i])
		    );

	    }
	}

	public void enableComponents() {
	    valueChanged(null);
	}

	/**
	 * Shared by list selection events and enableComponents(), which passes null; only the current
	 * selected row count matters.
	 */
	public void valueChanged(ListSelectionEvent evt) {
	    boolean bEnabled = _go.tableMultiList.getSelectedRowCount() > 0;

	    _go.propertiesButton.setEnabled(bEnabled);
	}

	public void releaseResources() {
	    // Listeners come off before the panel is released, so no event can reach this page after
	    // _go is set to null.
	    _go.propertiesButton.removeActionListener(this);
	    _go.tableMultiList.removeListSelectionListener(this);
	    
	    _go.releaseResources();
	    _go = null;
	    super.releaseResources();
	}

    }

}
