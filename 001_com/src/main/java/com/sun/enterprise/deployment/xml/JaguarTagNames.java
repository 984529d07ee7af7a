/*
 * Declares the XML element names used for a connection cache entry and its settings. Fields in an
 * interface are implicitly public, static and final, so each name is a shared constant.
 */
package com.sun.enterprise.deployment.xml;

/** This interface contains Jaguar Specific Application Tags 
 */
public interface JaguarTagNames {

    static String CONNECTION_CACHE = "connection-cache";
    static String CONN_CACHE_NAME = "conn-cache-name";
    static String CONN_CACHE_USERID = "conn-cache-userid";
    static String CONN_CACHE_PASSWD = "conn-cache-passwd";
    static String CONN_CACHE_REMOTESERVERNAME = "conn-cache-remoteservername";
    static String CONN_CACHE_CONLIBDLL = "conn-cache-conlibdll";
    static String CONN_CACHE_CONLIBNAME = "conn-cache-conlibname";

}
