/*
 * Resolves a JNDI Reference into a remote object: it forces the initial context factory to
 * com.sybase.ejb.InitialContextFactory, reads the Reference's "url" address, and looks that string
 * up through a new InitialContext.
 */
package com.sybase.CosNaming.AppClientFactory;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

public class IIOPObjectFactory
implements ObjectFactory
{
  public static final boolean debug = false;

  Hashtable env = new Hashtable();

  public Object getObjectInstance(Object ref,
                                  Name     jndiName,
                                  Context  nameCtx,
                                  Hashtable environment)
                                    throws Exception
  {
    // Writes into the caller's environment table itself, so the setting stays there after the
    // call.
    environment.put(
      "java.naming.factory.initial",
      "com.sybase.ejb.InitialContextFactory"
    );

    InitialContext ic =
      new InitialContext( environment );

    Reference _ref = (Reference) ref;

    String url = (String) _ref.get("url").getContent();

    return ic.lookup(url);
  }
}
