/*
 * Accepts file names ending in ".props", ignoring case.
 */
package com.sybase.CORBA.idl;

import java.io.File;
import java.io.FilenameFilter;

class PropsFilter  implements FilenameFilter {
  public boolean accept(File dir, String name) {
        return (name.toLowerCase().endsWith(".props"));
  }

}
