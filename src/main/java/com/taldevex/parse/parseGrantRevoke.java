package com.taldevex.parse;

import com.taldevex.collxn.collxnVector;
import com.taldevex.command.Command;
import com.taldevex.command.PrivilegeCommand;
import com.taldevex.dbexcp.dbexcpException;

public class parseGrantRevoke extends parseDDL
{
    public parseGrantRevoke()
    {
    }

    public void parseCommand() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.parseCommand");
    }

    public void setCommand(Command arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.setCommand");
    }

    public boolean acceptToken(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.acceptToken");
    }

    public void expectToken(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.expectToken");
    }

    public parseSavePoint savePosition() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.savePosition");
    }

    public void restorePosition(parseSavePoint arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.restorePosition");
    }

    public void parsePrivilegeList(PrivilegeCommand arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.parsePrivilegeList");
    }

    public void parseSettings(PrivilegeCommand arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.parseSettings");
    }

    public String getTokenText() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.getTokenText");
    }

    public collxnVector parseNameList() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.parseNameList");
    }

    public collxnVector parseGranteeList() throws dbexcpException
    {
	throw new UnsupportedOperationException("parseGrantRevoke.parseGranteeList");
    }
}
