package com.sybase.jaguar.management.common;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.UIManager;

/** Some utilities for the management tool that define common
 * parameters for widget layout, mostly GridBagConstraints objects.
 * Having these in one place is useful for consistency.
 */
public class LayoutUtils {
    /** A string used to adjust widget sizes */
    private static final String CHAR_WIDTH_BASIS = 
	"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /** A string used to adjust widget sizes for swing labels */
    private static final String SWING_CHAR_WIDTH_BASIS = 
	"mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm";

    /** The font used to adjust the width we adjust to */
    private static Font _lastFont = null;

    /** How much to adjust fields */
    private static float _widthAdjustment;

    /** Adjusts the field width to compensate for the Swing bug. This method
     * uses UIManager.getFont("TextField.font") to get the font to adjust to.
     * @param width the width to adjust to
     * @return returns the adjusted width
     */
    public static int adjustFieldWidth(int width) {
	// Uses the text-field font of the current look and feel, so the result changes when the look
	// and feel or its font changes.
	return adjustFieldWidth(UIManager.getFont("TextField.font"), width);
    }
    
    /** Adjusts the field width to compensate for the Swing bug with a specific font.
     * @param font the font to adjust to.
     * @param width the width to adjust to
     * @return returns the adjusted width
     */
    public static int adjustFieldWidth(Font font, int width) {
	// This is a single-entry cache kept in static fields. Alternating between two fonts recomputes
	// on every call. A null font leaves _lastFont null, so the next call recomputes as well.
	if (_lastFont == null || !_lastFont.equals(font)) {
	    _lastFont = font;
	    FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);
	    // Both strings are 62 characters long, so the ratio compares the width of a typical
	    // mixed-character string with the width of the same number of 'm' characters. For example,
	    // 310 px over 620 px gives 0.5.
	    _widthAdjustment = (float) metrics.stringWidth(CHAR_WIDTH_BASIS) /
		(float) metrics.stringWidth(SWING_CHAR_WIDTH_BASIS);
	} 
	// Rounding up means any fraction widens the result by one. With a ratio of 0.5, a width of 15
	// gives 7.5, which becomes 8. A width of 0 stays 0.
	return (int) Math.ceil(width * _widthAdjustment);
    }

    /** The default internal space between components.
     */
    public static GridBagConstraints getBottomConstraints() {
	// Each call returns a new object, so callers may change the fields without affecting other
	// components. Spans the full row from column 0 with bottom insets, for the last row of a form.
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = GridBagConstraints.REMAINDER;
	defaultConstraints.gridx = 0;
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.insets = getBottomInsets();
	defaultConstraints.fill = GridBagConstraints.HORIZONTAL;
	defaultConstraints.weightx = 1; 
	defaultConstraints.weighty = 0;
	return defaultConstraints;
    }

    public static Insets getBottomInsets() {
	// Returns a new instance on every call so constraints never share one Insets. The 12 below
	// gives the same outer margin that getTopInsets gives above.
	return new Insets(4, 12, 12, 12);
    }

    /** The default internal space between components.
     */
    public static GridBagConstraints getBottomLabelConstraints() {
	// This is the label half of a bottom row. With one column, no fill and weightx 0, the label
	// keeps its preferred width and the value column takes the extra space.
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = 1;
	defaultConstraints.gridx = 0;
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.insets = getBottomInsets();
	defaultConstraints.fill = GridBagConstraints.NONE;
	defaultConstraints.weightx = 0; 
	defaultConstraints.weighty = 0;
	return defaultConstraints;
    }

    /** The default internal space between components.
     */
    public static GridBagConstraints getBottomValueConstraints() {
	// This is the value half of a bottom row. It starts in column 1 and takes the rest of the row,
	// so it pairs with getBottomLabelConstraints in column 0.
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = GridBagConstraints.REMAINDER;
	defaultConstraints.gridx = 1; 
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.insets = getBottomInsets();
	defaultConstraints.fill = GridBagConstraints.HORIZONTAL;
	defaultConstraints.weightx = 1; 
	defaultConstraints.weighty = 0;
	return defaultConstraints;
    }

    /** The default internal space between components.
     */
    public static GridBagConstraints getDefaultConstraints() {
	// gridx is left at its default (RELATIVE), so components stack in order. Two stacked
	// components end up 16 apart (8 + 8).
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = GridBagConstraints.REMAINDER;
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.insets = new Insets(8, 8, 8, 8);
	defaultConstraints.fill = GridBagConstraints.HORIZONTAL;
	defaultConstraints.weightx = 1; 
	defaultConstraints.weighty = 0;
	return defaultConstraints;
    }

    /** Returns the constriants for a filler for a vertical box.
     */
    public static GridBagConstraints getFillerConstraints() {
	// weighty 1 with BOTH fill lets this filler absorb spare vertical height, which keeps the
	// earlier rows at the top. Insets stay at zero.
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = GridBagConstraints.REMAINDER;
	defaultConstraints.gridx = 0;
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.fill = GridBagConstraints.BOTH;
	defaultConstraints.weightx = 1; 
	defaultConstraints.weighty = 1;
	return defaultConstraints;
    }

    /** The default internal space between components.
     */
    public static GridBagConstraints getMiddleConstraints() {
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = GridBagConstraints.REMAINDER;
	defaultConstraints.gridx = 0;
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.insets = getMiddleInsets();
	defaultConstraints.fill = GridBagConstraints.HORIZONTAL;
	defaultConstraints.weightx = 1; 
	defaultConstraints.weighty = 0;
	return defaultConstraints;
    }

    /**
     * Top, middle and bottom rows each give 4 on the shared side. Stacked rows are therefore 8
     * apart (4 + 4), with 12 at the outer edges.
     */
    public static Insets getMiddleInsets() {
	return new Insets(4, 12, 4, 12);
    }

    /** The default internal space between components.
     */
    public static GridBagConstraints getMiddleLabelConstraints() {
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = 1;
	defaultConstraints.gridx = 0;
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.insets = getMiddleInsets();
	defaultConstraints.fill = GridBagConstraints.NONE;
	defaultConstraints.weightx = 0; 
	defaultConstraints.weighty = 0;
	return defaultConstraints;
    }

    /** The default internal space between components.
     */
    public static GridBagConstraints getMiddleValueConstraints() {
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = GridBagConstraints.REMAINDER;
	defaultConstraints.gridx = 1; 
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.insets = getMiddleInsets();
	defaultConstraints.fill = GridBagConstraints.HORIZONTAL;
	defaultConstraints.weightx = 1; 
	defaultConstraints.weighty = 0;
	return defaultConstraints;
    }

    /** Returns common insets for a space between components.
     */
    public static Insets getSpaceInsets() {
	// The 20 above plus the previous row's 4 below leaves a 24 gap to start a new group of rows.
	return new Insets(20, 12, 4, 12);
    }

    /** The default internal space between components for first element.
     */
    public static GridBagConstraints getTopConstraints() {
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = GridBagConstraints.REMAINDER;
	defaultConstraints.gridx = 0;
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.insets = getTopInsets();
	defaultConstraints.fill = GridBagConstraints.HORIZONTAL;
	defaultConstraints.weightx = 1; 
	defaultConstraints.weighty = 0;
	return defaultConstraints;
    }

    /** Gets the insets for top components.
     */
    public static Insets getTopInsets() {
	return new Insets(12, 12, 4, 12);
    }

    /** The default internal space between components for first element.
     */
    public static GridBagConstraints getTopLabelConstraints() {
	// This is the label half of the first row. It has no fill and weightx 0, like the other label
	// constraints.
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = 1;
	defaultConstraints.gridx = 0;
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.insets = getTopInsets();
	defaultConstraints.fill = GridBagConstraints.NONE;
	defaultConstraints.weightx = 0; 
	defaultConstraints.weighty = 0;
	return defaultConstraints;
    }

    /** The default internal space between components for first element.
     */
    public static GridBagConstraints getTopValueConstraints() {
	GridBagConstraints defaultConstraints = new GridBagConstraints();
	defaultConstraints.gridwidth = GridBagConstraints.REMAINDER;
	defaultConstraints.gridx = 1; 
	defaultConstraints.anchor = GridBagConstraints.WEST;
	defaultConstraints.insets = getTopInsets();
	defaultConstraints.fill = GridBagConstraints.HORIZONTAL;
	defaultConstraints.weightx = 1; 
	defaultConstraints.weighty = 0;
	return defaultConstraints;
    }

}
