package com.sybase.ddlgen.util;

import com.sybase.ddlgen.ASConnection;

public class Permission {
  private Permission() {
  }

  public static String getPermissions(String dbName, String owner, String name, String objectID, ASConnection conn) {
    return "";
  }

  public static String getPermissions(String dbName, String grantee, ASConnection conn) {
    return "";
  }
}
