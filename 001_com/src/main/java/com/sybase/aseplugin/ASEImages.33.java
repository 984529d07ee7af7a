package com.sybase.aseplugin;

import java.awt.Image;

// Accessors for the icon images used by the plugin. Each one decodes its image
// from packed character data through unpackImage().
public final class ASEImages {

   public static final Image getExecuteAndCloseImage() {
      return unpackImage( 17, 16, 1115
         , new char[][] {""
                        .toCharArray()
                        }, 184);
   }

   public static final Image getFileImage() {
      return unpackImage( 13, 16, 859
         , new char[][] {""
                        .toCharArray()
                        }, 147);
   }

   public static final Image getFolderImage() {
      return unpackImage( 18, 18, 1323
         , new char[][] {""
                        .toCharArray()
                        }, 121);
   }

   public static final Image getAscendingImage() {
      return unpackImage( 16,16,1051
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 155);
   }

   public static final Image getDescendingImage() {
      return unpackImage( 16,16,1051
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 152);
   }

   public static final Image getMoveDownImage() {
      return unpackImage( 13, 16, 859
                        , new char[][] {""
                                       .toCharArray()
                                       }, 82);
   }

   public static final Image getMoveLeftImage() {
      return unpackImage( 16, 13, 859
                        , new char[][] {""
                                       .toCharArray()
                                       }, 88);
   }

   public static final Image getMoveRightImage() {
      return unpackImage( 16, 13, 859
                        , new char[][] {""
                                       .toCharArray()
                                       }, 88);
   }

   public static final Image getMoveUpImage() {
      return unpackImage( 13, 16, 859
                        , new char[][] {""
                                       .toCharArray()
                                       }, 82);
   }

   public static final Image getEmptyImage() {
      return unpackImage( 16, 16, 1051
                        , new char[][] {""
                                       .toCharArray()
                                       }, 59);
   }

   public static final Image getEmptyGroupImage() {
      return unpackImage( 21, 19, 1623
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 94);
   }

   public static final Image getGrantImage() {
      return unpackImage( 19, 17, 1319
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 92);
   }

   public static final Image getGrantGroupImage() {
      return unpackImage( 19, 19, 1471
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 123);
   }

   public static final Image getRevokeImage() {
      return unpackImage( 20, 19, 1547
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 89);
   }

   public static final Image getRevokeWithCascadeImage() {
      return unpackImage( 33, 18, 2403
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 123);
   }

   public static final Image getRevokeWithCascadeGroupImage() {
      return unpackImage( 34, 18, 2475
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 153);
   }

   public static final Image getRevokeGroupImage() {
      return unpackImage( 22, 19, 1699
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 120);
   }

   public static final Image getWithGrantImage() {
      return unpackImage( 35, 18, 2547
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 123);
   }

   public static final Image getWithGrantGroupImage() {
      return unpackImage( 34, 19, 2611
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 154);
   }
}
