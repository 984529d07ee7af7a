/*
 * Node of JCMQueue's singly linked list: it carries a connection object plus the version, cache,
 * session-authorization flag and JDBC properties stored with it.
 */
package com.sybase.jaguar.jcm;

import com.sybase.jaguar.management.JConnectionCache;

import java.util.Properties;

class JCMQueueElement {

    /**
     * Linked and cleared only by JCMQueue's add and remove; null marks the tail.
     */
    JCMQueueElement next;

    Object con;
    int version;

    JConnectionCache jcache;
    boolean ssa;
    Properties props;


    JCMQueueElement(Object o) {
	con  = o;
	next = null;
    }
    
    void setConnection(Object c) {
	con = c;
    }

    Object getConnection() {
	return con;
    }

    void setVersion(int v) {
	version = v;
    }

    int getVersion() {
	return version;
    }

    void setJConnectionCache(JConnectionCache jc) {
	jcache = jc;
    }

    JConnectionCache getJConnectionCache() {
	return jcache;
    }

    void setSessionAuthorization(boolean ss) {
	ssa = ss;
    }

    boolean getSessionAuthorization() {
	return ssa;
    }

    void setJDBCProps(Properties p) {
	props = p;
    }

    Properties getJDBCProps() {
	return props;
    }

}
