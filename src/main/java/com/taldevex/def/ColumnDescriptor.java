/*
 * Describes a table column from its catalog row, fixed at construction; TableDefinition builds one
 * per column, and findColumn and getColumn match them by name token and column id.
 */
package com.taldevex.def;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dt.DataType;
import com.taldevex.parse.parseToken;
import com.taldevex.syscat.SysColumn;

/**
 * A column of a table as the catalog describes it: name, number and data type.
 */
public class ColumnDescriptor
{
    private final ColumnName name;
    private final int columnId;
    private final DataType type;

    public ColumnDescriptor(SysColumn column) throws dbexcpException
    {
	// No qualifier: catalog names are unqualified, and name matching uses only the column token.
	name = new ColumnName(null, new parseToken(column.getName()));
	columnId = column.getColumnId();
	type = new DataType(DataType.VALUE, column.getTypeId(), column.getPrecision(), column.getScale());
    }

    public ColumnName getName() throws dbexcpException
    {
	return name;
    }

    public int getColumnId()
    {
	return columnId;
    }

    public DataType getDataType()
    {
	return type;
    }
}
