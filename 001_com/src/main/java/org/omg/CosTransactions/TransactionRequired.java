/*
 * Declares an empty CORBA user exception type that carries no fields of its own.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.UserException;

public final class TransactionRequired extends UserException {

}// org.omg.CosTransactions.TransactionRequired
