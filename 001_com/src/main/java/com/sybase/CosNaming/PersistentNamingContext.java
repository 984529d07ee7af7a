/*
 * Stores CosNaming bindings as objects in an LDAP directory through JNDI, so that they outlive the
 * server process. Every instance opens its own DirContext from one static environment that is read
 * once from server properties, and that same table is the lock for the synchronized directory
 * calls. _bind stores a two-entry Hashtable holding the stringified reference and the binding
 * type; _resolve reads it back and rebuilds a reference; _unbind resolves first to learn the type
 * before deleting. Names are lower-cased first, and a name containing a comma is taken as a whole
 * DN instead of one cn under modBase.
 */
package com.sybase.CosNaming;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.Profile;

import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.InvalidAttributesException;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.BindingTypeHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;

/**
 * A Persistent implementation of a strategy for implementing a NameServer.
 * The primary difference between a Transient and Persitent ( LDAP ) implementation
 * is that a Persistent NameServer requires a persistent backing store between
 * activations of the server process.  Currently this backing store is LDAP.
 *
 * @see com.sybase.CosNaming.NamingContextStrategy
 * @see com.sybase.CosNaming.TransientNamingContext
 *
 */
public class PersistentNamingContext implements NamingContextStrategy {
  /**
   * Returned by _resolve for an empty name id, marked as a naming context; it stays null when the
   * no-argument constructor is used.
   */
  public NamingContext initialContext;
  PersistentBindingIterator persistantBindingIterator;
  private ORB orb;
  /**
   * Counts instances created; each constructor increments it and copies the new value into
   * instanceKey, so the first instance gets 1. The key only appears in debug output.
   */
  static int totalinst;
  int instanceKey = -1;
  public static String INITCTX ="com.sun.jndi.ldap.LdapCtxFactory";
  /**
   * Stays null when the directory connection cannot be opened, because the constructors only print
   * the NamingException.
   */
  DirContext ctx;
  /**
   * DN of this context; null for the root, in which case entry() yields a bare cn. _bind sets it
   * to the first comma-containing name it sees while it is still null.
   */
  String modBase;
  /**
   * Shared by all instances: it holds the connection settings and is also the monitor for the
   * synchronized directory calls.
   */
  private static Hashtable env = new Hashtable (5,0.75f);
  
  static {    
    // Filled once at class load, so changes to the server properties afterwards are not picked up;
    // the URL, manager DN and password come from those properties, with simple authentication.
    env.put(Context.INITIAL_CONTEXT_FACTORY, INITCTX);
    env.put(Context.PROVIDER_URL, NamingProperties.getServerProperty("com.sybase.jaguar.server.CosNaming.ldapurl"));
    env.put(Context.SECURITY_AUTHENTICATION, "simple");
    env.put(Context.SECURITY_PRINCIPAL, NamingProperties.getServerProperty("com.sybase.jaguar.server.CosNaming.mgrdn"));
    env.put(Context.SECURITY_CREDENTIALS, NamingProperties.getServerProperty("com.sybase.jaguar.server.CosNaming.mgrpwd"));   
  }
/**
 * Creates a PeristentNamingContext with a null initial context.
 */
public PersistentNamingContext() {
  totalinst++;
  instanceKey = totalinst;

  try {
    // Any connection problem is printed to stderr and construction still succeeds.
    ctx = new InitialDirContext(env);
  } catch (NamingException e) {
    System.err.println("Cannot get initial Context.");
  }
    
}
/** 
 * This constructor creates Persistent naming context with a CORBA defined initial context.
 * @param initCxt is a NamingContext.
 */
public PersistentNamingContext(NamingContext initCxt) {
  totalinst++;
  instanceKey = totalinst;

  this.initialContext = initCxt;
  // initialize the LDAP connection 
  try {  
    ctx = new InitialDirContext(env);      
  } catch (NamingException e) {
    System.err.println("Cannot get initial Context.".concat(String.valueOf(e)));
  }
}
/**
 * This constuctor creates a Persistent naming context with a user defined LDAP Context
 * @param initCxt is a NamingContext.
 * @param dn is a String containing the LDAP Context.
 */  
public PersistentNamingContext(NamingContext initCxt, String dn){
  totalinst++;
  instanceKey = totalinst;

  this.initialContext = initCxt;   
  // Bindings made through this instance go under this DN, as entry() shows.
  modBase = dn;
  // initialize the LDAP connection 
  try { 
    ctx = new InitialDirContext(env);      
  } catch (NamingException e) {
    System.err.println("Cannot get initial Context.".concat(String.valueOf(e)));
  }     
}    
/**
 * The DN of a name's entry: cn=name in this context's DN, or, for the root context, which has
 * none, under the directory's base.
 */
private String entry(String name) {
  // For example, entry("foo") gives "cn=foo, ou=x" when modBase is "ou=x", and "cn=foo" when
  // modBase is null.
  return modBase == null ? "cn=" + name : "cn=" + name + ", " + modBase;
}
/**
 * This method binds a name to an object reference and specifies how the reference
 *  is to be bound.  This is done using by means the LDAP API.
 * @see Context
 * @see BindingType
 * @param nc A name component
 * @param obj A Java IDL defined object
 * @param bindingType Either Binding Type of 0 or 1, 0 being of type Object,
 * 1 being of type ncontext.
**/
public final void _bind(NameComponent nc, org.omg.CORBA.Object obj,
		  BindingType bindingType) throws SystemException {
	try {
	  
		NameComponent tempNc[] = new NameComponent[1];
		tempNc[0] = nc;

		// convert name to lower case to make it case-insensitive
		tempNc = NamingUtils.NameComponentToLowerCase(tempNc);

		// canonicalize the name because RDN matching must be byte-to-byte to find match
		String name = NamingUtils.NameComponentToString( tempNc );
		// The stored object: "Object" holds the stringified reference and "BindingType" holds the
		// type as a decimal string, such as "1" for ncontext. _resolve parses exactly these two
		// keys.
		Hashtable bindings = new Hashtable (2);
		Binding binding = new Binding( tempNc, bindingType );
		ORB oref = new com.sybase.CORBA.ORB();
		// the bound object must be an ObjectRef
		ObjectRef jObj = (ObjectRef) obj;
		String reference = oref.object_to_string(obj);
		bindings.put("Object", oref.object_to_string(obj));
		bindings.put("BindingType", Integer.toString(bindingType.value()));
		if ( NamingUtils.debug ) {
			System.err.println("PersistentNamingContext: Instance Key: "+instanceKey);
			System.err.print("PersistentNamingContext._bind()");
			System.err.println("Name to be bound: "+name);
			System.err.println("Object: "+obj);
			System.err.println("BindingType: "+bindingType.value());
		}
		String bindName;
		// if we have a name with a comma then this name should be interpreted as
		// a name in context of a subcontext of the modBase DN.  Therefore,
		// each rdn in the name 1st tokenised by ',' and ...then
		// the subcontext created.
		if (name.indexOf(",") > -1) {
			// initialize modBase if null
			if (modBase == null) modBase = name;			
			
			if ( NamingUtils.debug ) {
		    	  				System.err.println("PersistentNamingContext.bind():LdapContext: " + modBase);			
			}
			
			// create and bind all the subcontexts innDN
	
			StringTokenizer SCut = new StringTokenizer(name, ",");
			//here we reconstruct the DN starting with the TLD in case 
			//the context has to be built from scratch i.e cosnaming, orbname1, orbname, acme
			String fullDN = null;
			// Reverses the token order. For "a,b,c", fullDN becomes "a", then "b,a", then "c,b,a".
			while (SCut.hasMoreTokens()) {
				if (fullDN == null) {
					fullDN = SCut.nextToken();
				}
				else {
					fullDN = new StringBuffer(String.valueOf(SCut.nextToken())).append(",").append(fullDN).toString();
				}
			}
			
			StringTokenizer StCut = new StringTokenizer(fullDN, ",");
			//For each token : create a subcontext object in LDAP.  
			String tempDN = null;
			// Walks the reversed tokens and rebuilds the DN one level at a time, top first. For
			// "c,b,a" it creates "c", then "b,c", then "a,b,c", so each parent exists before its
			// child and the last one created is the full name.
			while (StCut.hasMoreTokens()) {
				if (tempDN == null) {
					tempDN = StCut.nextToken();
				}
				else {
					tempDN = new StringBuffer(String.valueOf(StCut.nextToken())).append(",").append(tempDN).toString();
				}
				if ( NamingUtils.debug ) {
	     				System.err.println("PersistentNamingContext.bind():Binding Context" + tempDN);			
				}
				// Failures here, such as a level that already exists, are printed and skipped, so
				// the loop goes on to the deeper levels.
				try {
						  
					synchronized (env) {
						DirContext iCtx = ( DirContext ) ctx.createSubcontext(  tempDN ); 
					}


				}
				catch (Exception npde) {		     

			     		System.err.println("Error in binding Ldap Context:" + tempDN);			
			     		if ( NamingUtils.debug ) {
						npde.printStackTrace();
			     		}
				}
			}
			if ( NamingUtils.debug ) {
	     				System.err.println("PersistentNamingContext.bind():LdapContext: " + tempDN);			
			}
			// finally bind the Object at tempDN context
			ctx.rebind(tempDN, bindings);
		}
		else {
			// assuming modBase is the context in which we bind the object
			bindName = entry(name);
			// bind object
			synchronized (env) {
		            ctx.bind(bindName, bindings); 
		      	}      	
		}
	} catch (InvalidAttributesException iae) {
	     	System.err.println("PersistentNamingContext._bind():Invalid attribute specified.".concat(String.valueOf(iae)));
	} catch (NamingException ne) {
	     	if ( NamingUtils.debug ) {
			System.err.println("PersistentNamingContext._bind(): problem binding ".concat(String.valueOf(ne)));
	     	}
	     	// Any other directory failure reaches the CORBA caller as PERSIST_STORE.
	     	throw new org.omg.CORBA.PERSIST_STORE("PersistentNamingContext._bind(): problem binding ".concat(String.valueOf(ne)));
	}
}
/**
 * Resolves a name to an object reference and resolution is done by means of the
 * LDAP API
 * @see Context
 * @param nc A name component
 * @param bindingType Either Binding Type of 0 or 1, 0 being of type Object,
 * 1 being of type ncontext.
**/
public final org.omg.CORBA.Object _resolve( NameComponent nc,
				  org.omg.CosNaming.BindingTypeHolder bindingType )
	  throws SystemException {

	String name =null;
	String bindName =null;		
	Object obj = null;

	// verify to see if the arg passed is the initial naming ctx (eg ""/)
	if ( nc.id.length() == 0 ) {
	    bindingType.value = BindingType.ncontext;
	    return initialContext;
	}

	// convert name to lower case to make it case-insensitive
	NameComponent tempNc[] = new NameComponent[1];
	tempNc[0] = nc;
	tempNc = NamingUtils.NameComponentToLowerCase(tempNc);

	name = NamingUtils.NameComponentToString( tempNc );
	if ( NamingUtils.debug ) {
		System.err.println("PersistenNamingContext: Instance Key: "+instanceKey);
		System.err.println("PersistentNamingContext._resolve(): name: " + name );
		System.err.println("PersistentNamingContext._resolve(): LdapContext " + modBase);
	}
	// if we have a name with a comma then this name should be interpreted as
	// a name in context of a subcontext of the modBase DN.  Therefore,
	// each rdn in the name is tokenised by ',' and resolved
	if (name.indexOf(",") == -1) {
		bindName = entry(name);
	}
	else {
		bindName = name;
	}
	// resolve the object
	try{
		synchronized (env) {
		    obj = ctx.lookup(bindName);
		     if (NamingUtils.debug ) {		    
		    		System.err.println("PersistentNamingContext._resolve: Bound object:" + obj );
		     }
		}
	} catch (NamingException ne) {
	      if (NamingUtils.debug ) {
		  	System.err.println("PersistentNamingContext._resolve():Exception in resolve: " + ne);
	      }
	      // Any lookup failure, including a name that is not bound, yields null rather than an
	      // exception.
	      return null;
	}

	if ( obj == null )
	    return null;

	com.sybase.CORBA.ORB oref = new com.sybase.CORBA.ORB();
	org.omg.CORBA.Object objRef;
	// Only the Hashtable form written by _bind is decoded; any other stored object resolves to
	// null.
	if ( obj instanceof Hashtable ) {
		Hashtable bind = (Hashtable)obj;
		synchronized (env){
			String object = (String)bind.get("Object");
			// Parses the decimal string written by _bind back into a BindingType, which is then
			// reported through the holder.
			BindingType type = BindingType.from_int( new Integer ((String)bind.get("BindingType")).intValue());
			ObjectRef jObj = (ObjectRef)oref.string_to_object(object);
			// Returns a new ObjectRef with its own profile array; the array elements are the same
			// Profile objects that were parsed from the string.
			ObjectRef jObj2 = new ObjectRef(jObj._type, jObj);
			Profile [] temp = jObj._profiles;
			Profile [] profile = new Profile[temp.length];
			for (int i = 0; i < temp.length; i++) {
				profile[i] = temp[i];
			}
			jObj2._profiles  = profile;
			bindingType.value = type;
			objRef= jObj2;
		}
		return objRef;
	}
	return null;
}
/**
 * Unbinds an object reference from a name context. 
 * @see Context
 * @param nc A name component
**/
public final org.omg.CORBA.Object _unbind(NameComponent nc)
      throws SystemException {

    if ( NamingUtils.debug ) {
        System.err.println("PersistenNamingContext: Instance Key: "+instanceKey);
    	System.err.println("PersistentNamingContext._unbind() ");
    }

    org.omg.CORBA.Object obj = null;
    NameComponent tempNc[] = new NameComponent[1];
    BindingTypeHolder bth = new BindingTypeHolder();
    tempNc[0] = nc;
    // convert name to lower case to make it case-insensitive
    tempNc = NamingUtils.NameComponentToLowerCase(tempNc);

    String name = NamingUtils.NameComponentToString( tempNc );
    try {
	    // Resolving first tells the binding type. If nothing resolves, the holder keeps its
	    // default value instead of ncontext, and the else branch runs.
	    obj = _resolve( nc, bth );
	    String bindName;
	    if (bth.value == BindingType.ncontext) {
	    	try {
	    		// A naming context is removed as a directory subcontext, using the same comma rule
	    		// as _bind to choose its DN.
	    		ctx.destroySubcontext(name.indexOf(",") == -1 ? entry(name) : name);
	    	}
	    	catch (NamingException ne) {
	    		System.err.println("PersistentNamingContext._unbind(): unable to destroy context: ".concat(String.valueOf(ne)));		
	    	}
	}	
    	else {
   	    	// Plain objects are unbound at the cn entry under modBase.
   	    	bindName = entry(name);
            	ctx.unbind(bindName);
        
	}
    } catch (NamingException ne) {
    		System.err.println("PersistentNamingContext._unbind(): naming exception".concat(String.valueOf(ne)));
    		return null;
    	}
    
    // The reference resolved before removal, or null if the name did not resolve.
    return obj;
}
/**
 * This method stores a set of bindings into BindingListHolder and returns the rest through 
 * the the BindingIteratorHolder. It allows the retreival of many bindings. 
 * @param how_many The number of Bindings to be list. 
 * @param bindingList A holder for all retrieved bindings.
 * @param bindingIterator A binding iterator used to iterate through the rest of the bindings.
**/
public final void _list(int how_many,
		  BindingListHolder bindingList,
		  BindingIteratorHolder bindingIterator)	throws SystemException {
    // The iterator fills bindingList with up to how_many bindings and is then handed back so that
    // the caller can fetch the rest.
    BindingIteratorImpl bind;

    bind = new  BindingIteratorImpl(this);
    bind.next_n( how_many, bindingList );
    bindingIterator.value = bind; 
}
/**
 * Does nothing; this naming context cannot be destroyed.
**/
public final void _destroy ()
    throws SystemException {
    //you cannot destroy this context
  } 

/**
 * Reports non-empty without querying the directory.
 */
public boolean _not_empty(){
	return true;
}

public Object getObjectBindings(){
	try {
		// Lists under modBase, or under the empty name, which is the root of the provider URL, for
		// the root context. It returns the JNDI enumeration, not a Hashtable, and null on failure.
		return ctx.listBindings(modBase == null ? "" : modBase);
	}catch (NamingException ne) {
    		System.err.println("PersistentNamingContext: getObjectBindings: naming exception".concat(String.valueOf(ne)));
    		return null;
    	}
}

}
