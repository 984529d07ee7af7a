package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.aseplugin.go.prop.TransactionPropGOPage1;
import com.sybase.aseplugin.so.TransactionSO;

import java.sql.SQLException;

/**
 * This class defines the first page BO on the transaction property sheet
 */
class TransactionPropBOPage1 extends ASEBasePropertiesPage2 {
    
    /**
     * The text label fields
     */
    private ASETextLabel _transactionNameTextField;
    
    /**
     * The text label fields
     */
    private ASETextLabel _coordinatorTextField;
    
    /**
     * The text label fields
     */
    private ASETextLabel _transactionTypeTextField;
    
    /**
     * The text label fields
     */
    private ASETextLabel _SPIDTextField;
    
    /**
     * The text label fields
     */
    private ASETextLabel _startTimeTextField;
    
    /**
     * The text label fields
     */
    private ASETextLabel _LOIDTextField;
    
    /**
     * The text label fields
     */
    private ASETextLabel _ownerTextField;
    
    /**
     * The transaction SO
     */
    private TransactionSO _so;

    /**
     * Constructor for TransactionPropBOPage1.
     * @param parent
     */
    public TransactionPropBOPage1(TransactionProperties parent) {
        // Keeps each label from the GO so init can fill them without casting the panel again.
        super(parent, new TransactionPropGOPage1(), MessageText.getString("MSG_GENERAL")); //$NON-NLS-1$
        TransactionPropGOPage1 go1 = (TransactionPropGOPage1) getJPanel();
        _transactionNameTextField = go1.nameTextField;
        _coordinatorTextField = go1.coordinatorTextField;
        _transactionTypeTextField = go1.transactionTypeTextField;
        _SPIDTextField = go1.SPIDTextField;
        _startTimeTextField = go1.startTimeTextField;
        _LOIDTextField = go1.LOIDTextField;
        _ownerTextField = go1.ownerTextField;

        _so = (TransactionSO) getSO();
    }

    public String getHelpID() {
        return "HELP_TRANSACTION_PROP_GENERAL_1252"; //$NON-NLS-1$
    }
    
    /**
     * Every label is refilled from the transaction SO on each call; the type label shows the SO
     * program value and the owner label is always set to empty text.
     */
    public void init() throws SQLException {
        _transactionNameTextField.setText(_so.getXActName());
        _coordinatorTextField.setText(_so.getCoordinator());
        _transactionTypeTextField.setText(_so.getProgram());
        _SPIDTextField.setText(_so.getSPID());
        _startTimeTextField.setText(_so.getStartTime());
        _LOIDTextField.setText(_so.getLOID());
        _ownerTextField.setText("");
    }
}
