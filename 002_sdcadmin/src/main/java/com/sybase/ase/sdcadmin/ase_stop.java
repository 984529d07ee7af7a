/*
 * An empty class; all behavior is inherited from AseStopBase, with ISdConstants in scope.
 */
package com.sybase.ase.sdcadmin;

import com.sybase.ase.sdcadmin.sdk.AseStopBase;
import com.sybase.ase.sdcadmin.util.ISdConstants;

public class ase_stop extends AseStopBase implements ISdConstants {

}
