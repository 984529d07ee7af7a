package com.sybase.ase.sdcadmin.util;

import com.sybase.ua.util.MessageListener;
import com.sybase.ua.util.xmlmessage.XMLMessage;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class to log messages
 */
public class Message
{
    private static final Log LOG = LogFactory.getLog(Message.class);

    /**
     * At most one listener. It is set to null for good after the first failed delivery, and from
     * then on messages are only logged.
     */
    private MessageListener messageListener = null;

    // --------------------------------------------------------------------------------
    // Constructors
    // --------------------------------------------------------------------------------

    /**
     * Constructor
     *
     */
    public Message( MessageListener listener )
    {
        this.messageListener = listener;
    } // Constructor end

    // --------------------------------------------------------------------------------
    // Class methods
    // --------------------------------------------------------------------------------

    /**
     * Outputs a message using the MessageFormat(java.text) class
     *
     * @param java.util.ResourceBundle bundle The resource bundle you want to use.
     *
     * @param java.lang.String key The key to use from the resource bundle, rs.
     *
     * @param java.lang.Object obj The object to put in ({0}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @return java.lang.String  The text after the substitutions were applied.
     */
    public String output(ResourceBundle bundle, String key, Object obj)
    {
        // Wraps the single argument so it fills {0}. The other overloads do the same for up to
        // seven arguments, {0} to {6}.
        Object[] objs = { obj };
        return output(bundle, key, objs );
    }

    /**
     * Outputs a message using the MessageFormat(java.text) class
     *
     * @param java.util.ResourceBundle bundle The resource bundle you want to use.
     *
     * @param java.lang.String key The key to use from the resource bundle, rs.
     *
     * @param java.lang.Object obj The object to put in ({0}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objA The object to put in ({1}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @return java.lang.String  The text after the substitutions were applied.
     */
    public String output(ResourceBundle bundle, String key, Object obj, Object objA)
    {
        Object[] objs = { obj, objA };
        return output(bundle, key, objs );
    }

    /**
     * Outputs a message using the MessageFormat(java.text) class
     *
     * @param java.util.ResourceBundle bundle The resource bundle you want to use.
     *
     * @param java.lang.String key The key to use from the resource bundle, rs.
     *
     * @param java.lang.Object obj The object to put in ({0}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objA The object to put in ({1}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objB The object to put in ({2}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @return java.lang.String  The text after the substitutions were applied.
     */
    public String output(ResourceBundle bundle, String key, Object obj, Object objA, Object objB)
    {
        Object[] objs = { obj, objA, objB };
        return output(bundle, key, objs );
    }

    /**
     * Outputs a message using the MessageFormat(java.text) class
     *
     * @param java.util.ResourceBundle bundle The resource bundle you want to use.
     *
     * @param java.lang.String key The key to use from the resource bundle, rs.
     *
     * @param java.lang.Object obj The object to put in ({0}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objA The object to put in ({1}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objB The object to put in ({2}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objC The object to put in ({3}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @return java.lang.String  The text after the substitutions were applied.
     */
    public String output(ResourceBundle bundle, String key, Object obj, Object objA, Object objB, Object objC)
    {
        Object[] objs = { obj, objA, objB, objC };
        return output(bundle, key, objs );
    }

    /**
     * Outputs a message using the MessageFormat(java.text) class
     *
     * @param java.util.ResourceBundle bundle The resource bundle you want to use.
     *
     * @param java.lang.String key The key to use from the resource bundle, rs.
     *
     * @param java.lang.Object obj The object to put in ({0}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objA The object to put in ({1}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objB The object to put in ({2}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objC The object to put in ({3}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objD The object to put in ({4}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @return java.lang.String  The text after the substitutions were applied.
     */
    public String output(ResourceBundle bundle, String key, Object obj, Object objA, Object objB, Object objC, Object objD)
    {
        Object[] objs = { obj, objA, objB, objC, objD };
        return output(bundle, key, objs );
    }

    /**
     * Outputs a message using the MessageFormat(java.text) class
     *
     * @param java.util.ResourceBundle bundle The resource bundle you want to use.
     *
     * @param java.lang.String key The key to use from the resource bundle, rs.
     *
     * @param java.lang.Object obj The object to put in ({0}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objA The object to put in ({1}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objB The object to put in ({2}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objC The object to put in ({3}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objD The object to put in ({4}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objE The object to put in ({5}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @return java.lang.String  The text after the substitutions were applied.
     */
    public String output(ResourceBundle bundle, String key, Object obj, Object objA, Object objB, Object objC, Object objD, Object objE)
    {
        Object[] objs = { obj, objA, objB, objC, objD, objE };
        return output(bundle, key, objs );
    }

    /**
     * Outputs a message using the MessageFormat(java.text) class
     *
     * @param java.util.ResourceBundle bundle The resource bundle you want to use.
     *
     * @param java.lang.String key The key to use from the resource bundle, rs.
     *
     * @param java.lang.Object obj The object to put in ({0}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objA The object to put in ({1}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objB The object to put in ({2}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objC The object to put in ({3}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objD The object to put in ({4}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objE The object to put in ({5}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @param java.lang.Object objF The object to put in ({6}) position of the string
     *                             pulled from the resource bundle, rs.
     *
     * @return java.lang.String  The text after the substitutions were applied.
     */
    public String output(ResourceBundle bundle, String key, Object obj, Object objA, Object objB, Object objC, Object objD, Object objE, Object objF)
    {
        Object[] objs = { obj, objA, objB, objC, objD, objE, objF };
        return output(bundle, key, objs );
    }

    /**
     * Outputs a message using the MessageFormat(java.text) class
     *
     * @param java.util.ResourceBundle bundle The resource bundle you want to use.
     *
     * @param java.lang.String key The key to use from the resource bundle.
     *
     * @param java.lang.Object[] objs The Objects to put in each ({x}) position of
     *                               the string pulled from the resource bundle, rs.
     *
     * @return java.lang.String  The text after the substitutions were applied, or
     *                           an error text if the key is missing or the
     *                           formatting failed.
     */
    public String output(ResourceBundle bundle, String key, Object[] objs)
    {
        String retVal = null;
        String errMsg = "Unable to format message - " + key;

        try
        {
            // A null bundle or a missing key lands in the outer catch. Both fallback texts are
            // logged at error level whatever the key's suffix, because record runs only when
            // formatting succeeds.
            String file_pattern = bundle.getString(key);

            try
            {
                // MessageFormat rules apply: a single quote must be doubled to appear, and a
                // placeholder with no matching argument stays as literal text, such as "{2}" when
                // only two objects are passed. Example: "Cannot open {0}" with "/tmp/x" gives
                // "Cannot open /tmp/x".
                MessageFormat f = new MessageFormat(file_pattern);

                retVal = f.format(objs);

                record( key, retVal );
            }
            catch (Exception e)
            {
                retVal = "The Resource String: " + file_pattern +
                         " could not be formatted with the supplied " +
                         "arguments.";
                LOG.error(retVal);
            }
        }
        catch (Exception e)
        {
            retVal = "The Resource key: " + key +
                     " needs to be implemented in the res.properties file.";
            LOG.error(retVal);
        }

        // The listener is told in every case, including the fallback texts, with the level still
        // taken from the key.
        notifyMessageListener( retVal, key, objs );

        return retVal;
    }

    /**
     * Outputs the string from the provided resource bundle.
     * @param bundle The resource bundle to use.
     * @param key The key used to look up the string in the resource bundle.
     */
    public String output(ResourceBundle bundle, String key)
    {
        String retVal = null;

        try
        {
            // The text is returned as stored, with no MessageFormat pass, so "{0}" and doubled
            // quotes appear unchanged.
            retVal = bundle.getString(key);
            record(key, retVal);
        }
        catch (Exception e)
        {
            retVal = "The Resource key: " + key +
                        " needs to be implemented in the res.properties file.";

            LOG.error(retVal);
        }

        // An empty argument array gives the listener an empty string array rather than null.
        notifyMessageListener( retVal, key, new Object[0] );

        return retVal;
    }

    /**
     * Records a message to various output files, depending on how the application
     * is configured.
     * @param messageKey The key used to determine to what log4j log level the message
     * should be written at.
     * @param messageText The resultant text of the output message.
     */
    private static void record( String messageKey, String messageText )
    {
        // The level comes from the key's suffix. Both ".warning" and ".warn" map to warn, and
        // ".info" or any unknown suffix goes to info.
        if ( messageKey.endsWith(".debug"))
        {
            LOG.debug(messageText);
        }
        else if ( messageKey.endsWith(".error"))
        {
            LOG.error(messageText);
        }
        else if ( messageKey.endsWith(".warning") || messageKey.endsWith(".warn"))
        {
            LOG.warn(messageText);
        }
        else if ( messageKey.endsWith(".fatal"))
        {
            LOG.fatal(messageText);
        }
        else
        {
            LOG.info(messageText);
        }
    }

    /**
     * Notifies message listener of an event.
     * @param text The text of the message.
     * @param key The key to the resource bundle that this message came from,
     * the message itself is already resolved in text.
     * @param objs An array of the objects used to generate the message.
     * @return The number of listeners that were notified.  If there was an
     * exception, then the listener is no longer valid so the listener is
     * cleared.
     */
    private int notifyMessageListener( String text, String key, Object[] objs )
    {
        String[] strs;

        if ( messageListener == null )
        {
            return 0;
        }

        //  The following code will create an array of Strings from the arrays
        //  of Objects.  This is only done when a listener is present.
        strs = new String[ objs.length ];

        //Convert the objects to strings
        for(int x = 0;x < objs.length; x++)
        {
           // String.valueOf turns a null argument into the text "null".
           strs[x] = String.valueOf(objs[x]);
        }

        XMLMessage msgs = new XMLMessage("SDC Admin");

        int count = 0;

        // message levels: 1 fatal, 2 error, 3 warning, 4 info, 5 debug, 6 all
        int msgKey;
        // These numbers match the MESSAGE_LEVEL constants in Logging and the status values read
        // back by showMessages. A key with no known suffix gets 6.
        if ( key.endsWith(".fatal") )
        {
            msgKey = 1;
        }
        else if ( key.endsWith(".error" ))
        {
            msgKey = 2;
        }
        else if ( key.endsWith(".warning" ) || key.endsWith(".warn"))
        {
            msgKey = 3;
        }
        else if ( key.endsWith(".info") )
        {
            msgKey = 4;
        }
        else if ( key.endsWith(".debug" ))
        {
            msgKey = 5;
        }
        else
        {
            msgKey = 6;
        }

        msgs.addMessage( msgKey, text, key, strs);

        try
        {
            LOG.debug("Outputting message for " + messageListener.toString());
            // At most one delivery is made, so the count is 0 or 1. Any exception, not only a
            // connection failure, disables the listener for this Message.
            messageListener.onMessage("XML Message", msgs.encodeMessages());
            count++;
        }
        catch (Exception e)
        {
            LOG.warn("Unable to send message to remote listener.  "
                     + "Disabling message listener.");

            //If an exception is thrown here, then the listener is no longer
            //  valid.
            messageListener = null;
        }

        return count;
    }


    /**
     * Outputs the passed in array of messages to either System.out, System.err
     * or the log, depending on the status of each message.<br>
     * Each element of the 'messages' Object array is treated as an Object[],
     * each with the following elements:
     *  <ul>
     *  <li>Element[0] - XMLMessage.msgCounter</li>
     *  <li>Element[1] - XMLMessage.timestamp</li>
     *  <li>Element[2] - XMLMessage.source</li>
     *  <li>Element[3] - XMLMessage.status</li>
     *  <li>Element[4] - XMLMessage.message</li>
     *  <li>Element[5] - XMLMessage.key</li>
     *  </ul>
     * @param messages The list of XMLMessages to send to some type of output.
     */
    public static void showMessages( Object[] messages )
    {
        String msg;
        String statusStr;
        int    status;

        // A null array shows nothing, as does an empty one.
        if ( messages == null)
        {
            return;
        }

        //Each element in the array is an object array as well.
        for( int i = 0; i < messages.length ; i++)
        {
            //Get each message, one by one...
            Object[] objs = (Object[])messages[i];

            // Each element must be an Object[] of at least five entries with a numeric String at
            // index 3. Otherwise a ClassCastException or NumberFormatException ends the loop, and
            // later messages are not shown.
            msg = (String)objs[4];

            statusStr = (String)objs[3];

            status = Integer.parseInt( statusStr );
            LOG.debug("Message type is: " + statusStr );

            // Fatal, error and warning go to standard error. Info and debug go only to the log,
            // not the console. Any other status, including 6 from a key with no known suffix, goes
            // to standard output.
            switch(status)
            {
                // fatal, error and warning
                case 1:

                case 2:

                case 3:                                         System.err.println(msg);
                                                                break;

                // info
                case 4:                                         LOG.info(msg);
                                                                break;

                // debug
                case 5:                                         LOG.debug(msg);
                                                                break;

                default :                                       System.out.println(msg);

            }
        }
    }
}
