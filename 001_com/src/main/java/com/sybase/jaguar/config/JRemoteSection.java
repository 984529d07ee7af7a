package com.sybase.jaguar.config;

import com.sybase.jaguar.Admin.SAFadm.SAFadm;
import com.sybase.jaguar.util.IntegerHolder;
import com.sybase.jaguar.util.JException;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/** A Section created from an Jaguar repository */
public class JRemoteSection extends JSection {
    private SAFadm       _saffile;
    /**
     * Entries added in memory since the last save, keyed by name. Saving writes each one with
     * AddEntry.
     */
    private Hashtable    _addedEntries;
    /**
     * Entries that were in the repository and have since been deleted. Saving removes each one
     * with DeleteEntry.
     */
    private Hashtable    _deletedEntries;
    /**
     * Entries known to be in the repository. Only these are checked for changes and written with
     * UpdateEntry.
     */
    private Hashtable    _existingEntries;
    /**
     * Set in the finally block of _readEntries, so the repository is read at most once, even when
     * that read fails.
     */
    private boolean      _entriesRead;

    /**
     * Entries are not fetched here. The first getEntry or getEntries call loads them.
     */
    protected JRemoteSection(SAFadm sf,String name,String type) {
        super(name,type);
        _saffile = sf;
        _addedEntries    = new Hashtable();
        _deletedEntries  = new Hashtable();
        _existingEntries = new Hashtable();
        _entriesRead= false;
    }


    /* Add a new entry to the section
    ** Overrides superclass to build hashtable of new entries
    */
    public JEntry addEntry(String key,String value)
        throws DuplicateElementException {

        JEntry entry = super.addEntry(key,value);
        // Reached only when the superclass accepted the key, so this map never holds a rejected
        // duplicate.
        _addedEntries.put(key,entry);
        return(entry);
    }

    /**
     * Used only while loading from the repository. The entry is recorded as existing rather than
     * added, so a later save does not add it again.
     */
    private JEntry _addExistingEntry(String key,String value)
        throws DuplicateElementException {
            JEntry entry = super.addEntry(key,value);
            _existingEntries.put(key,entry);
            return(entry);
    }

    public JEntry getEntry(String key) throws JException {
        // Get Entries from file if not yet read
        _readEntries();
        return(super.getEntry(key));
    }

    public Enumeration getEntries() throws JException {
        // Get Entries from file if not yet read
        _readEntries();
        return(super.getEntries());
    }

    /**
     * Loads the section's entries once. Exactly one result set with two columns (name, value) is
     * accepted. A second result set or any other column count raises JException.
     */
    private void _readEntries() throws JException{
        if (_entriesRead)    return;
        int nSets = 0;
        try {
            IntegerHolder  saferet  = new IntegerHolder(0);

            /* read information from SAF file */
            _saffile.GetEntries(super.getName(),
                                super.getType(),
                                saferet);

            do {
                ResultSet rs = _saffile.getResultSet();
                // A null result set ends the loop with no rows read.
                if (rs == null)      break;
                ++nSets;
                if (nSets > 1) {
                    throw new JException("Invalid entry list from repository, "+
                                         " section "+super.getName());
                }
                ResultSetMetaData rsmd  = rs.getMetaData();

                // Each row holds an entry name and its value
                if ( rsmd.getColumnCount() != 2) {
                    throw new JException("Invalid entry list from repository, "+
                                         " section "+super.getName());
                }

                int row  = 1;
                while(rs.next()) {
                    String key   = rs.getString(1);
                    String value = rs.getString(2);
                    /* add this entry to the list
                     * If dupes are detected, just complain and continue
                     */
                    try {
                        // The first occurrence of a name is kept. A later duplicate is rejected by
                        // the superclass and only logged.
                        _addExistingEntry(key,value);
                    } catch (DuplicateElementException dee) {
                        System.out.println("Warning - entry "+key+
                                           " was found more than once in section "+
                                           super.getName()+
                                           ". Ignoring duplicates");
                    }
                    row++;
                }
                // Get the next result set if one exists
            } while(_saffile.getMoreResults());

            // The return code in saferet is checked only after this call, once every result set
            // has been drained.
            _saffile.getInOutParams();
            // These three codes count as success. Any other code becomes a JException carrying the
            // SAF error text.
            if ( saferet.value == 1  ||
                 saferet.value == -3            ||
                 saferet.value == -6) {
                return;
            }
            else {
                throw new JException("Error getting entries for "+
                                     "Jaguar repository section "+
                                     this+": "+
                                     JRemoteConfigFile.getSAFErrString(saferet.value));
            }

        } catch (SQLException jse) {
            throw new JException(jse);
        } finally {
            // The entries are marked as read even on error, so a later call does not retry.
            // Entries loaded before the failure stay in the section.
            _entriesRead = true;
        }
    }

    /** delete entry from section
    ** Overrides superclass to build lists of deleted entries
    ** If entry was added, and it is then deleted, nothing happens
    ** to the section in the saf file.
    ** If entry was added, a delete will remove it from the addedEntries
    ** so it will not be added in the saf file.
    ** If entry was existing before, but has been deleted, we'll mark it for
    ** deletion.
    */
    public JEntry deleteEntry(String key) {

        JEntry entry = super.deleteEntry(key);

        // entry doesn't exist
        if (entry==null) return(null);

        // If it existed before, mark it for deletion; if it was only added,
        // remove it from the list to add
        if (_existingEntries.containsKey(key)) {
            // Moving the entry from existing to deleted makes the save issue DeleteEntry for it
            // and no UpdateEntry.
            _deletedEntries.put(key,entry);
            _existingEntries.remove(key);
        }
        else if (_addedEntries.containsKey(key)) {
            // This entry never reached the repository, so dropping it from the pending adds is
            // enough.
            _addedEntries.remove(key);
        }
        return(entry);
    }

    /** Saves a modified section to the repository
    ** @exception JException if there is an error
    */
    protected void saveExisting()  throws JException {

        // Work is done in the order deletes, updates, adds. A key that was deleted and then added
        // again is therefore removed before it is re-added. An unmodified section makes no
        // repository calls at all.
        IntegerHolder   saferet  = new IntegerHolder(0);
        // Do nothing if section is not modified
        if (!super.getIsModified()) return;
        // If any entries have been deleted from the section, delete them
        Enumeration e = _deletedEntries.elements();
        while ((e!=null) && e.hasMoreElements()) {
            // The code is reset before each call so a value left by an earlier call is never
            // checked.
            saferet.value = 0;
            JEntry entry = (JEntry)e.nextElement();
            _saffile.DeleteEntry(super.getName(),
                                 super.getType(),
                                 entry.getName(),
                                 saferet);
            // Delete succeeds on 0, while update and add require 1.
            if (saferet.value != 0  ) {
                throw new JException("Error deleting Jaguar repository entry "+
                                     entry.getName()+
                                     " from section "+
                                     this+
                                     ": "+
                                     JRemoteConfigFile.getSAFErrString(saferet.value));
            }
            _deletedEntries.remove(entry.getName());
        }
        // Check all existing entries to see if they have been modified
        // If so, save them
        e = _existingEntries.elements();
        // Entries still waiting to be added are not in this map. The next loop writes them.
        while ((e!=null) && e.hasMoreElements()) {
            JEntry entry = (JEntry)e.nextElement();
            if (entry.getIsModified()) {
                saferet.value = 0;
                _saffile.UpdateEntry(super.getName(),
                                     super.getType(),
                                     entry.getName(),
                                     entry.getValueString(),
                                     saferet);
                if (saferet.value != 1) {
                    throw new JException("Error updating Jaguar repository entry "+
                                         entry.getName()+
                                         " from section "+
                                         this+
                                         ": "+
                                         JRemoteConfigFile.getSAFErrString(saferet.value));
                }
                // The flag is cleared only after a successful write. If an exception is thrown,
                // the remaining entries stay modified for the next save.
                entry.setIsModified(false);
            }
        }
        // Add any new entries to the section
        e = _addedEntries.elements();
        while ((e!=null) && e.hasMoreElements()) {
            JEntry entry = (JEntry)e.nextElement();
            saferet.value = 0;
            _saffile.AddEntry(super.getName(),
                              super.getType(),
                              entry.getName(),
                              entry.getValueString(),
                              saferet);
            if (saferet.value != 1   ) {
                throw new JException("Error adding Jaguar repository entry "+
                                     entry.getName()+
                                     "to section "+
                                     this+
                                     JRemoteConfigFile.getSAFErrString(saferet.value));
            }
            _addedEntries.remove(entry.getName());
            // From now on this entry counts as existing, so later saves update it instead of
            // adding it again.
            _existingEntries.put(entry.getName(),entry);
        }
        // Reached only when all three loops finished without an exception.
        super.setIsModified(false);
    }

    /** Save a new section to the repository
    ** @exception JException if there is an error
    */
    protected void saveNew() throws JException {
        // Call Jaguar configuration repository interface to add section
        IntegerHolder   saferet  = new IntegerHolder();
        saferet.value = 0;
        _saffile.AddSection(super.getName(),super.getType(),saferet);
        if (saferet.value != 1) {
            throw new JException("Unable to add section "+
                                 this+
                                 " to Jaguar repository: "+
                                 JRemoteConfigFile.getSAFErrString(saferet.value));
        }
        // See if there are any entries for this section
        Enumeration e = super.getEntries();
        if (e==null) return;
        // Tracking is reset and _entriesRead is set, so nothing is loaded from the repository
        // later.
        _existingEntries = new Hashtable();
        _addedEntries    = new Hashtable();
        _deletedEntries  = new Hashtable();
        _entriesRead     = true;
        // If there are any existing entries, add each of them to the repository
        while (e.hasMoreElements()) {
            JEntry entry     = (JEntry)e.nextElement();
            _saffile.AddEntry(super.getName(),
                              super.getType(),
                              entry.getName(),
                              entry.getValueString(),
                              saferet);
            if (saferet.value != 1) {
                throw new JException("Error adding Jaguar repository entry "+
                                     entry.getName()+
                                     "to section "+
                                     this+
                                     JRemoteConfigFile.getSAFErrString(saferet.value));
            }
            _existingEntries.put(entry.getName(),entry);
            entry.setIsModified(false);
        }
        super.setIsModified(false);
    }
}
