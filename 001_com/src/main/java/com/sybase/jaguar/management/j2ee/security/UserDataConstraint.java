package com.sybase.jaguar.management.j2ee.security;

public interface UserDataConstraint
{
   /**
     Description of the critearia
   */
   public String getDescription();
   public void setDescription( String descr);
   
   /**
     To indicate whether the container must establish a guaranteed level of protection for
     the privacy of the data transmitted to and from the web components of an application. This may be either NONE, INTEGRAL or CONFIDENTIAL
   */
   public String getTransportGuarantee();
   public void setTransportGuarantee( String value);
   
   /**
    * The only values expected for the transport guarantee, in uppercase.
    */
   public final static String NONE_TRANSPORT = "NONE";
   public final static String INTEGRAL_TRANSPORT= "INTEGRAL";
   public final static String CONFIDENTIAL_TRANSPORT= "CONFIDENTIAL";
}
