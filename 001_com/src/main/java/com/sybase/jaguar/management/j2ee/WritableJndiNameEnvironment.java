package com.sybase.jaguar.management.j2ee;

/**
 * Adds mutators to the read-only JndiNameEnvironment for the properties and EJB references it
 * exposes.
 */
public interface WritableJndiNameEnvironment extends JndiNameEnvironment
{
   /**
   Ejb references and environment properties belong to the enterprise beans and web components   
   */
   public void addEnvironmentProperty( EnvironmentProperty property );
   public void removeEnvironmentProperty( EnvironmentProperty property );
   
   public void addEjbReferenceDescriptor( EjbReferenceDescriptor descriptor);
   public void removeEjbReferenceDescriptor( EjbReferenceDescriptor descriptor);   
}
