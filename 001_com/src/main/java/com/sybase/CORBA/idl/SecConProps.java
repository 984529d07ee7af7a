/*
 * Holds one security constraint: a name, a web resource list, a user-data constraint (description
 * and transport guarantee) and an auth constraint (description and role). The four-argument
 * constructor parses bracketed key=value strings through Props.convert into these fields, while
 * the six-argument one takes them already split. toString writes everything back in that bracketed
 * form using the private set builders, and the two array getters reparse the stored list strings
 * on each call.
 */
package com.sybase.CORBA.idl;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class SecConProps extends Props{

  private String name      = "";
  private String WEBRES    = "";
  private String UDCdesc   = "";
  private String UDCtg     = "";
  private String AUTHCdesc = "";
  private String AUTHCrole = "";

  public SecConProps(String name){
    this.name   = name;
  }

  public SecConProps(String name, String WEBRES, String UDC, String AUTHC){
    this.name   = name;

    if ( UDC != null && UDC.length() > 0) {
      // Each element of the converted table is cast to Properties; if several carry the same key,
      // the one enumerated last wins, and an absent key leaves the field unchanged.
      Enumeration enumUdc = Props.convert(UDC).elements();
      while(enumUdc.hasMoreElements())  {
        final Properties ht = (Properties) enumUdc.nextElement();

        if ( (ht.get("description")) != null)
          this.UDCdesc = (String)ht.get("description");
        if ( (ht.get("transport-guarantee")) != null)
          this.UDCtg = (String)ht.get("transport-guarantee");
      }
    }
    if ( AUTHC != null && AUTHC.length() > 0) {
      // Same walk for the auth constraint, where the "name" key supplies the role.
      Enumeration enumAuthC = Props.convert(AUTHC).elements();
      while(enumAuthC.hasMoreElements()) {
        final Properties ht = (Properties) enumAuthC.nextElement();
        if ( (ht.get("description")) != null)
          this.AUTHCdesc = (String)ht.get("description");
        if ( (ht.get("name")) != null)
          this.AUTHCrole = (String)ht.get("name");
      }
    }
    this.WEBRES = WEBRES;
  }

  public SecConProps(String name, String WEBRES, String UDCdesc,
                     String UDCtg, String AUTHCdesc, String AUTHCrole){
    this.name   = name;
    this.AUTHCdesc = AUTHCdesc;
    this.UDCdesc = UDCdesc;
    this.UDCtg   = UDCtg;
    this.AUTHCrole = AUTHCrole;
    this.WEBRES = WEBRES;
  }


  public String getAUTHCdesc() {
    return AUTHCdesc;
  }
  /**
   * Reparses the stored role string on every call and returns the table's keys in Hashtable
   * enumeration order, which is unspecified; a null string gives an empty array.
   */
  public String[] getAUTHCrole() {
    String[] result = null;
    if( AUTHCrole == null)
      return new String[0];

    final Hashtable props = Props.convert(AUTHCrole);
    result = new String[props.size()];

    Enumeration key = props.keys();

    for(int i=0; i < props.size(); i++)
      result[i] = (String)key.nextElement();

    return result;
  }
  public String  getUDCdesc() {
    return UDCdesc;
  }
  public String getUDCtg() {
    return UDCtg;
  }
  public String[] getWEBRES() {
    String[] result = null;
    if( WEBRES == null)
      return new String[0];

    final Hashtable props = Props.convert(WEBRES);
    result = new String[props.size()];

    Enumeration key = props.keys();

    for(int i=0; i < props.size(); i++)
      result[i] = (String)key.nextElement();

    return result;
  }
  /**
   * Builds the auth-constraint fragment for toString rather than setting anything.
   */
  private String setAUTHC(){
    return new StringBuffer("auth-constraint=(description=").append(AUTHCdesc)
      .append(",").append("name").append("=").append(AUTHCrole).append(")")
      .toString();
  }
  public void setAUTHCdesc(String aUTHCdesc) {
    AUTHCdesc = aUTHCdesc;
  }
  public void setAUTHCroles(String aUTHCrole) {
    AUTHCrole = aUTHCrole;
  }
  private String setUDC(){
    return new StringBuffer("user-data-constraint=(description=").append(UDCdesc)
      .append(",").append("transport-guarantee").append("=").append(UDCtg).append(")")
      .toString();
  }
  public void setUDCdesc(String desc) {
    UDCdesc = desc;
  }
  public void setUDCtg(String tg) {
    UDCtg = tg;
  }
  private String setWEBRES(){
    return new StringBuffer("web-res-list=").append(WEBRES).toString();

  }
  public void setWEBRES(String desc) {
    WEBRES = desc;
  }

  /**
   * For name c1 and WEBRES r the output starts
   * "(sec-constraint-name=c1,web-res-list=r,user-data-constraint=(description=" and nests the
   * other two fragments inside the outer brackets.
   */
  public String toString() {
    return new StringBuffer("(")
      .append("sec-constraint-name")
      .append("=").append(name).append(",")
      .append(setWEBRES()).append(",")
      .append(setUDC()).append(",")
      .append(setAUTHC()).append(")").toString();
  }
}
