/*
 * Shows a unique constraint's storage settings: maximum rows per page, reserve page gap, fill
 * factor and segment. init loads the current values before attaching listeners, so only user edits
 * enable Apply. deploy compares each control with the constraint object and issues a change only
 * for values that differ. The properties button opens the chosen segment's properties.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.UniqueConstraintsCtrBO;
import com.sybase.aseplugin.go.prop.UniqueConstraintPropGOMiscPage;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

class UniqueConstraintPropBOPage3 extends ASEBasePropDocPage implements
        ActionListener, ASASpinBoxChangeListener {

    private UniqueConstraintSO _so;
    private UniqueConstraintPropGOMiscPage _go;

    public UniqueConstraintPropBOPage3(UniqueConstraintProperties parent) {
        super(parent, new UniqueConstraintPropGOMiscPage(), MessageText
                .getString("MSG_MISCELLANEOUS"));
        _so = (UniqueConstraintSO) getSO();
        _go = (UniqueConstraintPropGOMiscPage) getJPanel();
    }

    public String getHelpID() {
        return "HELP_UNIQUE_CONSTRAINT_PROP_MISCELLANEOUS_1252";
    }

    public void init() throws SQLException {
        _go.rowPerPageSpinBox.setValue(_so.getMaxRowsPerPage());
        _go.reservePageGapSpinBox.setValue(_so.getReservePageGap());
        _go.fillFactorSpinBox.setValue(_so.getFillFactor());
        _go.propertiesButton.addActionListener(this);
        _go.rowPerPageSpinBox.addSpinBoxChangeListener(this);
        _go.reservePageGapSpinBox.addSpinBoxChangeListener(this);
        _go.fillFactorSpinBox.addSpinBoxChangeListener(this);

        initSegmentComboBox();
        _go.segmentComboBox.addActionListener(this);

        // For system tables, all four settings are shown but locked.
        if (_so.getTable().isSystemTable()) {
            _go.rowPerPageSpinBox.setEnabled(false);
            _go.reservePageGapSpinBox.setEnabled(false);
            _go.fillFactorSpinBox.setEnabled(false);
            _go.segmentComboBox.setEnabled(false);
        }

    }

    /**
     * Fills the combo with the table's available segments except logsegment, then selects the
     * constraint's current segment by name.
     */
    private void initSegmentComboBox() throws SQLException {
        List segs = _so.getTable().getAvailableSegments();
        Iterator it = segs.iterator();
        SegmentSO seg;
        while (it.hasNext()) {
            seg = (SegmentSO) it.next();
            String segName = seg.getName();
            if (segName.equals("logsegment")) {
                continue;
            }
            ASAIconTextData data = new ASAIconTextData(SegmentBO.SEGMENT_ICON,
                    segName);
            _go.segmentComboBox.addItem(data);
        }
        String name = _so.getSegmentName();
        _go.segmentComboBox.setSelectedItem(name);
    }

    public boolean deploy() throws SQLException {
        String newSeg, oldSeg;
        // The segment is compared by the selected item's text, so rebinding happens only when a
        // different segment was picked.
        oldSeg = _so.getSegmentName();
        newSeg = _go.segmentComboBox.getSelectedItem().toString();
        if (!oldSeg.equals(newSeg)) {
            _so.bindSegment(newSeg);
        }

        int max, reserve, fillFactor;

        max = _go.rowPerPageSpinBox.getValue();
        reserve = _go.reservePageGapSpinBox.getValue();
        fillFactor = _go.fillFactorSpinBox.getValue();

        // Spin values are sent as strings only when changed. For example, a fill factor left at
        // its stored value sends nothing, while changing it to 80 calls modifyFillFactor with
        // "80".
        if (max != _so.getMaxRowsPerPage()) {
            _so.modifyMaxRowsPerPage(max + "");
        }

        if (reserve != _so.getReservePageGap()) {
            _so.modifyReservePageGap(reserve + "");
        }

        if (fillFactor != _so.getFillFactor())
            _so.modifyFillFactor(fillFactor + "");
        // The changes run in turn; an SQLException stops the rest from being sent, and otherwise
        // deploy reports success.
        return true;
    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == _go.propertiesButton) {
            String segmentName = _go.segmentComboBox.getSelectedItem()
                    .toString();
            // Climbs from the constraints container to its table, then the tables container, then
            // the database that openSegmentProperties needs.
            TablesCtrBO tc = (TablesCtrBO) ((TableBO) ((UniqueConstraintsCtrBO) getParentCtr())
                    .getParent()).getParent();
            DatabaseBO db = (DatabaseBO) tc.getParent();
            ContainerViewBO.openSegmentProperties(db, segmentName);
        } else {
            enableApplyButton(true);
        }
    }

    /**
     * Every spin box change enables Apply.
     */
    public void valueChanged(ASASpinBoxChangeEvent evt) {
        enableApplyButton(true);
    }
}
