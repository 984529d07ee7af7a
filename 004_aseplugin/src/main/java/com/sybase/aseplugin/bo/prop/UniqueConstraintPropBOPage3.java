/*
 * Edits the storage settings of a unique constraint: maximum rows per page, reserve page gap, fill
 * factor and segment. It can also open the selected segment's properties. init copies the service
 * object's values into three spin boxes and the segment combo, disables all four controls for
 * system tables, and disables Apply. Any change to a spin box or the combo enables Apply. deploy
 * compares each control with the service object's current value and issues a bind or modify call
 * only for values that differ.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.go.prop.UniqueConstraintPropGOMiscPage;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;

class UniqueConstraintPropBOPage3
    extends ASEBasePropDocPage
    implements ActionListener, ASASpinBoxChangeListener {
    private UniqueConstraintPropGOMiscPage _go =
        (UniqueConstraintPropGOMiscPage) getJPanel();

    public UniqueConstraintPropBOPage3(UniqueConstraintProperties p) {
        super(p, new UniqueConstraintPropGOMiscPage(),
            ASEUtils.getString("MSG_MISCELLANEOUS"));
        _go.propertiesButton.addActionListener(this);
        // This page listens to all three spin boxes and the combo; actionPerformed tells the
        // properties button apart from the combo.
        _go.rowPerPageSpinBox.addSpinBoxChangeListener(this);
        _go.reservePageGapSpinBox.addSpinBoxChangeListener(this);
        _go.fillFactorSpinBox.addSpinBoxChangeListener(this);
        _go.segmentComboBox.addActionListener(this);
    }

    public String getHelpID() {
        return "HELP_UNIQUE_CONSTRAINT_PROP_MISCELLANEOUS_1252";
    }

    public void init()
        throws SQLException {
        _go.rowPerPageSpinBox.setValue(((UniqueConstraintSO) getSO()).getMaxRowsPerPage());
        _go.reservePageGapSpinBox.setValue(((UniqueConstraintSO) getSO()).getReservePageGap());
        _go.fillFactorSpinBox.setValue(((UniqueConstraintSO) getSO()).getFillFactor());
        initSegmentComboBox();

        // For system tables the current values stay visible but cannot be edited.
        if (((UniqueConstraintSO) getSO()).getTableSO().isSystemTable()) {
            _go.rowPerPageSpinBox.setEnabled(false);
            _go.reservePageGapSpinBox.setEnabled(false);
            _go.fillFactorSpinBox.setEnabled(false);
            _go.segmentComboBox.setEnabled(false);
        }

        // Comes last because setting the spin values and filling the combo above can fire the
        // listeners added in the constructor, which enable Apply.
        enableApplyButton(false);
    }

    /**
     * Adds every available segment of the table except "logsegment", then selects the constraint's
     * current segment by its name.
     */
    private void initSegmentComboBox()
        throws SQLException {
        for (
            Iterator iter =
                ((UniqueConstraintSO) getSO()).getTableSO().getAvailableSegments()
                                              .iterator(); iter.hasNext();) {
            String segment = ((SegmentSO) iter.next()).getName();

            if (segment.equals("logsegment")) {
                continue;
            }

            ASAIconTextData segmentData =
                new ASAIconTextData(SegmentBO.SEGMENT_ICON, segment);
            _go.segmentComboBox.addItem(segmentData);
        }

        String segmentName = ((UniqueConstraintSO) getSO()).getSegmentName();
        _go.segmentComboBox.setSelectedItem(segmentName);
    }

    public boolean deploy()
        throws SQLException {
        // The selected item's toString is used as the segment name, and bindSegment runs only when
        // it differs from the current segment name.
        String prevSegmentName = ((UniqueConstraintSO) getSO()).getSegmentName();
        String selectedSegmentName =
            _go.segmentComboBox.getSelectedItem().toString();

        if (!prevSegmentName.equals(selectedSegmentName))
            ((UniqueConstraintSO) getSO()).bindSegment(selectedSegmentName);

        // Each spin value is compared with a fresh read from the service object and passed on as
        // text, so 75 becomes "75". An unchanged value sends nothing.
        int rowPerPage = _go.rowPerPageSpinBox.getValue();
        int reservePageGap = _go.reservePageGapSpinBox.getValue();
        int fillFactor = _go.fillFactorSpinBox.getValue();

        if (rowPerPage != ((UniqueConstraintSO) getSO()).getMaxRowsPerPage()) {
            ((UniqueConstraintSO) getSO()).modifyMaxRowsPerPage(rowPerPage + "");
        }

        if (reservePageGap != ((UniqueConstraintSO) getSO()).getReservePageGap()) {
            ((UniqueConstraintSO) getSO()).modifyReservePageGap(reservePageGap + "");
        }

        if (fillFactor != ((UniqueConstraintSO) getSO()).getFillFactor()) {
            ((UniqueConstraintSO) getSO()).modifyFillFactor(fillFactor + "");
        }

        // Returns true once all needed changes are issued; a failing statement ends deploy with an
        // SQLException instead.
        return true;
    }

    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == _go.propertiesButton) {
            String selectedSegmentName =
                _go.segmentComboBox.getSelectedItem().toString();
            // Segment properties open at database level, so the code climbs from the indexes
            // container to the table, then through the tables container to the database.
            IndexesCtrBO indexesCtrBO = (IndexesCtrBO) getParentCtr();
            TableBO tableBO = (TableBO) indexesCtrBO.getParent();
            DatabaseBO databaseBO =
                (DatabaseBO) ((TablesCtrBO) tableBO.getParent()).getParent();
            ContainerViewBO.openSegmentProperties(databaseBO,
                selectedSegmentName);
        } else {
            enableApplyButton(true);
        }
    }

    /**
     * Any spin change enables Apply, even one back to the original value; deploy's comparisons
     * then send nothing for it.
     */
    public void valueChanged(final ASASpinBoxChangeEvent event) {
        enableApplyButton(true);
    }
}
