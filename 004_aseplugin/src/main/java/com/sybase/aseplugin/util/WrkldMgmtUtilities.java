package com.sybase.aseplugin.util;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.sql.ASConnection;

import java.util.Vector;

/**
 * This class provides common functions and globals for Work Load Management.
 * 
 */

public class WrkldMgmtUtilities {
    
    /**
     * Regular constructor is hidden from the clients. 
     */
    private WrkldMgmtUtilities() {
    }
    
    // Labels of the predefined workload metrics.
    public static String WRKLD_USER_CONNECTIONS = ASEUtils.getString ("DISP_SDC_USR_CONN");
    /**
     * These labels are looked up from resources when the class loads.
     */
    public static String WRKLD_CPU_BUSY = ASEUtils.getString ("DISP_SDC_CPU_BUSY");
    public static String WRKLD_RUNQ_LEN = ASEUtils.getString ("DISP_SDC_RUNQ");
    public static String WRKLD_IO_LOAD = ASEUtils.getString ("DISP_SDC_IO_LOAD");
    public static String WRKLD_ENG_DEFICIT = ASEUtils.getString ("DISP_SDC_ENG_DEFICIT");
    public static String WRKLD_USER_METRIC = ASEUtils.getString ("DISP_SDC_USER");
    
    // The list of metrics which is used to prepare data for a table with
    // metrics.
    public static final String [] WRKLD_METRICS_LABELS_ARRAY = new String []
                {   WRKLD_USER_CONNECTIONS,
                    WRKLD_CPU_BUSY,
                    WRKLD_RUNQ_LEN,
                    WRKLD_IO_LOAD,
                    WRKLD_ENG_DEFICIT,
                    WRKLD_USER_METRIC};
    
    /**
     * Check whether the specified connection's user is authorized to use Work
     * Load Management's administrative commands.
     * 
     * @param connection connection to check
     * @return true if connection's user is authorized
     */
    public static boolean isWorkloadAuthorized(ASConnection connection) {
        // Authorization is exactly whether the connection holds the SA role.
        return connection.hasSARole();
    }
    
    /**
     * Prepares metric values for JTable. This
     * method expects that the values array have members in order which is
     * defined by WRKLD_METRICS_LABELS_ARRAY
     */
    public static Vector prepareMetricsForTable(Integer [] values) {
        // Each row is a two-element Vector of label and value. A null array gives the all-zero
        // defaults. An array shorter than the label list gives an empty Vector, and extra values
        // are ignored.
        Vector vec = new Vector();
        if (values == null) {
            vec = getDefaultMetricsForTable();
        } else {
            if (values.length >= WRKLD_METRICS_LABELS_ARRAY.length) {
                for (int i = 0; i < WRKLD_METRICS_LABELS_ARRAY.length; i++) {
                    Vector nextMetricRec = new Vector();
                    nextMetricRec.add(WRKLD_METRICS_LABELS_ARRAY[i]);
                    nextMetricRec.add(values[i]);
                    vec.add(nextMetricRec);  
                }
            }
        }
        return vec;
    }
    
    /**
     * Forms the dataset with metrics with metric's
     * weights set to zero.
     */
    public static Vector getDefaultMetricsForTable() {
        // One row per label, each with a weight of 0.
        Vector defaultMetrics = new Vector();
        for (int i = 0; i < WRKLD_METRICS_LABELS_ARRAY.length; i++) {
            Vector nextMetricRec = new Vector();
            nextMetricRec.add(WRKLD_METRICS_LABELS_ARRAY[i]);
            nextMetricRec.add(new Integer("0"));
            defaultMetrics.add(nextMetricRec);
        }
        return defaultMetrics;
    }
    
    /**
     * Modify the input value to keep only specified number of decimal digits.
     */
    public static String formatDecimalPlaces (String origValue, int nbrOfPlaces) {
        // Truncates without rounding: ("3.14159", 2) gives "3.14". A numeric value with fewer
        // places is padded: ("2.5", 3) gives "2.500". A value without a dot, such as "7", is
        // returned unchanged.
        if (origValue == null) { return origValue; }
        String newValue = origValue;
        int dotPosition = origValue.indexOf(".");
        int valueLength = origValue.length();
        int placesAfterDot = valueLength - (dotPosition+1);
        if (dotPosition != -1) { 
            if (placesAfterDot > nbrOfPlaces) {
            	// With nbrOfPlaces 0 the dot is kept: "3.7" becomes "3.".
            	newValue = origValue.substring (0, (dotPosition+1) + nbrOfPlaces);
            } else {
            	try {
                    // Only numeric values are padded
                    Float.parseFloat (origValue);
                    // Pad with trailing zeros
                    int zerosToAppend = nbrOfPlaces - placesAfterDot;
                    for (; zerosToAppend>0; zerosToAppend--) {
                    	newValue = newValue.concat("0");
                    }
                } catch (NumberFormatException e) {
                    // not a number; the value is left unchanged
                }
            }
        }
       return newValue;
   }


}
