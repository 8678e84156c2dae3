/*
 * Checks statement rollback, commit and lock conflicts on the catalog. setUp opens database TXNDB
 * as ALICE, adds table 10 named T and commits, so each test starts from one committed table. One
 * test marks a statement start between catalog changes and rolls back to it; the other opens a
 * session for BOB and checks that locks clashing with alice's are refused with error 25040 until
 * alice commits.
 */
package com.taldevex.transxn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.lock.LockKey;
import com.taldevex.lock.lockTable;
import com.taldevex.recovery.recoveryEngine;
import com.taldevex.session.Session;
import com.taldevex.session.SessionTestHelper;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysTable;
import com.taldevex.table.TableHandle;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Statement rollback, commit and locks on the catalog of a helper session. */
public class TransactionCatalogTest
{
    private Session alice;
    private int schemaId;

    @Before
    public void setUp() throws Exception
    {
	alice = SessionTestHelper.open("TXNDB", "ALICE");
	schemaId = SysCatalog.getSchemaId("ALICE");
	addTable(10, "T");
	new transxnCommit().execute();
    }

    @After
    public void tearDown() throws Exception
    {
	SessionTestHelper.close();
    }

    private void addTable(int tableId, String name) throws Exception
    {
	// The last argument gives the starting table type, which the rollback test expects back for
	// KEPT.
	SessionTestHelper.addTable(schemaId, tableId, name, 1);
    }

    @Test
    public void rollbackStatementUndoesOnlyTheStatementsChanges() throws Exception
    {
	transxnBase txn = alice.getTransaction();
	addTable(11, "KEPT");
	// Changes after this mark form the statement: adding GONE, deleting T and setting KEPT's type
	// to 5; KEPT itself was added before the mark and survives.
	txn.setStmtBeginLSN();
	addTable(12, "GONE");
	SysCatalog.getTable("ALICE", "T").delete();
	SysTable renamed = SysCatalog.getTable("ALICE", "KEPT");
	renamed.setTableType(5);
	renamed.update();

	recoveryEngine.getInstance().rollbackStatement();

	assertNull(SysCatalog.getTable("ALICE", "GONE"));
	assertEquals(10, SysCatalog.getTableId("ALICE", "T"));
	assertEquals(1, SysCatalog.getTable("ALICE", "KEPT").getTableType());
	// T and KEPT are the two rows left.
	assertEquals(2, new SysTable().query(0).size());
	new transxnCommit().execute();
	assertTrue(txn.isEnded());
	assertEquals(11, SysCatalog.getTableId("ALICE", "KEPT"));
    }

    @Test
    public void conflictingLockOfAnotherTransactionIsRefusedUntilCommit() throws Exception
    {
	SessionTestHelper.addUser("BOB");
	Session bob = SessionTestHelper.openSession("BOB", -1);
	transxnBase bobs = bob.getTransaction();
	transxnBase alices = alice.getTransaction();
	new TableHandle(10).lock(lockTable.EXCLUSIVE, alices);
	// Alice asks again for the exclusive lock she already holds, with no error expected.
	new TableHandle(10).lock(lockTable.EXCLUSIVE, alices);
	lockTable.getInstance().lock(bobs, new LockKey(11), (byte) 2, true, false);
	// Both transactions get mode 2 on key 11, so that mode is shared.
	lockTable.getInstance().lock(alices, new LockKey(11), (byte) 2, true, false);
	try
	{
	    new TableHandle(10).lock((byte) 2, bobs);
	    fail("conflicting lock granted");
	}
	catch (dbexcpException e)
	{
	    assertEquals(25040, e.getErrorCode());
	}
	try
	{
	    // Raising alice's lock on key 11 to exclusive is refused while bob holds mode 2 there.
	    lockTable.getInstance().lock(alices, new LockKey(11), lockTable.EXCLUSIVE, true, false);
	    fail("exclusive lock granted over a shared one");
	}
	catch (dbexcpException e)
	{
	    assertEquals(25040, e.getErrorCode());
	}
	// transxnCommit takes no transaction, so alice is made current first.
	SessionTestHelper.makeCurrent(alice);
	new transxnCommit().execute();
	new TableHandle(10).lock(lockTable.EXCLUSIVE, bobs);
	// Alice's commit freed table 10 for bob, and one transaction is left in the list.
	assertEquals(1, SessionTestHelper.getDatabase().getTxnManager().getXAManager().getTxnList().size());
	assertTrue(alices.isEnded());
    }
}
