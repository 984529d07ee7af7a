// Stand-in for the maker's utility classes (not in the repository).
package com.sybase.util;

import javax.swing.JCheckBox;

/** A check box whose label marks its mnemonic with '&'. */
public class SybCheckBox extends JCheckBox {
    public SybCheckBox(String label) {
        EmbeddedMnemonic m = EmbeddedMnemonic.getEmbeddedMnemonic(label);
        setText(m.getTextWithoutMnemonic());
        setMnemonic(m.getMnemonic());
    }
}
