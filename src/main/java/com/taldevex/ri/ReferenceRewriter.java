package com.taldevex.ri;

import com.taldevex.collxn.collxnVector;
import com.taldevex.command.Command;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.ref.TableRef;

public class ReferenceRewriter
{
    public ReferenceRewriter(Command arg0) throws dbexcpException
    {
    }

    public void setTarget(int arg0, TableRef arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("ReferenceRewriter.setTarget");
    }

    public void setReferences(collxnVector arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("ReferenceRewriter.setReferences");
    }

    public void rewrite() throws dbexcpException
    {
	throw new UnsupportedOperationException("ReferenceRewriter.rewrite");
    }

    public collxnVector getChecks() throws dbexcpException
    {
	throw new UnsupportedOperationException("ReferenceRewriter.getChecks");
    }

    public collxnVector getTableRefs() throws dbexcpException
    {
	throw new UnsupportedOperationException("ReferenceRewriter.getTableRefs");
    }

    public collxnVector getActions() throws dbexcpException
    {
	throw new UnsupportedOperationException("ReferenceRewriter.getActions");
    }
}
