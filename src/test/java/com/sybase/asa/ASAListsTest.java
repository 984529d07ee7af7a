/*
 * Checks the Swing list helpers without any window. It covers a multi-column list that reports its
 * column class from its values and sorts on it, and a combo box that selects by user data and can
 * be cleared. It also covers a check list that keeps its check after an icon change and a button
 * group that selects the button at an index.
 */
package com.sybase.asa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

import org.junit.Test;

/** The Swing kit's lists: the column class that sorting relies on, selection by user data, button groups. */
public class ASAListsTest {

    @Test
    public void multiListSortsItsColumnsByTheClassOfTheirValues() {
        ASAMultiList list = new ASAMultiList(new Object[] { "name" });
        list.addRow(new Object[] { new ASAIconTextData("beta") });
        list.addRow(new Object[] { new ASAIconTextData("Alpha") });
        // The column class comes from the values in the rows, ASAIconTextData here, rather than
        // Object; sorting relies on it.
        assertEquals(ASAIconTextData.class, list.getModel().getColumnClass(0));
        list.setSorting(true);
        // The sort is driven directly on the table model after sorting is turned on; ascending
        // order must bring 'Alpha' ahead of 'beta'.
        list.tableModel.sortByColumn(0, true);
        assertEquals("Alpha", list.getStringAt(0, 0));
        // The check also confirms that cells of the list are read-only.
        assertTrue(!list.getModel().isCellEditable(0, 0));
    }

    @Test
    public void comboBoxSelectsByUserDataAndKeepsItsSelectionWhenNoneMatches() {
        ASAComboBox combo = new ASAComboBox();
        combo.addItem(new ASAIconTextUserData(null, "first", "1"));
        combo.addItem(new ASAIconTextUserData(null, "second", "2"));
        combo.setSelectedUserData("2");
        assertEquals("second", combo.getSelectedString());
        // No item carries user data '3', so the earlier selection 'second' stays.
        combo.setSelectedUserData("3");
        assertEquals("second", combo.getSelectedString());
        combo.clear();
        // After clear there are no items, so no string is selected.
        assertEquals(null, combo.getSelectedString());
    }

    @Test
    public void checkListRowStaysCheckedAfterItsIconIsSet() {
        ASAMultiCheckList list = new ASAMultiCheckList(new Object[] { "name" });
        list.addRow(true, new Object[] { "row" });
        // Replacing the cell's icon must not reset the check state given to addRow.
        list.setIconAt(new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)), 0, 0);
        assertTrue(list.isRowChecked(0));
    }

    @Test
    public void buttonGroupSelectsTheButtonAtTheIndex() {
        JRadioButton a = new JRadioButton();
        JRadioButton b = new JRadioButton();
        // Index 1 picks b, and a is left unselected.
        ASAButtonGroup.createButtonGroup(new JRadioButton[] { a, b }, 1);
        assertTrue(b.isSelected() && !a.isSelected());
    }
}
