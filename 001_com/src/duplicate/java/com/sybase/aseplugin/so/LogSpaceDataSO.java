/*
 * Takes the page counts of the log segment from a list of segments and reports them as megabyte
 * strings and a usage percentage.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.util.Iterator;
import java.util.List;

public class LogSpaceDataSO extends ASEBaseSO
{
    private int _sizePg = 0;
    private int _usedPg = 0;
 
    public LogSpaceDataSO(final ASConnection conn, final String name, final List segments)
    {
        super(conn, name);
        
        init(segments);
    }

    private void init(final List segments)
    {
        for (Iterator iter = segments.iterator(); iter.hasNext();)
        {
            final SegmentSO so = (SegmentSO) iter.next();
            
            // If no segment has this name, both counts stay zero; if several do, the last one read
            // wins.
            if (so.getName().equals("logsegment"))
            {
                _sizePg = so.getSize();
                _usedPg = so.getUsed();
            }
        }
    }
    
    public String getTotal()
    {
        return String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(_conn, _sizePg), 2));
    }
    
    public String getUsed()
    {
        return String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(_conn, _usedPg), 2));
    }
    
    public String getFree()
    {
    	return String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(_conn, (_sizePg - _usedPg)), 2));
    }
    
    public double getPercentage()
    {
        // The division is done in int before widening, so 30 used of 40 pages gives 75.0 and 1 of
        // 3 gives 33.0.
        return (_usedPg * 100/ _sizePg);
    }
}
