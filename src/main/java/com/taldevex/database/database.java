/*
 * Manages one database on disk: it checks the license, opens or creates the base file, starts the
 * per-database managers, runs recovery and boot, and closes or deletes the database. openDatabase
 * runs loadLicense, then initManagers builds fresh manager objects, then openDatabaseFile opens
 * the base file and reads its header page. With recovery requested, it then replays the log,
 * applies license options, and boots tables and indexes inside a committed transaction.
 * createDatabase calls openDatabase without recovery and then writes the header page and three
 * typed pages. The manager fields are shared state: initManagers creates them and releaseManagers
 * clears them, and closing follows the session count falling to zero.
 */
package com.taldevex.database;

import com.taldevex.api.apiObjectCache;
import com.taldevex.backup.backupManager;
import com.taldevex.btree.btreeBoot;
import com.taldevex.cache.cacheManager;
import com.taldevex.cache.cachePage;
import com.taldevex.cache.dbFileCache;
import com.taldevex.cdbase.licenseOptions;
import com.taldevex.ckpoint.ckpointManager;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.dbga.dbgaDatabaseIniProps;
import com.taldevex.dbga.dbgaMain;
import com.taldevex.dbga.dbgaProcessIniProps;
import com.taldevex.dbga.dbgaSessionIniProps;
import com.taldevex.dcbpg.dcbPageType;
import com.taldevex.def.definitionCache;
import com.taldevex.dpage.headerPageType;
import com.taldevex.dpage.headerPage;
import com.taldevex.exclude.excludeList;
import com.taldevex.file.fileUtil;
import com.taldevex.file.dbFileFilter;
import com.taldevex.file.databaseFile;
import com.taldevex.file.fileIdentifier;
import com.taldevex.file.fileIdMap;
import com.taldevex.file.fileLocator;
import com.taldevex.jdbc.jdbcConnPoolManager;
import com.taldevex.lock.lockTable;
import com.taldevex.recovery.recoveryEngine;
import com.taldevex.session.sessionManager;
import com.taldevex.spmgr.spacePageType;
import com.taldevex.spmgr.spaceAllocator;
import com.taldevex.sprel.sprelRegistry;
import com.taldevex.syscat.syscatPageType;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.schemaEntry;
import com.taldevex.table.tableBoot;
import com.taldevex.tools.evalMessageDisplay;
import com.taldevex.transxn.transxnCommit;
import com.taldevex.transxn.transxnManager;
import com.taldevex.util.licenseLoader;
import com.taldevex.wal.walLog;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Extends the page cache manager, so page reads, new pages, forced writes and buffer flushing come
 * from the superclass while this class owns the files, locks and managers behind them.
 */
public class database extends cacheManager 
{
    /**
     * Created by loadLicense only for evaluation licenses and disposed in closeDatabase; stays
     * null otherwise.
     */
    private evalMessageDisplay evalMessenger = null;
    
    // the unique number for this database
    private int dbid;
    private String databaseName;
    
    /**
     * Replaced by createDatabase with one built without process or session properties; its debug
     * log is opened by initManagers and closed by releaseManagers.
     */
    private databaseTraceLog traceLog;
    
    // The number of sessions that currently have this database open. When
    // it drops to zero the database may be closed.
    private int sessionCount = 0;
    
    /**
     * Acquired by ensureSystemLock only when the base file is writable or being created, and shut
     * down and cleared in closeDatabase.
     */
    private SystemLock systemLock = null;
    // The open mode for file access
    private String openMode;
    // Set when the database file could only be opened for reading.
    private boolean readOnlyMedia = false;
    /**
     * True while file access uses "rwd", where each write reaches the device before returning;
     * openDatabaseFile clears it if that mode is rejected, and syncDataPages then does an explicit
     * sync instead.
     */
    private boolean syncWrite;
    
    // The database version read from the media
    private int mediaDbVersion;
    
    // The storage page size in bytes used for data pages
    private int pageSize;
    
    /**
     * Only set by shutdownCalled() and read by isShutdownCalled(); nothing here resets it.
     */
    private boolean shutdownCalled = false;
    
    private boolean newDatabase;
    
    // Only used during boot passes
    private int bootPass = 0;
    
    /**
     * Set only at the end of a successful openDatabase and cleared in the finally block of
     * closeDatabase, so a failed close still leaves it false.
     */
    private boolean databaseOpen = false;
    
    /**
     * Holds the open file handles by file id; null between releaseCache and the next initManagers,
     * so getDatabaseFile needs an initialized database.
     */
    private dbFileCache cacheContext;
    private apiObjectCache apiCache;
    private definitionCache defCache;
    
    /**
     * This and the manager fields below are created by initManagers and set to null by
     * releaseManagers, except the log manager, which releaseManagers shuts down but keeps.
     */
    private fileIdMap fileIdMapManager;

    private walLog walManager;

    /**
     * Registered from outside through registerPoolMgr; closeDatabase resets it but keeps the
     * reference.
     */
    private jdbcConnPoolManager conPoolManager;
    
    private ckpointManager checkPointManager;
    
    private recoveryEngine recoveryManager;
    private lockTable lockManager;
    
    private transxnManager txnManager;
    
    private backupManager backupManager;
    
    private spaceAllocator spaceManager;

    private sprelRegistry sprelManager;

    private dbgaDatabaseIniProps dbProps;
    private dbgaSessionIniProps defDbSessProps;

    // The first fatal error registered; later ones do not replace it.
    private dbexcpException fatalError;
    
    /**
     * Set only by checkSchemaUnicode after an open with recovery, when the system schema carries
     * both marker values.
     */
    private boolean systemSchemaHasUnicodeFields = false;
 
    /**
     * Only loads configuration; no file is touched until openDatabase.
     */
    public database(int dbid, String databaseName)
    {
	// Properties are captured once here; the page size is re-read from them by initManagers on
	// every open.
	dbProps = dbgaMain.setDbProps();
	defDbSessProps = dbgaMain.setSessionProps(null);
	    
	this.dbid = dbid;
	this.databaseName = databaseName;

	traceLog = new databaseTraceLog
	(this.databaseName, dbgaMain.getProcessIniProps(), 
		dbProps, defDbSessProps);

        // Default page size in bytes; openDatabaseFile may replace it with the size recorded on
        // the media.
        pageSize = 
	    dbProps.getIntValue("database.pagesize");

	// The process property chooses the file mode for every data file opened later, e.g. true gives
	// "rwd" and false gives "rw".
	if (dbgaMain.getProcessIniProps().getBooleanValue
	    ("cache.syncwrite"))
	{
	    openMode = "rwd";
	    syncWrite = true;
	}
	else
	{
	    openMode = "rw";
	    syncWrite = false;
	}
    }
	
    public dbgaDatabaseIniProps getDbProps()
    {
	return dbProps;
    }
	
    public dbgaSessionIniProps getDefDbSessProps()
    {
	return defDbSessProps;
    }

    /**
     * Synchronized so two sessions cannot initialize the same database at once. Returns false only
     * when an existing file's header page still shows an unfinished creation. With recover false,
     * it stops after opening the file, which createDatabase relies on before it writes the first
     * pages.
     */
    public final synchronized boolean openDatabase
	(String openDbName, boolean createDatabase, boolean recover)
	    throws dbexcpException
    {
	// if database already open, just return true;
	if (databaseOpen) return true;

	// The license is checked before any file is touched, so an invalid license fails without
	// opening or locking the database.
	loadLicense();
	
	if (dbgaMain.getLicAutoExp() != null)
	{
	    sessionManager.getSessionManager().printErrorInfo
		("5.2 ECF build 294 evaluation version ");
	}

	if (dbgaMain.getLicDatabaseSize() > 0) 
	{
	      sessionManager.getSessionManager().printErrorInfo(
		 "5.2 ECF build 294 size restricted version ");
	}

	// In server mode the session manager gets to reject opening this name next to other open
	// databases.
	if (sessionManager.getSessionManager().getServerFlag())
	    sessionManager.getSessionManager().
		verifyMultipleDatabases(openDbName);
	
	File baseFile = databaseFile.getFile(openDbName);
	
	try 
	{
	    // a missing database file is an error unless it is being created
	    if (!createDatabase && !fileUtil.exists(baseFile))
	    {
		// The new-embedded case uses a different error that also carries the configured home
		// directory, for reporting where the file was sought.
		if (sessionManager.getSessionManager().getNewEmbeddedFlag())
		{
		    Object parmList[] = 
			{
			    openDbName,
			    sessionManager.getCurrentDatabase().
			    getDbProps().
			    getStrValue("database.home")
			};
		    throw new dbexcpException(50006, parmList);
		}
		    
		Object parmList[] = 
		{
		    openDbName
		};
		    
		throw new dbexcpException(50007, parmList);
	    }
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(25419, ioe.getMessage());
	}

	try
	{
	    // Closes any files cached from an earlier open before initManagers replaces the cache
	    // context; a read-only file keeps its cache here, but initManagers still replaces the
	    // reference.
	    if (fileUtil.canWrite(baseFile) 
		|| createDatabase)
	    {
		releaseCache();
	    }
	}
	catch (IOException e2)
	{
	    throw new dbexcpException(50001, e2.toString());
	}

	initManagers();

	boolean opened = openDatabaseFile(createDatabase);

	// While creating, the result is ignored, because openDatabaseFile only returns false for
	// existing files left mid-creation.
	if (!createDatabase && !opened)
	    return false;

	if (!recover)
	{
	    databaseOpen = true;
	    return true;
	}

	licenseOptions.load(openDbName);
	// When the license carries log options, the log position read from the header page is
	// overridden with -1 before recovery runs.
	if (licenseOptions.hasLogOptions())
	{
	    walManager.setLogPosition(-1);
	}

	if (!createDatabase)
	{
	    // Recovery runs with the file id map in recovering mode, and the map is reloaded
	    // afterwards so it reflects the recovered pages.
	    fileIdMapManager.setRecovering(true);
	    recoveryEngine.getInstance().recover();
	    fileIdMapManager.setRecovering(false);
	    fileIdMapManager.reload();
	    
	    // The checkpoints bracket the loading of the registry so that both recovered state and
	    // loaded registry data are recorded.
	    checkPointManager.checkpoint(false);
	    sprelManager.load(openDbName);
	    checkPointManager.checkpoint(false);
	}
	
	if (!createDatabase)
	    applyLicenseFeatures(openDbName, createDatabase);

	// Boots tables and indexes only when exactly one session is counted; the checkpoint that
	// follows records the result.
	startupTransactions();
        checkPointManager.checkpoint(false);

	databaseOpen = true;

	// Runs only after the database is marked open, since it reads the system catalog.
	checkSchemaUnicode();
    
	return true;
    }
	
    /**
     * Keeps the first fatal error only; once set, closeDatabase skips flushing buffers and the
     * final checkpoint.
     */
    public void condSetFatalError(dbexcpException fatalError)
    {
	if (this.fatalError == null)
	    this.fatalError = fatalError;
    }
	
    public dbexcpException getFatalError()
    {
	return fatalError;
    }

    // initializes the database to be usable
    public final void createDatabase() throws dbexcpException
    {
	// Creation needs the DDL and DML parsers and the table and insert commands; openDatabaseFile
	// excludes the first two on read-only media, and the exclusion list is process wide, so such
	// an open blocks later creation here.
	if (excludeList.getExcludeList().isClassExcluded
	    ("parseDDLfactoryEntries")
	    || excludeList.getExcludeList().isClassExcluded
	    ("parseDMLfactoryEntries")
	    || excludeList.getExcludeList().isClassExcluded
	    ("ctableCommand")
	    || excludeList.getExcludeList().isClassExcluded
	    ("insertCommand"))
	{
	    throw new dbexcpException(90003,
				      new Object[] { databaseName });
	}

	// A trace log without process or session properties is used for the creating run.
	traceLog = new databaseTraceLog(databaseName, null, dbProps, null);

	// Opened without recovery: the managers exist and the base file is open, but nothing is booted
	// yet.
	openDatabase(databaseName, true, false);

	dcbPageType dcbType = new dcbPageType();
	spacePageType spaceType = new spacePageType();
	syscatPageType syscatType = new syscatPageType();

	// Boot pass 1 tells the cache layer that pages are being laid out for a new database; this
	// method does not clear it.
	setBootPass(1);
	// The last argument asks for page zero to be created. Create state 1 marks the file as
	// unfinished, which openDatabaseFile later refuses to open without creation.
	headerPage pageZero = (headerPage) getPageZero(0, new headerPageType(), true);

	pageZero.setCreateState(1);
	pageZero.setDbVersion(this.getDbVersion());

	// sets the default page sizes in k for the database on the media
	pageZero.setPageSizeInK(this.getDefaultPageSizeInK());
	// Set the expiration time
	String timestringLong =
	    getProcessProps().getStrValue("autoexpire");
	// Only the value "-1" stamps an expiration time into the header page; any other value or none
	// leaves it unset.
	if (timestringLong != null 
	    && timestringLong.equals("-1"))
	{
	    pageZero.setExpiration(getExpirationTime());
	}

	// Each page is unpinned before forceWrite so the cache may write and later evict it; the write
	// makes it durable before the next page is laid out.
	pageZero.unpin();
	forceWrite(pageZero);

	// The media version equals the running version for a freshly created file, so isOldDatabase
	// reports false.
	mediaDbVersion = getDbVersion();

	cachePage newPage;
	    
	// Pages 1, 2 and 3 are created in a fixed order with the block page, space page and system
	// catalog page types.
	newPage = getNewPage(1, dcbType);
	newPage.unpin();
	forceWrite(newPage);
	    
	newPage = getNewPage(2, spaceType);
	newPage.unpin();
	forceWrite(newPage);
	    
	// The transaction starts before the catalog page, so the catalog page and the file id map
	// write are committed together.
	txnManager.startTransaction();
	newPage = getNewPage(3, syscatType);
	newPage.unpin();
	forceWrite(newPage);
    
	fileIdMapManager.write();

	new transxnCommit().execute();
    }

    // delete the database files and logs; initializes the managers
    // first if the database isn't open
    public final void deleteDatabase() throws dbexcpException
    {
	// When the database was never opened, the managers are built so the log manager can find and
	// delete its files; this also opens the debug log.
	if(walManager == null)
	{
	    initManagers();
	}
	walManager.deleteFiles();

	// A cache context is made only to learn the base file name; it opens no files itself.
	if (cacheContext == null)
	    cacheContext = new dbFileCache(databaseName);
	
	File baseFile = databaseFile.getFile(cacheContext.getBaseFileName());
	try
	{
	    fileUtil.delete(baseFile);

	    // delete the page files belonging to this database
	    File dir = databaseFile.getDatabaseDirectory();
	    // Page files are found by the lowercased database name followed by "$", and only names the
	    // filter accepts that also end in ".dbn" are deleted.
	    String filePrefix = databaseName.toLowerCase();
	    String pageFilter = filePrefix + "$";
	    dbFileFilter filenameFilter =
		new dbFileFilter(pageFilter);
	    String existingFiles[]= fileUtil.list(dir,filenameFilter);
	    // If the directory cannot be listed, the method releases the managers and returns here.
	    // The logs are then left in place.
	    if (existingFiles == null) 
	    {
		releaseManagers();
		return;
	    }
	    
	    for (int i=0; i<existingFiles.length; i++) 
	    {
		if (existingFiles[i].endsWith(".dbn"))
		{
		    fileUtil.delete(new File(dir,existingFiles[i]));
		}
	    }
	    
	    // The debug log is closed before its file is deleted, because it may still be held open.
	    traceLog.closeDebugLog();
	    fileUtil.delete(new File(dir, filePrefix + "_Error.log"));
	    fileUtil.delete(new File(dir, filePrefix + "_Debug.log"));
	    fileUtil.delete(new File(dir, filePrefix + "_Debug_save.log"));
	}
	catch (IOException ioe)
	{
	    throw new dbexcpException(25419, ioe.getMessage());
	}

	// The cache context is dropped without closeAll, as it may have been created only for the file
	// name; releaseManagers then finds it null.
	cacheContext = null;
	releaseManagers();
    }

    public synchronized void closeDatabaseForce() throws dbexcpException
    {
	// The log is closed forcibly first, then the normal close path flushes, checkpoints and
	// releases everything else.
	walManager.forceClose();
	closeDatabase();	    
    }

    public synchronized void closeDatabase() throws dbexcpException
    {
	try
	{
	    // Buffers are written before the checkpoint so the checkpoint covers every dirty page;
	    // both are skipped when the database is not open or a fatal error was registered.
	    if (this.databaseOpen && this.getFatalError() == null)
	    {
		super.writeAllBuffers();
		checkPointManager.checkpoint(true);
	    }

	    if (conPoolManager != null) 
		conPoolManager.resetPoolManager();

	    // The superclass close runs before releaseManagers, while the cache context still exists.
	    super.closeDatabase();
	    
	    if (evalMessenger!=null) evalMessenger.dispose();
	    
	    releaseManagers();
	    
	    // The system lock is released last, after all files are closed.
	    if (systemLock != null)
	    {
		systemLock.shutdown();
		systemLock = null;
	    }
	}
	finally
	{
	    this.databaseOpen = false;
	}
    }

    public databaseTraceLog getTraceLog()
    {
	return traceLog;
    }
    
    public void incSessionCount() throws dbexcpException
    {
	sessionCount++;
    }
    
    /**
     * Reaching zero hands over to closeWhenIdle; the two flags are passed on as its skipIfTxns and
     * onlyShutdownIfNoTxns arguments.
     */
    public void decSessionCount(boolean shutdown, boolean 
	onlyShutdownIfNoTxns) throws dbexcpException
    {
	sessionCount--;
	if (sessionCount == 0)
	{
	    closeWhenIdle(shutdown, onlyShutdownIfNoTxns);
	}
    }
    
    /**
     * Return the dbid
     * @return int the id of this database
     */
    public int getDbid()
    {
	return dbid;
    }

    /**
     * Return the default page size set by the database
     *
     * @return int the page size in bytes
     */
    public final int getDefaultPageSize()
    {
	return pageSize;
    }

    /**
     * Return the default page size in K set by the database
     *
     * @return int the page size in K, to convert, multiply by 1024
     */
    public final int getDefaultPageSizeInK()
    {
        // Integer division, e.g. 8192 gives 8 and 1536 gives 1.
        return pageSize / 1024;
    }
    
    /**
     * Return the database version read from the media
     *
     * @return int the media database version
     */
    public final int getMediaDbVersion()
    {
	return mediaDbVersion;
    }

    public String getDatabaseName()
    {
	return databaseName;
    }
    
    public dbFileCache getCacheContext()
    {
	return cacheContext;
    }
    
    public fileIdMap getFileIdMapManager()
    {
	return fileIdMapManager;
    }
    
    public backupManager getBackupManager()
    {
	return backupManager;
    }

    public sprelRegistry getSprelManager()
    {
	return sprelManager;
    }
    
    /*----------------------------------------------------------------------
    Public method database.getDatabaseFile(int fileid)
    
    Returns the database file for the file id, opening it and adding it
    to the cache context if it is not there yet.
    -----------------------------------------------------------------------*/
    public databaseFile getDatabaseFile(int fileId)
	throws dbexcpException
    {
	// Files are opened lazily on first use and then served from the cache context.
	databaseFile fnode = cacheContext.getFile(fileId);
	if (fnode == null)
	{
	    try
	    {
		File dbaseFile = databaseFile.getFile
		    (cacheContext.getFileName(fileId));
		
		// Read-only media forces mode "r" for every file, so no write mode is attempted on it.
		String modestr = (readOnlyMedia) ? "r" : openMode;
		
		// on read only media a missing file is looked up under the home, and opened for
		// reading like the rest
		if (!fileUtil.exists(dbaseFile) && readOnlyMedia)
		{
		    // On read-only media, a file missing at its expected path is replaced by the path
		    // located under the "database.home" setting.
		    dbaseFile = fileLocator.locate
			("DB", 
			 "database.home");
		    
		    modestr = "r";
		}
		
		// The page size comes from the file id map entry for this file, so files can differ from
		// the base file's page size.
		fnode = fileUtil.open
		    (dbaseFile,
		     this.fileIdMapManager.getPageSizeInK(new fileIdentifier(fileId).getMapIndex()), 
		     modestr);
		
		cacheContext.putFile(fnode, fileId);
	    }
	    catch (IOException ioe) 
	    {
		String errMsg = ioErrorMessage
		    ("cacheManager: getDatabaseFile");
		sessionManager.getSessionManager().printDebugInfo
		    ((errMsg + ioe.getMessage()));
		throw new dbexcpException(50001, ioe.toString());
	    }
	}
	return fnode;
    }
    
    public final boolean isNewMedia()
    {
	// True for any recorded version of 1 or more, and false for 0 or negative values.
	return mediaDbVersion >= 1;
    }
    
    public final boolean isOldDatabase()
    {
	return (mediaDbVersion < getDbVersion());
    }

    /*----------------------------------------------------------------------
    Public method database.isReadOnlyMedia()
    
    True when the database file could only be opened for reading.
    -----------------------------------------------------------------------*/
    public boolean isReadOnlyMedia()
    {
	return readOnlyMedia;
    }
    /*----------------------------------------------------------------------
    Public method database.getUseNewIOSync()
    -----------------------------------------------------------------------*/
    public boolean getUseNewIOSync()
    {
	return syncWrite;
    }
    
    /*----------------------------------------------------------------------
    Public method database.syncDataPages()
    -----------------------------------------------------------------------*/
    public void syncDataPages() throws dbexcpException
    {
	// In "rwd" mode every write is already synchronous, so an explicit sync of all files is only
	// needed in "rw" mode.
	if (!syncWrite)
	    cacheContext.syncAll();
    }
    
    public walLog getWalManager()
    {
	return walManager;
    }

    public ckpointManager getCheckPointManager()
    {
	return checkPointManager;
    }

    public recoveryEngine getRecoveryManager()
    {
	return recoveryManager;
    }

    public lockTable getLockManager()
    {
	return lockManager;
    }

    public transxnManager getTxnManager()
    {
	return txnManager;
    }

    public definitionCache getDefCache()
    {
	return defCache;
    }

    public apiObjectCache getApiCache()
    {
	return apiCache;
    }
    
    public spaceAllocator getSpaceManager()
    {
	return spaceManager;
    }
    
    public void registerPoolMgr(jdbcConnPoolManager poolMgr)
    {
	conPoolManager = poolMgr;
    }
    
    public void closeConPool() throws dbexcpException
    {
	if (conPoolManager != null) 
	    conPoolManager.closePool();
    }

    public boolean isConPoolRegistered()
    {
	return conPoolManager != null;
    }
    
    public void shutdownCalled()
    {
	shutdownCalled = true;
    }
    
    public boolean isShutdownCalled()
    {
	return shutdownCalled;
    }
    
    public boolean isNewDatabase()
    {
	return newDatabase;
    }
    
    public boolean isDatabaseOpen()
    {
	return databaseOpen;
    }
    
    public int getBootPass()
    {
	return bootPass;
    }
    
    public void setBootPass(int bootPass)
    {
	this.bootPass = bootPass;
    }
    
    public void clrBootPass()
    {
	this.bootPass = 0;
	return;
    }
    
    public boolean getSystemSchemaHasUnicodeFields()
    {
	return systemSchemaHasUnicodeFields;
    }
    
    // PRIVATE, PACKAGE METHODS FOR DATABASE
    
    private void loadLicense() throws dbexcpException
    {
	// The loader fills these properties and returns a status code that checkLicenseError turns
	// into an exception; the checks that follow each read one property and throw on a mismatch.
	Properties lic = new Properties();
	checkLicenseError 
	    (licenseLoader.getInstance().load
	     (cacheManager.getProcessIniProps().
	      getStrValue("pbembedded.lic"), 
	      "Pointbase_Embedded", lic), lic);
	checkExpiration((String)lic.get("expiration"));
	checkLicenseVersion((String)lic.get("version"));
	checkProductCompatibility((String)lic.get("use_with"));
	checkNodeAddress((String)lic.get("node"));
	// The license properties are merged into the process properties before the database size
	// setting is derived from them.
	dbgaMain.addLicProps(lic, cacheManager.getProcessIniProps());
	cacheManager.setDbSize();
	
	// evaluation licenses show a message from a separate thread
	if (((String)lic.get("licensee")).toLowerCase().
	    indexOf("bea evaluation")!=-1 &&
	    evalMessenger == null) {
	    evalMessenger = new evalMessageDisplay();
	    Runnable evalRunnable = new Runnable()
	    {
		public void run()
		{
		    // The thread reaches the messenger through the static accessor, which reads the field
		    // at run time.
		    getEvalMessenger(database.this).show();
		}
	    };
	    Thread evalThread = new Thread(evalRunnable,"PBEvalMsg");
	    evalThread.start();
	}
	
    }
    
    private void checkLicenseError(int errorLoad, Properties lic) throws dbexcpException
    {
	// Status 1 means missing, 2 corrupt and 3 not accessible; each picks an error code by whether
	// a licensee could still be read, and any other status passes.
	if (errorLoad == 1) { // missing
	    if (lic.get("licensee")==null) {
		Object argArray[] = {File.separator+
		    "PointBase" };
		throw new dbexcpException(2019, argArray);
	    } else {
		Object argArray[] = { lic.get("licensee"),
		    "pbembedded.lic" };
		throw new dbexcpException(2020, argArray);
	    }
	} else if (errorLoad == 2) { // corrupt
	    if (lic.get("licensee")==null) {
		throw new dbexcpException(2021);
	    } else {
		Object argArray[] = { lic.get("licensee") };
		throw new dbexcpException(2022, argArray);
	    }
	} else if (errorLoad == 3) { // access
	    if (lic.get("licensee")!=null) {
		Object argArray[] = { lic.get("licensee") };
		throw new dbexcpException(2025, argArray);
	    } else {
		throw new dbexcpException(2026);
	    }
	}
    }

    private void checkExpiration(String expireDate) throws dbexcpException
    {
	long expiretime = -1;
	if (!"<none>".equals(expireDate))
	    expiretime = dbgaMain.getExpirationLong
		(expireDate);
	if (!(expiretime <= 0))
	    if (System.currentTimeMillis() > expiretime) {
		Object parmList[] =
		{
		    getProcessProps().
		    getStrValue("expiration")
			};
		throw new dbexcpException(2012, parmList);
	    }
    }

    private void checkProductCompatibility(String productName) throws dbexcpException 
    {
	try 
	{
	    // For two product prefixes, the matching product must be present on the class path, tested
	    // by loading one of its classes by name; a failed load gives error 2029.
	    if (productName!= null && 
		productName.toLowerCase().
		startsWith("bea weblogic")) 
	    {
		Class.forName("weblogic.version");
	    }        
	    if (productName!= null && 
		productName.toLowerCase().
		startsWith("datamirror")) 
	    {
		Class.forName("com.datamirror.version");
	    }
	} 
	catch (ClassNotFoundException e) 
	{
	    throw new dbexcpException(2029, productName);
	}
    }

    // the node address may contain * wildcards in place of address parts
    private void checkNodeAddress(String nodeIp) throws dbexcpException
    {
	try
	{
	    // A license without a node entry is not tied to any machine.
	    if (nodeIp == null) return;

	    InetAddress localIp = fileUtil.getLocalAddress();

	    if (nodeIp.indexOf("*") != -1)
	    {
		StringTokenizer dotEx = new StringTokenizer(nodeIp, ".");

		String[] dotQuad = new String[dotEx.countTokens()];

		for(int i=0; i < dotQuad.length; i++)
		{
		    dotQuad[i] = dotEx.nextToken();
		}
		// compare the wildcard against the local host address
		dotEx = new StringTokenizer
		    (localIp.getHostAddress(), ".");
		String actualAddr[] = new String[dotEx.countTokens()];

		for(int i=0; i < actualAddr.length; i++)
		{
		    actualAddr[i] = dotEx.nextToken();
		}

		// Differing part counts reject the address; an address text split by dots into a different
		// number of parts than the pattern can never match.
		if (dotQuad.length != actualAddr.length)
		{
		    throw new dbexcpException(2030, nodeIp);
		}

		for(int i = 0; i < dotQuad.length; i++)
		{
		    if (!dotQuad[i].equals("*")
			&& !dotQuad[i].equals(actualAddr[i]))
		    {
			throw new dbexcpException(2030, nodeIp);
		    }
		}
	    }
	    else
	    {
		// Without wildcards, the entry is resolved as a host name or literal address and must
		// equal the local address exactly.
		if (!InetAddress.getByName(nodeIp).
		    equals(localIp))
		{
		    throw new dbexcpException(2030, nodeIp);
		}
	    }
	}
	catch (UnknownHostException u)
	{
	    throw new dbexcpException(2030, nodeIp);
	}
	catch (IOException io)
	{
	    throw new dbexcpException(2030, (nodeIp + " e:" + io));
	}
    }

    private void checkLicenseVersion(String licenseVersion) throws dbexcpException
    {
        if (licenseVersion != null)
        {
            String currentVersion = "5.2";
            // An exact string comparison, so "5.20" does not match "5.2".
            if (!licenseVersion.equals(currentVersion))
            {
                Object parmList[] =
                    {
                        licenseVersion, currentVersion
                    };
                
                throw new dbexcpException(2023, parmList);
            }
        }
    }
    
    /**
     * Boot runs only when exactly one session is counted, i.e. for the first opener; tables and
     * indexes are booted inside one committed transaction.
     */
    private void startupTransactions() 
	throws dbexcpException
    {
	// only for the first session opening the database
	if (sessionCount == 1)
	{
	    txnManager.startTransaction();
	    
	    tableBoot.boot();
	    btreeBoot.boot();
	    
	    new transxnCommit().execute();
	}
	
    }
    
    /**
     * private method that handles shutdown logic when the last session
     * has gone
     *
     * @param skipIfTxns if false, only the buffers are written
     * @param onlyShutdownIfNoTxns if false and transactions exist, a
     *        checkpoint is written instead of closing
     *
     * @exception dbexcpException
     */
    private void closeWhenIdle(boolean skipIfTxns, 
			       boolean onlyShutdownIfNoTxns) 
	throws dbexcpException
    {
	// If the database never finished opening, closing still releases the managers and the system
	// lock.
	if (!databaseOpen)
	{
	    closeDatabase();
	    return;
	}

	if (skipIfTxns)
	{
	    // With shutdown requested, a non-null XA transaction list combined with
	    // onlyShutdownIfNoTxns false gives a flush and checkpoint with the database left open;
	    // every other combination closes it.
	    if (this.getTxnManager().getXAManager().getTxnList() != null
		&& !onlyShutdownIfNoTxns)
	    {
		writeAllBuffersAndCheckpoint();
	    }
	    else
	    {
		this.getTraceLog().printDebugInfo
		    ("Closing the database");
		closeDatabase();
	    }
	}
	else
	{
	    ((cacheManager)this.getCacheManager()).writeAllBuffers();
	}
    }

    private void applyLicenseFeatures(String dbName, 
				      boolean createDatabase)
	throws dbexcpException
    {
	// Base, file and path options are applied only when attach options exist; the later option
	// groups apply independently of each other.
	if (licenseOptions.hasAttachOptions()) 
	{
	    if (licenseOptions.hasBaseOptions()) 
	    {
		licenseOptions.applyBaseOptions(dbName);
	    }

	    if (licenseOptions.hasFileOptions()) 
	    {
		licenseOptions.applyFileOptions(dbName);
		
		// After the file options are applied, the file id map reloads its options so later file
		// opens see them.
		fileIdMapManager.loadOptions(dbName);
	    }
		
	    if (licenseOptions.hasPathOptions()) 
	    {
		licenseOptions.applyPathOptions(dbName);
	    }

	    licenseOptions.applyAttachOptions(dbName, null);
	}        

	if (licenseOptions.hasCacheOptions())
	{
	    licenseOptions.applyCacheOptions(dbName);
	}

	if (licenseOptions.hasLockOptions()) 
	{
	    licenseOptions.applyLockOptions(dbName);
	}

	if (licenseOptions.hasTransactionOptions()) 
	{
	    licenseOptions.applyTransactionOptions(dbName);
	}

	if (licenseOptions.hasSpaceOptions()) 
	{
	    licenseOptions.applySpaceOptions(dbName);
	}

	if (licenseOptions.hasSprelOptions()) 
	{
	    licenseOptions.applySprelOptions(dbName);
	}

	if (licenseOptions.hasLogOptions()) 
	{
	    licenseOptions.applyLogOptions(dbName);
	}

	if (licenseOptions.hasBackupOptions()) 
	{
	    licenseOptions.applyBackupOptions(dbName);
	}

    }
    
    /**
     * private method used to open the database file and check the db version.
     * If the page size on the media differs from the default, the file is
     * reopened with the media page size.
     *
     * @param createDatabase whether the database is being created
     *
     * @return boolean whether this method was able to open this file or not
     *
     * @exception dbexcpException
     */
    private final boolean openDatabaseFile(boolean createDatabase)
	throws dbexcpException
    {
	databaseFile dbFile = null;
	
	try
	{
	    File baseFile = databaseFile.getFile
		(cacheContext.getBaseFileName());

	    // whether the file is on read only media can only be
	    // determined by attempting to open it for read write
	    String modeString = openMode;
		
	    // Opening for read-write and closing at once probes for read-only media; an IOException or
	    // a non-writable file both fall back to "r".
	    try
	    {
		fileUtil.openRandomAccess
		    (baseFile,"rw").close();
		
		if (!fileUtil.canWrite(baseFile))
		{
		    modeString = "r";
		}
	    }
	    catch (IOException ioe)
	    {
		modeString = "r";
	    }
	    
	    // When creating, the file is treated as writable even if the probe chose "r", so
	    // readOnlyMedia stays false.
	    if (!createDatabase && modeString.equals("r"))
	    {
		// read only media: turn off DDL and DML parsing
		readOnlyMedia = true;
				    
		excludeList.getExcludeList().excludeClass
		    ("parseDDLfactoryEntries");
		excludeList.getExcludeList().excludeClass
		    ("parseDMLfactoryEntries");
	    }
	    else
	    {		
		// Writable databases take the system lock before the file is opened for writing;
		// ensureSystemLock creates it only once per open.
		ensureSystemLock
		    (cacheContext.getBaseFileName(),
		     sessionManager.getCurrentDatabase().
		     getDbProps().
		     getStrValue("database.home"));
	    }

	    try
	    {
		dbFile = fileUtil.open
		    (baseFile,getDefaultPageSizeInK(),
		     modeString);
	    }
	    catch (IllegalArgumentException ile)
	    {
		// fall back to "rw" when "rwd" is not supported
		if (modeString.equals("rwd"))
		{
		    // When "rwd" is rejected, the mode is lowered to "rw" for this and all later opens,
		    // and syncWrite is cleared so syncDataPages syncs explicitly.
		    openMode = "rw";
		    modeString = "rw";
		    syncWrite = false;

		    dbFile = fileUtil.open
			(baseFile,getDefaultPageSizeInK(),
			 modeString);
		}
		else
		{
		    throw ile;
		}
	    }
	    
	    // The base file must be registered before getPageZero, which reads page zero through the
	    // cache.
	    cacheContext.setBaseFile(dbFile);
	    
	    headerPage pageZero;
	    pageZero = (headerPage) getPageZero(0,
		new headerPageType(), false);
	    mediaDbVersion = pageZero.getDbVersion();
	    
	    // The log manager starts from the position stored in the header page; openDatabase may
	    // then replace it with -1.
	    walManager.setLogPosition(pageZero.getLogPosition());

	    if ( !createDatabase )
	    {
		// Create state 1 means a creation never finished, so an ordinary open reports failure
		// instead of using the file.
		if (pageZero.getCreateState() == 1)
		{
		    pageZero.unpin();
		    return false;
		}
	    }
 
	    boolean setNewPageSizeFromDatabase = false;

	    // The media page size is adopted only when the versions match, e.g. a default of 4 K with
	    // a header of 8 K sets pageSize to 8192 and forces a reopen.
	    if (mediaDbVersion == getDbVersion())
	    {
		if (pageZero.getPageSizeInK() != getDefaultPageSizeInK())
		{
		    pageSize = pageZero.getPageSizeInK() * 1024;
		    setNewPageSizeFromDatabase = true;
		}
	    }
	    
	    // The file id map takes the possibly updated page size as the default for files without
	    // their own entry.
	    fileIdMapManager.setDefaultPageSizeInK(pageSize / 1024);

	    // Set the expiration time
	    String timestringLong =
		getProcessProps().getStrValue("autoexpire");
	    if (timestringLong != null 
		&& timestringLong.equals("-1"))
	    {
		// An expiration of 0 in the header is stamped with the configured time before checking, so
		// the first open starts the clock.
		if (pageZero.getExpiration() == 0) 
		    pageZero.setExpiration(getExpirationTime());
		checkExpirationTime(pageZero.getExpiration());
	    }
	    
	    pageZero.unpin();
	    
	    // The file was opened with the old page size, so it is closed and reopened with the media
	    // size, writable when possible and read-only otherwise.
	    if (setNewPageSizeFromDatabase)
	    {
		dbFile.close();
		if (fileUtil.canWrite(baseFile))
		{
		    dbFile = fileUtil.open
			(baseFile,getDefaultPageSizeInK(),
			 openMode);
		}
		else
		{
		    dbFile = fileUtil.open
			(baseFile,getDefaultPageSizeInK(),
			 "r");
		}
	    }
	}
	catch (IOException ioe)
	{
	    String errMsg = ioErrorMessage
		("cacheManager: openDatabaseFile");
	    sessionManager.getSessionManager().printDebugInfo
		((errMsg + ioe.getMessage()));
	    throw new dbexcpException(50001, ioe.toString());
	}
	// Registered again because the reopen above may have replaced dbFile.
	cacheContext.setBaseFile(dbFile);
	return true;
    }

    private void checkExpirationTime(long autoExpire) throws dbexcpException
    {
	if (System.currentTimeMillis() > autoExpire)
	{
	    Object parmList[] =
	    {
		getProcessProps().getStrValue("expiration")
	    };
	    
	    throw new dbexcpException(2012, parmList);
	}
	    
    }
    
    /**
     * private method building the prefix of an io error message
     *
     * @return String Error Message
     */

    private String ioErrorMessage(String where)
    {
	// Produces a prefix such as "cacheManager: getDatabaseFile   IOEXCEPTION: ", to which callers
	// append the exception message.
	return where + "   IOEXCEPTION: ";
    }
    
    //creates the system lock
    private void ensureSystemLock(String baseFileName, String home) 
                                  throws dbexcpException
    {
        if (systemLock == null) 
        {
            systemLock = new SystemLock(baseFileName, home);
        }
    }
    
    /**
     * private method to release the cache context
     *
     * @exception dbexcpException
     */
  
    private void releaseCache() throws dbexcpException
    {
	// Files are closed before the context is dropped, so no handle outlives it.
	if (cacheContext != null) cacheContext.closeAll();
	  
	cacheContext = null;
    }
    
    /**
     * private method to create the managers used by an open database
     *
     * @exception dbexcpException
     */
  
    private void initManagers() throws dbexcpException
    {
	// The configured size is re-read so a media page size adopted during an earlier open does not
	// carry over.
	this.pageSize = dbProps.getIntValue("database.pagesize");
	cacheContext = new dbFileCache(this.databaseName);
	
	fileIdMapManager = new fileIdMap();

	// An existing log manager is kept, such as one left by releaseManagers or deleteDatabase, and
	// restarted here.
	if (walManager == null) walManager = new walLog(this);

	walManager.start();

	checkPointManager = new ckpointManager(this);

	recoveryManager = new recoveryEngine();
	lockManager = new lockTable();
	txnManager = new transxnManager();
	defCache = new definitionCache();
	apiCache = new apiObjectCache();
	
	backupManager = new backupManager();
	spaceManager = new spaceAllocator();
	sprelManager = new sprelRegistry();
	    
	traceLog.openDebugLog();
    }
    
    private void releaseManagers() throws dbexcpException
    {
	fileIdMapManager = null;

	// The log manager is shut down but not cleared, so the next initManagers reuses it.
	if (walManager != null)
	    walManager.shutdown();

	releaseCache();
	
	checkPointManager = null;
	recoveryManager = null;
	lockManager = null;
	txnManager = null;
	defCache = null;
	apiCache = null;
	
	backupManager = null;
	spaceManager = null;
	sprelManager = null;

	if (traceLog != null) traceLog.closeDebugLog();

    }
    
    private void checkSchemaUnicode() throws dbexcpException
    {
	// The system schema has the unicode fields only when both marker values are present; a missing
	// marker leaves the flag as it was.
	schemaEntry ti = SysCatalog.
	    findSchema("POINTBASE");
	String post542UpgradeTest =
	    (ti.getUnicodeMarker());
	String postNillableUpgradeTest =
	    (ti.getNillableMarker());
	
	if (post542UpgradeTest != null &&
	    postNillableUpgradeTest != null)
	    this.systemSchemaHasUnicodeFields = true;
    }
    
    private dbgaProcessIniProps getProcessProps()
    {
	return cacheManager.getProcessIniProps();
    }
    
    private long getExpirationTime()
    {
	return dbgaMain.getExpirationLong
	    (getProcessProps().getStrValue("expiration"));
    }
    
    /**
     * Static package accessor used by the evaluation message thread to reach the messenger of the
     * given database.
     */
    static evalMessageDisplay getEvalMessenger(database db)
    {
	return db.evalMessenger;
    }
}
