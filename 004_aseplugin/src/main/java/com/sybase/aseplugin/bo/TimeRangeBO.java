/*
 * Tree item for a single time range, created under TimeRangesCtrBO and drawn with TIMERANGE_ICON.
 * Its properties dialog works on the TimeRangeSO it wraps.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.TimeRangeProperties;
import com.sybase.aseplugin.so.TimeRangeSO;

import javax.swing.ImageIcon;

public class TimeRangeBO extends ASEBaseItem2
{
    public static final ImageIcon TIMERANGE_ICON = new ImageIcon(ASEImages.getTimeRangeSmallImage());

    public static final ImageIcon NEW_TIME_RANGE_ICON = new ImageIcon(ASEImages.getNewTimeRangeImage());

    public TimeRangeBO(TimeRangesCtrBO parent, TimeRangeSO so)
    {
        super(so, parent, TIMERANGE_ICON);
    }

    @Override
    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        // The cast to TimeRangeSO matches the SO type the constructor takes.
        return new TimeRangeProperties((TimeRangeSO)getSO(), getParent());
    }
}
