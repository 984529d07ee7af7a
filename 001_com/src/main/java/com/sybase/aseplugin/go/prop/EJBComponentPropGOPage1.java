/*
 * Builds the first property page of an EJB component. It places an icon with the component name at
 * the top, a component-type combo box, and a description caption over a scroll pane. Below a
 * separator come five captioned text fields for bean class, bean home name, home interface, remote
 * interface and primary key class. Each caption gets a mnemonic and is tied to its field. All
 * widgets sit in public fields for outside code to fill and read. Trailing glue shares spare
 * height with the description pane.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

//----------------------------------------------------------------------
public class EJBComponentPropGOPage1
  extends ASABaseGridBagPanel
  implements EJBConstants
{
  //----------------------------------------------------------------------
  public ASALabel    iconLabel = new ASALabel(new ImageIcon(ASEImages.getEJBComponentLargeImage()));
  public ASETextLabel nameTextLabel = new ASETextLabel();
  /**
   * These components are created in field initializers, which Java runs before the constructor
   * body. That lets the constructor set the combo-box caption's mnemonic on its first lines. The
   * remaining fields stay null until the constructor assigns them.
   */
  public ASALabel    componentTypeLabel = new ASALabel(MessageText.getString("LABC_COMPONENT_TYPE"));
  public ASAComboBox componentTypeComboBox = new ASAComboBox();
  public ASALabel    descriptionLabel;
  public ASAScrollPane descriptionScrollPane;
  public ASALabel    beanClassLabel;
  public ASATextField beanClassTextField;
  public ASALabel    beanHomeTypeLabel;
  public ASATextField beanHomeTextField;
  public ASALabel    homeInterfaceLabel;
  public ASATextField homeInterfaceTextField;
  public ASALabel    remoteInterfaceLabel;
  public ASATextField remoteInterfaceTextField;
  public ASALabel    primaryKeyLabel;
  public ASATextField primaryKeyTextField;

  //----------------------------------------------------------------------
  public EJBComponentPropGOPage1()
  {
      // Rows start at 1, leaving row 0 unused. GridBagLayout gives an empty row no height, so this
      // adds no gap at the top.
      int row = 1;

      componentTypeLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MNEM_COMPONENT_TYPE"));
      // setLabelFor ties the caption to the combo box, so the caption's mnemonic moves focus to
      // the combo box rather than to the label. Each caption-and-field pair below repeats this
      // pattern.
      componentTypeLabel.setLabelFor(componentTypeComboBox);

      descriptionLabel = new ASALabel(MessageText.getString("LABC_DESCRIPTION"));
      descriptionScrollPane = new ASAScrollPane();
      // The pane gets only a preferred size of 300 by 100 here. Its view component is not set in
      // this constructor.
      descriptionScrollPane.setPreferredSize(new Dimension(300, 100));
      
      beanClassLabel = new ASALabel(MessageText.getString("LABC_BEAN_CLASS"));
      beanClassLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MNEM_BEAN_CLASS"));
      beanClassTextField = new ASATextField();
      beanClassLabel.setLabelFor(beanClassTextField);
      
      beanHomeTypeLabel = new ASALabel(MessageText.getString("LABC_BEAN_HOME_NAME"));
      beanHomeTypeLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MNEM_BEAN_HOME_NAME"));
      beanHomeTextField = new ASATextField();
      beanHomeTypeLabel.setLabelFor(beanHomeTextField);

      homeInterfaceLabel = new ASALabel(MessageText.getString("LABC_HOME_INTERFACE_HOME"));
      homeInterfaceLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MNEM_HOME_INTERFACE_HOME"));
      homeInterfaceTextField = new ASATextField();
      homeInterfaceLabel.setLabelFor(homeInterfaceTextField);

      remoteInterfaceLabel = new ASALabel(MessageText.getString("LABC_REMOTE_INTERFACE_CLASS"));
      remoteInterfaceLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MNEM_REMOTE_INTERFACE_CLASS"));
      remoteInterfaceTextField = new ASATextField();
      remoteInterfaceLabel.setLabelFor(remoteInterfaceTextField);

      primaryKeyLabel  = new ASALabel(MessageText.getString("LABC_PRIMARY_KEY_CLASS"));
      primaryKeyLabel.setDisplayedMnemonic(
                             Support.getMnemonic("MENM_PRIMARY_KEY_CLASS"));
      primaryKeyTextField = new ASATextField();
      primaryKeyLabel.setLabelFor(primaryKeyTextField);

      // assemble the pieces
      add(iconLabel, 0,  row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE,ASAGOConstants.INSETS, 0, 0);
      // The value components use EAST anchoring with HORIZONTAL fill. Because they stretch across
      // the cell, the anchor only matters if the cell is narrower than their preferred width.
      add(nameTextLabel, 1,  row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,   GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      add(new ASASeparator(),    0,  row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      add(componentTypeLabel,    0,  row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
      add(componentTypeComboBox, 1,  row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST,   GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      // The description caption spans its own full row, row 4. The scroll pane below it starts in
      // column 0 as well, so the pane runs the full width instead of sitting beside the caption.
      add(descriptionLabel, 0,  row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,   GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      // The pane's 0.5 vertical weight and the glue's 1.0 split extra height 1:2. For example, 90
      // spare pixels gives the pane 30 and the glue 60, so the pane grows without pushing the
      // fields below to the bottom.
      add(descriptionScrollPane, 0,  row++, 0, 1, 1.0, 0.5, GridBagConstraints.WEST,   GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);     
      add(new ASASeparator(),    0,  row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      add(beanClassLabel,        0,  row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,ASAGOConstants.INSETS, 0, 0);
      add(beanClassTextField,    1,  row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      add(beanHomeTypeLabel,     0,  row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,ASAGOConstants.INSETS, 0, 0);
      add(beanHomeTextField,     1,  row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      add(homeInterfaceLabel,    0,  row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,ASAGOConstants.INSETS, 0, 0);
      add(homeInterfaceTextField,1,  row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
      add(remoteInterfaceLabel,  0,  row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,ASAGOConstants.INSETS, 0, 0);
      add(remoteInterfaceTextField,1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0); 
      add(primaryKeyLabel,       0,  row,   1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,ASAGOConstants.INSETS, 0, 0);
      add(primaryKeyTextField,   1,  row++, 0, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

      // The glue takes the final value of row, 12, after the five field rows 7 to 11. It fills
      // both ways at weight 1.0.
      add(Box.createGlue(), 0, row, 0, 1,1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,ASAGOConstants.INSETS_NONE, 0, 0); 
    }
}
