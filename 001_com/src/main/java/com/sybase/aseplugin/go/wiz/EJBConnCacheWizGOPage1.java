/*
 * Builds a wizard page that collects a connection cache's name, its DLL name or driver, and a
 * description, stacked in one column. The labels and text fields are public so that other code can
 * read what the user typed. The description label has no mnemonic. The description scroll pane is
 * created here with no view set. Each component is placed through the base page's add helper,
 * which takes grid-bag style arguments, with the row counter bumped for each one.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * Panel to get the name, driver and description of an EJB connection cache.
 */
public class EJBConnCacheWizGOPage1 extends ASEBaseWizGOPage implements
    EJBConstants {

  // nameLabel
  public ASALabel nameLabel = new ASALabel(MessageText
      .getString("LABC_CONN_CACHE_NAME"));

  // nameTextField
  public ASATextField nameTextField;

  // DLLLabel
  public ASALabel DLLLabel;

  // DLLTextField
  public ASATextField DLLTextField;

  // descriptionLabel
  public ASALabel descriptionLabel;

  // descriptionScrollPane
  public ASAScrollPane descriptionScrollPane;

  public EJBConnCacheWizGOPage1() {

    // The base page is given the login wizard image, the same one the listener pages pass.
    super(ASEImages.getLoginWizardImage());
    // nameTextField
    nameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_CONN_CACHE_NAME"));
    // The field is created before setLabelFor is called, so the label's mnemonic has a component
    // to focus.
    nameTextField = new ASATextField();
    nameLabel.setLabelFor(nameTextField);

    // DLLLabel
    DLLLabel = new ASALabel(MessageText.getString("LABC_DDL_NAME_OR_DRIVER"));
    DLLLabel.setDisplayedMnemonic(Support
        .getMnemonic("MNEM_DDL_NAME_OR_DRIVER"));
    DLLTextField = new ASATextField();
    DLLLabel.setLabelFor(DLLTextField);

    // descriptionLabel
    descriptionLabel = new ASALabel(MessageText.getString("LABC_DESCRIPTION"));
    // descriptionScrollPane
    descriptionScrollPane = new ASAScrollPane();
    // The 300 by 100 preferred size sets the pane's starting area; its vertical weight below lets
    // it grow beyond that.
    descriptionScrollPane.setPreferredSize(new Dimension(300, 100));

    // Add objects to the wizard panel.
    int y = 0;
    // Because the counter is pre-incremented, rows start at 1: name label 1, name field 2, driver
    // label 3, driver field 4, description label 5, scroll pane 6. A width of 0 equals
    // GridBagConstraints.REMAINDER.
    add(nameLabel, 1, ++y, 0, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ASAGOConstants.INSETS, 0, 0);
    add(nameTextField, 1, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(DLLLabel, 1, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(DLLTextField, 1, ++y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    // Unlike the other rows, this label has a horizontal weight of 0.0.
    add(descriptionLabel, 1, ++y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    // Only this row has vertical weight (0.5) and fills BOTH ways, so any spare height goes to the
    // description pane.
    add(descriptionScrollPane, 1, ++y, 0, 1, 1.0, 0.5, GridBagConstraints.WEST,
        GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
  }
}
