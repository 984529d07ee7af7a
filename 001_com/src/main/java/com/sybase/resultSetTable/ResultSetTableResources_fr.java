/*
 * French labels for the keys in ResultSetTableResourcesBase. ResourceBundle.getBundle chooses this
 * class when the default locale's language is French.
 */
package com.sybase.resultSetTable;

/**
 * Keys not listed here come from the parent ResultSetTableResources bundle. If no bundle has them,
 * get returns the key itself. The column message keeps its {0} slot so that MessageFormat can
 * insert the column name.
 */
public class ResultSetTableResources_fr extends ResultSetTableResourcesBase
{
    // override these in locale-specific subclasses

    static final Object[][] _contents =
    {
        {COPY,                     "Copier"},
        {COPY_MNEMONIC,            ""},

        {COPY_CELL,                "Copier cellule"},
        {COPY_CELL_MNEMONIC,       ""},

        {EDIT,                     "Modifier"},
        {EDIT_MNEMONIC,            ""},

        {INSERT,                   "Ajouter"},
        {INSERT_MNEMONIC,          ""},

        {DELETE,                   "Supprimer"},
        {DELETE_MNEMONIC,          ""},

        {UPDATE,                   "Mettre \ufffd jour"},
        {UPDATE_MNEMONIC,          ""},

        {CANCEL,                   "Annuler"},
        {CANCEL_MNEMONIC,          ""},

        {INVALID_VALUE_FOR_COLUMN, "Valeur incorrecte pour la colonne {0}"}
    };

    // this is used by the ListResourceBundle; you could just
    // return _contents from this method
    public Object[][]   getContents()
    { return _contents; }
}
