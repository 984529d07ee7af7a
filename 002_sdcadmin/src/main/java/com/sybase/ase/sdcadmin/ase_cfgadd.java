/*
 * An empty class; all behavior is inherited from AseCfgBase, with ISdConstants in scope.
 */
package com.sybase.ase.sdcadmin;

import com.sybase.ase.sdcadmin.sdk.AseCfgBase;
import com.sybase.ase.sdcadmin.util.ISdConstants;

public class ase_cfgadd extends AseCfgBase implements ISdConstants {

}
