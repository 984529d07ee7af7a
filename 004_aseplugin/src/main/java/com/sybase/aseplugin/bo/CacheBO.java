/*
 * Shows one data cache as an item with an icon, a properties dialog and DDL generation, and
 * deletes caches. includeDelete hides Delete for the default data cache and for a cache whose
 * delete is pending. A cluster-local cache gets its own DDL arguments, and any other cache uses
 * the inherited ones. deleteObjects goes through the caches one at a time. A cache with bindings
 * is removed only after the user confirms and its database, table and index bindings have been
 * unbound. Warnings from all caches are gathered into one message shown at the end, and each error
 * is reported on its own without stopping the loop.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.CacheProperties;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * 
 * 
 * This class wraps SO (CacheSO type) object and extends ASEBaseItem2.
 * 
 */
public class CacheBO extends ASEBaseItem2 {

    /**
     * The small icon.
     */
    public static final ImageIcon CACHE_ICON = new ImageIcon(ASEImages
            .getCacheSmallImage());

    /**
     * The cache wizard icon.
     */
    public static final ImageIcon NEW_CACHE_ICON = new ImageIcon(ASEImages
            .getNewCacheImage());

    /**
     * ASE error numbers raised when unbinding a tempdb from a cache; they are
     * shown as information instead of failing the delete.
     */
    private static final int CACHE_LOCALTEMPDB_WAINING = 19776;

    private static final int CACHE_TEMPDB_WAINING = 19120;

    public CacheBO(CacheSO mySO, ASEBaseContainer2 parent) {
        super(mySO, parent, CACHE_ICON);
    }

    /**
     * returns the cache properties dialog.
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new CacheProperties((CacheSO) getSO(), getParent());
    }

    /*
     * Overrides the Delete command (skips default cache delete action)
     */
    public boolean includeDelete() {
        CacheSO cso = ((CacheSO) getSO());
        // The name comparison is exact and case-sensitive, so only that precise name is protected.
        return !cso.getName().equals("default data cache")
                && !cso.isDeletePending();
    }

    /*
     * DDL generation is always available for caches
     */

    public boolean includeDDLGen() {
        return true;
    }

    /*
     * A cache local to an instance of a cluster is prefixed by the server
     * name; otherwise the default parameters are used
     */
    public String[] getDDLGenParams(SOItemInterface si) {
        CacheSO cache = (CacheSO) si;

        // Only a cluster connection with an instance-local cache takes this path. For a server
        // named S1 and a fully qualified cache name C1, the first argument is "-NS1.C1" and the
        // second is "-T" followed by the cache type.
        if (cache.getConnection().isCluster()
                && (cache.getCacheScope() == CacheSO.CACHE_SCOPE_SDC_LOCAL)) {
            String[] cmdLineParams = null;

            /*
             * Instance cache is cluster enabled, generate name specification
             */
            cmdLineParams = new String[2];
            cmdLineParams[0] = "-N" + cache.getConnection().getServerName()
                    + "." + cache.getFullyQualifiedName();
            cmdLineParams[1] = "-T" + cache.getType();
            return cmdLineParams;
        } else {
            return super.getDDLGenParams(si);
        }
    }

    /**
     * Deletes all specified caches.
     */
    public boolean deleteObjects(ArrayList objects) {
        boolean success = true;
        Support.getViewerSupport().startWait();
        // Warnings from every cache collect here so only one warning dialog appears, after the
        // loop.
        String warnings = "";
        for (int i = 0; i < objects.size(); i++) {
            try {
                CacheBO cbo = (CacheBO) objects.get(i);
                CacheSO cso = (CacheSO) cbo.getSO();
                Vector bindingObjects = cso.getBindingObjets();
                // Positions 0, 1 and 2 are read as the database, table and index bindings, and any
                // non-empty one leads to the unbind prompt.
                Vector dbVector = (Vector) bindingObjects.get(0);
                Vector tbVector = (Vector) bindingObjects.get(1);
                Vector idVector = (Vector) bindingObjects.get(2);
                if (bindingObjects != null && (dbVector.size() > 0 || tbVector.size() > 0 || idVector.size() > 0)) {
                    String msg = new ASEMessageText(ASEUtils
                            .getString("MSG_UNBIND_CACHE_BEFORE_DELETE"),
                            cso.getName()).toString();
                    int confirm = Support.showQuestionYesNo(msg);
                    // Answering No skips this cache entirely: nothing is unbound or removed, and
                    // success is unchanged.
                    if (confirm == JOptionPane.YES_OPTION) {
                        Vector dbBindings = cso.getDBList();
                        for (int j = 0; j < dbBindings.size(); j++) {
                            Vector db = (Vector) dbBindings.elementAt(j);
                            // In each database row, element 0 is a JLabel whose text is the
                            // database name.
                            JLabel dbName = (JLabel) db.elementAt(0);
                            String database = dbName.getText();
                            try {
                                cso.unbindDB(database);
                            } catch (SQLException se) {
                                // These two error codes are shown as information and unbinding
                                // continues with the next database. Any other SQLException goes to
                                // the outer catch and stops work on this cache.
                                if (se.getErrorCode() == CACHE_LOCALTEMPDB_WAINING
                                        || se.getErrorCode() == CACHE_TEMPDB_WAINING) {
                                    Support.showInfo(getConnection(), this.getClass(), se.getMessage());
                                } else
                                    throw se;
                            }

                        }
                        Vector tabBindings = cso.getTableList();
                        for (int j = 0; j < tabBindings.size(); j++) {
                            Vector t = (Vector) tabBindings.elementAt(j);
                            JLabel dbL = (JLabel) t.elementAt(0);
                            String db = dbL.getText();
                            String owner = (String) t.elementAt(1);
                            // Table rows give the database label, owner and table name at elements
                            // 0, 1 and 2.
                            String tableName=(String) t.elementAt(2);
                            cso.unbindTable(db, owner,tableName);
                        }
                        Vector idxBindings = cso.getIndexList();
                        for (int j = 0; j < idxBindings.size(); j++) {
                            Vector idx = (Vector) idxBindings.elementAt(j);
                            JLabel dbL = (JLabel) idx.elementAt(0);
                            String db = dbL.getText();
                            // Index rows give the table at 1, the owner at 2 and the index at 4,
                            // and element 3 is not read. unbindIndex takes table before owner,
                            // while unbindTable takes owner before table.
                            String table = (String) idx.elementAt(1);
                            String owner = (String) idx.elementAt(2);
                            String index = (String) idx.elementAt(4);
                            cso.unbindIndex(db, table, owner, index);
                        }
                        // Removal happens only after every unbind has succeeded, because an
                        // exception in any unbind skips it.
                        cso.remove();
                    }
                } else {
                    cbo.getSO().remove();
                }
            } catch (SQLWarning se) {
                String warning = se.getMessage();
                // A newline is added only when one is missing, so each warning takes exactly one
                // line.
                if (warning.endsWith("\n")) {
                    warnings += warning;
                } else {
                    warnings += warning + "\n";
                }
            } catch (SQLException e) {
                // The error is reported for this cache alone, and the loop moves on to the next
                // one.
                Support.showDetailsError(getConnection(), this.getClass(), e
                        .getMessage(), e);
                success = false;
            }
        }
        if (warnings.length() > 0) {
            Support.showWarning(getConnection(), this.getClass(), warnings);
        }
        Support.getViewerSupport().endWait();
        return success;
    }
}
