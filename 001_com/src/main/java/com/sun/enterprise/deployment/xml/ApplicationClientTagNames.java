package com.sun.enterprise.deployment.xml;

/**
 * Tag names for the application client deployment descriptor
 */
public interface ApplicationClientTagNames extends TagNames {

    /**
     * Root tag of the standard descriptor, also the key that maps parsed elements to
     * ApplicationClientNode.
     */
    static String APPLICATION_CLIENT_TAG = "application-client";
    
}
