/*
 * Pairs a naming Binding with the object reference bound under it, exposing both through public
 * fields and matching accessors.
 */
package com.sybase.CosNaming;

import org.omg.CosNaming.Binding;

public class JagBindingContainer {

	public Binding binding;
	public org.omg.CORBA.Object objectRef;

	// constructor
	public JagBindingContainer (Binding b, org.omg.CORBA.Object o) {
		binding = b;
		objectRef = o;
	}

	public org.omg.CORBA.Object objectRef()  {
		return objectRef;
	}

	public Binding binding() {
		return binding;
	}
}
