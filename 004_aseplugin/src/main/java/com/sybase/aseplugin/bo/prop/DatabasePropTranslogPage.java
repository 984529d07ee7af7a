/*
 * Shows the transaction log's last-chance threshold and edits its cache binding and log I/O size.
 * init disables both combos for a database marked for load, prepares the log lists, then fills the
 * binding combo before the I/O size combo, because the latter depends on whether a cache is bound.
 * Each combo records the index of its original selection and gets its listener only afterwards, so
 * any later change enables Apply. deploy compares the current indexes with those recorded values
 * and calls a setter only for a combo that moved.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.CacheBO;
import com.sybase.aseplugin.go.prop.DatabasePropGOTranslogPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

class DatabasePropTranslogPage extends ASEBasePropertiesPage2 implements ActionListener {

    /**
     * Index of the original log binding; 0 is the leading "none" entry.
     */
    int indexbind;
    /**
     * Index of the original I/O size, set only when a cache is bound.
     */
    int indexlogiosize;
    private DatabasePropGOTranslogPage _go;

    public DatabasePropTranslogPage(DatabaseProperties databaseProp) {
        super(databaseProp, new DatabasePropGOTranslogPage(), ASEUtils.getString("MSG_TRANSACTION_LOG"));
        _go = (DatabasePropGOTranslogPage) getJPanel();

        _go.bindingComboBox.setRenderer(new MyCellRenderer());
    }

    public String getHelpID() {
        return "HELP_DATABASE_PROP_TRANSACTION_LOG_1252";
    }

    public void init() throws SQLException {
        boolean load = ((DatabaseSO) getSO()).isForLoad();
        _go.bindingComboBox.setEnabled(!load);
        _go.ioSizeComboBox.setEnabled(!load);

        _go.segmentTextLabel.setText(((DatabaseSO) getSO()).getLastChanceThreshold());

        ((DatabaseSO) getSO()).fillLogList();
        initBinayCombo();
        initLogIOSize();
    }

    private void initBinayCombo() {
        String[] strgArr;
        strgArr = ((DatabaseSO) getSO()).getVectorToArray(((DatabaseSO) getSO()).getlogCacheList());
        ImageIcon cacheimage = CacheBO.CACHE_ICON;
        _go.bindingComboBox.clear();
        String none = ASEUtils.getString("MSG_NONE");
        JLabel CacheIcon1 = new JLabel(none, cacheimage, JLabel.CENTER);
        // "None" is always item 0, so with caches A and B the items are none, A, B, and a log
        // bound to B gives indexbind 2.
        _go.bindingComboBox.addItem(CacheIcon1);

        for (int i = 0; i < strgArr.length; i++) {
            JLabel CacheIcon = new JLabel(strgArr[i], cacheimage, JLabel.CENTER);
            _go.bindingComboBox.addItem(CacheIcon);
        }

        indexbind = Utility.getOrigSelection(((DatabaseSO) getSO()).getLogCache(), _go.bindingComboBox);
        _go.bindingComboBox.setSelectedIndex(indexbind);
        // The listener is attached after the original selection is set, so init does not enable
        // Apply.
        _go.bindingComboBox.addActionListener(this);
    }

    public void releaseResources() {
        if (_go != null) {
            // Both listeners are removed before the panel is released and dropped.
            _go.bindingComboBox.removeActionListener(this);
            _go.ioSizeComboBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }

    private void initLogIOSize() {
        String[] strgArr;
        String ioSize = ((DatabaseSO) getSO()).getLogIOSize();
        _go.ioSizeComboBox.clear();
        
        // With no cache bound the combo holds only the current size and no original index is
        // computed; otherwise it lists the pool sizes and selects the current one.
        if (indexbind == 0) {
            _go.ioSizeComboBox.addItem(ioSize);
        } else {
            strgArr = ((DatabaseSO) getSO()).getVectorToArray(((DatabaseSO) getSO()).getpoolList());
            for (int i = 0; i < strgArr.length; i++) {
                _go.ioSizeComboBox.addItem(strgArr[i]);
            }
            indexlogiosize = Utility.getOrigSelection(ioSize, _go.ioSizeComboBox);
            _go.ioSizeComboBox.setSelectedIndex(indexlogiosize);
        }
        // Like the binding combo, the listener comes after the original selection is set.
        _go.ioSizeComboBox.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        enableApplyButton(true);
    }

    public boolean deploy() throws SQLException {
        // Choosing the first entry passes the localized "none" text to setLogCache.
        if (indexbind != _go.bindingComboBox.getSelectedIndex()) {

            String curbind;
            JLabel jlab = (JLabel) _go.bindingComboBox.getSelectedItem();
            curbind = jlab.getText();
            ((DatabaseSO) getSO()).setLogCache(curbind);
        }

        // Compared with the index recorded by initLogIOSize; the selected entry's string is passed
        // on as the new size.
        if (indexlogiosize != _go.ioSizeComboBox.getSelectedIndex()) {
            String curiosize = (String) _go.ioSizeComboBox.getSelectedItem();
            ((DatabaseSO) getSO()).setLogIOSize(curiosize);
        }

        return true;
    }
}
