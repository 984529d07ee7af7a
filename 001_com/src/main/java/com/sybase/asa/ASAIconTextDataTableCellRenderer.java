package com.sybase.asa;

/**
 * The renderer of a column whose cells hold ASAIconTextData: icon left of the text.
 */
public class ASAIconTextDataTableCellRenderer extends ASAMultiListTableCellRenderer {
}
