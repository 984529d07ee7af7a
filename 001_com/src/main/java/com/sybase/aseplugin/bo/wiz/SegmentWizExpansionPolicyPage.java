/*
 * Lets the user choose how a segment grows when it auto-expands: a grow-by amount in a size unit
 * or percent, and an optional maximum size. init seeds the fields from the segment's default
 * grow-by string, for example "10M": its last character picks the unit, and init remembers the
 * number and the unit index. onWizardNext compares the entries with those remembered values and
 * writes grow-by and max size back to the segment as number-plus-suffix strings.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SegmentWizGOPage4;
import com.sybase.aseplugin.so.SegmentSO;

import java.sql.SQLException;

class SegmentWizExpansionPolicyPage extends ASEBaseWizardPage2 {
    private SegmentSO _so;
    private SegmentWizGOPage4 _go;
    
    /**
     * The default grow-by number without its unit letter, kept so that onWizardNext can tell
     * whether the user changed it.
     */
    private String _initialGrowBy;
    private int _initialSelectedIndex;

    public SegmentWizExpansionPolicyPage(SegmentWizard parentWiz) {
        super(parentWiz, new SegmentWizGOPage4(), MessageText.getString("MSG_SEGMENT_WIZ_PAGE4"));
        _so = (SegmentSO) getSO(); //init _so from the parent baseso.
        _go = (SegmentWizGOPage4) getJPanel();
    }

    public void init() throws SQLException {
        Support.fillUnitList(_go.maxSizeUnitComboBox);
        Support.fillUnitList(_go.growByUnitComboBox);
        // Percent is added only to the grow-by list, so the max-size list has no percent choice.
        _go.growByUnitComboBox.addItem("%");
        _go.growByTextField.setDocument(new NumericsOnlyDocument(false));
        _go.maxSizeTextField.setDocument(new NumericsOnlyDocument(false));

        //perpare growByText and growByComboBox
        _initialGrowBy = _so.getDefaultGrowBySize();
        // The last character, upper-cased, picks the unit. For "512k" the suffix is 'K', the text
        // field gets "512", and both lists select index 1.
        char suffix = _initialGrowBy.substring(_initialGrowBy.length()-1).toUpperCase().charAt(0);
        //crop suffix out first.
        _initialGrowBy = _initialGrowBy.substring(0, _initialGrowBy.length()-1);
        _go.growByTextField.setText(_initialGrowBy);
        switch (suffix) {
            case 'P':
                _go.growByUnitComboBox.setSelectedIndex(0);
                _go.maxSizeUnitComboBox.setSelectedIndex(0);
                _initialSelectedIndex = 0;
                break;
            case 'K':
                _go.growByUnitComboBox.setSelectedIndex(1);
                _go.maxSizeUnitComboBox.setSelectedIndex(1);
                _initialSelectedIndex = 1;
                break;
            case 'M':
                _go.growByUnitComboBox.setSelectedIndex(2);
                _go.maxSizeUnitComboBox.setSelectedIndex(2);
                _initialSelectedIndex = 2;
                break;
            case 'G':
                _go.growByUnitComboBox.setSelectedIndex(3);
                _go.maxSizeUnitComboBox.setSelectedIndex(3);
                _initialSelectedIndex = 3;
                break;
            // A percent default sets only the grow-by unit, because percent exists only in that
            // list.
            case '%':
                _go.growByUnitComboBox.setSelectedIndex(4);
                _initialSelectedIndex = 4;
                break;
            // Any other final character leaves both lists at their current selection and
            // _initialSelectedIndex at its default of 0.
            default:
                break;                
        }
    }

    public boolean onSetActive() {
        enableFinishButton(true);
        return true;
    }

    public int onWizardNext() {
        String newMaxSize = _go.maxSizeTextField.getText();
        String newGrow = _go.growByTextField.getText();
        int growUnitIndex = _go.growByUnitComboBox.getSelectedIndex();
        /* Grow will be updated if one of the following is true
        * - maxSizeText is not empty.
        * - growByText's value has changed.
        * - growByUnitSelectedIndex has changed.
        */
        if (! (newMaxSize.equals(""))
        || (! (newGrow.equals(_initialGrowBy))) 
        || (growUnitIndex != _initialSelectedIndex) ) {
            //append suffix to _growBySize
            String suffix = getUnitSuffix(_go.growByUnitComboBox.getSelectedIndex());
            // Grow-by is rewritten when a max size was entered or when either grow-by value
            // changed. For example, "512" with unit index 1 becomes "512k".
            _so.setGrowBySize(newGrow + suffix); //use _go.growByUnitComboBox
        }
        if (! newMaxSize.equals("")) {
            //append suffix to _maxSize
            String suffix = getUnitSuffix(_go.maxSizeUnitComboBox.getSelectedIndex());
            _so.setMaxSize(newMaxSize + suffix); //use _go.maxSizeUnitComboBox
        }
        return 0;
    }

    /**
     * Maps a unit list index to the lower-case suffix that is appended to sizes: 0 to 3 give p, k,
     * m and g, and 4 gives %. Any other index, such as -1 when nothing is selected, returns null.
     */
    private String getUnitSuffix(int index) {
        String suffix = null;
        switch (index) {
            case 0: //Pages
                suffix = "p";
                break;
            case 1: //kilobytes
                suffix = "k";
                break;
            case 2: //Megabytes
                suffix = "m";
                break;
            case 3: //Gigabytes
                suffix = "g";
                break;
            case 4: //Percent
                suffix = "%";
                break;
            default:
                break;
        }
        return suffix;
    }
}
