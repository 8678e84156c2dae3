package com.taldevex.compile;

import com.taldevex.def.Plan;

/**
 * A statement kind whose command is prepared by a plan before it runs.
 */
public abstract class StatementDefinition extends CommandDefinition
{
    public abstract Plan createPlan();
}
