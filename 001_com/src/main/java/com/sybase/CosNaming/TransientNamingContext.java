/*
 * Keeps bindings in an in-memory Hashtable, so they are lost when the process ends. Keys are
 * lower-cased stringified names, and values are JagBindingContainer objects pairing the Binding
 * with the bound object. Every access to the table is synchronized on it. _resolve returns a copy
 * of the stored reference, _unbind removes and returns the stored one, and getObjectBindings gives
 * iterators a shallow clone to walk.
 */
package com.sybase.CosNaming;

import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.Profile;

import java.util.Hashtable;

import org.omg.CORBA.SystemException;
import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.BindingTypeHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;

/**
 *
 * A Transient implementation of a strategy for implementing a NameServer.
 * The primary difference between a Transience and Persistent ( LDAP ) implementation
 * is that a Transient NameServer does not require a persistent backing store between 
 * activations of the server process.  
 * 
 * @see com.sybase.CosNaming.NamingContextStrategy
 * @see com.sybase.CosNaming.PersistentNamingContext
 * 
 */


public class TransientNamingContext implements NamingContextStrategy {
  /**
   * Returned by _resolve for an empty name id; it is null with the no-argument constructor.
   */
  public NamingContext initialContext;
  TransientBindingIterator transientBindingIterator;
  /**
   * Key is the lower-cased name string, so "Foo" and "foo" map to the same entry.
   */
  private Hashtable ObjectBindings = new Hashtable();
    
/**
 * Creates a TransientNamingContext with a null initial context.
 */
  
  public TransientNamingContext() { }

  /** 
   * This constructor creates Transient naming context with a CORBA defined initial context.
   * @param initCxt is a NamingContext.
   */
  public TransientNamingContext(NamingContext initCxt) { 
    initialContext = initCxt;
  }
  
  /**
   * This method binds a name to an object reference and specifies how the reference
   * is to be bound.
   * @see BindingType
   * @param nc A name component
   * @param obj A Java IDL defined object
   * @param bindingType Either Binding Type of 0 or 1, 0 being of type Object,
   *		  1 being of type ncontext.
   **/
  public final void _bind(NameComponent nc, org.omg.CORBA.Object obj,
		  BindingType bindingType) throws SystemException {

    NameComponent tempNc[] = new NameComponent[1];
    tempNc[0] = nc;
    
    // convert name to lower case to make case-insensitive
    tempNc = NamingUtils.NameComponentToLowerCase(tempNc);
    
    String name = NamingUtils.NameComponentToString( tempNc );
    // The Binding keeps the lower-cased component, so listings show names in lower case.
    Binding binding = new Binding( tempNc, bindingType );
    JagBindingContainer jbc = new JagBindingContainer( binding, obj );

    Object oldObj = null;
    synchronized(ObjectBindings) {
      // put replaces any existing binding under the same name without error, unlike the LDAP
      // version's bind.
      oldObj = ObjectBindings.put( name, jbc );
    }
  }
  
  /**
   * Resolves a name to an object reference.
   * @param nc A name component
   * @param bindingType Either Binding Type of 0 or 1, 0 being of type Object,
   *		  1 being of type ncontext.
   **/
  public final org.omg.CORBA.Object _resolve( NameComponent nc, 
				    BindingTypeHolder bindingType )
    throws SystemException {

    JagBindingContainer jbc = null;
    String name =null;

    // verify to see if the arg passed is the initial naming ctx (eg ""/)
    if ( nc.id.length() == 0 ) {
      bindingType.value = BindingType.ncontext;
      return initialContext;
    }

    NameComponent tempNc[] = new NameComponent[1];
    tempNc[0] = nc;

    // convert name to lower case to make case-insensitive
    tempNc = NamingUtils.NameComponentToLowerCase(tempNc);
    
    name = NamingUtils.NameComponentToString( tempNc );

    org.omg.CORBA.Object objRef = null;
    // The copy is made while holding the lock, so a concurrent unbind cannot affect it. The caller
    // gets a new ObjectRef and a new array of Profile objects built from the stored ones.
    synchronized( ObjectBindings ) {
      jbc = (JagBindingContainer)ObjectBindings.get( name );
      if(jbc != null) {
        ObjectRef objOld = (ObjectRef) jbc.objectRef;
        ObjectRef objNew = new ObjectRef(objOld._type, objOld);
        Profile [] temp = objOld._profiles;
        Profile [] profile = new Profile[temp.length];
        for (int i = 0; i < temp.length; i++) {
          profile[i] = new Profile(temp[i]);
	}    
        objNew._profiles  = profile;
        objRef = objNew;
      }
    }
    
    // An unknown name returns null and leaves the holder unchanged.
    if ( jbc == null )
      return null;
    
    // The type recorded at bind time, as passed to _bind.
    bindingType.value = jbc.binding.binding_type;
    return objRef; //done in a synchronized block above
  }

  /**
   * Unbinds an object reference from a name context. 
   * @param nc A name component
   **/
  public final org.omg.CORBA.Object _unbind(NameComponent nc)
	  throws SystemException {
    JagBindingContainer jbc = null;
    NameComponent tempNc[] = new NameComponent[1];
    tempNc[0] = nc;

    // convert name to lower case to make it case-insensitive
    tempNc = NamingUtils.NameComponentToLowerCase(tempNc);

    String name = NamingUtils.NameComponentToString( tempNc );
    synchronized( ObjectBindings ) {
      // Removes the entry and returns the stored reference itself, not a copy, or null if the name
      // was not bound.
      jbc = (JagBindingContainer) ObjectBindings.remove( name );
    }

    if ( jbc == null )
      return null;
    
    return jbc.objectRef;
  }

  /**
   * This method stores a set of bindings into BindingListHolder and returns the rest via 
   * the the BindingIteratorHolder. It allows the retreival of many bindings. 
   * @param how_many The number of Bindings to be list. 
   * @param bindingList A holder for all retrieved bindings.
   * @param bindingIterator A binding iterator used to iterate through the rest of the bindings.
   **/

  public final void _list(int how_many,
		  BindingListHolder bindingList,
		  BindingIteratorHolder bindingIterator)	throws SystemException {
    BindingIteratorImpl bind;

    // The iterator fills bindingList with up to how_many bindings and is returned for the rest.
    bind = new  BindingIteratorImpl(this);
    bind.next_n( how_many, bindingList );
    bindingIterator.value = bind; 
  }
  public final void _destroy ()
    throws SystemException {
    //you cannot destroy this context
  } 

    public Object getObjectBindings(){
      // Hashtable.clone is shallow: the table is new, but the JagBindingContainer values are
      // shared with this context.
      return ObjectBindings.clone();
    }

  public boolean _not_empty(){
    // Empty exactly when no bindings are stored.
    if(ObjectBindings.isEmpty())
      return false;
    else
      return true;
  }
}
