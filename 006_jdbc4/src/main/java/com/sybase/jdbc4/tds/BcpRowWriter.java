/*
 * Serializes bulk-copy rows one at a time into the TDS output stream. A lock scheme of 0 selects a
 * short layout with one-byte column offsets, and any other value selects a long layout with
 * two-byte offsets. For each row, fixed-length column bytes go into rowBuffer, while
 * variable-length data and the offset table go into varBuffer; inRowBuffer steers every low-level
 * write between the two. A finish step fills the reserved row header and sends both buffers, and
 * text/image data follows as separate records. Per-row state is reset after each write, so
 * startRow is called once per row in sequence.
 */
package com.sybase.jdbc4.tds;

import com.sybase.jdbc4.jdbc.SybBCP;

import java.io.CharConversionException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Calendar;

public class BcpRowWriter {
    /**
     * Zero selects the short row layout and any other value the long one, both at construction and
     * in startRow.
     */
    private int tableLockScheme;
    Calendar calendar = Calendar.getInstance();
    private SybBCP bcp = null;
    private TdsDataOutputStream stream = null;
    private int columnCount = -1;
    private final int byteRadix = 256;
    private final int initialOffset = 0;
    /**
     * Count of text/image placeholders written; writeTextImages stops scanning once it has sent
     * this many values.
     */
    private int textImageCount = 0;
    /**
     * Set by writeLongRow; while true, trimVarColumns leaves a single variable column in place
     * instead of zeroing the count.
     */
    private boolean inVarPass = false;
    /**
     * Short layout: the 256-byte chunk index (rowOffset / 256) of the last recorded offset,
     * cleared when the row's end offset is recorded.
     */
    private int prevChunkIndex = 0;
    private boolean skipLastColumn = false;
    /**
     * Short layout: one entry per 256-byte boundary crossed by a column offset, each holding
     * offsetCounter at that point; they are written in reverse ahead of the offset bytes.
     */
    private int[] pendingOffsets;
    /**
     * Offsets of the variable columns, filled from the last index downward by pushOffset, so the
     * first column's offset ends up last.
     */
    private int[] columnOffsets;
    private int pendingCount = 0;
    /**
     * One past the next slot in columnOffsets to fill; pushOffset pre-decrements it.
     */
    private int offsetIdx = 0;
    /**
     * One entry per text/image column, holding the offset value recorded for its 16-byte
     * placeholder; it is later sent as a short in that column's data record.
     */
    private int[] textImageLengths;
    private int textImageIdx = 0;
    private Object[] values;
    private int[] defaultMarkers;
    /**
     * Bytes and length of the column being processed; text/image columns get a 16-byte placeholder
     * here instead.
     */
    private byte[] currentValue = null;
    private int currentLength = 0;
    private int fixedLength;
    private int varColumnCount;
    /**
     * rowBuffer holds the reserved header, the fixed part and the trailing row-length short;
     * varBuffer holds variable data followed by the offset table.
     */
    private byte[] rowBuffer;
    private byte[] varBuffer;
    private int rowBufferPos;
    private int varBufferPos;
    protected byte[] padding = { 0, 0, 0, 0, 0, 0, 0, 0 };
    protected static final int byteMask = 255;
    protected static final long longByteMask = 255L;
    protected static final int shortHeaderSize = 4;
    protected static final int lengthPrefixSize = 2;
    protected static final int rowHeaderSize = 8;
    /**
     * Flat column metadata from the bulk-copy object, with intColArraySize ints per column.
     */
    private int[] intMda;
    private int lastIndex;
    private int currentType;
    private int currentStatus;
    private int intColArraySize;
    /**
     * Target of writeByte and writeBytes: true writes to rowBuffer, false to varBuffer.
     */
    private boolean inRowBuffer = false;
    private int varLength = 0;
    /**
     * Row offset where the next variable column's data starts; it begins right after the header
     * and fixed part and grows by each variable column's length.
     */
    private int rowOffset = 0;
    /**
     * Short layout: number of offsets recorded so far in the row; its value is copied into each
     * pending entry.
     */
    private int offsetCounter = 0;
    protected static final int flagSimple = 1;
    protected static final int flagPair = 2;
    protected static final int flagTriple = 3;
    protected static final int flagSix = 6;
    /**
     * Long layout: one flag per variable column, 1 when the column got a non-null value and left 0
     * otherwise; trailing zeros drive trimVarColumns.
     */
    private int[] varTypeSlots = null;
    /**
     * Taken from the bulk-copy object's _lastColumn, or set by allocTypeSlots from a column type
     * when not positive; only the listed codes enable slot tracking.
     */
    private int rowType = 0;
    private int slotIndex = 0;

    /**
     * bindSource runs first because both init methods read the bulk-copy object it stores.
     */
    public BcpRowWriter(final SybBCP sybbcp, final TdsDataOutputStream stream) throws SQLException, IOException {
        this.bindSource(sybbcp, stream);
        this.tableLockScheme = sybbcp.getTableLockScheme();
        if (this.tableLockScheme == 0) {
            this.initShortRow();
        }
        else {
            this.initLongRow();
        }
    }

    /**
     * rowBuffer holds the 8 header bytes plus the fixed part, plus 2 for the row-length short when
     * variable columns exist. Example: max row 600, fixed 100 and 3 variable columns give
     * rowBuffer 8+100+2 = 110 and varBuffer 600-100+3*2+1 = 507.
     */
    private void initLongRow() throws SQLException, IOException {
        this.columnCount = this.bcp.getColumnCount();
        this.fixedLength = this.bcp.getFixedColumnLengthTotal();
        // Also loads varColumnCount, which the size check below depends on.
        this.resetLongState();
        int n = 8 + this.fixedLength;
        if (this.varColumnCount > 0) {
            this.varBuffer = new byte[this.bcp.getMaxRowLength() - this.fixedLength + this.varColumnCount * 2 + 1];
            n += 2;
            this.rowOffset = 8 + this.fixedLength;
        }
        this.rowBuffer = new byte[n];
        this.intColArraySize = this.bcp.getIntCol_arraysize();
        this.rowType = this.bcp._lastColumn;
    }

    /**
     * The short layout reserves 4 header bytes, one offset byte per variable column plus one for
     * the end offset, and one pending byte per 256 bytes. Example: max 600, fixed 100 and 3
     * variable columns give varBuffer 500+3+2+1+1 = 507, rowBuffer 106 and 600/256+1 = 3 pending
     * slots.
     */
    private void initShortRow() throws SQLException, IOException {
        // Runs before the counts are read, so initOffsets below sets offsetIdx and the arrays for
        // the real variable column count.
        this.resetShortState();
        this.columnCount = this.bcp.getColumnCount();
        this.fixedLength = this.bcp.getFixedColumnLengthTotal();
        this.varColumnCount = this.bcp.getNumberVarColumns();
        int n = 4 + this.fixedLength;
        final int getMaxRowLength = this.bcp.getMaxRowLength();
        if (this.varColumnCount > 0) {
            final int n2 = getMaxRowLength - this.fixedLength;
            this.varBuffer = new byte[n2 + this.varColumnCount + 2 + n2 / 256 + 1];
            this.initOffsets(this.varColumnCount, getMaxRowLength / 256 + 1);
            n += 2;
            this.rowOffset = 4 + this.fixedLength;
        }
        this.rowBuffer = new byte[n];
        this.intColArraySize = this.bcp.getIntCol_arraysize();
    }

    /**
     * Caches the metadata array so that loadColumnMeta does not fetch it for each column.
     */
    public void bindSource(final SybBCP bcp, final TdsDataOutputStream stream) {
        this.bcp = bcp;
        this.stream = stream;
        this.intMda = this.bcp.getIntMDA();
    }

    /**
     * Per-row restart: writing resumes after the 4 header bytes, and variable offsets restart
     * right after the fixed part.
     */
    private void resetShortState() {
        this.rowBufferPos = 4;
        this.varBufferPos = 0;
        this.varLength = 0;
        this.offsetCounter = 0;
        this.rowOffset = 4 + this.fixedLength;
        this.pendingCount = 0;
        // the adjustment entries are counted up to the first zero, so none of the last row's may stay
        if (this.pendingOffsets != null) {
            java.util.Arrays.fill(this.pendingOffsets, 0);
        }
        // The short offset table has one slot more than there are variable columns, for the end
        // offset.
        this.offsetIdx = this.varColumnCount + 1;
        this.textImageIdx = 0;
    }

    /**
     * Rereads the variable column count after writeLongRow has lowered and reset it in the
     * bulk-copy object, and allocates fresh offsets and slots so one row's trimming does not reach
     * the next.
     */
    private void resetLongState() {
        this.rowBufferPos = 8;
        this.varBufferPos = 0;
        this.varLength = 0;
        this.offsetCounter = 0;
        this.rowOffset = 8 + this.fixedLength;
        this.varColumnCount = this.bcp.getNumberVarColumns();
        if (this.varColumnCount > 0) {
            this.offsetIdx = this.varColumnCount;
        }
        this.allocOffsets(this.offsetIdx);
        this.textImageIdx = 0;
        this.slotIndex = 0;
        this.varTypeSlots = null;
    }

    /**
     * Values and defaults must be byte arrays or null, since loadColumnValue casts them. The row
     * is written first and the state reset after, ready for the next call.
     */
    public void startRow(final Object[] values, final int[] defaultMarkers, final int[] array, final Calendar[] array2) throws SQLException, IOException {
        this.values = values;
        this.defaultMarkers = defaultMarkers;
        if (this.tableLockScheme == 0) {
            this.writeShortRow();
            this.resetShortState();
        }
        else {
            this.writeLongRow();
            this.resetLongState();
        }
    }

    /**
     * Example: with intColArraySize 10, column 2 reads its type from intMda[21] and its status
     * from intMda[26].
     */
    private void loadColumnMeta(final int n) {
        final int n2 = n * this.intColArraySize;
        this.currentType = this.intMda[1 + n2];
        this.currentStatus = this.intMda[6 + n2];
    }

    /**
     * A null value, whether supplied or default, gives a length of 0.
     */
    private void loadColumnValue(final int n) {
        this.loadColumnMeta(n);
        // -999 marks a column that takes its default value
        if (this.defaultMarkers[n] == -999) {
            this.currentValue = (byte[])this.bcp.getObjectDefaults(n);
        }
        else {
            this.currentValue = (byte[])this.values[n];
        }
        if (this.currentValue == null) {
            this.currentLength = 0;
        }
        else {
            this.currentLength = this.currentValue.length;
        }
    }

    /**
     * Reached only for status-1 or text columns; clearing inRowBuffer routes their bytes into
     * varBuffer.
     */
    private void prepareTextImage() {
        this.inRowBuffer = false;
        // text/image columns get a 16-byte placeholder in the row; their data is sent afterwards
        if (this.currentType == 35 || this.currentType == 34) {
            this.currentValue = new byte[this.currentLength = 16];
            ++this.textImageCount;
        }
    }

    /**
     * Fixed columns go straight into rowBuffer; status-1 or text columns go to varBuffer, each
     * with a two-byte offset. Then trailing empty variable columns are trimmed, the offsets follow
     * the data, the row length is stored after the fixed part, and finishLongRow fills the header.
     */
    private void writeLongRow() throws SQLException, IOException {
        // Stays true until the first variable column, so the slot array is allocated at most once
        // per row from a preset rowType.
        boolean b = true;
        this.inVarPass = true;
        for (int i = 0; i < this.columnCount; ++i) {
            this.loadColumnValue(i);
            this.inRowBuffer = true;
            if (this.currentStatus == 1 || this.isTextType()) {
                this.prepareTextImage();
                if (b && this.rowType > 0) {
                    if (this.varTypeSlots == null) {
                        this.varTypeSlots = this.allocTypeSlots(0);
                    }
                    b = false;
                }
                this.varLength += this.writeValue();
            }
            this.writeBytes(this.currentValue, 0, this.currentLength);
        }
        if (this.varColumnCount > 0) {
            this.trimVarColumns();
            this.realignOffsets();
            this.bcp.setNumberVarColumns(this.varColumnCount);
            this.varColumnCount = this.bcp.getNumberVarColumns();
        }
        // Example: fixed 100 and 2 variable columns holding 30 bytes give 6+2+100+30+4 = 142.
        final int n = 6 + ((this.varColumnCount == 0) ? 0 : 2) + this.fixedLength + this.varLength + this.varColumnCount * 2;
        if (this.varColumnCount > 0) {
            // The offsets go after the variable data in varBuffer, and the length short goes into
            // the 2 bytes after the fixed part.
            this.inRowBuffer = false;
            this.writeOffsets();
            this.inRowBuffer = true;
            this.writeShort(n);
        }
        this.finishLongRow(n);
        if (this.textImageCount > 0) {
            this.writeTextImages();
        }
        this.bcp.resetNumberVarColumns();
    }

    /**
     * Example: slots [1,0,1,0,0] drop the two trailing empty columns, so the count goes from 5 to
     * 3.
     */
    private void trimVarColumns() {
        int i = 0;
        if (this.varColumnCount <= 1) {
            if (!this.inVarPass) {
                this.varColumnCount = 0;
            }
            return;
        }
        switch (this.rowType) {
            case 34:
            case 35:
            case 37:
            case 38:
            case 39:
            case 106:
            case 108:
            case 109:
            case 110:
            case 111:
            case 123:
            case 147:
            case 187:
            case 188: {
                // drop trailing variable columns that received no value
                for (int n = this.varTypeSlots.length - 1; n >= 0 && this.varTypeSlots[n] <= 0; --n) {
                    ++i;
                }
                break;
            }
        }
        this.varColumnCount -= i;
    }

    /**
     * Returns the current array when there is at most one variable column. A positive rowType wins
     * over n; otherwise n becomes rowType. A zeroed array is allocated only for the listed codes.
     */
    private int[] allocTypeSlots(final int n) {
        if (this.varColumnCount <= 1) {
            return this.varTypeSlots;
        }
        int rowType = n;
        if (this.rowType > 0) {
            rowType = this.rowType;
        }
        else {
            this.rowType = rowType;
        }
        switch (rowType) {
            case 34:
            case 35:
            case 37:
            case 38:
            case 39:
            case 106:
            case 108:
            case 109:
            case 110:
            case 111:
            case 123:
            case 147:
            case 187:
            case 188: {
                this.varTypeSlots = new int[this.varColumnCount];
                break;
            }
        }
        return this.varTypeSlots;
    }

    /**
     * Marks the slot as filled when the value is non-null, otherwise just steps past it. It then
     * records the offset and advances rowOffset, and returns the length that is added to
     * varLength.
     */
    private int writeValue() throws SQLException, IOException {
        final int n = 0;
        if (this.currentValue != null) {
            if (this.varTypeSlots == null) {
                this.varTypeSlots = this.allocTypeSlots(this.currentType);
            }
            this.markSlot();
        }
        else {
            this.advanceSlot();
        }
        this.rowOffset += this.writeColumnHeader();
        return this.currentLength;
    }

    /**
     * An empty column gets 0x2000 set on its offset: rowOffset 140 (0x8C) is recorded as 0x208C.
     */
    private int writeColumnHeader() throws SQLException, IOException {
        final int n = 0;
        int currentLength;
        if (this.currentLength == 0) {
            currentLength = (this.rowOffset | 0x2000);
        }
        else {
            currentLength = this.rowOffset;
        }
        if (this.lastIndex != this.columnCount || !this.skipLastColumn) {
            this.recordTextImage(currentLength, this.currentLength, false);
        }
        return this.currentLength;
    }

    /**
     * markSlot and advanceSlot keep slotIndex in step with the order of the variable columns.
     */
    private void markSlot() {
        if (this.varColumnCount <= 1) {
            return;
        }
        switch (this.rowType) {
            case 34:
            case 35:
            case 37:
            case 38:
            case 39:
            case 106:
            case 108:
            case 109:
            case 110:
            case 111:
            case 123:
            case 147:
            case 187:
            case 188: {
                this.varTypeSlots[this.slotIndex++] = 1;
                break;
            }
        }
    }

    private void advanceSlot() {
        if (this.varColumnCount <= 1) {
            return;
        }
        switch (this.rowType) {
            case 34:
            case 35:
            case 37:
            case 38:
            case 39:
            case 106:
            case 108:
            case 109:
            case 110:
            case 111:
            case 123:
            case 147:
            case 187:
            case 188: {
                ++this.slotIndex;
                break;
            }
        }
    }

    /**
     * Same single pass as the long layout, but offsets are recorded as single bytes and the
     * 256-byte boundaries they cross are tracked separately.
     */
    private void writeShortRow() throws SQLException, IOException {
        for (int i = 0; i < this.columnCount; ++i) {
            this.loadColumnValue(i);
            this.inRowBuffer = true;
            if (this.currentStatus == 1 || this.isTextType()) {
                this.prepareTextImage();
                // Counted before the offset is recorded, so any pending entry created for this
                // column holds its 1-based position.
                ++this.offsetCounter;
                this.rowOffset += this.writeColumnOffset(false);
                this.varLength += this.currentLength;
            }
            this.writeBytes(this.currentValue, 0, this.currentLength);
        }
        // Example: fixed 100 and 2 variable columns holding 30 bytes give 2+100+(2+30+2+2) = 138;
        // each pending entry adds one more.
        int n = 2 + this.fixedLength + ((this.varColumnCount == 0) ? 0 : (2 + this.varLength + this.varColumnCount + 2));
        if (this.varColumnCount > 0) {
            // The closing call pushes the end offset of the variable data as the last table entry
            // and clears prevChunkIndex.
            ++this.offsetCounter;
            this.writeColumnOffset(true);
            n += this.countPending();
            this.inRowBuffer = false;
            this.writeOffsetTable();
            this.inRowBuffer = true;
            this.writeShort(n);
        }
        this.finishShortRow(n);
        if (this.textImageCount > 0) {
            this.writeTextImages();
        }
    }

    private boolean isTextType() {
        boolean b = false;
        switch (this.currentType) {
            case 34:
            case 35:
            case 37:
            case 39:
            case 225: {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * Sends the real data after the row; each value is reloaded because the row held only
     * placeholders. A record is a zero short, the type byte, 256 minus the 1-based column number
     * (255 for column 0), the recorded offset, a 4-byte length and the bytes.
     */
    private void writeTextImages() throws SQLException, IOException {
        int n = 0;
        for (int i = 0; i < this.columnCount && n != this.textImageCount; ++i) {
            this.loadColumnValue(i);
            if (this.currentValue != null) {
                switch (this.currentType) {
                    case 34:
                    case 35: {
                        // An empty value is replaced by a single space byte (32) with length 1.
                        if (this.currentLength == 0) {
                            (this.currentValue = new byte[1])[0] = 32;
                            this.currentLength = 1;
                        }
                        this.stream.writeShort(0);
                        this.stream.writeByte(this.currentType);
                        this.stream.writeByte(256 - (i + 1));
                        this.stream.writeShort(this.textImageLengths[n++]);
                        this.stream.writeInt(this.currentLength);
                        this.stream.write(this.currentValue);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Records rowOffset as the byte rowOffset % 256. Each 256-byte chunk crossed since the
     * previous offset adds one pending entry. Example: prevChunkIndex 0 and rowOffset 600 store
     * byte 88 and add two entries. With b true it records the end offset instead and clears
     * prevChunkIndex.
     */
    private int writeColumnOffset(final boolean b) throws SQLException, IOException {
        final int n = 0;
        if (!b) {
            final int n2 = this.rowOffset / 256;
            if (n2 > 0) {
                int n3;
                if (this.currentLength > 0) {
                    n3 = this.rowOffset;
                }
                else {
                    n3 = 0;
                }
                // Text/image bookkeeping gets the full offset, or 0 for an empty column.
                this.recordTextImage(this.rowOffset % 256, n3, true);
                int n4 = 0;
                if (n2 != this.prevChunkIndex) {
                    n4 = n2 - this.prevChunkIndex;
                    this.prevChunkIndex = n2;
                    do {
                        this.recordPendingOffset();
                    } while (--n4 > 0);
                }
            }
            else {
                int n5;
                if (this.currentLength > 0) {
                    n5 = this.rowOffset;
                }
                else {
                    n5 = 0;
                }
                this.recordTextImage(this.rowOffset, n5, false);
                int n6 = 0;
            }
        }
        else {
            final int n7 = this.rowOffset / 256;
            if (n7 > 0) {
                this.pushOffset(this.rowOffset % 256);
                int n8 = 0;
                if (n7 != this.prevChunkIndex) {
                    n8 = n7 - this.prevChunkIndex;
                    this.prevChunkIndex = n7;
                    do {
                        this.recordPendingOffset();
                    } while (--n8 > 0);
                }
            }
            else {
                this.pushOffset(this.rowOffset);
            }
            this.prevChunkIndex = 0;
        }
        return this.currentLength;
    }

    /**
     * Rewinds rowBufferPos to fill the 4 reserved header bytes with the length, the variable
     * column count and a zero byte, then sends rowBuffer up to its saved end and, if any variable
     * columns exist, varBuffer.
     */
    public void finishShortRow(final int n) throws SQLException, IOException {
        final int rowBufferPos = this.rowBufferPos;
        this.rowBufferPos = 0;
        this.writeShort(n);
        this.writeOffsetByte(this.varColumnCount);
        this.writeOffsetByte(0);
        this.stream.write(this.rowBuffer, 0, rowBufferPos);
        if (this.varColumnCount > 0) {
            this.stream.write(this.varBuffer, 0, this.varBufferPos);
        }
    }

    /**
     * Fills the 8 reserved header bytes with the length, two zero shorts and the variable column
     * count, then sends both buffers.
     */
    public void finishLongRow(final int n) throws SQLException, IOException {
        this.inRowBuffer = true;
        final int rowBufferPos = this.rowBufferPos;
        this.rowBufferPos = 0;
        this.writeShort(n);
        this.writeShort(0);
        this.writeShort(0);
        this.writeShort(this.varColumnCount);
        this.stream.write(this.rowBuffer, 0, rowBufferPos);
        if (this.varColumnCount > 0) {
            this.stream.write(this.varBuffer, 0, this.varBufferPos);
        }
    }

    private void initOffsets(final int n, final int n2) {
        this.offsetIdx = n + 1;
        this.columnOffsets = new int[this.offsetIdx];
        this.pendingOffsets = new int[n2];
        if (this.bcp.getTextImageCount() > 0) {
            this.textImageLengths = new int[this.bcp.getTextImageCount()];
        }
    }

    private void allocOffsets(final int n) {
        this.columnOffsets = new int[n];
        if (this.bcp.getTextImageCount() > 0) {
            this.textImageLengths = new int[this.bcp.getTextImageCount()];
        }
    }

    /**
     * Fills columnOffsets backward; pushing more offsets than there are slots throws
     * ArrayIndexOutOfBoundsException.
     */
    private void pushOffset(final int n) {
        this.columnOffsets[--this.offsetIdx] = n;
    }

    /**
     * For text/image columns with n2 > 0, stores n2 when b is set and n otherwise; it then pushes
     * n as the column offset unless there are no offset slots.
     */
    private void recordTextImage(final int n, final int n2, final boolean b) {
        if ((this.currentType == 35 || this.currentType == 34) && n2 > 0) {
            if (b) {
                this.textImageLengths[this.textImageIdx] = n2;
            }
            else {
                this.textImageLengths[this.textImageIdx] = n;
            }
            ++this.textImageIdx;
        }
        if (this.columnOffsets.length == 0) {
            return;
        }
        this.pushOffset(n);
    }

    private void recordPendingOffset() {
        this.pendingOffsets[this.pendingCount] = this.offsetCounter;
        ++this.pendingCount;
    }

    /**
     * Writes to the current buffer: the entry count byte, the pending entries in reverse, then the
     * offset bytes in array order, which is reverse column order.
     */
    private void writeOffsetTable() throws IOException {
        final int length = this.columnOffsets.length;
        if (length > 0) {
            this.writeByte((byte)length);
            if (this.pendingOffsets.length > 0) {
                this.writeDescriptors();
            }
            for (int i = 0; i < length; ++i) {
                this.writeOffsetByte(this.columnOffsets[i]);
            }
        }
    }

    /**
     * Each offset is written as a big-endian short.
     */
    private void writeOffsets() throws IOException {
        for (int length = this.columnOffsets.length, i = 0; i < length; ++i) {
            this.writeShort(this.columnOffsets[i]);
        }
    }

    private void writeDescriptors() throws IOException {
        for (int i = this.countPending() - 1; i >= 0; --i) {
            this.writeByte((byte)this.pendingOffsets[i]);
        }
    }

    /**
     * Offsets of trimmed trailing columns sit at the lowest indexes. Example: with 5 columns
     * trimmed to 3, indexes 2 to 4 are kept, holding columns 2, 1 and 0.
     */
    private void realignOffsets() throws IOException {
        final int getNumberVarColumns = this.bcp.getNumberVarColumns();
        if (getNumberVarColumns != this.varColumnCount && this.varColumnCount != 0) {
            final int[] columnOffsets = new int[this.varColumnCount];
            System.arraycopy(this.columnOffsets, getNumberVarColumns - this.varColumnCount, columnOffsets, 0, this.varColumnCount);
            this.columnOffsets = columnOffsets;
        }
    }

    /**
     * Counts entries up to the first zero; each entry holds an offsetCounter value of at least 1.
     */
    private int countPending() throws IOException {
        int n = 0;
        if (this.pendingOffsets[0] == 0) {
            return n;
        }
        for (int length = this.pendingOffsets.length, i = 0; i < length && this.pendingOffsets[i] != 0; ++i, ++n) {}
        return n;
    }

    /**
     * Big-endian: 0x1234 is written as 0x12 then 0x34.
     */
    private final void writeShort(final int n) throws IOException {
        this.writeByte((byte)(n >>> 8 & 0xFF));
        this.writeByte((byte)(n >>> 0 & 0xFF));
    }

    private final void writeByte(final byte b) throws IOException {
        if (this.inRowBuffer) {
            this.rowBuffer[this.rowBufferPos++] = b;
        }
        else {
            this.varBuffer[this.varBufferPos++] = b;
        }
    }

    private final void writeOffsetByte(final int n) throws IOException {
        this.writeByte((byte)n);
    }

    /**
     * The source is always read from index 0; a zero-length copy reaches varBuffer only when n2 >
     * 0.
     */
    private final void writeBytes(final byte[] array, final int n, final int n2) {
        if (this.inRowBuffer) {
            System.arraycopy(array, 0, this.rowBuffer, this.rowBufferPos, n2);
            this.rowBufferPos += n2;
        }
        else if (n2 > 0) {
            System.arraycopy(array, 0, this.varBuffer, this.varBufferPos, n2);
            this.varBufferPos += n2;
        }
    }

    /**
     * Converts the string through the charset converter of the stream's TDS connection; null is
     * returned as null.
     */
    protected byte[] encodeString(final String s) throws CharConversionException {
        if (s == null) {
            return null;
        }
        return this.stream._tds._charsetConverter.fromUnicode(s);
    }
}
