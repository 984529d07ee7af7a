package com.sybase.asa;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/*
 * this class is a subclass of ASAMultiList which is an implementation
 * of a dynmic list which defines a set of methods to provide
 * additional functionality. these additional methods allow queueing
 * of additions, modifications, and deletions. additions can be
 * be queued by calling addBatchedAddition.
 * modifications can be queued by calling addBatchedModification. 
 * deletions can be queued by calling addBatchedDeletion.
 *
 * @see ASAMultiList
 *
 */
public class ASABatchedMultiList
  extends ASAMultiList {

  // constants
  
  private static final byte ADDITION = 1;
  /**
   * Types are distinct bits so getBatchedChanges can take a mask of several; ALL is 1 | 2 | 4 = 7.
   */
  private static final byte MODIFICATION = 2;
  private static final byte DELETION = 4;
  private static final byte ALL = ADDITION | MODIFICATION | DELETION;

  // constructors
  
  /*
   * constructs a list containing no data.
   *
   * @param allowModifications whether or not modifications should be
   *	allowed. if this is false, then any deletions which are added
   *	again prior to being saved will simply be removed from
   *	the outstanding changes instead of being marked as modified.
   */

  public ASABatchedMultiList(boolean allowModifications) {
    super();
    // Fixed for the list's lifetime; it decides how a re-added deletion is recorded and whether
    // modifications are accepted at all.
    _allowModifications = allowModifications;
  }

  /*
   * constructs a list from the Vector rowData and columnNames
   *
   * @param allowModifications whether or not modifications should be
   *	allowed. if this is false, then any deletions which are added
   *	again prior to being saved will simply be removed from
   *	the outstanding changes instead of being marked as modified.
   * @rowData Vector with the data to display.
   * @columnNames Vector with the column headers.
   *
   */

  public ASABatchedMultiList(boolean allowModifications, Vector rowData, Vector columnNames) {
    super(rowData, columnNames);
    _allowModifications = allowModifications;
  }

  /*
   * constructs a list from the array of arrays rowData and array columnNames.
   *
   * @param allowModifications whether or not modifications should be
   *	allowed. if this is false, then any deletions which are added
   *	again prior to being saved will simply be removed from
   *	the outstanding changes instead of being marked as modified.
   * @rowData array of arrays with the data to display.
   * @columnNames array of column header strings.
   *
   */

  public ASABatchedMultiList(boolean allowModifications, final Object[][] rowData, final Object[] columnNames) {
    super(rowData, columnNames);
    _allowModifications = allowModifications;
  }

  /*
   * constructs an empty list with the column headers given by the string
   * columnProperty. the data is set later by calling setRow.
   *
   * @param allowModifications whether or not modifications should be
   *	allowed. if this is false, then any deletions which are added
   *	again prior to being saved will simply be removed from
   *	the outstanding changes instead of being marked as modified.
   * @param columnProperty string with the column header text.
   *
   */

  public ASABatchedMultiList(boolean allowModifications, String columnProperty) {
    super(columnProperty);
    _allowModifications = allowModifications;
  }

  /*
   * constructs an empty list with the strings from columnProperties as
   * column headers. data is set later by calling setRow.
   *
   * @param allowModifications whether or not modifications should be
   *	allowed. if this is false, then any deletions which are added
   *	again prior to being saved will simply be removed from
   *	the outstanding changes instead of being marked as modified.
   * @param columnProperties Vector with the strings of column header text.
   *
   */

  public ASABatchedMultiList(boolean allowModifications, Vector columnProperties) {
    super(columnProperties);
    _allowModifications = allowModifications;
  }

  /*
   * constructs an empty list with the strings in columnProperties as column
   * headers. data is set later by calling setRow.
   *
   * @param allowModifications whether or not modifications should be
   *	allowed. if this is false, then any deletions which are added
   *	again prior to being saved will simply be removed from
   *	the outstanding changes instead of being marked as modified.
   * @param columnProperties array with the strings of column header text.
   *
   */

  public ASABatchedMultiList(boolean allowModifications, Object[] columnProperties) {
    super(columnProperties);
    _allowModifications = allowModifications;
  }

  // methods to queue changes
  
  /*
   * this method adds a row to a list and marks it as pending installation
   * on disk.
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @param value Unique key in the negative direction which is associated with rowData.
   * @param rowData Vector containing the new row's data
   *
   */

  public void addBatchedAddition(Object key, Object value, Vector rowData) {
    // The row is only added when the mark allows it; the mark happens first, so a thrown
    // IllegalStateException leaves the table unchanged.
    if (_markForAddition(key, value)) {
      addRow(rowData);
    }
  }

  /*
   * this method adds a row to a list and marks it as pending installation
   * on disk.
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @param value Unique key in the negative direction which is associated with rowData.
   * @param rowData Object[] containing the new row's data
   *
   */

  public void addBatchedAddition(Object key, Object value, Object[] rowData) {
    if (_markForAddition(key, value)) {
      addRow(rowData);
    }
  }

  /*
   * this method replaces the data in row row of a list, and marks the row
   * as pending installation on disk.
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @param value Unique key in the negative direction which is associated with rowData.
   * @param row Row number containing the original row being updated
   * @param rowData Vector containing the new row's data
   *
   */

  public void addBatchedModification(Object key, Object value, int row, Vector rowData) {
    // Throws before setRow when modifications are not allowed or the key is pending deletion.
    if (_markForModification(key, value)) {
      setRow(row, rowData);
    }
  }

  /*
   * this method replaces the data in row row of a list, and marks the row
   * as pending installation on disk.
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @param value Unique key in the negative direction which is associated with rowData.
   * @param row Row number containing the original row being updated
   * @param rowData Object[] containing the new row's data
   *
   */

  public void addBatchedModification(Object key, Object value, int row, Object[] rowData) {
    if (_markForModification(key, value)) {
      setRow(row, rowData);
    }
  }

  /*
   * this method removes a row from a list, and marks the row as pending
   * installation on disk.
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @param value Unique key in the negative direction which is associated with rowData.
   *
   */

  public void addBatchedDeletion(Object key, Object value, int row) {
    // The mark either succeeds or throws, so the row is removed only after the change is recorded.
    if (_markForDeletion(key, value)) {
      removeRow(row);
    }
  }

  // methods for updating values

  /*
   * this method checks if the item with the hashkey key is marked as pending
   * installation. the check returns true if the item has a pending
   * installation type of "addition".
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @return true if the item is pending addition, false else
   *
   */

  public boolean isBatchedAddition(Object key) {
    // Keys are looked up in a Hashtable, so a null key throws NullPointerException; an unknown key
    // gives false.
    HashValue value = (HashValue)_changes.get(key);
    // Compares the exact type, not a mask.
    return value != null && value.type == ADDITION;
  }

  /*
   * this method checks if the item with the hashkey key is marked as pending
   * installation. the check returns true if the item has a pending
   * installation type of "modification".
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @return true if the item is pending modification, false else
   *
   */

  public boolean isBatchedModification(Object key) {
    HashValue value = (HashValue)_changes.get(key);
    return value != null && value.type == MODIFICATION;
  }

  /*
   * this method checks if the item with the hashkey key is marked as pending
   * installation. the check returns true if the item has a pending
   * installation type of "deletion".
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @return true if the item is pending removal, false else
   *
   */

  public boolean isBatchedDeletion(Object key) {
    HashValue value = (HashValue)_changes.get(key);
    return value != null && value.type == DELETION;
  }
  
  // methods to get data
  
  /*
   * this method returns the values which have been marked
   * as additions and are waiting to be installed on disk.
   *
   * @return Enumeration containing the values, empty if there are none
   */

  public Enumeration getBatchedAdditions() {
    return getBatchedChanges(ADDITION);
  }

  /*
   * this method returns the values which have been marked
   * as modifications and are waiting to be installed on disk.
   *
   * @return Enumeration containing the values, empty if there are none
   */

  public Enumeration getBatchedModifications() {
    return getBatchedChanges(MODIFICATION);
  }

  /*
   * this method returns the values which have been marked
   * as deletions and are waiting to be installed on disk.
   *
   * @return Enumeration containing the values, empty if there are none
   */

  public Enumeration getBatchedDeletions() {
    return getBatchedChanges(DELETION);
  }

  /*
   * this method returns all values which have been marked
   * as pending and are waiting to be installed on disk.
   *
   * @param types mask which contains the types of changes to retrieve
   * @return Enumeration containing the values, empty if there are none
   */

  public Enumeration getBatchedChanges(int types) {

    // Values are copied into a new Vector, so later changes do not affect the returned
    // Enumeration; the order follows the Hashtable, not the order of the changes.
    Vector vector = new Vector();
    Enumeration values = _changes.elements();
    HashValue value;

    while (values.hasMoreElements()) {
      value = (HashValue)values.nextElement();
      // Any overlap with the mask matches, e.g. types 5 returns additions and deletions.
      if ((value.type & types) != 0) {
        vector.add(value.value);
      }
    }

    return vector.elements();
  }
  
  // methods to clear data when the batched changes are applied
  
  /*
   * this method clears any set of pending changes.
   *
   */

  public void clearBatchedChanges() {
    // Only the pending marks are dropped; the rows shown in the list are left as they are.
    _changes.clear();
  }
  
  /*
   * this method marks an item as pending addition
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @param value Unique key in the negative direction which is associated with rowData.
   * @return true if the row should be added, or false if the item was previously marked as pending modification.
   */

  private boolean _markForAddition(Object key, Object value) {
    
    boolean doAddRow;
    // No entry becomes ADDITION; a second ADDITION throws; a pending MODIFICATION means the row is
    // still in the list, so nothing is added; a DELETION is undone and the row comes back.
    HashValue hashValue = (HashValue)_changes.get(key);

    if (hashValue == null) {
      // no outstanding change
      _changes.put(key, new HashValue(ADDITION, value));
      doAddRow = true;
    }
    else {
      // Adding the same key twice without a deletion in between throws IllegalStateException.
      if (hashValue.type == ADDITION) {
        // if it's a duplicate addition, then there's a major logic
        // problem in the code somewhere which must be identified
        throw new IllegalStateException();
      }
      else if (hashValue.type == MODIFICATION) {
        // if there's a pending modification, then don't bother with anything
        doAddRow = false;
      }
      else if (hashValue.type == DELETION) {
        if (_allowModifications) {
          // turn the pending deletion into a modification and add the item to the list again
          hashValue.type = MODIFICATION;
          // The new value replaces the one recorded with the deletion.
          hashValue.value = value;
          _changes.put(key, hashValue);
          doAddRow = true;
        }
        else {
          // since modifications are not allowed, just remove the pending deletion
          _changes.remove(key);
          // Without modifications the item is treated as never deleted, so no entry remains for
          // the key.
          doAddRow = true;
        }
      }
      else {
        // if there's another type, then output an error saying so
        throw new IllegalStateException();
      }
    }

    return doAddRow;
  }

  /*
   * this method marks an item as pending modification
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @param value Unique key in the negative direction which is associated with rowData.
   * @return true, since the row should always be modified
   */

  private boolean _markForModification(Object key, Object value) {

    boolean doModifyRow;
    HashValue hashValue = (HashValue)_changes.get(key);

    // Checked before the key's state, so a list without modifications throws even for keys with no
    // pending change.
    if (!_allowModifications) {
      // modifications should never be allowed for non-modifiable lists
      throw new IllegalStateException();
    }
    else if (hashValue == null) {
      // no outstanding change
      _changes.put(key, new HashValue(MODIFICATION, value));
      doModifyRow = true;
    }
    else if (hashValue.type == ADDITION) {
      // overwrite the value to be added
      hashValue.value = value;
      // The entry stays an ADDITION, so getBatchedAdditions still reports the item, now with the
      // new value.
      _changes.put(key, hashValue);
      doModifyRow = true;
    }
    else if (hashValue.type == MODIFICATION) {
      // overwrite the value to be modified
      hashValue.value = value;
      _changes.put(key, hashValue);
      doModifyRow = true;
    }
    else if (hashValue.type == DELETION) {
      // if we're scheduled for deletion, then we can't be scheduled for modifying
      throw new IllegalStateException();
    }
    else {
      // if there's another type for some reason, then reject the modification
      throw new IllegalArgumentException();
    }

    return doModifyRow;
  }

  /*
   * this method marks an item as pending deletion
   *
   * @param key Unique key in the positive direction which is associated with rowData.
   * @param value Unique key in the negative direction which is associated with rowData.
   * @return true, since the row should always be removed
   */

  private boolean _markForDeletion(Object key, Object value) {

    boolean doRemoveRow;
    HashValue hashValue = (HashValue)_changes.get(key);

    // Deleting a pending addition removes the entry entirely, since the item never reached disk;
    // deleting a pending modification turns it into a DELETION.
    if (hashValue == null) {
      // no outstanding change
      _changes.put(key, new HashValue(DELETION, value));
      doRemoveRow = true;
    }
    else if (hashValue.type == ADDITION) {
      // if we're scheduled for addition, then remove us from the table
      _changes.remove(key);
      doRemoveRow = true;
    }
    else if (hashValue.type == MODIFICATION) {
      // The stored value stays the one given with the modification; the value passed here is not
      // recorded.
      hashValue.type = DELETION;
      _changes.put(key, hashValue);
      doRemoveRow = true;
    }
    else if (hashValue.type == DELETION) {
      // if we're scheduled for deletion already, then there shouldn't be another one
      throw new IllegalStateException();
    }
    else {
      // if there's another type for some reason, then reject the deletion
      throw new IllegalArgumentException();
    }

    return doRemoveRow;
  }

  // static class which represents the different values which can be stored
  // for different rows in the table

  private static class HashValue {
  
    /**
     * type holds one of the single-bit constants; value is what getBatchedChanges returns for the
     * key.
     */
    HashValue(byte type, Object value) {
      this.type = type;
      this.value = value;
    }

    byte type;
    Object value;
    
  }
  
  // data members
  
  private Hashtable _changes = new Hashtable();
  /**
   * Overwritten by every constructor.
   */
  private boolean _allowModifications = false;
  
}
