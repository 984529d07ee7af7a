/*
 * Holds an int error code, an exception type and a location, and reads null strings back as empty.
 * The signifier methods turn those fields into one string and back. A numeric string sets the
 * code, and any other string sets the exception type.
 */
package com.sybase.jaguar.management.j2ee.security;

import java.io.Serializable;

public class ErrorPageDescriptorImpl implements ErrorPageDescriptor, Serializable
{
   private int errorCode;
   private String exceptionType;
   private String location;
   
   public ErrorPageDescriptorImpl()
   {
   }
   
   public ErrorPageDescriptorImpl( int errCode, String location)
   {
      errorCode = errCode;
      this.location = location;
   }
   
   public ErrorPageDescriptorImpl( String exceptionType, String location)
   {
      this.exceptionType = exceptionType;
      this.location = location;
   }
   
   public int getErrorCode()
   {
      return errorCode;
   }
   
   public void setErrorCode( int value)
   {
      errorCode = value;
   }
   
   public String getErrorSignifierAsString()
   {
      // An empty type, including null, which the getter turns into "", makes the code the
      // signifier. For example, code 404 with no type gives "404".
      if( "".equals(getExceptionType() ))
         return new Integer(getErrorCode()).toString();
      else
         return getExceptionType();
   }
   
   public void setErrorSignifierAsString( String sig)
   {
      try
      {
        // "404" parses, so the code becomes 404 and the type is cleared. "FooException" fails to
        // parse, so only the type changes and the earlier code stays.
        int code = Integer.parseInt(sig);
        setErrorCode( code );
        setExceptionType(null);
      }
      catch (NumberFormatException e)
      {
         setExceptionType(sig);
      }
   }
   
   public String getExceptionType()
   {
      // Null is replaced by "" and stored, so later reads and toString never see null.
      if( exceptionType == null )
         exceptionType = "";
      return exceptionType;
   }
   
   public void setExceptionType( String value)
   {
      exceptionType = value;
   }
   
   
   public String getLocation()
   {
      if ( location == null )
         location = "";
      return location;
   }
   
   public void setLocation( String value)
   {
      location = value;
   }
   
   public String toString()
   {
      return  "ErrorPage "+getErrorCode() +" "+ getExceptionType() +" "+ getLocation();
   }
   
}
