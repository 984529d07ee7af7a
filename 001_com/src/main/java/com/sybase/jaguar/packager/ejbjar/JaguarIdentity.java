package com.sybase.jaguar.packager.ejbjar;

import java.security.Identity;

//simply an empty 'extends' class
//nothing to do
public class JaguarIdentity extends Identity {
    /**
     * An identity named by one role or run-as name string.
     */
    public JaguarIdentity(String s){
	super(s);
    }
}
