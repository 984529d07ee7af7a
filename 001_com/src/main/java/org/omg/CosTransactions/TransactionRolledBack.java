/*
 * Declares an empty CORBA user exception type that TransactionRolledBackHelper marshals without
 * any body data.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.UserException;

public final class TransactionRolledBack extends UserException {

}// org.omg.CosTransactions.TransactionRolledBack
