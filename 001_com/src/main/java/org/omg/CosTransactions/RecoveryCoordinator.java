/*
 * Remote reference type combining the CORBA Object with the RecoveryCoordinator operations.
 */
package org.omg.CosTransactions;

public interface RecoveryCoordinator extends org.omg.CORBA.Object, RecoveryCoordinatorOperations{

}
