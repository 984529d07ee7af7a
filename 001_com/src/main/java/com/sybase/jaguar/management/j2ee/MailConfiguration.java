/*
 * Holds the three mail settings passed to the constructor, fixed for the object's life: there are
 * no setters, and a null passed in is returned as null rather than "".
 */
package com.sybase.jaguar.management.j2ee;

/**
 * The mail session a resource reference of type javax.mail.Session stands for: the user, the
 * sender's address and the mail host.
 */
public class MailConfiguration
{
   private String username;
   private String mailFrom;
   private String mailHost;

   public MailConfiguration( String username, String mailFrom, String mailHost)
   {
      this.username = username;
      this.mailFrom = mailFrom;
      this.mailHost = mailHost;
   }

   public String getUsername()
   {
      return username;
   }

   public String getMailFrom()
   {
      return mailFrom;
   }

   public String getMailHost()
   {
      return mailHost;
   }
}
