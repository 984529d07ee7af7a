package com.sun.enterprise.deployment.xml;

/**
 * Sun specific tags used in our descriptors.
 *
 */

public interface RuntimeTagNames extends TagNames {

    /**
     * Same tag text as the private JNDI_NAME in RuntimeDescriptorNode.
     */
    public final static String JNDI_NAME = "jndi-name";

}
