/*
 * Implements dropping a user. execute rejects the session's own user, an unknown user, and the
 * built-in system user, admin role and public role. It then removes what the user owns or was
 * granted in a fixed order: owned schemas, owned roles, then table, column and routine grants,
 * with the user record last. The public static helpers take the user id and cascade flag directly.
 * Under restrict each grant helper throws on the first grant tied to the user, while under cascade
 * it deletes or revokes instead, and the record is deleted only if every step returns.
 */
package com.taldevex.duser;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.command.CommandHandler;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.AuthorizationIdentifier;
import com.taldevex.def.AuthorizationSpec;
import com.taldevex.def.Identifier;
import com.taldevex.drole.DropRoleCommand;
import com.taldevex.dschema.DropSchemaCommand;
import com.taldevex.parse.parseToken;
import com.taldevex.revoke.RevokeCommand;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.ColumnGrant;
import com.taldevex.syscat.RoutineGrant;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.TableGrant;
import com.taldevex.syscat.UserRecord;
import com.taldevex.table.tableBoot;

/**
 * Drop a user
 *
 */
public class DropUserCommand extends CommandHandler {

	/**
	 * Holds the parsed user identifier; getUserName reads the token string from it.
	 */
	private AuthorizationSpec	userName;
	private boolean cascade;

	public DropUserCommand() {
		userName = new AuthorizationSpec();
		cascade = true;
	}

	public int getCommandId() {

		return 23;
	}

	public void execute() throws dbexcpException {

		String currentUserName = sessionManager.getCurrentSession().getUserName();

		//
		// If I am trying to drop myself, an error is returned
		//
		if (getUserName().equals(currentUserName)) {
			// The message arguments are the user name, the action word DROP and the user name
			// again.
			Object[] args = new Object[]{getUserName(),"DROP",getUserName()};
   			throw new dbexcpException(15001,args);
		}	
				
		UserRecord userRecord = SysCatalog.getUser(getUserName());
		if (userRecord == null) {
			throw new dbexcpException(15009,new Object[]{getUserName()});
		}

		// From here on the numeric id, not the name, keys the protected-id check and every removal
		// step.
		int userId = userRecord.getUserId();

		//
		// These users cannot be dropped
		//
		if(userId == tableBoot.SYSTEM_USER || 
			userId == tableBoot.ADMIN_ROLE ||
			userId == tableBoot.PUBLIC_ROLE)
		{
			throw new dbexcpException(15076);
		}

		//
		// Drop the schemas owned by the user.
		//	
		DropUserCommand.dropUserSchemas(userId,getUserName(),cascade);
		
		//
		// Erase all user-defined roles
		//
		DropRoleCommand.dropOwnedRoles(userId,cascade);
		
		//
		// Remove the grant ids for all user table privileges
		//
		DropUserCommand.dropUserTablePrivileges(userId,cascade);
  
		//
		// Remove the grant ids for all user column privileges
		//
		DropUserCommand.dropUserColumnPrivileges(userId,cascade);
  
		//
		// Remove the grant ids for all user routine privileges
		//
		DropUserCommand.dropUserRoutinePrivileges(userId,cascade);

		//
		// Drop the user from the catalog
		//
		userRecord.delete();		
	}


	public void setCascade(boolean cascade) {
		this.cascade = cascade;
	}

	public void setUserRef(AuthorizationIdentifier userRef) {
		this.userName.setIdentifier(userRef);
	}

	public static void dropUserSchemas(int removeId,String username,boolean cascade) 
		throws dbexcpException {
		
		// Under RESTRICT the user must not own any schema.
		collxnIEnumerator schemaNames = SysCatalog.getOwnedSchemaNames(removeId);
		
		// hasMoreElements does not consume an element, so under cascade the loop below still sees
		// the first schema. Example: a user owning one schema under restrict gets this error
		// before any schema is dropped.
		if (schemaNames.hasMoreElements() && cascade == false) {
			Object[] args = new Object[]{username};
			throw new dbexcpException(15092,args);
		}
		
		// One command object is reused; setSchema replaces its target on each pass before execute.
		DropSchemaCommand stmt = new DropSchemaCommand();
		
		while (schemaNames.hasMoreElements()) {
		
			String schemaName = (String)schemaNames.nextElement();
			parseToken id = new parseToken();
			id.setStringValue(schemaName);
			
			Identifier ref = new Identifier();
			ref.setName(id);
		
			stmt.setSchema(ref);

			stmt.execute();
		}
	}

	public static void dropUserTablePrivileges(int removeId,boolean cascade)
		throws dbexcpException {

		// Scans every table grant record and matches the user either as grantee or as grantor.
		for (collxnIEnumerator i = new TableGrant().getRecords(0).elements(); i.hasMoreElements();) {

			boolean removeRow = false;

			TableGrant p = (TableGrant)i.nextElement();

			// A grant received by the user is always marked for removal, which under restrict
			// turns into the error below.
			if (p.getGranteeId() == removeId) {
				removeRow = true;
			} else if (p.getGrantorId() == removeId) {

				// Grants made by the dropped user are revoked in cascade
				if (p.getGrantable() == 1 && cascade) {

					RevokeCommand rc = new RevokeCommand();
					// On this path cascade is always true, so the revoke cascades as well.
					rc.setCascade(cascade);
            
					// A grantable grant made by the user is passed to RevokeCommand, keyed by its
					// schema, table, privilege type, grantee and grantor, instead of having its
					// row deleted here.
					rc.revokeTableGrants(p.getSchemaId(),
										 p.getTableId(),
										 p.getPrivilegeType(),
										 p.getGranteeId(),
										 p.getGrantorId(),
										 SysCatalog.isRole(p.getGranteeId()),
										 false,
										 false);
				}
				else {                          
					removeRow = true;
				}
			}

			// This method deletes rows only under cascade, so under restrict the first matching
			// row throws before it has deleted anything. Example: removeId 7 with cascade false
			// meets a row whose grantee is 7, sets removeRow and throws.
			if (removeRow) {		

				if (cascade) {
					p.delete();
				}
				else {
					throw new dbexcpException(15082);
				}
			}
		}
	}

	public static void dropUserColumnPrivileges(int removeId,boolean cascade)
		throws dbexcpException {

		// Same rules as for table grants, with the column id added to the revoke key and its own
		// restrict error.
		for (collxnIEnumerator i = new ColumnGrant().getRecords(0).elements(); i.hasMoreElements();) {

			boolean removeRow = false;

			ColumnGrant p = (ColumnGrant)i.nextElement();

			if (p.getGranteeId() == removeId) {
				removeRow = true;
			} else if (p.getGrantorId() == removeId) {

				// Grants made by the dropped user are revoked in cascade
				if (p.getGrantable() == 1 && cascade) {

					RevokeCommand rc = new RevokeCommand();
					rc.setCascade(cascade);
            
					rc.revokeColumnGrants(p.getSchemaId(),
										  p.getTableId(),
										  p.getColumnId(),
										  p.getPrivilegeType(),
										  p.getGranteeId(),
										  p.getGrantorId(),
										  SysCatalog.isRole(p.getGranteeId()),
										  false,
										  false);
				}
				else {                          
					removeRow = true;
				}
			}

			if (removeRow) {		

				if (cascade) {
					p.delete();
				}
				else {
					throw new dbexcpException(15083);
				}
			}
		}
	}

	public static void dropUserRoutinePrivileges(int removeId,boolean cascade)
		throws dbexcpException {

		// Same rules again for routine grants, keyed by routine id instead of table and column.
		for (collxnIEnumerator i = new RoutineGrant().getRecords(0).elements(); i.hasMoreElements();) {

			boolean removeRow = false;

			RoutineGrant p = (RoutineGrant)i.nextElement();

			if (p.getGranteeId() == removeId) {
				removeRow = true;
			} else if (p.getGrantorId() == removeId) {

				// Grants made by the dropped user are revoked in cascade
				if (p.getGrantable() == 1 && cascade) {

					RevokeCommand rc = new RevokeCommand();
					rc.setCascade(cascade);
            
					rc.revokeRoutineGrants(p.getSchemaId(),
										   p.getRoutineId(),
										   p.getPrivilegeType(),
										   p.getGranteeId(),
										   p.getGrantorId(),
										   SysCatalog.isRole(p.getGranteeId()),
										   false,
										   false);
				}
				else {                          
					removeRow = true;
				}
			}

			if (removeRow) {		

				if (cascade) {
					p.delete();
				}
				else {
					throw new dbexcpException(15084);
				}
			}
		}
	}

	/**
	 * execute compares this name with the session user name and looks the user record up by it.
	 */
	private String getUserName() {return (userName.getIdentifier().getToken().getStringValue());}
}
