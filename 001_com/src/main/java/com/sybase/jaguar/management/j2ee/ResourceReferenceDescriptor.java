/*
 * Extends an environment property with the authorization text and keeps the JNDI name in the
 * inherited value; the principal and mail getters only return their fields.
 */
package com.sybase.jaguar.management.j2ee;

/**
 * A component's reference to a resource of a type, with the JNDI name it is bound at (the value)
 * and who signs on to it (Container or Application). Unset values read as "".
 */
public class ResourceReferenceDescriptor extends EnvironmentProperty
{
   /** The two authorization values: the container signs on, or the application does. */
   public static final String CONTAINER_AUTHORIZATION = "Container";
   public static final String APPLICATION_AUTHORIZATION = "Application";

   private String authorization;
   /**
    * The repository's resource-ref properties name neither, so both stay null.
    */
   private ResourcePrincipal resourcePrincipal;
   private MailConfiguration mailConfiguration;

   public ResourcePrincipal getResourcePrincipal()
   {
      return resourcePrincipal;
   }

   public MailConfiguration getMailConfiguration()
   {
      return mailConfiguration;
   }

   public String getAuthorization()
   {
      if( authorization == null )
         authorization = "";
      return authorization;
   }

   public void setAuthorization( String value)
   {
      // Any text is kept; it is not checked against the two constants.
      authorization = value;
      changed();
   }

   public String getJndiName()
   {
      // Same text as getValue; setJndiName writes it through setValue, which calls changed.
      return getValue();
   }

   public void setJndiName( String value)
   {
      setValue( value);
   }

   public String toString()
   {
      return "Resource-Ref: " + getName() + "@" + getType() + "@" + getJndiName() + "@" + getAuthorization();
   }
}
