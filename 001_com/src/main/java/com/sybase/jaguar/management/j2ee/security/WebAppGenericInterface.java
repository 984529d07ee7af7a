package com.sybase.jaguar.management.j2ee.security;

/**
  Methods shared by all generic WEb application interfaces
*/
public interface WebAppGenericInterface
{
  /**
     The large-icon element contains the name of a file containing
     a large (32x32 pixel) JPEG or GIF image to be used to represent the
     parent element in a GUI tool. The image must specify its type
     with either a
     ".jpg" or ".gif" extension.
  */
   public String getLargeIconUri();
   /**
    * Per the contract above, the file must end in ".jpg" or ".gif".
    */
   public void setLargeIconUri( String uri);
   
   /**
   The small-icon element contains the name of a file containing
     a small (16x16 pixel) JPEG or GIF image to be used to represent the
     parent element in a GUI tool. The image must specify its type
     with either a
     ".jpg" or ".gif" extension.
  */
   public String getSmallIconUri();
   public void setSmallIconUri(String uri);
   
   
   /**
      Name is a shot String to identify the
     parent element.
   */
   public String getName();
   /**
    * The name identifies the parent element, so implementations may use it for equality.
    */
   public void setName(String name);
   
  
  /**
      Descrption o fthe parent element
  */
   public String getDescription();
   /**
    * Free text describing the parent element.
    */
   public void setDescription( String value);
    
}
