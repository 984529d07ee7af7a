package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.RemoteServersCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;

/**
 * This is a wizard dialog for creating a remote server.
 * 
 */
public class RemoteServerWizard extends ASEBaseWizardDialog2 {
	
	private JTable			_table;
	private JLabelTableModel  	_tableModel;
	private Vector          	_heading;

	/**
	 * HASO is for High Availability support. If the Remote Server
	 * Wizard is called from the High Availability side, _haSO will
	 * not be null. We use it to rebuild the model of _table after
	 * the wizard finishes.
	 */
	private HASO	_haSO;

    /**
     * RemoteServerWizard constructor, it calls super (ASEBaseWizardDialog2)'s
     * constructor to perform all the wizard initialization. RemoteServerSO is
     * for the remote server node. RemoteServersCtrBO is for business operation
     * initiated by the wizard dialog.
     * 
     * @param so
     *            The state object associated with the wizard
     * @param bo
     *            The business object associated with the wizard
     */
    public RemoteServerWizard(RemoteServerSO so, RemoteServersCtrBO bo) {
        super(so, bo, MessageText.getString("MSG_ADD_REMOTESERVER"));
    }

    /**
     * Call this before the wizard finishes. The table, its model and the headings are used
     * together, and only when the HASO is not null.
     */
    public void callFromHA(HASO so,
	    JTable table, JLabelTableModel tableModel, Vector vHeading)
    {
	_haSO = so;
  	_table = table;
  	_tableModel = tableModel;
  	_heading = vHeading;
    }

    /**
     * This method creates an array of pages to be shown by the wizard dialog.
     * 
     * @return an array of wizard pages.
     */
    public SCPageController[] getPages() {
        // Page order is name, server class, summary.
        return new SCPageController[] {new RemoteServerWizNamePage(this),
                new RemoteServerWizServerClassPage(this),
                new RemoteServerWizSummaryPage(this)};
    }

    public boolean onWizardFinish() {
	// The HA table is refreshed only when the base finish succeeds.
	boolean rc = super.onWizardFinish();
	if (rc == true) {
	    if (_haSO != null) {
		try {
		    // The model is replaced with one built from the current companion server choices,
		    // which gives the table the new remote server.
		    _tableModel = new JLabelTableModel(_heading, 
			    _haSO.getCompanionSvrChoice());
		    _table.setModel(_tableModel);
		} catch (SQLException ex) {
		    // A failed refresh is only reported. The return value still reflects the successful
		    // finish.
		    Support.showDetailsError(this.getClass(), getJDialog(),
			    ex.getMessage(), ex);
		}
	    }
	}
	return rc;
    }
}
