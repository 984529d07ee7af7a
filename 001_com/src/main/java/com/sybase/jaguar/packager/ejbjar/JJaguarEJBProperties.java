/*
 * Maps Jaguar component property names to EJB descriptor field names and back. A static
 * initializer loads the general, session and entity tables into two Hashtables, one keyed in each
 * direction. Both lookups return null for a name that no table row holds.
 */
package com.sybase.jaguar.packager.ejbjar;

import com.sybase.jaguar.importer.JEJBProps;

import java.util.Hashtable;

public class JJaguarEJBProperties implements JEJBProps {
    
    	 /**
    	  * Each row is a Jaguar property name followed by its EJB field name.
    	  */
    	 private static String[][] BeanProps  =    {
		{"com.sybase.jaguar.component.ejb.home","HomeInterfaceName"},
                {"com.sybase.jaguar.component.ejb.remote","RemoteInterfaceName"},
                {"com.sybase.jaguar.component.java.class","EnterpriseBeanClassName"},
		{"com.sybase.jaguar.component.bind.naming","BeanHomeName"},
                {"com.sybase.jaguar.component.reentrant","Reentrant"},
                {"com.sybase.jaguar.component.runasmode","RunAsMode"},
                {"com.sybase.jaguar.component.runasidentity","RunAsIdentity"},
                {"com.sybase.jaguar.component.roles","AllowedIdentities"},
                {"com.sybase.jaguar.component.iso_level","IsolationLevel"},
                {"com.sybase.jaguar.component.tx_type","TransactionAttribute"},
                {"com.sybase.jaguar.component.java.class","EnterpriseBeanClassName"}
        };

	 /**
	  * Rows used only by session beans; they are merged into the same maps, so lookups do not tell
	  * bean kinds apart.
	  */
	 private static String[][] SessionBeanProps = {
                {"com.sybase.jaguar.component.timeout","SessionTimeout"},
                {"com.sybase.jaguar.component.control","StateManagementType"}
        };

	 /**
	  * Row used only by entity beans.
	  */
	 private static String[][] EntityBeanProps = {
                {"com.sybase.jaguar.component.ejb.key","PrimaryKeyClassName"}
        };


    /**
     * Keyed by Jaguar property name with EJB field names as values; jaguarProps holds the reverse
     * mapping.
     */
    private static Hashtable ejbProps    = new Hashtable();
    private static Hashtable jaguarProps = new Hashtable();
    static {
        for(int i = 0; i < BeanProps.length; i++){
                ejbProps.put(BeanProps[i][0],BeanProps[i][1]);
                jaguarProps.put(BeanProps[i][1],BeanProps[i][0]);
	 }
        for(int j = 0; j < SessionBeanProps.length; j++){
        ejbProps.put(SessionBeanProps[j][0],SessionBeanProps[j][1]);
        jaguarProps.put(SessionBeanProps[j][1],SessionBeanProps[j][0]);
        }
        for(int k = 0; k < EntityBeanProps.length; k++){
        ejbProps.put(EntityBeanProps[k][0],EntityBeanProps[k][1]);
        jaguarProps.put(EntityBeanProps[k][1],EntityBeanProps[k][0]);
        }
    }
    /**
     * For example, "com.sybase.jaguar.component.timeout" gives "SessionTimeout".
     */
    public static String getEJBPropertyName(String property){
        return (String) ejbProps.get(property);
    }
    /**
     * For example, "PrimaryKeyClassName" gives "com.sybase.jaguar.component.ejb.key".
     */
    public static String getJaguarPropertyName(String property){
        return (String) jaguarProps.get(property);
    }

}
