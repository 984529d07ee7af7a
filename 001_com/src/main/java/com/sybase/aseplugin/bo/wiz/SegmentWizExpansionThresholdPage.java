/*
 * Lets the user optionally set the free-space threshold at which a segment auto-expands. init
 * fills the unit list, limits the space field to numeric input, and disables both until the check
 * box is ticked; actionPerformed keeps their enabled state matched to the box. onWizardNext stores
 * the amount with its unit suffix on the segment only when the box is ticked and the field is not
 * empty.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SegmentWizGOPage3;
import com.sybase.aseplugin.so.SegmentSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SegmentWizExpansionThresholdPage extends ASEBaseWizardPage2 implements ActionListener{
    private SegmentSO _so;
    private SegmentWizGOPage3 _go;

    public SegmentWizExpansionThresholdPage(SegmentWizard parentWiz) {
        super(parentWiz, new SegmentWizGOPage3(), MessageText.getString("MSG_SEGMENT_WIZ_PAGE3"));
        _so = (SegmentSO)getSO(); //init _so from the parent baseso.
        _go = (SegmentWizGOPage3) getJPanel();
    }

    public void init() {
        Support.fillUnitList(_go.unitComboBox);

        _go.spaceText.setEnabled(false);
        _go.unitComboBox.setEnabled(false);
        _go.spaceText.setDocument(new NumericsOnlyDocument(false));

        _go.setCheckBox.addActionListener(this);
    }

    /**
     * Runs on each click of the check box, as registered in init; the field and the unit list are
     * enabled exactly when the box is selected.
     */
    public void actionPerformed(ActionEvent e) {
        if (_go.setCheckBox.isSelected()) {
            _go.spaceText.setEnabled(true);
            _go.unitComboBox.setEnabled(true);
        }
        else {
            _go.spaceText.setEnabled(false);
            _go.unitComboBox.setEnabled(false);
        }
    }

    /**
     * Enables the Finish button whenever this page is shown, as well as allowing the user to move
     * on.
     */
    public boolean onSetActive() {
        enableFinishButton(true);
        return true;
    }

    public int onWizardNext() {
        //added the selected thresholds to the segment
        String thresholdsSpace =_go.spaceText.getText();
        _go.unitComboBox.getSelectedIndex();
        // With 100 entered and unit index 2, the segment receives "100m". An empty field or an
        // unticked box leaves the segment's threshold untouched.
        if (! (thresholdsSpace.equals("")) && _go.setCheckBox.isSelected()) {
            //append the suffix to tresholdsSpace
            String suffix = getUnitSuffix(_go.unitComboBox.getSelectedIndex());
            _so.setAutoExpansionThresholdSpace(thresholdsSpace + suffix); //use _go.unitComboBox
        }
        return 0;
    }

    /**
     * Same index-to-suffix mapping as the expansion-policy page: 0 to 3 give p, k, m and g, 4
     * gives %, and any other index gives null.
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
