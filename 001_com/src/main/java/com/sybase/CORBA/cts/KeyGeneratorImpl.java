/*
 * Builds 16-byte keys from an 8-byte server identity, the current Unix second and a per-second
 * counter. A static initializer derives the identity once from the naming manager URL: the address
 * bytes, the port and a zero process field. key16 increments the counter while holding a lock on
 * the identity array.
 */
package com.sybase.CORBA.cts;

import com.sybase.CosNaming.JaguarCosNaming;

import java.net.InetAddress;
import java.util.Date;

public
class KeyGeneratorImpl
{
  public static byte[]
  key16 ()
  {
    int seconds = (int)(new Date ().getTime () / 1000);
    int n;
    synchronized (_serverID)
    {
      // The counter restarts with each new second. Example: three calls within one second get 1, 2
      // and 3, and the first call in the next second gets 1 again.
      if (seconds != _unixTime)
      {
        _unixTime = seconds;
        _uniqueID = 0;
      }
      n = ++_uniqueID;
    }
    final byte[] key = new byte[16];
    System.arraycopy (_serverID, 0, key, 0, 8);
    bigEndian (seconds, key, 8);
    bigEndian (n, key, 12);
    return key;
  }

  private static void
  setServerID ()
  {
    try
    {
      String IP_address, port_address;
      String host;
      {
        String URL = JaguarCosNaming.getManagerURL ();
        if (URL.startsWith ("iiop://"))
        {
          URL = URL.substring (7);
        }
        int offset = URL.indexOf (":U$");
        if (offset != -1)
        {
          URL = URL.substring (0, offset);
        }
        offset = URL.indexOf (':');
        IP_address = "";
        port_address = "";
        if (offset != -1)
        {
          IP_address = URL.substring (0, offset);
          port_address = URL.substring (offset + 1);
        }
      }
      short port = (short)Integer.parseInt (port_address);
      short pid = 0;
      System.arraycopy (
        InetAddress.getByName (IP_address).getAddress (), 0, _serverID, 0, 4
        );
      bigEndian (port, _serverID, 4);
      bigEndian (pid, _serverID, 6);
    } catch (Throwable x)
    {
      x.printStackTrace ();
      System.out.println ("Warning: KeyGenerator initialization failed");
    }
  }

  static int _n;
  /**
   * Declared before the static block, so the array exists when setServerID fills it.
   */
  static byte[] _serverID = new byte[8];
  static int _unixTime;
  static int _uniqueID;

  static {setServerID ();}

  private static void
  bigEndian (short n, byte bytes[], int offset)
  {
    // Example: port 9000 (0x2328) is stored as 0x23, 0x28; ports above 32767 keep the same two
    // bytes even though the short is negative.
    bytes[offset] = (byte)((n >>> 8) & 0x00ff);
    bytes[offset + 1] = (byte)(n & 0x00ff);
  }

  public static void
  bigEndian (int n, byte bytes[], int offset)
  {
    bytes[offset] = (byte)((n >>> 24) & 0x000000ff);
    bytes[offset + 1] = (byte)((n >>> 16) & 0x000000ff);
    bytes[offset + 2] = (byte)((n >>> 8) & 0x000000ff);
    bytes[offset + 3] = (byte)(n & 0x000000ff);
  }
}
