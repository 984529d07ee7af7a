/*
 * An empty class; all behavior is inherited from SdClusterBase, with ISdConstants in scope.
 */
package com.sybase.ase.sdcadmin;

import com.sybase.ase.sdcadmin.sdk.SdClusterBase;
import com.sybase.ase.sdcadmin.util.ISdConstants;

public class ase_probe extends SdClusterBase implements ISdConstants {

}
