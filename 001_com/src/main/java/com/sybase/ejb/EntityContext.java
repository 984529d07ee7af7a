/*
 * Adapts an ObjectContext to the EJB entity-context interface through EJBContext.
 */
package com.sybase.ejb;

public class EntityContext extends EJBContext implements javax.ejb.EntityContext {
  public EntityContext(CtsComponents.ObjectContext context) {
    super(context);
  }
}
