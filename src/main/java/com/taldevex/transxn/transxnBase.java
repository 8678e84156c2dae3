package com.taldevex.transxn;

import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.lock.lockTable;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.catalogChange;
import java.util.ArrayList;

/**
 * A transaction: its id, the catalog changes it made (its undo list, newest last) and the mark of
 * the current statement's start. Changes are logged as they are made; commit logs the commit
 * and releases the transaction's locks.
 */
public class transxnBase
{
    private final transxnManager manager;
    private final int id;
    private final ArrayList<catalogChange> changes = new ArrayList<catalogChange>();
    private int stmtBegin = 0;
    private boolean inStatement = false;
    private boolean ended = false;

    transxnBase(transxnManager manager, int id)
    {
	this.manager = manager;
	this.id = id;
    }

    public boolean isEnded()
    {
	return ended;
    }

    /**
     * Marks the start of a statement: rollbackStatement undoes back to here. Inside a statement
     * the pipeline runs, the pipeline's mark stays, so that a nested command (a view dropped with
     * its table) cannot cut the undo of the whole statement short.
     */
    public void setStmtBeginLSN() throws dbexcpException
    {
	if (!inStatement)
	    stmtBegin = changes.size();
    }

    /** The pipeline's statement starts: its mark holds until endStatement. */
    public void beginStatement() throws dbexcpException
    {
	setStmtBeginLSN();
	inStatement = true;
    }

    public void endStatement()
    {
	inStatement = false;
    }

    /** Records a catalog change this transaction made, and logs it. */
    public void addChange(catalogChange change) throws dbexcpException
    {
	changes.add(change);
	log(change);
    }

    /**
     * Undoes, newest first, the changes made since the statement mark. Each undo is logged as a
     * change of its own, so that replaying the log gives the same catalog.
     */
    public void rollbackStatement() throws dbexcpException
    {
	while (changes.size() > stmtBegin)
	{
	    catalogChange undo = changes.remove(changes.size() - 1).inverse();
	    SysCatalog.redo(undo);
	    log(undo);
	}
    }

    /**
     * Logs the commit, keeps the changes and releases the locks. On read-only media a transaction
     * changes nothing and logs no commit.
     */
    public void commit() throws dbexcpException
    {
	database db = sessionManager.getCurrentDatabase();
	if (db.getWalManager() != null && !db.isReadOnlyMedia())
	    db.getWalManager().commit(id);
	lockTable.getInstance().releaseAll(this);
	changes.clear();
	stmtBegin = 0;
	ended = true;
	manager.ended(this);
    }

    private void log(catalogChange change) throws dbexcpException
    {
	database db = sessionManager.getCurrentDatabase();
	if (db.getWalManager() != null)
	    db.getWalManager().append(id, change);
    }
}
