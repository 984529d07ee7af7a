/*
 * Supplies French text for a fixed set of string keys as a ListResourceBundle, so
 * ResourceBundle.getBundle can pick it for a French locale through the _fr suffix. The lookup
 * table is the static contents array, which getContents hands out. The bundle reads that array on
 * its first lookup and indexes it by the first element of each pair.
 */
package com.sybase.aseplugin.res;

import com.sybase.aseplugin.JSConstants;

import java.util.ListResourceBundle;

public class JSResourceBundle_fr extends ListResourceBundle implements JSConstants
{
	/**
	 * Each row is a key followed by its text. A key absent here falls through to the parent
	 * bundle, and a null key or value makes the first lookup fail with a NullPointerException.
	 */
	static final Object[][] contents =
		{

		{ "JOB_TEMPLATE_DYN_WIZ_TITLE", "Utiliser le modèle : " },
		{ "JOB_TEMPLATE_TREE_TITLE", "Explorateur de modèles - Sélectionner un modèle de tâche" }, 
		{ "JOB_TEMPLATE_NAME",           "Nom du modèle :      " }, 
		{ "JOB_TEMPLATE_VERSION",        "Version du modèle :   " },
		{ "JOB_TEMPLATE_CREATOR",        "Auteur du modèle :   " }, 
		{ "JOB_TEMPLATE_ID_NUM",        "Numéro ID du modèle : " }, 
		{ "JOB_TEMPLATE_DATEMODIFIED",   "Date de la dernière modification : "},
		{ "JOB_TEMPLATE_TREE_DESC",
		 	 "Bienvenue dans l'assistant de création de modèle de tâche.  Cet assistant va vous guider tout au long des étapes nécessaires pour sélectionner un modèle et créer une définition de tâche applicable à la tâche en cours. " },
		{ "JOB_TEMPLATE_TREE_WARNING",
		 	 "AVERTISSEMENT : L'UTILISATION D'UN MODELE ENTRAINE LA PERTE DU TEXTE DE DEFINITION DE TACHE EVENTUELLEMENT UTILISE POUR CETTE TACHE."},
		{ "JOB_TEMPLATE_TREE_QUESTION",
		 "Sélectionnez le modèle que vous souhaitez utiliser"}, 
		// Template-specific strings
		{ "TEMPLATE_SQL_COMMENT_JOB_CREATED",
		  "Cette tâche a été créée à l'aide d'un modèle de tâche sur : " }, 
		{ "TEMPLATE_SQL_COMMENT_TEMPLATE_STORED_PROCS", 
		  "Cette tâche utilisera les procédures stockées : " }, 
		{ "TEMPLATE_SQL_COMMENT_TEMPLATE_PLEASE", 
		  "Vous devez installer ces procédures stockées sur la base de données cible avant d'exécuter cette tâche." }, 
		{ "TEMPLATE_SQL_COMMENT_TEMPLATE_COPIED", 
		  "Le code suivant est copié directement à partir du modèle." }, 
		{ "TEMPLATE_SQL_COMMENT_UNKNOWN",
		 					   	"Inconnu" }
	};

	/*
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Returns the shared array itself, not a copy.
		return contents;
	}
}
