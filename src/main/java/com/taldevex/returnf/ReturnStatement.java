package com.taldevex.returnf;

import com.taldevex.compile.StatementDefinition;
import com.taldevex.def.Plan;
import com.taldevex.parse.parseInterface;

/**
 * ReturnStatement definition. This ReturnStatement class supplies the plan
 * and the parser of the RETURN statement.
 */

public class ReturnStatement extends StatementDefinition {
    /**
    * This creates the plan class
    */
    public Plan createPlan() {
        // A new plan object is built for every call, so no plan state is shared between
        // statements.
        return new ReturnStatementPlan();
     }

    /**
    * This used to get this statements parser
    * @return statement parser
    */
    public parseInterface getParser() {
        // A new parser is returned on every call, so each parse starts without state left by an
        // earlier one.
        return new ReturnParser();
     }
} // end class
