/*
 * Plain data struct holding a timeout, the current transaction identity, an array of parent
 * identities and implementation-specific context; PropagationContextHelper reads and writes its
 * public fields directly.
 */
package org.omg.CosTransactions;

import org.omg.CORBA.portable.IDLEntity;

public final class PropagationContext implements IDLEntity{

	public int timeout;
	public TransIdentity current; 
	public TransIdentity[] parents;
	public TranContext implementation_specific_data;
	
	public PropagationContext(){
		
	}
		
	public PropagationContext(int mytimeout, TransIdentity mycurrent,
							  TransIdentity[] myparents,
							  TranContext myimplementation_specific_data){
		timeout = mytimeout;
		current = mycurrent;
		parents = myparents;
		implementation_specific_data = myimplementation_specific_data;
	}


}
