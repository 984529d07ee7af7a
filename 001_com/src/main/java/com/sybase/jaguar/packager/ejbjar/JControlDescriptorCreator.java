/*
 * Builds the ControlDescriptor entries of an EJB deployment descriptor, covering isolation level,
 * transaction attribute and run-as mode, from component and method properties. Entry 0 takes the
 * component-level iso_level, tx_type, runasmode and runasidentity. Next, each declared method of
 * the implementation class that declares RemoteException and maps to a component or home method
 * gets its own entry, but only if at least one of its iso_level, tx_type or runasmode values is
 * non-empty. Any empty method value falls back to the component value. Three private setters turn
 * property strings into ControlDescriptor constants, and the array is compacted with the same slot
 * layout JAccessControlEntryCreator uses.
 */
package com.sybase.jaguar.packager.ejbjar;

import com.sybase.jaguar.importer.JEJBProps;
import com.sybase.jaguar.importer.JIDLMethodNames;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JEntity;
import com.sybase.jaguar.management.JIDebug;
import com.sybase.jaguar.util.JException;

import java.lang.reflect.Method;

import javax.ejb.deployment.ControlDescriptor;

public class JControlDescriptorCreator implements JEJBProps {


    /**
     * Class whose declared methods are scanned; it is set once by the constructor.
     */
    private Class _implclass=null;
    /**
     * Component that provides the bean-wide defaults and the per-method entities.
     */
    private JComponent _jComp = null;

    public JControlDescriptorCreator(Class implclass, JComponent jComp) {
        _implclass = implclass;
        _jComp = jComp;
    }

    /**
     * Returns entry 0 followed by the method entries in declared-method order. If a
     * SecurityException escapes, it returns the uncompacted working array, which is null when
     * getDeclaredMethods threw.
     */
    public ControlDescriptor[] getControlDescriptors() {
        ControlDescriptor[] entrys = null;

        // find the home & remote interface methods.
        JIDLMethodNames JIDLNames=new JIDLMethodNames();
        try {
            Method[] methods = _implclass.getDeclaredMethods();
            int length = methods.length;
            // Slot i+1 is reserved for methods[i] so that method entries can be filled out of
            // order and compacted afterwards.
            entrys = new ControlDescriptor[length+1];
            //a case for top level values
	    entrys[0] = new ControlDescriptor();
	    // use the component properties to initialise each
            // descriptor entry.
            String value=_jComp.getProperty("com.sybase.jaguar.component.iso_level");
            // value and txvalue are kept because method entries with an empty iso_level or tx_type
            // reuse them.
            setIsolationLevel(entrys[0], value);

            String txvalue=_jComp.getProperty("com.sybase.jaguar.component.tx_type");
            setTransactionAttribute(entrys[0], txvalue);
           
            String runasmode  =_jComp.getProperty("com.sybase.jaguar.component.runasmode");
            String runasidentity  =_jComp.getProperty("com.sybase.jaguar.component.runasidentity");


                // A null or empty component run-as mode makes the bean-wide entry use client
                // identity with an empty identity name.
                if(runasmode != null && runasmode.length() > 0){
                setRunAsMode(entrys[0], runasmode,runasidentity);
                } else {
                setRunAsMode(entrys[0], "client","");
                }

            // Counts only method entries; the bean-wide entry is added after the loop.
            int size = 0;
            //method level 
            for (int i = 0; i < methods.length; i++) {
                
                // filter out 'remote' methods, if exception is not remote exp then not
		// interested hence no tx attr.
                Class[] shouldICareMethod = methods[i].getExceptionTypes();
                boolean ICareMethod = false;
                for (int j = 0; j < shouldICareMethod.length; j++) {
                    if (shouldICareMethod[j].getName().equals("java.rmi.RemoteException")) {
                        ICareMethod = true;
                        break;
                    }
                }
                // Only methods declaring exactly java.rmi.RemoteException are matched against the
                // component.
                if (ICareMethod) {
                    //using the method name, get the corresponding ejb
                    //component method.
                    String methodname = JIDLNames.getIDLMethodName(methods[i]);
                    try {
                        JEntity mEntity = null;
                        // Home-method names are mapped as in the access-control creator:
                        // "ejbCreate" becomes "create", "ejbFindByKey" becomes "findByKey", and
                        // any other "ejb" name is used as is.
                        if (methodname.startsWith("ejb")) {
                            String cEJBMethodname = methodname;
                            if (methodname.startsWith("ejbC")) {
                                cEJBMethodname = new StringBuffer("c").append(methodname.substring(4)).toString();
                            }
                            if (methodname.startsWith("ejbF")) {
                                cEJBMethodname = new StringBuffer("f").append(methodname.substring(4)).toString();
                            }
                            //an example is find*** methods :-)
                            mEntity = _jComp.getHomeMethod(cEJBMethodname);
                        } else {
                            mEntity = _jComp.getMethod(methodname);
                            
                        }
                        if(mEntity != null) {
                            String iso_level_value= mEntity.getProperty("com.sybase.jaguar.method.iso_level");
                            String tx_type_value = mEntity.getProperty("com.sybase.jaguar.method.tx_type");
                            String runasmodelva  = mEntity.getProperty("com.sybase.jaguar.method.runasmode");
                            String runasidentityva  = mEntity.getProperty("com.sybase.jaguar.method.runasidentity");
                            // runasidentity plays no part in this test, so a method that sets only
                            // a run-as identity gets no entry.
                            if( (iso_level_value == null) && 
                            (tx_type_value == null) &&
                            (runasmodelva == null)) {
                                //no method level settings
                            } else {
                                // Values that are all null or empty are treated the same as having
                                // no method settings, and no entry is made.
                                if(((iso_level_value == null) || (iso_level_value.length() == 0)) && ((tx_type_value == null) || (tx_type_value.length() == 0)) && ((runasmodelva == null) || (runasmodelva.length() == 0))) {
                                //empty method level settings, the top level applies
                                } else {
                                    size++;
                                    //entry 0 is the top level, so method entries are offset by one
                                    entrys[i+1] = new ControlDescriptor(methods[i]);
                                    // Each field falls back on its own. For example, method
                                    // iso_level "serializable" with an empty tx_type, and
                                    // component tx_type "requires", gives TRANSACTION_SERIALIZABLE
                                    // with TX_REQUIRED.
                                    if((iso_level_value != null) && (iso_level_value.length() != 0)) { 
                                    setIsolationLevel(entrys[i+1], iso_level_value);
                                    } else {
                                    setIsolationLevel(entrys[i+1], value);  // top level is the default
                                    }
                                    if ((tx_type_value != null) && (tx_type_value.length() != 0)) {
                                    setTransactionAttribute(entrys[i+1], tx_type_value);
                                    } else {
                                    setTransactionAttribute(entrys[i+1], txvalue); // top level is the default
                                    }
                                    // Run-as falls back in this order: the method mode with the
                                    // method identity, then the component mode with the component
                                    // identity, then client mode.
                                    if(runasmodelva != null && runasmodelva.length() > 0) {
                                    setRunAsMode(entrys[i+1], runasmodelva,runasidentityva);
                                    } else if(runasmode != null && runasmode.length() > 0) {
                                    setRunAsMode(entrys[i+1], runasmode,runasidentity);
                                    } else {
                                    setRunAsMode(entrys[i+1], "client","");
                                    }
                                }
                            }
                        }

                    } catch (JException e) {
			// methods without a component counterpart are skipped
                    }
                }
            }
            // Adds one for entry 0 so the compacted array fits the bean-wide entry plus every kept
            // method entry.
            size++; //include the top level entry
            ControlDescriptor[] jentrys = new ControlDescriptor[size];
            jentrys[0] = entrys[0]; 
            int j = 1 ;
            for (int i = 0; i < methods.length; i++){
              if (entrys[i+1] != null){
                 jentrys[j] = entrys[i+1]; 
              j++;
               }
            } 
            // After the loop, j equals the length of the returned array.
            JIDebug.logmsgL3(new StringBuffer("JControlDescriptorCreator ").append(_jComp.getName()).append(" ").append(j).toString());
            return(jentrys);
        } catch (SecurityException se) {
        }
        return (entrys); 

    }
    /**
     * Matches the four isolation names exactly and case-sensitively; any other string leaves the
     * descriptor's isolation level as it was.
     */
    private void setIsolationLevel(ControlDescriptor descriptor, String fine) {
        if(fine.equals("serializable")) {
        descriptor.setIsolationLevel(ControlDescriptor.TRANSACTION_SERIALIZABLE);
        } else if(fine.equals("repeatable_read")) {
        descriptor.setIsolationLevel(ControlDescriptor.TRANSACTION_REPEATABLE_READ);
        } else if(fine.equals("read_committed")) {
        descriptor.setIsolationLevel(ControlDescriptor.TRANSACTION_READ_COMMITTED);
        } else if(fine.equals("read_uncommitted")) {
        descriptor.setIsolationLevel(ControlDescriptor.TRANSACTION_READ_UNCOMMITTED);
        }

    }
    /**
     * SPECIFIED is the only mode that also sets a run-as identity, built from runidentity; CLIENT
     * and SYSTEM ignore it.
     */
    private void setRunAsMode(ControlDescriptor descriptor, String runmode, String runidentity) {
	//modes are matched case-insensitively, unknown modes fall back to CLIENT
	if(runmode.equalsIgnoreCase("CLIENT")) {
        descriptor.setRunAsMode(ControlDescriptor.CLIENT_IDENTITY);
	} else if(runmode.equalsIgnoreCase("SYSTEM")) {
        descriptor.setRunAsMode(ControlDescriptor.SYSTEM_IDENTITY);
	} else if(runmode.equalsIgnoreCase("SPECIFIED")) {
	descriptor.setRunAsMode(ControlDescriptor.SPECIFIED_IDENTITY);
        descriptor.setRunAsIdentity( new JaguarIdentity(runidentity));
	} else {
        descriptor.setRunAsMode(ControlDescriptor.CLIENT_IDENTITY);
	}
    }
    /**
     * Six names are matched exactly and case-sensitively. "supports" and any unknown string leave
     * the transaction attribute unchanged, for example "Requires" sets nothing.
     */
    private void setTransactionAttribute(ControlDescriptor descriptor, String fine) {
        if(fine.equals("not_supported")) {
        descriptor.setTransactionAttribute(ControlDescriptor.TX_NOT_SUPPORTED);
        } else if(fine.equals("bean_managed")) {
        descriptor.setTransactionAttribute(ControlDescriptor.TX_BEAN_MANAGED);
        } else if(fine.equals("requires")) {
        descriptor.setTransactionAttribute(ControlDescriptor.TX_REQUIRED);
        } else if(fine.equals("requires_new")) {
        descriptor.setTransactionAttribute(ControlDescriptor.TX_REQUIRES_NEW);
        } else if(fine.equals("supports")) {
        // supports is not set on the descriptor
        } else if(fine.equals("mandatory")) {
        descriptor.setTransactionAttribute(ControlDescriptor.TX_MANDATORY);
        }

    }

}
