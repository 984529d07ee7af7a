/*
 * Builds the general tab of the Java properties dialog. A large Java icon and the name sit on the
 * top row. Below them, a separator splits the type and creator pair from the package, jar file and
 * superclass pairs. A glue row at the bottom takes up the spare height. Unlike the index general
 * page, the name is a non-editable ASETextLabel and there are no mnemonics. Every value except the
 * fixed type text starts empty, for the holder of the page to fill through the public fields. Row
 * numbers are literals from 0 to 8, so adding a row means renumbering the rows after it.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * This panel is the general page in the java properties dialog.
 */
public class JavaPropGOGeneralPage extends ASABaseGridBagPanel {

    public ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel creatorLabel;
    public ASETextLabel creatorTextLabel;
    public ASALabel packageLabel;
    public ASETextLabel packageTextLabel;
    public ASALabel jarLabel;
    public ASETextLabel jarTextLabel;
    public ASALabel superClassLabel;
    public ASETextLabel superClassTextLabel;

    /**
     * Constructor.
     */
    public JavaPropGOGeneralPage() {
        super();
        // The large Java image is wrapped as an icon for the top-left cell.
        this.iconLabel =
                new ASALabel(new ImageIcon(ASEImages.getJavaLargeImage()));
        this.nameTextLabel = new ASETextLabel();
        this.typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        // The type value is always the fixed Java class message. The other value labels are
        // created without text.
        this.typeTextLabel = new ASALabel(MessageText.getString("MSG_JAVA_CLASS"));
        this.creatorLabel = new ASALabel(MessageText.getString("LABC_CREATOR"));
        this.creatorTextLabel = new ASETextLabel();
        this.packageLabel = new ASALabel(MessageText.getString("LABC_PACKAGE"));
        this.packageTextLabel = new ASETextLabel();
        this.jarLabel = new ASALabel(MessageText.getString("LABC_JAR_FILE"));
        this.jarTextLabel = new ASETextLabel();
        this.superClassLabel =
                new ASALabel(MessageText.getString("LABC_SUPER_CLASS"));
        this.superClassTextLabel = new ASETextLabel();
        this.add(this.iconLabel,0,0,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // Width 0 equals GridBagConstraints.REMAINDER, so the name runs from column 1 to the end
        // of the row, and weightx 1.0 gives it the spare width.
        this.add(this.nameTextLabel,1,0,0,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        ASASeparator sep1 = new ASASeparator();
        // Both separators span the full row, on rows 1 and 4, and stretch horizontally.
        this.add(sep1,0,1,0,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.typeLabel,0,2,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // The type value keeps its natural size, since its text is fixed. The creator, package,
        // jar and superclass values get weight and horizontal fill so longer names can use the
        // width.
        this.add(this.typeTextLabel,1,2,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.creatorLabel,0,3,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.creatorTextLabel,1,3,1,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        ASASeparator sep2 = new ASASeparator();
        this.add(sep2,0,4,0,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.packageLabel,0,5,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.packageTextLabel,1,5,1,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.jarLabel,0,6,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.jarTextLabel,1,6,1,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.superClassLabel,0,7,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.superClassTextLabel,1,7,1,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        // Glue.
        Component glue = Box.createGlue();
        // The glue on row 8 is the only cell with weighty 1.0, so it absorbs extra height and
        // keeps rows 0 to 7 at the top. INSETS_NONE keeps it from adding space of its own.
        this.add(glue,0,8,0,1,1.0,1.0,GridBagConstraints.CENTER
                ,GridBagConstraints.BOTH,ASAGOConstants.INSETS_NONE,0,0);
    }
}
