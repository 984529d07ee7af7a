/*
 * Maps one Jaguar EJB component onto a deployment EjbDescriptor. getDescriptor reads component
 * properties to choose a session or entity descriptor and sets the timeout, stateless flag,
 * primary key, reentrancy and persistence. It then sets the class names and transaction type and
 * adds the references converted by RIConverter. Method permissions and container transactions are
 * not set there. The static addMethodAttributes adds them to a given descriptor by loading the
 * home and remote classes from the Jaguar repository and matching each reflected public method to
 * the component's JMethod.
 */
package com.sybase.jaguar.packager.j2eejar;

import com.sun.enterprise.deployment.ContainerTransaction;
import com.sun.enterprise.deployment.EjbDescriptor;
import com.sun.enterprise.deployment.EjbEntityDescriptor;
import com.sun.enterprise.deployment.EjbSessionDescriptor;
import com.sun.enterprise.deployment.FieldDescriptor;
import com.sun.enterprise.deployment.MethodDescriptor;
import com.sybase.CORBA.TypeCode;
import com.sybase.jaguar.importer.JEJBProps;
import com.sybase.jaguar.importer.JIDLMethodNames;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JMethod;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.packager.ejbjar.JRemoteClassLoader;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.Repository;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashSet;

public class JEjbDescriptorBuilder implements JEJBProps
{
  JComponent _component;

  public JEjbDescriptorBuilder( JComponent comp )
  {
    _component = comp;
  }

 

  /**
   * Loads the component's home and remote interfaces and reflects their public methods. For each
   * method the component knows as a JMethod, it adds that method's J2EE roles as permissions and,
   * for container-managed transactions, its transaction type. Every failure is printed, and
   * processing goes on with whatever succeeded.
   */
  public static void addMethodAttributes(JRepository rep, JComponent comp, EjbDescriptor descriptor)
  {
      
      
      String homeClassName = comp.getProperty("com.sybase.jaguar.component.ejb.home");
      String remoteClassName = comp.getProperty("com.sybase.jaguar.component.ejb.remote");
 
      Class remoteClass = null;
      Class homeClass = null;
      
      // Create an Jaguar Comp Class loader
          String [] stringArray = new String [0];
          ListHolder emptyListHolder = new ListHolder();
          
          String [] CompMetaObjects = new String [0];
          
          // Repository key of the component, written as package/component, e.g. "Pkg/Comp".
          String compName = comp.getParentPackage().getName() +"/"+comp.getName();
          
          
          JRemoteClassLoader compClassLoader = null;
          
          try {
              Repository repo =   rep.getJaguarRepository();
                  
              
              
              // Lists the component's files from the repository, passing an empty string array and
              // holder; the returned list is what the class loader is built from.
              String [] classData = repo.files ("Component", compName , stringArray, emptyListHolder);
             compClassLoader = new JRemoteClassLoader(classData, repo);
              
          }catch(Exception ee){
              System.out.println("Exception processing method-permissions: " + ee);
          }
          
      
      // If the loader could not be built it is still null here, so both loadClass calls fail, the
      // failures are printed and both classes stay null, which skips both method passes below.
      try {
          homeClass = compClassLoader.loadClass(homeClassName, true );
      }catch(Exception ee){
          System.out.println("Exception processing method-permissions: " + ee);
      }
      
      try {
          remoteClass = compClassLoader.loadClass(remoteClassName, true);
      }catch(Exception ee){
          System.out.println("Exception processing method-permissions: " + ee);
      }
     
      // We woud want to now process the Class, so that we can set its empty method
      // with the roles appropriately
      
      // Set the Home Permissions
      
      if(homeClass != null){
          Method [] homeMethods = null;
          JIDLMethodNames idlMethodNames = null;
          
          try {
              
              homeMethods = homeClass.getMethods();
              // The name table is built from the whole method array; if only this constructor
              // fails, the loop still runs and passes a null table to getMethodFromReflect.
              idlMethodNames = new JIDLMethodNames( homeMethods );
              
          }catch(Throwable e){
              System.out.println("Exception" + e);
          }
          if(homeMethods != null)
          for (int i = 0 ; i < homeMethods.length; i++ ){
              
              // Passed true in this home pass and false in the remote pass; a method with no
              // matching JMethod gets neither permissions nor a transaction.
              JMethod meth = comp.getMethodFromReflect(homeMethods[i], idlMethodNames, true);
              
              if(meth != null){
                  
                  Class [] parameters = homeMethods[i].getParameterTypes();
                  String [] params = null;
                  
                  if(parameters != null){
                      // Reflection gives an empty array for a no-argument method, so params is
                      // then empty rather than null. Class.getName gives names such as
                      // "java.lang.String" or "int", so create(String, int) yields
                      // {"java.lang.String", "int"}.
                      params = new String[parameters.length];
                      
                      for (int j = 0; j < parameters.length; j++){
                          params[j] = parameters[j].getName();
                      }
                  }
                  
                  // Identifies the method by name, parameter types and the "Home" interface; the
                  // second argument is left empty.
                  MethodDescriptor methodDesc = new MethodDescriptor(homeMethods[i].getName(),"", params, "Home");
                 
                Enumeration roles = meth.getJ2EERoles().elements();
                  while(roles.hasMoreElements()){
                     // Each role the JMethod lists is granted permission on this one method.
                     descriptor.addPermissionedRoleFor( RIConverter.getRole(roles.nextElement()), methodDesc); 
                  }
                
                  // A transaction is set only when the component uses container-managed
                  // transactions and the method has a non-empty type; the ContainerTransaction
                  // gets an empty description.
                  if(!comp.isJ2EEBeanManaged()){
                    String transAtribute = meth.getJ2EEContainerTransactionType();
                    if((transAtribute != null) && (!transAtribute.equals(""))) {
                       ContainerTransaction transToSet =  new ContainerTransaction(transAtribute, "");
                       descriptor.setContainerTransactionFor(methodDesc,transToSet);
                    }
                  }
              }
              
             
              
          }
      }
      
      // Set the Remote Permission
      
      if(remoteClass != null){
          Method [] remoteMethods = null;
          JIDLMethodNames idlMethodNames = null;
          
          try {
              
              remoteMethods = remoteClass.getMethods();
              idlMethodNames = new JIDLMethodNames( remoteMethods );
              
          }catch(Throwable e){
              System.out.println("Exception" + e);
          }
          if(remoteMethods != null)
          for (int i = 0 ; i < remoteMethods.length; i++ ){
              
              // Follows the same steps as the home pass, with false passed for the remote
              // interface and the method descriptor tagged "Remote".
              JMethod meth = comp.getMethodFromReflect(remoteMethods[i], idlMethodNames, false);
              
              if(meth != null){
                  
                  Class [] parameters = remoteMethods[i].getParameterTypes();
                  String [] params = null;
                  
                  if(parameters != null){
                      params = new String[parameters.length];
                      
                      for (int j = 0; j < parameters.length; j++){
                          params[j] = parameters[j].getName();
                      }
                  }
                  
                  MethodDescriptor methodDesc = new MethodDescriptor(remoteMethods[i].getName(),"", params, "Remote");
                 
                Enumeration roles = meth.getJ2EERoles().elements();
                  while(roles.hasMoreElements()){
                     descriptor.addPermissionedRoleFor( RIConverter.getRole(roles.nextElement()), methodDesc); 
                  }
                
                  // Set the TransactionAttribute for the Method if needed
                  if(!comp.isJ2EEBeanManaged()){
                    String transAtribute = meth.getJ2EEContainerTransactionType();
                    if((transAtribute != null) && (!transAtribute.equals(""))) {
                        ContainerTransaction transToSet =  new ContainerTransaction(transAtribute, "");
                        descriptor.setContainerTransactionFor(methodDesc,transToSet);
                    }
                  }
              }
          }
      }
      
  
  }
  
  
  /**
   * Builds a new descriptor on each call from the component's properties. The control property
   * must be present, since equals is called on it directly.
   */
  public EjbDescriptor getDescriptor()
  {
    EjbDescriptor descriptor;
    boolean	is_session_bean = true;
    
    {
        // Only the exact value "JaguarEJB::EntityBean" gives an entity bean; any other control
        // value is treated as a session bean.
        if (_component.getProperty("com.sybase.jaguar.component.control").equals("JaguarEJB::EntityBean")== true)
        {
            // Set Entity bean properties
            is_session_bean = false;
        }
        else
        {
            // Set Session bean properties = stateless or stateful
            is_session_bean = true;
        }

        if (is_session_bean )
        {
          descriptor = new EjbSessionDescriptor();
          EjbSessionDescriptor esd = (EjbSessionDescriptor) descriptor;

          // The bean is stateless only for "JaguarEJB::StatelessSessionBean"; every other session
          // control value gives a stateful bean.
          if (_component.getProperty("com.sybase.jaguar.component.control").equals("JaguarEJB::StatelessSessionBean") == true)
          {
              esd.setStateless( true);
          }
          else
          {
              esd.setStateless( false);
          }
          
          String timeOut = _component.getProperty("com.sybase.jaguar.component.timeout");
          int timeOutVal = 0;
          
           // Now we should set the component timeOut 
          try
          {
              // Integer.valueOf throws NumberFormatException for a null or non-numeric string, so
              // "300" gives 300 while a missing or "abc" timeout gives 0.
              timeOutVal = (Integer.valueOf(timeOut)).intValue();
          }catch (NumberFormatException  numberFormatException)
          {
              timeOutVal = 0;
          }

          esd.setTimeout(timeOutVal);

        }
        else
        {
            descriptor = new EjbEntityDescriptor();
            EjbEntityDescriptor eed = (EjbEntityDescriptor )descriptor;

               String pkClass = _component.getProperty("com.sybase.jaguar.component.ejb.key");
               eed.setPrimaryKeyClassName(pkClass);
               
               boolean reentrant;
               // Reentrant only when the property is exactly "true"; values such as "TRUE" or
               // "yes" give false.
               if ( _component.getProperty("com.sybase.jaguar.component.reentrant").equals("true")) {
                   reentrant = true;
               }
               else
               {
                   reentrant = false;
               }
               
               eed.setReentrant(reentrant);
            
               String control = _component.getProperty("com.sybase.jaguar.component.control");
               String ps= _component.getProperty("com.sybase.jaguar.component.ps");
               
               // In this branch control already equals the entity value, so ps alone decides: any
               // ps other than "component" gives container-managed persistence, and "component"
               // gives bean-managed.
               if ((control.equals("JaguarEJB::EntityBean")==true) && (ps.equals("component")==false))
               {
                   // container managed bean
                   eed.setPersistenceType( EjbEntityDescriptor.CONTAINER_PERSISTENCE);    
                   
                   String	primaryKeyFieldName =  _component.getProperty("com.sybase.jaguar.component.key.field")  ;
                   // The primary key field is set only for a non-empty name; otherwise it is left
                   // unset.
                   if (primaryKeyFieldName != null && primaryKeyFieldName.length() != 0){
                       eed.setPrimaryKeyField( new FieldDescriptor( primaryKeyFieldName, "primary key field") );
                   }
                   
                   // Get from jaguar the state tc property and then we do extensive type code reflection and find out
                   // what are the defined members in the type code
                   try
                   {
                       HashSet          persistentFds = new HashSet();
                       String 	myPersistentFieldstc =  _component.getProperty("com.sybase.jaguar.component.state.tc") ;
                       
                       if (myPersistentFieldstc != null && myPersistentFieldstc.length() != 0)
                       {
                           // Each member name of the type code taken from the state.tc property
                           // becomes one cmp field, e.g. a type code with members id and name
                           // gives two FieldDescriptors.
                           TypeCode   stateObjectTC = TypeCode.get(myPersistentFieldstc);
                           
                           int	member_count = stateObjectTC.member_count();
                           
                           for(int i = 0; i < member_count; i++)
                           {
                               String	nextMemberName = stateObjectTC.member_name(i);
                               
                               persistentFds.add( new FieldDescriptor( nextMemberName, "cmp field") );
                           }
			   
                           // Set only after all members are read, so an exception inside the loop
                           // leaves the persistent fields unset rather than partly filled.
                           eed.setPersistentFields( persistentFds);
                       }
                   }
                   catch(Exception myException)
                   {
                       System.out.println("ERROR: " + myException);
                   }
                   
               }
               else
               {
                   // should use bean managed persistence instead                  
                   eed.setPersistenceType( EjbEntityDescriptor.BEAN_PERSISTENCE);
               }
               
               
               
        }
    }
            
    
    descriptor.setHomeClassName( _component.getProperty("com.sybase.jaguar.component.ejb.home"));
    descriptor.setRemoteClassName( _component.getProperty("com.sybase.jaguar.component.ejb.remote"));
    descriptor.setEjbClassName( _component.getProperty("com.sybase.jaguar.component.java.class"));
    descriptor.setName( _component.getName());
    
    // The transaction type is the string "Bean" or "Container" depending on isJ2EEBeanManaged;
    // addMethodAttributes uses the same test to skip method transactions for bean-managed
    // components.
    if (_component.isJ2EEBeanManaged()) {
        descriptor.setTransactionType("Bean"); 
    } else {
        descriptor.setTransactionType("Container");
    }

    Enumeration envProps = _component.getEnvironmentProps().elements();
 
    while (envProps.hasMoreElements())
    {
        descriptor.addEnvironmentProperty( RIConverter.getEnvironmentProperty( envProps.nextElement()));
    }
    Enumeration enumEjbRefs = _component.getEjbRefs().elements();
    while (enumEjbRefs.hasMoreElements())
    {
         // Unlike in the application client builder, link names are kept as RIConverter produced
         // them.
         descriptor.addEjbReferenceDescriptor( RIConverter.getEjbReferenceDescriptor( enumEjbRefs.nextElement()));
    }
            Enumeration enumResourceRefs = _component.getResourceRefs().elements();
            while (enumResourceRefs.hasMoreElements()) {
                // Converted resource references are added as they are, without the
                // connection-cache lookup the application client builder does.
                descriptor.addResourceReferenceDescriptor(RIConverter.getResourceReferenceDescriptor(enumResourceRefs.nextElement()));
            }
   
        
    Enumeration roleRefs = _component.getJ2EERoleRefs().elements();
    while(roleRefs.hasMoreElements()){
        descriptor.addRoleReference(RIConverter.getRoleReference(roleRefs.nextElement()));
    }

    return descriptor;
  }




}
