/*
 * Builds a properties page with three paired settings for default language, character set and sort
 * order, then two blank status labels, an uninstall button and trailing glue, laid out one row at
 * a time in a grid bag. The combo boxes start empty, and each is filled through its load method,
 * which swaps in the items of the given Vector. One listener object passed to addListeners is
 * wired to the button, to the three combo boxes or to both, depending on which interfaces it
 * implements. removeListeners undoes this when given the same object.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * This panel appears under "Server Properties".
 */

public class ServerPropGOLocalizationPage extends
        com.sybase.aseplugin.go.ASEBaseGridBagPanel {

    public ASEMultiLineLabel languageMultiLineLabel;
    public ASALabel languageLabel;
    public ASAComboBox languageComboBox;

    public ASEMultiLineLabel charsetMultiLineLabel;
    public ASALabel charsetLabel;
    public ASAComboBox charsetComboBox;

    public ASEMultiLineLabel sortOrderMultiLineLabel;
    public ASALabel sortOrderLabel;
    public ASAComboBox sortOrderComboBox;

    public ASAButton uninstallButton;
    public ASALabel indexLabel;
    public ASALabel messageLabel;

    public ServerPropGOLocalizationPage() {
        super(com.sybase.aseplugin.go.ASEBaseGridBagPanel.PROPERTIES);

        languageMultiLineLabel =
          new ASEMultiLineLabel(ASEUtils.getString("LABC_DEFAULT_LANGUAGE_DESC"));
        languageLabel = new ASALabel(ASEUtils.getString("LABC_DEFAULT_LANGUAGE"));
        languageComboBox = new ASAComboBox();
        languageComboBox.setPreferredWidth(120);
        languageLabel.setDisplayedMnemonic(ASEUtils
          .getMnemonic("MNEM_DEFAULT_LANGUAGE"));
        // setLabelFor ties the label's mnemonic to the combo box, so the key moves focus to the
        // list rather than to the label.
        languageLabel.setLabelFor(languageComboBox);

        charsetMultiLineLabel =
          new ASEMultiLineLabel(ASEUtils.getString("LABC_DEFAULT_CHARSET_DESC"));
        charsetLabel = new ASALabel(ASEUtils.getString("LABC_DEFAULT_CHARSET"));
        charsetComboBox = new ASAComboBox();
        charsetComboBox.setPreferredWidth(200);
        charsetLabel.setDisplayedMnemonic(ASEUtils
          .getMnemonic("MNEM_DEFAULT_CHARSET"));
        charsetLabel.setLabelFor(charsetComboBox);

        sortOrderMultiLineLabel =
          new ASEMultiLineLabel(ASEUtils.getString("LABC_DEFAULT_SORTORDER_DESC"));
        sortOrderLabel =
          new ASALabel(ASEUtils.getString("LABC_DEFAULT_SORTORDER"));
        sortOrderComboBox = new ASAComboBox();
        sortOrderComboBox.setPreferredWidth(400);
        sortOrderLabel.setDisplayedMnemonic(ASEUtils
          .getMnemonic("MNEM_DEFAULT_SORTORDER"));
        sortOrderLabel.setLabelFor(sortOrderComboBox);

        uninstallButton =
          new ASAButton(ASEUtils
            .getString("LOCALIZTION_UNINSTALL_LANGUAGE_BUTTON_TEXT"));
        uninstallButton.setMnemonic(ASEUtils
          .getMnemonic("LOCALIZTION_UNINSTALL_LANGUAGE_BUTTON_MNEM"));

        // Both labels start with a single space rather than empty text, so they keep one text line
        // of height before any message is set.
        indexLabel = new ASALabel(" ");
        messageLabel = new ASALabel(" ");

        // Each setting takes two rows: its descriptive label spans columns 0 and 1, then the short
        // label sits in column 0 and the combo box in column 1 of the next row.
        int row = 0;

        add(languageMultiLineLabel, 0, row, 2, 1, 1, 0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(languageLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS, 0, 0);
        add(languageComboBox, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS, 0, 0);

        row++;
        add(charsetMultiLineLabel, 0, row, 2, 1, 1, 0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(charsetLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS, 0, 0);
        add(charsetComboBox, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS, 0, 0);

        row++;
        add(sortOrderMultiLineLabel, 0, row, 2, 1, 1, 0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        row++;
        add(sortOrderLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS, 0, 0);
        add(sortOrderComboBox, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS, 0, 0);

        row++;
        // The top inset of -5 pulls this label up against the sort-order row, and the left inset
        // of 26 indents it; weight 1 lets it widen with the panel.
        add(indexLabel, 0, row, 1, 1, 1, 0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, new java.awt.Insets(-5, 26, 0, 5), 0,
          0);
        row++;
        add(messageLabel, 0, row, 1, 1, 1, 0, GridBagConstraints.WEST,
          GridBagConstraints.HORIZONTAL, INSETS_INDENT_LAST, 0, 0);

        row++;
        add(uninstallButton, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
          GridBagConstraints.NONE, INSETS, 0, 0);

        // To fill up leftover space
        row++;
        // Weight 1 on both axes with BOTH fill makes this cell soak up all extra space, so the
        // rows above keep their preferred heights and stay packed at the top.
        add(
          javax.swing.Box.createGlue(),
          0,
          row,
          1,
          1,
          1,
          1,
          GridBagConstraints.CENTER,
          GridBagConstraints.BOTH,
          INSETS_NONE
          ,
          0,
          0);
    }

    /**
     * Load language ComboBox data
     */
    public void loadLanguageComboBoxData(Vector set) {
        // The list is cleared first, so each call replaces the previous items instead of appending
        // to them.
        languageComboBox.clear();
        // Items are added in the Vector's index order. A null set throws NullPointerException
        // here, after the combo box has already been emptied.
        for (int i = 0; i < set.size(); i++)
            languageComboBox.addItem(set.get(i));
    }

    /**
     * Load charset ComboBox data
     */
    public void loadCharsetComboBoxData(Vector set) {
        charsetComboBox.clear();
        for (int i = 0; i < set.size(); i++)
            charsetComboBox.addItem(set.get(i));
    }

    /**
     * Load sortOrder ComboBox data
     */
    public void loadSortOrderComboBoxData(Vector set) {
        sortOrderComboBox.clear();
        for (int i = 0; i < set.size(); i++)
            sortOrderComboBox.addItem(set.get(i));
    }

    /**
     * The two checks are separate ifs, not else-if, so an object implementing both interfaces is
     * registered on all four components. A null listener or one implementing neither interface
     * adds nothing.
     */
    public void addListeners(Object listener) {
        if (listener instanceof ActionListener)
            uninstallButton.addActionListener((ActionListener) listener);
        if (listener instanceof ItemListener) {
            languageComboBox.addItemListener((ItemListener) listener);
            charsetComboBox.addItemListener((ItemListener) listener);
            sortOrderComboBox.addItemListener((ItemListener) listener);
        }
    }

    /**
     * This mirrors addListeners, so a listener is only removed from the components it was added to
     * when the same object is passed.
     */
    public void removeListeners(Object listener) {
        if (listener instanceof ActionListener)
            uninstallButton.removeActionListener((ActionListener) listener);
        if (listener instanceof ItemListener) {
            languageComboBox.removeItemListener((ItemListener) listener);
            charsetComboBox.removeItemListener((ItemListener) listener);
            sortOrderComboBox.removeItemListener((ItemListener) listener);
        }
    }
}
