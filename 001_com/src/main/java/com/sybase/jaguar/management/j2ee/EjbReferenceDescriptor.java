/*
 * Adds four bean strings to an environment property. Each reads as "" when null, and each setter
 * calls changed. The JNDI name has no field of its own: it is the inherited value.
 */
package com.sybase.jaguar.management.j2ee;

/**
 * A component's reference to an enterprise bean: the name the component uses, the bean's type
 * (Session or Entity) and interfaces, the JNDI name it is bound at (the value), the ejb-link of the
 * bean it links to, and the application server component it maps to. Unset values read as "".
 */
public class EjbReferenceDescriptor extends EnvironmentProperty
{
   private String homeClassName;
   private String remoteClassName;
   private String linkName;
   private String jaguarLink;

   public String getHomeClassName()
   {
      if( homeClassName == null )
         homeClassName = "";
      return homeClassName;
   }

   public void setHomeClassName( String value)
   {
      homeClassName = value;
      changed();
   }

   public String getRemoteClassName()
   {
      if( remoteClassName == null )
         remoteClassName = "";
      return remoteClassName;
   }

   public void setRemoteClassName( String value)
   {
      remoteClassName = value;
      changed();
   }

   public String getJndiName()
   {
      // Same text as getValue; setJndiName likewise goes through setValue and its changed call.
      return getValue();
   }

   public void setJndiName( String value)
   {
      setValue( value);
   }

   public String getLinkName()
   {
      if( linkName == null )
         linkName = "";
      return linkName;
   }

   public void setLinkName( String value)
   {
      linkName = value;
      changed();
   }

   public String getJaguarLink()
   {
      if( jaguarLink == null )
         jaguarLink = "";
      return jaguarLink;
   }

   public void setJaguarLink( String value)
   {
      jaguarLink = value;
      changed();
   }

   public String toString()
   {
      // With name "ejb/Acct", type "Session", JNDI name "Acct" and no link, this gives "Ejb-Ref:
      // ejb/Acct@Session@Acct@".
      return "Ejb-Ref: " + getName() + "@" + getType() + "@" + getJndiName() + "@" + getJaguarLink();
   }
}
