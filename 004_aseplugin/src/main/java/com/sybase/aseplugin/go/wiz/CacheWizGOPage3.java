/*
 * Builds a wizard page that asks what a cache will store, as a choice among three radio buttons of
 * which only one can be selected at a time. The constructor creates the text and controls from
 * resource keys. It then stacks them down column 1 in creation order, one per grid row, and ends
 * with a filler that soaks up leftover space. The buttons are public fields, so other classes can
 * read or change the selection directly from them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

/**
 * CacheWizGOPage3 provides the page UI for Cache Wizard page 3,
 * asking what the cache stores.
 */
public class CacheWizGOPage3 extends ASEBaseWizGOPage {
    public ASEMultiLineLabel introCacheStorage;
    private ASALabel quesCacheStorage;

    public ASARadioButton dataAndLogRadioButton;
    public ASARadioButton logOnlyRadioButton;
    public ASARadioButton inMemoryDBRadioButton;

    public CacheWizGOPage3()
    {
        super(ASEImages.getCacheWizardImage());

        introCacheStorage =
            new ASEMultiLineLabel(
                ASEUtils.getString("CACHE_WIZ_PAGE3_SENT_INTRO_STORAGE"));
        quesCacheStorage =
            new ASALabel(ASEUtils.getString("CACHE_WIZ_PAGE3_QUES_STORAGE"));

        dataAndLogRadioButton =
            new ASARadioButton(ASEUtils.getString("CACHE_WIZ_PAGE3_RADB_DATA_AND_LOG"));
        // Data-and-log is the default choice; a ButtonGroup starts with nothing selected, so
        // without this call the page would open with no option chosen.
        dataAndLogRadioButton.setSelected(true);
        dataAndLogRadioButton.setMnemonic(ASEUtils.getMnemonic("CACHE_WIZ_PAGE3_MNEM_DATA_AND_LOG"));
        logOnlyRadioButton =
            new ASARadioButton(ASEUtils.getString("CACHE_WIZ_PAGE3_RADB_LOG_ONLY"));
        logOnlyRadioButton.setMnemonic(ASEUtils.getMnemonic("CACHE_WIZ_PAGE3_MNEM_LOG_ONLY"));
        inMemoryDBRadioButton =
                new ASARadioButton(ASEUtils.getString("CACHE_WIZ_PAGE3_RADB_IM_DATABASES"));
        inMemoryDBRadioButton.setMnemonic(ASEUtils.getMnemonic("CACHE_WIZ_PAGE3_MNEM_IM_DATABASE"));
        // The in-memory option is built, grouped and laid out like the others but starts hidden;
        // since it already owns a grid row, making it visible needs no layout change.
        inMemoryDBRadioButton.setVisible(false);

        // The group makes the three buttons mutually exclusive; the hidden button is a member too,
        // so selecting it from code clears whichever visible button was chosen.
        ButtonGroup cacheGroup = new ButtonGroup();
        cacheGroup.add(dataAndLogRadioButton);
        cacheGroup.add(logOnlyRadioButton);
        cacheGroup.add(inMemoryDBRadioButton);

        // Every add post-increments row, so the five controls land in rows 0 to 4 and the glue in
        // row 5.
        int row = 0;
        add(introCacheStorage,
            1,
            row++,
            0,
            1,
            1.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0,
            0);

        add(quesCacheStorage,
            1,
            row++,
            0,
            1,
            1.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS,
            0,
            0);

        // The first and last visible buttons use INSETS_FIRST and INSETS_LAST rather than INSETS,
        // so the option block gets its own edge spacing apart from the label rows.
        add(dataAndLogRadioButton,
            1,
            row++,
            0,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_FIRST,
            0,
            0);
        add(logOnlyRadioButton,
            1,
            row++,
            0,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_LAST,
            0,
            0);
        add(inMemoryDBRadioButton,
            1,
            row++,
            0,
            1,
            0.0,
            0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.NONE,
            INSETS_LAST,
            0,
            0);
        // The glue sits in column 0 with both weights 1.0 and fill BOTH, so it takes the spare
        // height and keeps the question and options packed at the top.
        add(Box.createGlue(),
            0,
            row++,
            0,
            1,
            1.0,
            1.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            INSETS_NONE,
            0,
            0);
    }
}
