package com.taldevex.syscat;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.dbexcp.dbexcpException;

public class SysCatalog
{
    public static void checkDropPrivilege(String arg0, String arg1, boolean arg2) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.checkDropPrivilege");
    }

    public static void checkTable(String arg0, String arg1, boolean arg2) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.checkTable");
    }

    public static boolean hasAdminPrivilege(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.hasAdminPrivilege");
    }

    public static boolean isAdministrator(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.isAdministrator");
    }

    public static boolean hasSchemaAccess(String arg0, int arg1, int arg2, boolean arg3) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.hasSchemaAccess");
    }

    public static String resolveName(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.resolveName");
    }

    public static void checkPrivilege(String arg0, int arg1, String arg2, int arg3, int arg4, boolean arg5, boolean arg6) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.checkPrivilege");
    }

    public static TriggerRecord findTrigger(String arg0, String arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.findTrigger");
    }

    public static TriggerRecord getTrigger(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTrigger");
    }

    public static collxnVector getTriggerReferences(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTriggerReferences");
    }

    public static collxnIEnumerator getTriggerMembers(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTriggerMembers");
    }

    public static collxnIEnumerator getProcedureColumns(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getProcedureColumns");
    }

    public static ViewRecord findView(String arg0, String arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.findView");
    }

    public static String getSchemaName(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getSchemaName");
    }

    public static String getObjectName(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getObjectName");
    }

    public static schemaEntry getSchema(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getSchema");
    }

    public static UserRecord getUser(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getUser");
    }

    public static collxnIEnumerator getOwnedSchemaNames(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getOwnedSchemaNames");
    }

    public static String getUserName(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getUserName");
    }

    public static SysRefTable getReference(int arg0, int arg1, int arg2) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getReference");
    }

    public static SysKey getKeyByName(int arg0, String arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getKeyByName");
    }

    public static SysKey getKey(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getKey");
    }

    public static SysTable getTable(String arg0, String arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTable");
    }

    public static SysTable getTableById(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTableById");
    }

    public static int getSchemaId(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getSchemaId");
    }

    public static int getTableId(String arg0, String arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTableId");
    }

    public static String getTableName(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTableName");
    }

    public static collxnIEnumerator getTriggers(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTriggers");
    }

    public static collxnIEnumerator getTriggers(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTriggers");
    }

    public static collxnVector getColumns(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getColumns");
    }

    public static collxnIEnumerator enumerateColumns(int arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.enumerateColumns");
    }

    public static SysSqlRow getTriggerSql(int arg0, int arg1, int arg2) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTriggerSql");
    }

    public static collxnIEnumerator getTriggerColumns(int arg0, int arg1, int arg2) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.getTriggerColumns");
    }

    public static boolean hasTablePrivilege(int arg0, int arg1, String arg2, int arg3, int arg4, boolean arg5, boolean arg6) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.hasTablePrivilege");
    }

    public static boolean hasColumnPrivilege(int arg0, int arg1, int arg2, String arg3, int arg4, int arg5, boolean arg6, boolean arg7) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.hasColumnPrivilege");
    }

    public static boolean hasRoutinePrivilege(int arg0, int arg1, String arg2, int arg3, int arg4, boolean arg5, boolean arg6) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.hasRoutinePrivilege");
    }

    public static boolean hasSchemaGrant(int arg0, int arg1, int arg2, boolean arg3, boolean arg4) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.hasSchemaGrant");
    }

    public static void addRoles(collxnVector arg0, int arg1) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.addRoles");
    }

    public static void addSchemaGrantees(collxnVector arg0, int arg1, boolean arg2) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.addSchemaGrantees");
    }

    public static boolean isRole(int arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.isRole");
    }

    public static schemaEntry findSchema(String arg0) throws dbexcpException
    {
	throw new UnsupportedOperationException("SysCatalog.findSchema");
    }
}
