/*
 * Checks the customization pages: their order, how the results page writes its fields to the
 * plug-in's preferences and reads them back, the refusal of a non-number, and the disabling of a
 * locked preference. The pages read their preferences from the plug-in that TestHost builds, so
 * each test builds one first.
 */
package com.sybase.aseisqlplugin;

import static org.junit.Assert.*;

import com.sybase.customization.CustomizationPage;

import java.awt.Font;

import org.junit.Test;

public class CustomizerPagesTest {
    @Test
    public void thePluginPagesComeFirstThenTheQueryEditorPages() {
        // Called only for its side effect: a plug-in on a host must exist before the pages read
        // preferences.
        new TestHost().plugin();
        CustomizationPage[] pages = new ASECustomizable(null).getCustomizationPages();
        assertEquals(3, pages.length);
        assertEquals("Results", pages[0].getTitle());
        assertEquals("Commands", pages[1].getTitle());
        assertEquals("Query Editor", pages[2].getTitle());
    }

    @Test
    public void theResultsPageStoresWhatItShows() {
        ASEISQLPlugin plugin = new TestHost().plugin();
        ResultsCustomizerPage page = new ResultsCustomizerPage(null);
        assertEquals("(NULL)", page._nulls.getText());
        assertEquals("500", page._maxRows.getText());
        page._nulls.setText("-");
        page._allRows.setSelected(true);
        page._text.setSelected(true);
        page._eachStatement.setSelected(true);
        page._fontKind.setSelectedIndex(2);
        page._fontName.setSelectedItem(Font.MONOSPACED);
        page._fontSize.setText("14");
        assertTrue(page.validateChanges());
        page.acceptChanges();
        // Five values: the nulls text, 0 rows because all rows is chosen, 0 for grids because text
        // output is chosen, 1 for each statement, and the font as size;name;style.
        assertArrayEquals(new String[] { "-", "0", "0", "1", "14.0;Monospaced;0" }, plugin.getPreferenceValues(null,
            "nulls", "maximumDisplayedRows", "showResultsWithGrids", "showResultsForAllStatements", "resultSetFont"));

        // Read back by a new page: all rows, and the custom font.
        page = new ResultsCustomizerPage(null);
        assertTrue(page._allRows.isSelected());
        // With all rows selected, the row-limit field is disabled.
        assertFalse(page._maxRows.isEnabled());
        assertEquals("14", page._fontSize.getText());
        assertTrue(page._text.isSelected());
    }

    @Test
    public void aNumberFieldThatHoldsNoNumberIsRefused() {
        new TestHost().plugin();
        ResultsCustomizerPage page = new ResultsCustomizerPage(null);
        page._truncationLength.setText("long");
        // validateChanges fails when a number field holds text that is not a number.
        assertFalse(page.validateChanges());
    }

    @Test
    public void aLockedPreferenceCannotBeChangedOnItsPage() {
        TestHost host = new TestHost();
        host.locked = new String[] { "nulls", "commitOnExit" };
        host.plugin();
        // nulls is locked, so its field is disabled; commitOnExit is locked too but is not on this
        // page, and the unlocked truncationLength stays enabled.
        assertFalse(new ResultsCustomizerPage(null)._nulls.isEnabled());
        assertTrue(new ResultsCustomizerPage(null)._truncationLength.isEnabled());
    }
}
