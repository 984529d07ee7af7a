/*
 * Chooses and builds the naming-context strategy for a CORBA naming context from the server
 * property com.sybase.jaguar.server.CosNaming.strategy. If the property is missing or "transient",
 * it builds a TransientNamingContext; if it is "persistent", it builds a PersistentNamingContext.
 * Any other value gives null, and so does a failed transient build.
 */
package com.sybase.CosNaming;

import org.omg.CORBA.SystemException;
import org.omg.CosNaming.NamingContext;

/**
 * Factory to create NamingContextStrategy objects. 
 *
 */
public class NamingContextFactory {

    /** Creates NamingContextStrategy for the Root.
     */
    public static NamingContextStrategy CreateNamingContext(NamingContext thisNamingContext) {
        // The root passes null as the context name, which only the persistent strategy receives.
        return init(thisNamingContext, null);
    }

    /** Creates NamingContextStrategy for all other ContextedNamingContexts.
     * strContext is the name of the object bound with this naming context.
     */
    public static NamingContextStrategy CreateNamingContext(NamingContext thisNamingContext, String strContext) {
        return init(thisNamingContext, strContext);
    }

     private static NamingContextStrategy init(NamingContext thisNamingContext, String strContext) {

        String strNCType = NamingProperties.getServerProperty("com.sybase.jaguar.server.CosNaming.strategy");

        // A missing property takes the transient branch. A value other than "transient" or
        // "persistent" skips both branches and falls through to the null return.
        if (strNCType!=null && !strNCType.equals("transient")) {
            if (strNCType.equals("persistent")) {
                if(NamingUtils.debug) System.out.print("NamingContextFactory(): Creating Persistent Naming context");

                PersistentNamingContext persistentNamingContext = 
                                            new PersistentNamingContext(thisNamingContext, strContext);

                if(NamingUtils.debug) System.out.println(DONE);

                return persistentNamingContext; 
            }
        } else {
           try {
                if(NamingUtils.debug) System.out.print("NamingContextFactory(): Creating Transient Naming context");

                // strContext is not passed here, so transient contexts ignore the bound name.
                TransientNamingContext transientNamingContext = new TransientNamingContext(thisNamingContext);

                if(NamingUtils.debug) System.out.println(DONE);

                return transientNamingContext; 

            } catch (SystemException ex) {
                // The SystemException is only printed, so the caller receives null instead of an
                // exception.
                System.out.println(ex.getMessage());
             }
        }

        // Callers must handle null here, since an unknown strategy name or a failed transient
        // build both end at this return.
        return null;
    }

    private final static String DONE = "..... Done";
}
