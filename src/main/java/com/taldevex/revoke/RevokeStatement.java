package com.taldevex.revoke;

import com.taldevex.compile.StatementDefinition;
import com.taldevex.def.Plan;
import com.taldevex.parse.parseInterface;

/**
 * RevokeStatement definition. This is the Revoke SQL statement definition used
 * by revoke logic.
 */

public class RevokeStatement extends StatementDefinition
{

  /**
  * This creates the RevokePlan object responsible
  * for the revoke plan
  * @return
  */
  public Plan createPlan()
  {
    // A new plan object is built for every call, so no plan state is shared between statements.
    return new RevokePlan();
  }

  /**
  * This creates a revoke Parser statement.
  * @return
  */
  public parseInterface getParser()
  {
    // A new parser is returned on every call, so each parse starts without state left by an
    // earlier one.
    return new RevokeParser();
  }

} // end class
