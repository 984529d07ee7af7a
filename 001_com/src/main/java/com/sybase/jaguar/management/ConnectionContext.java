/*
 * Holds one process-wide set of connection and login state in static fields: host, port, user
 * name, passwords, repository, manager, session, security component and several login flags. Every
 * accessor is static, so all callers read and write the same values, and a later set replaces an
 * earlier one. reset clears the main connection fields so that a new login can start again.
 */
package com.sybase.jaguar.management;

import SessionManager.Manager;
import SessionManager.Session;

import SybCert.SybCertInterface;

/**
 *
 * This class stores the connection parameters, such as host,
 * port, and the password.
 */

public class ConnectionContext {


  private static String _host;
  private static String _port;
  private static JRepository _theRepository;
  private static Manager _manager;
  private static SybCertInterface _sybcert;
  private static Session _session;
  private static String _userName;
  private static String _pw;
  private static byte[] _password;
  private static boolean _status;
  private static boolean _JaguarManagerLogIn;
  private static boolean _SecurityManagerLogIn;
  private static boolean _useCancel;
  private static byte[] _pin;
  private static int _ctx;
  private static boolean _loginFromSP;

  private static String _version = "3.6.1 (Build 36108)";
  private static String _msg = "";

  /**
   * Although this is a constructor, it writes the shared static fields and not instance state.
   * Constructing a second instance therefore replaces the host and port that every caller sees.
   */
  public ConnectionContext(String host, String port){
    _host = host;
    _port = port;
  }


  /**
   * Clears host, port, repository, manager, security component, session, user name and the
   * password string, and clears the provider, manager and cancel flags. The PKCS11 password, pin,
   * security-manager flag and SP-login flag keep their values.
   */
  public static void reset() {
      _host = null;
      _port = null;
      _theRepository = null;
      _manager = null;
      _sybcert = null;
      _session = null;
      _userName = null;
      _pw = null;
      _status = false;
      _JaguarManagerLogIn = false;
      _useCancel = false;
  }

  public static void setHost(String host){
    _host = host;
  }

  public static String getHost(){
    return _host;
  }

  public static void setPort(String port){
    _port = port;
  }

  public static String getPort(){
    return _port;
  }


  /**
   * A null argument is stored as an empty string. getPassword therefore returns null only before
   * the first call or after reset.
   */
  public static void setPassword(String pw){
    if (pw == null){
      _pw = "";
    } else {
      _pw = pw;
    }
  }

  public static String getPassword(){
    return _pw;
  }

  public static void setRepository(JRepository repos){
    _theRepository = repos;
  }

  public static JRepository getRepository(){
    return _theRepository;
  }

// Manager

  public static void setManager(Manager manager){
     _manager = manager;
  }

  public static Manager getManager(){
     return _manager;
  }

// Session

  public static void setSession(Session session){
    _session = session;
  }

  public static Session getSession(){
    return _session;
  }

// SybCert

  public static SybCertInterface getSecurityComp(){
     return _sybcert;
  }

  public static void setSecurityComp(SybCertInterface sybcert){
     _sybcert = sybcert;
  }

  public static String getUserName() {
    return _userName;
  }

  public static void setUserName(String uname) {
    _userName = uname;
  }

  public static boolean getLoginStatusFromJaguarProvider() {
    return _status;
  }

  public static void setLoginStatusFromJaguarProvider(boolean value) {
    _status = value;
  }


  public static boolean getLoginStatusFromJaguarManager() {
    return _JaguarManagerLogIn;
  }

  public static void setLoginStatusFromJaguarManager(boolean value) {
    _JaguarManagerLogIn = value;
  }

  public static boolean getLoginStatusFromSecurityManager() {
    return _SecurityManagerLogIn;
  }

  public static void setLoginStatusFromSecurityManager(boolean value) {
    _SecurityManagerLogIn = value;
  }

  /**
   * Returns the same array reference that setPKCS11Password stored. Changing the array's bytes
   * through either side changes the stored password.
   */
  public static byte[] getPKCS11Password() {
    return _password;
  }

  public static void setPKCS11Password( byte[] pw) {
    _password = pw;
  }

  public static boolean getUseCancel() {
    return _useCancel;
  }

  public static void setUseCancel(boolean value) {
    _useCancel = value;
  }

  public static byte[] getpin() {
    return _pin;
  }

  /**
   * The array reference is kept as given, so later writes to the caller's array show up through
   * getpin.
   */
  public static void setpin(byte[] pin) {
     _pin = pin;
   }

  public static void setAttemptedLoginFromSP(boolean value){
    _loginFromSP = value;
  }

  public static boolean getAttemptedLoginFromSP(){
    return _loginFromSP;
  }
// Version

   public static String getJagVersion () {
      return _version;
   }

   public static String getJagMsg () {
      return _msg;
   }
}
