package com.sybase.asa;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/*
 * this class is an ASA-style JPanel which is preinitialized with empty
 * borders and a GridBagLayout layout manager. using one of these panels is
 * a convenient alternative to using JPanel since default values for borders
 * and layouts can be set without going through the manual effort of setting
 * each one's values individually. this can also save code being copied all
 * around for each panel so that any updates can be made to one spot.
 *
 * @see ASAGOConstants
 *
 */

public class ASABaseGridBagPanel
  extends ASAPanel
  implements ASAGOConstants {
  
  // constructors
  
  public ASABaseGridBagPanel() {
    super();
    _init();
  }
  
  public ASABaseGridBagPanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    _init();
  }
  
  /**
   * insets is assigned after the field initializers run, so it replaces the INSETS default before
   * _init reads it; it must not be null, since EmptyBorder reads its fields.
   */
  public ASABaseGridBagPanel(Insets insets) {
    super();
    _insets = insets;
    _init();
  }
  
  public ASABaseGridBagPanel(boolean isDoubleBuffered, Insets insets) {
    super(isDoubleBuffered);
    _insets = insets;
    _init();
  }
  
  /*
   * this method calls all of the helper methods so that the constructors
   * don't have to implement all details
   */

  private void _init() {
    // Subclasses may replace this border afterwards, as ASABaseTitledGridBagPanel does.
    setBorder(new EmptyBorder(_insets));
    setLayout(new GridBagLayout());
  }
  
  /*
   * this method adds the specified component to the panel. most of the work
   * for the entire object is done here since it is the most important and
   * complicated step of a set-up
   *
   * @param component component to be added to the panel
   * @param gridx grid x coordinate to be used when laying out component
   * @param gridy grid y coordinate to be used when laying out component
   * @param gridwidth number of columns that this component occupies
   * @param gridheight number of rows that this component occupies
   * @param weightx how this component is affected by x direction changes
   * @param weighty how this component is affected by y direction changes
   * @param anchor how this component is positioned within its display
   *	area; can contain one of the LINE_*, BASELINE_*, FIRST_LINE_*,
   *	LAST_LINE_*, PAGE_*, EAST, WEST, NORTH, SOUTH, NORTHEAST,
   *	NORTHWEST, SOUTHEAST, SOUTHWEST, or CENTER constants
   * @param fill how this component stretches to fill its display area
   * @param insets the amount of space between the component and the
   *	edge of its display area
   * @param ipadx the internal padding to be applied to the left and
   *	right sides of the component
   * @param ipady the internal padding to be applied to the top and
   *	bottom sides of the component
   *
   * @see java.awt.GridBagConstraints
   * @see java.awt.GridBagLayout
   *
   */
  
  public void add(
    Component component,
    int gridx,
    int gridy,
    int gridwidth,
    int gridheight,
    double weightx,
    double weighty,
    int anchor,
    int fill,
    Insets insets,
    int ipadx,
    int ipady) {
    // One GridBagConstraints object is reused for every add; GridBagLayout keeps its own copy of
    // the constraints it is given, so later calls do not disturb components already added.
    _gbc.gridx = gridx;
    _gbc.gridy = gridy;
    _gbc.gridwidth = gridwidth;
    _gbc.gridheight = gridheight;
    _gbc.weightx = weightx;
    _gbc.weighty = weighty;
    _gbc.anchor = anchor;
    _gbc.fill = fill;
    _gbc.insets = insets;
    _gbc.ipadx = ipadx;
    _gbc.ipady = ipady;
    super.add(component, _gbc);
  }
  
  // data members
  
  private Insets _insets = INSETS;
  /**
   * Shared scratch object; add overwrites every field it uses, so no value carries over between
   * components.
   */
  private GridBagConstraints _gbc = new GridBagConstraints();
  
}
