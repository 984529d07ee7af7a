package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.TransactionProperties;
import com.sybase.aseplugin.so.TransactionSO;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The Transaction business object. This viewFactory is the client representative of a
 * transaction business object on the server.
 */
public class TransactionBO extends ASEBaseItem2 {

	/** The image icon for this element */
	private final static Icon _image = new ImageIcon(
			ASEImages.getTransactionSmallImage());

	/* constructor */
	public TransactionBO(TransactionSO transactionSO, ASEBaseContainer2 p) {
		super(transactionSO, p, _image);
	}

	/** Gets the property sheet for the transaction object */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new TransactionProperties((TransactionSO) getSO(), getParent());
	}

	/**
	 * Transactions offer neither delete nor DDL generation, so both overrides return false.
	 */
	public boolean includeDelete() {
		return false; // can't delete
	}

	public boolean includeDDLGen() {
		return false;
	}

}
