package com.taldevex.wal;

import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dpage.headerPage;
import com.taldevex.dpage.headerPageType;
import com.taldevex.file.databaseFile;
import com.taldevex.file.fileUtil;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The write-ahead log "<name>.wal" beside the base file: change and commit records of
 * transactions. The file begins with the log position of its first record, so positions keep
 * growing when a checkpoint truncates it. A record: type, transaction id, length, serialized change.
 */
public class walLog
{
    private static final byte CHANGE = 1, COMMIT = 2;
    private static final int HEAD = 8;

    private final database db;
    private RandomAccessFile log;
    // the log position of the first record in the file
    private long base;
    // recovery replays the records from here (the position stored in page 0); -1: none
    private long replayPosition;

    public walLog(database db) throws dbexcpException
    {
	this.db = db;
    }

    private File getLogFile() throws dbexcpException
    {
	return new File(databaseFile.getDatabaseDirectory(), db.getDatabaseName().toLowerCase() + ".wal");
    }

    /** Opens the log, making it when it is not there; on read-only media it is only read. */
    public synchronized void start() throws dbexcpException
    {
	if (log != null)
	    return;
	try
	{
	    try
	    {
		log = fileUtil.openRandomAccess(getLogFile(), "rw");
	    }
	    catch (IOException readOnly)
	    {
		log = fileUtil.openRandomAccess(getLogFile(), "r");
	    }
	    if (log.length() < HEAD)
	    {
		log.setLength(0);
		log.writeLong(0);
	    }
	    log.seek(0);
	    base = log.readLong();
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }

    public void setLogPosition(long position) throws dbexcpException
    {
	replayPosition = position;
    }

    /** The log position after the last record. */
    public synchronized long getEndPosition() throws dbexcpException
    {
	try
	{
	    return base + log.length() - HEAD;
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }

    public synchronized void append(int txnId, Serializable change) throws dbexcpException
    {
	try
	{
	    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    ObjectOutputStream out = new ObjectOutputStream(bytes);
	    out.writeObject(change);
	    out.close();
	    write(CHANGE, txnId, bytes.toByteArray());
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }

    /**
     * Appends a commit record and forces the log. The commit that ends createDatabase's boot pass
     * completes the creation: create state 0 in page 0.
     */
    public synchronized void commit(int txnId) throws dbexcpException
    {
	try
	{
	    write(COMMIT, txnId, new byte[0]);
	    log.getFD().sync();
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
	if (db.getBootPass() == 1)
	{
	    headerPage pageZero = (headerPage) db.getPageZero(0, new headerPageType(), false);
	    pageZero.setCreateState(0);
	    pageZero.unpin();
	    db.forceWrite(pageZero);
	    db.clrBootPass();
	}
    }

    private void write(byte type, int txnId, byte[] body) throws IOException
    {
	log.seek(log.length());
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	DataOutputStream out = new DataOutputStream(bytes);
	out.writeByte(type);
	out.writeInt(txnId);
	out.writeInt(body.length);
	out.write(body);
	log.write(bytes.toByteArray());
    }

    /** In log order, the changes of committed transactions from the replay position on. */
    public synchronized List<Serializable> readCommitted() throws dbexcpException
    {
	List<Integer> txnIds = new ArrayList<>();
	List<Serializable> changes = new ArrayList<>();
	Set<Integer> committed = new HashSet<>();
	try
	{
	    log.seek(Math.max(replayPosition - base, 0) + HEAD);
	    while (replayPosition >= 0 && log.getFilePointer() < log.length())
	    {
		byte type = log.readByte();
		int txnId = log.readInt();
		byte[] body = new byte[log.readInt()];
		log.readFully(body);
		if (type == COMMIT)
		{
		    committed.add(txnId);
		    continue;
		}
		txnIds.add(txnId);
		changes.add((Serializable) new ObjectInputStream(new ByteArrayInputStream(body)).readObject());
	    }
	}
	catch (EOFException eof)
	{
	    // a record cut short by a crash ends the log
	}
	catch (IOException | ClassNotFoundException e)
	{
	    throw new dbexcpException(50001, e.toString());
	}
	List<Serializable> result = new ArrayList<>();
	for (int i = 0; i < changes.size(); i++)
	{
	    if (committed.contains(txnIds.get(i)))
		result.add(changes.get(i));
	}
	return result;
    }

    /** Drops the records before position (a checkpoint holds their effect) and replays from it. */
    public synchronized void truncate(long position) throws dbexcpException
    {
	try
	{
	    byte[] rest = new byte[(int) (log.length() - HEAD - (position - base))];
	    log.seek(HEAD + position - base);
	    log.readFully(rest);
	    log.setLength(0);
	    log.writeLong(position);
	    log.write(rest);
	    log.getFD().sync();
	    base = position;
	    replayPosition = position;
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }

    /** Closes the log without syncing it. */
    public synchronized void forceClose() throws dbexcpException
    {
	try
	{
	    if (log != null)
		log.close();
	    log = null;
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }

    /** Syncs and closes the log; start opens it again. */
    public synchronized void shutdown() throws dbexcpException
    {
	try
	{
	    if (log != null)
		log.getFD().sync();
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
	forceClose();
    }

    public synchronized void deleteFiles() throws dbexcpException
    {
	forceClose();
	try
	{
	    fileUtil.delete(getLogFile());
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(50001, ioe.toString());
	}
    }
}
