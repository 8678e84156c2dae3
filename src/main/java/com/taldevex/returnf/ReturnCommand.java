package com.taldevex.returnf;

import com.taldevex.api.ColumnMetaData;
import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.command.CommandWithQuery;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.ColumnDefinition;
import com.taldevex.def.TableInfo;
import com.taldevex.exp.ListExpr;
import com.taldevex.exp.ValueExpr;
import com.taldevex.session.sessionManager;
import com.taldevex.util.utilSQL;

/**
 * ReturnCommand definition. This ReturnCommand class is used to hold the
 * cursor information of the select statement.
 */

public class ReturnCommand extends CommandWithQuery
{
    /**
     * Holds one ColumnMetaData per returned column, filled by ResultRowBuilder through addRow.
     */
    private collxnVector rows = null;
    private ValueExpr expression;
    private boolean ready = false;

    public ReturnCommand() throws dbexcpException
    {
      expression = null;
      rows = new collxnVector();
    }


    /**
    * Evaluates the returned expression
    */
    public void execute() throws dbexcpException
    {
      // The expression is null until setExpression is called, so executing an unparsed command
      // throws a NullPointerException.
      expression.evaluate();
    }


    public boolean isReady()
    {
        return ready;
    }

    public void setReady(boolean ready)
    {
        this.ready = ready;
    }


    /**
    * returns the command id
    * @return
    */
    public int getCommandId()
    {
      return 25;
    }


    public ValueExpr getExpression()
    {
      return expression;
    }


    /**
    * returns the arguments of the command in array of Objects
    * @return
    */
    public Object[] getArguments()
    {
      return new Object[]{expression};
    }


    public void reset()
    {
      ready = false;
    }


    public void setExpression(ValueExpr expr)
    {
        expression = expr;
    }


    /**
    * This returns the result type of the command object
    * @return
    */
    public int getResultType()
    {
      return 1;
    }


    /**
    * indicates if command has result set
    * @return
    */
    public boolean isQuery()
    {
      return true;
    }


    /**
     * This method returns the rows of the command
     * @param count number of rows requested
     * @return row set
 	 * @exception  dbexcpException if more rows are requested than held
     */
    public collxnIEnumerator getRows(int count) throws dbexcpException
    {
      // Asking for more rows than are held raises 25012 with the requested count; with 3 rows
      // held, asking for 5 fails, while asking for 2 still enumerates all 3.
      if (count > rows.size())
      {
        Object[] args = { new Integer(count).toString() };
        throw new dbexcpException(25012, args);
      }

      return rows.elements();
    }


    /**
    * returns row at specifed location as ColumnMetaData object
    * @param index
    * @return metadata row object
    * @exception  dbexcpException
    */
    public ColumnMetaData getRow(int index)
    	throws dbexcpException
    {
    	// Positions are the 0-based column indexes given in getMetaData.
    	return (ColumnMetaData)rows.elementAt(index);
    }


    /**
    * returns the rows in the command context
    * @return collection of ColumnMetaData objects
    */
    protected collxnVector getRowVector()
    {
    	return rows;
    }


    /**
    * add a rows to a vector maintained in the command context
    * @param row
    */
    void addRow(ColumnMetaData row)
    {
      // Package private, so only classes in this package, such as ResultRowBuilder, can add rows.
      rows.addElement(row);
    }


    /**
    * returns the metadata rows of the return command object
    * @return
    * @exception  dbexcpException
    */
    public collxnIEnumerator getMetaData() throws dbexcpException
    {
		// A new vector is built on every call, so the rows held by the command are not touched
		// here.
		collxnVector metaData = new collxnVector();

		// Get the columns of the returned cursor
		collxnIEnumerator columnEnum = ((ListExpr)expression).getQuery().getColumns();
		// index numbers the columns from 0 in the order the query returns them.
		int index=0, precision=0;

		// Populate the meta data rows with information
		while (columnEnum.hasMoreElements())
		{
			ColumnMetaData aRow = new ColumnMetaData();
			ColumnDefinition col = (ColumnDefinition)(columnEnum.nextElement());
			// The table of the query is looked up again for every column; all rows of one cursor
			// carry the same catalog, schema and table names.
			TableInfo tab = ((ListExpr)expression).getQuery().getTable();
			/* Set Catalog */
			aRow.setCatalogName(getSessionManager().getCurrentSession().getCatalogName());
			/* Set schema name */
			aRow.setSchemaName(tab.getSchemaName().getStringValue());
			/* Set table name */
			aRow.setTableName(tab.getTableName().getStringValue());
			/* Set column name */
			aRow.setColumnName(col.getName().getStringValue());
			/* Set column label */
			aRow.setColumnLabel(aRow.getColumnName());

			// The precision is taken before the type remapping below, which changes only the type
			// id and the scale.
			precision = col.getDataType().getPrecision();

		    int colType = col.getDataType().getTypeId();
            int scale = col.getDataType().getScale();

            // Type 40 with scale 1 becomes type 124 with scale 0; type 40 with any other scale is
            // reported unchanged. The remapped type drives the type name, class name and signed
            // flag, while the display size is computed from the original data type. Every column
            // is reported as nullable.
            if ((colType == utilSQL.BIT) && (scale == 1))
            {
                colType = utilSQL.BOOLEAN;
                scale = 0;
            }
            else if ((colType == utilSQL.DATETIME) && (scale > 0))
            {
                // scales 1 to 3 are reported through their own type ids
                if (scale == 1)
                {
                    colType = utilSQL.DATE;
                }
                else if (scale == 2)
                {
                    colType = utilSQL.TIME;
                }
                else if (scale == 3)
                {
                    colType = utilSQL.TIMESTAMP;
                }
                // Any positive scale on type 30 is reported as 0: scale 2 gives type 122 with
                // scale 0, while scale 5 keeps type 30 and also reports scale 0.
                scale = 0;
            }

			/* Set column type */
			aRow.setColumnType(colType);
			/* Set column scale */
			aRow.setScale(scale);
            /* Set column precision */
            aRow.setPrecision(precision);
            /* Set column type name */
            aRow.setColumnTypeName(utilSQL.getTypeName(colType));
            /* Set column class name */
            aRow.setColumnClassName(utilSQL.getTypeClassName(colType));
            /* Set column as signed */
            aRow.setSigned(utilSQL.isTypeNumeric(colType));
			/* Set column display size */
			aRow.setColumnDisplaySize(utilSQL.columnDisplaySize(col.getDataType(),null));
            /* Set column nullable */
            aRow.setNullable(1);

			/* Set column index */
			aRow.setColumnIndex(index++);
			// The row is added only after every field is set, so the returned enumeration holds
			// complete rows only.
			metaData.addElement(aRow);
		}

		return metaData.elements();
	}


	/**
     * Get a sessionManager object
     * @return    return value
     */
    private sessionManager getSessionManager()
    {
        return sessionManager.getSessionManager();
    }

}	// end class
