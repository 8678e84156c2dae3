package com.taldevex.example;

import com.taldevex.database.database;
import com.taldevex.dbexcp.dbexcpException;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * What a caller writes to make a database: home in a temporary folder, create, then delete.
 * Creating is refused today by the licence check, and the refusal is printed.
 */
public class CreateExample
{
    public static void main(String[] args) throws Exception
    {
	File home = Files.createTempDirectory("taldevex").toFile();
	System.setProperty("database.home", home.getPath());

	database db = new database(1, "DEMO");
	try
	{
	    db.createDatabase();
	    System.out.println("created DEMO in " + home);
	}
	catch (dbexcpException e)
	{
	    System.out.println("createDatabase refused: error " + e.getErrorCode()
			       + " " + Arrays.toString(e.getArguments()));
	}

	db.deleteDatabase();
	System.out.println("files left in " + home + ": " + Arrays.toString(home.list()));
    }
}
