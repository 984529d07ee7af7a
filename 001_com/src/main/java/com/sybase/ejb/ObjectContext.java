package com.sybase.ejb;

/**
 * Object context interface combining <code>CtsComponents.ObjectContext</code>
 * with <code>ObjectContextOperations</code>.
 **/
public interface ObjectContext extends CtsComponents.ObjectContext, org.omg.CORBA.Object, ObjectContextOperations
{
}
