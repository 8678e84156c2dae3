package com.taldevex.def;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysColumn;
import com.taldevex.syscat.SysTable;

/**
 * A table's definition from the catalog: its row and its columns in column id order.
 */
public class TableDefinition
{
    private final SysTable table;
    private final collxnVector columns = new collxnVector();

    public TableDefinition(SysTable table) throws dbexcpException
    {
	this.table = table;
	for (Object column : SysCatalog.getColumns(table.getSchemaId(), table.getTableId()))
	    columns.addElement(new ColumnDescriptor((SysColumn) column));
    }

    public SysTable getTable()
    {
	return table;
    }

    public String getSchemaName() throws dbexcpException
    {
	return SysCatalog.getSchemaName(table.getSchemaId());
    }

    /** The columns, ColumnDescriptor elements. */
    public collxnIEnumerator getColumns() throws dbexcpException
    {
	return columns.elements();
    }

    /** The id of the table's schema. */
    public int getSchemaId() throws dbexcpException
    {
	return table.getSchemaId();
    }

    /** The table's id within its schema. */
    public int getTableId() throws dbexcpException
    {
	return table.getTableId();
    }

    /** The constrained columns, or null when the table has none. */
    public ConstraintInfo getConstraints() throws dbexcpException
    {
	ConstraintInfo info = null;
	for (Object column : SysCatalog.getColumns(table.getSchemaId(), table.getTableId()))
	{
	    String type = ((SysColumn) column).getConstraintType();
	    if (type.length() > 0)
	    {
		if (info == null)
		    info = new ConstraintInfo();
		info.add(getColumn(((SysColumn) column).getColumnId()), type);
	    }
	}
	return info;
    }

    /** The column with the given number (id), or null. */
    public ColumnDescriptor getColumn(int columnId) throws dbexcpException
    {
	for (Object column : columns)
	{
	    if (((ColumnDescriptor) column).getColumnId() == columnId)
		return (ColumnDescriptor) column;
	}
	return null;
    }
}
