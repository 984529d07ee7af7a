/*
 * An empty class; all behavior is inherited from AseStartBase, with ISdConstants in scope.
 */
package com.sybase.ase.sdcadmin;

import com.sybase.ase.sdcadmin.sdk.AseStartBase;
import com.sybase.ase.sdcadmin.util.ISdConstants;

public class ase_start extends AseStartBase implements ISdConstants {

}
