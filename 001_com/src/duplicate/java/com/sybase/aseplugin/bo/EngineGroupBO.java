/*
 * Represents one engine group as a list item and opens its properties through
 * EngineGroupProperties with the owning EngineGroupsCtrBO. It hides delete and DDL generation for
 * the two groups named LASTONLINE and ANYENGINE.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.EngineGroupProperties;
import com.sybase.aseplugin.so.EngineGroupSO;

import javax.swing.ImageIcon;

public class EngineGroupBO extends ASEBaseItem2 {
    public static final ImageIcon ENGINE_GROUP_ICON = new ImageIcon(
            ASEImages.getEngineGroupSmallImage());

    /**
     * isSystem treats these names as system groups; the match is exact and case-sensitive.
     */
    public static final String LASTONLINE = "LASTONLINE";
    public static final String ANYENGINE = "ANYENGINE";

    public EngineGroupBO(EngineGroupSO groupSO, EngineGroupsCtrBO groupsCtrBO) {
        super(groupSO, groupsCtrBO, ENGINE_GROUP_ICON);
    }

    /**
     * Get the properties dialog.
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new EngineGroupProperties((EngineGroupSO) getSO(),
                (EngineGroupsCtrBO) getParent());
    }

    private boolean isSystem() {
        // A null name makes the equals call below throw NullPointerException.
        String name = getSO().getName();
        if (name.equals(LASTONLINE) || name.equals(ANYENGINE))
            return true;
        return false;
    }

    public boolean includeDelete() {
        return !isSystem();
    }

    public boolean includeDDLGen() {
        return !isSystem();
    }
}
