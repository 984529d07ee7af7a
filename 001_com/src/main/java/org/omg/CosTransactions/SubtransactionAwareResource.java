/*
 * Remote resource type that adds subtransaction-aware operations to Resource.
 */
package org.omg.CosTransactions;

public interface SubtransactionAwareResource extends Resource, org.omg.CORBA.Object, SubtransactionAwareResourceOperations{	
}
