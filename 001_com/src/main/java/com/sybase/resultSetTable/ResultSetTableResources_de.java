/*
 * German labels for the keys in ResultSetTableResourcesBase. ResourceBundle.getBundle chooses this
 * class when the default locale's language is German.
 */
package com.sybase.resultSetTable;

/**
 * Any key missing from _contents is looked up in the parent bundle, ResultSetTableResources. If no
 * bundle has it, get returns the key text itself. The invalid-value message keeps the {0}
 * placeholder so that getFormatted can insert the column name.
 */
public class ResultSetTableResources_de extends ResultSetTableResourcesBase
{
    // override these in locale-specific subclasses

    static final Object[][] _contents =
    {
        {COPY,                     "Kopieren"},
        {COPY_MNEMONIC,            ""},

        {COPY_CELL,                "Zelle kopieren"},
        {COPY_CELL_MNEMONIC,       ""},

        {EDIT,                     "Bearbeiten"},
        {EDIT_MNEMONIC,            ""},

        {INSERT,                   "Hinzuf\u00fcgen"},
        {INSERT_MNEMONIC,          ""},

        {DELETE,                   "L\ufffdschen"},
        {DELETE_MNEMONIC,          ""},

        {UPDATE,                   "Aktualisieren"},
        {UPDATE_MNEMONIC,          ""},

        {CANCEL,                   "Abbrechen"},
        {CANCEL_MNEMONIC,          ""},

        {INVALID_VALUE_FOR_COLUMN, "Ung\ufffdltiger Wert f\ufffdr Spalte {0}"}
    };

    // this is used by the ListResourceBundle; you could just
    // return _contents from this method
    public Object[][]   getContents()
    { return _contents; }
}
