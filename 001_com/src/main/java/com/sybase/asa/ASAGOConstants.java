/*
 * Shared constants for grid bag layouts, used by implementing the interface to get the short
 * names. The inset sets differ only in which sides get GAP, so components stacked with them form
 * one block with no doubled space inside.
 */
package com.sybase.asa;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Layout constants shared by the grid bag panels: the GridBagConstraints anchors and fills, and
 * the insets that space a component alone, first, in the middle or last of a group, with or
 * without an indent.
 */
public interface ASAGOConstants {

  int BOTH       = GridBagConstraints.BOTH;
  int CENTER     = GridBagConstraints.CENTER;
  int EAST       = GridBagConstraints.EAST;
  int HORIZONTAL = GridBagConstraints.HORIZONTAL;
  int NONE       = GridBagConstraints.NONE;
  int NORTH      = GridBagConstraints.NORTH;
  int NORTHWEST  = GridBagConstraints.NORTHWEST;
  int REMAINDER  = GridBagConstraints.REMAINDER;
  int SOUTH      = GridBagConstraints.SOUTH;
  int VERTICAL   = GridBagConstraints.VERTICAL;
  int WEST       = GridBagConstraints.WEST;

  /**
   * Every inset side is either 0 or GAP, except the left side of the indented sets, which is
   * INDENT.
   */
  int GAP    = 5;
  int INDENT = 25;

  Insets INSETS               = new Insets(GAP, GAP, GAP, GAP);
  /**
   * FIRST, MIDDLE and LAST zero the sides that stacked neighbours share. A column of first,
   * middle, last therefore gets 5 pixels only above the first and below the last, and none between
   * rows.
   */
  Insets INSETS_FIRST         = new Insets(GAP, GAP, 0, GAP);
  Insets INSETS_MIDDLE        = new Insets(0, GAP, 0, GAP);
  Insets INSETS_LAST          = new Insets(0, GAP, GAP, GAP);
  Insets INSETS_NONE          = new Insets(0, 0, 0, 0);
  /**
   * The INDENT sets replace the left GAP with 25 pixels, so an indented control sits 20 pixels
   * right of its unindented neighbours.
   */
  Insets INSETS_INDENT        = new Insets(GAP, INDENT, GAP, GAP);
  Insets INSETS_INDENT_FIRST  = new Insets(GAP, INDENT, 0, GAP);
  Insets INSETS_INDENT_MIDDLE = new Insets(0, INDENT, 0, GAP);
  Insets INSETS_INDENT_LAST   = new Insets(0, INDENT, GAP, GAP);
  Insets INSETS_INDENT_NONE   = new Insets(0, INDENT, 0, 0);
}
