/*
 * Receives the severity and text of each decoded listener message.
 */
package com.sybase.aseplugin.util;

public interface SDCMessageListenerCallback {
   public void handleMessage (int severity, String message);
}
