/*
 * Recovery operations: replay completion for a Resource, returning its Status, and marker.
 */
package org.omg.CosTransactions;

public interface RecoveryCoordinatorOperations{
	public Status replay_completion(Resource r) throws NotPrepared;
	public void marker(String id);
}
