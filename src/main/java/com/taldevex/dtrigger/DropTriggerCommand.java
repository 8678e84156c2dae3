/*
 * Implements dropping a trigger from the system catalog. execute turns the parsed schema-qualified
 * name into a catalog trigger record and fails when none exists. It then hands the record to
 * dropTriggerObject, which dropTriggerById also reaches from a schema id and trigger id pair.
 * dropTriggerObject asks the record whether it may be dropped, deletes it, then deletes the
 * trigger references, members and procedure columns that share its ids. The parser supplies the
 * name through setObjectName and the drop behaviour through setCascade before execute runs.
 */
package com.taldevex.dtrigger;

import com.taldevex.collxn.collxnIEnumerator;
import com.taldevex.command.CommandHandler;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.SchemaObjectName;
import com.taldevex.session.sessionManager;
import com.taldevex.syscat.ProcedureColumn;
import com.taldevex.syscat.SysCatalog;
import com.taldevex.syscat.TriggerMember;
import com.taldevex.syscat.TriggerRecord;
import com.taldevex.syscat.TriggerReference;

public class DropTriggerCommand extends CommandHandler {

	/**
	 * Parsed schema-qualified trigger name; getSchemaName and getTriggerName both read from it, so
	 * it must be set before execute.
	 */
	private SchemaObjectName objectName;
	private boolean cascade;

	public DropTriggerCommand() throws dbexcpException {
		objectName = new SchemaObjectName();
		// Cascade is the default until setCascade stores the parsed drop behaviour.
		cascade = true;
	}

	public void execute() throws dbexcpException {

		TriggerRecord	triggerObj;

		// Only the trigger name passes through resolveName; the schema name is passed to
		// findTrigger as given.
		triggerObj = SysCatalog.findTrigger(SysCatalog.resolveName(getTriggerName()), getSchemaName());

		if (triggerObj == null) {
			Object args[] = { getTriggerName(), getSchemaName() };
			// The message arguments are the trigger name followed by the schema name.
			throw new dbexcpException(15024, args);
		}

		dropTriggerObject(triggerObj);

	}

    /**
     * Drops the trigger identified by the given ids.
     *
	 * @param schemaID - schema id of the trigger
	 * @param triggerID - trigger id
	 * @exception dbexcpException
     */
	public void dropTriggerById(int schemaID, int triggerID) throws
		dbexcpException {

		TriggerRecord	trigger = SysCatalog.getTrigger(schemaID, triggerID);

		dropTriggerObject(trigger);
	}

    /**
     * Removes the trigger record together with its references, members
     * and columns from the catalog.
     *
	 * @param trigger - trigger record to remove.
	 * @exception dbexcpException
     */
	public void dropTriggerObject(TriggerRecord trigger)
		throws	dbexcpException {

		// Runs before any delete, so a refused drop leaves the record and all its dependents in
		// place.
		trigger.checkDrop();

		// The ids are read before the record is deleted because every dependent lookup below is
		// keyed by them.
		int schemaID = trigger.getSchemaId();
		int triggerID = trigger.getTriggerId();

		trigger.delete();

		TriggerReference	triggerRef = null;
		for (collxnIEnumerator e = SysCatalog.getTriggerReferences(triggerID,schemaID).elements(); e.hasMoreElements();) {
			triggerRef = (TriggerReference) e.nextElement();
			triggerRef.delete();
		}

		TriggerMember triggerMember;

		// Members and procedure columns are selected by schema id and trigger id.
		for (collxnIEnumerator iEnum = SysCatalog.getTriggerMembers (schemaID, triggerID); iEnum.hasMoreElements (); ) {
			triggerMember = (TriggerMember) iEnum.nextElement ();
			triggerMember.delete();
		}

		ProcedureColumn procColumn = null;
		for (collxnIEnumerator e = SysCatalog.getProcedureColumns(schemaID, triggerID); e.hasMoreElements();) {
			procColumn = (ProcedureColumn) e.nextElement();
			procColumn.delete();
		}
	}



///////////////////////////////////////////////////////////////////////////////////
//                              CommandHandler Related Methods
///////////////////////////////////////////////////////////////////////////////////

	public int getCommandId() {

		// Fixed identifier this handler reports to the command framework.
		return 22;
	}


///////////////////////////////////////////////////////////////////////////////////
//                              Command Accessors
///////////////////////////////////////////////////////////////////////////////////

	public boolean isCascade() {
		return (cascade);
	}
	public String getSchemaName() {
		return (objectName.getSchema().getStringValue());
	}

	public String getTriggerName() {
		return (objectName.getName().getStringValue());
	}



///////////////////////////////////////////////////////////////////////////////////
//                              Command Parameters
///////////////////////////////////////////////////////////////////////////////////

	public void setCascade(boolean cascade) {
		this.cascade = cascade;
	}

	public void setObjectName(SchemaObjectName objectName) {
		this.objectName = objectName;
	}

	private sessionManager getSession() {
		return (sessionManager.getSessionManager());
	}


}
