package com.taldevex.qexp;

import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.ref.SqlStatement;

/**
 * A query that reads tables: besides its expressions it carries the triggers and the referential
 * rules that a statement over it fires.
 */
public abstract class QueryBlock extends QueryNode
{
    private final collxnVector statements = new collxnVector();
    private collxnVector checks, ruleTables, actions, beforeTriggers, afterTriggers;

    /** Attaches a trigger's statements. */
    public void addStatement(SqlStatement statement) throws dbexcpException
    {
	statements.addElement(statement);
    }

    /** The attached triggers' statements (SqlStatement elements). */
    public collxnVector getStatements()
    {
	return statements;
    }

    /** The referential checks, the tables they read and the actions they take. */
    public void setReferenceRules(collxnVector checks, collxnVector tables, collxnVector actions) throws dbexcpException
    {
	this.checks = checks;
	this.ruleTables = tables;
	this.actions = actions;
    }

    public void setBeforeTriggers(collxnVector triggers) throws dbexcpException
    {
	beforeTriggers = triggers;
    }

    public void setAfterTriggers(collxnVector triggers) throws dbexcpException
    {
	afterTriggers = triggers;
    }
}
