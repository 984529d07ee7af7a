/*
 * Turns one row of bound values at a time into a bcp row image and writes it to a
 * TdsDataOutputStream. The constructor reads the table's lock scheme from SybBCP and picks one of
 * two row layouts. Scheme 0 uses a 4-byte header and one-byte offsets kept modulo 256, with a
 * per-page count table. Any other scheme uses an 8-byte header and two-byte offsets, and trailing
 * null variable columns are trimmed. For each bindParams call, every column is loaded from the
 * flattened metadata table into per-column fields and a single reused TdsParam, converted, and
 * written into the fixed or the variable buffer as fixedMode selects; both buffers are then
 * flushed behind a header, followed by any text or image values. Row positions are reset after
 * each row, so one row is built at a time.
 */
package com.sybase.jdbc4.tds;

import com.sybase.jdbc4.jdbc.Convert;
import com.sybase.jdbc4.jdbc.DateObject;
import com.sybase.jdbc4.jdbc.ErrorMessage;
import com.sybase.jdbc4.jdbc.ParamManager;
import com.sybase.jdbc4.jdbc.SybBCP;
import com.sybase.jdbc4.utils.Debug;

import java.io.CharConversionException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.MalformedInputException;
import java.nio.charset.UnmappableCharacterException;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;

/**
 * Handles conversion and output of data by the bcp protocol. Prepares data structures for tds output.
 */
public class TdsParamWriter extends Token
{
    /**
     * Table lock scheme from SybBCP. A value of 0 selects the initUnlocked/writeRowUnlocked
     * layout, and any other value the locked layout, for every row this writer builds.
     */
    private int lockScheme;
    Calendar calendar = Calendar.getInstance();
    private SybBCP bcp = null;
    private TdsDataOutputStream output = null;
    private int columnCount = -1;
    /**
     * Page size for the unlocked layout. Offsets at or past 256 are stored as rowOffset % 256, and
     * each page crossed adds an entry to offsets.
     */
    private final int byteRange = 256;
    private final int OFF_NONE = 0;
    private final int OFF_ONE = 1;
    private int textImageCount = 0;
    /**
     * Set by computeByteLength in locked schemes. trimVarCount drops a lone variable column only
     * while this is still false; the per-row resets leave it as it is.
     */
    private boolean varLengthSeen = false; // did we see a varchar column
    private int pageCount = 0;
    private byte tempBytes[] = null;
    /**
     * Together with the column number, decides in writeParamData whether an offset is recorded.
     * While it is false, every column's offset is recorded.
     */
    private boolean allColumnsFlag = false;
    private int offsets[]; // per page
    private int varOffsets[]; // varchar/lob
    /**
     * Next free entry in offsets. resetForRow sets it back to 0 and zeroes the array, so
     * countOffsets stops at the first unused entry.
     */
    private int offsetIndex = 0; // current byte offset table
    /**
     * Index just above the next free varOffsets slot. Offsets are stored by pre-decrement, so the
     * first variable column lands in the highest slot and the array ends up in reverse column
     * order.
     */
    private int slotIndex = 0;
    /**
     * One entry per text or image value, sized from bcp.getTextImageCount. recordOffset fills it
     * in column order and writeBlobs reads it in the same order.
     */
    private int textImageLengths[];
    private int textImageIndex = 0;
    /**
     * The arrays given to bindParams, indexed by column position. A type of -999 in paramTypes
     * makes loadParam take the bcp defaults for that column instead.
     */
    private Object paramValues[];
    private int paramTypes[];
    private int paramScales[];
    private Calendar paramCalendars[];
    /**
     * Total width of the fixed columns. Buffer sizes, the starting rowOffset and rowLength all
     * derive from it, so both init paths set it before the row state is built.
     */
    private int fixedLength;
    private int varColumnCount;
    /**
     * Holds the reserved header bytes, the fixed column data and, when variable columns exist, a
     * trailing two-byte row length. flushRow or flushRowTrailer later writes the header over its
     * first bytes.
     */
    private byte fixedBuffer[];
    /**
     * Holds the variable column data followed by the offset table. It is allocated only when the
     * table has variable columns.
     */
    private byte varBuffer[];
    /**
     * Starts past the reserved header: 4 in the unlocked layout, 8 in the locked one.
     */
    private int fixedPos;
    private int varPos;
    protected byte decimalBuffer[] = { // for DECIMAL->LONG conversions
            0, 0, 0, 0, 0, 0, 0, 0 };
    protected final static int byteMask = 0x000000ff;
    protected final static long longByteMask = 0x00000000000000ffL;
    protected final static int intSize = 4;
    protected final static int shortSize = 2;
    protected final static int longSize = 8;
    /**
     * Flattened per-column metadata from bcp.getIntMDA. The nine attributes of column n start at n
     * * rowArraySize and are read by loadColumnAttrs.
     */
    private int mdaTable[];
    /**
     * The fields from here to defaultType describe the current column only. loadColumnAttrs
     * overwrites them for each column, and writeValueLength and convertSqlType may change tdsType
     * while that column is being written.
     */
    private int columnNumber;
    private int tdsType;
    private int sourceType;
    private int byteLength;
    private int precision;
    private int scale;
    private int usageFlag;
    private int paramMode;
    private int defaultType;
    /**
     * Stride between columns in mdaTable.
     */
    private int rowArraySize;
    private ParamManager paramManager;
    /**
     * Parameter slot 0 of the bcp's ParamManager, reused for every column. loadParam refills it
     * and bindParams clears it after each row.
     */
    private TdsParam param = null;
    /**
     * Routes writeByte and writeBytesRange. When true, bytes go to fixedBuffer at fixedPos; when
     * false, to varBuffer at varPos.
     */
    private boolean fixedMode = false;
    /**
     * Sum of the variable column byte counts from computeByteLength for the current row; it feeds
     * rowLength.
     */
    private int dataLength = 0;
    // [0] tds type, [1] length, [2] precision, [3] scale
    private int paramAttrs[];
    /**
     * Row-relative position where the next variable value starts, beginning just after the fixed
     * part (fixedLength + 4 or + 8). Each variable column advances it by its computed length, and
     * its value is what goes into the offset table.
     */
    private int rowOffset = 0;
    /**
     * Number of variable columns seen so far in the unlocked row, null ones included. It is
     * recorded into offsets at each page crossing.
     */
    private int valueCount = 0;
    /**
     * These flags are copied from the Tds object when the writer is built. They steer
     * convertSqlType, padEmptyString and convertUnicode for every row.
     */
    private boolean serverDateData = false;
    private boolean extendedFlag = false;
    private boolean bigDateTimeFlag = false;
    private boolean unicharEnabled = false;
    private boolean usingCheckingConverter = false;
    private boolean columnStatusFlag = false;
    /**
     * When set, loadColumnAttrs turns a paramMode of 1 into 0.
     */
    private boolean userIdentity = false;
    protected static final int OFF_ZERO = 0;
    protected static final int OFF_ONE_BYTE = 1;
    protected static final int OFF_TWO = 2;
    protected static final int OFF_THREE = 3;
    protected static final int OFF_FOUR = 4;
    protected static final int OFF_LIMIT = 2048;
    protected static final int ARG_ZERO = 0;
    protected static final int ARG_ONE = 1;
    protected static final int ARG_TWO = 2;
    protected static final int ARG_THREE = 3;
    protected static final int ARG_FOUR = 4;
    protected static final int ARG_FIVE = 5;
    protected static final int ARG_SIX = 6;
    protected static final int ARG_SEVEN = 7;
    protected static final int ARG_EIGHT = 8;
    // lob flags, 1 marks a varchar column with a value, 0 a null one
    private int lobFlags[] = null;
    /**
     * A tds type remembered across rows. It comes from bcp._lastColumn in the locked path, or else
     * from the first non-null variable column via allocLobArray. The lob flag methods act only
     * when it is one of the types they list.
     */
    private int lastColumnType = 0;
    /**
     * Next lobFlags entry, one per variable column in column order; resetVarRow puts it back to 0.
     */
    private int lobFlagIndex = 0;

    /**
     * Constructor, called prior to binding parameters.
     *
     * @param bcp the instance of the bcp object.
     * @param output the instance of the tds data stream object.
     * @throws SQLException
     * @throws IOException
     */
    public TdsParamWriter(SybBCP bcp, TdsDataOutputStream output) throws SQLException, IOException
    {
        // bindSources must run first, because lockScheme and every init step read this.bcp and
        // this.output.
        bindSources(bcp, output);
        this.lockScheme = this.bcp.getTableLockScheme();
        if (lockScheme == 0) {
            initUnlocked();
        } else {
            initLocked();
        }
    }

    private void initLocked() throws SQLException, IOException
    {
        // peek at tds to get environment
        Tds tds = this.output._tds;
        // Capabilities are read from the Tds object behind the output stream. Property 52 is read
        // as a boolean into extendedFlag, and a failure there is passed to raiseIOECheckDead.
        serverDateData = tds.serverAcceptsDateData();
        bigDateTimeFlag = tds.serverAcceptsBigDateTimeData();
        unicharEnabled = tds.isUnicharEnabled();
        usingCheckingConverter = tds._usingCheckingConverter;
        columnStatusFlag = tds.serverAcceptsColumnStatusByte();
        try {
            extendedFlag = tds.getSybProperty().getBoolean(52);
        } catch (SQLException ez) {
            ErrorMessage.raiseIOECheckDead(ez);
        }
        this.columnCount = bcp.getColumnCount();
        // The calendar is cloned so the DateObject conversions of this writer use their own
        // instance.
        calendar = (Calendar) calendar.clone();
        this.fixedLength = bcp.getFixedColumnLengthTotal();
        // varcolumncount with integers
        resetVarRow();
        // Eight bytes are reserved at the front for the four shorts of flushRowTrailer's header.
        // Two more hold the row length written after the fixed data when variable columns exist.
        // Example: fixedLength 10 with variable columns gives 20 bytes and a rowOffset of 18.
        int fixedAlloc = fixedLength + 8;
        if (this.varColumnCount > 0) {
            // Room for the variable data (the maximum row length less the fixed part), two bytes
            // per offset entry and one spare. Example: max row 50, fixed 10 and 3 variable columns
            // give 40 + 6 + 1 = 47.
            this.varBuffer = new byte[bcp.getMaxRowLength() - fixedLength + this.varColumnCount * 2 + 1];
            fixedAlloc += 2;
            this.rowOffset = fixedLength + 8;
        }
        this.fixedBuffer = new byte[fixedAlloc];
        this.rowArraySize = bcp.getIntCol_arraysize();
        this.paramManager = bcp.getParamManager();
        // Creates parameter 1 so that _params[0] exists; that one TdsParam is then reused for
        // every column.
        this.paramManager.doSetParam(1, 0, null, 0);
        this.param = (TdsParam) this.paramManager._params[0];
        this.paramAttrs = new int[4];
        userIdentity = bcp.getUserDefinedIdentity();
        // A positive value lets writeRowLocked create lobFlags at the first variable column of
        // each row.
        lastColumnType = bcp._lastColumn;
    }

    private void initUnlocked() throws SQLException, IOException
    {
        // resetForRow runs before fixedLength and varColumnCount are known, so its rowOffset of 4
        // is replaced below when variable columns exist. bindParams calls it again after each row,
        // when the real values are in place.
        resetForRow();
        Tds tds = this.output._tds;
        serverDateData = tds.serverAcceptsDateData();
        bigDateTimeFlag = tds.serverAcceptsBigDateTimeData();
        unicharEnabled = tds.isUnicharEnabled();
        usingCheckingConverter = tds._usingCheckingConverter;
        columnStatusFlag = tds.serverAcceptsColumnStatusByte();
        try {
            extendedFlag = tds.getSybProperty().getBoolean(52);
        } catch (SQLException ez) {
            ErrorMessage.raiseIOECheckDead(ez);
        }
        this.columnCount = bcp.getColumnCount();
        calendar = (Calendar) calendar.clone();
        this.fixedLength = bcp.getFixedColumnLengthTotal();
        this.varColumnCount = bcp.getNumberVarColumns();
        // Four header bytes: flushRow writes a short row length, a one-byte variable column count
        // and a zero byte.
        int fixedAlloc = fixedLength + 4;
        if (this.varColumnCount > 0) {
            int varlen = bcp.getMaxRowLength() - fixedLength;
            // Variable data plus one byte per offset, two extra bytes, one byte per 256-byte page
            // and one spare. Example: max row 600, fixed 100 and 3 variable columns give 500 + 3 +
            // 2 + 1 + 1 = 507.
            this.varBuffer = new byte[varlen + this.varColumnCount + 2 + (varlen / 256) + 1];
            int rowz = bcp.getMaxRowLength();
            // One page entry per 256 bytes of the maximum row, plus one; a 600-byte row gets 3
            // entries. varOffsets gets varColumnCount + 1 slots.
            allocArrays(this.varColumnCount, (rowz / 256) + 1); // arrays
            fixedAlloc += 2;
            this.rowOffset = fixedLength + 4;
        }
        this.fixedBuffer = new byte[fixedAlloc];
        this.rowArraySize = bcp.getIntCol_arraysize();
        this.paramManager = bcp.getParamManager();
        this.paramManager.doSetParam(1, 0, null, 0);
        this.param = (TdsParam) this.paramManager._params[0];
        this.paramAttrs = new int[4];
        userIdentity = bcp.getUserDefinedIdentity();
    }

    public void bindSources(SybBCP bcp, TdsDataOutputStream output)
    {
        this.bcp = bcp;
        this.output = output;
        mdaTable = this.bcp.getIntMDA();
    }

    /**
     * Prepares the unlocked layout for the next row. Positions go back to just after the 4-byte
     * header, and slotIndex goes to varColumnCount + 1 so the extra slot for the end-of-data
     * offset is filled again.
     */
    private void resetForRow()
    {
        this.fixedPos = 4;
        this.varPos = 0;
        this.dataLength = 0;
        this.valueCount = 0;
        this.rowOffset = fixedLength + 4;
        this.offsetIndex = 0;
        // the page entries are counted up to the first zero, so none of the last row's may stay
        if (this.offsets != null) {
            java.util.Arrays.fill(this.offsets, 0);
        }
        this.slotIndex = varColumnCount + 1;
        this.textImageIndex = 0;
    }

    /**
     * Prepares the locked layout for the next row. It allocates a fresh varOffsets sized from
     * bcp's count, which writeRowLocked restored with resetNumberVarColumns, and drops lobFlags,
     * so trimming done in one row does not carry into the next.
     */
    private void resetVarRow()
    {
        this.fixedPos = 8;
        this.varPos = 0;
        this.dataLength = 0;
        this.valueCount = 0;
        this.rowOffset = fixedLength + 8;
        this.varColumnCount = bcp.getNumberVarColumns(); // until we know the real count
        if (this.varColumnCount > 0) {
            // With no variable columns slotIndex stays 0. That gives an empty varOffsets, which
            // recordOffset then skips.
            this.slotIndex = varColumnCount;
        }
        allocOffsets(slotIndex);
        this.textImageIndex = 0;
        this.lobFlagIndex = 0;
        this.lobFlags = null;
    }

    /**
     * Binds a row of values and writes it into the row buffers. Values are mapped by index to the metadata array of the bcp object.
     * <p>
     * This can be called repeatedly as user fills up batches.
     *
     * @param values the array of values.
     * @param types the array of types.
     * @param scales the array of scale values.
     * @param calendars not used.
     * @throws SQLException
     * @throws IOException
     */
    public void bindParams(Object values[], int types[], int scales[], Calendar calendars[]) throws SQLException, IOException
    {
        // The arrays are kept by reference and read column by column during the write below.
        this.paramValues = values;
        this.paramTypes = types;
        this.paramScales = scales;
        this.paramCalendars = calendars;
        // Each call writes one whole row to the output right away. The reset that follows clears
        // the row positions, and param.clear(true) empties the shared parameter before the next
        // row.
        if (lockScheme == 0) {
            writeRowUnlocked();
            resetForRow();
        } else {
            writeRowLocked();
            resetVarRow();
        }
        this.param.clear(true);
    }

    private void writeNullValue() throws IOException
    {
        // Fills the column's full width with zero bytes so the fixed part keeps its length. Widths
        // 2, 4 and 8 use the sized writers, any other width writes byteLength single zero bytes,
        // and a width of 0 writes nothing.
        switch (this.byteLength) {
            case shortSize:
                writeShort(0);
                break;
            case intSize:
                writeInt(0);
                break;
            case longSize:
                writeLong(0L);
                break;
            default:
                for (int idx = 0; idx < this.byteLength; ++idx) {
                    writeByteValue(0);
                }
                break;
        }
    }

    // writes a value of the fixed part of the row, padded to the column length
    private void writeTypedValue() throws SQLException, IOException
    {
        this.fixedMode = true;
        int idx = 0;
        // convertValue first turns the bound value into the Java type that the column's tds type
        // expects, before anything goes into fixedBuffer.
        convertValue();
        switch (this.tdsType) {
            case 45:
                // prepareValue sets paramAttrs[1] to the value's byte length, capped at
                // byteLength, and the shortfall is padded with zero bytes. Example: an 8-byte
                // column given 5 bytes gets 3 zeros.
                this.prepareValue();
                int cnt = (this.byteLength - this.writeValueLength());
                if (cnt > 0) {
                    for (idx = 0; idx < cnt; ++idx) {
                        this.writeByteValue(0);
                    }
                }
                break;
            case 47:
                // Same as above but padded with spaces, so a 10-byte column given the 3 bytes of
                // "abc" ends with 7 spaces.
                this.prepareValue();
                cnt = (this.byteLength - this.writeValueLength());
                if (cnt > 0) {
                    for (idx = 0; idx < cnt; ++idx) {
                        this.writeByteValue(' ');
                    }
                }
                break;
            case 48:
            case 52:
            case 56:
            case 63:
            case 65:
            case 66:
            case 67:
            case 191:
                // With paramMode 1 these columns are written as byteLength zero bytes whatever the
                // bound value. Otherwise the converted value is written at the column width.
                if (this.paramMode == 1) {
                    this.writeNullValue();
                } else {
                    this.writeValueLength();
                }
                break;
            case 60:
            case 122:
                // convert to same length
                String val = Convert.objectToString(this.param._inValue);
                // The decimal text is scaled by 10000, rounded and stored as a 4- or 8-byte
                // integer, so "12.3456" becomes 123456. Widths other than 4 and 8 write nothing.
                if (this.byteLength == intSize) {
                    int move = (int) Math.round(10000 * new Double(val).doubleValue());
                    this.writeInt(new Integer(move));
                } else if (this.byteLength == longSize) {
                    long move = Math.round(10000 * new Double(val).doubleValue());
                    this.writeLong(new Long(move).longValue());
                }
                break;
            case 225:
                // Any bytes between the returned count and byteLength are filled with two-byte
                // units that hold a space.
                cnt = this.writeValueLength();
                int units = (this.byteLength - cnt) / 2;
                for (idx = 0; idx < units; ++idx) {
                    this.writeShort(' ');
                }
                break;
            default:
                this.writeValueLength();
                break;
        }
    }

    /**
     * Gets the attributes for a column from the MDA table.
     *
     * @param column the column number being processed.
     */
    private void loadColumnAttrs(int column)
    {
        // The metadata table is flat with a stride of rowArraySize. Column 2 with a stride of 9
        // reads entries 18 to 26, so the stride must be at least 9.
        int offset = column * this.rowArraySize;
        this.columnNumber = this.mdaTable[offset + 0];
        this.tdsType = this.mdaTable[offset + 1];
        this.sourceType = this.mdaTable[offset + 2];
        this.byteLength = this.mdaTable[offset + 3];
        this.precision = this.mdaTable[offset + 4];
        this.scale = this.mdaTable[offset + 5];
        this.usageFlag = this.mdaTable[offset + 6];
        this.paramMode = this.mdaTable[offset + 7];
        // userIdentity overrides paramMode 1, so such columns are then written from the bound
        // value instead of zeros.
        if (userIdentity && this.paramMode == 1) {
            this.paramMode = 0;
        }
        this.defaultType = this.mdaTable[offset + 8];
    }

    /**
     * Loads an instance of the param object from the current column.
     *
     * @param index
     */
    private void loadParam(int index)
    {
        loadColumnAttrs(index); // refresh for param type
        // The param object is shared by all columns, and convertValue and convertStringValue build
        // the encoded strings only while _cvtString is null. Clearing both caches keeps the next
        // conversion from reusing the previous column's bytes.
        this.param._cvtString = null;
        this.param._parameterAsAString = null;
        // -999 marks a column the caller left unbound; its type, value and scale come from the bcp
        // defaults for that index.
        if (this.paramTypes[index] == -999) {
            this.param._sqlType = bcp.getTypesDefaults(index);
            this.param._inValue = bcp.getObjectDefaults(index);
            this.param._scale = bcp.getScaleDefaults(index);
        } else {
            this.param._sqlType = this.paramTypes[index];
            this.param._inValue = this.paramValues[index];
            this.param._scale = this.paramScales[index];
        }
    }

    /**
     * Builds one row in the locked layout: fixed data and offsets into the two buffers, then the
     * header, the buffers and any text or image values out to the stream.
     */
    private void writeRowLocked() throws SQLException, IOException
    {
        // firstLob limits the lobFlags setup to once per row, at the first variable column, using
        // the type remembered in lastColumnType.
        boolean firstLob = true;
        for (int col = 0; col < this.columnCount; ++col) {
            this.loadParam(col);
            // Variable columns (usageFlag 1, or one of the isByteType types) go to varBuffer with
            // an offset entry each, even when null. Fixed columns are written only when paramMode
            // is 1 or a value is bound; otherwise nothing is written for them.
            if (this.usageFlag == 1 || this.isByteType()) {
                if (firstLob && this.lastColumnType > 0) {
                    if (this.lobFlags == null) {
                        this.lobFlags = this.allocLobArray(0);
                    }
                    firstLob = false;
                }
                this.prepareValue();
                // writeParam records the offset and advances rowOffset, and its return value is
                // the byte count added to dataLength. The value bytes follow only when the value
                // is non-null.
                this.dataLength += this.writeParam();
                if (this.param._inValue != null) {
                    this.writeValueOnly();
                }
            } else if (this.paramMode == 1 || this.param._inValue != null) {
                this.writeTypedValue();
            }
        }
        // Trailing null variable columns are removed from the count and from varOffsets, and bcp
        // is given the reduced count. resetNumberVarColumns at the end restores it for the next
        // row.
        if (this.varColumnCount > 0) { // skipped columns
            this.trimVarCount(); // trim trailing null columns
            this.trimOffsets(); // offset array is var column count bytes
            bcp.setNumberVarColumns(varColumnCount);
            varColumnCount = bcp.getNumberVarColumns();
        }
        // Six bytes beyond the fixed part, two for the trailing row length when variable columns
        // exist, the fixed and variable data, and two bytes per offset. Example: fixed 10, data 7
        // and 2 variable columns give 6 + 2 + 10 + 7 + 4 = 29.
        int rowLength = 6 + (this.varColumnCount == 0 ? 0 : 2) + this.fixedLength + this.dataLength + this.varColumnCount * 2;
        if (this.varColumnCount > 0) {
            this.fixedMode = false;
            // The offsets go into varBuffer after the data. The row length then goes into
            // fixedBuffer after the fixed columns, which is what the two extra bytes allocated in
            // initLocked are for.
            this.writeOffsetsAll();
            this.fixedMode = true;
            this.writeShort(rowLength);
        }
        this.flushRowTrailer(rowLength);
        // Text and image bytes are sent after the row itself; the row holds only their
        // placeholders and offsets.
        if (this.textImageCount > 0) {
            this.writeBlobs();
        }
        this.bcp.resetNumberVarColumns();
    }

    /**
     * Lowers varColumnCount by the number of trailing entries in lobFlags that are 0 or less;
     * flags [1, 0, 0] with 3 columns leave 1. With one column or none, the count becomes 0 only
     * while no variable value has been seen. For a lastColumnType outside the list, nothing is
     * trimmed.
     */
    private void trimVarCount()
    {
        int trims = 0;
        if (this.varColumnCount <= 1) {
            if (!this.varLengthSeen) {
                this.varColumnCount = 0;
            }
            return;
        }
        switch (this.lastColumnType) {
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
            case 188:
                for (int idx = this.lobFlags.length - 1; idx >= 0 && this.lobFlags[idx] <= 0; --idx) {
                    ++trims;
                }
                break;
            default:
                break;
        }
        this.varColumnCount -= trims;
    }

    // maintain a flag array for varchar columns, so trailing null columns can be trimmed
    private int[] allocLobArray(int type)
    {
        // Tracking needs at least two variable columns. With fewer, lobFlags is returned as it is
        // and may stay null, and markLobFlag and skipLobFlag also return early in that case.
        if (this.varColumnCount <= 1) {
            return this.lobFlags;
        }
        // The first type passed in is remembered for later rows, so each later call uses that type
        // rather than its argument.
        if (this.lastColumnType > 0) {
            type = this.lastColumnType; // recall (rows 1-n)
        } else {
            this.lastColumnType = type; // remember here
        }
        switch (type) {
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
            case 188:
                // One flag per variable column, all 0 until markLobFlag sets one.
                this.lobFlags = new int[this.varColumnCount];
                break;
            default:
                break;
        }
        return lobFlags;
    }

    private int writeParam() throws SQLException, IOException
    {
        int paramLength = 0;
        if (this.param._inValue != null) {
            // lobFlags is created from this column's type when no earlier step made it. A null
            // value only advances the flag index, leaving a 0 that trimVarCount can count.
            if (this.lobFlags == null) {
                this.lobFlags = this.allocLobArray(this.tdsType);
            }
            paramLength = this.computeByteLength(); // text stuff for varchar
            this.markLobFlag();
        } else {
            this.skipLobFlag();
        }
        this.rowOffset += this.writeParamData();
        return paramLength;
    }

    private int writeParamData() throws SQLException, IOException
    {
        int paramLength = 0;
        paramLength = this.computeLength();
        int start = this.rowOffset;
        // Bit 0x2000 marks a zero-length entry. A null value at row offset 30 is recorded as 30 |
        // 0x2000 = 8222, and rowOffset does not move.
        if (paramLength == 0) { // flag for a zero length value
            start |= 0x2000;
        }
        // The offset is left out only for the column numbered columnCount while allColumnsFlag is
        // set; in every other case it goes into varOffsets.
        if (this.columnNumber != this.columnCount || !this.allColumnsFlag) {
            this.recordOffset(start, paramLength, false);
        }
        return paramLength;
    }

    /**
     * Sets the next flag to 1 for a non-null variable value. Together with skipLobFlag it consumes
     * one flag per variable column, in column order.
     */
    private void markLobFlag()
    {
        if (this.varColumnCount <= 1) {
            return;
        }
        switch (this.lastColumnType) {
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
            case 188:
                this.lobFlags[this.lobFlagIndex++] = 1;
                break;
            default:
                break;
        }
    }

    /**
     * Advances past a null variable column, leaving its flag at 0. Unlike markLobFlag, it also
     * advances while lastColumnType is still 0, so null columns before the first typed value keep
     * their positions.
     */
    private void skipLobFlag()
    {
        if (this.varColumnCount <= 1) {
            return;
        }
        switch (this.lastColumnType) {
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
            case 188:
            case 0:
                ++this.lobFlagIndex;
                break;
            default:
                break;
        }
    }

    /**
     * Builds one row in the unlocked layout, where offsets are single bytes and page crossings are
     * counted in offsets.
     */
    private void writeRowUnlocked() throws SQLException, IOException
    {
        for (int col = 0; col < this.columnCount; ++col) {
            this.loadParam(col);
            // Every variable column gets an offset entry through writeVarParam, null or not. Fixed
            // columns are written only when paramMode is 1 or a value is bound.
            if (this.usageFlag == 1 || this.isByteType()) {
                this.prepareValue();
                this.dataLength += this.writeVarParam();
                if (this.param._inValue != null) {
                    this.writeValueOnly();
                }
            } else if (this.paramMode == 1 || this.param._inValue != null) {
                this.writeTypedValue();
            }
        }
        int rowLength = 2 + this.fixedLength;
        // Example: fixed 10, data 7 and 3 variable columns give 2 + 10 + (2 + 7 + 3 + 2) = 26,
        // before the page entries are added.
        rowLength += this.varColumnCount == 0 ? 0 : 2 + this.dataLength + this.varColumnCount + 2; // length + offset array
        if (this.varColumnCount > 0) {
            // The closing offset counts as one more value. writeRowPages(true) pushes the
            // end-of-data position into the extra slot and records any page crossing, and each
            // page entry adds one byte to rowLength.
            ++this.valueCount;
            this.writeRowPages(true);
            rowLength += this.countOffsets();
            this.fixedMode = false;
            // writeOffsets appends the count, the page entries and the offsets to varBuffer; the
            // row length is then appended to the fixed part.
            this.writeOffsets();
            this.fixedMode = true;
            this.writeShort(rowLength);
        }
        this.flushRow(rowLength);
        if (this.textImageCount > 0) {
            this.writeBlobs();
        }
    }

    /**
     * These types take the variable-data path in both row writers even when usageFlag is not 1.
     */
    private boolean isByteType()
    {
        switch (this.tdsType) {
            case 34:
            case 35:
            case 37:
            case 39:
            case 225:
                return true;
            default:
                return false;
        }
    }

    private void writeValueOnly() throws SQLException, IOException
    {
        // Variable values go to varBuffer.
        this.fixedMode = false;
        switch (this.tdsType) {
            case 34:
            case 35:
                if (this.param._inValue != null) {
                    // Text and image columns get 16 zero bytes in the row; their contents are sent
                    // later by writeBlobs.
                    this.writeLong(0L);
                    this.writeLong(0L);
                }
                break;
            case 38:
            case 68:
            case 106:
            case 108:
            case 109:
            case 111:
            case 123:
            case 147:
            case 187:
            case 188:
                // These types are converted first and then fall through to the default write;
                // other types are written as already prepared.
                this.convertValue();
            default:
                this.writeValueLength();
                break;
            case 110: {
                // Scaled by 10000 and rounded as in writeTypedValue; widths other than 4 and 8
                // write nothing.
                String val = Convert.objectToString(this.param._inValue);
                if (this.byteLength == intSize) {
                    int move = (int) Math.round(10000 * new Double(val).doubleValue());
                    this.writeInt(new Integer(move));
                } else if (this.byteLength == longSize) {
                    long move = Math.round(10000 * new Double(val).doubleValue());
                    this.writeLong(new Long(move).longValue());
                }
            }
                break;
        }
    }

    // only handles text and image write
    private void writeBlobs() throws SQLException, IOException
    {
        int lengths = 0;
        byte myBuf[] = null;
        // The loop stops after textImageCount values have been sent. It consumes textImageLengths
        // entries in column order, the same order in which recordOffset filled them.
        for (int ix = 0; ix < this.columnCount && lengths != this.textImageCount; ++ix) {
            this.loadParam(ix);
            if (this.param._inValue != null) {
                switch (this.tdsType) {
                    case 34:
                    case 35:
                        if (this.param._inValue instanceof String) {
                            myBuf = this.toCharsetBytes(this.param._inValue.toString());
                        } else if (this.param._inValue instanceof byte[]) {
                            myBuf = (byte[]) this.param._inValue;
                        } else if (this.param._inValue instanceof java.io.InputStream) {
                            InputStream aStream = (java.io.InputStream) this.param._inValue;
                            int len = 0;
                            // A scale of -1 takes the length from available(); any other scale
                            // gives the byte count. Reading stops early at end of stream and
                            // leaves the rest of the buffer zero.
                            if (this.param._scale == -1) {
                                len = aStream.available();
                            } else {
                                len = this.param._scale;
                            }
                            final int TEMP_BUF_SIZE = (len < 2048) ? len : 2048;
                            myBuf = new byte[len];
                            int pos = 0;
                            while (len > 0) {
                                int amt = 0;
                                try {
                                    amt = aStream.read(myBuf, pos, (len > TEMP_BUF_SIZE) ? TEMP_BUF_SIZE : len);
                                } catch (IOException relax) {
                                    throw new TdsInputStreamIOException(relax.toString());
                                }
                                if (amt < 0) {
                                    break;
                                }
                                len = len - amt;
                                pos += amt;
                            }
                        }
                        if (myBuf.length == 0) { // if zero length value, insert a space
                            myBuf = new byte[1];
                            myBuf[0] = ' '; // 1 space
                        }
                        // Each value is framed as a zero short, the tds type byte, a byte of 256
                        // minus the 1-based column number, the recorded offset, a 4-byte length
                        // and then the bytes. Example: column index 2 gives 253.
                        this.output.writeShort(0);
                        this.output.writeByte(this.tdsType);
                        this.output.writeByte(256 - (ix + 1));
                        int pageOffset = this.textImageLengths[lengths++];
                        this.output.writeShort(pageOffset);
                        this.output.writeInt(myBuf.length);
                        this.output.write(myBuf);
                        myBuf = null;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private int writeRowPages(boolean offsetOnly) throws SQLException, IOException
    {
        int paramLength = 0;
        // offsets past a page boundary are kept modulo the page size, the value count is recorded for each page crossed
        int pageOffset = 0;
        // For one column, the value's length is measured. Past the first page its offset is
        // recorded as rowOffset % 256, and pageOffset carries the full rowOffset so recordOffset
        // can keep it for text and image values.
        if (!offsetOnly) {
            if (this.param._inValue != null) {
                paramLength = this.computeLength();
            }
            int pages = this.rowOffset / this.byteRange;
            if (pages > 0) {
                if (paramLength > 0) {
                    pageOffset = this.rowOffset;
                }
                this.recordOffset(this.rowOffset % this.byteRange, pageOffset, true);
                // Each page newly crossed since the last record adds one entry holding valueCount.
                // Example: rowOffset 600 with pageCount 0 gives 2 pages, an offset of 88 and two
                // entries.
                if (pages != this.pageCount) {
                    int diff = pages - this.pageCount;
                    this.pageCount = pages;
                    do {
                        this.recordOffsetValue();
                    } while (--diff > 0);
                }
            } else {
                if (paramLength > 0) {
                    pageOffset = this.rowOffset;
                }
                this.recordOffset(this.rowOffset, pageOffset, false);
            }
        } else {
            int pages = this.rowOffset / this.byteRange;
            if (pages > 0) {
                this.pushOffset(this.rowOffset % this.byteRange);
                if (pages != this.pageCount) {
                    int diff = pages - this.pageCount;
                    this.pageCount = pages;
                    do {
                        this.recordOffsetValue();
                    } while (--diff > 0);
                }
            } else {
                this.pushOffset(this.rowOffset);
            }
            this.pageCount = 0;
        }
        // Returns the measured length, which writeVarParam adds to rowOffset; a null value gives
        // 0.
        return paramLength;
    }

    private int computeLength() throws SQLException, IOException
    {
        int cnt = 0;
        if (this.param._inValue == null) {
            return 0;
        }
        // paramAttrs[1] holds the length that prepareValue or convertSqlType worked out. The types
        // listed below use the full column width instead.
        cnt = this.paramAttrs[1];
        switch (this.tdsType) {
            case 111:
            case 123:
            case 147:
            case 187:
            case 188:
                // These date and time types also reset the parameter's SQL type to the column
                // default before falling through.
                this.param._sqlType = this.defaultType;
            case 34:
            case 35:
            case 38:
            case 68:
            case 108:
            case 109:
            case 110:
                cnt = this.byteLength;
                break;
            case 106:
                // Scale and precision come from the column metadata, and paramAttrs[2] gets the
                // precision as well.
                this.param._scale = this.scale;
                this.paramAttrs[2] = this.param._precision = this.precision;
                cnt = this.byteLength;
                break;
            default:
                break;
        }
        return cnt;
    }

    private int writeVarParam() throws SQLException, IOException
    {
        int paramLength = 0;
        ++this.valueCount; // in case of skipped
        if (this.param._inValue != null) {
            paramLength = this.computeByteLength(); // text stuff for varchar
        }
        // writeRowPages records the offset and returns the length that moves rowOffset, while
        // computeByteLength's result goes to dataLength.
        this.rowOffset += this.writeRowPages(false);
        return paramLength;
    }

    /**
     * Returns the bytes this value adds to dataLength. Types 34 and 35 also count a text or image
     * value for writeBlobs and use the column width. Types 37 and 39 use the value length, and 225
     * doubles it, so 5 becomes 10. In a lock scheme other than 0, each of these marks a
     * variable-length value as seen.
     */
    private int computeByteLength() throws SQLException, IOException
    {
        int cnt = this.paramAttrs[1];
        int paramLength;
        switch (this.tdsType) {
            case 34:
            case 35:
                ++this.textImageCount;
            default:
                paramLength = this.byteLength;
                if (this.lockScheme != 0 && !this.varLengthSeen) {
                    this.varLengthSeen = true;
                }
                break;
            case 37:
            case 225:
                paramLength = cnt;
                if (this.tdsType == 225) {
                    paramLength = cnt * 2;
                }
                if (this.lockScheme != 0 && !this.varLengthSeen) {
                    this.varLengthSeen = true;
                }
                break;
            case 39:
                paramLength = cnt;
                if (this.lockScheme != 0) {
                    this.varLengthSeen = true;
                }
                break;
        }
        return paramLength;
    }

    public void flushRow(int rowLength) throws SQLException, IOException
    {
        // The header is written over the four bytes reserved at the start of fixedBuffer by moving
        // fixedPos to 0. positionUp keeps the real end of the fixed data, so the whole buffer is
        // still sent.
        int positionUp = this.fixedPos;
        this.fixedPos = 0;
        this.writeShort(rowLength);
        // The variable column count is stored in one byte, followed by a zero byte.
        this.writeByteValue(this.varColumnCount);
        this.writeByteValue(0);
        this.output.write(this.fixedBuffer, 0, positionUp);
        if (this.varColumnCount > 0) {
            this.output.write(this.varBuffer, 0, this.varPos);
        }
    }

    public void flushRowTrailer(int rowLength) throws SQLException, IOException
    {
        // fixedMode is forced on so the 8-byte header (row length, two zero shorts, variable
        // column count) lands in the reserved start of fixedBuffer.
        this.fixedMode = true;
        int positionUp = this.fixedPos;
        this.fixedPos = 0;
        this.writeShort(rowLength);
        this.writeShort(0);
        this.writeShort(0);
        this.writeShort(this.varColumnCount);
        this.output.write(this.fixedBuffer, 0, positionUp); // fixed block
        if (this.varColumnCount > 0) {
            this.output.write(this.varBuffer, 0, this.varPos); // var block
        }
    }

    // allocate array for varchar/text/image row offset
    private void allocArrays(int varColumns, int pages)
    {
        // One slot more than the variable column count, for the end-of-data offset that
        // writeRowPages(true) pushes.
        this.slotIndex = varColumns + 1;
        this.varOffsets = new int[this.slotIndex];
        this.offsets = new int[pages];
        if (this.bcp.getTextImageCount() > 0) {
            this.textImageLengths = new int[this.bcp.getTextImageCount()];
        }
    }

    private void allocOffsets(int varColumns)
    {
        // Exactly one slot per variable column; the locked layout has no closing slot.
        this.varOffsets = new int[varColumns];
        if (this.bcp.getTextImageCount() > 0) {
            this.textImageLengths = new int[this.bcp.getTextImageCount()];
        }
    }

    private void pushOffset(int offset)
    {
        // The pre-decrement fills slots from the top down, so each row may push at most as many
        // offsets as slotIndex allows.
        this.varOffsets[--this.slotIndex] = offset;
    }

    private void recordOffset(int offset, int recordFlag, boolean pageCheck)
    {
        // For a text or image value with a positive flag, textImageLengths gets the full row
        // offset: recordFlag when the offset was reduced modulo 256, the offset itself otherwise.
        // A null text or image value adds no entry.
        if ((this.tdsType == 35) || (this.tdsType == 34)) {
            if (recordFlag > 0) {
                if (pageCheck) {
                    this.textImageLengths[this.textImageIndex] = recordFlag;
                } else {
                    this.textImageLengths[this.textImageIndex] = offset;
                }
                ++this.textImageIndex;
            }
        }
        // An empty varOffsets, as in a locked row with no variable columns, takes no offsets.
        if (this.varOffsets.length == 0) {
            return;
        }
        --this.slotIndex;
        this.varOffsets[this.slotIndex] = offset;
    }

    private void recordOffsetValue()
    {
        // Stores how many variable values had been seen when a page was crossed.
        this.offsets[this.offsetIndex] = this.valueCount;
        ++this.offsetIndex;
    }

    // works on the fixbuf and varbuffer
    private void writeOffsets() throws IOException
    {
        // Layout in varBuffer: one count byte covering all slots, the page entries from last to
        // first, then each offset's low byte from slot 0 up, which is reverse column order.
        int offCount = this.varOffsets.length;
        if (offCount > 0) {
            this.writeByte((byte) offCount);
            if (this.offsets.length > 0) { // multipage offsets
                this.writeOffsetsReversed();
            }
            for (int idx = 0; idx < offCount; ++idx) {
                this.writeByteValue(this.varOffsets[idx]);
            }
        }
    }

    // writes each offset as two bytes
    private void writeOffsetsAll() throws IOException
    {
        // Each entry is two bytes, big-endian, so 8222 is written as 0x20 0x1E; slot order is
        // reverse column order, as recordOffset stored it.
        int offCount = this.varOffsets.length;
        for (int idx = 0; idx < offCount; ++idx) {
            this.writeShort(this.varOffsets[idx]);
        }
    }

    private void writeOffsetsReversed() throws IOException
    {
        // Only entries up to the first zero count, so [1, 3, 0] writes 3 and then 1.
        int offCount = this.countOffsets();
        for (int idx = offCount - 1; idx >= 0; --idx) {
            this.writeByte((byte) (this.offsets[idx]));
        }
    }

    private void trimOffsets() throws IOException
    {
        // bcp still holds the untrimmed count here. Offsets were stored from the top slot down, so
        // the leading columns' entries sit at the high end: with 3 columns trimmed to 1 the copy
        // starts at index 2 and keeps the first column's offset.
        int originalColumnCount = this.bcp.getNumberVarColumns();
        if (originalColumnCount != this.varColumnCount) { // trailing varchar NULL column(s)
            // When every variable column was trimmed, varOffsets is left as it is, and
            // writeRowLocked then writes no offsets.
            if (this.varColumnCount == 0) {
                return;
            }
            int subset[] = new int[this.varColumnCount];
            System.arraycopy(this.varOffsets, originalColumnCount - this.varColumnCount, subset, 0, this.varColumnCount);
            this.varOffsets = subset;
        }
    }

    private int countOffsets() throws IOException
    {
        // Counts the leading non-zero entries and returns 0 when the first entry is zero. It
        // relies on resetForRow zeroing the array between rows.
        int cnt = 0;
        if (this.offsets[0] != 0) {
            int max = this.offsets.length;
            for (int idx = 0; idx < max; ++idx) {
                if (this.offsets[idx] != 0) {
                    ++cnt;
                } else {
                    break;
                }
            }
        }
        return cnt;
    }

    private void convertValue() throws SQLException
    {
        // When the bound SQL type already equals the column default, no conversion is done. DATE,
        // TIME and TIMESTAMP defaults are the exception and still reach the switch, where date and
        // time columns get their DateObject.
        if (this.defaultType == this.param._sqlType && this.defaultType != java.sql.Types.DATE && this.defaultType != java.sql.Types.TIME
                && this.defaultType != java.sql.Types.TIMESTAMP)
        { // short circuit
            return;
        }
        Object converted = this.param._inValue;
        // The parameter takes the column's default SQL type, and a few cases below override it to
        // match the value they produce.
        this.param._sqlType = this.defaultType;
        switch (this.tdsType) {
            case 38:
                // The integer width follows the column: 2 and 4 bytes give an Integer, 8 bytes a
                // Long, and other widths keep the bound value.
                switch (this.byteLength) {
                    case shortSize:
                    case intSize:
                        converted = Convert.objectToInt(converted);
                        break;
                    case longSize:
                        converted = Convert.objectToLong(converted);
                        break;
                    default:
                        break;
                }
                break;
            case 39:
            case 47:
            case 175:
                if (this.sourceType != 34 && this.sourceType != 35 && converted instanceof String) {
                    converted = Convert.objectToString(converted);
                }
                break;
            case 45:
                converted = Convert.objectToBytes(converted);
                break;
            case 48:
            case 52:
            case 56:
                converted = Convert.objectToInt(converted);
                break;
            case 49:
            case 51:
            case 58:
            case 61:
            case 111:
            case 123:
            case 147:
            case 187:
            case 188:
                // Date and time values become a DateObject built with this writer's calendar,
                // unless they already are one.
                if (!(converted instanceof DateObject)) {
                    converted = new DateObject(converted, this.calendar, this.param._sqlType, true);
                }
                break;
            case 50:
                converted = Convert.objectToBoolean(converted);
                this.param._sqlType = Types.BIT;
                break;
            case 55:
            case 60:
            case 63:
            case 106:
            case 108:
            case 110:
            case 122:
                // A Number goes through its string form, so a Double 0.1 becomes exactly 0.1
                // rather than its binary expansion.
                if (converted instanceof Number)
                {
                    converted = new BigDecimal(converted.toString());
                } else {
                    converted = Convert.objectToBigDecimal(converted);
                }
                break;
            case 59:
                converted = Convert.objectToFloat(converted);
                break;
            case 62:
                converted = Convert.objectToDouble(converted);
                break;
            case 65:
                converted = Convert.objectToUSmallInt(converted);
                this.param._sqlType = Types.SMALLINT;
                break;
            case 66:
                converted = Convert.objectToUInt(converted);
                this.param._sqlType = Types.INTEGER;
                break;
            case 67:
                converted = Convert.objectToUBigInt(converted);
                this.param._sqlType = Types.NUMERIC;
                break;
            case 68:
                switch (this.byteLength) {
                    case shortSize:
                        converted = Convert.objectToUSmallInt(converted);
                        this.param._sqlType = Types.SMALLINT;
                        break;
                    case intSize:
                        converted = Convert.objectToUInt(converted);
                        this.param._sqlType = Types.INTEGER;
                        break;
                    case longSize:
                        converted = Convert.objectToUBigInt(converted);
                        this.param._sqlType = Types.NUMERIC;
                        break;
                    default:
                        break;
                }
                break;
            case 109:
                switch (this.byteLength) {
                    case intSize:
                        converted = Convert.objectToFloat(converted);
                        break;
                    case longSize:
                        converted = Convert.objectToDouble(converted);
                        break;
                    default:
                        break;
                }
                break;
            case 191:
                converted = Convert.objectToLong(converted);
                break;
            case 225:
                // The string is kept for reuse, and the value becomes its unicode bytes, flagged
                // as unichar data.
                if (this.param._cvtString == null) {
                    this.param._parameterAsAString = (String) converted;
                }
                this.param._cvtString = this.param.stringToUnicodeBytes(this.param._parameterAsAString);
                converted = this.param._cvtString;
                this.param._parameterHoldsUnicharData = true;
                break;
            default:
                break;
        }
        this.param._inValue = converted;
    }

    private int writeValueLength() throws IOException, SQLException
    {
        // Returns the number of bytes the value takes in the row: the column width for fixed-size
        // types, and paramAttrs[1] for byte and character types. Some branches change tdsType so
        // writeValueBody picks the matching encoding; the change lasts until loadColumnAttrs
        // reloads the column.
        int cnt = this.byteLength;
        switch (this.tdsType) {
            case 37:
                break;
            case 48:
            case 52:
            case 56:
            case 191:
                // All these integer types are written by the type 38 branch, sized by byteLength.
                this.tdsType = 38;
            case 38:
                this.writeValueBody();
                return cnt;
            case 47:
                // Type 47 takes the type chosen while the value was prepared, caps the length at
                // the column width, and then shares the 39 path.
                this.tdsType = this.paramAttrs[0];
                if (this.paramAttrs[1] > cnt) {
                    this.paramAttrs[1] = cnt;
                }
            case 39:
                // Unichar data is written by the byte-array branch of type 225.
                if (this.param._parameterHoldsUnicharData) {
                    this.tdsType = 225;
                }
                this.writeValueBody();
                return this.paramAttrs[1];
            case 45:
                this.tdsType = this.paramAttrs[0];
                if (this.paramAttrs[1] > cnt) {
                    this.paramAttrs[1] = cnt;
                }
                break;
            case 50:
                this.convertSqlType();
                this.writeValueBody();
                return cnt;
            case 55:
            case 63:
            case 106:
            case 108:
                // Numeric values are encoded with the column's precision and scale and the full
                // column width.
                this.paramAttrs[0] = 108;
                this.paramAttrs[2] = this.param._precision = this.precision;
                this.paramAttrs[3] = this.param._scale = this.scale;
                this.paramAttrs[1] = cnt;
                this.writeBytes(TdsNumeric.tdsNumeric((BigDecimal) this.param._inValue, this.param._scale, this.paramAttrs, true));
                this.paramAttrs[2] = this.param._precision = this.precision; // rewind to column precision
                return cnt;
            default:
                this.convertSqlType();
                switch (this.tdsType) {
                    case 49:
                    case 51:
                    case 58:
                    case 61:
                    case 111:
                    case 123:
                    case 147:
                    case 187:
                    case 188:
                        this.paramAttrs[1] = cnt;
                        if (!(this.param._inValue instanceof DateObject)) {
                            this.param._inValue = new DateObject(this.param._inValue, this.calendar, this.param._sqlType, true);
                        }
                        // Types 187 and 188 keep the type convertSqlType chose. The others map to
                        // 147 (from 147 or 51), to 123 (from 123 or 49) or to 111 for the rest,
                        // with scale 0.
                        if (this.tdsType != 187 && this.tdsType != 188) {
                            this.paramAttrs[0] = 111;
                            this.paramAttrs[3] = 0;
                            if (this.tdsType != 147 && this.tdsType != 51) {
                                if (this.tdsType == 123 || this.tdsType == 49) {
                                    this.paramAttrs[0] = 123;
                                }
                            } else {
                                this.paramAttrs[0] = 147;
                            }
                        }
                        this.tdsType = this.paramAttrs[0];
                        break;
                    case 59:
                    case 62:
                        this.paramAttrs[1] = cnt;
                        break;
                    case 67:
                    case 68:
                        // When convertValue has set the NUMERIC SQL type for an 8-byte column,
                        // convertSqlType puts 108 into paramAttrs[0], and the value is encoded as
                        // numeric with the column precision and scale.
                        if (cnt == 8) {
                            this.paramAttrs[2] = this.param._precision = this.precision;
                            this.paramAttrs[3] = this.param._scale = this.scale;
                            this.paramAttrs[1] = cnt;
                            this.tdsType = this.paramAttrs[0];
                        }
                        break;
                    default:
                        break;
                }
                this.writeValueBody();
                return cnt;
        }
        this.writeValueBody();
        return this.paramAttrs[1];
    }

    /**
     * Writes decimal from a big decimal. Internal is MSB first.
     *
     * @param decimalValue the value to write to the tds.
     *
     * @throws IOException
     */
    private final void writeDecimal(BigDecimal decimalValue) throws IOException
    {
        BigDecimal remainder = decimalValue;
        BigDecimal DEC_BYTE = new BigDecimal("256");
        // Repeated division by 256 fills the buffer from the last byte back, so 258 ends in 0x01
        // 0x02 after six zero bytes; anything above 64 bits is dropped.
        for (int offset = 7; offset >= 0; offset--) {
            BigDecimal decRem[] = remainder.divideAndRemainder(DEC_BYTE);
            remainder = decRem[0];
            this.decimalBuffer[offset] = decRem[1].toBigInteger().byteValue();
        }
        this.writeBytesRange(this.decimalBuffer, 0, 8);
    }

    private void writeValueBody() throws IOException
    {
        // Writes only the value bytes for the current tdsType. The fixed-size and byte types go to
        // the buffer fixedMode selects, and types 9217 to 9221 go straight to the output through a
        // BlobOutputStream.
        switch (this.tdsType) {
            case 37: {
                int cnt = this.paramAttrs[1];
                if (cnt > 0) {
                    this.writeBytesRange((byte[]) this.param._inValue, 0, cnt);
                }
            }
                break;
            case 38:
                // Widths 1, 2 and 4 expect an Integer and width 8 a Long, as convertValue produced
                // them; any other width writes nothing.
                switch (this.byteLength) {
                    case 1:
                        this.writeByteValue((Integer) this.param._inValue);
                        break;
                    case shortSize:
                        this.writeShort((Integer) this.param._inValue);
                        break;
                    case intSize:
                        this.writeInt((Integer) this.param._inValue);
                        break;
                    case longSize:
                        this.writeLong(((Long) this.param._inValue).longValue());
                        break;
                    default:
                        break;
                }
                break;
            case 39:
            case 175: {
                int cnt = this.paramAttrs[1];
                if (cnt > 0) {
                    this.writeBytesRange(this.param._cvtString, 0, cnt);
                }
            }
                break;
            case 50:
                this.writeByteValue(((Boolean) this.param._inValue).booleanValue() ? 1 : 0);
                break;
            case 108: {
                int cnt = this.paramAttrs[1];
                // The value is encoded by TdsNumeric with paramAttrs and written only when the
                // length is positive.
                byte tbit[] = TdsNumeric.tdsNumeric((BigDecimal) this.param._inValue, this.param._scale, this.paramAttrs, false);
                if (cnt > 0) {
                    this.writeBytes(tbit);
                }
            }
                break;
            case 109:
                switch (this.byteLength) {
                    case intSize:
                        this.writeFloat(((Float) this.param._inValue).floatValue());
                        break;
                    case longSize:
                        this.writeDouble(((Double) this.param._inValue).doubleValue());
                        break;
                    default:
                        break;
                }
                break;
            case 111: {
                int cnt = this.paramAttrs[1];
                if (cnt > 0) {
                    DateObject dateValue = (DateObject) this.param._inValue;
                    int dateTriplet[] = TdsDateTime.tdsDateTime(dateValue);
                    // A 4-byte column gets two shorts, the first and third parts of the triplet.
                    // Wider columns get the first two parts as ints.
                    if (cnt == intSize) {
                        dateTriplet[1] = dateTriplet[2];
                        this.writeShort(dateTriplet[0]);
                        this.writeShort(dateTriplet[1]);
                    } else {
                        this.writeInt(dateTriplet[0]);
                        this.writeInt(dateTriplet[1]);
                    }
                }
            }
                break;
            case 123:
                // Type 123 writes the first part of the triplet, and type 147 below writes the
                // second.
                if (this.paramAttrs[1] > 0) {
                    DateObject dateValue = (DateObject) this.param._inValue;
                    int dateTriplet[] = TdsDateTime.tdsDateTime(dateValue);
                    this.writeInt(dateTriplet[0]);
                }
                break;
            case 147:
                if (this.paramAttrs[1] > 0) {
                    DateObject dateValue = (DateObject) this.param._inValue;
                    int dateTriplet[] = TdsDateTime.tdsDateTime(dateValue);
                    this.writeInt(dateTriplet[1]);
                }
                break;
            case 187:
            case 188:
                if (this.paramAttrs[1] > 0) {
                    DateObject dateValue = (DateObject) this.param._inValue;
                    this.writeBytes(TdsDateTime.tdsDateTime(dateValue, this.paramAttrs[0]));
                }
                break;
            case 225: {
                int cnt = this.paramAttrs[1];
                // Byte arrays are copied for paramAttrs[1] bytes. Streams are copied in chunks of
                // at most 2048 until that many bytes are read or the stream ends, and a read
                // failure is rethrown as TdsInputStreamIOException.
                if (this.param._inValue instanceof byte[]) {
                    this.writeBytesRange((byte[]) this.param._inValue, 0, cnt);
                } else if (this.param._inValue instanceof java.io.InputStream) {
                    InputStream aStream = (java.io.InputStream) this.param._inValue;
                    final int TEMP_BUF_SIZE = (cnt < 2048) ? cnt : 2048;
                    byte temp[] = new byte[TEMP_BUF_SIZE];
                    while (cnt > 0) {
                        int amt = 0;
                        try {
                            amt = aStream.read(temp, 0, (cnt > TEMP_BUF_SIZE) ? TEMP_BUF_SIZE : cnt);
                        } catch (IOException relax) {
                            throw new TdsInputStreamIOException(relax.toString());
                        }
                        if (amt < 0) {
                            break;
                        }
                        this.writeBytesRange(temp, 0, amt);
                        cnt = cnt - amt;
                    }
                }
            }
                break;
            case 9217: {
                // The value is Java-serialized into a BlobOutputStream over the output, and
                // closing the object stream ends the blob.
                BlobOutputStream output = new BlobOutputStream(this.output);
                ObjectOutputStream oo = new ObjectOutputStream(output);
                oo.writeObject(this.param._inValue);
                oo.close();
            }
                break;
            case 9219: {
                BlobOutputStream output = new BlobOutputStream(this.output);
                OutputStreamWriter writer = null;
                // A string parameter is first turned into a unicode InputStream by the param.
                if (this.param._parameterAsAString != null) {
                    this.param.convertParamToUnicodeInputStream();
                }
                if (this.param._inValue instanceof java.io.InputStream) {
                    InputStream aStream = (java.io.InputStream) this.param._inValue;
                    byte mytemp[] = new byte[2048];
                    // paramAttrs[1] counts characters, so a positive length is doubled into bytes.
                    // A negative length means read to the end of the stream, since len is
                    // decreased only while positive.
                    int len = this.paramAttrs[1];
                    if (len > 0) { // scaled
                        len *= 2;
                    }
                    char xform[] = new char[1024];
                    writer = new OutputStreamWriter(output, this.output._tds._charsetName);
                    while (len != 0) {
                        int max = 2048;
                        if (len > 0 && len < max) {
                            max = len;
                        }
                        int amt = 0;
                        try {
                            amt = aStream.read(mytemp, 0, max);
                        } catch (IOException relax) {
                            output.close(); // punt on the blob
                            throw new TdsInputStreamIOException(relax.toString());
                        }
                        if (amt < 0) {
                            break;
                        }
                        // Characters take two bytes, so an odd read takes one more byte to
                        // complete the pair. Since amt is at most 2047 before that, mytemp and the
                        // 1024-char xform stay large enough.
                        if (amt % 2 != 0) {
                            int chr = 0;
                            try {
                                chr = aStream.read();
                            } catch (IOException relax) {
                                output.close(); // punt on the blob
                                throw new TdsInputStreamIOException(relax.toString());
                            }
                            if (chr == -1) {
                                break;
                            } // short read mismatch
                            mytemp[amt++] = (byte) chr;
                        }
                        if (len > 0) {
                            len = len - amt;
                        }
                        int domax = amt / 2;
                        // Byte pairs become chars in the byte order the parameter reports, and the
                        // writer then encodes them in the connection charset.
                        if (!this.param._paramIsLittleEndian) {
                            for (int idx = 0; idx < domax; ++idx) {
                                xform[idx] = (char) (mytemp[idx * 2] << 8 | (mytemp[idx * 2 + 1] & 0xff));
                            }
                        } else {
                            for (int idx = 0; idx < domax; ++idx) {
                                xform[idx] = (char) (mytemp[idx * 2 + 1] << 8 | (mytemp[idx * 2] & 0xff));
                            }
                        }
                        writer.write(xform, 0, domax);
                    }
                    writer.flush();
                } else if (this.param._inValue instanceof java.io.Reader) {
                    java.io.Reader in = (java.io.Reader) this.param._inValue;
                    // In the Reader path len counts chars, and a negative len again reads to the
                    // end.
                    int len = this.paramAttrs[1];
                    char mytemp[] = new char[2048];
                    writer = new OutputStreamWriter(output, this.output._tds._charsetName);
                    while (len != 0) {
                        int max = 2048;
                        if (len > 0 && len < max) {
                            max = len;
                        }
                        int amt = 0;
                        try {
                            amt = in.read(mytemp, 0, max);
                        } catch (IOException relax) {
                            output.close(); // punt on the blob
                            throw new TdsInputStreamIOException(relax.toString());
                        }
                        if (amt < 0) {
                            break;
                        }
                        if (len > 0) {
                            len = len - amt;
                        }
                        writer.write(mytemp, 0, amt);
                    }
                    // flush out the encoder
                    writer.flush();
                }
                output.close();
            }
                break;
            case 9220: {
                BlobOutputStream output = new BlobOutputStream(this.output);
                InputStream aStream = (java.io.InputStream) this.param._inValue;
                byte mytemp[] = new byte[2048];
                // Raw bytes are copied as they are. A positive len caps the count, and a negative
                // len reads to the end.
                int len = this.paramAttrs[1];
                while (len != 0) {
                    int max = 2048;
                    if (len > 0 && len < max) {
                        max = len;
                    }
                    int amt = 0;
                    try {
                        amt = aStream.read(mytemp, 0, max);
                    } catch (IOException relax) {
                        output.close(); // punt on the blob
                        throw new TdsInputStreamIOException(relax.toString());
                    }
                    if (amt < 0) {
                        break;
                    }
                    if (len > 0) {
                        len = len - amt;
                    }
                    output.write(mytemp, 0, amt);
                }
                output.close();
            }
                break;
            case 9221: {
                BlobOutputStream output = new BlobOutputStream(this.output);
                if (this.param._parameterAsAString != null) {
                    this.param.convertParamToUnicodeInputStream();
                }
                if (this.param._inValue instanceof java.io.InputStream) {
                    InputStream aStream = (java.io.InputStream) this.param._inValue;
                    byte mytemp[] = new byte[2048];
                    int len = this.paramAttrs[1];
                    if (len > 0) { // scaled
                        len *= 2;
                    }
                    while (len != 0) {
                        int max = 2048;
                        if (len > 0 && len < max) {
                            max = len;
                        }
                        int amt = 0;
                        try {
                            amt = aStream.read(mytemp, 0, max);
                        } catch (IOException relax) {
                            output.close(); // punt on the blob
                            throw new TdsInputStreamIOException(relax.toString());
                        }
                        if (amt < 0) {
                            break;
                        }
                        if (amt % 2 != 0) {
                            int chr = 0;
                            try {
                                chr = aStream.read();
                            } catch (IOException relax) {
                                output.close(); // punt on the blob
                                throw new TdsInputStreamIOException(relax.toString());
                            }
                            if (chr == -1) {
                                break;
                            } // short read mismatch
                            mytemp[amt++] = (byte) chr;
                        }
                        if (len > 0) {
                            len = len - amt;
                        }
                        // Each byte pair is swapped when the output stream is not big-endian.
                        if (!this.output.getBigEndian()) {
                            // two at a time... Little Endian
                            for (int idx = 0; idx < amt; idx += 2) {
                                byte swap = mytemp[idx];
                                mytemp[idx] = mytemp[idx + 1];
                                mytemp[idx + 1] = swap;
                            }
                        }
                        output.write(mytemp, 0, amt);
                    }
                } else if (this.param._inValue instanceof java.io.Reader) {
                    java.io.Reader in = (java.io.Reader) this.param._inValue;
                    int len = this.paramAttrs[1];
                    char mytemp[] = new char[2048];
                    OutputStreamWriter writer;
                    // Reader characters are encoded directly to UTF-16 without a byte order mark,
                    // in the output's byte order.
                    if (!this.output.getBigEndian()) {
                        writer = new OutputStreamWriter(output, "UnicodeLittleUnmarked");
                    } else {
                        writer = new OutputStreamWriter(output, "UnicodeBigUnmarked");
                    }
                    while (len != 0) {
                        int max = 2048;
                        if (len > 0 && len < max) {
                            max = len;
                        }
                        int amt = 0;
                        try {
                            amt = in.read(mytemp, 0, max);
                        } catch (IOException relax) {
                            output.close(); // punt on the blob
                            throw new TdsInputStreamIOException(relax.toString());
                        }
                        if (amt < 0) {
                            break;
                        }
                        if (len > 0) {
                            len = len - amt;
                        }
                        writer.write(mytemp, 0, amt);
                    }
                    writer.flush();
                }
                output.close();
            }
                break;
            default:
                break;
        }
    }

    // prepares byte and character values and their lengths
    private void prepareValue() throws SQLException, IOException
    {
        if (this.param._inValue == null) {
            return;
        }
        switch (this.tdsType) {
            case 34:
            case 35:
            case 37:
            case 39:
            case 45:
            case 47:
            case 225:
                // convertSqlType fills paramAttrs and, for character types, puts the encoded bytes
                // into _cvtString.
                this.convertSqlType();
                if (this.param._inValue instanceof String) {
                    // Non-text source columns use the charset bytes, capped at the column width.
                    // An empty result becomes a single space, so the value still has one byte.
                    if (this.sourceType != 34 && this.sourceType != 35) {
                        this.paramAttrs[1] = this.param._cvtString.length;
                        if (this.paramAttrs[1] > this.byteLength) {
                            this.paramAttrs[1] = this.byteLength;
                        } else if (this.paramAttrs[1] == 0) {
                            this.tempBytes = new byte[1];
                            this.tempBytes[0] = ' ';
                            this.param._inValue = this.tempBytes;
                            this.param._cvtString = this.tempBytes;
                            this.paramAttrs[1] = this.tempBytes.length;
                        }
                        return;
                    }
                    // Text source columns (34 or 35) send the string as unicode bytes marked
                    // LONGVARBINARY, and an empty string becomes the two bytes 0 and ' '.
                    this.param._inValue = this.param._cvtString = this.param.stringToUnicodeBytes(this.param._inValue.toString());
                    this.param._sqlType = Types.LONGVARBINARY;
                    this.param._parameterHoldsUnicharData = true;
                    this.tempBytes = (byte[]) this.param._inValue;
                    if (this.tempBytes.length == 0) {
                        this.tempBytes = new byte[2];
                        this.tempBytes[0] = 0;
                        this.tempBytes[1] = ' ';
                        this.param._inValue = this.tempBytes;
                    }
                    int length = this.tempBytes.length;
                    this.paramAttrs[1] = length;
                    if (length > this.byteLength) {
                        this.paramAttrs[1] = this.byteLength;
                    }
                    this.paramAttrs[0] = this.tdsType;
                } else if (this.param._inValue instanceof byte[]) {
                    // Byte arrays are used whole as type 225, with no cap applied here.
                    this.tempBytes = this.param._cvtString = (byte[]) this.param._inValue;
                    this.paramAttrs[0] = 225;
                    this.paramAttrs[1] = this.tempBytes.length;
                }
                else if (this.param._inValue instanceof InputStream) {
                    InputStream tm = (InputStream) this.param._inValue;
                    // Nothing is read here. A buffer of min(length, 2048) bytes is made only so
                    // the check below can see a zero length, and the data is read when the value
                    // is written.
                    int len = (this.param._scale == -1) ? tm.available() : this.param._scale;
                    this.tempBytes = new byte[(len < 2048) ? len : 2048];
                }
                // A zero-length byte value is treated as null from here on.
                if (this.tempBytes.length == 0) {
                    this.param._inValue = null;
                }
                break;
            default:
                break;
        }
    }

    private final void writeShort(int value) throws java.io.IOException
    {
        // Big-endian order: writeShort(300) puts 0x01 and then 0x2C into the current buffer, and
        // writeInt and writeLong follow the same order.
        this.writeByte((byte) ((value >>> 8) & 0xff));
        this.writeByte((byte) ((value >>> 0) & 0xff));
    }

    private final void writeInt(int value) throws java.io.IOException
    {
        this.writeByte((byte) ((value >>> 24) & 0xff));
        this.writeByte((byte) ((value >>> 16) & 0xff));
        this.writeByte((byte) ((value >>> 8) & 0xff));
        this.writeByte((byte) ((value >>> 0) & 0xff));
    }

    private final void writeByte(byte where) throws java.io.IOException
    {
        if (this.fixedMode) {
            this.fixedBuffer[this.fixedPos++] = where;
        } else {
            this.varBuffer[this.varPos++] = where;
        }
    }

    private final void writeByteValue(int value) throws java.io.IOException
    {
        this.writeByte((byte) value);
    }

    private final void writeLong(long value) throws java.io.IOException
    {
        this.writeByte((byte) ((value >>> 56) & 0xff));
        this.writeByte((byte) ((value >>> 48) & 0xff));
        this.writeByte((byte) ((value >>> 40) & 0xff));
        this.writeByte((byte) ((value >>> 32) & 0xff));
        this.writeByte((byte) ((value >>> 24) & 0xff));
        this.writeByte((byte) ((value >>> 16) & 0xff));
        this.writeByte((byte) ((value >>> 8) & 0xff));
        this.writeByte((byte) ((value >>> 0) & 0xff));
    }

    private final void writeFloat(float value) throws java.io.IOException
    {
        // The IEEE bit pattern is written as a big-endian int; writeDouble does the same with a
        // long.
        this.writeInt(Float.floatToIntBits(value));
    }

    private final void writeDouble(double value) throws java.io.IOException
    {
        this.writeLong(Double.doubleToLongBits(value));
    }

    private final void writeBytesRange(byte[] value, int offset, int length)
    {
        // Copies length bytes into the buffer fixedMode selects and advances that buffer's
        // position.
        if (this.fixedMode) {
            System.arraycopy(value, 0, this.fixedBuffer, this.fixedPos, length);
            this.fixedPos += length;
        } else {
            System.arraycopy(value, 0, this.varBuffer, this.varPos, length);
            this.varPos += length;
        }
    }

    private final void writeBytes(byte[] value)
    {
        this.writeBytesRange(value, 0, value.length);
    }

    private void convertSqlType() throws IOException
    {
        // Maps the bound JDBC type to a tds encoding. Some branches set tdsType directly; others
        // set paramAttrs[0], and the length in paramAttrs[1], for the callers to apply.
        switch (this.param._sqlType) {
            case Types.NCHAR:
            case Types.NVARCHAR:
            case Types.LONGVARCHAR:
            case Types.CHAR:
            case Types.VARCHAR:
                // LONGVARCHAR becomes 175 and the other character types 39. When the conversion
                // falls back to unichar bytes, the type becomes 225.
                this.paramAttrs[0] = this.param._sqlType == Types.LONGVARCHAR ? 175 : 39;
                this.convertStringValue();
                if (this.param._parameterHoldsUnicharData) {
                    this.paramAttrs[0] = 225;
                }
                break;
            case Types.BIT:
                this.tdsType = 50;
                break;
            case Types.TINYINT:
                this.tdsType = 38;
                break;
            case Types.BIGINT:
                this.tdsType = 38;
                break;
            case Types.LONGVARBINARY:
                this.paramAttrs[0] = 225;
                if (this.param._inValue != null) {
                    if (this.param._inValue instanceof byte[]) {
                        this.paramAttrs[1] = ((byte[]) this.param._inValue).length;
                    } else if (this.param._inValue instanceof java.io.InputStream) {
                        if (this.param._scale == -1) {
                            java.io.InputStream tm = (java.io.InputStream) this.param._inValue;
                            this.paramAttrs[1] = tm.available();
                        } else {
                            this.paramAttrs[1] = this.param._scale;
                        }
                    }
                }
                break;
            case Types.VARBINARY:
            case Types.BINARY:
                this.paramAttrs[0] = 37;
                if (this.param._inValue != null) {
                    this.paramAttrs[1] = ((byte[]) this.param._inValue).length;
                }
                break;
            case Types.NUMERIC:
            case Types.DECIMAL:
                this.paramAttrs[0] = 108;
                // Unless _regType is -999 or the value is a SybBigDecimal, paramAttrs[2] is set to
                // 38.
                if (this.param._regType != -999 && !(this.param._inValue instanceof SybBigDecimal)) {
                    this.paramAttrs[2] = 38;
                }
                break;
            case Types.INTEGER:
                this.tdsType = 38;
                break;
            case Types.SMALLINT:
                this.tdsType = 38;
                break;
            case Types.FLOAT:
            case Types.DOUBLE:
                this.tdsType = 109;
                break;
            case Types.REAL:
                this.tdsType = 109;
                break;
            case Types.DATE:
                // With server date support a DATE is 4 bytes of type 123; otherwise it is 8 bytes
                // of type 111.
                if (this.serverDateData) {
                    this.paramAttrs[0] = 123;
                    this.paramAttrs[1] = intSize;
                    break;
                }
                this.paramAttrs[0] = 111;
                this.paramAttrs[1] = longSize;
                break;
            case Types.TIME:
                // With big datetime support, TIME becomes 8 bytes with scale 6, as type 187, or
                // 188 when extendedFlag is set. Without that support it falls to 111 with 8 bytes.
                if (this.bigDateTimeFlag) {
                    this.paramAttrs[0] = 187;
                    this.paramAttrs[1] = longSize;
                    this.paramAttrs[3] = 6;
                    if (this.extendedFlag) {
                        this.paramAttrs[0] = 188;
                    }
                    break;
                }
                if (this.bigDateTimeFlag && this.extendedFlag) {
                    this.paramAttrs[0] = 147;
                    this.paramAttrs[1] = intSize;
                    break;
                }
                this.paramAttrs[0] = 111;
                this.paramAttrs[1] = longSize;
                break;
            case Types.TIMESTAMP:
                this.paramAttrs[0] = 111;
                // TIMESTAMP is always 8 bytes: type 187 with big datetime support, 111 otherwise.
                if (this.bigDateTimeFlag) {
                    this.paramAttrs[0] = 187;
                }
                this.paramAttrs[1] = longSize;
                break;
            case Types.JAVA_OBJECT:
                this.paramAttrs[0] = 9217;
                // Java objects get length -1; their bytes come from serialization in
                // writeValueBody.
                this.paramAttrs[1] = -1;
                break;
            case 9219:
            case 9220:
            case 9221:
                // These codes pass through as their own tds types, with the bound scale used as
                // the length.
                this.paramAttrs[0] = this.param._sqlType;
                this.paramAttrs[1] = this.param._scale;
                break;
            default:
                // Any other SQL type is reported with error JZ0SL and the type number.
                ErrorMessage.raiseIOException("JZ0SL", "" + this.param._sqlType);
                break;
        }
        // A null value ends with length 0, whichever branch ran.
        if (this.param._inValue == null) {
            this.paramAttrs[1] = 0;
        }
    }

    private void convertStringValue() throws IOException
    {
        // Each branch ends with paramAttrs[1] set to the encoded length. Stream, Reader and other
        // values are converted only while _cvtString is null.
        if (this.param._inValue instanceof String) {
            String cvtString = this.param._inValue.toString();
            this.param._parameterAsAString = cvtString;
            this.padEmptyString();
            this.param._cvtString = this.toBytes(cvtString);
            this.paramAttrs[1] = this.param._cvtString.length;
        } else if (this.param._inValue instanceof InputStream) {
            if (this.param._cvtString == null) {
                String ucvtString = this.param.getStringFromStream(0);
                this.param._parameterAsAString = ucvtString;
                this.padEmptyString();
                // With unichar enabled, convertUnicode checks the string for a lossless round trip
                // and may switch it to unicode bytes.
                if (this.unicharEnabled) {
                    this.convertUnicode();
                } else {
                    this.param._cvtString = this.toBytes(ucvtString);
                }
            }
            this.paramAttrs[1] = this.param._cvtString.length;
        } else if (this.param._inValue instanceof Reader) {
            if (this.param._cvtString == null) {
                char tmpString[] = new char[2048];
                StringBuffer cvtString = new StringBuffer(2048);
                int tot = 0;
                while (true) {
                    // A scale from 0 to 2047 caps the total characters read; a negative or larger
                    // scale reads in 2048-char chunks to the end. Example: scale 100 stops after
                    // 100 characters, and scale 0 reads none.
                    int max = (this.param._scale < 0 || this.param._scale >= 2048) ? tmpString.length : this.param._scale - tot;
                    if (max <= 0) {
                        break;
                    }
                    int amt = ((Reader) this.param._inValue).read(tmpString, 0, max);
                    if (amt <= 0) {
                        break;
                    }
                    cvtString.append(tmpString, 0, amt);
                    tot = tot + amt;
                }
                this.param._parameterAsAString = cvtString.toString();
                this.padEmptyString();
                if (this.unicharEnabled) {
                    this.convertUnicode();
                } else {
                    this.param._cvtString = this.toBytes(cvtString.toString());
                }
            }
            this.paramAttrs[1] = this.param._cvtString.length;
        } else {
            if (this.param._cvtString == null) {
                this.param._parameterAsAString = this.param._inValue.toString();
                this.padEmptyString();
                if (this.unicharEnabled) {
                    this.convertUnicode();
                } else {
                    this.param._cvtString = this.toBytes(this.param._inValue.toString());
                }
            }
            this.paramAttrs[1] = this.param._cvtString.length;
        }
    }

    // converts to the connection charset; falls back to unichar bytes when the string does not survive the round trip
    private void convertUnicode() throws IOException
    {
        boolean reTry = false;
        // Without a checking converter the bytes are decoded back and compared, and any difference
        // means characters were lost.
        if (!this.usingCheckingConverter) {
            this.param._cvtString = this.toBytes(this.param._parameterAsAString);
            String checked = this.output._tds._charsetConverter.toUnicode(this.param._cvtString);
            if (!this.param._parameterAsAString.equals(checked)) {
                reTry = true;
            }
        } else {
            // check to make sure that this is a round trip
            try {
                this.param._cvtString = this.toCharsetBytes(this.param._parameterAsAString);
            } catch (java.io.CharConversionException ex) {
                Throwable relax = ex.getCause();
                // An unmappable character, or an exception with no cause, switches the value to
                // unicode bytes. Malformed input is reported as JZ0I6.
                if (relax == null || relax instanceof UnmappableCharacterException) {
                    reTry = true;
                } else if (relax instanceof MalformedInputException) {
                    ErrorMessage.raiseIOException("JZ0I6", ex.toString());
                }
            }
        }
        // The fallback sends the param's unicode bytes as LONGVARBINARY and flags them, so later
        // steps treat the value as unichar data.
        if (reTry) {
            this.param._cvtString = this.param.stringToUnicodeBytes(this.param._parameterAsAString);
            this.param._inValue = this.param._cvtString;
            this.param._sqlType = Types.LONGVARBINARY;
            this.param._parameterHoldsUnicharData = true;
        }
    }

    /*
     * Pads zero length strings with a space when the server does not accept the column status byte.
     */
    protected void padEmptyString()
    {
        if (this.param._parameterAsAString.length() == 0 && !this.columnStatusFlag) {
            this.param._inValue = " ";
            this.param._parameterAsAString = " ";
        }
    }

    protected byte[] toCharsetBytes(String tst) throws CharConversionException
    {
        // A null string gives null. Otherwise the connection's charset converter does the encoding
        // and may throw CharConversionException.
        if (tst == null) {
            return null;
        }
        return this.output._tds._charsetConverter.fromUnicode(tst);
    }

    private byte[] toBytes(String tst) throws IOException
    {
        byte answer[] = null;
        try {
            // Conversion failures are reported through ErrorMessage with code JZ0I6.
            answer = this.toCharsetBytes(tst);
        } catch (CharConversionException relax) {
            ErrorMessage.raiseIOException("JZ0I6", relax.toString());
            Debug.asrt(null, false);
        }
        return answer;
    }

}
