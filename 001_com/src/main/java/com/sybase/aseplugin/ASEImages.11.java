package com.sybase.aseplugin;

import java.awt.Image;

    public final class ASEImages {
        public static final Image getJobHistoryPurgeWizardImage() {
            char[] chars = "".toCharArray();
            return unpackImage(123, 230, 113187, new char[][] {chars}, 17500);
        }
    }
