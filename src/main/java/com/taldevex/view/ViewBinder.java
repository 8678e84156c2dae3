package com.taldevex.view;

import com.taldevex.collxn.collxnVector;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.ConstraintInfo;
import com.taldevex.def.TableDefinition;
import com.taldevex.ref.TableRef;

/**
 * Binds the constraints of the tables a statement changes: each definition waits as a pending
 * binding until bindAll binds its constrained columns. A table with referential constraints
 * turns referential checks on.
 */
public class ViewBinder
{
    private final collxnVector pending = new collxnVector();
    private final collxnVector bound = new collxnVector();
    private boolean referentialChecks;

    public ViewBinder(CompileContext context) throws dbexcpException
    {
    }

    /** The definitions waiting to be bound. */
    public collxnVector getPendingBindings() throws dbexcpException
    {
	return pending;
    }

    public boolean hasReferentialChecks() throws dbexcpException
    {
	return referentialChecks;
    }

    /** Binds the constrained columns of every pending definition. */
    public void bindAll() throws dbexcpException
    {
	for (Object definition : pending)
	{
	    ConstraintInfo info = ((TableDefinition) definition).getConstraints();
	    if (info != null)
		bound.addAll(info.getColumns());
	}
	pending.clear();
    }

    /**
     * Queues the table's constraints for binding. A table with referential constraints needs its
     * rows read again for the checks: the new reference to it is returned (else null).
     */
    public TableRef bindConstraints(TableRef base, TableDefinition definition, ConstraintInfo info,
				    Object bindContext, int bindFlags, Object owner) throws dbexcpException
    {
	addDefinition(definition);
	if (!info.hasReferences())
	    return null;
	referentialChecks = true;
	return new TableRef(definition);
    }

    public void addDefinition(TableDefinition definition) throws dbexcpException
    {
	pending.addElement(definition);
    }
}
