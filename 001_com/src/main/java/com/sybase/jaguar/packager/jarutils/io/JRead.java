package com.sybase.jaguar.packager.jarutils.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * JRead is a utility class for reading InputStreams and returning byte arrays.
 *<BR>
 * Whenever the currently allocated buffer is filled and EOF is not reached,
 * a new buffer of twice the size is allocated and the read continues into it.
 * Once EOF is reached, a new buffer is allocated of the correct size only
 * then copying the chunks into it.
 */

public final class JRead {
   public static byte[] read(InputStream inputStream)
         throws IOException {
      byte[][] buffers = new byte[22][];
      int bIndex = 0, startIndex = 0, nextBufSize = 1024,
            set, totalLen = 0, count = 0;

      byte[] buffer = new byte[nextBufSize];
      buffers[bIndex] = buffer;

      // Read until read() returns -1. A return of 0 leaves the offsets unchanged and loops again.
      while (count != -1) {
         count = inputStream
               .read(buffer, startIndex, nextBufSize - startIndex);
         if (count != -1) {
            startIndex += count;
            totalLen += count;
            // When the current buffer fills, the next one doubles in size: 1024, 2048, 4096 and so
            // on. startIndex then counts the bytes in the newest buffer, and totalLen counts the
            // bytes across all buffers.
            if (startIndex == nextBufSize) {
               nextBufSize *= 2;
               buffer = new byte[nextBufSize];
               buffers[++bIndex] = buffer;
               startIndex = 0;
            }
         }
      }
      byte[] retVal = new byte[totalLen];
      set = 0;
      nextBufSize = 1024;
      for (int i = 0; i < bIndex; ++i) {
         System.arraycopy(
               buffers[i],
               0,
               retVal,
               set,
               nextBufSize);
         set += nextBufSize;
         nextBufSize *= 2;
      }
      System.arraycopy(
            buffers[bIndex],
            0,
            retVal,
            set,
            startIndex);

      return retVal;
   }
}
