package com.taldevex.revoke;

import com.taldevex.collxn.collxnVector;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.CommandBase;
import com.taldevex.dt.Validator;
import com.taldevex.exp.ListExpr;

/**
 * RevokePlan definition. This class is used to implement the
 * command Plan.
 */

public class RevokePlan extends CommandBase
{

  /**
  * This is the default constructor
  */
  public RevokePlan()
  {
  }


  /**
   *  The plan is setup to run usual checks.
   *
   *@param  compileContext
   *@exception  dbexcpException  Description of the Exception
   */
  public void prepare(CompileContext compileContext)
      throws dbexcpException
  {
    super.prepare(compileContext);
  }


    /**
    * Validates the revoke command
    * @param compileContext SQL
   	* @exception  dbexcpException  Description of the Exception
    */
  protected void checkPrivileges(CompileContext compileContext)
      throws dbexcpException
  {
    // Validation of the revoke runs in the privilege checking phase of the plan, before resolve.
    RevokeCommand command =
        (RevokeCommand)compileContext.getCommand();
    Validator validator = new Validator();
    command.validate(validator);
  }


    /**
    * Resolves the object list of the statement types that name objects
    * and records the schema name of the first object.
    * @param compileContext the compile context of the statement
   	* @exception  dbexcpException  Description of the Exception
    */
  protected void resolve(CompileContext compileContext)
      throws dbexcpException
  {
    RevokeCommand command =
        (RevokeCommand)compileContext.getCommand();

    // A command that is already resolved is left as it is, so its object list is not resolved a
    // second time.
    if (!command.isResolved())
    {
        int statementType = command.getStatementType();
        // Only these three statement types carry query expressions in their object list; for the
        // others nothing is resolved here.
        if (statementType == 166 ||
                statementType == 86 ||
                statementType == 150)
        {
            // Only the first object list is resolved; further lists are left as parsed.
            collxnVector vector =
                (collxnVector)command.getObjectLists().firstElement();
            resolveExpressions(vector.elements());
            // The schema name comes from the table of the first element only, which must be a
            // ListExpr.
            command.setSchemaName(((ListExpr)(vector.firstElement())).getQuery().getTable().getSchemaName());
        }
    }
  }
} // end class
