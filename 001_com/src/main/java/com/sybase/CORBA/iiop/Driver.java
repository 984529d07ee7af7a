package com.sybase.CORBA.iiop;

import SessionManager.Session;
import SessionManager.SessionHelper;
import SessionManager.SessionOperations;

import com.sybase.CORBA.ObjectRef;
import com.sybase.jaguar.beans.enterprise.CommunicationDriver;
import com.sybase.jaguar.beans.enterprise.EnterpriseBeanException;
import com.sybase.jaguar.beans.enterprise.JURL;
import com.sybase.jaguar.beans.enterprise.Stub;

import java.util.Hashtable;
import java.util.Properties;

import org.omg.CORBA.ORB;

/**
 * This class represents an instance of the driver used to communicate
 * with components in an enterprise bean server.
 * After instantiating this driver of type
 * <code>com.sybase.CORBA.iiop.Driver</code>, {@link #setORB} may be
 * invoked to replace the {@link org.omg.CORBA.ORB} object
 * used with the driver.
 *
 * <pre>
 * // Example:
 * Driver jdrv = new com.sybase.CORBA.iiop.Driver();
 * jdrv.setORB(ORB.init(args, props));
 * </pre>
 */
public class Driver implements CommunicationDriver {

   // initialized by the static initializer below
   //
   private static ORB _orb = null;
   /**
    * Sessions are shared by all drivers and keyed by machine, port, user and password. A check
    * followed by a put is not atomic, so two threads may both create a session and the last put
    * wins.
    */
   private static Hashtable _sessions = new Hashtable();

   static {
      // pick properties
      //
      Properties props = new Properties();

      // make sure the ORB class property is set
      //
      props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
      props.put("com.sybase.CORBA.isApplet", "true");
      props.put("com.sybase.CORBA.https", "true");
      // Runs once, when the class loads. A later setORB does not affect sessions already cached,
      // which keep the ORB that created them.
      _orb = ORB.init(new String[0], props);
   }

   /**
    * Allows a non-default CORBA ORB (Object Request Broker) to be
    * used with this driver.
    */
   public static void setORB(org.omg.CORBA.ORB orb) {
      _orb = orb;
   }

   /**
    * Tells whether the driver accepts the URL; always true.
    *
    * @param jurl the URL to check
    * @return true
    * @exception EnterpriseBeanException never thrown here
    */
   public boolean acceptsURL(String jurl) throws EnterpriseBeanException {

      return true;
   }

   /**
    * Creates a stub instance for the component named by the URL.  A
    * session to the server is looked up (or created and cached) and the
    * component is created through it; the resulting object reference is
    * copied into a new instance of the stub class.
    */
   public Stub createInstance(String url, Class stubClass)
   throws EnterpriseBeanException {

      // Load the stub class named by the URL.
      JURL j = new JURL(url);
      String stubPkg = j.getStubPackageName();
      StringBuffer sb = new StringBuffer();
      // With an empty stub package, the component name is loaded as a top-level class; package
      // "a.b" and component "C" give "a.b.C".
      if (!stubPkg.equals("")) {
         sb.append(stubPkg).append(".");
      }
      sb.append(j.getComponentName());
      Class myClass;
      try {
         myClass = Class.forName(sb.toString());
      }
      catch (Exception e) {
         throw new EnterpriseBeanException(e.toString());
      }

      try {
         ObjectRef ref = null;

         // find a session to the server
         //
         // Get the session ObjectRef from the server.
         String sessKey = j.getMachineName() + ":" + j.getPortNumber() + ":" +
         j.getUserName() + ":" + j.getPassword();
         SessionOperations sess = (Session)_sessions.get(sessKey);
         if (sess == null) {
            boolean isSecure = false;
            String machine = j.getMachineName();
            int portNumber = j.getPortNumber();
            String user = j.getUserName();
            String password = j.getPassword();
            // Only the exact protocol "iiops" selects the secure URL; anything else uses plain
            // iiop.
            if (j.getProtocol().equals("iiops")) {
               isSecure = true;
            }
            String sessionURL;
            if (isSecure) {
               sessionURL = "iiops://" + machine + ":" + portNumber + ":" +
               user + ":" + password;
            }
            else {
               sessionURL = "iiop://" + machine + ":" + portNumber + ":" +
               user + ":" + password;
            }
            org.omg.CORBA.Object sessionObj = _orb.string_to_object(sessionURL);
            sess = SessionHelper.narrow(sessionObj);
            _sessions.put(sessKey, sess);
         }

         // create the component on the server
         ObjectRef obj = (ObjectRef)sess.create(j.getPackageName() + "/" +
                                                   j.getComponentName());
         // now create the stub
         ref = (ObjectRef)myClass.newInstance();
         // These fields let the new stub address the same server object as the reference returned
         // by create.
         ref._orb = obj._orb;
         ref._type = obj._type;
         ref._profiles = obj._profiles;
         ref._autoFailover = obj._autoFailover;
         ref._autoProfiles = obj._autoProfiles;

         return (Stub)ref;

      } catch (Exception e) {
         // Every failure, including a wrong stub type, is rethrown with only its text kept.
         throw new EnterpriseBeanException(e.toString());
      }
   }

   /**
    * Returns the major version number.
    */
   public int getMajorVersion() {
      return 1;
   }

   /**
    * Returns the minor version number.
    */
   public int getMinorVersion() {
      return 0;
   }
}
