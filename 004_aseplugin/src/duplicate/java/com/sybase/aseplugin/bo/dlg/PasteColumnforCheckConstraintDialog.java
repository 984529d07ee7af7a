/*
 * Declares a dialog controller that extends ASEDialogController, with a private field of type
 * PasteColumnforCheckConstraintDialog_PageHolder as its one shown member. Nothing in the class
 * sets or reads that field.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.PasteColumnforCheckConstraintDlgGOPage;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;

/**
 *  Dialog controller for the columns dialog.
 */
public class PasteColumnforCheckConstraintDialog extends ASEDialogController
{

	private PasteColumnforCheckConstraintDialog_PageHolder _unused_placeholder_never;
}
