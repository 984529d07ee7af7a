/*
 * Lays out a space report for a database. It starts with a caption and the total size, then
 * unreserved and reserved space, then a used-space heading with data and index indented beneath
 * it, then unused space. Four transaction log figures follow, and a Show in label with its combo
 * box comes last. Each figure is a caption in column 0 and a right-aligned text label in column 1,
 * and separators split the groups. All components are public fields, so other classes set the
 * numbers and read the combo box. Glue in the last row takes the leftover height.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.SwingConstants;

public class DatabasePropGOUsagePage extends ASEBaseGridBagPanel
{

    public DatabasePropGOUsagePage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        infoMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("DB_PROP_SENT_SPACE"));
        databaseSizeLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_DATABASE_SIZE"));
        databaseSizeTextLabel = new ASETextLabel();
        unreservedLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_UNRESERVED_SPACE"));
        unreservedTextLabel = new ASETextLabel();
        reservedLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_RESERVED_SPACE"));
        reservedTextLabel = new ASETextLabel();
        usedLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_USED_SPACE"));
        dataLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_DATA"));
        dataTextLabel = new ASETextLabel();
        indexLabel = new ASALabel(ASEUtils.getString("LABC_INDEX"));
        indexTextLabel = new ASETextLabel();
        unusedLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_UNUSED_SPACE"));
        unusedTextLabel = new ASETextLabel();
        logIntroLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_TRAN_LOG_USAGE"));
        logTotalLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_LOG_TOTAL_SPACE"));
        logTotalTextLabel = new ASETextLabel();
        logFreeLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_LOG_FREE_SPACE"));
        logFreeTextLabel = new ASETextLabel();
        logUsedLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_LOG_USED_SPACE"));
        logUsedTextLabel = new ASETextLabel();
        logReservedLabel = new ASALabel(ASEUtils.getString("DB_PROP_LABC_LOG_RESERVED_SPACE"));
        logReservedTextLabel = new ASETextLabel();
        separator = new ASASeparator();
        showInLabel = new ASALabel(ASEUtils.getString("LABC_SHOW_IN"));
        // The mnemonic is set before setLabelFor. Both are plain properties, so the order does not
        // matter, and pressing the mnemonic moves focus to the combo box.
        showInLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SHOW_IN"));
        showInComboBox = new ASAComboBox();
        showInLabel.setLabelFor(showInComboBox);
        // A preferred size of 100 by 24 pixels only sets the starting size. Fill HORIZONTAL and
        // weight 1.0 in its add call can still widen it.
        showInComboBox.setPreferredSize(new Dimension(100, 24));
        // Right alignment lines up the numbers along the right edge of the value column.
        databaseSizeTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        unreservedTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        reservedTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        dataTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        indexTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        unusedTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        logTotalTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        logFreeTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        logUsedTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        logReservedTextLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // Top 5, left 26, bottom 0, right 5 pixels. The 26-pixel left inset indents the data and
        // index captions under the used-space caption.
        Insets indentInsets = new Insets(5, 26, 0, 5);

        int row = 0;
        // Each row adds its caption at column 0 and its value at column 1 with the same row, then
        // increments row on a separate line. Inserting a row means adding a row++ after it.
        add(infoMultiLineLabel, 0, row, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(databaseSizeLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(databaseSizeTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        // A width of 0 equals GridBagConstraints.REMAINDER, so each separator spans from column 0
        // to the end of its row.
        add(new ASASeparator(), 0, row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        // Within each group, the base panel's INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST
        // constants go on the first, inner and last rows. Their values live in the base panel, so
        // changing them changes spacing wherever they are used.
        add(unreservedLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(unreservedTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
        row++;
        add(reservedLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        add(reservedTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
        row++;
        // The used-space caption has no value label of its own. The data and index rows after it
        // hold its parts.
        add(usedLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        row++;
        add(dataLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, indentInsets, 0, 0);
        add(dataTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
        row++;
        add(indexLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, indentInsets, 0, 0);
        add(indexTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
        row++;
        add(unusedLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LAST, 0, 0);
        add(unusedTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(new ASASeparator(), 0, row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        // A heading with only column 0 filled; the four log rows below it are grouped with the
        // first, middle and last insets.
        add(logIntroLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        row++;
        add(logTotalLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        add(logTotalTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(logFreeLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        add(logFreeTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
        row++;
        add(logUsedLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        add(logUsedTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_MIDDLE, 0, 0);
        row++;
        add(logReservedLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_MIDDLE, 0, 0);
        add(logReservedTextLabel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_LAST, 0, 0);
        row++;
        // This separator is the only one kept in a field. The other two are created inline and
        // cannot be reached after construction.
        add(separator, 0, row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(showInLabel, 0, row, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Width 0 (REMAINDER) lets the combo box take the rest of the row. With weight x 1.0 and
        // fill HORIZONTAL, it can grow past its 100-pixel preferred width.
        add(showInComboBox, 1, row, 0, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        // Glue with weight y 1.0 and fill BOTH takes all spare height, so the rows above keep
        // their preferred heights at the top.
        add(Box.createGlue(), 0, row, 2, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    /**
     * Fields come in pairs of an ASALabel caption and an ASETextLabel holding the figure.
     * usedLabel, logIntroLabel and showInLabel have no text label partner.
     */
    public ASEMultiLineLabel infoMultiLineLabel;
    public ASALabel databaseSizeLabel;
    public ASETextLabel databaseSizeTextLabel;
    public ASALabel unreservedLabel;
    public ASETextLabel unreservedTextLabel;
    public ASALabel reservedLabel;
    public ASETextLabel reservedTextLabel;
    public ASALabel usedLabel;
    public ASALabel dataLabel;
    public ASETextLabel dataTextLabel;
    public ASALabel indexLabel;
    public ASETextLabel indexTextLabel;

    public ASALabel unusedLabel;
    public ASETextLabel unusedTextLabel;

    public ASALabel logIntroLabel;
    public ASALabel logTotalLabel;
    public ASETextLabel logTotalTextLabel;
    public ASALabel logFreeLabel;
    public ASETextLabel logFreeTextLabel;
    public ASALabel logUsedLabel;
    public ASETextLabel logUsedTextLabel;
    public ASALabel logReservedLabel;
    public ASETextLabel logReservedTextLabel;

    public ASALabel showInLabel;
    public ASAComboBox showInComboBox;
    public ASASeparator separator;
}
