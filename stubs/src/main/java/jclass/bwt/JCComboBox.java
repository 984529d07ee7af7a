// Stand-in for a third-party AWT component kit (not in the repository): an editable combo box:
// a text with a list of earlier values to pick from. Enter in the text or a pick tells the
// listeners.
package jclass.bwt;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

public class JCComboBox extends Container {
    private final JComboBox combo = new JComboBox();
    private final List listeners = new ArrayList();

    public JCComboBox() {
        setLayout(new BorderLayout());
        combo.setEditable(true);
        add(combo, BorderLayout.CENTER);
        combo.addActionListener(e -> {
            if ("comboBoxEdited".equals(e.getActionCommand()) || "comboBoxChanged".equals(e.getActionCommand())
                    && combo.isPopupVisible()) {
                JCActionEvent event = new JCActionEvent(this);
                for (Object l : new ArrayList(listeners)) {
                    ((JCActionListener) l).actionPerformed(event);
                }
            }
        });
    }

    /** Adds a value to the list. */
    public void add(String item) {
        combo.addItem(item);
    }

    public String getText() {
        Object v = combo.getEditor().getItem();
        return v == null ? "" : v.toString();
    }

    public void setText(String text) {
        combo.getEditor().setItem(text);
    }

    public void setBackground(Color c) {
        super.setBackground(c);
        combo.setBackground(c);
    }

    public void addActionListener(JCActionListener l) {
        listeners.add(l);
    }
}
