/*
 * Carries out DROP TABLE for a qualified name and a cascade flag that starts as true. execute
 * locks the table: a temporary table through a negated-id lock key plus a check that it is not
 * active, and any other table through its storage handle. It then re-reads the catalog entry,
 * drops or rejects triggers, checks and locks tables whose references point at it, and calls
 * removeTableArtifacts. That method clears per-column constraints and references, drops remaining
 * key indexes, handles dependent views and synonyms, deletes name entries and the table, logs an
 * event and invalidates the cached definition. Any dbexcpException rolls the statement back to the
 * point marked at the start and is rethrown.
 */
package com.taldevex.dtable;

import com.taldevex.btree.BTreeTempTable;
import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.command.CommandHandler;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.definitionCache;
import com.taldevex.def.QualifiedName;
import com.taldevex.dindex.DropIndexCommand;
import com.taldevex.dtrigger.DropTriggerCommand;
import com.taldevex.dview.DropViewCommand;
import com.taldevex.lock.LockKey;
import com.taldevex.lock.lockTable;
import com.taldevex.parse.parseToken;
import com.taldevex.recovery.recoveryEngine;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.TableRemover;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.SysTable;
import com.taldevex.syscat.SysKey;
import com.taldevex.syscat.SysNameEntry;
import com.taldevex.syscat.SysColumn;
import com.taldevex.syscat.SysRefTable;
import com.taldevex.syscat.SysSqlRow;
import com.taldevex.syscat.SysViewDependency;
import com.taldevex.syscat.SysSynonymDependency;
import com.taldevex.syscat.TriggerRecord;
import com.taldevex.syscat.SysColumnRef;
import com.taldevex.table.TableHandle;
import com.taldevex.table.TableEventLog;
import com.taldevex.table.TempTableData;
import com.taldevex.table.HeapTempTable;
import com.taldevex.transxn.transxnBase;

public class DropTableStatement extends CommandHandler
{
    /**
     * Schema and object tokens from the parser; setNames must run before execute or the token
     * getters, which otherwise throw NullPointerException.
     */
    private QualifiedName names;
    /**
     * When false, execute throws once it finds triggers, references from other tables, or
     * dependent views or synonyms; references from the table to itself do not block. It remains
     * true unless setCascade is called.
     */
    private boolean cascade = true;

    /**
     * With cascade false and any trigger on the table, throws 15094; otherwise every trigger on
     * the table is dropped.
     */
    public void checkTriggers(int schemaID, int tblID)
    throws dbexcpException
    {
        checkDependentTriggers(schemaID, tblID);
    }

    /**
     * Deletes only the name entry matching both this table id and the given name, whereas
     * deleteTableRecords sets only the table id.
     */
    public void removeNamedEntry(SysTable tbl, String name)
    throws dbexcpException
    {
        SysNameEntry sysNames =
            new SysNameEntry();
        sysNames.setTableId(tbl.getTableId());
        sysNames.setName(name);
        sysNames.delete();
    }

    /**
     * Clears catalog state tied to one column according to its constraint type, compared
     * case-insensitively. P or U handles references from other tables to the key named like this
     * column, then drops that key. F handles the column's own outgoing reference, and C deletes
     * its check SQL row. Every type also gets the remove(4) and remove(3) calls on the column and
     * its column-reference rows.
     */
    public void dropColumnDependencies(SysTable tbl,
        String columnName, int colId, String constraintType,
        boolean cascadeSpec)
    throws dbexcpException
    {

        if (constraintType.equalsIgnoreCase("P") ||
            constraintType.equalsIgnoreCase("U"))
        {
            dropConstraintsOnColumn(tbl, columnName, cascadeSpec);
        }


        if (constraintType.equalsIgnoreCase("F"))
        {
            // Looks up the reference this column holds to another table's key; null means the
            // column has no reference row.
            SysRefTable ref = SysCatalog.getReference(
                                      tbl.getSchemaId(),
                                      tbl.getTableId(),
                                      colId);


            if (ref != null)
            {
                // The key's index is dropped only when hasOtherReferencingKey returns false, that
                // is, the key is not of type 1 or 2 and no other column of this table uses the
                // same key id.
                if (!hasOtherReferencingKey(
                        ref.getSchemaId(), ref.getTableId(),
                        ref.getKeyId(), ref.getColumnId()))
                {
                    DropIndexCommand.dropIndex(
                        ref.getTableId(), ref.getKeyId());
                }

                // The reference row is deleted whether or not the index was dropped.
                ref.delete();
            }

        }

        SysColumn sysColumn = new SysColumn();
        sysColumn.setSchemaId(tbl.getSchemaId());
        sysColumn.setTableId(tbl.getTableId());
        sysColumn.setName(columnName);
        sysColumn.setColumnId(colId);
        sysColumn.remove(4);

        SysColumnRef colRef = new SysColumnRef();
        colRef.setSchemaId(tbl.getSchemaId());
        colRef.setTableId(tbl.getTableId());
        colRef.setColumnId(colId);
        colRef.remove(3);

        if (constraintType.equalsIgnoreCase("C"))
        {
            SysSqlRow sqlRow = new SysSqlRow();
            sqlRow.setSchemaId(tbl.getSchemaId());
            sqlRow.setTableId(tbl.getTableId());
            sqlRow.setColumnId(colId);
            sqlRow.delete();
        }

        if (constraintType.equalsIgnoreCase("P") ||
            constraintType.equalsIgnoreCase("U"))
        {

            // The key is found by the column's name, so a P or U key is expected to carry its
            // column's name; a null result skips the drop entirely.
            SysKey sysKey = SysCatalog.getKeyByName(
                                    tbl.getTableId(), columnName);

            if (sysKey != null)
            {
                // For table type 2 a primary key only loses its catalog row, with no index drop;
                // every other P or U key goes through DropIndexCommand.dropIndex.
                if (tbl.getTableType() == 2 &&
                    constraintType.equalsIgnoreCase("P"))
                {
                    sysKey.delete();
                }
                else
                {
                    DropIndexCommand.dropIndex(tbl.getTableId(),
                        sysKey.getKeyId());
                }
            }
        }
    }

    /**
     * Errors it can throw: 15009 when the table is missing before or after locking, 25034 for an
     * active temporary table, 15066 for a view, 15094 for triggers, and 15002 for references from
     * other tables when cascade is false.
     */
    public void execute()
    throws dbexcpException
    {
        transxnBase transaction = getTransaction();

        // Marks the point that the catch block rolls back to if any later step fails; nested in a
        // running statement, that statement's start point stays.
        transaction.setStmtBeginLSN();

        try
        {
            String
                schemaName =
                names.getSchemaToken().
                getStringValue();

            String
                tableName =
                names.getObjectToken().
                getStringValue();

            SysTable
                tableObj =
                SysCatalog.getTable(schemaName, tableName);

            // This first lookup runs before any lock and only supplies the id, type and storage id
            // used to take the lock.
            if (tableObj == null)
            {
                Object
                    args[] =
                    {
                        schemaName, tableName
                    }

                    ;

                throw new dbexcpException(15009,
                    args);
            }

            TempTableData
                ds = null;

            // table type 5 is a temporary table
            if (tableObj.getTableType() == 5)
            {
                // The lock key is the negated table id, so temporary table 42 is locked on key
                // -42.
                lockTable.getInstance().lock(
                    transaction,
                    new LockKey((-1 * tableObj.getTableId())),
                    lockTable.EXCLUSIVE,
                    true,
                    false);

                // An active temporary table fails with 25034 after the lock is already held; the
                // catch block then rolls the statement back.
                if (sessionManager.getSessionManager().isTempTableActive(
                        tableObj.getTableId()))
                {
                    Object[] args =
                    {
                        schemaName, tableName
                    }
                    ;
                    throw
                    new dbexcpException(
                        25034,
                        args);
                }
                else
                {
                    // Temp type 2 opens as a B-tree temp table and any other temp type as a heap
                    // temp table; the handle in ds is released after removeTableArtifacts returns.
                    if (tableObj.getTempType() == 2)
                    {
                        ds = BTreeTempTable.open(tableObj.getTableId());
                    }
                    else
                    {
                        ds = HeapTempTable.open(tableObj.getTableId());
                    }
                }
            }
            else
            {
                // Tables other than type 5 are locked exclusively through a handle on their
                // storage id, within this transaction.
                new TableHandle(tableObj.getStorageId()).lock(
                    lockTable.EXCLUSIVE,
                    transaction);
            }


            // read the catalog entry again now that the lock is held
            SysTable
                tblObject =
                SysCatalog.getTable(
                    schemaName, tableName);


            if (tblObject == null)
            {
                Object
                    args[] =
                    {
                        schemaName, tableName
                    }

                    ;

                throw new dbexcpException(15009, args);
            }

            // A view cannot be removed by this command.
            if (tblObject.getTableType() ==
                SysTable.VIEW)
            {
                throw new dbexcpException(15066);
            }

            // Both ids come from fresh name lookups instead of from tblObject.
            int
                schemaID =
                SysCatalog.getSchemaId(schemaName);

            int
                tblID =
                SysCatalog.getTableId(
                    schemaName, tableName);


            // Triggers are handled before the constraint check below, so with cascade true they
            // are dropped first. If 15002 is then thrown, the catch block rolls the statement
            // back.
            checkTriggers(schemaID, tblID);

            // Every SysRefTable row whose referenced table id equals this table's, self-references
            // included.
            collxnVector
                dependentConstraints =
                getDependentConstraints(tblObject);

            // Without cascade, the drop still proceeds when every reference to this table comes
            // from the table itself. Example: 3 references of which 2 are self-references gives
            // selfReferences 2, which is not 3, so 15002 is thrown.
            if (!dependentConstraints.isEmpty() &&
                !cascade)
            {
                int
                    selfReferences =
                    0;

                collxnIEnumerator
                    depConsEnum =
                    dependentConstraints.elements();

                while (depConsEnum.
                    hasMoreElements())
                {
                    SysRefTable
                        ref =
                        (SysRefTable)depConsEnum.
                                        nextElement();

                    if (ref.getRefTableId() ==
                        ref.getTableId())
                    {
                        selfReferences++;
                    }
                }

                if (selfReferences !=
                    dependentConstraints.size())
                {
                    Object
                        args[] =
                        {
                            tableName
                        }

                        ;

                    throw new dbexcpException(15002, args);
                }
            }

            // Each table holding a reference to this one is locked exclusively before any catalog
            // row is removed; a self-reference locks this table's own storage again.
            collxnIEnumerator
                dependentConsEnum =
                dependentConstraints.elements();

            while (dependentConsEnum.
                    hasMoreElements())
            {
                SysRefTable
                    tableref =
                    (SysRefTable)
                    dependentConsEnum.
                        nextElement();

                TableHandle
                    referencingTable =
                    new TableHandle(loadTable(tableref.getSchemaId(),
                        tableref.getTableId()).
                        getStorageId());

                referencingTable.lock(lockTable.EXCLUSIVE,
                    transaction);

                // Reloads the referencing table after locking, throwing 15009 if it no longer
                // exists; the returned object is not kept.
                loadTable(tableref.getSchemaId(),
                    tableref.getTableId());
            }

            removeTableArtifacts(tblObject);

            // Stays null for tables other than type 5, so only a temporary table's opened handle
            // is released here.
            if (ds != null)
            {
                ds.release();
            }

        }
        catch (dbexcpException e)
        {
            // Rolls back to the point set by setStmtBeginLSN, then rethrows the same exception to
            // the caller.
            recoveryEngine.getInstance().rollbackStatement();
            throw e;
        }
    }

    /**
     * DropTableExecutor.verify reads the names through this getter and getTableToken.
     */
    public parseToken getSchemaToken()
    {
        return names.getSchemaToken();
    }
    public parseToken getTableToken()
    {
        return names.getObjectToken();
    }
    public int getCommandId()
    {
        return 21;
    }
    public void setNames(QualifiedName name)
    {
        names = name;
    }

    public void setCascade(boolean val)
    {
        cascade = val;
    }

    /**
     * Sets schema and table id on a view-dependency row and calls select(2). If anything is
     * returned, cascade true calls remove(2) on the same row, and cascade false throws 15082. It
     * is static, so callers supply their own cascade flag.
     */
    public static void checkDependentViews(
        int schemaID, int tblID, boolean cascade)
    throws dbexcpException
    {

        SysViewDependency
            dependentV =
            new SysViewDependency();

        dependentV.setSchemaId(schemaID);
        dependentV.setTableId(tblID);

        collxnVector
            depViews =
            dependentV.
            select(2);

        if (depViews.size() >
            0)
        {
            if (cascade)
            {
                dependentV.
                remove(2);
            }
            else
            {
                throw new dbexcpException(15082);
            }
        }
    }

    /**
     * Same pattern as checkDependentViews for synonym dependencies, throwing 15083 when cascade is
     * false and any are found.
     */
    public static void checkDependentSynonyms(
        int schemaID, int tblID, boolean cascade)
    throws dbexcpException
    {

        SysSynonymDependency
            dependentS =
            new SysSynonymDependency();

        dependentS.setSchemaId(schemaID);
        dependentS.setTableId(tblID);

        collxnVector
            depSynonyms =
            dependentS.
            select(2);

        if (depSynonyms.size() >
            0)
        {
            if (cascade)
            {
                dependentS.
                remove(2);
            }
            else
            {
                throw new dbexcpException(
                    15083);
            }
        }
    }

    /**
     * One enumerator from SysCatalog.getTriggers serves both the emptiness test and the drop loop.
     * Each trigger is dropped by its schema and trigger id through a single DropTriggerCommand.
     */
    private void checkDependentTriggers(int schemaID, int tblID)
    throws dbexcpException
    {
        collxnIEnumerator
            triggers =
            SysCatalog.getTriggers(tblID);

        if (triggers.hasMoreElements() && !cascade)
        {
            Object[]
                args =
                {
                    SysCatalog.getTableName(schemaID, tblID)
                }

                ;

            throw new dbexcpException(15094, args);
        }

        DropTriggerCommand
            dropTrigger =
            new DropTriggerCommand();

        while (triggers.hasMoreElements())
        {
            TriggerRecord
                trigger =
                (TriggerRecord)triggers.
                nextElement();

            dropTrigger.dropTriggerById(trigger.getSchemaId(),
                trigger.getTriggerId());
        }
    }

    /**
     * Throws 15009 with the ids as decimal strings when the table is missing. For example, schema
     * 3 and table 17 give args "3" and "17", while execute passes names.
     */
    private SysTable loadTable(int schemaId, int tableId)
    throws dbexcpException
    {

        SysTable
            sysTable =
            SysCatalog.getTableById(schemaId, tableId);

        if (sysTable == null)
        {
            String[]
                args =
                {
                    Integer.toString(
                        schemaId),
                    Integer.toString(
                        tableId)
                }

                ;

            throw new dbexcpException(15009, args);
        }

        return sysTable;
    }

    /**
     * Calls select(0) on a SysRefTable with no fields set, then filters the result in memory; each
     * call repeats that query.
     */
    private collxnVector getDependentConstraints(SysTable tableObject)
    throws dbexcpException
    {
        SysRefTable
            sysRefTab =
            new SysRefTable();

        collxnVector
            allRefs =
            sysRefTab.select(0);

        return filterConstraintsForTable(
            tableObject, allRefs);
    }

    /**
     * Keeps references whose referenced table id matches, comparing by table id alone and
     * preserving the input order.
     */
    private collxnVector filterConstraintsForTable(
        SysTable tbl, collxnVector
        unfilteredReferences)
    throws dbexcpException
    {

        collxnVector
            filteredReferences =
            new collxnVector();

        collxnIEnumerator
            en =
            unfilteredReferences.elements();

        while (en.hasMoreElements())
        {
            SysRefTable
                ref =
                (SysRefTable)en.
                nextElement();

            if (ref.getRefTableId() == tbl.getTableId()
            )
            {
                filteredReferences.addElement(ref);
            }
        }

        return filteredReferences;
    }

    /**
     * Order of steps: column dependencies first, then indexes of any keys still listed, then views
     * and synonyms, name entries, the table row or storage, the event log and cache invalidation.
     * The cascade field is passed to every column's dropColumnDependencies call.
     */
    private void removeTableArtifacts(SysTable tbl)
    throws dbexcpException
    {

        int
            schemaID =
            tbl.getSchemaId();

        int
            tblID =
            tbl.getTableId();

        collxnVector
            cols =
            SysCatalog.getColumns(
                schemaID, tblID);

        for (collxnIEnumerator enumCols = cols.elements();
             enumCols.hasMoreElements();)
        {
            SysColumn
                col =
                (SysColumn)enumCols.
                nextElement();

            dropColumnDependencies(
                tbl, col.getName(),
                col.getColumnId(),
                col.getConstraintType(),
                cascade);
        }

        // A SysKey carrying only the table id is passed to select(1), and each returned key's
        // index is dropped.
        SysKey
            sysKey =
            new SysKey();

        sysKey.
        setTableId(tblID);

        collxnIEnumerator
            enumKeys =
            sysKey.
            select(1).elements();

        while (enumKeys.hasMoreElements())
        {

            SysKey
                key =
                (SysKey)
                enumKeys.
                    nextElement();

            DropIndexCommand.dropIndex(tblID,
                key.getKeyId());
        }

        enumKeys.releaseResources();

        // Views and synonyms are handled only when the current database's boot pass is 0.
        // dropDependentViews runs before checkDependentViews, so the check sees what that call
        // left.
        if (sessionManager.getCurrentDatabase().getBootPass() == 0)
        {
            DropViewCommand.dropDependentViews(
                schemaID, tblID, -1, cascade);
            checkDependentViews(schemaID, tblID, cascade);
            checkDependentSynonyms(schemaID, tblID, cascade);
        }

        deleteTableRecords(tbl);

        // Temp type 2 tables and type 5 tables only lose their catalog row here; every other table
        // goes through TableRemover.
        if (tbl.getTempType() ==
            2 ||
            tbl.getTableType() ==
            5)
        {
            tbl.delete();
        }
        else
        {
            new TableRemover(tbl).remove();
        }

        // Event code 34 is logged with the names as parsed, not as stored, plus the table id.
        new TableEventLog().logEvent(
            (byte) 34,
            names.getSchemaToken().getStringValue(),
            names.getObjectToken().getStringValue(),
            tblID);

        definitionCache.getInstance().invalidate(schemaID,
            tblID);
    }

    /**
     * Calls remove(1) with only the table id set, unlike removeNamedEntry, which also sets a name.
     */
    private void deleteTableRecords(SysTable tbl)
    throws dbexcpException
    {
        SysNameEntry sysNames = new SysNameEntry();
        sysNames.setTableId(tbl.getTableId());
        sysNames.remove(1);
    }

    private sessionManager getSession()
    {
        return sessionManager.getSessionManager();
    }

    /**
     * Returns true when the key at tblId/keyId must keep its index: either its type is 1 or 2, or
     * another column of the table references the same key id. For example, if columns 1 and 2 both
     * use key 5, asking for column 1 finds column 2 and returns true. A missing key skips the type
     * test and goes straight to the scan.
     */
    private boolean hasOtherReferencingKey(int schemaId, int tblId, int keyId,
        int colId)
    throws dbexcpException
    {
        SysKey
            key =
            SysCatalog.getKey(tblId,
                keyId);

        if (key != null)
        {
            int
                keyType =
                key.getKeyType();

            if (keyType == 1 ||
                keyType == 2)
            {
                return true;
            }
        }

        collxnIEnumerator
            cols =
            SysCatalog.enumerateColumns(
                schemaId, tblId);

        while (cols.hasMoreElements())
        {
            SysColumn column =
                (SysColumn)cols.
                nextElement();

            // The column being handled is skipped so its own reference does not count.
            if (column.getColumnId() == colId)
            {
                continue;
            }

            SysRefTable
                ref =
                SysCatalog.getReference(
                    schemaId,
                    tblId,
                    column.getColumnId());

            if ((ref != null) && (ref.getKeyId() == keyId))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Throws 15002 when cascadeSpec is false and any reference from another table names this
     * column's key. Otherwise each such reference is deleted, and its index is dropped when
     * hasOtherReferencingKey allows it. The referencing column then gets the same remove(4) and
     * remove(3) calls used for the dropped table's own columns.
     */
    private void dropConstraintsOnColumn(SysTable tbl,
        String columnName,
        boolean cascadeSpec)
    throws dbexcpException
    {

        collxnVector
            constraintRefs =
            getConstraintsOnColumn(tbl,
            columnName);

        if (!constraintRefs.isEmpty() &&
            !cascadeSpec)
        {
            Object[]
                args =
                {
                    tbl.
                    getTableName()
                }

                ;

            throw new dbexcpException(15002,
                                      args);
        }
        else
        {
            if (!constraintRefs.isEmpty())
            {
                collxnIEnumerator
                    refs =
                    constraintRefs.
                    elements();

                while (refs.hasMoreElements())
                {
                    {
                        SysRefTable
                            fkRef =
                            (SysRefTable)refs.
                                nextElement();

                        if (!hasOtherReferencingKey
                            (fkRef.getSchemaId(),
                             fkRef.getTableId(),
                             fkRef.getKeyId(),
                             fkRef.getColumnId()))
                        {
                            DropIndexCommand.dropIndex(fkRef.
                                getTableId(),
                                fkRef.
                                getKeyId());
                        }
                        fkRef.delete();


                        collxnVector
                            foreignColumns =
                            SysCatalog.getColumns(
                                fkRef.getSchemaId(),
                                fkRef.getTableId());

                        boolean isFound = false;
                        // isFound ends the scan at the first column whose id matches the
                        // reference's column id.
                        for (collxnIEnumerator columnEnum =
                             foreignColumns.elements();
                             !isFound && columnEnum.hasMoreElements();)
                        {

                            SysColumn
                                refColumn =
                                (SysColumn)columnEnum.
                                    nextElement();

                            if (refColumn.getColumnId() ==
                                fkRef.getColumnId())
                            {
                                refColumn.remove(
                                    4);

                                SysColumnRef colRef = new SysColumnRef();
                                colRef.setSchemaId(refColumn.getSchemaId());
                                colRef.setTableId(refColumn.getTableId());
                                colRef.setColumnId(refColumn.getColumnId());
                                colRef.remove(3);

                                isFound = true;
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns references from other tables whose referenced key has the given name, in reference
     * order. Self-references are skipped, and a null columnName yields an empty result.
     */
    private collxnVector getConstraintsOnColumn(SysTable tbl,
                                                String columnName)
    throws dbexcpException
    {

        collxnVector
            deletedReferences =
            new collxnVector();

        collxnVector
            dependentConstraints =
            getDependentConstraints(tbl);

        collxnIEnumerator
            consEnum =
            dependentConstraints.
            elements();

        while (consEnum.
                hasMoreElements())
        {
            SysRefTable
                tablereference =
                (SysRefTable)
                consEnum.
                    nextElement();
            if (tablereference.getTableId() ==
                tablereference.getRefTableId())
            {
                continue;
            }

            SysKey referencedKey = SysCatalog.getKey(
                tablereference.getRefTableId(),
                tablereference.getRefKeyId());

            if (columnName == null)
            {
                continue;
            }

            if (columnName.
                equals(referencedKey.getName()) == false)
            {
                continue;
            }

            deletedReferences.addElement(tablereference);
        }

        return deletedReferences;
    }

}
