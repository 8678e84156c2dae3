package com.taldevex.dview;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.collxn.collxnVector;
import com.taldevex.command.CommandHandler;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.ObjectNameReference;
import com.taldevex.def.PlanCache;
import com.taldevex.def.SchemaObjectName;
import com.taldevex.dtable.DropTableStatement;
import com.taldevex.parse.parseToken;
import com.taldevex.recovery.recoveryEngine;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.ColumnEntry;
import com.taldevex.syscat.Dependency;
import com.taldevex.syscat.NameEntry;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.TableGrant;
import com.taldevex.syscat.ViewRecord;
import com.taldevex.table.tableBoot;

/**
 * This class describes a drop view command.
 *
 */
public class DropViewCommand extends CommandHandler {

	/**
	 * Cascade stays true unless the parser sets RESTRICT.
	 */
	private boolean cascade = true;
	private ObjectNameReference target;

	public int getCommandId() {
		return 35;
	}

	public void execute() throws dbexcpException {

        // Records the statement start point that rollbackStatement below returns to. A drop nested
        // in a running statement keeps that statement's start point, so the whole statement is undone.
        getTransaction ().setStmtBeginLSN ();

		try {
			String viewName = target.getName().getStringValue();
			String schemaName = target.getSchema().getStringValue();

			ViewRecord view = SysCatalog.findView(viewName,schemaName);

			if (view == null) {
				Object[] args = new Object[]{viewName,schemaName};
				throw new dbexcpException(15009,args);
			}

			dropView(view);
		}
		catch (dbexcpException dbExc) {
		
			// Any dbexcpException rolls back this statement's catalog changes before it is
			// rethrown. This includes 15009 and RESTRICT failures from nested drops.
			recoveryEngine.getInstance().rollbackStatement();
			throw dbExc;
		}
	}

	public parseToken getViewName() { 
		return target.getName(); 
	}
	public parseToken getSchemaName() {
		return target.getSchema(); 
	}

	public void setCascade(boolean cascade) {
		this.cascade = cascade;
	}

	/**
	 * Recurse thru the views that depend on the given object.
	 *
	 * @param	schemaId 	schema id
	 * @param	objectId 	object id
	 * @param	dependencyType 	dependency type to match, or -1 for any
	 * @param	cascade cascade mode
	 * @exception dbexcpException
	 */
	public static void dropDependentViews(int schemaId,int objectId, int dependencyType,boolean cascade)
		throws dbexcpException {

		int lastDependentObjectId = -1;
		collxnVector viewDepList = new Dependency().getRecords(0);

		//
		// A list of system dependencies is collected.
		//
		Dependency dep = null;
		for (collxnIEnumerator e = viewDepList.elements(); e.hasMoreElements();) {
		       	dep = (Dependency)e.nextElement();
			int dependentSchemaId = dep.getDependentSchemaId();
			int dependentObjectId = dep.getDependentObjectId();

			// Consecutive entries of the same dependent object are handled once.
			if (dependentObjectId != lastDependentObjectId && 
				dep.getReferencedSchemaId() == schemaId && 
				dep.getReferencedObjectId() == objectId && 
				(dependencyType == -1 || dep.getDependencyType() == dependencyType) ) {

				lastDependentObjectId = dependentObjectId;
				String dependentSchemaName = SysCatalog.getSchemaName(dependentSchemaId);
				String dependentTableName = SysCatalog.getObjectName(dependentSchemaId, dependentObjectId);

				//
				// If RESTRICT is specified and the view is a dependent object throw an
				// exception.
				//
				if (cascade == false) {
					Object[] args = new Object[]{dependentSchemaName,dependentTableName};
					// Under RESTRICT, the error names the first matching dependent found.
					throw new dbexcpException(15070,args);
				}
				//
				// This must have been a cascade, so recurse to the dependent views and 
				// delete the dependencies.
				//
				else {
					parseToken schemaNamePt = new parseToken(dependentSchemaName);
					parseToken tableNamePt = new parseToken(dependentTableName);
					SchemaObjectName qualName = new SchemaObjectName(schemaNamePt);
					qualName.append(tableNamePt);

					// Each dependent goes through a full execute, which recurses into its own
					// dependents. Chains of views are therefore dropped depth first.
					DropViewCommand dropViewCommand = new DropViewCommand();

					dropViewCommand.setTarget (qualName);

					dropViewCommand.setCascade(cascade);
					dropViewCommand.execute();
				}
			}
		}
	}

	public void setTarget(ObjectNameReference target) {
		this.target = target;
	}

	private void dropView(ViewRecord view) throws dbexcpException {

		int schemaId = view.getSchemaId();
		int objectId = view.getObjectId();

		// The owner id is read before any catalog row of this view is removed.
		int viewOwnerId = (SysCatalog.getSchema(schemaId)).getOwnerId();

		// Dependents are handled first, so a RESTRICT failure happens before this view's own rows
		// are touched.
		dropDependentViews(schemaId, objectId,-1,cascade);

		//
		//  Remove the table privilege object from the catalog.
		//
		TableGrant tblPriv = new TableGrant();
		// Only the privilege row matching all five fields set here is deleted.
		tblPriv.setGrantorId(tableBoot.SYSTEM_USER);
		tblPriv.setGranteeId(viewOwnerId);
		tblPriv.setPrivilegeType("S");
		tblPriv.setSchemaId(schemaId);
		tblPriv.setTableId(objectId);
					
		tblPriv.delete();
	
		DropTableStatement.checkDependentViews(schemaId,objectId,cascade);
		// Synonyms on the view are checked under the same cascade setting.
		DropTableStatement.checkDependentSynonyms(schemaId,objectId,cascade);

		// Remove the actual set of columns from the catalog
		removeViewColumns(view);

		//
		//  Remove the view record from the catalog.
		//

		view.delete();
                                          
		//
		//  Remove the table entry from the name value pair list
		//
		NameEntry nameEntry = new NameEntry();
		nameEntry.addKey(schemaId);
		// The name comes from the in-memory record, after its catalog row has been deleted.
		nameEntry.addKey(view.getName());
		nameEntry.delete();

		// remove this object from the list of dependencies.
		Dependency remove = new Dependency();
		remove.setSchemaId(schemaId);
		remove.setObjectId(objectId);
		remove.delete(2);

		//
		// Remove the view from the plan cache.
		//
		PlanCache.getInstance().invalidate(schemaId,objectId);
	}

    private void removeViewColumns(ViewRecord view) throws dbexcpException {

	ColumnEntry viewColumns = new ColumnEntry();
	// Columns are matched on object id only; no schema id is set.
	viewColumns.setObjectId(view.getObjectId());
	viewColumns.delete(1);
    }

	private sessionManager getSession() {
		return (sessionManager.getSessionManager());
	}
}
