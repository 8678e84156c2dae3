package com.taldevex.revoke;

import com.taldevex.api.CatalogState;
import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.command.PrivilegeCommand;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.QualifiedName;
import com.taldevex.dview.DropViewCommand;
import com.taldevex.parse.parseToken;
import com.taldevex.syscat.ColumnGrant;
import com.taldevex.syscat.RoutineGrant;
import com.taldevex.syscat.SchemaGrant;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.TableGrant;
import com.taldevex.syscat.ViewDependency;
import com.taldevex.table.tableBoot;

/**
 * RevokeCommand definition. This command holds a parsed REVOKE statement and
 * removes the granted privileges together with the privileges and views that
 * depend on them.
 */

public class RevokeCommand extends PrivilegeCommand
{

    /**
     * Set from the optional leading clause; when true, revoking only clears the grant option
     * instead of deleting the grant.
     */
    private boolean grantOptionFor = false;
    /**
     * Cleared by the parser when RESTRICT ends the statement; while false, any dependent grant or
     * view aborts the revoke with an error.
     */
    private boolean cascade = true;


    /**
     * Method to revoke privileges from TABLE
     *
     *@param  schemaId
     *@param  tableId
     *@param  privilegeType
     *@param  granteeId
     *@param  grantorId
     *@param  role
     *@exception  dbexcpException
     */
    public void revokeTablePrivilege(int schemaId,
                                     int tableId,
                                     String privilegeType,
                                     int granteeId,
                                     int grantorId,
                                     boolean role)
            throws dbexcpException
    {

        // The grantOptionFor flag is passed on, so a REVOKE with the leading clause only
        // clears the grantable flag.
        boolean grantOptionFor = isGrantOptionFor();

        // A missing grant is reported only when the command is not restricted; otherwise it is
        // skipped silently.
        boolean reportMissing = !isRestricted();

        this.revokeTableGrants(schemaId,
                 tableId,
                 privilegeType,
                 granteeId,
                 grantorId,
                 role,
                 grantOptionFor,
                 reportMissing);
    }


    /**
   	 * Method to revoke column privileges
   	 * @param  schemaId
   	 * @param  tableId
   	 * @param  columnId
   	 * @param  privilegeType
   	 * @param  granteeId
   	 * @param  grantorId
   	 * @param  role
   	 * @exception  dbexcpException
   	 */
    public void revokeColumnPrivilege(int schemaId,
                                     int tableId,
                                     int columnId,
                                     String privilegeType,
                                     int granteeId,
                                     int grantorId,
                                     boolean role)
            throws dbexcpException
    {
        boolean grantOptionFor = isGrantOptionFor();

        boolean reportMissing = !isRestricted();

        this.revokeColumnGrants(schemaId,
                                tableId,
                                columnId,
                                privilegeType,
                                granteeId,
                                grantorId,
                                role,
                                grantOptionFor,
                                reportMissing);
    }


    /**
     * Method to revoke privileges from Routines
     *
     *@param  schemaId
     *@param  routineId
     *@param  privilegeType
     *@param  granteeId
     *@param  grantorId
     *@param  role
     *@exception  dbexcpException
     */
    public void revokeRoutinePrivilege(int schemaId,
                                       int routineId,
                                       String privilegeType,
                                       int granteeId,
                                       int grantorId,
                                       boolean role)
            throws dbexcpException
    {

        boolean grantOptionFor = isGrantOptionFor();

        boolean reportMissing   = !isRestricted();


        this.revokeRoutineGrants(schemaId,
                 routineId,
                 privilegeType,
                 granteeId,
                 grantorId,
                 role,
                 grantOptionFor,
                 reportMissing);
    }

    /**
     * Method to revoke privileges from schemas
     *
     *@param  granteeId
     *@param  schemaId
     *@param  grantorId
     *@param  role
     *@exception  dbexcpException
     */
    public void revokeSchemaPrivilege(int granteeId,
                                       int schemaId,
                                       int grantorId,
                                       boolean role)
            throws dbexcpException
    {

        // Schema grants are always revoked with reportMissing true, so a missing schema grant is
        // always reported.
        this.revokeSchemaGrants(granteeId,
                                schemaId,
                                grantorId,
                                role,
                                isGrantOptionFor(),
                                true);

    }



    /**
    * Called after the revoke has run
    */
    public void afterExecute() throws dbexcpException
    {
        // Marks the shared catalog state as changed once the revoke has run.
        CatalogState.getInstance().setChanged(true);
    }


    /**
     * returns the id of the Revoke Command
     * @return    return value
     */
    public int getCommandId()
    {
        return 26;
    }

    public boolean isGrantOptionFor()
    {
        return grantOptionFor;
    }

    public boolean isCascade()
    {
        return cascade;
    }

    public void setGrantOptionFor(boolean grantOptionFor)
    {
        this.grantOptionFor = grantOptionFor;
    }
    public void setCascade(boolean cascade)
    {
        this.cascade = cascade;
    }

	/**
     *  Method to revoke privileges from TABLE
     *
     *@param  schemaId
     *@param  objectOwner
     *@param  tableName
     *@param  authId
     *@param  lPrivilege
     *@param  idRole
     *@param  grantOptionFor
     *@param  reportMissing
     *@exception  dbexcpException
     */
    public void revokeTableGrants(int schemaId,
                                     int objectOwner,
                                     String tableName,
                                     int authId,
                                     int lPrivilege,
                                     boolean idRole,
                                     boolean grantOptionFor,
                                     boolean reportMissing)
            throws dbexcpException
    {

		// The six values set below form the key that find(5) looks up.
		TableGrant tbPriv =  new TableGrant();
		tbPriv.setSchemaId(schemaId);
		tbPriv.setTableId(objectOwner);
		tbPriv.setPrivilegeType(tableName);
		tbPriv.setGranteeId(authId);
		tbPriv.setGrantorId(lPrivilege);

        boolean isGrantable;
        isGrantable = false;

        // A missing grant is reported only when reportMissing is true; the recursive calls from the
        // dependency methods pass false, so grants already gone during a cascade are skipped.
        if (tbPriv.find(5))
        {
            // Grantable is stored as a byte flag, and only the value 1 counts as grantable.
            isGrantable = (tbPriv.getGrantable() == 1);

            // Without GRANT OPTION FOR the grant is deleted, otherwise
            // only its grant option is removed.
            if (!grantOptionFor)
            {
                tbPriv.delete();
            }
            else if ( isGrantable)
            {
                // Clearing the flag of a grant that has no grant option would change nothing, so
                // this branch needs isGrantable.
                tbPriv.setGrantable((byte) 0);
                tbPriv.update();
            }

            // go through the dependencies list......
            if (!grantOptionFor || isGrantable)
            {
                // Dependents are handled only when something changed: the grant was deleted, or
                // its grant option was cleared.
                revokeDependentTables(schemaId,
                                      objectOwner,
                                      tableName,
                                      authId,
                                      idRole,
                                      grantOptionFor,
                                      isGrantable);
            }
        }
        else if (reportMissing)
        {
            // Column and extra id are passed as -1 because this is a table level grant.
            reportNotGranted(false,
             lPrivilege,
             authId,
             idRole,
             tableName,
             -1,
             schemaId,
             objectOwner,
             -1);
         }
    }

	/**
	 * Method to revoke column privileges
	 * @param  schemaId
	 * @param  objectOwner
	 * @param  cold
	 * @param  tableName
	 * @param  authId
	 * @param  lPrivilege
	 * @param  idRole
	 * @param  grantOptionFor
	 * @param  reportMissing
	 * @exception  dbexcpException
	 */
	public void revokeColumnGrants(int schemaId,
                                     int objectOwner,
                                     int cold,
                                     String tableName,
                                     int authId,
                                     int lPrivilege,
                                     boolean idRole,
                                     boolean grantOptionFor,
                                     boolean reportMissing)
            throws dbexcpException
    {
		// Same flow as revokeTableGrants, with the column id added to the key looked up by
		// find(6).
		ColumnGrant co =  new ColumnGrant();
		co.setSchemaId(schemaId);
		co.setTableId(objectOwner);
		co.setColumnId(cold);
		co.setPrivilegeType(tableName);
		co.setGranteeId(authId);
        co.setGrantorId(lPrivilege);

        boolean isGrantable;
        isGrantable = false;
        if (co.find(6) )
		{
            isGrantable = (co.getGrantable() == 1);
            if (!grantOptionFor)
            {
                co.delete();
            }
            else if (isGrantable)
            {
                co.setGrantable((byte) 0);
                co.update();
            }

            // Dependents are handled only when the grant was deleted or its grant option was
            // cleared.
            if (!grantOptionFor || isGrantable)
            {
                revokeDependentColumns(schemaId,
                                    objectOwner,
                                    cold,
                                    tableName,
                                    authId,
                                    idRole,
                                    grantOptionFor,
                                    isGrantable);
            }
        }
        else if (reportMissing)
        {
            // Unlike the table case, the column id is passed so the report names the column.
            reportNotGranted(false,
             lPrivilege,
             authId,
             idRole,
             tableName,
             -1,
             schemaId,
             objectOwner,
             cold);
         }

    }


    /**
     * Method to revoke privileges from Routines
     *
     *@param  schemaId
     *@param  objectOwner
     *@param  routineName
     *@param  authId
     *@param  lPrivilege
     *@param  idRole
     *@param  grantOptionFor
     *@param  reportMissing
     *@exception  dbexcpException
     */
    public void revokeRoutineGrants(int schemaId,
                                       int objectOwner,
                                       String routineName,
                                       int authId,
                                       int lPrivilege,
                                       boolean idRole,
                                       boolean grantOptionFor,
                                       boolean reportMissing)
            throws dbexcpException
    {
		// Same flow as revokeTableGrants, keyed on the routine id; routines have no dependent
		// views.
		RoutineGrant rPriv = new RoutineGrant();
		rPriv.setSchemaId(schemaId);
		rPriv.setRoutineId(objectOwner);
		rPriv.setPrivilegeType(routineName);
		rPriv.setGranteeId(authId);
		rPriv.setGrantorId(lPrivilege);

        boolean isGrantable;
        isGrantable = false;
        if (rPriv.find(5))
		{
            isGrantable = (rPriv.getGrantable() == 1);

            if (!grantOptionFor)
            {
                rPriv.delete();
            }
            else if ( isGrantable)
            {
                rPriv.setGrantable((byte) 0);
                rPriv.update();
            }

            if (!grantOptionFor || isGrantable)
            {
                revokeDependentRoutines(schemaId,
                                            objectOwner,
                                            routineName,
                                            authId,
                                            idRole,
                                            grantOptionFor,
                                            isGrantable);
            }

        }
        else if (reportMissing)
        {
            reportNotGranted(false,
             lPrivilege,
             authId,
             idRole,
             routineName,
             -1,
             schemaId,
             objectOwner,
             -1);
         }
    }

    /**
     * Method to revoke privileges from schemas
     *
     *@param  granteeId
     *@param  schemaId
     *@param  grantorId
     *@param  role
     *@param  grantOptionFor
     *@param  reportMissing
     *@exception  dbexcpException
     */
    public void revokeSchemaGrants(int granteeId,
                                       int schemaId,
                                       int grantorId,
                                       boolean role,
                                       boolean grantOptionFor,
                                       boolean reportMissing)
            throws dbexcpException
    {
        // The three ids set below form the key that find(3) looks up.
        SchemaGrant schPriv = new SchemaGrant();
        schPriv.setGranteeId(granteeId);
        schPriv.setSchemaId(schemaId);
        schPriv.setGrantorId(grantorId);

        boolean isGrantable = false;
        if (schPriv.find(3))
        {
            isGrantable = (schPriv.getGrantable() == 1);

            if (!grantOptionFor)
            {
                schPriv.delete();
            }
            else if ( isGrantable)
            {
                schPriv.setGrantable((byte) 0);
                schPriv.update();
            }

            if (!grantOptionFor || isGrantable)
            {
                // isGrantable is passed as the checkOnly argument of revokeGrantDependents, which
                // decides whether the schema itself is added to the list of grants to revoke.
                revokeGrantDependents( granteeId,
                                     schemaId,
                                     role,
                                     grantOptionFor,
                                     isGrantable);
            }

        }
        else if (reportMissing)
        {
            // The arguments are in a different order than in the table, column and routine
            // reports, and the privilege name is empty.
            reportNotGranted(false,
             grantorId,
             granteeId,
             role,
             "",
             schemaId,
             -1,
             -1,
             -1);
         }
    }


    /**
     * Method to revoke privileges from dependent tables.
     *
     *@param  schemaId
     *@param  objectOwner
     *@param  tableName
     *@param  authId
     *@param  idRole
     *@param  grantOptionFor
     *@param  isGrantable
     *@exception  dbexcpException
     */
    private void revokeDependentTables( int schemaId,
                                      int objectOwner,
                                      String tableName,
                                      int authId,
                                      boolean idRole,
                                      boolean grantOptionFor,
                                      boolean isGrantable)
            throws dbexcpException
    {

        // Dependent grants need a grant option to exist; only privilege type "S" can also have
        // dependent views without one.
        if ( ! isGrantable  && ! tableName.equals("S") ) return;

        int uId = -1;
        int roleId = -1;

        // Exactly one of the two ids is set; the other stays -1.
        if (idRole)
        {
            roleId = authId;
        }
        else
        {
            uId = authId;
        }

        // Nothing to do while the privilege is still held from another grant.
        if (SysCatalog.hasTablePrivilege(schemaId,
                    objectOwner,
                    tableName,
                    uId,
                    roleId,
                    true,
                    false))
        {
            return;
        }

        // The grantee followed by the roles granted to it if it is a role.

        collxnVector vector = new collxnVector();
        // The grantee always comes first at position 0; position 0 skips the per-role check
        // because the grantee was checked just above.
        vector.addElement(new Integer(authId));

        if (idRole)
        {
            // For a role, the roles granted to it are appended, so the revoke also reaches grants
            // made by them.
            SysCatalog.addRoles(vector, authId);
        }

        for (int counter = 0; counter < vector.size(); counter++)
        {
            int holderId = (Integer)vector.elementAt(counter);

            // From position 1 on, the entries are roles, so the user id is cleared and the entry
            // is used as the role id.
            if (counter != 0)
            {
               uId = -1;
               roleId = holderId;
            }

            if (counter != 0)
            {
                // skip roles that still hold the privilege
                if ( SysCatalog.hasTablePrivilege(schemaId,
                        objectOwner,
                        tableName,
                        uId,
                        roleId,
                        true,
                        false))
                {
                    continue;
                }
            }

            // Only a grantee that had the grant option could have granted this privilege on to
            // others.
            if (isGrantable)
            {
                revokeTablePrivilegesOn(schemaId,
                                  objectOwner,
                                  tableName,
                                  holderId);

                // Column -1 makes revokeColumnPrivilegesOn handle every column of the table.
                revokeColumnPrivilegesOn(schemaId,
                                  objectOwner,
                                  -1,
                                  tableName,
                                  holderId,
                                  idRole);
            }

			// This is for the granted views.
			if (tableName.equals("S"))
			{
                boolean hasGrantOption = false;

                // With GRANT OPTION FOR, or while another grant still covers the privilege,
                // dependent views keep existing and only lose their grants.
                if ( grantOptionFor
                     || SysCatalog.hasTablePrivilege(schemaId,
                                        objectOwner,
                                        tableName,
                                        uId,
                                        roleId,
                                        false,
                                        false))
                {
					hasGrantOption = true;
                }

                // The hasGrantOption value becomes the checkOnly argument: true revokes the grant
                // option on dependent views, false drops them.
                if ((!hasGrantOption) || (isGrantable))
                {
                    // Get all dependent views
                    revokeViewDependents(schemaId,
                                        objectOwner,
                                        -1,
                                        holderId,
                                        idRole,
                                        hasGrantOption);
                }
			}
        }
    }


    /**
	 * Method to revoke privileges from dependent columns.
	 *
	 *@param  schemaId
	 *@param  objectOwner
	 *@param  cold
	 *@param  tableName
	 *@param  authId
	 *@param  idRole
	 *@param  grantOptionFor
	 *@param  isGrantable
	 *@exception  dbexcpException
	 */
    private void revokeDependentColumns(int schemaId,
                                      int objectOwner,
                                      int cold,
                                      String tableName,
                                      int authId,
                                      boolean idRole,
                                      boolean grantOptionFor,
                                      boolean isGrantable)
            throws dbexcpException
    {

        // Same rule as for tables: nothing depends on a grant that had neither a grant option nor
        // privilege type "S".
        if ( ! isGrantable  && ! tableName.equals("S") ) return;

        int userId = -1;
        int roleId = -1;
        if (idRole)
        {
            roleId = authId;
        }
        else
        {
            userId = authId;
        }

        // Nothing to do while the privilege is still held on the table or the column.
        if (SysCatalog.hasTablePrivilege(schemaId, objectOwner, tableName, userId, roleId,
                                true,
                                false)
            || SysCatalog.hasColumnPrivilege(schemaId, objectOwner, cold, tableName, userId, roleId,
                                    true,
                                    false))
        {
            return;
        }

        // The grantee followed by the roles granted to it if it is a role.

        collxnVector vector = new collxnVector();
        vector.addElement(new Integer(authId));

        if (idRole)
        {
            SysCatalog.addRoles(vector, authId);
        }

        for (int counter = 0; counter < vector.size(); counter++)
        {
            int holderId = (Integer)vector.elementAt(counter);

            if (counter != 0)
            {
               userId = -1;
               roleId = holderId;
            }

            if (counter != 0)
            {
                // skip roles that still hold the privilege
                if (SysCatalog.hasTablePrivilege(schemaId, objectOwner, tableName, userId, roleId,
                                        true,
                                        false)
                    || SysCatalog.hasColumnPrivilege(schemaId, objectOwner, cold, tableName, userId, roleId,
                                            true,
                                            false))
                {
                    continue;
                }
            }

            // Only the given column is passed on, unlike the table case, which passes -1 for all
            // columns.
            if (isGrantable)
            {
                revokeColumnPrivilegesOn(schemaId,
                                  objectOwner,
                                  cold,
                                  tableName,
                                  holderId,
                                  idRole);
            }

			// This is for the granted views.
			if (tableName.equals("S"))
			{
                boolean hasGrantOption = false;

                // A table level privilege also keeps dependent views, so either the table or the
                // column privilege sets hasGrantOption.
                if (grantOptionFor
                    || SysCatalog.hasTablePrivilege(schemaId, objectOwner, tableName, userId, roleId,
                                        false,
                                        false)
                    || SysCatalog.hasColumnPrivilege(schemaId, objectOwner, cold, tableName, userId, roleId,
                                            false,
                                            false))
                {
					hasGrantOption = true;
                }

                if ((!hasGrantOption)|| (isGrantable))
                {
                    // Get all dependent views
                    revokeViewDependents(schemaId,
                                        objectOwner,
                                        cold,
                                        holderId,
                                        idRole,
                                        hasGrantOption);
                }
			}
        }
    }

    /**
     * Method to revoke privileges from dependent routines.
     *
     *@param  schemaId
     *@param  objectOwner
     *@param  routineName
     *@param  authId
     *@param  idRole
     *@param  grantOptionFor
     *@param  isGrantable
     *@exception  dbexcpException
     */
    private void revokeDependentRoutines(int schemaId,
                                      int objectOwner,
                                      String routineName,
                                      int authId,
                                      boolean idRole,
                                      boolean grantOptionFor,
                                      boolean isGrantable)
            throws dbexcpException
    {
        // Routines have no dependent views, so without a grant option there is nothing further to
        // revoke.
        if ( ! isGrantable ) return;

        int userId = -1;
        int roleId = -1;
        if (idRole)
        {
            roleId = authId;
        }
        else
        {
            userId = authId;
        }

        // Nothing to do while the privilege is still held from another grant.
        if (SysCatalog.hasRoutinePrivilege(schemaId, objectOwner, routineName, userId, roleId,
                                true,
                                false))
        {
            return;
        }

        // The grantee followed by the roles granted to it if it is a role.

        collxnVector vector = new collxnVector();
        vector.addElement(new Integer(authId));

        if (idRole)
        {
            SysCatalog.addRoles(vector, authId);
        }

        for (int counter = 0; counter < vector.size(); counter++)
        {
            int holderId = (Integer)vector.elementAt(counter);

            // Roles after position 0 are checked with user id -1 and the role as role id; the
            // grantee itself was checked before the loop.
            if (counter != 0)
            {
                // skip roles that still hold the privilege
                if (SysCatalog.hasRoutinePrivilege(schemaId, objectOwner, routineName, -1, holderId,
                                        true,
                                        false))
                {
                    continue;
                }
            }

            if (isGrantable)
            {
                revokeRoutinePrivilegesOn(schemaId,
                                  objectOwner,
                                  routineName,
                                  holderId);

            }
        }
    }


	/**
	 * Revokes the table privileges granted by the given grantor.
	 *
	 *@param  schemaId
	 *@param  objectOwner
	 *@param  tableName
	 *@param  authId
     *@exception  dbexcpException
	 */
	private void revokeTablePrivilegesOn(int schemaId,
                                         int objectOwner,
                                         String tableName,
                                         int authId)
	        throws dbexcpException
	{
		// query(3) returns every grant on this object and privilege type; the grantor is filtered
		// in the loop.
		TableGrant co = new TableGrant();
		co.setSchemaId(schemaId);
		co.setTableId(objectOwner);
		co.setPrivilegeType(tableName);
		collxnVector coGranteds = co.query(3);
        collxnIEnumerator enume = coGranteds.elements();
        while (enume.hasMoreElements())
        {
            TableGrant co1 = (TableGrant)enume.nextElement();
			int locAuthid = co1.getGrantorId();
			if (locAuthid == authId)
			{
                // While cascade is off, any grant this id passed on aborts the revoke with
                // 15082 instead of being removed.
                if ( ! isCascade() )
                {
                    throw new dbexcpException(15082);
                }
				int refrGrantee = co1.getGranteeId();
                // The dependent grant is deleted with reportMissing false, so its own dependents
                // are revoked in turn and missing grants further down are not reported.
                revokeTableGrants(schemaId,
                                  objectOwner,
                                  tableName,
                                  refrGrantee,
                                  authId,
                                  SysCatalog.isRole(refrGrantee),
                                  false,
                                  false);
	        }
        }
	}


	/**
	 * Revokes the column privileges granted by the given grantor.
	 *
	 *@param  schemaId
	 *@param  objectOwner
	 *@param  cold
	 *@param  tableName
	 *@param  authId
	 *@param  idRole
     *@exception  dbexcpException
	 */
	private void revokeColumnPrivilegesOn(int schemaId,
                                         int objectOwner,
                                         int cold,
                                         String tableName,
                                         int authId,
                                         boolean idRole)
	        throws dbexcpException
	{
        // These ids are used only for the per-column check done at table level.
        int uId = -1;
        int roleId = -1;

        if (idRole)
        {
            roleId = authId;
        }
        else
        {
            uId = authId;
        }

		ColumnGrant co =  new ColumnGrant();
		co.setSchemaId(schemaId);
		co.setTableId(objectOwner);
		collxnVector coGranteds;
		// A real column id narrows the query to that column and privilege; -1 fetches all column
		// grants of the table.
		if ( cold != -1 )
		{
			co.setColumnId(cold);
			co.setPrivilegeType(tableName);
			coGranteds = co.query(4);
		}
		else // do each column
		{
			coGranteds = co.query(2);
		}
        collxnIEnumerator enume = coGranteds.elements();
        while (enume.hasMoreElements())
        {
            ColumnGrant co1 = (ColumnGrant)enume.nextElement();
			int locAuthid = co1.getGrantorId();
			String locTablename = co1.getPrivilegeType();
			// The privilege type is compared here because query(2) is not narrowed by it.
			if (locAuthid == authId
				&&
				locTablename.equals(tableName))
			{
				int cold1 = co1.getColumnId();
                // At table level, a column whose privilege the grantor still holds through another
                // grant keeps its dependent grants.
                if ( cold == -1 )
                {
                    // At table level, skip columns whose privilege is still held.
                    if ( SysCatalog.hasColumnPrivilege(schemaId, objectOwner, cold1, tableName, uId, roleId,
                                            true,
                                            false))
                    {
                        continue;
                    }
                }

                // While cascade is off, a dependent column grant aborts the revoke with
                // 15083.
                if ( ! isCascade() )
                {
                    throw new dbexcpException(15083);
                }
				int refrGrantee = co1.getGranteeId();
                revokeColumnGrants(schemaId, objectOwner, cold1,
                                tableName,
                                refrGrantee,
                                authId,
                                SysCatalog.isRole(refrGrantee),
                                false,
                                false);
	        }
        }
	}


    /**
     * Revokes the routine privileges granted by the given grantor.
     *
     *@param  schemaId
     *@param  objectOwner
     *@param  routineName
     *@param  authId
     *@exception  dbexcpException
     */
    private void revokeRoutinePrivilegesOn(int schemaId,
                                           int objectOwner,
                                           String routineName,
                                           int authId)
            throws dbexcpException
    {
        RoutineGrant co = new RoutineGrant();
        co.setSchemaId(schemaId);
        co.setRoutineId(objectOwner);
        co.setPrivilegeType(routineName);
        // query(3) returns every grant on this routine and privilege type; the grantor is filtered
        // in the loop.
        collxnVector coGranteds = co.query(3);
        collxnIEnumerator enume = coGranteds.elements();
        while (enume.hasMoreElements())
        {
            RoutineGrant co1 = (RoutineGrant)enume.nextElement();
            int locGrantee = co1.getGrantorId();
            if (locGrantee == authId)
            {
                // While cascade is off, a dependent routine grant aborts the revoke with
                // 15084.
                if ( ! isCascade() )
                {
                    throw new dbexcpException(15084);
                }
                int refrGrantee = co1.getGranteeId();
                this.revokeRoutineGrants(schemaId, objectOwner, routineName,
                                refrGrantee,
                                authId,
                                SysCatalog.isRole(refrGrantee),
                                false,
                                false);
            }
        }
    }

    /**
     * Revokes the select privileges on, or drops, the views that depend on
     * the given table or column.
     *
     *@param  schemaId
     *@param  objectOwner
     *@param  cold
     *@param  auId
     *@param  idRole
     *@param  checkOnly
     *@exception  dbexcpException
     */
    private void revokeViewDependents(int schemaId,
                                        int objectOwner,
                                        int cold,
                                        int auId,
                                        boolean idRole,
                                        boolean checkOnly)
            throws dbexcpException
    {
        int uId = -1;
        int roleId = -1;

        if (idRole)
        {
            roleId = auId;
        }
        else
        {
            uId = auId;
        }

        // Remembers the last view handled; a later row for the same view is skipped unless another
        // view matched in between, so a view built on several columns is usually handled once.
        int refrObjectId = -1;
		ViewDependency t =  new ViewDependency();

        // get everything
        collxnVector vector = t.query(0);

        collxnIEnumerator enume = vector.elements();
        while (enume.hasMoreElements())
        {
            ViewDependency tab = (ViewDependency)enume.nextElement();
            int refrSchemaId = tab.getViewSchemaId();
            int refrViewID = tab.getViewId();

            // A row matches when it depends on this table, on this column or on any column when
            // cold is -1, and its view's schema is owned by auId.
            boolean isViewObjectFound =
                (refrViewID != refrObjectId)
                && (tab.getBaseSchemaId() == schemaId)
                && (tab.getBaseTableId() == objectOwner)
                && ((cold == -1) || (tab.getBaseColumnId() == cold))
                && (SysCatalog.getSchema(refrSchemaId).getOwnerId() == auId);

            if (! isViewObjectFound )  continue;

            refrObjectId = refrViewID;

            String refrSchemaName = SysCatalog.getSchemaName(refrSchemaId);
            String refrViewName = SysCatalog.getTableName(refrSchemaId, refrObjectId);

            // checkOnly true keeps the view and only clears the grant option on its "S" grant;
            // false drops the view.
            if (checkOnly)
            {
                if (SysCatalog.hasTablePrivilege(refrSchemaId, refrObjectId, "S",
                                   uId, roleId,
                                    true,
                                   false))
                {
                    // While cascade is off, a dependent view aborts the revoke with 15070
                    // naming the view.
                    if ( ! isCascade() )
                    {
                        Object [] args = {refrSchemaName, refrViewName};
                        throw new dbexcpException(15070, args);
                    }

                    // Passing true as grantOptionFor clears only the grantable flag of the view
                    // grant, with grantor SYSTEM_USER.
                    this.revokeTableGrants(refrSchemaId, refrObjectId,
                                               "S", auId,
                                               tableBoot.SYSTEM_USER,
                                               idRole,
                                               true,
                                               false);
                }
            }
            else
            {
                // Dropping a dependent view also needs cascade on; otherwise 15070 names
                // the view.
                if ( ! isCascade() )
                {
                    Object [] args = {refrSchemaName, refrViewName};
                    throw new dbexcpException(15070, args);
                }

                QualifiedName viewName = new QualifiedName(new parseToken(refrSchemaName));
                viewName.setObjectName(new parseToken(refrViewName));

                // Drop the dependent view
                DropViewCommand dviewCommand =
                    new DropViewCommand();

                dviewCommand.setTarget(viewName);
                // This point is reached only when isCascade() is true, so the view is
                // always dropped with cascade.
                dviewCommand.setCascade(isCascade());

                // The drop runs right away, inside the loop over the dependency rows fetched
                // before it.
                dviewCommand.execute();
            }
        }
    }


    /**
     *  Check dependencies of a schema grant to see if need to revoke anything.
     *
     *@param  schemaId
     *@param  objectOwner
     *@param  idRole
     *@param  grantOptionFor
     *@param  checkOnly
     *@exception  dbexcpException
     */
    private void revokeGrantDependents(int schemaId,
                                        int objectOwner,
                                        boolean idRole,
                                        boolean grantOptionFor,
                                        boolean checkOnly)
            throws dbexcpException
    {

        // Nothing is revoked when the grant option was not lost and the grantee is not a role.
        if ( ! checkOnly  && ! idRole ) return;

        // Here schemaId holds the grantee id and objectOwner the schema id, matching the key built
        // in revokeSchemaGrants.
        int uId = -1;
        int roleId = -1;
        if (idRole)
        {
            roleId = schemaId;
        }
        else
        {
            uId = schemaId;
        }

        // Nothing to do while the grant is still held from another source.
        if (SysCatalog.hasSchemaGrant(uId,
                              roleId,
                              objectOwner,
                              true,
                              false))
        {
            return;
        }

        // The schema itself is listed only when its grant option was lost, so grants passed on
        // from it get revoked.
        collxnVector grantedTabs = new collxnVector();
        if (checkOnly)
        {
            grantedTabs.addElement(new Integer(objectOwner));
        }

        collxnVector grantedSchs2 = new collxnVector();
        grantedSchs2.addElement(new Integer(schemaId));

        // For a role, the roles granted to it are appended after the grantee at position 0.
        if (idRole)
        {
            SysCatalog.addRoles(grantedSchs2, schemaId);

            if (!grantOptionFor)
            {
                // Add the grantees that are no longer reachable from this id.
                collxnVector invisibleHierarchy = new collxnVector();
                // For a full revoke from a role, the schema's grantees that the role no longer
                // holds a grant on are added as well.
                SysCatalog.addSchemaGrantees(invisibleHierarchy, objectOwner, true);
                collxnIEnumerator listit = invisibleHierarchy.elements();
                while (listit.hasMoreElements())
                {
                    int object1 = (Integer)(listit.nextElement());
                    if ( ! SysCatalog.hasSchemaGrant(-1,
                                              schemaId,
                                              object1,
                                              true,
                                              false))
                    {
                        grantedTabs.addElement(new Integer(object1));
                    }
                }
            }

        }

        for (int counter = 0; counter < grantedSchs2.size(); counter++)
        {
            int locSchid = (Integer)grantedSchs2.elementAt(counter);

            // The grantee at position 0 is always handled; a role after it only when it no longer
            // holds a grant on the schema.
            if (counter == 0 || !SysCatalog.hasSchemaGrant(-1, locSchid, objectOwner, true, false))
            {
                if (counter > 0)
                {
                    // keep the entries that this id no longer holds
                    collxnVector locGrantedTabs = new collxnVector();
                    for (int index = 0; index < grantedTabs.size(); index++)
                    {
                        int locTabid = (Integer)grantedTabs.elementAt(index);
                        // The first entry is always kept; later entries only while this role holds
                        // no grant on them.
                        if (index == 0 || !SysCatalog.hasSchemaGrant(-1, locSchid, locTabid, true, false))
                        {
                            locGrantedTabs.addElement(new Integer(locTabid));
                        }
                    }
                    // An empty list would revoke nothing, so the call is skipped.
                    if (locGrantedTabs.size() > 0)
                    {
                        this.revokeSchemaDependents(locSchid, locGrantedTabs);
                    }
                }
                else if (grantedTabs.size() > 0)
                {
                    this.revokeSchemaDependents(locSchid, grantedTabs);
                }

                // Only a full revoke from a role goes on to remove the object grants made by each
                // id in the list.
                if ( idRole && !grantOptionFor )
                {
                    // The object grants are revoked only when this id has no grant left on the
                    // schema, checked with the third flag set to false.
                    if ( ! SysCatalog.hasSchemaGrant(-1,
                                              locSchid,
                                              objectOwner,
                                              false,
                                              false))
                    {
                        revokeTablePrivilegesFrom(locSchid);
                        revokeColumnPrivilegesFrom(locSchid);
                        revokeRoutinePrivilegesFrom(locSchid);
                    }
                    // Called for every id handled here, even when its object grants were kept.
                    finishRevoke(locSchid);
                }
            }
        }

    } // revokeGrantDependents




    /**
     * Method to revoke the schema grants made by the given grantor on the
     * listed schemas
     *
     *@param  schemaId
     *@param  grantedSchs2
	 *@exception  dbexcpException
     */
    private void revokeSchemaDependents( int schemaId,
                                             collxnVector grantedSchs2)
            throws dbexcpException
    {

        // query(0) returns every schema grant; the grantor and schema are filtered in the loop.
        SchemaGrant ralgs = new SchemaGrant();
        collxnVector granteds = ralgs.query(0);
        collxnIEnumerator listit1 = granteds.elements();
        while (listit1.hasMoreElements())
        {
            SchemaGrant ralg1 = (SchemaGrant)(listit1.nextElement());
            if (ralg1.getGrantorId() == schemaId)
            {
                int refrGrantee = ralg1.getSchemaId();
                // check if schema exists in the list then revoke
                boolean existence = false;
                collxnIEnumerator listit = grantedSchs2.elements();
                // Linear search of the list; the loop stops at the first matching schema id.
                while ( (existence == false) && listit.hasMoreElements())
                {
                    Integer testSchId = (Integer)(listit.nextElement());
                    if (refrGrantee == testSchId)
                    {
                        existence = true;
                    }
                }
                if (existence)
                {
                    // While cascade is off, a dependent schema grant aborts the revoke
                    // with 15085.
                    if (!isCascade())
                    {
                        throw new dbexcpException(15085);
                    }

                    int refrAuId = ralg1.getGranteeId();
                    // The dependent grant is deleted with reportMissing false, so a grant that is
                    // already gone is not reported and the revoke cascades further.
                    this.revokeSchemaGrants(
                                  refrAuId, refrGrantee,
                                  schemaId,
                                  SysCatalog.isRole(refrAuId),
                                  false,
                                  false);
                }
            }
        }
    }

    /**
     * Method to revoke table privileges granted by the given id
     *
     *@param  schemaId
     *@exception  dbexcpException
     */
    private void revokeTablePrivilegesFrom( int schemaId)
            throws dbexcpException
    {
                // query(0) returns every table grant; only those made by the given id are handled.
                TableGrant co =  new TableGrant();
                collxnVector granteds = co.query(0);
                collxnIEnumerator listit2 = granteds.elements();
                 while (listit2.hasMoreElements())
                 {
                        TableGrant co12 = (TableGrant)(listit2.nextElement());
                 	 int locGrantee = co12.getGrantorId();
                         if (locGrantee == schemaId)
                        {
                                int refrSchid = co12.getSchemaId();
                         	 int refrTabid = co12.getTableId();
				 String refrTabname = co12.getPrivilegeType();

				 // The given id is checked as a role with user id -1; its grants are revoked only
				 // when it no longer holds the privilege itself.
				 boolean existence =
                                         SysCatalog.hasTablePrivilege(refrSchid,
                                                          refrTabid, refrTabname,
                                                          -1, locGrantee,
                                                           true,
                                                         false);
                                if ( existence == false)
                				{
                        				// While cascade is off, such a grant aborts the
                        				// revoke with 15082.
                        				if ( ! isCascade() )
                        				{
                                            throw new dbexcpException(15082);
                        				}

                					int refrGrantee = co12.getGranteeId();
                                     this.revokeTableGrants( refrSchid,  refrTabid, refrTabname,
                                                        refrGrantee, locGrantee,
                                                        SysCatalog.isRole(refrGrantee),
                                                        false,
                                                        false);
                				}
                      		  }
                    }
    }


    /**
     * Method to revoke column privileges granted by the given id
     *
     *@param  schemaId
     *@exception  dbexcpException
     */
    private void revokeColumnPrivilegesFrom( int schemaId)
            throws dbexcpException
    {
                // Same flow as revokeTablePrivilegesFrom for column grants, with the column id in
                // the check and error 15083.
                ColumnGrant co =  new ColumnGrant();
                collxnVector granteds = co.query(0);
                collxnIEnumerator listit2 = granteds.elements();
                 while (listit2.hasMoreElements())
                 {
                        ColumnGrant co12 = (ColumnGrant)listit2.nextElement();
                 	 int locGrantee = co12.getGrantorId();
                         if (locGrantee == schemaId)
                        {
                                 int refrSchid = co12.getSchemaId();
                         	    int refrTabid = co12.getTableId();
				 int refrColid = co12.getColumnId();
				 String refrColname = co12.getPrivilegeType();

				 boolean existence =
                                         SysCatalog.hasColumnPrivilege(refrSchid, refrTabid,
                                                          refrColid,
						  			refrColname, -1, locGrantee,
                                                           true,
                                                         false);
                        		if ( existence == false)
                			{
                        				if ( ! isCascade() )
                        				{
                                            throw new dbexcpException(15083);
                        				}

                					int refrGrantee = co12.getGranteeId();
                                     this.revokeColumnGrants(refrSchid, refrTabid, refrColid,
                                        				refrColname, refrGrantee, locGrantee,
                                        SysCatalog.isRole(refrGrantee),
                                        false,
                                        false);
                			}
        			}
        		}
    }


    /**
     * Method to revoke Routine privileges granted by the given id
     *
     *@param  schemaId
     *@exception  dbexcpException
     */
    private void revokeRoutinePrivilegesFrom( int schemaId)
            throws dbexcpException
    {
                // Same flow as revokeTablePrivilegesFrom for routine grants, with error 15084.
                RoutineGrant co =  new RoutineGrant();
                collxnVector granteds = co.query(0);
                collxnIEnumerator listit2 = granteds.elements();
                 while (listit2.hasMoreElements())
                 {
                        RoutineGrant co12 = (RoutineGrant)listit2.nextElement();
                 	 int locGrantee = co12.getGrantorId();
                         if (locGrantee == schemaId)
                        {
                                int refrSchid = co12.getSchemaId();
                         	 int refrRoutineId = co12.getRoutineId();
				 String refrRoutineName = co12.getPrivilegeType();

				 boolean existence =
                                         SysCatalog.hasRoutinePrivilege(refrSchid,
                                                          refrRoutineId, refrRoutineName,
                                                          -1, locGrantee,
                                                           true,
                                                         false);
                                if ( existence == false)
                				{
                        				if ( ! isCascade() )
                        				{
                                            throw new dbexcpException(15084);
                        				}

                					int refrGrantee = co12.getGranteeId();
                                     this.revokeRoutineGrants( refrSchid,  refrRoutineId, refrRoutineName,
                                                        refrGrantee, locGrantee,
                                                        SysCatalog.isRole(refrGrantee),
                                                        false,
                                                        false);
                				}
                      		  }
                    }
    }

    /**
     * Final step of revoking from the given id; currently does nothing.
     *
     *@param  schemaId
     *@exception  dbexcpException
     */
    private void finishRevoke( int schemaId)
            throws dbexcpException
    {
    }



} // end class
