/*
 * Hot-standby agent for a master or backup server. start checks the configuration and settles this
 * process's role in static fields, so it must come before run. run then logs a bad setup or, on
 * the backup, loops forever pinging the master. While the master answers, the backup stays in
 * Hot-Standby admin mode; a COMM_FAILURE makes it set itself ready and take over. Each helper
 * builds its own ORB and looks up server objects by name.
 */
package com.sybase.jaguar.server;

import SessionManager.ManagerHelper;

import com.sybase.jaguar.system.HotStandbyHelper;
import com.sybase.jaguar.system.HotStandbyOperations;
import com.sybase.jaguar.system.JavatoServerHelper;
import com.sybase.jaguar.system.JavatoServerOperations;
import com.sybase.jaguar.system.ManagementHelper;
import com.sybase.jaguar.system.ManagementOperations;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.RepositoryHelper;

import java.util.Properties;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.UNKNOWN;

/** Hot Standby service implementation.
 */
public class HotStandbyImpl {

   private static String        masterServerURL = null;
   private static String        backupServerURL = null;
   /**
    * True when the master URL's host and port are local, so this process is the master and run
    * does no monitoring.
    */
   private static boolean       onMaster        = false;
   private static boolean       debug           = false;
   /**
    * Set by sanityCheck when a URL is empty or the roles don't fit this host; run then calls
    * coolDown, which logs errorStr as the reason.
    */
   private static boolean       badSetup        = false;
   private static String        errorStr        = null;

    /**
     * Copies the name/value pairs the repository returns for type t and name n; a later duplicate
     * name overwrites an earlier one.
     */
    private Properties 
        getProperties(Repository r, String t, String n) throws Exception {
	Properties p = new Properties();
	Property[] props = r.lookup(t, n);
	for (int i=0; i<props.length; i++) {
	    String key = props[i].name;
	    String value = props[i].value;
	    p.put(key, value);
	}
	return p;
    }


   /**
    * An interruption is rethrown as a CORBA UNKNOWN system exception, which ends run's loop.
    */
   private void toSleep(int val)
   {
      try {
         Thread.sleep(val);
      }
      catch(Exception e)
      {
         e.printStackTrace();
         throw new UNKNOWN(e.toString());
      }
   }

   private String getHostPort(String iiopUrl) {

        String hp = iiopUrl;

        if( hp.startsWith("iiop://") )
            hp = hp.substring("iiop://".length());

        return hp;
   }

   private void setHotStandbyOnMaster(int mode) {

      Properties props = new Properties();
      props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
      ORB             orb   = ORB.init((String[])null, props);

      JavatoServerOperations  jsobj = null;

      jsobj = (JavatoServerOperations)JavatoServerHelper.narrow(
                    orb.string_to_object("Jaguar/JavatoServer"));

      try {
         jsobj.JagSetHotStandby(mode);
      }
      catch(Exception se2) {
         se2.printStackTrace();
         throw new UNKNOWN("Hot-Standby : " + se2.toString());
      }

   }

   private void sanityCheck()
   {
      Properties props       = new Properties();
      props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
      ORB             orb    = ORB.init((String[])null, props);

      ManagementOperations mgrRef = null;
      Repository r = null;

      Properties p       = null;

      Properties p2      = null;


      mgrRef =
               (ManagementOperations)ManagementHelper.narrow(
                    orb.string_to_object("Jaguar/Management" ));


      r = RepositoryHelper.narrow(
                    orb.string_to_object("Jaguar/Repository"));

      try {
          String serverType = mgrRef.getServer();
          p = getProperties(r, "Server", serverType);

          p2 = getProperties(r, "Component", "Jaguar/HotStandby" );

          if (p2.getProperty("com.sybase.jaguar.component.debug", "").trim().equalsIgnoreCase("true"))
          {
             debug = true;
          }

          masterServerURL = p.getProperty(
                       "com.sybase.jaguar.server.hotstandby.master", "").trim();
          backupServerURL = p.getProperty(
                       "com.sybase.jaguar.server.hotstandby.backup", "").trim();

          // An empty master or backup property marks the setup bad, and both values are quoted in
          // the message.
          if (masterServerURL.equals("") || masterServerURL == null ||
              backupServerURL.equals("") || backupServerURL == null) {
               errorStr = new String("Hot-Standby invalid URL(s). \n " +
                           "master server is " + masterServerURL + "\n " +
                           "backup server is " + backupServerURL + "\n");
               badSetup = true;
          } else {
               // Master local with backup also local is rejected as both on one server; master
               // local alone makes this the master; backup local alone makes this the backup;
               // neither local is rejected as an unrelated server.
               if (com.sybase.CORBA.ORB.isLocal(getHostPort(masterServerURL))) {
                  onMaster = true;
                  if (debug) {
                     System.out.println("Hot-Standby is running on Master server!");
                  }

                  if (com.sybase.CORBA.ORB.isLocal(getHostPort(backupServerURL))) {
                      badSetup = true;
                      errorStr = new String(
                         "Hot-Standby master/backup run on the server!");
                  }

               } else {
                  if (!com.sybase.CORBA.ORB.isLocal(getHostPort(backupServerURL))) {
                        badSetup = true;
                        errorStr = new String(
                            "Hot-Standby agent runs on an irrelative server!");
                  }
               }
          }

          // sanity check is done, enable the hot standby on backup
          if (!onMaster &&
             !mgrRef.getStatus().equals("Hot-Standby"))
          {
                // Any process not marked master, even one flagged bad, is switched to Hot-Standby
                // admin mode unless it already reports that status.
                mgrRef.setAdmin("Hot-Standby");
          }
      }
      catch (Exception se1)
      {
         se1.printStackTrace();
         throw new UNKNOWN("Hot-Standby : " + se1.toString());
      }
   }

   private void monitorMasterServer()
   {
      Properties props       = new Properties();
      String           userName    = null;
      String           userPasswd  = null;
      props.put("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
      ORB             orb    = ORB.init((String[])null, props);

      ManagementOperations mgrRef = null;

      HotStandbyOperations pingRef = null;

      userName = com.sybase.CORBA.ORB.getSystemUser();
      userPasswd = com.sybase.CORBA.ORB.getSystemPassword();

      mgrRef =
               (ManagementOperations)ManagementHelper.narrow(
                    orb.string_to_object("Jaguar/Management" ));

      try{
          // The session and ping object are created once per call, so a COMM_FAILURE here, before
          // the loop, also counts as the master being down.
          pingRef = (HotStandbyOperations)HotStandbyHelper.narrow(
                    ManagerHelper.narrow(orb.string_to_object(masterServerURL))
                        .createSession(userName, userPasswd)
                        .create("Jaguar/HotStandby"));
          while(true)
          {
             //
             // ping the master server with 600000ms interval
             //
                 if (debug) {
                     System.out.println("Hot-Standby monitor: backup server status is "
                             + mgrRef.getStatus());
                 }
                // Status ready means this backup took over earlier; since the master answers
                // again, wait, ping briefly, then return to Hot-Standby mode and restart.
                if(mgrRef.getStatus().equals("ready"))
                {
                    // time for backup server to come up, wait 2 minutes
                    toSleep(120000);

                    // ping the server to disconnect the backup agent
                    pingRef.idle(10);

                    mgrRef.setAdmin("Hot-Standby");
                    mgrRef.restart();
                }
              // Blocks in the master's idle for 600000 ms (ten minutes); a dropped connection
              // surfaces as COMM_FAILURE.
              pingRef.idle(600000);  
          }
      }
      catch (COMM_FAILURE cf2)
      {
          if (debug) {
             System.out.println("Hot-Standby COMM_FAILURE: status is "+
                     mgrRef.getStatus());
          }

          // Takes over only once; if already ready, a further failure just returns to run, which
          // sleeps 60000 ms and tries again.
          if (!mgrRef.getStatus().equals("ready"))
          {
             mgrRef.setReady();

             if (debug) {
               System.out.println("Hot-Standby: detected master server unavailable, Hot-Standby active.");
             }
          }
      }
      catch (Exception e)
      {
         e.printStackTrace();
         throw(new UNKNOWN("HotStandby - " + e.toString()));
      }

   }

   private void coolDown() {

      try {

          // Logs the setup error; exceptions here are only printed, so run carries on afterwards.
          Jaguar.writeLog(
                true, "++++++++++++++++ HOT-STANDBY ERROR ++++++++++++++++");
          Jaguar.writeLog(true, "Error: Hot-Standby Setup Incorrect!!!");
          Jaguar.writeLog(true, "Reason: " + errorStr);

          Jaguar.writeLog(true, "Server failed to enable Hot-Standby!");

          setHotStandbyOnMaster(1);

      }catch ( Exception e) {
          System.out.println(e.toString());
      }

   }

   /**
    * Ping target: the backup calls this on the master, and the call returns after sleepTime ms.
    */
   public void idle(int sleepTime) {

   	toSleep(sleepTime);
   	
   }
   
   public void run() {

      // coolDown does not end the method; a backup flagged bad still enters the loop below.
      if (badSetup) {

         coolDown();
      }

      if (!onMaster)
      {
         // Never returns normally; each monitorMasterServer call that ends on a communication
         // failure is retried after 60 seconds.
         while(true)
         {
            monitorMasterServer();

            toSleep(60000);
         }
      }
   }

   public void start() {

      sanityCheck();

   }

   public void stop() {
  }

}
