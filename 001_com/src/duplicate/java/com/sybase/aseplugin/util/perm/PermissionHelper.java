/*
 * Folds public permission settings into group, object and command permission entries by setting
 * bits in each entry's current-state mask. Every merge tests each permission kind the same way:
 * the bit is set when either side reports state 1 and the other side does not report state 5. Bits
 * are only ever ORed in and never cleared, so calls with different public lists add up. The object
 * merges pair entries by exact name, while mergePublicPermission and mergeCommand take a single
 * public item instead.
 */
package com.sybase.aseplugin.util.perm;

import java.util.Vector;

/**
 * Holds no fields; every merge is static, mutates the entries passed in and returns nothing.
 */
public class PermissionHelper {
    public PermissionHelper() {
    }

    /**
     * Applies only the first element of publicPermissions to every entry of groupPermissions, with
     * no name comparison. Later public elements are ignored, and an empty publicPermissions makes
     * elementAt(0) throw ArrayIndexOutOfBoundsException. Unlike the per-object merges, it covers
     * all eight kinds, including decrypt and alter-encryption-key.
     */
    public static void mergePublicPermission(Vector groupPermissions, Vector publicPermissions) {
        // The cast throws ClassCastException if the first element is not a PublicPermission; the
        // same holds for each group element cast in the loop.
        PublicPermission publicPermission = (PublicPermission) publicPermissions.elementAt(0);
        int i = 0;
        // An empty groupPermissions skips the loop entirely, so nothing changes.
        while (i < groupPermissions.size()) {
            GroupPermission groupPermission = (GroupPermission) groupPermissions.elementAt(i);
            // Starting from the stored mask keeps bits already set; the merge can add bits but
            // never removes one.
            int currentPermission = groupPermission.getcurrentState();
            // Example: group select 1 with public select 0 turns a mask of 0x00 into 0x01. Group 1
            // with public 5, or public 1 with group 5, leaves it at 0x00. Both at 1 also sets
            // 0x01.
            if (((groupPermission.getSelectPermissionState() == 1) &&
                    (publicPermission.getSelectPermissionState() != 5)) ||
                    ((publicPermission.getSelectPermissionState() == 1) &&
                            (groupPermission.getSelectPermissionState() != 5)))
                groupPermission.setcurrentState(currentPermission |= 1);
            // Re-reading the stored mask before each test makes every OR start from what the entry
            // now holds rather than from the local copy.
            currentPermission = groupPermission.getcurrentState();
            // Insert uses bit 0x02; a mask of 0x01 with insert merged becomes 0x03.
            if (((groupPermission.getInsertPermissionState() == 1) &&
                    (publicPermission.getInsertPermissionState() != 5)) ||
                    ((publicPermission.getInsertPermissionState() == 1) &&
                            (groupPermission.getInsertPermissionState() != 5)))
                groupPermission.setcurrentState(currentPermission |= 2);
            currentPermission = groupPermission.getcurrentState();
            // Delete uses 0x04 and update 0x08. The same bit positions recur in every object merge
            // below, so masks from different entry types line up bit for bit.
            if (((groupPermission.getDeletePermissionState() == 1) &&
                    (publicPermission.getDeletePermissionState() != 5)) ||
                    ((publicPermission.getDeletePermissionState() == 1) &&
                            (groupPermission.getDeletePermissionState() != 5)))
                groupPermission.setcurrentState(currentPermission |= 4);
            currentPermission = groupPermission.getcurrentState();
            if (((groupPermission.getUpdatePermissionState() == 1) &&
                    (publicPermission.getUpdatePermissionState() != 5)) ||
                    ((publicPermission.getUpdatePermissionState() == 1) &&
                            (groupPermission.getUpdatePermissionState() != 5)))
                groupPermission.setcurrentState(currentPermission |= 8);
            currentPermission = groupPermission.getcurrentState();
            // Execute sets 0x10; with all six object kinds merged the mask is 0x3F.
            if (((groupPermission.getExecutePermissionState() == 1) &&
                    (publicPermission.getExecutePermissionState() != 5)) ||
                    ((publicPermission.getExecutePermissionState() == 1) &&
                            (groupPermission.getExecutePermissionState() != 5)))
                groupPermission.setcurrentState(currentPermission |= 0x10);
            currentPermission = groupPermission.getcurrentState();
            // Reference sets 0x20; bit 0x40 is skipped here and used by the alter-encryption-key
            // test at the end.
            if (((groupPermission.getReferencePermissionState() == 1) &&
                    (publicPermission.getReferencePermissionState() != 5)) ||
                    ((publicPermission.getReferencePermissionState() == 1) &&
                            (groupPermission.getReferencePermissionState() != 5)))
                groupPermission.setcurrentState(currentPermission |= 0x20);
            currentPermission = groupPermission.getcurrentState();
            // Decrypt sets 0x80 and alter-encryption-key sets 0x40, so with every kind merged the
            // mask reaches 0xFF.
            if (((groupPermission.getDecryptPermissionState() == 1) &&
                    (publicPermission.getDecryptPermissionState() != 5)) ||
                    ((publicPermission.getDecryptPermissionState() == 1) &&
                            (groupPermission.getDecryptPermissionState() != 5)))
                groupPermission.setcurrentState(currentPermission |= 0x80);
            currentPermission = groupPermission.getcurrentState();
            if (((groupPermission.getAlterEncryptionKeyPermissionState() == 1) &&
                    (publicPermission.getAlterEncryptionKeyPermissionState() != 5)) ||
                    ((publicPermission.getAlterEncryptionKeyPermissionState() == 1) &&
                            (groupPermission.getAlterEncryptionKeyPermissionState() != 5)))
                groupPermission.setcurrentState(currentPermission |= 0x40);
            // The index moves only here, after all eight tests, so each group entry is handled
            // exactly once.
            i++;
        }
    }

    /**
     * Merges each public entry into every table entry with the same name, testing only the six
     * kinds select through reference (bits 0x01 to 0x20). The work is public count times table
     * count. An unmatched table entry is left untouched, and one matched by several public entries
     * receives bits from each.
     */
    public static void mergeTablePublicPermission(Vector tablePermissions, Vector publicPermissions) {
        int i = 0;
        // The outer loop walks the public entries, so each name is looked up by a full scan of
        // tablePermissions rather than by a map.
        while (i < publicPermissions.size()) {
            // Each public element must be a PublicPermission or the cast throws
            // ClassCastException; an empty publicPermissions makes the method do nothing.
            PublicPermission publicPermission = (PublicPermission) publicPermissions.elementAt(i);
            // If this name is null, String.compareTo throws NullPointerException as soon as a
            // table entry is compared against it.
            String str = publicPermission.getName();
            int j = 0;
            while (j < tablePermissions.size()) {
                TablePermission tablePermission = (TablePermission) tablePermissions.elementAt(j);
                // compareTo returning 0 means the strings are equal character for character, so
                // matching is case-sensitive: "t1" does not match "T1".
                if (tablePermission.getName().compareTo(str) == 0) {
                    // Example: a stored mask of 0x04 with table select 0 and public select 1 gives
                    // 0x05 after the first test.
                    int currentPermission = tablePermission.getcurrentState();
                    if (((tablePermission.getSelectPermissionState() == 1) &&
                            (publicPermission.getSelectPermissionState() != 5)) ||
                            ((publicPermission.getSelectPermissionState() == 1) &&
                                    (tablePermission.getSelectPermissionState() != 5)))
                        tablePermission.setcurrentState(currentPermission |= 1);
                    currentPermission = tablePermission.getcurrentState();
                    if (((tablePermission.getInsertPermissionState() == 1) &&
                            (publicPermission.getInsertPermissionState() != 5)) ||
                            ((publicPermission.getInsertPermissionState() == 1) &&
                                    (tablePermission.getInsertPermissionState() != 5)))
                        tablePermission.setcurrentState(currentPermission |= 2);
                    currentPermission = tablePermission.getcurrentState();
                    if (((tablePermission.getDeletePermissionState() == 1) &&
                            (publicPermission.getDeletePermissionState() != 5)) ||
                            ((publicPermission.getDeletePermissionState() == 1) &&
                                    (tablePermission.getDeletePermissionState() != 5)))
                        tablePermission.setcurrentState(currentPermission |= 4);
                    currentPermission = tablePermission.getcurrentState();
                    if (((tablePermission.getUpdatePermissionState() == 1) &&
                            (publicPermission.getUpdatePermissionState() != 5)) ||
                            ((publicPermission.getUpdatePermissionState() == 1) &&
                                    (tablePermission.getUpdatePermissionState() != 5)))
                        tablePermission.setcurrentState(currentPermission |= 8);
                    currentPermission = tablePermission.getcurrentState();
                    // Execute is tested for tables as well, using the same 0x10 bit as the
                    // procedure and ESP merges.
                    if (((tablePermission.getExecutePermissionState() == 1) &&
                            (publicPermission.getExecutePermissionState() != 5)) ||
                            ((publicPermission.getExecutePermissionState() == 1) &&
                                    (tablePermission.getExecutePermissionState() != 5)))
                        tablePermission.setcurrentState(currentPermission |= 0x10);
                    currentPermission = tablePermission.getcurrentState();
                    if (((tablePermission.getReferencePermissionState() == 1) &&
                            (publicPermission.getReferencePermissionState() != 5)) ||
                            ((publicPermission.getReferencePermissionState() == 1) &&
                                    (tablePermission.getReferencePermissionState() != 5)))
                        tablePermission.setcurrentState(currentPermission |= 0x20);
                }
                // j advances whether or not the names matched, so every table entry is compared
                // with every public entry.
                j++;
            }
            // i advances only after the whole table list has been scanned for this public name.
            i++;
        }
    }

    /**
     * Same name-paired merge and the same six bits as mergeTablePublicPermission, reading the
     * states from ProcedurePermission entries; decrypt and alter-encryption-key are not merged
     * here.
     */
    public static void mergeProcedurePublicPermission(Vector procedurePermissions, Vector publicPermissions) {
        int i = 0;
        // The outer loop runs over the public entries and the inner scan over the procedure
        // entries, as in the table merge.
        while (i < publicPermissions.size()) {
            PublicPermission publicPermission = (PublicPermission) publicPermissions.elementAt(i);
            String str = publicPermission.getName();
            int j = 0;
            // An empty procedurePermissions skips the inner loop, so each public entry is read but
            // nothing is set.
            while (j < procedurePermissions.size()) {
                ProcedurePermission procedurePermission = (ProcedurePermission) procedurePermissions.elementAt(j);
                // Duplicate procedure names are each merged, since the scan does not stop at the
                // first match.
                if (procedurePermission.getName().compareTo(str) == 0) {
                    int currentPermission = procedurePermission.getcurrentState();
                    if (((procedurePermission.getSelectPermissionState() == 1) &&
                            (publicPermission.getSelectPermissionState() != 5)) ||
                            ((publicPermission.getSelectPermissionState() == 1) &&
                                    (procedurePermission.getSelectPermissionState() != 5)))
                        procedurePermission.setcurrentState(currentPermission |= 1);
                    currentPermission = procedurePermission.getcurrentState();
                    if (((procedurePermission.getInsertPermissionState() == 1) &&
                            (publicPermission.getInsertPermissionState() != 5)) ||
                            ((publicPermission.getInsertPermissionState() == 1) &&
                                    (procedurePermission.getInsertPermissionState() != 5)))
                        procedurePermission.setcurrentState(currentPermission |= 2);
                    currentPermission = procedurePermission.getcurrentState();
                    if (((procedurePermission.getDeletePermissionState() == 1) &&
                            (publicPermission.getDeletePermissionState() != 5)) ||
                            ((publicPermission.getDeletePermissionState() == 1) &&
                                    (procedurePermission.getDeletePermissionState() != 5)))
                        procedurePermission.setcurrentState(currentPermission |= 4);
                    currentPermission = procedurePermission.getcurrentState();
                    if (((procedurePermission.getUpdatePermissionState() == 1) &&
                            (publicPermission.getUpdatePermissionState() != 5)) ||
                            ((publicPermission.getUpdatePermissionState() == 1) &&
                                    (procedurePermission.getUpdatePermissionState() != 5)))
                        procedurePermission.setcurrentState(currentPermission |= 8);
                    currentPermission = procedurePermission.getcurrentState();
                    // Example: procedure execute state 1 with public execute state 0 turns a mask
                    // of 0x00 into 0x10; with public execute 5 it stays 0x00.
                    if (((procedurePermission.getExecutePermissionState() == 1) &&
                            (publicPermission.getExecutePermissionState() != 5)) ||
                            ((publicPermission.getExecutePermissionState() == 1) &&
                                    (procedurePermission.getExecutePermissionState() != 5)))
                        procedurePermission.setcurrentState(currentPermission |= 0x10);
                    currentPermission = procedurePermission.getcurrentState();
                    if (((procedurePermission.getReferencePermissionState() == 1) &&
                            (publicPermission.getReferencePermissionState() != 5)) ||
                            ((publicPermission.getReferencePermissionState() == 1) &&
                                    (procedurePermission.getReferencePermissionState() != 5)))
                        procedurePermission.setcurrentState(currentPermission |= 0x20);
                }
                j++;
            }
            i++;
        }
    }

    /**
     * Applies the table-style merge to ESPPermission entries: exact name match and the six bits
     * 0x01 to 0x20, with no decrypt or alter-encryption-key.
     */
    public static void mergeESPPublicPermission(Vector espPermissions, Vector publicPermissions) {
        int i = 0;
        // Public entries drive the outer loop; each one's name is fetched once and reused for the
        // whole inner scan.
        while (i < publicPermissions.size()) {
            PublicPermission publicPermission = (PublicPermission) publicPermissions.elementAt(i);
            String str = publicPermission.getName();
            int j = 0;
            while (j < espPermissions.size()) {
                ESPPermission espPermission = (ESPPermission) espPermissions.elementAt(j);
                // Only entries whose name equals the public name change; the others keep their
                // mask as stored.
                if (espPermission.getName().compareTo(str) == 0) {
                    int currentPermission = espPermission.getcurrentState();
                    if (((espPermission.getSelectPermissionState() == 1) &&
                            (publicPermission.getSelectPermissionState() != 5)) ||
                            ((publicPermission.getSelectPermissionState() == 1) &&
                                    (espPermission.getSelectPermissionState() != 5)))
                        espPermission.setcurrentState(currentPermission |= 1);
                    currentPermission = espPermission.getcurrentState();
                    if (((espPermission.getInsertPermissionState() == 1) &&
                            (publicPermission.getInsertPermissionState() != 5)) ||
                            ((publicPermission.getInsertPermissionState() == 1) &&
                                    (espPermission.getInsertPermissionState() != 5)))
                        espPermission.setcurrentState(currentPermission |= 2);
                    currentPermission = espPermission.getcurrentState();
                    if (((espPermission.getDeletePermissionState() == 1) &&
                            (publicPermission.getDeletePermissionState() != 5)) ||
                            ((publicPermission.getDeletePermissionState() == 1) &&
                                    (espPermission.getDeletePermissionState() != 5)))
                        espPermission.setcurrentState(currentPermission |= 4);
                    currentPermission = espPermission.getcurrentState();
                    if (((espPermission.getUpdatePermissionState() == 1) &&
                            (publicPermission.getUpdatePermissionState() != 5)) ||
                            ((publicPermission.getUpdatePermissionState() == 1) &&
                                    (espPermission.getUpdatePermissionState() != 5)))
                        espPermission.setcurrentState(currentPermission |= 8);
                    currentPermission = espPermission.getcurrentState();
                    // Example: a mask that already has 0x10 stays 0x10 when execute merges again,
                    // since ORing a set bit changes nothing.
                    if (((espPermission.getExecutePermissionState() == 1) &&
                            (publicPermission.getExecutePermissionState() != 5)) ||
                            ((publicPermission.getExecutePermissionState() == 1) &&
                                    (espPermission.getExecutePermissionState() != 5)))
                        espPermission.setcurrentState(currentPermission |= 0x10);
                    currentPermission = espPermission.getcurrentState();
                    if (((espPermission.getReferencePermissionState() == 1) &&
                            (publicPermission.getReferencePermissionState() != 5)) ||
                            ((publicPermission.getReferencePermissionState() == 1) &&
                                    (espPermission.getReferencePermissionState() != 5)))
                        espPermission.setcurrentState(currentPermission |= 0x20);
                }
                j++;
            }
            i++;
        }
    }

    /**
     * View entries get the same treatment: an exact name match and the six bits select through
     * reference.
     */
    public static void mergeViewPublicPermission(Vector viewPermissions, Vector publicPermissions) {
        int i = 0;
        while (i < publicPermissions.size()) {
            PublicPermission publicPermission = (PublicPermission) publicPermissions.elementAt(i);
            String str = publicPermission.getName();
            int j = 0;
            // An empty viewPermissions makes each outer pass do nothing.
            while (j < viewPermissions.size()) {
                ViewPermission viewPermission = (ViewPermission) viewPermissions.elementAt(j);
                // The whole inner list is scanned for every public entry, so a view name listed
                // twice in publicPermissions is merged twice.
                if (viewPermission.getName().compareTo(str) == 0) {
                    int currentPermission = viewPermission.getcurrentState();
                    if (((viewPermission.getSelectPermissionState() == 1) &&
                            (publicPermission.getSelectPermissionState() != 5)) ||
                            ((publicPermission.getSelectPermissionState() == 1) &&
                                    (viewPermission.getSelectPermissionState() != 5)))
                        viewPermission.setcurrentState(currentPermission |= 1);
                    currentPermission = viewPermission.getcurrentState();
                    if (((viewPermission.getInsertPermissionState() == 1) &&
                            (publicPermission.getInsertPermissionState() != 5)) ||
                            ((publicPermission.getInsertPermissionState() == 1) &&
                                    (viewPermission.getInsertPermissionState() != 5)))
                        viewPermission.setcurrentState(currentPermission |= 2);
                    currentPermission = viewPermission.getcurrentState();
                    if (((viewPermission.getDeletePermissionState() == 1) &&
                            (publicPermission.getDeletePermissionState() != 5)) ||
                            ((publicPermission.getDeletePermissionState() == 1) &&
                                    (viewPermission.getDeletePermissionState() != 5)))
                        viewPermission.setcurrentState(currentPermission |= 4);
                    currentPermission = viewPermission.getcurrentState();
                    // Example: view update state 1 and public update state 2 set 0x08, so a mask
                    // of 0x03 becomes 0x0B.
                    if (((viewPermission.getUpdatePermissionState() == 1) &&
                            (publicPermission.getUpdatePermissionState() != 5)) ||
                            ((publicPermission.getUpdatePermissionState() == 1) &&
                                    (viewPermission.getUpdatePermissionState() != 5)))
                        viewPermission.setcurrentState(currentPermission |= 8);
                    currentPermission = viewPermission.getcurrentState();
                    if (((viewPermission.getExecutePermissionState() == 1) &&
                            (publicPermission.getExecutePermissionState() != 5)) ||
                            ((publicPermission.getExecutePermissionState() == 1) &&
                                    (viewPermission.getExecutePermissionState() != 5)))
                        viewPermission.setcurrentState(currentPermission |= 0x10);
                    currentPermission = viewPermission.getcurrentState();
                    if (((viewPermission.getReferencePermissionState() == 1) &&
                            (publicPermission.getReferencePermissionState() != 5)) ||
                            ((publicPermission.getReferencePermissionState() == 1) &&
                                    (viewPermission.getReferencePermissionState() != 5)))
                        viewPermission.setcurrentState(currentPermission |= 0x20);
                }
                j++;
            }
            i++;
        }
    }

    /**
     * Pairs public entries with encryption-key entries by exact name, using for loops in place of
     * the while loops above. Only select (0x01) and alter-encryption-key (0x40) are merged, so the
     * key's other bits are never touched.
     */
    public static void mergeEncryptionKeyPublicPermission(Vector encryptionKeyPermissions, Vector publicPermissions) {
        for (int i = 0; i < publicPermissions.size(); i++) {
            PublicPermission publicPermission = (PublicPermission) publicPermissions.elementAt(i);
            String str = publicPermission.getName();
            for (int j = 0; j < encryptionKeyPermissions.size(); j++) {
                // Each element must be an EncryptionKeyPermission or the cast throws
                // ClassCastException.
                EncryptionKeyPermission encryptionKeyPermission = (EncryptionKeyPermission) encryptionKeyPermissions.elementAt(j);
                if (encryptionKeyPermission.getName().compareTo(str) == 0) {
                    // The key's stored mask is the starting point, so any bits it already held,
                    // including ones this method never tests, are carried through.
                    int currentPermission = encryptionKeyPermission.getcurrentState();
                    if (((encryptionKeyPermission.getSelectPermissionState() == 1) &&
                            (publicPermission.getSelectPermissionState() != 5)) ||
                            ((publicPermission.getSelectPermissionState() == 1) &&
                                    (encryptionKeyPermission.getSelectPermissionState() != 5)))
                        encryptionKeyPermission.setcurrentState(currentPermission |= 1);
                    currentPermission = encryptionKeyPermission.getcurrentState();
                    // Example: a mask of 0x01 with key alter state 1 and public alter state 0
                    // becomes 0x41.
                    if (((encryptionKeyPermission.getAlterEncryptionKeyPermissionState() == 1) &&
                            (publicPermission.getAlterEncryptionKeyPermissionState() != 5)) ||
                            ((publicPermission.getAlterEncryptionKeyPermissionState() == 1) &&
                                    (encryptionKeyPermission.getAlterEncryptionKeyPermissionState() != 5)))
                        encryptionKeyPermission.setcurrentState(currentPermission |= 0x40);
                }
            }
        }
    }

    /**
     * Pairs public entries with column entries by exact name and merges the four kinds tested for
     * columns: select 0x01, update 0x08, reference 0x20 and decrypt 0x80. This method never sets
     * the insert, delete, execute or alter-encryption-key bits.
     */
    public static void mergeColumnPublicPermission(Vector columnPermissions, Vector publicPermissions) {
        for (int i = 0; i < publicPermissions.size(); i++) {
            PublicPermission publicPermission = (PublicPermission) publicPermissions.elementAt(i);
            String name = publicPermission.getName();
            for (int j = 0; j < columnPermissions.size(); j++) {
                ColumnPermission columnPermission = (ColumnPermission) columnPermissions.elementAt(j);
                // Every column entry carrying this name is merged, not just the first.
                if (columnPermission.getName().compareTo(name) == 0) {
                    // Example: a stored mask of 0x02 with column select 1 and public select 0
                    // becomes 0x03, so the insert bit survives.
                    int currentPermission = columnPermission.getcurrentState();
                    if (((columnPermission.getSelectPermissionState() == 1) &&
                            (publicPermission.getSelectPermissionState() != 5)) ||
                            ((publicPermission.getSelectPermissionState() == 1) &&
                                    (columnPermission.getSelectPermissionState() != 5)))
                        columnPermission.setcurrentState(currentPermission |= 1);
                    currentPermission = columnPermission.getcurrentState();
                    if (((columnPermission.getUpdatePermissionState() == 1) &&
                            (publicPermission.getUpdatePermissionState() != 5)) ||
                            ((publicPermission.getUpdatePermissionState() == 1) &&
                                    (columnPermission.getUpdatePermissionState() != 5)))
                        columnPermission.setcurrentState(currentPermission |= 8);
                    currentPermission = columnPermission.getcurrentState();
                    if (((columnPermission.getReferencePermissionState() == 1) &&
                            (publicPermission.getReferencePermissionState() != 5)) ||
                            ((publicPermission.getReferencePermissionState() == 1) &&
                                    (columnPermission.getReferencePermissionState() != 5)))
                        columnPermission.setcurrentState(currentPermission |= 0x20);
                    currentPermission = columnPermission.getcurrentState();
                    // Example: a mask of 0x09 (select and update) with decrypt state 1 on one side
                    // and not 5 on the other becomes 0x89.
                    if (((columnPermission.getDecryptPermissionState() == 1) &&
                            (publicPermission.getDecryptPermissionState() != 5)) ||
                            ((publicPermission.getDecryptPermissionState() == 1) &&
                                    (columnPermission.getDecryptPermissionState() != 5)))
                        columnPermission.setcurrentState(currentPermission |= 0x80);
                }
            }
        }
    }

    /**
     * Merges one public command into one group command, with no name matching and no lists. It
     * reads getCurrentState and writes setCurrentState, and the bits follow the command kinds:
     * database 0x01, default 0x02, procedure 0x04, rule 0x08, table 0x10, view 0x20.
     */
    public static void mergeCommand(GroupCommand groupCommand, PublicCommand publicCommand) {
        // Only the group command is written; the public command is only read.
        int currentPermission = groupCommand.getCurrentState();
        // Example: group database state 1 and public database state 0 turn a mask of 0x00 into
        // 0x01; a public database state of 5 blocks it.
        if (((groupCommand.getDatabasePermissionState() == 1) &&
                (publicCommand.getDatabasePermissionState() != 5)) ||
                ((publicCommand.getDatabasePermissionState() == 1) &&
                        (groupCommand.getDatabasePermissionState() != 5)))
            groupCommand.setCurrentState(currentPermission |= 1);
        // Fetching the mask again after each possible write lets the next OR build on the latest
        // stored value.
        currentPermission = groupCommand.getCurrentState();
        if (((groupCommand.getDefaultPermissionState() == 1) &&
                (publicCommand.getDefaultPermissionState() != 5)) ||
                ((publicCommand.getDefaultPermissionState() == 1) &&
                        (groupCommand.getDefaultPermissionState() != 5)))
            groupCommand.setCurrentState(currentPermission |= 2);
        currentPermission = groupCommand.getCurrentState();
        if (((groupCommand.getProcedurePermissionState() == 1) &&
                (publicCommand.getProcedurePermissionState() != 5)) ||
                ((publicCommand.getProcedurePermissionState() == 1) &&
                        (groupCommand.getProcedurePermissionState() != 5)))
            groupCommand.setCurrentState(currentPermission |= 4);
        currentPermission = groupCommand.getCurrentState();
        if (((groupCommand.getRulePermissionState() == 1) &&
                (publicCommand.getRulePermissionState() != 5)) ||
                ((publicCommand.getRulePermissionState() == 1) &&
                        (groupCommand.getRulePermissionState() != 5)))
            groupCommand.setCurrentState(currentPermission |= 8);
        currentPermission = groupCommand.getCurrentState();
        // Example: a mask of 0x05 with table merged becomes 0x15.
        if (((groupCommand.getTablePermissionState() == 1) &&
                (publicCommand.getTablePermissionState() != 5)) ||
                ((publicCommand.getTablePermissionState() == 1) &&
                        (groupCommand.getTablePermissionState() != 5)))
            groupCommand.setCurrentState(currentPermission |= 0x10);
        currentPermission = groupCommand.getCurrentState();
        // View is the last kind; with all six merged the mask is 0x3F.
        if (((groupCommand.getViewPermissionState() == 1) &&
                (publicCommand.getViewPermissionState() != 5)) ||
                ((publicCommand.getViewPermissionState() == 1) &&
                        (groupCommand.getViewPermissionState() != 5)))
            groupCommand.setCurrentState(currentPermission |= 0x20);
    }
}
