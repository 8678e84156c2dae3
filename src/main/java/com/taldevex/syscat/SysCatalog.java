package com.taldevex.syscat;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.session.sessionManager;
import com.taldevex.table.tableBoot;
import com.taldevex.transxn.transxnManager;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The system catalog of the current database: one in-memory table of rows per catalog concept,
 * read and changed through the record classes (CatalogRecord). Changes go through the current
 * transaction (undo) and the log (redo); getImage/loadImage carry the whole catalog to and from
 * the checkpoint.
 */
public class SysCatalog
{
    // One catalog per open of a database, keyed by the transaction manager that initManagers makes
    // anew on each open: a reopened database starts empty until recovery loads it.
    private static final Map<transxnManager, SysCatalog> catalogs =
	new WeakHashMap<transxnManager, SysCatalog>();

    private HashMap<String, ArrayList<HashMap<String, Object>>> tables =
	new HashMap<String, ArrayList<HashMap<String, Object>>>();

    private static SysCatalog current() throws dbexcpException
    {
	transxnManager owner = sessionManager.getCurrentDatabase().getTxnManager();
	synchronized (catalogs)
	{
	    SysCatalog catalog = catalogs.get(owner);
	    if (catalog == null)
	    {
		catalog = new SysCatalog();
		catalogs.put(owner, catalog);
	    }
	    return catalog;
	}
    }

    static ArrayList<HashMap<String, Object>> rows(String table) throws dbexcpException
    {
	return current().table(table);
    }

    private ArrayList<HashMap<String, Object>> table(String table)
    {
	ArrayList<HashMap<String, Object>> rows = tables.get(table);
	if (rows == null)
	{
	    rows = new ArrayList<HashMap<String, Object>>();
	    tables.put(table, rows);
	}
	return rows;
    }

    /** Applies one change and records it in the current transaction, which logs it. */
    static void change(String table, HashMap<String, Object> before, HashMap<String, Object> after)
	throws dbexcpException
    {
	catalogChange change = new catalogChange(table, before, after, -1);
	current().apply(change);
	sessionManager.getCurrentDatabase().getTxnManager().getCurrentTransaction().addChange(change);
    }

    private void apply(catalogChange change)
    {
	ArrayList<HashMap<String, Object>> rows = table(change.table);
	int at = change.before == null ? -1 : rows.indexOf(change.before);
	if (at >= 0 && change.after != null)
	{
	    // Updated in place: a scan that began before still finds the row (catalogScan).
	    rows.get(at).clear();
	    rows.get(at).putAll(change.after);
	}
	else if (at >= 0)
	{
	    rows.remove(at);
	    change.index = at;
	}
	else if (change.after != null)
	{
	    // An undone delete goes back where it was; a new row goes at the end.
	    if (change.index < 0 || change.index > rows.size())
		change.index = rows.size();
	    rows.add(change.index, new HashMap<String, Object>(change.after));
	}
    }

    /** The whole catalog of the current database, serialized. */
    public static byte[] getImage() throws dbexcpException
    {
	try
	{
	    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    ObjectOutputStream out = new ObjectOutputStream(bytes);
	    out.writeObject(current().tables);
	    out.close();
	    return bytes.toByteArray();
	}
	catch (IOException e)
	{
	    throw new dbexcpException(25419, e.getMessage());
	}
    }

    /** Replaces the catalog of the current database with a getImage() image. */
    @SuppressWarnings("unchecked")
    public static void loadImage(byte[] image) throws dbexcpException
    {
	try
	{
	    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(image));
	    current().tables = (HashMap<String, ArrayList<HashMap<String, Object>>>) in.readObject();
	}
	catch (IOException | ClassNotFoundException e)
	{
	    throw new dbexcpException(25419, e.getMessage());
	}
    }

    /** Re-applies one logged change (recovery, undo); it is not logged again here. */
    public static void redo(Serializable change) throws dbexcpException
    {
	current().apply((catalogChange) change);
    }

    private static CatalogRecord first(collxnVector rows)
    {
	return rows.isEmpty() ? null : (CatalogRecord) rows.firstElement();
    }

    // ---- authorization ids and schemas

    public static UserRecord getUser(String name) throws dbexcpException
    {
	return (UserRecord) first(new UserRecord().where("name", name));
    }

    public static String getUserName(int userId) throws dbexcpException
    {
	UserRecord user = (UserRecord) first(new UserRecord().where("userId", userId));
	return user == null ? null : user.getName();
    }

    public static schemaEntry findSchema(String name) throws dbexcpException
    {
	return (schemaEntry) first(new schemaEntry().where("name", name));
    }

    public static schemaEntry getSchema(int schemaId) throws dbexcpException
    {
	return (schemaEntry) first(new schemaEntry().where("schemaId", schemaId));
    }

    /** The schema's id, or -1 when there is no such schema. */
    public static int getSchemaId(String name) throws dbexcpException
    {
	schemaEntry schema = findSchema(name);
	return schema == null ? -1 : schema.getSchemaId();
    }

    public static String getSchemaName(int schemaId) throws dbexcpException
    {
	schemaEntry schema = getSchema(schemaId);
	return schema == null ? null : schema.getName();
    }

    /** The names of the schemas the authorization id owns. */
    public static collxnIEnumerator getOwnedSchemaNames(int ownerId) throws dbexcpException
    {
	collxnVector names = new collxnVector();
	for (Object schema : new schemaEntry().where("ownerId", ownerId))
	    names.addElement(((schemaEntry) schema).getName());
	return names.elements();
    }

    /**
     * The catalog form of a name taken from a statement. The lexer already gave it that form
     * (upper-cased unless quoted), so it stays as it is: folding it again would lose a quoted
     * name's case.
     */
    public static String resolveName(String name) throws dbexcpException
    {
	return name;
    }

    // ---- tables and views (one table of rows; a view is a row of type SysTable.VIEW)

    public static SysTable getTable(String schemaName, String tableName) throws dbexcpException
    {
	return (SysTable) first(new SysTable().where("name", tableName, "schemaId", getSchemaId(schemaName)));
    }

    public static SysTable getTableById(int schemaId, int tableId) throws dbexcpException
    {
	return (SysTable) first(new SysTable().where("schemaId", schemaId, "tableId", tableId));
    }

    /** The table's id, or -1 when there is no such table. */
    public static int getTableId(String schemaName, String tableName) throws dbexcpException
    {
	SysTable table = getTable(schemaName, tableName);
	return table == null ? -1 : table.getTableId();
    }

    public static String getTableName(int schemaId, int tableId) throws dbexcpException
    {
	SysTable table = getTableById(schemaId, tableId);
	return table == null ? null : table.getTableName();
    }

    /** The name of a table or view. */
    public static String getObjectName(int schemaId, int objectId) throws dbexcpException
    {
	return getTableName(schemaId, objectId);
    }

    public static ViewRecord findView(String viewName, String schemaName) throws dbexcpException
    {
	return (ViewRecord) first(new ViewRecord().where("name", viewName, "schemaId", getSchemaId(schemaName),
	    "tableType", SysTable.VIEW));
    }

    /**
     * Before a table is dropped: it must exist (15009 with the schema and table names otherwise)
     * and the current session must be allowed to drop it (checkDropPrivilege).
     */
    public static void checkTable(String schemaName, String tableName, boolean grantOption) throws dbexcpException
    {
	if (getTable(schemaName, tableName) == null)
	    throw new dbexcpException(15009, new Object[] { schemaName, tableName });
	checkDropPrivilege(tableName, schemaName, grantOption);
    }

    // ---- columns, keys, references

    /** The table's columns in column id order. */
    public static collxnVector getColumns(int schemaId, int tableId) throws dbexcpException
    {
	collxnVector columns = new SysColumn().where("schemaId", schemaId, "tableId", tableId);
	columns.sort(Comparator.comparingInt(c -> ((SysColumn) c).getInt("columnId")));
	return columns;
    }

    public static collxnIEnumerator enumerateColumns(int schemaId, int tableId) throws dbexcpException
    {
	return getColumns(schemaId, tableId).elements();
    }

    public static SysKey getKey(int tableId, int keyId) throws dbexcpException
    {
	return (SysKey) first(new SysKey().where("tableId", tableId, "keyId", keyId));
    }

    /** The table's key named after a column. */
    public static SysKey getKeyByName(int tableId, String name) throws dbexcpException
    {
	return (SysKey) first(new SysKey().where("tableId", tableId, "name", name));
    }

    /** The reference (foreign key) that the column makes. */
    public static SysRefTable getReference(int schemaId, int tableId, int columnId) throws dbexcpException
    {
	return (SysRefTable) first(new SysRefTable().where("schemaId", schemaId, "tableId", tableId, "columnId", columnId));
    }

    // ---- triggers

    public static TriggerRecord getTrigger(int schemaId, int triggerId) throws dbexcpException
    {
	return (TriggerRecord) first(new TriggerRecord().where("schemaId", schemaId, "triggerId", triggerId));
    }

    public static TriggerRecord findTrigger(String triggerName, String schemaName) throws dbexcpException
    {
	return (TriggerRecord) first(new TriggerRecord().where("name", triggerName, "schemaId", getSchemaId(schemaName)));
    }

    /** The triggers on a table (TriggerRecord elements). A table id names one table in the database, as the temporary-table locks also assume. */
    public static collxnIEnumerator getTriggers(int tableId) throws dbexcpException
    {
	return new TriggerRecord().where("tableId", tableId).elements();
    }

    /** The triggers on the table (schemaId, tableId); each is a SysColumn whose getId() is the trigger id. */
    public static collxnIEnumerator getTriggers(int schemaId, int tableId) throws dbexcpException
    {
	return new TriggerRecord().where("tableId", tableId, "schemaId", schemaId).elements();
    }

    /** The SQL text of a trigger on the table (schemaId, tableId). */
    public static SysSqlRow getTriggerSql(int schemaId, int tableId, int triggerId) throws dbexcpException
    {
	TriggerRecord trigger = getTrigger(schemaId, triggerId);
	SysSqlRow sql = new SysSqlRow();
	sql.setSchemaId(schemaId);
	sql.setTableId(tableId);
	sql.setSql(trigger == null || trigger.getSql() == null ? "" : trigger.getSql());
	return sql;
    }

    /** The columns a trigger on the table lists (SysColumnRef elements). */
    public static collxnIEnumerator getTriggerColumns(int schemaId, int tableId, int triggerId) throws dbexcpException
    {
	return new SysColumnRef().where("triggerId", triggerId, "schemaId", schemaId, "tableId", tableId).elements();
    }

    /** The trigger's column references (TriggerReference elements). */
    public static collxnVector getTriggerReferences(int triggerId, int schemaId) throws dbexcpException
    {
	return new TriggerReference().where("triggerId", triggerId, "schemaId", schemaId);
    }

    /** The members of the schema's trigger. */
    public static collxnIEnumerator getTriggerMembers(int schemaId, int triggerId) throws dbexcpException
    {
	return new TriggerMember().where("schemaId", schemaId, "triggerId", triggerId).elements();
    }

    /** The procedure columns of the schema's trigger. */
    public static collxnIEnumerator getProcedureColumns(int schemaId, int triggerId) throws dbexcpException
    {
	return new ProcedureColumn().where("schemaId", schemaId, "triggerId", triggerId).elements();
    }

    // ---- the privilege questions

    /**
     * The current session may drop an object of the schema when it owns the schema, holds a grant
     * of it or is an administrator (15087 otherwise); a missing schema is left to the command.
     */
    public static void checkDropPrivilege(String objectName, String schemaName, boolean grantOption) throws dbexcpException
    {
	com.taldevex.session.Session session = sessionManager.getCurrentSession();
	int schemaId = getSchemaId(schemaName);
	if (schemaId == -1 || isAdministrator(session.getUserId(), session.getRoleId())
	    || hasSchemaGrant(session.getUserId(), session.getRoleId(), schemaId, grantOption, true))
	    return;
	throw new dbexcpException(15087, new Object[] { schemaName, objectName });
    }

    public static boolean hasAdminPrivilege(int userId, int roleId) throws dbexcpException
    {
	return isAdministrator(userId, roleId);
    }

    /** The system user (2) or the administrators' role (4), or an id holding that role. */
    public static boolean isAdministrator(int userId, int roleId) throws dbexcpException
    {
	return userId == tableBoot.SYSTEM_USER || holders(userId, roleId).contains(tableBoot.ADMIN_ROLE);
    }

    /** Owning the schema or holding a grant of it. */
    public static boolean hasSchemaAccess(String schemaName, int userId, int roleId, boolean grantOption) throws dbexcpException
    {
	int schemaId = getSchemaId(schemaName);
	return schemaId != -1 && hasSchemaGrant(userId, roleId, schemaId, grantOption, true);
    }

    /** Refuses with 15087 unless the privilege on the table or routine is held. */
    public static void checkPrivilege(String schemaName, int objectId, String privilegeType, int userId, int roleId, boolean grantOption, boolean owner) throws dbexcpException
    {
	int schemaId = getSchemaId(schemaName);
	if (!hasTablePrivilege(schemaId, objectId, privilegeType, userId, roleId, grantOption, owner)
	    && !hasRoutinePrivilege(schemaId, objectId, privilegeType, userId, roleId, grantOption, owner))
	    throw new dbexcpException(15087, new Object[] { schemaName, getObjectName(schemaId, objectId), privilegeType });
    }

    /**
     * Whether the user (or -1) or the role (or -1) holds the privilege, with grant option when
     * grantOption: granted directly or to PUBLIC (3), through a grant of the schema (owner: owning
     * it counts), or through a role either holds.
     */
    public static boolean hasTablePrivilege(int schemaId, int tableId, String privilegeType, int userId, int roleId, boolean grantOption, boolean owner) throws dbexcpException
    {
	TableGrant grant = new TableGrant();
	grant.setSchemaId(schemaId);
	grant.setTableId(tableId);
	grant.setPrivilegeType(privilegeType);
	return holds(grant, 3, schemaId, userId, roleId, grantOption, owner);
    }

    /** As hasTablePrivilege, for a column grant. */
    public static boolean hasColumnPrivilege(int schemaId, int tableId, int columnId, String privilegeType, int userId, int roleId, boolean grantOption, boolean owner) throws dbexcpException
    {
	ColumnGrant grant = new ColumnGrant();
	grant.setSchemaId(schemaId);
	grant.setTableId(tableId);
	grant.setColumnId(columnId);
	grant.setPrivilegeType(privilegeType);
	return holds(grant, 4, schemaId, userId, roleId, grantOption, owner);
    }

    /** As hasTablePrivilege, for a routine grant. */
    public static boolean hasRoutinePrivilege(int schemaId, int routineId, String privilegeType, int userId, int roleId, boolean grantOption, boolean owner) throws dbexcpException
    {
	RoutineGrant grant = new RoutineGrant();
	grant.setSchemaId(schemaId);
	grant.setRoutineId(routineId);
	grant.setPrivilegeType(privilegeType);
	return holds(grant, 3, schemaId, userId, roleId, grantOption, owner);
    }

    /** The question of hasTablePrivilege, on the grants matching the first n key fields of key. */
    private static boolean holds(GrantRecord key, int n, int schemaId, int userId, int roleId, boolean grantOption, boolean owner) throws dbexcpException
    {
	return grantsTo(key.query(n), holders(userId, roleId), grantOption)
	    || hasSchemaGrant(userId, roleId, schemaId, grantOption, owner);
    }

    /** Whether one of the grants is made to one of the ids, with grant option when grantOption. */
    private static boolean grantsTo(collxnVector grants, collxnVector ids, boolean grantOption) throws dbexcpException
    {
	for (Object row : grants)
	{
	    GrantRecord g = (GrantRecord) row;
	    if (ids.contains(g.getGranteeId()) && (!grantOption || g.getGrantable() == 1))
		return true;
	}
	return false;
    }

    /**
     * The ids whose grants the user (or -1) and the role (or -1) hold: themselves, PUBLIC (3) and
     * the roles granted to any of these, directly or through other roles.
     */
    private static collxnVector holders(int userId, int roleId) throws dbexcpException
    {
	collxnVector ids = new collxnVector();
	ids.addElement(userId);
	ids.addElement(roleId);
	ids.addElement(tableBoot.PUBLIC_ROLE);
	for (int i = 0; i < ids.size(); i++)
	{
	    for (Object row : new RoleGrant().where("granteeId", ids.elementAt(i)))
	    {
		if (!ids.contains(((RoleGrant) row).getRoleId()))
		    ids.addElement(((RoleGrant) row).getRoleId());
	    }
	}
	return ids;
    }

    /**
     * Whether the user (or -1) or the role (or -1) holds a grant of the schema (with grant option
     * when grantOption), directly or through a role either holds; with owner, owning it counts.
     */
    public static boolean hasSchemaGrant(int userId, int roleId, int schemaId, boolean grantOption, boolean owner) throws dbexcpException
    {
	collxnVector ids = holders(userId, roleId);
	schemaEntry schema = getSchema(schemaId);
	return owner && schema != null && ids.contains(schema.getOwnerId())
	    || grantsTo(new SchemaGrant().where("schemaId", schemaId), ids, grantOption);
    }

    /** Appends the roles that hold the role, directly or through other roles, each once. */
    public static void addRoles(collxnVector ids, int roleId) throws dbexcpException
    {
	for (Object row : new RoleGrant().where("roleId", roleId))
	{
	    int holder = ((RoleGrant) row).getGranteeId();
	    if (isRole(holder) && !ids.contains(holder))
	    {
		ids.addElement(holder);
		addRoles(ids, holder);
	    }
	}
    }

    /** Appends the ids the schema is granted to (only with grant option when grantable), each once. */
    public static void addSchemaGrantees(collxnVector ids, int schemaId, boolean grantable) throws dbexcpException
    {
	for (Object row : new SchemaGrant().where("schemaId", schemaId))
	{
	    SchemaGrant g = (SchemaGrant) row;
	    if ((!grantable || g.getGrantable() == 1) && !ids.contains(g.getGranteeId()))
		ids.addElement(g.getGranteeId());
	}
    }

    public static boolean isRole(int id) throws dbexcpException
    {
	return !new RoleRecord().where("roleId", id).isEmpty();
    }
}
