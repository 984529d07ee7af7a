package com.sybase.ejb;

/**
 * All behaviour comes from EJBContext, built around the given CtsComponents.ObjectContext.
 */
public class SessionContext extends com.sybase.ejb.EJBContext implements javax.ejb.SessionContext {

  public SessionContext(CtsComponents.ObjectContext context) {
    super(context);
  }
}
