package com.taldevex.returnf;

import com.taldevex.api.ColumnMetaData;
import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;

/**
 * ResultRowBuilder definition. This ResultRowBuilder class is used to build
 * result row. 
 */

public class ResultRowBuilder
{
    /**
    * This method populates the rows of the return command. It adds one
    * metadata row for every column of the returned cursor.
    * @param compileContext
    * @exception  dbexcpException
    */
    public void populateRows(CompileContext compileContext) throws dbexcpException
    {
        // The command must already hold a ListExpr, because getMetaData casts the expression to
        // one.
        ReturnCommand returnCommand = (ReturnCommand)compileContext.getCommand();
        collxnIEnumerator columns = returnCommand.getMetaData();
        // Rows are appended to those the command already holds, so a second call adds every column
        // again; a cursor with no columns adds none.
        while(columns.hasMoreElements())
        {
            ColumnMetaData column = (ColumnMetaData)columns.
                            nextElement();
                            returnCommand.addRow(column);
        }
    }
}
