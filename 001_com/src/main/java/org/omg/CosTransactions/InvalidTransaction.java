/*
 * Empty CORBA user exception with no fields beyond its base class.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.UserException;

public final class InvalidTransaction extends UserException {

}
