package com.sybase.jaguar.packager.ejbjar;

import javax.ejb.deployment.EntityDescriptor;

//simply an empty 'extends' class
//nothing to do
public class JaguarEntityDescriptor extends EntityDescriptor {

    /**
     * An entity descriptor with base-class defaults and no added fields.
     */
    public JaguarEntityDescriptor() {
        super();
    }

}
