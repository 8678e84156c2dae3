package com.taldevex.ckpoint;

import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dpage.headerPage;
import com.taldevex.dpage.headerPageType;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.syscatPage;
import com.taldevex.syscat.syscatPageType;
import com.taldevex.wal.walLog;
import java.io.ByteArrayOutputStream;

/**
 * Checkpoints: the catalog image goes into the chain of syscat pages that begins at page 3, the
 * log position it holds into page 0, and the log before that position is dropped.
 */
public class ckpointManager
{
    private static final int SYSCAT_PAGE = 3;

    private final database db;

    public ckpointManager(database db) throws dbexcpException
    {
	this.db = db;
    }

    /**
     * closing marks the last checkpoint, taken by closeDatabase; the work is the same. Read-only
     * media take none: the log keeps what recovery replays.
     */
    public synchronized void checkpoint(boolean closing) throws dbexcpException
    {
	if (db.isReadOnlyMedia())
	    return;
	walLog log = db.getWalManager();
	// closeDatabaseForce closes the log before the last checkpoint, which opens it again
	log.start();
	long position = log.getEndPosition();
	byte[] image = SysCatalog.getImage();

	int pageNo = SYSCAT_PAGE;
	int start = 0;
	while (true)
	{
	    syscatPage page = (syscatPage) db.getPage(0, pageNo, new syscatPageType());
	    int length = Math.min(page.getCapacity(), image.length - start);
	    int next = 0;
	    if (start + length < image.length)
	    {
		// the chain's next page is kept for later images; a longer image gets new pages
		next = (page.getNextPage() != 0) ? page.getNextPage() : db.getSpaceManager().allocatePage(db);
	    }
	    page.setImagePart(image, start, length, next);
	    page.unpin();
	    start += length;
	    if (next == 0)
		break;
	    pageNo = next;
	}

	headerPage pageZero = (headerPage) db.getPageZero(0, new headerPageType(), false);
	pageZero.setLogPosition(position);
	pageZero.unpin();
	db.writeAllBuffers();
	log.truncate(position);
    }

    /** The image of the last checkpoint, null when none was taken. */
    public synchronized byte[] readImage() throws dbexcpException
    {
	ByteArrayOutputStream image = new ByteArrayOutputStream();
	int pageNo = SYSCAT_PAGE;
	while (true)
	{
	    syscatPage page = (syscatPage) db.getPage(0, pageNo, new syscatPageType());
	    image.writeBytes(page.getImagePart());
	    page.unpin();
	    if (!page.hasMore())
		break;
	    pageNo = page.getNextPage();
	}
	return (image.size() == 0) ? null : image.toByteArray();
    }
}
