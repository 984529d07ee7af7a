/*
 * Grid-bag panel that runs a mnemonic check as components are added. When a button, check box,
 * radio button or label has a mnemonic its text lacks, the text is rewritten to include it. The
 * component is then placed through the base class. A width helper equalises button widths, but in
 * Chinese and Japanese locales it pads each button instead.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.aseplugin.bo.Support;
import com.sybase.util.DialogUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class ASEMnemGridBagPanel extends ASABaseGridBagPanel {

    public ASEMnemGridBagPanel() {
        super();
    }

    public ASEMnemGridBagPanel(boolean incTB) {

        super(incTB);
    }

    public ASEMnemGridBagPanel(Insets insets) {
        super(insets);
    }

    public ASEMnemGridBagPanel(boolean incTB, Insets insets) {
        super(incTB, insets);
    }

    /**
     * The text changes only when it is non-null, a mnemonic is set (not VK_UNDEFINED) and
     * Support.containsMnemonic reports it missing. The text is then replaced with
     * Support.appendMnemonic's result on the caller's own component. Check boxes and radio buttons
     * need separate branches because they extend JToggleButton, not JButton. Other component types
     * pass through unchanged.
     */
    public void add(Component c, int gridX, int gridY, int gridWidth,
            int gridHeight,
            double weightX, double weightY, int anchor, int fill,
            Insets extInsets, int padX, int padY) {

        // Check if we're a button with a mnemonic
        if (c instanceof JButton) {
            JButton b = (JButton) c;
            String label = b.getText();
            int iMnemonic = b.getMnemonic();

            // Handle no Mnemonic.
            if (label != null && iMnemonic != KeyEvent.VK_UNDEFINED) {
                if (!Support.containsMnemonic(label, iMnemonic))
                    b.setText(Support.appendMnemonic(label, iMnemonic));
            }
        } else if (c instanceof JCheckBox) {
            JCheckBox checkBox = (JCheckBox) c;

            String label = checkBox.getText();
            int mnemonic = checkBox.getMnemonic();
            if (label != null && mnemonic != KeyEvent.VK_UNDEFINED) {
                if (!Support.containsMnemonic(label, mnemonic))
                    checkBox.setText(Support.appendMnemonic(label, mnemonic));
            }
        } else if (c instanceof JRadioButton) {
            JRadioButton radioButton = (JRadioButton) c;

            String label = radioButton.getText();
            int mnemonic = radioButton.getMnemonic();
            if (label != null && mnemonic != KeyEvent.VK_UNDEFINED) {
                if (!Support.containsMnemonic(label, mnemonic))
                    radioButton.setText(Support.appendMnemonic(label, mnemonic));
            }
        } else if (c instanceof JLabel) {
            JLabel jLabel = (JLabel) c;
            String label = jLabel.getText();

            // Labels use the displayed mnemonic rather than a button mnemonic.
            int iMnemonic = jLabel.getDisplayedMnemonic();
            if (label != null && iMnemonic != KeyEvent.VK_UNDEFINED) {
                if (!Support.containsMnemonic(label, iMnemonic))
                    jLabel.setText(Support.appendMnemonic(label, iMnemonic));
            }
        }

        super.add(c, gridX, gridY, gridWidth,
                gridHeight,
                weightX, weightY, anchor, fill,
                extInsets, padX, padY);
    }

    /**
     * Makes all buttons in a list be the same width as the widest button.
     *
     * @param buttons (read only) JButton[] Buttons to adjust.
     *                <p/>
     *                Note: in Chinese and Japanese locales, each button's
     *                preferred width is instead increased by 18 pixels.
     */
    public void makeComponentsSameWidth(JButton[] buttons) {
        // Only the language is compared, so any country variant such as zh_TW or ja_JP takes the
        // padding path.
        Locale defaultLocale = Locale.getDefault();

        if (defaultLocale.getLanguage().equals(Locale.CHINESE.getLanguage())
                || defaultLocale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            for (int i = 0; i < buttons.length; i++) {
                JButton jButton = buttons[i];
                // Each call pads from the current preferred size: 80 becomes 98, and a second call
                // makes it 116. In this path the buttons keep their differing widths.
                int cxWidth = (int) jButton.getPreferredSize().getWidth();
                int cyHeight = (int) jButton.getPreferredSize().getHeight();
                jButton.setPreferredSize(new Dimension(cxWidth + 18, cyHeight));
            }
        } else
            DialogUtils.makeComponentsSameWidth(buttons);
    }
}
