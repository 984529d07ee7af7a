/*
 * Parses a component URL once, in the constructor, into fields the getters return; a URL that does
 * not fit fails there with EnterpriseBeanException, and user, password and stub package stay ""
 * when absent.
 */
package com.sybase.jaguar.beans.enterprise;

/**
 * The URL of a component on the application server, as CommunicationManager takes it:
 * <pre>
 * protocol//host:port[:user:password[:stubpackage]]/Package/Component
 * </pre>
 * for example "iiop://host:9000:jagadmin::com.sybase.jaguar.Admin.ping/Jaguar1/JCMPing". The
 * protocol is the text before "//" without a trailing ':'; the stub class is
 * stubpackage.Component.
 */
public class JURL
{
  private String _protocol;
  private String _machine;
  private int _port;
  private String _user = "";
  private String _password = "";
  private String _stubPackage = "";
  private String _package;
  private String _component;

  public JURL(String url) throws EnterpriseBeanException
  {
    int scheme = url.indexOf("//");
    int slash = scheme < 0 ? -1 : url.indexOf('/', scheme + 2);
    int last = url.lastIndexOf('/');
    if (scheme < 0 || slash < 0 || last <= slash)
      throw new EnterpriseBeanException("Bad URL: " + url);
    _protocol = url.substring(0, scheme);
    if (_protocol.endsWith(":"))
      _protocol = _protocol.substring(0, _protocol.length() - 1);
    // The -1 limit keeps empty fields, so "h:9000:jagadmin::pkg" gives five fields, the password
    // empty.
    String[] fields = url.substring(scheme + 2, slash).split(":", -1);
    // Two fields give host and port, four add user and password, five add the stub package; three
    // is refused.
    if (fields.length < 2 || fields.length == 3 || fields.length > 5)
      throw new EnterpriseBeanException("Bad URL: " + url);
    _machine = fields[0];
    try {
      _port = Integer.parseInt(fields[1]);
    } catch (NumberFormatException e) {
      throw new EnterpriseBeanException("Bad port in URL: " + url);
    }
    if (fields.length >= 4) {
      _user = fields[2];
      _password = fields[3];
    }
    if (fields.length == 5)
      _stubPackage = fields[4];
    // The package is all the text between slash and last, so "/a/b/C" gives package "a/b".
    _package = url.substring(slash + 1, last);
    _component = url.substring(last + 1);
  }

  public String getProtocol() { return _protocol; }
  public String getMachineName() { return _machine; }
  public int getPortNumber() { return _port; }
  public String getUserName() { return _user; }
  public String getPassword() { return _password; }
  public String getStubPackageName() { return _stubPackage; }
  public String getPackageName() { return _package; }
  public String getComponentName() { return _component; }
}
