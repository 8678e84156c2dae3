package com.taldevex.syscat;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * A row of one catalog table, seen through a record class. The class names its table and its key
 * fields in key order (the order its callers set them before a lookup). find(n), query(n),
 * select(n), getRecords(n), getReferences(n), delete(n) and remove(n) act on the rows whose first
 * n key fields equal this object's; delete() and update() act on the full key; insert() adds this
 * object's fields as a new row. Every change goes through the current transaction and the log.
 * A field never set reads as 0 (numbers) or null.
 */
public class CatalogRecord implements Cloneable
{
    private final String table;
    private final String[] keys;
    private HashMap<String, Object> values = new HashMap<String, Object>();
    private int keysAdded = 0;
    // The catalog's own row this record was read from, or null.
    private HashMap<String, Object> row;

    protected CatalogRecord(String table, String... keys)
    {
	this.table = table;
	this.keys = keys;
    }

    protected void set(String field, Object value)
    {
	values.put(field, value);
    }

    protected int getInt(String field)
    {
	Object value = values.get(field);
	return value == null ? 0 : ((Number) value).intValue();
    }

    protected byte getByte(String field)
    {
	return (byte) getInt(field);
    }

    protected String getString(String field)
    {
	return (String) values.get(field);
    }

    /** Sets the next key field, in key order. */
    public void addKey(Object value) throws dbexcpException
    {
	set(keys[keysAdded++], value);
    }

    /** Loads the first row matching the first n key fields; false when there is none. */
    public boolean find(int n) throws dbexcpException
    {
	collxnVector rows = query(n);
	if (!rows.isEmpty())
	    values = ((CatalogRecord) rows.firstElement()).values;
	return !rows.isEmpty();
    }

    /** The rows matching the first n key fields, each as a record of this class. */
    public collxnVector query(int n) throws dbexcpException
    {
	Object[] fieldValues = new Object[2 * n];
	for (int i = 0; i < n; i++)
	{
	    fieldValues[2 * i] = keys[i];
	    fieldValues[2 * i + 1] = values.get(keys[i]);
	}
	return where(fieldValues);
    }

    /** The rows whose fields equal the values given after them (field, value, ...), as records of this class. */
    collxnVector where(Object... fieldValues) throws dbexcpException
    {
	ArrayList<HashMap<String, Object>> rows = SysCatalog.rows(table);
	collxnVector result = new catalogScan(rows);
	for (HashMap<String, Object> row : rows)
	{
	    int i = 0;
	    while (i < fieldValues.length && Objects.equals(fieldValues[i + 1], row.get(fieldValues[i])))
		i += 2;
	    if (i == fieldValues.length)
		result.addElement(copyOf(row));
	}
	return result;
    }

    public collxnVector select(int n) throws dbexcpException
    {
	return query(n);
    }

    public collxnVector getRecords(int n) throws dbexcpException
    {
	return query(n);
    }

    public collxnVector getReferences(int n) throws dbexcpException
    {
	return query(n);
    }

    /** Deletes every row matching the first n key fields. */
    public void delete(int n) throws dbexcpException
    {
	for (Object row : query(n))
	    SysCatalog.change(table, ((CatalogRecord) row).values, null);
    }

    public void remove(int n) throws dbexcpException
    {
	delete(n);
    }

    public void delete() throws dbexcpException
    {
	delete(keys.length);
    }

    /** Replaces the rows matching the full key with this object's fields. */
    public void update() throws dbexcpException
    {
	for (Object row : query(keys.length))
	    SysCatalog.change(table, ((CatalogRecord) row).values, new HashMap<String, Object>(values));
    }

    public void insert() throws dbexcpException
    {
	SysCatalog.change(table, null, new HashMap<String, Object>(values));
    }

    /** Whether the row this record was read from is still in the table; if so its fields are read again. */
    boolean reread(ArrayList<HashMap<String, Object>> rows)
    {
	for (HashMap<String, Object> r : rows)
	{
	    if (r == row)
	    {
		values = new HashMap<String, Object>(row);
		return true;
	    }
	}
	return false;
    }

    /** This record class seeing another row of its table (or of a table it views). */
    private CatalogRecord copyOf(HashMap<String, Object> row)
    {
	try
	{
	    CatalogRecord copy = (CatalogRecord) clone();
	    copy.values = new HashMap<String, Object>(row);
	    copy.keysAdded = keys.length;
	    copy.row = row;
	    return copy;
	}
	catch (CloneNotSupportedException e)
	{
	    throw new IllegalStateException(e);
	}
    }
}
