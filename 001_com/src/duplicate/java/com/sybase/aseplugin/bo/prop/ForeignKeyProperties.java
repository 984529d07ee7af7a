/*
 * Builds a two-page properties dialog for one foreign key. The general page shows the key's name,
 * creator, creation date, table and referenced table, and renames the key on deploy. The columns
 * page lists each foreign column beside the column it references, and opens column properties for
 * any selected cell. Both inner pages read the same ForeignKeySO, which the constructor stores
 * before getPages creates the pages.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.ForeignKeysCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UniqueConstraintBO;
import com.sybase.aseplugin.go.prop.ForeignKeyPropGOPage1;
import com.sybase.aseplugin.go.prop.ForeignKeyPropGOPage2;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ForeignKeySO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

public class ForeignKeyProperties extends ASEBasePropertiesDialog2 {
    private ForeignKeyPropBOPage1 _page1;
    private ForeignKeyPropBOPage2 _page2;
    /**
     * Kept as its concrete type so the inner pages can call ForeignKeySO methods such as
     * getForeignAndPrimaryColumns and reName directly.
     */
    private ForeignKeySO _fkeySO;


    public ForeignKeyProperties(ForeignKeySO so, ForeignKeysCtrBO parent) {
        super(so, parent);
        _fkeySO = so;
    }

    @Override
    public SCPageController[] getPages() {
        // Each call builds new page objects and overwrites both fields, so the fields always refer
        // to the pages from the latest call.
        _page1 = new ForeignKeyPropBOPage1(this);
        _page2 = new ForeignKeyPropBOPage2(this);
        return new SCPageController[] {_page1, _page2};
    }

    /**
     * general page
     */
    class ForeignKeyPropBOPage1 extends ASEBasePropDocPage {
        private ForeignKeyPropGOPage1 _go;

        public ForeignKeyPropBOPage1(ForeignKeyProperties gop) {
            super(gop, new ForeignKeyPropGOPage1(), MessageText
                    .getString("MSG_GENERAL"));
            // The cast depends on getJPanel handing back the ForeignKeyPropGOPage1 that was passed
            // to super.
            _go = (ForeignKeyPropGOPage1) getJPanel();
            _go.nameTextField.setText(_fkeySO.getName());
            _go.creatorTextLabel.setText(_fkeySO.getCreator());
            _go.creationDateTextLabel.setText(_fkeySO.getCreationDate());
            String tableName = _fkeySO.getTable().getName();
	    _go.tableTextLabel.setText(tableName);
            _go.referencedTableTextLabel.setText(_fkeySO
                    .getReferencedTableFullName());
            // The listener is registered only after the field is filled, so the initial setText
            // never reaches this page's document listener.
            _go.nameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * @see com.sybase.aseplugin.bo.prop.ASEBasePropDocPage#getHelpID()
         */
        public String getHelpID() {
            return "HELP_FOREIGN_KEY_PROP_GENERAL_1252";
        }
        
        /**
         * @see com.sybase.aseplugin.bo.prop.ASEBasePropDocPage#deploy()
         */
        public boolean deploy() throws SQLException {
            // An unchanged name returns true without touching the database. Otherwise a temporary
            // ForeignKeySO on the same connection and table carries the new name into
            // Support.verifyObjectName, and the real key is renamed only if that check passes.
            String originName = _fkeySO.getName();
            String newName = _go.nameTextField.getText();

            // The comparison is exact, so a case-only change such as "FK1" to "fk1" still goes
            // through verification and rename.
            if (originName.equals(newName)) { return true; }
            ForeignKeySO tso = new ForeignKeySO(_fkeySO.getConnection(),
                    _fkeySO.getTable());

            tso.setName(newName);
            if (Support.verifyObjectName(tso, getJDialog(),
                    _go.nameTextField)) {
                _fkeySO.reName(originName, newName);
                return true;
            }

            // A rejected name returns false and leaves the key unchanged.
            return false;
        }
    }

    class ForeignKeyPropBOPage2 extends ASEBasePropertiesPage2 implements
            ActionListener {
        private ForeignKeyPropGOPage2 _go;

        public ForeignKeyPropBOPage2(ForeignKeyProperties gop) {
            super(gop, new ForeignKeyPropGOPage2(), MessageText
                    .getString("DNAME_COLUMNS"));
            _go = (ForeignKeyPropGOPage2) getJPanel();
            _go.propertiesButton.addActionListener(this);

        }

        /**
         * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#getHelpID()
         */
        public String getHelpID() {
            return "HELP_FOREIGN_KEY_PROP_COLUMNS_1252";
        }

        /**
         * @see com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2#init()
         */
        public void init() throws SQLException {
            // Index 0 holds the foreign-side columns and index 1 the referenced columns, paired by
            // position. The loop runs over the left size and reads the right vector at the same
            // index, so the right vector must be at least as long.
            Vector fks[] = _fkeySO.getForeignAndPrimaryColumns();
            Vector leftVector = fks[0];
            Vector rightVector = fks[1];

            for (int i = 0; i < leftVector.size(); i++) {
                ColumnSO leftColumn = (ColumnSO) leftVector.elementAt(i);
                ColumnSO rightColumn = (ColumnSO) rightVector.elementAt(i);

                String leftName = leftColumn.getName();
                String rightName = rightColumn.getName();
                // The icon is chosen separately for each side: the primary-key icon for a column
                // that belongs to a primary key, the plain column icon otherwise.
                String foreignIcon = (leftColumn.isInPrimaryKey() ?
                            UniqueConstraintBO.ICON_PRIMARY_KEY
                            : ColumnBO.ICON_COLUMN) ;
                String primaryIcon = (rightColumn.isInPrimaryKey() ?
                	UniqueConstraintBO.ICON_PRIMARY_KEY
                    : ColumnBO.ICON_COLUMN) ;

                // Each cell keeps its ColumnSO as user data, so actionPerformed can get it back
                // with getUserDataAt.
                ASAIconTextUserData f_table = new ASAIconTextUserData(
                        foreignIcon, leftName, leftColumn);
                ASAIconTextUserData r_table = new ASAIconTextUserData(
                		primaryIcon, rightName, rightColumn);

                _go.columnsMultiList.addRow(new Object[] { f_table, r_table });
            }
        }

        /**
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e) {

            // Every cell of the two-column list is checked, and column properties open once per
            // selected cell. Selecting both cells of a row therefore opens two dialogs.
            int maxR = _go.columnsMultiList.getRowCount();
            for (int i = 0; i < maxR; i++) {
                for (int j = 0; j < 2; j++) {

                    if (_go.columnsMultiList.isCellSelected(i, j)) {
                        ColumnSO column = (ColumnSO) _go.columnsMultiList
                                .getUserDataAt(i, j);
                        // The server is found by the display name of the column's connection. The
                        // database is then looked up inside that server.
                        ServerBO serverBO = ContainerViewBO
                                .getServerBO(column.getConnection()
                                        .getDisplayName());
                        
                        String fkDBName = "";
                        String fkOwnerName = "";
                        String fkTableName = "";
                        
                        // Column 0 holds foreign-side columns, whose location comes from the
                        // column's own TableSO. Column 1 holds referenced columns, whose database,
                        // owner and table come from the key's referenced-table fields.
                        if( j == 0 ) {
                            fkDBName = column.getTableSO().getDatabaseName();
                            fkOwnerName = column.getTableSO().getOwner();
                            fkTableName = column.getTableSO().getName();
                        } else {
                            fkDBName =  _fkeySO.getReferencedDBName();
                            fkOwnerName = _fkeySO.getReferencedOwnerName();
                            fkTableName = _fkeySO.getReferencedTableName();
                        }
                        
                        DatabaseBO dbBO = ContainerViewBO.getDatabaseBO(serverBO,
                                fkDBName);
                        ContainerViewBO.openColumnProperties(ContainerViewBO.getTableBO(dbBO,
                                fkOwnerName, fkTableName), column
                                .getName());
                    }
                }
            }
        }
    }
}
