/*
 * Keeps servlet HTTP sessions in two in-memory tables: local sessions keyed by id, and distributed
 * ones whose state also lives in a remote session bean reached through a session-manager
 * connection opened at construction. Callers create sessions with createSession,
 * createDistributedSession or createSecuritySession, look them up with _getSession or
 * _getDistributedSession, and drop them with removeSession. Lookups and the periodic timeout
 * sweeps take each session's lock object, so an expired session is invalidated instead of
 * returned. Distributed lookups rebuild a session from the bean's stored state on every call.
 */
package com.sybase.jaguar.servlet;

import CtsSecurity.X509Certificate;

import SessionManager.ManagerHelper;
import SessionManager.Session;

import com.sybase.CORBA.ORB;
import com.sybase.CORBA.ObjectRef;
import com.sybase.CORBA.base64;
import com.sybase.jaguar.system.HttpSession;
import com.sybase.jaguar.system.HttpSessionHome;
import com.sybase.jaguar.system.HttpSessionHomeHelper;

import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Random;

import javax.servlet.http.HttpSessionContext;

public class JagHttpSessionContext
   implements HttpSessionContext
{
   private Hashtable   emptyTable = new Hashtable();
   private int         counter;
   private Hashtable   sessions; // maps session ids to sessions
   protected Hashtable distSessions; // maps Distributed session ids to sessions
   private Random      idGenerator;
   /**
    * Every id returned by getNewId is recorded here, so a later draw that produces the same text
    * is rejected.
    */
   private Hashtable   usedIds    = new Hashtable();

   /**
    * Single-byte separator that hash writes three times into its buffer.
    */
   private static byte[] _colon = { ':' };

   /**
    * Read once when the class loads and appended to the end of every buffer built by hash.
    */
   private static byte[] systemPassword = ORB.getSystemPassword().getBytes();

   private static int seedStart = ORB.getListeners().toString().hashCode();

   /**
    * Session-manager connection used for every bean lookup; it stays null if the constructor fails
    * to obtain it.
    */
   private Session    ejbSession;
   /**
    * Name passed to ejbSession.lookup to reach the HttpSession bean home.
    */
   private String     _compName      = "Jaguar/HttpSession";

   protected void destroy() {}

   /**
    * The id generator and both tables are set up before the session manager is contacted, so the
    * context still works for local sessions if that connection fails.
    */
   protected JagHttpSessionContext() {

      if(ServletEngine._trace)
          JaguarServer.logError("JagHttpSessionContext()",true);

      idGenerator = new SecureRandom();

      sessions = new Hashtable();
// Create a distributed Session Hashtable
      distSessions = new Hashtable();

// Get a session from the session manager
      try
        {
        if( this.ejbSession != null) return;

        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB" );
        props.put("com.sybase.CORBA.NameServiceURL", "iiop://0:0" );

        // Initializes an ORB with the fixed class and name-service properties, then resolves the
        // same URL to the session-manager reference.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[] {}, props );
        org.omg.CORBA.Object ref = orb.string_to_object( "iiop://0:0" );

        // Logs in with the server's system user and password; the returned session serves all
        // later bean lookups.
        ejbSession = ManagerHelper.narrow( ref ).createSession(ORB.getSystemUser(), ORB.getSystemPassword());

        }
        catch(Exception ex)
          {
            // On failure ejbSession stays null, and the distributed methods then throw inside
            // their own try blocks, log, and return null or leave the bean untouched.
            if(ServletEngine._trace)
                JaguarServer.logError("FAILOVER: Exception caught while trying to create an EJB initial context",true);
            JagServletContext sctx = ServletEngine.getServletContext();

          if (sctx != null)
            sctx.log("creating EJB initial Context", ex);
          else
            ex.printStackTrace();
        }
    }



   // Constructor for Secured Hashtable

   protected JagHttpSessionContext(boolean bla) {

      // Repeats the no-argument setup step for step; the flag only selects this overload, and only
      // the trace message differs.
      if(ServletEngine._trace)
          JaguarServer.logError("JagSecurityHttpSessionContext()",true);

      idGenerator = new SecureRandom();

      sessions = new Hashtable();
// Create a distributed Session Hashtable
      distSessions = new Hashtable();

// Get a session from the session manager
      try
        {
        if( this.ejbSession != null) return;

        Properties props = new Properties();
        props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB" );
        props.put("com.sybase.CORBA.NameServiceURL", "iiop://0:0" );

        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[] {}, props );
        org.omg.CORBA.Object ref = orb.string_to_object( "iiop://0:0" );

        ejbSession = ManagerHelper.narrow( ref ).createSession(ORB.getSystemUser(), ORB.getSystemPassword());

        }
        catch(Exception ex)
          {
            if(ServletEngine._trace)
               JaguarServer.logError("FAILOVER: Exception caught while trying to create an EJB initial context",true);

            JagServletContext sctx = ServletEngine.getServletContext();

          if (sctx != null)
            sctx.log("creating EJB initial Context", ex);
          else
            ex.printStackTrace();
        }
    }


   // API Level.

   public javax.servlet.http.HttpSession getSession(String id){
     return null;
   }

   /**
    * Returns the local session only if it is still valid and not expired, and refreshes its access
    * time. An unknown id, an invalid session or a timed-out one yields null, and a timed-out one
    * is invalidated first.
    */
   protected JagHttpSession _getSession(String id) {

     JagHttpSession sess = (JagHttpSession) sessions.get(id);
     if (sess != null) {
       if(ServletEngine._trace)
          JaguarServer.logError("JagHttpSessionContext._getSession: Session found for " + id,true);
       // Lock and protect against invalidation and timeout
       // test.
       synchronized (sess.lock) {
	   // checkSessionTimeOut takes this same lock, so a session cannot be invalidated between
	   // these checks and the access-time update.
	   if (!sess.isValid()) {
           if(ServletEngine._trace)
             JaguarServer.logError("JagHttpSessionContext._getSession: session is invalid, will not be returned",true);
	       sess = null;
           }
           // The check uses the time of this call, so a session found past its timeout is
           // invalidated here instead of waiting for the next sweep.
           if (sess != null && sess.timedOut(System.currentTimeMillis())) {
           if(ServletEngine._trace)
              JaguarServer.logError("JagHttpSessionContext._getSession: session has timed out, will not be returned",true);
	       sess.invalidate();
	       sess = null;
           }
           if (sess != null)
	       sess.setLastAccessedTime();
       }
     }

     return sess;
   }

// Locate a particular session from the Distributed Sessions Hashtable
   protected JagHttpSession _getDistributedSession(String id, int sess_type)
     {
        // Always asks the bean for the state and never reads distSessions. sess_type 0 rebuilds a
        // plain session; any other value rebuilds a security session.
        JagHttpSession jagSess = null;

       try
       {
          // The bean home is looked up again on each call through ejbSession; a failed lookup or a
          // missing bean leaves jagSess null.
          HttpSessionHome _compHome = HttpSessionHomeHelper.narrow( (ObjectRef)ejbSession.lookup(_compName));
          HttpSession _comp = _compHome.findByPrimaryKey( id );
                  if( _comp != null )
                   {
                     if(sess_type == 0)
                        jagSess = SessionHelper.PropsToSession(_comp.getSessionState());
                     else
                        jagSess = SessionHelper.PropsToSecSession(_comp.getSessionState());
                   }
               else
               {
                  if(ServletEngine._trace)
                     JaguarServer.logError("Could not locate the bean for " + id, true);
               }
       }
       catch (Exception ex)
       {
          if(ServletEngine._trace)
             JaguarServer.logError("FAILOVER: Exception caught while trying to locate the bean",true);

          jagSess = null;

          JagServletContext cntxt = ServletEngine.getServletContext();

              if(cntxt != null)
                 cntxt.log("while Locating the bean.",ex);
	      else
                 ex.printStackTrace();
       }
       if (jagSess != null)
       {
          if(ServletEngine._trace)
             JaguarServer.logError("FAILOVER: Looked up the bean with id " +id,true);
          // The rebuilt object is tied back to this context and given a fresh lock object. The
          // same validity and timeout checks as in _getSession then run under that lock.
          jagSess.sessionCtx = this;
          jagSess.lock = new Object();  // Session will be locked by an instance variable
          synchronized (jagSess.lock)
            {
              if (!jagSess.isValid())
               {
                  if(ServletEngine._trace)
                     JaguarServer.logError("JagHttpSessionContext._getSession: session is invalid, will not be returned",true);
                  jagSess = null;
               }
              if (jagSess != null && jagSess.timedOut(System.currentTimeMillis()))
               {
                  if(ServletEngine._trace)
                     JaguarServer.logError("JagHttpSessionContext._getSession: session has timed out, will not be returned",true);
                  jagSess.invalidate();
                  jagSess = null;
               }
              if (jagSess != null)
                 jagSess.setLastAccessedTime();
            }
          }
            // Only plain sessions (type 0) are cached, replacing any copy from an earlier lookup.
            // Security sessions are returned uncached, so the sweep over distSessions never sees
            // them.
            if((jagSess != null) && (sess_type == 0))
             {
               distSessions.remove(jagSess.sessionId);
               distSessions.put(jagSess.sessionId, jagSess);
             }

          return jagSess;
    }


   /**
    * Reads emptyTable, which nothing in this class fills, so it yields no ids; internal callers
    * use _getIds instead.
    */
   public Enumeration getIds() {
      return emptyTable.keys();
   }


   /**
    * Keys of local sessions only; checkSessionTimeOut iterates these.
    */
   protected Enumeration _getIds() {
      return  sessions.keys();
   }

   protected Enumeration _getDistIds()
     {
       return  distSessions.keys();
     }


   // Create a new session under a fresh identifier and register it.
   //

   protected JagHttpSession createSession(int sessType) {
      // Registers the session only in the local table and creates no bean, so
      // _getDistributedSession cannot find it.
      String sessionId = getNewId();
      JagHttpSession session = new JagHttpSession(this, sessionId, sessType);
      sessions.put(sessionId, session);
      return session;
   }

// Code to create a new session
   protected JagHttpSession createDistributedSession(int sessType)
     {
      // Uses the same id generator as local sessions. The session is kept in distSessions only
      // after the bean home creates a bean under that id; otherwise null is returned and nothing
      // is registered.
      String sessionId = getNewId();
      JagHttpSession session = new JagHttpSession(this, sessionId, sessType);

      try
        {
         HttpSessionHome _compHome = HttpSessionHomeHelper.narrow( (ObjectRef)ejbSession.lookup(_compName));
         HttpSession _comp = _compHome.create(sessionId);
        }

       catch (Exception e)
        {
           if(ServletEngine._trace)
              JaguarServer.logError("FAILOVER: Exception caught while trying to create the bean",true);

          JagServletContext sctx = ServletEngine.getServletContext();

          if (sctx != null)
            sctx.log("creating EJB initial Context", e);
          else
            e.printStackTrace();
          session = null;
         }

       if(session != null)
        {
          if(ServletEngine._trace)
             JaguarServer.logError("FAILOVER: Created a bean with id " +sessionId,true);
          // Not added to sessions, so checkSessionTimeOut skips it; checkDistSessionTimeout covers
          // it instead.
          distSessions.put(sessionId, session);
        }

      return session;
     }

 // Clean up all the resources associated with this session and
 // remove this sessionId from the active session list.
   protected void removeSession(String sessionId) {
    if(ServletEngine._trace)
       JaguarServer.logError("removeSession: "+sessionId,true);
    // An id found in neither table is ignored, so calling this twice does no harm.
    if (sessions.get(sessionId) != null)
      sessions.remove(sessionId);

    if(distSessions.get(sessionId) != null)
      {
       try
        {
          // Finds the bean by the same id and removes it. If that throws, the error is logged and
          // the entry is still dropped from distSessions below.
          HttpSessionHome _compHome = HttpSessionHomeHelper.narrow( (ObjectRef)ejbSession.lookup(_compName));
          HttpSession _comp = _compHome.findByPrimaryKey( sessionId );
          if (_comp != null)
             _comp.remove();
          if(ServletEngine._trace)
             JaguarServer.logError("FAILOVER: Removed the bean with id " +sessionId,true);
         }
       catch(Exception ex)
        {
           if(ServletEngine._trace)
              JaguarServer.logError("FAILOVER: Exception caught while trying to remove the bean",true);

          JagServletContext sctx = ServletEngine.getServletContext();

           if (sctx != null)
            sctx.log("Error while removing the bean", ex);
          else
            ex.printStackTrace();
         }

         distSessions.remove(sessionId);
        }
   }

  /**
   * Sweeps local sessions using one timestamp for the whole pass, checking each under its lock as
   * _getSession does.
   */
  protected void checkSessionTimeOut() {
    if(ServletEngine._trace)
       JaguarServer.logError("Inside checkSessionTimeout", true);
    Enumeration keys = _getIds();
    long currentMilli = System.currentTimeMillis();
    while (keys.hasMoreElements()) {
        String key = (String)keys.nextElement();
        // The fresh get guards against entries removed after the key enumeration began.
        JagHttpSession session = (JagHttpSession) sessions.get(key);
        if (session != null) {
            synchronized (session.lock) {

                if (session.isValid() && session.timedOut(currentMilli)) {
                    session.invalidate();
                }
            }
        }
    }

  }
// Check for timeout of Distributed session
    protected void checkDistSessionTimeout()
      {
        // Runs the same lock-and-check sweep as checkSessionTimeOut, over distSessions.
        if(ServletEngine._trace)
           JaguarServer.logError("Inside checkDistSessionTimeout", true);
        Enumeration distkeys = _getDistIds();
        long currentMilli = System.currentTimeMillis();

        while(distkeys.hasMoreElements())
          {
            String key = (String)distkeys.nextElement();
            JagHttpSession distSess = (JagHttpSession)distSessions.get(key);
           if(distSess != null)
            {
               synchronized(distSess.lock)
                {
                   if(distSess.isValid() && distSess.timedOut(currentMilli))
                    {
                      distSess.invalidate();
                     }
                }
            }
         }
      }

   // Internal: get a string for a new session identifier.
   private synchronized String getNewId() {
       // Synchronized so two callers cannot both find a key missing from usedIds and claim it. The
       // loop repeats after a collision or an exception until a new id is returned.
       Object rc = null; 
       byte  buf[] = new byte[16];
	while (true) {
            // Seconds go into bytes 8 to 11 of the 16-byte key and a SecureRandom int into bytes
            // 12 to 15, both big-endian; bytes 0 to 7 are whatever key16 supplies.
            int timevalue = (int)(new java.util.Date().getTime()/1000);
            int randomvalue = idGenerator.nextInt();
      //Create the base 16 byte key
            byte[] key16 = com.sybase.CORBA.cts.KeyGeneratorImpl.key16();
      // add time in seconds as int
            com.sybase.CORBA.cts.KeyGeneratorImpl.bigEndian(timevalue, key16, 8);
      // add random int
            com.sybase.CORBA.cts.KeyGeneratorImpl.bigEndian(randomvalue, key16, 12);
            try
             {
               // ISO-8859-1 maps each byte to exactly one char, so every byte value survives the
               // conversion before encoding.
               String before = base64.encode(new String(key16,"iso-8859-1")); 
               if(ServletEngine._trace)
                  JaguarServer.logError("before base64 = " + before, true);    
             // Drop the last three characters of the encoded key
               String str_base64 = before.substring(0,before.length()-3); 
	         // A collision sends the loop back to draw a new time and random value.
	         if (usedIds.get(str_base64) == null) {
		    usedIds.put(str_base64, str_base64);
		    rc = (Object) str_base64;
                return (String)rc;
	         }
	     }
            catch (Exception e)
	     {
		 ServletEngine.getServletContext().log(e.toString());
	     }

	}	
   }

    /**
     * Concatenates now+salt as decimal text, a colon, user, a colon, pswd, a colon, digest and
     * systemPassword, then hashes the buffer. A null array adds no bytes, but its colon stays.
     * With salt 5 at millisecond 1000, user {'a'} and null pswd and digest, the buffer is
     * "1005:a::" followed by systemPassword.
     */
    private long hash(long salt, byte[] user, byte[] pswd, byte[] digest) {
	
	long rc = 0;
	long now = System.currentTimeMillis();
	now = now + salt;
	String one = new Long(now).toString();
	byte[] oneBytes = null;
	if (one == null || (oneBytes = one.getBytes()) == null){
	    if (one == null) {
		oneBytes = new byte[1];
		oneBytes[0] = '+';
	    }
	}		

	int length = (user == null ? 0 : user.length) +
	    (pswd == null ? 0 : pswd.length) +
	    (digest == null ? 0 : digest.length) +
	   oneBytes.length + 
	   _colon.length * 3 + systemPassword.length;
	
	byte[] buf = new byte[length];
	int bufLength = 0;

	System.arraycopy(oneBytes, 0, buf, bufLength, oneBytes.length);
	bufLength = bufLength + oneBytes.length;

	System.arraycopy(_colon, 0, buf, bufLength, _colon.length);
	bufLength++;

	if (user != null) {
	    System.arraycopy(user, 0, buf, bufLength, user.length);
	    bufLength = bufLength + user.length;
	}

	System.arraycopy(_colon, 0, buf, bufLength, _colon.length);
	bufLength++;

	if (pswd != null) {
	    System.arraycopy(pswd, 0, buf, bufLength, pswd.length);
	    bufLength = bufLength + pswd.length;
	}

	System.arraycopy(_colon, 0, buf, bufLength, _colon.length);
	bufLength++;

	if (digest != null) {
	    System.arraycopy(digest, 0, buf, bufLength, digest.length);
	    bufLength = bufLength + digest.length;
	}
	
	System.arraycopy(systemPassword, 0, buf, bufLength, systemPassword.length);
	bufLength = bufLength + systemPassword.length;	

	new String(buf);
	// Returns 0 instead of hashing if the bytes written differ from the computed length.
	if (bufLength == length) { 
	    rc = JaguarServer.hash(4294967295l, buf, buf.length);
	    
	} else {
	    rc = 0;
	}
	return rc;
    }

    /**
     * Creates a security session carrying the credentials and registers it in sessions.
     * Synchronized so the unused-id check and the put happen together.
     */
    protected synchronized JagSecHttpSession createSecuritySession(
		long authenticationType,
                byte[] userName,
                byte[] password,
		X509Certificate x509) {

	byte[] md5 = null;
        JagSecHttpSession session = null;
        String sessionId = null;
        long seed = 1;
        if (x509 != null)
          md5 = x509.getMD5Digest();

	// Draw a new random id until the id is unused
	do {
		// Masking clears the sign bit, so the id is a non-negative decimal string; for example, a
		// draw of -5 becomes Long.MAX_VALUE - 4. A result of 0, or any id already in sessions, is
		// drawn again.
		seed = idGenerator.nextLong() & Long.MAX_VALUE;
		sessionId = Long.toString(seed);
	} while (seed == 0 || sessions.get(sessionId) != null);

        // authenticationType is narrowed to int; the session goes only into sessions, never into
        // distSessions.
        session = new JagSecHttpSession(this, sessionId, (int)authenticationType,
                                                   userName, password, x509);

        sessions.put(sessionId, session); 

        if(ServletEngine._trace)
           JaguarServer.logError("createSecuritySessionId: " + sessionId,true);

	return session;
   }

    /**
     * May be null when the session manager could not be reached at construction.
     */
    protected Session getEJBSession()
      {
        return this.ejbSession;
      }
}
