package com.taldevex.returnf;

import com.taldevex.collxn.collxnVector;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.CommandBase;
import com.taldevex.def.TableInfo;
import com.taldevex.exp.ListExpr;
import com.taldevex.exp.ValueExpr;
import com.taldevex.session.Session;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.SysCatalog;

/**
 * RETURN Statement Plan Implementation class. This ReturnStatementPlan class
 * implements the command Plan.
 */
public class ReturnStatementPlan extends CommandBase
{
    public ReturnStatementPlan()
    {
    }

    /**
     *  The plan is setup to run usual checks.
     *
     *@param  compileContext           Description of the Parameter
     *@exception  dbexcpException  Description of the Exception
     */
    public void prepare(CompileContext compileContext)
    throws dbexcpException
    {
        super.prepare(compileContext);
    }


    /**
     *  This checks the privileges of the current session on the table of the
     *  returned cursor.
     *
     *@param  compileContext           Description of the Parameter
     *@exception  dbexcpException  Description of the Exception
     */
    protected void checkPrivileges(CompileContext compileContext) throws dbexcpException
    {
        // ReturnParser only stores a ListExpr as the expression, so the check below runs only for
        // parsed RETURN commands that carry a query.
        ReturnCommand returnCommand = (ReturnCommand)compileContext.getCommand();
        ValueExpr expr = returnCommand.getExpression();
        // Any other expression leaves the method without a check, so it cannot raise a privilege
        // error here.
        if(expr instanceof ListExpr)
        {
            ListExpr listExpr = (ListExpr)expr;
            TableInfo tableInfo = listExpr.getQuery().getTable();

            // Administrators skip the privilege check.

            // The checks use both the user id and the role id of the session that compiles the
            // statement.
            Session session = sessionManager.getCurrentSession();
            int userId = session.getUserId();
            int roleId = session.getRoleId();

            // An administrator returns before the table is looked at, so no schema or object
            // privilege is needed.
            if (SysCatalog.isAdministrator(userId,roleId)) return;


            // The schema of the cursor's table decides which access rule applies.
            String schemaName = tableInfo.getSchemaName().getStringValue();

            // Passed as false to both calls below, so holding the access is enough and the grant
            // option is not required.
            boolean grantOption = false;
            // Access to the whole schema covers every object in it, so the object level check is
            // skipped.
            if (SysCatalog.hasSchemaAccess(schemaName, userId, roleId, grantOption))
            {
                return;
            }
            else
            {
                 // Without schema access the "E" privilege on the table's object id is checked;
                 // the last argument is passed as true.
                 SysCatalog.checkPrivilege(SysCatalog.resolveName(schemaName), tableInfo.getObjectId(),
                "E", userId, roleId, grantOption, true);
            }
        }
    }


    /**
     *  Resolves the returned cursor expression.
     *
     *@param  compileContext           Description of the Parameter
     *@exception  dbexcpException  Description of the Exception
     */
    protected void resolve(CompileContext compileContext)
    throws dbexcpException
    {
        ReturnCommand returnCommand = (ReturnCommand)compileContext.getCommand();
        ValueExpr expr = returnCommand.getExpression();

        // Non-list expressions are not resolved here, which matches the privilege check above.
        if (expr instanceof ListExpr)
        {
            // resolveExpressions takes an enumeration, so the single expression is wrapped in a
            // one element vector.
            collxnVector expressions = new collxnVector();
            expressions.addElement(expr);
            resolveExpressions(expressions.elements());
        }
    }

} // end class
