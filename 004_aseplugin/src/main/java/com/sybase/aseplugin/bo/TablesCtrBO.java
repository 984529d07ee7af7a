/*
 * Shared base for table container nodes that supplies the list-view column headings, while
 * subclasses such as SystemTablesCtrBO bind the container SO and create the items. The set of
 * columns depends on the server version reported by the connection.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;

public abstract class TablesCtrBO extends ASEBaseDBContainer
{
    public TablesCtrBO(String name, DatabaseBO parent)
    {
        super(name, parent);
    }

    @Override
    public ASEBaseHeader[] getHeadings()
    {
        ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 1, 170);
        ASEBaseHeader owner = new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"), 2, 70);
        ASEBaseHeader time = new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"),
            3, 140, ASEBaseHeader.DATE);

        // compareTo is a plain string comparison: "15.0.3" passes because it begins with "15" and
        // is longer, while "12.5.4" fails. Passing servers get five extra numeric columns for row
        // count and space use, otherwise only name, creator and creation date are shown.
        if (getConnection().getVersion().compareTo("15") >= 0)
        {
            ASEBaseHeader rowCnt = new ASEBaseHeader(ASEUtils.getString("DISP_TABLE_SPACE_ROWCOUNT"),
                4, 50, ASEBaseHeader.NUMBER);

            ASEBaseHeader dataSizeReserved = new ASEBaseHeader(ASEUtils.getString("DISP_TABLE_SPACE_RESERVED"),
                5, 50, ASEBaseHeader.NUMBER);

            ASEBaseHeader dataSizeUsed = new ASEBaseHeader(ASEUtils.getString("DISP_TABLE_SPACE_USED_BY_DATA"),
                6, 50, ASEBaseHeader.NUMBER);

            ASEBaseHeader indexSizeUsed = new ASEBaseHeader(ASEUtils.getString("DISP_TABLE_SPACE_USED_BY_INDEX"),
                7, 50, ASEBaseHeader.NUMBER);

            ASEBaseHeader unused = new ASEBaseHeader(ASEUtils.getString("DISP_TABLE_SPACE_UNUSED"),
                8, 50, ASEBaseHeader.NUMBER);

            return new ASEBaseHeader[]{name, owner, time, rowCnt, dataSizeReserved, dataSizeUsed, indexSizeUsed,
                unused};
        }
        else
        {
            return new ASEBaseHeader[]{name, owner, time};
        }
    }

    @Override
    public int getAttributes()
    {
        return -5;
    }
}
