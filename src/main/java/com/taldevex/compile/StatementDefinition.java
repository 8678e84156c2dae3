package com.taldevex.compile;

import com.taldevex.def.Plan;
import com.taldevex.parse.parseInterface;

public abstract class StatementDefinition extends CommandDefinition
{
    public StatementDefinition()
    {
    }

    public Plan createPlan()
    {
	throw new UnsupportedOperationException("StatementDefinition.createPlan");
    }

    public parseInterface getParser()
    {
	throw new UnsupportedOperationException("StatementDefinition.getParser");
    }
}
