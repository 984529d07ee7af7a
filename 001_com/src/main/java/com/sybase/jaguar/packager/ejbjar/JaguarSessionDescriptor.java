package com.sybase.jaguar.packager.ejbjar;

import javax.ejb.deployment.SessionDescriptor;

//simply an empty 'extends' class
//nothing to do
public class JaguarSessionDescriptor extends SessionDescriptor {

	/**
	 * A session descriptor with base-class defaults and no added fields.
	 */
	public JaguarSessionDescriptor() {
		super();
	}
}
