/*
 * Builds the general properties page for a Java class. A large icon and the class name sit at the
 * top, followed by captioned values for type, creator, package, jar file and superclass in groups
 * split by separators. Type is the only value set here, to a fixed string; the other value labels
 * start empty and are public, so the owner of the page fills them. A curRow counter assigns rows
 * in order, so moving an add call changes the position of everything after it.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class JavaPropGOGeneralPage extends ASEBaseGridBagPanel {
    
    public ASALabel        iconLabel;
    /**
     * The value fields use ASETextLabel, except typeTextLabel, which is an ASALabel holding fixed
     * text.
     */
    public ASETextLabel   nameTextLabel;
    public ASALabel        typeLabel;
    public ASALabel       typeTextLabel;
    public ASALabel        creatorLabel;
    public ASETextLabel   creatorTextLabel;
    public ASALabel        packageLabel;
    public ASETextLabel   packageTextLabel;
    public ASALabel        jarLabel;
    public ASETextLabel   jarTextLabel;
    public ASALabel        superClassLabel;
    public ASETextLabel   superClassTextLabel;
    
    public JavaPropGOGeneralPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
                
        // The icon takes the caption slot in column 0 of the first row, so the class name lines up
        // with the value column below it.
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getJavaLargeImage()));
        nameTextLabel = new ASETextLabel();
        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        // Always shows the same message, because this page only describes Java classes. No other
        // code here changes it.
        typeTextLabel = new ASALabel(ASEUtils.getString("MSG_JAVA_CLASS"));
        creatorLabel = new ASALabel(ASEUtils.getString("LABC_CREATOR"));
        creatorTextLabel = new ASETextLabel();
        packageLabel = new ASALabel(ASEUtils.getString("LABC_PACKAGE"));
        packageTextLabel = new ASETextLabel();
        jarLabel = new ASALabel(ASEUtils.getString("LABC_JAR_FILE"));
        jarTextLabel = new ASETextLabel();
        superClassLabel = new ASALabel(ASEUtils.getString("LABC_SUPER_CLASS"));
        superClassTextLabel = new ASETextLabel();
        
        // Rows traced through the code: icon and name 0, separator 1, type 2, creator 3, separator
        // 4, package 5, jar file 6, superclass 7, glue 8.
        int curRow = 0;

        add(iconLabel, 0, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, INSETS, 0, 0);
        // The name starts at column 1 with width 0, which equals GridBagConstraints.REMAINDER. It
        // fills the rest of the row and gets all the extra width there.
        add(nameTextLabel, 1, curRow, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        curRow++;
        add(new ASASeparator(), 0, curRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(typeLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        // The type value has weight 0.0 and fill NONE, so it stays at its text width. The other
        // values have weight 1.0 and HORIZONTAL fill, so they stretch.
        add(typeTextLabel, 1, curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);

        add(creatorLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(creatorTextLabel, 1, curRow, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        curRow++;
        add(new ASASeparator(), 0, curRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(packageLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(packageTextLabel, 1, curRow, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(jarLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(jarTextLabel, 1, curRow, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(superClassLabel, 0, ++curRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(superClassTextLabel, 1, curRow, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // add glue at the bottom to assign extra space
        add(Box.createGlue(), 0, ++curRow, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
        
    }

}
