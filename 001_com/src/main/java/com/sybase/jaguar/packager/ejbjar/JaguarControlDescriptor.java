package com.sybase.jaguar.packager.ejbjar;

import java.lang.reflect.Method;

import javax.ejb.deployment.ControlDescriptor;

//simply an empty 'extends' class
//nothing to do
public  class JaguarControlDescriptor extends ControlDescriptor {

	/**
	 * Creates a control descriptor scoped to the given method, with no other added behaviour.
	 */
	public JaguarControlDescriptor(Method method){
            super(method);
	}
}
