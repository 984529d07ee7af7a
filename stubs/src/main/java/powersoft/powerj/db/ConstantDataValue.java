// Stand-in for the form designer's runtime (not in the repository): one value read from a data
// source, converted on request.
package powersoft.powerj.db;

public class ConstantDataValue {
    private final Object value;

    public ConstantDataValue(Object value) {
        this.value = value;
    }

    public int getInt() throws DataConversionException {
        if (value instanceof Number)
            return ((Number) value).intValue();
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            throw new DataConversionException("not a number: " + value);
        }
    }
}
