/*
 * Builds the add-segment wizard over one shared SegmentSO: a name page, a device page, two
 * optional auto-expansion pages and a summary page. getPages picks the page list once, by asking
 * the segment's database whether auto expansion applies. Each page writes its choices into the
 * shared segment object from onWizardNext, so later pages and the summary read what earlier pages
 * stored. The threshold and policy pages join a size and a unit-list index into one string, such
 * as "10m", before passing it to the segment object. releaseResources drops every page reference
 * and the segment object, then delegates to the base dialog.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.SegmentWizGOPage2;
import com.sybase.aseplugin.go.wiz.SegmentWizGOPage3;
import com.sybase.aseplugin.go.wiz.SegmentWizGOPage4;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

//--------------------------------------------------------------------------
public class SegmentWizard extends ASEBaseWizardDialog2 {

    /**
     * getPages fills these page references; the threshold and policy pages stay null whenever the
     * three-page list is returned.
     */
    SegmentWizNamePage _namePage;
    SegmentWizDevicePage _devicePage;
    SegmentWizExpansionThresholdPage _thresholdPage;
    SegmentWizExpansionPolicyPage _policyPage;
    SegmentWizSummaryPage _summaryPage;
    /**
     * Segment object that every inner page reads and writes directly, so it carries the user's
     * choices from page to page.
     */
    SegmentSO _sso;

    //----------------------------------------------------------------------
    public SegmentWizard(SegmentSO so, SCContainer2 container) {
        super(so, container, ASEUtils.getString("MSG_ADD_SEGMENT"));
        _sso = so;
    }

    //----------------------------------------------------------------------
    public SCPageController[] getPages() {

        _namePage = new SegmentWizNamePage(this);
        _devicePage = new SegmentWizDevicePage(this);
        _summaryPage = new SegmentWizSummaryPage(this);

        // the auto expansion pages are only shown when the database supports it
        try {
            SegmentSO sso = (SegmentSO)getSO();
            // When the check succeeds and returns true, five pages are returned, with the two
            // expansion pages placed between the device page and the summary.
            if (sso.getDatabaseSO().isAutoExpansionApplicable()) {
                _thresholdPage = new SegmentWizExpansionThresholdPage(this);
                _policyPage = new SegmentWizExpansionPolicyPage(this);
                return new SCPageController[]{ _namePage, _devicePage, _thresholdPage, _policyPage, _summaryPage };
            }
        } catch (SQLException se) {
            // A failed check is shown to the user and then falls through to the shorter list, so
            // the wizard still opens, only without the expansion pages.
            Support.showDetailsError(getConnection(), getClass(), getJDialog(), se.getMessage(), se);
        }

        return new SCPageController[]{ _namePage, _devicePage, _summaryPage };
    }

    //----------------------------------------------------------------------
    public void releaseResources() {
        // The fields are cleared before the base class releases its own resources.
        _namePage = null;
        _devicePage = null;
        _thresholdPage = null;
        _policyPage = null;
        _summaryPage = null;
        _sso = null;
        super.releaseResources();
    }

    //----------------------------------------------------------------------
    class SegmentWizNamePage extends NameWizBOPage {

        //------------------------------------------------------------------
        public SegmentWizNamePage(SegmentWizard wizard) {
            super(
                wizard, 
                ASEImages.getSegmentWizardImage(), 
                ASEUtils.getString("SEGMENT_WIZ_SENT_WELCOME"),
                "",
                ASEUtils.getString("SEGMENT_WIZ_QUES_NAME")
                );
        }
    }

    //----------------------------------------------------------------------
    class SegmentWizDevicePage extends ASEBaseWizardPage2 {
        SegmentWizGOPage2 _go;

        //------------------------------------------------------------------
        public SegmentWizDevicePage(SegmentWizard wizard) {
            super(wizard, new SegmentWizGOPage2(), ASEUtils.getString("MSG_SEGMENT_WIZ_PAGE2"));
            _go = (SegmentWizGOPage2)getJPanel();
        }

        //------------------------------------------------------------------
        public void init() throws SQLException {
            // Adds one combo entry per device name, in the order the segment object returns them,
            // each shown with the database device icon.
            String[] devices = _sso.getDBDevices();
            for (int i = 0; i < devices.length; i++) {
                String deviceName = devices[i];
                ASAIconTextData itdata = new ASAIconTextData(DatabaseDeviceBO.DATABASE_DEVICE_ICON, deviceName);
                _go.deviceComboBox.addItem(itdata);
            }
        }

        //------------------------------------------------------------------
        public int onWizardNext() {
            // The selected entry's text is used as the device name and stored on the segment,
            // where the summary page later reads it.
            String deviceName = _go.deviceComboBox.getSelectedItem().toString();
            _sso.setDBDeviceName(deviceName);
            // Returns 0 in every case, so this page never holds the wizard back.
            return 0;
        }

        //------------------------------------------------------------------
        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    //----------------------------------------------------------------------
    class SegmentWizExpansionThresholdPage extends ASEBaseWizardPage2 implements ActionListener {

        private SegmentWizGOPage3 _go;

        //------------------------------------------------------------------
        public SegmentWizExpansionThresholdPage(SegmentWizard wizard) {
            super(wizard, new SegmentWizGOPage3(), ASEUtils.getString("MSG_SEGMENT_WIZ_PAGE3"));
            // Reassigns the outer wizard's shared segment field from this page's own object
            // source.
            _sso = (SegmentSO)getSO();
            _go = (SegmentWizGOPage3)getJPanel();
        }

        //------------------------------------------------------------------
        public void init() {
            Support.fillUnitList(_go.unitComboBox);
            // The space field and unit list start disabled; they become enabled only when the
            // check box is selected, through actionPerformed.
            _go.spaceText.setEnabled(false);
            _go.unitComboBox.setEnabled(false);
            _go.setCheckBox.addActionListener(this);
        }

        /* inherited method */
        public void actionPerformed(ActionEvent ae) {
            // Each click on the check box re-syncs the enabled state. When the box is now
            // selected, focus moves into the space field with its text selected, ready to be
            // overwritten.
            enableComponents();
            if (_go.setCheckBox.isSelected()) {
                _go.spaceText.requestFocus();
                _go.spaceText.selectAll();
            }
        }

        //------------------------------------------------------------------
        public void enableComponents() {
            boolean selected = _go.setCheckBox.isSelected();
            _go.spaceLabel.setEnabled(selected);
            _go.spaceText.setEnabled(selected);
            _go.unitComboBox.setEnabled(selected);
            // Finish stays enabled whether or not a threshold is set, so leaving the threshold out
            // does not block the wizard.
            enableFinishButton(true);
        }

        //------------------------------------------------------------------
        public int onWizardNext() {
            String spaceLeft = _go.spaceText.getText();
            // The threshold is stored only when the box is selected and the field is non-empty.
            // For example, "10" with unit index 2 becomes "10m"; otherwise nothing is set on the
            // segment.
            if (!spaceLeft.equals("") && _go.setCheckBox.isSelected()) {
                String unit = getUnitSuffix(_go.unitComboBox.getSelectedIndex());
                _sso.setAutoExpansionThresholdSpace(spaceLeft + unit);
            }
            return 0;
        }

        //------------------------------------------------------------------
        private String getUnitSuffix(int index) {
            // Maps the unit-list index to the suffix appended to the size: 0 page size, 1 k, 2 m,
            // 3 g, 4 percent; any other index leaves the result null.
            String unit = null;
            switch (index) {
            case 0: // page size
                unit = "p";
                break;
            case 1: // k
                unit = "k";
                break;
            case 2: // m
                unit = "m";
                break;
            case 3: // g
                unit = "g";
                break;
            case 4: // %
                unit = "%";
                break;
            }
            return unit;
        }

        //------------------------------------------------------------------
        public void releaseResources() {
            _go.setCheckBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    //----------------------------------------------------------------------
    class SegmentWizExpansionPolicyPage extends ASEBaseWizardPage2 {

        private SegmentWizGOPage4 _go;
        /**
         * Grow-by text and unit index as init filled them in, kept so onWizardNext can tell
         * whether the user changed either one.
         */
        private String _initialGrowBy;
        private int _initialSelectedIndex;

        //----------------------------------------------------------------------
        public SegmentWizExpansionPolicyPage(SegmentWizard wizard) {
            super(wizard, new SegmentWizGOPage4(), ASEUtils.getString("MSG_SEGMENT_WIZ_PAGE4"));
            _sso = (SegmentSO)getSO();
            _go = (SegmentWizGOPage4)getJPanel();
        }

        /* inherited method */
        public void init() throws SQLException {
            // Appends a percent entry to the grow-by unit list only; the max-size list gets no
            // such entry.
            _go.growByUnitComboBox.addItem("%");

            // The default grow-by value is read as a number followed by a one-character unit. For
            // example, "5m" gives the unit 'M' after upper-casing and the text "5" for the field.
            _initialGrowBy = _sso.getDefaultGrowBySize();
            char u = _initialGrowBy.substring(_initialGrowBy.length() - 1).toUpperCase().charAt(0);
            _initialGrowBy = _initialGrowBy.substring(0, _initialGrowBy.length() - 1);

            _go.growByTextField.setText(_initialGrowBy);

            // The unit selects the matching index in both unit lists, but a percent unit selects
            // index 4 in the grow-by list only. An unrecognised unit leaves both lists as they
            // were and the stored index at 0.
            switch (u) {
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
            case '%':
                _go.growByUnitComboBox.setSelectedIndex(4);
                _initialSelectedIndex = 4;
                break;
            }
        }

        //----------------------------------------------------------------------
        public void enableComponents() {
            enableFinishButton(true);
        }

        //------------------------------------------------------------------
        public int onWizardNext() {
            String maxSize = _go.maxSizeTextField.getText();
            String newGrowBy = _go.growByTextField.getText();
            int newSelectedIndex = _go.growByUnitComboBox.getSelectedIndex();
            // Grow-by is written back when a max size is given, or when the grow-by text or unit
            // differs from the initial values. With initial "5" at index 2, leaving both unchanged
            // and the max size empty writes nothing.
            if (!maxSize.equals("")||!newGrowBy.equals(_initialGrowBy)||newSelectedIndex != _initialSelectedIndex) {
                String unit = getUnitSuffix(_go.growByUnitComboBox.getSelectedIndex());
                _sso.setGrowBySize(newGrowBy + unit);
            }

            // A non-empty max size is stored with its own unit; for example "100" at index 1
            // becomes "100k".
            if (!maxSize.equals("")) {
                String unit = getUnitSuffix(_go.maxSizeUnitComboBox.getSelectedIndex());
                _sso.setMaxSize(maxSize + unit);
            }

            return 0;
        }

        //------------------------------------------------------------------
        private String getUnitSuffix(int index) {
            // Same index-to-suffix mapping as the threshold page, applied separately to each of
            // this page's two unit lists.
            String unit = null;
            switch (index) {
            case 0: // page size
                unit = "p";
                break;
            case 1: // k
                unit = "k";
                break;
            case 2: // m
                unit = "m";
                break;
            case 3: // g
                unit = "g";
                break;
            case 4: // %
                unit = "%";
                break;
            }
            return unit;
        }

        //------------------------------------------------------------------
        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    //----------------------------------------------------------------------
    class SegmentWizSummaryPage extends SummaryWizBOPage {

        //------------------------------------------------------------------
        public SegmentWizSummaryPage(SegmentWizard wizard) {
            super(wizard, ASEImages.getSegmentWizardImage());
        }

        //------------------------------------------------------------------
        public void enableComponents() {
            // Clears earlier items first, so repeated calls do not duplicate entries. Only the
            // segment name and device are listed; the expansion settings are not.
            clearSummaryItems();
            addSummaryItem(ASEUtils.getString("MSG_SEGMENT_NAME"), _sso.getName());
            addSummaryItem(ASEUtils.getString("MSG_ON_DB_DEVICE"), _sso.getDBDeviceName());
            setSummaryInfo(getSummary());
        }
    }
}
