/*
 * Builds the access-control entries of an EJB deployment descriptor from a component's role
 * properties. getAccessControlEntries first makes a bean-wide entry from the component's roles
 * property. It then walks the declared methods of the implementation class and keeps only those
 * that declare java.rmi.RemoteException and whose matching component or home method has a
 * non-empty method roles property. setAllowedIdentities turns a comma-separated role list into
 * JaguarIdentity objects on an entry. The returned array has the bean-wide entry first, followed
 * by the kept method entries in declared-method order.
 */
package com.sybase.jaguar.packager.ejbjar;

import com.sybase.jaguar.importer.JEJBProps;
import com.sybase.jaguar.importer.JIDLMethodNames;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JEntity;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.util.JException;

import java.lang.reflect.Method;
import java.util.StringTokenizer;

import javax.ejb.deployment.AccessControlEntry;

public class JAccessControlEntryCreator implements JEJBProps {

    /**
     * Class whose declared methods are scanned for remote methods; it is set once by the
     * constructor.
     */
    private Class _implclass=null;
    /**
     * Component that supplies the bean-wide roles and the method or home-method entities looked up
     * by IDL name.
     */
    private JComponent _jComp = null;

    public JAccessControlEntryCreator(Class implclass, JComponent jComp) {
        _implclass = implclass;
        _jComp = jComp;
    }

    /**
     * Returns the compacted array. If a SecurityException escapes, it returns entrys instead,
     * which is still null when getDeclaredMethods threw.
     */
    public AccessControlEntry[] getAccessControlEntries() {
        AccessControlEntry[] entrys = null;

        // find the home & remote interface methods.
        JIDLMethodNames JIDLNames=new JIDLMethodNames();
        try {

            Method[] methods = _implclass.getDeclaredMethods();
            int length = methods.length;
            // Slot 0 holds the bean-wide entry and slot i+1 holds methods[i], so every method
            // keeps a fixed slot until compaction; three declared methods give four slots.
            entrys = new AccessControlEntry[length+1];
            String value = _jComp.getProperty("com.sybase.jaguar.component.roles");
            //get top level
	    entrys[0] = new AccessControlEntry();
            setAllowedIdentities(entrys[0], value);
            //go through each method
            int size = 0; 
            for (int i = 0; i < methods.length; i++) {
                // filter out 'remote' methods
                Class[] eclass = methods[i].getExceptionTypes();
                boolean exp = false;
                for (int j = 0; j < eclass.length; j++) {
                    // The match is on the exact class name, so only a throws clause that names
                    // RemoteException itself marks a method as remote.
                    if (eclass[j].getName().equals("java.rmi.RemoteException")) {
                        exp = true;
                        break;
                    }
                }
                if (exp) {
                    //using the method name, get the corresponding ejb
                    //component method.
                    String methodname = JIDLNames.getIDLMethodName(methods[i]);
                    try {
                        JEntity mEntity = null;
                        // Names from the IDL mapping that start with "ejb" are home methods:
                        // "ejbCreate" becomes "create" and "ejbFindAll" becomes "findAll" by
                        // dropping four characters and adding the lower-case letter, while other
                        // "ejb" names such as "ejbRemove" are looked up unchanged.
                        if (methodname.startsWith("ejb")) {
                            String cEJBMethodname = methodname;
                            if (methodname.startsWith("ejbC")) {
                                cEJBMethodname = new StringBuffer("c").append(methodname.substring(4)).toString();
                            }
                            if (methodname.startsWith("ejbF")) {
                                cEJBMethodname = new StringBuffer("f").append(methodname.substring(4)).toString();
                            }
                            mEntity = _jComp.getHomeMethod(cEJBMethodname);
                        } else {
                            mEntity = _jComp.getMethod(methodname);
                            
                        }
                        if(mEntity != null) {
                            value =  mEntity.getProperty("com.sybase.jaguar.method.roles");
                            // A method with null or empty roles gets no entry of its own, and its
                            // slot stays null.
                            if((value != null) && (value.length() != 0)) {
                                // Counts the method entries that are kept, which later sizes the
                                // compacted array.
                                size++;
                                // entry 0 is the top level, so method entries are offset by one
                                entrys[i+1] = new AccessControlEntry(methods[i]);
                                setAllowedIdentities(entrys[i+1], value);
                            }
                
                        }
                    } catch (JException e) {
                        // methods without a component counterpart are skipped
                    }
                }
            }
            // Compaction example: with three methods where only methods[1] has roles, size becomes
            // 2 and the result is {entrys[0], entrys[2]}.
            size++; //include the top level entry
            AccessControlEntry[] jentrys = new AccessControlEntry[size];
            jentrys[0] = entrys[0]; 
            int j = 1 ;
            for (int i = 0; i < methods.length; i++){
              if (entrys[i+1] != null){
                 jentrys[j] = entrys[i+1]; 
              j++;
               }
            } 
            
            // After the copy loop, j equals the length of the returned array.
            JIDebug.logmsgL3(new StringBuffer("JAccessControlEntryCreator ").append(_jComp.getName()).append(" ").append(j).toString());
            return(jentrys);
            
        } catch (SecurityException se) {
        }
        return (entrys);

    }
    /**
     * Makes two passes over the role list: the first counts tokens to size the array and the
     * second creates one JaguarIdentity per token. StringTokenizer skips empty tokens and keeps
     * surrounding spaces, so "admin,,clerk" gives two identities and "admin, clerk" gives "admin"
     * and " clerk".
     */
    private void setAllowedIdentities( AccessControlEntry entry, String roles) {
        // roles are  a collection of role names separated by commas
        // put these into a JaguarIdentity struct
        // find out how many
        StringTokenizer tokenizer = new StringTokenizer(roles,",");
        int size = 0;
        while ( tokenizer.hasMoreTokens()) {
            String s = tokenizer.nextToken();
            size++;
        }
	// create the structure
        tokenizer = new StringTokenizer(roles,",");
	JaguarIdentity[] ids = new JaguarIdentity[size];
        for(int i = 0 ; i < size; i++) {
            String s = tokenizer.nextToken();
	    ids[i] = new JaguarIdentity(s);
         }
         entry.setAllowedIdentities(ids);
    }

}
