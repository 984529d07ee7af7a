/*
 * Represents one article of a publication. Its display columns come from the ArticleSO, and
 * getImage picks a table or procedure icon on each call depending on whether the article is a
 * table. Open and properties show the properties dialog. Delete asks for confirmation, removes the
 * SO of every selected article, and then refreshes the parent publication.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ArticleProp;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class ArticleBO extends ASEBaseItem2 {

	/**
	 * Package-private and passes no icon, because getImage computes the icon from the SO on every
	 * call.
	 */
	ArticleBO(PublicationBO pubBO, ArticleSO artSO) {
		super(artSO, pubBO);
	}

	public String getDDB() {
		return ((ArticleSO) getSO()).getDDB();
	}

	public Icon getImage(boolean isOpened) {
		if (((ArticleSO) getSO()).isTable()) {
			return new ImageIcon(RLImages.getPArtTableSmallImage());
		} else {
			return new ImageIcon(RLImages.getPArtProcSmallImage());
		}
	}

	public String getDisplayName(int col) {
		switch (col) {
			case NAME_COL:
				return getSO().getDisplayName();

			case TYPE_COL:
				return ((ArticleSO) getSO()).getTypeString();

			case OWNER_COL:
				return ((ArticleSO) getSO()).getOwner();

			default:
				return "";
		}
	}

	/**
	 * The menu is static, so it is built on the first call and then shared by every ArticleBO
	 * instance.
	 */
	public SCMenu getContextMenu() {
		if (_contextMenu == null) {
			_contextMenu = new ASEMenu();

			_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
			// The no-argument item keeps _itemType 1, so getJMenuItem returns null for it.
			_contextMenu.addItem(new ASEMenuItem());
			_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		}

		return _contextMenu;
	}

	public boolean isOkToBatch(int mode) {
		return true;
	}

	public void onCommand(JFrame frame, int cmd, Enumeration items, int mode) {
		ASEBasePropertiesDialog2 dlg;
		switch (cmd) {
			case 107: // properties
			case 100: // open
				dlg = getPropertiesDialog();
				if (dlg != null) {
					ASEBasePropertiesDialog2.showDialog(frame, dlg);
				}
				break;
			case 106: // delete
				// Only a return of 0 from the question goes ahead. The wait cursor covers the
				// whole loop, and the publication is refreshed once after all removals.
				if (Support.showQuestionYesNo(frame, MessageText.getString("MSG_DELETE_OBJECT_QUESTION")) == 0) {
					(Support.getViewerSupport()).startWait();
					ArticleBO soi = null;
					while (items.hasMoreElements()) {
						// Each SQLException is shown and the loop continues, so one failed removal
						// does not stop the rest. Every selected item must be an ArticleBO,
						// because the cast is not inside a catch.
						try {
							soi = (ArticleBO) items.nextElement();
							soi.getSO().remove();
						} catch (SQLException sqlex) {
							Support.showDetailsError(getClass(), sqlex.getMessage(), sqlex);
						}
					}
					(Support.getViewerSupport()).endWait();
					((PublicationBO) getParent()).refresh();
				}
				break;
		}
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new ArticleProp((ArticleSO) getSO(), getParent());
	}

	private static ASEMenu _contextMenu = null;
	/**
	 * Column indexes used by getDisplayName; any other column shows an empty string.
	 */
	final static int NAME_COL = 0;
	final static int TYPE_COL = 1;
	final static int OWNER_COL = 2;

} // ArticleBO
