/*
 * Receives XML-encoded message batches over RMI and passes each entry's severity and text to a
 * callback. The constructor stores the callback before exporting the object, and export failures
 * are only logged. onMessage decodes a batch and hands its entries to processMessages for
 * dispatch.
 */
package com.sybase.aseplugin.util;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.ua.util.MessageListenerImpl;
import com.sybase.ua.util.xmlmessage.XMLMessage;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class SDCMessageListener extends MessageListenerImpl {

   /**
    * Transient, so serialization skips it; when null, entries are still parsed but then discarded.
    */
   transient private SDCMessageListenerCallback callback;

   public SDCMessageListener (SDCMessageListenerCallback callback) {
      this.callback = callback;
      init();
   }

   protected void init() {
     
     try {
       // Exports this object to the RMI runtime so remote callers can invoke onMessage on it.
       UnicastRemoteObject.exportObject (this);
     } catch (java.rmi.RemoteException e) {
       if (e.getMessage() == null)
           Support.addLogEntry (0, null, this.getClass(),
             "An error occured while setting up messaging with the UAF Cluster Agent Plugin.", "");
       else
           Support.addLogEntry (0, null, this.getClass(),
             e.getMessage(), e.toString());
     }
       
   }
   /**
    * Looks up the resource text for name and formats it through ASEMessageText; the overloads add
    * one to three arguments.
    */
   public static String getMessage(String name) {
      return new ASEMessageText(ASEUtils.getString(name)).toString();
   }

	/**
	 * Utility method for getting internationalized messages.  
   */
   public static String getMessage(String name, Object arg0) {
      return new ASEMessageText(ASEUtils.getString(name), arg0).toString();
   }

   public static String getMessage(String name, Object arg0, Object arg1) {
      return new ASEMessageText(ASEUtils.getString(name), arg0, arg1).toString();
   }

   public static String getMessage(String name, Object arg0, Object arg1, Object arg2) {
      return new ASEMessageText(ASEUtils.getString(name), arg0, arg1, arg2).toString();
   }

   // Decoding problems are logged and the number of processed messages is returned.
   public int onMessage(String serverSenderName, String message)
     throws java.rmi.RemoteException {
    // Stays 0 if decoding fails, since the exception skips the assignment below.
    int msgCnt = 0;
       XMLMessage xmlMsg = new XMLMessage (serverSenderName);
       Object [] msgVector = null;
       try {
  	  xmlMsg.decodeMessages (message);
  	  msgVector = xmlMsg.getMessageEntries();
  	  msgCnt = msgVector.length;
	     // Runs after msgCnt is set, so a failure here is logged yet the full entry count is still
	     // returned.
	     processMessages(msgVector);
       } catch (Exception e ) {
    	  Support.addLogEntry (0, null, this.getClass(),
		           "The messages could not be translated:" +message,
		           e.toString()) ;
       }
   	return msgCnt;
  }

  protected void processMessages(Object[] msgVector) {
    if(msgVector == null){
      return;
    }
      
    for (int i = 0; i<msgVector.length; i++) {

      // Entry index 4 holds the text and index 3 the severity as a numeric string; a non-numeric
      // severity throws and ends the loop.
      Object[] msg = (Object[])msgVector[i];
      String message = (String)msg[4];
      int severity = Integer.parseInt((String)msg[3]);
    	  
      if (callback != null) {
         callback.handleMessage(severity, message);
      }
    }
  }

   public SDCMessageListenerCallback getCallback() {
      return callback;
   }
   
}
