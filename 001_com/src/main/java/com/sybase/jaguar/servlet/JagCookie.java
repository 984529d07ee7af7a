/*
 * Converts cookies between javax.servlet Cookie objects and strings. createCookie parses a
 * semicolon-delimited record of name=value, version, domain and path. createCookiesFromString
 * applies it to an array. toSetCookieString builds a Set-Cookie header value, writing Version 1
 * attributes when the version is positive and a GMT Expires date otherwise.
 */
package com.sybase.jaguar.servlet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.servlet.http.Cookie;

class JagCookie
{


  /**
   * Reads one field and the ";" after it. A bare ";" means an empty field and gives null, and a
   * field followed by anything other than ";" also gives null. Running out of tokens throws
   * NoSuchElementException, so the last field needs a trailing ";".
   */
  private static String getValue(StringTokenizer st)
  {
    String val = st.nextToken();
    if (val.equals(";"))
    {
       val = null;
    } 
    else
    {
      if (!st.nextToken().equals(";"))
        val = null;
    }
    return val;
  }

  protected static Cookie createCookie(String header) throws Exception
  {
    String name;
    String value;
    String domain;
    String path;
    int version = -1;
    Cookie c;
    StringTokenizer st;
 
    try
    {
      st = new StringTokenizer(header, ";", true);
      name = null;
      value = null;
      // "a=b;1;.x.com;/p;" gives name a, value b, version 1, domain .x.com and path /p. "a=b;;;;"
      // sets only the name and value.
      header = getValue(st);
      if (header != null)
      {
        int eq = header.indexOf('='); 
        // A first field without "=" makes the cookie unparseable, so null is returned.
        if (eq == -1)
            return null;
        name =  header.substring(0, eq);  
        value =  header.substring(eq+1, header.length());
      }
      header = getValue(st);
      if (header != null)
      {
         version = Integer.parseInt(header);
      }

      domain = getValue(st);
      path = getValue(st);
    }
    catch (NoSuchElementException e)
    {
      // A record that ends early or has a non-numeric version gives null instead of a cookie.
      return null;
    }
    catch (NumberFormatException e)
    {
      return null;
    }
    c = new Cookie(name, value);
    if (domain != null)
    {
      c.setDomain(domain);
    }
    if (path != null)
    {
      c.setPath(path);
    }
    if (version != -1)
    {
       c.setVersion(version);
    }
    return c;
  }


  /**
   * A record that createCookie rejects leaves a null element, but an exception from any record
   * makes the whole result null. Null or empty input gives null.
   */
  protected static Cookie[] createCookiesFromString(String[] cookies)
  {
    int i;
    Cookie c;
    Cookie[] newCookies = null;

    if (cookies != null && cookies.length > 0)
    {
      int n = cookies.length;
      newCookies = new Cookie[n];
      for (i = 0; i < n; i++)
      {
         try
         {        
           c = JagCookie.createCookie(cookies[i]);
           newCookies[i] = c;
         }
         catch(Exception e)
         {
           return null;
         }         
      }
    }
    return newCookies;
  }

  /**
   * Builds the Set-Cookie header value for the given cookie.
   */
   protected static String toSetCookieString(Cookie cookie)
   {
     String s = null;
     int maxAge =-1;
     int version  = cookie.getVersion();
     String value;
     if (ServletEngine._trace)
        JaguarServer.logError("Adding Set-Cookie to response "+
                                       " cookie version="+version+
                                       " cookie max age="+cookie.getMaxAge(), true);
     //get the name & value.
     value = cookie.getValue();
     s = cookie.getName()+"="+value;                  
     // Only positive versions get the Version, Comment and Max-Age attributes; version 0 gets none
     // of them.
     if (version > 0)
     {
         // Version 1 header
        if (ServletEngine._trace)
           JaguarServer.logError("Set-Cookie Version="+version, true);
         s+=";Version="+version;
     }
     
     //add comment, if any
     String tmp;  
     tmp = cookie.getComment();
     if (version > 0 && tmp != null)
     {
        if (ServletEngine._trace)
        JaguarServer.logError("Set-Cookie Comment="+tmp, true);
        s+=";Comment="+tmp;
     }

     tmp = cookie.getDomain();
     if (tmp != null) 
     {
        if (ServletEngine._trace)
        JaguarServer.logError("Set-Cookie Domain="+tmp, true);
        s+=";Domain="+tmp;
     }

     boolean secure = cookie.getSecure();     
     // just ignore the maxAge and use expires for V0
     maxAge = cookie.getMaxAge();
     // A max age of -1 adds no expiry, so the cookie lasts for the browser session.
     if (maxAge != -1)
     {
        if (version > 0)
        {
           if (ServletEngine._trace)
           JaguarServer.logError("Set-Cookie Max-Age="+maxAge, true);
           s+=";Max-Age="+maxAge;
        }
        else
        {
           long age = 0;
           // For version 0 the age becomes an absolute date: 3600 seconds gives now plus 3,600,000
           // ms. A max age of 0 or any other negative value gives the epoch, a date in the past.
           if(maxAge > 0) age = System.currentTimeMillis() + maxAge * 1000L;
           TimeZone gmt = TimeZone.getTimeZone("GMT");
           // A US locale and GMT keep day and month names and the zone fixed whatever the server
           // default is.
           DateFormat df = new SimpleDateFormat("EEE, dd-MMM-yy HH:mm:ss z",
                                                Locale.US);
           df.setTimeZone(gmt);
           String dateString = df.format(new Date(age));
           if (ServletEngine._trace)
           JaguarServer.logError("Set-Cookie Expires="+dateString, true);
           s+=";Expires="+dateString;
        }
     }
     
     tmp = cookie.getPath();
     if (tmp != null) 
     {
         if (ServletEngine._trace)
         JaguarServer.logError("Set-Cookie Path="+tmp, true);
         s+=";Path="+tmp;
     }
     // Secure is written last and carries no value.
     if (secure)
     {
         if (ServletEngine._trace)
         JaguarServer.logError("Set-Cookie Secure", true);
         s+=";Secure"; 
     }
     if (ServletEngine._trace)
     JaguarServer.logError("Set-Cookie string="+s, true);
     return s;
   }
}
