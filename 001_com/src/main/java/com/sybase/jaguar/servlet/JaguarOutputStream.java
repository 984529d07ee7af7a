/*
 * Buffers a servlet's response body in memory as a Vector of fixed-size byte arrays. _curbuf is
 * the array being filled, and rowCount counts the full arrays in front of it. Nothing reaches the
 * client until writeOut sends every array through JaguarConnection.writeClient and shrinks the
 * list back to its first array. init must run before any write, because it creates the list and
 * clears closed. setContentLength sets a byte limit: a write that reaches it closes the stream and
 * asks ResponseImpl to commit, while close hands off to ResponseImpl.closeResponse.
 */
package com.sybase.jaguar.servlet;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletOutputStream;

/**
 * ServletOutputStream for Jaguar
 */

class JaguarOutputStream extends ServletOutputStream {
    private ResponseImpl res;
    private JaguarConnection conn;
    /**
     * Starts as true, so writes made before init are dropped and reset throws.
     */
    private boolean closed = true;

    public void init(JaguarConnection conn, ResponseImpl res) {
        this.conn = conn;
        this.res = res;
        _buffers = new Vector();
        _curbuf = new byte[bufferSize];
        _buffers.addElement(_curbuf);
        actualBufferSize = bufferSize;
        if (ServletEngine._trace)
            JaguarServer.logError(
                    "Created buffer of size " + bufferSize, true);
        closed = false;
    }

    /**
     * Only grows the buffer and throws once any byte has been written. Sizes at or below the
     * current one are ignored. Example: with the default 8192, a call with 4096 does nothing,
     * while a call with 16384 replaces the current array with a 16384-byte one.
     */
    public void setBufferSize(int bufferSize) {
        if (ServletEngine._trace)
            JaguarServer.logError(
                    "Set buffer size " + bufferSize, true);
        if (bytesWritten > 0) {
            throw new IllegalStateException(
                    "Buffer size cannot be set after data has been " +
                    "written to the output stream.");
        }
        if (bufferSize <= this.bufferSize)
            return;
        this.bufferSize = bufferSize;
        if (this.bufferSize > actualBufferSize) {
            actualBufferSize = this.bufferSize;
            _buffers.removeElement(_curbuf);
            _curbuf = new byte[bufferSize];
            _buffers.addElement(_curbuf);
        }
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * Throws when closed or when bytesWritten exceeds bytesInBuffer, meaning some bytes sit in an
     * earlier array than the current one. Example: with 8192-byte arrays, after 10000 bytes
     * bytesInBuffer is 1808, so reset throws. Otherwise it clears the counters and the
     * content-length limit and keeps only the first array.
     */
    public void reset() {
        if (ServletEngine._trace)
            JaguarServer.logError("Reset JaguarOutputStream", true);
        if (closed || bytesWritten > bytesInBuffer) {
            throw new IllegalStateException("Response has been committed.");
        }
        bytesWritten = 0;
        bytesInBuffer = 0;
        maxBytes = -1;
        if (rowCount != 0) {
            // Removes indices rowCount down to 1, leaving array 0 to be reused as _curbuf.
            for (int i = rowCount; i != 0; i--)
                _buffers.removeElementAt(i);
            rowCount = 0;
            _curbuf = (byte[]) _buffers.elementAt(0);
        }
    }

    public void close() throws IOException {
        if (ServletEngine._trace)
            JaguarServer.logError("JaguarOutputStream:close", true);
        if (!closed) {
            closed = true;
            res.closeResponse();
        }
    }

    /**
     * Once the limit has been reached, the byte is dropped and do_bufferfull closes the stream.
     * When an array fills exactly, _curbuf is set to null, so the next write allocates a fresh
     * array.
     */
    public void write(int b) throws IOException {
        if (closed) {
            if (ServletEngine._trace)
                JaguarServer.logError(
                        "writing to a closed ServletOutputStream", true);
        }
        else {
            if (maxBytes != -1 && bytesWritten >= maxBytes) {
                do_bufferfull();
            }
            else {
                if (ServletEngine._trace)
                    JaguarServer.logError(
                            "write(" + ((char) b) + ")", true);
                if (_curbuf == null) {
                    allocateNewBuffer();
                }
                _curbuf[bytesInBuffer++] = (byte) b;
                ++bytesWritten;
                if (bytesInBuffer > 0 &&
                        bytesInBuffer == bufferSize) {
                    _curbuf = null;
                    bytesInBuffer = 0;
                }
            }
        }
    }

    public void write(byte[] b) throws IOException {
        if (b == null)
            return;
        write(b, 0, b.length);
    }

    /**
     * Clips the write to the content-length limit, then either copies into the space left, or
     * fills that space, copies whole arrays and puts the tail in a new array. Example: with
     * 8192-byte arrays, bytesInBuffer at 8000 and len 10000, it copies 192, then 8192 into a new
     * array, then 1616 into another; bytesInBuffer ends at 1616 and bytesWritten grows by 10000.
     */
    public void write(byte[] b, int off, int len) throws IOException {
        int origLen = len;
        if (b == null)
            return;
        if (len < 0)
            throw new IllegalArgumentException(
                    "length of the buffer cannot be negative");
        if (len == 0)
            return;
        boolean maxFull = false;
        if (closed) {
            if (ServletEngine._trace)
                JaguarServer.logError(
                        "writing to a closed ServletOutputStream", true);
        }
        else {
            if (maxBytes != -1) {
                if (bytesWritten >= maxBytes) {
                    do_bufferfull();
                    return;
                }
                // Example: with maxBytes 100, bytesWritten 90 and len 20, only 10 bytes are kept,
                // and after they are copied maxFull closes the stream.
                if (bytesWritten + len > maxBytes) {
                    maxFull = true;
                    len = maxBytes - bytesWritten;
                    origLen = len;
                }
            }
            if (_curbuf == null) {
                allocateNewBuffer();
            }
            int avail = bufferSize - bytesInBuffer;
            // Because the test is >=, an exact fit also takes this path, so a full array is set to
            // null rather than left with no space.
            if (len >= avail) {
                System.arraycopy(b, off, _curbuf, bytesInBuffer, avail);
                len -= avail;
                off += avail;
                if (len == 0) {
                    _curbuf = null;
                    bytesInBuffer = 0;
                    bytesWritten += origLen;
                    if (ServletEngine._trace)
                        JaguarServer.logError(
                                "Write " + origLen + " bytes", true);
                    if (maxFull) {
                        do_bufferfull();
                    }
                    return;
                }
                // The first new array is created here; the loop copies into it and sets it to
                // null, so each later pass allocates its own array.
                allocateNewBuffer();
                while (len >= bufferSize) {
                    if (_curbuf == null) {
                        allocateNewBuffer();
                    }
                    System.arraycopy(b, off, _curbuf, 0, bufferSize);
                    len -= bufferSize;
                    off += bufferSize;
                    _curbuf = null;
                    bytesInBuffer = 0;
                }
                if (len > 0) {
                    if (_curbuf == null) {
                        allocateNewBuffer();
                    }
                    System.arraycopy(b, off, _curbuf, 0, len);
                    bytesInBuffer = len;
                }
                bytesWritten += origLen;
                if (ServletEngine._trace)
                    JaguarServer.logError(
                            "Write " + origLen + " bytes", true);
                if (maxFull) {
                    do_bufferfull();
                }
                return;
            }
            System.arraycopy(b, off, _curbuf, bytesInBuffer, len);
            bytesInBuffer += len;
            bytesWritten += len;
            if (ServletEngine._trace)
                JaguarServer.logError(
                        "Write " + len + " bytes", true);
            if (maxFull) {
                do_bufferfull();
            }
        }
    }

    /**
     * Marking the stream closed makes every later write a no-op before the response is committed.
     */
    private void do_bufferfull() throws IOException {
        if (ServletEngine._trace)
            JaguarServer.logError("write passed content length(" + maxBytes + ") - close output stream", true);
        closed = true;
        res.commitResponse();
    }

    /**
     * Sends rowCount full arrays and then the partial one, cont being rowCount * bufferSize +
     * bytesInBuffer. Example: with 8192-byte arrays, 10000 buffered bytes give rowCount 1 and
     * bytesInBuffer 1808, so one full write and one 1808-byte write. bytesWritten is left
     * unchanged.
     */
    public void writeOut() throws IOException {
        // A null _curbuf means the last array is exactly full, so it is counted as a full row.
        if (_curbuf == null)
            ++rowCount;
        int cont = rowCount * bufferSize + bytesInBuffer;
        if (ServletEngine._trace)
            JaguarServer.logError(
                    "writeOut(): Writing " + cont + " bytes", true);
        for (int i = 0; i < rowCount; ++i) {
            conn.writeClient((byte[]) _buffers.elementAt(i), 0,
                    bufferSize);
        }
        if (bytesInBuffer != 0) {
            conn.writeClient(_curbuf, 0, bytesInBuffer);
        }
        // An empty body sends emptycontent instead, which is four CR LF pairs.
        if (cont == 0) {
            conn.writeClient(emptycontent, 0, emptycontent.length);
        }
        // Keeps only array 0 and reuses it as the current buffer for the next round of writes.
        for (int i = _buffers.size() - 1; i != 0; i--)
            _buffers.removeElementAt(i);
        _curbuf = (byte[]) _buffers.elementAt(0);
        rowCount = 0;
        bytesInBuffer = 0;
    }

    /**
     * Counts every byte accepted since init or reset, including bytes already sent by writeOut.
     */
    protected int count() {
        return bytesWritten;
    }

    /**
     * -1 means no limit. Bytes already written are not checked here; if they already meet len, the
     * next write closes the stream.
     */
    protected void setContentLength(int len) {
        maxBytes = len;
    }

    private void allocateNewBuffer() {
        _curbuf = new byte[bufferSize];
        _buffers.addElement(_curbuf);
        ++rowCount;
        bytesInBuffer = 0;
    }

    protected static final byte[] emptycontent = {
        (byte)'\r', (byte)'\n',
        (byte)'\r', (byte)'\n',
        (byte)'\r', (byte)'\n',
        (byte)'\r', (byte)'\n'
    };

    /**
     * Default array size; actualBufferSize holds the size of the largest array that setBufferSize
     * has allocated.
     */
    private int bufferSize = 8192;
    private int actualBufferSize;
    private int bytesInBuffer;
    private int bytesWritten;
    /**
     * -1 disables the content-length limit.
     */
    private int maxBytes = -1;

    private int MAX_ROW_COUNT = 100;
    /**
     * Index of the current array in _buffers, which is also the number of full arrays in front of
     * it.
     */
    private int rowCount;
    private Vector _buffers;
    private byte[] _curbuf;
}
