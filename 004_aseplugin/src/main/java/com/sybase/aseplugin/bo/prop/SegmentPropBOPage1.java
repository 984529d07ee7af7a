/*
 * Fills the General page of the segment properties dialog with the segment's name and its total,
 * free, used and hysteresis sizes. The sizes come from the SegmentSO as page counts. A combo box
 * listener re-renders all four labels in pages, KB, MB or GB, converting through Utility with the
 * segment's connection. init ends by selecting MB, so the page first shows megabytes.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.SegmentPropGOPage1;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.sql.ASConnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * General page of the segment properties dialog.
 */
class SegmentPropBOPage1 extends  ASEBasePropertiesPage2 {

    private SegmentPropGOPage1 _go;

    public SegmentPropBOPage1(ASEBasePropertiesDialog2 dialog) {
        super(dialog, new SegmentPropGOPage1(), ASEUtils.getString("MSG_GENERAL"));
        _go = (SegmentPropGOPage1)getJPanel();
    }

    /** Initialize GUI with values of the UI layer's SO. */
    public void init() {
        // The four sizes are kept both as page-count strings, used for the pages view, and as
        // doubles, used for conversion. The anonymous listener captures these final locals.
        _go.nameTextLabel.setText(((SegmentSO)getSO()).getDisplayName());
        final String segsize = ((SegmentSO)getSO()).getSegSize();
        final String segused = ((SegmentSO)getSO()).getSegUsed();
        final String segfree = ((SegmentSO)getSO()).getSegFree();
        final String seghysteresis = ((SegmentSO)getSO()).getSegHysteresis();

        final double segsizenum = Double.valueOf(segsize).doubleValue();
        final double segusednum = Double.valueOf(segused).doubleValue();
        final double segfreenum = Double.valueOf(segfree).doubleValue();
        final double seghysteresisnum = Double.valueOf(seghysteresis).doubleValue();

        final String pages = " " + ASEUtils.getString("MSG_PAGES");
        final String kbs = " " + ASEUtils.getString("MSG_KB");
        final String mbs = " " + ASEUtils.getString("MSG_MB");
        final String gbs = " " + ASEUtils.getString("MSG_GB");

        _go.totalTextLabel.setText(segsize + pages);
        _go.freeTextLabel.setText(segfree + pages);
        _go.usedTextLabel.setText(segused + pages);
        // On an archive database the hysteresis row is hidden, but its text is still set and
        // updated like the others.
        if (((SegmentSO) getSO()).getDatabaseSO().isArchiveDB()) {
            _go.hysteresisLabel.setVisible(false);
            _go.hysteresisTextLabel.setVisible(false);
        }
        _go.hysteresisTextLabel.setText(seghysteresis + pages);

        final SegmentSO segso = ((SegmentSO)getSO());
        _go.showInComboBox.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    int index = ((JComboBox)evt.getSource()).getSelectedIndex();
                    // The connection is read on each selection so that the conversion uses that
                    // connection's page size.
                    ASConnection connection = segso.getConnection();

                    // Index 0 shows the raw page strings unchanged. Indexes 1 and 2 pass the KB or
                    // MB conversion to getPrecision with 3. Any other index is treated as GB and
                    // uses 4.
                    if (index == 0) {
                        _go.totalTextLabel.setText(segsize + pages);
                        _go.freeTextLabel.setText(segfree + pages);
                        _go.usedTextLabel.setText(segused + pages);
                        _go.hysteresisTextLabel.setText(seghysteresis + pages);
                    } else if (index == 1) {
                        _go.totalTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToKB(connection, segsizenum),3)) + kbs);
                        _go.freeTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToKB(connection, segfreenum),3)) + kbs);
                        _go.usedTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToKB(connection, segusednum),3)) + kbs);
                        _go.hysteresisTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToKB(connection, seghysteresisnum),3)) + kbs);
                    } else if (index == 2) {
                        _go.totalTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(connection, segsizenum),3)) + mbs);
                        _go.freeTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(connection, segfreenum),3)) + mbs);
                        _go.usedTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(connection, segusednum),3)) + mbs);
                        _go.hysteresisTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(connection, seghysteresisnum),3)) + mbs);
                    } else {
                        _go.totalTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToGB(connection, segsizenum),4)) + gbs);
                        _go.freeTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToGB(connection, segfreenum),4)) + gbs);
                        _go.usedTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToGB(connection, segusednum),4)) + gbs);
                        _go.hysteresisTextLabel.setText(
                            String.valueOf(Utility.getPrecision(Utility.getPageSizeToGB(connection, seghysteresisnum),4)) + gbs);
                    }
                }
            }
        );

        //init the "show size in" box with MB as default value
        _go.showInComboBox.setSelectedIndex(2);
    }

    /**
     * This is the help topic identifier used for this page.
     */
    public String getHelpID() {
        return "HELP_SEGMENT_PROP_GENERAL_1252";
    }
}
