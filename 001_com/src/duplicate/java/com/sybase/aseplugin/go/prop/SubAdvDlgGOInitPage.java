/*
 * Builds a page of two subscription initialization options, materialize and validate, under a
 * wrapped description. Each of the three widgets takes its own full-width row, anchored top-left,
 * and a glue row below takes up the rest of the page.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class SubAdvDlgGOInitPage extends ASABaseGridBagPanel
{
  public ASEMultiLineLabel labelDesc = new ASEMultiLineLabel(MessageText.getString("SUB_ADV_INIT_DESC"));
  public ASACheckBox checkMaterialize = new ASACheckBox(MessageText.getString("SUB_ADV_INIT_MATER"));
  /**
   * Unlike the other two widgets, this checkbox is built in the constructor, so it does not exist
   * until construction runs.
   */
  public ASACheckBox checkValidate;

  public SubAdvDlgGOInitPage()
  {
    // Each checkbox gets its mnemonic from a resource key next to its text key, keeping the
    // shortcut letter in step with the translated label.
    checkMaterialize.setMnemonic(Support.getMnemonic("SUB_ADV_INIT_MATER_MNEM"));
    checkValidate = new ASACheckBox(MessageText.getString("SUB_ADV_INIT_VALID"));
	checkValidate.setMnemonic(Support.getMnemonic("SUB_ADV_INIT_VALID_MNEM"));
	
    // Width 0 (REMAINDER) with horizontal fill and weight x 1 stretches each row across the whole
    // page.
    add(labelDesc, 0, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST  , GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(checkMaterialize, 	0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST  , GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    add(checkValidate, 		0, 2, 0, 1, 1, 0, GridBagConstraints.NORTHWEST  , GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    // The glue uses height 0 (REMAINDER) with weights 1 and BOTH fill, taking every remaining row
    // and all spare space so the options stay at the top.
    add(Box.createGlue(),	0, 3, 0, 0, 1, 1, GridBagConstraints.NORTHWEST  , GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
  }
}
