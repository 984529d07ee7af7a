/*
 * Command-line tool that resolves a host name and prints its dotted address, or writes it with a
 * trailing newline to a file that is deleted and recreated first.
 */
package com.sybase.jaguar.server;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;

/**
 * The utility class to get IP address of a host.
 */
public 
class GetHostIP {
   /**
    * The main, user friendly entry point.
    */
   public static void main(String[] args) 
      throws Exception {
      if((args.length < 1) || (args.length > 2)) {
         usage();
         return;
      }   

      String hostname = args[0];
      if(args.length == 1) {
         System.out.println(getHostIP(hostname));
         return;
      }

      String filename = args[1];
      new File(filename).delete();

      FileWriter fw = new FileWriter(filename);
      fw.write(getHostIP(hostname)+"\n");
      fw.close();
   }

   /**
    * Return IP address (X.X.X.X) of a host.
    */
   public static String getHostIP(String hostname) {
      String result = "";
      try {
         // Only the first four address bytes are formatted; any lookup failure, including an
         // unknown host, yields 0.0.0.0.
         byte[] rawaddr = InetAddress.getByName(hostname).getAddress();
         result += dec(rawaddr[0]) + ".";
         result += dec(rawaddr[1]) + ".";
         result += dec(rawaddr[2]) + ".";
         result += dec(rawaddr[3]);
      } catch(Exception ex) {
         result = "0.0.0.0";
      }
      return result;
   }

   private static int dec(byte bt) {
      // Turns a signed byte into 0..255; byte -64 gives (-64+256)&255 = 192.
      return (bt + 256) & 255;
   }

   private static void usage() {
      System.out.println("Usage: java com.sybase.jaguar.server.GetHostIP <HostName> [ <FileName> ]");
   }
}
