package com.sybase.ejb;

/**
 * All behaviour comes from EJBContext, built around the given CtsComponents.ObjectContext.
 */
public class SessionContext extends com.sybase.ejb.EJBContext implements javax.ejb.SessionContext {

  public SessionContext(CtsComponents.ObjectContext context) {
    super(context);
  }

  // Members that later versions of javax.ejb.SessionContext add: a session bean here is not a web
  // service endpoint and has no business interfaces.
  public javax.xml.rpc.handler.MessageContext getMessageContext() {
    throw new IllegalStateException("Not a web service endpoint");
  }

  public Object getBusinessObject(Class businessInterface) {
    throw new IllegalStateException("No business interface");
  }

  public Class getInvokedBusinessInterface() {
    throw new IllegalStateException("No business interface");
  }
}
