/*
 * Static front end to a single shared DDLGenerator that turns command-line style arguments into
 * DDL. Both public generate methods copy the caller's arguments and append an encrypted-password
 * flag taken from the connection. They pass the result to setParameters, which creates the
 * generator on first use and otherwise reloads its parameters. generateDDLString returns the text,
 * while generateDDL sends it to an editor or, after setStoreToFile(true), to a file before
 * resetting that flag. The public methods are synchronized because the generator and the file flag
 * are shared static state.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.ddlgen.DDLBaseException;
import com.sybase.ddlgen.DDLGenerator;

import javax.swing.JOptionPane;

public class SybDDLGenerator
{
   public static final String CHARSET = "-J";
   public static final String DB_NAME = "-D";
   public static final String DDL_VERSION = "-V";
   public static final String FILTER = "-F";
   public static final String HOST_NAME = "-S";
   public static final String INTERFACE_FILE_LOCATION = "-I";
   public static final String OBJECT_NAME = "-N";
   public static final String OBJECT_TYPE = "-T";
   public static final String OUTPUT_FILE_NAME = "-O";
   public static final String PASSWORD = "-P";
   public static final String SHOW_COMMENTS = "-C";
   public static final String SHOW_ERRORS = "-E";
   public static final String SSL = "ssl";
   public static final String USER_NAME = "-U";
   public static final String ENCRYPTED_PASSWORD = "-C";
   public static final String CONN_PROP_ENCRYPTED_PASSWORD = "ENCRYPT_PASSWORD=";

   private static DDLGenerator _generator = null;
   private static boolean _bStoreInAFile = false;
   private static String title;

   private SybDDLGenerator()
   {
   }

   /**
    * Affects only the next successful generateDDL call, which sets the flag back to false after
    * saving.
    */
   public static synchronized void setStoreToFile(boolean generateFile)
   {
      _bStoreInAFile = generateFile;
   }

   public static synchronized String generateDDLString(ASConnection conn, String [] args)
   {
      String returnString = "";
      try
      {
         int length = args.length;
         // One extra slot holds the appended flag, so the caller's array is left unchanged.
         String arguments[] = new String[length + 1];
         System.arraycopy(args, 0, arguments, 0, length);

         if (ASConnection.isEncryptedPassword(conn.getConnectionInfo()))
         {
            // Example: an encrypted connection yields the argument "-CENCRYPT_PASSWORD=true".
            arguments[length] = ENCRYPTED_PASSWORD + CONN_PROP_ENCRYPTED_PASSWORD + "true";
         }
         else
         {
            arguments[length] = ENCRYPTED_PASSWORD + CONN_PROP_ENCRYPTED_PASSWORD + "false";
         }

         setParameters(arguments);
         returnString = _generator.generateDDL();
      }
      catch (DDLBaseException ex)
      {
          // On failure the error is shown and the empty string is returned.
          Support.showDetailsError(conn,SybDDLGenerator.class,ex.getError(),ex);
      }

      return returnString;
   }

   public static synchronized void generateDDL(String[] args, ASConnection conn)
   {
      try
      {
         int length = args.length;
         String arguments[] = new String[length + 1];
         System.arraycopy(args, 0, arguments, 0, length);

         if (ASConnection.isEncryptedPassword(conn.getConnectionInfo()))
         {
            arguments[length] = ENCRYPTED_PASSWORD + CONN_PROP_ENCRYPTED_PASSWORD + "true";
         }
         else
         {
           arguments[length] = ENCRYPTED_PASSWORD + CONN_PROP_ENCRYPTED_PASSWORD + "false";
         }

         setParameters(arguments);

         if (!_bStoreInAFile)
         {
            writeToEditor(_generator.generateDDL(), conn);
         }
         else
         {
            // Expects the caller's arguments to hold the output file at index 5 and the object
            // name at index 4. The option prefix is stripped, so "-Oout.sql" gives "out.sql".
            String fileName = arguments[5].substring(OUTPUT_FILE_NAME.length());
            String objName = arguments[4].substring(OBJECT_NAME.length());
            _generator.generateDDL();

            title = ASEUtils.getString("MSG_DDL_GENERATOR_TITLE");
            JOptionPane.showMessageDialog(null, new ASEMessageText(ASEUtils.getString("DATABASE_DDL_SAVE_COMPLETE_INFO"),objName,fileName), title, JOptionPane.INFORMATION_MESSAGE);
            // Reached only after a successful save; if generateDDL throws, the flag stays true for
            // the next call.
            _bStoreInAFile = false;
         }

      }
        catch (DDLBaseException ex)
        {
            Support.showDetailsError(conn,(new SybDDLGenerator ()).getClass(),ex.getError(),ex);
        }
   }

   private static void writeToEditor(String content, ASConnection connection)
   {
      DDLWriter.writeToEditor(content, connection);
   }

   /**
    * Not synchronized itself. It is called only from the synchronized methods above, which keep
    * callers from racing on the shared generator.
    */
   private static void setParameters(String[] args) throws DDLBaseException
   {

      if (_generator == null)
      {
         _generator =  new DDLGenerator (args)  ;
      }
      else
      {
         _generator.setParams(args);
      }
   }

}
