/*
 * An empty class that implements ISdConstants, so its code can use those constant names without
 * qualifying them.
 */
package com.sybase.ase.sdcadmin.util;

public class ClusterCfgHelper implements ISdConstants {

}
