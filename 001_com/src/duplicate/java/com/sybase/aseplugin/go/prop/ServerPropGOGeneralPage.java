/*
 * Builds a read-only general properties page for a server: an icon and name row, then label and
 * value rows grouped by separators into version, build and license details, then character set,
 * language and sort order. Every widget is a public field created at declaration, and only the
 * constructor places them, using the inherited grid-bag add whose arguments are, as
 * SubAdvDlgGOInitPage's named constants show, column, row, width, height, x and y weights, anchor,
 * fill, insets and padding. Apart from the fixed type text, the value labels start empty.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Holds each caption beside the label that shows its value, so a caller can reach any value label
 * directly through its field.
 */
public class ServerPropGOGeneralPage extends ASABaseGridBagPanel
    implements ASEConstants
{

    public ASALabel iconLabel =
        new ASALabel(new ImageIcon(ASEImages.getServerLargeImage()));
    public ASETextLabel nameTextLabel = new ASETextLabel();
    public ASALabel typeLabel =
        new ASALabel(MessageText.getString("LABC_TYPE"));
    /**
     * Unlike the other value labels, this one gets fixed text at creation, so the type row never
     * needs filling in.
     */
    public ASALabel typeTextLabel =
        new ASALabel(MessageText.getString("DNAME_ASE"));
    public ASALabel versionLabel =
        new ASALabel(MessageText.getString("LABC_VERSION"));
    public ASETextLabel versionTextLabel = new ASETextLabel();
    public ASALabel releaseTypeLabel =
        new ASALabel(MessageText.getString("LABC_RELEASE_TYPE"));
    public ASETextLabel releaseTypeTextLabel = new ASETextLabel();
    public ASALabel platformLabel = new ASALabel(MessageText.getString("LABC_PLATFORM"));
    public ASETextLabel platformTextLabel = new ASETextLabel();
    public ASALabel operatingSystemLabel =
        new ASALabel(MessageText.getString("LABC_OPERATING_SYSTEM"));
    public ASETextLabel operatingSystemTextLabel = new ASETextLabel();
    public ASALabel buildOptionLabel =
        new ASALabel(MessageText.getString("LABC_BUILD_OPTION"));
    public ASETextLabel buildOptionTextLabel = new ASETextLabel();
    public ASALabel buildDateLabel =
        new ASALabel(MessageText.getString("LABC_BUILD_DATE"));
    public ASETextLabel buildDateTextLabel = new ASETextLabel();
    public ASALabel licenseLabel =
        new ASALabel(MessageText.getString("SERVER_PROP_LABC_LICENSE"));
    /**
     * License, character set and sort order use multi-line labels, so their values can wrap over
     * several lines while the caption stays on the first line.
     */
    public ASEMultiLineLabel licenseMultiLineLabel = new ASEMultiLineLabel();
    public ASALabel charSetLabel =
        new ASALabel(MessageText.getString("LABC_CHAR_SET"));
    public ASEMultiLineLabel charSetMultiLineLabel = new ASEMultiLineLabel();
    public ASALabel languageLabel =
        new ASALabel(MessageText.getString("LABC_LANGUAGE"));
    public ASETextLabel languageTextLabel = new ASETextLabel();
    public ASALabel sortOrderLabel =
        new ASALabel(MessageText.getString("LABC_SORT_ORDER"));
    public ASEMultiLineLabel sortOrderMultiLineLabel =
        new ASEMultiLineLabel();

    /**
     * Places every row in a fixed top-to-bottom order; inserting a row only needs another
     * pre-increment of y at the right spot, because later rows shift down with it.
     */
    public ServerPropGOGeneralPage()
    {
        // Row counter: each caption pre-increments it and its value reuses it, so a caption and
        // its value always share a row (type on row 2, version on row 3).
        int y = 0;

        // Anchor 17 is GridBagConstraints.WEST and fill 0 is NONE, so captions and the icon keep
        // their natural size and sit at the left of their cell.
        add(iconLabel, 0, y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        // Width 0 (REMAINDER) with weight x 1 and horizontal fill lets the name stretch over every
        // column to the right of the icon.
        add(nameTextLabel, 1, y, 0, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        ASASeparator separator = new ASASeparator();
        // Separators start at column 0 with REMAINDER width, so each one draws a full-width rule
        // across the row it takes on its own.
        add(separator, 0, ++y, 0, 1, 0, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(typeLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(typeTextLabel, 1, y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(versionLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(versionTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        separator = new ASASeparator();
        add(separator, 0, ++y, 0, 1, 0, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(releaseTypeLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(releaseTypeTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(platformLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(platformTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(operatingSystemLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(operatingSystemTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(buildOptionLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(buildOptionTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(buildDateLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(buildDateTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(licenseLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        // The multi-line value keeps weight x 0, unlike the single-line values, so it takes no
        // share of extra width and only fills what the column gives it.
        add(licenseMultiLineLabel, 1, y, 1, 1, 0, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        separator = new ASASeparator();
        add(separator, 0, ++y, 0, 1, 0, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(charSetLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(charSetMultiLineLabel, 1, y, 1, 1, 0, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(languageLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(languageTextLabel, 1, y, 1, 1, 1, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);
        add(sortOrderLabel, 0, ++y, 1, 1, 0, 0, 17, 0, ASAGOConstants.INSETS, 0, 0);
        add(sortOrderMultiLineLabel, 1, y, 1, 1, 0, 0, 17, 2, ASAGOConstants.INSETS, 0, 0);

        Component comp = Box.createGlue();

        // The glue fills the last row with weight 1 on both axes, center anchor and BOTH fill,
        // soaking up all spare space so the rows stay packed at the top as the panel grows.
        add(comp, 0, ++y, 0, 1, 1, 1, 10, 1, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
