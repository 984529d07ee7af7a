/*
 * Shared compile-time constants: column header widths, a display flag, upper limits for reserve
 * page gap and fill factor, and replication-related version, bundle, procedure and SQL state
 * names.
 */
package com.sybase.aseplugin;

/**
 * This interface defines global constants for the class files.
 *
 */
public interface Constants
{

    /**
     * Header widths range from 50 for the tiny width to 280 for the large one, and the named
     * columns fall between 70 and 200.
     */
    public final static int HDR_SHORT_NAME_WIDTH = 125;
    public final static int HDR_NORMAL_NAME_WIDTH = 170;
    public final static int HDR_CREATOR_WIDTH = 70;
    public final static int HDR_CREATIONDATE_WIDTH = 140;
    public final static int HDR_DESC_WIDTH = 200;
	
	public final static int HDR_TINY_WIDTH = 50;
	public final static int HDR_SMALL_WIDTH = 80;
	public final static int HDR_MEDIUM_WIDTH = 180;
	public final static int HDR_LARGE_WIDTH = 280;
	

    /**
     * Guard clause (do not display columns as label)
     */
    public static final int DISP_FLAGS = 0;

	public static final int MAX_RESERVE_PAGE_GAP = 255;

	public static final int MAX_FILL_FACTOR = 100;

    /**
     * ASE Replication Server related properties
     */
    public static final String RL_VERSION = "12.5";
    /**
     * RL_CODEBASE has the same value as BundleManager.PKG_NAME, and RL_RESOURCE_BUNDLE the same as
     * BundleManager.BUNDLE_NAME2.
     */
    public static final String RL_CODEBASE = "com.sybase.aseplugin";
    public static final String RL_RESOURCE_BUNDLE = "RLResourceBundle";
    public static final String RL_REP_MARKER = "sp_repmarker";
    public static final String RL_NO_RESULT_SET_ASE_STATE = "JZ0R2";

} // end Constants
