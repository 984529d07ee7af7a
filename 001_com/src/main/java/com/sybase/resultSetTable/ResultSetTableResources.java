/*
 * Default bundle for the base name com.sybase.resultSetTable.ResultSetTableResources, used when no
 * locale-specific subclass matches. It maps the key constants inherited from
 * ResultSetTableResourcesBase to English labels. The INSERT key maps to "Add", and the column
 * message holds a {0} slot that getFormatted fills.
 */
package com.sybase.resultSetTable;

/**
 * getBundle casts the loaded bundle to ResultSetTableResourcesBase, so this class and every locale
 * variant must extend it.
 */
public class ResultSetTableResources extends ResultSetTableResourcesBase
{
    // override these in locale-specific subclasses

    static final Object[][] _contents =
    {
        {COPY,                     "Copy"},
        {COPY_MNEMONIC,            ""},

        {COPY_CELL,                "Copy Cell"},
        {COPY_CELL_MNEMONIC,       ""},

        {EDIT,                     "Edit"},
        {EDIT_MNEMONIC,            ""},

        {INSERT,                   "Add"},
        {INSERT_MNEMONIC,          ""},

        {DELETE,                   "Delete"},
        {DELETE_MNEMONIC,          ""},

        {UPDATE,                   "Update"},
        {UPDATE_MNEMONIC,          ""},

        {CANCEL,                   "Cancel"},
        {CANCEL_MNEMONIC,          ""},

        {INVALID_VALUE_FOR_COLUMN, "Invalid value for column {0}"}
    };

    // this is used by the ListResourceBundle; you could just
    // return _contents from this method
    public Object[][]   getContents()
    { return _contents; }
}
