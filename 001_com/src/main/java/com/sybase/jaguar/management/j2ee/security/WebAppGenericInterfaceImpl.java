package com.sybase.jaguar.management.j2ee.security;

/**
 * A plain holder for icon URIs, a name and a description. Unset fields stay null.
 */
public class WebAppGenericInterfaceImpl implements WebAppGenericInterface
{
    private String largeIconURI;
    private String smallIconURI;
    private String name;
    private String description;
    
  /**
     The large-icon element contains the name of a file containing
     a large (32x32 pixel) JPEG or GIF image to be used to represent the
     parent element in a GUI tool. The image must specify its type
     with either a
     ".jpg" or ".gif" extension.
  */
   public String getLargeIconUri()
   {
      return largeIconURI;
   }
   
   public void setLargeIconUri( String uri)
   {
      largeIconURI = uri;
   }
   
   /**
   The small-icon element contains the name of a file containing
     a small (16x16 pixel) JPEG or GIF image to be used to represent the
     parent element in a GUI tool. The image must specify its type
     with either a
     ".jpg" or ".gif" extension.
  */
   public String getSmallIconUri()
   {
      return smallIconURI;
   }
   
   public void setSmallIconUri(String smallIconURI)
   {
      this.smallIconURI = smallIconURI;
   }
   
   
   /**
      Name is a short String to identify the
     parent element.
   */
   public String getName()
   {
      return name;
   }
   
   public void setName(String name)
   {
      this.name = name;
   }
   
  
  /**
      Descrption o fthe parent element
  */
   public String getDescription()
   {
      return description;
   }
   
   public void setDescription( String value)
   {
      description = value;
   }

   /**
    * Null icons and a null description are left out of the output. The name is always printed,
    * including "null".
    */
   public String toString()
   {
      String res = "";
      if( largeIconURI != null)
         res += " \n largeIconURI "+largeIconURI;
      if( smallIconURI != null)
         res += " \n smallIconURI "+smallIconURI;
      // This line is unconditional, so a missing name shows as " name null".
      res += " \n name "+name;
      if( description != null)
         res += " \n description "+description;
      
      return res;
   }
    
}
