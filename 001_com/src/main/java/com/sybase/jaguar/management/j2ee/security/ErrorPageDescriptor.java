/*
 * Describes an error page as a location paired with either a numeric error code or an exception
 * type.
 */
package com.sybase.jaguar.management.j2ee.security;

public interface ErrorPageDescriptor
{
   
   public int  getErrorCode();
   public void setErrorCode(int code);
   
   public String  getExceptionType();
   public void setExceptionType(String value);
   
   public String getLocation();

   public void setLocation( String value);
   
}
