package com.taldevex.util;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.DataType;

/**
 * The SQL data types by type id: name, Java class, numeric or not, display size. The catalog keeps
 * these ids in its column rows. Type 30 (DATETIME) names DATE, TIME and TIMESTAMP through scales
 * 1 to 3, reported as ids 121 to 123; type 40 (BIT) of scale 1 is a BOOLEAN, id 124.
 */
public class utilSQL
{
    public static final int CHAR = 1, VARCHAR = 2, SMALLINT = 10, INTEGER = 11, BIGINT = 12,
	DECIMAL = 20, DOUBLE = 21, DATETIME = 30, BIT = 40, DATE = 121, TIME = 122,
	TIMESTAMP = 123, BOOLEAN = 124;

    private static final Object[][] types = {
	{ CHAR, "CHAR", "java.lang.String" },
	{ VARCHAR, "VARCHAR", "java.lang.String" },
	{ SMALLINT, "SMALLINT", "java.lang.Short" },
	{ INTEGER, "INTEGER", "java.lang.Integer" },
	{ BIGINT, "BIGINT", "java.lang.Long" },
	{ DECIMAL, "DECIMAL", "java.math.BigDecimal" },
	{ DOUBLE, "DOUBLE", "java.lang.Double" },
	{ DATETIME, "DATETIME", "java.sql.Timestamp" },
	{ BIT, "BIT", "byte[]" },
	{ DATE, "DATE", "java.sql.Date" },
	{ TIME, "TIME", "java.sql.Time" },
	{ TIMESTAMP, "TIMESTAMP", "java.sql.Timestamp" },
	{ BOOLEAN, "BOOLEAN", "java.lang.Boolean" } };

    /** The row of a type id; an unknown id has a row of nulls. */
    private static Object[] type(int typeId)
    {
	for (Object[] type : types)
	{
	    if ((Integer) type[0] == typeId)
		return type;
	}
	return new Object[3];
    }

    public static String getTypeName(int typeId) throws dbexcpException
    {
	return (String) type(typeId)[1];
    }

    public static String getTypeClassName(int typeId) throws dbexcpException
    {
	return (String) type(typeId)[2];
    }

    public static boolean isTypeNumeric(int typeId) throws dbexcpException
    {
	return typeId >= SMALLINT && typeId <= DOUBLE;
    }

    /**
     * The characters a value of the type needs when shown: the length of a character or bit
     * string, digits and sign of a number (with the point for a decimal), the width of a DATETIME
     * by its scale (date, time, timestamp). The second argument is not used.
     */
    public static int columnDisplaySize(DataType type, Object unused) throws dbexcpException
    {
	int precision = type.getPrecision();
	switch (type.getTypeId())
	{
	case SMALLINT: return 6;
	case INTEGER: return 11;
	case BIGINT: return 20;
	case DECIMAL: return precision + 2;
	case DOUBLE: return 24;
	case DATETIME: return type.getScale() == 1 ? 10 : type.getScale() == 2 ? 8 : 26;
	default: return precision;
	}
    }
}
