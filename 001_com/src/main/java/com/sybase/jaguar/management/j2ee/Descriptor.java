/*
 * Holds the four strings that every descriptor shares. Each getter turns a null into "" and keeps
 * it. Each setter calls changed after storing its value, and the subclasses' setters do the same.
 */
package com.sybase.jaguar.management.j2ee;

/**
 * Base of the management copies of the deployment descriptors: a name, a description and two
 * icons. Unset values read as "".
 */
public abstract class Descriptor
{
   private String name;
   private String description;
   private String largeIconUri;
   private String smallIconUri;

   public Descriptor()
   {
   }

   /**
    * Sets name and description directly, without calling changed.
    */
   public Descriptor( String name, String description)
   {
      this.name = name;
      this.description = description;
   }

   public String getName()
   {
      // After setName(null), getName returns "" and stores it.
      if( name == null )
         name = "";
      return name;
   }

   public void setName( String value)
   {
      name = value;
      changed();
   }

   public String getDescription()
   {
      if( description == null )
         description = "";
      return description;
   }

   public void setDescription( String value)
   {
      description = value;
      changed();
   }

   public String getLargeIconUri()
   {
      if( largeIconUri == null )
         largeIconUri = "";
      return largeIconUri;
   }

   public void setLargeIconUri( String uri)
   {
      largeIconUri = uri;
      changed();
   }

   public String getSmallIconUri()
   {
      if( smallIconUri == null )
         smallIconUri = "";
      return smallIconUri;
   }

   public void setSmallIconUri( String uri)
   {
      smallIconUri = uri;
      changed();
   }

   /**
    * Called after each change. Nothing listens to the management copies of the descriptors, so
    * there is no one to tell.
    */
   protected void changed()
   {
   }

   public String toString()
   {
      // Name and description are joined by one space, so with both unset the result is a single
      // space.
      return getName() + " " + getDescription();
   }
}
