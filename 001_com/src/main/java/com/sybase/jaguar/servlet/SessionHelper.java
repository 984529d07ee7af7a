/*
 * Flattens a servlet session, plus an optional security session, into one positional Property
 * array and rebuilds both from it. SessionToProps writes the session's user values first, then
 * seven fixed jag_ entries, then a jag_hasSec flag, and then nine sec_ entries when a security
 * session is given. PropsToSession and PropsToSecSession find jag_hasSec by name and work out
 * every other position from the array length and the two size constants, reading the fixed entries
 * by index rather than by name. A change to the order or count of entries in one method therefore
 * needs matching changes in the other two and in the constants.
 */
package com.sybase.jaguar.servlet;

import CtsComponents.Property;
import CtsComponents.PropertyValue;

import com.sybase.CORBA.ObjectVal;

import java.util.Enumeration;

// This class contains static helper methods to convert a Session object
// of the JagHTTPSession class to and from a Property array of CtsComponents.

public class SessionHelper
{
    
  /**
   * Counts the fixed jag_ entries after the user values; jag_hasSec is not included here and is
   * added as a separate +1 wherever sizes are computed.
   */
  static int OTHER_PROPS = 7;
  /**
   * Counts the sec_ entries written after jag_hasSec when a security session is present.
   */
  static int SEC_PROPS   = 9;
    

  //
  //  Helper method to convert a JagHttpSession class to Property array.

  static Property[] SessionToProps (JagHttpSession session, JagSecHttpSession sess_sec)
  {
  	Property[] sec_props;
  	String empty="";
    int i=0,j=0,k=0; 
    // sess_sec may be null, in which case only jag_hasSec=false follows the fixed entries.
    if (session == null) return null;

    // This first pass only counts the keys so the array can be sized exactly.
    Enumeration keyEnum = session.values.keys();
    
    // determine the number of properties 
    
    while (keyEnum.hasMoreElements())
    {
      keyEnum.nextElement();
      i++;
    }
      
    // Example: three user values give 3+7+1+9 = 20 entries with a security session and 3+7+1 = 11
    // without one.
    if (sess_sec != null) sec_props=new Property[i+OTHER_PROPS+1+SEC_PROPS]; // sec session
    else sec_props=new Property[i+OTHER_PROPS+1]; // no sec session
          
    // The loop below calls nextElement exactly i times, so the values must not change between the
    // two passes; every key must be a String because of the cast.
    keyEnum = session.values.keys();
      
    while (j<i)
    { 
      String key = (String)keyEnum.nextElement();
      Object val = session.values.get(key);
        
      sec_props[j]=new Property(key,new PropertyValue());
      // Each user value is wrapped with ObjectVal.writeObject, and PropsToSession unwraps it with
      // readObject.
      sec_props[j].value.javaObjectValue (ObjectVal.writeObject(val));
      j++;
    }

    // These entries must keep this order because PropsToSession reads them by position and ignores
    // their names.
    sec_props[j]=new Property(new String("jag_valid"),new PropertyValue());
    sec_props[j++].value.booleanValue (session.valid);

    sec_props[j]=new Property(new String("jag_isNew"),new PropertyValue());
    sec_props[j++].value.booleanValue (session.isNew);
      
    sec_props[j]=new Property(new String("jag_cookiesSupported"),new PropertyValue());
    sec_props[j++].value.booleanValue (session.cookiesSupported);

    sec_props[j]=new Property(new String("jag_sessionId"),new PropertyValue());
    sec_props[j++].value.stringValue (session.sessionId);

    sec_props[j]=new Property(new String("jag_creationTime"),new PropertyValue());
    sec_props[j++].value.javaObjectValue (ObjectVal.writeObject(session.creationTime));

    sec_props[j]=new Property(new String("jag_lastAccessTime"),new PropertyValue());
    sec_props[j++].value.javaObjectValue (ObjectVal.writeObject(session.lastAccessTime));

    sec_props[j]=new Property(new String("jag_sessionTimeout"),new PropertyValue());
    sec_props[j++].value.longValue ((int)session.sessionTimeout);
    if (sess_sec != null)
    {
      // jag_hasSec sits at index i+7 and is the only fixed entry that the readers look up by name;
      // PropsToSecSession reads the sec_ entries after it as the last SEC_PROPS entries.
      sec_props[j]=new Property(new String("jag_hasSec"),new PropertyValue());
      sec_props[j++].value.booleanValue (true);
  	    
	  sec_props[j]=new Property(new String("sec_username"),new PropertyValue());
      sec_props[j++].value.stringValue (new String(sess_sec.getUserName()));

	  sec_props[j]=new Property(new String("sec_password"),new PropertyValue());
	  // A null password is stored as the empty string, so PropsToSecSession gives back an empty
	  // byte array rather than null.
	  if (sess_sec.getPassword()!= null)
      	  sec_props[j++].value.stringValue (new String(sess_sec.getPassword()));
	  else sec_props[j++].value.stringValue (empty);
	    
      sec_props[j]=new Property(new String("sec_valid"),new PropertyValue());
      sec_props[j++].value.booleanValue (sess_sec.valid);

      sec_props[j]=new Property(new String("sec_isNew"),new PropertyValue());
      sec_props[j++].value.booleanValue (sess_sec.isNew);
      
      sec_props[j]=new Property(new String("sec_cookiesSupported"),new PropertyValue());
      sec_props[j++].value.booleanValue (sess_sec.cookiesSupported);

      sec_props[j]=new Property(new String("sec_sessionId"),new PropertyValue());
      sec_props[j++].value.stringValue (sess_sec.sessionId);

      sec_props[j]=new Property(new String("sec_creationTime"),new PropertyValue());
      sec_props[j++].value.javaObjectValue (ObjectVal.writeObject(sess_sec.creationTime));

      sec_props[j]=new Property(new String("sec_lastAccessTime"),new PropertyValue());
      sec_props[j++].value.javaObjectValue (ObjectVal.writeObject(sess_sec.lastAccessTime));

      sec_props[j]=new Property(new String("sec_sessionTimeout"),new PropertyValue());
      sec_props[j++].value.longValue ((int)sess_sec.sessionTimeout);
    }
    else
    {
      sec_props[j]=new Property(new String("jag_hasSec"),new PropertyValue());
   	  sec_props[j++].value.booleanValue (false);
    }
      
    return sec_props;
  }

  //
  //  Helper method to convert a Property array to JagHttpSession class.

  static JagHttpSession PropsToSession (Property[] sec_props)
  {
  	 
    // The array must contain a jag_hasSec entry; without one, count stays -1 and the first fixed
    // read below uses index -1.
    if (sec_props == null) return null;
    int len = sec_props.length;
    int count=-1;
    for (int i=0; i<len;i++) // determine whether prop array contains sec stuff or not
    {
     	if (sec_props[i].name.equals("jag_hasSec"))
    	{
    		// count is the number of user values. With 2 values and a security session the length
    		// is 19, so count = 19-7-9-1 = 2; without one the length is 10 and count = 10-7-1 = 2.
    		if (sec_props[i].value.booleanValue()) count = len-OTHER_PROPS-SEC_PROPS-1; // sec session
    		else count = len-OTHER_PROPS-1; // no sec session
    		break;
    	}
    }
    // Only the plain session is rebuilt here, and the sec_ entries are ignored.
    JagHttpSession session = new JagHttpSession(null,null,-1);
    
    for (int j=0; j<count; j++)
    {
      session.values.put(sec_props[j].name,
        ObjectVal.readObject(sec_props[j].value.javaObjectValue()));
    }

    // the fixed session properties follow the user values
    int i=count;
        
    session.valid = sec_props[i++].value.booleanValue();

    session.isNew = sec_props[i++].value.booleanValue();

    session.cookiesSupported = sec_props[i++].value.booleanValue();

    session.sessionId = sec_props[i++].value.stringValue();

    session.creationTime = (java.util.Date)ObjectVal.readObject(sec_props[i++].value.javaObjectValue());

    session.lastAccessTime = (java.util.Date)ObjectVal.readObject(sec_props[i++].value.javaObjectValue());

    session.sessionTimeout = sec_props[i++].value.longValue();

    return session;
  }
  
  //
  //  Helper method to convert a Property array to JagSecHttpSession class.

  static JagSecHttpSession PropsToSecSession (Property[] sec_props)
  {
  	 
    if (sec_props == null) return null;
    int len = sec_props.length;
    boolean secFlag=false;
    int count=-1;
    for (int i=0; i<len;i++) // determine whether prop array contains sec stuff or not
    {
     	if (sec_props[i].name.equals("jag_hasSec"))
    	{
    		if (sec_props[i].value.booleanValue()) 
    		{
    			// The sec_ entries are the last SEC_PROPS entries. With 2 user values the length
    			// is 19, so reading starts at 19-9 = 10, just after jag_hasSec at index 9.
    			count = len-SEC_PROPS; // sec session
    			secFlag = true;
    		}
    		else secFlag=false;
    		break;
    	}
    }
    // Returns null both when jag_hasSec is false and when it is absent, because secFlag starts
    // false.
    if (secFlag == false) return null;
    
    JagSecHttpSession session = new JagSecHttpSession(null,null, -1,null,null,null);
    
    int i=count;
    
    // Username and password are turned back into bytes with String.getBytes, which uses the
    // platform default charset.
    session._username = sec_props[i++].value.stringValue().getBytes();

    session._password = sec_props[i++].value.stringValue().getBytes();

    session.valid = sec_props[i++].value.booleanValue();

    session.isNew = sec_props[i++].value.booleanValue();

    session.cookiesSupported = sec_props[i++].value.booleanValue();

    session.sessionId = sec_props[i++].value.stringValue();

    session.creationTime = (java.util.Date)ObjectVal.readObject(sec_props[i++].value.javaObjectValue());

    session.lastAccessTime = (java.util.Date)ObjectVal.readObject(sec_props[i++].value.javaObjectValue());

    session.sessionTimeout = sec_props[i].value.longValue();

    return session;
  }

}
