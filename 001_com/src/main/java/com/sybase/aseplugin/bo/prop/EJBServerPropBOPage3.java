/*
 * Shows which of three transaction-model codes the EJB server uses, as a selected radio button,
 * and writes a newly chosen code back on apply. init reads the code into transactionModel and
 * selects the matching button. Clicks compare the selected button with that stored code to decide
 * whether Apply is turned on. deploy writes the selected code and refreshes transactionModel from
 * the server.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBServerPropGOPage3;
import com.sybase.aseplugin.so.EJBServerSO;
import com.sybase.jaguar.management.JServer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * This class handles the logic for Transactions page
 */
class EJBServerPropBOPage3 extends ASEBasePropertiesPage2 implements ActionListener {

	private EJBServerPropGOPage3 _go;

	private JServer _jagServer;
	private EJBServerSO _so;
	
	/**
	 * Codes exchanged with getTransactionModel and setTransactionModel, one per radio button.
	 */
	private static final String CODE_SHAREDCONNECTION = "1PC";
    private static final String CODE_MICROSOFTDTC = "DTC";
    private static final String CODE_OTSXATRAN = "OTS";
    /**
     * Model code read from the server in init and again after each deploy; clicks and deploy
     * compare against it. It starts empty, so it matches none of the codes until init succeeds.
     */
    String transactionModel = "";

	/**
	 * Constructor.
	 */
	public EJBServerPropBOPage3(ASEBasePropertiesDialog2 dialog) {
		super(dialog, new EJBServerPropGOPage3(), MessageText.getString("DNAME_TRANSACTIONS")); //$NON-NLS-1$
		_go = (EJBServerPropGOPage3)getJPanel();
		// The DTC button cannot be clicked, but init can still select it when the server reports
		// DTC.
		_go.microsoftRadioButton.setEnabled(false);
	}

	/**
	 * Initialize the Transactions page.
	 */
	public void init() throws SQLException {
		try {
			_so = (EJBServerSO)getSO();
			_jagServer = _so.getConnection().getEJBServerReference();
			

			transactionModel = _jagServer.getTransactionModel();

			// A code matching none of the three leaves every button in the state the panel gave
			// it.
			if(transactionModel.equals(CODE_SHAREDCONNECTION))
				_go.sharedConnectionRadioButton.setSelected(true);
			else
			if(transactionModel.equals(CODE_MICROSOFTDTC))
				_go.microsoftRadioButton.setSelected(true);
			else
			if(transactionModel.equals(CODE_OTSXATRAN))
				_go.ostRadioButton.setSelected(true);

			// Registered only when the read above succeeds; after an exception the buttons have no
			// listener and never turn Apply on.
			_go.microsoftRadioButton.addActionListener(this);
			_go.sharedConnectionRadioButton.addActionListener(this);
			_go.ostRadioButton.addActionListener(this);
			

		} catch (Exception e) {
			Support.showDetailsError(null, getClass(), getJDialog(), MessageText.getString("PROBLEM_GET_NAMING_SERVICE_PROPERTY"), e); //$NON-NLS-1$
		}
	}

	/**
	 * Implementation of the action listener interface.
	 */
	public void actionPerformed(ActionEvent event) {
		
		// Apply turns on when the selected button's code differs from the stored model; choosing
		// the stored model again does not turn it back off.
		if (!transactionModel.equals(CODE_SHAREDCONNECTION) && _go.sharedConnectionRadioButton.isSelected())
			enableApplyButton(true);

		if (!transactionModel.equals(CODE_MICROSOFTDTC) && _go.microsoftRadioButton.isSelected())
			enableApplyButton(true);
			
		if (!transactionModel.equals(CODE_OTSXATRAN) && _go.ostRadioButton.isSelected())
			enableApplyButton(true);

	}

	/**
	 * Applies the changes made on the page.
	 * @return true if the apply was successful, false otherwise.
	 */
	public boolean deploy() {
		boolean changed = false;
		try {
			if(!transactionModel.equals(CODE_SHAREDCONNECTION) && _go.sharedConnectionRadioButton.isSelected()) {
				_jagServer.setTransactionModel(CODE_SHAREDCONNECTION);
				changed = true;
			}

			if(!transactionModel.equals(CODE_MICROSOFTDTC) && _go.microsoftRadioButton.isSelected()) {
				_jagServer.setTransactionModel(CODE_MICROSOFTDTC);
				changed = true;
			}
			if(!transactionModel.equals(CODE_OTSXATRAN) && _go.ostRadioButton.isSelected()) {
				_jagServer.setTransactionModel(CODE_OTSXATRAN);
				changed = true;
			}

			// Refreshed before saving so later clicks and deploys compare against the code now set
			// on the server object.
			transactionModel = _jagServer.getTransactionModel();

			if(changed == true)
				_so.saveRepository();

			return true;

		} catch(Exception exc) {
			Support.showDetailsError(null, getClass(), getJDialog(), exc.getMessage(), exc);
			return false;
		}
	}

	/**
	 * No help topic, as the 12.5.4 pages had.
	 */
	public String getHelpID() {
		return null;
	}
}
