/*
 * Builds a read-only summary panel laid out as a two-column grid. The top row holds an icon and a
 * subscription text, and a separator follows. Publication, server and database label/value rows
 * come next, then a second separator and a reason row. Glue at the bottom takes up any extra
 * height. Every value component, and the icon label, is created empty, so the owning code must
 * fill the public fields after construction.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SubPropGOGeneralPage extends ASABaseGridBagPanel {

    public ASALabel         labelIcon;
    public ASETextLabel     textSubscription;
    public ASASeparator     sep_1;
    public ASALabel         labelPub;
    public ASETextLabel     textPublication;
    public ASALabel         labelServer;
    public ASETextLabel     textServer;
    public ASALabel         labelDatabase;
    public ASETextLabel     textDatabase;
    public ASASeparator     sep_2;
    public ASALabel         labelReason;
    public ASETextLabel     textReason;


    /**
     * Constructor
     */
    public SubPropGOGeneralPage() {
        labelIcon = new ASALabel();
    
        textSubscription = new ASETextLabel();

        sep_1 = new ASASeparator();
        
        labelPub = new ASALabel(MessageText.getString("SUB_PROP_PUB"));
        textPublication = new ASETextLabel();

        labelServer = new ASALabel(MessageText.getString("SUB_PROP_SERVER"));
        textServer = new ASETextLabel();

        labelDatabase = new ASALabel(MessageText.getString("SUB_PROP_DATABASE"));
        textDatabase = new ASETextLabel();
        
        sep_2 = new ASASeparator();
        
        labelReason = new ASALabel(MessageText.getString("SUB_PROP_REASON"));
        textReason = new ASETextLabel();

        // x stays 0 throughout, and y is incremented after each row. The rows therefore get y = 0
        // through 6, and inserting a row between two add blocks shifts every later row down
        // automatically.
        int   x = 0;
        int   y = 0;
        
        // The icon label has neither text nor image here, so it takes space only once the owner
        // sets one.
        add(labelIcon,       x,   y,   1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE  , ASAGOConstants.INSETS, 0, 0);
        // Each value sits at column x+1 with grid width 0 (REMAINDER) and weight 1.0, so values
        // stretch to the right edge while labels keep their natural width.
        add(textSubscription,x+1, y,   0, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        y++;

        // With grid width 0, a separator starting at column 0 spans both columns.
        add(sep_1,           x,   y,   0, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        y++;

        add(labelPub,        x,   y,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE      , ASAGOConstants.INSETS, 0, 0);
        add(textPublication, x+1, y,   0, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        y++;

        add(labelServer,     x,   y,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE      , ASAGOConstants.INSETS, 0, 0);
        add(textServer,      x+1, y,   0, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        y++;

        add(labelDatabase,   x,   y,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE      , ASAGOConstants.INSETS, 0, 0);
        add(textDatabase,    x+1, y,   0, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        y++;

        add(sep_2,           x,   y,   0, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        y++;

        add(labelReason,     x,   y,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE      , ASAGOConstants.INSETS, 0, 0);
        add(textReason,      x+1, y,   0, 1, 1.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        y++;

        
        // By now y is 7, one row below the reason row. The glue is the only component with
        // vertical weight 1.0 and fill BOTH, so it soaks up extra height and keeps the rows pinned
        // to the top.
        add(Box.createGlue(),x,   y,   0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH  , ASAGOConstants.INSETS, 0, 0);
    }


}
