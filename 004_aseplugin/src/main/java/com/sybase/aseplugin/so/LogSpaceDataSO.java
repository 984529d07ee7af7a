/*
 * Summarizes a database's log space from its segment list, giving total, used and free sizes in
 * megabytes rounded to two places, and a used percentage.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

public class LogSpaceDataSO extends ASEBaseSO
{
  private int _sizePg;
  private int _usedPg;
    private ImageIcon _icon;

  public LogSpaceDataSO(ASConnection conn, String name, List segs, ImageIcon icon)
  {
    super(conn, name);
    init(segs);
        _icon = icon;
  }

  /**
   * Takes size and used pages from the segment named logsegment; a later segment with that name
   * overwrites an earlier one, and with none both stay zero.
   */
  private void init(List segs)
  {
    for(Iterator it = segs.iterator(); it.hasNext();)
    {
      SegmentSO seg = (SegmentSO)it.next();
      if(seg.getName().equals("logsegment"))
      {
        _sizePg = seg.getSize();
        _usedPg = seg.getUsed();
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
    return String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(_conn, _sizePg-_usedPg), 2));
  }

  public double getPercentage()
  {
    // Integer division happens before conversion, so 37 used of 200 pages gives 18.0, not 18.5;
    // the size must be non-zero.
    return (_usedPg*100)/_sizePg;
  }

    public ImageIcon getImageIcon() {
        return _icon;
    }

}
