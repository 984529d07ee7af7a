/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

/** A column heading; the console keeps its text, column id and width. */
public class SCHeader3 extends SCHeader {
    /** name, alignment (SwingConstants.LEFT or RIGHT), numeric and toolTip are not shown by the stand-in. */
    public SCHeader3(String text, int id, int width, String name, int alignment, boolean numeric,
            String toolTip) {
        super(text, id, width);
    }
}
