/*
 * Builds the object-permission page of a role property sheet and applies its changes. For the
 * chosen database it loads the role's current grants and shows them as grant or empty icons in a
 * permission table, one object type at a time. Toggled cells become grant and revoke calls. The
 * constructor fills the database and object-type combo boxes and wires their listeners, and init
 * must run next: it creates the table, loads the first database, draws headings and rows, and
 * takes the before-snapshot. Five row vectors (tables, procedures, views, ESPs, keys) hold the
 * live state that the table, the click handlers and the Properties button share, and cloned copies
 * of them hold the snapshot that deploy compares against. _choiceOfHeading, taken from the
 * object-type combo, picks which vector the table shows and edits.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.ESPsCtrBO;
import com.sybase.aseplugin.bo.EncryptionKeysCtrBO;
import com.sybase.aseplugin.bo.StoredProceduresCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.ViewsCtrBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.util.perm.JPermissionTable;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Property page for editing the object permissions of a role.
 */
class RolePermissionsBOPage extends ASEBasePropertiesPage2
        implements ActionListener {
    /** page */
    private PropGOPermissionPage _go;
    /** vector to hold data */
    private Vector _tableVector, _procedureVector, _viewVector,
            _espVector, _keyVector;
    /** selected choice of combo box */
    private int _choiceOfHeading;
    /* table */
    JPermissionTable _permTable;
    /** vector to hold the state before changes */
    private Vector _beforeTableSet, _beforeProcedureSet, _beforeViewSet,
            _beforeESPSet, _beforeKeySet;
    /** DatabasesCtrBO */
    private DatabasesCtrBO _dbCtrBO;
    /** the grant icon */
    private Icon _grant = new ImageIcon(ASEImages.getGrantImage());

    /** the empty grant icon */
    private Icon _empty = new ImageIcon(ASEImages.getEmptyImage());

    /** index of the name in the vector */
    int NAME = 0;

    /** table column size */
    int TABLE_COLUMNS_SIZE = 6;
    /** view column size */
    int VIEW_COLUMNS_SIZE = 4;
    /** stored procedure column size */
    int SP_COLUMNS_SIZE = 1;
    /** encryption key column size */
    int EK_COLUMNS_SIZE = 2;

    /**
     * Creates a new <code>RolePermissionsBOPage</code> instance.
     *
     * @param prop properties which property this page belong to.
     */
    public RolePermissionsBOPage(RoleProperties prop) {
        // The cast on the next line expects getJPanel to return the PropGOPermissionPage passed to
        // the superclass here, so _go is the panel that every handler below reads and writes.
        super(prop, new PropGOPermissionPage(), MessageText.getString("MSG_OBJECT_PERMISSION")); // NLS_PASS
        _go = (PropGOPermissionPage) getJPanel();

        // Whether the server has encryption keys enabled decides if the object-type combo gets a
        // fifth entry (index 4) for keys; setHeading reads the same flag again to decide on the
        // decrypt heading for tables.
        boolean isEncryptedKeyEnabled = ((ServerSO)ContainerViewBO.getServerBO(
            getSO().getConnection()).getSO())
            .getConnection().isEncryptedKeyEnabled();

        // The combos are filled before this page is added as their action listener, so the
        // setSelectedIndex calls inside initComboBox do not reach actionPerformed; that matters
        // because _permTable exists only after init, and setRows would otherwise touch it too
        // early.
        initComboBox(isEncryptedKeyEnabled);
        _go.databaseComboBox.setVisible(true);
        _go.databaseLabel.setVisible(true);
        // Only the grant legend stays visible, because this page only ever stores the grant or the
        // empty icon, never grant-option, group or revoke states.
        _go.iconGrantWithGrantOptionLabel.setVisible(false);
        _go.iconGroupLabel.setVisible(false);
        _go.iconRevokeLabel.setVisible(false);
        _go.iconRevokeWithCascadeLabel.setVisible(false);
        _go.databaseComboBox.addActionListener(this);
        _go.permissionComboBox.addActionListener(this);
        _go.propertiesButton.addActionListener(this);
        // Starts disabled; init registers a selection listener whose selectAction enables it and
        // whose deSelectAction disables it again.
        _go.propertiesButton.setEnabled(false);

        // The server's Databases container is looked up by its display name and opened if it is
        // not open yet, so actionPerformed can later fetch a DatabaseBO from it by database name.
        _dbCtrBO = (DatabasesCtrBO) ContainerViewBO.getServerBO( getSO().getConnection())
                .getItem(MessageText.getString( "DNAME_DATABASES")); // NLS_PASS
        if ( !_dbCtrBO.isOpened()) {
            _dbCtrBO.open(0);
        }
    }

    /**
     * Gets the help id
     *
     * @return    The help id.
     */
    public String getHelpID() {
        return "HELP_ROLE_PROP_OBJECT_PERMISSIONS_1253";
    }

    /**
     * toggles the permission icon of the given cell
     */
    final void onClickedCell(int rowidx, int columnidx) {
        // Toggles by identity: a cell holding this page's _empty instance becomes _grant and the
        // reverse, while any other value, such as the name string in column 0, is left unchanged.
        // The same change is written into the live row vector, because the table is rebuilt from
        // those vectors whenever the object type changes and deploy reads only the vectors.
        Icon icon = (Icon) _permTable.getValueAt(rowidx, columnidx);

        if (icon == _empty) {
            _permTable.setValueAt(_grant, rowidx, columnidx);
            // rowidx and columnidx index the vector directly, which holds because
            // fillObjectPermissionList adds table rows in vector order, element for element; for
            // example, row 2, column 3 under Views is element 3 of _viewVector's third row, its
            // delete slot.
            if (_choiceOfHeading == 0) {
                ( (Vector) _tableVector.elementAt(rowidx)).setElementAt(_grant,
                        columnidx);
            } else if (_choiceOfHeading == 1) {
                ( (Vector) _procedureVector.elementAt(rowidx)).setElementAt(
                        _grant, columnidx);
            } else if (_choiceOfHeading == 2) {
                ( (Vector) _viewVector.elementAt(rowidx)).setElementAt(_grant,
                        columnidx);
            } else if (_choiceOfHeading == 3) {
                ( (Vector) _espVector.elementAt(rowidx)).setElementAt(_grant,
                        columnidx);
            } else if (_choiceOfHeading == 4) {
                ( (Vector) _keyVector.elementAt(rowidx)).setElementAt(_grant,
                        columnidx);
            }
        } else if (icon == _grant) {
            // A granted cell goes back to empty, mirrored into the same vector slot as in the
            // branch above.
            _permTable.setValueAt(_empty, rowidx, columnidx);
            if (_choiceOfHeading == 0) {
                ( (Vector) _tableVector.elementAt(rowidx)).setElementAt(_empty,
                        columnidx);
            } else if (_choiceOfHeading == 1) {
                ( (Vector) _procedureVector.elementAt(rowidx)).setElementAt(
                        _empty, columnidx);
            } else if (_choiceOfHeading == 2) {
                ( (Vector) _viewVector.elementAt(rowidx)).setElementAt(_empty,
                        columnidx);
            } else if (_choiceOfHeading == 3) {
                ( (Vector) _espVector.elementAt(rowidx)).setElementAt(_empty,
                        columnidx);
            } else if (_choiceOfHeading == 4) {
                ( (Vector) _keyVector.elementAt(rowidx)).setElementAt(_empty,
                        columnidx);
            }
        }
    }

    /**
     * grants or revokes every permission that changed since the last snapshot
     */
    public boolean deploy() throws SQLException {
        // A call is sent only where a cell's snapshot icon and live icon differ: empty to grant
        // issues a grant, grant to empty a revoke, and unchanged cells send nothing. Each object
        // type is compared with its own snapshot, so edits made under any type since the last
        // snapshot are applied in one pass, in the order tables, procedures, views, ESPs, keys.
        RoleSO so = (RoleSO) getSO();

        // table permission
        for (int i = 0; i < _beforeTableSet.size(); i++) {
            // Snapshot row i and live row i describe the same object, because initBeforeAfter
            // clones the live vectors in order and the vectors are only replaced by loads that are
            // followed by a new snapshot.
            Vector beforeItemVector = (Vector) _beforeTableSet.elementAt(i);
            Vector afterItemVector = (Vector) _tableVector.elementAt(i);
            // j covers the icon slots only, since index 0 is the name and the last index holds the
            // owner; a table row is name, six icons, owner (size 8), so j runs 1 to 6 and the
            // owner sits at TABLE_COLUMNS_SIZE + 1 = 7.
            for (int j = 1; j < beforeItemVector.size() - 1; j++) {
                Icon beforeIcon = (Icon) beforeItemVector.elementAt(j);
                Icon afterIcon = (Icon) afterItemVector.elementAt(j);
                // Slot order matches initPermissions: 1 select, 2 insert, 3 delete, 4 update, 5
                // reference, 6 decrypt.
                if (j == 1) {
                    // Example: a row loaded as [t1, grant, empty, ...] and toggled to [t1, empty,
                    // grant, ...] issues revokeSelect and then grantInsert for t1, in slot order.
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        // getDBName is read at deploy time, so the call targets the database
                        // selected now; since the snapshot is rebuilt whenever the database
                        // changes, the compared rows belong to that database.
                        so.grantSelect( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(TABLE_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeSelect( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(TABLE_COLUMNS_SIZE + 1));
                    }
                }
                else if (j == 2) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantInsert( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(TABLE_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeInsert( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(TABLE_COLUMNS_SIZE + 1));
                    }
                }
                else if (j == 3) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantDelete( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(TABLE_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeDelete( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(TABLE_COLUMNS_SIZE + 1));
                    }
                }
                else if (j == 4) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantUpdate( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(TABLE_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeUpdate( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(TABLE_COLUMNS_SIZE + 1));
                    }
                }
                else if (j == 5) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantReference( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(TABLE_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeReference( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(TABLE_COLUMNS_SIZE + 1));
                    }
                }
                else if (j == 6) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantDecrypt( (String) beforeItemVector.elementAt(NAME), getDBName(),
                            (String) beforeItemVector.elementAt(
                                      TABLE_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeDecrypt( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                         (String) beforeItemVector.elementAt(
                                             TABLE_COLUMNS_SIZE + 1));
                    }
                }
            }
        }

        // procedure permission
        for ( int i = 0; i < _beforeProcedureSet.size(); i++ ) {
            // Procedure rows are name, execute icon, owner (size 3), so only j = 1 runs and the
            // owner is at SP_COLUMNS_SIZE + 1 = 2.
            Vector beforeItemVector = (Vector) _beforeProcedureSet.elementAt( i );
            Vector afterItemVector = (Vector) _procedureVector.elementAt( i );
            for (int j = 1; j < beforeItemVector.size() - 1; j++) {
                Icon beforeIcon = (Icon) beforeItemVector.elementAt(j);
                Icon afterIcon = (Icon) afterItemVector.elementAt(j);
                if (j == 1) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        // Execute permission on a procedure is granted and revoked through
                        // grantProcedure and revokeProcedure.
                        so.grantProcedure( (String) beforeItemVector.elementAt(NAME),
                                         getDBName(),
                                         (String) beforeItemVector.elementAt(SP_COLUMNS_SIZE + 1));
                    }
                    else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeProcedure( (String) beforeItemVector.elementAt(NAME),
                                          getDBName(),
                                          (String) beforeItemVector.elementAt(SP_COLUMNS_SIZE + 1));
                    }
                }
            }
        }

        // view permission
        for (int i = 0; i < _beforeViewSet.size(); i++) {
            // View rows carry four icons (size 6), for select, insert, delete and update, with the
            // owner at VIEW_COLUMNS_SIZE + 1 = 5; they use the same grant and revoke calls as
            // tables.
            Vector beforeItemVector = (Vector) _beforeViewSet.elementAt(i);
            Vector afterItemVector = (Vector) _viewVector.elementAt(i);
            for (int j = 1; j < beforeItemVector.size() - 1; j++) {
                Icon beforeIcon = (Icon) beforeItemVector.elementAt(j);
                Icon afterIcon = (Icon) afterItemVector.elementAt(j);
                if (j == 1) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantSelect( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(VIEW_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeSelect( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(VIEW_COLUMNS_SIZE + 1));
                    }
                }
                else if (j == 2) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantInsert( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(VIEW_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeInsert( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(VIEW_COLUMNS_SIZE + 1));
                    }
                }
                else if (j == 3) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantDelete( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(VIEW_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeDelete( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(VIEW_COLUMNS_SIZE + 1));
                    }
                }
                else if (j == 4) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantUpdate( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(VIEW_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeUpdate( (String) beforeItemVector.elementAt(NAME), getDBName(),
                                      (String) beforeItemVector.elementAt(VIEW_COLUMNS_SIZE + 1));
                    }
                }
            }
        }

        // ESP permission
        for ( int i = 0; i < _beforeESPSet.size(); i++ ) {
            // ESP rows share the procedure layout and the procedure calls, with execute as their
            // only permission and the owner at index 2.
            Vector beforeItemVector = (Vector) _beforeESPSet.elementAt( i );
            Vector afterItemVector = (Vector) _espVector.elementAt( i );
            for (int j = 1; j < beforeItemVector.size() - 1; j++) {
                Icon beforeIcon = (Icon) beforeItemVector.elementAt(j);
                Icon afterIcon = (Icon) afterItemVector.elementAt(j);
                if (j == 1) {
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantProcedure( (String) beforeItemVector.elementAt(NAME),
                                         getDBName(),
                                         (String) beforeItemVector.elementAt(SP_COLUMNS_SIZE + 1));
                    }
                    else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeProcedure( (String) beforeItemVector.elementAt(NAME),
                                          getDBName(),
                                          (String) beforeItemVector.elementAt(SP_COLUMNS_SIZE + 1));
                    }
                }
            }
        }

        // encryption key permission
       for ( int i = 0; i < _beforeKeySet.size(); i++ ) {
            // Key rows are name, select icon, alter icon, owner (size 4), so j is 1 or 2 and the
            // owner is at EK_COLUMNS_SIZE + 1 = 3.
            Vector beforeItemVector = (Vector) _beforeKeySet.elementAt( i );
            Vector afterItemVector = (Vector) _keyVector.elementAt( i );
            for (int j = 1; j < beforeItemVector.size() - 1; j++) {
                Icon beforeIcon = (Icon) beforeItemVector.elementAt(j);
                Icon afterIcon = (Icon) afterItemVector.elementAt(j);
                if (j == 1) {
                    if(beforeIcon == _empty && afterIcon == _grant) {
                        so.grantSelect((String)beforeItemVector.elementAt(NAME),
                            getDBName(), (String) beforeItemVector.elementAt(
                            EK_COLUMNS_SIZE + 1));

                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeSelect((String)beforeItemVector.elementAt(NAME),
                                      getDBName(),
                                      (String) beforeItemVector.elementAt(
                                      EK_COLUMNS_SIZE + 1));
                    }
                }
                else if (j == 2) {
                    // Slot 2 holds the alter permission, which initPermissions reads from result
                    // column 12.
                    if (beforeIcon == _empty && afterIcon == _grant) {
                        so.grantAlterEncryptionKey(
                            (String)beforeItemVector.elementAt(NAME),
                            getDBName(),
                            (String)beforeItemVector.elementAt(
                            EK_COLUMNS_SIZE + 1));
                    } else if (beforeIcon == _grant && afterIcon == _empty) {
                        so.revokeAlterEncryptionKey(
                            (String)beforeItemVector.elementAt(NAME),
                            getDBName(),
                            (String)beforeItemVector.elementAt(
                            EK_COLUMNS_SIZE + 1));
                    }
                }
            }
       }
        // Returns true whenever no SQLException escapes; if a grant or revoke throws, the calls
        // already made stay applied and the later ones are not sent. The snapshot is not refreshed
        // here.
        return true;
    }

    /**
     * Initialize the before vector and after vector. (Save a copy, so we can do compare)
     */
    public void initBeforeAfter() {
        // Each row vector is cloned so that setElementAt calls on live rows leave the snapshot as
        // it is; Vector.clone is shallow, which suffices because rows hold only the shared icon
        // instances and strings, and deploy compares icons by identity.
        _beforeTableSet = new Vector();
        for (int i = 0; i < _tableVector.size(); i++) {
            _beforeTableSet.addElement( ( (Vector) _tableVector.elementAt(i)).
                                       clone());
        }
        _beforeProcedureSet = new Vector();
        for (int i = 0; i < _procedureVector.size(); i++) {
            _beforeProcedureSet.addElement( ( (Vector) _procedureVector.
                    elementAt(i)).clone());
        }
        _beforeViewSet = new Vector();
        for (int i = 0; i < _viewVector.size(); i++) {
            _beforeViewSet.addElement( ( (Vector) _viewVector.elementAt(i)).
                                      clone());
        }
        _beforeESPSet = new Vector();
        for (int i = 0; i < _espVector.size(); i++) {
            _beforeESPSet.addElement( ( (Vector) _espVector.elementAt(i)).
                                     clone());
        }
        _beforeKeySet = new Vector();
        for (int i = 0; i < _keyVector.size(); i++) {
            _beforeKeySet.addElement( ( (Vector) _keyVector.elementAt(i)).
                                     clone());
        }
    }

    /**
     * ActionListener interface method for handling actionPerformed.
     */
    public void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();

        // Switching database reloads every object type for that database and rebuilds the
        // snapshot, so toggles made in the previous database and not yet applied drop out of what
        // deploy will send.
        if (source == _go.databaseComboBox) {
            String dbname = getDBName();
            try {
                // initPermissions replaces all five vectors from this result set.
                ASResultSet rs = ( (RoleSO) getSO()).getInitPermission(dbname);
                initPermissions(rs);
            }
            catch (SQLException sqle) {
                // If the load fails, all five lists become empty, so the table shows no rows and
                // deploy has nothing to compare.
                _tableVector = new Vector();
                _procedureVector = new Vector();
                _viewVector = new Vector();
                _espVector = new Vector();
                _keyVector = new Vector();
                Support.showDetailsError(null, this.getClass(), this.getJDialog(),
                                         sqle.getMessage(), sqle);
            }
            // setRows redraws the current object type, and initBeforeAfter runs after the reload
            // so the new rows become the baseline.
            setRows();
            initBeforeAfter();
        } else if (source == _go.permissionComboBox) {
            // setHeading updates _choiceOfHeading, which setRows then uses to pick the vector.
            setHeading();
            setRows();
            // The snapshot is kept, so edits made under another object type are still compared
            // and deployed.
        } else if (source == _go.propertiesButton) {

               // The selected rows are captured before clearSelection empties the selection, and
               // the button is disabled because nothing stays selected.
               int[] selectedrows = _permTable.getSelectedRows();
               Vector ctrBOVector = new Vector();

               _go.propertiesButton.setEnabled(false);
               String dbname = getDBName();
               if(selectedrows.length > 0) {
                 _permTable.clearSelection();
               }

               // Each selected table is opened on its own, using the name from the table cell and
               // the owner stored at index 7 of its row vector.
               if(_choiceOfHeading == 0) {
                 DatabaseBO dbBO = (DatabaseBO) _dbCtrBO.getItem(getDBName());

                 for(int index = 0; index < selectedrows.length; index++) {
                   Object tableobj = _permTable.getValueAt(selectedrows[index],0);
                   String tablename = (String)tableobj;
                   String userString = (String)((Vector)_tableVector.elementAt(selectedrows[index])).elementAt(TABLE_COLUMNS_SIZE + 1);

                   ContainerViewBO.openTableProperties(dbBO,userString,tablename);
                 }
               } else if(_choiceOfHeading == 1) {
                 // For procedures, views and ESPs, a new container for the database is opened,
                 // each selected name is looked up in it, and all the results are passed together
                 // to activateSelectedItemProperties.
                 DatabaseBO dbBO = (DatabaseBO) _dbCtrBO.getItem(dbname);
                 StoredProceduresCtrBO storedProceduresCtrBO = new StoredProceduresCtrBO(dbBO);
                 storedProceduresCtrBO.open(0);
                 Object storedProceduresBO;

                 for(int index = 0; index < selectedrows.length; index++) {
                   Object storedProceduresName = _permTable.getValueAt(selectedrows[index],0);
                   storedProceduresBO = storedProceduresCtrBO.getItem((String)storedProceduresName);
                   ctrBOVector.addElement(storedProceduresBO);
                 }

                 ContainerViewBO.activateSelectedItemProperties(ctrBOVector);
               } else if (_choiceOfHeading == 2) {
                 DatabaseBO dbBO = (DatabaseBO) _dbCtrBO.getItem(dbname);
                 ViewsCtrBO viewsCtrBO = new ViewsCtrBO(dbBO);
                 viewsCtrBO.open(0);
                 Object viewBO;

                 for (int index = 0; index < selectedrows.length; index++) {
                   Object viewName = _permTable.getValueAt(selectedrows[index],
                       0);

                   viewBO = viewsCtrBO.getItem( (String) viewName);
                   ctrBOVector.addElement(viewBO);
                 }

                 ContainerViewBO.activateSelectedItemProperties(ctrBOVector);
               } else if(_choiceOfHeading == 3) {
                   DatabaseBO dbBO = (DatabaseBO) _dbCtrBO.getItem(dbname);
                 ESPsCtrBO espsCtrBO = new ESPsCtrBO( dbBO );
                 espsCtrBO.open(0);
                 Object espBO;

                 for(int index = 0; index < selectedrows.length; index++) {
                   Object espName = _permTable.getValueAt(
                       selectedrows[index], 0);
                   espBO = espsCtrBO.getItem((String) espName);
                   ctrBOVector.addElement(espBO);
                 }

                 ContainerViewBO.activateSelectedItemProperties(ctrBOVector);
               } else if(_choiceOfHeading == 4) {
                   // The key container is passed unopened, together with the database name.
                   DatabaseBO dbBO = (DatabaseBO) _dbCtrBO.getItem(dbname);
                 EncryptionKeysCtrBO keysCtrBO = new EncryptionKeysCtrBO(dbBO);

                   for (int index = 0; index < selectedrows.length; index++) {
                       Vector vec = (Vector) _keyVector.elementAt(
                           selectedrows[index]);
                       // The name is at index 0 and the owner at the last index (3), the same
                       // slots deploy reads.
                       String encryptionKeyName = (String) vec.elementAt(0);
                       String encryptionKeyUser = (String) vec.elementAt(vec.size()-1);

                       ContainerViewBO.openEncryptionKeyProperties(keysCtrBO,
                           dbname, encryptionKeyUser, encryptionKeyName);
                   }
               }
        }
    }

    /**
     * method to set up the permissions
     */
    private void initPermissions(ASResultSet rs) {
        // Each result row is sorted by the type code in column 3: S or U for tables, V for views,
        // P for procedures, XP for extended procedures, EK for encryption keys, and rows with any
        // other code are skipped. Column 1 gives the name, and column 5 gives the owner, which is
        // appended after the icons.
        _tableVector = new Vector();
        _procedureVector = new Vector();
        _viewVector = new Vector();
        _espVector = new Vector();
        _keyVector = new Vector();
        try {
            while (rs.getNextRow()) {
          if (rs.getColumnString(3).equals("S") ||
              rs.getColumnString(3).equals("U")) {
/////////////////////////////////////////
// system and user tables: select, insert, delete, update, reference, decrypt
/////////////////////////////////////////
                Vector rowVector;

                rowVector = new Vector();

                    rowVector.addElement(rs.
                                         getColumnString(1));

                    // A permission column counts as granted when its string is non-empty. For
                    // tables, columns 6, 7, 8, 9, 11 and 13 give select, insert, delete, update,
                    // reference and decrypt, the slot order deploy relies on.
                    if (rs.getColumnString(6).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }

                    if (rs.getColumnString(7).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }

                    if (rs.getColumnString(8).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }

                    if (rs.getColumnString(9).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }

                    if (rs.getColumnString(11).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }

                    if (rs.getColumnString(13).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }
                    // The owner goes last, at index 7, where deploy and the Properties button read
                    // it.
                    rowVector.addElement(rs.getColumnString(5));
                    _tableVector.addElement(rowVector);

/////////////////////////////////////////
// views V -> select, insert, delete, update
/////////////////////////////////////////
        } else if (rs.getColumnString(3).equals("V")) {

                Vector rowVector;

                rowVector = new Vector();
                    rowVector.addElement(rs.getColumnString(1));

                    // Views use columns 6 to 9 only, giving four icons in the same order as
                    // tables.
                    if (rs.getColumnString(6).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }

                    if (rs.getColumnString(7).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }

                    if (rs.getColumnString(8).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }

                    if (rs.getColumnString(9).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }

                    // The owner sits at index 5 = VIEW_COLUMNS_SIZE + 1.
                    rowVector.addElement(rs.getColumnString(5));
                    _viewVector.addElement(rowVector);
/////////////////////////////////////////
// stored procedures P -> execute
/////////////////////////////////////////
                } else if (rs.getColumnString(3).equals("P")) {

                Vector rowVector;

                rowVector = new Vector();
                    rowVector.addElement(rs.getColumnString(1));

                    // Column 10 carries execute, for procedures here and for ESPs below.
                    if (rs.getColumnString(10).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }
                    // The owner sits at index 2 = SP_COLUMNS_SIZE + 1.
                    rowVector.addElement(rs.getColumnString(5));
                    _procedureVector.addElement(rowVector);

/////////////////////////////////////////
// esp XP -> execute only
/////////////////////////////////////////
                } else if (rs.getColumnString(3).equals("XP")) {

                Vector rowVector;

                rowVector = new Vector();
                    rowVector.addElement(rs.getColumnString(1));

                    if (rs.getColumnString(10).length() == 0) {
                        rowVector.addElement(_empty);
                    } else {
                        rowVector.addElement(_grant);
                    }
                    rowVector.addElement(rs.getColumnString(5));
                    _espVector.addElement(rowVector);

/////////////////////////////////////////
// Encryption Key EK -> select, alter
/////////////////////////////////////////
                } else if (rs.getColumnString(3).
                           equals("EK")) {

                    Vector rowVector;

                    rowVector = new Vector();
                    rowVector.addElement(rs.getColumnString(
                            1));

                    // Keys read select from column 6 and alter from column 12.
                    if (rs.
                        getColumnString(6).
                        length() == 0) {
                        rowVector.addElement(_empty);
                    }
                    else {
                        rowVector.addElement(_grant);
                    }
                    if (rs.
                        getColumnString(12).
                        length() == 0) {
                        rowVector.addElement(_empty);
                    }
                    else {
                        rowVector.addElement(_grant);
                    }
                    // The owner sits at index 3 = EK_COLUMNS_SIZE + 1.
                    rowVector.addElement(rs.
                                         getColumnString(5));
                    _keyVector.addElement(rowVector);

                }

            }
        }
        catch (SQLException sqle) {
            // If an error occurs midway, the vectors keep the rows read before it.
            Support.showDetailsError(null, this.getClass(), this.getJDialog(),
                                     sqle.getMessage(), sqle);
        }
    }

    /**
     * initialize the database combo box
     */
    public void initComboBox(boolean isEncryptedKeyEnabled) {
        // Database names are added as JLabels carrying the local database icon, and getDBName
        // reads the name back from the selected label's text, so the items must stay JLabels.
        _go.databaseComboBox.setRenderer(new MyCellRenderer());
        Vector vc = null;
        try {
            vc = new Vector(((RoleSO) getSO()).getDBChoice());
        }
        catch (SQLException sqle) {
            Support.showDetailsError(null, this.getClass(), this.getJDialog(),
                                     sqle.getMessage(), sqle);
        }
        ImageIcon dbimage = DatabaseBO.LOCAL_DATABASE_ICON;
        _go.databaseComboBox.removeAllItems();
        for (int i = 0; i < vc.size(); i++) {
            _go.databaseComboBox.addItem(new JLabel( (String)vc.elementAt(i), dbimage, SwingConstants.LEFT ));
        }
        // The first database is preselected, so a selection exists when the constructor and init
        // call getDBName.
        _go.databaseComboBox.setSelectedIndex(0);

        _go.permissionComboBox.setRenderer(new MyCellRenderer());
        ImageIcon tableimage = new ImageIcon(ASEImages.getTableSmallImage());
        ImageIcon viewimage = new ImageIcon(ASEImages.getViewSmallImage());
        ImageIcon procedureimage = new ImageIcon(ASEImages.
                getStoredProcedureSmallImage());
        ImageIcon espimage = new ImageIcon(ASEImages.getEspSmallImage());
        ImageIcon keyimage = new ImageIcon(ASEImages.getEncryptionKeySmallImage());
        _go.permissionComboBox.removeAllItems();
        // The insertion order fixes what each _choiceOfHeading value means everywhere: 0 tables, 1
        // stored procedures, 2 views, 3 ESPs, 4 encryption keys.
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("MSG_TABLES"),
            tableimage, SwingConstants.LEFT )); // NLS_PASS
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_STOREDPROCEDURE"),
            procedureimage, SwingConstants.LEFT )); // NLS_PASS
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("MSG_VIEWS"),
            viewimage, SwingConstants.LEFT )); // NLS_PASS
        _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ESPS"),
            espimage, SwingConstants.LEFT )); // NLS_PASS

        // Index 4 exists only when keys are enabled, so the key branches elsewhere can only be
        // reached then.
        if(isEncryptedKeyEnabled) {
            _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ENCRYPTION_KEY"),
                keyimage, SwingConstants.LEFT )); // NLS_PASS
        }
            // Tables are preselected, and setHeading in init reads this index.
            _go.permissionComboBox.setSelectedIndex(0);
    }

    /**
     * set the rows
     */
    public void setRows() {

        // Only refills the rows; when the object type changes, setHeading must run first so
        // _choiceOfHeading is current.
        fillObjectPermissionList();

    }

    /**
     * set the table header
     */
    public void setHeading() {
        ServerSO so = (ServerSO)ContainerViewBO.getServerBO(
            getSO().getConnection()).getSO();
        // _choiceOfHeading is assigned only here, so this must run before the rows are filled and
        // before any toggle writes to a vector.
        _choiceOfHeading = _go.permissionComboBox.getSelectedIndex();
        if (_choiceOfHeading == 0) {
            // Tables get a decrypt heading only when the server has encryption keys enabled.
            if (((ServerSO)ContainerViewBO.getServerBO(
                getSO().getConnection()).getSO()).
                getConnection().isEncryptedKeyEnabled()) {
                _permTable.setColumnHeadings(new Object[] {
                                             MessageText.getString(
                                                 "DISP_NAME_TEXT"),
                                             MessageText.getString("MSG_SEL"),
                                             MessageText.getString("MSG_INS"),
                                             MessageText.getString("MSG_DEL"),
                                             MessageText.getString("MSG_UPD"),
                                             MessageText.getString("MSG_REF"),
                                             MessageText.getString("MSG_DECRYPT")
                });
            }
            else {
                _permTable.setColumnHeadings(new Object[] {
                                             MessageText.getString(
                                                 "DISP_NAME_TEXT"),
                                             MessageText.getString("MSG_SEL"),
                                             MessageText.getString("MSG_INS"),
                                             MessageText.getString("MSG_DEL"),
                                             MessageText.getString("MSG_UPD"),
                                             MessageText.getString("MSG_REF")});
            }
        } else if (_choiceOfHeading == 1) {
            // Procedures and ESPs both show a single execute column next to the name.
            _permTable.setColumnHeadings(new Object[] {
                                         MessageText.getString("DISP_NAME_TEXT"),
                                         MessageText.getString("MSG_EXECUTE")});
        } else if (_choiceOfHeading == 2) {
            _permTable.setColumnHeadings(new Object[] {
                                         MessageText.getString("DISP_NAME_TEXT"),
                                         MessageText.getString("MSG_SEL"),
                                         MessageText.getString("MSG_INS"),
                                         MessageText.getString("MSG_DEL"),
                                         MessageText.getString("MSG_UPD")});
        } else if (_choiceOfHeading == 3) {
            _permTable.setColumnHeadings(new Object[] {
                                         MessageText.getString("DISP_NAME_TEXT"),
                                         MessageText.getString("MSG_EXECUTE")});
        } else if (_choiceOfHeading == 4) {
            // Keys show select and alter, matching row slots 1 and 2.
            _permTable.setColumnHeadings(new Object[]{
                                         MessageText.getString("DISP_NAME_TEXT"),
                                         MessageText.getString("MSG_SEL" ),
                                         MessageText.getString("MSG_ALTER_ENCRYPTION_KEY")});
        }

    }

    /**
     * get the database name
     */
    public String getDBName() {
        // Expects the selected item to be a JLabel, which holds because initComboBox only adds
        // JLabels and selects index 0.
        return ((JLabel) _go.databaseComboBox.getSelectedItem()).getText();
    }

    /**
     * method to initialize the panel
     */
    public void init() throws SQLException {
        // The table is created here rather than in the constructor, so init must run before any
        // combo action, click or Properties press reaches _permTable.
        _permTable = new JPermissionTable();

        String dbname = getDBName();
        // A load failure is shown to the user, and init goes on with whatever the vectors hold.
        try {
           ASResultSet rs = ( (RoleSO) getSO()).getInitPermission(dbname);
            initPermissions(rs);
        }
        catch (SQLException sqle) {
            Support.showDetailsError(null, this.getClass(), this.getJDialog(),
                                     sqle.getMessage(), sqle);
        }
        // setHeading takes the already selected object type before setRows picks the matching
        // vector.
        setHeading();
        setRows();

        _go.objectsScrollPane.getViewport().setView(_permTable);

        // Selecting rows enables the Properties button and losing the selection disables it.
        TableSelectionListener listener = new TableSelectionListener(){
          public void deSelectAction(){
                  _go.propertiesButton.setEnabled(false);
          }
          public void selectAction(){
                  _go.propertiesButton.setEnabled(true);
          }

       };

       _permTable.getSelectionModel().addListSelectionListener(listener);
       // The first snapshot is taken after loading, so nothing counts as changed until the user
       // toggles a cell.
       initBeforeAfter();
       addKeyboardActions();
       addMouseActions();
    }

    /**
     * get the table rows
     */
    private void fillObjectPermissionList() {
        // Rows are copied from the chosen vector into the table as arrays in vector order, so
        // table row i and vector row i always match, and each array also carries the trailing
        // owner string.
        _permTable.clear();
        if (_choiceOfHeading == 0) {
            for (int i = 0; i < _tableVector.size(); i++) {
                Vector thisRow = (Vector) _tableVector.elementAt(i);
                Object[] objs = new Object[thisRow.size()];
                _permTable.addRow(thisRow.toArray(objs));
            }
        }
        if (_choiceOfHeading == 1) {
            for (int i = 0; i < _procedureVector.size(); i++) {
                Vector thisRow = (Vector) _procedureVector.elementAt(i);
                Object[] objs = new Object[thisRow.size()];
                _permTable.addRow(thisRow.toArray(objs));
            }
        } else if (_choiceOfHeading == 2) {
            for (int i = 0; i < _viewVector.size(); i++) {
                Vector thisRow = (Vector) _viewVector.elementAt(i);
                Object[] objs = new Object[thisRow.size()];
                _permTable.addRow(thisRow.toArray(objs));
            }
        }
        if (_choiceOfHeading == 3) {
            for (int i = 0; i < _espVector.size(); i++) {
                Vector thisRow = (Vector) _espVector.elementAt(i);
                Object[] objs = new Object[thisRow.size()];
                _permTable.addRow(thisRow.toArray(objs));
            }
        }
        if (_choiceOfHeading == 4) {
            for(int i = 0; i < _keyVector.size(); i++) {
                Vector thisRow = (Vector)_keyVector.elementAt(i);
                Object[] objs = new Object[thisRow.size()];
                _permTable.addRow(thisRow.toArray( objs ));
            }
        }
    }

    private void addKeyboardActions(){
      ActionListener keyListener = new ActionListener(){
        public void actionPerformed(ActionEvent e){
          // Enter or Space toggles the selected cell, and column 0, the name, is skipped. Every
          // toggle enables Apply, even one that returns a cell to its loaded state, because deploy
          // sends only real differences.
          int rowidx = _permTable.getSelectedRow();
          int colidx = _permTable.getSelectedColumn();
          if(colidx > 0){
            onClickedCell(rowidx , colidx);
            enableApplyButton(true);
          }
        }
      };
      // WHEN_FOCUSED limits both keys to when the table itself has focus.
      _permTable.registerKeyboardAction(keyListener, KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ), JComponent.WHEN_FOCUSED);
      _permTable.registerKeyboardAction(keyListener, KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ), JComponent.WHEN_FOCUSED);
    }

   private void addMouseActions(){
       MouseAdapter mouseListener = new MouseAdapter(){
           public void mouseReleased(MouseEvent mouseEvent){
               // The toggle happens on release and uses the cell under the pointer rather than the
               // table selection.
               int columnIndex = _permTable.columnAtPoint(mouseEvent.
                       getPoint());
               int rowIndex = _permTable.rowAtPoint(mouseEvent.getPoint());

               // A release outside any cell gives -1 from rowAtPoint or columnAtPoint and is
               // ignored.
               if ( (rowIndex < 0) || (columnIndex < 0)) {
                   return;
               }

               // A click in the name column only selects; a click on a permission cell toggles it
               // and enables Apply.
               if (columnIndex > 0) {
                   onClickedCell(rowIndex, columnIndex);
                   enableApplyButton(true);
               }
           }
       };
       _permTable.addMouseListener(mouseListener);
   }
}
