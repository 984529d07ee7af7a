/*
 * Shows a transaction's state and connection on a state page and lets the user abort or commit it.
 * init fills the two labels and the action combo box. The alter button's handler asks a
 * yes/no/cancel question and applies the selected action through the transaction object.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.TransactionPropGOPage2;
import com.sybase.aseplugin.so.TransactionSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/**
 * This class defines the state page BO on the transaction property sheet
 */
class TransactionPropBOPage2 extends ASEBasePropertiesPage2	implements ActionListener {
	 
    /**
     * Values of Actions on transaction against droplists
     */
    private String _sAbort = "Abort";
    private String _sCommit = "Commit";

    /**
     * The transaction GO
     */
    private TransactionPropGOPage2 _go;

    /**
     * The transaction SO
     */
    private TransactionSO _so;

    /**
     * Constructor for TransactionPropBOPage2.
     * @param parent
     */
    public TransactionPropBOPage2(TransactionProperties parent) {
        super(parent, new TransactionPropGOPage2(),
        		MessageText.getString("DISP_STATE_TEXT")); //$NON-NLS-1$
        
        _go = (TransactionPropGOPage2) getJPanel();
        _go.alterStateButton.addActionListener(this);
        _so = (TransactionSO) getSO();
       }

    public String getHelpID() {
        return "HELP_TRANSACTION_PROP_STATE_1252"; //$NON-NLS-1$
    }
    
    public void init() throws SQLException {
        _go.transactionStateTextLabel.setText(_so.getState());
        _go.connectionTextLabel.setText(_so.getTransactionConnection());
        _go.alterStateComboBox.addItem(_sAbort);
        _go.alterStateComboBox.addItem(_sCommit);
        // The button and combo box are disabled only when the trimmed connection text equals
        // "Attached" exactly.
        if (_so.getTransactionConnection().trim().compareTo("Attached") == 0) {
        	_go.alterStateComboBox.setEnabled(false);
        	_go.alterStateButton.setEnabled(false);
        }
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent evt) {
    	// The answer and the combo selection together decide the calls. With Abort selected, YES
    	// aborts, and NO aborts and then cleans up. With Commit selected, YES commits, and NO
    	// aborts and then cleans up. Cancel falls to default and changes nothing.
    	int ret = Support.showQuestionYesNoCancel(_go, 
    			 MessageText.getString("ALTER_TRANS_STATE_WARN"));
    	String comboAction = ((String)_go.alterStateComboBox.getSelectedItem());
    	try {
    		// Any selection other than the abort label takes the commit branch.
    		if (comboAction.compareTo(_sAbort) == 0) {  //user wants to abort
        		switch (ret) {
        			case JOptionPane.YES_OPTION :
        				_so.abortTransaction();
        				break;
        				case JOptionPane.NO_OPTION:
        					_so.abortTransaction();
        					_so.cleanUpTransaction();
        					break;
        				default:
        					break;
        		}
        	} else {  //user wants to commit
        		switch (ret) {
    			case JOptionPane.YES_OPTION :
    				_so.commitTransaction();
    				break;
    				case JOptionPane.NO_OPTION:
    					_so.abortTransaction();
    					_so.cleanUpTransaction();
    					break;
    				default:
    					break;      			  
        		}
        	}
    	} catch(SQLException ex) {
    		 // A failing call ends the sequence, so after a failed abort the cleanup is not
    		 // attempted, and the error is shown with its details.
    		 Support.showDetailsError(null, this.getClass(), this.getJDialog(),
    				 ex.getMessage(), ex);
    	}
    }  
}
